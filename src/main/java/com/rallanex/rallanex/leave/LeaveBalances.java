/*
 * Shows an employee's leave balances, one leave type at a time. onCreate sets the manager-only
 * columns and calls LoadLeaveLedgers, whose result fills the spinner and selects the first entry.
 * Each selection sets SelectedLeaveLedgerList and fires three independent LeaveApiTask calls for
 * the balance, the ledger rows and the pay summary; these write the ObservableFields and the
 * binding that the layout reads. The future-balance and mini-balance commands reuse the same
 * selection through LeaveTypeQuery, so they depend on a ledger list having been selected first.
 */
package com.rallanex.rallanex.leave;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.LeaveLeaveBalancesBinding;
import com.rallanex.rallanex.model.leave.LeaveMiniBalances;
import com.rallanex.rallanex.model.leave.PaySummaryLeave;
import com.rallanex.rallanex.model.leave.PsgLoadLeaveLedgers;
import com.rallanex.rallanex.model.leave.SpLeaveBalance;
import com.rallanex.rallanex.model.leave.SpLeaveLedger;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The leave balances page: the employee's balance of each leave type (picked from the leave
 * ledgers), the ledger rows behind it, the outstanding breakdown and a future balance.
 */
public class LeaveBalances extends StaffBaseTab implements IStatisticPage {

    /**
     * This name is logged as the page-view event in onCreate.
     */
    @Override
    public String getPageName() {
        return "pg_leave_balances";
    }

    /**
     * The layout binds these observable flags and texts, so setting them in onResult on the UI
     * thread updates the views.
     */
    public ObservableBoolean ShowMultiBalances = new ObservableBoolean(false);
    public ObservableBoolean ShowOutstandingBreakdown = new ObservableBoolean(false);
    public ObservableBoolean HasLeaveBalances = new ObservableBoolean(false);
    public ObservableBoolean ShowCalculateFutureBalance = new ObservableBoolean(false);
    public ObservableBoolean ShowBalanceType = new ObservableBoolean(false);
    public ObservableBoolean ShowBalancesSummary = new ObservableBoolean(true);
    public ObservableBoolean ShowLeaveBalances = new ObservableBoolean(false);
    public ObservableBoolean showWeeks = new ObservableBoolean(false);
    public ObservableBoolean ShowFutureBalance = new ObservableBoolean(false);
    public ObservableBoolean ShowColumnLock = new ObservableBoolean(false);
    public ObservableBoolean ShowColumnValue = new ObservableBoolean(false);
    public ObservableField<String> AccruedBalance = new ObservableField<>("");
    public ObservableField<String> CurrentBalance = new ObservableField<>("");
    public ObservableField<String> OutstandingBalance = new ObservableField<>("");
    public ObservableField<String> InAdvanceBalance = new ObservableField<>("");
    public ObservableField<String> HeaderUnitsBalance = new ObservableField<>("Balance");
    public ObservableField<String> HeaderUnitsDecrease = new ObservableField<>("Decrease");
    public ObservableField<String> FutureBalanceText = new ObservableField<>("");
    public ObservableField<DateTime> FutureBalanceDate = new ObservableField<>(DateTime.now());

    public ObservableArrayList<PsgLoadLeaveLedgers> LeaveLedgerListItemsSource;
    /**
     * Null until the first selection. LeaveTypeQuery dereferences it, so every type-specific load
     * needs a selection first.
     */
    public PsgLoadLeaveLedgers SelectedLeaveLedgerList;
    public ObservableArrayList<SpLeaveLedger> LeaveLedgerItemsSource;

    LeaveLeaveBalancesBinding binding;

