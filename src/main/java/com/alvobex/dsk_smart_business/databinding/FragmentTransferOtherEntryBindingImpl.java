/*
 * Holds the view references for the transfer entry screen and tracks whether a rebind is pending.
 * The public constructor walks the inflated view tree once through mapBindings, using the static
 * id-to-slot table. The private constructor then hands the resulting slots to the base class as
 * typed views. The layout declares no variables and no observed fields, so the binding cycle
 * reduces to a single dirty flag: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentTransferOtherEntryBindingImpl extends FragmentTransferOtherEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids run from 1 to 26 and the array needs 27 entries. Changing a slot number here
        // requires the matching bindings[n] cast below to change too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.textScreenTitle, 2);
        sViewsWithIds.put(R.id.layoutFrom, 3);
        sViewsWithIds.put(R.id.textFrom, 4);
        sViewsWithIds.put(R.id.textIbanFrom, 5);
        sViewsWithIds.put(R.id.textAmountFrom, 6);
        sViewsWithIds.put(R.id.frameError, 7);
        sViewsWithIds.put(R.id.textViewNoFromAccounts, 8);
        sViewsWithIds.put(R.id.textViewAccountError, 9);
        sViewsWithIds.put(R.id.layoutAmount, 10);
        sViewsWithIds.put(R.id.textAmount, 11);
        sViewsWithIds.put(R.id.layoutAmountInner, 12);
        sViewsWithIds.put(R.id.editTextAmount, 13);
        sViewsWithIds.put(R.id.textViewAmountHint, 14);
        sViewsWithIds.put(R.id.textCurrency, 15);
        sViewsWithIds.put(R.id.spinnerCurrency, 16);
        sViewsWithIds.put(R.id.textExchangeRateAmount, 17);
        sViewsWithIds.put(R.id.textExchangeRate, 18);
        sViewsWithIds.put(R.id.textViewAmountError, 19);
        sViewsWithIds.put(R.id.layoutButtons, 20);
        sViewsWithIds.put(R.id.buttonCalendar, 21);
        sViewsWithIds.put(R.id.buttonNext, 22);
        sViewsWithIds.put(R.id.progressAccounts, 23);
        sViewsWithIds.put(R.id.bottomSheetAccounts, 24);
        sViewsWithIds.put(R.id.drag_handle, 25);
        sViewsWithIds.put(R.id.recyclerAccounts, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTransferOtherEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 must stay one more than the highest slot in sViewsWithIds, or the last view would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTransferOtherEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds; for example, buttonNext is put at
        // 22, so it comes from bindings[22]. The leading 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done the root's layout tag is cleared, and setRootTag stores this
        // binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first pass goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
