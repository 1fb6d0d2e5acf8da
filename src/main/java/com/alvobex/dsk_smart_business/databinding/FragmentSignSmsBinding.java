/*
 * Declares typed references to the views of the SMS signing screen layout, plus static ways to
 * obtain them through androidx.databinding. Each public final field holds one view from the
 * inflated tree and is set once by the protected constructor. A concrete subclass calls that
 * constructor with views it has pulled out of the tree. The inflate overloads build a new tree
 * from R.layout.fragment_sign_sms, while bind wraps a tree that already exists. The overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so callers obtain an instance from the static inflate or bind methods below rather
 * than constructing one directly.
 */
public abstract class FragmentSignSmsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field is final and assigned exactly once, in the constructor. Nothing in this
     * class replaces a view afterwards.
     */
    @NonNull
    public final android.widget.ImageButton buttonPinVisibility;
    @NonNull
    public final android.widget.Button buttonSign;
    @NonNull
    public final android.widget.EditText editTextPIN;
    /**
     * editTextSms1 to editTextSms10 are declared in text order (1, 10, 2, 3 and so on), and the
     * constructor parameters use that same order. So editTextSms10 is the second SMS edit text
     * passed in, not the last.
     */
    @NonNull
    public final android.widget.EditText editTextSms1;
    @NonNull
    public final android.widget.EditText editTextSms10;
    @NonNull
    public final android.widget.EditText editTextSms2;
    @NonNull
    public final android.widget.EditText editTextSms3;
    @NonNull
    public final android.widget.EditText editTextSms4;
    @NonNull
    public final android.widget.EditText editTextSms5;
    @NonNull
    public final android.widget.EditText editTextSms6;
    @NonNull
    public final android.widget.EditText editTextSms7;
    @NonNull
    public final android.widget.EditText editTextSms8;
    @NonNull
    public final android.widget.EditText editTextSms9;
    @NonNull
    public final android.widget.FrameLayout frameData;
    /**
     * The imageDashSms fields follow the same text order: imageDashSms10 comes second in this
     * group and in the constructor.
     */
    @NonNull
    public final android.widget.ImageView imageDashSms1;
    @NonNull
    public final android.widget.ImageView imageDashSms10;
    @NonNull
    public final android.widget.ImageView imageDashSms2;
    @NonNull
    public final android.widget.ImageView imageDashSms3;
    @NonNull
    public final android.widget.ImageView imageDashSms4;
    @NonNull
    public final android.widget.ImageView imageDashSms5;
    @NonNull
    public final android.widget.ImageView imageDashSms6;
    @NonNull
    public final android.widget.ImageView imageDashSms7;
    @NonNull
    public final android.widget.ImageView imageDashSms8;
    @NonNull
    public final android.widget.ImageView imageDashSms9;
    @NonNull
    public final android.widget.ImageView imageError;
    @NonNull
    public final android.widget.ImageView imageFromBottom;
    @NonNull
    public final android.widget.ImageView imageSmsSign;
    /**
     * Each declared type has to fit the real view class, because the subclass casts the mapped
     * view to it before passing it in. A mismatch would end in a ClassCastException during
     * construction. This one is a ConstraintLayout, while layoutFrom and layoutTo are
     * LinearLayouts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAccounts;
    @NonNull
    public final android.widget.LinearLayout layoutEnterSms;
    @NonNull
    public final android.widget.LinearLayout layoutError;
    @NonNull
    public final android.widget.LinearLayout layoutFrom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMain;
    /**
     * layoutSms1 to layoutSms10 again run 1, 10, 2 and onward, matching their parameter positions.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms10;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms8;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms9;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSmsCells;
    @NonNull
    public final android.widget.LinearLayout layoutTo;
    @NonNull
    public final android.widget.TextView textAmount;
    @NonNull
    public final android.widget.TextView textBeneficiary;
    @NonNull
    public final android.widget.TextView textBeneficiaryIBAN;
    @NonNull
    public final android.widget.TextView textDescrTitle;
    @NonNull
    public final android.widget.TextView textEnterSms;
    @NonNull
    public final android.widget.TextView textError;
    @NonNull
    public final android.widget.TextView textFromAccountIBAN;
    @NonNull
    public final android.widget.TextView textFromAccountTitle;
    @NonNull
    public final android.widget.TextView textScreenTitle;
    @NonNull
    public final android.widget.TextView textTitleError;
    @NonNull
    public final android.widget.TextView textTitleIBAN;
    @NonNull
    public final android.widget.TextView textToAccountTitle;

    /**
     * Parameters are matched by position only, and many of them share a type. Swapping two
     * EditText arguments in the subclass call would compile and silently exchange the fields.
     * _localFieldCount tells the base binding how many observable fields it tracks; the subclass
     * passes 0.
     */
    protected FragmentSignSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton buttonPinVisibility
        , android.widget.Button buttonSign
        , android.widget.EditText editTextPIN
        , android.widget.EditText editTextSms1
        , android.widget.EditText editTextSms10
        , android.widget.EditText editTextSms2
        , android.widget.EditText editTextSms3
        , android.widget.EditText editTextSms4
        , android.widget.EditText editTextSms5
        , android.widget.EditText editTextSms6
        , android.widget.EditText editTextSms7
        , android.widget.EditText editTextSms8
        , android.widget.EditText editTextSms9
        , android.widget.FrameLayout frameData
        , android.widget.ImageView imageDashSms1
        , android.widget.ImageView imageDashSms10
        , android.widget.ImageView imageDashSms2
        , android.widget.ImageView imageDashSms3
        , android.widget.ImageView imageDashSms4
        , android.widget.ImageView imageDashSms5
        , android.widget.ImageView imageDashSms6
        , android.widget.ImageView imageDashSms7
        , android.widget.ImageView imageDashSms8
        , android.widget.ImageView imageDashSms9
        , android.widget.ImageView imageError
        , android.widget.ImageView imageFromBottom
        , android.widget.ImageView imageSmsSign
        , androidx.constraintlayout.widget.ConstraintLayout layoutAccounts
        , android.widget.LinearLayout layoutEnterSms
        , android.widget.LinearLayout layoutError
        , android.widget.LinearLayout layoutFrom
        , androidx.constraintlayout.widget.ConstraintLayout layoutMain
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms1
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms10
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms2
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms3
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms4
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms5
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms6
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms7
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms8
        , androidx.constraintlayout.widget.ConstraintLayout layoutSms9
        , androidx.constraintlayout.widget.ConstraintLayout layoutSmsCells
        , android.widget.LinearLayout layoutTo
        , android.widget.TextView textAmount
        , android.widget.TextView textBeneficiary
        , android.widget.TextView textBeneficiaryIBAN
        , android.widget.TextView textDescrTitle
        , android.widget.TextView textEnterSms
        , android.widget.TextView textError
        , android.widget.TextView textFromAccountIBAN
        , android.widget.TextView textFromAccountTitle
        , android.widget.TextView textScreenTitle
        , android.widget.TextView textTitleError
        , android.widget.TextView textTitleIBAN
        , android.widget.TextView textToAccountTitle
    ) {
        // Java requires the base constructor call first. The view fields are assigned only after
        // the base binding holds the component, root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the reference straight from its parameter, with no null or type
        // check.
        this.buttonPinVisibility = buttonPinVisibility;
        this.buttonSign = buttonSign;
        this.editTextPIN = editTextPIN;
        this.editTextSms1 = editTextSms1;
        this.editTextSms10 = editTextSms10;
        this.editTextSms2 = editTextSms2;
        this.editTextSms3 = editTextSms3;
        this.editTextSms4 = editTextSms4;
        this.editTextSms5 = editTextSms5;
        this.editTextSms6 = editTextSms6;
        this.editTextSms7 = editTextSms7;
        this.editTextSms8 = editTextSms8;
        this.editTextSms9 = editTextSms9;
        this.frameData = frameData;
        this.imageDashSms1 = imageDashSms1;
        this.imageDashSms10 = imageDashSms10;
        this.imageDashSms2 = imageDashSms2;
        this.imageDashSms3 = imageDashSms3;
        this.imageDashSms4 = imageDashSms4;
        this.imageDashSms5 = imageDashSms5;
        this.imageDashSms6 = imageDashSms6;
        this.imageDashSms7 = imageDashSms7;
        this.imageDashSms8 = imageDashSms8;
        this.imageDashSms9 = imageDashSms9;
        this.imageError = imageError;
        this.imageFromBottom = imageFromBottom;
        this.imageSmsSign = imageSmsSign;
        this.layoutAccounts = layoutAccounts;
        this.layoutEnterSms = layoutEnterSms;
        this.layoutError = layoutError;
        this.layoutFrom = layoutFrom;
        this.layoutMain = layoutMain;
        this.layoutSms1 = layoutSms1;
        this.layoutSms10 = layoutSms10;
        this.layoutSms2 = layoutSms2;
        this.layoutSms3 = layoutSms3;
        this.layoutSms4 = layoutSms4;
        this.layoutSms5 = layoutSms5;
        this.layoutSms6 = layoutSms6;
        this.layoutSms7 = layoutSms7;
        this.layoutSms8 = layoutSms8;
        this.layoutSms9 = layoutSms9;
        this.layoutSmsCells = layoutSmsCells;
        this.layoutTo = layoutTo;
        this.textAmount = textAmount;
        this.textBeneficiary = textBeneficiary;
        this.textBeneficiaryIBAN = textBeneficiaryIBAN;
        this.textDescrTitle = textDescrTitle;
        this.textEnterSms = textEnterSms;
        this.textError = textError;
        this.textFromAccountIBAN = textFromAccountIBAN;
        this.textFromAccountTitle = textFromAccountTitle;
        this.textScreenTitle = textScreenTitle;
        this.textTitleError = textTitleError;
        this.textTitleIBAN = textTitleIBAN;
        this.textToAccountTitle = textToAccountTitle;
    }
    /**
     * Uses the default component. As with LayoutInflater, attachToRoot true adds the new tree to
     * root. With false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static FragmentSignSmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id to inflateInternal, which inflates that layout and returns the binding
     * created for it. The component is taken as a plain Object and handed on unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentSignSmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignSmsBinding>inflateInternal(inflater, com.alvobex.dsk_smart_business.R.layout.fragment_sign_sms, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignSmsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the component overload below, which inflates with a null root and
        // attachToRoot false. The returned tree is therefore not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignSmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignSmsBinding>inflateInternal(inflater, com.alvobex.dsk_smart_business.R.layout.fragment_sign_sms, null, false, component);
    }
    /**
     * For a tree already inflated from this layout: it wraps the existing views instead of
     * inflating new ones.
     */
    @NonNull
    public static FragmentSignSmsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignSmsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // ViewDataBinding.bind is asked for the binding of this layout id. The cast assumes the
        // view was inflated from fragment_sign_sms.
        return (FragmentSignSmsBinding)bind(component, view, com.alvobex.dsk_smart_business.R.layout.fragment_sign_sms);
    }
}
