/*
 * Maps Android layout resource ids and view tags to data-binding classes for 42 layouts, so the
 * data-binding library can build the right ViewDataBinding for an inflated view. A static
 * SparseIntArray turns a resource id into a dense local number from 1 to 42. getDataBinder
 * switches on that number, checks the root view's tag against the one tag string expected for that
 * layout, and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string back to a resource id, and convertBrIdToString turns a numeric binding-variable id into
 * its name. Both reverse tables live in nested holder classes that fill themselves on first use,
 * and collectDependencies returns one further mapper for the library's base adapters.
 */
package com.rallanex.rallanex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.databinding.AdvancedMileageExpenseClaimPageBindingImpl;
import com.rallanex.rallanex.databinding.BasicMileageExpenseClaimPageBindingImpl;
import com.rallanex.rallanex.databinding.EntertainmentExpenseClaimPageBindingImpl;
import com.rallanex.rallanex.databinding.ExpenseClaimListBindingImpl;
import com.rallanex.rallanex.databinding.ExpenseClaimListDetailPageBindingImpl;
import com.rallanex.rallanex.databinding.ExpenseClaimListManagementPageBindingImpl;
import com.rallanex.rallanex.databinding.FlightExpenseClaimPageBindingImpl;
import com.rallanex.rallanex.databinding.FormApproverTransferBindingImpl;
import com.rallanex.rallanex.databinding.FormsFormCheckListBindingImpl;
import com.rallanex.rallanex.databinding.FormsFormCheckListDlgBindingImpl;
import com.rallanex.rallanex.databinding.GeneralExpenseClaimPageBindingImpl;
import com.rallanex.rallanex.databinding.HomeMessageApplyForPaymentWaitingApprovalBindingImpl;
import com.rallanex.rallanex.databinding.HomeMessageLeaveWaitingApprovalBindingImpl;
import com.rallanex.rallanex.databinding.HomeMessageUnknownLocationBindingImpl;
import com.rallanex.rallanex.databinding.HumanresourceCertTrainingHomeBindingImpl;
import com.rallanex.rallanex.databinding.HumanresourceCertTrainingItemDetailsBindingImpl;
import com.rallanex.rallanex.databinding.HumanresourceCertTrainingItemListBindingImpl;
import com.rallanex.rallanex.databinding.HumanresourceHazardNearmissListBindingImpl;
import com.rallanex.rallanex.databinding.HumanresourceHazardTicketKioskDetailBindingImpl;
import com.rallanex.rallanex.databinding.HumanresourceHazardTicketListStaffBindingImpl;
import com.rallanex.rallanex.databinding.LeaveLeaveActivityApplyLeaveBindingImpl;
import com.rallanex.rallanex.databinding.LeaveLeaveActivityBindingImpl;
import com.rallanex.rallanex.databinding.LeaveLeaveBalancesBindingImpl;
import com.rallanex.rallanex.databinding.LeaveLeaveCalendarBindingImpl;
import com.rallanex.rallanex.databinding.LocationResolveUnknownBindingImpl;
import com.rallanex.rallanex.databinding.NotificationMessageContentBindingImpl;
import com.rallanex.rallanex.databinding.OrgEmailLogsBindingImpl;
import com.rallanex.rallanex.databinding.OrgSignInLogsBindingImpl;
import com.rallanex.rallanex.databinding.PayrollApplyForPaymentBindingImpl;
import com.rallanex.rallanex.databinding.PayrollApplyForPaymentDetailsBindingImpl;
import com.rallanex.rallanex.databinding.PayrollEarninghistoryBindingImpl;
import com.rallanex.rallanex.databinding.PerDiemExpenseClaimPageBindingImpl;
import com.rallanex.rallanex.databinding.RostersRosterkioskBindingImpl;
import com.rallanex.rallanex.databinding.SigninRegisterDeviceBindingImpl;
import com.rallanex.rallanex.databinding.StaffChangePhotoBindingImpl;
import com.rallanex.rallanex.databinding.StaffStaffCurrentlyClockedinBindingImpl;
import com.rallanex.rallanex.databinding.TimehsheetJobManagementModeCostingBindingImpl;
import com.rallanex.rallanex.databinding.TimesheetJobManagementBindingImpl;
import com.rallanex.rallanex.databinding.TimesheetJobManagementDetailsBindingImpl;
import com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl;
import com.rallanex.rallanex.databinding.TimesheetTimesheetBindingImpl;
import com.rallanex.rallanex.databinding.TimesheetTimesheetSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled once, so instances hold no state of their own. The layout
 * id table, the switch cases and the tag keys in InnerLayoutIdLookup describe the same 42 layouts
 * and must be edited together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder treats that 0 as "not one of these layouts". Each constant serves both
   * as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label, so the numbers must stay unique.
   */
  private static final int LAYOUT_ADVANCEDMILEAGEEXPENSECLAIMPAGE = 1;

  private static final int LAYOUT_BASICMILEAGEEXPENSECLAIMPAGE = 2;

  private static final int LAYOUT_ENTERTAINMENTEXPENSECLAIMPAGE = 3;

  private static final int LAYOUT_EXPENSECLAIMLIST = 4;

  private static final int LAYOUT_EXPENSECLAIMLISTDETAILPAGE = 5;

  private static final int LAYOUT_EXPENSECLAIMLISTMANAGEMENTPAGE = 6;

  private static final int LAYOUT_FLIGHTEXPENSECLAIMPAGE = 7;

  private static final int LAYOUT_FORMAPPROVERTRANSFER = 8;

  private static final int LAYOUT_FORMSFORMCHECKLIST = 9;

  private static final int LAYOUT_FORMSFORMCHECKLISTDLG = 10;

  private static final int LAYOUT_GENERALEXPENSECLAIMPAGE = 11;

  private static final int LAYOUT_HOMEMESSAGEAPPLYFORPAYMENTWAITINGAPPROVAL = 12;

  private static final int LAYOUT_HOMEMESSAGELEAVEWAITINGAPPROVAL = 13;

  private static final int LAYOUT_HOMEMESSAGEUNKNOWNLOCATION = 14;

  private static final int LAYOUT_HUMANRESOURCECERTTRAININGHOME = 15;

  private static final int LAYOUT_HUMANRESOURCECERTTRAININGITEMDETAILS = 16;

  private static final int LAYOUT_HUMANRESOURCECERTTRAININGITEMLIST = 17;

  private static final int LAYOUT_HUMANRESOURCEHAZARDNEARMISSLIST = 18;

  private static final int LAYOUT_HUMANRESOURCEHAZARDTICKETKIOSKDETAIL = 19;

  private static final int LAYOUT_HUMANRESOURCEHAZARDTICKETLISTSTAFF = 20;

  private static final int LAYOUT_LEAVELEAVEACTIVITY = 21;

  private static final int LAYOUT_LEAVELEAVEACTIVITYAPPLYLEAVE = 22;

  private static final int LAYOUT_LEAVELEAVEBALANCES = 23;

  private static final int LAYOUT_LEAVELEAVECALENDAR = 24;

  private static final int LAYOUT_LOCATIONRESOLVEUNKNOWN = 25;

  private static final int LAYOUT_NOTIFICATIONMESSAGECONTENT = 26;

  private static final int LAYOUT_ORGEMAILLOGS = 27;

  private static final int LAYOUT_ORGSIGNINLOGS = 28;

  private static final int LAYOUT_PAYROLLAPPLYFORPAYMENT = 29;

  private static final int LAYOUT_PAYROLLAPPLYFORPAYMENTDETAILS = 30;

  private static final int LAYOUT_PAYROLLEARNINGHISTORY = 31;

  private static final int LAYOUT_PERDIEMEXPENSECLAIMPAGE = 32;

  private static final int LAYOUT_ROSTERSROSTERKIOSK = 33;

  private static final int LAYOUT_SIGNINREGISTERDEVICE = 34;

  private static final int LAYOUT_STAFFCHANGEPHOTO = 35;

  private static final int LAYOUT_STAFFSTAFFCURRENTLYCLOCKEDIN = 36;

  private static final int LAYOUT_TIMEHSHEETJOBMANAGEMENTMODECOSTING = 37;

  private static final int LAYOUT_TIMESHEETJOBMANAGEMENT = 38;

  private static final int LAYOUT_TIMESHEETJOBMANAGEMENTDETAILS = 39;

  private static final int LAYOUT_TIMESHEETSTAFFCLOCKINOUT = 40;

  private static final int LAYOUT_TIMESHEETTIMESHEET = 41;

  /**
   * 42 is both the highest local number and the count of layouts, matching the capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TIMESHEETTIMESHEETSUMMARY = 42;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 42 equals the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // The static block runs once when the class is initialised, before any getDataBinder call can
    // read the table. A layout left out here returns null from getDataBinder even if its switch
    // case exists, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advanced_mileage_expense_claim_page, LAYOUT_ADVANCEDMILEAGEEXPENSECLAIMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_mileage_expense_claim_page, LAYOUT_BASICMILEAGEEXPENSECLAIMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entertainment_expense_claim_page, LAYOUT_ENTERTAINMENTEXPENSECLAIMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_claim_list, LAYOUT_EXPENSECLAIMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_claim_list_detail_page, LAYOUT_EXPENSECLAIMLISTDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expense_claim_list_management_page, LAYOUT_EXPENSECLAIMLISTMANAGEMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_expense_claim_page, LAYOUT_FLIGHTEXPENSECLAIMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_approver_transfer, LAYOUT_FORMAPPROVERTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_form_check_list, LAYOUT_FORMSFORMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_form_check_list_dlg, LAYOUT_FORMSFORMCHECKLISTDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_expense_claim_page, LAYOUT_GENERALEXPENSECLAIMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_message_apply_for_payment_waiting_approval, LAYOUT_HOMEMESSAGEAPPLYFORPAYMENTWAITINGAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_message_leave_waiting_approval, LAYOUT_HOMEMESSAGELEAVEWAITINGAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_message_unknown_location, LAYOUT_HOMEMESSAGEUNKNOWNLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humanresource_cert_training_home, LAYOUT_HUMANRESOURCECERTTRAININGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humanresource_cert_training_item_details, LAYOUT_HUMANRESOURCECERTTRAININGITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humanresource_cert_training_item_list, LAYOUT_HUMANRESOURCECERTTRAININGITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humanresource_hazard_nearmiss_list, LAYOUT_HUMANRESOURCEHAZARDNEARMISSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humanresource_hazard_ticket_kiosk_detail, LAYOUT_HUMANRESOURCEHAZARDTICKETKIOSKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humanresource_hazard_ticket_list_staff, LAYOUT_HUMANRESOURCEHAZARDTICKETLISTSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_leave_activity, LAYOUT_LEAVELEAVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_leave_activity_apply_leave, LAYOUT_LEAVELEAVEACTIVITYAPPLYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_leave_balances, LAYOUT_LEAVELEAVEBALANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_leave_calendar, LAYOUT_LEAVELEAVECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_resolve_unknown, LAYOUT_LOCATIONRESOLVEUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_message_content, LAYOUT_NOTIFICATIONMESSAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.org_email_logs, LAYOUT_ORGEMAILLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.org_sign_in_logs, LAYOUT_ORGSIGNINLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payroll_apply_for_payment, LAYOUT_PAYROLLAPPLYFORPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payroll_apply_for_payment_details, LAYOUT_PAYROLLAPPLYFORPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payroll_earninghistory, LAYOUT_PAYROLLEARNINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.per_diem_expense_claim_page, LAYOUT_PERDIEMEXPENSECLAIMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rosters_rosterkiosk, LAYOUT_ROSTERSROSTERKIOSK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signin_register_device, LAYOUT_SIGNINREGISTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staff_change_photo, LAYOUT_STAFFCHANGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staff_staff_currently_clockedin, LAYOUT_STAFFSTAFFCURRENTLYCLOCKEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timehsheet_job_management_mode_costing, LAYOUT_TIMEHSHEETJOBMANAGEMENTMODECOSTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheet_job_management, LAYOUT_TIMESHEETJOBMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheet_job_management_details, LAYOUT_TIMESHEETJOBMANAGEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheet_staff_clock_in_out, LAYOUT_TIMESHEETSTAFFCLOCKINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheet_timesheet, LAYOUT_TIMESHEETTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheet_timesheet_summary, LAYOUT_TIMESHEETTIMESHEETSUMMARY);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local number, a
   * null-tag guard, then an exact tag match in the switch that picks the constructor. For example,
   * for R.layout.expense_claim_list the lookup yields 4, the view's tag must equal
   * "layout-v21/expense_claim_list_0", and a new ExpenseClaimListBindingImpl built from component
   * and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block, including ids of layouts outside this table, gives 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks; unknown ids skip straight to the null return
    // without reading the view's tag at all.
    if(localizedLayoutId > 0) {
      // For a known layout the root view must carry a tag; a null tag is treated as an error, so
      // it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next and
      // none reaches the final return null.
      switch(localizedLayoutId) {
        // This first case shows the pattern every case follows: one exact tag string, one
        // constructor taking the same component and view, and an IllegalArgumentException
        // otherwise.
        case  LAYOUT_ADVANCEDMILEAGEEXPENSECLAIMPAGE: {
          // The comparison is written as literal.equals(tag), so a tag that is not a String, or a
          // String that differs in any character, fails the match without a ClassCastException and
          // leads to the exception below. The same string is this layout's key in
          // InnerLayoutIdLookup.
          if ("layout-v21/advanced_mileage_expense_claim_page_0".equals(tag)) {
            return new AdvancedMileageExpenseClaimPageBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, so a non-String tag
          // appears as its toString value.
          throw new IllegalArgumentException("The tag for advanced_mileage_expense_claim_page is invalid. Received: " + tag);
        }
        case  LAYOUT_BASICMILEAGEEXPENSECLAIMPAGE: {
          if ("layout-v21/basic_mileage_expense_claim_page_0".equals(tag)) {
            return new BasicMileageExpenseClaimPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_mileage_expense_claim_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERTAINMENTEXPENSECLAIMPAGE: {
          if ("layout-v21/entertainment_expense_claim_page_0".equals(tag)) {
            return new EntertainmentExpenseClaimPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for entertainment_expense_claim_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPENSECLAIMLIST: {
          if ("layout-v21/expense_claim_list_0".equals(tag)) {
            return new ExpenseClaimListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expense_claim_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPENSECLAIMLISTDETAILPAGE: {
          if ("layout-v21/expense_claim_list_detail_page_0".equals(tag)) {
            return new ExpenseClaimListDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expense_claim_list_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPENSECLAIMLISTMANAGEMENTPAGE: {
          if ("layout-v21/expense_claim_list_management_page_0".equals(tag)) {
            return new ExpenseClaimListManagementPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expense_claim_list_management_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTEXPENSECLAIMPAGE: {
          if ("layout-v21/flight_expense_claim_page_0".equals(tag)) {
            return new FlightExpenseClaimPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_expense_claim_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMAPPROVERTRANSFER: {
          if ("layout-v21/form_approver_transfer_0".equals(tag)) {
            return new FormApproverTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_approver_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMSFORMCHECKLIST: {
          if ("layout-v21/forms_form_check_list_0".equals(tag)) {
            return new FormsFormCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forms_form_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMSFORMCHECKLISTDLG: {
          if ("layout-v21/forms_form_check_list_dlg_0".equals(tag)) {
            return new FormsFormCheckListDlgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forms_form_check_list_dlg is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALEXPENSECLAIMPAGE: {
          if ("layout-v21/general_expense_claim_page_0".equals(tag)) {
            return new GeneralExpenseClaimPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_expense_claim_page is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMESSAGEAPPLYFORPAYMENTWAITINGAPPROVAL: {
          if ("layout-v21/home_message_apply_for_payment_waiting_approval_0".equals(tag)) {
            return new HomeMessageApplyForPaymentWaitingApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_message_apply_for_payment_waiting_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMESSAGELEAVEWAITINGAPPROVAL: {
          if ("layout-v21/home_message_leave_waiting_approval_0".equals(tag)) {
            return new HomeMessageLeaveWaitingApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_message_leave_waiting_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMESSAGEUNKNOWNLOCATION: {
          if ("layout-v21/home_message_unknown_location_0".equals(tag)) {
            return new HomeMessageUnknownLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_message_unknown_location is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMANRESOURCECERTTRAININGHOME: {
          if ("layout-v21/humanresource_cert_training_home_0".equals(tag)) {
            return new HumanresourceCertTrainingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humanresource_cert_training_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMANRESOURCECERTTRAININGITEMDETAILS: {
          if ("layout-v21/humanresource_cert_training_item_details_0".equals(tag)) {
            return new HumanresourceCertTrainingItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humanresource_cert_training_item_details is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMANRESOURCECERTTRAININGITEMLIST: {
          if ("layout-v21/humanresource_cert_training_item_list_0".equals(tag)) {
            return new HumanresourceCertTrainingItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humanresource_cert_training_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMANRESOURCEHAZARDNEARMISSLIST: {
          if ("layout-v21/humanresource_hazard_nearmiss_list_0".equals(tag)) {
            return new HumanresourceHazardNearmissListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humanresource_hazard_nearmiss_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMANRESOURCEHAZARDTICKETKIOSKDETAIL: {
          if ("layout-v21/humanresource_hazard_ticket_kiosk_detail_0".equals(tag)) {
            return new HumanresourceHazardTicketKioskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humanresource_hazard_ticket_kiosk_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMANRESOURCEHAZARDTICKETLISTSTAFF: {
          if ("layout-v21/humanresource_hazard_ticket_list_staff_0".equals(tag)) {
            return new HumanresourceHazardTicketListStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humanresource_hazard_ticket_list_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVELEAVEACTIVITY: {
          if ("layout-v21/leave_leave_activity_0".equals(tag)) {
            return new LeaveLeaveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_leave_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVELEAVEACTIVITYAPPLYLEAVE: {
          if ("layout-v21/leave_leave_activity_apply_leave_0".equals(tag)) {
            return new LeaveLeaveActivityApplyLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_leave_activity_apply_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVELEAVEBALANCES: {
          // This is the one layout whose expected tag begins with "layout/" instead of
          // "layout-v21/". The same "layout/leave_leave_balances_0" string is its key in
          // InnerLayoutIdLookup, so the two must change together.
          if ("layout/leave_leave_balances_0".equals(tag)) {
            return new LeaveLeaveBalancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_leave_balances is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVELEAVECALENDAR: {
          if ("layout-v21/leave_leave_calendar_0".equals(tag)) {
            return new LeaveLeaveCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_leave_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONRESOLVEUNKNOWN: {
          if ("layout-v21/location_resolve_unknown_0".equals(tag)) {
            return new LocationResolveUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_resolve_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONMESSAGECONTENT: {
          if ("layout-v21/notification_message_content_0".equals(tag)) {
            return new NotificationMessageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGEMAILLOGS: {
          if ("layout-v21/org_email_logs_0".equals(tag)) {
            return new OrgEmailLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for org_email_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGSIGNINLOGS: {
          if ("layout-v21/org_sign_in_logs_0".equals(tag)) {
            return new OrgSignInLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for org_sign_in_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYROLLAPPLYFORPAYMENT: {
          if ("layout-v21/payroll_apply_for_payment_0".equals(tag)) {
            return new PayrollApplyForPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payroll_apply_for_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYROLLAPPLYFORPAYMENTDETAILS: {
          if ("layout-v21/payroll_apply_for_payment_details_0".equals(tag)) {
            return new PayrollApplyForPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payroll_apply_for_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYROLLEARNINGHISTORY: {
          if ("layout-v21/payroll_earninghistory_0".equals(tag)) {
            return new PayrollEarninghistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payroll_earninghistory is invalid. Received: " + tag);
        }
        case  LAYOUT_PERDIEMEXPENSECLAIMPAGE: {
          if ("layout-v21/per_diem_expense_claim_page_0".equals(tag)) {
            return new PerDiemExpenseClaimPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for per_diem_expense_claim_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ROSTERSROSTERKIOSK: {
          if ("layout-v21/rosters_rosterkiosk_0".equals(tag)) {
            return new RostersRosterkioskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rosters_rosterkiosk is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINREGISTERDEVICE: {
          if ("layout-v21/signin_register_device_0".equals(tag)) {
            return new SigninRegisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signin_register_device is invalid. Received: " + tag);
        }
        case  LAYOUT_STAFFCHANGEPHOTO: {
          if ("layout-v21/staff_change_photo_0".equals(tag)) {
            return new StaffChangePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_change_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_STAFFSTAFFCURRENTLYCLOCKEDIN: {
          if ("layout-v21/staff_staff_currently_clockedin_0".equals(tag)) {
            return new StaffStaffCurrentlyClockedinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_staff_currently_clockedin is invalid. Received: " + tag);
        }
        // The constant, resource name, binding class and tag all use the spelling timehsheet as it
        // stands. Renaming only one of them breaks either compilation or the tag match.
        case  LAYOUT_TIMEHSHEETJOBMANAGEMENTMODECOSTING: {
          if ("layout-v21/timehsheet_job_management_mode_costing_0".equals(tag)) {
            return new TimehsheetJobManagementModeCostingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timehsheet_job_management_mode_costing is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESHEETJOBMANAGEMENT: {
          if ("layout-v21/timesheet_job_management_0".equals(tag)) {
            return new TimesheetJobManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheet_job_management is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESHEETJOBMANAGEMENTDETAILS: {
          if ("layout-v21/timesheet_job_management_details_0".equals(tag)) {
            return new TimesheetJobManagementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheet_job_management_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESHEETSTAFFCLOCKINOUT: {
          if ("layout-v21/timesheet_staff_clock_in_out_0".equals(tag)) {
            return new TimesheetStaffClockInOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheet_staff_clock_in_out is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESHEETTIMESHEET: {
          if ("layout-v21/timesheet_timesheet_0".equals(tag)) {
            return new TimesheetTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheet_timesheet is invalid. Received: " + tag);
        }
        // Adding a layout takes four matching edits: a new constant, a put in the static block, a
        // case here and a key in InnerLayoutIdLookup.
        case  LAYOUT_TIMESHEETTIMESHEETSUMMARY: {
          if ("layout-v21/timesheet_timesheet_summary_0".equals(tag)) {
            return new TimesheetTimesheetSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheet_timesheet_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a null result tells the
    // caller this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. It returns null for a null
   * or empty array. For a known layout it checks that the first view carries a tag, and otherwise
   * it returns null; it constructs no binding on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The early return keeps the views[0] read below from throwing on an empty array, and it skips
    // the id lookup entirely.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view variant, with 0 meaning the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a missing tag on a known layout throws rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder by turning a tag string into its R.layout id through
   * InnerLayoutIdLookup. For example, "layout/leave_leave_balances_0" returns
   * R.layout.leave_leave_balances, while "layout-v21/leave_leave_balances_0" is not a key and
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading InnerLayoutIdLookup, so that call does not initialise
    // the holder class.
    if (tag == null) {
      return 0;
    }
    // The first read of this field loads InnerLayoutIdLookup and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer throws a
    // NullPointerException. The "unknown tag" result is 0, matching the 0 that SparseIntArray
    // gives for misses above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Ids 0 to 44 are defined, so 0 gives "_all" and 9
   * gives "clockinout". An id of 45, or any negative id, gives null, because SparseArray.get
   * returns null for an absent key. The value is returned as it is, with no default substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new base-adapters mapper; the list is created with
   * capacity 1 to fit exactly that entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it shares the simple name DataBinderMapperImpl
    // with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested static class, its static block runs only when
   * sKeys is first read by convertBrIdToString, not when the outer class is initialised.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 45 covers ids 0 to 44 exactly; SparseArray grows on its own if more are added,
     * so the number only avoids resizing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Key 1 is put before key 0, but SparseArray keeps its keys sorted on every put, so
      // insertion order has no effect on lookups. Names are stored and returned verbatim, spelling
      // included.
      sKeys.put(1, "SignInRegisterDevice");
      sKeys.put(0, "_all");
      sKeys.put(2, "applyforleave");
      sKeys.put(3, "applyforpayment");
      sKeys.put(4, "applyforpaymentdetails");
      sKeys.put(5, "applyforpaymentwaitingapproval");
      sKeys.put(6, "certTrainingHome");
      sKeys.put(7, "certTrainingItemDetails");
      sKeys.put(8, "certTrainingItemList");
      sKeys.put(9, "clockinout");
      sKeys.put(10, "earninghistory");
      sKeys.put(11, "emaillogs");
      sKeys.put(12, "expenseclaimlist");
      sKeys.put(13, "expenseclaimlistdetail");
      sKeys.put(14, "flightexpenseclaimpage");
      sKeys.put(15, "formapprovertransfer");
      sKeys.put(16, "formchecklist");
      sKeys.put(17, "formchecklistdlg");
      sKeys.put(18, "harzardnearmisslist");
      sKeys.put(19, "hazardTicketKioskDetails");
      sKeys.put(20, "jobmanagement");
      sKeys.put(21, "jobmanagementdetails");
      sKeys.put(22, "jobmanagementmodecosting");
      sKeys.put(23, "leaveactivity");
      sKeys.put(24, "leavebalance");
      sKeys.put(25, "leavecalendar");
      sKeys.put(26, "leavewaitingapproval");
      sKeys.put(27, "notificationmessage");
      sKeys.put(28, "paysummaryleave");
      sKeys.put(29, "perdiemexpenseclaimpage");
      sKeys.put(30, "resolvenknown");
      sKeys.put(31, "selecttimesheetitem");
      sKeys.put(32, "signinlogs");
      sKeys.put(33, "staffchangephoto");
      sKeys.put(34, "staffcurrentlyclockedin");
      sKeys.put(35, "staffharzardticketlist");
      sKeys.put(36, "staffroster");
      sKeys.put(37, "superFundIsPrivateFunde");
      sKeys.put(38, "superFundLegalNumber");
      sKeys.put(39, "superFundName");
      sKeys.put(40, "superFundReferenceNo");
      sKeys.put(41, "timesheet");
      sKeys.put(42, "timesheetsummary");
      sKeys.put(43, "timesheettotalsummary");
      // 44 is the highest id in use, so a new variable here would take 45 and push the table past
      // its initial capacity.
      sKeys.put(44, "unknownlocation");
    }
  }

  /**
   * Holder for the tag-to-resource-id table read by getLayoutId; it is loaded lazily in the same
   * way as InnerBrLookup. Its keys are exactly the tag strings getDataBinder accepts, so a tag
   * accepted there maps here to the id that leads back to the same case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap's default load factor is 0.75, so an initial capacity of 42 rounds up to a table of
     * 64 buckets with a resize threshold of 48. The 42 puts below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // HashMap.put replaces the value for an existing key, so a repeated tag would overwrite the
      // earlier entry without any error; every key below is distinct.
      sKeys.put("layout-v21/advanced_mileage_expense_claim_page_0", R.layout.advanced_mileage_expense_claim_page);
      sKeys.put("layout-v21/basic_mileage_expense_claim_page_0", R.layout.basic_mileage_expense_claim_page);
      sKeys.put("layout-v21/entertainment_expense_claim_page_0", R.layout.entertainment_expense_claim_page);
      sKeys.put("layout-v21/expense_claim_list_0", R.layout.expense_claim_list);
      sKeys.put("layout-v21/expense_claim_list_detail_page_0", R.layout.expense_claim_list_detail_page);
      sKeys.put("layout-v21/expense_claim_list_management_page_0", R.layout.expense_claim_list_management_page);
      sKeys.put("layout-v21/flight_expense_claim_page_0", R.layout.flight_expense_claim_page);
      sKeys.put("layout-v21/form_approver_transfer_0", R.layout.form_approver_transfer);
      sKeys.put("layout-v21/forms_form_check_list_0", R.layout.forms_form_check_list);
      sKeys.put("layout-v21/forms_form_check_list_dlg_0", R.layout.forms_form_check_list_dlg);
      sKeys.put("layout-v21/general_expense_claim_page_0", R.layout.general_expense_claim_page);
      sKeys.put("layout-v21/home_message_apply_for_payment_waiting_approval_0", R.layout.home_message_apply_for_payment_waiting_approval);
      sKeys.put("layout-v21/home_message_leave_waiting_approval_0", R.layout.home_message_leave_waiting_approval);
      sKeys.put("layout-v21/home_message_unknown_location_0", R.layout.home_message_unknown_location);
      sKeys.put("layout-v21/humanresource_cert_training_home_0", R.layout.humanresource_cert_training_home);
      sKeys.put("layout-v21/humanresource_cert_training_item_details_0", R.layout.humanresource_cert_training_item_details);
      sKeys.put("layout-v21/humanresource_cert_training_item_list_0", R.layout.humanresource_cert_training_item_list);
      sKeys.put("layout-v21/humanresource_hazard_nearmiss_list_0", R.layout.humanresource_hazard_nearmiss_list);
      sKeys.put("layout-v21/humanresource_hazard_ticket_kiosk_detail_0", R.layout.humanresource_hazard_ticket_kiosk_detail);
      sKeys.put("layout-v21/humanresource_hazard_ticket_list_staff_0", R.layout.humanresource_hazard_ticket_list_staff);
      sKeys.put("layout-v21/leave_leave_activity_0", R.layout.leave_leave_activity);
      sKeys.put("layout-v21/leave_leave_activity_apply_leave_0", R.layout.leave_leave_activity_apply_leave);
      // Matches the "layout/" tag tested in the leave_leave_balances case of getDataBinder; it is
      // the one key without the "-v21" qualifier.
      sKeys.put("layout/leave_leave_balances_0", R.layout.leave_leave_balances);
      sKeys.put("layout-v21/leave_leave_calendar_0", R.layout.leave_leave_calendar);
      sKeys.put("layout-v21/location_resolve_unknown_0", R.layout.location_resolve_unknown);
      sKeys.put("layout-v21/notification_message_content_0", R.layout.notification_message_content);
      sKeys.put("layout-v21/org_email_logs_0", R.layout.org_email_logs);
      sKeys.put("layout-v21/org_sign_in_logs_0", R.layout.org_sign_in_logs);
      sKeys.put("layout-v21/payroll_apply_for_payment_0", R.layout.payroll_apply_for_payment);
      sKeys.put("layout-v21/payroll_apply_for_payment_details_0", R.layout.payroll_apply_for_payment_details);
      sKeys.put("layout-v21/payroll_earninghistory_0", R.layout.payroll_earninghistory);
      sKeys.put("layout-v21/per_diem_expense_claim_page_0", R.layout.per_diem_expense_claim_page);
      sKeys.put("layout-v21/rosters_rosterkiosk_0", R.layout.rosters_rosterkiosk);
      sKeys.put("layout-v21/signin_register_device_0", R.layout.signin_register_device);
      sKeys.put("layout-v21/staff_change_photo_0", R.layout.staff_change_photo);
      sKeys.put("layout-v21/staff_staff_currently_clockedin_0", R.layout.staff_staff_currently_clockedin);
      sKeys.put("layout-v21/timehsheet_job_management_mode_costing_0", R.layout.timehsheet_job_management_mode_costing);
      sKeys.put("layout-v21/timesheet_job_management_0", R.layout.timesheet_job_management);
      sKeys.put("layout-v21/timesheet_job_management_details_0", R.layout.timesheet_job_management_details);
      sKeys.put("layout-v21/timesheet_staff_clock_in_out_0", R.layout.timesheet_staff_clock_in_out);
      sKeys.put("layout-v21/timesheet_timesheet_0", R.layout.timesheet_timesheet);
      // This is the last of 42 entries, one for each layout constant from
      // LAYOUT_ADVANCEDMILEAGEEXPENSECLAIMPAGE to LAYOUT_TIMESHEETTIMESHEETSUMMARY.
      sKeys.put("layout-v21/timesheet_timesheet_summary_0", R.layout.timesheet_timesheet_summary);
    }
  }
}
