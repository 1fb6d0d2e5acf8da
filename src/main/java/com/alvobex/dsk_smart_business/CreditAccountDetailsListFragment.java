/*
 * Shows the details of one credit account as label/value rows, built from the account's JSON
 * passed in as a string. newInstance stores the string in the arguments, onCreate parses it into
 * mAccountObject, and onCreateView sets the title from the nested accCommonInfo object and calls
 * addDetails to fill mArrayList. onActivityCreated runs after that and wraps the same list in the
 * adapter, so the rows already exist when the list first draws. Amounts go through formatNumbers,
 * and timestamps are rewritten as day.month.year.
 */
package com.alvobex.dsk_smart_business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAccountDetailsListFragment extends ListFragment {
    private static final String ARG_PARAM_JSON_OBJECT = "ARG_PARAM_JSON_OBJECT";
    private JSONObject mAccountObject;
    public static final String TAG = "CreditAccountDetailsListFragment";

    private CreditAccountDetailsListAdapter mListAdapter;
    /**
     * The list is created in the constructor so addDetails can fill it before the adapter exists,
     * and the adapter later reads this same list object.
     */
    private ArrayList<String[]> mArrayList;

    public CreditAccountDetailsListFragment() {
        mArrayList = new ArrayList<>();
    }

    public static CreditAccountDetailsListFragment newInstance(String JSONObjectStringFormat) {
        CreditAccountDetailsListFragment fragment = new CreditAccountDetailsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_JSON_OBJECT, JSONObjectStringFormat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("resource")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.credit_account_details_list_fragment, container, false);
        try {
            JSONObject accountCommonInfo = mAccountObject.getJSONObject("accCommonInfo");
            TextView textViewCreditAccountTitle = view.findViewById(R.id.textViewCreditAccountTitle);

            // optString gives an empty title when AccountName is absent; if accCommonInfo is
            // missing, getJSONObject throws first and the title is skipped.
            textViewCreditAccountTitle.setText(accountCommonInfo.optString("AccountName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs before onActivityCreated, so mListAdapter is still null on the first call and
        // the refresh step inside addDetails is skipped.
        addDetails(mAccountObject);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListView mListView = getListView();
        // The ListView is passed in so the adapter can allow for its header and footer rows.
        mListAdapter = new CreditAccountDetailsListAdapter(getActivity(),
                R.layout.credit_account_details_list_item, mArrayList, mListView);
        setListAdapter(mListAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // A string that is not valid JSON leaves mAccountObject null after the stack trace
                // is printed.
                mAccountObject = new JSONObject(args.getString(ARG_PARAM_JSON_OBJECT));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats with French symbols, then turns the decimal comma into a point and the locale's
     * grouping character into a plain space. For example, "1234567.5" becomes "1 234 567,50" and
     * then "1 234 567.50", and negative values keep a leading minus. Empty or non-numeric input
     * makes Double.valueOf throw, and an empty string is returned.
     */
    private String formatNumbers(String valueToParse) {
        String resultString = "";
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
            DecimalFormat formatter = new DecimalFormat("#,##0.00;-#,##0.00", symbols);
            String theGroupingSymbol = String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator());

            resultString = formatter.format(Double.valueOf(valueToParse));
            resultString = resultString.replace(",", ".");
            resultString = resultString.replace(theGroupingSymbol, " ");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * Rebuilds mArrayList in a fixed row order from the account object and its accCommonInfo
     * child. All steps share one try block, so the first failing step stops the build and only the
     * rows added before it remain.
     */
    private void addDetails(JSONObject accountToShowDetails) {

        try {
            JSONObject accCommonInfo = accountToShowDetails.getJSONObject("accCommonInfo");

            String accountCurrency = accCommonInfo.optString("AccountCurency");
            // The leading space separates each formatted amount from the currency code appended
            // after it.
            String accountCurrencyToUse = " " + accountCurrency;
            // Clearing first makes a repeat call replace the rows instead of adding a second copy.
            mArrayList.clear();
            // The source pattern expects year-month-day, a literal T, then hours, minutes and
            // seconds; text after the seconds is ignored, and a shorter string makes parse throw.
            SimpleDateFormat sdfSourceLongDate = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");   // Format the date needs to be parsed
            SimpleDateFormat sdfDestinationShortDate = new SimpleDateFormat("dd.MM.yyyy");  // Format in which the date will be shown

            Date dateInUse;
            // optString returns "" for an absent key, so a missing or empty NextPaymentDate gives
            // a row with a blank value instead of a parse failure; ContractDate below is handled
            // the same way.
            if (!accountToShowDetails.optString("NextPaymentDate").equalsIgnoreCase("")) {
                dateInUse = sdfSourceLongDate.parse(accountToShowDetails.optString("NextPaymentDate"));  // Parse the date
                mArrayList.add(new String[]{getString(R.string.credit_account_details_nextPaymentDate),sdfDestinationShortDate.format(dateInUse)});
            }
            else {
                mArrayList.add(new String[]{getString(R.string.credit_account_details_nextPaymentDate),""});
            }
            mArrayList.add(new String[]{getString(R.string.credit_account_details_nextDueAmount), formatNumbers(accountToShowDetails.optString("NextDueAmount")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_accountDescription), accountToShowDetails.optString("AccountDescription")});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_pastDuePaymentAmount), formatNumbers(accountToShowDetails.optString("PastDuePaymentAmount")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_numberOfDaysLate), accountToShowDetails.optString("NumberOfDaysLate")});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_lateFeesAmount), formatNumbers(accountToShowDetails.optString("LateFeesAmount")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_amount), formatNumbers(accountToShowDetails.optString("Amount")) + accountCurrencyToUse});
            SimpleDateFormat sdfFormatContractDateSpecific = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");   // Format the date needs to be parsed
            if (!accountToShowDetails.optString("ContractDate").equalsIgnoreCase("")) {
                dateInUse = sdfFormatContractDateSpecific.parse(accountToShowDetails.optString("ContractDate"));  // Parse the date
                mArrayList.add(new String[]{getString(R.string.credit_account_details_contractDate), sdfDestinationShortDate.format(dateInUse)});
            }
            else {
                mArrayList.add(new String[]{getString(R.string.credit_account_details_contractDate),""});
            }
            mArrayList.add(new String[]{getString(R.string.credit_account_details_balance), formatNumbers(accCommonInfo.optString("AccountBalance")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_interestDue), formatNumbers(accountToShowDetails.optString("InterestDue")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_payoffAmount), formatNumbers(accountToShowDetails.optString("PayoffAmount")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_unadvancedAmount), formatNumbers(accountToShowDetails.optString("UnadvancedAmount")) + accountCurrencyToUse});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_creditInterestRate),  accountToShowDetails.optString("CreditInterestRate")});
            // Unlike the two dates above, InterestEffectiveDate has no empty check, so an absent
            // value throws ParseException and ends the build here.
            dateInUse = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(accountToShowDetails.optString("InterestEffectiveDate"));  // Parse the date
            mArrayList.add(new String[]{getString(R.string.credit_account_details_interestEffectiveDate), sdfDestinationShortDate.format(dateInUse)});
            // getString throws JSONException when NumberOfPaymentsLate is absent, which also ends
            // the build; the other fields use optString and fall back to an empty string.
            mArrayList.add(new String[]{getString(R.string.credit_account_details_NumberOfPaymentsLate), accountToShowDetails.getString("NumberOfPaymentsLate")});

            // This is true only for the exact string "0", and then the last payment date row is
            // left out. Any other value, including an absent one, leads to parsing
            // LastPaymentDate.
            boolean numberOfPaymentsPaidToDate = "0".equals(accountToShowDetails.optString("NumberOfPaymentsPaidToDate"));
            if (!numberOfPaymentsPaidToDate) {
                dateInUse = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(accountToShowDetails.optString("LastPaymentDate"));  // Parse the date
                mArrayList.add(new String[]{getString(R.string.credit_account_details_lastPaymentDate), sdfDestinationShortDate.format(dateInUse)});
            }
            mArrayList.add(new String[]{getString(R.string.credit_account_details_numberOfPaymentsRemaining), accountToShowDetails.optString("NumberOfPaymentsRemaining")});
            mArrayList.add(new String[]{getString(R.string.credit_account_details_numberOfPaymentsPaidToDate), accountToShowDetails.optString("NumberOfPaymentsPaidToDate")});

            dateInUse = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(accountToShowDetails.optString("LastMaturityDate"));  // Parse the date
            mArrayList.add(new String[]{getString(R.string.credit_account_details_lastMaturityDate), sdfDestinationShortDate.format(dateInUse)});
            // The adapter exists only after onActivityCreated, so this refresh serves later calls;
            // rows from the first call are picked up when the adapter is created.
            if (mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
