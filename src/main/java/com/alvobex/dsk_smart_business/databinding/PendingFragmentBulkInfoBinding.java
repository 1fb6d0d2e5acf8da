/*
 * Exposes the views of the pending_fragment_bulk_info layout as typed final fields on an abstract
 * ViewDataBinding. It also supplies static factories that either inflate that layout or attach to
 * a view already inflated from it. Every factory ends in a ViewDataBinding call that is given
 * R.layout.pending_fragment_bulk_info. The concrete subclass fills the fields through the
 * protected constructor, so callers reach views through these fields instead of looking them up by
 * id.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvobex.dsk_smart_business.R;

public abstract class PendingFragmentBulkInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonResultFirst;

  @NonNull
  public final MaterialButton buttonResultSecond;

  @NonNull
  public final Button buttonSign;

  @NonNull
  public final LinearLayout linearForResult;

  /**
   * A ProgressBar in this layout, while the sign-send binding declares a field of the same name as
   * an ImageView, so code typed to one cannot take the other.
   */
  @NonNull
  public final ProgressBar loadingImageCards;

  /**
   * The review binding has a field with the same name, but each binding holds the view from its
   * own layout.
   */
  @NonNull
  public final RecyclerView recyclerViewBulkInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewForError;

  @NonNull
  public final TextView textViewForErrorThird;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Subclasses must pass views in exactly this parameter order. Arguments of the same type, such
   * as the four TextViews, can be swapped without a compile error and would then put the wrong
   * view in a field.
   */
  protected PendingFragmentBulkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonResultFirst, MaterialButton buttonResultSecond, Button buttonSign,
      LinearLayout linearForResult, ProgressBar loadingImageCards, RecyclerView recyclerViewBulkInfo,
      TextView textTitle, TextView textViewForError, TextView textViewForErrorThird,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonResultFirst = buttonResultFirst;
    this.buttonResultSecond = buttonResultSecond;
    this.buttonSign = buttonSign;
    this.linearForResult = linearForResult;
    this.loadingImageCards = loadingImageCards;
    this.recyclerViewBulkInfo = recyclerViewBulkInfo;
    this.textTitle = textTitle;
    this.textViewForError = textViewForError;
    this.textViewForErrorThird = textViewForErrorThird;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Uses the default binding component, so a caller needs only an inflater, an optional parent and
   * the attach flag. With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static PendingFragmentBulkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingFragmentBulkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, and the layout id
    // fixes which XML layout is inflated.
    return ViewDataBinding.<PendingFragmentBulkInfoBinding>inflateInternal(inflater, R.layout.pending_fragment_bulk_info, root, attachToRoot, component);
  }

  @NonNull
  public static PendingFragmentBulkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingFragmentBulkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<PendingFragmentBulkInfoBinding>inflateInternal(inflater, R.layout.pending_fragment_bulk_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from pending_fragment_bulk_info instead of inflating a new
   * one.
   */
  public static PendingFragmentBulkInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingFragmentBulkInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout id, which the library uses to pick
    // the matching binding class.
    return (PendingFragmentBulkInfoBinding)bind(component, view, R.layout.pending_fragment_bulk_info);
  }
}
