/*
 * Drives the expense claim detail page under Robolectric, with requests answered and logged by
 * CloudApiStub. open() starts the page for a fixed claim and waits until its data is bound to the
 * views. The documents and item page tests reuse it as their way in. texts() and rows() flatten
 * each list position's header and row views into strings, so one assertion can compare everything
 * a row shows. reloadedAfter() reads the request log to tell when a save has been followed by a
 * fresh load. Each test starts from the sign-in in @Before.
 */
package com.rallanex.rallanex.expenseclaims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.model.cloudmodel.ExpenseClaimDateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpenseClaimDetailPageTest {
    @Before
    public void signIn() throws Exception {
        // Every test starts signed in with the AEU profile; a test that needs another fixture or
        // user calls Claims.signIn again over this one.
        Claims.signIn("AEU");
    }

    /** The claim's page as the list opens it for the tapped claim. */
    static ExpenseClaimDetailPage open() throws Exception {
        // Only the claim UID is set on the item. The page receives it under the extra key
        // ExpenseClaimDateItem, the same key the list page puts in its intent.
        ExpenseClaimDateItem claim = new ExpenseClaimDateItem();
        claim.expClaimUID = UUID.fromString(Claims.CLAIM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseClaimDetailPage.class);
        intent.putExtra("ExpenseClaimDateItem", claim);
        ExpenseClaimDetailPage page = TestSupport.start(ExpenseClaimDetailPage.class, intent);
        // Both conditions are needed. A non-empty header status shows the claim has arrived, and
        // no pending bindings shows the views have been refreshed from it, so later assertions do
        // not read stale view text.
        Claims.waitForLoad("the claim", () -> !page.expenseClaimHeaderStatus.get().isEmpty() && !page.binding.hasPendingBindings());
        return page;
    }

    /**
     * Flattens a view tree, depth first. A TextView gives its text, a ViewGroup joins its
     * children's non-empty texts with '|', and any other view gives an empty string. Empty values
     * are dropped, so a Cost Code with no value yields 'Cost Code|Amount' rather than a '||' gap.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // The instanceof check sits in the loop condition, so a view that is neither kind never
        // reaches the cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join("|", texts);
    }

    /** Each row of the claim's items: its type header, then what the row shows. */
    static List<String> rows(ExpenseClaimDetailPage page) {
        List<String> rows = new ArrayList<>();
        // Each position is rendered afresh with no recycled view, header first and row second,
        // giving strings like 'General: Tap here to add an item'.
        for (int i = 0; i < page.adapter.getCount(); i++) {
            ViewGroup list = page.binding.listViewExpenseClaimDetail;
            rows.add(texts(page.adapter.getHeaderView(i, null, list)) + ": " + texts(page.adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** Whether the page asked for the claim's total (its last load step) after it sent to the path. */
    private static boolean reloadedAfter(String path) {
        // Collects the request paths in order. The claim counts as reloaded when the last total
        // query comes after the last request to the path. A log ending Save then TotalQuery gives
        // true, and one ending TotalQuery then Save gives false. contains() is needed because an
        // absent path has lastIndexOf -1, which any total query would beat.
        List<String> paths = new ArrayList<>();
        CloudApiStub.requests().forEach(request -> paths.add(request.path()));
        return paths.contains(path) && paths.lastIndexOf("/api/ExpenseClaims/ExpenseClaimTotalQuery") > paths.lastIndexOf(path);
    }

    @Test
    public void showsTheClaimByTypeSavesAndSubmitsIt() throws Exception {
        ExpenseClaimDetailPage page = open();
        // The header's status, total, comment, type and cost code come from the claim fixture
        // loaded in open().
        assertEquals("Pending", page.expenseClaimHeaderStatus.get());
        assertEquals("326.96", page.binding.tvHeaderStausDetail2.getText().toString());
        assertEquals("Sydney sales trip", page.binding.editText4.getText().toString());
        assertEquals("Travel", page.binding.spExpenseClaimExpenseClaimTypeLabelsItemsSource.getText().toString());
        assertEquals("Sales", page.binding.spExpenseClaimCostCodeItemsSource.getText().toString());
        List<String> rows = rows(page);
        // Rows are grouped by type in the order checked below. Rows 1 and 11 are the empty add
        // rows closing the General and Entertainment groups.
        assertEquals(12, rows.size());
        assertEquals("General: Date|02/03/2026|Description|Taxi to airport|Account Code|6100 Travel|Cost Code|Amount|55.00|Net of GST|50.00|GST|5.00"
                + "|Exchange Rate|Currency|AUD|FBT|0.00", rows.get(0));
        assertEquals("General: Tap here to add an item", rows.get(1));
        // Long rows are checked by prefix or substring, with the whole row as the failure message
        // so a mismatch shows what was rendered.
        assertTrue(rows.get(2), rows.get(2).startsWith("Mileage(Basic): Date|03/03/2026|Start|Home|End|Client site|Mileage|40.00"));
        assertTrue(rows.get(4), rows.get(4).startsWith("Mileage(Advanced): Date|04/03/2026|Start|Office|End|Depot|Mileage|42.00|Odometer Start|12000.00"));
        assertTrue(rows.get(6), rows.get(6).startsWith("Flight: Ticket No.|QX7K2P|Flight No.|QF401|From|MEL|Departure|02/03/2026|07:00 AM"));
        assertTrue(rows.get(8), rows.get(8).contains("Station|Sydney|Account Code|6300 Per Diem|Perdiem Rate|60.00|Amount|120.00"));
        assertTrue(rows.get(10), rows.get(10).startsWith("Entertainment: Date|02/03/2026|Reason|Client dinner"));
        assertEquals("Entertainment: Tap here to add an item", rows.get(11));

        // A changed claim is saved before it is submitted.
        page.binding.editText4.requestFocus();
        // While this focused edit is unsaved, the action button answers with the save-or-cancel
        // message instead of acting.
        page.binding.editText4.setText("Sydney sales trip, March");
        page.binding.button18.performClick();
        assertEquals("Please save or cancel the changes to the expense claim first.", Claims.dialogMessage());
        // button9 saves. The body carries the new comment, the claim UID, and the type and cost
        // code UIDs behind the labels shown in the header.
        page.binding.button9.performClick();
        JSONObject saved = new JSONObject(TestSupport.waitForRequest("/api/ExpenseClaims/ExpenseClaimDetailSave").body());
        assertEquals("Sydney sales trip, March", saved.getString("expClaimComments"));
        assertEquals(Claims.CLAIM, saved.getString("expClaimUID"));
        assertEquals("7e000000-0000-4000-8000-000000000002", saved.getString("expClaimExpClaimTypeUID"));
        assertEquals("c0de0000-0000-4000-8000-000000000002", saved.getString("expClaimDefaultCostCodeUID"));
        // The save is followed by a reload. Waiting for it, and for the modifying flag to clear,
        // comes before the action button's text is checked.
        Claims.waitForLoad("the claim again", () -> reloadedAfter("/api/ExpenseClaims/ExpenseClaimDetailSave") && !page.isModifying.get());

        assertEquals("Submit", page.binding.button18.getText().toString());
        page.binding.button18.performClick();
        // Submitting asks for confirmation; the positive button sends the status save with nStatus
        // 10 for this claim.
        Claims.press(DialogInterface.BUTTON_POSITIVE);
        JSONObject status = new JSONObject(TestSupport.waitForRequest("/api/ExpenseClaims/ExpenseClaimStatusSave").body());
        assertEquals(10, status.getInt("nStatus"));
        assertEquals(Claims.CLAIM, status.getString("expClaimUID"));
    }

    @Test
    public void aWaitingClaimIsApprovedOrDeclinedByItsApproverOnly() throws Exception {
        // Signing in again with the waiting fixture replaces the @Before sign-in. For this user
        // the claim shows no action button and no item rows.
        Claims.signIn("AEU", "expense/waiting");
        ExpenseClaimDetailPage page = open();
        assertEquals("Waiting Approval", page.expenseClaimHeaderStatus.get());
        assertEquals(View.GONE, page.binding.button18.getVisibility());
        assertEquals(0, page.adapter.getCount());
        // Finished so the next user's run starts from a newly opened page.
        page.finish();

        // The same waiting claim seen by RSU offers Approve, and confirming it sends nStatus 30.
        Claims.signIn("RSU", "expense/waiting");
        page = open();
        assertEquals("Approve", page.binding.button18.getText().toString());
        page.binding.button18.performClick();
        Claims.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, new JSONObject(TestSupport.waitForRequest("/api/ExpenseClaims/ExpenseClaimStatusSave").body()).getInt("nStatus"));

        // Decline carries the reviewer comment typed here. It is the second status save, so the
        // test waits for the log to hold two before reading index 1, which has nStatus -10.
        page.binding.editText8.requestFocus();
        page.binding.editText8.setText("Receipt missing for the taxi");
        Claims.click(page, "Decline");
        Claims.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor("the decline", () -> CloudApiStub.requests("/api/ExpenseClaims/ExpenseClaimStatusSave").size() == 2);
        JSONObject declined = new JSONObject(CloudApiStub.requests("/api/ExpenseClaims/ExpenseClaimStatusSave").get(1).body());
        assertEquals(-10, declined.getInt("nStatus"));
        assertEquals("Receipt missing for the taxi", declined.getString("expClaimReviewerComments"));
    }
}
