/*
 * Builds an alert dialog whose icon, title, up to three message lines and button labels travel in
 * the fragment arguments, written by newInstance and read back in onCreateDialog. Button clicks,
 * list item picks and cancellation are forwarded to the target fragment, which onAttach casts to
 * OnDialogFragmentInteractionListener and onDetach releases. A list adapter can be supplied
 * through setAdapter, which must run before onCreateDialog because the adapter is kept only in a
 * field.
 */
package com.alvobex.dsk_smart_business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Null when no target fragment was set or after detach; every callback checks it, so clicks
     * then do nothing.
     */
    private OnDialogFragmentInteractionListener mListener;
    /**
     * Kept only here and not in the arguments, so it is not restored from them when the fragment
     * is recreated.
     */
    private ListAdapter adapter = null;

    /**
     * Only non-null values are stored, so onCreateDialog can tell an omitted part from a supplied
     * one; the cancelable flag is always stored.
     */
    public static AlertDialogFragment newInstance(Integer icon, String title, String messageMain, String messageSecondary,
                                                  String messageThird, boolean isCancelable, Fragment targetFragment,
                                                  String positiveButtonString, String negativeButtonString) {
        AlertDialogFragment frag = new AlertDialogFragment();
        if (targetFragment != null) {
            frag.setTargetFragment(targetFragment, 0);
        }
        Bundle args = new Bundle();
        args.putBoolean("isCancellable", isCancelable);
        if (icon != null) {
            args.putInt("icon", icon);
        }
        if (title != null) {
            args.putString("title", title);
        }
        if (messageMain != null) {
            args.putString("message", messageMain);
        }
        if (messageSecondary != null) {
            args.putString("messageMore", messageSecondary);
        }
        if (messageThird != null) {
            args.putString("messageMore2", messageThird);
        }
        if (positiveButtonString != null) {
            args.putString("positive", positiveButtonString);
        }
        if (negativeButtonString != null) {
            args.putString("negative", negativeButtonString);
        }
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        boolean isCancellable = bundle.getBoolean("isCancellable");
        // A missing icon reads as -1, which matches none of the cases below, so the image view
        // keeps its layout default.
        int icon = bundle.getInt("icon", -1);
        String title = bundle.getString("title");
        String msgMain = bundle.getString("message");
        String msgSecondary = bundle.getString("messageMore");
        String msgThird = bundle.getString("messageMore2");

        String positiveString = bundle.getString("positive");
        String negativeString = bundle.getString("negative");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the builder attaches the view to the dialog itself.
        View dialogView = inflater.inflate(R.layout.dialog_alert, null);
        builder.setView(dialogView);
        ImageView imageViewAlert = dialogView.findViewById(R.id.imageViewAlert);
        TextView textViewMain = dialogView.findViewById(R.id.textViewMain);
        TextView textViewMore = dialogView.findViewById(R.id.textViewMore);
        TextView textViewMore2 = dialogView.findViewById(R.id.textViewMore2);


        setCancelable(isCancellable);

        // Icon 1 selects the success illustration, 0 the error illustration and 2 the orange
        // attention icon.
        if (1 == icon) {
            imageViewAlert.setImageDrawable(getResources().getDrawable(R.drawable.success_illustration_alertdialog));
        } else if (0 == icon) {
            imageViewAlert.setImageDrawable(getResources().getDrawable(R.drawable.error_illustration_alertdialog));
        } else if (2 == icon) {
            imageViewAlert.setImageDrawable(getResources().getDrawable(R.drawable.ic_attention_icon_orange));
        }
        // Each part is set only when its argument was supplied; missing messages leave their text
        // views as laid out.
        if (title != null)
            builder.setTitle(title);
        if (msgMain != null)
            textViewMain.setText(msgMain);
        if (msgSecondary != null)
            textViewMore.setText(msgSecondary);
        if (msgThird != null)
            textViewMore2.setText(msgThird);
        // The list appears only if setAdapter ran before this point, and the chosen position goes
        // to onItemSelected.
        if (adapter != null)
            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                /**
                 * Invoked when an item in the list is selected; forwards the position to the listener.
                 */
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mListener != null)
                        mListener.onItemSelected(i);
                }
            });
        // A button is added only when its label was given, so a dialog built with neither label
        // has no buttons.
        if (positiveString != null)
            builder.setPositiveButton(positiveString, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (mListener != null)
                        mListener.onPositiveButtonClicked();
                }
            });
        if (negativeString != null)
            builder.setNegativeButton(negativeString, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (mListener != null)
                        mListener.onNegativeButtonClicked();
                }
            });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without a target fragment the dialog works with no listener instead of failing.
        if (getTargetFragment() == null) {
            return;
        }
        try {
            // A target that does not implement the interface fails here, at attach time, instead
            // of at the first click.
            mListener = (OnDialogFragmentInteractionListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Overriding onCancel which is invoked also from onBackPressed();
     */
    @CallSuper
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Button clicks dismiss without reaching this method, so onCancelEvent and the button
        // callbacks never report the same event.
        if (mListener != null)
            mListener.onCancelEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach are ignored.
        mListener = null;
    }

    /**
     * Sets the adapter for the dialog's list. Must be called before the dialog is created.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Implemented by the target fragment; each method matches one of the dialog's four outcomes.
     */
    public interface OnDialogFragmentInteractionListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onItemSelected(int positionSelected);

        void onCancelEvent();
    }
}
