/*
 * Walks through adding one item of each expense type. openNew() opens the claim detail page and
 * clicks the given row. It checks that the started intent targets the expected item page class,
 * starts that page, and waits until it has loaded. Each test presses save to meet each validation
 * message in turn, fixes the input, and reads the final save body through saved(). Rows 1, 3, 5,
 * 7, 9 and 11 pick the six types in the detail page's row order.
 */
package com.rallanex.rallanex.expenseclaims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.expenseclaims.entertainment.EntertainmentExpenseClaimPage;
import com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage;
import com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage;
import com.rallanex.rallanex.expenseclaims.mileage.AdvancedExpenseClaimPage;
import com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage;
import com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding an item of each type: the detail page's empty row of the type opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseItemPagesTest {
    @Before
    public void signIn() throws Exception {
        Claims.signIn("AEU");
    }

    /**
     * The bound on ExpenseClaimItemPageBase gives access to isLoading for every page type. The
     * intent's class is checked before start, so a wrong row fails on the class name rather than
     * on a missing view.
     */
    private static <T extends ExpenseClaimItemPageBase> T openNew(int row, Class<T> type) throws Exception {
        ExpenseClaimDetailPage claim = ExpenseClaimDetailPageTest.open();
        claim.binding.listViewExpenseClaimDetail.getWrappedList().performItemClick(null, row, row);
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = TestSupport.start(type, intent);
        Claims.waitForLoad("the item page", () -> !page.isLoading);
        return page;
    }

    private static JSONObject saved(String action) throws Exception {
        // Waits for a request to the named action under /api/ExpenseClaims/ and parses its body as
        // JSON.
        return new JSONObject(TestSupport.waitForRequest("/api/ExpenseClaims/" + action).body());
    }

    @Test
    public void aGeneralExpenseNeedsACategoryAndWorksOutItsGst() throws Exception {
        GeneralExpenseClaimPage page = openNew(1, GeneralExpenseClaimPage.class);
        // Saving with nothing filled in stops at the category check first.
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please select a category.", Claims.dialogMessage());

        page.findViewById(R.id.tvCategoryValue).performClick();
        Claims.pick("Parking");
        Claims.type(page, R.id.etNoTollReceiptReasonValue, "Airport parking");
        Claims.type(page, R.id.etAmountToClaimValue, "33");
        // GST is worked out from the amount as one eleventh, so 33 gives 3.00; it appears in the
        // field with id etTicketNo.
        TestSupport.waitFor("the GST", () -> Claims.text(page, R.id.etTicketNo).equals("3.00"));
        page.findViewById(R.id.button9).performClick();
        // The body holds the amount as the string '33.00' and the tax as the number 3.00. It also
        // carries the claim UID, the picked category's UID, and the currency, account code and
        // cost code the page supplied.
        JSONObject item = saved("GeneralExpenseSave");
        assertEquals(Claims.CLAIM, item.getString("expGeneralExpClaimUID"));
        assertEquals("ca000000-0000-4000-8000-000000000002", item.getString("expGeneralCategoryUID"));
        assertEquals("Airport parking", item.getString("expGeneralDescription"));
        assertEquals("33.00", item.getString("expGeneralAmount"));
        assertEquals(3.00, item.getDouble("expGeneralTax"), 0);
        assertEquals("AUD", item.getString("expGeneralCurrencyCode"));
        assertEquals("6150", item.getString("expGeneralAccountCode"));
        assertEquals("c0de0000-0000-4000-8000-000000000001", item.getString("expGeneralCostCodeUID"));
        TestSupport.waitFor("the page to close", page::isFinishing);
    }

    @Test
    public void aBasicMileageCountsAReturnJourneyTwiceAndWantsAReasonForAMissingReceipt() throws Exception {
        BasicExpenseClaimPage page = openNew(3, BasicExpenseClaimPage.class);
        Claims.type(page, R.id.etStartLocationValue, "Office");
        Claims.type(page, R.id.etDestinationLocationValue, "Airport");
        // With both locations filled in, the missing kilometres are the next check.
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please enter the kilometres travelled.", Claims.dialogMessage());

        Claims.type(page, R.id.etTotalKmValue, "21");
        ((Switch) page.findViewById(R.id.swHasReturnJourney)).setChecked(true);
        Claims.type(page, R.id.etParkingCostValue, "12");
        // A parking cost with the receipt switch off requires a reason; turning the switch on lets
        // the next save through without one.
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please give the reason there is no parking receipt.", Claims.dialogMessage());

        ((Switch) page.findViewById(R.id.swHasParkingReceipt)).setChecked(true);
        page.findViewById(R.id.button9).performClick();
        // The saved item keeps the parking cost and receipt flag, with the claim UID and the
        // account and cost codes the page supplied.
        JSONObject item = saved("MileageExpenseSave");
        assertEquals(42, item.getInt("totalMileage"));
        assertEquals("(Return Journey)", item.getString("expMileageExpenseMileageComments"));
        assertEquals(12, item.getInt("expMileageExpenseParkingCost"));
        assertTrue(item.getBoolean("expMileageExpenseParkingReceipt"));
        assertEquals(Claims.CLAIM, item.getString("expMileageExpenseExpClaimUID"));
        assertEquals("6100", item.getString("expMileageExpenseAccountCodeCode"));
        assertEquals("c0de0000-0000-4000-8000-000000000002", item.getString("expMileageExpenseCostCodeUID"));
    }

    @Test
    public void anAdvancedMileageTakesItsKilometresFromTheOdometer() throws Exception {
        AdvancedExpenseClaimPage page = openNew(5, AdvancedExpenseClaimPage.class);
        Claims.type(page, R.id.etStartLocationValue, "Office");
        Claims.type(page, R.id.etDestinationLocationValue, "Depot");
        Claims.type(page, R.id.etOdoStartValue, "12042");
        Claims.type(page, R.id.etOdoEndValue, "12000");
        // An end reading below the start reading, here 12000 against 12042, is refused.
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please enter odometer readings with the end reading past the start reading.", Claims.dialogMessage());

        Claims.type(page, R.id.etOdoStartValue, "12000");
        // Kilometres are end minus start: 12042.5 less 12000 is saved as 42.5, and the start
        // reading is kept as typed.
        Claims.type(page, R.id.etOdoEndValue, "12042.5");
        page.findViewById(R.id.button9).performClick();
        JSONObject item = saved("MileageExpenseSave");
        assertEquals(42.5, item.getDouble("totalMileage"), 0);
        assertEquals(12000, item.getInt("expMileageExpenseStartKM"));
    }

    @Test
    public void aFlightIsBetweenTwoStationsWithAFlightNumber() throws Exception {
        FlightExpenseClaimPage page = openNew(7, FlightExpenseClaimPage.class);
        page.findViewById(R.id.spFromItemsSource).performClick();
        Claims.pick("Melbourne");
        page.findViewById(R.id.spToItemsSource).performClick();
        Claims.pick("Melbourne");
        // The same station at both ends is refused before the flight number is checked.
        page.findViewById(R.id.button9).performClick();
        assertEquals("The flight must be between two different stations.", Claims.dialogMessage());

        page.findViewById(R.id.spToItemsSource).performClick();
        Claims.pick("Sydney");
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please enter the flight number.", Claims.dialogMessage());

        Claims.type(page, R.id.etFlightNo, "QF401");
        Claims.type(page, R.id.etTicketNo, "QX7K2P");
        page.findViewById(R.id.tvDateOfDepartureValue).performClick();
        Claims.pickDate(2026, 3, 9);
        page.findViewById(R.id.tvDateOfArrivalValue).performClick();
        // Arrival is picked a day before departure to reach the date check. Setting it to the
        // departure day then passes, so equal days are allowed.
        Claims.pickDate(2026, 3, 8);
        page.findViewById(R.id.button9).performClick();
        assertEquals("The arrival can not be before the departure.", Claims.dialogMessage());

        page.findViewById(R.id.tvDateOfArrivalValue).performClick();
        Claims.pickDate(2026, 3, 9);
        page.findViewById(R.id.button9).performClick();
        // Stations are saved by code, the ticket number goes in as the PNR, and the departure date
        // starts expFlightExpenseATD.
        JSONObject item = saved("FlightExpenseSave");
        assertEquals("MEL", item.getString("expFlightExpenseFrom"));
        assertEquals("SYD", item.getString("expFlightExpenseTo"));
        assertEquals("QF401", item.getString("expFlightExpenseFlightNo"));
        assertEquals("QX7K2P", item.getString("expFlightExpenseTicketPNRNo"));
        assertEquals(Claims.CLAIM, item.getString("expFlightExpenseExpClaimUID"));
        assertTrue(item.getString("expFlightExpenseATD"), item.getString("expFlightExpenseATD").startsWith("2026-03-09"));
    }

    @Test
    public void aPerDiemIsTheStationsDailyRateTimesTheDaysAway() throws Exception {
        PerDiemExpenseClaimPage page = openNew(9, PerDiemExpenseClaimPage.class);
        // A per diem needs a station before any other check.
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please select the station visited.", Claims.dialogMessage());

        page.findViewById(R.id.spLocationNameItemsSource).performClick();
        Claims.pick("Auckland");
        // Picking a station fills the exchange rate field from that station, so this wait confirms
        // its data has been applied.
        TestSupport.waitFor("the station's rate", () -> Claims.text(page, R.id.etExchangeRate).equals("1.09590000"));
        page.findViewById(R.id.tvDateOfDepartureValue).performClick();
        Claims.pickDate(2026, 3, 2);
        page.findViewById(R.id.tvDateOfArrivalValue).performClick();
        Claims.pickDate(2026, 3, 4);
        // Across the picked departure and return days, the saved amount is 226.50, with the
        // station's code and name and the account code.
        page.findViewById(R.id.button9).performClick();
        JSONObject item = saved("PerdiemExpenseSave");
        assertEquals("226.50", item.getString("expPerdiemExpenseAmount"));
        assertEquals("AKL", item.getString("stationName"));
        assertEquals("Auckland", item.getString("expPerdiemExpenseStationVisited"));
        assertEquals("6100", item.getString("expPerdiemExpenseAccountCodeCode"));
        assertEquals(Claims.CLAIM, item.getString("expPerdiemExpenseExpClaimUID"));
    }

    @Test
    public void anEntertainmentInAForeignCurrencyTakesItsExchangeRateAndSavesItsGuests() throws Exception {
        EntertainmentExpenseClaimPage page = openNew(11, EntertainmentExpenseClaimPage.class);
        Claims.type(page, R.id.etAmountToClaimValue, "110");
        // Before a currency is picked, 110 gives 10.00 GST, one eleventh; the description check
        // comes next.
        TestSupport.waitFor("the GST", () -> Claims.text(page, R.id.etTicketNo).equals("10.00"));
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please enter a description.", Claims.dialogMessage());

        Claims.type(page, R.id.etNoTollReceiptReasonValue, "Dinner with Acme buyers");
        page.findViewById(R.id.spLocationNameItemsSource).performClick();
        Claims.pick("NZD New Zealand Dollar");
        // A foreign currency brings in its exchange rate and zeroes the GST field. The saved item
        // then carries a null tax.
        TestSupport.waitFor("the exchange rate", () -> Claims.text(page, R.id.etExchangeRate).equals("0.91250000")
                && Claims.text(page, R.id.etTicketNo).equals("0.00"));
        // The guest typed into the Add Person dialog is saved in its own request after the item,
        // linked to it by the item's UID.
        Claims.click(page, "Add Person");
        Claims.type(TestSupport.waitForDialog(), "Alex Chen");
        Claims.press(DialogInterface.BUTTON_POSITIVE);
        page.findViewById(R.id.button9).performClick();
        JSONObject item = saved("EntertainmentExpenseSave");
        assertEquals("NZD", item.getString("expEntertainmentCurrencyCode"));
        assertEquals(0.9125, item.getDouble("expEntertainmentExchangeRate"), 0);
        assertTrue(item.isNull("expEntertainmentTax"));
        JSONObject guest = saved("EntertainmentPersonNodeSave");
        assertEquals("Alex Chen", guest.getString("expEntertainmentPersonName"));
        assertEquals(item.getString("expEntertainmentUID"), guest.getString("strExpenseUID"));
    }
}
