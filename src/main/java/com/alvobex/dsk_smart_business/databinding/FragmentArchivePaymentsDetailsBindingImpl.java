/*
 * Copies the fields of one ArchiveDetailsItem into the text views of the archived payment details
 * layout. mapBindings fills fourteen slots, the root plus thirteen id'd views, and the private
 * constructor hands them to the superclass in field order. setPayment, or setVariable with
 * BR.payment, stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings reads and clears the flags under the lock, then writes eleven text views
 * when either bit is set, and leaves arrowBack and buttonPending untouched.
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
 * Concrete binding for fragment_archive_payments_details. Setting payment schedules a rebind that copies its fields into the text views.
 */
public class FragmentArchivePaymentsDetailsBindingImpl extends FragmentArchivePaymentsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowBack, 1);
        sViewsWithIds.put(R.id.buttonPending, 2);
        sViewsWithIds.put(R.id.textAmount, 3);
        sViewsWithIds.put(R.id.textBankAccountID, 4);
        sViewsWithIds.put(R.id.textCreateDate, 5);
        sViewsWithIds.put(R.id.textDetails, 6);
        sViewsWithIds.put(R.id.textDetailsAdd, 7);
        sViewsWithIds.put(R.id.textPayeeIban, 8);
        sViewsWithIds.put(R.id.textPayeeName, 9);
        sViewsWithIds.put(R.id.textPayerIban, 10);
        sViewsWithIds.put(R.id.textPayerName, 11);
        sViewsWithIds.put(R.id.textRefID, 12);
        sViewsWithIds.put(R.id.textStatus, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public FragmentArchivePaymentsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentArchivePaymentsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, so changes made inside a
        // payment object reach the views only through another setPayment or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to redraw everything, because executeBindings tests
                // against the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value of the wrong type for BR.payment throws
        // ClassCastException at the cast.
        if (BR.payment == variableId) {
            setPayment((com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayment(@Nullable com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem payment) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mPayment after clearing the flags, sees this item.
        this.mPayment = payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that payment changed; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a setPayment arriving during
        // the writes sets a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view below uses the same item even if setPayment runs
        // meanwhile.
        com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem payment = mPayment;
        // Each text view shows one field of the payment; a null payment leaves them empty.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPayerName, payment != null ? payment.getPayerName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPayerIban, payment != null ? payment.getPayerIban() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPayeeName, payment != null ? payment.getPayeeName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPayeeIban, payment != null ? payment.getPayeeIban() : null);
            // Each getter's result goes straight to TextViewBindingAdapter.setText, which takes a
            // CharSequence; no formatting happens here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, payment != null ? payment.getAmount() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDetails, payment != null ? payment.getDetails() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDetailsAdd, payment != null ? payment.getDetailsAdd() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCreateDate, payment != null ? payment.getCreateDate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, payment != null ? payment.getStatus() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRefID, payment != null ? payment.getRefID() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBankAccountID, payment != null ? payment.getBankAccountID() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
