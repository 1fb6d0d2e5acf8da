/*
 * Exposes the message text view of the info dialog layout and offers the standard ways to create
 * or attach that binding. The inflate overloads route to inflateInternal with the dialog_info
 * resource, and the bind overloads route to the superclass bind with the same id.
 * DialogInfoBindingImpl supplies the resolved text view through the protected constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_info: one message text.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {
  /**
   * This field is final, so the view resolved at construction stays for the binding's life. Its
   * text is set from code, because the subclass binds no expression to it.
   */
  @NonNull
  public final TextView textViewMain;

  protected DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMain = textViewMain;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root,
    // for example as dialog content.
    return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, null, false, component);
  }

  public static DialogInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_info.
    return (DialogInfoBinding)bind(component, view, R.layout.dialog_info);
  }
}
