/*
 * Robolectric tests of EarningHistory. They cover the earnings list and calculations loaded on
 * open, a second load after a date is picked in the date dialog, and the workbook export. The
 * export is saved under the app's external files and opened through a content intent. A failed
 * export must show a message and start no activity.
 */
package com.rallanex.rallanex.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EarningHistoryTest {
    /**
     * Counted so the test can see the history query sent a second time, once the date has changed.
     */
    private static final String HISTORY = "/api/Payroll/PayrollEarningsHistoryQuery";

    @Before
    public void signIn() throws Exception {
        SignedIn.as("AEU");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window for views whose text matches the label, and returns the first one
     * found. If none matches, the get throws IndexOutOfBoundsException.
     */
    private static View button(EarningHistory page, String label) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void showsTheEarningsAndCalculationsOfThePickedDateAndExportsThem() throws Exception {
        EarningHistory page = TestSupport.start(EarningHistory.class, SignedIn.intent(EarningHistory.class));
        ListView list = page.findViewById(R.id.listViewEarningHistoryItems);
        TestSupport.waitFor("the earnings", () -> list.getAdapter() != null);
        assertEquals("Ordinary", ((TextView) page.findViewById(R.id.tvEarningHistoryHeaderCol1)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2026-02-27", text(row, R.id.tvEarningHistoryPayPeriod));
        assertEquals("1159.00", text(row, R.id.tvEarningHistoryColum1));
        assertEquals("120.50", text(row, R.id.tvEarningHistoryColum2));
        RecyclerView.Adapter calculations = ((RecyclerView) page.findViewById(R.id.reViewEarningsHistoryCalculationItems)).getAdapter();
        // A RecyclerView's rows are not laid out in this test. So a holder of view type 0 is made
        // on a bare FrameLayout parent and bound to position 0 by hand.
        RecyclerView.ViewHolder holder = calculations.createViewHolder(new FrameLayout(page), 0);
        calculations.bindViewHolder(holder, 0);
        assertEquals("Average weekly earnings", text(holder.itemView, R.id.tvEarningHistoryCalculationItemName1));
        assertEquals("1188.88", text(holder.itemView, R.id.tvEarningHistoryCalculationItemdCalculationResult1));

        // Passed null in place of the view a click would give.
        page.cmdOnChangeDtStart(null);
        DatePickerDialog picker = (DatePickerDialog) TestSupport.waitForDialog();
        // DatePickerDialog counts months from 0, so (2025, 5, 30) is 30 June 2025, the 2025-06-30
        // expected in the queries below.
        picker.updateDate(2025, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both queries run twice, once on open and once for the new date, so each count must reach
        // 2.
        TestSupport.waitFor("the new date's earnings", () -> CloudApiStub.requests(HISTORY).size() == 2
                && CloudApiStub.requests("/api/Payroll/PayrollEarningsCalculationsQuery").size() == 2);
        // The list queries send the date as "2025-06-30 00:00:00", with the space encoded as %20.
        assertTrue(CloudApiStub.requests(HISTORY).get(1).query().contains("&dtCalculationDate=2025-06-30%2000:00:00&"));
        assertTrue(CloudApiStub.requests("/api/Payroll/PayrollEarningsCalculationsQuery").get(1).query()
                .contains("&dtProposedCalculationDate=2025-06-30%2000:00:00&strManagerUniqueID=" + SignedIn.SALES));

        // Export is pressed only once the progress layout is gone after the reload.
        TestSupport.waitFor("the page", () -> page.progressBarLayout.getVisibility() == View.GONE);
        button(page, "Export").performClick();
        Intent view = TestSupport.waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getScheme());
        // The viewer gets a content URI with read permission granted. The file behind it lies
        // under mydownload, with the same name as the URI's last segment.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(page.getExternalFilesDir(null), "mydownload/" + view.getData().getLastPathSegment()).isFile());
        assertEquals("earnings history workbook", new String(page.getContentResolver().openInputStream(view.getData()).readAllBytes()).trim());
        // The workbook request sends the same date in ISO form, with a T and milliseconds, unlike
        // the list queries.
        assertTrue(CloudApiStub.requests("/api/Payroll/PayrollEarningsHistoryExcel").get(0).query().contains("&dtCalculationDate=2025-06-30T00:00:00.000"));
    }

    @Test
    public void aFailedExportIsShownAndOpensNothing() throws Exception {
        EarningHistory page = TestSupport.start(EarningHistory.class, SignedIn.intent(EarningHistory.class));
        // Waits for the list and for the progress layout to hide, so the error answers served next
        // meet only the export.
        TestSupport.waitFor("the page", () -> ((ListView) page.findViewById(R.id.listViewEarningHistoryItems)).getAdapter() != null
                && page.progressBarLayout.getVisibility() == View.GONE);
        TestSupport.serve("payroll/errors"); // no workbook: the stand-in answers 404
        button(page, "Export").performClick();
        assertEquals("There was a problem connecting to the server, please try again", PayslipTest.message(TestSupport.waitForDialog()));
        // After the failed export, no activity is left in the started queue.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
