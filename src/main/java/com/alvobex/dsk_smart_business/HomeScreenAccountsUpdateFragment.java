/*
 * Lets the user choose and order the accounts shown on the home screen, using a drag-sort list
 * whose top rows, positions 0 to buttonCount, are the chosen accounts and whose lower rows are the
 * rest. When the view is created, a background task loads the user's bank accounts, keeps those
 * with application 02 or 06, and puts the ones matching the stored home-screen list first. Drag
 * and remove gestures move rows across that boundary and adjust buttonCount; they never grow the
 * chosen rows past five and refuse to demote the last one. Saving posts the top rows with indices
 * offset by the stored minimum. On success it writes the same list to UserData, and the
 * confirmation dialog's OK returns to the welcome screen.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.alvobex.dsk_smart_business.data.local.UserData;
import com.alvobex.dsk_smart_business.data.local.assets.AssetData;
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel;
import com.alvobex.dsk_smart_business.main.ActionListener;
import com.alvobex.dsk_smart_business.main.alert.LoadingDialog;
import com.alvobex.dsk_smart_business.navigation.NavigationKt;
import com.alvobex.dsk_smart_business.screen.WelcomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the dialog listener so the save-confirmation dialog, which gets this fragment as its
 * target, can call back into onPositiveButtonClicked.
 */
