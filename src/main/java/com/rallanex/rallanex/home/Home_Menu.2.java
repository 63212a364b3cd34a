package com.rallanex.rallanex.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimList;
import com.rallanex.rallanex.forms.FormCheckList;
import com.rallanex.rallanex.forms.FormCheckListDLG;
import com.rallanex.rallanex.humanresource.CertTrainingHome;
import com.rallanex.rallanex.humanresource.HazardTicketListStaff;
import com.rallanex.rallanex.leave.LeaveActivity;
import com.rallanex.rallanex.leave.LeaveBalances;
import com.rallanex.rallanex.leave.LeaveCalendar;
import com.rallanex.rallanex.payroll.ApplyForPayment;
import com.rallanex.rallanex.payroll.EarningHistory;
import com.rallanex.rallanex.payroll.Payslip;
import com.rallanex.rallanex.rosters.RosterKiosk;
import com.rallanex.rallanex.staff.StaffCurrentlyClockedIn;
import com.rallanex.rallanex.staff.StaffDetails;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.timesheet.JobManagement;
import com.rallanex.rallanex.timesheet.JobManagementModeCosting;
import com.rallanex.rallanex.timesheet.Timesheet;
import com.rallanex.rallanex.timesheet.TimesheetSummary;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Builds the home screen grid. Each tile is added only if the user's security access, role or
 * customer matches. The tiles are sorted by name with "My Messages" pinned first, and each click
 * opens its activity after a short progress delay.
 */
public class Home_Menu extends Menu_Base implements IStatisticPage {

    public boolean IsManagementMode = false;
	HomeMenuAdapter homemenu_adapter;
    private GridView gridView;

	@Override
    public void PopulateMenuItems(){
		// The raw list is collected first and then copied into NavMenuItemItemsSource as
		// NavMenuItem before sorting.
		final ObservableArrayList menuItems = new ObservableArrayList();
        NavMenuItem item;
		// Manager switches are checked as substrings wrapped in dashes, such as "-SFR-" or "-CK-";
		// the value must not be null, or contains() throws.
		String strZ = Session.ManagerSwitchesClone0;

			if (Class_Security.SecurityHasAccess("/Staff/StaffDetails")){
                item = new NavMenuItem("Staff Details","", getPopulateMenuItemsDrawableId("menu_staff_details"), "/Staff/StaffDetails", true,true, 0, false,0);
                menuItems.add(item);
			}
			if (Class_Security.SecurityHasAccess("/Timesheets/Timesheets")){
				item = new NavMenuItem("Timesheets","",getPopulateMenuItemsDrawableId("menu_timesheets"),"/Timesheets/Timesheets", true,true, 0, false, 0);
                menuItems.add(item);
			}
			if (UserRoleHelper.isUserRoleGreaterThanAEU()){
				if (Class_Security.SecurityHasAccess("/Timesheets/TimesheetSummary")){
					item = new NavMenuItem("Timesheet Summary","",getPopulateMenuItemsDrawableId("menu_timesheet_summary"),"/Timesheets/TimesheetSummary", true,true, 0, false, 0);
					menuItems.add(item);
				}
			}
			if (Class_Security.SecurityHasAccess("/Payroll/Payslips")){
                item = new NavMenuItem("Payslips","",getPopulateMenuItemsDrawableId("menu_payslips"),"/Payroll/Payslips",true,false, 0, false, 0);
                menuItems.add(item);
			}
			// Expense Claims is only offered on API 21 and above, like Certification & Training
			// further down.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
				if(Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityHasAccess("/ExpenseClaims/ExpenseClaims")) {
					item = new NavMenuItem("Expense Claims","",getPopulateMenuItemsDrawableId("menu_expense_claims"),"/ExpenseClaims/ExpenseClaimList", true,false, 0, false, 0);
                    menuItems.add(item);
				}
			}
			if (Class_Security.SecurityHasAccess("/Leave/LeaveCalendar")){
                item = new NavMenuItem("Leave Calendar","",getPopulateMenuItemsDrawableId("menu_leave_calendar"), "/Leave/LeaveCalendar",true,true, 0, false, 0);
                menuItems.add(item);
			}
			if (Class_Security.SecurityHasAccess("/Leave/LeaveLedger")){
                item = new NavMenuItem("Leave Balances","",getPopulateMenuItemsDrawableId("menu_leave_balance"),"/Leave/LeaveLedger", true,true,0, false, 0);
                menuItems.add(item);
			}
			if (Class_Security.SecurityHasAccess("/Leave/LeaveActivity")){
                // The label changes with IsManagementMode, but the route stays the same, so the
                // click handler does not depend on the label.
                item = new NavMenuItem(IsManagementMode ? "Leave" : "Apply for Leave", "", getPopulateMenuItemsDrawableId("menu_leave_activity"), "/Leave/LeaveActivity", true,true, 0, false, 0);
                menuItems.add(item);
			}

