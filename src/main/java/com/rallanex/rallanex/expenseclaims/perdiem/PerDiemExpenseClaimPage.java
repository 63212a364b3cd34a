/*
 * Edits one per diem line of an expense claim through the hooks of ExpenseClaimItemPageBase.
 * readItem builds the item from JSON, or a blank one for a new line. loadExtras fetches the
 * station list and only then calls loadCompleted, and showItem copies the item into observable
 * fields that the layout binds to. Text watchers and pickers change those fields and call
 * onHasChanges, while picking a station fetches that station's rate, currency and exchange rate
 * into the item. validate checks the fields, and createSaveParameters writes them back into the
 * item, with the amount worked out from the rate and the day count, before the item becomes the
 * JSON body.
 */
package com.rallanex.rallanex.expenseclaims.perdiem;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.PerDiemExpenseClaimPageBinding;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimCloudTask;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimItemPageBase;
import com.rallanex.rallanex.model.cloudmodel.ExpPerdiemExpensesList;
import com.rallanex.rallanex.model.expenseclaim.TravelDestinationStation;
import com.rallanex.rallanex.util.NumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.json.JSONObject;

/**
 * Adds or edits one per diem of a claim: the station visited (which brings its daily rate,
 * currency and exchange rate), the departure and arrival, GST and the hotel receipt. The amount
 * is the daily rate times the days away.
 */
public class PerDiemExpenseClaimPage extends ExpenseClaimItemPageBase {

    //Observers
    public ObservableField<String> expClaimLocationName = new ObservableField<>("");
    /**
     * Only the date part of this field is used: departure() and getDays both call toLocalDate, and
     * the time comes from expClaimTimeOfDeparture.
     */
    public ObservableField<LocalDateTime> expClaimDateOfDeparture = new ObservableField<>(LocalDateTime.now());
    public ObservableField<LocalDateTime> expClaimDateOfArrival = new ObservableField<>(LocalDateTime.now());
    /**
     * The times are kept as "HH:mm" text that LocalTime.parse reads; the defaults of 00:00 and
     * 23:59 cover the whole first and last day.
     */
    public ObservableField<String> expClaimTimeOfDeparture = new ObservableField<>("00:00");
    public ObservableField<String> expClaimTimeOfArrival = new ObservableField<>("23:59");
    public ObservableField<String> expClaimExchangeRate = new ObservableField<>("");
    /**
     * showItem and the station pick add the currency to this label in parentheses, and only when a
     * currency is known.
     */
    public ObservableField<String> expClaimExchangeRateLabel = new ObservableField<>("Exchange Rate");
    public ObservableField<String> expClaimGst = new ObservableField<>("");
    public ObservableBoolean hasHotelReceipt = new ObservableBoolean(false);
    public ObservableBoolean canShowHotelReceipt = new ObservableBoolean(true);
    public ObservableBoolean isCurrencyEditable = new ObservableBoolean(false);
    public ObservableBoolean isTaxEditable = new ObservableBoolean(false);

    //Data
    public ArrayList<TravelDestinationStation> stations = new ArrayList<>();
    /**
     * Set by readItem; every handler and hook below dereferences it without a null check.
     */
    public ExpPerdiemExpensesList expenseItem;

    PerDiemExpenseClaimPageBinding binding;

