/*
 * Lets the user pick and order the express buttons in a drag-sort list whose rows from index 0 up
 * to the static buttonCount form the active set. onCreateView restores the saved order from
 * SharedPreferences and hooks the drop listener made in the constructor to the list. Each drop
 * moves one label and may grow or shrink the active range. The save button writes the active rows
 * back under the keys loadArray reads, then shows a dialog whose positive button opens
 * WelcomeFragment.
 */
package com.alvobex.dsk_smart_business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.alvobex.dsk_smart_business.navigation.NavigationKt;
import com.alvobex.dsk_smart_business.screen.WelcomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ExpressButtonsFragment extends ListFragment implements AlertDialogFragment.OnDialogFragmentInteractionListener {

    // Debug Constants
    public static final String TAG = "ExpressButtonsFragment";
    /**
     * Built in the constructor and attached in onCreateView; it reads defButtonsAdapter only when
     * a drop happens, by which time the adapter exists.
     */
    private DragSortListView.DropListener onDrop;
    String[] selectedButtons;
    String[] savedArrayInPref;
    /**
     * Index of the last active row, not a count: 4 means five active rows. Being static, it is
     * shared by every instance and keeps its value after the fragment goes away.
     */
    public static int buttonCount;
    ExpressButtonsAdapter defButtonsAdapter;

    public ExpressButtonsFragment() {
        setOnDropListener();
    }

    private void setOnDropListener(){
        onDrop = (from, to) -> {
            if (from != to) {
                String item = defButtonsAdapter.getItem(from);

                // With buttonCount 5 the range is full: drops inside it only reorder active rows,
                // and a row dragged in from below is ignored.
                if (buttonCount == 5 && to <= buttonCount) {
                    if (from <= buttonCount) {
                        defButtonsAdapter.remove(item);
                        defButtonsAdapter.insert(item, to);
                        defButtonsAdapter.notifyDataSetChanged();
                    }
                } else if (from <= buttonCount && to > buttonCount) {
                    // Keeps at least one row active: when only row 0 is active, dragging it out
                    // does nothing.
                    if(from == buttonCount && buttonCount == 0)
                        return;
                    // Moving an active row past the boundary shrinks the range. For example, with
                    // buttonCount 4, a drag from 2 to 6 sets it to 3, and the old rows 3 and 4
                    // slide up to 2 and 3, still active.
                    buttonCount--;
                    defButtonsAdapter.remove(item);
                    defButtonsAdapter.insert(item, to);
                    defButtonsAdapter.notifyDataSetChanged();
                } else if (buttonCount <= 5){
                    if (from > buttonCount && to <= buttonCount) {
                        // Pulling an inactive row into the range grows it. For example, with
                        // buttonCount 4, a drag from 6 to 2 sets it to 5, and the old row 4 lands
                        // on 5, still active.
                        buttonCount++;
                    }
                    defButtonsAdapter.remove(item);
                    defButtonsAdapter.insert(item, to);
                    defButtonsAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.express_buttons_fragment, container, false);

        ImageView iconInfo = view.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(view1 -> {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                View dialogLayout = layoutInflater.inflate(R.layout.express_buttons_info_layount, null);
                AlertDialog.Builder builderPlatformInfo = new AlertDialog.Builder(getActivity());
                builderPlatformInfo.setView(dialogLayout);
                builderPlatformInfo.setPositiveButton(getString(R.string.activate_fragment_button_ok), (dialog, id) -> {
                });
                builderPlatformInfo.setCancelable(true);
                builderPlatformInfo.show();
            }
        });

        // With nothing saved, the size defaults to 5, so buttonCount is 4 and the first five rows
        // start active.
        buttonCount = requireContext().getSharedPreferences("preferencename", Context.MODE_PRIVATE).getInt("expressButtonsArray" + "_size", 5) - 1;// index of the last active button

        var buttonSaveListButton= (Button) view.findViewById(R.id.buttonSaveList);
        buttonSaveListButton.setOnClickListener(v -> {
            // Takes the first buttonCount + 1 rows in their on-screen order.
            selectedButtons = new String[buttonCount + 1];
            for (int i = 0; i <= buttonCount; i++) {
                selectedButtons[i] = defButtonsAdapter.getItem(i);
                // Each call rewrites the size key and every slot, so the stored array is complete
                // after the last pass.
                saveArray(selectedButtons, "expressButtonsArray", requireContext());
            }
            // This fragment is passed as the dialog's listener, so its OK button reaches
            // onPositiveButtonClicked.
            AlertDialogFragment newDialog = AlertDialogFragment.newInstance(1, null, getString(R.string.home_screen_update_accounts_ok), "", "", false, getMeFragment(), getString(android.R.string.ok), null);
            newDialog.show(getParentFragmentManager(), "dialog");
        });

        String[] expressButtonsArray = {getString(R.string.express_buttons_archive),
                getString(R.string.express_buttons_loans),
                getString(R.string.express_buttons_deposits),
                getString(R.string.express_buttons_exchange),
                getString(R.string.express_buttons_contacts),
                getString(R.string.express_buttons_atms),
                getString(R.string.express_buttons_branches)};

        // Saved labels come back in the current language; an empty array means no list has been
        // saved.
        savedArrayInPref = loadArray("expressButtonsArray", getContext());

        ArrayList<String> expressButtons = new ArrayList<>(Arrays.asList(expressButtonsArray));
        // Puts the saved labels first, in saved order, then the remaining defaults in default
        // order. For defaults [A,L,D,E,C,T,B] and saved [D,A], removeAll leaves [L,E,C,T,B].
        // Reversing both lists and appending gives [B,T,C,E,L,A,D], and the final reverse gives
        // [D,A,L,E,C,T,B].
        if (savedArrayInPref.length > 0) {
            ArrayList<String> savedBtnsList = new ArrayList<>(Arrays.asList(savedArrayInPref));
            expressButtons.removeAll(savedBtnsList);
            Collections.reverse(savedBtnsList);
            Collections.reverse(expressButtons);
            expressButtons.addAll(savedBtnsList);
            Collections.reverse(expressButtons);
        }

        defButtonsAdapter = new ExpressButtonsAdapter(getContext(), R.layout.express_button_row, R.id.textViewButtonName, expressButtons);
        setListAdapter(defButtonsAdapter);

        DragSortListView lv = view.findViewById(android.R.id.list);
        lv.setDropListener(onDrop);
        // Drags start from each row's drag_handle view.
        DragSortController controller = new DragSortController(lv, R.id.drag_handle, 0, 0);
        // Removal is off and sorting is on, so a gesture can only end in onDrop.
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);

        // The controller must be both the touch listener and the float view manager so it can
        // detect drags and draw the dragged row.
        lv.setOnTouchListener(controller);
        lv.setFloatViewManager(controller);

        return view;
    }

    /**
     * Reads the "_size" key and the numbered "_i" keys written by saveArray and converts each
     * label through loadRightListName. A missing size gives an empty array.
     */
    public String[] loadArray(String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE);
        int size = prefs.getInt(arrayName + "_size", 0);
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            String pref_str = prefs.getString(arrayName + "_" + i, null);
            array[i] = loadRightListName(pref_str);
        }
        return array;
    }

    /**
     * Stores the length under "<name>_size" and each element under "<name>_<index>", written
     * asynchronously by apply(). Older slots past the new length stay stored, but loadArray stops
     * at the size.
     */
    public void saveArray(String[] array, String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(arrayName + "_size", array.length);
        for (int i = 0; i < array.length; i++) {
            editor.putString(arrayName + "_" + i, array[i]);
        }
        editor.apply();
    }

    /**
     * Maps a stored label in English or Bulgarian to the string resource for the current language,
     * so a list saved in one language loads in the other. An unknown label becomes an empty
     * string, which matches no default and removes nothing.
     */
    public String loadRightListName(String pref_str) {

        if (pref_str.equalsIgnoreCase("Archive") || pref_str.equalsIgnoreCase("Архив")) {
            return getString(R.string.express_buttons_archive);
        } else if (pref_str.equalsIgnoreCase("Вашите депозити") || pref_str.equalsIgnoreCase("Deposits")) {
            return getString(R.string.express_buttons_deposits);
        } else if (pref_str.equalsIgnoreCase("Вашите кредити") || pref_str.equalsIgnoreCase("Loans")) {
            return getString(R.string.express_buttons_loans);
        } else if (pref_str.equalsIgnoreCase("Exchange rates") || pref_str.equalsIgnoreCase("Валутни курсове")) {
            return getString(R.string.express_buttons_exchange);
        } else if (pref_str.equalsIgnoreCase("Contacts") || pref_str.equalsIgnoreCase("Контакти")) {
            return getString(R.string.express_buttons_contacts);
        } else if (pref_str.equalsIgnoreCase("Branches") || pref_str.equalsIgnoreCase("Клонове")) {
            return getString(R.string.express_buttons_branches);
        } else if (pref_str.equalsIgnoreCase("ATM’s") || pref_str.equalsIgnoreCase("Банкомати")) {
            return getString(R.string.express_buttons_atms);
        } else {
            return "";
        }

    }

    /**
     * The save dialog's OK button leads here and leaves this screen for WelcomeFragment.
     */
    @Override
    public void onPositiveButtonClicked() {
        NavigationKt.replaceFragment(this, WelcomeFragment.Companion.newInstance(), false);
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onCancelEvent() {

    }

    @Override
    public void onItemSelected(int id) {

    }
    private Fragment getMeFragment(){
        return this;
    }
}
