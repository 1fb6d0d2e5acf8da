/*
 * Builds the concrete binding for the PIN activation layout, which embeds a pin_keyboard layout
 * whose own binding is nested inside this one. mapBindings fills seven slots: the root, the nested
 * keyboard binding and five id'd views. The private constructor passes these to the superclass and
 * registers the nested binding as contained. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to containerKeyboard, so parent and child stay in step.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public class FragmentActivatePinBindingImpl extends FragmentActivatePinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the include; its binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel, one entry per include, so another include would need an
        // entry at the same index in all three.
        sIncludes.setIncludes(0
            , new String[] {"pin_keyboard"}
            , new int[] {1}
            , new int[] {com.alvobex.dsk_smart_business.R.layout.pin_keyboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 2);
        sViewsWithIds.put(R.id.textActivatePin, 3);
        sViewsWithIds.put(R.id.containerDots, 4);
        sViewsWithIds.put(R.id.textViewError, 5);
        sViewsWithIds.put(R.id.buttonSkip, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActivatePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivatePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for containerKeyboard; onFieldChange
        // matches that slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.alvobex.dsk_smart_business.databinding.PinKeyboardBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Links the nested binding to this one so that its rebind requests go through this parent
        // binding.
        setContainedBinding(this.containerKeyboard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, while bit 0x1 is left for changes reported by the
                // keyboard binding.
                mDirtyFlags = 0x2L;
        }
        containerKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the keyboard also counts, so a clean parent with a dirty child still
        // returns true.
        if (containerKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the keyboard binding observes with the same lifecycle as this
        // one.
        containerKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerKeyboard((com.alvobex.dsk_smart_business.databinding.PinKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerKeyboard(com.alvobex.dsk_smart_business.databinding.PinKeyboardBinding ContainerKeyboard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1 and returns true, which tells the base class a
                        // rebind is needed; any other field id is ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout writes nothing from data itself; the call only lets the keyboard binding run
        // its own pending bindings.
        executeBindingsOn(containerKeyboard);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
