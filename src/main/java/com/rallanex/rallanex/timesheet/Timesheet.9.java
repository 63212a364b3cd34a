package com.rallanex.rallanex.timesheet;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.UUID;

import org.joda.time.DateTime;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

  public boolean _bIsSelfApprovalReadOnly = false;
  public int _nTimesheetMinStatus;

  TimesheetItemAdapter timesheetItemAdapter;
  boolean bHasSelectedItems = false;

  public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;

  public ObservableBoolean ExcludeFromPayroll = new ObservableBoolean(false);
  public ObservableBoolean IsExcludeFromPayrollVisible = new ObservableBoolean(false);
  public ObservableBoolean IsIncludeFromPayrollVisible = new ObservableBoolean(false);
  public ObservableBoolean IsPaidOutsidePayroll = new ObservableBoolean(false);
  public ObservableBoolean IsModifying = new ObservableBoolean(false);
  public ObservableBoolean ShowTimesheetCommentButton = new ObservableBoolean(false);
  public ObservableBoolean StaffDidNotWorkIsVisible = new ObservableBoolean(false);
  public ObservableBoolean CanOverrideTSPayRules = new ObservableBoolean(false);
  public ObservableBoolean IsPayslipPublished = new ObservableBoolean(true);
  public ObservableBoolean CanApproveTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanUserApproveTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanSubmitTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanReviewTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanUserReviewTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanDeleteTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanRecalcTimesheet = new ObservableBoolean(false);
  public ObservableBoolean CanAdd = new ObservableBoolean(false);
  public ObservableBoolean CanAddComments = new ObservableBoolean(false);
  public ObservableBoolean UseRosteredTime = new ObservableBoolean(false);
  public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
  public ObservableBoolean IsApprovalLevel1Only = new ObservableBoolean(false);
  public ObservableBoolean IsSubmitOnly = new ObservableBoolean(false);
  public ObservableBoolean IsSubmitThenApprove = new ObservableBoolean(false);
  public ObservableBoolean IsSubmitNoEdit = new ObservableBoolean(false);


  /**
   * This recomputes every button, visibility and per-row editable/selectable flag from session
   * role and switches, security access for the Timesheets node, and each row's status and type.
   * Call it after the rows or the selection change.
   */
  private void ShowControls() {
    String strUserRole;

    if (Session.NavigationDetails.strCustomerSwitches.contains("-TCTLTBA-")) {
      ShowTimesheetCommentButton.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToBSU());
    } else {
      ShowTimesheetCommentButton.set(true);
    }

    // The first branch walks the adapter's own objects, and the second walks
    // TimesheetItemsItemsSource. The first is taken when the adapter holds at least one row, or
    // when there is no items source at all. Any rule changed in one branch has to be repeated in
    // the other.
    if ((this.timesheetItemAdapter != null && this.timesheetItemAdapter.getCount() >= 1)
        || TimesheetItemsItemsSource == null) {
      ShowAuthorisationControls();
      strUserRole = Session.NavigationDetails.strUserRole;
      boolean bIsManagersView = IsSelfApproval();
      CanOverrideTSPayRules.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()
          || (
          UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()
              && Session.NavigationDetails.strAccessSwitches.contains("-OTPR-")));
      CanApproveTimesheet.set(false);
      CanUserApproveTimesheet.set(false);
      CanReviewTimesheet.set(false);
      CanUserReviewTimesheet.set(false);
      CanDeleteTimesheet.set(false);
      CanSubmitTimesheet.set(false);
      CanRecalcTimesheet.set(false);
      IsIncludeFromPayrollVisible.set(false);
      IsReadOnly.set(
          IsPayslipPublished.get() || _bIsSelfApprovalReadOnly
              || Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets"));

      // A payroll processor regains edit rights when at least one row is still at status 40 or
      // below. The published-payslip and access-node read-only flags are overridden here, but
      // self-approval read-only is never overridden.
      if (!_bIsSelfApprovalReadOnly && IsReadOnly.get() && Class_Security.SecurityIsPayrollProcessor()) {
        for (TimesheetItem item : this.timesheetItemAdapter.objects) {
          if (item.transactionSummaryStatus <= 40) {
            IsReadOnly.set(false);
            break;
          }
        }
      }

      IsApprovalLevel1Only.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-L1A-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitOnly.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-SO-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitThenApprove.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets",
              "-STA-") && strUserRole.compareTo("RSU") < 0);

      // This must run after the read-only override above. SUBNOED forces read-only back on for AEU
      // users, so the override cannot leave them editable. IsSubmitNoEdit then marks the one mode
      // in which submitting is still allowed while read-only.
      if (Class_Security.SecurityHasSwitch("/Timesheets/Timesheets", "-SUBNOED-")
          && strUserRole.compareTo("AEU") == 0) {
        IsSubmitOnly.set(true);
        IsReadOnly.set(true);
        IsSubmitNoEdit.set(true);
      } else {
        IsSubmitNoEdit.set(false);
      }

      CanAdd.set(!IsReadOnly.get() && _nTimesheetMinStatus <= 40 && !IsModifying.get());
      // At status 60 adding is re-enabled only when an "X" row exists and the latest start of a
      // status-60 row falls before the end of the viewed range. The 1901 start date means any real
      // status-60 row replaces it. If no row is at status 60, only the X-row test matters.
      if (!CanAdd.get() && _nTimesheetMinStatus == 60) {
        boolean bHasXRow = false;
        DateTime dtMaxPayslipDate = new DateTime(1901, 1, 1, 0, 0, 0);
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (oTimesheet.transactionSummaryStatus == 60
              && dtMaxPayslipDate.isBefore(oTimesheet.startDateTime)) {
            dtMaxPayslipDate = oTimesheet.startDateTime;
          }
          if (oTimesheet.rowType.equals("X")) {
            bHasXRow = true;
          }
        }
        if (bHasXRow
            && dtMaxPayslipDate.isBefore(
            dtViewingEnd)) {
          CanAdd.set(true);
        }
      }

      if (TimesheetItemsItemsSource != null) {
        IsExcludeFromPayrollVisible.set(false);
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (!(oTimesheet.rowType.equals("R")) && !(oTimesheet.rowType.equals("W"))) {
            if (!IsReadOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor() || strUserRole.compareTo("CSU") >= 0) {
              switch (oTimesheet.transactionSummaryStatus) {
                case 0:
                case 10:
                case 25:
                case 30:
                case 40:
                case 43:
                case 998:
                case 999:
                  // Each qualifying row overwrites the flag with the same role test. The loop
                  // below stops at the first row that sets it true, so the result is "any
                  // qualifying row" rather than "the last one".
                  IsExcludeFromPayrollVisible.set(
                      !IsPaidOutsidePayroll.get()
                          && (
                          Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                          && strUserRole.compareTo("CSU") >= 0);
                  break;
              }
            }
          }
          if (IsExcludeFromPayrollVisible.get()) {
            break;
          }
        }

        // bHasSelectedItems feeds the button enables below. Those enables only run for selected
        // rows, so there it is always true. The unselected cases set only the CanUser... flags.
        this.bHasSelectedItems = false;
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (!this.bHasSelectedItems && oTimesheet.isSelected) {
            this.bHasSelectedItems = true;
          }
        }
        String strSwitches = Class_Security.SecurityGetSwitches("/Timesheets/Timesheets");
        // Read-only access still allows comments. Role "AEU" is matched exactly, not by ordering.
        CanAddComments.set(
            Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets") || strUserRole.compareTo("BHR") >= 0 || strUserRole.compareTo("AEU") == 0);
        // The rules are applied row by row, and a flag is only ever raised here, never cleared.
        // After the resets above, a flag ends true if any row grants it. "T" rows never
        // contribute.
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if ((!IsReadOnly.get() || IsSubmitNoEdit.get()) && !(oTimesheet.rowType.equals("T"))) {
            if (oTimesheet.isSelected) {
              switch (oTimesheet.transactionSummaryStatus) {
                case 0:
                  // "BAR" is excluded by an exact match even where its ordering would otherwise
                  // pass the test.
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    // Submit-style users (AEU, manager self-view, submit-only,
                    // submit-then-approve) get Submit for drafts, and submit-then-approve adds
                    // Approve as well. Everyone else gets Approve directly.
                    if (strUserRole.compareTo("AEU") == 0 || bIsManagersView || IsSubmitOnly.get()
                        || IsSubmitThenApprove.get()) {
                      CanSubmitTimesheet.set(true);
                      if (IsSubmitThenApprove.get()) {
                        CanApproveTimesheet.set(this.bHasSelectedItems);
                        CanUserApproveTimesheet.set(true);
                      }
                    } else {
                      CanApproveTimesheet.set(this.bHasSelectedItems);
                      CanUserApproveTimesheet.set(true);
                    }
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  // Submit-no-edit overrides the block above: only Submit survives for drafts.
                  // This case is reached even though IsReadOnly is true, because the outer test
                  // admits IsSubmitNoEdit.
                  if (IsSubmitNoEdit.get()) {
                    CanSubmitTimesheet.set(true);
                    CanDeleteTimesheet.set(false);
                    CanRecalcTimesheet.set(false);
                    CanApproveTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  // RSU and above may approve status-10 rows outside their own view. Lower roles
                  // need BHR or higher plus a first- or second-level approval switch, and
                  // submit-only users need level-1, HR superuser or payroll processor rights as
                  // well.
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView && !IsReadOnly.get()
                      && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf(
                          "-APRV1ST-")
                          >= 0
                          || strSwitches.indexOf(
                          "-APRV2ND-")
                          >= 0)) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  // Statuses 43 and 998 are open only to a payroll processor, while the payslip is
                  // unpublished and the view is not the manager's own. Level-1-only and
                  // submit-only modes block them.
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  // Status 25 can be both reviewed and approved. Approval also opens to
                  // level-1-only users below BHR.
                  if (!bIsManagersView && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0
                      || IsApprovalLevel1Only.get())) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  // Status 45 is not gated by IsReadOnly, only by the payslip being unpublished.
                  // This lets payroll act after ordinary editing is closed.
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                  }
                  break;
                case 60:
                  // Status 60 lacks a Delete enable, unlike the other statuses.
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                  }
              }
            } else {
              // Unselected rows only raise the CanUser... capability flags and Recalc, never the
              // action buttons. The capability flags later decide selectability for CSU and above.
              switch (oTimesheet.transactionSummaryStatus) {
                case 0:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (IsSubmitNoEdit.get()) {
                    CanRecalcTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView && !IsReadOnly.get() && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf("-APRV1ST-") >= 0
                          || strSwitches.indexOf("-APRV2ND-") >= 0)) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (!bIsManagersView && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0 || IsApprovalLevel1Only.get())) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 60:
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
              }
            }
          }
        }

        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          // Full read-only locks every row. In submit-no-edit mode rows stay locked, but the
          // review and select rules below still run.
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            oTimesheet.isReadOnly = true;
          } else {
            if (IsReadOnly.get()) {
              oTimesheet.isReadOnly = true;
            }
            // Statuses 10 and 30 grant Review regardless of role ordering, "BAR" only excluded.
            // This also applies in submit-no-edit mode, though Delete is withheld there.
            if ((oTimesheet.transactionSummaryStatus == 10
                || oTimesheet.transactionSummaryStatus == 30) && (
                !IsReadOnly.get() || IsSubmitNoEdit.get()) && strUserRole.compareTo("BAR") != 0) {
              CanReviewTimesheet.set(this.bHasSelectedItems);
              CanUserReviewTimesheet.set(true);
              if (!IsSubmitNoEdit.get()) {
                CanDeleteTimesheet.set(this.bHasSelectedItems);
              }
            }

            // Any status in this list is never row-editable. Only drafts (0) and unlisted statuses
            // can fall to the default branch.
            switch (oTimesheet.transactionSummaryStatus) {
              case 1:
              case 5:
              case 10:
              case 25:
              case 30:
              case 40:
              case 43:
              case 45:
              case 50:
              case 60:
              case 998:
                oTimesheet.isReadOnly = true;
                break;
              default:
                // Without the manager "-SEL-" switch, an AEU-or-lower user cannot edit a
                // selectable row linked to a leave transaction. A nil UUID (all zero bits) means
                // no leave link.
                if (!this.ManagerSwitches.contains("-SEL-") && oTimesheet.canSelect
                    && strUserRole.compareTo("AEU") <= 0
                    && !oTimesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
                  oTimesheet.isReadOnly = true;

                } else if (!IsSubmitNoEdit.get()) {
                  oTimesheet.isReadOnly = false;
                }
                break;
            }
          }
        }

        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            oTimesheet.canSelect = false;
          } else {
            // This must match the leave-link test in the read-only loop above. It reads canSelect
            // before overwriting it, so the loop order matters.
            if (!this.ManagerSwitches.contains("-SEL-") && oTimesheet.canSelect
                && strUserRole.compareTo("AEU") <= 0
                && !oTimesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
              oTimesheet.canSelect = false;

            } else if (oTimesheet.transactionSummaryStatus == 0 && oTimesheet.rowType.equals("R")
                && (oTimesheet.workTypeAbbreviation.length() == 0
                || oTimesheet.workTypeAbbreviation.contains("BRK")) && (
                this.UseRosteredTime == null || (this.UseRosteredTime != null && !(this.UseRosteredTime.get())))) {
              oTimesheet.canSelect = false;
            } else if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
              if (oTimesheet.transactionSummaryStatus <= 10) {
                oTimesheet.canSelect = true;
              }
            } else if (UserRoleHelper.isUserRoleLessThanCSU()) {
              if (oTimesheet.transactionSummaryStatus <= 40) {
                oTimesheet.canSelect = true;
              }
            } else if (this.CanUserApproveTimesheet.get() || this.CanUserReviewTimesheet.get()) {
              if (oTimesheet.transactionSummaryStatus <= 45) {
                oTimesheet.canSelect = true;
              }
            }
          }
        }

        StaffDidNotWorkIsVisible.set(false);
        // The "did not work" option shows when the list is empty, or when every row is a PREEMP or
        // POSTEMP placeholder. Under read-only no row fails the test, so it shows. This branch
        // compares case-sensitively, while the other uppercases first.
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToBSU()) {
          if (TimesheetItemsItemsSource.size() != 0) {
            boolean outcome = true;
            for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
              if (!IsReadOnly.get() && !oTimesheet.workTypeAbbreviation.equals("PREEMP") && !oTimesheet.workTypeAbbreviation.equals(
                  "POSTEMP")) {
                outcome = false;
                break;
              }
            }
            StaffDidNotWorkIsVisible.set(outcome);
          } else {
            StaffDidNotWorkIsVisible.set(true);
          }
        }

        // This checks whether only "R"/"T" rows remain below status 998. If so, the page offers
        // Include rather than Exclude and all actions are cleared. When every row is "R"/"T" at
        // any status, Include is hidden too.
        boolean rowTypeIsRT = true;
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (!(oTimesheet.rowType.equals("R")) && !(oTimesheet.rowType.equals("T")) && oTimesheet.transactionSummaryStatus < 998) {
            rowTypeIsRT = false;
            break;
          }
        }
        if (rowTypeIsRT) {
          IsExcludeFromPayrollVisible.set(false);
          IsIncludeFromPayrollVisible.set(true);
          // An empty list also passes the scan above, so this keeps Include hidden when there are
          // no rows.
          if (this.timesheetItemAdapter.objects == null || this.timesheetItemAdapter.objects.size() == 0) {
            IsIncludeFromPayrollVisible.set(false);
          }

          rowTypeIsRT = true;
          for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
            if (!(oTimesheet.rowType.equals("R")) && !(oTimesheet.rowType.equals("T"))) {
              rowTypeIsRT = false;
              break;
            }
          }
          if (rowTypeIsRT && IsIncludeFromPayrollVisible.get()) {
            IsIncludeFromPayrollVisible.set(false);
          }

          CanSubmitTimesheet.set(false);
          CanDeleteTimesheet.set(false);
          CanRecalcTimesheet.set(false);
          CanApproveTimesheet.set(false);
          CanReviewTimesheet.set(false);
          CanUserApproveTimesheet.set(false);
          CanUserReviewTimesheet.set(false);
        }

        // Rows' isReadOnly and canSelect were changed in place, so the list must be redrawn.
        timesheetItemAdapter.notifyDataSetChanged();
      } else {
        return;
      }
    } else {
      ShowAuthorisationControls();
      strUserRole = Session.NavigationDetails.strUserRole;
      boolean bIsManagersView3 = IsSelfApproval();
      CanOverrideTSPayRules.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()
          || (
          UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()
              && Session.NavigationDetails.strAccessSwitches.contains("-OTPR-")));
      CanApproveTimesheet.set(false);
      CanUserApproveTimesheet.set(false);
      CanReviewTimesheet.set(false);
      CanUserReviewTimesheet.set(false);
      CanDeleteTimesheet.set(false);
      CanSubmitTimesheet.set(false);
      CanRecalcTimesheet.set(false);
      IsIncludeFromPayrollVisible.set(false);
      IsReadOnly.set(
          IsPayslipPublished.get() || _bIsSelfApprovalReadOnly
              || Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets"));

      if (!_bIsSelfApprovalReadOnly && IsReadOnly.get() && Class_Security.SecurityIsPayrollProcessor()) {
        for (TimesheetItem item : this.TimesheetItemsItemsSource) {
          if (item.transactionSummaryStatus <= 40) {
            IsReadOnly.set(false);
            break;
          }
        }
      }

      IsApprovalLevel1Only.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-L1A-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitOnly.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-SO-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitThenApprove.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets",
              "-STA-") && strUserRole.compareTo("RSU") < 0);

      if (Class_Security.SecurityHasSwitch("/Timesheets/Timesheets", "-SUBNOED-")
          && strUserRole.compareTo("AEU") == 0) {
        IsSubmitOnly.set(true);
        IsReadOnly.set(true);
        IsSubmitNoEdit.set(true);
      } else {
        IsSubmitNoEdit.set(false);
      }

      CanAdd.set(!IsReadOnly.get() && _nTimesheetMinStatus <= 40 && !IsModifying.get());
      if (!CanAdd.get() && _nTimesheetMinStatus == 60) {
        boolean bHasXRow = false;
        DateTime dtMaxPayslipDate = new DateTime(1901, 1, 1, 0, 0, 0);
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (timesheet.transactionSummaryStatus == 60
              && dtMaxPayslipDate.isBefore(timesheet.startDateTime)) {
            dtMaxPayslipDate = timesheet.startDateTime;
          }
          if (timesheet.rowType.equals("X")) {
            bHasXRow = true;
          }
        }
        if (bHasXRow
            && dtMaxPayslipDate.isBefore(
            dtViewingEnd)) {
          CanAdd.set(true);
        }
      }

      if (TimesheetItemsItemsSource != null) {
        IsExcludeFromPayrollVisible.set(false);
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (!(timesheet.rowType.equals("R")) && !(timesheet.rowType.equals("W"))) {
            if (!IsReadOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor() || strUserRole.compareTo("CSU") >= 0) {
              switch (timesheet.transactionSummaryStatus) {
                case 0:
                case 10:
                case 25:
                case 30:
                case 40:
                case 43:
                case 998:
                case 999:
                  IsExcludeFromPayrollVisible.set(
                      !IsPaidOutsidePayroll.get()
                          && (
                          Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                          && strUserRole.compareTo("CSU") >= 0);
                  break;
              }
            }
          }
          if (IsExcludeFromPayrollVisible.get()) {
            break;
          }
        }

        bHasSelectedItems = false;
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (!bHasSelectedItems && timesheet.isSelected) {
            bHasSelectedItems = true;
          }
        }
        // This value is computed but not read in this method.
        boolean bHasSelectedNonDraftItems = false;
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (!bHasSelectedNonDraftItems
              && timesheet.isSelected
              && timesheet.transactionSummaryStatus != 0) {
            bHasSelectedNonDraftItems = true;
          }
        }
        String strSwitches = Class_Security.SecurityGetSwitches("/Timesheets/Timesheets");
        CanAddComments.set(
            Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets") || strUserRole.compareTo("BHR") >= 0 || strUserRole.compareTo("AEU") == 0);
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if ((!IsReadOnly.get() || IsSubmitNoEdit.get()) && !(timesheet.rowType.equals("T"))) {
            if (timesheet.isSelected) {
              switch (timesheet.transactionSummaryStatus) {
                case 0:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    if (strUserRole.compareTo("AEU") == 0 || bIsManagersView3 || IsSubmitOnly.get()
                        || IsSubmitThenApprove.get()) {
                      CanSubmitTimesheet.set(true);
                      if (IsSubmitThenApprove.get()) {
                        CanApproveTimesheet.set(bHasSelectedItems);
                        CanUserApproveTimesheet.set(true);
                      }
                    } else {
                      CanApproveTimesheet.set(bHasSelectedItems);
                      CanUserApproveTimesheet.set(true);
                    }
                    CanDeleteTimesheet.set(bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  if (IsSubmitNoEdit.get()) {
                    CanSubmitTimesheet.set(true);
                    CanDeleteTimesheet.set(false);
                    CanRecalcTimesheet.set(false);
                    CanApproveTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView3) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView3 && !IsReadOnly.get()
                      && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf(
                          "-APRV1ST-")
                          >= 0
                          || strSwitches.indexOf(
                          "-APRV2ND-")
                          >= 0)) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  if (!bIsManagersView3 && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0
                      || IsApprovalLevel1Only.get())) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                  }
                  break;
                case 60:
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                  }
              }
            } else {
              switch (timesheet.transactionSummaryStatus) {
                case 0:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (IsSubmitNoEdit.get()) {
                    CanRecalcTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView3) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView3 && !IsReadOnly.get() && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf("-APRV1ST-") >= 0
                          || strSwitches.indexOf("-APRV2ND-") >= 0)) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (!bIsManagersView3 && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0 || IsApprovalLevel1Only.get())) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 60:
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
              }
            }
          }
        }

        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            timesheet.isReadOnly = true;
          } else {
            if (IsReadOnly.get()) {
              timesheet.isReadOnly = true;
            }
            if ((timesheet.transactionSummaryStatus == 10
                || timesheet.transactionSummaryStatus == 30) && (
                !IsReadOnly.get() || IsSubmitNoEdit.get()) && strUserRole.compareTo("BAR") != 0) {
              CanReviewTimesheet.set(bHasSelectedItems);
              CanUserReviewTimesheet.set(true);
              if (!IsSubmitNoEdit.get()) {
                CanDeleteTimesheet.set(bHasSelectedItems);
              }
            }

            switch (timesheet.transactionSummaryStatus) {
              case 1:
              case 5:
              case 10:
              case 25:
              case 30:
              case 40:
              case 43:
              case 45:
              case 50:
              case 60:
              case 998:
                timesheet.isReadOnly = true;
                break;
              default:
                if (!this.ManagerSwitches.contains("-SEL-") && timesheet.canSelect
                    && strUserRole.compareTo("AEU") <= 0
                    && !timesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
                  timesheet.isReadOnly = true;

                } else if (!IsSubmitNoEdit.get()) {
                  timesheet.isReadOnly = false;
                }
                break;
            }
          }
        }

        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            timesheet.canSelect = false;
          } else {
            if (!this.ManagerSwitches.contains("-SEL-") && timesheet.canSelect
                && strUserRole.compareTo("AEU") <= 0
                && !timesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
              timesheet.canSelect = false;

            } else if (timesheet.transactionSummaryStatus == 0 && timesheet.rowType.equals("R")
                && (timesheet.workTypeAbbreviation.length() == 0
                || timesheet.workTypeAbbreviation.contains("BRK")) && (
                this.UseRosteredTime == null || (this.UseRosteredTime != null && !(this.UseRosteredTime.get())))) {
              timesheet.canSelect = false;
            } else if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
              if (timesheet.transactionSummaryStatus <= 10) {
                timesheet.canSelect = true;
              }
            } else if (UserRoleHelper.isUserRoleLessThanCSU()) {
              if (timesheet.transactionSummaryStatus <= 40) {
                timesheet.canSelect = true;
              }
            } else if (CanUserApproveTimesheet.get() || CanUserReviewTimesheet.get()) {
              if (timesheet.transactionSummaryStatus <= 45) {
                timesheet.canSelect = true;
              }
            }
          }
        }

        StaffDidNotWorkIsVisible.set(false);
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToBSU()) {
          if (TimesheetItemsItemsSource.size() != 0) {
            boolean outcome = true;
            for (TimesheetItem item : TimesheetItemsItemsSource) {
              // Work types are uppercased here, so "preemp" counts as a placeholder.
              if (!IsReadOnly.get() && !item.workTypeAbbreviation.toUpperCase().equals("PREEMP")
                  && !item.workTypeAbbreviation.toUpperCase().equals("POSTEMP")) {
                outcome = false;
                break;
              }
            }
            StaffDidNotWorkIsVisible.set(outcome);
          } else {
            StaffDidNotWorkIsVisible.set(true);
          }
        }

        boolean rowTypeIsRT = true;
        for (TimesheetItem item : TimesheetItemsItemsSource) {
          if (!(item.rowType.equals("R")) && !(item.rowType.equals("T")) && item.transactionSummaryStatus < 998) {
            rowTypeIsRT = false;
            break;
          }
        }
        if (rowTypeIsRT) {
          // Only this branch writes ExcludeFromPayroll, setting it false when only "R"/"T" rows
          // remain below 998 and true otherwise. The adapter branch leaves it unchanged.
          ExcludeFromPayroll.set(false);
          IsExcludeFromPayrollVisible.set(false);
          IsIncludeFromPayrollVisible.set(true);
          if (TimesheetItemsItemsSource == null || TimesheetItemsItemsSource.size() == 0) {
            IsIncludeFromPayrollVisible.set(false);
          }

          rowTypeIsRT = true;
          for (TimesheetItem item : TimesheetItemsItemsSource) {
            if (!(item.rowType.equals("R")) && !(item.rowType.equals("T"))) {
              rowTypeIsRT = false;
              break;
            }
          }
          if (rowTypeIsRT && IsIncludeFromPayrollVisible.get()) {
            IsIncludeFromPayrollVisible.set(false);
          }

          CanSubmitTimesheet.set(false);
          CanDeleteTimesheet.set(false);
          CanRecalcTimesheet.set(false);
          CanApproveTimesheet.set(false);
          CanReviewTimesheet.set(false);
          CanUserApproveTimesheet.set(false);
          CanUserReviewTimesheet.set(false);
        } else {
          ExcludeFromPayroll.set(true);
        }
      } else {
        return;
      }
    }
  }
}