    //Events
    public TextWatcher onChangeExchangeRate = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Text that already matches the field is skipped, for example when the field itself
            // was just set, so only a real edit marks the page as changed.
            if (!s.toString().equals(expClaimExchangeRate.get())) {
                expClaimExchangeRate.set(s.toString());
                // An edit made while the page is still loading does not count as an override; any
                // later edit does.
                expenseItem.expPerdiemExpenseIsExchangeRateOverridden = !isLoading;
                onHasChanges();
            }
        }
    };

    /**
     * GST stays as text here and is parsed by toDecimal only in validate and createSaveParameters.
     */
    public TextWatcher onChangeGst = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(expClaimGst.get())) {
                expClaimGst.set(s.toString());
                onHasChanges();
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener onHaveHotelReceipt = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a real change of the check box reaches onHasChanges.
            if (hasHotelReceipt.get() != isChecked) {
                hasHotelReceipt.set(isChecked);
                onHasChanges();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.per_diem_expense_claim_page);
        binding.setPerdiemexpenseclaimpage(this);
        setTitle("Per Diem");
        // This page's one spinner holds the account codes.
        initializePage(binding.progressBarLayout, binding.spExpenseClaimCostCodeItemsSource, null, binding.reViewFormAttachments);
    }

    @Override
    protected String getExpenseType() {
        return "Per Diem";
    }

    @Override
    protected UUID getExpenseUID() {
        return expenseItem.expPerdiemExpenseUID;
    }

    @Override
    protected String getSaveUrl() {
        return ApiBase.API_ExpenseClaims_PerdiemExpenseSave();
    }

    @Override
    protected String getDeleteUrl() {
        return ApiBase.API_ExpenseClaims_PerdiemExpenseDelete();
    }

    @Override
    protected void readItem(String strJson) {
        if (strJson == null) {
            expenseItem = new ExpPerdiemExpensesList();
        } else {
            expenseItem = ExpenseClaimCloudTask.gson().fromJson(strJson, ExpPerdiemExpensesList.class);
        }
        // The line always belongs to the claim the page was opened for, both for a new line and
        // for a loaded one; UUID.fromString throws if strExpClaimUID is not a UUID string.
        expenseItem.expPerdiemExpenseExpClaimUID = UUID.fromString(strExpClaimUID);
    }

    @Override
    protected void loadExtras() {
        // Currency and tax can be edited only when the page itself can be, as that state stands at
        // load time.
        isCurrencyEditable.set(isEditable.get());
        isTaxEditable.set(isEditable.get());
        ExpenseClaimCloudTask.get(ApiBase.API_ExpenseClaims_StationsQuery() + "strSession=" + Session.SessionID + "&clone=1", new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                stations = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<TravelDestinationStation>>() {
                }.getType());
                // The page is told that loading is complete only after the stations are in, so the
                // station picker never starts from an empty list because of timing.
                loadCompleted();
            }
        });
    }

    @Override
    protected void showItem() {
        // A line with no station yet shows an empty name instead of null.
        expClaimLocationName.set(expenseItem.expPerdiemExpenseStationVisited != null ? expenseItem.expPerdiemExpenseStationVisited : "");
        expClaimDateOfDeparture.set(expenseItem.getDepartureLocalDateTime());
        expClaimDateOfArrival.set(expenseItem.getArrivalLocalDateTime());
        expClaimTimeOfDeparture.set(expenseItem.getDepartureTime());
        expClaimTimeOfArrival.set(expenseItem.getArrivalTime());
        // A missing exchange rate shows as an empty box, which validate then reports.
        expClaimExchangeRate.set(expenseItem.expPerdiemExpenseExchangeRate != null ? expenseItem.getExchangeRateInDetailPage() : "");
        expClaimExchangeRateLabel.set("Exchange Rate" + (expenseItem.expPerdiemExpenseCurrency != null ? " (" + expenseItem.getCurrency() + ")" : ""));
        expClaimGst.set(expenseItem.getGst());
        hasHotelReceipt.set(expenseItem.expPerdiemExpenseHotelReceipt);
        // The account code spinner is set from the UID stored on the item.
        selectAccountCode(expenseItem.ext_expPerdiemExpenseAccountCodeUniqueID);
    }

    /**
     * The station brings its daily rate, currency and exchange rate from the server.
     */
    public void onLocationNameClicked(View view) {
        // The names are built in the same order as stations, so the index the picker returns also
        // indexes stations.
        List<String> names = new ArrayList<>();
        for (TravelDestinationStation station : stations) {
            names.add(station.getStationName());
        }
        pickText("Station", names, new OnTextPicked() {
            @Override
            public void onTextPicked(int index, String text) {
                final TravelDestinationStation station = stations.get(index);
                expClaimLocationName.set(text);
                // The visible name goes into StationVisited, which validate requires, and the
                // station code goes into ext_StationName.
                expenseItem.expPerdiemExpenseStationVisited = station.getStationName();
                expenseItem.ext_StationName = station.stationCode;
                ExpenseClaimCloudTask.get(ApiBase.API_ExpenseClaims_StationsExchangeRateQuery() + "strSession=" + Session.SessionID + "&clone=1&strStationUID="
                        + station.stationUID, new ActionCallback() {
                    @Override
                    public void onLoaded(String strJson) {
                        // The reply is read as a whole per diem item, but only its rate, currency
                        // and exchange rate are copied over.
                        ExpPerdiemExpensesList rates = ExpenseClaimCloudTask.gson().fromJson(strJson, ExpPerdiemExpensesList.class);
                        expenseItem.expPerdiemExpenseRate = rates.expPerdiemExpenseRate;
                        expenseItem.expPerdiemExpenseCurrency = rates.expPerdiemExpenseCurrency;
                        expenseItem.expPerdiemExpenseExchangeRate = rates.expPerdiemExpenseExchangeRate;
                        // A newly picked station brings the server's rate, so any earlier manual
                        // override no longer applies.
                        expenseItem.expPerdiemExpenseIsExchangeRateOverridden = false;
                        expClaimExchangeRate.set(rates.expPerdiemExpenseExchangeRate != null ? expenseItem.getExchangeRateInDetailPage() : "");
                        expClaimExchangeRateLabel.set("Exchange Rate (" + expenseItem.getCurrency() + ")");
                    }
                });
            }
        });
    }

    public void onDateOfDepartureClicked(View view) {
        pickDate(expClaimDateOfDeparture.get(), new OnDatePicked() {
            @Override
            public void onDatePicked(LocalDateTime date) {
                expClaimDateOfDeparture.set(date);
            }
        });
    }

    public void onDateOfArrivalClicked(View view) {
        pickDate(expClaimDateOfArrival.get(), new OnDatePicked() {
            @Override
            public void onDatePicked(LocalDateTime date) {
                expClaimDateOfArrival.set(date);
            }
        });
    }

    public void onTimeOfDepartureClicked(View view) {
        pickTime(expClaimTimeOfDeparture.get(), expClaimTimeOfDeparture);
    }

    public void onTimeOfArrivalClicked(View view) {
        pickTime(expClaimTimeOfArrival.get(), expClaimTimeOfArrival);
    }

    private LocalDateTime departure() {
        // This joins the date of the departure field with the typed time: a date of 3 March and
        // "08:30" give 3 March 08:30.
        return expClaimDateOfDeparture.get().toLocalDate().toLocalDateTime(LocalTime.parse(expClaimTimeOfDeparture.get()));
    }

    private LocalDateTime arrival() {
        return expClaimDateOfArrival.get().toLocalDate().toLocalDateTime(LocalTime.parse(expClaimTimeOfArrival.get()));
    }

    /**
     * The days away count both the departure and the arrival day: 3 to 5 March is 3 days.
     */
    public int getDays() {
        // Times are ignored here. Departure and arrival on the same date give 0 + 1 = 1 day, and
        // an arrival date before the departure date is rejected by validate.
        return Days.daysBetween(expClaimDateOfDeparture.get().toLocalDate(), expClaimDateOfArrival.get().toLocalDate()).getDays() + 1;
    }

    /**
     * Daily rate times days away, to the cent.
     */
    public BigDecimal getPerDiemAmount() {
        // With no station picked there is no rate, so the amount is null and not zero.
        if (expenseItem.expPerdiemExpenseRate == null) {
            return null;
        }
        // Example: a rate of 85.50 over 3 days gives 256.50, set to two places by
        // NumberUtil.toFixed.
        return NumberUtil.toFixed(expenseItem.expPerdiemExpenseRate.multiply(new BigDecimal(getDays())), 2);
    }

    @Override
    protected String validate() {
        if (expenseItem.expPerdiemExpenseStationVisited == null || expenseItem.expPerdiemExpenseStationVisited.trim().isEmpty()) {
            return "Please select the station visited.";
        }
        // Full date and time are compared. On the same day, an arrival at 07:00 after a departure
        // at 08:00 is rejected, while 23:59 after 08:00 passes.
        if (arrival().isBefore(departure())) {
            return "The arrival can not be before the departure.";
        }
        // The exchange rate is required and must be something toDecimal can read as a number.
        if (toDecimal(expClaimExchangeRate.get()) == null) {
            return "Please enter the exchange rate.";
        }
        BigDecimal gst = toDecimal(expClaimGst.get());
        // GST may be left out or be zero; only a negative value is refused.
        if (gst != null && gst.signum() < 0) {
            return "The GST can not be negative.";
        }
        if (selectedAccountCode == null) {
            return "Please select an account code.";
        }
        return null;
    }

    @Override
    protected JSONObject createSaveParameters() throws Exception {
        // The local times become DateTimes in the default time zone.
        expenseItem.expPerdiemExpenseFrom = departure().toDateTime();
        expenseItem.expPerdiemExpenseTo = arrival().toDateTime();
        expenseItem.ext_atdTime = expClaimTimeOfDeparture.get();
        expenseItem.ext_ataTime = expClaimTimeOfArrival.get();
        expenseItem.expPerdiemExpenseExchangeRate = toDecimal(expClaimExchangeRate.get());
        expenseItem.expPerdiemExpenseTax = toDecimal(expClaimGst.get());
        expenseItem.expPerdiemExpenseHotelReceipt = hasHotelReceipt.get();
        // This relies on selectedAccountCode being set, which validate checks.
        expenseItem.ext_expPerdiemExpenseAccountCodeUniqueID = selectedAccountCode.accountCodeUID;
        expenseItem.expPerdiemExpenseAccountCodeCode = selectedAccountCode.accountCodeCode;
        // The amount is worked out again at save time, so it follows the latest dates even if the
        // user never looked at it.
        expenseItem.expPerdiemExpenseAmount = getPerDiemAmount();
        JSONObject dic = new JSONObject(expenseItem.createSaveParameters());
        // The amount key from the item's own parameters is replaced with the value from getAmount.
        dic.put("expPerdiemExpenseAmount", expenseItem.getAmount());
        return dic;
    }
}
