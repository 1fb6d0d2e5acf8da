/*
 * Concrete binding for fragment_pending_archive. The public constructor walks the inflated tree
 * once with mapBindings and collects the root plus 33 views that have ids into an array. Each view
 * lands at the slot given in sViewsWithIds, and the private constructor passes the slots on to the
 * base by position. The layout has no variables or observed fields. As a result, the dirty flags
 * only record that a first pass is pending, and executeBindings just clears them.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentPendingArchiveBindingImpl extends FragmentPendingArchiveBinding  {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 33 each hold one view, and slot 0 is the root, which needs no entry here. The
        // numbers must match the indices read in the private constructor.
        sViewsWithIds.put(R.id.textScreenTitle, 1);
        sViewsWithIds.put(R.id.layoutTabButtons, 2);
        sViewsWithIds.put(R.id.buttonArchive, 3);
        sViewsWithIds.put(R.id.buttonPending, 4);
        sViewsWithIds.put(R.id.linearNoToken, 5);
        sViewsWithIds.put(R.id.textNoToken, 6);
        sViewsWithIds.put(R.id.buttonContacts, 7);
        sViewsWithIds.put(R.id.textFilterDate, 8);
        sViewsWithIds.put(R.id.cardViewRadioButtons, 9);
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.radio1, 11);
        sViewsWithIds.put(R.id.text1, 12);
        sViewsWithIds.put(R.id.radio2, 13);
        sViewsWithIds.put(R.id.text2, 14);
        sViewsWithIds.put(R.id.radio3, 15);
        sViewsWithIds.put(R.id.text3, 16);
        sViewsWithIds.put(R.id.textNoPendingText, 17);
        sViewsWithIds.put(R.id.linearNoPendingResults, 18);
        sViewsWithIds.put(R.id.textNoPending, 19);
        sViewsWithIds.put(R.id.textResult1, 20);
        sViewsWithIds.put(R.id.textResult2, 21);
        sViewsWithIds.put(R.id.checkBoxAll, 22);
        sViewsWithIds.put(R.id.frameDataPending, 23);
        sViewsWithIds.put(R.id.framePending, 24);
        sViewsWithIds.put(R.id.refreshLayout, 25);
        sViewsWithIds.put(R.id.recyclerViewPending, 26);
        sViewsWithIds.put(R.id.progressTransactions, 27);
        sViewsWithIds.put(R.id.frameData, 28);
        sViewsWithIds.put(R.id.frameArchive, 29);
        sViewsWithIds.put(R.id.recyclerViewArchive, 30);
        sViewsWithIds.put(R.id.textNoArchive, 31);
        sViewsWithIds.put(R.id.buttonNewTransfer, 32);
        sViewsWithIds.put(R.id.buttonConfirm, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 34 is one more than the highest slot, 33, so every mapped view fits into the array.
     */
    public FragmentPendingArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its declared type. For example, slot 3 is buttonArchive and slot 33 is
     * buttonConfirm, as in sViewsWithIds. Changing a slot number there means changing the index
     * here too.
     */
    private FragmentPendingArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, which is kept privately because the base class
        // exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then records this binding on the root, so a
        // later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id, since the layout declares no variable to
        // hold the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view property is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
