/*
 * Connects the SMS signing screen's view tree to the fields of FragmentSignSmsBinding. A static
 * table gives each of 56 view ids a slot. The public constructor has mapBindings collect the views
 * into a 57-element array. The private constructor then casts each slot into the matching
 * superclass parameter and keeps slot 0, the root ScrollView. Nothing is bound to the views, so
 * the other methods only manage a dirty flag: construction sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.dsk_smart_business.R;

public class FragmentSignSmsBindingImpl extends FragmentSignSmsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered 1 to 56 in the order the ids are listed here, and slot 0 is kept for
        // the root. The SMS cells take slots in threes. For cell N, layoutSmsN, editTextSmsN and
        // imageDashSmsN get 18+3(N-1), 19+3(N-1) and 20+3(N-1). For example, N=10 gives 45, 46 and
        // 47.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.frameData, 13);
        sViewsWithIds.put(R.id.layoutEnterSms, 14);
        sViewsWithIds.put(R.id.imageSmsSign, 15);
        sViewsWithIds.put(R.id.textEnterSms, 16);
        sViewsWithIds.put(R.id.layoutSmsCells, 17);
        sViewsWithIds.put(R.id.layoutSms1, 18);
        sViewsWithIds.put(R.id.editTextSms1, 19);
        sViewsWithIds.put(R.id.imageDashSms1, 20);
        sViewsWithIds.put(R.id.layoutSms2, 21);
        sViewsWithIds.put(R.id.editTextSms2, 22);
        sViewsWithIds.put(R.id.imageDashSms2, 23);
        sViewsWithIds.put(R.id.layoutSms3, 24);
        sViewsWithIds.put(R.id.editTextSms3, 25);
        sViewsWithIds.put(R.id.imageDashSms3, 26);
        sViewsWithIds.put(R.id.layoutSms4, 27);
        sViewsWithIds.put(R.id.editTextSms4, 28);
        sViewsWithIds.put(R.id.imageDashSms4, 29);
        sViewsWithIds.put(R.id.layoutSms5, 30);
        sViewsWithIds.put(R.id.editTextSms5, 31);
        sViewsWithIds.put(R.id.imageDashSms5, 32);
        sViewsWithIds.put(R.id.layoutSms6, 33);
        sViewsWithIds.put(R.id.editTextSms6, 34);
        sViewsWithIds.put(R.id.imageDashSms6, 35);
        sViewsWithIds.put(R.id.layoutSms7, 36);
        sViewsWithIds.put(R.id.editTextSms7, 37);
        sViewsWithIds.put(R.id.imageDashSms7, 38);
        sViewsWithIds.put(R.id.layoutSms8, 39);
        sViewsWithIds.put(R.id.editTextSms8, 40);
        sViewsWithIds.put(R.id.imageDashSms8, 41);
        sViewsWithIds.put(R.id.layoutSms9, 42);
        sViewsWithIds.put(R.id.editTextSms9, 43);
        sViewsWithIds.put(R.id.imageDashSms9, 44);
        sViewsWithIds.put(R.id.layoutSms10, 45);
        sViewsWithIds.put(R.id.editTextSms10, 46);
        sViewsWithIds.put(R.id.imageDashSms10, 47);
        sViewsWithIds.put(R.id.textDescrTitle, 48);
        sViewsWithIds.put(R.id.textTitleIBAN, 49);
        sViewsWithIds.put(R.id.editTextPIN, 50);
        sViewsWithIds.put(R.id.buttonPinVisibility, 51);
        sViewsWithIds.put(R.id.layoutError, 52);
        sViewsWithIds.put(R.id.imageError, 53);
        sViewsWithIds.put(R.id.textTitleError, 54);
        sViewsWithIds.put(R.id.textError, 55);
        sViewsWithIds.put(R.id.buttonSign, 56);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentSignSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 57 is 56 id-mapped views plus the root. It must grow with any new entry in
        // sViewsWithIds, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentSignSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass's parameter order, not in slot order. For example,
        // the fifth view argument is editTextSms10, which is slot 19+3×9 = 46, so bindings[46]
        // appears there. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[51]
            , (android.widget.Button) bindings[56]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[43]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is always the root view given to mapBindings, which here is a ScrollView.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag; setRootTag then records this binding against root so it can be
        // found from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings returns true
        // until executeBindings has run.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
