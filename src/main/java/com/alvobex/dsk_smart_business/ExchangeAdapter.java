/*
 * Adapts a list of CurrencyObject items to rows of a currency list, recycling each row view
 * through an ItemHolder cached in the view's tag. For every row it shows the currency code and a
 * flag drawable found by name, then fills the two text fields according to the tab state given
 * through setListState: description and fixing rate, cash buy and sell, or cashless buy and sell.
 * The divider above the first row and the one below the last row are hidden.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class ExchangeAdapter extends ArrayAdapter<CurrencyObject> {

    /**
     * Read on every getView call, so a state set through setListState applies to rows drawn
     * afterwards; starts as the fixing view.
     */
    private CurrenciesTabState mScreenState = CurrenciesTabState.FIXING;

    public ExchangeAdapter(Context context, List<CurrencyObject> currencies) {
        // Resource id 0 is passed because getView inflates its own row layout instead of using the
        // default view of ArrayAdapter.
        super (context, 0, currencies);
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent){
        // Get the data item for this position
        Context mContext = getContext();
        CurrencyObject mCurrency = getItem(position);

        ItemHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.currencies_list_item, parent, false);

            viewHolder = new ItemHolder();
            viewHolder.codeAndText = (TextView) convertView.findViewById(R.id.textViewCurrencyCodeAndText);
            viewHolder.fixing = (TextView) convertView.findViewById(R.id.textViewFixing);
            viewHolder.flag = (ImageView) convertView.findViewById(R.id.imageViewCurrencyFlag);
            viewHolder.topPartOfDivider = convertView.findViewById(R.id.rowTopPartOfDivider);
            viewHolder.bottomPartOfDivider = convertView.findViewById(R.id.rowBottomPartOfDivider);
            viewHolder.currencyCode = (TextView) convertView.findViewById(R.id.textViewCode);
            viewHolder.linearLayoutHolder = (LinearLayout) convertView.findViewById(R.id.linearLayoutHolder);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ItemHolder) convertView.getTag();
        }

        String code = mCurrency.getCode();
        viewHolder.currencyCode.setText(code);

        // toPlainString below prints these values without exponent notation, so a value of 1E-7 is
        // shown as 0.0000001.
        BigDecimal fixing = new BigDecimal (mCurrency.getFixing());
        BigDecimal cashBuy = new BigDecimal (mCurrency.getCashBuy());
        BigDecimal cashSell = new BigDecimal (mCurrency.getCashSell());
        BigDecimal cashlessBuy = new BigDecimal (mCurrency.getCashlessBuy());
        BigDecimal cashlessSell = new BigDecimal (mCurrency.getCashlessSell());

        viewHolder.fixing.setText(fixing.toPlainString());

        // Locale.ROOT keeps lowercasing independent of the device language; the code USD gives the
        // name flag_usd.
        String mImageIdentifier = "flag_" + code.toLowerCase(Locale.ROOT);

        int resourceId = mContext.getResources().getIdentifier(mImageIdentifier, "drawable", mContext.getPackageName());

        // getIdentifier returns 0 when no drawable has that name; the fallback image is then made
        // INVISIBLE, which keeps its space so rows stay aligned.
        if(resourceId > 0){
            viewHolder.flag.setImageResource(resourceId);
            viewHolder.flag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.flag.setImageResource(R.drawable.flag_bgn);
            viewHolder.flag.setVisibility(View.INVISIBLE);
        }

        // set currency values for list items, depending on selected currency tab:
        if (mScreenState == CurrenciesTabState.FIXING) {
            viewHolder.codeAndText.setText(mCurrency.getText());
            viewHolder.fixing.setText(fixing.toPlainString());
        } else if (mScreenState == CurrenciesTabState.CASH) {
            viewHolder.codeAndText.setText(cashBuy.toPlainString());
            viewHolder.fixing.setText(cashSell.toPlainString());
        } else if (mScreenState == CurrenciesTabState.CASHLESS) {
            viewHolder.codeAndText.setText(cashlessBuy.toPlainString());
            viewHolder.fixing.setText(cashlessSell.toPlainString());
        }

        // invisible dividers on the first and on the last list item:
        viewHolder.linearLayoutHolder.setContentDescription(String.valueOf(position));
        // With a single item both dividers are hidden, since position 0 is also the last position.
        viewHolder.topPartOfDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE );
        viewHolder.bottomPartOfDivider.setVisibility( getCount() - 1 == position ? View.INVISIBLE : View.VISIBLE );

        return convertView;
    }

    public void setListState(CurrenciesTabState state){
        mScreenState = state;
    }

    /**
     * Holds a row's child views so that a recycled row skips repeated findViewById calls.
     */
    static class ItemHolder {
        public TextView codeAndText;
        public TextView fixing;
        public ImageView flag;
        public View topPartOfDivider;
        public View bottomPartOfDivider;
        public TextView currencyCode;
        public LinearLayout linearLayoutHolder;
    }

}
