/*
 * Gives typed, final access to the views of the More tab's layout. It also provides static
 * factories that inflate R.layout.fragment_more or wrap an existing root. Each inflate and bind
 * overload reduces to a ViewDataBinding call with this layout id, using DataBindingUtil's default
 * component unless one is given. A concrete subclass passes the eleven views to the protected
 * constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.fragment_more: the title bar with the exit and settings
 * buttons, and one row per entry of the More tab.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter2;

  /**
   * Exit and settings are ImageButtons, separate from the title TextView that sits beside them in
   * layoutTitle.
   */
  @NonNull
  public final ImageButton imageViewExit;

  @NonNull
  public final ImageButton imageViewSettings;

  /**
   * The tab's entries are LinearLayout rows; a click listener on a row fires for taps on the row
   * that no child handles.
   */
  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDeposits;

  @NonNull
  public final LinearLayout layoutLoans;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The eleven views come in alphabetical field order. Nine of them share a type with another
   * parameter, so a swapped argument still compiles.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, View delimiter1, View delimiter2, ImageButton imageViewExit, ImageButton imageViewSettings, LinearLayout layoutContacts, LinearLayout layoutCurrency, LinearLayout layoutDeposits, LinearLayout layoutLoans, LinearLayout layoutMap, LinearLayout layoutTitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.imageViewExit = imageViewExit;
    this.imageViewSettings = imageViewSettings;
    this.layoutContacts = layoutContacts;
    this.layoutCurrency = layoutCurrency;
    this.layoutDeposits = layoutDeposits;
    this.layoutLoans = layoutLoans;
    this.layoutMap = layoutMap;
    this.layoutTitle = layoutTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved against a container.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_more, because the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
