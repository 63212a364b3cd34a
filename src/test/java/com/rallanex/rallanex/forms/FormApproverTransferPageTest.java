/*
 * Tests the page that hands a form's approval step to another user or group. openFromTheForm()
 * opens the form through FormCheckListDLGTest.open(). It checks that the approver who already
 * approved has no Transfer button and that the next one does, follows that button, and waits until
 * the page's users and groups have loaded. pick() selects a row in one of the page's
 * MaterialSpinner lists. The tests send a transfer to a group, check the reason and turn rules,
 * and check that nothing is sent when there is no user to pick.
 */
package com.rallanex.rallanex.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import com.rallanex.rallanex.model.froms.FormApproverItem;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A tall phone, as in the other forms tests.
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner.class)
public class FormApproverTransferPageTest {

    // The Transfer button of an approver who has not acted yet opens the transfer page.
    static FormApproverTransferPage openFromTheForm() throws Exception {
        // This form UID's fixture lists one approver who has acted and one who has not.
        FormCheckListDLG form = FormCheckListDLGTest.open("a0000000-0000-4000-8000-000000000012");
        RecyclerView approvers = form.findViewById(R.id.reViewFormApproverTransfer);
        TestSupport.waitFor("the approvers", () -> TestSupport.showsText(form, "Raj Singh"));
        assertTrue(TestSupport.showsText(form, "Approved by Dee Park on 02/05/2024"));
        assertEquals(View.GONE, approvers.getChildAt(0).findViewById(R.id.btnFormApproverTransfer).getVisibility());
        approvers.getChildAt(1).findViewById(R.id.btnFormApproverTransfer).performClick();
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(FormApproverTransferPage.class.getName(), intent.getComponent().getClassName());
        FormApproverTransferPage page = TestSupport.start(FormApproverTransferPage.class, intent);
        // The refresh order reaching COMPLETED is the load signal every test here waits on before
        // touching the spinners.
        TestSupport.waitFor("the users and groups", () -> page._nRefreshOrder == FormApproverTransferPage.REFRESH_ORDER.COMPLETED);
        return page;
    }

    /**
     * Selects a row by clicking the spinner's own list view at that position.
     */
    static void pick(FormApproverTransferPage page, int spinner, int row) {
        ((MaterialSpinner) page.findViewById(spinner)).getListView().performItemClick(null, row, row);
    }

    @Test
    public void picksTheNewApproversGroupAndSendsTheTransfer() throws Exception {
        FormsSession.signedIn("submitted", "RSU");
        FormApproverTransferPage page = openFromTheForm();
        MaterialSpinner name = page.findViewById(R.id.spFormTransferName);
        // The name spinner starts on a user, and row 0 picks another user. Row 0 of the source
        // spinner switches the name list to groups, whose first entry is shown and then picked.
        assertEquals("Mia Cole", name.getText().toString());
        pick(page, R.id.spFormTransferName, 0);
        assertEquals("Tom Hart", name.getText().toString());
        pick(page, R.id.spFormTransferSource, 0);
        assertEquals("HR Team", name.getText().toString());
        pick(page, R.id.spFormTransferName, 0);
        assertEquals("Payroll", name.getText().toString());
        ((EditText) page.findViewById(R.id.etTransferComment)).setText(" On leave ");
        FormsSession.button(page, "Transfer").performClick();

        JSONObject sent = new JSONObject(TestSupport.waitForRequest("/api/Forms/FormTransfer").body());
        assertEquals("a0000000-0000-4000-8000-000000000012", sent.getString("strFormUID"));
        // The old approver is the row whose button was clicked; the new one is the picked group's
        // UID, with bIsGroup and bApprove sent as the strings True and False.
        assertEquals("c0000000-0000-4000-8000-000000000002", sent.getString("strOldApproverUID"));
        assertEquals("90000000-0000-4000-8000-000000000002", sent.getString("strNewApproverUID"));
        assertEquals("True", sent.getString("bIsGroup"));
        assertEquals("False", sent.getString("bApprove"));
        // The comment is sent trimmed, with the group transfer note appended to it.
        assertEquals("On leave(Transferred to Group: Payroll", sent.getString("strTransferComment"));
        TestSupport.waitFor("the page to close", page::isFinishing);
    }

    @Test
    public void aTransferNeedsAReasonAndAnApproverHandsOnOnlyTheirOwnTurn() throws Exception {
        FormsSession.signedIn("refused", "AEU");
        FormApproverItem approver = new FormApproverItem();
        approver.AccessUniqueID = UUID.fromString("c0000000-0000-4000-8000-000000000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormApproverTransferPage.class);
        intent.putExtra("Approver", approver);
        // The intent is built by hand, carrying an approver and the form UID, without going
        // through the form.
        intent.putExtra("FormUID", "a0000000-0000-4000-8000-000000000012");
        FormApproverTransferPage page = TestSupport.start(FormApproverTransferPage.class, intent);
        TestSupport.waitFor("the users and groups", () -> page._nRefreshOrder == FormApproverTransferPage.REFRESH_ORDER.COMPLETED);
        EditText comment = page.findViewById(R.id.etTransferComment);
        // The Transfer button shows once the comment box is touched.
        comment.setText("x");
        // Clearing after setting leaves the box empty, so Transfer reaches the missing reason
        // check and no request is sent.
        comment.setText("");
        FormsSession.button(page, "Transfer").performClick();
        assertEquals("Please enter the reason why this form is transferred.", FormsSession.message());
        assertTrue(CloudApiStub.requests("/api/Forms/FormTransfer").isEmpty());

        comment.setText("On leave");
        FormsSession.button(page, "Transfer").performClick();
        // With a reason given, the transfer is sent, and the refusal for this fixture is shown as
        // a message while the page stays open.
        assertEquals("Raj Singh has already acted on this form.", FormsSession.message());
        JSONObject sent = new JSONObject(CloudApiStub.requests("/api/Forms/FormTransfer").get(0).body());
        // The old approver sent is the signed-in user, not the approver UID put in the intent.
        assertEquals(FormsSession.SIGNED_IN.toString(), sent.getString("strOldApproverUID"));
        assertEquals("c0000000-0000-4000-8000-000000000003", sent.getString("strNewApproverUID"));
        assertEquals("False", sent.getString("bIsGroup"));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void withNoUserToPickATransferSendsNothing() throws Exception {
        FormsSession.signedIn("refused", "RSU");
        // The nousers fixture is served ahead of refused, and this intent carries no approver
        // extra, only the form UID.
        TestSupport.serve("forms/nousers", "forms/refused");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormApproverTransferPage.class);
        intent.putExtra("FormUID", "a0000000-0000-4000-8000-000000000012");
        FormApproverTransferPage page = TestSupport.start(FormApproverTransferPage.class, intent);
        TestSupport.waitFor("the users and groups", () -> page._nRefreshOrder == FormApproverTransferPage.REFRESH_ORDER.COMPLETED);
        ((EditText) page.findViewById(R.id.etTransferComment)).setText("On leave");
        // Even with a reason given, Transfer sends no request here.
        FormsSession.button(page, "Transfer").performClick();
        assertTrue(CloudApiStub.requests("/api/Forms/FormTransfer").isEmpty());
    }
}
