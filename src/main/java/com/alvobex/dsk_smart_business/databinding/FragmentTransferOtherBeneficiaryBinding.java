/*
 * Declares typed handles for the views of the other-beneficiary transfer screen and a slot for its
 * view model, and leaves the binding of values to a subclass. Each view reference is final and is
 * set once by the constructor from slots the subclass maps. The static inflate and bind methods
 * all end in the ViewDataBinding helpers with the fragment_transfer_other_beneficiary layout; the
 * shorter overloads supply DataBindingUtil's default component. setViewModel is abstract so the
 * subclass can record the change and schedule a rebind, while getViewModel just returns the stored
 * reference.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alvobex.dsk_smart_business.R;
import com.alvobex.dsk_smart_business.presenter.TransferOtherBeneficiaryViewModel;

public abstract class FragmentTransferOtherBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final TextView buttonDetails;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final EditText editTextAdditional;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextIBAN;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final FrameLayout frameTextDescription;

  /**
   * The one view whose attributes this document binds: the implementation sets its visibility and
   * image resource from the view model's flows.
   */
  @NonNull
  public final ImageView imageSuggestDescr;

  @NonNull
  public final ConstraintLayout layoutAdditional;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final ConstraintLayout layoutIBAN;

  @NonNull
  public final ConstraintLayout layoutInstantPayment;

  /**
   * In the implementation this is the id-mapped layout at slot 2, not the root view; the root is
   * held separately there.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final RecyclerView recyclerDescrSuggest;

  @NonNull
  public final SwitchMaterial switchInstant;

  @NonNull
  public final TextView textCharsAdditional;

  @NonNull
  public final TextView textCharsDescription;

  @NonNull
  public final TextView textInstantDescr;

  @NonNull
  public final TextView textInstantTitle;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textTitleAdditional;

  @NonNull
  public final TextView textTitleDescription;

  @NonNull
  public final TextView textTitleIBAN;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView textViewAdditionalError;

  @NonNull
  public final TextView textViewDescriptionError;

  @NonNull
  public final TextView textViewErrorInstant;

  @NonNull
  public final TextView textViewIBANError;

  @NonNull
  public final TextView textViewNameError;

  /**
   * Written by setViewModel in the implementation and read at the start of each binding pass. It
   * may be null, and the pass then falls back to default values.
   */
  @Bindable
  protected TransferOtherBeneficiaryViewModel mViewModel;

  /**
   * _localFieldCount sizes the parent's table of observed fields. The implementation passes 2, one
   * slot per view-model flow it watches. The view arguments are stored as given, so callers must
   * pass them in exactly this order.
   */
  protected FragmentTransferOtherBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonCalendar, TextView buttonDetails,
      MaterialButton buttonNext, EditText editTextAdditional, EditText editTextDescription,
      EditText editTextIBAN, EditText editTextName, FrameLayout frameTextDescription,
      ImageView imageSuggestDescr, ConstraintLayout layoutAdditional, LinearLayout layoutButtons,
      ConstraintLayout layoutDescription, ConstraintLayout layoutIBAN,
      ConstraintLayout layoutInstantPayment, ConstraintLayout layoutMain, ConstraintLayout layoutName,
      ConstraintLayout layoutSwitch, RecyclerView recyclerDescrSuggest,
      SwitchMaterial switchInstant, TextView textCharsAdditional, TextView textCharsDescription,
      TextView textInstantDescr, TextView textInstantTitle, TextView textScreenTitle,
      TextView textTitleAdditional, TextView textTitleDescription, TextView textTitleIBAN,
      TextView textTitleName, TextView textViewAdditionalError, TextView textViewDescriptionError,
      TextView textViewErrorInstant, TextView textViewIBANError, TextView textViewNameError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCalendar = buttonCalendar;
    this.buttonDetails = buttonDetails;
    this.buttonNext = buttonNext;
    this.editTextAdditional = editTextAdditional;
    this.editTextDescription = editTextDescription;
    this.editTextIBAN = editTextIBAN;
    this.editTextName = editTextName;
    this.frameTextDescription = frameTextDescription;
    this.imageSuggestDescr = imageSuggestDescr;
    this.layoutAdditional = layoutAdditional;
    this.layoutButtons = layoutButtons;
    this.layoutDescription = layoutDescription;
    this.layoutIBAN = layoutIBAN;
    this.layoutInstantPayment = layoutInstantPayment;
    this.layoutMain = layoutMain;
    this.layoutName = layoutName;
    this.layoutSwitch = layoutSwitch;
    this.recyclerDescrSuggest = recyclerDescrSuggest;
    this.switchInstant = switchInstant;
    this.textCharsAdditional = textCharsAdditional;
    this.textCharsDescription = textCharsDescription;
    this.textInstantDescr = textInstantDescr;
    this.textInstantTitle = textInstantTitle;
    this.textScreenTitle = textScreenTitle;
    this.textTitleAdditional = textTitleAdditional;
    this.textTitleDescription = textTitleDescription;
    this.textTitleIBAN = textTitleIBAN;
    this.textTitleName = textTitleName;
    this.textViewAdditionalError = textViewAdditionalError;
    this.textViewDescriptionError = textViewDescriptionError;
    this.textViewErrorInstant = textViewErrorInstant;
    this.textViewIBANError = textViewIBANError;
    this.textViewNameError = textViewNameError;
  }

  /**
   * Implementations must store the model and request a rebind so the bound views show its values.
   */
  public abstract void setViewModel(@Nullable TransferOtherBeneficiaryViewModel viewModel);

  @Nullable
  public TransferOtherBeneficiaryViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentTransferOtherBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding registered for it. With
    // attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTransferOtherBeneficiaryBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_beneficiary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferOtherBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOtherBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the tree is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<FragmentTransferOtherBeneficiaryBinding>inflateInternal(inflater, R.layout.fragment_transfer_other_beneficiary, null, false, component);
  }

  public static FragmentTransferOtherBeneficiaryBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferOtherBeneficiaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to create. The cast assumes the view came from
    // fragment_transfer_other_beneficiary.
    return (FragmentTransferOtherBeneficiaryBinding)bind(component, view, R.layout.fragment_transfer_other_beneficiary);
  }
}
