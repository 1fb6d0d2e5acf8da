/*
 * Exposes each view with an id in the fragment_sign_software_token layout as a final field, and
 * creates instances either by inflating that layout or by wrapping a root view that is already
 * inflated. The static inflate and bind methods build instances. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component, which
 * hand the layout resource id to ViewDataBinding. The concrete subclass looks up the views and
 * passes them to the protected constructor, so every field is set once and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public abstract class FragmentSignSoftwareTokenBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOpenMToken;

  @NonNull
  public final ImageView imageFromBottom;

  @NonNull
  public final ConstraintLayout layoutAccounts;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textBeneficiary;

  @NonNull
  public final TextView textBeneficiaryIBAN;

  @NonNull
  public final TextView textFromAccountIBAN;

  @NonNull
  public final TextView textFromAccountTitle;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textToAccountTitle;

  @NonNull
  public final TextView textViewInProgress;

  @NonNull
  public final TextView textViewWaitSign;

  /**
   * Receives every view the subclass has already resolved. The parameter order, not the order of
   * views in the layout, decides which view lands in which field, so arguments passed in a
   * different order would swap views of the same type, such as the TextViews, without any error.
   */
  protected FragmentSignSoftwareTokenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOpenMToken, ImageView imageFromBottom,
      ConstraintLayout layoutAccounts, LinearLayout layoutFrom, ConstraintLayout layoutStatus,
      LinearLayout layoutTo, TextView textAmount, TextView textBeneficiary,
      TextView textBeneficiaryIBAN, TextView textFromAccountIBAN, TextView textFromAccountTitle,
      TextView textScreenTitle, TextView textToAccountTitle, TextView textViewInProgress,
      TextView textViewWaitSign) {
    // The local field count sets how many observable slots the base class reserves for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOpenMToken = buttonOpenMToken;
    this.imageFromBottom = imageFromBottom;
    this.layoutAccounts = layoutAccounts;
    this.layoutFrom = layoutFrom;
    this.layoutStatus = layoutStatus;
    this.layoutTo = layoutTo;
    this.textAmount = textAmount;
    this.textBeneficiary = textBeneficiary;
    this.textBeneficiaryIBAN = textBeneficiaryIBAN;
    this.textFromAccountIBAN = textFromAccountIBAN;
    this.textFromAccountTitle = textFromAccountTitle;
    this.textScreenTitle = textScreenTitle;
    this.textToAccountTitle = textToAccountTitle;
    this.textViewInProgress = textViewInProgress;
    this.textViewWaitSign = textViewWaitSign;
  }

  @NonNull
  public static FragmentSignSoftwareTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignSoftwareTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id through ViewDataBinding, passes component on unchanged, and
    // returns the result typed as this class.
    return ViewDataBinding.<FragmentSignSoftwareTokenBinding>inflateInternal(inflater, R.layout.fragment_sign_software_token, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignSoftwareTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignSoftwareTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and the layout_ attributes
    // on the layout's root are not resolved against a parent.
    return ViewDataBinding.<FragmentSignSoftwareTokenBinding>inflateInternal(inflater, R.layout.fragment_sign_software_token, null, false, component);
  }

  public static FragmentSignSoftwareTokenBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignSoftwareTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class builds for this layout id. The view passed in must be
    // the root of an inflated fragment_sign_software_token tree.
    return (FragmentSignSoftwareTokenBinding)bind(component, view, R.layout.fragment_sign_software_token);
  }
}
