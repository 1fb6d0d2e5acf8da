/*
 * Holds the views of R.layout.card_fragment_details as public final fields, each set once by the
 * protected constructor. Static inflate and bind factories reach those views through
 * ViewDataBinding. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. That twin calls
 * inflateInternal or bind with the layout id and returns the concrete binding, such as
 * CardFragmentDetailsBindingImpl, typed as this class. The class keeps no mutable state of its
 * own.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.dsk_smart_business.R;

public abstract class CardFragmentDetailsBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the constructor takes them in that same order.
   * Each is a view from the inflated layout and is never reassigned.
   */
  @NonNull
  public final TextView accountIban;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountStatus;

  @NonNull
  public final TextView accountValid;

  @NonNull
  public final TextView buttonBlockCard;

  @NonNull
  public final TextView buttonLimits;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final TextView cardCurrency;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final LinearLayout firstLinearForCards;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final LinearLayout ibanLinear;

  /**
   * ibanView and rowBottomPartOfDivider are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View ibanView;

  @NonNull
  public final LinearLayout linearBlockCard;

  @NonNull
  public final LinearLayout linearLimits;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final View rowBottomPartOfDivider;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView textViewCardAccountName;

  @NonNull
  public final TextView textViewCardNumber1;

  @NonNull
  public final TextView textViewCompanyName;

  @NonNull
  public final TextView txtAccountIban;

  @NonNull
  public final TextView txtAccountStatus;

  @NonNull
  public final TextView txtAccountValid;

  /**
   * Spelled txtAcountName, unlike txtAccountIban and its siblings; refer to it by this exact name.
   */
  @NonNull
  public final TextView txtAcountName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount sizes the parent's table of observed fields, and
   * CardFragmentDetailsBindingImpl passes 0. Most parameters are TextViews, so two swapped
   * arguments still compile but silently wire the wrong view. Keep the argument order identical to
   * the field order.
   */
  protected CardFragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountIban, TextView accountName, TextView accountStatus, TextView accountValid,
      TextView buttonBlockCard, TextView buttonLimits, TextView cardBalance, TextView cardCurrency,
      TextView cardHolderName, LinearLayout dotsContainer, LinearLayout firstLinearForCards,
      TextView holderName, LinearLayout ibanLinear, View ibanView, LinearLayout linearBlockCard,
      LinearLayout linearLimits, LinearLayout linearStatus, View rowBottomPartOfDivider,
      TextView separator, TextView textViewCardAccountName, TextView textViewCardNumber1,
      TextView textViewCompanyName, TextView txtAccountIban, TextView txtAccountStatus,
      TextView txtAccountValid, TextView txtAcountName, ViewPager2 viewPager) {
    // Until the assignments below run, every view field is still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIban = accountIban;
    this.accountName = accountName;
    this.accountStatus = accountStatus;
    this.accountValid = accountValid;
    this.buttonBlockCard = buttonBlockCard;
    this.buttonLimits = buttonLimits;
    this.cardBalance = cardBalance;
    this.cardCurrency = cardCurrency;
    this.cardHolderName = cardHolderName;
    this.dotsContainer = dotsContainer;
    this.firstLinearForCards = firstLinearForCards;
    this.holderName = holderName;
    this.ibanLinear = ibanLinear;
    this.ibanView = ibanView;
    this.linearBlockCard = linearBlockCard;
    this.linearLimits = linearLimits;
    this.linearStatus = linearStatus;
    this.rowBottomPartOfDivider = rowBottomPartOfDivider;
    this.separator = separator;
    this.textViewCardAccountName = textViewCardAccountName;
    this.textViewCardNumber1 = textViewCardNumber1;
    this.textViewCompanyName = textViewCompanyName;
    this.txtAccountIban = txtAccountIban;
    this.txtAccountStatus = txtAccountStatus;
    this.txtAccountValid = txtAccountValid;
    this.txtAcountName = txtAcountName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CardFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<CardFragmentDetailsBinding>inflateInternal(inflater, R.layout.card_fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static CardFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardFragmentDetailsBinding>inflateInternal(inflater, R.layout.card_fragment_details, null, false, component);
  }

  public static CardFragmentDetailsBinding bind(@NonNull View view) {
    // For a view tree already inflated from card_fragment_details; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardFragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind returns the binding registered for card_fragment_details.
    return (CardFragmentDetailsBinding)bind(component, view, R.layout.card_fragment_details);
  }
}
