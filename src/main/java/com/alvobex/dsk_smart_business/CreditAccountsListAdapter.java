/*
 * Fills a list of credit accounts grouped under section titles, where each item is a JSON object
 * and a thisIsTitle key marks a title. A title item shows RepresentedCompanyName as a heading and
 * hides the account card. Other items show the name, formatted balance and currency from their
 * accCommonInfo child, plus a colour image chosen by the Application code. One position can be
 * highlighted: setCheckedItem records it and getView paints it when the row is next drawn.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class CreditAccountsListAdapter extends ArrayAdapter<JSONObject> {
    /**
     * No row has position -1, so nothing is highlighted until setCheckedItem is called.
     */
    private int mCheckedItem;
    private final ListView mListView;

    static class ItemuHolder {
        public TextView creditAccountName;
        public TextView balance;
        public TextView currency;
        public ImageView imageAccountColorType;
        public LinearLayout linearLayout;
        private TextView textViewAssetSectionTitle;
        private CardView assetCardView;
    }

    public CreditAccountsListAdapter(Context context, ArrayList<JSONObject> users, ListView lv) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // ArrayAdapter default row.
        super(context, 0, users);
        this.mListView = lv;
        mCheckedItem = -1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Any item that carries RepresentedCompanyName, the key title rows display, is disabled,
        // so it cannot be tapped or selected.
        return !getItem(position).has("RepresentedCompanyName");
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        JSONObject creditAccount = getItem(position);
        // optJSONObject returns null when accCommonInfo is missing; it is read only in the
        // branches for non-title items.
        JSONObject accountCommonInfo = creditAccount.optJSONObject("accCommonInfo");
        ItemuHolder viewHolder;

        // Check if an existing view is being reused, otherwise inflate the view
        Context context = getContext();

        if (convertView == null) {
            viewHolder = new ItemuHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.credit_accounts_list_item, parent, false);

            // Lookup view for data population
            viewHolder.creditAccountName = convertView.findViewById(R.id.textViewCreditAccountName);
            viewHolder.balance = convertView.findViewById(R.id.textViewBalance);
            viewHolder.imageAccountColorType = convertView.findViewById(R.id.imageAccountColorType);
            viewHolder.currency = convertView.findViewById(R.id.textViewCurrency);
            viewHolder.linearLayout = convertView.findViewById(R.id.linearForClick);
            viewHolder.textViewAssetSectionTitle = convertView.findViewById(R.id.textViewAssetSectionTitle);
            viewHolder.assetCardView = convertView.findViewById(R.id.assetCardView);


            // Cache the viewHolder object inside the fresh view
            convertView.setTag(viewHolder);
        } else {
            // View is being recycled, retrieve the viewHolder object from tag
            viewHolder = (ItemuHolder) convertView.getTag();
        }

        // Account fields are written only for non-title rows; a recycled title row keeps stale
        // card texts, but the card is hidden below, so they never show.
        if (!creditAccount.has("thisIsTitle")) {
            viewHolder.creditAccountName.setText(accountCommonInfo.optString("AccountName"));
            String balance = accountCommonInfo.optString("AccountBalance");
            viewHolder.balance.setText(formatNumbers(balance));
            viewHolder.currency.setText(accountCommonInfo.optString("AccountCurency"));

            mListView.getHeaderViewsCount();
        }

        if (creditAccount.has("thisIsTitle")) {
            // Both branches set visibility explicitly because a recycled view may have been a
            // title row before, or the reverse.
            viewHolder.textViewAssetSectionTitle.setVisibility(View.VISIBLE);
            viewHolder.textViewAssetSectionTitle.setText(creditAccount.optString("RepresentedCompanyName"));
            viewHolder.assetCardView.setVisibility(View.GONE);
        }
        else {
            viewHolder.textViewAssetSectionTitle.setVisibility(View.GONE);
            viewHolder.assetCardView.setVisibility(View.VISIBLE);
        }

        // Set background
        if (position == mCheckedItem) {
            viewHolder.linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grass_press));
        } else {
            // The transparent reset is needed for recycling, or a reused row would keep the
            // highlight of the position it showed earlier.
            viewHolder.linearLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        String contentDescription = String.valueOf(position);
        // The row position is stored as text on the clickable layout, for example "3" for the
        // fourth row.
        viewHolder.linearLayout.setContentDescription(contentDescription);
        if (!creditAccount.has("thisIsTitle")) {
            // Application codes 02, 04, 06, 11 and 17 each select their own colour drawable; any
            // other code leaves the image as it is.
            switch (accountCommonInfo.optString("Application")) {
                case "02":
                    viewHolder.imageAccountColorType.setImageDrawable(
                            getContext().getResources().getDrawable(
                                    R.drawable.image_color_for_account_02));
                    break;
                case "04":
                    viewHolder.imageAccountColorType.setImageDrawable(
                            getContext().getResources().getDrawable(
                                    R.drawable.image_color_for_account_04));
                    break;
                case "06":
                    viewHolder.imageAccountColorType.setImageDrawable(
                            getContext().getResources().getDrawable(
                                    R.drawable.image_color_for_account_06));
                    break;
                case "11":
                    viewHolder.imageAccountColorType.setImageDrawable(
                            getContext().getResources().getDrawable(
                                    R.drawable.image_color_for_account_11));
                    break;
                case "17":
                    viewHolder.imageAccountColorType.setImageDrawable(
                            getContext().getResources().getDrawable(
                                    R.drawable.image_color_for_account_17));
                    break;
                default:
                    break;
            }
        }

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Uses the same formatting as the details fragment, so "-9876.5" becomes "-9 876.50", and
     * empty or non-numeric input gives "".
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
     * This only records the position, so the caller must redraw the list, for example with
     * notifyDataSetChanged, before the highlight changes on screen.
     */
    public void setCheckedItem(int position) {

        mCheckedItem = position;
    }
}
