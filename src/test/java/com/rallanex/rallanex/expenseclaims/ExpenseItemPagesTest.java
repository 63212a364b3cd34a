package com.rallanex.rallanex.expenseclaims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding an item of each type: the detail page's empty row of the type opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseItemPagesTest {
    @Before
    public void signIn() throws Exception {
        Claims.signIn("AEU");
    }

    private static <T extends ExpenseClaimItemPageBase> T openNew(int row, Class<T> type) throws Exception {
        ExpenseClaimDetailPage claim = ExpenseClaimDetailPageTest.open();
        claim.binding.listViewExpenseClaimDetail.getWrappedList().performItemClick(null, row, row);
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = TestSupport.start(type, intent);
        TestSupport.waitFor("the item page", () -> !page.isLoading);
        return page;
    }

    private static JSONObject saved(String action) throws Exception {
        return new JSONObject(TestSupport.waitForRequest("/api/ExpenseClaims/" + action).body());
    }

    @Test
    public void aGeneralExpenseNeedsACategoryAndWorksOutItsGst() throws Exception {
        GeneralExpenseClaimPage page = openNew(1, GeneralExpenseClaimPage.class);
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please select a category.", Claims.dialogMessage());

        page.findViewById(R.id.tvCategoryValue).performClick();
        Claims.pick("Parking");
        Claims.type(page, R.id.etNoTollReceiptReasonValue, "Airport parking");
        Claims.type(page, R.id.etAmountToClaimValue, "33");
        TestSupport.waitFor("the GST", () -> Claims.text(page, R.id.etTicketNo).equals("3.00"));
        page.findViewById(R.id.button9).performClick();
        JSONObject item = saved("GeneralExpenseSave");
        assertEquals(Claims.CLAIM, item.getString("expGeneralExpClaimUID"));
        assertEquals("ca000000-0000-4000-8000-000000000002", item.getString("expGeneralCategoryUID"));
        assertEquals("Airport parking", item.getString("expGeneralDescription"));
        assertEquals("33.00", item.getString("expGeneralAmount"));
        assertEquals(3.00, item.getDouble("expGeneralTax"), 0);
        assertEquals("AUD", item.getString("expGeneralCurrencyCode"));
        assertEquals("6150", item.getString("expGeneralAccountCode"));
        assertEquals("c0de0000-0000-4000-8000-000000000001", item.getString("expGeneralCostCodeUID"));
        TestSupport.waitFor("the page to close", page::isFinishing);
    }
}
