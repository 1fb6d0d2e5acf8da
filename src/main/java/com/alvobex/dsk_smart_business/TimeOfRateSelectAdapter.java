/*
 * Shows time strings in list rows that have a divider part above and below. The first row's top
 * part and the last row's bottom part are hidden, so dividers appear only between rows. Rows are
 * inflated by hand, hence the layout id 0 passed to ArrayAdapter, and their views are cached in an
 * ItemHolder kept as the row tag.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class TimeOfRateSelectAdapter extends ArrayAdapter< String >
{

	 public TimeOfRateSelectAdapter( Context context, List<String> data ) {
         super( context, 0, data );
     }

	 @NonNull
     @Override
     public View getView( int position, View row, @NonNull ViewGroup parent)
     {
        ItemHolder holder;

        String item = getItem( position );
        
        Context context = getContext();
         
        if ( null == row )
        {
            row = LayoutInflater.from( context ).inflate(R.layout.select_time_list_item,
                                                         parent,
                                                         false);
            holder = new ItemHolder();

            holder.time                = (TextView)row.findViewById( R.id.textViewTime );
            holder.topPartOfDivider    = (View)row.findViewById(R.id.rowTopPartOfDivider);
            holder.bottomPartOfDivider = (View)row.findViewById(R.id.rowBottomPartOfDivider);
        
            row.setTag(holder);
        }
        else
        {
        	holder = (ItemHolder)row.getTag();
        }
         
        holder.time.setText(item);
        
        // Both parts are reset to visible first, because a recycled row may earlier have been the
        // first or last. E.g. with 4 items, the row at position 3 hides its bottom part, and if it
        // is later reused at position 1 it shows both again.
        holder.topPartOfDivider.setVisibility(View.VISIBLE);
        holder.bottomPartOfDivider.setVisibility(View.VISIBLE);
        
        if (position == 0)
        {
        	holder.topPartOfDivider.setVisibility(View.INVISIBLE);
        }
        
        // With one item, position 0 is also the last, so both parts are hidden.
        if ((getCount() - 1) == position)
        {      	 
        	holder.bottomPartOfDivider.setVisibility(View.INVISIBLE);
        }
        
        return row;
     }
	
	 static class ItemHolder
	 {
		 public TextView  time;
		 public View      topPartOfDivider;
         public View      bottomPartOfDivider;
	 }
}
