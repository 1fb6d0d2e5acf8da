/*
 * Holds typed references to the close and retry buttons of the dialog_transfer_error layout, and
 * provides static factories that either inflate that layout or bind a view already inflated from
 * it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which calls into ViewDataBinding. The constructor is protected,
 * so instances are created only through a subclass that has already resolved both views.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_transfer_error.
 */
public abstract class DialogTransferErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonRetry;

  /**
   * Stores the views the subclass pulled from its slot array. Both fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected DialogTransferErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonClose, MaterialButton buttonRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonRetry = buttonRetry;
  }

  @NonNull
  public static DialogTransferErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is still passed to the inflater along with the layout, but
    // the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransferErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransferErrorBinding>inflateInternal(inflater, R.layout.dialog_transfer_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransferErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root view.
    return ViewDataBinding.<DialogTransferErrorBinding>inflateInternal(inflater, R.layout.dialog_transfer_error, null, false, component);
  }

  public static DialogTransferErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from dialog_transfer_error.
    return (DialogTransferErrorBinding)bind(component, view, R.layout.dialog_transfer_error);
  }
}
