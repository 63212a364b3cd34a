/*
 * Covers the job costing page for an RSU user against the jobs answers. The tests add an item with
 * the interval time picker, edit one across midnight, delete a group item, refuse an unknown job
 * code, show a server's overlap message and fill the work-type list when its query answers last.
 * The @Before opens the page and waits for two costing items and the role list, so each test
 * starts from a loaded page. Helpers find views by class or text, pick times in the picker dialog,
 * open a list row into the edit form and wait for the reload after a save or delete.
 */
package com.rallanex.rallanex.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Job costing: the page the home menu's "Job Costing" tile opens. */
@RunWith(RobolectricTestRunner.class)
public class JobManagementModeCostingTest {
    /**
     * Replaced in listsTheWorkTypesWhenTheyAnswerLast, which opens the page a second time.
     */
    private JobManagementModeCosting page;

    @Before
    public void open() throws Exception {
        TestSupport.serve("jobs");
        JobManagementTest.signIn("RSU");
        page = TestSupport.start(JobManagementModeCosting.class, new Intent(RuntimeEnvironment.getApplication(), JobManagementModeCosting.class));
        StickyListHeadersListView list = page.findViewById(R.id.listViewJobManagementModeCostingListItems);
        MaterialSpinner roles = page.findViewById(R.id.spJobcostingRoleItemsSource);
        TestSupport.waitFor("the costing items and lists", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && roles.getItems() != null);
    }

