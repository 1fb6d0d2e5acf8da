/*
 * Declares the typed view holder for fragment_my_assets_details_transactions: final public fields
 * for the views with ids, set once by the protected constructor, plus layoutFilter, which is not a
 * view but the nested binding of an included list_item_my_assets_filter layout. The inflate
 * overloads create the tree from R.layout.fragment_my_assets_details_transactions through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentMyAssetsDetailsTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarAccount;

  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final FrameLayout frameFilter;

  /**
   * Holds the binding of the included filter layout rather than a view; the included layout's
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final ListItemMyAssetsFilterBinding layoutFilter;

  @NonNull
  public final TextView layoutNoDeposits;

  @NonNull
  public final ViewPager2 pagerMyAssets;

  @NonNull
  public final ProgressBar progressLoadingAccounts;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final TextView textViewAccountCompanyName;

  /**
   * Arguments are matched by position; the included binding must come between frameFilter and
   * layoutNoDeposits. The Impl class in this package passes 1 for _localFieldCount because it
   * observes layoutFilter.
   */
  protected FragmentMyAssetsDetailsTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarAccount, CoordinatorLayout coordinatorMain,
      TextView fragmentTitle, FrameLayout frameFilter,
      ListItemMyAssetsFilterBinding layoutFilter, TextView layoutNoDeposits,
      ViewPager2 pagerMyAssets, ProgressBar progressLoadingAccounts,
      RecyclerView recyclerTransactions, TabLayout tabLayout, FrameLayout tabLayoutContainer,
      TextView textViewAccountCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarAccount = appBarAccount;
    this.coordinatorMain = coordinatorMain;
    this.fragmentTitle = fragmentTitle;
    this.frameFilter = frameFilter;
    this.layoutFilter = layoutFilter;
    this.layoutNoDeposits = layoutNoDeposits;
    this.pagerMyAssets = pagerMyAssets;
    this.progressLoadingAccounts = progressLoadingAccounts;
    this.recyclerTransactions = recyclerTransactions;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.textViewAccountCompanyName = textViewAccountCompanyName;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root, if not null, only for
   * layout parameters.
   */
  @NonNull
  public static FragmentMyAssetsDetailsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAssetsDetailsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAssetsDetailsTransactionsBinding>inflateInternal(inflater, R.layout.fragment_my_assets_details_transactions, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller adds the returned root to a container itself.
   */
  @NonNull
  public static FragmentMyAssetsDetailsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAssetsDetailsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAssetsDetailsTransactionsBinding>inflateInternal(inflater, R.layout.fragment_my_assets_details_transactions, null, false, component);
  }

  /**
   * The view must come from fragment_my_assets_details_transactions; the result is cast to this
   * type.
   */
  public static FragmentMyAssetsDetailsTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAssetsDetailsTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyAssetsDetailsTransactionsBinding)bind(component, view, R.layout.fragment_my_assets_details_transactions);
  }
}
