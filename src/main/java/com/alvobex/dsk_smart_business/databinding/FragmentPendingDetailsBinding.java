/*
 * Gives typed, final fields for the fourteen views of R.layout.fragment_pending_details, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate and bind overload without a component argument reads DataBindingUtil's default
 * component and passes it to its deprecated twin. That twin calls the ViewDataBinding helper with
 * this layout's resource id. The concrete subclass hands the views to the protected constructor,
 * so every field is set once when the binding is built and never changes.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed access to fragment_pending_details: the payer, payee, amount, dates and signatures of one pending payment.
 */
public abstract class FragmentPendingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextView fromTransferIban;

  @NonNull
  public final TextView fromTransferName;

  @NonNull
  public final RecyclerView recyclerSignatures;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView toTransferIban;

  @NonNull
  public final TextView toTransferName;

  @NonNull
  public final TextView transDateCreated;

  @NonNull
  public final TextView transferCurrencyText;

  @NonNull
  public final TextView transferDateSent;

  @NonNull
  public final TextView transferDescription1;

  @NonNull
  public final TextView transferDescription2;

  /**
   * Views are matched to fields by position, not by type, so a subclass must pass them in exactly
   * this order. Swapping two TextViews, for instance toTransferIban and toTransferName, would
   * compile and fill the wrong fields. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields; FragmentPendingDetailsBindingImpl passes 0.
   */
  protected FragmentPendingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowBack,
      ImageView buttonDelete,
      Button buttonSend,
      TextView fromTransferIban,
      TextView fromTransferName,
      RecyclerView recyclerSignatures,
      TextView textViewAmount,
      TextView toTransferIban,
      TextView toTransferName,
      TextView transDateCreated,
      TextView transferCurrencyText,
      TextView transferDateSent,
      TextView transferDescription1,
      TextView transferDescription2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBack = arrowBack;
    this.buttonDelete = buttonDelete;
    this.buttonSend = buttonSend;
    this.fromTransferIban = fromTransferIban;
    this.fromTransferName = fromTransferName;
    this.recyclerSignatures = recyclerSignatures;
    this.textViewAmount = textViewAmount;
    this.toTransferIban = toTransferIban;
    this.toTransferName = toTransferName;
    this.transDateCreated = transDateCreated;
    this.transferCurrencyText = transferCurrencyText;
    this.transferDateSent = transferDateSent;
    this.transferDescription1 = transferDescription1;
    this.transferDescription2 = transferDescription2;
  }

  @NonNull
  public static FragmentPendingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the component registered as the default with DataBindingUtil and defers to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentPendingDetailsBinding>inflateInternal(inflater, R.layout.fragment_pending_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingDetailsBinding>inflateInternal(inflater, R.layout.fragment_pending_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_pending_details, using the default
   * component.
   */
  public static FragmentPendingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding class from the layout id and returns a
    // general ViewDataBinding, so the result is cast back to this type.
    return (FragmentPendingDetailsBinding)bind(component, view, R.layout.fragment_pending_details);
  }
}
