/*
 * Shows exchange rates in a list with fixing, cash and cashless tabs, and lets the user pick an
 * earlier date and, when a day has several rate times, one of those times. A JSONParse task loads
 * rates on a background thread. The first load, with no parameters, fills mArrayList directly. A
 * dated load stores every returned pack in mRates by date and time, then runs again so its cached
 * branch fills the list and the time picker. mRequestedDate and mRequestedTime hold the shown date
 * and time for the date picker, the time selection and the calculator.
 */
package com.alvobex.dsk_smart_business;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ListFragment;

import com.alvobex.dsk_smart_business.data.local.UserData;
import com.alvobex.dsk_smart_business.databinding.CurrenciesExchangeFragmentBinding;
import com.alvobex.dsk_smart_business.main.ActionListener;
import com.alvobex.dsk_smart_business.main.alert.LoadingDialog;
import com.alvobex.dsk_smart_business.navigation.NavigationKt;
import com.alvobex.dsk_smart_business.utils.Format;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement ActionListener; the fragment also receives date picker
 * callbacks and the time list dialog's item, cancel and button callbacks.
 */
public class ExchangeFragment extends ListFragment implements DatePickerFragment.OnDateSetListeners,
        AlertDialogFragment.OnDialogFragmentInteractionListener {

    public static final String TAG = "ExchangeFragment";
    private static final String DIALOG_TIMES_TAG = "dialog_times";

    private CurrenciesExchangeFragmentBinding binding;

    /**
     * Time picker dialog, created only when a day has more than one rate time; kept so onPause can
     * dismiss it.
     */
    private AlertDialogFragment dialogRateTimes = null;

    /**
     * Base currency with every rate set to 1, rebuilt for each parsed pack that has a rates array;
     * it is put at index 0 of the list handed to the calculator.
     */
    private CurrencyObject objectBaseCurrency;
    private ExchangeAdapter mListAdapter;
    /**
     * Rows shown by mListAdapter; the field is final, so it is only cleared and refilled in place
     * and the adapter is then notified.
     */
    private final ArrayList<CurrencyObject> mArrayList = new ArrayList<>();
    /**
     * Cache of dated results. The key is "dd.MM.yyyy" and the value maps "HH:mm" to that time's
     * currency list, ordered by the time comparator built in onPostExecute. A date already here is
     * not fetched again.
     */
    private final HashMap<String, TreeMap<String, ArrayList<CurrencyObject>>> mRates = new HashMap<>();
    /**
     * Shown date in "dd.MM.yyyy" form; it stays null until the first result, so the date picker
     * opens on today until then.
     */
    private String mRequestedDate;
    private String mRequestedTime;

    /**
     * Times of the picked date in the TreeMap's sorted order; onItemSelected reads the chosen
     * index from it.
     */
    private final List<String> timesList = new ArrayList<>();


    private ActionListener mListener;

    public ExchangeFragment() {
    }

    /**
     * The cast makes a host that does not implement ActionListener fail at attach time. The
     * listener is used to end the session on certain server error codes.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (ActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CurrenciesExchangeFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        // Hands the calculator a copy of the current rows with the base currency first; it does
        // nothing before any rates are shown.
        binding.iconCalculator.setOnClickListener(view -> {
            if (mArrayList.isEmpty()) {
                return;
            }

            ArrayList<CurrencyObject> list = new ArrayList<>(mArrayList);
            list.add(0, objectBaseCurrency);
            NavigationKt.replaceFragment(ExchangeFragment.this, CalculatorFragment.newInstance(
                    mRequestedDate, mRequestedTime, list), false);
        });

        // The range runs from the first day of 2011, keeping the current time of day, up to now.
        // The picker opens on mRequestedDate, read by fixed positions: "05.03.2024" gives year
        // 2024, month index 2 and day 5.
        binding.testViewDate.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            long maxDate = calendar.getTimeInMillis();
            calendar.set(Calendar.YEAR, 2011);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            long minDate = calendar.getTimeInMillis();

            long requestedForDate = maxDate;
            if (mRequestedDate != null) {
                calendar.set(Calendar.YEAR, Integer.parseInt(mRequestedDate.substring(6, 10)));
                calendar.set(Calendar.MONTH, Integer.parseInt(mRequestedDate.substring(3, 5)) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(mRequestedDate.substring(0, 2)));
                requestedForDate = calendar.getTimeInMillis();
            }

            DatePickerFragment fragment = DatePickerFragment.newInstance(getString(
                    R.string.currencies_select_date_alert_dialog_title),
                    minDate, maxDate, requestedForDate, true);
            // The target fragment lets the chosen date reach onDateSetListenerCallback.
            fragment.setTargetFragment(ExchangeFragment.this, 0);
            fragment.show(getParentFragmentManager(), "datepicker");
        });

        binding.linearForFixing.setOnClickListener(view -> updateTabUI(CurrenciesTabState.FIXING));
        binding.linearForCash.setOnClickListener(view -> updateTabUI(CurrenciesTabState.CASH));
        binding.linearForCashless.setOnClickListener(view -> updateTabUI(CurrenciesTabState.CASHLESS));
        return rootView;
    }

    /**
     * Every tab is first reset to grey with black text, then only the chosen one is coloured green
     * and the adapter's state is switched. The cash tab, in the middle, has no corner image, so
     * only the fixing and cashless tabs swap drawables. Fixing hides the buy column title; cash
     * and cashless show both buy and sell titles.
     */
    private void updateTabUI(@NonNull CurrenciesTabState state) {
        int grey = ContextCompat.getColor(requireContext(), R.color.tab_grey_color);
        int textBlack = ContextCompat.getColor(requireContext(), R.color.primary_text);
        binding.fixingText.setBackgroundColor(grey);
        binding.fixingText.setTextColor(textBlack);
        binding.fixingImageAngle.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.left_angle_tab_grey));
        binding.cashText.setBackgroundColor(grey);
        binding.cashText.setTextColor(textBlack);
        binding.cashlessText.setBackgroundColor(grey);
        binding.cashlessText.setTextColor(textBlack);
        binding.cashlessImageAngle.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.right_angle_tab_gray));

        int green = ContextCompat.getColor(requireContext(), R.color.grass);
        int whiteForDayNight = ContextCompat.getColor(requireContext(), R.color.primary_white_color_for_daynight_text);

        switch (state) {
            case FIXING:
                mListAdapter.setListState(CurrenciesTabState.FIXING);
                binding.txtBuyTitle.setVisibility(View.INVISIBLE);
                binding.txtFixingOrSellTitle.setText(getString(R.string.currencies_fixing_screen_title));
                binding.fixingText.setBackgroundColor(green);
                binding.fixingText.setTextColor(whiteForDayNight);
                binding.fixingImageAngle.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.left_angle_tab));
                break;

            case CASH:
                mListAdapter.setListState(CurrenciesTabState.CASH);
                binding.txtBuyTitle.setVisibility(View.VISIBLE);
                binding.txtFixingOrSellTitle.setText(getString(R.string.currencyRates_calc_text_sell));
                binding.cashText.setBackgroundColor(green);
                binding.cashText.setTextColor(whiteForDayNight);
                break;

            case CASHLESS:
                mListAdapter.setListState(CurrenciesTabState.CASHLESS);
                binding.txtBuyTitle.setVisibility(View.VISIBLE);
                binding.txtFixingOrSellTitle.setText(getString(R.string.currencyRates_calc_text_sell));
                binding.cashlessText.setBackgroundColor(green);
                binding.cashlessText.setTextColor(whiteForDayNight);
                binding.cashlessImageAngle.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.right_angle_tab));
                break;
        }
        // Redraws the rows so they show the values of the newly selected state.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListAdapter = new ExchangeAdapter(getActivity(), mArrayList);
        setListAdapter(mListAdapter);

        // With no parameters the task sends a GET for the latest rates and puts them straight into
        // the list.
        JSONParse asyncTask = new JSONParse("getCurrencyRates", null);
        asyncTask.execute();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the time picker if it is open when the fragment pauses.
        if (dialogRateTimes != null) {
            Dialog dialog = dialogRateTimes.getDialog();

            if (dialog != null && dialog.isShowing()) {
                dialogRateTimes.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPostExecute checks for this null so a result that arrives after the view is gone
        // changes no views.
        this.binding = null;
    }

    /**
     * Gets the index of a time in timesList, from the time dialog or directly with 0. It relies on
     * the cached branch of onPostExecute having set mRequestedDate to a key of mRates whose map
     * holds that time. It then swaps the rows for that time's rates.
     */
    @Override
    public void onItemSelected(int position) {
        mRequestedTime = timesList.get(position);
        String date = mRequestedDate + " " + mRequestedTime;
        binding.testViewDate.setText(date);
        mArrayList.clear();
        mArrayList.addAll(mRates.get(mRequestedDate).get(mRequestedTime));
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelEvent() {
    }

    @Override
    public void onPositiveButtonClicked() {
    }

    @Override
    public void onNegativeButtonClicked() {
    }

    /**
     * month is zero based, so it is shifted by one: 2024, 2, 5 gives forDate "20240305". A date
     * already in mRates is served from the cache by doInBackground without a request.
     */
    @Override
    public void onDateSetListenerCallback(int year, int month, int dayOfMonth) {
        HashMap<String, String> mPostParams = new HashMap<>();
        mPostParams.put("forDate", year + String.format(Locale.ROOT, "%02d", month + 1) + String.format(Locale.ROOT, "%02d", dayOfMonth));

        JSONParse asyncTask = new JSONParse("getCurrencyRates", mPostParams);
        asyncTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class JSONParse extends AsyncTask<String, String, JSONObject> {
        private final String mServerMethod;
        private final HashMap<String, String> mPostParams;
        private LoadingDialog pDialog;

        public JSONParse(String serverMethod, HashMap<String, String> postParams) {
            super();
            mServerMethod = serverMethod;
            mPostParams = postParams;
        }

        @Override
        protected void onPreExecute() {
            // pDialog is null in every new task, so each run shows its own loading dialog. The
            // rows are cleared so old rates are not shown while the load runs.
            if (pDialog == null || !pDialog.isShowing()) {
                pDialog = new LoadingDialog(requireActivity());
                pDialog.show();
            }
            mArrayList.clear();
            mListAdapter.notifyDataSetChanged();
        }

        /**
         * Turns the "yyyyMMdd" request date into the "dd.MM.yyyy" key used by mRates, e.g.
         * "20240305" becomes "05.03.2024".
         */
        private String ratesKey(String forDateStr) {
            return forDateStr.substring(6, 8) + "."
                    + forDateStr.substring(4, 6) + "."
                    + forDateStr.substring(0, 4);
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // Without a context no request is made and null is returned.
            if (getContext() != null) {
                if (mPostParams == null) {
                    return JsonParser.getJSONFromUrl(getActivity(), mServerMethod, UserData.getSessionId(), "GET", null);
                } else {
                    String forDateStr = mPostParams.get("forDate");
                    if (forDateStr != null) {
                        // This is set on the worker thread and read later in onPostExecute.
                        mRequestedDate = ratesKey(forDateStr);

                        TreeMap<String, ArrayList<CurrencyObject>> requestResult = mRates.get(mRequestedDate);

                        // A cached date returns null so that onPostExecute takes its cached branch
                        // instead of parsing a response.
                        if (requestResult != null && !requestResult.isEmpty()) {
                            return null;
                        }
                    }
                    return JsonParser.getJSONFromUrl(getActivity(), mServerMethod, UserData.getSessionId(), "POST", mPostParams);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                // The loading dialog is dismissed first so that it closes whichever branch
                // follows.
                pDialog.dismiss();
                // binding is null once the view is destroyed, so a late result makes no other UI
                // changes.
                if (!isCancelled() && binding != null) {

                    // Cached branch: for a dated request whose date is in mRates, timesList is
                    // filled from the sorted keys and the earliest time is shown. With several
                    // times the time dialog also opens, and the user's choice there calls
                    // onItemSelected again.
                    if (mPostParams != null && mRequestedDate != null) {
                        TreeMap<String, ArrayList<CurrencyObject>> resultMap = mRates.get(mRequestedDate);

                        if (resultMap != null && !resultMap.isEmpty()) {
                            timesList.clear();
                            timesList.addAll(resultMap.keySet());

                            int timesSize = resultMap.size();

                            // Both cases show the first time; only the second adds the picker.
                            if (timesSize == 1) {
                                onItemSelected(0);
                            } else {
                                onItemSelected(0);
                                TimeOfRateSelectAdapter adapter = new TimeOfRateSelectAdapter(getActivity(), timesList);
                                dialogRateTimes = AlertDialogFragment.newInstance(null, null, null,
                                        null, null, false, ExchangeFragment.this, null, null);
                                dialogRateTimes.setAdapter(adapter);
                                dialogRateTimes.show(getParentFragmentManager(), DIALOG_TIMES_TAG);
                            }
                            return;
                        }
                    }

                    // Success is code 0 with the message "Ok."; any other result goes to the error
                    // handling below.
                    JSONObject error = json.getJSONObject("error");
                    int code = error.getInt("code");
                    String message = error.getString("message");

                    if (code == 0 && message.equals("Ok.")) {
                        binding.layoutTexts.setVisibility(View.VISIBLE);
                        binding.layoutError.setVisibility(View.GONE);

                        // Each element of data is one rate pack with its own timestamp and rates
                        // array.
                        JSONArray rates = json.optJSONArray("data");
                        if (rates != null && rates.length() > 0) {
                            for (int j = 0; j < rates.length(); j++) {
                                ArrayList<CurrencyObject> currencyObjectArrayList = new ArrayList<>();
                                JSONObject jsonObjectRatePack = rates.optJSONObject(j);

                                // Work with date and time
                                String before = jsonObjectRatePack.optString(getString(R.string.json_getCurrencyRates_date));
                                // A timestamp such as "2024-03-05T14:30:00" is shown as
                                // "05.03.2024 14:30". Its last five characters become
                                // mRequestedTime "14:30" and the rest becomes mRequestedDate.
                                binding.testViewDate.setText(Format.INSTANCE.formatDateFromString(
                                        "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy HH:mm", before));
                                binding.testViewDate.setVisibility(View.VISIBLE);

                                mRequestedTime = binding.testViewDate.getText().toString().substring(binding.testViewDate.getText().length() - 5);
                                mRequestedDate = binding.testViewDate.getText().toString().substring(0, binding.testViewDate.getText().length() - 5);
                                before = jsonObjectRatePack.optString(getString(R.string.json_getCurrencyRates_date));
                                // The mRates keys are cut from the raw timestamp by fixed
                                // positions; the example gives time "14:30" and date "05.03.2024".
                                String time = before.substring(11, 13) + ":" + before.substring(14, 16);
                                String date = before.substring(8, 10) + "." + before.substring(5, 7) + "." + before.substring(0, 4);
                                // Work with date and time END

                                JSONArray ratesBatch = jsonObjectRatePack.optJSONArray(getString(R.string.json_getCurrencyRates_rates_Array));
                                if (ratesBatch != null) {
                                    //Base currency operations
                                    objectBaseCurrency = setJsonBaseCurrency();

                                    // Both branches wrap each rates entry as a CurrencyObject;
                                    // only the "Pending" branch drops entries.
                                    if (UserData.getEuroAdopted().equals("Pending")) {
                                        for (int i = 0; i < ratesBatch.length(); i++) {
                                            JSONObject jsonObjectCurrencyActive = ratesBatch.optJSONObject(i);
                                            CurrencyObject currency = new CurrencyObject(jsonObjectCurrencyActive);
                                            // BGN is the base currency here, so it is left out of the list.
                                            if ("BGN".equalsIgnoreCase(currency.getCode())) {
                                                continue;
                                            }
                                            currencyObjectArrayList.add(currency);
                                        }
                                    } else {
                                        for (int i = 0; i < ratesBatch.length(); i++) {
                                            JSONObject jsonObjectCurrencyActive = ratesBatch.optJSONObject(i);
                                            currencyObjectArrayList.add(new CurrencyObject(jsonObjectCurrencyActive));
                                        }
                                    }
                                }

                                // An undated load replaces the rows with each pack in turn, so the
                                // last pack's rates stay shown. Dated loads only go into mRates
                                // and are shown later by the second pass.
                                if (mPostParams == null) {
                                    mArrayList.clear();
                                    mArrayList.addAll(currencyObjectArrayList);
                                    mListAdapter.notifyDataSetChanged();
                                } else if (mRates.containsKey(date)) {
                                    mRates.get(date).put(time, currencyObjectArrayList);
                                } else {
                                    // Orders "HH:mm" keys as numbers: "09:05" becomes 10905 and
                                    // "14:30" becomes 11430, so 09:05 sorts first. It expects
                                    // exactly that two-digit, colon, two-digit shape.
                                    Comparator<String> timesComparator = new Comparator<String>() {
                                        @Override
                                        public int compare(String s1, String s2) {
                                            String s1Part = "1" + s1.substring(0, 2) + s1.substring(3);
                                            String s2Part = "1" + s2.substring(0, 2) + s2.substring(3);
                                            int int1 = Integer.parseInt(s1Part);
                                            int int2 = Integer.parseInt(s2Part);
                                            if (int1 > int2) {
                                                return 1;
                                            } else if (int1 < int2) {
                                                return -1;
                                            }
                                            return 0;
                                        }
                                    };
                                    TreeMap<String, ArrayList<CurrencyObject>> newList = new TreeMap<>(timesComparator);
                                    newList.put(time, currencyObjectArrayList);
                                    mRates.put(date, newList);
                                }
                            }

                            // Second pass. The dated results were only stored in mRates, so the
                            // same request runs again when the requested date is among them. Its
                            // doInBackground finds the date cached and returns null, and the
                            // cached branch above fills the list and the time picker.
                            if (mPostParams != null) {
                                String forDateStr = mPostParams.get("forDate");
                                if (forDateStr != null && mRates.containsKey(ratesKey(forDateStr))) {
                                    // A new task instance is built because an AsyncTask can run
                                    // only once.
                                    new JSONParse("getCurrencyRates", mPostParams).execute();
                                }
                            }

                        } else {
                            // An empty or missing data array shows a "no rates" alert, and the
                            // list stays empty.
                            AlertDialogFragment alertNoRates = AlertDialogFragment.newInstance(null,
                                    null, null, getString(R.string.currencies_select_date_no_rates), null,
                                    false, null, getString(android.R.string.ok), null);
                            alertNoRates.show(getParentFragmentManager(), "dialog no rates");
                        }
                    } else {
                        // An expired session ends the session normally, while the two activation
                        // codes force the exit; both pass the server message on. Any other code
                        // shows the error layout.
                        boolean exitSession = getResources().getInteger(R.integer.code_session_expired) == code;
                        boolean forceExit = getResources().getInteger(R.integer.code_please_renew_your_activation) == code
                                || getResources().getInteger(R.integer.code_device_is_not_longer_subscribed) == code;

                        if (exitSession || forceExit) {
                            pDialog.dismiss();
                            mListener.exitSession(forceExit, message);
                        } else {
                            binding.testViewDate.setVisibility(View.INVISIBLE);
                            binding.layoutTexts.setVisibility(View.GONE);
                            binding.layoutError.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure after the loading dialog is dismissed, such as a null response or a
                // missing field, is printed and the error layout is shown.
                e.printStackTrace();
                if (binding != null) {
                    binding.testViewDate.setVisibility(View.INVISIBLE);
                    binding.layoutTexts.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds a base currency with all five rates at "1.000000" so it can sit in the same list as
     * the fetched currencies. It is BGN while euro adoption is "Pending" and EUR otherwise.
     */
    private static CurrencyObject setJsonBaseCurrency() throws JSONException {
        JSONObject jsonObjectBaseCurr = new JSONObject();
        String code, text;
        if (UserData.getEuroAdopted().equals("Pending")) {
            code = "BGN";
            text = "Български лев";
        } else {
            code = "EUR";
            text = "Евро";
        }
        jsonObjectBaseCurr.put("currencyCode", code);
        jsonObjectBaseCurr.put("currencyText", text);
        jsonObjectBaseCurr.put("fixing", "1.000000");
        jsonObjectBaseCurr.put("cashBuy", "1.000000");
        jsonObjectBaseCurr.put("cashSell", "1.000000");
        jsonObjectBaseCurr.put("cashlessBuy", "1.000000");
        jsonObjectBaseCurr.put("cashlessSell", "1.000000");

        return new CurrencyObject(jsonObjectBaseCurr);
    }
}
