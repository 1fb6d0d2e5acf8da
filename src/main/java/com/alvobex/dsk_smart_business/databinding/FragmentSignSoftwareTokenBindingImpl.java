/*
 * Fills in the sign-software-token binding by finding its views in an inflated tree, and tracks
 * only a dirty flag because it holds no variables or observed fields. The public constructor maps
 * the view tree into a 16-slot array. The private constructor casts those slots into the
 * superclass fields, tags the root and calls invalidateAll. invalidateAll sets mDirtyFlags and
 * requests a rebind; executeBindings then only clears the flag, and hasPendingBindings reports
 * whether that has happened yet.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentSignSoftwareTokenBindingImpl extends FragmentSignSoftwareTokenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids use slots 1 to 15, which gives 16 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textScreenTitle, 1);
        sViewsWithIds.put(R.id.layoutAccounts, 2);
        sViewsWithIds.put(R.id.layoutFrom, 3);
        sViewsWithIds.put(R.id.textFromAccountTitle, 4);
        sViewsWithIds.put(R.id.textFromAccountIBAN, 5);
        sViewsWithIds.put(R.id.textAmount, 6);
        sViewsWithIds.put(R.id.imageFromBottom, 7);
        sViewsWithIds.put(R.id.layoutTo, 8);
        sViewsWithIds.put(R.id.textToAccountTitle, 9);
        sViewsWithIds.put(R.id.textBeneficiary, 10);
        sViewsWithIds.put(R.id.textBeneficiaryIBAN, 11);
        sViewsWithIds.put(R.id.layoutStatus, 12);
        sViewsWithIds.put(R.id.textViewWaitSign, 13);
        sViewsWithIds.put(R.id.textViewInProgress, 14);
        sViewsWithIds.put(R.id.buttonOpenMToken, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentSignSoftwareTokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the slots by these ids. sIncludes is
        // null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSignSoftwareTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so the indices jump; for example,
        // the first view argument, buttonOpenMToken, comes from slot 15. A local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, the layout marker that mapping used, before setRootTag
        // stores this binding on the root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, but Java runs that initializer after super returns and
        // before the rest of this body, so this call replaces it with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending, and 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is all this does, and it is
            // what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
