/*
 * Holds one flight item of an expense claim in observable fields bound to its layout, filling them
 * from an ExpFlightExpensesList and copying them back before a save. The base page's hooks are
 * overridden here: readItem builds or parses the item, loadExtras fetches the station list and
 * then calls loadCompleted, showItem fills the fields, validate checks them and
 * createSaveParameters writes them into the item. Stations are held twice: as the picked
 * TravelDestinationStation objects that validation and saving read, and as the display names in
 * expClaimFrom and expClaimTo. Each date field contributes only its calendar day, and the matching
 * time text, such as "00:00", supplies the time of day.
 */
package com.rallanex.rallanex.expenseclaims.flight;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.FlightExpenseClaimPageBinding;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimCloudTask;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimItemPageBase;
import com.rallanex.rallanex.model.cloudmodel.ExpFlightExpensesList;
import com.rallanex.rallanex.model.expenseclaim.TravelDestinationStation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.json.JSONObject;

/**
 * Adds or edits one flight of a claim: ticket and flight number, the stations flown from and to,
 * and the departure and arrival dates and times.
 */
public class FlightExpenseClaimPage extends ExpenseClaimItemPageBase {

    //Observers
    public ObservableField<String> expClaimTicketNo = new ObservableField<>("");
    public ObservableField<String> expClaimFlightNo = new ObservableField<>("");
    public ObservableField<String> expClaimFrom = new ObservableField<>("");
    public ObservableField<String> expClaimTo = new ObservableField<>("");
    /**
     * Only the date part is used, because departure() and arrival() replace its time of day with
     * the time text.
     */
    public ObservableField<LocalDateTime> expClaimDateOfDeparture = new ObservableField<>(LocalDateTime.now());
    public ObservableField<LocalDateTime> expClaimDateOfArrival = new ObservableField<>(LocalDateTime.now());
    /**
     * The defaults span the whole day, 00:00 to 23:59, so equal departure and arrival dates pass
     * the arrival check in validate until showItem overwrites them.
     */
    public ObservableField<String> expClaimTimeOfDeparture = new ObservableField<>("00:00");
    public ObservableField<String> expClaimTimeOfArrival = new ObservableField<>("23:59");

    //Data
    public ArrayList<TravelDestinationStation> stations = new ArrayList<>();
    /**
     * Set by the pickers or by showItem's lookup. validate refuses the flight while either is
     * null, and createSaveParameters reads both without a null check.
     */
    public TravelDestinationStation selectedFrom;
    public TravelDestinationStation selectedTo;
    public ExpFlightExpensesList expenseItem;

    FlightExpenseClaimPageBinding binding;

