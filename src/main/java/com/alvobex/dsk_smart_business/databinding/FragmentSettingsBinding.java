/*
 * Exposes the settings layout's twenty views as final typed fields. Offers factories that inflate
 * R.layout.fragment_settings or wrap a view already inflated from it. Overloads without a
 * component read DataBindingUtil's default component and forward to deprecated versions, which
 * call ViewDataBinding.inflateInternal or bind with that layout id. A subclass must call the
 * protected constructor with the views it found in the inflated tree, so each field is fixed when
 * the binding is created.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.fragment_settings: the person, the last login, the
 * PIN, fingerprint and dark-mode switches and the rows that open the other settings screens.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * delimiter0 to delimiter3 are typed only as View, so any widget with these ids fits; code that
   * needs a specific class must cast.
   */
  @NonNull
  public final View delimiter0;

  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter2;

  @NonNull
  public final View delimiter3;

  /**
   * These four fields are LinearLayouts, so they hold no checked state; that lives only in the
   * SwitchCompat fields switchBiometric, switchDarkMode and switchPin.
   */
  @NonNull
  public final LinearLayout layoutBiometricSwitch;

  @NonNull
  public final LinearLayout layoutLastLogin;

  @NonNull
  public final LinearLayout linearActivatePin;

  @NonNull
  public final LinearLayout linearForDarkMode;

  @NonNull
  public final SwitchCompat switchBiometric;

  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final SwitchCompat switchPin;

  @NonNull
  public final TextView textDskInfo;

  @NonNull
  public final TextView textExpressButton;

  @NonNull
  public final TextView textFavAcc;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textLastLogin;

  @NonNull
  public final TextView textLastLoginDate;

  @NonNull
  public final TextView textPassUpdate;

  @NonNull
  public final TextView textPersonName;

  @NonNull
  public final TextView textTitle;

  /**
   * Twenty views are assigned by position. Within each type group (four Views, four LinearLayouts,
   * three SwitchCompats, nine TextViews), passing two arguments in swapped order compiles but
   * fills the wrong fields.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, View delimiter0, View delimiter1, View delimiter2, View delimiter3, LinearLayout layoutBiometricSwitch, LinearLayout layoutLastLogin, LinearLayout linearActivatePin, LinearLayout linearForDarkMode, SwitchCompat switchBiometric, SwitchCompat switchDarkMode, SwitchCompat switchPin, TextView textDskInfo, TextView textExpressButton, TextView textFavAcc, TextView textHelp, TextView textLastLogin, TextView textLastLoginDate, TextView textPassUpdate, TextView textPersonName, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delimiter0 = delimiter0;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.layoutBiometricSwitch = layoutBiometricSwitch;
    this.layoutLastLogin = layoutLastLogin;
    this.linearActivatePin = linearActivatePin;
    this.linearForDarkMode = linearForDarkMode;
    this.switchBiometric = switchBiometric;
    this.switchDarkMode = switchDarkMode;
    this.switchPin = switchPin;
    this.textDskInfo = textDskInfo;
    this.textExpressButton = textExpressButton;
    this.textFavAcc = textFavAcc;
    this.textHelp = textHelp;
    this.textLastLogin = textLastLogin;
    this.textLastLoginDate = textLastLoginDate;
    this.textPassUpdate = textPassUpdate;
    this.textPersonName = textPersonName;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only gets layout
    // parameters from it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root
    // element's layout attributes are not applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_settings, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id and returns the general type, so
    // the result is narrowed with a cast.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
