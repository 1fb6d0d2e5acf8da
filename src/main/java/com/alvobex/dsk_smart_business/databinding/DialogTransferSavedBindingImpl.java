/*
 * Builds the concrete binding for the saved-transfer dialog. mapBindings places the root in slot 0
 * and the five buttons in slots 1 to 5, and the private constructor reorders them into the
 * superclass parameters and keeps the root LinearLayout. A dirty flag, guarded by the object's
 * monitor, records whether executeBindings still has to run, but that method only clears the flag
 * because no data is bound.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Concrete binding for dialog_transfer_saved; it only resolves views and keeps the dirty flag.
 */
public class DialogTransferSavedBindingImpl extends DialogTransferSavedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are listed from buttonSignSend at 1 to buttonDelete at 5. This is the reverse of
        // the superclass parameter order, and the constructor has to undo it.
        sViewsWithIds.put(R.id.buttonSignSend, 1);
        sViewsWithIds.put(R.id.buttonSign, 2);
        sViewsWithIds.put(R.id.buttonPending, 3);
        sViewsWithIds.put(R.id.buttonEdit, 4);
        sViewsWithIds.put(R.id.buttonDelete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogTransferSavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTransferSavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Undoes the slot order: slot 5 is passed first as buttonDelete, and slot 1 is passed last
        // as buttonSignSend.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that mapBindings read, and setRootTag then associates the
        // root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This value replaces the initial all-ones value once the constructor calls
                // invalidateAll.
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
            // The binding declares no variable fields, so the method stores nothing and returns
            // true for every id.
            return variableSet;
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
