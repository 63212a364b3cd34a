/*
 * Holds the page state for staff tabs in fields that mirror static values in Session: the selected
 * employee, procedure and manager, the customer's start day, the viewing period and pay data.
 * SetValirables loads these fields from Session. UpdateSessionFields writes them back and also
 * copies them into the Session.NavigationDetails defaults. GetPopUpWidth records the screen size
 * for pop-up menus. SetSelectedManager performs a background GET and shows any failure as a toast.
 */
package com.rallanex.rallanex;

import android.graphics.Point;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.Toast;

import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

public class StaffBaseTab extends RallanexBase {

	/**
	*  Static fields detailing this page.
	*/
	// Navigation frame key for this page.
	protected String _strNavigationFrameKey = "";
	
	// The field assignments for the pages.
	protected UUID EmployeeUniqueID;
	/**
	 * Empty-string defaults hold until SetValirables replaces them with whatever Session holds.
	 */
	protected String EmployeeReferenceNo = "";
	protected String EmployeeEmailAddress = "";
	protected boolean EmployeesShowInactives = false;
	
	// The field assignments for the pages.
	protected UUID PMProcedureUniqueID;
	
	// The entity owner or selected manager
	protected UUID ManagerUniqueID;
	protected String ManagerName;
	protected String ManagerSwitches;
    protected String ManagerTimeZone;
	
	// The day of week the customer starts on.
	protected int CustomerStartDOW = 0;
	
	// The viewing period for this customer.
	public int ViewingPeriod = 0;
	
	// The start and end dates that the user is currently within.
	protected DateTime dtViewingStart = DateTime.now();
	/**
	 * Both viewing dates and Week1Date default to the time of construction until SetValirables
	 * replaces them. Joda DateTime is immutable, so sharing an instance with Session cannot let
	 * one side alter the other's value.
	 */
	protected DateTime dtViewingEnd = DateTime.now();
	
	// Pay period data
	protected String PayFrequencyClone = "";
	protected DateTime Week1Date = DateTime.now();
    
    // Parameters used for pop-up menus
 	public int FlyOutHeight;
 	/**
 	 * Pixel sizes filled by GetPopUpWidth; both stay 0 until it is called.
 	 */
 	public int FlyOutWidth;
 	
 	// Name of the selected employee.
 	public String EmployeeName = "";
 	
 	// Field for whether the options menu should show on the button row.
 	public boolean ShowFlyoutOptions = false;
 	
	// ========================================================================================================================================================================================================
	// Methods. 
	// ========================================================================================================================================================================================================
 	// Obtain the display dimensions for the pop-up window.
	public void GetPopUpWidth() {
		// getSize reports the display size in pixels, and both dimensions are stored, not only the
		// width.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;
		
		this.FlyOutWidth = width;
		this.FlyOutHeight = height;
 	}
	 	
 	// Set the field values to the base tab defaults from Session.
 	protected void SetValirables() {
 	 	// Every field read here is written back in UpdateSessionFields. Adding a field to one
 	 	// method without the other would let the page and Session drift apart.
 	 	this.EmployeeUniqueID = Session.EmployeeUniqueIDClone0;
	 	this.EmployeeName = Session.EmployeeNameClone0;
	 	this.EmployeeReferenceNo = Session.EmployeeReferenceNoClone0;
	 	this.EmployeeEmailAddress = Session.EmployeeEmailAddressClone0;
	 	this.EmployeesShowInactives = Session.EmployeesShowInactivesClone0;

	 	this.PMProcedureUniqueID = Session.PMProcedureUniqueIDClone0;
	 	
	 	this.ManagerUniqueID = Session.ManagerUniqueIDClone0;
	 	this.ManagerName = Session.ManagerNameClone0;
	 	this.ManagerSwitches = Session.ManagerSwitchesClone0;
        this.ManagerTimeZone = Session.ManagerTimeZoneClone0;
	 	
	 	this.CustomerStartDOW = Session.CustomerStartDOWClone0;
	 	this.ViewingPeriod = Session.ViewingPeriodClone0;
	 	this.dtViewingStart = Session.dtViewingStartClone0;
	 	this.dtViewingEnd = Session.dtViewingEndClone0;
	 	this.PayFrequencyClone = Session.PayFrequencyClone0;
		this.Week1Date = Session.Week1Date;
	 	}
	 	
