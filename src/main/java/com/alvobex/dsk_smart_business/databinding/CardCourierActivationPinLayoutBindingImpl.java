/*
 * Binds a layout rooted at a ScrollView and fills one text view. The constructor places the views
 * into an 18-slot array, hands them to the parent binding and marks everything dirty. The one
 * binding step then sets textInfoPin to the PIN info string resource, parsed as HTML. mDirtyFlags,
 * read and written under synchronized(this), is the only mutable state: invalidateAll sets bit 0
 * and requests a rebind, executeBindings reads and clears it, and hasPendingBindings reports
 * whether any bit is still set.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvobex.dsk_smart_business.R;

public class CardCourierActivationPinLayoutBindingImpl extends CardCourierActivationPinLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 and 1 have no id entry, so
        // mapBindings finds the root and the text view in slot 1 by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewCardAccountName, 2);
        sViewsWithIds.put(R.id.linearLoading, 3);
        sViewsWithIds.put(R.id.loadingImageCards, 4);
        sViewsWithIds.put(R.id.linearForResult, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.textViewForError, 7);
        sViewsWithIds.put(R.id.buttonResult, 8);
        sViewsWithIds.put(R.id.linearBody, 9);
        sViewsWithIds.put(R.id.textViewCardName, 10);
        sViewsWithIds.put(R.id.cardNumber, 11);
        sViewsWithIds.put(R.id.cardImage, 12);
        sViewsWithIds.put(R.id.layoutAmountAtm, 13);
        sViewsWithIds.put(R.id.textViewTitle, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.buttonLinear, 16);
        sViewsWithIds.put(R.id.buttonActivate, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public CardCourierActivationPinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover indices 0 to 17; the highest is buttonActivate at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CardCourierActivationPinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Views go in the parent constructor's
        // parameter order, each picked by its slot index, so slot 17 comes first and slot 1 is the
        // eleventh argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that mapBindings used: here for the root, and on the next line for slot
        // 1's view through textInfoPin.
        this.mboundView0.setTag(null);
        this.textInfoPin.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the HTML text is applied on the first
        // executeBindings pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as invalidateAll means a concurrent
            // invalidate is either consumed by this pass or leaves bit 0 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // render the PIN info resource string as HTML
            TextViewBindingAdapter.setText(this.textInfoPin, Html.fromHtml(java.lang.String.format(textInfoPin.getResources().getString(R.string.card_activation_pin_info_text))));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