    //Events
    public TextWatcher onChangeTicketNo = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Text equal to the field's value is neither stored again nor reported through
            // onHasChanges, so only a real edit marks the page changed.
            if (!s.toString().equals(expClaimTicketNo.get())) {
                expClaimTicketNo.set(s.toString());
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeFlightNo = new ExpenseClaimDetailPage.SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals(expClaimFlightNo.get())) {
                expClaimFlightNo.set(s.toString());
                onHasChanges();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.flight_expense_claim_page);
        binding.setFlightexpenseclaimpage(this);
        setTitle("Flight");
        // No account- or cost-code spinners are passed, unlike the general and mileage pages, but
        // the attachments view is still handed over.
        initializePage(binding.progressBarLayout, null, null, binding.reViewFormAttachments);
    }

    @Override
    protected String getExpenseType() {
        return "Flight";
    }

    @Override
    protected UUID getExpenseUID() {
        return expenseItem.expFlightExpenseUID;
    }

    @Override
    protected String getSaveUrl() {
        return ApiBase.API_ExpenseClaims_FlightExpenseSave();
    }

    @Override
    protected String getDeleteUrl() {
        return ApiBase.API_ExpenseClaims_FlightExpenseDelete();
    }

    @Override
    protected void readItem(String strJson) {
        // A null JSON means a new flight, built empty.
        if (strJson == null) {
            expenseItem = new ExpFlightExpensesList();
        } else {
            expenseItem = ExpenseClaimCloudTask.gson().fromJson(strJson, ExpFlightExpensesList.class);
        }
        // In both cases the claim UID comes from strExpClaimUID, which must be a UUID string or
        // UUID.fromString throws IllegalArgumentException.
        expenseItem.expClaimUID = UUID.fromString(strExpClaimUID);
    }

    @Override
    protected void loadExtras() {
        ExpenseClaimCloudTask.get(ApiBase.API_ExpenseClaims_StationsQuery() + "strSession=" + Session.SessionID + "&clone=1", new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                // The anonymous TypeToken subclass keeps the list's element type at run time so
                // Gson builds TravelDestinationStation objects. loadCompleted follows only after
                // stations has been replaced.
                stations = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<TravelDestinationStation>>() {
                }.getType());
                loadCompleted();
            }
        });
    }

    @Override
    protected void showItem() {
        expClaimTicketNo.set(expenseItem.expFlightExpenseTicketPNRNo);
        expClaimFlightNo.set(expenseItem.expFlightExpenseFlightNo);
        // A null code, or one missing from the loaded stations, leaves the selection null. The
        // stored station name is then shown instead, but validate still asks for the station to be
        // picked again.
        selectedFrom = findStation(expenseItem.expFlightExpenseFrom);
        selectedTo = findStation(expenseItem.expFlightExpenseTo);
        expClaimFrom.set(selectedFrom != null ? selectedFrom.getStationName() : expenseItem.stationNameFrom);
        expClaimTo.set(selectedTo != null ? selectedTo.getStationName() : expenseItem.stationNameTo);
        expClaimDateOfDeparture.set(expenseItem.getDepartureLocalDateTime());
        expClaimDateOfArrival.set(expenseItem.getArrivalLocalDateTime());
        expClaimTimeOfDeparture.set(expenseItem.expFlightExpenseATDTime);
        expClaimTimeOfArrival.set(expenseItem.expFlightExpenseATATime);
    }

    private TravelDestinationStation findStation(String strStationCode) {
        // A linear scan that returns the first station whose code equals the argument. Stations
        // without a code never match.
        for (TravelDestinationStation station : stations) {
            if (station.stationCode != null && station.stationCode.equals(strStationCode)) {
                return station;
            }
        }
        return null;
    }

    private List<String> stationNames() {
        // The names are built in the same order as stations, so the index the picker returns is
        // also an index into stations.
        List<String> names = new ArrayList<>();
        for (TravelDestinationStation station : stations) {
            names.add(station.getStationName());
        }
        return names;
    }

    public void onFromClicked(View view) {
        pickText("From", stationNames(), new OnTextPicked() {
            @Override
            public void onTextPicked(int index, String text) {
                selectedFrom = stations.get(index);
                expClaimFrom.set(text);
            }
        });
    }

    public void onToClicked(View view) {
        pickText("To", stationNames(), new OnTextPicked() {
            @Override
            public void onTextPicked(int index, String text) {
                selectedTo = stations.get(index);
                expClaimTo.set(text);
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
        // pickTime gets the field itself as the place for the chosen time, unlike the date
        // pickers, which take a callback.
        pickTime(expClaimTimeOfDeparture.get(), expClaimTimeOfDeparture);
    }

    public void onTimeOfArrivalClicked(View view) {
        pickTime(expClaimTimeOfArrival.get(), expClaimTimeOfArrival);
    }

    private LocalDateTime departure() {
        // Combines the departure date's calendar day with the parsed time text: a date picked with
        // any time, plus "08:30", gives that day at 08:30.
        return expClaimDateOfDeparture.get().toLocalDate().toLocalDateTime(LocalTime.parse(expClaimTimeOfDeparture.get()));
    }

    private LocalDateTime arrival() {
        return expClaimDateOfArrival.get().toLocalDate().toLocalDateTime(LocalTime.parse(expClaimTimeOfArrival.get()));
    }

    /**
     * Refuses a flight without both stations, between the same station, or arriving before it
     * departs.
     */
    @Override
    protected String validate() {
        // The checks run in order and the first failure's message is returned. Null means the
        // flight may be saved.
        if (selectedFrom == null || selectedTo == null) {
            return "Please select the stations flown from and to.";
        }
        // Stations with the same code are refused. When the from station has no code this check is
        // skipped, so two stations without codes pass.
        if (selectedFrom.stationCode != null && selectedFrom.stationCode.equals(selectedTo.stationCode)) {
            return "The flight must be between two different stations.";
        }
        // Trimming makes whitespace count as empty, so "  " is refused. The ticket number is not
        // checked.
        if (TextUtils.isEmpty(expClaimFlightNo.get().trim())) {
            return "Please enter the flight number.";
        }
        // Equal times pass because isBefore is strict: departing 08:30 and arriving 07:15 on the
        // same day is refused, while arriving at 08:30 is allowed.
        if (arrival().isBefore(departure())) {
            return "The arrival can not be before the departure.";
        }
        return null;
    }

    @Override
    protected JSONObject createSaveParameters() throws Exception {
        // Expects validate to have passed, because selectedFrom and selectedTo are read below
        // without null checks.
        expenseItem.expFlightExpenseTicketPNRNo = expClaimTicketNo.get();
        expenseItem.expFlightExpenseFlightNo = expClaimFlightNo.get();
        expenseItem.expFlightExpenseFrom = selectedFrom.stationCode;
        // Each station is stored both as its code and as its display name, and showItem falls back
        // on the name when the code is not found.
        expenseItem.stationNameFrom = selectedFrom.getStationName();
        expenseItem.expFlightExpenseTo = selectedTo.stationCode;
        expenseItem.stationNameTo = selectedTo.getStationName();
        // The full instants are stored through toDateTime, which uses the default time zone. The
        // time text is kept beside each so showItem can restore it unchanged.
        expenseItem.expFlightExpenseATD = departure().toDateTime();
        expenseItem.expFlightExpenseATDTime = expClaimTimeOfDeparture.get();
        expenseItem.expFlightExpenseATA = arrival().toDateTime();
        expenseItem.expFlightExpenseATATime = expClaimTimeOfArrival.get();
        return new JSONObject(expenseItem.createSaveParameters());
    }
}