    /**
     * Runs both when the user picks an entry and when LoadLeaveLedgers picks index 0
     * automatically. The future balance is offered only when the chosen list has projections. The
     * three loads run concurrently, so their results can arrive in any order.
     */
    public MaterialSpinner.OnItemSelectedListener<PsgLoadLeaveLedgers> onChangeSelectedLeaveLedgerList = new MaterialSpinner.OnItemSelectedListener<PsgLoadLeaveLedgers>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, PsgLoadLeaveLedgers item) {
            SelectedLeaveLedgerList = item;
            ShowFutureBalance.set(item.hasProjections);
            LoadLeaveBalance();
            LoadLeaveLedger();
            LoadPaySummaryLeave();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.leave_leave_balances);
        binding.setLeavebalance(this);
        // An empty PaySummaryLeave is bound at once, so the layout has an object before
        // LoadPaySummaryLeave answers.
        binding.setPaysummaryleave(new PaySummaryLeave());
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        this.progressBarLayout = findViewById(R.id.progressBarLayout);
        this.progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());
        setTvNavigationDepartmentName();
        SetValirables();
        binding.leaveBalanceStaffHeader.initialize();

        // Users whose role UserRoleHelper reports as greater than AEU see the balance type, value
        // and lock columns; others do not.
        boolean isManager = UserRoleHelper.isUserRoleGreaterThanAEU();
        ShowBalanceType.set(isManager);
        ShowColumnValue.set(isManager);
        ShowColumnLock.set(isManager);
        // Starts the chain: the ledger lists come first because every other query needs a selected
        // leave type.
        LoadLeaveLedgers();
    }

    /**
     * Query string appended to each ApiBase URL: the session ID, clone=1 and the employee's unique
     * ID, joined with '&'.
     */
    private String EmployeeQuery() {
        return "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + EmployeeUniqueID;
    }

    /**
     * Extends EmployeeQuery with the selected leave type, so it must not be called before
     * SelectedLeaveLedgerList is set.
     */
    private String LeaveTypeQuery() {
        return EmployeeQuery() + "&strLeaveTypeUniqueID=" + SelectedLeaveLedgerList.leaveTypeUniqueID;
    }

    public void LoadLeaveLedgers() {
        new LeaveApiTask(this, "Loading leave balances...", null) {
            @Override
            void onResult(String json) {
                LeaveLedgerListItemsSource = LeaveApiTask.createGson().fromJson(json, new TypeToken<ObservableArrayList<PsgLoadLeaveLedgers>>(){}.getType());
                // A null or empty answer hides the balances and stops here with no selection. The
                // balance, ledger and pay summary loads then never run.
                ShowLeaveBalances.set(LeaveLedgerListItemsSource != null && LeaveLedgerListItemsSource.size() > 0);
                if (!ShowLeaveBalances.get()) {
                    return;
                }
                binding.spLeaveBalancesLeaveLedgerListItemsSource.setItems(LeaveLedgerListItemsSource);
                binding.spLeaveBalancesLeaveLedgerListItemsSource.setSelectedIndex(0);
                // The listener is invoked by hand with the first item, so the first leave type
                // loads as if the user had picked it.
                onChangeSelectedLeaveLedgerList.onItemSelected(binding.spLeaveBalancesLeaveLedgerListItemsSource, 0, 0, LeaveLedgerListItemsSource.get(0));
            }
        }.execute(ApiBase.API_Leave_LeaveLedgersGetRecords() + EmployeeQuery());
    }

    public void LoadLeaveBalance() {
        // No progress text is given, so this call runs without a progress bar next to the ledger
        // load, which shows one.
        new LeaveApiTask(this, null, null) {
            @Override
            void onResult(String json) {
                SpLeaveBalance balance = LeaveApiTask.createGson().fromJson(json, SpLeaveBalance.class);
                if (balance == null) {
                    return;
                }
                // The unit label is prefixed with a space. For example, units "Hours" and an
                // outstanding value of 3.456 give "3.46 Hours", while null units add nothing. A
                // null value with units "Hours" gives " Hours".
                String units = balance.leaveBalanceUnits == null ? "" : " " + balance.leaveBalanceUnits;
                CurrentBalance.set(balance.leaveBalanceText);
                OutstandingBalance.set(FormatBalance(balance.leaveBalanceOutStanding) + units);
                AccruedBalance.set(FormatBalance(balance.leaveBalanceAccrued) + units);
                InAdvanceBalance.set(FormatBalance(balance.leaveBalanceInAdvance) + units);
                // The accrued and in-advance lines appear only when the server sends at least one
                // of those two values.
                ShowMultiBalances.set(balance.leaveBalanceAccrued != null || balance.leaveBalanceInAdvance != null);
                HeaderUnitsBalance.set("Balance" + units);
                HeaderUnitsDecrease.set("Decrease" + units);
                showWeeks.set(balance.leaveBalanceOutStandingWeeks != null);
            }
        }.execute(ApiBase.API_Leave_LeaveBalanceGetQuery() + LeaveTypeQuery());
    }

    /**
     * Null becomes an empty string; any other value gets two decimals, so 7.5 gives "7.50". The
     * decimal separator follows the default locale.
     */
    private static String FormatBalance(Double value) {
        return value == null ? "" : String.format("%.2f", value);
    }

    public void LoadLeaveLedger() {
        new LeaveApiTask(this, "Loading leave ledger...", null) {
            @Override
            void onResult(String json) {
                LeaveLedgerItemsSource = LeaveApiTask.createGson().fromJson(json, new TypeToken<ObservableArrayList<SpLeaveLedger>>(){}.getType());
                // A null answer is replaced by an empty list, so the size check and the adapter
                // never see null.
                if (LeaveLedgerItemsSource == null) {
                    LeaveLedgerItemsSource = new ObservableArrayList<>();
                }
                HasLeaveBalances.set(LeaveLedgerItemsSource.size() > 0);
                binding.listViewLeaveBalanceItems.setAdapter(new LeaveLedgerItemsAdapter(LeaveBalances.this, LeaveLedgerItemsSource));
            }
        }.execute(ApiBase.API_Leave_spLeaveLedger() + LeaveTypeQuery());
    }

    public void LoadPaySummaryLeave() {
        new LeaveApiTask(this, null, null) {
            @Override
            void onResult(String json) {
                PaySummaryLeave paySummaryLeave = LeaveApiTask.createGson().fromJson(json, PaySummaryLeave.class);
                // The breakdown is shown only for a non-null summary whose errorMessage is null or
                // empty. A null summary is swapped for an empty one so the binding stays non-null.
                ShowOutstandingBreakdown.set(paySummaryLeave != null && (paySummaryLeave.errorMessage == null || paySummaryLeave.errorMessage.isEmpty()));
                binding.setPaysummaryleave(paySummaryLeave != null ? paySummaryLeave : new PaySummaryLeave());
            }
        }.execute(ApiBase.API_Leave_PaySummaryLeaveQuery() + LeaveTypeQuery());
    }

    public void cmdBack(View view) {
        onBackPressed();
    }

    public void cmdClickShowBalancesSummary(View view) {
        // Toggles the summary section, which starts shown.
        ShowBalancesSummary.set(!ShowBalancesSummary.get());
    }

    public void cmdFutureBalanceBack(View view) {
        ShowCalculateFutureBalance.set(false);
    }

    public void cmdFutureBalance(View view) {
        DateTime date = FutureBalanceDate.get();
        CommonDatePicker picker = new CommonDatePicker(this, CommonDatePicker.YEAR_MONTH_DAY);
        // The picker offers the chosen year up to five years later, so a selected year Y allows Y
        // to Y+5, and it opens on the chosen day.
        picker.setRange(date.getYear(), date.getYear() + 5);
        picker.setSelectedItem(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker returns strings, which are parsed into a midnight DateTime in the
                // default time zone. Picking a date reloads the future balance at once.
                FutureBalanceDate.set(new DateTime(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), 0, 0));
                LoadFutureBalance();
            }
        });
        picker.show();
    }

    /**
     * The date is sent as dtDate in yyyy-MM-dd form after the leave-type query.
     */
    public void LoadFutureBalance() {
        new LeaveApiTask(this, "Calculating future balance...", null) {
            @Override
            void onResult(String json) throws JSONException {
                // optString gives "" when leaveBalanceText is missing. A response that is not a
                // JSON object throws JSONException, which LeaveApiTask turns into the generic
                // loading message.
                FutureBalanceText.set(new JSONObject(json).optString("leaveBalanceText", ""));
                ShowCalculateFutureBalance.set(true);
            }
        }.execute(ApiBase.API_Leave_LeaveFutureBalanceQuery() + LeaveTypeQuery()
                + "&dtDate=" + FutureBalanceDate.get().toString("yyyy-MM-dd"));
    }

    public void cmdShowMiniBalanceItemsDetails(View view) {
        new LeaveApiTask(this, "Loading balances...", null) {
            @Override
            void onResult(String json) {
                // Each mini balance becomes one line "name: value unit", with the value rounded
                // half-up to two places, so 7.125 becomes 7.13. trim drops the last newline, and a
                // null list gives an empty message under the leave type name.
                ArrayList<LeaveMiniBalances> items = LeaveApiTask.createGson().fromJson(json, new TypeToken<ArrayList<LeaveMiniBalances>>(){}.getType());
                StringBuilder text = new StringBuilder();
                if (items != null) {
                    for (LeaveMiniBalances item : items) {
                        text.append(item.balanceName).append(": ").append(item.dojMiniBalance.setScale(2, java.math.RoundingMode.HALF_UP))
                                .append(" ").append(item.leaveTypeUnit).append("\n");
                    }
                }
                LeaveApiTask.showMessage(LeaveBalances.this, SelectedLeaveLedgerList.leaveTypeName, text.toString().trim(), false);
            }
        }.execute(ApiBase.API_Leave_LeaveMiniBalancesQuery() + LeaveTypeQuery());
    }

    /**
     * Row adapter for the ledger list: each row shows the date, record type, increase, decrease
     * and balance of one SpLeaveLedger.
     */
    private class LeaveLedgerItemsAdapter extends ArrayAdapter<SpLeaveLedger> {

        LeaveLedgerItemsAdapter(Context context, ArrayList<SpLeaveLedger> objects) {
            super(context, R.layout.leave_leave_balances_item, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given and inflates the row layout only when it is
            // null.
            View v = convertView;
            if (v == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.leave_leave_balances_item, parent, false);
            }
            // A null start date shows as blank; other dates are formatted with Session.DateFormat.
            SpLeaveLedger i = getItem(position);
            ((TextView) v.findViewById(R.id.tvLeaveBalanceItemDate)).setText(i.leaveStartDateTime == null ? "" : i.leaveStartDateTime.toString(Session.DateFormat));
            ((TextView) v.findViewById(R.id.tvLeaveBalanceItemType)).setText(i.recordType);
            ((TextView) v.findViewById(R.id.tvLeaveBalanceItemIncrease)).setText(Converters.ClsConValueIncrease(i.increase, null));
            ((TextView) v.findViewById(R.id.tvLeaveBalanceItemDecrease)).setText(Converters.ClsConValueDecrease(i.decrease, null));
            ((TextView) v.findViewById(R.id.tvLeaveBalanceItemBalance)).setText(Converters.ClsConLeaveIncreaseDecrease(i.balance, null));
            // The type cell's background comes from the record's workTypeBackColour through
            // Converters, with "" passed as the second argument.
            v.findViewById(R.id.lLayoutLeaveBalanceItemType).setBackgroundColor(Converters.ClsConWorkTypeBackground(i.workTypeBackColour, ""));
            return v;
        }
    }
}
