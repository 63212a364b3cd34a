/*
 * Robolectric tests of LeaveActivity. They cover the leave request sent for the signed-in
 * employee, the rows and calendar marks built from the answer, the reload when all applications
 * are shown, and filling the request form from an existing record. LeaveSession.signIn("AEU") runs
 * before each test. Its waitFor and waitForRequest poll until the page's background calls have
 * finished.
 */
package com.rallanex.rallanex.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.calendarpicker.CalendarCellView;
import com.rallanex.rallanex.classes.calendarpicker.EventsCalendarCellDecorator;
import com.rallanex.rallanex.classes.calendarpicker.EventsDayViewAdapter;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveActivityTest {
    @Before
    public void signIn() throws Exception {
        LeaveSession.signIn("AEU");
    }

    // The home menu opens the page with a plain intent; it asks for the employee's leave of the period.
    @Test
    public void listsTheLeaveMarksTheCalendarAndOpensOne() throws Exception {
        LeaveActivity page = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        // The request body is JSON. Each assertTrue passes the body as its message, so a failure
        // prints what was sent.
        String body = LeaveSession.waitForRequest("/api/Leave/psg_LeaveActivityGetRecords2").body();
        assertTrue(body, body.contains("\"strEmployeeUniqueID\":\"" + LeaveSession.EMPLOYEE + "\""));
        assertTrue(body, body.contains("\"bShowDeletedAndChanged\":false"));

        ListView list = page.findViewById(R.id.listViewLeaveActivityItems);
        LeaveSession.waitFor("leave rows", () -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        // A full-day record shows dates only, joined by " to ".
        assertEquals("2030/03/04 to 2030/03/06", ((TextView) row.findViewById(R.id.tvLeavActivityItemDatePeriod)).getText().toString());
        // The row's second line joins the leave type with its length in days: 4 to 6 March gives 3
        // days.
        assertEquals("Annual Leave - 3 days", ((TextView) row.findViewById(R.id.tvLeavActivityItemTypeDuration)).getText().toString());
        row = list.getAdapter().getView(1, null, list);
        // A part-day record also shows times. Here both ends fall on 10 January, from 09:00 to
        // 13:00.
        assertEquals("2030/01/10 09:00 to 2030/01/10 13:00", ((TextView) row.findViewById(R.id.tvLeavActivityItemDatePeriod)).getText().toString());

        // The decorator is built without the page, yet it must mark 5 March, which lies inside the
        // 4 to 6 March record, with AL.
        CalendarCellView day = new CalendarCellView(page);
        new EventsDayViewAdapter().makeCellView(day);
        new EventsCalendarCellDecorator().decorate(day, new LocalDate(2030, 3, 5).toDate());
        assertEquals("AL", ((TextView) day.findViewById(R.id.tvDayViewWorkTypeAbbreviation)).getText().toString());

        // showing all applications reloads the list; the calendar's leave is the new answer only
        android.widget.ListAdapter first = list.getAdapter();
        page.setShowDeleted(true);
        LeaveSession.waitFor("the reload", () -> list.getAdapter() != first && list.getAdapter().getCount() == 2);
        // The session list holds two items after the reload. Old and new answers together would
        // give four, so the reload replaces the list rather than adding to it.
        assertEquals(2, Session.LeaveActivityItemsSource.size());

        // The click at position 1 must start ApplyForLeave and leave that record, whose reason is
        // Sick Leave, in Session.LeaveActivityItem.
        list.performItemClick(row, 1, 1);
        Intent opened = LeaveSession.waitForStartedActivity();
        assertEquals(ApplyForLeave.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sick Leave", Session.LeaveActivityItem.leaveReason);
    }

    // An existing record fills the request form with its own dates (the list's yyyy-MM-dd form).
    @Test
    public void anExistingRecordFillsTheFormWithItsDates() throws Exception {
        LeaveActivity page = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        ListView list = page.findViewById(R.id.listViewLeaveActivityItems);
        LeaveSession.waitFor("leave rows", () -> list.getAdapter().getCount() == 2);
        // Fills the form from the second record, the part-day one. The wait ends once the form
        // holds that record's leave ID.
        page.PopulateWorkTypesAddCombo(page.LeaveActivityItemsSource.get(1));
        LeaveSession.waitFor("the form", () -> page._guidLeaveUniqueID.equals(page.LeaveActivityItemsSource.get(1).leaveUniqueID));
        // Both dates come from the record itself, and its start and end fall on the same day,
        // 2030-01-10.
        assertEquals(new LocalDate(2030, 1, 10), page.RequestStartDate);
        assertEquals(new LocalDate(2030, 1, 10), page.RequestEndDate);
    }
}