 	// Write the field values back to Session and its navigation defaults.
 	protected void UpdateSessionFields() {
        // Writes the same sixteen values back in reverse, then mirrors them into the
        // NavigationDetails defaults below.
        Session.EmployeeUniqueIDClone0 = this.EmployeeUniqueID;
        Session.EmployeeNameClone0 = this.EmployeeName;
        Session.EmployeeReferenceNoClone0 = this.EmployeeReferenceNo;
        Session.EmployeeEmailAddressClone0 = this.EmployeeEmailAddress;
        Session.EmployeesShowInactivesClone0 = this.EmployeesShowInactives;
        
        Session.PMProcedureUniqueIDClone0 = this.PMProcedureUniqueID;
        
        Session.ManagerUniqueIDClone0 = this.ManagerUniqueID;
        Session.ManagerNameClone0 = this.ManagerName;
        Session.ManagerSwitchesClone0 = this.ManagerSwitches;
        Session.ManagerTimeZoneClone0 = this.ManagerTimeZone;
        Session.Week1Date = this.Week1Date;
        
        Session.CustomerStartDOWClone0 = this.CustomerStartDOW;
        Session.ViewingPeriodClone0 = this.ViewingPeriod;
        Session.dtViewingStartClone0 = this.dtViewingStart;
        Session.dtViewingEndClone0 = this.dtViewingEnd;
        Session.PayFrequencyClone0 = this.PayFrequencyClone;
        
        // UUID, String and DateTime are immutable, so sharing these references with
        // NavigationDetails needs no copies.
        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = this.EmployeeUniqueID;
        Session.NavigationDetails.strSelectedEmployeeNameDefault = this.EmployeeName;
        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = this.EmployeeReferenceNo;
        Session.NavigationDetails.strSelectedEmployeeEmailAddressDefault = this.EmployeeEmailAddress;
        Session.NavigationDetails.bShowInactiveEmployeesDefault = this.EmployeesShowInactives;
        
        Session.NavigationDetails.guidSelectedManagerUIDDefault = this.ManagerUniqueID;
        Session.NavigationDetails.strSelectedManagerNameDefault = this.ManagerName;
        Session.NavigationDetails.strSelectedManagerSwitchesDefault = this.ManagerSwitches;
        Session.NavigationDetails.strSelectedManagerTimeZoneDefault = this.ManagerTimeZone;
        
        Session.NavigationDetails.nCustomerStartDOWDefault = this.CustomerStartDOW;
        Session.NavigationDetails.nViewingPeriodDefault = this.ViewingPeriod;
        Session.NavigationDetails.dtViewingStartDefault = this.dtViewingStart;
        Session.NavigationDetails.dtViewingEndDefault = this.dtViewingEnd;
        Session.NavigationDetails.payFrequency = this.PayFrequencyClone;
        Session.NavigationDetails.dtCustomerBaseRosterWeek1 = this.Week1Date;
		}
    
    // Checks the user role for the page navigation controls.
 	public void SetPageNavigationControls(String nICON, boolean bShowSave, boolean bShowRefresh, boolean bShowFlyoutOptions) {
 		UserRoleHelper.isUserRoleLessThanOrEqualToAEU();
 		}
 	
 	// Change the selected client.
 	public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {

 		/**
 		 * Message shown by onPostExecute. It is set on every path that returns false, including a
 		 * non-200 status.
 		 */
 		private String strLSetSelectedManagerErrorMessage = "";
 		private ErrorCloudApi ExceptionFromCloudApi = null;
 		
 		@SuppressWarnings("resource")
		@Override
 		protected Boolean doInBackground(String... apiCall) {
 		HttpsURLConnection urlConnection = null;
 		BufferedReader reader = null;

 		// Clear any exception from last run of this class.
 		ExceptionFromCloudApi = null;
 		
 		try {
			// The URL comes in as the single execute argument; a call with no argument would fail
			// here and fall into the generic exception handler.
			urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(apiCall[0]);
 			urlConnection.connect();
 			
 			int statusCode = urlConnection.getResponseCode();
 			
 			//200 represents HTTP OK
 			if(statusCode ==  200) {
 				BufferedInputStream in = new BufferedInputStream(
 										urlConnection.getInputStream());
 				
 				reader = new BufferedReader(new InputStreamReader(
 						in));
 				// Success is decided by the status code alone; the body is not parsed.
 				return true;
 				}
			}
 		
 		catch (MalformedURLException e) {
 			strLSetSelectedManagerErrorMessage = "ERROR: "+ e.getMessage();
 			e.printStackTrace();
 			return false;
 			}
 		
 		catch (IOException e) {
 			strLSetSelectedManagerErrorMessage = "ERROR: "+ e.getMessage();
 			e.printStackTrace();
 			return false;
 			}
 		
 		catch (Exception e)
 			{
 			strLSetSelectedManagerErrorMessage = "ERROR: "+ e.getMessage();
 			e.printStackTrace();
 			return false;
 			}
 		
 		finally {
 			// Disconnects on every path, including the returns inside the try.
 			if (urlConnection != null) {
 				urlConnection.disconnect();
 				}
 			}
 		
 		// Reached only for a status other than 200.
 		strLSetSelectedManagerErrorMessage = "There was a problem connecting to the server.";

 		return false;
 			
 		}
 		
 		/**
 		 * Shows the error set above when the call fails.
 		 */
 		@Override
 		protected void onPostExecute(Boolean result) {
 			// Boolean.TRUE.equals treats null as failure too, so any result other than true shows
 			// the stored message as a long toast.
 			if (!Boolean.TRUE.equals(result)) {
 				Toast.makeText(StaffBaseTab.this, strLSetSelectedManagerErrorMessage, Toast.LENGTH_LONG).show();
 			}

					
 				}
 			}
 	
 	// Flag that the flyout options should show.
 	public void OnFlyoutOptions() {
 		// Only sets the flag; nothing in this class clears it.
 		ShowFlyoutOptions = true;
 		}
 		
}
