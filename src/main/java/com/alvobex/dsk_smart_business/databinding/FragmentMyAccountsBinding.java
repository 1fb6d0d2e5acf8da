/*
 * Declares the typed view holder for the fragment_my_accounts layout: one final public field per
 * view with an id, set once by the protected constructor, which a subclass calls with views it
 * found in the inflated tree. The static inflate overloads create the views from
 * R.layout.fragment_my_accounts through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones, so each path ends in one of the
 * same two library calls.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentMyAccountsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetAccounts;

  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final TextView buttonDetails;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Filled from the view whose id is drag_handle, spelled differently from this field name.
   */
  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final FrameLayout frameError;

  @NonNull
  public final ImageButton imageButtonArrowDown;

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

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final ProgressBar progressAccounts;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountFrom;

  @NonNull
  public final TextView textAmountTo;

  @NonNull
  public final TextView textChars;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textIbanFrom;

  @NonNull
  public final TextView textIbanTo;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final TextView textViewAccountError;

  @NonNull
  public final TextView textViewAmountError;

  @NonNull
  public final TextView textViewAmountHint;

  @NonNull
  public final TextView textViewNoFromAccounts;

  @NonNull
  public final TextView textViewNoToAccounts;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * the ViewDataBinding constructor. The views are matched by position, so two TextViews passed in
   * swapped order would compile and bind the wrong views.
   */
  protected FragmentMyAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetAccounts, ImageButton buttonCalendar, TextView buttonDetails,
      MaterialButton buttonNext, ImageView dragHandle, EditText editTextAmount,
      EditText editTextDescription, FrameLayout frameError, ImageButton imageButtonArrowDown,
      LinearLayout layoutAmount, ConstraintLayout layoutAmountInner, LinearLayout layoutButtons,
      LinearLayout layoutFrom, ConstraintLayout layoutMain, LinearLayout layoutTo,
      ProgressBar progressAccounts, RecyclerView recyclerAccounts, TextView textAmount,
      TextView textAmountFrom, TextView textAmountTo, TextView textChars, TextView textCurrency,
      TextView textDescription, TextView textFrom, TextView textIbanFrom, TextView textIbanTo,
      TextView textScreenTitle, TextView textTo, TextView textViewAccountError,
      TextView textViewAmountError, TextView textViewAmountHint, TextView textViewNoFromAccounts,
      TextView textViewNoToAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAccounts = bottomSheetAccounts;
    this.buttonCalendar = buttonCalendar;
    this.buttonDetails = buttonDetails;
    this.buttonNext = buttonNext;
    this.dragHandle = dragHandle;
    this.editTextAmount = editTextAmount;
    this.editTextDescription = editTextDescription;
    this.frameError = frameError;
    this.imageButtonArrowDown = imageButtonArrowDown;
    this.layoutAmount = layoutAmount;
    this.layoutAmountInner = layoutAmountInner;
    this.layoutButtons = layoutButtons;
    this.layoutFrom = layoutFrom;
    this.layoutMain = layoutMain;
    this.layoutTo = layoutTo;
    this.progressAccounts = progressAccounts;
    this.recyclerAccounts = recyclerAccounts;
    this.textAmount = textAmount;
    this.textAmountFrom = textAmountFrom;
    this.textAmountTo = textAmountTo;
    this.textChars = textChars;
    this.textCurrency = textCurrency;
    this.textDescription = textDescription;
    this.textFrom = textFrom;
    this.textIbanFrom = textIbanFrom;
    this.textIbanTo = textIbanTo;
    this.textScreenTitle = textScreenTitle;
    this.textTo = textTo;
    this.textViewAccountError = textViewAccountError;
    this.textViewAmountError = textViewAmountError;
    this.textViewAmountHint = textViewAmountHint;
    this.textViewNoFromAccounts = textViewNoFromAccounts;
    this.textViewNoToAccounts = textViewNoToAccounts;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root (if not null) only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAccountsBinding>inflateInternal(inflater, R.layout.fragment_my_accounts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAccountsBinding>inflateInternal(inflater, R.layout.fragment_my_accounts, null, false, component);
  }

  /**
   * Wraps a view tree that already exists; that view must have been inflated from
   * fragment_my_accounts.
   */
  public static FragmentMyAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id fragment_my_accounts and casts the general
    // ViewDataBinding result to this type.
    return (FragmentMyAccountsBinding)bind(component, view, R.layout.fragment_my_accounts);
  }
}
