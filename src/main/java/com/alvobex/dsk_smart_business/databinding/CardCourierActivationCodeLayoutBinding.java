/*
 * Gives typed access to the views of the card_courier_activation_code_layout layout. These include
 * eight code inputs (code1 to code8), linearLoading with its image, linearBody with textBody and
 * textViewError, buttonNext, and linearForResult with txtTitleError, txtInfoError and
 * buttonOffice. Each view sits in a final field assigned once by the constructor, which a concrete
 * subclass calls with views found in the inflated tree. The inflate and bind factories all go
 * through ViewDataBinding with R.layout.card_courier_activation_code_layout, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class CardCourierActivationCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final Button buttonOffice;

  /**
   * code1 to code8 are eight separate EditText fields; this class offers no single field holding
   * the whole code.
   */
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  @NonNull
  public final EditText code7;

  @NonNull
  public final EditText code8;

  @NonNull
  public final ConstraintLayout constraintActivationCells;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LinearLayout linearForResult;

  @NonNull
  public final LinearLayout linearLoading;

  @NonNull
  public final ImageView loadingImageCards;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textViewCardAccountName;

  @NonNull
  public final TextView textViewCountPin;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView txtInfoError;

  @NonNull
  public final TextView txtTitleError;

  /**
   * Views arrive in alphabetical order of the field names, not in layout order, so buttonOffice
   * comes third. A subclass must pass them in exactly this order, and because several parameters
   * share a type, a swap would still compile.
   */
  protected CardCourierActivationCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonLinear, MaterialButton buttonNext,
      Button buttonOffice, EditText code1, EditText code2, EditText code3, EditText code4,
      EditText code5, EditText code6, EditText code7, EditText code8,
      ConstraintLayout constraintActivationCells, LinearLayout linearBody,
      LinearLayout linearForResult, LinearLayout linearLoading, ImageView loadingImageCards,
      TextView textBody, TextView textViewCardAccountName, TextView textViewCountPin,
      TextView textViewError, TextView txtInfoError, TextView txtTitleError) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLinear = buttonLinear;
    this.buttonNext = buttonNext;
    this.buttonOffice = buttonOffice;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.code7 = code7;
    this.code8 = code8;
    this.constraintActivationCells = constraintActivationCells;
    this.linearBody = linearBody;
    this.linearForResult = linearForResult;
    this.linearLoading = linearLoading;
    this.loadingImageCards = loadingImageCards;
    this.textBody = textBody;
    this.textViewCardAccountName = textViewCardAccountName;
    this.textViewCountPin = textViewCountPin;
    this.textViewError = textViewError;
    this.txtInfoError = txtInfoError;
    this.txtTitleError = txtTitleError;
  }

  /**
   * With attachToParent true the root is added to parent; the default component is filled in
   * through the overload below.
   */
  @NonNull
  public static CardCourierActivationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; lets the caller pass its own binding component.
   */
  @Deprecated
  @NonNull
  public static CardCourierActivationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardCourierActivationCodeLayoutBinding>inflateInternal(inflater, R.layout.card_courier_activation_code_layout, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no parent, for callers that add the root view themselves.
   */
  @NonNull
  public static CardCourierActivationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardCourierActivationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardCourierActivationCodeLayoutBinding>inflateInternal(inflater, R.layout.card_courier_activation_code_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from card_courier_activation_code_layout instead of inflating a
   * new one.
   */
  public static CardCourierActivationCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardCourierActivationCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind is keyed on the layout id, and its result is cast to this class.
    return (CardCourierActivationCodeLayoutBinding)bind(component, view, R.layout.card_courier_activation_code_layout);
  }
}
