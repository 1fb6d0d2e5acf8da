/*
 * Declares the welcome screen's views plus a bindable WelcomeViewModel, and offers inflate and
 * bind entry points that resolve fragment_welcome through the ViewDataBinding library.
 * setViewModel is left abstract, so the concrete subclass decides how the model is stored and
 * applied to the views. getViewModel simply returns mViewModel, which is null until something
 * assigns it.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.dsk_smart_business.R;
import com.alvobex.dsk_smart_business.presenter.WelcomeViewModel;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  public final ImageButton imageViewExit;

  public final ImageButton imageViewSettings;

  public final LinearLayout layoutTitle;

  public final RecyclerView recyclerViewData;

  public final TextView textViewTitle;

  @Bindable
  protected WelcomeViewModel mViewModel;

  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageViewExit, ImageButton imageViewSettings, LinearLayout layoutTitle,
      RecyclerView recyclerViewData, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewExit = imageViewExit;
    this.imageViewSettings = imageViewSettings;
    this.layoutTitle = layoutTitle;
    this.recyclerViewData = recyclerViewData;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  /**
   * Passes the default component, which is null unless the app set one, and uses fragment_welcome
   * as the layout that decides which binding is built for the view.
   */
  public static FragmentWelcomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(View view, Object component) {
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
