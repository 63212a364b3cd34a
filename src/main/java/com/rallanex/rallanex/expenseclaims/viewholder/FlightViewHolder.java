/*
 * Plain holder for the text views of a flight expense row. Flight number, ticket number, from and
 * to each have a label and a value view.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class FlightViewHolder {

    public static final int KEY = R.layout.expense_claim_type_flight_item;

    public TextView tvFlightItemFlightNoLabel;
    public TextView tvFlightItemFlightNoValue;
    public TextView tvFlightItemTicketNoLabel;
    public TextView tvFlightItemTicketNoValue;
    public TextView tvFlightItemFromLabel;
    public TextView tvFlightItemFromValue;
    public TextView tvFlightItemTolabel;
    public TextView tvFlightItemToValue;
    /**
     * Departure and arrival keep date and time in separate value views, and none of the four has a
     * label field.
     */
    public TextView tvFlightItemDepartureDateValue;
    public TextView tvFlightItemDepartureTimeValue;
    public TextView tvFlightItemArrivalDateValue;
    public TextView tvFlightItemArrivalTimeValue;

    /**
     * An explicit no-argument constructor that does nothing, so every field starts null.
     */
    public FlightViewHolder() {
    }
}
