/*
 * Builds the binding for the password login screen from a view tree that is already inflated, and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the tree into an
 * 11-slot array. Slot 0 is the root; slots 1 to 10 are the id'd views listed in the static block.
 * The private constructor casts each slot to its view type for the superclass. All later work is
 * setting and clearing mDirtyFlags.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Concrete binding for fragment_login_pass with no variables or expressions. It only resolves views and
 * keeps the dirty flag.
 */
public class FragmentLoginPassBindingImpl extends FragmentLoginPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. These slot numbers are the indices the
     * private constructor reads, so the two must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves only plain views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonLang, 1);
        sViewsWithIds.put(R.id.usernameTextTitle, 2);
        sViewsWithIds.put(R.id.editTextUsername, 3);
        sViewsWithIds.put(R.id.passwordTextTitle, 4);
        sViewsWithIds.put(R.id.editTextPassword, 5);
        sViewsWithIds.put(R.id.buttonPassVisibility, 6);
        sViewsWithIds.put(R.id.textViewError, 7);
        sViewsWithIds.put(R.id.buttonLogin, 8);
        sViewsWithIds.put(R.id.layoutButtons, 9);
        sViewsWithIds.put(R.id.buttonBecomeClient, 10);
    }

    public FragmentLoginPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched. The casts follow the superclass
        // parameter order, not slot order; for example, slot 10 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tag on the root view that mapBindings used to locate it.
        this.layoutMain.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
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
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step. After it, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
