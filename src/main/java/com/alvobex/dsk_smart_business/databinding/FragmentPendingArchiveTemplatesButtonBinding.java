/*
 * Declares the typed view references for the templates card button, and the static ways to create
 * them. A caller inflates R.layout.fragment_pending_archive_templates_button or binds an existing
 * root. Each overload ends in a ViewDataBinding call with that layout id, using DataBindingUtil's
 * default component unless one is passed. The concrete class fills the five final fields through
 * the protected constructor.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed access to fragment_pending_archive_templates_button. It is embedded in the bottom sheet as the buttonTemplates include.
 */
public abstract class FragmentPendingArchiveTemplatesButtonBinding extends ViewDataBinding {
  /**
   * The layout's root view, which is slot 0 in the concrete class's mapping.
   */
  @NonNull
  public final CardView cardViewForClick;

  /**
   * Named imageMyAccounts here too, so field names match the my-accounts button binding.
   */
  @NonNull
  public final ImageView imageMyAccounts;

  @NonNull
  public final LinearLayout layoutForAccount;

  @NonNull
  public final TextView textViewDescr;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The concrete class passes 0 for _localFieldCount. Both TextViews share a type, so a swapped
   * argument would still compile.
   */
  protected FragmentPendingArchiveTemplatesButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewForClick,
      ImageView imageMyAccounts,
      LinearLayout layoutForAccount,
      TextView textViewDescr,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewForClick = cardViewForClick;
    this.imageMyAccounts = imageMyAccounts;
    this.layoutForAccount = layoutForAccount;
    this.textViewDescr = textViewDescr;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentPendingArchiveTemplatesButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveTemplatesButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentPendingArchiveTemplatesButtonBinding>inflateInternal(inflater, R.layout.fragment_pending_archive_templates_button, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingArchiveTemplatesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveTemplatesButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved against a container.
    return ViewDataBinding.<FragmentPendingArchiveTemplatesButtonBinding>inflateInternal(inflater, R.layout.fragment_pending_archive_templates_button, null, false, component);
  }

  public static FragmentPendingArchiveTemplatesButtonBinding bind(@NonNull View view) {
    // The view should be the root of this inflated layout, because the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingArchiveTemplatesButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPendingArchiveTemplatesButtonBinding)bind(component, view, R.layout.fragment_pending_archive_templates_button);
  }
}
