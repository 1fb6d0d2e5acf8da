/*
 * Converts an amount between two currencies from a supplied rate list, using either cash or
 * cashless rates. Each amount field runs a MoneyTextWatcher that reformats typed digits as a
 * two-decimal value and, only while that field is focused, calls calculate to fill the other
 * field. The spinners and the cash/cashless switches recompute from whichever field has focus. The
 * spinner indices mUpperIndex and mLowerIndex are shared by all these paths and survive
 * recreation.
 */
package com.alvobex.dsk_smart_business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvobex.dsk_smart_business.data.local.UserData;
import com.alvobex.dsk_smart_business.databinding.CalculatorFragmentBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CalculatorFragment extends Fragment {

    public static final String TAG = "CalculatorFragment";
    private static final String ARG_PARAM_DATE = "ARG_PARAM_DATE";
    private static final String ARG_PARAM_TIME = "ARG_PARAM_TIME";
    private static final String ARG_PARAM_LIST = "ARG_PARAM_LIST";
    private static final String ARG_PARAM_LEFT = "ARG_PARAM_LEFT";
    private static final String ARG_PARAM_RIGHT = "ARG_PARAM_RIGHT";
    /**
     * Element 0 supplies mBaseCurrencyCode; every index into this list comes from spinner
     * positions.
     */
    private ArrayList<CurrencyObject> mListCurrencyObjects;
    private String mBaseCurrencyCode = "";
    private String mDate;
    private String mTime;
    private int mUpperIndex;
    private int mLowerIndex;
    /**
     * Chooses cash or cashless rates in calculate; kept equal to switchCash's state.
     */
    private boolean mIsCash;
    private CalculatorFragmentBinding binding;

    public static CalculatorFragment newInstance(String date, String time, ArrayList<CurrencyObject> list) {
        CalculatorFragment fragment = new CalculatorFragment();
        Bundle args = new Bundle();
        if (date != null) args.putString(ARG_PARAM_DATE, date);
        if (time != null) args.putString(ARG_PARAM_TIME, time);
        if (list != null) args.putParcelableArrayList(ARG_PARAM_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDate = arguments.getString(ARG_PARAM_DATE);
            mTime = arguments.getString(ARG_PARAM_TIME);
            mListCurrencyObjects = arguments.getParcelableArrayList(ARG_PARAM_LIST);
            // Saved indices take precedence; newInstance never writes the index keys, so a fresh
            // fragment starts both spinners at 0.
            Bundle indexSource = savedInstanceState != null ? savedInstanceState : arguments;
            mUpperIndex = indexSource.getInt(ARG_PARAM_LEFT, 0);
            mLowerIndex = indexSource.getInt(ARG_PARAM_RIGHT, 0);

            if (mListCurrencyObjects != null && !mListCurrencyObjects.isEmpty())
                mBaseCurrencyCode = mListCurrencyObjects.get(0).getCode();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CalculatorFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupEditText(binding.editTextUpper, () -> calculate(true));
        setupEditText(binding.editTextLower, () -> calculate(false));
        setupSwitches();
        setupSpinners();
        updateDateAndTime();
    }

    private void setupEditText(@NonNull final EditText editText, @NonNull Runnable calculation) {
        editText.addTextChangedListener(new CalculatorFragment.MoneyTextWatcher(editText, calculation));
        // The click and touch handlers post the cursor move so it runs after the view places the
        // cursor at the touch point, keeping it at the end where new digits are expected;
        // returning false lets the touch be handled normally.
        editText.setOnClickListener(view -> editText.post(() -> editText.setSelection(editText.length())));
        editText.setOnTouchListener((view, motionEvent) -> {
            editText.post(() -> editText.setSelection(editText.length()));
            return false;
        });
        editText.setCursorVisible(true);
    }

    private void setupSwitches() {
        binding.switchCash.setChecked(true);
        mIsCash = true;

        // Each switch forces the other to the opposite state; the inner setChecked fires the other
        // listener once, and the recursion stops because setting a switch to its current state
        // fires no event.
        CompoundButton.OnCheckedChangeListener listener = (compoundButton, valueIs) -> {
            if (compoundButton.getId() == R.id.switchCash)
                binding.switchCashless.setChecked(!valueIs);
            else
                binding.switchCash.setChecked(!valueIs);
            // Read back from switchCash so the flag is right whichever switch changed.
            mIsCash = binding.switchCash.isChecked();
            calculateBasedOnFocus();
        };

        binding.switchCash.setOnCheckedChangeListener(listener);
        binding.switchCashless.setOnCheckedChangeListener(listener);
    }

    private void setupSpinners() {
        SpinnerCalcAdapter adapter = new SpinnerCalcAdapter(getContext(), mListCurrencyObjects);
        binding.spinnerFrom.setAdapter(adapter);
        binding.spinnerTo.setAdapter(adapter);
        // Set before the listener is attached; a later selection report only recalculates if an
        // amount field has focus.
        binding.spinnerFrom.setSelection(mUpperIndex);
        binding.spinnerTo.setSelection(mLowerIndex);

        AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getId() == R.id.spinnerFrom)
                    mUpperIndex = position;
                else
                    mLowerIndex = position;

                calculateBasedOnFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        binding.spinnerFrom.setOnItemSelectedListener(itemSelectedListener);
        binding.spinnerTo.setOnItemSelectedListener(itemSelectedListener);
    }

    private void updateDateAndTime() {
        if (mDate == null && mTime == null) {
            binding.textViewCalcDateAndTime.setVisibility(View.GONE);
        } else {
            binding.textViewCalcDateAndTime.setText(getString(R.string.calculator_date, mDate, mTime));
        }
    }

    /**
     * Does nothing when neither field has focus, so both amounts stay as they are.
     */
    private void calculateBasedOnFocus() {
        if (binding.editTextUpper.isFocused())
            calculate(true);
        else if (binding.editTextLower.isFocused())
            calculate(false);
    }

    /**
     * fromTop true reads the upper field and writes the lower. Writing the other field triggers
     * its watcher, but that field is unfocused, so no calculation bounces back.
     */
    private void calculate(boolean fromTop) {
        // An index beyond the list or a failed division is swallowed before anything is written,
        // leaving the target field unchanged.
        try {
            CurrencyObject upperCurrencyObject = mListCurrencyObjects.get(mUpperIndex),
                    lowerCurrencyObject = mListCurrencyObjects.get(mLowerIndex);
            EditText leftEditText = fromTop ? binding.editTextUpper : binding.editTextLower;
            EditText rightEditText = fromTop ? binding.editTextLower : binding.editTextUpper;

            // Same spinner index means no conversion, so the text is copied as is.
            if (areSameCurrencies()) {
                rightEditText.setText(leftEditText.getText());
                binding.textForInfo.setText("");
                return;
            }

            BigDecimal upperBuyValue = new BigDecimal(mIsCash ? upperCurrencyObject.getCashBuy() : upperCurrencyObject.getCashlessBuy()),
                    upperSellValue = new BigDecimal(mIsCash ? upperCurrencyObject.getCashSell() : upperCurrencyObject.getCashlessSell()),
                    lowerBuyValue = new BigDecimal(mIsCash ? lowerCurrencyObject.getCashBuy() : lowerCurrencyObject.getCashlessBuy()),
                    lowerSellValue = new BigDecimal(mIsCash ? lowerCurrencyObject.getCashSell() : lowerCurrencyObject.getCashlessSell());

            // upperBuyValue and lowerSellValue are the only divisors used below, so checking them
            // for zero guards both branches.
            if (noExchangeRate(upperBuyValue, lowerSellValue)) {
                rightEditText.setText(R.string.calculator_zero);
                binding.textForInfo.setText(getString(R.string.calculator_no_cashless_msg));
                return;
            }

            BigDecimal bigDecimal = new BigDecimal(leftEditText.getText().toString()),
                    result;
            boolean isAdopted = UserData.getEuroAdopted().equals("Adopted");

            // With "Adopted" the input is divided first: 100.00 / 1.95 = 51.28 (two places), times
            // 1.00 = 51.28; otherwise it is multiplied first: 100.00 × 1.95 / 1.00 = 195.00.
            // Converting from the bottom swaps the roles of the two rates.
            if (isAdopted) {
                result = fromTop
                        ? bigDecimal.divide(upperBuyValue, 2, BigDecimal.ROUND_HALF_UP).multiply(lowerSellValue)
                        : bigDecimal.divide(lowerSellValue, 2, BigDecimal.ROUND_HALF_UP).multiply(upperBuyValue);
            } else {
                result = fromTop
                        ? bigDecimal.multiply(upperBuyValue).divide(lowerSellValue, 2, BigDecimal.ROUND_HALF_UP)
                        : bigDecimal.multiply(lowerSellValue).divide(upperBuyValue, 2, BigDecimal.ROUND_HALF_UP);
            }

            // The adopted branch ends with a multiply whose scale can exceed two, so the result is
            // rounded again for display.
            rightEditText.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            binding.textForInfo.setText("");
        } catch (IndexOutOfBoundsException | ArithmeticException ignored) {
        }
    }

    private boolean noExchangeRate(@NonNull BigDecimal upperRate,
                                   @NonNull BigDecimal lowerRate) {
        return upperRate.compareTo(BigDecimal.ZERO) == 0 || lowerRate.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * True when either selected currency's code equals the base code, ignoring case.
     */
    private boolean isBaseCurrency() {
        CurrencyObject upperCurrencyObject = mListCurrencyObjects.get(mUpperIndex),
                lowerCurrencyObject = mListCurrencyObjects.get(mLowerIndex);

        return (upperCurrencyObject.getCode().equalsIgnoreCase(mBaseCurrencyCode)
                || lowerCurrencyObject.getCode().equalsIgnoreCase(mBaseCurrencyCode));
    }

    /**
     * Compares positions, not codes, so two entries with the same code count as different.
     */
    private boolean areSameCurrencies() {
        return mUpperIndex == mLowerIndex;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the keys onCreate reads in preference to the arguments.
        outState.putInt(ARG_PARAM_LEFT, mUpperIndex);
        outState.putInt(ARG_PARAM_RIGHT, mLowerIndex);
    }

    /**
     * Treats typed digits as cents: non-digits are dropped and the rest divided by 100, so typing
     * 1, 2, 3 shows 0.01, 0.12, 1.23.
     */
    private static class MoneyTextWatcher implements TextWatcher {
        private final EditText editText;
        private final Runnable calculation;
        /**
         * Last formatted text; an edit already equal to it needs no reformatting and triggers no
         * calculation.
         */
        private String current = "";

        MoneyTextWatcher(@NonNull EditText editText, @NonNull Runnable calculation) {
            this.editText = editText;
            this.calculation = calculation;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().equals(current)) {
                return;
            }

            // Detached during setText so the rewrite does not re-enter this method.
            editText.removeTextChangedListener(this);

            String cleanString = editable.toString().replaceAll("\\D", "");
            // Empty input becomes plain 0, not 0.00.
            BigDecimal parsed = cleanString.isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR)
                    .divide(new BigDecimal(100), 2, BigDecimal.ROUND_FLOOR);
            current = parsed.toPlainString();
            editText.setText(current);
            editText.setSelection(current.length());
            editText.addTextChangedListener(this);

            // Only the focused field drives a calculation, so text that calculate writes into the
            // other field starts none.
            if (editText.isFocused()) {
                calculation.run();
            }
        }
    }
}
