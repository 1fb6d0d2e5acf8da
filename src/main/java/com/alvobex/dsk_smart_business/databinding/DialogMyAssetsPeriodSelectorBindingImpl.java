/*
 * Concrete binding for the period selector dialog that maps its eight views and evaluates no
 * expressions. The public constructor has mapBindings fill an eight-slot array, and the private
 * one hands the slots to the superclass in its parameter order. Construction then clears the
 * root's tag, stores the binding on the root and marks it dirty. The scheduled rebind only clears
 * the flag that invalidateAll, hasPendingBindings and executeBindings share under the object's
 * lock.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class DialogMyAssetsPeriodSelectorBindingImpl extends DialogMyAssetsPeriodSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and the seven ids take slots 1 to 7, which gives eight slots.
        sViewsWithIds.put(R.id.cardMain, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.textViewTransactionsLastTen, 3);
        sViewsWithIds.put(R.id.textViewTransactionsLastWeek, 4);
        sViewsWithIds.put(R.id.textViewTransactionsLastMonth, 5);
        sViewsWithIds.put(R.id.textViewTransactionsLastThreeMonth, 6);
        sViewsWithIds.put(R.id.textViewTransactionsFromToDate, 7);
    }
    public DialogMyAssetsPeriodSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMyAssetsPeriodSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, textViewTransactionsFromToDate is registered at slot 7 but is the fourth
        // view parameter, so bindings[7] goes fourth. Slot 0, the root, becomes layoutMain.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            );
        // There is no private root field here. The root is the public layoutMain, which the
        // superclass has already assigned, so its tag is cleared through that field.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first rebind.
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
            // Nothing is stored, and the result is true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so the rebind only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
