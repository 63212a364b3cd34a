/*
 * Holds one flight expense line: the ticket and flight numbers, the stations, and the departure
 * (ATD) and arrival (ATA) times. It formats these for display, turns them into a JSON string for
 * saving, and plugs into the claim list through IExpenseClaimTypeItem. The date and time of day
 * are stored separately: the saved ATD and ATA keep only the date with a zero time, and the times
 * travel in expFlightExpenseATDTime and expFlightExpenseATATime. Getters give an empty string, or
 * the current local time, when a date is null.
 */
package com.rallanex.rallanex.model.cloudmodel;

import com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage;

import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

//region Class: ExpFlightExpensesList

public class ExpFlightExpensesList implements IExpenseClaimTypeItem, Cloneable {
    /**
     * Each new instance gets a fresh random id, so an entry has an id before it is ever saved.
     */
    public UUID expFlightExpenseUID = UUID.randomUUID();
    public UUID expClaimUID;
    public String expFlightExpenseTicketPNRNo = "";

    public String stationNameFrom = "";
    public String stationNameTo = "";
    public String expFlightExpenseFrom;
    public String expFlightExpenseTo;


    public DateTime expFlightExpenseATD;
    /**
     * Default departure time of day, sent as its own field alongside the date-only ATD.
     */
    public String expFlightExpenseATDTime = "00:00";

    public String expFlightExpenseFlightNo = "";
    public DateTime expFlightExpenseATA;
    /**
     * Default arrival time of day, giving the latest time of that day unless it is changed.
     */
    public String expFlightExpenseATATime = "23:59";

    public boolean expFlightExpenseHasDocuments;
    public String lastModified;

    //region Departure

    public String getDepartureDate() {
        if (expFlightExpenseATD != null) {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("dd/MM/yyyy");
            return expFlightExpenseATD.toString(pattern);
        }

        return "";
    }

    public LocalDateTime getDepartureLocalDateTime() {
        // Falls back to the current local time when no departure is set, so callers always get a
        // non-null value.
        LocalDateTime now = new LocalDateTime();
        return expFlightExpenseATD != null ? expFlightExpenseATD.toLocalDateTime() : now;
    }


    public String getDepartureTime() {
        if (expFlightExpenseATD != null) {
            // Twelve-hour clock with an AM/PM marker, so 14:05 prints as 02:05 followed by the PM
            // marker of the default locale.
            DateTimeFormatter pattern = DateTimeFormat.forPattern("hh:mm a");
            return expFlightExpenseATD.toString(pattern);
        }

        return "";
    }

    public String getDepartureDateTimeSaveParameter() {
        if (expFlightExpenseATD != null) {
            // "0" is not a Joda pattern letter, so "00:00:00" is printed literally and the time of
            // day is dropped from the saved value.
            DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd 00:00:00");
            return expFlightExpenseATD.toString(pattern);
        }

        return "";
    }

    //endregion

    //region Arrival

    public String getArrivalDate() {
        if (expFlightExpenseATA != null) {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("dd/MM/yyyy");
            return expFlightExpenseATA.toString(pattern);
        }

        return "";
    }

    public LocalDateTime getArrivalLocalDateTime() {
        LocalDateTime now = new LocalDateTime();
        // Same current-time fallback as the departure getter when no arrival is set.
        return expFlightExpenseATA != null ? expFlightExpenseATA.toLocalDateTime() : now;
    }

    public String getArrivalDateTimeSaveParameter() {
        if (expFlightExpenseATA != null) {
            // Prints the date followed by a literal zero time, like the departure save format.
            DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd 00:00:00");
            return expFlightExpenseATA.toString(pattern);
        }

        return "";
    }

    public String getArrivalTime() {
        if (expFlightExpenseATA != null) {
            // Twelve-hour display time, like getDepartureTime.
            DateTimeFormatter pattern = DateTimeFormat.forPattern("hh:mm a");
            return expFlightExpenseATA.toString(pattern);
        }

        return "";
    }

    //endregion

    //region implementation: IExpenseClaimTypeItem

    @Override
    public String getType() {
        return "Flight";
    }

    @Override
    public UUID getExpenseClaimUID() {
        return expFlightExpenseUID;
    }

    @Override
    public Class getDestinationClass() {
        return FlightExpenseClaimPage.class;
    }

    //endregion

    //region create Saving Parameters

    public String createSaveParameters() {
        // Builds the save payload from the fields. Null values are dropped by JSONObject.put, and
        // dates go through the save-parameter getters, which give an empty string when unset.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();

            jsonObject.put("expFlightExpenseTicketPNRNo", expFlightExpenseTicketPNRNo);
            jsonObject.put("stationNameFrom", stationNameFrom);
            jsonObject.put("stationNameTo", stationNameTo);
            jsonObject.put("expFlightExpenseFrom", expFlightExpenseFrom);
            jsonObject.put("expFlightExpenseTo", expFlightExpenseTo);
            // The date alone, with a zero time; the time of day is sent separately on the next
            // line.
            jsonObject.put("expFlightExpenseATD", getDepartureDateTimeSaveParameter());
            jsonObject.put("expFlightExpenseATDTime", expFlightExpenseATDTime);
            jsonObject.put("expFlightExpenseUID", expFlightExpenseUID);
            jsonObject.put("expFlightExpenseTo", expFlightExpenseTo);
            jsonObject.put("expFlightExpenseFlightNo", expFlightExpenseFlightNo);
            jsonObject.put("expFlightExpenseATA", getArrivalDateTimeSaveParameter());
            jsonObject.put("expFlightExpenseATATime", expFlightExpenseATATime);
            // expClaimUID is sent under the key "expFlightExpenseExpClaimUID", not under its field
            // name.
            jsonObject.put("expFlightExpenseExpClaimUID", expClaimUID);
            jsonObject.put("expFlightExpenseUID", expFlightExpenseUID);
        } catch (JSONException e) {
            e.printStackTrace();
            // After a JSONException, the method returns "{}" instead of a partial payload.
            jsonObject = new JSONObject();
        }

        return jsonObject.toString();
    }

    //endregion

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy made without running field initializers, so the copy keeps the original's
        // expFlightExpenseUID instead of getting a new random one.
        return super.clone();
    }

}

//endregion
