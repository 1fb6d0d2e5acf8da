/*
 * Builds the welcome-screen binding from an inflated view tree, taking the five views listed in
 * the slot table and passing them to FragmentWelcomeBinding's fields. It accepts a
 * WelcomeViewModel as its single variable. Setting the view model only stores the reference.
 * executeBindings touches no view and just clears the dirty flag. The constructor and
 * invalidateAll mark the binding dirty and request a rebind, and all flag access is synchronized
 * on the instance.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

import com.alvobex.dsk_smart_business.presenter.WelcomeViewModel;

/**
 * Concrete welcome binding with one variable, viewModel, and a ConstraintLayout root.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.imageViewSettings, 3);
        sViewsWithIds.put(R.id.imageViewExit, 4);
        sViewsWithIds.put(R.id.recyclerViewData, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the ConstraintLayout root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 4 (imageViewExit)
        // comes first and slot 3 (imageViewSettings) second, both cast to ImageButton, so the
        // casts fail if the layout uses another widget type there.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit invalidateAll uses; setViewModel sets no bit, so only
                // invalidateAll makes the binding pending again after a pass.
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
        // Matches only BR.viewModel. The cast throws ClassCastException for a non-null value of
        // another type, and any other id returns false.
        if (com.alvobex.dsk_smart_business.BR.viewModel == variableId) {
            setViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mViewModel is inherited from FragmentWelcomeBinding; null is accepted and clears it.
     */
    @Override
    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        // The layout has no expressions on the view model; it is only kept for callers.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; nothing else is needed because no view takes a value from
            // the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
