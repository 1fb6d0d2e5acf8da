/*
 * Gives typed access to the views of the calculator_fragment layout: two text inputs, two
 * spinners, two switches and five text views, each held in a final field set by the constructor.
 * The static inflate overloads and the bind methods all reach ViewDataBinding with
 * R.layout.calculator_fragment. The short forms fill in DataBindingUtil's default component, and a
 * concrete subclass passes the inflated views into the constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public abstract class CalculatorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextLower;

  @NonNull
  public final EditText editTextUpper;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final Spinner spinnerTo;

  @NonNull
  public final SwitchCompat switchCash;

  @NonNull
  public final SwitchCompat switchCashless;

  @NonNull
  public final TextView textForInfo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textViewCalcDateAndTime;

  @NonNull
  public final TextView txtCash;

  @NonNull
  public final TextView txtCashless;

  /**
   * Parameters come in alphabetical order of the field names, and a subclass must pass views in
   * that order; _localFieldCount gives ViewDataBinding the number of observed fields.
   */
  protected CalculatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextLower, EditText editTextUpper, Spinner spinnerFrom, Spinner spinnerTo,
      SwitchCompat switchCash, SwitchCompat switchCashless, TextView textForInfo,
      TextView textView11, TextView textViewCalcDateAndTime, TextView txtCash,
      TextView txtCashless) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextLower = editTextLower;
    this.editTextUpper = editTextUpper;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.switchCash = switchCash;
    this.switchCashless = switchCashless;
    this.textForInfo = textForInfo;
    this.textView11 = textView11;
    this.textViewCalcDateAndTime = textViewCalcDateAndTime;
    this.txtCash = txtCash;
    this.txtCashless = txtCashless;
  }

  /**
   * With attachToParent true the inflated root is added to parent; parent may be null when
   * attachToParent is false.
   */
  @NonNull
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CalculatorFragmentBinding>inflateInternal(inflater, R.layout.calculator_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<CalculatorFragmentBinding>inflateInternal(inflater, R.layout.calculator_fragment, null, false, component);
  }

  /**
   * For a view already inflated from calculator_fragment: it binds that view instead of inflating
   * a new one.
   */
  public static CalculatorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalculatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is looked up by layout id, and its result is cast to this type.
    return (CalculatorFragmentBinding)bind(component, view, R.layout.calculator_fragment);
  }
}
