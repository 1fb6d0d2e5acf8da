/*
 * Holds typed references to the views of the fragment_transfer_other_entry layout. These include a
 * bottom sheet (bottomSheetAccounts) holding a drag handle, a progress bar and an accounts
 * RecyclerView. There are also amount and currency inputs, exchange-rate and source-account texts,
 * error texts and action buttons. Static factories inflate the layout or bind an existing root.
 * Overloads without a component forward with DataBindingUtil.getDefaultComponent() to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor sets every
 * final field exactly once.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransferOtherEntryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetAccounts;

  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final FrameLayout frameError;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final ConstraintLayout layoutAmountInner;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * progressAccounts and recyclerAccounts are separate views, so callers decide which one to show
   * while accounts load.
   */
  @NonNull
  public final ProgressBar progressAccounts;

  @NonNull
  public final RecyclerView recyclerAccounts;

  /**
   * spinnerCurrency is a Spinner, so it supplies its choices through an adapter and not through
   * typed text.
   */
  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountFrom;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textExchangeRate;

  @NonNull
  public final TextView textExchangeRateAmount;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textIbanFrom;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textViewAccountError;

  @NonNull
  public final TextView textViewAmountError;

  @NonNull
  public final TextView textViewAmountHint;

  @NonNull
  public final TextView textViewNoFromAccounts;

  /**
   * The subclass must pass views in this alphabetical order. Several same-typed parameters sit
   * side by side, such as the two FrameLayouts and the run of TextViews. Mixing up
   * textViewAmountError and textViewAmountHint, for example, would compile and bind the wrong
   * view.
   */
  protected FragmentTransferOtherEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetAccounts, ImageButton buttonCalendar,
      MaterialButton buttonNext, ImageView dragHandle, EditText editTextAmount,
      FrameLayout frameError, LinearLayout layoutAmount, ConstraintLayout layoutAmountInner,
      LinearLayout layoutButtons, LinearLayout layoutFrom, ConstraintLayout layoutMain,
      ProgressBar progressAccounts, RecyclerView recyclerAccounts, Spinner spinnerCurrency,
      TextView textAmount, TextView textAmountFrom, TextView textCurrency,
      TextView textExchangeRate, TextView textExchangeRateAmount, TextView textFrom,
      TextView textIbanFrom, TextView textScreenTitle, TextView textViewAccountError,
      TextView textViewAmountError, TextView textViewAmountHint, TextView textViewNoFromAccounts) {
    // The subclass decides the local field count; it is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAccounts = bottomSheetAccounts;
    this.buttonCalendar = buttonCalendar;
    this.buttonNext = buttonNext;
    this.dragHandle = dragHandle;
    this.editTextAmount = editTextAmount;
    this.frameError = frameError;
    this.layoutAmount = layoutAmount;
    this.layoutAmountInner = layoutAmountInner;
    this.layoutButtons = layoutButtons;
    this.layoutFrom = layoutFrom;
    this.layoutMain = layoutMain;
    this.progressAccounts = progressAccounts;
    this.recyclerAccounts = recyclerAccounts;
    this.spinnerCurrency = spinnerCurrency;
    this.textAmount = textAmount;
    this.textAmountFrom = textAmountFrom;
    this.textCurrency = textCurrency;
    this.textExchangeRate = textExchangeRate;
    this.textExchangeRateAmount = textExchangeRateAmount;
    this.textFrom = textFrom;
    this.textIbanFrom = textIbanFrom;
    this.textScreenTitle = textScreenTitle;
    this.textViewAccountError = textViewAccountError;
    this.textViewAmountError = textViewAmountError;
    this.textViewAmountHint = textViewAmountHint;
    this.textViewNoFromAccounts = textViewNoFromAccounts;
  }

  @NonNull
  public static FragmentTransferOtherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed through to inflation, and the root is added to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument and the fragment_transfer_other_entry layout id determine what
    // gets inflated and returned.
    return ViewDataBinding.<FragmentTransferOtherEntryBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_entry, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTransferOtherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must attach the returned root before it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as the parent-taking overload called with no container.
    return ViewDataBinding.<FragmentTransferOtherEntryBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_entry, null, false, component);
  }

  public static FragmentTransferOtherEntryBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_transfer_other_entry, reusing the
    // existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferOtherEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast to this type.
    return (FragmentTransferOtherEntryBinding)bind(component, view, R.layout.fragment_transfer_other_entry);
  }
}
