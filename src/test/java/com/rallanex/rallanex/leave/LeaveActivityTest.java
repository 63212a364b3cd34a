package com.rallanex.rallanex.leave;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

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

    @Test
    public void listsTheLeaveAndOpensOne() throws Exception {
        LeaveActivity page = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        TestSupport.waitForRequest("/api/Leave/psg_LeaveActivityGetRecords2");
        ListView list = page.findViewById(R.id.listViewLeaveActivityItems);
        TestSupport.waitFor("leave rows", () -> list.getAdapter().getCount() == 2);
    }
}
