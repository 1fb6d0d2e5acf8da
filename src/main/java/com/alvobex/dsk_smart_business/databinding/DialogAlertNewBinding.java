/*
 * Exposes the two Buttons, the icon and the message view of dialog_alert_new as typed fields on a
 * ViewDataBinding subclass. Inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout's id and bind overloads reach the base class bind, so the library returns the concrete
 * subclass for the layout. Overloads missing a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_alert_new. buttonCancel starts hidden.
 */
public abstract class DialogAlertNewBinding extends ViewDataBinding {
  /**
   * Each view reference is fixed at construction from what the subclass found; callers read the
   * fields directly.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Subclass-only; parameters come in name order, buttonCancel before buttonOK, which differs from
   * their slot numbers in the subclass's table.
   */
  protected DialogAlertNewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCancel, Button buttonOK, ImageView imageViewIcon, TextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
    this.imageViewIcon = imageViewIcon;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static DialogAlertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<DialogAlertNewBinding>inflateInternal(inflater, R.layout.dialog_alert_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root itself.
    return ViewDataBinding.<DialogAlertNewBinding>inflateInternal(inflater, R.layout.dialog_alert_new, null, false, component);
  }

  public static DialogAlertNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_alert_new.
    return (DialogAlertNewBinding)bind(component, view, R.layout.dialog_alert_new);
  }
}
