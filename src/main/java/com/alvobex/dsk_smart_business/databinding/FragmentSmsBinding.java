/*
 * Exposes the views with ids in the fragment_sms layout as final fields. These include six
 * EditText cells, an error TextView, a progress bar and a resend TextView. Instances come only
 * from the static inflate and bind methods. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and pass through to the overloads that take a component,
 * which give the layout resource id to ViewDataBinding. A subclass looks up the views and hands
 * them to the protected constructor, so each field is fixed once.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public abstract class FragmentSmsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintSmsCells;

  @NonNull
  public final ImageView dash;

  @NonNull
  public final ImageView dskTopLogo;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final EditText smsField1;

  @NonNull
  public final EditText smsField2;

  @NonNull
  public final EditText smsField3;

  @NonNull
  public final EditText smsField4;

  @NonNull
  public final EditText smsField5;

  @NonNull
  public final EditText smsField6;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewSendAgain;

  /**
   * Parameter order decides field assignment. smsField1 to smsField6 share a type, so passing them
   * out of order would swap cells without any error.
   */
  protected FragmentSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintSmsCells, ImageView dash, ImageView dskTopLogo,
      ProgressBar progressLogin, EditText smsField1, EditText smsField2, EditText smsField3,
      EditText smsField4, EditText smsField5, EditText smsField6, TextView textViewDescription,
      TextView textViewError, TextView textViewSendAgain) {
    // Passes the local field count on so the base class can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintSmsCells = constraintSmsCells;
    this.dash = dash;
    this.dskTopLogo = dskTopLogo;
    this.progressLogin = progressLogin;
    this.smsField1 = smsField1;
    this.smsField2 = smsField2;
    this.smsField3 = smsField3;
    this.smsField4 = smsField4;
    this.smsField5 = smsField5;
    this.smsField6 = smsField6;
    this.textViewDescription = textViewDescription;
    this.textViewError = textViewError;
    this.textViewSendAgain = textViewSendAgain;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only provides layout
    // parameters, and a null root provides neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id, passes component through unchanged, and returns the result
    // as this type.
    return ViewDataBinding.<FragmentSmsBinding>inflateInternal(inflater, R.layout.fragment_sms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the returned root is unattached and its layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentSmsBinding>inflateInternal(inflater, R.layout.fragment_sms, null, false, component);
  }

  public static FragmentSmsBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class builds for this layout id. The view must be the root of an
    // inflated fragment_sms tree.
    return (FragmentSmsBinding)bind(component, view, R.layout.fragment_sms);
  }
}
