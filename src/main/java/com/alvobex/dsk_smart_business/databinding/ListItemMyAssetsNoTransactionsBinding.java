/*
 * Gives typed access to the one text view of the list_item_my_assets_no_transactions layout and
 * static factories that create or attach the binding. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * layout id to inflateInternal. bind instead wraps a view that is already inflated. The field is
 * final and set only by the protected constructor, which a concrete subclass calls with the view
 * it found during mapping.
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
 * Binding for the row shown when an account has no transactions.
 */
public abstract class ListItemMyAssetsNoTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewNoTransactions;

  protected ListItemMyAssetsNoTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewNoTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewNoTransactions = textViewNoTransactions;
  }

  @NonNull
  public static ListItemMyAssetsNoTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsNoTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyAssetsNoTransactionsBinding>inflateInternal(inflater, R.layout.list_item_my_assets_no_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyAssetsNoTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyAssetsNoTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached and LayoutInflater builds
    // no layout params for its root, so whoever adds it to a list supplies them.
    return ViewDataBinding.<ListItemMyAssetsNoTransactionsBinding>inflateInternal(inflater, R.layout.list_item_my_assets_no_transactions, null, false, component);
  }

  public static ListItemMyAssetsNoTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyAssetsNoTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated tree of this layout, since the lookup is keyed by
    // its layout id.
    return (ListItemMyAssetsNoTransactionsBinding)bind(component, view, R.layout.list_item_my_assets_no_transactions);
  }
}
