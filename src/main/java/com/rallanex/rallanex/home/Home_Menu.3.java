package com.rallanex.rallanex.home;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.SpEmployeeCombo;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.timesheet.CheckInOutHelper;
import com.rallanex.rallanex.timesheet.StaffClockInOut;
import com.rallanex.rallanex.util.PermissionUtil;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.joda.time.DateTime;

public class Home_Menu extends Menu_Base implements IStatisticPage {
	public enum REFRESH_ORDER {
		INITLAISE, // =_nRefreshOrder(0)	
		LOADHOMEMENU, //  =_nRefreshOrder(1)
		WAITINGCONTROLDATALOADED, //  =_nRefreshOrder(2)
		COMPLETED             // =_nRefreshOrder(3)
	};
	
	public int _nLoadSecurityProfileFailedCount = -1;  // Number of times it was tried to load the security profile - failing
	public int _nTotalMessageNumber = -1;
	public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

	public ObservableArrayList<SpEmployeeCombo> EmployeesItemsSource;
	public boolean IsWaitSetServerFinished = false;
	public boolean IsManagementMode =false;
	public boolean HasManagementKiosk = false;
	public boolean HasStaffKiosk = false;
	public Model_spManagerCombo SelectedManager;
	private void onCheckInOutGridItemClicked( ){
		if (!CheckInOutHelper.isAllNeededPemissionGranted(this)) {
			CheckInOutHelper.requestPermissions(this);
		} else {
			onPermissionCheckPassed();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		// 17 is checked as the check-in/out permission request code; other codes are ignored.
		if (requestCode==17) {
			if (PermissionUtil.isGrantedAccordingToGrantResults(grantResults)) {
				onPermissionCheckPassed();
			} else {
				PermissionUtil.showNeedPermissionsDialog(this);
			}
		}
	}
	private void onPermissionCheckPassed(){
		if(CheckInOutHelper.isWifeScanAvailable(this)){
			goToCheckInOutPage();
		}else{
			CheckInOutHelper.showTurnOnWifiDialog(this);
		}
	}
	private void goToCheckInOutPage(){
		progressBarLayout.setProgressText("loading check in/out details...");
		progressBarLayout.showProgressBar();
		Timer timer = new Timer();
		//use a timer task to show progress bar
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Intent intent = new Intent(Home_Menu.this.getApplicationContext(),StaffClockInOut.class);
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}}, 0);


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// On RESULT_OK for request 100, the check-in/out page opens again.
		if(resultCode==RESULT_OK&&requestCode==100){
			goToCheckInOutPage();
		}
	}
	public int getPopulateMenuItemsDrawableId(String DrawableName){
		String ls_DrawableName = "@drawable/" + DrawableName;
		final int imageId = this.getResources().getIdentifier(ls_DrawableName, null, this.getPackageName());
		// From Lollipop on, an "AppTheme" preference containing "ihg" in any case switches to the
		// "ihg_"-prefixed drawable. If that drawable is missing, getIdentifier returns 0.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			try {
				SharedPreferences sp = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
				if (sp != null && sp.contains("AppTheme")) {
					String appTheme = sp.getString("AppTheme", "");
					if (appTheme != null && appTheme.toLowerCase().contains("ihg")) {
						ls_DrawableName = "@drawable/ihg_" + DrawableName;
						return this.getResources().getIdentifier(ls_DrawableName, null, this.getPackageName());
					}
				}
			} catch (Exception ex) {
				//reset DrawableName
				ls_DrawableName = "@drawable/" + DrawableName;
				return this.getResources().getIdentifier(ls_DrawableName, null, this.getPackageName());
			}
		}
		return imageId;
	}
	

	protected boolean WaitControDatalsLoaded() {
		return this.NavMenuItemItemsSource != null;
	}
	protected void OnSwitchMode() {
		// Touches are blocked until the switch ends; every early return clears this flag again,
		// and OnChangeManager clears it when no manager is selected.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		IsManagementMode = UserRoleHelper.isUserRoleGreaterThanAEU();
		HasManagementKiosk = Session.NavigationDetails.hasManagementKiosk;
		HasStaffKiosk = Session.NavigationDetails.hasStaffKiosk ;
		// Without a staff kiosk flag, any "AEU" entry in the manager list still counts as a staff
		// kiosk.
		if (!HasStaffKiosk)
		{
			for(Model_spManagerCombo manager : Session.ManagerItemsSource){
				if (manager.userAccessRole.compareTo("AEU") == 0 )
				{
					HasStaffKiosk = true;
					break;
				}
			}
		}
		
		// A switch happens only when the user can leave the current mode: a manager with a staff
		// kiosk goes to staff mode, a staff user with a management kiosk goes to management mode.
		// Otherwise nothing changes and the window stays untouchable.
		if ((HasStaffKiosk && IsManagementMode) || (HasManagementKiosk && !IsManagementMode) )
		{
			// The mode is flipped first so the branch below picks the manager for the target mode;
			// every failure path flips it back before returning.
			IsManagementMode = !IsManagementMode;
			Model_spManagerCombo kioskManager=null;
			//find kiosk manager
			if(!IsManagementMode){
				// No break here, so when several entries have role "AEU" the last one wins.
				for( Model_spManagerCombo item : Session.ManagerItemsSource)
				{
					if (item.userAccessRole.equals("AEU") )
					{
						kioskManager = item;
					}
				}
				if (kioskManager == null )
				{
					IsManagementMode = !IsManagementMode;
					AlertDialog.Builder builder = new AlertDialog.Builder( this);
					builder.setTitle("Unable to change modes");
					builder.setMessage("Unable to change to your staff kiosk. Please try again." )
					.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					return;
				}
				// Only the first non-empty entry of the semicolon-separated kiosk list is used; if
				// that entry is the all-zero UUID the loop still stops and the session employee is
				// left unchanged.
				String[] ls_KioskEmployees = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
				if (kioskManager.managerName != null)
				{
					// The "(Kiosk)" prefix is removed from the shared list item itself, so the
					// name stays stripped for later readers of Session.ManagerItemsSource.
					if (kioskManager.managerName.startsWith( "(Kiosk)" ))
					{
						kioskManager.managerName = kioskManager.managerName.replace("(Kiosk)", "").trim();
					}
				}
				Session.NavigationDetails.strSelectedEmployeeNameDefault = kioskManager.managerName;
				Session.EmployeeNameClone0 = kioskManager.managerName;				
				if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() != 0)
				{
					for(String str : ls_KioskEmployees)
					{
						if (str != null && !str.isEmpty())
						{
							UUID tmp = new UUID(0,0);
							if (!str.equals(tmp.toString()))
							{
								Session.EmployeeUniqueIDClone0 = UUID.fromString(str);
								Session.NavigationDetails.guidSelectedEmployeeUIDDefault = UUID.fromString(str);
							}
							break;
						}
					}
				}
				else if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null && 
					!Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0))){
					Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
				}				
			}
			else{
				SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
				if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null && 
                    !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0))){
					Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
					Session.EmployeeNameClone0 = Session.NavigationDetails.strSelectedEmployeeNameDefault;
				}		
				if (settings != null)
				{
					if (settings.contains("ManagerUniqueID"))					
					{
						// Throws if the stored value is not a valid UUID string, including the
						// empty default.
						UUID manageruniid = UUID.fromString(settings.getString("ManagerUniqueID", ""));
						if (manageruniid != null && !manageruniid.equals(new UUID(0,0)))
						{
							for (Model_spManagerCombo item : Session.ManagerItemsSource)
							{
								// Only managers ranked above "AEU" by string comparison qualify;
								// the last match in the list wins.
								if (item.managerUniqueID.equals( manageruniid ) && item.userAccessRole.compareTo("AEU") > 0 )
								{
									kioskManager = item;
								}
							}
						}
					}
				}
				// Fallback: take the first of the first two entries whose role is not "AEU", else
				// the first entry. An empty list leaves the manager null and the switch fails
				// below.
				if (kioskManager == null && Session.ManagerItemsSource.size() > 0)
				{
					if (!Session.ManagerItemsSource.get(0).userAccessRole.equals( "AEU" ))
					{
						kioskManager = Session.ManagerItemsSource.get(0);
					}
					else if (Session.ManagerItemsSource.size() > 1 && !Session.ManagerItemsSource.get(1).userAccessRole.equals("AEU"))
					{
						kioskManager = Session.ManagerItemsSource.get(1);
					}
					else{
						kioskManager = Session.ManagerItemsSource.get(0);
					}
				}
				if (kioskManager == null )
				{
					IsManagementMode = !IsManagementMode;
					AlertDialog.Builder builder = new AlertDialog.Builder( this);
					builder.setTitle("Unable to change modes");
					builder.setMessage("Unable to change to management mode. Please try again." )
					.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					return;
				}
			}
			
			SelectedManager = kioskManager;
			OnChangeManager();
		}				
	}
	private void LoadEmployees(){
		String strSelectedEmployeeID = new UUID(0,0).toString();
		if (EmployeesItemsSource != null && EmployeesItemsSource.size() > 0)
		{
			EmployeesItemsSource.clear();
		}
		// Only for the "AEU" role is the default employee sent; other roles send the all-zero
		// UUID.
		if (SelectedManager.userAccessRole.compareTo("AEU") == 0 )
		{
			strSelectedEmployeeID =  String.valueOf(Session.NavigationDetails.guidSelectedEmployeeUIDDefault);
		}
		String urlStr = ApiBase.API_Navigation_EmployeeComboGetRecords();
		urlStr += "strSession=" + Session.SessionID;
		urlStr += "&clone=" + "1";
		urlStr += "&strManagerUniqueID=" + SelectedManager.managerUniqueID;
		urlStr += "&bAddAll=" + "False";
		urlStr += "&strEmployeeUniqueID=" + strSelectedEmployeeID;
		// The "-PFWT-" customer switch turns on worker-type postfixing in the employee combo.
		urlStr += "&bPostFixWorkerType=" + (Session.NavigationDetails.strCustomerSwitches.contains( "-PFWT-" )?"True":"False");
	
		new Home_Menu.EmployeeComboGetRecords().execute(urlStr);		
	}
	protected void OnChangeManager(){
		if (this.SelectedManager == null)
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			return;
		}
		
		Session.ShowChangeManagerSplash = true;
		Session.IsManagerChanged = true;

		// Only managers ranked above "AEU" are saved, so the management branch of OnSwitchMode can
		// restore them on the next switch.
		if (this.SelectedManager.userAccessRole.compareTo("AEU") > 0 )
		{
			SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ManagerUniqueID", this.SelectedManager.managerUniqueID.toString());
			editor.apply();
		}
		// Employees are loaded only after the manager is set and, where it applies, saved to
		// preferences.
		LoadEmployees();
	}
	
	protected void ChangeManager(Model_spManagerCombo manager){
		Session.ManagerNameClone0 = manager.managerName;
		Session.ManagerUniqueIDClone0 = manager.managerUniqueID;
		Session.ManagerSwitchesClone0 = manager.managerSwitches;
		Session.ManagerTimeZoneClone0 = manager.managerTimeZone;
		Session.CustomerStartDOWClone0 = manager.customerStartDOW;
		
		// Repeats the assignment two lines above; it has no further effect.
		Session.CustomerStartDOWClone0 = manager.customerStartDOW;
		Session.Week1Date = manager.week1Date;
		
		//setting navigation details
		Session.NavigationDetails.strSelectedManagerNameDefault = manager.managerName;
		Session.NavigationDetails.guidSelectedManagerUIDDefault = manager.managerUniqueID;
		Session.NavigationDetails.strSelectedManagerSwitchesDefault =  manager.managerSwitches;
		Session.NavigationDetails.strSelectedManagerTimeZoneDefault =  manager.managerTimeZone;
		Session.NavigationDetails.strUserRole =  manager.userAccessRole;
		
		Session.NavigationDetails.nCustomerStartDOWDefault = manager.customerStartDOW;
		Session.NavigationDetails.dtCustomerBaseRosterWeek1 = manager.week1Date;

		// Roles that compare below "AEU" act as their own employee, so the manager's name and ID
		// fill the employee defaults.
		if(manager.userAccessRole.compareTo("AEU") < 0) {
			Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = "";
			Session.NavigationDetails.strSelectedEmployeeNameDefault = manager.managerName;
			Session.NavigationDetails.strSelectedEmployeeEmailAddressDefault = "";
			Session.NavigationDetails.guidSelectedEmployeeUIDDefault = manager.managerUniqueID;
		}
		String urlStr = ApiBase.API_Navigation_SetSelectedManager();
		urlStr += "strSession=" + Session.SessionID;
		urlStr += "&strUID=" + manager.uid.toString();
		urlStr += "&strManagerUniqueID=" + manager.managerUniqueID.toString();
		urlStr += "&strUserAccessRole=" + manager.userAccessRole;
		urlStr += "&clone=" + "1";
		new Home_Menu.SetSelectedManager().execute(urlStr);
	}
	private void ChangePayFrequency(Model_spManagerCombo manager){
		// Strings are immutable and the trimmed result is discarded, so payFrequency keeps any
		// surrounding spaces and may fail the comparisons below.
		manager.payFrequency.trim();
		Session.PayFrequencyClone0 = manager.payFrequency;
		Session.NavigationDetails.payFrequency = manager.payFrequency;
		
		// "Fortnightly" gives a 14-day period and any value other than "Weekly" gives 7. "Weekly"
		// itself keeps whatever period was already set.
		if (Session.PayFrequencyClone0.equals("Fortnightly"))
		{
			Session.ViewingPeriodClone0 = 14;
			Session.NavigationDetails.nViewingPeriodDefault = 14;
		
		}
		else if (!Session.PayFrequencyClone0.equals("Weekly"))
		{
			Session.ViewingPeriodClone0 = 7;
			Session.NavigationDetails.nViewingPeriodDefault = 7;
	
			//Error, or not configured.  Force weekly
		}
		// The "-TIW-" customer switch forces weekly: a 7-day period even when the manager is
		// fortnightly.
		if(Session.NavigationDetails.strCustomerSwitches.contains("-TIW-"))
		{
			Session.NavigationDetails.payFrequency = "Weekly";
			Session.NavigationDetails.nViewingPeriodDefault = 7;
	
			
			Session.PayFrequencyClone0 = "Weekly";
		}
		// A start date older than one period before now is moved to the window around today. For
		// example, with a 7-day period and a start 10 days ago, the dates are recomputed from now.
		if (Session.NavigationDetails.dtViewingStartDefault.isBefore( DateTime.now().minusDays( Session.NavigationDetails.nViewingPeriodDefault ) )){
			Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);
		}
		else{
			Common.SetClosestViewingDates( Session.NavigationDetails.dtViewingStartDefault, Session.NavigationDetails.nViewingPeriodDefault);
		}
		
		// The clone values are copied last so they match the navigation defaults after the
		// adjustments above.
		Session.dtViewingStartClone0 = Session.NavigationDetails.dtViewingStartDefault;
		Session.dtViewingEndClone0 = Session.NavigationDetails.dtViewingEndDefault;
		Session.ViewingPeriodClone0 = Session.NavigationDetails.nViewingPeriodDefault;
		Session.PayFrequencyClone0 = Session.NavigationDetails.payFrequency;
	}


	public void SetServerDetails(final boolean bNavigateOnCompletion){
		// Without sign-in details no request is sent; confirming the dialog clears the saved
		// password, returns to sign-in and resets the refresh order to INITLAISE.
		if (Session.NavigationDetails == null || Session.NavigationDetails.guidSignInUserUniqueID == null)
		{
			progressBarLayout.hideProgressBar();
			AlertDialog.Builder builder = new AlertDialog.Builder( this);
			builder.setTitle("Error!");
			builder.setMessage("There was a problem signing you in, please try again." )
			.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Session.SessionID = "00000000-0000-0000-0000-00000000000";

							SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();
							editor.putString("Password",  "");
							editor.apply();
							Intent intent = new Intent(Home_Menu.this.getApplicationContext(),SignIn_SignIn.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Home_Menu.this.startActivity(intent);
							_nRefreshOrder = REFRESH_ORDER.INITLAISE;
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
			return;
		}
		
		String urlStr = ApiBase.API_Navigation_SetServerDetails();
		urlStr += "strSession=" + Session.SessionID.toString();
		urlStr += "&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault;
		urlStr += "&strEmployeeUID=" + Session.EmployeeUniqueIDClone0;
		urlStr += "&strSignInUserUniqueID=" + Session.NavigationDetails.guidSignInUserUniqueID.toString();
		urlStr += "&strAccessSwitches=" + Session.NavigationDetails.strAccessSwitches;

		// The navigate flag is passed as the second string argument of the task.
		new SetServerDetails().execute(urlStr, String.valueOf(bNavigateOnCompletion));		
	}

	public boolean WaitSetServerToLoad() {
		// The session is ready when the server call has finished and access pages are loaded. An
		// empty page list is accepted only for roles not below "AEU".
		return IsWaitSetServerFinished && Class_Security._ilAccessPages != null && Session.NavigationDetails != null 
		      	&& (Class_Security._ilAccessPages.size() != 0 || !UserRoleHelper.isUserRoleLessThanAEU());
	}

	private void LoadSecurityProfile(final boolean bSignIn, UUID strSelectedManagerUID, String strUserRole){
		if(bSignIn)
		{
			// A new sign-in resets the failure counter; retries keep counting from where they
			// were.
			_nLoadSecurityProfileFailedCount = 0;
		}
		if (Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.size() > 0 )
		{
			Class_Security._ilAccessPages.clear();
		}

		String urlStr = ApiBase.API_Security_SecurityProfileQuery();
		urlStr += "strSession=" + Session.SessionID;
		urlStr += "&strSelectedManagerUID=" + strSelectedManagerUID;
		urlStr += "&strUserRole=" + strUserRole;
		urlStr += "&clone=" + "1";
		new SecurityProfileQuery().execute(urlStr);
	}
	public void LoadMessageNumber()
	{
		_nTotalMessageNumber = 0;
		
		// "AEU" users load only their own message count here; other roles also load the approval
		// and request counts.
		if (UserRoleHelper.isUserRoleEqualAEU())
		{
			LoadMessageRecipientsCount();
		}
		else
		{
			if (UserRoleHelper.isUserRoleGreaterThanAEU() )
			{
				LoadApplyForPaymentWaitingApprobalMenuTag();
			}
			LoadLeaveSpecialCount();
			LoadMessageRecipientsCount();   
			LoadPendingLeaveCount();
			LoadUnknownLocationCount();
			LoadStaffDetailWaitingApprovalCount();
			LoadPayElementsWaitingApprovalCount(true);
			LoadExpenseClaimsApprovalCount();
		}
		LoadPolicyDocumentCount();
		if(Session.NavigationDetails.strCustomerSwitches.contains("-EES-"))
		{
			LoadExitSurveyCount();
		}
		LoadMeetingAttendCount();

		LoadTrainingCourseStaffCount();
		LoadAccidentActionsRequiredCount();
		LoadComplaintsComplimentsCount();
	}
	public void LoadApplyForPaymentWaitingApprobalMenuTag(){		

		String urlStr = ApiBase.API_Payroll_PayrollTransactionsPaymentQuery() + "strSession=" + Session.SessionID + 
				"&strEmployeeUniqueID=00000000-0000-0000-0000-000000000000&bShowDeleted=False&bShowHistory=False&nPageNumber=0&nPageSize=20&clone=1&strFilter=";
		progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

		final String finalUrlStr = urlStr;
		final Handler handler1 = new Handler(Looper.getMainLooper());
		// The query starts 500 ms later on the main thread, after the progress bar has been shown.
		handler1.postDelayed(new Runnable() {
			@Override
			public void run() {
				new PayrollWaitingApproveApplyForPaymentQuery().execute(finalUrlStr);
			}
		}, 500);
	}
	protected void LoadPayElementsWaitingApprovalCount(final boolean bcomputermessagecount)
	{
		// Only run for payroll pocessors
		if (!Class_Security.SecurityIsPayrollProcessor())
		{
			return;
		}

		String urlstr = ApiBase.API_Payroll_PayElementsWaitingApprovalQuery() + "strSession=" + Session.SessionID + "&clone=1";
		new PayElementsWaitingApprovalQuery().execute(urlstr);		
	}
	public void LoadStaffDetailWaitingApprovalCount()
	{
		// Only run for payroll processors and HR superusers
		if (!Class_Security.SecurityIsPayrollProcessor() && !Class_Security.SecurityIsHRSuperuser())
		{
			return;
		}
		if (!UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU())		
		{
			return;
		}

		String urlstr = ApiBase.API_Staff_StaffDetailWaitingApprovalQuery() + "strSession=" + Session.SessionID + "&clone=1";
		new StaffDetailWaitingApprovalQueryAsync().execute(urlstr);		
	}
	public void LoadLeaveSpecialCount()
	{
		if (UserRoleHelper.isUserRoleEqualAEU())		
		{
			return;
		}

		String urlstr = ApiBase.API_Leave_LeaveSpecialRequestsQuery() + "strSession=" + Session.SessionID + "&clone=1";
		new LeaveSpecialRequestsQueryAsync().execute(urlstr);		
	}
	public void LoadMessageRecipientsCount()
	{
		String strSelectedEmployeeID = new UUID(0,0).toString();

		String[] ls_KioskEmployees = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
		if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0)
		{
			if(Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null 
				&& !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0)) )
			{
				strSelectedEmployeeID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
			}
			else {
				return;
			}
		}
		else
		{
			for(String str : ls_KioskEmployees)
			{
				if (str != null && !str.isEmpty())
				{
					UUID tmp = new UUID(0,0);
					if (!str.equals(tmp.toString()))
					{
						// The first entry that is not the all-zero UUID is taken. Zero entries are
						// kept only as a placeholder, and the zero check below swaps them for the
						// default employee.
						strSelectedEmployeeID = str;
						break;
					}	
					else
					{
						strSelectedEmployeeID = str;	
					}
				}
			}				
		}
		// When no usable employee is found the count is skipped, since the method returns without
		// a request.
		if (strSelectedEmployeeID.equals( new UUID(0,0).toString() ))
		{
			if(Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null 
					&& !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0)) )
			{
				strSelectedEmployeeID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();				
			}
			else return;
		}

		String urlstr = ApiBase.API_Staff_MessageRecipientsQuery();
		urlstr += "strSession=" + Session.SessionID;
		urlstr += "&clone=" + "1";
		// Only "AEU" users query their own employee; all other roles send the all-zero UUID.
		urlstr += "&strEmployeeUniqueID=" + ((!UserRoleHelper.isUserRoleEqualAEU())?new UUID(0,0).toString():strSelectedEmployeeID);
		urlstr += "&bShowAll=" + (true ? "true" : "false");		
		new MessageRecipientsQueryAsync().execute(urlstr);		
	}

}
