/*
 * Drives the single-form page in Robolectric, with CloudApiStub answering its calls, and checks
 * both what the page shows and the JSON it sends to /api/Forms/FormSave. Each test first calls
 * FormsSession.signedIn to choose the stub's data set and fill the static Session. It then starts
 * the page with an intent and waits for _nRefreshOrder to reach COMPLETED before touching any
 * view. Saves are checked through the recorded requests: waitForSaves counts FormSave and
 * FormQuery calls, and lastSave parses the newest FormSave body. Refusals come back as dialog text
 * read through FormsSession.message.
 */
package com.rallanex.rallanex.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// A tall phone, so the whole list and form show without scrolling.
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner.class)
public class FormCheckListDLGTest {

    // A row of FormCheckList opens the form page with these extras.
    static FormCheckListDLG open(String formUID) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormCheckListDLG.class);
        intent.putExtra("formUID", formUID);
        intent.putExtra("isWithinRallanex", true);
        intent.putExtra("hasHRAccess", false);
        FormCheckListDLG page = TestSupport.start(FormCheckListDLG.class, intent);
        // Returning only after COMPLETED means every caller finds the template spinner and the
        // staff name already filled.
        TestSupport.waitFor("the form", () -> page._nRefreshOrder == FormCheckListDLG.REFRESH_ORDER.COMPLETED);
        return page;
    }

    /**
     * Parses the body of the newest FormSave request. With none recorded, get(-1) throws
     * IndexOutOfBoundsException, so call this only after a save has been seen.
     */
    static JSONObject lastSave() throws Exception {
        List<CloudApiStub.Request> sent = CloudApiStub.requests("/api/Forms/FormSave");
        return new JSONObject(sent.get(sent.size() - 1).body());
    }

    /**
     * A save counts as finished only once the page has reloaded too. After n saves the stub must
     * hold n FormSave requests and n + 1 FormQuery requests (the opening load plus one per save),
     * and the page must be COMPLETED again; for the second save that means 2 and 3.
     */
    static void waitForSaves(FormCheckListDLG page, int saves) throws Exception {
        TestSupport.waitFor("the save", () -> CloudApiStub.requests("/api/Forms/FormSave").size() == saves
                && CloudApiStub.requests("/api/Forms/FormQuery").size() == saves + 1
                && page._nRefreshOrder == FormCheckListDLG.REFRESH_ORDER.COMPLETED);
    }

    @Test
    public void showsTheFormWithItsFieldsAndSavesAndSubmitsIt() throws Exception {
        FormsSession.signedIn("open", "RSU");
        FormCheckListDLG page = open("a0000000-0000-4000-8000-000000000011");
        assertEquals("Incident Report", ((MaterialSpinner) page.findViewById(R.id.spFormTemplateLabelCombo)).getText().toString());
        assertEquals("Ann Lee", ((EditText) page.findViewById(R.id.etStaffName)).getText().toString());
        // The field rows fill in after the header, so this waits for one of their texts before the
        // others are asserted.
        TestSupport.waitFor("the form's fields", () -> TestSupport.showsText(page, "Slipped on a wet floor"));
        assertTrue(TestSupport.showsText(page, "What happened"));
        assertTrue(TestSupport.showsText(page, "03/05/2024"));
        assertTrue(TestSupport.showsText(page, "floor.jpg"));

        ((EditText) page.findViewById(R.id.etStaffName)).setText("Bo");
        // Typing into the staff name starts a quick search whose hits fill this list; for "Bo" the
        // stub returns two.
        ListView found = page.findViewById(R.id.quick_search_employee_list_view);
        TestSupport.waitFor("the staff found", () -> found.getAdapter().getCount() == 2);
        // The ampersands on both sides make this match only when the search text parameter is
        // exactly "Bo".
        assertTrue(CloudApiStub.requests("/api/Navigation/QuickSearchEmployees").get(0).query().contains("&strQuickSearchText=Bo&"));
        // Picking the first hit replaces the typed text with the full name and supplies the
        // employee UID checked in the save below.
        found.performItemClick(null, 0, 0);
        assertEquals("Bob Kerr", ((EditText) page.findViewById(R.id.etStaffName)).getText().toString());
        FormsSession.button(page, "Save").performClick();
        waitForSaves(page, 1);
        JSONObject saved = lastSave();
        assertEquals("a0000000-0000-4000-8000-000000000011", saved.getString("strFormUID"));
        assertEquals("f0000000-0000-4000-8000-000000000001", saved.getString("strFormTemplateUID"));
        assertEquals("e0000000-0000-4000-8000-000000000002", saved.getString("strEmployeeUniqueID"));
        // The date shown as 03/05/2024 on the page is sent as 2024-05-03.
        assertEquals("2024-05-03", saved.getString("strDateEffective"));
        // Save sends nFormStatus 0, while the Submit below sends 20 through the same FormSave
        // call.
        assertEquals(0, saved.getInt("nFormStatus"));

        FormsSession.button(page, "Submit").performClick();
        waitForSaves(page, 2);
        assertEquals(20, lastSave().getInt("nFormStatus"));
        assertTrue("no error shown", ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void aFormTileStartsANewFormOfItsTemplateAndShowsItOnceCreated() throws Exception {
        FormsSession.signedIn("open", "RSU");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormCheckListDLG.class);
        // This intent adds a formTemplateUID and leaves out hasHRAccess. The page fills the
        // template and staff name from these alone, without any FormQuery.
        intent.putExtra("formUID", "00000000-0000-0000-0000-000000000000");
        intent.putExtra("formTemplateUID", "f0000000-0000-4000-8000-000000000002");
        intent.putExtra("isWithinRallanex", true);
        FormCheckListDLG page = TestSupport.start(FormCheckListDLG.class, intent);
        TestSupport.waitFor("the new form", () -> page._nRefreshOrder == FormCheckListDLG.REFRESH_ORDER.COMPLETED);
        assertEquals("Site Induction", ((MaterialSpinner) page.findViewById(R.id.spFormTemplateLabelCombo)).getText().toString());
        assertEquals("Ann Lee", ((EditText) page.findViewById(R.id.etStaffName)).getText().toString());
        assertTrue(CloudApiStub.requests("/api/Forms/FormQuery").isEmpty());

        FormsSession.button(page, "Save").performClick();
        // waitForSaves would not fit here, because no FormQuery came before this save; the wait is
        // on the title text instead.
        TestSupport.waitFor("the created form", () -> TestSupport.showsText(page, "Form (Open)"));
        assertEquals("00000000-0000-0000-0000-000000000000", lastSave().getString("strFormUID"));
        assertEquals("f0000000-0000-4000-8000-000000000002", lastSave().getString("strFormTemplateUID"));
        assertEquals(FormsSession.ANN.toString(), lastSave().getString("strEmployeeUniqueID"));
        // The follow-up FormQuery asks for the form UID ending in 011, which is not the formUID
        // the save sent.
        assertTrue(CloudApiStub.requests("/api/Forms/FormQuery").get(0).query().endsWith("&strFormUID=a0000000-0000-4000-8000-000000000011"));
    }

    @Test
    public void aFormWithoutAPickedStaffMemberOrItsRequiredDocumentIsRefusedAndASaveErrorIsShown() throws Exception {
        // With the refused data set, the stub answers saves and submits with errors.
        FormsSession.signedIn("refused", "RSU");
        FormCheckListDLG page = open("a0000000-0000-4000-8000-000000000011");
        ((EditText) page.findViewById(R.id.etStaffName)).setText("Bo");
        ListView found = page.findViewById(R.id.quick_search_employee_list_view);
        TestSupport.waitFor("the staff found", () -> found.getAdapter().getCount() == 2);
        // With text typed but no hit picked, the page stops the save itself; the FormSave count of
        // one checked below shows that this click sent nothing.
        FormsSession.button(page, "Save").performClick();
        assertEquals("Please select a staff member from the list.", FormsSession.message());

        // Once the second hit is picked, Save does reach the server, and the server refuses it
        // with the payroll lock text.
        found.performItemClick(null, 1, 1);
        FormsSession.button(page, "Save").performClick();
        assertEquals("This form is locked while payroll runs.", FormsSession.message());
        assertEquals(1, CloudApiStub.requests("/api/Forms/FormSave").size());

        FormsSession.button(page, "Cancel").performClick();
        // Submit is stopped on the page because of the missing document, so the FormSave count
        // stays at one.
        FormsSession.button(page, "Submit").performClick();
        assertEquals("This form requires a document. Please attach one before submitting.", FormsSession.message());
        assertEquals(1, CloudApiStub.requests("/api/Forms/FormSave").size());
    }
}
