/*
 * Exposes the filter row's three views as final typed fields and provides inflate and bind
 * factories for R.layout.list_item_my_assets_filter. Overloads without a component read
 * DataBindingUtil's default component and forward to deprecated versions, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass sets the fields once
 * through the protected constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Binding for the search field and filter button above the transactions list.
 */
public abstract class ListItemMyAssetsFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final EditText editTextSearchTransaction;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Assignment is by position; buttonFilter and imageNotification are both ImageViews, so swapping
   * them compiles but wires each field to the other view.
   */
  protected ListItemMyAssetsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonFilter,
      EditText editTextSearchTransaction,
      ImageView imageNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.editTextSearchTransaction = editTextSearchTransaction;
    this.imageNotification = imageNotification;
  }

  @NonNull
  public static ListItemMyAssetsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root; false only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsFilterBinding>inflateInternal(inflater, R.layout.list_item_my_assets_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyAssetsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsFilterBinding>inflateInternal(inflater, R.layout.list_item_my_assets_filter, null, false, component);
  }

  public static ListItemMyAssetsFilterBinding bind(@NonNull View view) {
    // For a view already inflated from list_item_my_assets_filter, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyAssetsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id lookup returns the general binding type, so the result is cast to this class.
    return (ListItemMyAssetsFilterBinding)bind(component, view, R.layout.list_item_my_assets_filter);
  }
}
