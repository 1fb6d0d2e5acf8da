/*
 * Fills the 22 view fields of the abstract activation-code binding from a single scan of the
 * inflated tree. The static table gives each view id a slot in the array returned by mapBindings,
 * with slot 0 holding the root NestedScrollView. The private constructor casts each slot to its
 * field type and passes them in the superclass's parameter order. With no variables or expressions
 * in the layout, the dirty flag only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.dsk_smart_business.R;

public class CardCourierActivationCodeLayoutBindingImpl extends CardCourierActivationCodeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the ids here, 1 to 22. For example, code1 to code8 fill slots
        // 8 to 15, and buttonOffice reads slot 22.
        sViewsWithIds.put(R.id.textViewCardAccountName, 1);
        sViewsWithIds.put(R.id.linearLoading, 2);
        sViewsWithIds.put(R.id.loadingImageCards, 3);
        sViewsWithIds.put(R.id.linearBody, 4);
        sViewsWithIds.put(R.id.textBody, 5);
        sViewsWithIds.put(R.id.textViewCountPin, 6);
        sViewsWithIds.put(R.id.constraintActivationCells, 7);
        sViewsWithIds.put(R.id.code1, 8);
        sViewsWithIds.put(R.id.code2, 9);
        sViewsWithIds.put(R.id.code3, 10);
        sViewsWithIds.put(R.id.code4, 11);
        sViewsWithIds.put(R.id.code5, 12);
        sViewsWithIds.put(R.id.code6, 13);
        sViewsWithIds.put(R.id.code7, 14);
        sViewsWithIds.put(R.id.code8, 15);
        sViewsWithIds.put(R.id.textViewError, 16);
        sViewsWithIds.put(R.id.buttonLinear, 17);
        sViewsWithIds.put(R.id.buttonNext, 18);
        sViewsWithIds.put(R.id.linearForResult, 19);
        sViewsWithIds.put(R.id.txtTitleError, 20);
        sViewsWithIds.put(R.id.txtInfoError, 21);
        sViewsWithIds.put(R.id.buttonOffice, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public CardCourierActivationCodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the root at 0 plus the 22 mapped ids; sIncludes is null since no layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CardCourierActivationCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slot numbers
        // jump: 17, 18, 22, then 8 to 15 for the code fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because the binding starts invalidated, hasPendingBindings returns true right after
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 (all bits set) with the single bit this binding uses,
                // then schedules the rebind.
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
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
