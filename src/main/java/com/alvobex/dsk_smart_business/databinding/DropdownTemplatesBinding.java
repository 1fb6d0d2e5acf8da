/*
 * Holds typed references to the views of R.layout.dropdown_templates: the container layoutMain and
 * the textRename and textDelete rows. Static factories inflate that layout or bind an existing
 * view of it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * calls its deprecated twin, which goes through ViewDataBinding. Unlike dropdown_pending,
 * layoutMain here is a child of a FrameLayout root.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dropdown_templates.
 */
public abstract class DropdownTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textRename;

  /**
   * The order of the parameters (layoutMain, textDelete, textRename) fixes how the subclass must
   * pass its views. The final fields cannot be reassigned later.
   */
  protected DropdownTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutMain, TextView textDelete, TextView textRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.textDelete = textDelete;
    this.textRename = textRename;
  }

  @NonNull
  public static DropdownTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is handed to the inflater with the layout, but the returned
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DropdownTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DropdownTemplatesBinding>inflateInternal(inflater, R.layout.dropdown_templates, root, attachToRoot, component);
  }

  @NonNull
  public static DropdownTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DropdownTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the result.
    return ViewDataBinding.<DropdownTemplatesBinding>inflateInternal(inflater, R.layout.dropdown_templates, null, false, component);
  }

  public static DropdownTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DropdownTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dropdown_templates.
    return (DropdownTemplatesBinding)bind(component, view, R.layout.dropdown_templates);
  }
}
