/*
 * Wires the templates card button to its views and keeps one dirty flag. mapBindings fills five
 * slots from the inflated tree. The root CardView in slot 0 is passed to the superclass along with
 * the four id'd views. invalidateAll in the constructor queues a rebind, and executeBindings later
 * only resets the flag.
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
 * Concrete binding for fragment_pending_archive_templates_button with no variables or expressions.
 */
public class FragmentPendingArchiveTemplatesButtonBindingImpl extends FragmentPendingArchiveTemplatesButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageMyAccounts, 1);
        sViewsWithIds.put(R.id.layoutForAccount, 2);
        sViewsWithIds.put(R.id.textViewDescr, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
    }


    public FragmentPendingArchiveTemplatesButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPendingArchiveTemplatesButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is itself a public field here, because slot 0 is passed as cardViewForClick.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tag mapBindings read on the root.
        this.cardViewForClick.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Sets bit 0x1 and queues the first rebind.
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
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and reports it as set.
        boolean variableSet = true;



            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so an invalidateAll cannot slip in
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
