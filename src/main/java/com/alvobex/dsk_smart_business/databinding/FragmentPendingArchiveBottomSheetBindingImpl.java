/*
 * Concrete binding for the bottom sheet. mapBindings fills a five-slot array: slot 0 is the root
 * LinearLayout, slots 1 to 3 hold bindings built for the three included layouts, and slot 4 is the
 * drag handle. The nested bindings are registered as contained bindings and observed as local
 * fields 0 to 2. When any of them reports a change, it sets its own bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to the
 * three children, so parent and children stay in step.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.BR;
import com.alvobex.dsk_smart_business.R;

public class FragmentPendingArchiveBottomSheetBindingImpl extends FragmentPendingArchiveBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes sit under slot 0, the root. The name, slot and layout-id arrays are parallel:
        // templates goes to 1, my accounts to 2 and dsk accounts to 3.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_pending_archive_templates_button", "fragment_pending_archive_my_accounts_button", "fragment_pending_archive_dsk_accounts_button"},
            new int[] {1, 2, 3},
            new int[] {com.alvobex.dsk_smart_business.R.layout.fragment_pending_archive_templates_button,
                com.alvobex.dsk_smart_business.R.layout.fragment_pending_archive_my_accounts_button,
                com.alvobex.dsk_smart_business.R.layout.fragment_pending_archive_dsk_accounts_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the only plain view with an id besides the root.
        sViewsWithIds.put(R.id.drag_handle, 4);
    }

    public FragmentPendingArchiveBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPendingArchiveBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding. The arguments are in parameter order, not
        // slot order: buttonDsk is passed second but comes from slot 3.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (FragmentPendingArchiveDskAccountsButtonBinding) bindings[3]
            , (FragmentPendingArchiveMyAccountsButtonBinding) bindings[2]
            , (FragmentPendingArchiveTemplatesButtonBinding) bindings[1]
            , (ImageView) bindings[4]
            );
        this.bottomSheetNewTransfer.setTag(null);
        // Registers each child with this parent, so a change in the child reaches onFieldChange.
        setContainedBinding(this.buttonDsk);
        setContainedBinding(this.buttonMyAccounts);
        setContainedBinding(this.buttonTemplates);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the parent's own flag. Bits 0 to 2 stay clear because the children
                // are invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        buttonTemplates.invalidateAll();
        buttonMyAccounts.invalidateAll();
        buttonDsk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any child has some; the first one found ends the
        // check.
        if (buttonTemplates.hasPendingBindings()) {
            return true;
        }
        if (buttonMyAccounts.hasPendingBindings()) {
            return true;
        }
        if (buttonDsk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three children, so that anything they observe follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttonTemplates.setLifecycleOwner(lifecycleOwner);
        buttonMyAccounts.setLifecycleOwner(lifecycleOwner);
        buttonDsk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the flag mapping: 0 is templates, 1 is my accounts and 2 is dsk. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonTemplates((com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveTemplatesButtonBinding) object, fieldId);
            case 1 :
                return onChangeButtonMyAccounts((com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveMyAccountsButtonBinding) object, fieldId);
            case 2 :
                return onChangeButtonDsk((com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveDskAccountsButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonTemplates(FragmentPendingArchiveTemplatesButtonBinding buttonTemplates, int fieldId) {
        // Only a whole-binding change (BR._all) marks the parent dirty; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonMyAccounts(FragmentPendingArchiveMyAccountsButtonBinding buttonMyAccounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonDsk(FragmentPendingArchiveDskAccountsButtonBinding buttonDsk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their pass sets
            // fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work, in the same templates, my accounts,
        // dsk order used elsewhere.
        executeBindingsOn(buttonTemplates);
        executeBindingsOn(buttonMyAccounts);
        executeBindingsOn(buttonDsk);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonTemplates
        flag 1 (0x2L): buttonMyAccounts
        flag 2 (0x4L): buttonDsk
        flag 3 (0x8L): null
    flag mapping end*/
}
