/*
 * Exposes the fourteen id-bearing views of currencies_exchange_fragment as typed, final fields on
 * a ViewDataBinding subclass. Static inflate overloads route to ViewDataBinding.inflateInternal
 * with this layout's id, and the bind overloads route to the base class bind, so the library picks
 * the concrete subclass for the layout. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent(); the component-taking forms are marked deprecated.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.currencies_exchange_fragment: the date, the three rate
 * tabs, the column titles and the error row above the list.
 */
public abstract class CurrenciesExchangeFragmentBinding extends ViewDataBinding {
  /**
   * Public final fields set once by the constructor; fragment code reads them directly in place of
   * findViewById.
   */
  @NonNull
  public final TextView cashText;

  /**
   * Only the cashless and fixing groups have an angle ImageView field; cash has just its text and
   * its container.
   */
  @NonNull
  public final ImageView cashlessImageAngle;

  @NonNull
  public final TextView cashlessText;

  @NonNull
  public final ImageView fixingImageAngle;

  @NonNull
  public final TextView fixingText;

  @NonNull
  public final ImageButton iconCalculator;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutTexts;

  @NonNull
  public final LinearLayout linearForCash;

  @NonNull
  public final LinearLayout linearForCashless;

  @NonNull
  public final LinearLayout linearForFixing;

  @NonNull
  public final TextView testViewDate;

  @NonNull
  public final TextView txtBuyTitle;

  @NonNull
  public final TextView txtFixingOrSellTitle;

  /**
   * Protected so only subclasses create it; the fourteen views arrive already resolved, with
   * parameters sorted by name, and _localFieldCount tells the base class how many observed fields
   * to track.
   */
  protected CurrenciesExchangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cashText, ImageView cashlessImageAngle, TextView cashlessText, ImageView fixingImageAngle, TextView fixingText, ImageButton iconCalculator, LinearLayout layoutError, LinearLayout layoutTexts, LinearLayout linearForCash, LinearLayout linearForCashless, LinearLayout linearForFixing, TextView testViewDate, TextView txtBuyTitle, TextView txtFixingOrSellTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashText = cashText;
    this.cashlessImageAngle = cashlessImageAngle;
    this.cashlessText = cashlessText;
    this.fixingImageAngle = fixingImageAngle;
    this.fixingText = fixingText;
    this.iconCalculator = iconCalculator;
    this.layoutError = layoutError;
    this.layoutTexts = layoutTexts;
    this.linearForCash = linearForCash;
    this.linearForCashless = linearForCashless;
    this.linearForFixing = linearForFixing;
    this.testViewDate = testViewDate;
    this.txtBuyTitle = txtBuyTitle;
    this.txtFixingOrSellTitle = txtFixingOrSellTitle;
  }

  @NonNull
  public static CurrenciesExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, making this the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrenciesExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree stays detached.
    return ViewDataBinding.<CurrenciesExchangeFragmentBinding>inflateInternal(inflater, R.layout.currencies_exchange_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CurrenciesExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument form, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrenciesExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root must be added to a hierarchy by the caller.
    return ViewDataBinding.<CurrenciesExchangeFragmentBinding>inflateInternal(inflater, R.layout.currencies_exchange_fragment, null, false, component);
  }

  public static CurrenciesExchangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrenciesExchangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; this holds only for a view inflated from
    // currencies_exchange_fragment.
    return (CurrenciesExchangeFragmentBinding)bind(component, view, R.layout.currencies_exchange_fragment);
  }
}
