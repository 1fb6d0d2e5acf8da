/*
 * Holds final references to the four views of the maintenance screen and offers static factories.
 * A caller either inflates R.layout.fragment_maintenance or wraps an existing root. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones, which
 * hand the layout id to ViewDataBinding. The concrete subclass supplies the views through the
 * protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.fragment_maintenance. Either the image or the animation
 * is shown, above the title and the description.
 */
public abstract class FragmentMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMaintenance;

  /**
   * Animation view from the Lottie library; nothing here starts or stops playback.
   */
  @NonNull
  public final LottieAnimationView lottieCash;

  @NonNull
  public final TextView textMaintenanceDescription;

  @NonNull
  public final TextView textMaintenanceTitle;

  /**
   * The concrete class passes 0 for _localFieldCount, so the base class observes nothing. Both
   * TextViews share a type, so swapping them would still compile.
   */
  protected FragmentMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageMaintenance, LottieAnimationView lottieCash, TextView textMaintenanceDescription, TextView textMaintenanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMaintenance = imageMaintenance;
    this.lottieCash = lottieCash;
    this.textMaintenanceDescription = textMaintenanceDescription;
    this.textMaintenanceTitle = textMaintenanceTitle;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, null, false, component);
  }

  public static FragmentMaintenanceBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_maintenance, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMaintenanceBinding)bind(component, view, R.layout.fragment_maintenance);
  }
}
