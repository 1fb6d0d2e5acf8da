/*
 * Declares final references to the thirteen id'd views of the archived payment details layout,
 * plus one bindable variable that holds an ArchiveDetailsItem. The protected constructor receives
 * the views from the concrete subclass in field order. setPayment is left abstract so that the
 * subclass can store the item and schedule the rebind that writes its values into the text views.
 * The static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given, and hand the layout id to ViewDataBinding.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed access to fragment_archive_payments_details. The payment variable fills the text views.
 */
public abstract class FragmentArchivePaymentsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final Button buttonPending;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textBankAccountID;

  @NonNull
  public final TextView textCreateDate;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textDetailsAdd;

  @NonNull
  public final TextView textPayeeIban;

  @NonNull
  public final TextView textPayeeName;

  @NonNull
  public final TextView textPayerIban;

  @NonNull
  public final TextView textPayerName;

  @NonNull
  public final TextView textRefID;

  @NonNull
  public final TextView textStatus;

  @Bindable
  protected com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem mPayment;

  protected FragmentArchivePaymentsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowBack,
      Button buttonPending,
      TextView textAmount,
      TextView textBankAccountID,
      TextView textCreateDate,
      TextView textDetails,
      TextView textDetailsAdd,
      TextView textPayeeIban,
      TextView textPayeeName,
      TextView textPayerIban,
      TextView textPayerName,
      TextView textRefID,
      TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBack = arrowBack;
    this.buttonPending = buttonPending;
    this.textAmount = textAmount;
    this.textBankAccountID = textBankAccountID;
    this.textCreateDate = textCreateDate;
    this.textDetails = textDetails;
    this.textDetailsAdd = textDetailsAdd;
    this.textPayeeIban = textPayeeIban;
    this.textPayeeName = textPayeeName;
    this.textPayerIban = textPayerIban;
    this.textPayerName = textPayerName;
    this.textRefID = textRefID;
    this.textStatus = textStatus;
  }

  /**
   * Implementations store the item and mark it dirty; null is accepted, and in the concrete
   * binding it leaves the text views empty.
   */
  public abstract void setPayment(@Nullable com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem payment);

  @Nullable
  public com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem getPayment() {
    // Returns the last value passed to setPayment, or null before any call.
    return mPayment;
  }

  @NonNull
  public static FragmentArchivePaymentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchivePaymentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArchivePaymentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_archive_payments_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArchivePaymentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchivePaymentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentArchivePaymentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_archive_payments_details, null, false, component);
  }

  public static FragmentArchivePaymentsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchivePaymentsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast from ViewDataBinding to this
    // type.
    return (FragmentArchivePaymentsDetailsBinding)bind(component, view, R.layout.fragment_archive_payments_details);
  }
}
