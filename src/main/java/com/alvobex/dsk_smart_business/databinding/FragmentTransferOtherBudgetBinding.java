/*
 * Holds typed references to the views of the fragment_transfer_other_budget layout, and offers
 * static factories that either inflate that layout or wrap a root view that was already inflated
 * from it. Each inflate and bind overload that takes no component forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Those twins then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The fields are final and are set once in the protected
 * constructor. FragmentTransferOtherBudgetBindingImpl calls that constructor with views it has
 * looked up in the inflated tree.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransferOtherBudgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final TextView buttonDetails;

  @NonNull
  public final RadioButton buttonEgn;

  @NonNull
  public final RadioButton buttonEik;

  @NonNull
  public final RadioButton buttonId;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextDebtor;

  @NonNull
  public final EditText editTextEik;

  @NonNull
  public final EditText editTextEikBlank;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutDebtor;

  @NonNull
  public final LinearLayout layoutEik;

  @NonNull
  public final ConstraintLayout layoutEikBlank;

  @NonNull
  public final ConstraintLayout layoutEikInput;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textTitleCode;

  @NonNull
  public final TextView textTitleDebtor;

  @NonNull
  public final TextView textTitleEik;

  @NonNull
  public final TextView textTitleEikBlank;

  @NonNull
  public final TextView textViewCodeError;

  @NonNull
  public final TextView textViewDebtorError;

  @NonNull
  public final TextView textViewEikError;

  @NonNull
  public final TextView textViewEikErrorBlank;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass must pass views in
   * this exact order. Many neighbours share a type, so a swap still compiles but binds the wrong
   * widget. For example, swapping buttonEgn and buttonEik would silently exchange the two
   * RadioButtons.
   */
  protected FragmentTransferOtherBudgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonCalendar, TextView buttonDetails,
      RadioButton buttonEgn, RadioButton buttonEik, RadioButton buttonId,
      MaterialButton buttonNext, EditText editTextCode, EditText editTextDebtor,
      EditText editTextEik, EditText editTextEikBlank, LinearLayout layoutButtons,
      ConstraintLayout layoutCode, ConstraintLayout layoutDebtor, LinearLayout layoutEik,
      ConstraintLayout layoutEikBlank, ConstraintLayout layoutEikInput,
      ConstraintLayout layoutMain, RadioGroup radioGroup, TextView textScreenTitle,
      TextView textTitleCode, TextView textTitleDebtor, TextView textTitleEik,
      TextView textTitleEikBlank, TextView textViewCodeError, TextView textViewDebtorError,
      TextView textViewEikError, TextView textViewEikErrorBlank) {
    // The base class receives _localFieldCount to size its tracking of observable fields. The
    // subclass passes 0, so no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCalendar = buttonCalendar;
    this.buttonDetails = buttonDetails;
    this.buttonEgn = buttonEgn;
    this.buttonEik = buttonEik;
    this.buttonId = buttonId;
    this.buttonNext = buttonNext;
    this.editTextCode = editTextCode;
    this.editTextDebtor = editTextDebtor;
    this.editTextEik = editTextEik;
    this.editTextEikBlank = editTextEikBlank;
    this.layoutButtons = layoutButtons;
    this.layoutCode = layoutCode;
    this.layoutDebtor = layoutDebtor;
    this.layoutEik = layoutEik;
    this.layoutEikBlank = layoutEikBlank;
    this.layoutEikInput = layoutEikInput;
    this.layoutMain = layoutMain;
    this.radioGroup = radioGroup;
    this.textScreenTitle = textScreenTitle;
    this.textTitleCode = textTitleCode;
    this.textTitleDebtor = textTitleDebtor;
    this.textTitleEik = textTitleEik;
    this.textTitleEikBlank = textTitleEikBlank;
    this.textViewCodeError = textViewCodeError;
    this.textViewDebtorError = textViewDebtorError;
    this.textViewEikError = textViewEikError;
    this.textViewEikErrorBlank = textViewEikErrorBlank;
  }

  @NonNull
  public static FragmentTransferOtherBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through to inflation and is used there as the parent of the new root;
    // the root is added to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id ties inflation to this
    // screen's XML. Passing a different component changes only which binding component the new
    // binding receives.
    return ViewDataBinding.<FragmentTransferOtherBudgetBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_budget, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTransferOtherBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses null and false for the parent and attachment, matching the four-argument overload
    // called with no container.
    return ViewDataBinding.<FragmentTransferOtherBudgetBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_budget, null, false, component);
  }

  public static FragmentTransferOtherBudgetBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one; the view must be a root
    // inflated from fragment_transfer_other_budget.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferOtherBudgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this type.
    return (FragmentTransferOtherBudgetBinding)bind(component, view, R.layout.fragment_transfer_other_budget);
  }
}
