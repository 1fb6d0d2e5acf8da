/*
 * Exposes the biometric and delete image buttons of the pin_keyboard layout as final fields and
 * provides static factories for the binding. Every inflate overload ends in inflateInternal with
 * R.layout.pin_keyboard, and the shorter ones supply DataBindingUtil's default component first.
 * bind wraps a root that is already inflated. Subclasses set the two fields once, through the
 * protected constructor, with views already resolved by id.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Views of R.layout.pin_keyboard: the digit keys are AppCompatButtons without ids, found through the root; the fingerprint and delete keys are image buttons.
 */
public abstract class PinKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonBiometric;

  @NonNull
  public final AppCompatImageButton buttonDelete;

  /**
   * Subclasses must pass the biometric button before the delete button; both are
   * AppCompatImageButton, so a swap compiles and silently gives each field the other view.
   */
  protected PinKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonBiometric, AppCompatImageButton buttonDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBiometric = buttonBiometric;
    this.buttonDelete = buttonDelete;
  }

  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater uses it to build the keyboard root's layout params
    // even if attachToRoot is false.
    return ViewDataBinding.<PinKeyboardBinding>inflateInternal(inflater, R.layout.pin_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PinKeyboardBinding>inflateInternal(inflater, R.layout.pin_keyboard, null, false, component);
  }

  public static PinKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated pin_keyboard tree, since the binding is found by
    // that layout id.
    return (PinKeyboardBinding)bind(component, view, R.layout.pin_keyboard);
  }
}
