/*
 * Tests the list of clockings at unknown locations. After signIn serves the messages data,
 * HomeMessageUnknownLocation loads two rows into a sticky-header list, ordered by location.
 * Tapping a row leaves that clocking in Session.UnknownGPSLocation and starts
 * HomeMessageLocationResolveUnknown. A second test serves messages/noid ahead of messages and
 * checks that the same two rows still load when a clocking has no location id.
 */
package com.rallanex.rallanex.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageUnknownLocationTest {
    @Before
    public void signIn() throws Exception {
        HomeMessageSignIn.signIn("RSU");
    }

    @Test
    public void listsUnknownClockingsByLocationAndOpensOneToResolve() throws Exception {
        HomeMessageUnknownLocation page = Robolectric.buildActivity(HomeMessageUnknownLocation.class, new Intent()).setup().get();
        // The sticky-header view wraps a plain ListView, so the adapter and clicks go through
        // getWrappedList.
        ListView list = ((StickyListHeadersListView) page.findViewById(R.id.listViewHomeMessageUnknownLocation)).getWrappedList();
        TestSupport.waitFor("the unknown locations", () -> list.getAdapter().getCount() == 2);
        // textView96 must be GONE once rows are present.
        assertEquals(View.GONE, page.findViewById(R.id.textView96).getVisibility());
        // Rows are in location order, so Southbank (…5001) comes first.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ben Ora", ((TextView) row.findViewById(R.id.tvUnknownLocationItemEmployeeName)).getText().toString());
        // Dates are shown as day/month/year.
        assertEquals("07/03/2024", ((TextView) row.findViewById(R.id.tvUnknownLocationItemDate)).getText().toString());

        // This taps the second row, with position and id both 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(HomeMessageLocationResolveUnknown.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        // The tapped row's clocking is left in Session for the resolve page to read.
        assertEquals("Ana Lima", Session.UnknownGPSLocation.employeeName);
    }

    @Test
    public void listsAClockingWithoutALocationId() throws Exception {
        TestSupport.serve("messages/noid", "messages");
        HomeMessageUnknownLocation page = Robolectric.buildActivity(HomeMessageUnknownLocation.class, new Intent()).setup().get();
        ListView list = ((StickyListHeadersListView) page.findViewById(R.id.listViewHomeMessageUnknownLocation)).getWrappedList();
        TestSupport.waitFor("the unknown locations", () -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        // The first row matches the one in the full data.
        assertEquals("Ben Ora", ((TextView) row.findViewById(R.id.tvUnknownLocationItemEmployeeName)).getText().toString());
    }
}
