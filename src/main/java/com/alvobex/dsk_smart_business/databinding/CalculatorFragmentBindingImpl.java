/*
 * Fills the abstract calculator binding's view fields from one scan of the inflated tree. The
 * static table gives each view id a slot in the array that mapBindings returns, with slot 0 for
 * the root ScrollView. The private constructor casts those slots into the superclass fields. The
 * layout has no variables or expressions, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty bit.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.dsk_smart_business.R;

public class CalculatorFragmentBindingImpl extends CalculatorFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which array entry the private constructor reads; for example,
        // editTextLower is taken from slot 6.
        sViewsWithIds.put(R.id.textView11, 1);
        sViewsWithIds.put(R.id.textViewCalcDateAndTime, 2);
        sViewsWithIds.put(R.id.spinnerFrom, 3);
        sViewsWithIds.put(R.id.editTextUpper, 4);
        sViewsWithIds.put(R.id.spinnerTo, 5);
        sViewsWithIds.put(R.id.editTextLower, 6);
        sViewsWithIds.put(R.id.txtCash, 7);
        sViewsWithIds.put(R.id.switchCash, 8);
        sViewsWithIds.put(R.id.txtCashless, 9);
        sViewsWithIds.put(R.id.switchCashless, 10);
        sViewsWithIds.put(R.id.textForInfo, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public CalculatorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root at 0 plus the eleven mapped ids at 1 to 11. sIncludes is
        // null because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CalculatorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial -1 (all bits set) to the single bit this binding uses;
                // requestRebind then schedules executeBindings.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flag, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
