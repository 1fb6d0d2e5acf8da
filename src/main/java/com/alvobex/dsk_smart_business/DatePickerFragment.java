/*
 * Shows a date picker dialog whose title, minimum, maximum, starting date and cancelability come
 * from fragment arguments, and reports the chosen date once to its target fragment. newInstance
 * packs the values into a Bundle, and onCreateDialog reads them back and builds a
 * MyDatePickerDialog. That dialog's onDateChanged pushes the picker back into the min/max range.
 * The target fragment must implement OnDateSetListeners and be set before the fragment attaches,
 * since onAttach takes the listener from getTargetFragment rather than from the host context.
 */
package com.alvobex.dsk_smart_business;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private long mMinDate;
    private long mMaxDate;
    private OnDateSetListeners mListener;
    private boolean mListenerWasCalledAlready = false;
    private String mTitle;

    // the fragment initialization parameters
    private static final String ARG_PARAM_TITLE = "ARG_PARAM_TITLE";
    private static final String ARG_PARAM_MIN_DATE = "ARG_PARAM_MIN_DATE";
    private static final String ARG_PARAM_MAX_DATE = "ARG_PARAM_MAX_DATE";
    private static final String ARG_PARAM_INIT_DATE = "ARG_PARAM_INIT_DATE";
    private static final String ARG_PARAM_CANCELABLE = "ARG_PARAM_CANCELABLE";


    /**
     * newInstance constructor for creating fragment with arguments.
     * @return A new instance of fragment DatePickerFragment.
     */
    public static DatePickerFragment newInstance(String title, long minDate, long maxDate,
                                                    long initDate, boolean cancelable) {
        // The values travel as fragment arguments so they survive the system re-creating the
        // fragment; a 0 for minDate or maxDate means no bound, and a 0 for initDate means today.
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_TITLE, title);
        args.putLong(ARG_PARAM_MIN_DATE, minDate);
        args.putLong(ARG_PARAM_MAX_DATE, maxDate);
        args.putLong(ARG_PARAM_INIT_DATE, initDate);
        args.putBoolean(ARG_PARAM_CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }


    public static DatePickerFragment newInstance() {
        // The shorter overloads pass 0 for the dates they omit and false for cancelable.
        return newInstance(null, 0, 0, 0, false);
    }


    public static DatePickerFragment newInstance(String title, long minDate, long maxDate) {
        return newInstance(title, minDate, maxDate, 0, false);
    }


    public static DatePickerFragment newInstance(String title, long minDate, long maxDate, long initDate) {
        return newInstance(title, minDate, maxDate, initDate, false);
    }


    // Required empty public constructor
    public DatePickerFragment() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mTitle = getArguments().getString(ARG_PARAM_TITLE);
        mMinDate = getArguments().getLong(ARG_PARAM_MIN_DATE);
        mMaxDate = getArguments().getLong(ARG_PARAM_MAX_DATE);
        long initDate = getArguments().getLong(ARG_PARAM_INIT_DATE);

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Only a positive initDate replaces the current date, so the 0 from the shorter overloads
        // opens the picker on today.
        if (initDate > 0L) {
            c.setTimeInMillis(initDate);
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new MyDatePickerDialog(getActivity(), this, year, month, day);
        // The negative button's label comes from R.string.pin_dialog_clear_pin_fields_button and
        // its listener does nothing, so it only closes the dialog without reporting a date.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.pin_dialog_clear_pin_fields_button),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing here
                    }
                });

        // Cancelability is set on the DialogFragment, which controls dismissal by back press or
        // outside touch; it defaults to false.
        setCancelable(getArguments().getBoolean(ARG_PARAM_CANCELABLE));

        if (mTitle != null) {
            dialog.setTitle(mTitle);
        }

        return dialog;
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // A missing target fragment casts to null without an exception, so the
            // ClassCastException is thrown only when a target exists but does not implement the
            // interface.
            mListener = (OnDateSetListeners) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnDateSetListeners");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The flag lets the callback run at most once per fragment instance, and later onDateSet
        // calls are ignored; the month is zero-based, as DatePicker reports it.
        if (!mListenerWasCalledAlready) {
            mListenerWasCalledAlready = true;

            // Post the chosen date back to the target fragment
            mListener.onDateSetListenerCallback(year, month, day);
        }
    }


    // Inner class - keeps the picked date within the min / max bounds
    private class MyDatePickerDialog extends DatePickerDialog {
        public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }


        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {

            // curCal starts as now and gets only its year, month and day replaced, so it keeps the
            // current time of day when compared with the bounds.
            Calendar maxCal = Calendar.getInstance();
            Calendar curCal = Calendar.getInstance();
            curCal.set(Calendar.YEAR, year);
            curCal.set(Calendar.MONTH, month);
            curCal.set(Calendar.DAY_OF_MONTH, day);

            maxCal.setTimeInMillis(mMaxDate);
            // A date past mMaxDate resets the picker to the max date; for example, with the max on
            // 31 March, scrolling to 2 April snaps back to 31 March. Passing this to init keeps
            // this dialog as the change listener.
            if (mMaxDate > 0 && curCal.after(maxCal)) {
                view.init(maxCal.get(Calendar.YEAR), maxCal.get(Calendar.MONTH), maxCal.get(Calendar.DAY_OF_MONTH), this);
            }

            // maxCal is reused to hold the minimum, so the max check must finish before this line
            // overwrites it.
            maxCal.setTimeInMillis(mMinDate);
            if (mMinDate > 0 && curCal.before(maxCal)) {
                view.init(maxCal.get(Calendar.YEAR), maxCal.get(Calendar.MONTH), maxCal.get(Calendar.DAY_OF_MONTH), this);
            }

            // Re-applies the custom title after every change, since this override does not call
            // the superclass method.
            if (mTitle != null) {
                setTitle(mTitle);
            }
        }
    }


    // The target fragment should implement this interface
    public interface OnDateSetListeners {
        public void onDateSetListenerCallback(int year, int month, int day);
    }
}
