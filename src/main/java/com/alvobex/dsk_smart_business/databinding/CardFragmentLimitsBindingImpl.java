/*
 * Looks up every view of the card limits layout once and hands them to the parent binding class as
 * typed fields. A static table gives each view id a slot, and mapBindings fills an array of 90
 * views by those slots. The private constructor then casts each entry and passes it on in the
 * parent's parameter order. Since nothing is bound, the dirty flag only records that a rebind was
 * asked for, and executeBindings just clears it.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Concrete binding for card_fragment_limits. The layout has no binding expressions, so this class only locates views.
 */
public class CardFragmentLimitsBindingImpl extends CardFragmentLimitsBinding {

    /**
     * No included layouts carry bindings of their own, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are the card header: account name, holder card, the image, and the text
        // views for name, number, date and active status.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs an R.id with a slot, and mapBindings finds views by these ids inside
        // root. An id missing from the layout leaves its slot null, and the cast in the private
        // constructor passes that null on.
        sViewsWithIds.put(R.id.textViewCardAccountName, 1);
        sViewsWithIds.put(R.id.linearLayoutCardHolder, 2);
        sViewsWithIds.put(R.id.firstLinearForCards, 3);
        sViewsWithIds.put(R.id.imageViewCard, 4);
        sViewsWithIds.put(R.id.linearForClick, 5);
        sViewsWithIds.put(R.id.textViewCardName, 6);
        sViewsWithIds.put(R.id.textViewCardNumber, 7);
        sViewsWithIds.put(R.id.cardsListDate, 8);
        sViewsWithIds.put(R.id.cardActiveStatus, 9);
        // Slots 10 to 36 are three editable limit rows (total, ATM and POS) of nine views each,
        // always in the same order: outer layout, label, inner layout, edit box, currency, edit
        // icon, hint, max hint and error text. Example: the ATM row starts at 19, so its edit box
        // is 19 + 3 = 22.
        sViewsWithIds.put(R.id.layoutAmountTotal, 10);
        sViewsWithIds.put(R.id.textAmountTotal, 11);
        sViewsWithIds.put(R.id.layoutAmountInnerTotal, 12);
        sViewsWithIds.put(R.id.editTextAmountTotal, 13);
        sViewsWithIds.put(R.id.textCurrencyTotal, 14);
        sViewsWithIds.put(R.id.imageViewEditTotal, 15);
        sViewsWithIds.put(R.id.textViewAmountHintTotal, 16);
        sViewsWithIds.put(R.id.maxTotalLimitHint, 17);
        sViewsWithIds.put(R.id.textViewAmountErrorTotal, 18);
        sViewsWithIds.put(R.id.layoutAmountAtm, 19);
        sViewsWithIds.put(R.id.textAmountAtm, 20);
        sViewsWithIds.put(R.id.layoutAmountInnerAtm, 21);
        sViewsWithIds.put(R.id.editTextAmountAtm, 22);
        sViewsWithIds.put(R.id.textCurrencyAtm, 23);
        sViewsWithIds.put(R.id.imageViewEditAtm, 24);
        sViewsWithIds.put(R.id.textViewAmountHintAtm, 25);
        sViewsWithIds.put(R.id.maxAtmLimitHint, 26);
        sViewsWithIds.put(R.id.textViewAmountError, 27);
        sViewsWithIds.put(R.id.layoutAmountPos, 28);
        sViewsWithIds.put(R.id.textAmountPos, 29);
        sViewsWithIds.put(R.id.layoutAmountInnerPos, 30);
        sViewsWithIds.put(R.id.editTextAmountPos, 31);
        sViewsWithIds.put(R.id.textCurrencyPos, 32);
        sViewsWithIds.put(R.id.imageViewEditPos, 33);
        sViewsWithIds.put(R.id.textViewAmountHintPos, 34);
        sViewsWithIds.put(R.id.maxPosLimitHint, 35);
        sViewsWithIds.put(R.id.textViewAmountErrorPos, 36);
        // Slots 37 to 86 are five blocks of ten: fragmentCardsPin, then dollar, euro, pound and
        // CHF. Each block is a container, then a title, input layout and currency view for total,
        // ATM and POS. Example: the euro block starts at 57, so its POS currency view is 57 + 9 =
        // 66.
        sViewsWithIds.put(R.id.fragmentCardsPin, 37);
        sViewsWithIds.put(R.id.textViewTotalLimitTitle, 38);
        sViewsWithIds.put(R.id.textInputLayoutTotalLimit, 39);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerTotal, 40);
        sViewsWithIds.put(R.id.textViewAtmLimitTitle, 41);
        sViewsWithIds.put(R.id.textInputLayoutAtmLimit, 42);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerAtm, 43);
        sViewsWithIds.put(R.id.textViewPosLimitTitle, 44);
        sViewsWithIds.put(R.id.textInputLayoutPosLimit, 45);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerPos, 46);
        sViewsWithIds.put(R.id.fragmentCardsDollar, 47);
        sViewsWithIds.put(R.id.textViewDollarTotalLimitTitle, 48);
        sViewsWithIds.put(R.id.textInputLayoutTotalLimitDollar, 49);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerDollarTotal, 50);
        sViewsWithIds.put(R.id.textViewDollarAtmLimitTitle, 51);
        sViewsWithIds.put(R.id.textInputLayoutAtmLimitDollar, 52);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerDollarAtm, 53);
        sViewsWithIds.put(R.id.textViewDollarPosLimitTitle, 54);
        sViewsWithIds.put(R.id.textInputLayoutPosLimitDollar, 55);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerDollarPos, 56);
        sViewsWithIds.put(R.id.fragmentCardsEuro, 57);
        sViewsWithIds.put(R.id.textViewEuroTotalLimitTitle, 58);
        sViewsWithIds.put(R.id.textInputLayoutTotalLimitEuro, 59);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerEuroTotal, 60);
        sViewsWithIds.put(R.id.textViewEuroAtmLimitTitle, 61);
        sViewsWithIds.put(R.id.textInputLayoutAtmLimitEuro, 62);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerEuroAtm, 63);
        sViewsWithIds.put(R.id.textViewEuroPosLimitTitle, 64);
        sViewsWithIds.put(R.id.textInputLayoutPosLimitEuro, 65);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerEuroPos, 66);
        sViewsWithIds.put(R.id.fragmentCardsPound, 67);
        sViewsWithIds.put(R.id.textViewPoundTotalLimitTitle, 68);
        sViewsWithIds.put(R.id.textInputLayoutTotalLimitPound, 69);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerPoundTotal, 70);
        sViewsWithIds.put(R.id.textViewPoundAtmLimitTitle, 71);
        sViewsWithIds.put(R.id.textInputLayoutAtmLimitPound, 72);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerPoundAtm, 73);
        sViewsWithIds.put(R.id.textViewPoundPosLimitTitle, 74);
        sViewsWithIds.put(R.id.textInputLayoutPosLimitPound, 75);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerPoundPos, 76);
        sViewsWithIds.put(R.id.fragmentCardsChf, 77);
        sViewsWithIds.put(R.id.textViewChfTotalLimitTitle, 78);
        sViewsWithIds.put(R.id.textInputLayoutTotalLimitChf, 79);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerChfTotal, 80);
        sViewsWithIds.put(R.id.textViewChfAtmLimitTitle, 81);
        sViewsWithIds.put(R.id.textInputLayoutAtmLimitChf, 82);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerCHFAtm, 83);
        sViewsWithIds.put(R.id.textViewChfPosLimitTitle, 84);
        sViewsWithIds.put(R.id.textInputLayoutPosLimitChf, 85);
        sViewsWithIds.put(R.id.textViewCurrencySpinnerChfPos, 86);
        // The buttons and the progress bar take the last slots, and the highest of them, 89, sets
        // the array size below.
        sViewsWithIds.put(R.id.buttonSave, 87);
        sViewsWithIds.put(R.id.buttonDiscard, 88);
        sViewsWithIds.put(R.id.blockingProgressBarEditCard, 89);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CardFragmentLimitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 90 must stay one above the highest slot in sViewsWithIds, since mapBindings stores each
        // view at its slot in an array of this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    private CardFragmentLimitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed fields, which matches onFieldChange
        // never reporting a change. Arguments follow the parent constructor's parameter order, not
        // slot order: the first two are slot 88, buttonDiscard, and slot 87, buttonSave. Each cast
        // must match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[88]
            , (com.google.android.material.button.MaterialButton) bindings[87]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.alvobex.dsk_smart_business.screen.BlockingProgressBar) bindings[89]
            , (android.widget.LinearLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[57]
            , (com.google.android.material.textfield.TextInputLayout) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (com.google.android.material.textfield.TextInputLayout) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (com.google.android.material.textfield.TextInputLayout) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (com.google.android.material.textfield.TextInputLayout) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (com.google.android.material.textfield.TextInputLayout) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (com.google.android.material.textfield.TextInputLayout) bindings[75]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[76]
            , (android.widget.LinearLayout) bindings[77]
            , (com.google.android.material.textfield.TextInputLayout) bindings[79]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[80]
            , (com.google.android.material.textfield.TextInputLayout) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[83]
            , (com.google.android.material.textfield.TextInputLayout) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[86]
        );
        // The root FrameLayout has no id entry, and mapBindings puts it at slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root view carried before binding.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the binding can later be fetched from that
        // view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It lowers the flag to
        // 0x1, then asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in the methods happens under this same lock.
        synchronized(this) {
                // 0x1 is the only flag, so setting it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, since invalidateAll leaves the
            // flag at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change from one can trigger a rebind.
        return false;
    }

    /**
     * Runs when a scheduled or pending rebind is carried out. There are no expressions to
     * evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
