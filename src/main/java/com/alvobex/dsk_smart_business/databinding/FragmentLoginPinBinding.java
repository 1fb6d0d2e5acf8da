/*
 * Declares typed, final references to the views of the PIN login screen, plus static ways to
 * obtain them. A caller either inflates R.layout.fragment_login_pin or wraps an already inflated
 * root. Every inflate and bind overload funnels into ViewDataBinding with this layout id. The
 * concrete subclass fills the fields through the protected constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Views of R.layout.fragment_login_pin; containerKeyboard is the binding of the included pin_keyboard.
 */
public abstract class FragmentLoginPinBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPassLogin;

  @NonNull
  public final LinearLayout containerDots;

  /**
   * A nested binding rather than a view; its own fields reach the views of the included layout.
   */
  @NonNull
  public final PinKeyboardBinding containerKeyboard;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final TextView textViewError;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. The concrete
   * class passes 1, for containerKeyboard.
   */
  protected FragmentLoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPassLogin, LinearLayout containerDots, PinKeyboardBinding containerKeyboard, ProgressBar progressLogin, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPassLogin = buttonPassLogin;
    this.containerDots = containerDots;
    this.containerKeyboard = containerKeyboard;
    this.progressLogin = progressLogin;
    this.textViewError = textViewError;
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentLoginPinBinding>inflateInternal(inflater, R.layout.fragment_login_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes have no container to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPinBinding>inflateInternal(inflater, R.layout.fragment_login_pin, null, false, component);
  }

  public static FragmentLoginPinBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_login_pin, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPinBinding)bind(component, view, R.layout.fragment_login_pin);
  }
}
