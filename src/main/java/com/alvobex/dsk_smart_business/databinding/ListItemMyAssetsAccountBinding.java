/*
 * Holds the five views of the account list item as final typed fields and provides inflate and
 * bind factories keyed to R.layout.list_item_my_assets_account. Overloads without a component
 * fetch DataBindingUtil's default one and forward to deprecated versions, which call
 * ViewDataBinding.inflateInternal or bind. A subclass fills the fields once through the protected
 * constructor.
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
 * Binding for one account page of the assets pager.
 */
public abstract class ListItemMyAssetsAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountIBan;

  @NonNull
  public final ImageView imageAccountGoFullDetails;

  @NonNull
  public final ImageView imageAccountType;

  @NonNull
  public final TextView textViewAssetBalance;

  @NonNull
  public final TextView textViewAssetName;

  /**
   * Views are assigned by position. The three TextViews (accountIBan, textViewAssetBalance,
   * textViewAssetName) or the two ImageViews could be passed in swapped order without a compile
   * error, which would fill the wrong fields.
   */
  protected ListItemMyAssetsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountIBan,
      ImageView imageAccountGoFullDetails,
      ImageView imageAccountType,
      TextView textViewAssetBalance,
      TextView textViewAssetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIBan = accountIBan;
    this.imageAccountGoFullDetails = imageAccountGoFullDetails;
    this.imageAccountType = imageAccountType;
    this.textViewAssetBalance = textViewAssetBalance;
    this.textViewAssetName = textViewAssetName;
  }

  @NonNull
  public static ListItemMyAssetsAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For a list item, passing the parent with attachToRoot false gives the item its parent's
    // layout parameters while leaving the adding to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsAccountBinding>inflateInternal(inflater, R.layout.list_item_my_assets_account, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyAssetsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not applied until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsAccountBinding>inflateInternal(inflater, R.layout.list_item_my_assets_account, null, false, component);
  }

  public static ListItemMyAssetsAccountBinding bind(@NonNull View view) {
    // Wraps an item view that was inflated from list_item_my_assets_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyAssetsAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id lookup returns the general ViewDataBinding type, so the result is cast to this
    // class.
    return (ListItemMyAssetsAccountBinding)bind(component, view, R.layout.list_item_my_assets_account);
  }
}
