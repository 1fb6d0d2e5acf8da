/*
 * Connects the views of the my-accounts details dialog layout to typed fields, and holds a view
 * model that no expression reads. The public constructor has mapBindings walk the inflated tree
 * into a nine-slot array. The private constructor then casts each slot into the superclass fields
 * and marks the binding dirty. The dirty flag is guarded by the object's own lock: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it once the data binding
 * runtime runs the rebind that requestRebind scheduled.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;
import com.alvobex.dsk_smart_business.BR;

/**
 * Concrete binding for dialog_details_my_accounts; it only resolves views and keeps the dirty flag.
 */
public class DialogDetailsMyAccountsBindingImpl extends DialogDetailsMyAccountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the array that mapBindings fills. The root takes slot 0, so
        // ids 1 to 8 give the array size of 9 passed below.
        sViewsWithIds.put(R.id.buttonClose, 1);
        sViewsWithIds.put(R.id.layoutData, 2);
        sViewsWithIds.put(R.id.textExecutionDescription, 3);
        sViewsWithIds.put(R.id.constraintExchange, 4);
        sViewsWithIds.put(R.id.textExchangeRate, 5);
        sViewsWithIds.put(R.id.textExchangeRateAmount, 6);
        sViewsWithIds.put(R.id.textTaxes, 7);
        sViewsWithIds.put(R.id.layoutNoData, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogDetailsMyAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogDetailsMyAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example,
        // buttonClose at slot 1 goes first and constraintExchange at slot 4 goes second. The zero
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so the all-ones start value is
        // replaced here before any rebind happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted. Any other id leaves the result false, which reports
        // that the id is not one of this layout's variables.
        if (BR.viewModel == variableId) {
            setViewModel((com.alvobex.dsk_smart_business.presenter.TransferDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alvobex.dsk_smart_business.presenter.TransferDetailsViewModel viewModel) {
        // Only stores the reference. No dirty bit is set here and executeBindings reads no
        // variable, so nothing is redrawn from it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag, under the
            // same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
