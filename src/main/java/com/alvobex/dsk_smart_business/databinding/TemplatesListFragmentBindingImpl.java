/*
 * Binds the templates_list_fragment layout. At construction it finds the root FrameLayout and
 * seven id-tagged views through the sViewsWithIds table, then hands them to the parent binding's
 * constructor. A viewModel variable can be stored, but executeBindings writes nothing to the views
 * and only clears mDirtyFlags. invalidateAll sets a flag and requests a rebind, so
 * hasPendingBindings reports true until the next executeBindings runs.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;
import com.alvobex.dsk_smart_business.BR;

/**
 * Concrete binding for templates_list_fragment; it only resolves views and keeps the dirty flag.
 */
public class TemplatesListFragmentBindingImpl extends TemplatesListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 7, and the constructor must ask mapBindings for 8 slots to fit them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.editTextSearchTemplate, 2);
        sViewsWithIds.put(R.id.recyclerViewTemplates, 3);
        sViewsWithIds.put(R.id.infoNoTemplates, 4);
        sViewsWithIds.put(R.id.errorTitle, 5);
        sViewsWithIds.put(R.id.errorSubTitle, 6);
        sViewsWithIds.put(R.id.buttonRefresh, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public TemplatesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root at index 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplatesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Each cast index follows a slot number in sViewsWithIds, so a change to
        // that table must be matched here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty as soon as it is built, so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; this class never reads the
                // value except to compare it with 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.alvobex.dsk_smart_business.presenter.TemplatesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alvobex.dsk_smart_business.presenter.TemplatesListViewModel viewModel) {
        // Stores the model without marking the binding dirty or requesting a rebind, because no
        // view expression reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
