/*
 * Holds the buttonNext, imageViewAlert and textViewMain views of root_fragment_layout as final
 * fields, set once by the protected constructor that a concrete subclass calls after mapping the
 * tree. The inflate overloads reach inflateInternal with R.layout.root_fragment_layout, and those
 * without a component argument first take DataBindingUtil's default component. bind wraps a view
 * that was already inflated.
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
 * Typed holder for the views of R.layout.root_fragment_layout: the unsupported-device message and
 * the button that closes the app.
 */
public abstract class RootFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final TextView textViewMain;

  /**
   * Parameters follow field name order with buttonNext first, which differs from the slot order
   * used when mapping, so each view must be passed by its role.
   */
  protected RootFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonNext, ImageView imageViewAlert, TextView textViewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.imageViewAlert = imageViewAlert;
    this.textViewMain = textViewMain;
  }

  @NonNull
  public static RootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RootFragmentLayoutBinding>inflateInternal(inflater, R.layout.root_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RootFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached tree whose root gets no layout params from the
    // inflater; the caller attaches it.
    return ViewDataBinding.<RootFragmentLayoutBinding>inflateInternal(inflater, R.layout.root_fragment_layout, null, false, component);
  }

  public static RootFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RootFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated root_fragment_layout tree, since the lookup is
    // keyed by that layout id.
    return (RootFragmentLayoutBinding)bind(component, view, R.layout.root_fragment_layout);
  }
}
