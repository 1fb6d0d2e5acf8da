/*
 * Holds typed references to the six views of the transfer end status layout and offers static
 * inflate and bind factories. Each factory ends in inflateInternal or the base bind call with the
 * end status layout id. The overloads without a component argument fill in the default component
 * first. A subclass constructor supplies all six final fields.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransferEndStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonFallback;

  @NonNull
  public final MaterialButton buttonNewTransfer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns each argument to the field of the same name. The two MaterialButton and the two
   * TextView parameters share types, so swapping them would still compile but bind the wrong
   * views.
   */
  protected FragmentTransferEndStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonFallback, MaterialButton buttonNewTransfer,
      Guideline guideLine, ImageView imageView, TextView textDetails, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFallback = buttonFallback;
    this.buttonNewTransfer = buttonNewTransfer;
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.textDetails = textDetails;
    this.textTitle = textTitle;
  }

  /**
   * Inflates under an optional parent; when attachToRoot is false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentTransferEndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferEndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferEndStatusBinding>inflateInternal(inflater, R.layout.fragment_transfer_end_status, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that attach the root themselves.
   */
  @NonNull
  public static FragmentTransferEndStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferEndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferEndStatusBinding>inflateInternal(inflater, R.layout.fragment_transfer_end_status, null, false, component);
  }

  /**
   * For a view tree already inflated from the end status layout.
   */
  @NonNull
  public static FragmentTransferEndStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferEndStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding result to this type.
    return (FragmentTransferEndStatusBinding)bind(component, view, R.layout.fragment_transfer_end_status);
  }
}
