/*
 * Gives typed access to seventeen views of the card_courier_activation_pin_layout layout, in
 * fields such as cardImage, cardNumber, buttonActivate, linearLoading, linearBody and
 * linearForResult. Each view is kept in a public final field that the protected constructor sets
 * once, from arguments a concrete subclass supplies. The inflate overloads inflate the layout by
 * id through ViewDataBinding, and the bind methods wrap a view already inflated from it. The short
 * forms pass DataBindingUtil's default component to the deprecated overloads that take it
 * explicitly.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class CardCourierActivationPinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonActivate;

  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final Button buttonResult;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout layoutAmountAtm;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LinearLayout linearForResult;

  @NonNull
  public final LinearLayout linearLoading;

  @NonNull
  public final ImageView loadingImageCards;

  @NonNull
  public final TextView textInfoPin;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCardAccountName;

  @NonNull
  public final TextView textViewCardName;

  @NonNull
  public final TextView textViewForError;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Views come in alphabetical order of the field names. A subclass must pass them in exactly this
   * order, because several share the type TextView or LinearLayout and a swap would still compile.
   */
  protected CardCourierActivationPinLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonActivate, LinearLayout buttonLinear,
      Button buttonResult, ImageView cardImage, TextView cardNumber,
      LinearLayout layoutAmountAtm, LinearLayout linearBody, LinearLayout linearForResult,
      LinearLayout linearLoading, ImageView loadingImageCards, TextView textInfoPin,
      TextView textTitle, TextView textView, TextView textViewCardAccountName,
      TextView textViewCardName, TextView textViewForError, TextView textViewTitle) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivate = buttonActivate;
    this.buttonLinear = buttonLinear;
    this.buttonResult = buttonResult;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.layoutAmountAtm = layoutAmountAtm;
    this.linearBody = linearBody;
    this.linearForResult = linearForResult;
    this.linearLoading = linearLoading;
    this.loadingImageCards = loadingImageCards;
    this.textInfoPin = textInfoPin;
    this.textTitle = textTitle;
    this.textView = textView;
    this.textViewCardAccountName = textViewCardAccountName;
    this.textViewCardName = textViewCardName;
    this.textViewForError = textViewForError;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToParent true the inflated root is added to parent; parent may be null when
   * attachToParent is false.
   */
  @NonNull
  public static CardCourierActivationPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCourierActivationPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties this factory to card_courier_activation_pin_layout, and the generic
    // parameter types the result as this class.
    return ViewDataBinding.<CardCourierActivationPinLayoutBinding>inflateInternal(inflater, R.layout.card_courier_activation_pin_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CardCourierActivationPinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCourierActivationPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<CardCourierActivationPinLayoutBinding>inflateInternal(inflater, R.layout.card_courier_activation_pin_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of creating a new one.
   */
  public static CardCourierActivationPinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardCourierActivationPinLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looked up by layout id, then cast to this class.
    return (CardCourierActivationPinLayoutBinding)bind(component, view, R.layout.card_courier_activation_pin_layout);
  }
}
