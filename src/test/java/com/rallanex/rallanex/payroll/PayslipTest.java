/*
 * Robolectric tests of the Payslip page. They cover the period list and the payslip of the latest
 * period, moving between periods with the arrows, PDF export, emailing after a confirmation, the
 * payroll-processor path, and a session error on load. Each test signs in through SignedIn before
 * opening the page. The tests then count and read the requests that CloudApiStub recorded to
 * follow which period was asked for.
 */
package com.rallanex.rallanex.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayslipTest {
    /**
     * Each period shown sends this request once, so its count tells how many periods were loaded.
     */
    private static final String DATA = "/api/Payroll/psg_PayslipGetData";

    @Before
    public void signIn() throws Exception {
        SignedIn.as("AEU");
    }

    /**
     * Returns once the payslip data was requested and the item list has an adapter.
     */
    private static Payslip open() throws Exception {
        Payslip page = TestSupport.start(Payslip.class, SignedIn.intent(Payslip.class));
        TestSupport.waitFor("the payslip", () -> !CloudApiStub.requests(DATA).isEmpty()
                && ((ListView) page.findViewById(R.id.listViewPayslipItem)).getAdapter() != null);
        return page;
    }

    /**
     * Builds a fresh row view at the position each time, and reads one TextView from it.
     */
    private static String row(Payslip page, int position, int id) {
        ListView list = page.findViewById(R.id.listViewPayslipItem);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePayslipOfTheLatestPeriodAndSwipesBetweenPeriods() throws Exception {
        Payslip page = open();
        // An AEU user asks for page 0 of 30 period dates without processor rights. startsWith
        // leaves the parameters after these free to vary.
        assertTrue(CloudApiStub.requests("/api/Payroll/psg_PayslipGetPeriodEndDates").get(0).query().startsWith(
                "strSession=5c1e0a52-0000-4000-8000-000000000011&strEmployeeUniqueID=" + SignedIn.ANA + "&nPageNumber=0&nPageSzie=30&bIsPayrollProcessor=false"));
        // The first payslip is the latest period, 2026-02-27, number 1, published.
        assertTrue(CloudApiStub.requests(DATA).get(0).query().contains("&dtPaySummaryDateTime=2026-02-27&strPaySummaryNumber=1&bIsPublished=true"));
        assertEquals("Ordinary hours", row(page, 0, R.id.tvPayslipTextBodyLeaveUnitsText));
        assertEquals("1159.00", row(page, 0, R.id.tvPayslipTextBodyLeaveAmount));
        assertEquals("PAYG tax withheld", row(page, 1, R.id.tvPayslipTextPAYGText));
        // On the latest period the left arrow is hidden. An AEU user never sends the special-pay
        // query.
        assertEquals(View.GONE, page.findViewById(R.id.imPayslipSwipLeft).getVisibility());
        assertTrue(CloudApiStub.requests("/api/Payroll/PaySlipCanAddToSpecialQuery").isEmpty());

        // The right arrow moves to the older period, 2026-02-20, seven days back, and sends a
        // second data request.
        page.findViewById(R.id.imPayslipSwipRight).performClick();
        TestSupport.waitFor("the next period", () -> CloudApiStub.requests(DATA).size() == 2);
        assertTrue(CloudApiStub.requests(DATA).get(1).query().contains("&dtPaySummaryDateTime=2026-02-20&"));
        TestSupport.waitFor("the arrows", () -> page.findViewById(R.id.imPayslipSwipLeft).getVisibility() == View.VISIBLE);

        // The left arrow returns to 2026-02-27 and sends a third request rather than reusing the
        // first answer.
        page.findViewById(R.id.imPayslipSwipLeft).performClick();
        TestSupport.waitFor("the previous period", () -> CloudApiStub.requests(DATA).size() == 3);
        assertTrue(CloudApiStub.requests(DATA).get(2).query().contains("&dtPaySummaryDateTime=2026-02-27&"));
    }

    @Test
    public void exportsThePayslipAsAPdfAndOpensIt() throws Exception {
        // Both storage permissions are granted before the page opens, so export runs with them
        // already in place.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Payslip page = open();
        page.findViewById(R.id.btnPayslipPrint).performClick();
        Intent view = TestSupport.waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(page.getExternalFilesDir(null), "mydownload/" + view.getData().getLastPathSegment()).isFile());
        assertEquals("%PDF-1.4 payslip 2026-02-27", new String(page.getContentResolver().openInputStream(view.getData()).readAllBytes()).trim());
        // Each payslip date to export is followed by a semicolon, with its space encoded as %20.
        assertTrue(CloudApiStub.requests("/api/Payroll/PayslipPDFExport").get(0).query().contains("&strPayslipsToExport=2026-02-27%2000:00:00;"));
    }

    @Test
    public void emailsThePayslipToTheAddressTheServerGives() throws Exception {
        Payslip page = open();
        page.findViewById(R.id.btnPayslipEmail).performClick();
        Dialog confirm = TestSupport.waitForDialog();
        // The address in the confirmation comes from the server's answer and is matched exactly,
        // as the page writes it.
        assertEquals("Are you sure you want to send the selected payslip(s) to ana.smith@example.com?'", message(confirm));
        // Cleared so the wait below finds the result dialog and not the confirmation.
        ShadowDialog.reset();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CloudApiStub.Request sent = TestSupport.waitForRequest("/api/Payroll/PayslipEmail");
        // The email request carries the same date list and the same address as the confirmation.
        assertTrue(sent.query(), sent.query().contains("&strPayslipsToExport=2026-02-27%2000:00:00;&strEmailAddress=ana.smith@example.com&"));
        assertEquals(" payslip(s) have been emailed to you.", message(TestSupport.waitForDialog()));
    }

    @Test
    public void aPayrollProcessorChecksSpecialsAndBuildsUnpublishedPayslips() throws Exception {
        // Signs in again as RSU, replacing the AEU sign-in made before each test.
        SignedIn.as("RSU");
        Payslip page = open();
        assertTrue(CloudApiStub.requests("/api/Payroll/psg_PayslipGetPeriodEndDates").get(0).query().contains("&bIsPayrollProcessor=true&"));
        assertEquals(1, CloudApiStub.requests("/api/Payroll/PaySlipCanAddToSpecialQuery").size());
        // Published periods are still asked for with the unpublished flag false.
        assertTrue(CloudApiStub.requests(DATA).get(0).query().contains("&bIsPublished=true&bIsPayrollProcessorAndUnpublished=false&"));
        page.findViewById(R.id.imPayslipSwipRight).performClick();
        TestSupport.waitFor("the arrows", () -> page.findViewById(R.id.imPayslipSwipLeft).getVisibility() == View.VISIBLE);
        // Two presses of the right arrow reach the third period, 2026-02-13. It is unpublished, so
        // both flags flip, and the request count is 3: the first load plus two moves.
        page.findViewById(R.id.imPayslipSwipRight).performClick();
        TestSupport.waitFor("the unpublished period", () -> CloudApiStub.requests(DATA).size() == 3);
        assertTrue(CloudApiStub.requests(DATA).get(2).query().contains("&dtPaySummaryDateTime=2026-02-13&strPaySummaryNumber=1&bIsPublished=false&bIsPayrollProcessorAndUnpublished=true&"));
    }

    @Test
    public void aServerErrorLoadingThePeriodsIsShown() throws Exception {
        // The error answers are served before the page starts. The period-date call gets an
        // expired session, and no payslip data is requested after it.
        TestSupport.serve("payroll/errors");
        TestSupport.start(Payslip.class, SignedIn.intent(Payslip.class));
        assertEquals("Your session has expired. Please sign in again.", message(TestSupport.waitForDialog()));
        assertTrue(CloudApiStub.requests(DATA).isEmpty());
    }

    /**
     * Waits until the dialog has a message view, then returns its text. EarningHistoryTest reads
     * its error dialog through this method too.
     */
    static String message(Dialog dialog) throws Exception {
        TestSupport.waitFor("the message", () -> dialog.findViewById(android.R.id.message) != null);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
