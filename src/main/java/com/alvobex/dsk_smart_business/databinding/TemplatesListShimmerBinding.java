/*
 * Base type for the templates_list_shimmer binding, with static ways to inflate the layout or to
 * bind a view that already exists. Each overload without a component forwards to its deprecated
 * twin, passing DataBindingUtil's default component. Those twins end in ViewDataBinding's
 * inflateInternal or bind, called with the layout id.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.templates_list_shimmer.
 */
public abstract class TemplatesListShimmerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks;
   * TemplatesListShimmerBindingImpl passes 0.
   */
  protected TemplatesListShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplatesListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left detached;
    // with true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatesListShimmerBinding>inflateInternal(inflater, R.layout.templates_list_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static TemplatesListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<TemplatesListShimmerBinding>inflateInternal(inflater, R.layout.templates_list_shimmer, null, false, component);
  }

  public static TemplatesListShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatesListShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds only for a
    // view of that layout.
    return (TemplatesListShimmerBinding)bind(component, view, R.layout.templates_list_shimmer);
  }
}