    /**
     * Adds every view of the class into found, depth-first with the parent before its children,
     * and returns that same list.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    // The shown view with the text, once the binding has drawn it.
    private View withText(String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the search string, ignoring case, and only
        // appends, so the first match found wins.
        TestSupport.waitFor(text, () -> {
            page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    // Taps the start or end time field and picks the time on the interval time picker.
    private void pickTime(String field, int hour, int minuteIndex) throws Exception {
        // Every TextView whose hint equals field is tapped; the one that matches opens the picker,
        // which becomes the latest dialog.
        for (TextView view : views(page.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (view.getHint() != null && view.getHint().toString().equals(field)) {
                view.performClick();
            }
        }
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // The first wheel is the hour; the second is an index into the minute choices, not the
        // minute itself. In the add test, hour 9 with index 2 is saved as 09:30, so each index
        // step there is 15 minutes.
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minuteIndex);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Forgets this picker, so the next getLatestDialog sees only newer dialogs.
        ShadowDialog.reset();
    }

    private void openItem(int position) {
        StickyListHeadersListView list = page.findViewById(R.id.listViewJobManagementModeCostingListItems);
        // Taps the plain list inside the sticky-header view.
        list.getWrappedList().performItemClick(null, position, position);
    }

    // After a save the form closes and the page loads everything again.
    private void reloaded(int loads) throws Exception {
        View progress = page.findViewById(R.id.progressBarLayout);
        // loads counts every items query so far, including the one from opening. The form must
        // also be closed and the progress layout gone.
        TestSupport.waitFor("the reload", () -> CloudApiStub.requests("/api/Timesheets/JobManagementCostingItemsQuery").size() == loads
                && !page.isEditMode.get() && progress.getVisibility() == View.GONE);
    }

    @Test
    public void addsAnItemWithTheIntervalTimePicker() throws Exception {
        // The first items query sends the viewing start in its body.
        assertTrue(CloudApiStub.requests("/api/Timesheets/JobManagementCostingItemsQuery").get(0).body().contains("\"dtViewingStart\":\"2026-03-02\""));
        page.findViewById(R.id.btnJobManagementModeCostingAdd).performClick();
        pickTime("Start", 9, 2);
        pickTime("End", 17, 0);
        ((AutoCompleteTextView) page.findViewById(R.id.acTextViewJobCode)).setText("pkg-100");
        withText("Save").performClick();
        JSONObject saved = new org.json.JSONArray(TestSupport.waitForRequest("/api/Timesheets/JobManagementCostingItemsSave").body()).getJSONObject(0);
        assertEquals("2026-03-02 09:30:00", saved.getString("jobManagementItemStartDateTime"));
        assertEquals("2026-03-02 17:00:00", saved.getString("jobManagementItemEndDateTime"));
        // Location and role are saved with ids the form had already selected, although the test
        // chose neither.
        assertEquals("10000000-0000-0000-0000-000000000001", saved.getString("jobManagementItemLocationUID"));
        assertEquals("20000000-0000-0000-0000-000000000001", saved.getString("jobManagementItemRoleUID"));
        assertEquals("pkg-100", saved.getString("jobManagementItemCodeReason"));
        assertEquals("00000000-0000-0000-0000-000000000000", saved.getString("jobManagementItemWorkTypeUID"));
        reloaded(2);
    }

    @Test
    public void editsAnItemAcrossMidnightAndDeletesAGroupItem() throws Exception {
        openItem(0);
        // Item 0 opens with a start time of 08:00.
        assertEquals("08:00", page.editModeStartTime.get());
        // An end of 02:00 is earlier than the 08:00 start, so the saved end falls on the next day.
        pickTime("End", 2, 0);
        withText("Save").performClick();
        JSONObject saved = new org.json.JSONArray(TestSupport.waitForRequest("/api/Timesheets/JobManagementCostingItemsSave").body()).getJSONObject(0);
        assertEquals("40000000-0000-0000-0000-000000000001", saved.getString("jobManagementItemUID"));
        assertEquals("30000000-0000-0000-0000-000000000002", saved.getString("jobManagementItemWorkTypeUID"));
        assertEquals("2026-03-04 02:00:00", saved.getString("jobManagementItemEndDateTime"));
        reloaded(2);

        openItem(0);
        withText("Delete").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete sends the session, clone=1 and the item's id in its query.
        assertEquals("strSession=5c1e0a52-0000-4000-8000-000000000009&clone=1&strJobManagementItemUID=40000000-0000-0000-0000-000000000001",
                TestSupport.waitForRequest("/api/Timesheets/JobManagementGroupItemDelete").query());
        reloaded(3);
    }

    @Test
    public void refusesAnUnknownJobCodeAndShowsTheServersOverlap() throws Exception {
        // Row 1 is locked, so tapping it leaves the form closed.
        openItem(1);
        assertTrue("a locked item stays closed", !page.isEditMode.get());
        openItem(0);
        ((AutoCompleteTextView) page.findViewById(R.id.acTextViewJobCode)).setText("PKG-999");
        withText("Save").performClick();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("The job code you entered does not exist.", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // Dismissed so the next check does not take this refusal for the server's message.
        refusal.dismiss();

        ((AutoCompleteTextView) page.findViewById(R.id.acTextViewJobCode)).setText("PKG-100");
        // Switches to the overlap answers just before this save, so the server replies with the
        // overlap message.
        TestSupport.serve("jobs/overlap");
        withText("Save").performClick();
        TestSupport.waitForRequest("/api/Timesheets/JobManagementCostingItemsSave");
        // Shown when the answer comes; a dialog of an earlier test's late task may show as well.
        TestSupport.waitFor("the server's message", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(android.R.id.message) != null
                && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().equals("There are overlapping items on Mon 02 Mar.")));
    }

    @Test
    public void listsTheWorkTypesWhenTheyAnswerLast() throws Exception {
        // The page opens again with its queries held, then run last asked first: the work types,
        // asked first, answer after the job items, roles, locations and job codes.
        List<Runnable> queries = new ArrayList<>();
        // From here on, each AsyncTask only adds its work to queries instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(queries::add);
        page = TestSupport.start(JobManagementModeCosting.class, new Intent(RuntimeEnvironment.getApplication(), JobManagementModeCosting.class));
        // Idling the main looper lets the page queue all of its queries before they are run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Runs each task on its own thread and joins it before starting the next, going from last
        // queued to first, so the answers arrive in reverse order.
        for (int i = queries.size() - 1; i >= 0; i--) {
            Thread query = new Thread(queries.get(i));
            query.start();
            query.join();
        }
        View progress = page.findViewById(R.id.progressBarLayout);
        // The progress layout disappears once the lists have been applied.
        TestSupport.waitFor("the lists", () -> progress.getVisibility() == View.GONE);
        openItem(0);
        MaterialSpinner workTypes = page.findViewById(R.id.spJobCostingWorkTypeItemsSource);
        assertEquals("Travel to site", workTypes.getText().toString());
        workTypes.expand();
        // The drop-down leaves out the chosen work type, so one entry left means the list holds
        // two work types.
        assertEquals("the other work type to pick", 1, workTypes.getListView().getCount());
    }
}
