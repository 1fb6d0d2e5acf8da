/*
 * Holds the view references for the other-bank recipient transfer screen and runs an empty bind,
 * because the layout has no variables and no observed fields. The constructor maps the tagged and
 * id-bearing views into a 26-slot array and passes the typed slots to the parent constructor. It
 * then clears the layoutMain tag and asks for a first pass. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings later clears that mark, after which
 * hasPendingBindings reports false.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public class FragmentTransferOtherBankRecipientBindingImpl extends FragmentTransferOtherBankRecipientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 has no entry here; it is the
        // ConstraintLayout cast from bindings[0] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutScroll, 1);
        sViewsWithIds.put(R.id.textScreenTitle, 2);
        sViewsWithIds.put(R.id.layoutIBAN, 3);
        sViewsWithIds.put(R.id.textTitleBIC, 4);
        sViewsWithIds.put(R.id.editTextBIC, 5);
        sViewsWithIds.put(R.id.textViewBICError, 6);
        sViewsWithIds.put(R.id.layoutName, 7);
        sViewsWithIds.put(R.id.textTitleBankName, 8);
        sViewsWithIds.put(R.id.editTextBankName, 9);
        sViewsWithIds.put(R.id.textViewBankNameError, 10);
        sViewsWithIds.put(R.id.layoutDescription, 11);
        sViewsWithIds.put(R.id.textTitleAddress, 12);
        sViewsWithIds.put(R.id.editTextAddress, 13);
        sViewsWithIds.put(R.id.textViewAddressError, 14);
        sViewsWithIds.put(R.id.layoutAdditional, 15);
        sViewsWithIds.put(R.id.textTitleCountry, 16);
        sViewsWithIds.put(R.id.buttonCountry, 17);
        sViewsWithIds.put(R.id.textViewCountryError, 18);
        sViewsWithIds.put(R.id.layoutTaxesShare, 19);
        sViewsWithIds.put(R.id.textTaxesShare, 20);
        sViewsWithIds.put(R.id.spinnerTaxesShare, 21);
        sViewsWithIds.put(R.id.buttonDetails, 22);
        sViewsWithIds.put(R.id.layoutButtons, 23);
        sViewsWithIds.put(R.id.buttonCalendar, 24);
        sViewsWithIds.put(R.id.buttonNext, 25);
    }

    // all bits set so that the first bind is complete
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTransferOtherBankRecipientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot in sViewsWithIds (25), so slot 0 and every mapped
        // id fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTransferOtherBankRecipientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing is watched and onFieldChange has
        // no cases. Each cast must match the widget type in the layout, or it fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[24]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (MaterialButton) bindings[25]
            , (EditText) bindings[13]
            , (EditText) bindings[5]
            , (EditText) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[23]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[19]
            , (Spinner) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            );
        // The tag is only needed to locate this view while mapping, so it is cleared once the
        // reference is held.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no per-field state to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a pass was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables; every id is reported as handled
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count given to the parent is 0, so this
        // method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view attributes are bound in this layout, so the pass only marks the binding as
            // clean.
            mDirtyFlags = 0;
        }
    }

}
