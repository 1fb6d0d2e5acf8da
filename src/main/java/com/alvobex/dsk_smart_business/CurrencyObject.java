/*
 * Holds one currency's code, text, fixing and its cash and cashless buy and sell values, all as
 * strings. It is built either from a server JSON object or from a Parcel, and is Parcelable so it
 * can travel in Intents and Bundles.
 */
package com.alvobex.dsk_smart_business;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The class is holding the details for a single currency
 */
public class CurrencyObject implements Parcelable {
    
    private final String code;
    private final String text;
    private final String fixing;
    private final String cashBuy;
    private final String cashSell;
    private final String cashlessBuy;
    private final String cashlessSell;

    /**
     * optString turns a missing key into an empty string, so a missing key never leaves a field
     * null; the values stay as text and are not parsed as numbers.
     */
    public CurrencyObject(JSONObject currency) {
        this.code = currency.optString("currencyCode");
        this.text = currency.optString("currencyText");
        this.fixing = currency.optString("fixing");
        this.cashBuy = currency.optString("cashBuy");
        this.cashSell = currency.optString("cashSell");
        this.cashlessBuy = currency.optString("cashlessBuy");
        this.cashlessSell = currency.optString("cashlessSell");

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both methods together, or values shift into the wrong fields.
     */
    protected CurrencyObject(Parcel in) {
        this.code = in.readString();
        this.text = in.readString();
        this.fixing = in.readString();
        this.cashBuy = in.readString();
        this.cashSell = in.readString();
        this.cashlessBuy = in.readString();
        this.cashlessSell = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getFixing() {
        return fixing;
    }

    public String getCashBuy() {
        return cashBuy;
    }

    public String getCashSell() {
        return cashSell;
    }

    public String getCashlessBuy() {
        return cashlessBuy;
    }

    public String getCashlessSell() {
        return cashlessSell;
    }

    /**
     * Android uses CREATOR to rebuild single objects and arrays from a Parcel, and it must be a
     * public static field with this name.
     */
    public static final Parcelable.Creator<CurrencyObject> CREATOR = new Parcelable.Creator<CurrencyObject>() {
        @Override
        public CurrencyObject createFromParcel(Parcel in) {
            return new CurrencyObject(in);
        }

        @Override
        public CurrencyObject[] newArray(int size) {
            return new CurrencyObject[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.text);
        dest.writeString(this.fixing);
        dest.writeString(this.cashBuy);
        dest.writeString(this.cashSell);
        dest.writeString(this.cashlessBuy);
        dest.writeString(this.cashlessSell);
    }
}
