package com.rallanex.rallanex.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.calendarpicker.CalendarCellView;
import com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView;

import cloudapi.CloudApiStub;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveCalendarTest {
    @Before
    public void signIn() throws Exception {
        LeaveSession.signIn("AEU");
    }

    private static CalendarCellView cellOf(View view, int day) {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).getDayOfMonthTextView() != null
                && ((CalendarCellView) view).getDayOfMonthTextView().getText().toString().equals(String.valueOf(day))) {
            return (CalendarCellView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CalendarCellView cell = cellOf(((ViewGroup) view).getChildAt(i), day);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    // The home menu opens the calendar with a plain intent: the staff's leave of this year.
    @Test
    public void showsTheMonthsLeaveAndOpensADaysLeave() throws Exception {
        LeaveCalendar page = Robolectric.buildActivity(LeaveCalendar.class).setup().get();
        // the employee list and the legend each ask for the calendar once all the lists are in,
        // so the calendar in hand is the answer to the last ask
        LeaveSession.waitFor("the calendar", () -> page.EmployeesItemsSource != null && page.LeaveLedgerListItemsSource != null
                && page.ManagerItemsSource != null && Session.LeaveCalendarItemsSource != null && !Session.LeaveCalendarItemsSource.isEmpty());
        assertEquals(3, ((MaterialSpinner) page.findViewById(R.id.spLeaveCalendarLeaveLedgerListItemsSource)).getItems().size());
        assertTrue(CloudApiStub.requests("/api/Navigation/EmployeeComboGetRecords").get(0).query().contains("strManagerUniqueID=" + LeaveSession.MANAGER));

        // calDate counts days from the first of January of the year viewed
        LocalDate day = new LocalDate(page.ViewingYear, 1, 1).plusDays(64);
        CalendarPickerView calendar = page.findViewById(R.id.calendarViewLeaveCalendar);
        assertEquals(12, calendar.getAdapter().getCount());
        View month = calendar.getAdapter().getView(day.getMonthOfYear() - 1, null, calendar);
        CalendarCellView cell = cellOf(month, day.getDayOfMonth());
        assertEquals("Pending", ((TextView) cell.findViewById(R.id.tvDayViewWorkTypeStatus)).getText().toString());
        assertEquals("", ((TextView) cellOf(month, day.getDayOfMonth() == 1 ? 2 : 1).findViewById(R.id.tvDayViewWorkTypeStatus)).getText().toString());

        cell.performClick();
        ListView details = page.findViewById(R.id.listViewLeaveCalendarItemDetails);
        View detail = details.getAdapter().getView(0, null, details);
        assertEquals("Annual Leave Pending", ((TextView) detail.findViewById(R.id.tvLeaveCalendarItemType)).getText().toString());
        detail.findViewById(R.id.lLayoutCalendarDetailItem).performClick();
        assertTrue(LeaveSession.waitForRequest("/api/Leave/psg_LeaveActivityGetRecords").body().contains("44444444-0000-0000-0000-000000000001"));
        Intent opened = LeaveSession.waitForStartedActivity();
        assertEquals(ApplyForLeave.class.getName(), opened.getComponent().getClassName());
        assertEquals("Annual Leave", Session.LeaveActivityItem.leaveReason);

        // a leave the lookup no longer finds
        TestSupport.serve("leave/gone", "leave");
        detail.findViewById(R.id.lLayoutCalendarDetailItem).performClick();
        assertEquals("Unable to load the leave activity", LeaveSession.waitForDialogMessage());
    }
}
