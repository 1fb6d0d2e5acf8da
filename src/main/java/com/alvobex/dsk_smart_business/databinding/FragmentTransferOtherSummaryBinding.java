/*
 * Declares the typed view fields for the transfer summary screen and the static entry points that
 * produce an instance of it. An instance comes either from inflating
 * fragment_transfer_other_summary or from binding an already inflated view. Every entry point ends
 * in the ViewDataBinding library, which builds the concrete subclass and passes the views into the
 * protected constructor in a fixed parameter order. The fields are public and final, so callers
 * read views straight from the binding instead of searching the tree. No variables are declared,
 * so the binding carries only view references.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Abstract, so only a subclass supplies the view instances; callers obtain one through inflate or
 * bind.
 */
public abstract class FragmentTransferOtherSummaryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned; every view field below follows the same
   * rule.
   */
  public final Button buttonNext;

  public final CheckBox checkBoxPublic;

  public final ImageView imageFromBottom;

  public final ConstraintLayout layoutAccounts;

  public final LinearLayout layoutBudget;

  public final LinearLayout layoutDetails;

  public final LinearLayout layoutFrom;

  public final ConstraintLayout layoutMain;

  public final LinearLayout layoutPublic;

  public final LinearLayout layoutSaveTemplate;

  public final LinearLayout layoutSwift;

  public final LinearLayout layoutTo;

  public final SwitchCompat switchSaveBlank;

  public final TextView textAdd;

  public final TextView textAddTitle;

  public final TextView textAddress;

  public final TextView textAddressTitle;

  public final TextView textAmount;

  public final TextView textBank;

  public final TextView textBankTitle;

  public final TextView textBeneficiary;

  public final TextView textBeneficiaryIBAN;

  public final TextView textCode;

  public final TextView textCodeTitle;

  public final TextView textDebtor;

  public final TextView textDebtorTitle;

  public final TextView textDescr;

  public final TextView textDescrTitle;

  public final TextView textDueDate;

  public final TextView textDueDateTitle;

  public final TextView textEik;

  public final TextView textEikTitle;

  public final TextView textExchange;

  public final TextView textExchangeAmount;

  public final TextView textExchangeTitle;

  public final TextView textExecuteDate;

  public final TextView textExecuteDateTitle;

  public final TextView textFromAccountIBAN;

  public final TextView textFromAccountTitle;

  public final TextView textSaveTemplateText;

  public final TextView textSaveTemplateTitle;

  public final TextView textScreenTitle;

  public final TextView textSwift;

  public final TextView textSwiftTitle;

  public final TextView textTariff;

  public final TextView textTariffSwift;

  public final TextView textTariffSwiftTitle;

  public final TextView textTariffTitle;

  public final TextView textTaxes;

  public final TextView textTaxesTitle;

  public final TextView textToAccountTitle;

  /**
   * Parameter order is the contract with the subclass, which passes views by position. Adding,
   * removing or reordering a view means changing this list and the subclass call together, or
   * views land in the wrong fields or fail their casts.
   */
  protected FragmentTransferOtherSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNext, CheckBox checkBoxPublic, ImageView imageFromBottom,
      ConstraintLayout layoutAccounts, LinearLayout layoutBudget, LinearLayout layoutDetails,
      LinearLayout layoutFrom, ConstraintLayout layoutMain, LinearLayout layoutPublic,
      LinearLayout layoutSaveTemplate, LinearLayout layoutSwift, LinearLayout layoutTo,
      SwitchCompat switchSaveBlank, TextView textAdd, TextView textAddTitle, TextView textAddress,
      TextView textAddressTitle, TextView textAmount, TextView textBank, TextView textBankTitle,
      TextView textBeneficiary, TextView textBeneficiaryIBAN, TextView textCode,
      TextView textCodeTitle, TextView textDebtor, TextView textDebtorTitle, TextView textDescr,
      TextView textDescrTitle, TextView textDueDate, TextView textDueDateTitle, TextView textEik,
      TextView textEikTitle, TextView textExchange, TextView textExchangeAmount,
      TextView textExchangeTitle, TextView textExecuteDate, TextView textExecuteDateTitle,
      TextView textFromAccountIBAN, TextView textFromAccountTitle, TextView textSaveTemplateText,
      TextView textSaveTemplateTitle, TextView textScreenTitle, TextView textSwift,
      TextView textSwiftTitle, TextView textTariff, TextView textTariffSwift,
      TextView textTariffSwiftTitle, TextView textTariffTitle, TextView textTaxes,
      TextView textTaxesTitle, TextView textToAccountTitle) {
    // _localFieldCount sizes the base class's table of observed fields; a subclass passing 0
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.checkBoxPublic = checkBoxPublic;
    this.imageFromBottom = imageFromBottom;
    this.layoutAccounts = layoutAccounts;
    this.layoutBudget = layoutBudget;
    this.layoutDetails = layoutDetails;
    this.layoutFrom = layoutFrom;
    this.layoutMain = layoutMain;
    this.layoutPublic = layoutPublic;
    this.layoutSaveTemplate = layoutSaveTemplate;
    this.layoutSwift = layoutSwift;
    this.layoutTo = layoutTo;
    this.switchSaveBlank = switchSaveBlank;
    this.textAdd = textAdd;
    this.textAddTitle = textAddTitle;
    this.textAddress = textAddress;
    this.textAddressTitle = textAddressTitle;
    this.textAmount = textAmount;
    this.textBank = textBank;
    this.textBankTitle = textBankTitle;
    this.textBeneficiary = textBeneficiary;
    this.textBeneficiaryIBAN = textBeneficiaryIBAN;
    this.textCode = textCode;
    this.textCodeTitle = textCodeTitle;
    this.textDebtor = textDebtor;
    this.textDebtorTitle = textDebtorTitle;
    this.textDescr = textDescr;
    this.textDescrTitle = textDescrTitle;
    this.textDueDate = textDueDate;
    this.textDueDateTitle = textDueDateTitle;
    this.textEik = textEik;
    this.textEikTitle = textEikTitle;
    this.textExchange = textExchange;
    this.textExchangeAmount = textExchangeAmount;
    this.textExchangeTitle = textExchangeTitle;
    this.textExecuteDate = textExecuteDate;
    this.textExecuteDateTitle = textExecuteDateTitle;
    this.textFromAccountIBAN = textFromAccountIBAN;
    this.textFromAccountTitle = textFromAccountTitle;
    this.textSaveTemplateText = textSaveTemplateText;
    this.textSaveTemplateTitle = textSaveTemplateTitle;
    this.textScreenTitle = textScreenTitle;
    this.textSwift = textSwift;
    this.textSwiftTitle = textSwiftTitle;
    this.textTariff = textTariff;
    this.textTariffSwift = textTariffSwift;
    this.textTariffSwiftTitle = textTariffSwiftTitle;
    this.textTariffTitle = textTariffTitle;
    this.textTaxes = textTaxes;
    this.textTaxesTitle = textTaxesTitle;
    this.textToAccountTitle = textToAccountTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app registered one.
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static FragmentTransferOtherSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component, which is handed untyped to inflateInternal
   * together with this screen's layout id.
   */
  @Deprecated
  public static FragmentTransferOtherSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTransferOtherSummaryBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added to one.
   */
  public static FragmentTransferOtherSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferOtherSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and attachToRoot false are fixed here, matching the single-argument overload
    // above.
    return ViewDataBinding.<FragmentTransferOtherSummaryBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_summary, null, false, component);
  }

  /**
   * Expects the root view inflated from fragment_transfer_other_summary, since the layout id
   * passed on decides which binding class is built for the view.
   */
  public static FragmentTransferOtherSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferOtherSummaryBinding bind(View view, Object component) {
    // The cast relies on that layout id selecting this class's subclass when the library creates
    // or looks up the binding.
    return (FragmentTransferOtherSummaryBinding)bind(component, view, R.layout.fragment_transfer_other_summary);
  }
}
