/*
 * Gives typed access to the three id-bearing views of dialog_alert_server_error through a
 * ViewDataBinding subclass. Inflate overloads go to ViewDataBinding.inflateInternal with this
 * layout's id and bind overloads go to the base class bind, so the library supplies the concrete
 * subclass. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_alert_server_error: an illustration, the error code
 * and the server's message.
 */
public abstract class DialogAlertServerErrorBinding extends ViewDataBinding {
  /**
   * Public and final: the subclass constructor sets each view once and callers read it directly.
   */
  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final TextView textViewMain;

  @NonNull
  public final TextView textViewMore;

  /**
   * Subclass-only; views arrive resolved, and _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected DialogAlertServerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewAlert, TextView textViewMain, TextView textViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAlert = imageViewAlert;
    this.textViewMain = textViewMain;
    this.textViewMore = textViewMore;
  }

  @NonNull
  public static DialogAlertServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and nothing is attached.
    return ViewDataBinding.<DialogAlertServerErrorBinding>inflateInternal(inflater, R.layout.dialog_alert_server_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree for the caller to place.
    return ViewDataBinding.<DialogAlertServerErrorBinding>inflateInternal(inflater, R.layout.dialog_alert_server_error, null, false, component);
  }

  public static DialogAlertServerErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertServerErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_alert_server_error.
    return (DialogAlertServerErrorBinding)bind(component, view, R.layout.dialog_alert_server_error);
  }
}
