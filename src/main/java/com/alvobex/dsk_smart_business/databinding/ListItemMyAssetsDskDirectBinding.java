/*
 * Wraps the single text view of list_item_my_assets_dsk_direct in a final field and offers inflate
 * and bind factories for that layout. Overloads without a component forward with DataBindingUtil's
 * default component to deprecated versions. Those versions call ViewDataBinding's helpers with the
 * layout id.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Binding for the row that points to older transactions.
 */
public abstract class ListItemMyAssetsDskDirectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDskDirect;

  /**
   * The subclass passes the one TextView it found in the mapped tree; it is stored for the
   * binding's lifetime.
   */
  protected ListItemMyAssetsDskDirectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDskDirect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDskDirect = textDskDirect;
  }

  @NonNull
  public static ListItemMyAssetsDskDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsDskDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsDskDirectBinding>inflateInternal(inflater, R.layout.list_item_my_assets_dsk_direct, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyAssetsDskDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsDskDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsDskDirectBinding>inflateInternal(inflater, R.layout.list_item_my_assets_dsk_direct, null, false, component);
  }

  public static ListItemMyAssetsDskDirectBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyAssetsDskDirectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id lookup returns the general binding type, which is cast to this class.
    return (ListItemMyAssetsDskDirectBinding)bind(component, view, R.layout.list_item_my_assets_dsk_direct);
  }
}
