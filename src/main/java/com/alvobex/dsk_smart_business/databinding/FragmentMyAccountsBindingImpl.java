/*
 * Builds the concrete binding for fragment_my_accounts: a static table gives slot numbers 1 to 33
 * to the layout's views with ids, mapBindings fills a 34-slot array from the inflated tree with
 * the root ConstraintLayout in slot 0, and the private constructor casts each slot to its widget
 * type and passes it to the parent's fields. No variables or observed fields exist here, so the
 * binding cycle only moves a dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it in between.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentMyAccountsBindingImpl extends FragmentMyAccountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array; a new view with an id needs a fresh
        // number, and the size passed to mapBindings must stay one more than the largest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.textScreenTitle, 2);
        sViewsWithIds.put(R.id.layoutFrom, 3);
        sViewsWithIds.put(R.id.textFrom, 4);
        sViewsWithIds.put(R.id.textIbanFrom, 5);
        sViewsWithIds.put(R.id.textAmountFrom, 6);
        sViewsWithIds.put(R.id.layoutTo, 7);
        sViewsWithIds.put(R.id.textTo, 8);
        sViewsWithIds.put(R.id.textIbanTo, 9);
        sViewsWithIds.put(R.id.textAmountTo, 10);
        sViewsWithIds.put(R.id.frameError, 11);
        sViewsWithIds.put(R.id.textViewNoFromAccounts, 12);
        sViewsWithIds.put(R.id.textViewNoToAccounts, 13);
        sViewsWithIds.put(R.id.textViewAccountError, 14);
        sViewsWithIds.put(R.id.imageButtonArrowDown, 15);
        sViewsWithIds.put(R.id.layoutAmount, 16);
        sViewsWithIds.put(R.id.textAmount, 17);
        sViewsWithIds.put(R.id.layoutAmountInner, 18);
        sViewsWithIds.put(R.id.editTextAmount, 19);
        sViewsWithIds.put(R.id.textViewAmountHint, 20);
        sViewsWithIds.put(R.id.textCurrency, 21);
        sViewsWithIds.put(R.id.textViewAmountError, 22);
        sViewsWithIds.put(R.id.textDescription, 23);
        sViewsWithIds.put(R.id.editTextDescription, 24);
        sViewsWithIds.put(R.id.textChars, 25);
        sViewsWithIds.put(R.id.buttonDetails, 26);
        sViewsWithIds.put(R.id.layoutButtons, 27);
        sViewsWithIds.put(R.id.buttonCalendar, 28);
        sViewsWithIds.put(R.id.buttonNext, 29);
        sViewsWithIds.put(R.id.progressAccounts, 30);
        sViewsWithIds.put(R.id.bottomSheetAccounts, 31);
        sViewsWithIds.put(R.id.drag_handle, 32);
        sViewsWithIds.put(R.id.recyclerAccounts, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Goes through a helper array so the views are cast once and handed to super, which has to
        // be the first statement of a constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMyAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent parameter order, so slot numbers jump around; e.g.
        // R.id.drag_handle is slot 32, so bindings[32] cast to ImageView becomes dragHandle. A
        // cast that doesn't match the layout's widget fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[24]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found from the view; invalidateAll then
        // forces the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the clear in executeBindings from interleaving on
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; with no variables there is nothing to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
