/*
 * Connects the filter bottom sheet layout to the fields of its parent binding class. The id table
 * assigns 17 views to slots 1 to 17, and mapBindings fills an 18-slot array with the root in slot
 * 0. The constructor then casts each slot into the parent's fields. With no variables or observed
 * fields, executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentTransactionsFilterBottomSheetBindingImpl extends FragmentTransactionsFilterBottomSheetBinding  {

    /**
     * Null because the sheet includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes. A view added to the layout needs an entry
        // here, a larger count in the constructor and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_handle, 1);
        sViewsWithIds.put(R.id.textViewClear, 2);
        sViewsWithIds.put(R.id.layoutInner, 3);
        sViewsWithIds.put(R.id.layoutTabButtons, 4);
        sViewsWithIds.put(R.id.buttonFilterAll, 5);
        sViewsWithIds.put(R.id.buttonFilterIn, 6);
        sViewsWithIds.put(R.id.buttonFilterOut, 7);
        sViewsWithIds.put(R.id.textDepositRestrict, 8);
        sViewsWithIds.put(R.id.buttonWeek, 9);
        sViewsWithIds.put(R.id.buttonMonth, 10);
        sViewsWithIds.put(R.id.buttonThreeMonths, 11);
        sViewsWithIds.put(R.id.memoDetailsFlow, 12);
        sViewsWithIds.put(R.id.layoutDateFrom, 13);
        sViewsWithIds.put(R.id.textViewFromDate, 14);
        sViewsWithIds.put(R.id.layoutDateTo, 15);
        sViewsWithIds.put(R.id.textViewToDate, 16);
        sViewsWithIds.put(R.id.buttonConfirm, 17);
    }

    public FragmentTransactionsFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Here the root LinearLayout in slot 0 is also the public field bottomSheetFilter, so its tag
     * is cleared through that field rather than through a private one. Arguments follow the
     * parent's parameter order; for example, buttonConfirm from slot 17 comes second.
     */
    private FragmentTransactionsFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        this.bottomSheetFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single dirty bit 0x1 stands for the whole layout; setting it requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so this returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole binding pass for this layout.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
