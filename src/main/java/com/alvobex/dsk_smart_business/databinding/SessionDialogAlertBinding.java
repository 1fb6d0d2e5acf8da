/*
 * Gives typed access to the buttonOK and textViewMain views of session_dialog_alert and factories
 * that build or attach the binding. Inflate overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones, which pass R.layout.session_dialog_alert
 * to inflateInternal. bind works on a view that is already inflated. Both fields are final and set
 * only through the protected constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.session_dialog_alert: the message and its OK button.
 */
public abstract class SessionDialogAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOK;

  @NonNull
  public final TextView textViewMain;

  /**
   * The button comes before the text view here, the reverse of their mapping slots in
   * SessionDialogAlertBindingImpl, so arguments must be matched by role.
   */
  protected SessionDialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonOK, TextView textViewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOK = buttonOK;
    this.textViewMain = textViewMain;
  }

  @NonNull
  public static SessionDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionDialogAlertBinding>inflateInternal(inflater, R.layout.session_dialog_alert, root, attachToRoot, component);
  }

  @NonNull
  public static SessionDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SessionDialogAlertBinding>inflateInternal(inflater, R.layout.session_dialog_alert, null, false, component);
  }

  public static SessionDialogAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionDialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated session_dialog_alert tree; the lookup uses that
    // layout id and the result is cast to this type.
    return (SessionDialogAlertBinding)bind(component, view, R.layout.session_dialog_alert);
  }
}
