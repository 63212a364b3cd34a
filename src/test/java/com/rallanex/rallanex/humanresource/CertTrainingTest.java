/*
 * Robolectric tests of the certification and training pages: the group list, one group's item
 * list, and one item's details. Each page is opened from the one before it by an item click and
 * the intent that click starts. Before each test, answers are served from "hr" and Session is set
 * for an AEU employee, so each request's query can be checked against the session ID and EMPLOYEE.
 * Each page loads in the background, and the tests wait for its _nRefreshOrder to reach COMPLETED
 * before reading its lists. Error answers are checked through the message of the latest dialog.
 */
package com.rallanex.rallanex.humanresource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class CertTrainingTest {
    /**
     * Put into Session as EmployeeUniqueIDClone0, and expected at the end of the group query and
     * inside the item query.
     */
    static final String EMPLOYEE = "4e1a7c3b-2d5f-4a6e-8b9c-0d1e2f3a4b5c";

    // An employee (AEU) with the training page's access has signed in.
    @Before
    public void signedIn() throws Exception {
        TestSupport.serve("hr");
        // Clears dialogs left by an earlier test, so shownMessage reads only this test's dialog.
        ShadowDialog.reset();
        Session.SessionID = "2b7e1c4a-0000-4000-8000-000000000014";
        // A fresh navigation model drops any flags an earlier test set on the shared Session.
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = "AEU";
        Session.EmployeeUniqueIDClone0 = UUID.fromString(EMPLOYEE);
    }

    /**
     * Reads a TextView's text by id from a row or header view. An id that the view lacks throws a
     * NullPointerException and fails the test.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Home_Menu's Certification & Training tile opens the home page with a plain intent.
    static CertTrainingHome openHome() throws Exception {
        CertTrainingHome home = TestSupport.start(CertTrainingHome.class, new Intent(RuntimeEnvironment.getApplication(), CertTrainingHome.class));
        // Waits on the page's refresh state rather than on a view, so the list's adapter is filled
        // when callers read it.
        TestSupport.waitFor("the groups", () -> home._nRefreshOrder == CertTrainingHome.REFRESH_ORDER.COMPLETED);
        return home;
    }

    static CertTrainingItemList openGroup() throws Exception {
        StickyListHeadersListView list = openHome().findViewById(R.id.listViewHumanResourceCertTrainingHome);
        // Position 0 is the enabled group. The item list is then started from the intent this
        // click produced, so it receives the same extras as it would in the app.
        list.getWrappedList().performItemClick(null, 0, 0);
        CertTrainingItemList page = TestSupport.start(CertTrainingItemList.class, TestSupport.waitForStartedActivity());
        TestSupport.waitFor("the items", () -> page._nRefreshOrder == CertTrainingItemList.REFRESH_ORDER.COMPLETED);
        return page;
    }

    @Test
    public void homeListsTheEmployeesGroupsAndOpensAnEnabledOne() throws Exception {
        CertTrainingHome home = openHome();
        // The whole query string is compared: the session, then clone=1, then the employee ID. A
        // change in parameter order, or any extra parameter, fails the test.
        assertEquals("strSession=2b7e1c4a-0000-4000-8000-000000000014&clone=1&strTrainingMapEmployeeUniqueID=" + EMPLOYEE,
                CloudApiStub.requests("/api/Learning/EmployeeTrainingMapGroupListQueryTwo").get(0).query());
        StickyListHeadersListView list = home.findViewById(R.id.listViewHumanResourceCertTrainingHome);
        // The count holds two group rows. The collection name is not a row; it comes back as the
        // header view of row 0.
        assertEquals(2, list.getAdapter().getCount());
        View header = list.getAdapter().getHeaderView(0, null, list);
        assertEquals("Health and Safety", text(header, R.id.tvCertTrainingMapGroupNameHeader));
        View disabled = list.getAdapter().getView(1, null, list);
        assertEquals("Forklift Licence", text(disabled, R.id.tvCertTrainingMapGroupName));
        // A disabled group is drawn at alpha 0.4. The delta of 0.001 allows for float rounding.
        assertEquals(0.4f, disabled.findViewById(R.id.tvCertTrainingMapGroupName).getAlpha(), 0.001f);

        // A disabled group opens nothing; an enabled one opens its item list.
        list.getWrappedList().performItemClick(null, 1, 1);
        // The click at position 1 starts nothing, so the started intent read next comes from this
        // click on position 0.
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(CertTrainingItemList.class.getName(), intent.getComponent().getClassName());
        // The item list receives the group's UID and name as string extras.
        assertEquals("3f1c2a4e-5b6d-4e7f-8a9b-0c1d2e3f4a01", intent.getStringExtra("_strTrainingMapGroupUID"));
        assertEquals("Site Induction", intent.getStringExtra("_strTrainingMapGroupName"));
    }

    // A collection image of more than 40000 bytes reaches the item list whole.
    @Test
    public void aLargeCollectionImageReachesTheGroupsPageWhole() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 150 by 150 bitmap of seeded random pixels is 90000 raw bytes, and random pixels
        // compress poorly, so the PNG stays above 40000 bytes. Seed 1 gives the same bytes on
        // every run.
        Bitmap.createBitmap(new Random(1).ints(150 * 150).toArray(), 150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] image = png.toByteArray();
        assertTrue(image.length > 40000);
        Path data = Files.createTempDirectory("training");
        Files.createDirectories(data.resolve("Learning"));
        // Writes a single enabled group, with the image in Base64 without line breaks, as the
        // answer to the group list query.
        Files.write(data.resolve("Learning/EmployeeTrainingMapGroupListQueryTwo.json"), ("[{\"TrainingMapGroupUID\": \"3f1c2a4e-5b6d-4e7f-8a9b-0c1d2e3f4a01\", \"TrainingMapGroupName\": \"Site Induction\","
                + " \"TrainingMapCollectionName\": \"Health and Safety\", \"IsEnabled\": true, \"TrainingMapCollectionImage\": \"" + Base64.encodeToString(image, Base64.NO_WRAP) + "\"}]").getBytes());
        CloudApiStub.serve(data, Paths.get("src/test/resources/api/hr"));

        CertTrainingItemList page = openGroup();
        // The bytes the item list holds must equal the PNG byte for byte, so any cut to the image
        // fails the test.
        assertArrayEquals(image, page._btTrainingMapCollectionImage);
    }

    @Test
    public void itemListShowsTheGroupsItemsWithTheirTriesAndOpensOne() throws Exception {
        CertTrainingItemList page = openGroup();
        // The title is the group name carried in the intent from the group click.
        assertEquals("Site Induction", page.tvCertTrainingItemListTitle.getText().toString());
        assertEquals("strSession=2b7e1c4a-0000-4000-8000-000000000014&clone=1&guidTrainingMapGroupNodeTrainingMapGroupUID=3f1c2a4e-5b6d-4e7f-8a9b-0c1d2e3f4a01&guidEmployeeUniqueID=" + EMPLOYEE,
                CloudApiStub.requests("/api/Learning/EmployeeTrainingMapGroupNodeListQueryTwo").get(0).query());
        StickyListHeadersListView list = page.findViewById(R.id.listViewHumanResourceCertTrainingItemList);
        ListAdapter adapter = list.getAdapter();
        // The row text joins the item name with its tries, as in "(1/3 tries)".
        assertEquals("Fire Safety (1/3 tries)", text(adapter.getView(0, null, list), R.id.tvCertTrainingMapItemListItemName));
        // An attempt in progress on its last try gets one try more.
        assertEquals("Manual Handling (2/3 tries)", text(adapter.getView(1, null, list), R.id.tvCertTrainingMapItemListItemName));
        // The first item's section header is read from the adapter's header view, not from its
        // row.
        assertEquals("Before you start", text(list.getAdapter().getHeaderView(0, null, list), R.id.tvCertTrainingItemListGroupNameHeader));

        // Clicking the first item must start CertTrainingItemDetails with that item's template UID
        // and its attempt status "F".
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(CertTrainingItemDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("6b2d4f60-1a3c-4e5f-9a7b-1c2d3e4f5a21", intent.getStringExtra("_learningTemplateUID"));
        assertEquals("F", intent.getStringExtra("_attemptStatus"));
    }

    @Test
    public void detailsShowTheItemItsDocumentsImagesAndTheAttemptsQuestions() throws Exception {
        CertTrainingItemList list = openGroup();
        ((StickyListHeadersListView) list.findViewById(R.id.listViewHumanResourceCertTrainingItemList)).getWrappedList().performItemClick(null, 0, 0);
        CertTrainingItemDetails page = TestSupport.start(CertTrainingItemDetails.class, TestSupport.waitForStartedActivity());
        TestSupport.waitFor("the item", () -> page._nRefreshOrder == CertTrainingItemDetails.REFRESH_ORDER.COMPLETED);
        // The slider's image arrives after the item itself, so this second wait is needed before
        // the slider is read.
        TestSupport.waitFor("the slider's image", () -> page.binding.imageSliderCertTrainingItemDetails.getChildCount() == 1);

        // Only the end of each query is checked, so the session parameters before it may vary.
        // Each query must still end with the UID that this item's answers give.
        assertTrue(CloudApiStub.requests("/api/Learning/TrainingMapTemplateQuery").get(0).query().endsWith("&guidTrainingMapTemplateUID=6b2d4f60-1a3c-4e5f-9a7b-1c2d3e4f5a21"));
        assertTrue(CloudApiStub.requests("/api/Learning/TrainingMapUserAttemptQuestionsQuery").get(0).query()
                .endsWith("&guidTrainingMapUserAttemptsUID=6b2d4f60-1a3c-4e5f-9a7b-1c2d3e4f5a31&guidTrainingMapNodeUID=6b2d4f60-1a3c-4e5f-9a7b-1c2d3e4f5a11"));
        assertTrue(CloudApiStub.requests("/api/Learning/TrainingMapTemplateDocumentDownload").get(0).query().endsWith("&guidTrainingMapTemplateDocumentUID=8d4f6a82-3c5e-4a7b-9c1d-2e3f4a5b6c01"));
        assertEquals("Fire Safety", page.binding.tvCertTrainingItemDetailTitle.getText().toString());
        // Before any tab is clicked, the description and the non-video layout are both visible.
        assertEquals(View.VISIBLE, page.binding.tvCertTrainingItemDetailDescription.getVisibility());
        assertEquals(View.VISIBLE, page.binding.certTrainingItemDetailnonVideoLayout.getVisibility());

        // The documents tab: both documents by file name, and the site as a link.
        page.binding.ntsTop.getChildAt(CertTrainingItemDetails.TAB_DOCUMENTS).performClick();
        // Switching to the documents tab hides the description and shows the tab layout.
        assertEquals(View.GONE, page.binding.tvCertTrainingItemDetailDescription.getVisibility());
        assertEquals(View.VISIBLE, page.binding.tabLayoutCertTrainingItemDetails.getVisibility());
        ListAdapter documents = page.binding.listViewCertTrainingItemDetailsDouments.getAdapter();
        // Documents are listed by file name, in the order of the answer.
        assertEquals("Evacuation plan.png", text(documents.getView(0, null, null), android.R.id.text1));
        assertEquals("Fire warden duties.pdf", text(documents.getView(1, null, null), android.R.id.text1));
        assertEquals("https://www.example.org/fire-safety", page.binding.listViewCertTrainingItemDetailsLinks.getAdapter().getItem(0));

        // The questions tab: the attempt's result and each answer under its marking.
        page.binding.ntsTop.getChildAt(CertTrainingItemDetails.TAB_QUESTIONS).performClick();
        // The result line shows the attempt's outcome and its attempt count.
        assertEquals("Failed (attempts: 1)", page.binding.tvCertTrainingItemDetailResult.getText().toString());
        StickyListHeadersListView questions = page.binding.listViewHumanResourceCertTrainingItemDetailQuestions;
        assertEquals(View.VISIBLE, questions.getVisibility());
        // Position 1 is the second question. The number prefix "2. " is part of the question text.
        View second = questions.getAdapter().getView(1, null, questions);
        assertEquals("2. Which extinguisher is used on electrical fires?", text(second, R.id.tvCertTrainingQuestionText));
        // The answer line holds the given answer, then the marking note on a new line. The marking
        // itself, "Incorrect", is the header of that position.
        assertEquals("Your answer: Water\nWater conducts electricity: use CO2.", text(second, R.id.tvCertTrainingQuestionAnswer));
        assertEquals("Incorrect", text(questions.getAdapter().getHeaderView(1, null, questions), R.id.tvCertTrainingQuestionHeader));
        // Draws the whole page once the checks are done, so any error in rendering also fails this
        // test.
        TestSupport.draw(page);
    }

    static String shownMessage() throws Exception {
        // Waits until a dialog exists, then reads the message view of the latest one.
        TestSupport.waitForDialog();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aServerErrorOrAFailedQueryIsShown() throws Exception {
        // With the error answers, the group list's first request gets an expired-session reply,
        // which is shown as that message.
        TestSupport.serve("hr/errors");
        TestSupport.start(CertTrainingHome.class, new Intent(RuntimeEnvironment.getApplication(), CertTrainingHome.class));
        assertEquals("Your session has expired, please sign in again", shownMessage());

        // No answer for the group's items (404).
        ShadowDialog.reset();
        // Started directly with only the group UID extra, because the item request is the step
        // under test.
        Intent group = new Intent(RuntimeEnvironment.getApplication(), CertTrainingItemList.class).putExtra("_strTrainingMapGroupUID", "3f1c2a4e-5b6d-4e7f-8a9b-0c1d2e3f4a01");
        TestSupport.start(CertTrainingItemList.class, group);
        assertEquals("There was a problem connecting to the server.", shownMessage());
    }
}
