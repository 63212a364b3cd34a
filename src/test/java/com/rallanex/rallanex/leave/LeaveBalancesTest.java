package com.rallanex.rallanex.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanex.rallanex.R;

import cloudapi.CloudApiStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveBalancesTest {
    @Before
    public void signIn() throws Exception {
        LeaveSession.signIn("AEU");
    }

    // The home menu opens the page with a plain intent; each leave type shows its balance and ledger.
    @Test
    public void showsTheBalanceOfEachLeaveType() throws Exception {
        LeaveBalances page = Robolectric.buildActivity(LeaveBalances.class).setup().get();
        TextView balance = page.findViewById(R.id.textView78);
        LeaveSession.waitFor("the balance", () -> balance.getText().toString().equals("12.50 days"));
        assertEquals("Annual Leave", page.binding.spLeaveBalancesLeaveLedgerListItemsSource.getText().toString());
        ListView ledger = page.findViewById(R.id.listViewLeaveBalanceItems);
        LeaveSession.waitFor("the ledger", () -> ledger.getAdapter() != null && ledger.getAdapter().getCount() == 2);
        View row = ledger.getAdapter().getView(1, null, ledger);
        assertEquals("Leave Taken", ((TextView) row.findViewById(R.id.tvLeaveBalanceItemType)).getText().toString());
        assertTrue(CloudApiStub.requests("/api/Leave/spLeaveLedger").get(0).query().contains("strLeaveTypeUniqueID=77777777-0000-0000-0000-000000000001"));

        page.binding.spLeaveBalancesLeaveLedgerListItemsSource.getListView().performItemClick(null, 0, 0);
        LeaveSession.waitFor("the sick leave balance", () -> CloudApiStub.requests("/api/Leave/LeaveBalanceGetQuery").size() == 2);
        assertTrue(CloudApiStub.requests("/api/Leave/LeaveBalanceGetQuery").get(1).query().contains("strLeaveTypeUniqueID=77777777-0000-0000-0000-000000000002"));
        assertTrue(CloudApiStub.requests("/api/Leave/LeaveBalanceGetQuery").get(1).query().contains("strEmployeeUniqueID=" + LeaveSession.EMPLOYEE));
    }

    // The Leave Taken row shows the amount taken in its Decrease column.
    @Test
    public void aLedgerRowShowsTheAmountTakenInItsDecreaseColumn() throws Exception {
        LeaveBalances page = Robolectric.buildActivity(LeaveBalances.class).setup().get();
        ListView ledger = page.findViewById(R.id.listViewLeaveBalanceItems);
        LeaveSession.waitFor("the ledger", () -> ledger.getAdapter() != null && ledger.getAdapter().getCount() == 2);
        View taken = ledger.getAdapter().getView(1, null, ledger);
        assertEquals("2.00", ((TextView) taken.findViewById(R.id.tvLeaveBalanceItemDecrease)).getText().toString());
    }
}
