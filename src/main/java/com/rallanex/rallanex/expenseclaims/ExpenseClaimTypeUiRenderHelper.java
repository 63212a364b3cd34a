/*
 * Binds one expense claim item to a list row view, with one render method for each claim type
 * (flight, per diem, advanced mileage, basic mileage, general, entertainment) plus an empty
 * placeholder row. The constructor fixes the Context and the item for the life of the helper, and
 * the caller must choose the render method whose cast matches the item's concrete class. Each
 * method follows the same view-holder path. When no view is offered for reuse, it inflates a
 * layout, looks up its TextViews once and stores them in a holder as a keyed tag; on reuse, it
 * reads that holder back with the same key. It then writes fixed English labels and the item's
 * values into the holder's views and returns the row.
 */
package com.rallanex.rallanex.expenseclaims;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.expenseclaims.viewholder.AdvancedMileageViewHolder;
import com.rallanex.rallanex.expenseclaims.viewholder.BasicMileageViewHolder;
import com.rallanex.rallanex.expenseclaims.viewholder.EntertainmentViewHolder;
import com.rallanex.rallanex.expenseclaims.viewholder.ExpenseEmptyViewHolder;
import com.rallanex.rallanex.expenseclaims.viewholder.FlightViewHolder;
import com.rallanex.rallanex.expenseclaims.viewholder.GeneralViewHolder;
import com.rallanex.rallanex.expenseclaims.viewholder.PerDiemViewHolder;
import com.rallanex.rallanex.model.cloudmodel.ExpAdvancedMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpBasicMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpEntertainmentExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpFlightExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpGeneralExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpPerdiemExpensesList;
import com.rallanex.rallanex.model.cloudmodel.IExpenseClaimTypeItem;

/**
 * Each instance renders a single model held in mModel, so showing a different item means building
 * a new helper with that item. Every render method shares the same contract: pass null to get a
 * newly inflated row, or pass a row that this same method built earlier to have it refilled.
 */
public class ExpenseClaimTypeUiRenderHelper {

    /**
     * Read only when a fresh row has to be inflated, to fetch the layout inflater system service.
     * A reused row never touches it.
     */
    private Context mContext;
    /**
     * Reassigned from mContext each time a row is inflated. Nothing reads it outside the inflating
     * branch, so it carries no meaning between calls.
     */
    private LayoutInflater inflater;
    /**
     * The item that every render method draws from. Each method except renderEmptyItem casts it to
     * one concrete expense class, so it must be an instance of that class or the cast throws
     * ClassCastException. When it is null, the methods still build or reuse the row but skip all
     * text binding.
     */
    private IExpenseClaimTypeItem mModel;

    /**
     * Stores both references without checks. A null context only shows up later, when a render
     * method needs to inflate a new row and calls getSystemService on it.
     */
    public ExpenseClaimTypeUiRenderHelper(Context context, IExpenseClaimTypeItem model) {
        mContext = context;
        mModel = model;
    }

    //region Render Types - Flight
    public View renderFlightItem(int position, View convertView, ViewGroup parent) {
        // Returns convertView itself when one is given, otherwise a newly inflated flight row, in
        // both cases filled from mModel read as an ExpFlightExpensesList.
        FlightViewHolder holder;

        // A null convertView means there is no row to recycle. The layout is inflated and every
        // TextView is found once here, so reused rows skip these findViewById walks and only
        // rebind text.
        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the row is not attached to parent here. Layout
            // attributes on the layout's root element get no parent to build params from.
            convertView = inflater.inflate(R.layout.expense_claim_type_flight_item, null);
            holder = new FlightViewHolder();

            // All field groups below are searched inside this root container, which is looked up
            // by its own id in the inflated view.
            LinearLayout mainLayout = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_flight_item);

