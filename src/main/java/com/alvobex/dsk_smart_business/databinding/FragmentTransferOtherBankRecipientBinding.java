/*
 * Holds typed references to the 26 views of a transfer's other-bank recipient screen, with static
 * factories that inflate or bind the matching layout. The inflate and bind paths all pass the
 * recipient layout id to the base class and fill in the default component when none is given. The
 * protected constructor sets every final field once from a subclass; this class holds no variables
 * or observable state. The address, BIC and bank name edit texts each have a title text and an
 * error text beside them.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransferOtherBankRecipientBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final TextView buttonCountry;

  @NonNull
  public final TextView buttonDetails;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextBIC;

  @NonNull
  public final EditText editTextBankName;

  @NonNull
  public final ConstraintLayout layoutAdditional;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final ConstraintLayout layoutIBAN;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutScroll;

  @NonNull
  public final ConstraintLayout layoutTaxesShare;

  /**
   * A Spinner widget; nothing in this class sets its entries or selection.
   */
  @NonNull
  public final Spinner spinnerTaxesShare;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textTaxesShare;

  @NonNull
  public final TextView textTitleAddress;

  @NonNull
  public final TextView textTitleBIC;

  @NonNull
  public final TextView textTitleBankName;

  @NonNull
  public final TextView textTitleCountry;

  /**
   * This and the three error fields below are only references; showing or hiding them is left to
   * the class's users.
   */
  @NonNull
  public final TextView textViewAddressError;

  @NonNull
  public final TextView textViewBICError;

  @NonNull
  public final TextView textViewBankNameError;

  @NonNull
  public final TextView textViewCountryError;

  /**
   * Its 26 view arguments include twelve TextViews and seven ConstraintLayouts. Because these
   * share types, a change in argument order would compile but assign views to the wrong fields;
   * each argument must match the field of the same name.
   */
  protected FragmentTransferOtherBankRecipientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonCalendar, TextView buttonCountry,
      TextView buttonDetails, MaterialButton buttonNext, EditText editTextAddress,
      EditText editTextBIC, EditText editTextBankName, ConstraintLayout layoutAdditional,
      LinearLayout layoutButtons, ConstraintLayout layoutDescription, ConstraintLayout layoutIBAN,
      ConstraintLayout layoutMain, ConstraintLayout layoutName, ConstraintLayout layoutScroll,
      ConstraintLayout layoutTaxesShare, Spinner spinnerTaxesShare, TextView textScreenTitle,
      TextView textTaxesShare, TextView textTitleAddress, TextView textTitleBIC,
      TextView textTitleBankName, TextView textTitleCountry, TextView textViewAddressError,
      TextView textViewBICError, TextView textViewBankNameError, TextView textViewCountryError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCalendar = buttonCalendar;
    this.buttonCountry = buttonCountry;
    this.buttonDetails = buttonDetails;
    this.buttonNext = buttonNext;
    this.editTextAddress = editTextAddress;
    this.editTextBIC = editTextBIC;
    this.editTextBankName = editTextBankName;
    this.layoutAdditional = layoutAdditional;
    this.layoutButtons = layoutButtons;
    this.layoutDescription = layoutDescription;
    this.layoutIBAN = layoutIBAN;
    this.layoutMain = layoutMain;
    this.layoutName = layoutName;
    this.layoutScroll = layoutScroll;
    this.layoutTaxesShare = layoutTaxesShare;
    this.spinnerTaxesShare = spinnerTaxesShare;
    this.textScreenTitle = textScreenTitle;
    this.textTaxesShare = textTaxesShare;
    this.textTitleAddress = textTitleAddress;
    this.textTitleBIC = textTitleBIC;
    this.textTitleBankName = textTitleBankName;
    this.textTitleCountry = textTitleCountry;
    this.textViewAddressError = textViewAddressError;
    this.textViewBICError = textViewBICError;
    this.textViewBankNameError = textViewBankNameError;
    this.textViewCountryError = textViewCountryError;
  }

  /**
   * Inflates under an optional parent with the default component.
   */
  @NonNull
  public static FragmentTransferOtherBankRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form that takes a component. The other inflate overloads resolve to this call
   * or to its parentless twin.
   */
  @NonNull
  @Deprecated
  public static FragmentTransferOtherBankRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferOtherBankRecipientBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_bank_recipient, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentTransferOtherBankRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherBankRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferOtherBankRecipientBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_bank_recipient, null, false, component);
  }

  /**
   * Binds an existing tree from the recipient layout using the default component.
   */
  @NonNull
  public static FragmentTransferOtherBankRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherBankRecipientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding that the base call returns for this layout id.
    return (FragmentTransferOtherBankRecipientBinding)bind(component, view, R.layout.fragment_transfer_other_bank_recipient);
  }
}
