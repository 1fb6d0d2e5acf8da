/*
 * Holds typed references to the views of the fragment_transfer_other_countries layout: a search
 * EditText, a RecyclerView, an empty-list ConstraintLayout with its message, and a title. Static
 * inflate and bind factories build instances. The overloads without a component argument delegate
 * with DataBindingUtil.getDefaultComponent(). The fields are set once by the protected
 * constructor, which FragmentTransferOtherCountriesBindingImpl calls.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransferOtherCountriesBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ConstraintLayout layoutCountryListEmpty;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final TextView textCountryListEmpty;

  @NonNull
  public final TextView textScreenTitle;

  /**
   * The subclass must supply views in this alphabetical order. The two TextViews are adjacent, so
   * swapping textCountryListEmpty and textScreenTitle would compile but bind the wrong views.
   */
  protected FragmentTransferOtherCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextSearch, ConstraintLayout layoutCountryListEmpty,
      RecyclerView recyclerCountries, TextView textCountryListEmpty, TextView textScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.layoutCountryListEmpty = layoutCountryListEmpty;
    this.recyclerCountries = recyclerCountries;
    this.textCountryListEmpty = textCountryListEmpty;
    this.textScreenTitle = textScreenTitle;
  }

  @NonNull
  public static FragmentTransferOtherCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed through to inflation, and the root is added to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation is pinned to the fragment_transfer_other_countries layout id, whatever the
    // component is.
    return ViewDataBinding.<FragmentTransferOtherCountriesBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_countries, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTransferOtherCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent, as the shorter overload implies.
    return ViewDataBinding.<FragmentTransferOtherCountriesBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_countries, null, false, component);
  }

  public static FragmentTransferOtherCountriesBinding bind(@NonNull View view) {
    // Wraps a root already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferOtherCountriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (FragmentTransferOtherCountriesBinding)bind(component, view, R.layout.fragment_transfer_other_countries);
  }
}
