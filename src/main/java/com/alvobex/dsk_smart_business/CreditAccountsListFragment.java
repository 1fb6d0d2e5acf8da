/*
 * Loads the user's credit accounts from the server and shows them in a list grouped under company
 * title rows, then opens a details fragment when a row is tapped. onActivityCreated binds
 * CreditAccountsListAdapter to mArrayList and starts the JSONParse task. That task fetches the
 * data on a background thread and, back on the UI thread, refills that same list in place and
 * notifies the adapter. The hosting activity must implement ActionListener, which ends the session
 * on certain server error codes and gates navigation on click.
 */
package com.alvobex.dsk_smart_business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.alvobex.dsk_smart_business.data.local.UserData;
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel;
import com.alvobex.dsk_smart_business.main.ActionListener;
import com.alvobex.dsk_smart_business.main.alert.LoadingDialog;
import com.alvobex.dsk_smart_business.navigation.NavigationKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreditAccountsListFragment extends ListFragment {

    public final static String TAG = CreditAccountsListFragment.class.getSimpleName();

    // The current position in the list view
    private int mCurCheckPosition = -1;
    // The custom list view adapter
    private CreditAccountsListAdapter mListAdapter;
    // Shown when there are no credit accounts
    private LinearLayout mLinearForNoCredits;
    // The hosting activity's listener
    private ActionListener mListener;
    // The ArrayList that will carry the info about the credit accounts
    private ArrayList<JSONObject> mArrayList = new ArrayList<>();


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_accounts_list_fragment, container, false);

        mLinearForNoCredits = view.findViewById(R.id.linearForNoCredits);

        ImageView iconInfo = view.findViewById(R.id.iconInfo);
        // The info icon opens a cancelable dialog holding the credits_info_layout view; its OK
        // button has an empty listener, so tapping it only closes the dialog as AlertDialog
        // buttons do by default.
        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptView = layoutInflater.inflate(R.layout.credits_info_layout, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(promptView);
                alertDialogBuilder.setPositiveButton(getString(R.string.activate_fragment_button_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                // Show the alert
                alertDialogBuilder.setCancelable(true)
                        .show();
            }
        });

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ListView listView = getListView();

        // The adapter is given mArrayList, and onPostExecute later clears and refills that same
        // list object and only calls notifyDataSetChanged, so the list instance is never replaced.
        mListAdapter = new CreditAccountsListAdapter(getActivity(), mArrayList, listView);
        setListAdapter(mListAdapter);

        // If we get a bundle from the savedInstanceState - we update the state
        if (savedInstanceState != null) {
            // The restored position defaults to 0 when the bundle lacks "curChoice"; without a
            // bundle it stays at -1.
            mCurCheckPosition = savedInstanceState.getInt("curChoice", 0);
        }

        // Trigger the Async task
        new JSONParse().execute();
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time if the host does not implement ActionListener, and the
            // rethrown exception only adds the host to the message; onDetach clears mListener
            // again.
            mListener = (ActionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The tapped row is marked checked in the adapter and redrawn before navigating, so the
        // highlight shows even when mListener is null and no navigation happens.
        mListAdapter.setCheckedItem(position);
        mListAdapter.notifyDataSetChanged();

        if (mListener != null) {
            mArrayList.get(position).optJSONObject("accCommonInfo");
            // Navigation happens only while attached, with mListener non-null; the details
            // fragment receives the whole row object serialized with toString, including
            // accCommonInfo, and a title row is passed the same way if tapped.
            NavigationKt.replaceFragment(this,
                    CreditAccountDetailsListFragment.newInstance(mArrayList.get(position).toString()), false);
        }
    }


    // Inner class - The AsyncTask for retrieving the credit accounts info from the server
    private class JSONParse extends AsyncTask<String, String, JSONObject> {

        private LoadingDialog pDialog;

        @Override
        protected void onPreExecute() {
            // Show the progress dialog
            pDialog = new LoadingDialog(getActivity());
            // The loading dialog is created and shown on the UI thread before the request starts,
            // and is dismissed at the top of onPostExecute's try block.
            pDialog.show();
        }


        @Override
        protected JSONObject doInBackground(String... params) {
            // Get the JSON from the Server by the specified url
            if (getContext() != null) {
                // Without a context no request is made and null is returned; onPostExecute then
                // throws on json.getJSONObject and lands in the catch block, which shows the
                // no-credits layout.
                String sessionId = UserData.getSessionId();
                JSONObject json = JsonParser.getJSONFromUrl(getActivity(),
                        getString(R.string.server_method_getBankAccountsWithDetails), sessionId, "GET", null);
                return json;
            }
            return null;
        }


        @Override
        protected void onPostExecute(JSONObject json) {

            // A cancelled task skips all UI work, so nothing touches the views or the dialog after
            // cancellation.
            if (!isCancelled()) {
                try {
                    // Dismiss the ProgressDialog
                    pDialog.dismiss();
                    // Get the error object from code and message
                    JSONObject error = json.getJSONObject("error");
                    int code = error.getInt("code");
                    String message = error.getString("message");

                    // Success needs both code 0 and the exact message "Ok."; any other pair goes
                    // to the error branch, even when the code is 0.
                    if (code == 0 && message.equals("Ok.")) {
                        mArrayList.clear();
                        JSONArray dataArray = json.getJSONArray("data");
                        // Here each entry from UserData.getListBSSON() gets its own title row,
                        // followed by the accounts it owns, matched by comparing
                        // representedCompanyClientNumber with the account's
                        // AccountOwnerClientNumber, ignoring case.
                        if (UserData.isBSSON) {
                            List<LoginModel.ListBSSON> lbSSON = UserData.getListBSSON();
                            for (int i = 0; i < lbSSON.size(); i++) {
                                JSONObject jsonObject;
                                String siteSpecificClientNumber = lbSSON.get(i).representedCompanyClientNumber;
                                jsonObject = new JSONObject();
                                jsonObject.put("RepresentedCompanyName", lbSSON.get(i).representedCompanyName);
                                jsonObject.put("thisIsTitle", "yes");
                                mArrayList.add(jsonObject);
                                for (int a = 0; a < dataArray.length(); a++) {

                                    // Get the small 'accCommonInfo' object
                                    JSONObject extractedJSON = dataArray.getJSONObject(a).optJSONObject("accCommonInfo");
                                    String siteSpecificTemp = extractedJSON.optString("AccountOwnerClientNumber");

                                    // Only rows whose accCommonInfo has the Application value "13"
                                    // or "15" are kept; a row with no accCommonInfo makes
                                    // optJSONObject return null, so the optString call throws and
                                    // the catch block runs.
                                    if (extractedJSON.optString("Application").equalsIgnoreCase("13") ||
                                            extractedJSON.optString("Application").equalsIgnoreCase("15")) {

                                        if(siteSpecificClientNumber.equalsIgnoreCase(siteSpecificTemp)){
                                            mArrayList.add(dataArray.getJSONObject(a));
                                        }
                                    }
                                }
                                // If no account matched, the title just added is still last and is
                                // removed. For example, companies A and B where only B owns a
                                // matching account give the list title B followed by B's account.
                                if (mArrayList.get(mArrayList.size() - 1).has("thisIsTitle")) {
                                    mArrayList.remove(mArrayList.get(mArrayList.size() - 1));
                                }
                            }
                        } else {

                            // Otherwise a single title row carries
                            // UserData.getRepresentedCompanyName(), and every account row with
                            // Application "13" or "15" follows it, with no owner check.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("RepresentedCompanyName", UserData.getRepresentedCompanyName());
                            jsonObject.put("thisIsTitle", "yes");
                            mArrayList.add(jsonObject);

                            for (int i = 0; i < dataArray.length(); i++) {

                                // Get the small 'accCommonInfo' object
                                JSONObject extractedJSON = dataArray.getJSONObject(i).optJSONObject("accCommonInfo");

                                if (extractedJSON.optString("Application").equalsIgnoreCase("13") ||
                                        extractedJSON.optString("Application").equalsIgnoreCase("15")) {
                                    mArrayList.add(dataArray.getJSONObject(i));
                                }
                            }
                            // When the last row has RepresentedCompanyName, as the title does when
                            // no account followed it, that row is removed. For example, rows with
                            // Application "13", "20" and "15" give the title, row 0 and row 2;
                            // with only "20" the list ends empty.
                            if(mArrayList.get(mArrayList.size()-1).has("RepresentedCompanyName")){
                                mArrayList.remove(mArrayList.get(mArrayList.size()-1));
                            }
                        }

                        // An empty list only reveals the no-credits layout; otherwise the adapter
                        // is notified to redraw the refilled list.
                        if (mArrayList.size() == 0) {
                            mLinearForNoCredits.setVisibility(View.VISIBLE);
                        } else {
                            mListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // The error code is compared with integer resources to tell session expiry
                        // and device revocation apart from ordinary errors, which get an alert
                        // dialog instead.
                        boolean isSessionExpired = getResources().getInteger(R.integer.code_session_expired) == code;
                        boolean isDeviceRevoked = getResources().getInteger(R.integer.code_please_renew_your_activation) == code
                                || getResources().getInteger(R.integer.code_device_is_not_longer_subscribed) == code;

                        // Show the error unless the session has to be closed
                        if (!isSessionExpired && !isDeviceRevoked) {

                            // Create a new instance of the AlertDialogFragment and show it
                            AlertDialogFragment.newInstance(0, null,
                                    getString(R.string.alert_dialog_error_title),
                                    getString(R.string.error_dialog_string_code) + code,
                                    message,
                                    true,
                                    null,
                                    getString(android.R.string.ok),
                                    null).show(getFragmentManager(), "dialog");
                        } else {
                            // For expiry or revocation no dialog is shown; the host's exitSession
                            // receives whether the device was revoked, together with the server
                            // message.
                            pDialog.dismiss();
                            mListener.exitSession(isDeviceRevoked, message);
                        }
                    }
                } catch (Exception ex) {
                    // Any failure while reading the response, including a null json, is printed,
                    // the list is emptied and the no-credits layout is shown.
                    ex.printStackTrace();
                    // Clearing and notifying keeps a list that was only partly built when the
                    // failure happened from staying on screen.
                    mArrayList.clear();
                    mListAdapter.notifyDataSetChanged();
                    mLinearForNoCredits.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
