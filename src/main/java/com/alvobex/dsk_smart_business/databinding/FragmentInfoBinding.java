/*
 * Declares final references to three text views of R.layout.fragment_info and the static factories
 * that inflate the layout or attach to it. Overloads without a component fill in DataBindingUtil's
 * default and forward to versions that call ViewDataBinding with the layout id.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.fragment_info: the version line and the two texts
 * with links.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textInformation;

  @NonNull
  public final TextView textVersionCheck;

  @NonNull
  public final TextView textVersionRow;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass maps slots onto them,
   * so textInformation arrives from slot 2, not slot 1.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textInformation, TextView textVersionCheck, TextView textVersionRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInformation = textInformation;
    this.textVersionCheck = textVersionCheck;
    this.textVersionRow = textVersionRow;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout_ attributes wait until the caller adds the view to
    // a container.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's binding cast to this type; the view must come from fragment_info.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
