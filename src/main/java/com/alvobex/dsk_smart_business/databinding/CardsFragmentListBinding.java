/*
 * Exposes the six id-bearing views of cards_fragment_list as typed fields on a ViewDataBinding
 * subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * and both bind overloads end in the base class bind, so the library chooses the concrete subclass
 * for the layout. Overloads that take no component fill in DataBindingUtil.getDefaultComponent(),
 * while the component-taking forms are marked deprecated.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.dsk_smart_business.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed holder for the views of R.layout.cards_fragment_list, the Cards tab.
 */
public abstract class CardsFragmentListBinding extends ViewDataBinding {
  /**
   * View fields are public and final: a subclass constructor supplies each one exactly once, and
   * callers read them directly instead of calling findViewById.
   */
  @NonNull
  public final MaterialButton buttonDskDirect;

  @NonNull
  public final ImageView imageLogOut;

  @NonNull
  public final LinearLayout infoNoCards;

  @NonNull
  public final ImageView loadingImageCards;

  @NonNull
  public final ProgressBar progressCards;

  @NonNull
  public final RecyclerView recyclerViewCards;

  /**
   * Protected so only subclasses build it; they pass views already found in the inflated tree, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected CardsFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonDskDirect, ImageView imageLogOut, LinearLayout infoNoCards, ImageView loadingImageCards, ProgressBar progressCards, RecyclerView recyclerViewCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDskDirect = buttonDskDirect;
    this.imageLogOut = imageLogOut;
    this.infoNoCards = infoNoCards;
    this.loadingImageCards = loadingImageCards;
    this.progressCards = progressCards;
    this.recyclerViewCards = recyclerViewCards;
  }

  @NonNull
  public static CardsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this behaves like the four-argument form without the
    // caller naming one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CardsFragmentListBinding>inflateInternal(inflater, R.layout.cards_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static CardsFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<CardsFragmentListBinding>inflateInternal(inflater, R.layout.cards_fragment_list, null, false, component);
  }

  public static CardsFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardsFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from cards_fragment_list.
    return (CardsFragmentListBinding)bind(component, view, R.layout.cards_fragment_list);
  }
}