			if (Class_Security.SecurityHasAccess("/Roster/RosterGrid")){
                // Even when this outer check passes, the roster tile is only added for the exact
                // role string "AEU" below, so other roles never see it.
                if (
                        UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() ||
                        UserRoleHelper.isUserRoleEqualAEU() ||
                        strZ.contains("-SFR-")
                ) {
                    // An exact, case-sensitive comparison against "AEU"; strUserRole must not be
                    // null.
                    if (Session.NavigationDetails.strUserRole.equals("AEU")){
                        item = new NavMenuItem("Roster", "", getPopulateMenuItemsDrawableId("menu_roster"), "/Roster/RosterKiosk", true, false, 0, false, 0);
                        menuItems.add(item);
                    }
                }
				
			}

			if (Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityHasAccess("/Payroll/EarningsHistory")){
                item = new NavMenuItem("Earnings History","",getPopulateMenuItemsDrawableId("menu_earnings_history"),"/Payroll/EarningsHistory",true,false, 0, false, 0);
                menuItems.add(item);
			}

			if (UserRoleHelper.isUserRoleGreaterThanAEU() || Class_Security.SecurityHasAccess("/Tools/StaffCurrentlyClockedIn")) {
                item = new NavMenuItem("Currently Checked In","", getPopulateMenuItemsDrawableId("menu_staff_currently_clocked_in"), "/Tools/StaffCurrentlyClockedIn",true, true, 0, false, 0);
                menuItems.add(item);
			}

			if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
				if (UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU() || Class_Security.SecurityHasAccess("/HumanResource/ClientDatabase")){
                    item = new NavMenuItem("Client Database","",getPopulateMenuItemsDrawableId("menu_client_database"),"/HumanResource/ClientDatabase", false,false, 0, false, 0);
                    menuItems.add(item);
				}

