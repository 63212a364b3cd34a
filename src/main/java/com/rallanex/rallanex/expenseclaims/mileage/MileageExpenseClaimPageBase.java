/*
 * Holds the fields that the basic and advanced mileage pages share and turns them into an
 * ExpMileageExpensesList for saving, leaving the distance to each subclass through getTotalKm. The
 * text and switch listeners are built by watcher and switcher. These store a changed value, let
 * the subclass react in onMileageChanged and then call onHasChanges. loadExtras fetches package
 * numbers before calling loadCompleted, showItem copies the item into the fields, validate checks
 * them in a fixed order, and createSaveParameters copies them back and builds the JSON around
 * Gson's output. The item keeps the account code by its code, and its UID is found by matching
 * that code against accountCodeLabels.
 */
package com.rallanex.rallanex.expenseclaims.mileage;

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
import com.rallanex.rallanex.expenseclaims.ExpenseClaimCloudTask;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimItemPageBase;
import com.rallanex.rallanex.model.cloudmodel.AccountCodeLabel;
import com.rallanex.rallanex.model.cloudmodel.ExpMileageExpensesList;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.LocalDateTime;
import org.json.JSONObject;

/**
 * What the basic and advanced mileage pages share: trip date, start and destination, travel
 * reason, odometer readings, parking and toll costs with their receipts (a cost without a
 * receipt needs a reason), package number, account and cost code. The page works out the trip's
 * kilometres.
 */
public abstract class MileageExpenseClaimPageBase extends ExpenseClaimItemPageBase {

    //Observers
    public ObservableField<LocalDateTime> selectedTripDate = new ObservableField<>(LocalDateTime.now());
    public ObservableField<String> selectedStartLocation = new ObservableField<>("");
    public ObservableField<String> selectedDestinationLocation = new ObservableField<>("");
    public ObservableField<String> selectedTravelReason = new ObservableField<>("");
    public ObservableField<String> selectedOdoStart = new ObservableField<>("");
    public ObservableField<String> selectedOdoEnd = new ObservableField<>("");
    public ObservableField<String> selectedParkingCost = new ObservableField<>("");
    public ObservableField<String> selectedTollCost = new ObservableField<>("");
    public ObservableField<String> selectedNoParkingReceiptReason = new ObservableField<>("");
    public ObservableField<String> selectedNoTollReceiptReason = new ObservableField<>("");
    /**
     * Null when no package number is chosen. The package number is optional, and validate does not
     * check it.
     */
    public ObservableField<PackageNumberLabel> selectedPackageNo = new ObservableField<>();
    public ObservableBoolean hasParkinglReceipt = new ObservableBoolean(false);
    public ObservableBoolean hasTollReceipt = new ObservableBoolean(false);
    /**
     * Turned on by loadExtras only when at least one package number was loaded.
     */
    public ObservableBoolean isPackageNoVisiable = new ObservableBoolean(false);

    //Data
    public ArrayList<PackageNumberLabel> packageNumberLabels = new ArrayList<>();
    /**
     * Read by getExpenseUID, showItem and createSaveParameters, so readItem must set it before any
     * of them runs.
     */
    public ExpMileageExpensesList expenseItem;

    //Events
    public TextWatcher onChangeStartLocation = watcher(selectedStartLocation);
    /**
     * Each listener is declared after the field it captures, because instance initialisers run in
     * text order and an earlier one would capture null.
     */
    public TextWatcher onChangeDestinationLocation = watcher(selectedDestinationLocation);
    public TextWatcher onChangeTravelReason = watcher(selectedTravelReason);
    public TextWatcher onChangeOdoStart = watcher(selectedOdoStart);
    public TextWatcher onChangeOdoEnd = watcher(selectedOdoEnd);
    /**
     * onChangeNoParkingCost and onChangeNoTollCost feed the cost fields themselves, not the reason
     * fields.
     */
    public TextWatcher onChangeNoParkingCost = watcher(selectedParkingCost);
    public TextWatcher onChangeNoTollCost = watcher(selectedTollCost);
    public TextWatcher onChangeNoParkingReceiptReason = watcher(selectedNoParkingReceiptReason);
    public TextWatcher onChangeNoTollReceiptReason = watcher(selectedNoTollReceiptReason);

    public CompoundButton.OnCheckedChangeListener onHaveParkingReceipt = switcher(hasParkinglReceipt);
    public CompoundButton.OnCheckedChangeListener onHaveTollReceipt = switcher(hasTollReceipt);

