/*
 * Builds the concrete binding for the pending_fragment_bulk_sign_send layout. The public
 * constructor has mapBindings walk the inflated tree into a 53-slot array using the static
 * id-to-slot table. The private constructor then casts every slot to its widget type and passes
 * them to the abstract parent in that parent's parameter order. After construction its only state
 * is one dirty-flag word that invalidateAll, hasPendingBindings and executeBindings share under
 * the instance lock.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.BR;
import com.alvobex.dsk_smart_business.R;

/**
 * Concrete binding for pending_fragment_bulk_sign_send with no variables or expressions. It only resolves views and keeps the dirty flag.
 */
public class PendingFragmentBulkSignSendBindingImpl extends PendingFragmentBulkSignSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings gets no include table to resolve.
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 52.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the sorted order of the id names, not the digits: editTextSms10 sits at 8,
        // between editTextSms1 at 7 and editTextSms2 at 9, and imageDashSms and layoutSms repeat
        // that pattern. Adding or removing an id shifts every later slot, so the array size and
        // the cast list below must change with it.
        sViewsWithIds.put(R.id.buttonPinVisibility, 1);
        sViewsWithIds.put(R.id.buttonResultFirst, 2);
        sViewsWithIds.put(R.id.buttonResultSecond, 3);
        sViewsWithIds.put(R.id.buttonReview, 4);
        sViewsWithIds.put(R.id.buttonSign, 5);
        sViewsWithIds.put(R.id.editTextPIN, 6);
        sViewsWithIds.put(R.id.editTextSms1, 7);
        sViewsWithIds.put(R.id.editTextSms10, 8);
        sViewsWithIds.put(R.id.editTextSms2, 9);
        sViewsWithIds.put(R.id.editTextSms3, 10);
        sViewsWithIds.put(R.id.editTextSms4, 11);
        sViewsWithIds.put(R.id.editTextSms5, 12);
        sViewsWithIds.put(R.id.editTextSms6, 13);
        sViewsWithIds.put(R.id.editTextSms7, 14);
        sViewsWithIds.put(R.id.editTextSms8, 15);
        sViewsWithIds.put(R.id.editTextSms9, 16);
        sViewsWithIds.put(R.id.imageDashSms1, 17);
        sViewsWithIds.put(R.id.imageDashSms10, 18);
        sViewsWithIds.put(R.id.imageDashSms2, 19);
        sViewsWithIds.put(R.id.imageDashSms3, 20);
        sViewsWithIds.put(R.id.imageDashSms4, 21);
        sViewsWithIds.put(R.id.imageDashSms5, 22);
        sViewsWithIds.put(R.id.imageDashSms6, 23);
        sViewsWithIds.put(R.id.imageDashSms7, 24);
        sViewsWithIds.put(R.id.imageDashSms8, 25);
        sViewsWithIds.put(R.id.imageDashSms9, 26);
        sViewsWithIds.put(R.id.imageSmsSign, 27);
        sViewsWithIds.put(R.id.layoutEnterSms, 28);
        sViewsWithIds.put(R.id.layoutSms1, 29);
        sViewsWithIds.put(R.id.layoutSms10, 30);
        sViewsWithIds.put(R.id.layoutSms2, 31);
        sViewsWithIds.put(R.id.layoutSms3, 32);
        sViewsWithIds.put(R.id.layoutSms4, 33);
        sViewsWithIds.put(R.id.layoutSms5, 34);
        sViewsWithIds.put(R.id.layoutSms6, 35);
        sViewsWithIds.put(R.id.layoutSms7, 36);
        sViewsWithIds.put(R.id.layoutSms8, 37);
        sViewsWithIds.put(R.id.layoutSms9, 38);
        sViewsWithIds.put(R.id.layoutSmsCells, 39);
        sViewsWithIds.put(R.id.linearForResult, 40);
        sViewsWithIds.put(R.id.loadingImageCards, 41);
        sViewsWithIds.put(R.id.loadingLinear, 42);
        sViewsWithIds.put(R.id.progressTransactions, 43);
        sViewsWithIds.put(R.id.textDescrTitle, 44);
        sViewsWithIds.put(R.id.textEnterSms, 45);
        sViewsWithIds.put(R.id.textInfoLoading, 46);
        sViewsWithIds.put(R.id.textTitle, 47);
        sViewsWithIds.put(R.id.textTitleIBAN, 48);
        sViewsWithIds.put(R.id.textViewForError, 49);
        sViewsWithIds.put(R.id.textViewForErrorThird, 50);
        sViewsWithIds.put(R.id.textViewTitle, 51);
        // viewSpacing holds the highest slot, 52, which is why the array below has 53 entries.
        sViewsWithIds.put(R.id.viewSpacing, 52);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    public PendingFragmentBulkSignSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 must stay one more than the highest slot in the table; a smaller count would make
        // mapBindings write past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private PendingFragmentBulkSignSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order 1 to 52, which here is also the parent's parameter order; a
        // cast that disagrees with the widget actually inflated for that id fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[52]
            );
        // The FrameLayout root is held privately because the parent constructor accepts only the
        // 52 views that have ids.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done; setRootTag then attaches this
        // binding to the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has set every flag bit by now; invalidateAll lowers them to 1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit value 1 is used, and executeBindings does not look at individual
                // bits, so any nonzero value has the same effect.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as accepted and stores nothing, since the layout declares no variables.
        boolean variableSet = true;



            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable object is registered
        // whose change could arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step, so an invalidateAll from another thread
        // lands either before the copy or after the reset, where its nonzero value waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
