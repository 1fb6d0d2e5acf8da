/*
 * Declares final references to eleven views of R.layout.fragment_login_pass. These are the two
 * text inputs with their titles, the login, become-client, language and password-visibility
 * controls, an error text and two layout containers. The concrete subclass supplies them through
 * the protected constructor. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given and pass the layout id to ViewDataBinding.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.R;

/**
 * Typed holder for the views of R.layout.fragment_login_pass. The root ConstraintLayout is
 * layoutMain; layoutButtons holds the bottom buttons.
 */
public abstract class FragmentLoginPassBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBecomeClient;

  /**
   * Typed as ImageView rather than Button, so only View-level calls, such as setting a click
   * listener, apply without a cast.
   */
  @NonNull
  public final ImageView buttonLang;

  @NonNull
  public final Button buttonLogin;

  /**
   * Also an ImageView; this class holds no listeners, so any change to editTextPassword's
   * visibility is done by callers.
   */
  @NonNull
  public final ImageView buttonPassVisibility;

  /**
   * An EditText, so getText() returns an Editable whose contents change as the user types.
   */
  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Held as a ConstraintLayout, so its constraints can be read or changed through ConstraintLayout
   * methods without casting.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView passwordTextTitle;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView usernameTextTitle;

  protected FragmentLoginPassBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonBecomeClient, ImageView buttonLang, Button buttonLogin, ImageView buttonPassVisibility, EditText editTextPassword, EditText editTextUsername, LinearLayout layoutButtons, ConstraintLayout layoutMain, TextView passwordTextTitle, TextView textViewError, TextView usernameTextTitle) {
    // The local field count comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBecomeClient = buttonBecomeClient;
    this.buttonLang = buttonLang;
    this.buttonLogin = buttonLogin;
    this.buttonPassVisibility = buttonPassVisibility;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.layoutButtons = layoutButtons;
    this.layoutMain = layoutMain;
    this.passwordTextTitle = passwordTextTitle;
    this.textViewError = textViewError;
    this.usernameTextTitle = usernameTextTitle;
  }

  @NonNull
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPassBinding>inflateInternal(inflater, R.layout.fragment_login_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentLoginPassBinding>inflateInternal(inflater, R.layout.fragment_login_pass, null, false, component);
  }

  public static FragmentLoginPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_login_pass layout for the cast to hold.
    return (FragmentLoginPassBinding)bind(component, view, R.layout.fragment_login_pass);
  }
}
