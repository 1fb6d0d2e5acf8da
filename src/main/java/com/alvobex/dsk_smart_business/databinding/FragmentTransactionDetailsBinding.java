/*
 * Exposes the views with ids in the fragment_transaction_details layout as final fields. These
 * include card, tax and transfer detail TextViews, their LinearLayout containers, a type image and
 * two separators. Instances come from the static inflate and bind methods. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and pass through to the overloads that take
 * one, which give the layout resource id to ViewDataBinding. A subclass looks up each view and
 * passes it to the protected constructor, so the fields are set once and not reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransactionDetailsBinding extends ViewDataBinding {
  /**
   * An ImageView, so the image can be changed through the field directly.
   */
  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ConstraintLayout layoutAmount;

  /**
   * The layout fields are LinearLayout or ConstraintLayout rather than TextView, so code can act
   * on a container itself, for example its visibility, apart from the TextViews.
   */
  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDetailsCard;

  @NonNull
  public final LinearLayout layoutDetailsTax;

  @NonNull
  public final LinearLayout layoutDetailsTransfer;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTaxRefNo;

  @NonNull
  public final LinearLayout layoutTransferRefNo;

  /**
   * Both separators are typed as plain View, so only View methods are available through these
   * fields.
   */
  @NonNull
  public final View separatorDescription;

  @NonNull
  public final View separatorTransferRefNo;

  /**
   * The remaining fields are all TextViews.
   */
  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textTitleDateAcc;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textViewCard;

  @NonNull
  public final TextView textViewCardCurrency;

  @NonNull
  public final TextView textViewCardDate;

  @NonNull
  public final TextView textViewCardDateAcc;

  @NonNull
  public final TextView textViewCardRefNo;

  @NonNull
  public final TextView textViewCardSender;

  @NonNull
  public final TextView textViewCardStatus;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewRefNo;

  @NonNull
  public final TextView textViewTaxCurrency;

  @NonNull
  public final TextView textViewTaxDate;

  @NonNull
  public final TextView textViewTaxRefNo;

  @NonNull
  public final TextView textViewTaxType;

  @NonNull
  public final TextView textViewTransferCurrency;

  @NonNull
  public final TextView textViewTransferDate;

  @NonNull
  public final TextView textViewTransferDateAcc;

  @NonNull
  public final TextView textViewTransferDescr;

  @NonNull
  public final TextView textViewTransferIban;

  @NonNull
  public final TextView textViewTransferSender;

  @NonNull
  public final TextView textViewTransferStatus;

  /**
   * Takes every view the subclass has resolved. Most parameters share the TextView type, so their
   * order alone decides which view each field gets, and a shifted argument would fill, say,
   * textViewTaxDate with another row's view without any error.
   */
  protected FragmentTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageType, ConstraintLayout layoutAmount,
      LinearLayout layoutDescription, LinearLayout layoutDetailsCard, LinearLayout layoutDetailsTax,
      LinearLayout layoutDetailsTransfer, ConstraintLayout layoutMain, LinearLayout layoutTaxRefNo,
      LinearLayout layoutTransferRefNo, View separatorDescription, View separatorTransferRefNo,
      TextView textAmount, TextView textScreenTitle, TextView textTitleDateAcc, TextView textType,
      TextView textViewCard, TextView textViewCardCurrency, TextView textViewCardDate,
      TextView textViewCardDateAcc, TextView textViewCardRefNo, TextView textViewCardSender,
      TextView textViewCardStatus, TextView textViewDescription, TextView textViewRefNo,
      TextView textViewTaxCurrency, TextView textViewTaxDate, TextView textViewTaxRefNo,
      TextView textViewTaxType, TextView textViewTransferCurrency, TextView textViewTransferDate,
      TextView textViewTransferDateAcc, TextView textViewTransferDescr,
      TextView textViewTransferIban, TextView textViewTransferSender,
      TextView textViewTransferStatus) {
    // The local field count sizes the base class's observer slots before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageType = imageType;
    this.layoutAmount = layoutAmount;
    this.layoutDescription = layoutDescription;
    this.layoutDetailsCard = layoutDetailsCard;
    this.layoutDetailsTax = layoutDetailsTax;
    this.layoutDetailsTransfer = layoutDetailsTransfer;
    this.layoutMain = layoutMain;
    this.layoutTaxRefNo = layoutTaxRefNo;
    this.layoutTransferRefNo = layoutTransferRefNo;
    this.separatorDescription = separatorDescription;
    this.separatorTransferRefNo = separatorTransferRefNo;
    this.textAmount = textAmount;
    this.textScreenTitle = textScreenTitle;
    this.textTitleDateAcc = textTitleDateAcc;
    this.textType = textType;
    this.textViewCard = textViewCard;
    this.textViewCardCurrency = textViewCardCurrency;
    this.textViewCardDate = textViewCardDate;
    this.textViewCardDateAcc = textViewCardDateAcc;
    this.textViewCardRefNo = textViewCardRefNo;
    this.textViewCardSender = textViewCardSender;
    this.textViewCardStatus = textViewCardStatus;
    this.textViewDescription = textViewDescription;
    this.textViewRefNo = textViewRefNo;
    this.textViewTaxCurrency = textViewTaxCurrency;
    this.textViewTaxDate = textViewTaxDate;
    this.textViewTaxRefNo = textViewTaxRefNo;
    this.textViewTaxType = textViewTaxType;
    this.textViewTransferCurrency = textViewTransferCurrency;
    this.textViewTransferDate = textViewTransferDate;
    this.textViewTransferDateAcc = textViewTransferDateAcc;
    this.textViewTransferDescr = textViewTransferDescr;
    this.textViewTransferIban = textViewTransferIban;
    this.textViewTransferSender = textViewTransferSender;
    this.textViewTransferStatus = textViewTransferStatus;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root. With false, root only supplies layout
    // parameters, and a null root supplies neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id through ViewDataBinding, passes component unchanged, and
    // types the result as this class.
    return ViewDataBinding.<FragmentTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the result's root view is unattached and the layout_ attributes on the
    // layout's root are not resolved against a parent.
    return ViewDataBinding.<FragmentTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_transaction_details, null, false, component);
  }

  public static FragmentTransactionDetailsBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the base class builds for this layout id. The view must be the root of an
    // inflated fragment_transaction_details tree.
    return (FragmentTransactionDetailsBinding)bind(component, view, R.layout.fragment_transaction_details);
  }
}
