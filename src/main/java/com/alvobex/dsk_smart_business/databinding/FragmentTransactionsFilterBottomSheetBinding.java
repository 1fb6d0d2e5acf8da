/*
 * Holds typed references to the views of the transactions filter bottom sheet and the static ways
 * to obtain them. Each inflate overload either fills in the default binding component or passes
 * the caller's component to inflateInternal with the bottom sheet layout id. bind does the same
 * for a view tree that is already inflated. The object returned is a subclass instance whose
 * constructor supplies every field, so each final field is set once.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class FragmentTransactionsFilterBottomSheetBinding extends ViewDataBinding {
  /**
   * The sheet's root view; the implementation class passes slot 0, the inflated root, into this
   * field.
   */
  @NonNull
  public final LinearLayout bottomSheetFilter;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final TextView buttonFilterAll;

  @NonNull
  public final TextView buttonFilterIn;

  @NonNull
  public final TextView buttonFilterOut;

  @NonNull
  public final TextView buttonMonth;

  @NonNull
  public final TextView buttonThreeMonths;

  @NonNull
  public final TextView buttonWeek;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ConstraintLayout layoutDateFrom;

  @NonNull
  public final ConstraintLayout layoutDateTo;

  @NonNull
  public final LinearLayout layoutInner;

  @NonNull
  public final ConstraintLayout layoutTabButtons;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references instead of drawing
   * content itself.
   */
  @NonNull
  public final Flow memoDetailsFlow;

  @NonNull
  public final TextView textDepositRestrict;

  @NonNull
  public final TextView textViewClear;

  @NonNull
  public final TextView textViewFromDate;

  @NonNull
  public final TextView textViewToDate;

  /**
   * Protected; the implementation subclass calls it with views already cast. Each argument is
   * assigned to the field of the same name, so the order matters. Many neighbours share a type,
   * such as the six TextView filter and period buttons, and a reordering would compile but bind
   * the wrong views.
   */
  protected FragmentTransactionsFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetFilter, MaterialButton buttonConfirm,
      TextView buttonFilterAll, TextView buttonFilterIn, TextView buttonFilterOut,
      TextView buttonMonth, TextView buttonThreeMonths, TextView buttonWeek, ImageView dragHandle,
      ConstraintLayout layoutDateFrom, ConstraintLayout layoutDateTo, LinearLayout layoutInner,
      ConstraintLayout layoutTabButtons, Flow memoDetailsFlow, TextView textDepositRestrict,
      TextView textViewClear, TextView textViewFromDate, TextView textViewToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFilter = bottomSheetFilter;
    this.buttonConfirm = buttonConfirm;
    this.buttonFilterAll = buttonFilterAll;
    this.buttonFilterIn = buttonFilterIn;
    this.buttonFilterOut = buttonFilterOut;
    this.buttonMonth = buttonMonth;
    this.buttonThreeMonths = buttonThreeMonths;
    this.buttonWeek = buttonWeek;
    this.dragHandle = dragHandle;
    this.layoutDateFrom = layoutDateFrom;
    this.layoutDateTo = layoutDateTo;
    this.layoutInner = layoutInner;
    this.layoutTabButtons = layoutTabButtons;
    this.memoDetailsFlow = memoDetailsFlow;
    this.textDepositRestrict = textDepositRestrict;
    this.textViewClear = textViewClear;
    this.textViewFromDate = textViewFromDate;
    this.textViewToDate = textViewToDate;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new tree is added to
   * root or root only supplies its layout parameters.
   */
  @NonNull
  public static FragmentTransactionsFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload that takes an explicit component, typed as Object. Every inflate path
   * ends in an inflateInternal call like this one.
   */
  @NonNull
  @Deprecated
  public static FragmentTransactionsFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionsFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_transactions_filter_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no container to apply them
   * yet.
   */
  @NonNull
  public static FragmentTransactionsFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the result is never attached to a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentTransactionsFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionsFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_transactions_filter_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view tree already inflated from the bottom sheet layout, using the default component.
   */
  @NonNull
  public static FragmentTransactionsFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call resolves the binding for the given layout id; the cast narrows it to this
    // type.
    return (FragmentTransactionsFilterBottomSheetBinding)bind(component, view, R.layout.fragment_transactions_filter_bottom_sheet);
  }
}
