/*
 * Exposes the eight views of the period selector dialog: the root frame, a card, a radio group and
 * five radio buttons, one for each period option. The inflate overloads reach inflateInternal with
 * dialog_my_assets_period_selector, and the bind overloads reach the superclass bind with that id.
 * The overloads without a component supply DataBindingUtil's default.
 * DialogMyAssetsPeriodSelectorBindingImpl resolves every view and passes them to the protected
 * constructor, and the fields are final, so they never change afterward.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Binding for the transactions period selector dialog.
 */
public abstract class DialogMyAssetsPeriodSelectorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMain;

  /**
   * This is the layout's root view, the same object held in slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout layoutMain;

  /**
   * Checked-state changes for the buttons are observed through this group or through each button,
   * because the binding adds no listeners.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * These are typed as RadioButton, so their state is read with isChecked or through the group's
   * checked id.
   */
  @NonNull
  public final RadioButton textViewTransactionsFromToDate;

  @NonNull
  public final RadioButton textViewTransactionsLastMonth;

  @NonNull
  public final RadioButton textViewTransactionsLastTen;

  @NonNull
  public final RadioButton textViewTransactionsLastThreeMonth;

  @NonNull
  public final RadioButton textViewTransactionsLastWeek;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass passes its mapped
   * slots in exactly this order.
   */
  protected DialogMyAssetsPeriodSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMain,
      FrameLayout layoutMain,
      RadioGroup radioGroup,
      RadioButton textViewTransactionsFromToDate,
      RadioButton textViewTransactionsLastMonth,
      RadioButton textViewTransactionsLastTen,
      RadioButton textViewTransactionsLastThreeMonth,
      RadioButton textViewTransactionsLastWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.layoutMain = layoutMain;
    this.radioGroup = radioGroup;
    this.textViewTransactionsFromToDate = textViewTransactionsFromToDate;
    this.textViewTransactionsLastMonth = textViewTransactionsLastMonth;
    this.textViewTransactionsLastTen = textViewTransactionsLastTen;
    this.textViewTransactionsLastThreeMonth = textViewTransactionsLastThreeMonth;
    this.textViewTransactionsLastWeek = textViewTransactionsLastWeek;
  }

  @NonNull
  public static DialogMyAssetsPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyAssetsPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyAssetsPeriodSelectorBinding>inflateInternal(inflater, R.layout.dialog_my_assets_period_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyAssetsPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyAssetsPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches the root itself.
    return ViewDataBinding.<DialogMyAssetsPeriodSelectorBinding>inflateInternal(inflater, R.layout.dialog_my_assets_period_selector, null, false, component);
  }

  public static DialogMyAssetsPeriodSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyAssetsPeriodSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of the period selector layout.
    return (DialogMyAssetsPeriodSelectorBinding)bind(component, view, R.layout.dialog_my_assets_period_selector);
  }
}
