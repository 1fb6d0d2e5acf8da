/*
 * Shows an alert dialog with PIN and one-time-code fields and hands the typed values to a target
 * fragment. newInstance puts the optional icon, title and button labels in the argument bundle and
 * records the target. onAttach casts that target to OnDialogFragmentInteractionListener.
 * onCreateDialog reads the arguments back, builds the dialog and keeps the two inflated EditTexts
 * in fields that the positive button reads when clicked. onDetach clears the listener, so a click
 * after detach reaches no one.
 */
package com.alvobex.dsk_smart_business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class TokenDialogFragment extends DialogFragment {

    private OnDialogFragmentInteractionListener mListener;
    private EditText mPIN, mOTP;

    /**
     * Null arguments are left out of the bundle, so onCreateDialog sees them as absent; the target
     * is registered with request code 0.
     */
    public static TokenDialogFragment newInstance(Integer icon, String title, Fragment target, String positive, String negative) {
        TokenDialogFragment fragment = new TokenDialogFragment();
        if (target != null)
            fragment.setTargetFragment(target, 0);
        Bundle args = new Bundle();
        if(icon != null){
            args.putInt("icon", icon);
        }
        if(title != null){
            args.putString("title", title);
        }
        if(positive != null){
            args.putString("positive", positive);
        }
        if(negative != null){
            args.putString("negative", negative);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // An absent icon reads as -1, which the check below skips; a stored id of 0 or more is set
        // on the builder.
        int icon = args.getInt("icon", -1);
        String title = args.getString("title");
        String positive = args.getString("positive");
        String negative = args.getString("negative");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        setCancelable(true);
        if (-1 < icon)
            builder.setIcon(icon);
        if (title != null)
            builder.setTitle(title);
        if (negative != null)
            builder.setNegativeButton(negative, null);
        if (positive != null)
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mListener != null) {
                        try {
                            // Only the PIN must be non-empty, and the OTP text is passed as it is,
                            // even when empty. With no PIN a separate notice is shown and the
                            // listener is not called.
                            if (mPIN.getText().length() < 1) {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                builder.setMessage(getString(R.string.token_no_pin_entered));
                                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // nothing to do
                                    }
                                });
                                // Not cancelable, so the notice closes only through its OK button.
                                builder.setCancelable(false);
                                builder.show();
                            } else
                                mListener.onPositiveButtonClicked(mPIN.getText().toString(), mOTP.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        // Inflation runs after the button listener is set; this works because mPIN and mOTP are
        // read only when the button is clicked.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.token_alert_dialog, null);
        builder.setView(view);
        mPIN = (EditText) view.findViewById(R.id.editTextPIN);
        mOTP = (EditText) view.findViewById(R.id.editTextOTP);
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a target fragment mListener stays null and the positive button does nothing.
        if (getTargetFragment() == null)
            return;
        try {
            mListener = (OnDialogFragmentInteractionListener) getTargetFragment();
        } catch (ClassCastException e) {
            // A target that does not implement the listener interface makes attachment fail with
            // this exception.
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnDialogFragmentInteractionListener {
        void onPositiveButtonClicked(String pin, String code);
    }
}
