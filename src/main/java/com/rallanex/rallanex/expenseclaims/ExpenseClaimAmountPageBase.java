/*
 * Holds the amount fields that a claim item page binds to, and keeps them consistent as the user
 * edits. Each text watcher copies the view's text into its observable field only when the two
 * differ, then reports a change. The amount watcher also reworks GST, and the GST and
 * exchange-rate watchers mark their value as typed over unless the page is loading. loadExtras
 * fetches the currency list, then the tax rate for the first currency's country, then hands on to
 * loadMoreExtras, which must end in loadCompleted. Picking a currency decides whether GST or an
 * exchange rate applies, and validateAmount checks the result before saving.
 */
package com.rallanex.rallanex.expenseclaims;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel;
import com.rallanex.rallanex.util.NumberUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

/**
 * The amount part that the general and entertainment pages share: date, description, amount,
 * currency, GST worked out from the amount (or typed over), exchange rate for a foreign
 * currency, FBT type and value, and whether there is a receipt. The first currency of the
 * currency list is the home currency: its amounts carry GST; other currencies carry an exchange
 * rate instead.
 */
public abstract class ExpenseClaimAmountPageBase extends ExpenseClaimItemPageBase {

    //Observers
    public ObservableField<LocalDateTime> selectedDateOfExpense = new ObservableField<>(LocalDateTime.now());
    public ObservableField<String> selectedDescription = new ObservableField<>("");
    public ObservableField<String> selectedAmount = new ObservableField<>("");
    public ObservableField<String> selectedGst = new ObservableField<>("");
    public ObservableField<String> selectedExchangeRate = new ObservableField<>("");
    public ObservableField<String> selectedFbtType = new ObservableField<>("");
    public ObservableField<String> selectedFbtValue = new ObservableField<>("");
    public ObservableField<CurrencyCodeLabel> selectedCurrencyLabel = new ObservableField<>();
    public ObservableBoolean hasAmountReceipt = new ObservableBoolean(false);
    /**
     * True while the selected currency is the home one; showCurrency and onCurrencyClicked set it
     * together with the selection.
     */
    public ObservableBoolean calculateTax = new ObservableBoolean(true);
    /**
     * This field and the next are copied from isEditable in loadExtras, so they follow the page's
     * edit state at load time only.
     */
    public ObservableBoolean isTaxEditable = new ObservableBoolean(false);
    public ObservableBoolean isCurrencyEditable = new ObservableBoolean(false);
    public ObservableBoolean showParkingAndToll = new ObservableBoolean(true);

    //Data
    public ArrayList<CurrencyCodeLabel> currencyLabels = new ArrayList<>();
    /**
     * The home country's GST rate in percent, e.g. 10 gives GST of 1/11 of the amount.
     */
    public BigDecimal taxRate = BigDecimal.ZERO;
    /**
     * Set once the user types a GST; from then on calculateGst leaves the GST alone, so changing
     * the amount no longer reworks it.
     */
    public boolean isTaxOverridden = false;
    /**
     * Set when the user types an exchange rate; picking a currency clears it again.
     */
    public boolean isExchangeRateOverridden = false;

