/*
 * Gives typed access to the views of the pending_fragment_bulk_sign_send layout. These include a
 * PIN field with a visibility button, ten numbered SMS cells each made of a ConstraintLayout, an
 * EditText and a dash ImageView, loading and result areas, and title and error texts. The
 * protected constructor receives every view in one fixed order and stores each in a public final
 * field. The static factories either inflate the layout or bind an existing view, always through
 * ViewDataBinding with R.layout.pending_fragment_bulk_sign_send.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class PendingFragmentBulkSignSendBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final and set once in the constructor, so callers change the
   * view's state but never the reference.
   */
  @NonNull
  public final ImageButton buttonPinVisibility;

  @NonNull
  public final MaterialButton buttonResultFirst;

  @NonNull
  public final MaterialButton buttonResultSecond;

  /**
   * Typed as TextView rather than Button, so callers get only TextView and View methods on it,
   * such as setText and setOnClickListener.
   */
  @NonNull
  public final TextView buttonReview;

  @NonNull
  public final Button buttonSign;

  /**
   * A single EditText, kept apart from the ten numbered SMS EditTexts below.
   */
  @NonNull
  public final EditText editTextPIN;

  /**
   * The SMS fields sort by name, so editTextSms10 sits between editTextSms1 and editTextSms2,
   * while the cells are numbered 1 to 10.
   */
  @NonNull
  public final EditText editTextSms1;

  @NonNull
  public final EditText editTextSms10;

  @NonNull
  public final EditText editTextSms2;

  @NonNull
  public final EditText editTextSms3;

  @NonNull
  public final EditText editTextSms4;

  @NonNull
  public final EditText editTextSms5;

  @NonNull
  public final EditText editTextSms6;

  @NonNull
  public final EditText editTextSms7;

  @NonNull
  public final EditText editTextSms8;

  @NonNull
  public final EditText editTextSms9;

  /**
   * Each dash image pairs with the EditText and ConstraintLayout that share its number.
   */
  @NonNull
  public final ImageView imageDashSms1;

  @NonNull
  public final ImageView imageDashSms10;

  @NonNull
  public final ImageView imageDashSms2;

  @NonNull
  public final ImageView imageDashSms3;

  @NonNull
  public final ImageView imageDashSms4;

  @NonNull
  public final ImageView imageDashSms5;

  @NonNull
  public final ImageView imageDashSms6;

  @NonNull
  public final ImageView imageDashSms7;

  @NonNull
  public final ImageView imageDashSms8;

  @NonNull
  public final ImageView imageDashSms9;

  @NonNull
  public final ImageView imageSmsSign;

  @NonNull
  public final LinearLayout layoutEnterSms;

  /**
   * One ConstraintLayout per SMS cell, numbered like the EditTexts and in the same name order.
   */
  @NonNull
  public final ConstraintLayout layoutSms1;

  @NonNull
  public final ConstraintLayout layoutSms10;

  @NonNull
  public final ConstraintLayout layoutSms2;

  @NonNull
  public final ConstraintLayout layoutSms3;

  @NonNull
  public final ConstraintLayout layoutSms4;

  @NonNull
  public final ConstraintLayout layoutSms5;

  @NonNull
  public final ConstraintLayout layoutSms6;

  @NonNull
  public final ConstraintLayout layoutSms7;

  @NonNull
  public final ConstraintLayout layoutSms8;

  @NonNull
  public final ConstraintLayout layoutSms9;

  /**
   * Unnumbered, so it is a separate view from the ten numbered cell layouts.
   */
  @NonNull
  public final ConstraintLayout layoutSmsCells;

  @NonNull
  public final LinearLayout linearForResult;

  /**
   * An ImageView here, while the info binding's field of the same name is a ProgressBar, so code
   * written against one type cannot use the other.
   */
  @NonNull
  public final ImageView loadingImageCards;

  @NonNull
  public final LinearLayout loadingLinear;

  /**
   * The only ProgressBar in this binding.
   */
  @NonNull
  public final ProgressBar progressTransactions;

  @NonNull
  public final TextView textDescrTitle;

  @NonNull
  public final TextView textEnterSms;

  @NonNull
  public final TextView textInfoLoading;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleIBAN;

  @NonNull
  public final TextView textViewForError;

  @NonNull
  public final TextView textViewForErrorThird;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A plain View, so only View methods such as setVisibility apply.
   */
  @NonNull
  public final View viewSpacing;

  /**
   * Parameters follow the fields' name order, with each number 10 right after number 1. Many share
   * a type, so passing editTextSms10 and editTextSms2 in swapped positions compiles and puts the
   * second cell's EditText in the tenth field.
   */
  protected PendingFragmentBulkSignSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonPinVisibility, MaterialButton buttonResultFirst,
      MaterialButton buttonResultSecond, TextView buttonReview, Button buttonSign, EditText editTextPIN,
      EditText editTextSms1, EditText editTextSms10, EditText editTextSms2, EditText editTextSms3,
      EditText editTextSms4, EditText editTextSms5, EditText editTextSms6, EditText editTextSms7,
      EditText editTextSms8, EditText editTextSms9, ImageView imageDashSms1, ImageView imageDashSms10,
      ImageView imageDashSms2, ImageView imageDashSms3, ImageView imageDashSms4, ImageView imageDashSms5,
      ImageView imageDashSms6, ImageView imageDashSms7, ImageView imageDashSms8, ImageView imageDashSms9,
      ImageView imageSmsSign, LinearLayout layoutEnterSms, ConstraintLayout layoutSms1,
      ConstraintLayout layoutSms10, ConstraintLayout layoutSms2, ConstraintLayout layoutSms3,
      ConstraintLayout layoutSms4, ConstraintLayout layoutSms5, ConstraintLayout layoutSms6,
      ConstraintLayout layoutSms7, ConstraintLayout layoutSms8, ConstraintLayout layoutSms9,
      ConstraintLayout layoutSmsCells, LinearLayout linearForResult, ImageView loadingImageCards,
      LinearLayout loadingLinear, ProgressBar progressTransactions, TextView textDescrTitle,
      TextView textEnterSms, TextView textInfoLoading, TextView textTitle, TextView textTitleIBAN,
      TextView textViewForError, TextView textViewForErrorThird, TextView textViewTitle, View viewSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPinVisibility = buttonPinVisibility;
    this.buttonResultFirst = buttonResultFirst;
    this.buttonResultSecond = buttonResultSecond;
    this.buttonReview = buttonReview;
    this.buttonSign = buttonSign;
    this.editTextPIN = editTextPIN;
    // Each assignment copies the parameter of the same name, so the order of arguments in the
    // subclass call alone decides which view lands in each field.
    this.editTextSms1 = editTextSms1;
    this.editTextSms10 = editTextSms10;
    this.editTextSms2 = editTextSms2;
    this.editTextSms3 = editTextSms3;
    this.editTextSms4 = editTextSms4;
    this.editTextSms5 = editTextSms5;
    this.editTextSms6 = editTextSms6;
    this.editTextSms7 = editTextSms7;
    this.editTextSms8 = editTextSms8;
    this.editTextSms9 = editTextSms9;
    this.imageDashSms1 = imageDashSms1;
    this.imageDashSms10 = imageDashSms10;
    this.imageDashSms2 = imageDashSms2;
    this.imageDashSms3 = imageDashSms3;
    this.imageDashSms4 = imageDashSms4;
    this.imageDashSms5 = imageDashSms5;
    this.imageDashSms6 = imageDashSms6;
    this.imageDashSms7 = imageDashSms7;
    this.imageDashSms8 = imageDashSms8;
    this.imageDashSms9 = imageDashSms9;
    this.imageSmsSign = imageSmsSign;
    this.layoutEnterSms = layoutEnterSms;
    this.layoutSms1 = layoutSms1;
    this.layoutSms10 = layoutSms10;
    this.layoutSms2 = layoutSms2;
    this.layoutSms3 = layoutSms3;
    this.layoutSms4 = layoutSms4;
    this.layoutSms5 = layoutSms5;
    this.layoutSms6 = layoutSms6;
    this.layoutSms7 = layoutSms7;
    this.layoutSms8 = layoutSms8;
    this.layoutSms9 = layoutSms9;
    this.layoutSmsCells = layoutSmsCells;
    this.linearForResult = linearForResult;
    this.loadingImageCards = loadingImageCards;
    this.loadingLinear = loadingLinear;
    this.progressTransactions = progressTransactions;
    this.textDescrTitle = textDescrTitle;
    this.textEnterSms = textEnterSms;
    this.textInfoLoading = textInfoLoading;
    this.textTitle = textTitle;
    this.textTitleIBAN = textTitleIBAN;
    this.textViewForError = textViewForError;
    this.textViewForErrorThird = textViewForErrorThird;
    this.textViewTitle = textViewTitle;
    this.viewSpacing = viewSpacing;
  }

  @NonNull
  public static PendingFragmentBulkSignSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Entry point with the default component for callers that have a parent container and choose
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingFragmentBulkSignSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, and the layout id
    // selects pending_fragment_bulk_sign_send.
    return ViewDataBinding.<PendingFragmentBulkSignSendBinding>inflateInternal(inflater, R.layout.pending_fragment_bulk_sign_send, root, attachToRoot, component);
  }

  @NonNull
  public static PendingFragmentBulkSignSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingFragmentBulkSignSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is in no container until the
    // caller adds it.
    return ViewDataBinding.<PendingFragmentBulkSignSendBinding>inflateInternal(inflater, R.layout.pending_fragment_bulk_sign_send, null, false, component);
  }

  public static PendingFragmentBulkSignSendBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingFragmentBulkSignSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from pending_fragment_bulk_sign_send, whose id the library
    // uses to choose the binding class.
    return (PendingFragmentBulkSignSendBinding)bind(component, view, R.layout.pending_fragment_bulk_sign_send);
  }
}
