/*
 * Holds the views of the template rename dialog and offers the ways to create or attach this
 * binding. The views are an EditText for the new name, the text views textChars, textTemplateTitle
 * and textViewError, save and cancel buttons, a close button and the ConstraintLayout root. The
 * inflate overloads end in inflateInternal with dialog_templates_rename, and the bind overloads
 * end in the superclass bind with that id. The overloads without a component use DataBindingUtil's
 * default. All eight views arrive through the protected constructor and stay fixed, because the
 * fields are final.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.dialog_templates_rename.
 */
public abstract class DialogTemplatesRenameBinding extends ViewDataBinding {
  /**
   * MaterialButton instances, so clicks are handled with listeners set from code. The binding
   * wires no handlers.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * The entered name is read and written only through this field, because the class declares no
   * two-way binding.
   */
  @NonNull
  public final EditText editTextRename;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView textChars;

  @NonNull
  public final TextView textTemplateTitle;

  /**
   * Its visibility and text are controlled entirely by the caller, since no expression updates
   * this view.
   */
  @NonNull
  public final TextView textViewError;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must pass its mapped
   * views in this same order.
   */
  protected DialogTemplatesRenameBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonCancel, ImageButton buttonClose, MaterialButton buttonSave, EditText editTextRename, ConstraintLayout layoutMain, TextView textChars, TextView textTemplateTitle, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.editTextRename = editTextRename;
    this.layoutMain = layoutMain;
    this.textChars = textChars;
    this.textTemplateTitle = textTemplateTitle;
    this.textViewError = textViewError;
  }

  @NonNull
  public static DialogTemplatesRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTemplatesRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTemplatesRenameBinding>inflateInternal(inflater, R.layout.dialog_templates_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTemplatesRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTemplatesRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a container and the caller attaches the view.
    return ViewDataBinding.<DialogTemplatesRenameBinding>inflateInternal(inflater, R.layout.dialog_templates_rename, null, false, component);
  }

  public static DialogTemplatesRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTemplatesRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_templates_rename.
    return (DialogTemplatesRenameBinding)bind(component, view, R.layout.dialog_templates_rename);
  }
}
