/*
 * Holds seven views of the templates_list_fragment layout plus a bindable TemplatesListViewModel
 * reference. The views are stored once by the protected constructor. The view model is written
 * through the abstract setViewModel, which a concrete subclass implements, and read back with
 * getViewModel. The static inflate overloads inflate R.layout.templates_list_fragment through
 * inflateInternal, taking DataBindingUtil's default component when none is given, and bind wraps a
 * view that was already inflated.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.dsk_smart_business.presenter.TemplatesListViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.templates_list_fragment.
 */
public abstract class TemplatesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonRefresh;

  @NonNull
  public final EditText editTextSearchTemplate;

  @NonNull
  public final TextView errorSubTitle;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout infoNoTemplates;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerViewTemplates;

  @Bindable
  protected TemplatesListViewModel mViewModel;

  /**
   * The seven views arrive in field name order; as final fields they are assigned here once and
   * never change.
   */
  protected TemplatesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonRefresh, EditText editTextSearchTemplate, TextView errorSubTitle, TextView errorTitle, LinearLayout infoNoTemplates, ConstraintLayout layoutMain, RecyclerView recyclerViewTemplates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRefresh = buttonRefresh;
    this.editTextSearchTemplate = editTextSearchTemplate;
    this.errorSubTitle = errorSubTitle;
    this.errorTitle = errorTitle;
    this.infoNoTemplates = infoNoTemplates;
    this.layoutMain = layoutMain;
    this.recyclerViewTemplates = recyclerViewTemplates;
  }

  /**
   * Abstract, so the concrete binding decides how the model is kept and when views are rebound;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable TemplatesListViewModel viewModel);

  @Nullable
  public TemplatesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TemplatesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater uses it to build the layout params of the inflated
    // root even if attachToRoot is false.
    return ViewDataBinding.<TemplatesListFragmentBinding>inflateInternal(inflater, R.layout.templates_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TemplatesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<TemplatesListFragmentBinding>inflateInternal(inflater, R.layout.templates_list_fragment, null, false, component);
  }

  public static TemplatesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated templates_list_fragment tree; the binding is
    // found by that layout id and cast to this type.
    return (TemplatesListFragmentBinding)bind(component, view, R.layout.templates_list_fragment);
  }
}
