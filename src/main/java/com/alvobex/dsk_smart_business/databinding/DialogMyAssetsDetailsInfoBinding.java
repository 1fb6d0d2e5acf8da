/*
 * Holds the title, close icon and details list of the assets details dialog and provides the ways
 * to create this binding. Inflation goes through inflateInternal with
 * dialog_my_assets_details_info, and bind(view) goes through the superclass bind with the same id.
 * The overloads without a component use DataBindingUtil's default. The three views arrive already
 * resolved from the subclass and stay fixed for the binding's life.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.dsk_smart_business.R;

/**
 * Binding for the account details dialog: a title, a close button and the details rows.
 */
public abstract class DialogMyAssetsDetailsInfoBinding extends ViewDataBinding {
  /**
   * An ImageView rather than a button, so clicks need a listener set from code.
   */
  @NonNull
  public final ImageView imageViewClose;

  /**
   * This binding sets no adapter or layout manager, so both must be set elsewhere before any rows
   * show.
   */
  @NonNull
  public final RecyclerView recyclerViewDetails;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass matches that order
   * when it picks slots from the mapped array.
   */
  protected DialogMyAssetsDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewClose,
      RecyclerView recyclerViewDetails,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.recyclerViewDetails = recyclerViewDetails;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogMyAssetsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyAssetsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyAssetsDetailsInfoBinding>inflateInternal(inflater, R.layout.dialog_my_assets_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyAssetsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyAssetsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches the root itself.
    return ViewDataBinding.<DialogMyAssetsDetailsInfoBinding>inflateInternal(inflater, R.layout.dialog_my_assets_details_info, null, false, component);
  }

  public static DialogMyAssetsDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyAssetsDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this dialog layout.
    return (DialogMyAssetsDetailsInfoBinding)bind(component, view, R.layout.dialog_my_assets_details_info);
  }
}
