/*
 * Declares typed, final references to the views of R.layout.fragment_activate_pin, plus the static
 * factories that create a binding or attach one to an existing view. Each inflate overload without
 * a component argument fills in DataBindingUtil's default component. It then delegates to a
 * deprecated overload, which calls ViewDataBinding.inflateInternal with the layout id; bind does
 * the same for a view that is already inflated. The concrete subclass supplies the views through
 * the protected constructor, whose local field count tells the base class how many observed fields
 * to track.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Views of R.layout.fragment_activate_pin; containerKeyboard is the binding of the included pin_keyboard.
 */
public abstract class FragmentActivatePinBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final LinearLayout containerDots;

  /**
   * Unlike the other fields this holds a whole binding, so callers reach the keyboard's own views
   * through it instead of through direct view references here.
   */
  @NonNull
  public final PinKeyboardBinding containerKeyboard;

  @NonNull
  public final TextView textActivatePin;

  @NonNull
  public final TextView textViewError;

  protected FragmentActivatePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, Button buttonSkip, LinearLayout containerDots, PinKeyboardBinding containerKeyboard, TextView textActivatePin, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonSkip = buttonSkip;
    this.containerDots = containerDots;
    this.containerKeyboard = containerKeyboard;
    this.textActivatePin = textActivatePin;
    this.textViewError = textViewError;
  }

  @NonNull
  public static FragmentActivatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivatePinBinding>inflateInternal(inflater, R.layout.fragment_activate_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the layout's root are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentActivatePinBinding>inflateInternal(inflater, R.layout.fragment_activate_pin, null, false, component);
  }

  public static FragmentActivatePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivatePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_activate_pin layout for this cast to hold.
    return (FragmentActivatePinBinding)bind(component, view, R.layout.fragment_activate_pin);
  }
}
