/*
 * Concrete CardFragmentDetailsBinding whose root is a LinearLayout. The constructor maps the view
 * tree into 28 slots through sViewsWithIds and passes the views to the parent in that class's
 * parameter order. It then requests an initial rebind. No variables or observed fields are
 * handled, and executeBindings sets no view. The dirty flags exist only so that hasPendingBindings
 * reports the pending first pass until it runs.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class CardFragmentDetailsBindingImpl extends CardFragmentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 27 are found by id. Slot 0 is the root, so 27 entries plus the root make the
        // 28 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewCardAccountName, 1);
        sViewsWithIds.put(R.id.firstLinearForCards, 2);
        sViewsWithIds.put(R.id.textViewCompanyName, 3);
        sViewsWithIds.put(R.id.textViewCardNumber1, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.cardBalance, 6);
        sViewsWithIds.put(R.id.cardCurrency, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.dotsContainer, 9);
        sViewsWithIds.put(R.id.linearLimits, 10);
        sViewsWithIds.put(R.id.buttonLimits, 11);
        sViewsWithIds.put(R.id.linearBlockCard, 12);
        sViewsWithIds.put(R.id.buttonBlockCard, 13);
        sViewsWithIds.put(R.id.cardHolderName, 14);
        sViewsWithIds.put(R.id.holderName, 15);
        sViewsWithIds.put(R.id.rowBottomPartOfDivider, 16);
        sViewsWithIds.put(R.id.accountName, 17);
        sViewsWithIds.put(R.id.txtAcountName, 18);
        sViewsWithIds.put(R.id.ibanView, 19);
        sViewsWithIds.put(R.id.ibanLinear, 20);
        sViewsWithIds.put(R.id.accountIban, 21);
        sViewsWithIds.put(R.id.txtAccountIban, 22);
        sViewsWithIds.put(R.id.accountValid, 23);
        sViewsWithIds.put(R.id.txtAccountValid, 24);
        sViewsWithIds.put(R.id.linearStatus, 25);
        sViewsWithIds.put(R.id.accountStatus, 26);
        sViewsWithIds.put(R.id.txtAccountStatus, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardFragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CardFragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CardFragmentDetailsBinding's parameter order, not slot order:
        // accountIban comes first as slot 21, then accountName as slot 17. To move a view to
        // another slot, change the cast index, not the argument position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules executeBindings, so hasPendingBindings is true until that pass
        // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered. This returns false, so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole effect; afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
