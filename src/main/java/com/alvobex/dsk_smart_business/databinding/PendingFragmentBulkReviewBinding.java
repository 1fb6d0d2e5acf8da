/*
 * Holds typed references to the close button and the list of the pending_fragment_bulk_review
 * layout. It offers static factories that inflate that layout or bind to an existing view of it.
 * The concrete subclass supplies both views through the protected constructor, and each factory
 * passes R.layout.pending_fragment_bulk_review to ViewDataBinding.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.dsk_smart_business.R;

public abstract class PendingFragmentBulkReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final RecyclerView recyclerViewBulkInfo;

  /**
   * The close button comes before the RecyclerView. Their types differ, so a call that swaps them
   * does not compile.
   */
  protected PendingFragmentBulkReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonClose, RecyclerView recyclerViewBulkInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.recyclerViewBulkInfo = recyclerViewBulkInfo;
  }

  @NonNull
  public static PendingFragmentBulkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which suits a caller that already has its inflater and
    // parent container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingFragmentBulkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which XML is inflated for every inflate overload that comes
    // through this method.
    return ViewDataBinding.<PendingFragmentBulkReviewBinding>inflateInternal(inflater, R.layout.pending_fragment_bulk_review, root, attachToRoot, component);
  }

  @NonNull
  public static PendingFragmentBulkReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingFragmentBulkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<PendingFragmentBulkReviewBinding>inflateInternal(inflater, R.layout.pending_fragment_bulk_review, null, false, component);
  }

  public static PendingFragmentBulkReviewBinding bind(@NonNull View view) {
    // Uses a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingFragmentBulkReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view came from pending_fragment_bulk_review, since that id selects
    // the binding class.
    return (PendingFragmentBulkReviewBinding)bind(component, view, R.layout.pending_fragment_bulk_review);
  }
}
