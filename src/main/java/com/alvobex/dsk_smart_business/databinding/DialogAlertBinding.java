/*
 * Gives typed access to the four id-bearing views of dialog_alert through a ViewDataBinding
 * subclass. All inflate overloads end in ViewDataBinding.inflateInternal with this layout's id and
 * both bind overloads end in the base class bind, which lets the library pick the concrete
 * subclass. Forms without a component use DataBindingUtil.getDefaultComponent().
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
 * Typed holder for the views of R.layout.dialog_alert: an illustration and up to three texts.
 */
public abstract class DialogAlertBinding extends ViewDataBinding {
  /**
   * Final and public: set once by a subclass constructor and read directly by dialog code.
   */
  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final TextView textViewMain;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViewMore2;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewAlert, TextView textViewMain, TextView textViewMore, TextView textViewMore2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAlert = imageViewAlert;
    this.textViewMain = textViewMain;
    this.textViewMore = textViewMore;
    this.textViewMore2 = textViewMore2;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree, which the caller must place into a window or
    // hierarchy.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }

  public static DialogAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_alert.
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