            // flight ticket no.
            LinearLayout ticketNoLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_flight_item_ticket_no);
            // Every labelled group uses the same two ids, tv_base_element_label and
            // tv_base_element_value. The lookup therefore has to start from that group's own
            // LinearLayout; searching from mainLayout would return the first matching view in the
            // whole row for every group.
            holder.tvFlightItemTicketNoLabel = (TextView) ticketNoLayout.findViewById(R.id.tv_base_element_label);
            holder.tvFlightItemTicketNoValue = (TextView) ticketNoLayout.findViewById(R.id.tv_base_element_value);

            // flight from
            LinearLayout fromLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_flight_item_from);
            holder.tvFlightItemFromLabel = (TextView) fromLayout.findViewById(R.id.tv_base_element_label);
            holder.tvFlightItemFromValue = (TextView) fromLayout.findViewById(R.id.tv_base_element_value);

            // flight departure
            LinearLayout departureLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_flight_item_departure);
            // The departure group has no label view, only separate time and date views with ids of
            // their own, so there is nothing to label when binding.
            holder.tvFlightItemDepartureTimeValue = (TextView) departureLayout.findViewById(R.id.tv_flight_item_departure_time_value);
            holder.tvFlightItemDepartureDateValue = (TextView) departureLayout.findViewById(R.id.tv_flight_item_departure_date_value);

            // flight no.
            LinearLayout flightNoLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_flight_item_flight_no);
            holder.tvFlightItemFlightNoLabel = (TextView) flightNoLayout.findViewById(R.id.tv_base_element_label);
            holder.tvFlightItemFlightNoValue = (TextView) flightNoLayout.findViewById(R.id.tv_base_element_value);

            // flight to
            LinearLayout toLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_flight_item_to);
            holder.tvFlightItemTolabel = (TextView) toLayout.findViewById(R.id.tv_base_element_label);
            holder.tvFlightItemToValue = (TextView) toLayout.findViewById(R.id.tv_base_element_value);

            // flight arrival
            LinearLayout arrivalLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_flight_item_arrival);
            // Same shape as the departure group: distinct time and date ids inside the arrival
            // sub-layout and no label view.
            holder.tvFlightItemArrivalTimeValue = (TextView) arrivalLayout.findViewById(R.id.tv_flight_item_arrival_time_value);
            holder.tvFlightItemArrivalDateValue = (TextView) arrivalLayout.findViewById(R.id.tv_flight_item_arrival_date_value);

            // The holder is stored under a key, here the flight layout's resource id, and the else
            // branch must read it with exactly the same key. If the key changes in one place only,
            // reused rows come back without a holder.
            convertView.setTag(R.layout.expense_claim_type_flight_item, holder);
        } else {
            // A recycled view passed in must have been built by this method. A row inflated by
            // another render method has no tag under this key, so getTag returns null and the
            // first field access below throws NullPointerException.
            holder = (FlightViewHolder) convertView.getTag(R.layout.expense_claim_type_flight_item);
        }

        // With a null model, no setText runs at all. A fresh row keeps the layout's default text,
        // and a reused row keeps the previous item's values.
        if (mModel != null) {
            // The cast is unchecked beyond the runtime type test, so mModel must really be an
            // ExpFlightExpensesList.
            ExpFlightExpensesList item = (ExpFlightExpensesList) mModel;
            // Labels are rewritten on every bind rather than once at inflation, so fresh and
            // reused rows always show the same label text.
            holder.tvFlightItemTicketNoLabel.setText("Ticket No.");
            // Values come straight from public fields or getters of the item. This class adds no
            // formatting, so each string appears exactly as the item supplies it.
            holder.tvFlightItemTicketNoValue.setText(item.expFlightExpenseTicketPNRNo);

            // flight item from
            holder.tvFlightItemFromLabel.setText("From");
            holder.tvFlightItemFromValue.setText(item.expFlightExpenseFrom);

            // flight item departure date
            holder.tvFlightItemDepartureDateValue.setText(item.getDepartureDate());
            // flight item departure time
            holder.tvFlightItemDepartureTimeValue.setText(item.getDepartureTime());

            // flight item flight no
            holder.tvFlightItemFlightNoLabel.setText("Flight No.");
            holder.tvFlightItemFlightNoValue.setText(item.expFlightExpenseFlightNo);

            // flight item to
            holder.tvFlightItemTolabel.setText("To");
            holder.tvFlightItemToValue.setText(item.expFlightExpenseTo);

            // flight item arrival date
            holder.tvFlightItemArrivalDateValue.setText(item.getArrivalDate());
            // flight item arrival time
            holder.tvFlightItemArrivalTimeValue.setText(item.getArrivalTime());
        }

        // The same view object that was passed in, or the one just inflated, is returned; nothing
        // here attaches it to parent.
        return convertView;
    }
    //endregion

    //region Render Types - Perdiem
    public View renderPerDiemItem(int position, View convertView, ViewGroup parent) {
        // Same build-or-reuse flow as the flight row, for an ExpPerdiemExpensesList item. Besides
        // five labelled groups it fills a block of five expense value views.
        PerDiemViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expense_claim_type_per_diem_item, null);
            holder = new PerDiemViewHolder();

            // Root container of the per-diem row. Each group below is resolved inside it.
            LinearLayout mainLayout = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_per_diem_item);

            // perdiem from
            LinearLayout fromLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_per_diem_from);
            // As in the flight row, the shared label and value ids only resolve correctly because
            // the search starts from the group's own sub-layout.
            holder.tvPerDeiemFromLabel = (TextView) fromLayout.findViewById(R.id.tv_base_element_label);
            holder.tvPerDeiemFromValue = (TextView) fromLayout.findViewById(R.id.tv_base_element_value);

            // perdiem station
            LinearLayout stationLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_per_diem_station);
            holder.tvPerDiemStationLabel = (TextView) stationLayout.findViewById(R.id.tv_base_element_label);
            holder.tvPerDiemStationValue = (TextView) stationLayout.findViewById(R.id.tv_base_element_value);

            // perdiem account code
            LinearLayout accountCodeLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_per_diem_item_account_code);
            holder.tvPerDiemExpenseAccountCodeLabel = (TextView) accountCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvPerDiemExpenseAccountCodeValue = (TextView) accountCodeLayout.findViewById(R.id.tv_base_element_value);

            // perdiem rate
            LinearLayout perdiemRateLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_per_diem_item_perdiem_rate);
            holder.tvPerDiemPerDiemRateLabel = (TextView) perdiemRateLayout.findViewById(R.id.tv_base_element_label);
            holder.tvPerDiemPerDiemRateValue = (TextView) perdiemRateLayout.findViewById(R.id.tv_base_element_value);

            // perdiem to
            LinearLayout toLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_per_diem_item_to);
            holder.tvPerDiemToLabel = (TextView) toLayout.findViewById(R.id.tv_base_element_label);
            holder.tvPerDiemToValue = (TextView) toLayout.findViewById(R.id.tv_base_element_value);

            // perdiem expense
            LinearLayout expenseLayout = (LinearLayout) mainLayout.findViewById(R.id.layout_per_diem_item_expense);
            // The expense block's value views have distinct ids and no label views. They are
            // searched inside expenseLayout only, so a view with the same id elsewhere in the row
            // would not be picked up.
            holder.tvPerDiemExpenseAmountValue = (TextView) expenseLayout.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_amount_value);
            holder.tvPerDiemExpenseNetOfGstValue = (TextView) expenseLayout.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_net_of_gst_value);
            holder.tvPerDiemExpenseGstValue = (TextView) expenseLayout.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_gst_value);
            holder.tvPerDiemExpenseExRateValue = (TextView) expenseLayout.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_ex_rate_value);
            holder.tvPerDiemExpenseCurrencyValue = (TextView) expenseLayout.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_currency_value);

            // Keyed by the per-diem layout resource id, which the else branch must read back with
            // the same value.
            convertView.setTag(R.layout.expense_claim_type_per_diem_item, holder);
        } else {
            // Same precondition as the flight row: a recycled view from another render method
            // yields a null holder under this key.
            holder = (PerDiemViewHolder) convertView.getTag(R.layout.expense_claim_type_per_diem_item);
        }

        // A null model leaves fresh rows with layout defaults and reused rows with the previous
        // item's text.
        if (mModel != null) {
            ExpPerdiemExpensesList item = (ExpPerdiemExpensesList) mModel;
            holder.tvPerDeiemFromLabel.setText("From");
            // The From and To cells show getFromDate and getToDate, while the station is a raw
            // public field.
            holder.tvPerDeiemFromValue.setText(item.getFromDate());

            holder.tvPerDiemStationLabel.setText("Station");
            holder.tvPerDiemStationValue.setText(item.expPerdiemExpenseStationVisited);

            holder.tvPerDiemExpenseAccountCodeLabel.setText("Account Code");
            // Code and description are joined with one space; for example, code A1 and description
            // Meals show as "A1 Meals". Java string concatenation writes a null part as the text
            // null, so a missing description shows as "A1 null".
            holder.tvPerDiemExpenseAccountCodeValue.setText(item.expPerdiemExpenseAccountCodeCode + " " + item.accountCodeDescription);

            holder.tvPerDiemPerDiemRateLabel.setText("Perdiem Rate");
            // The rate text comes from getExpenseRate as returned; no arithmetic happens here.
            holder.tvPerDiemPerDiemRateValue.setText(item.getExpenseRate());

            holder.tvPerDiemToLabel.setText("To");
            holder.tvPerDiemToValue.setText(item.getToDate());

            // The five expense values are plain strings from the item's getters. Amount, net of
            // GST, GST, exchange rate and currency are only displayed, never computed or checked
            // against each other.
            holder.tvPerDiemExpenseAmountValue.setText(item.getAmount());
            holder.tvPerDiemExpenseNetOfGstValue.setText(item.getNetOfGst());
            holder.tvPerDiemExpenseGstValue.setText(item.getGst());
            holder.tvPerDiemExpenseExRateValue.setText(item.getExchangeRate());
            holder.tvPerDiemExpenseCurrencyValue.setText(item.getCurrency());
        }

        return convertView;
    }
    //endregion

    //region Render Types - Advanced Mileage
    public View renderAdvancedMileageItem(int position, View convertView, ViewGroup parent) {
        // Build-or-reuse flow for an ExpAdvancedMileageExpensesList item, filling eleven labelled
        // groups from date to net of GST.
        AdvancedMileageViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expense_claim_type_mileage_advanced_item, null);
            holder = new AdvancedMileageViewHolder();

            // The group ids used here, such as layout_mileage_date, also appear in
            // renderBasicMileageItem. Each method searches only inside the row it inflated, so the
            // two layouts do not interfere.
            LinearLayout layoutExpenseClaimMileageItem = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_mileage_advanced_item);

            // mileage advanced date
            LinearLayout mileageDateLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_date);
            // Each group again pairs the shared label and value ids, found inside its own
            // sub-layout.
            holder.tvDateLabel = (TextView) mileageDateLayout.findViewById(R.id.tv_base_element_label);
            holder.tvDateValue = (TextView) mileageDateLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced start
            LinearLayout mileageStartLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_start);
            holder.tvStartLabel = (TextView) mileageStartLayout.findViewById(R.id.tv_base_element_label);
            holder.tvStartValue = (TextView) mileageStartLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced end
            LinearLayout mileageEndLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_end);
            holder.tvEndLabel = (TextView) mileageEndLayout.findViewById(R.id.tv_base_element_label);
            holder.tvEndValue = (TextView) mileageEndLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced mileage
            LinearLayout mileageMileageLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_mileage);
            holder.tvMileageLabel = (TextView) mileageMileageLayout.findViewById(R.id.tv_base_element_label);
            holder.tvMileageValue = (TextView) mileageMileageLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced parking cost
            LinearLayout parkingCostLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_parking_cost);
            holder.tvParkingCostLabel = (TextView) parkingCostLayout.findViewById(R.id.tv_base_element_label);
            holder.tvParkingCostValue = (TextView) parkingCostLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced GST
            LinearLayout gstLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_gst);
            holder.tvGstLabel = (TextView) gstLayout.findViewById(R.id.tv_base_element_label);
            holder.tvGstValue = (TextView) gstLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced account code
            LinearLayout accountCodeLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_account_code);
            holder.tvAccountCodeLabel = (TextView) accountCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvAccountCodeValue = (TextView) accountCodeLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced odometer start
            LinearLayout odometerStartLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_odometer_start);
            holder.tvOdometerStartLabel = (TextView) odometerStartLayout.findViewById(R.id.tv_base_element_label);
            holder.tvOdometerStartValue = (TextView) odometerStartLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced odometer end
            LinearLayout odometerEndLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_odometer_end);
            holder.tvOdometerEndLabel = (TextView) odometerEndLayout.findViewById(R.id.tv_base_element_label);
            holder.tvOdometerEndValue = (TextView) odometerEndLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced toll cost
            LinearLayout tollCostLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_toll_cost);
            holder.tvTollCostLabel = (TextView) tollCostLayout.findViewById(R.id.tv_base_element_label);
            holder.tvTollCostValue = (TextView) tollCostLayout.findViewById(R.id.tv_base_element_value);

            // mileage advanced net of gst
            LinearLayout netOfGstLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_net_of_gst);
            holder.tvNetOfGstLabel = (TextView) netOfGstLayout.findViewById(R.id.tv_base_element_label);
            holder.tvNetOfGstValue = (TextView) netOfGstLayout.findViewById(R.id.tv_base_element_value);

            // Unlike the flight, per-diem and empty rows, this row keys its tag by the root view
            // id rather than a layout resource id. Reads must use the same id.
            convertView.setTag(R.id.layout_expense_claim_mileage_advanced_item, holder);
        } else {
            // A row built by another render method carries no holder under this key, so only rows
            // from this method may be passed back in.
            holder = (AdvancedMileageViewHolder) convertView.getTag(R.id.layout_expense_claim_mileage_advanced_item);
        }

        // Binding is skipped entirely for a null model, which leaves stale or default text in
        // every cell.
        if (mModel != null) {
            ExpAdvancedMileageExpensesList item = (ExpAdvancedMileageExpensesList) mModel;
            holder.tvDateLabel.setText("Date");
            holder.tvDateValue.setText(item.getDate());

            holder.tvStartLabel.setText("Start");
            // Start and End show the item's start and destination comment fields as plain text.
            holder.tvStartValue.setText(item.expMileageExpenseStartComments);

            holder.tvEndLabel.setText("End");
            holder.tvEndValue.setText(item.expMileageExpenseDestinationComments);

            holder.tvMileageLabel.setText("Mileage");
            // Mileage, parking cost, GST, odometer readings, toll cost and net of GST all come
            // from getters and are shown unchanged; no totals are derived here.
            holder.tvMileageValue.setText(item.getMileage());

            holder.tvParkingCostLabel.setText("Parking Cost");
            holder.tvParkingCostValue.setText(item.getParkingCost());

            holder.tvGstLabel.setText("GST");
            holder.tvGstValue.setText(item.getGst());

            holder.tvAccountCodeLabel.setText("Account Code");
            // Same space-joined code and description as the per-diem row, including the literal
            // text null when either part is null.
            holder.tvAccountCodeValue.setText(item.expMileageExpenseAccountCodeCode + " " + item.accountCodeDescription);

            holder.tvOdometerStartLabel.setText("Odometer Start");
            holder.tvOdometerStartValue.setText(item.getOdometerStart());

            holder.tvOdometerEndLabel.setText("Odometer End");
            holder.tvOdometerEndValue.setText(item.getOdometerEnd());

            holder.tvTollCostLabel.setText("Toll Cost");
            holder.tvTollCostValue.setText(item.getTollCost());

            holder.tvNetOfGstLabel.setText("Net of GST");
            holder.tvNetOfGstValue.setText(item.getNetOfGst());
        }

        return convertView;
    }
    //endregion

    //region Render Types - Basic Mileage
    public View renderBasicMileageItem(int position, View convertView, ViewGroup parent) {
        // Build-or-reuse flow for an ExpBasicMileageExpensesList item with six labelled groups:
        // date, start, mileage, account code, end and net of GST.
        BasicMileageViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expense_claim_type_mileage_basic_item, null);
            holder = new BasicMileageViewHolder();

            // The group lookups run in a different order than in the advanced row, with account
            // code before end. Each lookup is independent, so the order has no effect.
            LinearLayout layoutExpenseClaimMileageItem = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_mileage_basic_item);

            // mileage basic date
            LinearLayout mileageDateLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_date);
            holder.tvDateLabel = (TextView) mileageDateLayout.findViewById(R.id.tv_base_element_label);
            holder.tvDateValue = (TextView) mileageDateLayout.findViewById(R.id.tv_base_element_value);

            // mileage basic start
            LinearLayout mileageStartLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_start);
            holder.tvStartLabel = (TextView) mileageStartLayout.findViewById(R.id.tv_base_element_label);
            holder.tvStartValue = (TextView) mileageStartLayout.findViewById(R.id.tv_base_element_value);

            // mileage basic mileage
            LinearLayout mileageMileageLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_mileage);
            holder.tvMileageLabel = (TextView) mileageMileageLayout.findViewById(R.id.tv_base_element_label);
            holder.tvMileageValue = (TextView) mileageMileageLayout.findViewById(R.id.tv_base_element_value);

            // mileage basic account code
            LinearLayout accountCodeLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_account_code);
            holder.tvAccountCodeLabel = (TextView) accountCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvAccountCodeValue = (TextView) accountCodeLayout.findViewById(R.id.tv_base_element_value);

            // mileage basic end
            LinearLayout mileageEndLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_end);
            holder.tvEndLabel = (TextView) mileageEndLayout.findViewById(R.id.tv_base_element_label);
            holder.tvEndValue = (TextView) mileageEndLayout.findViewById(R.id.tv_base_element_value);

            // mileage basic net of gst
            LinearLayout netOfGstLayout = (LinearLayout) layoutExpenseClaimMileageItem.findViewById(R.id.layout_mileage_net_of_gst);
            holder.tvNetOfGstLabel = (TextView) netOfGstLayout.findViewById(R.id.tv_base_element_label);
            holder.tvNetOfGstValue = (TextView) netOfGstLayout.findViewById(R.id.tv_base_element_value);

            // Keyed by the basic row's root view id; the else branch must read it with the same
            // id.
            convertView.setTag(R.id.layout_expense_claim_mileage_basic_item, holder);
        } else {
            // A recycled row from any other render method has no holder under this key and returns
            // null here.
            holder = (BasicMileageViewHolder) convertView.getTag(R.id.layout_expense_claim_mileage_basic_item);
        }

        // Nothing is written when the model is null.
        if (mModel != null) {
            ExpBasicMileageExpensesList item = (ExpBasicMileageExpensesList) mModel;
            holder.tvDateLabel.setText("Date");
            holder.tvDateValue.setText(item.getDate());

            holder.tvStartLabel.setText("Start");
            holder.tvStartValue.setText(item.expMileageExpenseStartComments);

            holder.tvMileageLabel.setText("Mileage");
            holder.tvMileageValue.setText(item.getMileage());

            holder.tvAccountCodeLabel.setText("Account Code");
            // Only the account code field is shown here, without the space and description that
            // the other expense types append.
            holder.tvAccountCodeValue.setText(item.expMileageExpenseAccountCodeCode);

            holder.tvEndLabel.setText("End");
            holder.tvEndValue.setText(item.expMileageExpenseDestinationComments);

            holder.tvNetOfGstLabel.setText("Net of GST");
            holder.tvNetOfGstValue.setText(item.getNetOfGst());
        }

        return convertView;
    }
    //endregion

    //region Render Types - General
    public View renderGeneralItem(int position, View convertView, ViewGroup parent) {
        // Build-or-reuse flow for an ExpGeneralExpensesList item: four labelled groups plus an
        // expense block that includes an FBT value.
        GeneralViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expense_claim_type_general_item, null);

            holder = new GeneralViewHolder();

            // Root container of the general row. The labelled groups are scoped under it, and the
            // expense values are searched directly in it.
            LinearLayout layoutExpenseClaimGeneralItem = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_general_item);

            // General date
            LinearLayout generalDateLayout = (LinearLayout) layoutExpenseClaimGeneralItem.findViewById(R.id.layout_general_date);
            // Same shared label and value ids as the other rows, so the search starts from each
            // group's sub-layout.
            holder.tvGeneralDateLabel = (TextView) generalDateLayout.findViewById(R.id.tv_base_element_label);
            holder.tvGeneralDateValue = (TextView) generalDateLayout.findViewById(R.id.tv_base_element_value);

            // General description
            LinearLayout generalDescriptionLayout = (LinearLayout) layoutExpenseClaimGeneralItem.findViewById(R.id.layout_general_description);
            holder.tvGeneralDescriptionLabel = (TextView) generalDescriptionLayout.findViewById(R.id.tv_base_element_label);
            holder.tvGeneralDescriptionValue = (TextView) generalDescriptionLayout.findViewById(R.id.tv_base_element_value);

            // General account code
            LinearLayout generalAccountCodeLayout = (LinearLayout) layoutExpenseClaimGeneralItem.findViewById(R.id.layout_general_account_code);
            holder.tvGeneralAccountCodeLabel = (TextView) generalAccountCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvGeneralAccountCodeValue = (TextView) generalAccountCodeLayout.findViewById(R.id.tv_base_element_value);

            // General cost code
            LinearLayout generalCostCodeLayout = (LinearLayout) layoutExpenseClaimGeneralItem.findViewById(R.id.layout_general_cost_code);
            holder.tvGeneralCostCodeLabel = (TextView) generalCostCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvGeneralCostCodeValue = (TextView) generalCostCodeLayout.findViewById(R.id.tv_base_element_value);

            // General item expense - amount
            holder.tvGeneralExpenseAmountValue = (TextView) layoutExpenseClaimGeneralItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_amount_value);

            // General item expense - net of gst
            holder.tvGeneralExpenseNetOfGstValue = (TextView) layoutExpenseClaimGeneralItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_net_of_gst_value);

            // General item expense - gst
            holder.tvGeneralExpenseGstValue = (TextView) layoutExpenseClaimGeneralItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_gst_value);

            // General item expense - exchange rate
            holder.tvGeneralExpenseExRateValue = (TextView) layoutExpenseClaimGeneralItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_ex_rate_value);

            // General item expense - currency
            holder.tvGeneralExpenseCurrencyValue = (TextView) layoutExpenseClaimGeneralItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_currency_value);

            // General item expense - linear layout of fbt
            LinearLayout layoutGeneralExpense = (LinearLayout) layoutExpenseClaimGeneralItem.findViewById(R.id.layout_general_item_expense);
            // The FBT sub-layout is fetched inside the general expense block so that the correct
            // instance is found.
            LinearLayout subLayoutExpenseFbt = (LinearLayout) layoutGeneralExpense.findViewById(R.id.sub_layout_expense_claim_type_item_expense_fbt);
            // Made visible only once, when the row is inflated. Nothing hides it again, so reused
            // rows keep it visible without repeating this step.
            subLayoutExpenseFbt.setVisibility(View.VISIBLE);

            // General item expense - fbt
            holder.tvGeneralExpenseFBTValue = (TextView) layoutExpenseClaimGeneralItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_fbt_value);

            // Keyed by the general row's root view id, matching the getTag call in the else
            // branch.
            convertView.setTag(R.id.layout_expense_claim_general_item, holder);
        } else {
            // Only rows built by this method may come back here; any other row returns a null
            // holder for this key.
            holder = (GeneralViewHolder) convertView.getTag(R.id.layout_expense_claim_general_item);
        }

        // With a null model the row keeps its prior text, including the FBT value.
        if (mModel != null) {
            ExpGeneralExpensesList item = (ExpGeneralExpensesList) mModel;
            holder.tvGeneralDateLabel.setText("Date");
            holder.tvGeneralDateValue.setText(item.getDate());

            holder.tvGeneralDescriptionLabel.setText("Description");
            holder.tvGeneralDescriptionValue.setText(item.expGeneralDescription);

            holder.tvGeneralAccountCodeLabel.setText("Account Code");
            // Code and description joined by a space, for example "A1 Meals". A null part is
            // written as the text null.
            holder.tvGeneralAccountCodeValue.setText(item.expGeneralAccountCode + " " + item.accountCodeDescription);

            holder.tvGeneralCostCodeLabel.setText("Cost Code");
            // The cost code is shown on its own, with no description appended.
            holder.tvGeneralCostCodeValue.setText(item.expGeneralCostCode);

            holder.tvGeneralExpenseAmountValue.setText(item.getAmount());
            holder.tvGeneralExpenseNetOfGstValue.setText(item.getNetOfGst());
            holder.tvGeneralExpenseGstValue.setText(item.getGst());
            holder.tvGeneralExpenseExRateValue.setText(item.getExchangeRate());
            holder.tvGeneralExpenseCurrencyValue.setText(item.getCurrency());
            // FBT text comes from getFBTValue on this class. The entertainment row reads getFBT
            // from its own class instead.
            holder.tvGeneralExpenseFBTValue.setText(item.getFBTValue());
        }

        return convertView;
    }
    //endregion

    //region Render Types - Entertainment
    public View renderEntertainmentItem(int position, View convertView, ViewGroup parent) {
        // Build-or-reuse flow for an ExpEntertainmentExpensesList item. Its structure matches the
        // general row: four labelled groups and an expense block with FBT.
        EntertainmentViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expense_claim_type_entertainment_item, null);

            holder = new EntertainmentViewHolder();

            // Root container of the entertainment row. Labelled groups are scoped under it, and
            // expense values are searched directly from it.
            LinearLayout layoutExpenseClaimEntertainmentItem = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_entertainment_item);

            // Entertainment date
            LinearLayout entertainmentDateLayout = (LinearLayout) layoutExpenseClaimEntertainmentItem.findViewById(R.id.layout_entertainment_date);
            holder.tvEntertainmentDateLabel = (TextView) entertainmentDateLayout.findViewById(R.id.tv_base_element_label);
            holder.tvEntertainmentDateValue = (TextView) entertainmentDateLayout.findViewById(R.id.tv_base_element_value);

            // Entertainment reason
            LinearLayout entertainmentReasonLayout = (LinearLayout) layoutExpenseClaimEntertainmentItem.findViewById(R.id.layout_entertainment_reason);
            holder.tvEntertainmentReasonLabel = (TextView) entertainmentReasonLayout.findViewById(R.id.tv_base_element_label);
            holder.tvEntertainmentReasonValue = (TextView) entertainmentReasonLayout.findViewById(R.id.tv_base_element_value);

            // Entertainment account code
            LinearLayout entertainmentAccountCodeLayout = (LinearLayout) layoutExpenseClaimEntertainmentItem.findViewById(R.id.layout_entertainment_account_code);
            holder.tvEntertainmentAccountCodeLabel = (TextView) entertainmentAccountCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvEntertainmentAccountCodeValue = (TextView) entertainmentAccountCodeLayout.findViewById(R.id.tv_base_element_value);

            // Entertainment cost code
            LinearLayout entertainmentCostCodeLayout = (LinearLayout) layoutExpenseClaimEntertainmentItem.findViewById(R.id.layout_entertainment_cost_code);
            holder.tvEntertainmentCostCodeLabel = (TextView) entertainmentCostCodeLayout.findViewById(R.id.tv_base_element_label);
            holder.tvEntertainmentCostCodeValue = (TextView) entertainmentCostCodeLayout.findViewById(R.id.tv_base_element_value);

            // Entertainment expense - amount
            holder.tvEntertainmentExpenseAmountValue = (TextView) layoutExpenseClaimEntertainmentItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_amount_value);

            // Entertainment expense - net of gst
            holder.tvEntertainmentExpenseNetOfGstValue = (TextView) layoutExpenseClaimEntertainmentItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_net_of_gst_value);

            // Entertainment expense - gst
            holder.tvEntertainmentExpenseGstValue = (TextView) layoutExpenseClaimEntertainmentItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_gst_value);

            // Entertainment expense - exchange rate
            holder.tvEntertainmentExpenseExRateValue = (TextView) layoutExpenseClaimEntertainmentItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_ex_rate_value);

            // Entertainment expense - currency
            holder.tvEntertainmentExpenseCurrencyValue = (TextView) layoutExpenseClaimEntertainmentItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_currency_value);

            // Entertainment item expense - linear layout of fbt
            LinearLayout layoutEntertainmentExpense = (LinearLayout) layoutExpenseClaimEntertainmentItem.findViewById(R.id.layout_entertainment_item_expense);
            // Resolved inside the entertainment expense block so that the correct FBT container is
            // made visible.
            LinearLayout subLayoutExpenseFbt = (LinearLayout) layoutEntertainmentExpense.findViewById(R.id.sub_layout_expense_claim_type_item_expense_fbt);
            // Shown once, at inflation. Reused rows keep it visible because nothing here hides it.
            subLayoutExpenseFbt.setVisibility(View.VISIBLE);

            // Entertainment item expense - fbt
            holder.tvEntertainmentExpenseFBTValue = (TextView) layoutExpenseClaimEntertainmentItem.findViewById(R.id.tv_expense_claim_type_item_base_element_expense_fbt_value);

            // Keyed by the entertainment row's root view id, matching the read in the else branch.
            convertView.setTag(R.id.layout_expense_claim_entertainment_item, holder);
        } else {
            // A view built by a different render method returns null under this key, so only this
            // method's rows may be recycled here.
            holder = (EntertainmentViewHolder) convertView.getTag(R.id.layout_expense_claim_entertainment_item);
        }

        // A null model skips binding and leaves the previous or default text in place.
        if (mModel != null) {
            ExpEntertainmentExpensesList item = (ExpEntertainmentExpensesList) mModel;
            holder.tvEntertainmentDateLabel.setText("Date");
            holder.tvEntertainmentDateValue.setText(item.getDate());

            holder.tvEntertainmentReasonLabel.setText("Reason");
            // The Reason cell shows the item's description field.
            holder.tvEntertainmentReasonValue.setText(item.expEntertainmentDescription);

            holder.tvEntertainmentAccountCodeLabel.setText("Account Code");
            // Same space-joined account code and description as the other typed rows, with null
            // written as the text null.
            holder.tvEntertainmentAccountCodeValue.setText(item.expEntertainmentAccountCode + " " + item.accountCodeDescription);

            holder.tvEntertainmentCostCodeLabel.setText("Cost Code");
            holder.tvEntertainmentCostCodeValue.setText(item.expEntertainmentCostCode);

            holder.tvEntertainmentExpenseAmountValue.setText(item.getAmount());
            holder.tvEntertainmentExpenseNetOfGstValue.setText(item.getNetOfGst());
            holder.tvEntertainmentExpenseGstValue.setText(item.getGst());
            holder.tvEntertainmentExpenseExRateValue.setText(item.getExchangeRate());
            holder.tvEntertainmentExpenseCurrencyValue.setText(item.getCurrency());
            // FBT text comes from getFBT, unlike the general row's getFBTValue.
            holder.tvEntertainmentExpenseFBTValue.setText(item.getFBT());
        }

        return convertView;
    }
    //endregion

    //region Render Types - Empty Types
    public View renderEmptyItem(int position, View convertView, ViewGroup parent) {
        // Builds or reuses the placeholder row. No model data is bound, so the row shows whatever
        // the layout itself defines.
        ExpenseEmptyViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expense_claim_type_empty_item, null);
            holder = new ExpenseEmptyViewHolder();

            // The text view is resolved inside the empty item's container, found by its own id.
            LinearLayout layoutExpenseClaimEmptyItem = (LinearLayout) convertView.findViewById(R.id.layout_expense_claim_empty_item);
            holder.tvEmptyItem = (TextView) layoutExpenseClaimEmptyItem.findViewById(R.id.tv_empty_item);

            // Keyed by the empty layout's resource id; reuse works only for rows this method
            // created.
            convertView.setTag(R.layout.expense_claim_type_empty_item, holder);
        } else {
            // A row from any other render method has no holder under this key, so getTag returns
            // null. Nothing below touches the holder, though.
            holder = (ExpenseEmptyViewHolder) convertView.getTag(R.layout.expense_claim_type_empty_item);
        }

        // mModel is neither cast nor read here, so this method accepts any model, including null,
        // without failing.
        return convertView;
    }
    //endregion
}
