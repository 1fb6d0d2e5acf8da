/*
 * Holds the views of the biometric-activation fragment layout: the activate, skip and close
 * buttons and an error text view. Static factories inflate R.layout.fragment_activate_biometric or
 * bind a view already built from it. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload, which calls
 * ViewDataBinding. Because the constructor is protected, a subclass resolves the four views and
 * supplies them.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Views of R.layout.fragment_activate_biometric.
 */
public abstract class FragmentActivateBiometricBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonActivate;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView textViewError;

  /**
   * The parameters come in the order buttonActivate, buttonClose, buttonSkip, textViewError, and a
   * subclass must match that order. The two Button parameters share a type, so swapping them would
   * still compile.
   */
  protected FragmentActivateBiometricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonActivate, ImageButton buttonClose, Button buttonSkip, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivate = buttonActivate;
    this.buttonClose = buttonClose;
    this.buttonSkip = buttonSkip;
    this.textViewError = textViewError;
  }

  @NonNull
  public static FragmentActivateBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is passed to the inflater with the layout, but the returned
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivateBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateBiometricBinding>inflateInternal(inflater, R.layout.fragment_activate_biometric, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivateBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, which leaves
    // placing it to the caller.
    return ViewDataBinding.<FragmentActivateBiometricBinding>inflateInternal(inflater, R.layout.fragment_activate_biometric, null, false, component);
  }

  public static FragmentActivateBiometricBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateBiometricBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_activate_biometric.
    return (FragmentActivateBiometricBinding)bind(component, view, R.layout.fragment_activate_biometric);
  }
}
