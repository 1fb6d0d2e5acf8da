/*
 * Holds typed references to the views of the fragment_pending_archive layout, so callers reach
 * each widget through a field instead of looking it up by id. Callers get an instance only from
 * the static inflate and bind methods. Each of these forwards to a ViewDataBinding helper with
 * R.layout.fragment_pending_archive, and that helper returns the concrete subclass. The subclass
 * constructor fills every final field once. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they act like the deprecated overloads given that
 * default.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.alvobex.dsk_smart_business.R;

/**
 * Abstract, so it cannot be built directly; FragmentPendingArchiveBindingImpl resolves each view
 * and passes it to the constructor.
 */
public abstract class FragmentPendingArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonArchive;

  /**
   * buttonConfirm and buttonNewTransfer share the type ExtendedFloatingActionButton, so the
   * compiler cannot tell them apart when a caller passes them in.
   */
  @NonNull
  public final ExtendedFloatingActionButton buttonConfirm;

  @NonNull
  public final MaterialButton buttonContacts;

  @NonNull
  public final ExtendedFloatingActionButton buttonNewTransfer;

  @NonNull
  public final TextView buttonPending;

  @NonNull
  public final CardView cardViewRadioButtons;

  @NonNull
  public final AppCompatCheckBox checkBoxAll;

  @NonNull
  public final FrameLayout frameArchive;

  @NonNull
  public final FrameLayout frameData;

  @NonNull
  public final FrameLayout frameDataPending;

  @NonNull
  public final FrameLayout framePending;

  @NonNull
  public final ConstraintLayout layoutTabButtons;

  @NonNull
  public final LinearLayout linearNoPendingResults;

  @NonNull
  public final LinearLayout linearNoToken;

  @NonNull
  public final ProgressBar progressTransactions;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerViewArchive;

  @NonNull
  public final RecyclerView recyclerViewPending;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * text1, text2 and text3 are separate TextViews from radio1, radio2 and radio3; setting a
   * radio's state does not touch these labels.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textFilterDate;

  @NonNull
  public final TextView textNoArchive;

  @NonNull
  public final TextView textNoPending;

  @NonNull
  public final TextView textNoPendingText;

  @NonNull
  public final TextView textNoToken;

  @NonNull
  public final TextView textResult1;

  @NonNull
  public final TextView textResult2;

  @NonNull
  public final TextView textScreenTitle;

  /**
   * Parameters arrive in a fixed order, and many share a type: thirteen TextViews, four
   * FrameLayouts and three RadioButtons. The subclass must keep this order, because swapping two
   * views of the same type still compiles but wires the wrong widget.
   */
  protected FragmentPendingArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonArchive, ExtendedFloatingActionButton buttonConfirm,
      MaterialButton buttonContacts, ExtendedFloatingActionButton buttonNewTransfer,
      TextView buttonPending, CardView cardViewRadioButtons, AppCompatCheckBox checkBoxAll,
      FrameLayout frameArchive, FrameLayout frameData, FrameLayout frameDataPending,
      FrameLayout framePending, ConstraintLayout layoutTabButtons,
      LinearLayout linearNoPendingResults, LinearLayout linearNoToken,
      ProgressBar progressTransactions, RadioButton radio1, RadioButton radio2, RadioButton radio3,
      RadioGroup radioGroup, RecyclerView recyclerViewArchive, RecyclerView recyclerViewPending,
      SwipeRefreshLayout refreshLayout, TextView text1, TextView text2, TextView text3,
      TextView textFilterDate, TextView textNoArchive, TextView textNoPending,
      TextView textNoPendingText, TextView textNoToken, TextView textResult1, TextView textResult2,
      TextView textScreenTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0,
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArchive = buttonArchive;
    this.buttonConfirm = buttonConfirm;
    this.buttonContacts = buttonContacts;
    this.buttonNewTransfer = buttonNewTransfer;
    this.buttonPending = buttonPending;
    this.cardViewRadioButtons = cardViewRadioButtons;
    this.checkBoxAll = checkBoxAll;
    this.frameArchive = frameArchive;
    this.frameData = frameData;
    this.frameDataPending = frameDataPending;
    this.framePending = framePending;
    this.layoutTabButtons = layoutTabButtons;
    this.linearNoPendingResults = linearNoPendingResults;
    this.linearNoToken = linearNoToken;
    this.progressTransactions = progressTransactions;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
    this.recyclerViewArchive = recyclerViewArchive;
    this.recyclerViewPending = recyclerViewPending;
    this.refreshLayout = refreshLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textFilterDate = textFilterDate;
    this.textNoArchive = textNoArchive;
    this.textNoPending = textNoPending;
    this.textNoPendingText = textNoPendingText;
    this.textNoToken = textNoToken;
    this.textResult1 = textResult1;
    this.textResult2 = textResult2;
    this.textScreenTitle = textScreenTitle;
  }

  /**
   * Uses the default component. By standard LayoutInflater rules, root supplies layout params, and
   * the new tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPendingArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; the generic type
    // parameter fixes the result as this class.
    return ViewDataBinding.<FragmentPendingArchiveBinding>inflateInternal(inflater, R.layout.fragment_pending_archive, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPendingArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the single-argument overload, with an explicit component
    // added.
    return ViewDataBinding.<FragmentPendingArchiveBinding>inflateInternal(inflater, R.layout.fragment_pending_archive, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated, rather than inflating a new one.
   */
  public static FragmentPendingArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_pending_archive; the layout id tells the
    // base bind which binding class to create.
    return (FragmentPendingArchiveBinding)bind(component, view, R.layout.fragment_pending_archive);
  }
}
