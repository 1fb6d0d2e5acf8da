/*
 * Shows a list of two-string label/value pairs as ListView rows, reusing inflated rows through a
 * holder cached in each row's tag. Every row is disabled, so the list only displays details and
 * does not react to taps. Each row's divider is split into a top and a bottom half, and the top
 * half is hidden on the first row and the bottom half on the last.
 */
package com.alvobex.dsk_smart_business;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class CreditAccountDetailsListAdapter extends ArrayAdapter<String[]> {
    private final Context mContext;
    private final int layoutResourceID;
    /**
     * The ListView is kept so getView can subtract its header and footer rows when working out
     * which position is the last.
     */
    private final ListView mListView;

    static class ItemHolder {
        public TextView rowDescription;
        public TextView rowContent;
        public View topPartOfDivider;
        public View bottomPartOfDivider;
        public LinearLayout mLinear;
    }

    public CreditAccountDetailsListAdapter(Context context, int layoutResourceID, ArrayList<String[]> data, ListView listView) {
        super(context, layoutResourceID, data);
        this.mContext = context;
        this.layoutResourceID = layoutResourceID;
        this.mListView = listView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Together with isEnabled returning false for every position, this makes the whole list
        // non-selectable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ItemHolder holder;
        String[] pair = getItem(position);
        if (row == null) {
            // The context must be an Activity because it is cast to get the inflater; any other
            // Context throws ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceID, parent, false);
            holder = new ItemHolder();
            holder.rowDescription = row.findViewById(R.id.textViewDescription);
            holder.rowContent = row.findViewById(R.id.textViewContent);
            holder.topPartOfDivider = row.findViewById(R.id.rowTopPartOfDivider);
            holder.bottomPartOfDivider = row.findViewById(R.id.rowBottomPartOfDivider);
            holder.mLinear = row.findViewById(R.id.linearForHoldingStuff);
            row.setTag(holder);
        } else {
            holder = (ItemHolder) row.getTag();
        }

        // Each pair needs at least two entries: index 0 is the label and index 1 the value.
        holder.rowDescription.setText(pair[0]);
        holder.rowContent.setText(pair[1]);


        // A recycled row may still have a divider half hidden from its earlier position, so both
        // halves are reset to visible before the first-row and last-row checks.
        final int headersCount = mListView.getHeaderViewsCount();

        // Defaults
        holder.topPartOfDivider.setVisibility(View.VISIBLE);
        holder.bottomPartOfDivider.setVisibility(View.VISIBLE);

        // Case First item
        if (position == 0) {
            holder.topPartOfDivider.setVisibility(View.INVISIBLE);
        }

        // Case Last item
        if (position == (mListView.getCount() - (headersCount) - mListView.getFooterViewsCount()) - 1) {
            // The ListView count includes headers and footers, so subtracting them gives this
            // adapter's row count. With 20 list rows, one header and one footer, the last data
            // position is 20 - 1 - 1 - 1 = 17.
            holder.bottomPartOfDivider.setVisibility(View.INVISIBLE);
        }

        return row;
    }
}
