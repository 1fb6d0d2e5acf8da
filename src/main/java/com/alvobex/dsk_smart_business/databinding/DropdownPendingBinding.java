/*
 * Gives typed access to the dropdown_pending layout: its container layoutMain and the textDelete
 * and textDetails rows. Static factories inflate that layout or bind an existing view of it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding. In DropdownPendingBindingImpl, layoutMain is the root view itself,
 * not a child.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed access to dropdown_pending, the row menu of a pending payment (details, delete).
 */
public abstract class DropdownPendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDetails;

  /**
   * All three fields are final and are set only here, in the order layoutMain, textDelete,
   * textDetails, which the subclass must follow.
   */
  protected DropdownPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMain,
      TextView textDelete,
      TextView textDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.textDelete = textDelete;
    this.textDetails = textDetails;
  }

  @NonNull
  public static DropdownPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root goes to the inflater with the layout, but the inflated root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DropdownPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DropdownPendingBinding>inflateInternal(inflater, R.layout.dropdown_pending, root, attachToRoot, component);
  }

  @NonNull
  public static DropdownPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DropdownPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the menu root is returned unattached.
    return ViewDataBinding.<DropdownPendingBinding>inflateInternal(inflater, R.layout.dropdown_pending, null, false, component);
  }

  public static DropdownPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DropdownPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from dropdown_pending.
    return (DropdownPendingBinding)bind(component, view, R.layout.dropdown_pending);
  }
}
