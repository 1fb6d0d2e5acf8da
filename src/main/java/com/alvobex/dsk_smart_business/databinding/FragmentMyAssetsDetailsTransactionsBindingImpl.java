/*
 * Builds the concrete binding for fragment_my_assets_details_transactions, where the frameFilter
 * container holds an included filter layout with its own binding. mapBindings fills 13 slots: the
 * root in 0, frameFilter in 1, the included binding in 2, and the views with ids in 3 to 12. That
 * included binding is the one observed local field, so each step of the cycle is passed on to it:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach layoutFilter,
 * and a change it reports sets flag 0x1 through onFieldChange.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentMyAssetsDetailsTransactionsBindingImpl extends FragmentMyAssetsDetailsTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) says the view in slot 1 contains an include of
        // list_item_my_assets_filter whose binding goes into slot 2; the 13 matches the slot count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"list_item_my_assets_filter"}
            , new int[] {2}
            , new int[] {com.alvobex.dsk_smart_business.R.layout.list_item_my_assets_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentTitle, 3);
        sViewsWithIds.put(R.id.progressLoadingAccounts, 4);
        sViewsWithIds.put(R.id.coordinatorMain, 5);
        sViewsWithIds.put(R.id.appBarAccount, 6);
        sViewsWithIds.put(R.id.textViewAccountCompanyName, 7);
        sViewsWithIds.put(R.id.pagerMyAssets, 8);
        sViewsWithIds.put(R.id.tabLayoutContainer, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.recyclerTransactions, 11);
        sViewsWithIds.put(R.id.layoutNoDeposits, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyAssetsDetailsTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyAssetsDetailsTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsFilterBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // frameFilter has no entry in sViewsWithIds and is resolved through its tag, so the tag is
        // cleared here; setContainedBinding then links the included binding to this one as its
        // container.
        this.frameFilter.setTag(null);
        setContainedBinding(this.layoutFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind flag and also invalidates the included binding, so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutFilter, the only observed field, matching the count of 1 passed
        // to super.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilter((com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFilter(com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsFilterBinding LayoutFilter, int fieldId) {
        // Field id 0 sets flag 0x1 and returns true so a rebind follows; any other field id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending bindings through
        // executeBindingsOn.
        executeBindingsOn(layoutFilter);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
