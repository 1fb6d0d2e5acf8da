/*
 * Fills a list of express button labels that cannot be tapped, giving each row an icon matched
 * from its label and a style set by its position relative to ExpressButtonsFragment.buttonCount.
 * getView keeps the child views of a row in a holder stored in the view tag, then sets the text,
 * drag handle, dividers and text colour for each row. It finds the icon by name through
 * returnDrawableName.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ExpressButtonsAdapter extends ArrayAdapter<String> {

	private final int layoutResourceId;

	ExpressButtonsAdapter(Context context, int layoutResourceId, int textViewResourceId,
						  ArrayList<String> expressButtonsList) {
		super(context, layoutResourceId, textViewResourceId, expressButtonsList);
		this.layoutResourceId = layoutResourceId;
	}

	/**
	 * Every row reports itself disabled, so list items do not respond to taps.
	 */
	@Override
	public boolean areAllItemsEnabled() { return false; }
	@Override
	public boolean isEnabled(int position) { return false; }

	@NotNull
    @Override
	public View getView(int position, View convertView, @NotNull ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The holder caches the child views so findViewById runs only for a view that has no
		// holder yet.
		ItemHolder holder = (ItemHolder) row.getTag();
		Context context = getContext();

		View v = convertView;
		if (holder == null) {
			if (v == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				v = inflater.inflate(layoutResourceId, parent, false);
			}
			holder = new ItemHolder();
			holder.bottomPartOfDivider = v.findViewById(R.id.rowBottomPartOfDivider);
			holder.imageViewArrow = v.findViewById(R.id.imageViewPictogram);
			holder.dragHandle = v.findViewById(R.id.drag_handle);
			holder.textView = v.findViewById(R.id.textViewButtonName);
			holder.topPartOfDivider = v.findViewById(R.id.rowTopPartOfDivider);
			row.setTag(holder);
		}

		String button = getItem(position);
		if (button != null) {
			holder.textView.setText(button);
		}

		// Rows 0 to buttonCount show the drag handle, except row 0 when buttonCount is 0. Rows
		// past buttonCount hide it only when buttonCount is 5. With buttonCount 2, rows 0 to 2
		// show handles and green text, and row 2 gets the bottom divider.
		if (position <= ExpressButtonsFragment.buttonCount) {
			if (position == 0 && ExpressButtonsFragment.buttonCount == 0) {
				holder.dragHandle.setVisibility(View.GONE);
			} else {
				holder.dragHandle.setVisibility(View.VISIBLE);
			}
		} else if (ExpressButtonsFragment.buttonCount == 5) {
			holder.dragHandle.setVisibility(View.GONE);
		} else {
            holder.dragHandle.setVisibility(View.VISIBLE);
		}

		// The bottom divider appears only on row buttonCount and the top divider only on row 0.
		if (position == ExpressButtonsFragment.buttonCount) {
			holder.bottomPartOfDivider.setVisibility(View.VISIBLE);
		} else {
			holder.bottomPartOfDivider.setVisibility(View.GONE);
		}

		if (position == 0) {
			holder.topPartOfDivider.setVisibility(View.VISIBLE);
		} else {
			holder.topPartOfDivider.setVisibility(View.GONE);
		}

		// The icon is found by resource name at run time; for example "Exchange rates" resolves to
		// express_buttons_exchange.
		String drawableNameFromFile = "@drawable/" + returnDrawableName(button);
		int imageResource = context.getResources().getIdentifier(drawableNameFromFile,
                "drawable", getContext().getPackageName());
		@SuppressWarnings("deprecation")
		Drawable res = context.getResources().getDrawable(imageResource);
		holder.imageViewArrow.setImageDrawable(res);

		if (position <= ExpressButtonsFragment.buttonCount) {
			holder.textView.setTextColor(getContext().getResources().getColor(R.color.grass));
		} else {
			holder.textView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
		}

		return v;
	}

	private static class ItemHolder {
		private TextView bottomPartOfDivider;
		private ImageView imageViewArrow;
		private ImageView dragHandle;
		private TextView textView;
		private TextView topPartOfDivider;
	}

	/**
	 * Matches English or Bulgarian labels, ignoring case; any label that matches none of them
	 * falls back to the money bill icon.
	 */
	public String returnDrawableName(String buttonText) {
		if (buttonText.equalsIgnoreCase("Архив") || buttonText.equalsIgnoreCase("Archive")) {
			return "express_buttons_archive";
		} else if (buttonText.equalsIgnoreCase("Loans") || buttonText.equalsIgnoreCase("Вашите кредити")) {
			return "express_buttons_credits";
		} else if (buttonText.equalsIgnoreCase("Deposits") || buttonText.equalsIgnoreCase("Вашите депозити")) {
			return "express_buttons_deposits";
		} else if (buttonText.equalsIgnoreCase("Exchange rates") || buttonText.equalsIgnoreCase("Валутни курсове")) {
			return "express_buttons_exchange";
		} else if (buttonText.equalsIgnoreCase("Контакти") || buttonText.equalsIgnoreCase("Contacts")) {
			return "express_buttons_contacts";
		} else if (buttonText.equalsIgnoreCase("Branches") || buttonText.equalsIgnoreCase("Клонове")) {
			return "express_buttons_branches";
		} else if (buttonText.equalsIgnoreCase("ATM\u2019s") || buttonText.equalsIgnoreCase("Банкомати")) {
			return "express_buttons_atms";
		} else {
			return "ic_money_bill_express";
		}
	}
}
