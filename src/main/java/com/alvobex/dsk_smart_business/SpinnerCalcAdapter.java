/*
 * Shows CurrencyObject codes in a spinner. getView fills the closed-spinner layout with just the
 * code, while getDropDownView fills a separate dropdown row layout that also carries divider
 * halves. Both inflate rows themselves, so the layout id passed to ArrayAdapter is 0, and both
 * cache the views they find in an ItemHolder stored as the row tag.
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

import java.util.List;

public class SpinnerCalcAdapter extends ArrayAdapter< CurrencyObject >
{

    public SpinnerCalcAdapter( Context context, List<CurrencyObject> data ) {
        super( context, 0, data );
    }

    @NonNull
    @Override
    public View getView( int position, View row, @NonNull ViewGroup parent)
    {
        ItemHolder holder;

        CurrencyObject item = getItem( position );

        if ( null == row )
        {
            row = LayoutInflater.from( getContext() ).inflate(R.layout.calculator_spinner_display_item,
                                                              parent,
                                                              false);
            holder = new ItemHolder();

            holder.code  = row.findViewById( R.id.textViewCurrencyCode );

            row.setTag(holder);
        }
        else
        {
            // A recycled row already has its holder in the tag, so the view lookup is not
            // repeated.
            holder = (ItemHolder)row.getTag();
        }

        holder.code.setText(item.getCode());

        return row;
    }

    @Override
    public View getDropDownView(int position, View row, @NonNull ViewGroup parent) {
        ItemHolder holder;

        CurrencyObject item = getItem( position );

        if ( null == row )
        {
            row = LayoutInflater.from( getContext() ).inflate(R.layout.calculator_spinner_dropdown_item,
                                                              parent,
                                                              false);
            holder = new ItemHolder();

            holder.code  = row.findViewById( R.id.textViewCurrencyCode );
            holder.topPartOfDivider = row.findViewById(R.id.rowTopPartOfDivider);
            holder.bottomPartOfDivider = row.findViewById(R.id.rowBottomPartOfDivider);

            row.setTag(holder);
        }
        else
        {
            holder = (ItemHolder)row.getTag();
        }

        holder.code.setText(item.getCode());

        // Dividers are hidden on the outer edges. With 3 items, row 0 hides its top part, row 2
        // its bottom part, and row 1 shows both; a single item hides both. Both visibilities are
        // set on every call, so recycled rows don't keep stale values.
        holder.topPartOfDivider.setVisibility(position == 0 ? View.INVISIBLE :View.VISIBLE);
        holder.bottomPartOfDivider.setVisibility((getCount() - 1) == position ? View.INVISIBLE :View.VISIBLE);

        return row;
    }

    /**
     * Holds the views found once per inflated row; the closed view sets only code, so its divider
     * fields stay null.
     */
    static class ItemHolder
    {
        public TextView  code;
        public View      topPartOfDivider;
        public View      bottomPartOfDivider;
        public ImageView arrow;
    }
}
