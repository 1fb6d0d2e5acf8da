/*
 * Holds the single retry button of R.layout.dialog_transfer_error_budget. Static factories inflate
 * that layout or bind an existing view of it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which go through
 * ViewDataBinding.inflateInternal or bind. The protected constructor means a subclass must resolve
 * the button first.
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
 * Typed holder for the views of R.layout.dialog_transfer_error_budget.
 */
public abstract class DialogTransferErrorBudgetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonRetry;

  /**
   * buttonRetry is final and is assigned once here, from the view that the subclass found in its
   * slot array.
   */
  protected DialogTransferErrorBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
  }

  @NonNull
  public static DialogTransferErrorBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed to the inflater with the layout, but the result is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransferErrorBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransferErrorBudgetBinding>inflateInternal(inflater, R.layout.dialog_transfer_error_budget, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferErrorBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransferErrorBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to place the returned root view.
    return ViewDataBinding.<DialogTransferErrorBudgetBinding>inflateInternal(inflater, R.layout.dialog_transfer_error_budget, null, false, component);
  }

  public static DialogTransferErrorBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferErrorBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying the dialog_transfer_error_budget layout.
    return (DialogTransferErrorBudgetBinding)bind(component, view, R.layout.dialog_transfer_error_budget);
  }
}
