/*
 * Covers the staff menu, a searchable staff list reached from the staff header of Staff Details,
 * for the supervisor that StaffSignedIn.asSupervisor sets up. open reaches the page through that
 * header tap and waits for the first ExtendedDetailSearchQuery. After each later change,
 * waitForSearch(page, n) waits until n searches are recorded, the page's search task has finished
 * and rows are drawn. query, rows, name and detail read the recorded requests and the list. find
 * walks a view tree for the first view of a class, and StaffCurrentlyClockedInTest uses it too.
 */
package com.rallanex.rallanex.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.ExtDetailSearchResult;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

@RunWith(RobolectricTestRunner.class)
public class StaffMenuTest {
    static final String SEARCH = "/api/Staff/ExtendedDetailSearchQuery";
    /**
     * The employee of another department that the first test opens.
     */
    static final UUID CARA = UUID.fromString("a1000000-0000-4000-8000-000000000201");

    @Before
    public void signedIn() throws Exception {
        StaffSignedIn.asSupervisor();
    }

    /** The staff header of Staff Details opens the menu when its name is tapped. */
    static StaffMenu open() throws InterruptedException {
        StaffDetails details = TestSupport.start(StaffDetails.class, StaffSignedIn.intent(StaffDetails.class));
        details.findViewById(R.id.lLayoutStaffHeaderName).performClick();
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(StaffMenu.class.getName(), intent.getComponent().getClassName());
        StaffMenu page = TestSupport.start(StaffMenu.class, intent);
        // Returns only after the first search, so callers start from a loaded list.
        waitForSearch(page, 1);
        return page;
    }

    static void waitForSearch(StaffMenu page, int count) throws InterruptedException {
        // The count must match exactly, so a count lower than the searches already made waits in
        // vain. The task status is checked too, since a request is recorded before its answer is
        // applied.
        TestSupport.waitFor("search " + count, () -> CloudApiStub.requests(SEARCH).size() == count
                && page.ExtendedDetailSearchQueryAsync != null && page.ExtendedDetailSearchQueryAsync.getStatus() == android.os.AsyncTask.Status.FINISHED);
        TestSupport.waitFor("the list", () -> rows(page).getChildCount() > 0);
    }

    static String query(int index) {
        return CloudApiStub.requests(SEARCH).get(index).query();
    }

    static ListView rows(StaffMenu page) {
        // Items and row views are read from the plain ListView inside the sticky-header view.
        return ((StickyListHeadersListView) page.findViewById(R.id.stickyListViewStaffMenu)).getWrappedList();
    }

    static String name(StaffMenu page, int position) {
        // EmployeeName already includes the reference number in brackets, as the name checks below
        // show.
        return ((ExtDetailSearchResult) rows(page).getItemAtPosition(position)).EmployeeName;
    }

