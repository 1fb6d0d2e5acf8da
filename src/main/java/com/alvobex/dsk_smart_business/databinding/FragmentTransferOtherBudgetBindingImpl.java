/*
 * Fills in FragmentTransferOtherBudgetBinding by walking the inflated view tree once and sorting
 * each view into an array slot chosen by its id. The public constructor builds that array with
 * mapBindings and the private constructor casts each slot to its field. The layout binds no
 * variables or expressions. The dirty-flag methods therefore only record whether a rebind is
 * pending, and executeBindings clears that flag without touching any view.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.dsk_smart_business.R;

public class FragmentTransferOtherBudgetBindingImpl extends FragmentTransferOtherBudgetBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 27, and slot 0
        // is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.textScreenTitle, 2);
        sViewsWithIds.put(R.id.layoutDebtor, 3);
        sViewsWithIds.put(R.id.textTitleDebtor, 4);
        sViewsWithIds.put(R.id.editTextDebtor, 5);
        sViewsWithIds.put(R.id.textViewDebtorError, 6);
        sViewsWithIds.put(R.id.layoutEik, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.buttonEik, 9);
        sViewsWithIds.put(R.id.buttonEgn, 10);
        sViewsWithIds.put(R.id.buttonId, 11);
        sViewsWithIds.put(R.id.layoutEikInput, 12);
        sViewsWithIds.put(R.id.textTitleEik, 13);
        sViewsWithIds.put(R.id.editTextEik, 14);
        sViewsWithIds.put(R.id.textViewEikError, 15);
        sViewsWithIds.put(R.id.layoutEikBlank, 16);
        sViewsWithIds.put(R.id.textTitleEikBlank, 17);
        sViewsWithIds.put(R.id.editTextEikBlank, 18);
        sViewsWithIds.put(R.id.textViewEikErrorBlank, 19);
        sViewsWithIds.put(R.id.layoutCode, 20);
        sViewsWithIds.put(R.id.textTitleCode, 21);
        sViewsWithIds.put(R.id.editTextCode, 22);
        sViewsWithIds.put(R.id.textViewCodeError, 23);
        sViewsWithIds.put(R.id.buttonDetails, 24);
        sViewsWithIds.put(R.id.layoutButtons, 25);
        sViewsWithIds.put(R.id.buttonCalendar, 26);
        sViewsWithIds.put(R.id.buttonNext, 27);
    }
    /**
     * The root ConstraintLayout comes from slot 0. It has no public field, because the base class
     * exposes only views that have ids.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a new binding counts as having pending work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentTransferOtherBudgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 28 slots: the 27 id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTransferOtherBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above. For example, R.id.buttonCalendar maps to 26, so
        // bindings[26] becomes buttonCalendar. R.id.buttonEgn maps to 10, so it is passed third.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it during the tree walk.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, as the base class expects from a new
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; hasPendingBindings stays true until
        // that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
}
