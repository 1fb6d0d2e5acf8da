/*
 * Typed handle to the fragment_pending_archive_bottom_sheet layout. It exposes a LinearLayout root
 * and a drag-handle image, plus three nested bindings for included button layouts, each with its
 * own view fields. Instances come from the static inflate and bind methods, which pass this
 * layout's id to ViewDataBinding helpers in the same way as the other binding classes shown.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

public abstract class FragmentPendingArchiveBottomSheetBinding extends ViewDataBinding {
  /**
   * The root of the sheet; the subclass takes it from slot 0.
   */
  @NonNull
  public final LinearLayout bottomSheetNewTransfer;

  /**
   * buttonDsk, buttonMyAccounts and buttonTemplates are bindings, not views. Reach their widgets
   * through their own fields, for example buttonDsk.cardViewForClick.
   */
  @NonNull
  public final FragmentPendingArchiveDskAccountsButtonBinding buttonDsk;

  @NonNull
  public final FragmentPendingArchiveMyAccountsButtonBinding buttonMyAccounts;

  @NonNull
  public final FragmentPendingArchiveTemplatesButtonBinding buttonTemplates;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Like the other bindings, the constructor stores the arguments in the given order; three of
   * them are binding objects rather than views.
   */
  protected FragmentPendingArchiveBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetNewTransfer,
      FragmentPendingArchiveDskAccountsButtonBinding buttonDsk,
      FragmentPendingArchiveMyAccountsButtonBinding buttonMyAccounts,
      FragmentPendingArchiveTemplatesButtonBinding buttonTemplates, ImageView dragHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetNewTransfer = bottomSheetNewTransfer;
    this.buttonDsk = buttonDsk;
    this.buttonMyAccounts = buttonMyAccounts;
    this.buttonTemplates = buttonTemplates;
    this.dragHandle = dragHandle;
  }

  @NonNull
  public static FragmentPendingArchiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingArchiveBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pending_archive_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingArchiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingArchiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingArchiveBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pending_archive_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an existing, already inflated bottom-sheet view tree.
   */
  public static FragmentPendingArchiveBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingArchiveBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class to create; the cast expects this layout.
    return (FragmentPendingArchiveBottomSheetBinding)bind(component, view, R.layout.fragment_pending_archive_bottom_sheet);
  }
}