    /** The detail field's name and value shown on a row, in the views named for them. */
    static String detail(StaffMenu page, int position) {
        // getChildAt counts from the first visible row, so position matches the item position only
        // while the list is scrolled to the top.
        View row = rows(page).getChildAt(position);
        return ((TextView) row.findViewById(R.id.tvStaffMenuExtendedDetailItemName)).getText() + "="
                + ((TextView) row.findViewById(R.id.tvStaffMenuExtendedDetailItemValue)).getText();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first with the parent checked before its children: returns the view itself if it
        // matches, otherwise the first match among the children in order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check sits in the loop condition, so a view that is not a ViewGroup skips
        // the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsTheManagersStaffByLetterAndOpensOneOfAnotherDepartment() throws Exception {
        StaffMenu page = open();
        // The title starts as the signed-in manager's name.
        assertEquals("Sales", page.tvStaffMenuManagementTitle.getText().toString());
        // With no search text the list loads by the Last Name field, one row an employee.
        assertTrue(query(0), query(0).contains("&strSearchText=&strExtendedDetailTemplateUniqueID=7e000000-0000-4000-8000-000000000002&bShowPhotos=false&nPageNumber=0&nPageSize=80&strStaffGroupLabel=&"));
        assertEquals(2, rows(page).getCount());
        assertEquals("Ana Smith (E101)", name(page, 0));
        assertEquals("Ben Brown (E102)", name(page, 1));
        assertEquals("Last Name=Smith", detail(page, 0));
        // A letter header B is on screen above the second employee.
        assertTrue(TestSupport.showsText(page, "B"));

        page.tvStaffMenuManagementTitle.performClick();
        Dialog picker = TestSupport.waitForDialog();
        // Value 0 on the picker is the All Departments choice, as the title check below confirms.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(0);
        ((Button) ((ViewGroup) find(picker.getWindow().getDecorView(), Button.class).getParent()).getChildAt(2)).performClick();
        assertEquals("All Departments", page.tvStaffMenuManagementTitle.getText().toString());
        // The new department causes search 2, which adds a third employee.
        waitForSearch(page, 2);
        assertEquals(3, rows(page).getCount());
        assertEquals("Cara Smith (E201)", name(page, 2));

        // The employee at position 2 belongs to the Warehouse manager, so the tap first switches
        // the selected manager.
        rows(page).performItemClick(null, 2, 2);
        assertTrue(TestSupport.waitForRequest("/api/Navigation/SetSelectedManager").query().contains("&strManagerUniqueID=" + StaffSignedIn.WAREHOUSE + "&strUserAccessRole=RSU&"));
        TestSupport.waitFor("the menu to close", page::isFinishing);
        assertTrue(CloudApiStub.requests("/api/Security/SecurityProfileQuery").get(0).query().contains("&strSelectedManagerUID=" + StaffSignedIn.WAREHOUSE));
        assertEquals(CARA, Session.EmployeeUniqueIDClone0);
        assertEquals("Cara Smith", Session.EmployeeNameClone0);
        assertEquals("Warehouse", Session.ManagerNameClone0);
        // The viewing period now comes from that manager, and IsManagerChanged is set.
        assertEquals(14, Session.ViewingPeriodClone0);
        assertTrue(Session.IsManagerChanged);
    }

    @Test
    public void searchesByTextByDetailFieldAndByLetter() throws Exception {
        StaffMenu page = open();
        ((SearchView) page.findViewById(R.id.etStaffMenuSearchText)).setQuery("smith", false);
        waitForSearch(page, 2);
        // The typed text goes as strSearchText, and the result shows without letter headers.
        assertTrue(query(1), query(1).contains("&strSearchText=smith&strExtendedDetailTemplateUniqueID=00000000-0000-0000-0000-000000000000&"));
        // A typed search shows a plain list, without letter headers.
        assertTrue(((StickyListHeadersListView) page.findViewById(R.id.stickyListViewStaffMenu)).getAdapter() instanceof StaffMenuAdapterNoHeader);
        assertEquals("Last Name=Smith", detail(page, 0));

        MaterialSpinner fields = page.findViewById(R.id.spStaffMenuSearchDetailFields);
        fields.expand();
        // The drop-down leaves out the field already chosen (All Staff Detail Fields).
        fields.getListView().performItemClick(null, 2, 2);
        // Position 2 of the shortened drop-down is Mobile, and search 3 names its template.
        assertEquals("Mobile", fields.getText().toString());
        waitForSearch(page, 3);
        assertTrue(query(2), query(2).contains("&strExtendedDetailTemplateUniqueID=7e000000-0000-4000-8000-000000000003&"));

        ((SearchView) page.findViewById(R.id.etStaffMenuSearchText)).setQuery("", false);
        fields.expand();
        fields.getListView().performItemClick(null, 0, 0);
        // Clearing the text and choosing position 0 each cause a search, so the count reaches 5.
        waitForSearch(page, 5);
        ((WrapperView) rows(page).getChildAt(1)).getHeader().performClick();
        TestSupport.waitFor("the letters", () -> page.staffMenuGroupLetterPopWindow != null && page.staffMenuGroupLetterPopWindow.isShowing());
        page.gridViewStaffMenuGroupLetter.performItemClick(null, 3, 3);
        waitForSearch(page, 6);
        assertTrue(query(5), query(5).contains("&strStaffGroupLabel=S&"));
    }
}