public class HomeScreenAccountsUpdateFragment extends ListFragment
        implements
        AlertDialogFragment.OnDialogFragmentInteractionListener {
    public static final String TAG = "HomeScreenAccountsUpdateFragment";

    /**
     * Host activity callback, used to end the session on expired or unsubscribed error codes; it
     * is cleared in onDetach.
     */
    private ActionListener mListener;

    private HomeScreenAccountsListAdapter mListAdapter;
    private int mCurCheckPosition = ListView.INVALID_POSITION;
    // Position of the last home screen account in the list (the favourites occupy 0..buttonCount)
    public static int buttonCount;

    /**
     * Source list for onItemSelected, which appends the entry at the given index to the adapter.
     */
    private List<AssetData> mFromAccounts;

    /**
     * A single loading dialog shared by all tasks; onPreExecute reuses it while it is showing, so
     * overlapping tasks do not stack dialogs.
     */
    private LoadingDialog pDialog;
    /**
     * The load tasks still running; onPostExecute removes each finished task and builds the list
     * only once the set is empty. It is nulled in onDetach after its tasks are cancelled.
     */
    private Set<JSONParse> mAsyncTasks;

    /**
     * Accounts from the load reply that pass the application filter; favourites are taken out of
     * it and later put back at the front.
     */
    private ArrayList<AssetData> mAllAccountsList = new ArrayList<>();
    /**
     * Stored home-screen accounts found in the load reply, in the stored order.
     */
    private List<AssetData> favAcc = new ArrayList<>();
    private Button mButtonSave;

    @Override
    public void onAttach(Context context) {
        // The host must implement ActionListener; a cast failure is rethrown with a message naming
        // the context.
        super.onAttach(context);

        try {
            mListener = (ActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ActionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_screen_accounts_update, container, false);

        ImageView iconInfo = view.findViewById(R.id.iconInfo);
        // The info icon opens a plain AlertDialog with an explanatory layout and an OK button that
        // only closes it.
        iconInfo.setOnClickListener(v -> {

            LayoutInflater layoutInflater
                    = (LayoutInflater) requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (layoutInflater != null) {
                View infoLayout = layoutInflater.inflate(R.layout.home_accounts_update_info_layout,null);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setView(infoLayout);
                builder.setPositiveButton(getString(R.string.activate_fragment_button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                builder.setCancelable(true);

                builder.show();
            }
        });

        mButtonSave = (Button) view.findViewById(R.id.buttonSaveList);
        // Sends one application and account number pair per chosen row, with keys suffixed by the
        // row index plus the stored minimum index. For example, with indexMin 1 and buttonCount 2,
        // the keys end in 1, 2 and 3. This task is never added to mAsyncTasks, so onDetach does
        // not cancel it, and its onPostExecute finds the set empty and dismisses the loading
        // dialog.
        mButtonSave.setOnClickListener(v -> {

            HashMap<String, String> params = new HashMap<String, String>();

            int index;
            AssetData item;
            int indexMin = UserData.getHomeScreenAccountsIndexMin();

            // Only rows 0 to buttonCount are sent; the rows below the boundary are not part of the
            // preference.
            for (index=0; index<=buttonCount; index++) {
                item = mListAdapter.getItem(index);

                Integer idx = index + indexMin;
                params.put(getString(R.string.post_setPreferenceAccounInformation_Application_prefix) + idx, item.getApplication());
                params.put(getString(R.string.post_setPreferenceAccounInformation_AccountNumber_prefix) + idx, item.getAccountNumber());
            }

            new JSONParse(getString(R.string.server_method_setPreferenceAccounInformation), params).execute();

        });

        // Each row uses a layout with a drag handle and a click-to-remove view, which the
        // controller below refers to by id.
        mListAdapter = new HomeScreenAccountsListAdapter(getActivity(),
                R.layout.list_item_click_remove, R.id.textViewAccount);
        setListAdapter(mListAdapter);

        DragSortListView dslv = (DragSortListView) view.findViewById(android.R.id.list);
        dslv.setDropListener(onDrop);
        dslv.setRemoveListener(onRemove);
        // The controller starts a drag when the drag handle is touched and removes a row when its
        // click_remove view is tapped. It is installed as both the touch listener and the float
        // view manager, so it drives both gestures.
        DragSortController controller = new DragSortController(dslv, R.id.drag_handle,
                DragSortController.ON_DOWN, 0, R.id.click_remove);
        controller.setRemoveEnabled(true);
        controller.setSortEnabled(true);

        dslv.setOnTouchListener(controller);
        dslv.setFloatViewManager(controller);

        // One load task is registered and started on the thread pool. The set lets onPostExecute
        // detect that all load replies have arrived before it builds the list.
        mAsyncTasks = new HashSet<>();
        mAsyncTasks.add(new JSONParse(getString(R.string.server_method_getBankAccountsWithDetails)));

        for (JSONParse asyncTask : mAsyncTasks) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Cancels the outstanding tasks so their onPostExecute does not run against a detached
        // fragment; AsyncTask skips onPostExecute for cancelled tasks, and onPostExecute also
        // checks isCancelled.
        super.onDetach();

        mListener = null;

        if (mAsyncTasks != null) {
            for (JSONParse parseTask : mAsyncTasks) {
                if (!parseTask.isCancelled()) {
                    parseTask.cancel(true);
                }
            }
            mAsyncTasks = null;
        }
    }

    /*
     ************************************************************************
     * OnDialogFragmentInteractionListener
     ************************************************************************
     */

    @Override
    public void onCancelEvent() {

    }

    /**
     * Runs when OK is pressed on the save-confirmation dialog: the loading dialog is closed, the
     * back stack is cleared, and this screen is replaced with a new WelcomeFragment.
     */
    @Override
    public void onPositiveButtonClicked() {

        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        NavigationKt.clearBackStack((Fragment) this);

        Fragment fromHome = WelcomeFragment.Companion.newInstance();
        NavigationKt.replaceFragment((Fragment) this, fromHome, false);
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onItemSelected(int index) {

        mListAdapter.add(mFromAccounts.get(index));
        mListAdapter.notifyDataSetChanged();

    }

    /**
     * Moves the dragged row and shifts the boundary when a row crosses it. Moves that would add a
     * sixth chosen row, or empty the chosen rows, are ignored, so the adapter keeps its old order.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {

        @Override
        public void drop(int from, int to) {

            if (from != to) {

                AssetData item = (AssetData) mListAdapter.getItem(from);

                // With five chosen rows (0 to 4), a drop into that area is only allowed as a
                // reorder among them; a row dragged up from below is refused.
                if (buttonCount == 4 && to <= buttonCount) {
                    if (from <= buttonCount) {
                        mListAdapter.remove(item);
                        mListAdapter.insert(item, to);
                        mListAdapter.notifyDataSetChanged();
                    }
                } else if (from <= buttonCount && to > buttonCount) {
                    if (!(from == buttonCount && buttonCount == 0)) {
                        buttonCount--;
                        mListAdapter.remove(item);
                        mListAdapter.insert(item, to);
                        mListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Covers reorders inside either area and promotions while fewer than five rows
                    // are chosen. For example, with buttonCount 1, dragging row 3 to 0 makes
                    // buttonCount 2, and the moved account becomes the first chosen row.
                    if (buttonCount <=4) {
                        if (from > buttonCount && to <= buttonCount) {
                            buttonCount++;
                        }
                        mListAdapter.remove(item);
                        mListAdapter.insert(item, to);
                        mListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * A remove on a chosen row moves it to the end of the list instead of deleting it and shrinks
     * the boundary; removing the last chosen row shows a warning instead. A remove on a non-chosen
     * row changes nothing in the adapter. notifyDataSetChanged runs in every case, so the list
     * redraws from the adapter's data.
     */
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {

        @Override
        public void remove(int which) {

            if (which <= buttonCount) {
                if (buttonCount != 0) {
                    AssetData item = (AssetData) mListAdapter.getItem(which);
                    mListAdapter.remove(item);
                    mListAdapter.add(item);
                    buttonCount--;
                } else {
                    AlertDialogFragment.newInstance(2,
                            null,
                            getString(R.string.settings_update_home_screen_accounts_at_least_one),
                            "",
                            "",
                            false,
                            null,
                            getString(android.R.string.ok),
                            null
                    ).show(getFragmentManager(), "dialog");
                }
            }
            mListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Runs one server call off the main thread: a GET for the account list, or a POST with form
     * parameters for the other accepted methods. It then handles the reply on the main thread
     * against this fragment's state.
     */
    private class JSONParse extends AsyncTask<String,String,JSONObject> {

        private HashMap<String,String> postParams;
        private String mServerMethod;

        public JSONParse(String serverMethod) {
            mServerMethod = serverMethod;

            // Only these three server method names are accepted; any other name throws
            // IllegalArgumentException at construction.
            if (!mServerMethod.equals(getString(R.string.server_method_getBankAccountsWithDetails))
                && !mServerMethod.equals(getString(R.string.server_method_getDeposits))
                    && !mServerMethod.equals(getString(R.string.server_method_setPreferenceAccounInformation))) {
                throw new IllegalArgumentException("Unknown action..." + mServerMethod);
            }
        }

        public JSONParse(String serverMethod, HashMap<String, String> postParams) {
            this(serverMethod);
            this.postParams = postParams;
        }

        @Override
        protected void onPreExecute() {
            if (pDialog == null || !pDialog.isShowing()) {
                pDialog = new LoadingDialog(getActivity());
                pDialog.show();
            }
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // Returns null once the fragment has no context. onPostExecute then fails on
            // json.getJSONObject, and the outer catch handles that as a communication error.
            if (getContext() != null) {
                // The account list is a GET without parameters; every other method is a POST that
                // carries postParams, which are null when the one-argument constructor was used.
                if (mServerMethod.equalsIgnoreCase(getString(R.string.server_method_getBankAccountsWithDetails))) {
                    return JsonParser.getJSONFromUrl(
                            getActivity(),
                            mServerMethod,
                            UserData.getSessionId(),
                            "GET",
                            null);
                }
                return JsonParser.getJSONFromUrl(
                        getActivity(),
                        mServerMethod,
                        UserData.getSessionId(),
                        "POST",
                        postParams);

            } else return null;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            if (!isCancelled()) {
                try {
                    // Removing this task first means the size checks below see only the tasks
                    // still pending.
                    mAsyncTasks.remove(this);

                    if (1 > mAsyncTasks.size()) {
                        pDialog.dismiss();
                    }

                    JSONObject error = json.getJSONObject("error");
                    int code = error.getInt("code");
                    String message = error.getString("message");

                    // A reply counts as successful only when error.code is 0 and error.message is
                    // exactly "Ok."; anything else goes to the error branch.
                    if (code == 0 && message.equals("Ok.")) {

                        if (mServerMethod.equals(getString(R.string.server_method_getBankAccountsWithDetails)) ||
                                mServerMethod.equals(getString(R.string.server_method_getDeposits))) {

                            final JSONArray data = json.optJSONArray("data");
                            AssetData item;
                            if (data != null) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.optJSONObject(i);

                                    // A null entry or one without accCommonInfo throws here, which
                                    // ends the processing and shows the communication error from
                                    // the outer catch.
                                    JSONObject accCommonInfo = obj.getJSONObject("accCommonInfo");

                                    item = new AssetData(accCommonInfo.optString("Application"),
                                            accCommonInfo.optString("AccountNumber"),
                                            accCommonInfo.optString("AccountName"),
                                            accCommonInfo.optString("AccountType"),
                                            accCommonInfo.optString("AccountBalance"),
                                            accCommonInfo.optString("AccountCurency"),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_isRestricted)),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_isLeadingAccount)),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_isSavingComponent)),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_isVirtualAccount)),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_fromTransferAllowed)),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_toTransferAllowed)),
                                            obj.optBoolean(getString(R.string.json_getBankAccounts_isCCAccount)),
                                            false,
                                            false,
                                            "", "", "", "", "", "", "", "", "", "", "",  ""
                                    );
                                    // Only accounts whose application is 02 or 06 are offered for
                                    // the home screen.
                                    if (item.getApplication().equalsIgnoreCase("02") ||
                                            item.getApplication().equalsIgnoreCase("06")) {
                                        mAllAccountsList.add(item);
                                    }
                                }
                            }

                            // Runs once, after the last load task: the stored favourites are moved
                            // from mAllAccountsList into favAcc in stored order, and the loop
                            // stops early only if the adapter already holds end - start + 1 rows.
                            // A stored entry with no matching account is skipped.
                            if (1 > mAsyncTasks.size()) {

                                int start = UserData.getHomeScreenAccountsIndexMin();
                                int end = UserData.getHomeScreenAccountsIndexMax();
                                LoginModel.HomeScreenAccount homeScreenAccount;

                                List<LoginModel.HomeScreenAccount> favorite = UserData.getHomeScreenAccounts();
                                outer:
                                for (int i = 0; i < favorite.size(); i++) {
                                    if (!(mListAdapter.getCount() < end - start + 1)) {
                                        break;
                                    }
                                    homeScreenAccount = favorite.get(i);
                                    if (homeScreenAccount != null) {
                                        String application = homeScreenAccount.application;
                                        String accountNumber = homeScreenAccount.accountNumber;

                                        inner:
                                        for (AssetData curr : mAllAccountsList) {
                                            if (application.equals(curr.getApplication()) &&
                                                    accountNumber.equals(curr.getAccountNumber())) {

                                                mAllAccountsList.remove(curr);
                                                favAcc.add(curr);
                                                break inner;

                                            }
                                        }
                                    }
                                }
                                // buttonCount is the last chosen row's position, which is -1 when
                                // no stored favourite matched.
                                buttonCount = favAcc.size() - 1;
                                // The two reversals put the favourites first in stored order and
                                // the other accounts after them in reverse order. For example, all
                                // = [A, B, C] with favourites [C, A] leaves all = [B] and favAcc =
                                // [C, A]; after the reversals and append the list is [C, A, B],
                                // with buttonCount 1.
                                Collections.reverse(favAcc);
                                mAllAccountsList.addAll(favAcc);
                                Collections.reverse(mAllAccountsList);

                                for (AssetData curr : mAllAccountsList) {
                                    mListAdapter.add(curr);
                                }
                                mListAdapter.notifyDataSetChanged();
                            }
                            // Enables the save button once a successful account load reply has
                            // been handled.
                            mButtonSave.setEnabled(true);

                        } else

                        if (mServerMethod.equals(getString(R.string.server_method_setPreferenceAccounInformation))) {

                            AssetData item;

                            try {
                                int indexMin = UserData.getHomeScreenAccountsIndexMin();

                                JSONArray jsonHomeScreenAccounts = new JSONArray();
                                JSONObject jsonHomeScreenAccount;

                                // Rebuilds the stored home-screen list from the same rows and
                                // indices that were posted, so the local copy matches what the
                                // server accepted.
                                for (int index = 0; index <= buttonCount; index++) {
                                    item = (AssetData) mListAdapter.getItem(index);
                                    jsonHomeScreenAccount = new JSONObject();
                                    jsonHomeScreenAccount.put(getString(R.string.json_login_data_homeScreenAccounts_index),
                                            index + indexMin);
                                    jsonHomeScreenAccount.put(getString(R.string.json_login_data_homeScreenAccounts_application),
                                            item.getApplication());
                                    jsonHomeScreenAccount.put(getString(R.string.json_login_data_homeScreenAccounts_accountNumber),
                                            item.getAccountNumber());
                                    jsonHomeScreenAccounts.put(jsonHomeScreenAccount);
                                }

                                UserData.updateHomeScreenAccounts(jsonHomeScreenAccounts);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Passing this fragment as the dialog's listener makes its OK button
                            // call onPositiveButtonClicked, which leaves this screen.
                            AlertDialogFragment.newInstance(1,
                                    null,
                                    getString(R.string.home_screen_update_accounts_ok),
                                    "",
                                    "",
                                    false,
                                    getMeFragment(),
                                    getString(android.R.string.ok),
                                    null
                            ).show(getFragmentManager(), "dialog");

                        }
                    } else {
                        // error
                        boolean sessionExpired = getResources().getInteger(R.integer.code_session_expired) == code;
                        // These codes end the session: every pending task is cancelled, and the
                        // host is told whether a new activation is needed, along with the server's
                        // message.
                        boolean mustResubscribe = getResources().getInteger(R.integer.code_please_renew_your_activation) == code ||
                                getResources().getInteger(R.integer.code_device_is_not_longer_subscribed) == code;

                        if (sessionExpired || mustResubscribe) {

                            if (mAsyncTasks != null) {
                                for (AsyncTask<String, String, JSONObject> task : mAsyncTasks) {
                                    task.cancel(true);
                                }
                            }

                            pDialog.dismiss();
                            mListener.exitSession(mustResubscribe, message);
                        } else {

                            // Other error codes hide the loading dialog and show the code and
                            // message in an error dialog, leaving this screen open.
                            pDialog.hide();

                            AlertDialogFragment.newInstance(0,
                                    null,
                                    getString(R.string.alert_dialog_error_title),
                                    getString(R.string.error_dialog_string_code) + code,
                                    message,
                                    true,
                                    null,
                                    getString(android.R.string.ok),
                                    null
                            ).show(getFragmentManager(), "dialog");
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures, a null reply and missing fields all end up here; the error
                    // dialog is shown only while the fragment is still added, because it needs the
                    // fragment manager.
                    e.printStackTrace();
                    // A response that cannot be read is reported, unless this screen is already gone.
                    if (isAdded()) {
                        AlertDialogFragment.newInstance(0,
                                null,
                                getString(R.string.alert_dialog_error_title),
                                getString(R.string.communication_error),
                                null,
                                true,
                                null,
                                getString(android.R.string.ok),
                                null
                        ).show(getFragmentManager(), "dialog");
                    }
                }
            }
        }
    }

    /**
     * Gives the inner task a reference to the outer fragment to pass as the dialog listener.
     */
    private Fragment getMeFragment(){
        return this;
    }
}
