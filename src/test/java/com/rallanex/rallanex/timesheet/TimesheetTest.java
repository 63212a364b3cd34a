/*
 * Robolectric tests of the Timesheet activity over one employee's week. Each test signs in through
 * TimesheetSession, optionally lays a named data set over the timesheet answers, builds the
 * activity and waits for the day rows. It then drives buttons, check boxes, spinners and dialogs.
 * The assertions read the requests CloudApiStub recorded: query and save requests as JSON bodies,
 * the others as query strings. inside() finds a visible button or field by its text or hint, and
 * pickTime() drives the time picker dialog. After every test, TimesheetSession.quiet waits for the
 * stub to settle.
 */
package com.rallanex.rallanex.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimesheetTest {
    /**
     * Load and save requests carry JSON bodies. The batch actions send one SAVE per day, which is
     * why tests count SAVE requests.
     */
    private static final String QUERY = "/api/Timesheets/TimesheetItemQuery";
    private static final String SAVE = "/api/Timesheets/TimesheetItemSavePost";

    @After
    public void letTheLastAnswersLand() throws Exception {
        TimesheetSession.quiet();
    }

    // Opens the timesheet as the home menu does and waits for its day rows.
    private static Timesheet open(String role) throws Exception {
        TimesheetSession.signedIn(role);
        return show();
    }

    // The same, with a data set of the part laid over its timesheet answers.
    private static Timesheet open(String role, String dataSet) throws Exception {
        TimesheetSession.signedIn(role);
        // Runs after signedIn, which has already served the plain "timesheet" set.
        TestSupport.serve(dataSet, "timesheet");
        return show();
    }

    private static Timesheet show() throws Exception {
        // setup() runs the activity through create, start and resume and makes it visible.
        Timesheet timesheet = Robolectric.buildActivity(Timesheet.class).setup().get();
        ListView rows = timesheet.findViewById(R.id.listViewTimesheetItem);
        // Requires at least two drawn rows and loading finished, so tests never act on a
        // half-loaded grid.
        TestSupport.waitFor("the day rows", () -> rows.getChildCount() >= 2 && !timesheet.IsLoading.get());
        return timesheet;
    }

    private static Timesheet editFirstDay(String role) throws Exception {
        Timesheet timesheet = open(role);
        ((ListView) timesheet.findViewById(R.id.listViewTimesheetItem)).getChildAt(0).performClick();
        TestSupport.waitFor("the item view", timesheet.ShowItemView::get);
        return timesheet;
    }

    @Test
    public void loadsTheEmployeesWeekAndThePickerMovesIt() throws Exception {
        Timesheet timesheet = open("RSU");
        // Index 0 is the load that open() made.
        JSONObject sent = new JSONObject(CloudApiStub.requests(QUERY).get(0).body());
        assertEquals(TimesheetSession.EMPLOYEE.toString(), sent.getString("strEmployeeUniqueID"));
        assertEquals("2026-03-02 00:00:00", sent.getString("dtViewingStart"));
        assertEquals("02 Mar\n08 Mar", ((TextView) timesheet.findViewById(R.id.tvTimeSheetDatePickerDate)).getText().toString());
        assertTrue(TestSupport.showsText(timesheet, "Mon 02, Mar"));
        assertTrue(TestSupport.showsText(timesheet, "ORD"));
        assertEquals("Start stands over 09:00", TimesheetSession.column(timesheet.findViewById(R.id.tvTimesheetHeaderStartTime)),
                TimesheetSession.column(((ListView) timesheet.findViewById(R.id.listViewTimesheetItem)).getChildAt(0).findViewById(R.id.tvTimesheetItemStartTime)));

        timesheet.findViewById(R.id.lLayouttimeSheetDatePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) TestSupport.waitForDialog();
        // DatePicker months start at 0, so 2 is March. The 12th lies in the following week, so the
        // next query must start on the 9th.
        picker.updateDate(2026, 2, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for exactly two queries confirms that the pick reloads the week once.
        TestSupport.waitFor("the next week's query", () -> CloudApiStub.requests(QUERY).size() == 2);
        assertEquals("2026-03-09 00:00:00", new JSONObject(CloudApiStub.requests(QUERY).get(1).body()).getString("dtViewingStart"));
        assertEquals("09 Mar\n15 Mar", ((TextView) timesheet.findViewById(R.id.tvTimeSheetDatePickerDate)).getText().toString());
    }

    @Test
    public void anEditedItemIsSentAndAServerErrorIsShown() throws Exception {
        Timesheet timesheet = editFirstDay("RSU");
        MaterialSpinner workTypes = timesheet.findViewById(R.id.spTimesheetWorkTypeItemsSource);
        workTypes.expand();
        // Position 0 of the work types is the one whose id the save must carry, ending in 02.
        workTypes.getListView().performItemClick(null, 0, 0);
        // Served after the load, so only the save gets the error answer.
        TestSupport.serve("timesheet/save-error");
        timesheet.findViewById(R.id.btnTimesheetExec).performClick();
        JSONObject sent = new JSONObject(TestSupport.waitForRequest(SAVE).body());
        assertEquals("7a000000-0000-4000-8000-000000000001", sent.getString("strTransUniqueID"));
        assertEquals("3b000000-0000-4000-8000-000000000002", sent.getString("guidTransWorkTypeUniqueID"));
        assertEquals("2026-03-02 09:00:00", sent.getString("dtStartDateTime"));
        // Searches every shown dialog, not only the latest, and skips dialogs without a message
        // view.
        TestSupport.waitFor("the server's message", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                dialog.findViewById(android.R.id.message) != null && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().equals("The pay period for Mon 02 Mar is closed")));
    }

    @Test
    public void cancellingAnEditSendsNothing() throws Exception {
        Timesheet timesheet = editFirstDay("RSU");
        // Leaves the item view without saving.
        timesheet.findViewById(R.id.imBtnTimeSheetDetailBack).performClick();
        TestSupport.waitFor("the grid again", () -> !timesheet.ShowItemView.get());
        // Any SAVE at all would mean backing out had posted the edit.
        assertTrue(CloudApiStub.requests(SAVE).isEmpty());
    }

    @Test
    public void recalculatingSendsEveryDay() throws Exception {
        Timesheet timesheet = open("RSU");
        // The options button recalculates the week, sending one RECALC save for each of the two
        // days.
        timesheet.findViewById(R.id.btnTimesheetOptions).performClick();
        TestSupport.waitFor("both days recalculated", () -> CloudApiStub.requests(SAVE).size() == 2);
        assertEquals("RECALC", new JSONObject(CloudApiStub.requests(SAVE).get(0).body()).getString("strAction"));
    }

    @Test
    public void aManagerApprovesTheWeek() throws Exception {
        Timesheet timesheet = open("RSU");
        // Clears earlier dialogs so waitForDialog returns the warning triggered next.
        ShadowDialog.reset();
        timesheet.findViewById(R.id.btnTimesheetApprove).performClick();
        // With no rows ticked, the page shows this message and sends no save.
        assertEquals("Please select the timesheets items to approve", ((TextView) TestSupport.waitForDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(CloudApiStub.requests(SAVE).isEmpty());

        ((CheckBox) timesheet.findViewById(R.id.cbTimesheetHeader)).setChecked(true);
        // After the header box is ticked, approving posts an APPROVE save, and the first one is
        // for the first day's transaction.
        timesheet.findViewById(R.id.btnTimesheetApprove).performClick();
        TestSupport.waitFor("the approval", () -> !CloudApiStub.requests(SAVE).isEmpty());
        JSONObject sent = new JSONObject(CloudApiStub.requests(SAVE).get(0).body());
        assertEquals("APPROVE", sent.getString("strAction"));
        assertEquals("7a000000-0000-4000-8000-000000000001", sent.getString("strTransUniqueID"));
    }

    // The visible button or field in the part of the page around the given view, by its text or hint.
    private static TextView inside(View part, String text) {
        // Button and EditText both extend TextView, so either can match. The text must be equal,
        // not merely contained, and a null hint is checked before use.
        if (part instanceof TextView && part.isShown() && (text.equals(((TextView) part).getText().toString())
                || ((TextView) part).getHint() != null && text.equals(((TextView) part).getHint().toString()))) {
            return (TextView) part;
        }
        // The search is depth-first and the first match wins; a view that is not a ViewGroup
        // simply runs no loop and falls through to null.
        for (int i = 0; part instanceof ViewGroup && i < ((ViewGroup) part).getChildCount(); i++) {
            TextView found = inside(((ViewGroup) part).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Accepts the confirm dialog and, as in pickTime, forgets it so the next wait finds a new one.
     */
    private static void yes() throws Exception {
        ((AlertDialog) TestSupport.waitForDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowDialog.reset();
    }

    @Test
    public void addsShowsAndDeletesAComment() throws Exception {
        Timesheet timesheet = open("RSU");
        // Served after opening, so only the comment requests get these answers.
        TestSupport.serve("timesheet/comments");
        timesheet.findViewById(R.id.button26).performClick();
        // The decor view covers the whole activity window, including views outside the content
        // frame.
        View page = timesheet.getWindow().getDecorView();
        TestSupport.waitFor("the comments page", () -> inside(page, "Add comment") != null);
        inside(page, "Add comment").performClick();
        TestSupport.waitFor("the comment form", () -> inside(page, "Comment") != null);
        inside(page, "Comment").setText("Left early, approved by Sam");
        // Searching only under the Comment field's parent limits the match to that form's Save
        // button.
        inside((View) inside(page, "Comment").getParent(), "Save").performClick();
        JSONObject sent = new JSONObject(TestSupport.waitForRequest("/api/Timesheets/TimesheetCommentSave").body());
        assertEquals("Left early, approved by Sam", sent.getString("strTimesheetAdjComments"));
        // The comment is dated at the start of the viewed week.
        assertEquals("2026-03-02 00:00:00", sent.getString("dtTimesheetAdjDateTime"));

        ListView comments = timesheet.findViewById(R.id.listViewTimesheetComments);
        // The item id starting c0000000 shows the list now holds the server's comment, not the
        // text just typed.
        TestSupport.waitFor("the server's comments", () -> !CloudApiStub.requests("/api/Timesheets/TimesheetCommentsQuery").isEmpty() && comments.getAdapter().getCount() == 1
                && ((TimesheetAdjustment) comments.getAdapter().getItem(0)).timesheetAdjUID.toString().startsWith("c0000000"));
        // The click passes a freshly built row view, not an on-screen child.
        comments.performItemClick(comments.getAdapter().getView(0, null, comments), 0, 0);
        assertEquals("Covered the late shift", timesheet.SelectedTimesheetCommentText.get());
        TestSupport.waitFor("the comment's delete button", () -> inside((View) inside(page, "Comment").getParent(), "Delete") != null);
        // Delete is found in the same form as Save, once the selected comment has made it appear.
        inside((View) inside(page, "Comment").getParent(), "Delete").performClick();
        assertTrue(TestSupport.waitForRequest("/api/Timesheets/TimesheetCommentDelete").query().endsWith("&strTimesheetAdjUID=c0000000-0000-4000-8000-000000000001"));
    }

    @Test
    public void cancellingAnOverdrawnLeaveWarningRestoresTheRoster() throws Exception {
        Timesheet timesheet = editFirstDay("RSU");
        // Served after the load, so the save answer is the roster warning.
        TestSupport.serve("timesheet/roster");
        timesheet.findViewById(R.id.btnTimesheetExec).performClick();
        TestSupport.waitFor("the warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.waitForRequest("/api/Timesheets/TimesheetRestoreRoster").query().endsWith("&strRosterDetailUniqueID=9d000000-0000-4000-8000-000000000001"));
    }

    // Picks a time on the interval time picker the page's time handler shows.
    private static void pickTime(int hour, int minuteIndex) throws Exception {
        // This is the platform AlertDialog, not the androidx one used by the confirm dialogs.
        android.app.AlertDialog picker = (android.app.AlertDialog) TestSupport.waitForDialog();
        // The picker's content: a top line, then the hour and minute wheels side by side.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(1)).setValue(minuteIndex);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click reaches the page's listener through the main looper.
        TestSupport.waitFor("the picked time", () -> !picker.isShowing());
        // Forgets the picker so a following pickTime waits for a new dialog.
        ShadowDialog.reset();
    }

    @Test
    public void addsADayWithTheIntervalTimePicker() throws Exception {
        Timesheet timesheet = open("RSU");
        timesheet.findViewById(R.id.btnTimesheetAdd).performClick();
        // A start time of "add time" tells the add form apart from an edit of an existing day.
        TestSupport.waitFor("the add form", () -> timesheet.ShowItemView.get() && timesheet.SelectedTimesheetItem.startTime.equals("add time"));
        MaterialSpinner days = timesheet.findViewById(R.id.spTimesheetDayItemsSource);
        days.expand();
        // In this data, position 1 of the day list is Wednesday the 4th, the date the save must
        // carry.
        days.getListView().performItemClick(null, 1, 1);
        assertEquals("Wed Mar 04", days.getText().toString());
        MaterialSpinner workTypes = timesheet.findViewById(R.id.spTimesheetWorkTypeItemsSource);
        // Waits for the list to fill, since expanding an empty spinner has nothing to click.
        TestSupport.waitFor("the work types", () -> workTypes.getItems() != null && !workTypes.getItems().isEmpty());
        workTypes.expand();
        workTypes.getListView().performItemClick(null, 0, 0);
        // Clears dialogs so the first pickTime waits for the Start picker.
        ShadowDialog.reset();
        // The form's start and end read "add time" until picked.
        View form = timesheet.findViewById(R.id.scrollViewTimesheetItemDetail);
        // Start and End are found by their hint, because their text reads "add time" until a time
        // is picked.
        inside(form, "Start").performClick();
        pickTime(10, 2);
        inside(form, "End").performClick();
        pickTime(18, 0);
        TestSupport.waitFor("the picked end time", () -> inside(form, "End").getText().toString().equals("18:00"));
        timesheet.findViewById(R.id.btnTimesheetExec).performClick();
        JSONObject sent = new JSONObject(TestSupport.waitForRequest(SAVE).body());
        // 10:30 comes from hour 10 and minute wheel position 2, and 18:00 from hour 18 and
        // position 0.
        assertEquals("2026-03-04 10:30:00", sent.getString("dtStartDateTime"));
        assertEquals("2026-03-04 18:00:00", sent.getString("dtEndDateTime"));
        assertEquals("3b000000-0000-4000-8000-000000000002", sent.getString("guidTransWorkTypeUniqueID"));
        // A successful save reloads the week as a second query and closes the item view.
        TestSupport.waitFor("the week again", () -> CloudApiStub.requests(QUERY).size() == 2 && !timesheet.IsLoading.get() && !timesheet.ShowItemView.get());
        // Column two's header slot is blank, and the test expects its total to stay hidden after
        // the reload.
        assertEquals("a hidden hour column's total is hidden", View.GONE, timesheet.findViewById(R.id.tvTimesheetHeaderColumnHeaderTwoTotal).getVisibility());
        assertEquals("Total", ((TextView) timesheet.findViewById(R.id.tvTimesheetHeaderTotal)).getText().toString());
    }

    @Test
    public void aTimePickedOnTheGridShowsItsMinutes() throws Exception {
        Timesheet timesheet = open("RSU");
        ListView rows = timesheet.findViewById(R.id.listViewTimesheetItem);
        ShadowDialog.reset();
        // Tapping a grid row's end time opens the same picker without entering the item view.
        rows.getChildAt(0).findViewById(R.id.tvTimesheetItemEndTime).performClick();
        pickTime(16, 0);
        TestSupport.waitFor("the picked end time", () -> ((TextView) rows.getChildAt(0).findViewById(R.id.tvTimesheetItemEndTime)).getText().toString().equals("16:00"));
    }

    @Test
    public void deletesTheSelectedItems() throws Exception {
        Timesheet timesheet = open("RSU");
        ShadowDialog.reset();
        ((CheckBox) timesheet.findViewById(R.id.cbTimesheetHeader)).setChecked(true);
        timesheet.findViewById(R.id.btnTimesheetDelete).performClick();
        yes();
        // Each transaction id is followed by an encoded tab (%09), the last one included, and
        // clockings are not preserved.
        assertTrue(TestSupport.waitForRequest("/api/Timesheets/TimesheetItemDelete").query().endsWith(
                "&strTransUIDs=7a000000-0000-4000-8000-000000000001%097a000000-0000-4000-8000-000000000002%09&bPreserveClockings=false"));
    }

    @Test
    public void anEmployeeSubmitsTheWeek() throws Exception {
        // The "AEU" role gets a submit button in place of the manager actions.
        Timesheet timesheet = open("AEU");
        ShadowDialog.reset();
        ((CheckBox) timesheet.findViewById(R.id.cbTimesheetHeader)).setChecked(true);
        // The button may appear only after the layout updates, so the test waits until it is
        // shown.
        TestSupport.waitFor("the submit button", () -> timesheet.findViewById(R.id.btnTimesheetSubmit).isShown());
        timesheet.findViewById(R.id.btnTimesheetSubmit).performClick();
        yes();
        // One SUBMIT save per day.
        TestSupport.waitFor("both days submitted", () -> CloudApiStub.requests(SAVE).size() == 2);
        assertEquals("SUBMIT", new JSONObject(CloudApiStub.requests(SAVE).get(0).body()).getString("strAction"));
    }

    @Test
    public void aReviewPutsTheApprovedDaysBackToPending() throws Exception {
        // The "approved" set serves days that are already approved.
        Timesheet timesheet = open("RSU", "timesheet/approved");
        ShadowDialog.reset();
        ((CheckBox) timesheet.findViewById(R.id.cbTimesheetHeader)).setChecked(true);
        TestSupport.waitFor("the review button", () -> timesheet.findViewById(R.id.btnTimesheetReview).isShown());
        timesheet.findViewById(R.id.btnTimesheetReview).performClick();
        yes();
        // One request per day, each naming its transaction id in the query string.
        TestSupport.waitFor("both days reviewed", () -> CloudApiStub.requests("/api/Timesheets/TimesheetReview").size() == 2);
        assertTrue(CloudApiStub.requests("/api/Timesheets/TimesheetReview").get(0).query().contains("&strTransUniqueID=7a000000-0000-4000-8000-000000000001&"));
    }

    @Test
    public void aPayrollUserExcludesTheWeekFromPayroll() throws Exception {
        Timesheet timesheet = open("RSU");
        // Found by its text on the page, since no id is used.
        TextView exclude = inside(timesheet.getWindow().getDecorView(), "Exclude from payroll");
        exclude.performClick();
        assertTrue(TestSupport.waitForRequest("/api/Timesheets/ExcludeTimesheetFromPayroll").query().contains("&bExcludeFromPayroll=true&"));
        // Excluding reloads the week, which shows up as a second query.
        TestSupport.waitFor("the reload", () -> CloudApiStub.requests(QUERY).size() == 2);
    }

    @Test
    public void chainingSendsTheWeekInOneSave() throws Exception {
        Timesheet timesheet = open("RSU", "timesheet/chaining");
        // Waits until the chaining flag is set, so the approval below runs with it on.
        TestSupport.waitFor("the chaining check", () -> timesheet.RequiresTimesheetChaining.get());
        ((CheckBox) timesheet.findViewById(R.id.cbTimesheetHeader)).setChecked(true);
        timesheet.findViewById(R.id.btnTimesheetApprove).performClick();
        JSONObject sent = new JSONObject(TestSupport.waitForRequest("/api/Timesheets/TimesheetSaveChaining").body());
        assertEquals("APPROVE", sent.getString("action"));
        // timesheetItems is a JSON string that holds an array, so it is parsed a second time. It
        // holds both days, and no per-day SAVE goes out.
        assertEquals(2, new JSONArray(sent.getString("timesheetItems")).length());
        assertTrue(CloudApiStub.requests(SAVE).isEmpty());
    }

    @Test
    public void aRosteredShiftCanBeTickedAndApprovedWhenTheEmployeeUsesRosteredTime() throws Exception {
        Timesheet timesheet = open("RSU", "timesheet/rostered");
        // Waits until the rostered-time flag is set before any row is ticked.
        TestSupport.waitFor("the rostered-time check", () -> timesheet.UseRosteredTime.get());
        ListView rows = timesheet.findViewById(R.id.listViewTimesheetItem);
        // Ticking a row lays the page's controls out again, now with rostered time in use.
        rows.getChildAt(0).findViewById(R.id.cbTimesheetItem).performClick();
        // After the re-layout, the list has a third row, the rostered shift, and its tick box must
        // be shown before it is clicked.
        TestSupport.waitFor("the rostered shift's tick box", () -> rows.getChildCount() == 3 && rows.getChildAt(2).findViewById(R.id.cbTimesheetItem).isShown());
        rows.getChildAt(2).findViewById(R.id.cbTimesheetItem).performClick();
        timesheet.findViewById(R.id.btnTimesheetApprove).performClick();
        // Matches on the body text, because other saves may be recorded; only the rostered shift's
        // transaction id counts.
        TestSupport.waitFor("the rostered shift's approval", () -> CloudApiStub.requests(SAVE).stream().anyMatch(request ->
                request.body().contains("\"strTransUniqueID\":\"7a000000-0000-4000-8000-000000000009\"")));
    }
}
