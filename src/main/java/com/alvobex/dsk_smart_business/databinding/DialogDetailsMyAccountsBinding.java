/*
 * Exposes the eight id-bearing views of dialog_details_my_accounts and a TransferDetailsViewModel
 * layout variable on a ViewDataBinding subclass. The view model lives in the @Bindable field
 * mViewModel; the setter is abstract, so a subclass decides how setting it is applied, and the
 * getter only reads the field back. Static inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout's id, and bind overloads to the base class
 * bind, with DataBindingUtil.getDefaultComponent() filled in when no component is given.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alvobex.dsk_smart_business.presenter.TransferDetailsViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_details_my_accounts.
 */
public abstract class DialogDetailsMyAccountsBinding extends ViewDataBinding {
  /**
   * Each view field is final and typed to its own class, so callers use it without a cast.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout constraintExchange;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final TextView textExchangeRate;

  @NonNull
  public final TextView textExchangeRateAmount;

  @NonNull
  public final TextView textExecutionDescription;

  @NonNull
  public final TextView textTaxes;

  @Bindable
  protected TransferDetailsViewModel mViewModel;

  /**
   * Subclass-only; the eight views arrive already resolved, with parameters sorted by name, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected DialogDetailsMyAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonClose, ConstraintLayout constraintExchange, LinearLayout layoutData, LinearLayout layoutNoData, TextView textExchangeRate, TextView textExchangeRateAmount, TextView textExecutionDescription, TextView textTaxes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.constraintExchange = constraintExchange;
    this.layoutData = layoutData;
    this.layoutNoData = layoutNoData;
    this.textExchangeRate = textExchangeRate;
    this.textExchangeRateAmount = textExchangeRateAmount;
    this.textExecutionDescription = textExecutionDescription;
    this.textTaxes = textTaxes;
  }

  /**
   * Abstract here, so each subclass defines how a new view model is stored and applied; callers
   * may pass null.
   */
  public abstract void setViewModel(@Nullable TransferDetailsViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null if no view model has been set.
   */
  @Nullable
  public TransferDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDetailsMyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailsMyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree stays detached.
    return ViewDataBinding.<DialogDetailsMyAccountsBinding>inflateInternal(inflater, R.layout.dialog_details_my_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailsMyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailsMyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root itself.
    return ViewDataBinding.<DialogDetailsMyAccountsBinding>inflateInternal(inflater, R.layout.dialog_details_my_accounts, null, false, component);
  }

  public static DialogDetailsMyAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailsMyAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_details_my_accounts.
    return (DialogDetailsMyAccountsBinding)bind(component, view, R.layout.dialog_details_my_accounts);
  }
}
