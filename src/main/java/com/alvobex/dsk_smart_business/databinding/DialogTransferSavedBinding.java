/*
 * Exposes the five action buttons of R.layout.dialog_transfer_saved (delete, edit, pending, sign,
 * and sign-and-send) as final fields, with static factories that inflate the layout or bind an
 * existing view. Each overload without a component delegates with
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls
 * ViewDataBinding. The constructor is protected, so a subclass supplies the five buttons in this
 * parameter order.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_transfer_saved.
 */
public abstract class DialogTransferSavedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final MaterialButton buttonPending;

  @NonNull
  public final MaterialButton buttonSign;

  @NonNull
  public final MaterialButton buttonSignSend;

  /**
   * Parameters run alphabetically from buttonDelete to buttonSignSend, and a subclass must pass
   * its views in exactly this order. Because every argument is a MaterialButton, a mix-up would
   * still compile without error.
   */
  protected DialogTransferSavedBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonDelete, MaterialButton buttonEdit, MaterialButton buttonPending, MaterialButton buttonSign, MaterialButton buttonSignSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonPending = buttonPending;
    this.buttonSign = buttonSign;
    this.buttonSignSend = buttonSignSend;
  }

  @NonNull
  public static DialogTransferSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is handed to the inflater with the layout, but the inflated
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransferSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransferSavedBinding>inflateInternal(inflater, R.layout.dialog_transfer_saved, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransferSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached anywhere.
    return ViewDataBinding.<DialogTransferSavedBinding>inflateInternal(inflater, R.layout.dialog_transfer_saved, null, false, component);
  }

  public static DialogTransferSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_transfer_saved.
    return (DialogTransferSavedBinding)bind(component, view, R.layout.dialog_transfer_saved);
  }
}
