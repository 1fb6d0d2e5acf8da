/*
 * Resolves the six id-bearing views and the root LinearLayout of cards_fragment_list in one pass
 * and hands the six to the abstract parent. The static table maps each view id to a slot of the
 * array that mapBindings fills, and the private constructor reads the slots back by index. A
 * single dirty bit is set at construction and cleared by executeBindings, which is the whole bind
 * cycle.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Concrete binding for cards_fragment_list. The layout has no binding expressions, so this class only locates views.
 */
public class CardsFragmentListBindingImpl extends CardsFragmentListBinding {

    /**
     * Null because no other layout is included whose views would need a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to array slot; slot 0 is kept for the root, so the ids take 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingImageCards, 1);
        sViewsWithIds.put(R.id.imageLogOut, 2);
        sViewsWithIds.put(R.id.progressCards, 3);
        sViewsWithIds.put(R.id.infoNoCards, 4);
        sViewsWithIds.put(R.id.buttonDskDirect, 5);
        sViewsWithIds.put(R.id.recyclerViewCards, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardsFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardsFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Arguments follow the parent's parameter
        // order, not slot order: slot 5 (buttonDskDirect) goes first and slot 6
        // (recyclerViewCards) last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view, so a later
        // lookup on the root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag: the field starts as all ones, this sets it to 0x1, and
                // executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled rebind runs, e.g. 0x1 gives true and 0
            // gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The argument is dropped and true comes back for any id; no field here receives it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock invalidateAll uses; no view is updated because nothing
            // is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
