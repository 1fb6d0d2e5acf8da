/*
 * Finds all fourteen id-bearing views of currencies_exchange_fragment plus its root LinearLayout
 * in one tree walk and passes the fourteen to the abstract parent. The static id table chooses
 * each view's slot in the array mapBindings returns, and the private constructor casts every slot
 * to the parameter type at its position. The dirty flag goes from all ones to 0x1 at construction
 * and to 0 when executeBindings runs; no other code here sets it.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Binding for currencies_exchange_fragment, which declares no variables: it only finds the views
 * once and keeps the dirty flag.
 */
public class CurrenciesExchangeFragmentBindingImpl extends CurrenciesExchangeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 14 in the order the ids are put, with slot 0 left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconCalculator, 1);
        sViewsWithIds.put(R.id.testViewDate, 2);
        sViewsWithIds.put(R.id.linearForFixing, 3);
        sViewsWithIds.put(R.id.fixingImageAngle, 4);
        sViewsWithIds.put(R.id.fixingText, 5);
        sViewsWithIds.put(R.id.linearForCash, 6);
        sViewsWithIds.put(R.id.cashText, 7);
        sViewsWithIds.put(R.id.linearForCashless, 8);
        sViewsWithIds.put(R.id.cashlessText, 9);
        sViewsWithIds.put(R.id.cashlessImageAngle, 10);
        sViewsWithIds.put(R.id.layoutTexts, 11);
        sViewsWithIds.put(R.id.txtBuyTitle, 12);
        sViewsWithIds.put(R.id.txtFixingOrSellTitle, 13);
        sViewsWithIds.put(R.id.layoutError, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CurrenciesExchangeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root plus fourteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CurrenciesExchangeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Slots are read in the parent's parameter order: slot 7 (cashText)
        // goes first, slot 1 (iconCalculator) sixth, slot 13 (txtFixingOrSellTitle) last; a wrong
        // index would fail the cast or hand over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulls the root's tag before setRootTag attaches this binding to it, so a lookup on the
        // root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0, the only flag defined, so a plain assignment covers every pending
                // change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that invalidateAll and executeBindings hold for their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores the value and returns true for any id; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to rebind on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, after which hasPendingBindings returns false; no view
            // changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
