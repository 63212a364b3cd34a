/*
 * Checks the pending-leave home message page. The page posts a JSON request for the signed-in
 * employee's pending leave, lists the rows, lets the user pick another sort order through an
 * AlertDialog, and opens ApplyForLeave for a tapped row. Requests are read back from CloudApiStub
 * under the RECORDS path: the first is the opening load and the second the re-sort.
 */
package com.rallanex.rallanex.home;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.leave.ApplyForLeave;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageLeaveWaitingApprovalTest {
    private static final String RECORDS = "/api/Leave/psg_LeaveActivityGetRecords2";

    @Before
    public void signIn() throws Exception {
        HomeMessageSignIn.signIn("RSU");
    }

    @Test
    public void listsPendingLeaveSortsItAndOpensARequest() throws Exception {
        HomeMessageLeaveWaitingApproval page = Robolectric.buildActivity(HomeMessageLeaveWaitingApproval.class, new Intent()).setup().get();
        ListView list = page.findViewById(R.id.listViewHomeMessageLeaveActivityItems);
        TestSupport.waitFor("the leave requests", () -> list.getAdapter().getCount() > 0);
        // This request carries its fields in a JSON body, not in a query string.
        JSONObject sent = new JSONObject(CloudApiStub.requests(RECORDS).get(0).body());
        assertEquals("Pending Leave", sent.getString("strMode"));
        assertEquals(HomeMessageSignIn.EMPLOYEE.toString(), sent.getString("strEmployeeUniqueID"));
        assertEquals("LeaveStartDateTime desc, LeaveEndDateTime desc", sent.getString("strSortMode"));
        // The declined request (status 30) is left out.
        assertEquals(2, list.getAdapter().getCount());
        TextView period = list.getAdapter().getView(1, null, list).findViewById(R.id.tvLeavActivityItemDatePeriod);
        // Dates are shown year first with slashes, and a one-day leave repeats the same date.
        assertEquals("2024/03/08 to 2024/03/08", period.getText().toString());

        // The sort button sits at the end of the header, after the back button.
        ViewGroup header = (ViewGroup) page.findViewById(R.id.imageButton11).getParent();
        // Reaching the button through imageButton11's parent ties this step to the header's child
        // order.
        header.getChildAt(header.getChildCount() - 1).performClick();
        AlertDialog picker = (AlertDialog) TestSupport.waitForDialog();
        // The options ListView sits two levels inside the dialog's custom frame: the frame's first
        // child, then that child's first child.
        ListView options = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // Option 1 becomes the sort mode checked below, and the positive button confirms it.
        options.performItemClick(null, 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for both the second request and the row count keeps the old rows from satisfying
        // the check.
        TestSupport.waitFor("the re-sorted list", () -> CloudApiStub.requests(RECORDS).size() == 2 && list.getAdapter().getCount() == 2);
        assertEquals("LeaveDateEntered, LeaveReason, LeaveStartDateTime", new JSONObject(CloudApiStub.requests(RECORDS).get(1).body()).getString("strSortMode"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(ApplyForLeave.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        // Opening a row also stores that row in Session.LeaveActivityItem.
        assertEquals("Ana Lima", Session.LeaveActivityItem.employeeName);
    }
}