    //Events
    public TextWatcher onChangeDescription = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Skipping text that already matches the field means a value set in code and shown
            // back in the view is not counted as a new edit.
            if (!s.toString().equals(selectedDescription.get())) {
                selectedDescription.set(s.toString());
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeAmount = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(selectedAmount.get())) {
                selectedAmount.set(s.toString());
                // GST is reworked before the change is reported, so listeners see the new GST
                // along with the new amount.
                calculateGst();
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeGst = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(selectedGst.get())) {
                selectedGst.set(s.toString());
                // While isLoading is set, filling the field from a saved item does not count as
                // typing over, so later amount changes still rework GST.
                isTaxOverridden = !isLoading;
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeExchangeRate = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(selectedExchangeRate.get())) {
                selectedExchangeRate.set(s.toString());
                // The same rule as for GST: only edits made outside loading mark the rate as typed
                // over.
                isExchangeRateOverridden = !isLoading;
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeFbtType = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(selectedFbtType.get())) {
                selectedFbtType.set(s.toString());
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeFbtValue = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(selectedFbtValue.get())) {
                selectedFbtValue.set(s.toString());
                onHasChanges();
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener onHaveAmountReceipt = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // This guard keeps a checkbox set to its current state from reporting a change.
            if (hasAmountReceipt.get() != isChecked) {
                hasAmountReceipt.set(isChecked);
                onHasChanges();
            }
        }
    };

    /**
     * Loads the currencies and the home country's GST rate.
     */
    @Override
    protected void loadExtras() {
        isTaxEditable.set(isEditable.get());
        isCurrencyEditable.set(isEditable.get());
        // The tax-rate request needs the first currency's country, so it is made only inside this
        // callback; the chain runs currencies, then tax rate, then loadMoreExtras.
        ExpenseClaimCloudTask.get(ApiBase.API_Finance_CurrencyCodeLabelQuery() + "strSession=" + Session.SessionID + "&clone=1", new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                currencyLabels = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<CurrencyCodeLabel>>() {
                }.getType());
                // With an empty currency list the country id is empty text, and every amount
                // counts as home currency.
                String strCountryUID = currencyLabels.size() > 0 ? String.valueOf(currencyLabels.get(0).countryUniqueID) : "";
                ExpenseClaimCloudTask.get(ApiBase.API_Finance_CountryTaxValueQuery() + "strSession=" + Session.SessionID + "&clone=1&strCountryUID=" + strCountryUID, new LoadCallback() {
                    @Override
                    public void onLoaded(String strJson) {
                        BigDecimal rate = ExpenseClaimCloudTask.gson().fromJson(strJson, BigDecimal.class);
                        // A missing rate becomes zero, which makes every calculated GST 0.00.
                        taxRate = rate != null ? rate : BigDecimal.ZERO;
                        loadMoreExtras();
                    }
                });
            }
        });
    }

    /**
     * Lookups of the page itself, after the currencies; calls loadCompleted when done.
     */
    protected void loadMoreExtras() {
        // Subclasses that override this must still reach loadCompleted after their own lookups.
        loadCompleted();
    }

    /**
     * Selects the currency with this code, or the home currency when none has it.
     */
    protected void showCurrency(String strCurrencyCode) {
        // Starts with the home currency as the fallback, or null if the list is empty.
        CurrencyCodeLabel currency = currencyLabels.size() > 0 ? currencyLabels.get(0) : null;
        // The loop does not stop at a match, so with duplicate codes the last one wins; a null
        // strCurrencyCode matches nothing and leaves the home currency selected.
        for (CurrencyCodeLabel label : currencyLabels) {
            if (label.countryCurrencyCode != null && label.countryCurrencyCode.equals(strCurrencyCode)) {
                currency = label;
            }
        }
        selectedCurrencyLabel.set(currency);
        calculateTax.set(isHomeCurrency());
    }

    protected boolean isHomeCurrency() {
        // Compares by identity, so the selection must be the very object from the current
        // currencyLabels; an empty list counts as home.
        return currencyLabels.size() == 0 || selectedCurrencyLabel.get() == currencyLabels.get(0);
    }

    /**
     * GST is the tax part of the amount: amount x rate / (100 + rate), to the cent. For example
     * 110.00 at 10% gives 10.00. Only the home currency carries GST, and a GST typed over is
     * kept.
     */
    public void calculateGst() {
        if (isTaxOverridden) {
            return;
        }
        BigDecimal amount = toDecimal(selectedAmount.get());
        // A foreign currency, or an amount that toDecimal returns as null, sets GST to 0.00 rather
        // than leaving the old value.
        if (!isHomeCurrency() || amount == null) {
            selectedGst.set("0.00");
            return;
        }
        // For example, 100.00 at rate 10 gives 1000 / 110 = 9.0909, rounded half up to 9.09.
        BigDecimal gst = amount.multiply(taxRate).divide(taxRate.add(new BigDecimal(100)), 2, RoundingMode.HALF_UP);
        selectedGst.set(NumberUtil.toFixed(gst, 2).toString());
    }

    public void onDateOfExpenseClicked(View view) {
        pickDate(selectedDateOfExpense.get(), new OnDatePicked() {
            @Override
            public void onDatePicked(LocalDateTime date) {
                selectedDateOfExpense.set(date);
            }
        });
    }

    /**
     * Picks the currency; a foreign currency takes its exchange rate from the server.
     */
    public void onCurrencyClicked(View view) {
        List<String> names = new ArrayList<>();
        for (CurrencyCodeLabel label : currencyLabels) {
            // Names are built in list order, so the picked index maps straight back into
            // currencyLabels.
            names.add(label.countryCurrencyCode + " " + label.countryCurrencyName);
        }
        pickText("Currency", names, new OnTextPicked() {
            @Override
            public void onTextPicked(int index, String text) {
                selectedCurrencyLabel.set(currencyLabels.get(index));
                calculateTax.set(isHomeCurrency());
                // Clearing the override first lets the new currency's rate replace one typed for
                // the old currency.
                isExchangeRateOverridden = false;
                // This runs after the selection changes, so a switch to a foreign currency sets
                // GST to 0.00 unless the GST was typed over.
                calculateGst();
                if (isHomeCurrency()) {
                    // The home currency always converts at 1, with no server call.
                    selectedExchangeRate.set("1");
                    return;
                }
                ExpenseClaimCloudTask.get(ApiBase.API_Finance_ExchangeRateQuery() + "strSession=" + Session.SessionID + "&clone=1&strCurrencyCode="
                        + currencyLabels.get(index).countryCurrencyCode, new ActionCallback() {
                    @Override
                    public void onLoaded(String strJson) {
                        BigDecimal rate = ExpenseClaimCloudTask.gson().fromJson(strJson, BigDecimal.class);
                        // The rate arrives later; a null result leaves the field empty, which
                        // validateAmount then refuses for a foreign currency.
                        selectedExchangeRate.set(rate != null ? NumberUtil.toFixed(rate, 8).toString() : "");
                    }
                });
            }
        });
    }

    /**
     * The message that refuses an amount item missing what it needs, else null.
     */
    protected String validateAmount() {
        // Checks run in a fixed order and the first failure's message is returned, so the user
        // sees one problem at a time.
        if (TextUtils.isEmpty(selectedDescription.get().trim())) {
            return "Please enter a description.";
        }
        BigDecimal amount = toDecimal(selectedAmount.get());
        // Zero, negative and unreadable amounts are all refused.
        if (amount == null || amount.signum() <= 0) {
            return "Please enter an amount greater than zero.";
        }
        BigDecimal gst = toDecimal(selectedGst.get());
        // A GST equal to the amount passes, and a GST that toDecimal returns as null skips this
        // check.
        if (isHomeCurrency() && gst != null && gst.compareTo(amount) > 0) {
            return "The GST can not be more than the amount.";
        }
        // Only that the rate can be read is checked; its size is not.
        if (!isHomeCurrency() && toDecimal(selectedExchangeRate.get()) == null) {
            return "Please enter the exchange rate.";
        }
        // An account code is required only while the page shows account codes.
        if (showAccountCodes.get() && selectedAccountCode == null) {
            return "Please select an account code.";
        }
        return null;
    }

    protected static String text(BigDecimal value) {
        // A null value becomes empty text, so a field with no stored number shows blank.
        return value != null ? NumberUtil.toFixed(value, 2).toString() : "";
    }
}
