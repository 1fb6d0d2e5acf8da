/*
 * Typed handle to the fragment_pending_archive_dsk_accounts_button layout, which the bottom sheet
 * includes as buttonDsk. It exposes a CardView, an ImageView, a LinearLayout and two TextViews.
 * The static factories pass this layout's id to ViewDataBinding in the same way as the other
 * binding classes shown.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public abstract class FragmentPendingArchiveDskAccountsButtonBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewForClick;

  @NonNull
  public final ImageView imageMyAccounts;

  @NonNull
  public final LinearLayout layoutForAccount;

  @NonNull
  public final TextView textViewDescr;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the five views in parameter order. textViewDescr and textViewTitle are both TextViews,
   * so swapping them at the call site would compile.
   */
  protected FragmentPendingArchiveDskAccountsButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewForClick, ImageView imageMyAccounts,
      LinearLayout layoutForAccount, TextView textViewDescr, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewForClick = cardViewForClick;
    this.imageMyAccounts = imageMyAccounts;
    this.layoutForAccount = layoutForAccount;
    this.textViewDescr = textViewDescr;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentPendingArchiveDskAccountsButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow the LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveDskAccountsButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides what gets inflated, and the binding class must match it.
    return ViewDataBinding.<FragmentPendingArchiveDskAccountsButtonBinding>inflateInternal(inflater, R.layout.fragment_pending_archive_dsk_accounts_button, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingArchiveDskAccountsButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveDskAccountsButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses the null root and false attach flag of the single-argument overload.
    return ViewDataBinding.<FragmentPendingArchiveDskAccountsButtonBinding>inflateInternal(inflater, R.layout.fragment_pending_archive_dsk_accounts_button, null, false, component);
  }

  public static FragmentPendingArchiveDskAccountsButtonBinding bind(@NonNull View view) {
    // Wraps a view tree for this layout that already exists, such as one reached through an
    // include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingArchiveDskAccountsButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to belong to this layout.
    return (FragmentPendingArchiveDskAccountsButtonBinding)bind(component, view, R.layout.fragment_pending_archive_dsk_accounts_button);
  }
}
