/*
 * Gives the parent binding class typed references to the views of the transaction details layout.
 * A static table gives each view that has an id a slot. The public constructor fills a 36-slot
 * array in one pass over the inflated tree, and the private constructor casts those slots into the
 * parent's fields. The layout has no variables, so a dirty flag is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentTransactionDetailsBindingImpl extends FragmentTransactionDetailsBinding  {

    /**
     * Null because the layout includes no other layouts, so slots are assigned from the id table
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The root ScrollView has no entry and
     * takes slot 0, so the 35 entries fill slots 1 to 35.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.textScreenTitle, 2);
        sViewsWithIds.put(R.id.layoutAmount, 3);
        sViewsWithIds.put(R.id.imageType, 4);
        sViewsWithIds.put(R.id.textType, 5);
        sViewsWithIds.put(R.id.textAmount, 6);
        sViewsWithIds.put(R.id.layoutDetailsTax, 7);
        sViewsWithIds.put(R.id.textViewTaxCurrency, 8);
        sViewsWithIds.put(R.id.textViewTaxDate, 9);
        sViewsWithIds.put(R.id.textViewTaxType, 10);
        sViewsWithIds.put(R.id.layoutTaxRefNo, 11);
        sViewsWithIds.put(R.id.textViewTaxRefNo, 12);
        sViewsWithIds.put(R.id.layoutDetailsTransfer, 13);
        sViewsWithIds.put(R.id.textViewTransferSender, 14);
        sViewsWithIds.put(R.id.textViewTransferIban, 15);
        sViewsWithIds.put(R.id.textViewTransferStatus, 16);
        sViewsWithIds.put(R.id.separatorDescription, 17);
        sViewsWithIds.put(R.id.layoutDescription, 18);
        sViewsWithIds.put(R.id.textViewTransferDescr, 19);
        sViewsWithIds.put(R.id.textViewTransferCurrency, 20);
        sViewsWithIds.put(R.id.textViewTransferDate, 21);
        sViewsWithIds.put(R.id.textTitleDateAcc, 22);
        sViewsWithIds.put(R.id.textViewTransferDateAcc, 23);
        sViewsWithIds.put(R.id.separatorTransferRefNo, 24);
        sViewsWithIds.put(R.id.layoutTransferRefNo, 25);
        sViewsWithIds.put(R.id.textViewRefNo, 26);
        sViewsWithIds.put(R.id.layoutDetailsCard, 27);
        sViewsWithIds.put(R.id.textViewCardSender, 28);
        sViewsWithIds.put(R.id.textViewCardStatus, 29);
        sViewsWithIds.put(R.id.textViewCardCurrency, 30);
        sViewsWithIds.put(R.id.textViewCardDate, 31);
        sViewsWithIds.put(R.id.textViewCardDateAcc, 32);
        sViewsWithIds.put(R.id.textViewCard, 33);
        sViewsWithIds.put(R.id.textViewDescription, 34);
        sViewsWithIds.put(R.id.textViewCardRefNo, 35);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The count of 36 must be at least the highest slot plus one (35 + 1), or storing slot 35
     * would overrun the array that mapBindings builds.
     */
    public FragmentTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order: the image view
     * from slot 4 comes first and the title text from slot 2 comes later. Each cast must match the
     * view's type in the layout, or construction throws ClassCastException. The 0 is the number of
     * observed local fields.
     */
    private FragmentTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // The root is kept only in this private field. Its tag is cleared, and setRootTag then
        // stores this binding on the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Sets the single bit this layout uses and asks the base class to schedule executeBindings.
     * The lock keeps this write from racing a clear on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings clears the flag. The
     * field starts as all ones, so the check also holds before the constructor's invalidateAll
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables declared, nothing is stored, and any id with any value, null included, is
     * reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is updated here; running this only zeroes the flag, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
