/*
 * Array adapter that draws AssetData rows for the home-screen accounts list and styles each row by
 * whether its position falls within the active range ending at
 * HomeScreenAccountsUpdateFragment.buttonCount. Active rows get green text and a remove icon, and
 * later rows get accent-coloured text and no icon. The drag handle and the two divider pieces mark
 * the edges of that range. Every row reports itself disabled.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.dsk_smart_business.data.local.assets.AssetData;

public class HomeScreenAccountsListAdapter extends ArrayAdapter<AssetData> {

    /**
     * The row layout, inflated directly in getView when no view is handed in for reuse.
     */
    private final int layoutResourceId;

    HomeScreenAccountsListAdapter(Context context, int layoutResourceId, int textViewResourceId) {
        super(context, layoutResourceId, textViewResourceId);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The super call fills the row's text view from the item. The ItemHolder cached in the
        // view's tag saves repeated findViewById calls when a row is reused.
        View v = super.getView(position, convertView, parent);

        ItemHolder holder;
        holder = (ItemHolder) v.getTag();

        if (holder == null) {
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                convertView = mInflater.inflate(layoutResourceId, parent, false);
            }
            holder = new ItemHolder();
            holder.account = convertView.findViewById(R.id.textViewAccount);
            holder.topPartOfDivider = convertView.findViewById(R.id.rowTopPartOfDivider);
            holder.bottomPartOfDivider = convertView.findViewById(R.id.rowBottomPartOfDivider);
            holder.clickRemove = convertView.findViewById(R.id.click_remove);
            holder.dragHandle = convertView.findViewById(R.id.drag_handle);
            v.setTag(holder);
        }
        AssetData item = getItem(position);
        if (item != null) {
            // Replaces the text set by the super call with the account name.
            holder.account.setText(item.getAccountName());
        }
        getCount();

        // Rows after buttonCount are inactive. Their remove drawable is cleared as well as hidden.
        if (position > HomeScreenAccountsUpdateFragment.buttonCount) {
            holder.account.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            holder.clickRemove.setVisibility(View.GONE);
            holder.clickRemove.setImageDrawable(null);

        } else {

            holder.account.setTextColor(getContext().getResources().getColor(R.color.grass));
            holder.clickRemove.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_icon_remove_circle));
            holder.clickRemove.setVisibility(View.VISIBLE);
        }

        if (position <= HomeScreenAccountsUpdateFragment.buttonCount) {
            // When only row 0 is active, its handle is hidden.
            if (position == 0 && HomeScreenAccountsUpdateFragment.buttonCount == 0) {
                holder.dragHandle.setVisibility(View.INVISIBLE);
            } else {
                holder.dragHandle.setVisibility(View.VISIBLE);
            }
        } else {
            // When buttonCount is 4 (positions 0 to 4 active), inactive rows lose their drag
            // handle.
            if (HomeScreenAccountsUpdateFragment.buttonCount == 4) {
                holder.dragHandle.setVisibility(View.INVISIBLE);
            } else {
                holder.dragHandle.setVisibility(View.VISIBLE);
            }
        }

        // The bottom divider piece shows only under the last active row, and the top piece only on
        // row 0, so together they frame the active range.
        if (position == HomeScreenAccountsUpdateFragment.buttonCount) {
            holder.bottomPartOfDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomPartOfDivider.setVisibility(View.GONE);
        }

        if (position == 0) {
            holder.topPartOfDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topPartOfDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ItemHolder {
        private TextView account;
        private TextView topPartOfDivider;
        private TextView bottomPartOfDivider;
        private View dragHandle;
        private ImageView clickRemove;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Returning false for every position means no row is enabled, so list item clicks and
     * selection are not delivered.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