                if (UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()){
                    // Customer names are compared in lower case, so these matches ignore case;
                    // strCustomerName must not be null.
                    if (Session.NavigationDetails.strCustomerName.toLowerCase().contains("emirates")||
                            Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")){
                        item = new NavMenuItem("Telephone Deductions","",getPopulateMenuItemsDrawableId("menu_phone_deductions"),"/Payroll/PayDedDis/DeductionTelephone", false,false, 0, false, 0);
                        menuItems.add(item);
                    }
                }
			}

			// && binds tighter than ||, so this reads as (AEU role and the "-CK-" manager switch)
			// or check-in access; any user with "/CheckInOut" access sees the item whatever their
			// role.
			if (Session.NavigationDetails.strUserRole.equals("AEU") && Session.ManagerSwitchesClone0.contains("-CK-") || Class_Security.SecurityHasAccess("/CheckInOut")){
                item = new NavMenuItem("Check In / Out", "", getPopulateMenuItemsDrawableId("menu_clock_in_out"),  "/Timesheet/StaffClockInOut", false, false, 0, false, 0);
                menuItems.add(item);
			}

            if (Session.NavigationDetails.strUserRole.equals("AEU")){
                if (Class_Security.SecurityHasAccess("/HumanResource/HazardRegister")) {
                    item = new NavMenuItem("Hazard  Risk Register", "", getPopulateMenuItemsDrawableId("menu_hazard_register"), "/HumanResource/HazardTicketListStaff", false, false, 0, false, 0);
                    menuItems.add(item);
                }
            }

            // This access string has no leading slash, unlike the other paths checked in this
            // method.
            if (Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor() || (UserRoleHelper.isUserRoleGreaterThanOrEqualToAEU() && Class_Security.SecurityHasAccess("Forms/Checklist"))){
                item = new NavMenuItem("Forms/Checklist","", getPopulateMenuItemsDrawableId("menu_form_checklist"), "/Forms/FormCheckList", false, false, 0, false, 0);
                menuItems.add(item);
            }

            // A customer-name match also shows this tile without the access right.
            if (Class_Security.SecurityHasAccess("/Payroll/PaymentApplyFor") ||
                    Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")){
                // This uses an R.drawable id directly instead of getPopulateMenuItemsDrawableId,
                // so it does not go through the name lookup used by the other tiles.
                item = new NavMenuItem(UserRoleHelper.isUserRoleGreaterThanAEU() ? "Payment Requests" : "Apply For Payment", "", R.drawable.menu_apply_for_payment , "/Payroll/PaymentApplyFor", true, false, 0, false, 0);
                menuItems.add(item);
            }

            if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() ||
                    Class_Security.SecurityHasAccess("/Timesheets/JobManagementModeCosting") ||
                    Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")){
                // The tile routes to JobManagementModeCosting; the "/Timesheets/JobManagement"
                // branch in the click handler is only reached by items with that exact route.
                item = new NavMenuItem("Job Costing", "", R.drawable.menu_job_management, "/Timesheets/JobManagementModeCosting", true, false, 0, false, 0);
                menuItems.add(item);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                if (Class_Security.SecurityHasAccess("/Training/TrainingAndCertification") ||
                        Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")) {
                    // The route here is "/HumanResources/...", which the click handler matches
                    // exactly; it differs from the "/Training/..." path used for the access check.
                    item = new NavMenuItem("Certification & Training", "", R.drawable.menu_trainingmaps, "/HumanResources/CertificationAndTraining", true, false, 0, false, 0);
                    menuItems.add(item);
                }
            }

            // The list is rebuilt on every call rather than appended to, so running
            // PopulateMenuItems again does not duplicate tiles.
            NavMenuItemItemsSource = new ObservableArrayList();
            for (Object o: menuItems) {
                NavMenuItemItemsSource.add((NavMenuItem)o);
            }

            Comparator <NavMenuItem> sortByName = new Comparator<NavMenuItem>() {
                @Override
                public int compare(NavMenuItem n2, NavMenuItem n1) {
                    // Plain String.compareTo, so the order is case-sensitive: names beginning with
                    // capitals come before any beginning with lower case.
                    return n2.MenuName.compareTo(n1.MenuName);
                }
            };

            // Sorting happens before "My Messages" is inserted, so that item stays first no matter
            // how its name would sort against the rest.
            Collections.sort(NavMenuItemItemsSource, sortByName);

            int firstPos = 0;
            int homeDrawableId = 7624592;
            boolean firstItemIsHome = true;

        try {

            // Inserted at firstPos (0) after the sort, with the home flag and position passed in,
            // so the adapter can tell the pinned first tile from the sorted ones.
            NavMenuItemItemsSource.add(firstPos ,new NavMenuItem("My Messages","",getPopulateMenuItemsDrawableId("menu_messages"),"/Home/HomeMessages",true,true,homeDrawableId,firstItemIsHome, firstPos));

            homemenu_adapter = new HomeMenuAdapter(Home_Menu.this, R.layout.home_menu_item, NavMenuItemItemsSource);
            gridView = findViewById(R.id.gridViewHomeMenu);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    NavMenuItem selectedMenuItem = (NavMenuItem)parent.getItemAtPosition(position);

                    // Some branches match on PageLocation and others on MenuName; renaming a menu
                    // label breaks the Payslips, Staff Details and Timesheets branches, while
                    // changing a route string breaks the rest.
                    if (selectedMenuItem.PageLocation.equals("/Roster/RosterKiosk")) {
                        progressBarLayout.setProgressText("loading the roster...");
                        progressBarLayout.showProgressBar();
                        // The 500 ms delay lets the progress overlay appear before the next
                        // activity starts; run() executes on the Timer's own thread, not the UI
                        // thread.
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                            Intent intent = new Intent(getApplicationContext(), RosterKiosk.class);
                            startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.MenuName.equals("Payslips")) {
                        progressBarLayout.setProgressText("loading payslips...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), Payslip.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }else if(selectedMenuItem.MenuName.equals("Staff Details")) {
                        progressBarLayout.setProgressText("loading staff details...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), StaffDetails.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }else if(selectedMenuItem.MenuName.equals("Timesheets")) {
                        progressBarLayout.setProgressText("loading timesheets...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), Timesheet.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }else if (selectedMenuItem.PageLocation.equals("/Tools/StaffCurrentlyClockedIn") ) {
                        progressBarLayout.setProgressText("loading currently checked in staff...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), StaffCurrentlyClockedIn.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Leave/LeaveActivity") ) {
                        progressBarLayout.setProgressText("loading leave...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), LeaveActivity.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }
                    else if (selectedMenuItem.PageLocation.equals("/Timesheet/StaffClockInOut") ) {
                        // Check In / Out is handled here in the activity, with no progress overlay
                        // and no delayed start.
                        onCheckInOutGridItemClicked();
                    }
                    else if (selectedMenuItem.PageLocation.equals("/Payroll/EarningsHistory") ) {
                        progressBarLayout.setProgressText("loading earnings history...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), EarningHistory.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Leave/LeaveLedger")) {
                        progressBarLayout.setProgressText("loading leave balances...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), LeaveBalances.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Home/HomeMessages")) {
                        progressBarLayout.setProgressText("loading home messages...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HomeMessages.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Timesheets/TimesheetSummary")) {
                        progressBarLayout.setProgressText("loading the timesheet summary...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), TimesheetSummary.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Leave/LeaveCalendar")) {
                        progressBarLayout.setProgressText("loading the leave calendar...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), LeaveCalendar.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/HumanResource/HazardTicketListStaff")) {
                        progressBarLayout.setProgressText("loading the hazards...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HazardTicketListStaff.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Payroll/PaymentApplyFor")) {
                        progressBarLayout.setProgressText("loading the apply for payment...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), ApplyForPayment.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Timesheets/JobManagement")) {
                        progressBarLayout.setProgressText("loading the job management...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), JobManagement.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/HumanResources/CertificationAndTraining")) {
                        progressBarLayout.setProgressText("loading the certification and traning...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), CertTrainingHome.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Timesheets/JobManagementModeCosting")) {
                        progressBarLayout.setProgressText("loading the job costings...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), JobManagementModeCosting.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }  else if(selectedMenuItem.PageLocation.equals("/ExpenseClaims/ExpenseClaimList")) {
                        progressBarLayout.setProgressText("loading the expense claims...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), ExpenseClaimList.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Forms/FormCheckList")) {
                        progressBarLayout.setProgressText("loading the forms...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), FormCheckList.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Forms/FormCheckListDLG")) {
                        progressBarLayout.setProgressText("loading the forms...");
                        progressBarLayout.showProgressBar();

                        // For form tiles, MenuURL carries the form template UID, which is passed
                        // on as "formTemplateUID".
                        final String strFormTemplateUID = selectedMenuItem.MenuURL;

                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Bundle bdl = new Bundle();
                                bdl.putString("formUID",new UUID(0,0).toString()); //generate empty uid
                                bdl.putString("formTemplateUID",strFormTemplateUID);
                                // Tells FormCheckListDLG it was opened from inside the app's menu.
                                bdl.putBoolean("isWithinRallanex",true);

                                Intent intent = new Intent(getApplicationContext(), FormCheckListDLG.class);
                                intent.putExtras(bdl);

                                startActivity(intent);
                            }
                        }, 500);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Home_Menu.this);
                        builder.setTitle("Stay Tuned");
                        builder.setMessage("Sorry this feature is not quite ready. \nPlease check back soon...")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    // An empty handler is enough, because the positive button
                                    // closes the dialog by itself; setCancelable(false) means OK
                                    // is the only way to close it.
                                    public void onClick(final DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });

            gridView.setAdapter(homemenu_adapter);

            // Get a reference to the Resources object
            Resources r = this.getResources();
            // getSize returns the usable display size in pixels, so the width compared below is in
            // pixels too.
            Display display = this.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            int viewWidth = outSize.x;
            int viewHeight = outSize.y;

            // smallScreens is computed here, but no branch below reads it.
            Float smallScreens = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180,
                    r.getDisplayMetrics()
            );

            Float singleColumn = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200,
                    r.getDisplayMetrics()
            );

            Float doubleColumn = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    370,
                    r.getDisplayMetrics()
            );

            Float tobigSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1300,
                r.getDisplayMetrics()
            );

            // Choose the column count from the screen width
            if (viewWidth > 0) {
                // Up to 200 dp wide gives one column, up to 370 dp gives two, up to 1300 dp lets
                // GridView fit as many as the item width allows, and anything wider is fixed at 7.
                if (viewWidth <= singleColumn.intValue()) {
                    gridView.setNumColumns(1);
                } else if (viewWidth <= doubleColumn.intValue() && viewWidth > singleColumn.intValue()  ) {
                    gridView.setNumColumns(2);
                } else if (viewWidth <= tobigSize.intValue() && viewWidth > doubleColumn.intValue()) {
                    gridView.setNumColumns(GridView.AUTO_FIT);
                } else {
                    gridView.setNumColumns(7);
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }


		
		// These run after the grid and adapter are set up, outside the try block.
		LoadMenuItems();
        loadForms();

    }

}
