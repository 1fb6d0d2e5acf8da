/*
 * Declares a typed reference to the single EditText of the SMS cell layout, plus static inflate
 * and bind helpers for R.layout.fragment_sign_sms_cell. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call into
 * ViewDataBinding either to inflate the layout or to wrap an existing view.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSignSmsCellBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText editTextSms;

    /**
     * Stores the one view handed in by the subclass after the base binding is set up.
     * _localFieldCount is the number of observable fields to track; the subclass passes 0.
     */
    protected FragmentSignSmsCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editTextSms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextSms = editTextSms;
    }
    @NonNull
    public static FragmentSignSmsCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new cell to root. With false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignSmsCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignSmsCellBinding>inflateInternal(inflater, com.alvobex.dsk_smart_business.R.layout.fragment_sign_sms_cell, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignSmsCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the overload below, which inflates with a null root and attachToRoot false,
        // so the cell comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignSmsCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignSmsCellBinding>inflateInternal(inflater, com.alvobex.dsk_smart_business.R.layout.fragment_sign_sms_cell, null, false, component);
    }
    @NonNull
    public static FragmentSignSmsCellBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignSmsCellBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view was inflated from fragment_sign_sms_cell.
        return (FragmentSignSmsCellBinding)bind(component, view, com.alvobex.dsk_smart_business.R.layout.fragment_sign_sms_cell);
    }
}
