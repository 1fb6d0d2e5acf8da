/*
 * Connects the settings screen's view tree to the view fields of FragmentSettingsBinding, using
 * the androidx.databinding library. A static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts those slots into the
 * superclass fields and keeps slot 0, the root ScrollView, for itself. Nothing is bound to the
 * views, so the remaining methods only track one dirty flag: construction sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.dsk_smart_business.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Stays null, so mapBindings has no include entries to resolve for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to an array slot. Slot 0 is kept for the root, so the ids
        // take slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textPersonName, 2);
        sViewsWithIds.put(R.id.layoutLastLogin, 3);
        sViewsWithIds.put(R.id.textLastLogin, 4);
        sViewsWithIds.put(R.id.textLastLoginDate, 5);
        sViewsWithIds.put(R.id.textPassUpdate, 6);
        sViewsWithIds.put(R.id.delimiter0, 7);
        sViewsWithIds.put(R.id.linearActivatePin, 8);
        sViewsWithIds.put(R.id.switchPin, 9);
        sViewsWithIds.put(R.id.layoutBiometricSwitch, 10);
        sViewsWithIds.put(R.id.switchBiometric, 11);
        sViewsWithIds.put(R.id.delimiter1, 12);
        sViewsWithIds.put(R.id.textFavAcc, 13);
        sViewsWithIds.put(R.id.textExpressButton, 14);
        sViewsWithIds.put(R.id.delimiter2, 15);
        sViewsWithIds.put(R.id.linearForDarkMode, 16);
        sViewsWithIds.put(R.id.switchDarkMode, 17);
        sViewsWithIds.put(R.id.delimiter3, 18);
        sViewsWithIds.put(R.id.textHelp, 19);
        sViewsWithIds.put(R.id.textDskInfo, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the array size: 20 id-mapped views plus the root in slot 0. Adding an id to
        // sViewsWithIds means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and follow the superclass constructor's parameter order.
        // For example, R.id.delimiter0 was given slot 7, so bindings[7] is the view passed for it.
        // The 0 says no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root view's tag before setRootTag records this binding against root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings returns true
        // until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