    /**
     * A watcher that keeps the field in step with its EditText and marks the page changed.
     */
    protected TextWatcher watcher(final ObservableField<String> field) {
        return new ExpenseClaimDetailPage.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to the field's value is ignored, so repeating the current text
                // neither triggers onMileageChanged nor marks the page changed.
                if (!s.toString().equals(field.get())) {
                    field.set(s.toString());
                    // onMileageChanged runs before onHasChanges, so derived state such as the
                    // basic page's receipt switches is current when the change is reported.
                    onMileageChanged();
                    onHasChanges();
                }
            }
        };
    }

    protected CompoundButton.OnCheckedChangeListener switcher(final ObservableBoolean field) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches follow the same rule: only a new checked state is stored and reported.
                if (field.get() != isChecked) {
                    field.set(isChecked);
                    onMileageChanged();
                    onHasChanges();
                }
            }
        };
    }

    /**
     * Called when a value changes, for pages that work something out from the values.
     */
    protected void onMileageChanged() {
    }

    /**
     * The trip's kilometres as the page works them out.
     */
    protected abstract BigDecimal getTotalKm();

    @Override
    protected String getExpenseType() {
        return "Mileage";
    }

    @Override
    protected UUID getExpenseUID() {
        return expenseItem.expMileageExpenseUID;
    }

    @Override
    protected String getSaveUrl() {
        return ApiBase.API_ExpenseClaims_MileageExpenseSave();
    }

    @Override
    protected String getDeleteUrl() {
        return ApiBase.API_ExpenseClaims_MileageExpenseDelete();
    }

    @Override
    protected void readItem(String strJson) {
        if (strJson == null) {
            expenseItem = new ExpMileageExpensesList();
            // A new item gets a random UID. Its claim UID is not set here but is added to the JSON
            // by createSaveParameters.
            expenseItem.expMileageExpenseUID = UUID.randomUUID();
        } else {
            expenseItem = ExpenseClaimCloudTask.gson().fromJson(strJson, ExpMileageExpensesList.class);
        }
    }

    @Override
    protected void loadExtras() {
        ExpenseClaimCloudTask.get(ApiBase.API_Finance_PackageNumberLabelQuery() + "strSession=" + Session.SessionID + "&clone=1", new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                packageNumberLabels = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<PackageNumberLabel>>() {
                }.getType());
                // The package number row is shown only if the list is not empty.
                isPackageNoVisiable.set(packageNumberLabels.size() > 0);
                loadCompleted();
            }
        });
    }

    @Override
    protected void showItem() {
        // A missing trip date falls back to now.
        selectedTripDate.set(expenseItem.expMileageExpenseDate != null ? expenseItem.expMileageExpenseDate.toLocalDateTime() : LocalDateTime.now());
        selectedStartLocation.set(text(expenseItem.expMileageExpenseStartComments));
        selectedDestinationLocation.set(text(expenseItem.expMileageExpenseDestinationComments));
        selectedTravelReason.set(text(expenseItem.expMileageExpenseDescription));
        // The odometer and cost getters run only when the raw value exists, and otherwise the box
        // is left empty.
        selectedOdoStart.set(expenseItem.expMileageExpenseStartKM != null ? expenseItem.getOdometerStart() : "");
        selectedOdoEnd.set(expenseItem.expMileageExpenseEndKM != null ? expenseItem.getOdometerEnd() : "");
        selectedParkingCost.set(expenseItem.expMileageExpenseParkingCost != null ? expenseItem.getParkingCost() : "");
        selectedTollCost.set(expenseItem.expMileageExpenseTollCost != null ? expenseItem.getTollCost() : "");
        selectedNoParkingReceiptReason.set(text(expenseItem.expMileageExpenseParkingReceiptReason));
        selectedNoTollReceiptReason.set(text(expenseItem.expMileageExpenseTollReceiptReason));
        hasParkinglReceipt.set(expenseItem.expMileageExpenseParkingReceipt);
        hasTollReceipt.set(expenseItem.expMileageExpenseTollReceipt);
        // Cleared first, then the last label whose UID matches the stored one is selected. An
        // unknown UID leaves no package selected.
        selectedPackageNo.set(null);
        for (PackageNumberLabel label : packageNumberLabels) {
            if (label.packageNumberUID != null && label.packageNumberUID.equals(expenseItem.expMileageExpensePackageNumberUID)) {
                selectedPackageNo.set(label);
            }
        }
        // The item stores the account code as its code string, so the UID is found by matching
        // codes. If accountCodeLabels is empty or nothing matches, null goes to selectAccountCode.
        // The cost code is stored by UID and selected directly.
        UUID accountCodeUID = null;
        for (AccountCodeLabel label : accountCodeLabels) {
            if (label.accountCodeCode != null && label.accountCodeCode.equals(expenseItem.expMileageExpenseAccountCodeCode)) {
                accountCodeUID = label.accountCodeUID;
            }
        }
        selectAccountCode(accountCodeUID);
        selectCostCode(expenseItem.expMileageExpenseCostCodeUID);
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    public void onTripDateClicked(View view) {
        pickDate(selectedTripDate.get(), new OnDatePicked() {
            @Override
            public void onDatePicked(LocalDateTime date) {
                selectedTripDate.set(date);
            }
        });
    }

    public void onPackageNoClicked(View view) {
        List<String> names = new ArrayList<>();
        for (PackageNumberLabel label : packageNumberLabels) {
            names.add(label.packageNumberName);
        }
        pickText("Package No.", names, new OnTextPicked() {
            @Override
            public void onTextPicked(int index, String text) {
                // The index follows the order of packageNumberLabels, from which the names list
                // was built.
                selectedPackageNo.set(packageNumberLabels.get(index));
            }
        });
    }

    /**
     * Refuses an item without its date, start, destination or kilometres, a parking or toll cost
     * without a receipt or a reason for having none, or an item without an account code.
     */
    @Override
    protected String validate() {
        // The checks run in order and return the first failure's message. Null means the item may
        // be saved.
        if (selectedTripDate.get() == null) {
            return "Please select the trip date.";
        }
        if (TextUtils.isEmpty(selectedStartLocation.get().trim()) || TextUtils.isEmpty(selectedDestinationLocation.get().trim())) {
            return "Please enter the start and destination locations.";
        }
        // getTotalKm is the subclass's. For a basic page with a return journey, 42 entered gives
        // 84, while zero or a missing value is refused.
        BigDecimal totalKm = getTotalKm();
        if (totalKm == null || totalKm.signum() <= 0) {
            return "Please enter the kilometres travelled.";
        }
        BigDecimal parkingCost = toDecimal(selectedParkingCost.get());
        // A parking cost above zero needs either the receipt switch on or a non-blank reason, so
        // 15 with no receipt and a reason of spaces is refused. The toll check below follows the
        // same rule.
        if (parkingCost != null && parkingCost.signum() > 0 && !hasParkinglReceipt.get() && TextUtils.isEmpty(selectedNoParkingReceiptReason.get().trim())) {
            return "Please give the reason there is no parking receipt.";
        }
        BigDecimal tollCost = toDecimal(selectedTollCost.get());
        if (tollCost != null && tollCost.signum() > 0 && !hasTollReceipt.get() && TextUtils.isEmpty(selectedNoTollReceiptReason.get().trim())) {
            return "Please give the reason there is no toll receipt.";
        }
        // An account code is required only while showAccountCodes is on. A cost code is never
        // required.
        if (showAccountCodes.get() && selectedAccountCode == null) {
            return "Please select an account code.";
        }
        return null;
    }

    @Override
    protected JSONObject createSaveParameters() throws Exception {
        // Expects validate to have passed, because the trip date is dereferenced without a null
        // check.
        expenseItem.expMileageExpenseDate = selectedTripDate.get().toDateTime();
        expenseItem.expMileageExpenseStartComments = selectedStartLocation.get();
        expenseItem.expMileageExpenseDestinationComments = selectedDestinationLocation.get();
        expenseItem.expMileageExpenseDescription = selectedTravelReason.get();
        expenseItem.expMileageExpenseStartKM = toDecimal(selectedOdoStart.get());
        expenseItem.expMileageExpenseEndKM = toDecimal(selectedOdoEnd.get());
        // The subclass's figure is stored, so a basic return journey saves twice the kilometres
        // entered.
        expenseItem.totalMileage = getTotalKm();
        expenseItem.expMileageExpenseParkingCost = toDecimal(selectedParkingCost.get());
        expenseItem.expMileageExpenseTollCost = toDecimal(selectedTollCost.get());
        expenseItem.expMileageExpenseParkingReceipt = hasParkinglReceipt.get();
        expenseItem.expMileageExpenseTollReceipt = hasTollReceipt.get();
        // A reason is saved only when its receipt is missing. With a receipt the reason is cleared
        // to an empty string.
        expenseItem.expMileageExpenseParkingReceiptReason = hasParkinglReceipt.get() ? "" : selectedNoParkingReceiptReason.get();
        expenseItem.expMileageExpenseTollReceiptReason = hasTollReceipt.get() ? "" : selectedNoTollReceiptReason.get();
        expenseItem.expMileageExpensePackageNumberUID = selectedPackageNo.get() != null ? selectedPackageNo.get().packageNumberUID : null;
        expenseItem.expMileageExpenseAccountCodeCode = selectedAccountCode != null ? selectedAccountCode.accountCodeCode : null;
        expenseItem.expMileageExpenseCostCodeUID = selectedCostCode != null ? selectedCostCode.costCodeUID : null;

        // Gson serialises the whole item first, and the entries put afterwards replace or add keys
        // in its output.
        JSONObject dic = new JSONObject(ExpenseClaimCloudTask.gson().toJson(expenseItem));
        // The date is replaced by its calendar day alone in yyyy-MM-dd form, overwriting whatever
        // Gson wrote for the DateTime.
        dic.put("expMileageExpenseDate", expenseItem.expMileageExpenseDate.toString("yyyy-MM-dd"));
        dic.put("expMileageExpenseExpClaimUID", strExpClaimUID);
        // The UID is sent only in the JSON and is not stored in the item. org.json's put with a
        // null value removes the key, so with no account code the key is absent.
        dic.put("expMileageExpenseAccountCodeUID", selectedAccountCode != null ? selectedAccountCode.accountCodeUID : null);
        return dic;
    }
}
