/*
 * Builds the concrete pending-details binding by walking an inflated view tree once. It picks out
 * the views named in a static id-to-slot table and hands them to the typed fields of
 * FragmentPendingDetailsBinding. Since nothing is bound from data, mDirtyFlags is the only state.
 * The constructor and invalidateAll set it and request a rebind, and executeBindings clears it
 * without touching any view. Every read and write of the flag happens inside synchronized(this).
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
 * Concrete binding for fragment_pending_details with no variables or expressions.
 */
public class FragmentPendingDetailsBindingImpl extends FragmentPendingDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowBack, 1);
        sViewsWithIds.put(R.id.buttonDelete, 2);
        sViewsWithIds.put(R.id.buttonSend, 3);
        sViewsWithIds.put(R.id.fromTransferIban, 4);
        sViewsWithIds.put(R.id.fromTransferName, 5);
        sViewsWithIds.put(R.id.recyclerSignatures, 6);
        sViewsWithIds.put(R.id.textViewAmount, 7);
        sViewsWithIds.put(R.id.toTransferIban, 8);
        sViewsWithIds.put(R.id.toTransferName, 9);
        sViewsWithIds.put(R.id.transDateCreated, 10);
        sViewsWithIds.put(R.id.transferCurrencyText, 11);
        sViewsWithIds.put(R.id.transferDateSent, 12);
        sViewsWithIds.put(R.id.transferDescription1, 13);
        sViewsWithIds.put(R.id.transferDescription2, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public FragmentPendingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the slot array and must be one more than the highest slot in
        // sViewsWithIds, which is 14; slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPendingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, which here matches
        // slots 1 to 14. Each cast throws ClassCastException if the view with that id in the
        // layout has another type. The 0 tells ViewDataBinding that no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then records this binding on the
        // root view, where DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; this also replaces the all-ones start value of
        // mDirtyFlags with 0x1, since field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any non-zero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass rather than running it, so views change on the next
        // frame or on an explicit executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock makes a value written by invalidateAll on another thread
            // visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is dropped.
        boolean variableSet = true;



            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step means an invalidateAll that
            // arrives after the reset sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
