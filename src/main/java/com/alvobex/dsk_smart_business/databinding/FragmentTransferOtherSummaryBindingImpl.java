/*
 * Concrete binding for the transfer summary screen. It locates the screen's fifty-one identified
 * views plus the root in one pass over the inflated tree and hands them, typed, to the abstract
 * parent's constructor. The static table turns each view id into a slot number, and mapBindings
 * fills a 52-entry array using that table. The private constructor then reads each slot by index.
 * With no variables or observed fields, rebinding does no view work: a single long flag only
 * records whether invalidateAll has asked for a pass that executeBindings has not yet run.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentTransferOtherSummaryBindingImpl extends FragmentTransferOtherSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slots run from 1 to 51, with 0 left for the root, so slot n here must match the
        // bindings[n] cast used for the same view below. For example, textTariffSwift is put at 44
        // and read from bindings[44].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.textScreenTitle, 2);
        sViewsWithIds.put(R.id.layoutAccounts, 3);
        sViewsWithIds.put(R.id.layoutFrom, 4);
        sViewsWithIds.put(R.id.textFromAccountTitle, 5);
        sViewsWithIds.put(R.id.textFromAccountIBAN, 6);
        sViewsWithIds.put(R.id.textAmount, 7);
        sViewsWithIds.put(R.id.imageFromBottom, 8);
        sViewsWithIds.put(R.id.layoutTo, 9);
        sViewsWithIds.put(R.id.textToAccountTitle, 10);
        sViewsWithIds.put(R.id.textBeneficiary, 11);
        sViewsWithIds.put(R.id.textBeneficiaryIBAN, 12);
        sViewsWithIds.put(R.id.layoutDetails, 13);
        sViewsWithIds.put(R.id.textExecuteDateTitle, 14);
        sViewsWithIds.put(R.id.textExecuteDate, 15);
        sViewsWithIds.put(R.id.textDueDateTitle, 16);
        sViewsWithIds.put(R.id.textDueDate, 17);
        sViewsWithIds.put(R.id.textDescrTitle, 18);
        sViewsWithIds.put(R.id.textDescr, 19);
        sViewsWithIds.put(R.id.textAddTitle, 20);
        sViewsWithIds.put(R.id.textAdd, 21);
        sViewsWithIds.put(R.id.textTariffTitle, 22);
        sViewsWithIds.put(R.id.textTariff, 23);
        sViewsWithIds.put(R.id.textExchangeTitle, 24);
        sViewsWithIds.put(R.id.textExchange, 25);
        sViewsWithIds.put(R.id.textExchangeAmount, 26);
        sViewsWithIds.put(R.id.layoutBudget, 27);
        sViewsWithIds.put(R.id.textDebtorTitle, 28);
        sViewsWithIds.put(R.id.textDebtor, 29);
        sViewsWithIds.put(R.id.textEikTitle, 30);
        sViewsWithIds.put(R.id.textEik, 31);
        sViewsWithIds.put(R.id.textCodeTitle, 32);
        sViewsWithIds.put(R.id.textCode, 33);
        sViewsWithIds.put(R.id.layoutSwift, 34);
        sViewsWithIds.put(R.id.textSwiftTitle, 35);
        sViewsWithIds.put(R.id.textSwift, 36);
        sViewsWithIds.put(R.id.textBankTitle, 37);
        sViewsWithIds.put(R.id.textBank, 38);
        sViewsWithIds.put(R.id.textAddressTitle, 39);
        sViewsWithIds.put(R.id.textAddress, 40);
        sViewsWithIds.put(R.id.textTaxesTitle, 41);
        sViewsWithIds.put(R.id.textTaxes, 42);
        sViewsWithIds.put(R.id.textTariffSwiftTitle, 43);
        sViewsWithIds.put(R.id.textTariffSwift, 44);
        sViewsWithIds.put(R.id.layoutSaveTemplate, 45);
        sViewsWithIds.put(R.id.textSaveTemplateTitle, 46);
        sViewsWithIds.put(R.id.textSaveTemplateText, 47);
        sViewsWithIds.put(R.id.switchSaveBlank, 48);
        sViewsWithIds.put(R.id.layoutPublic, 49);
        sViewsWithIds.put(R.id.checkBoxPublic, 50);
        sViewsWithIds.put(R.id.buttonNext, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTransferOtherSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 equals the highest slot, 51, plus one for the root at slot 0. A new id added to the
        // table above needs this count raised to stay inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentTransferOtherSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so indexes
        // jump around: buttonNext comes first from slot 51, then checkBoxPublic from 50, then
        // imageFromBottom from 8. The leading 0 is the local field count, matching onFieldChange
        // never reacting.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[51]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[48]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // With the views captured, the root's layout tag is cleared, and setRootTag stores this
        // binding on the root view so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pass as pending right away, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists since nothing else is tracked; the write happens under
                // the lock that executeBindings and hasPendingBindings also take.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here, so repeated invalidations before
        // the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the binding's monitor so a concurrent executeBindings cannot leave
        // a half-seen value; any nonzero bit counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Every id is accepted and nothing is stored; the layout defines no variables to set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass. Because the flag starts as all ones, even a
            // binding never invalidated reports pending work until this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
