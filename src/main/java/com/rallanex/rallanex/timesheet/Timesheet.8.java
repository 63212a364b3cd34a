package com.rallanex.rallanex.timesheet;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.TimesheetTimesheetBinding;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;
import org.joda.time.format.DateTimeFormat;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    public ObservableBoolean IsPayslipPublished = new ObservableBoolean(true);

    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;

    public int _nTimesheetMinStatus;
    public int _nTimesheetMaxStatus;

    TimesheetTimesheetBinding binding;

    TimesheetItemAdapter timesheetItemAdapter;

    private void CalculateRosterVariance()
    {
        // Two paths with the same arithmetic. When the adapter holds rows, its list is used and a
        // new summary item is built. Otherwise TimesheetItemsItemsSource is used and its existing
        // "T" row is overwritten. Changes to one path must be mirrored in the other.
        if (timesheetItemAdapter != null && timesheetItemAdapter.objects.size() > 0) {
            // Roster IDs already counted, each followed by ";"
            String TimeSheetHeaderUniqueID = "";
            // The all-zero UUID is a "no previous roster" marker. A roster row never matches it,
            // so the first roster row always takes the new-shift branch.
            UUID LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
            BigDecimal LastRosterDuration = BigDecimal.valueOf(0);
            BigDecimal LastTimeCategoryTotalDuration = BigDecimal.valueOf(0);
            BigDecimal TotalRosterDuration = BigDecimal.valueOf(0);
            // Index 0 holds the overall duration and indexes 1 to 9 hold the nine time categories.
            BigDecimal[] TimeCategoryTotalCollection = new BigDecimal[11];
            for (int bdi = 0; bdi < 11; bdi++) {
                TimeCategoryTotalCollection[bdi] = BigDecimal.valueOf(0);
            }
            TimesheetItem lastRow = null;
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                // "T" rows are totals and are left out, so the total is never added to itself.
                if (!timesheetItem.rowType.equals("T")) {
                    TimeCategoryTotalCollection[0] = TimeCategoryTotalCollection[0].add(timesheetItem.timeCategoryTotalDuration);
                    TimeCategoryTotalCollection[1] = TimeCategoryTotalCollection[1].add(timesheetItem.timeCat1Duration);
                    TimeCategoryTotalCollection[2] = TimeCategoryTotalCollection[2].add(timesheetItem.timeCat2Duration);
                    TimeCategoryTotalCollection[3] = TimeCategoryTotalCollection[3].add(timesheetItem.timeCat3Duration);
                    TimeCategoryTotalCollection[4] = TimeCategoryTotalCollection[4].add(timesheetItem.timeCat4Duration);
                    TimeCategoryTotalCollection[5] = TimeCategoryTotalCollection[5].add(timesheetItem.timeCat5Duration);
                    TimeCategoryTotalCollection[6] = TimeCategoryTotalCollection[6].add(timesheetItem.timeCat6Duration);
                    TimeCategoryTotalCollection[7] = TimeCategoryTotalCollection[7].add(timesheetItem.timeCat7Duration);
                    TimeCategoryTotalCollection[8] = TimeCategoryTotalCollection[8].add(timesheetItem.timeCat8Duration);
                    TimeCategoryTotalCollection[9] = TimeCategoryTotalCollection[9].add(timesheetItem.timeCat9Duration);
                    if (timesheetItem.transRosterDetailUniqueID != null) {
                        // A roster duration is counted once per roster ID across the whole list,
                        // even when its rows are not next to each other. The ";" after each ID
                        // stops one ID from matching inside a longer one.
                        if (TimeSheetHeaderUniqueID.indexOf(timesheetItem.transRosterDetailUniqueID.toString() + ";") < 0) {
                            TotalRosterDuration = TotalRosterDuration.add(timesheetItem.rosterDuration);
                            TimeSheetHeaderUniqueID = TimeSheetHeaderUniqueID + timesheetItem.transRosterDetailUniqueID.toString() + ";";
                        }
                        // A roster shift can span several consecutive rows. Only the last of them
                        // keeps the variance for the whole shift.
                        if (!LastTimeSheetHeaderUniqueID.equals(timesheetItem.transRosterDetailUniqueID)) {
                            LastTimeSheetHeaderUniqueID = timesheetItem.transRosterDetailUniqueID;
                            LastRosterDuration = timesheetItem.rosterDuration;
                            LastTimeCategoryTotalDuration = timesheetItem.timeCategoryTotalDuration;
                            // Variance is worked duration minus rostered duration. For example, 5
                            // worked against 8 rostered gives -3 and a percentage of -3/8 =
                            // -0.375, which becomes -0.38.
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            if (timesheetItem.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                            } else {
                                // If nothing was rostered but time was worked, the percentage is
                                // set to 1 so it never divides by zero.
                                if (LastRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                                    timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                                } else {
                                    timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                                }
                            }
                        } else {
                            // Same roster shift as the previous row: the variance moves to this row
                            if (lastRow != null) {
                                // The previous row of the same shift is reset to zero, so the
                                // shift's variance is never shown twice.
                                lastRow.variance = BigDecimal.valueOf(0);
                                lastRow.variancePercentage = BigDecimal.valueOf(0);
                            }
                            // Worked time builds up across the shift's rows. For example, with 8
                            // rostered, rows of 5 and 4 make 9. That gives a variance of 1 and a
                            // percentage of 1/8 = 0.125, which becomes 0.13.
                            LastTimeCategoryTotalDuration = LastTimeCategoryTotalDuration.add(timesheetItem.timeCategoryTotalDuration);
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            // Here the percentage is 1 whenever the roster is zero, even if the
                            // summed variance is zero.
                            if (LastRosterDuration.compareTo(BigDecimal.valueOf(0).stripTrailingZeros()) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                            } else {
                                timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                            }
                        }
                        lastRow = timesheetItem;
                    } else {
                        // A row without a roster ID ends the current shift. A later row with the
                        // same roster ID is then treated as a new shift.
                        LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
                        // With no roster, all worked time counts as variance. The percentage is 1
                        // when time was worked and 0 when none was.
                        timesheetItem.variance = timesheetItem.timeCategoryTotalDuration;
                        if (timesheetItem.timeCategoryTotalDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                        } else {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                        }
                    }
                }
            }
            TimesheetItem timesheetItem = new TimesheetItem();
            timesheetItem.timeCategoryTotalDuration = TimeCategoryTotalCollection[0];
            timesheetItem.timeCat1Duration = TimeCategoryTotalCollection[1];
            timesheetItem.timeCat2Duration = TimeCategoryTotalCollection[2];
            timesheetItem.timeCat3Duration = TimeCategoryTotalCollection[3];
            timesheetItem.timeCat4Duration = TimeCategoryTotalCollection[4];
            timesheetItem.timeCat5Duration = TimeCategoryTotalCollection[5];
            timesheetItem.timeCat6Duration = TimeCategoryTotalCollection[6];
            timesheetItem.timeCat7Duration = TimeCategoryTotalCollection[7];
            timesheetItem.timeCat8Duration = TimeCategoryTotalCollection[8];
            timesheetItem.timeCat9Duration = TimeCategoryTotalCollection[9];
            // The roster total is shown cut to two decimals, not rounded. For example, 7.999 is
            // shown as "7.99".
            timesheetItem.rosterDescription = TotalRosterDuration.setScale(2, RoundingMode.DOWN).toString();
            timesheetItem.variance = timesheetItem.timeCategoryTotalDuration.subtract(TotalRosterDuration);
            if (TotalRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                timesheetItem.variancePercentage = BigDecimal.valueOf(1);
            } else {
                // This equals total / roster - 1, with the ratio rounded first. For example, 9
                // worked against 8 rostered gives 1.125, which rounds to 1.13, so the result is
                // 0.13.
                timesheetItem.variancePercentage = BigDecimal.valueOf(1).subtract(timesheetItem.timeCategoryTotalDuration.divide(TotalRosterDuration, 2, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(-1));
            }

            // A zero total variance is stored as null, so the summary has no variance value.
            if (timesheetItem.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                timesheetItem.variance = null;
            }
            binding.setTimesheettotalsummary(timesheetItem);

        } else {
            // Roster IDs already counted, each followed by ";"
            String TimeSheetHeaderUniqueID = "";
            UUID LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
            BigDecimal LastRosterDuration = BigDecimal.valueOf(0);
            BigDecimal LastTimeCategoryTotalDuration = BigDecimal.valueOf(0);
            BigDecimal TotalRosterDuration = BigDecimal.valueOf(0);
            BigDecimal[] TimeCategoryTotalCollection = new BigDecimal[11];
            for (int bdi = 0; bdi < 11; bdi++) {
                TimeCategoryTotalCollection[bdi] = BigDecimal.valueOf(0);
            }

            TimesheetItem lastRow = null;
            // The "T" row that was found last receives the totals. If there is none, the summary
            // binding is not updated.
            TimesheetItem totalRow = null;
            for (TimesheetItem timesheetItem : TimesheetItemsItemsSource) {
                if (timesheetItem.rowType.equals("T")) {
                    totalRow = timesheetItem;
                } else {
                    TimeCategoryTotalCollection[0] = TimeCategoryTotalCollection[0].add(timesheetItem.timeCategoryTotalDuration);
                    TimeCategoryTotalCollection[1] = TimeCategoryTotalCollection[1].add(timesheetItem.timeCat1Duration);
                    TimeCategoryTotalCollection[2] = TimeCategoryTotalCollection[2].add(timesheetItem.timeCat2Duration);
                    TimeCategoryTotalCollection[3] = TimeCategoryTotalCollection[3].add(timesheetItem.timeCat3Duration);
                    TimeCategoryTotalCollection[4] = TimeCategoryTotalCollection[4].add(timesheetItem.timeCat4Duration);
                    TimeCategoryTotalCollection[5] = TimeCategoryTotalCollection[5].add(timesheetItem.timeCat5Duration);
                    TimeCategoryTotalCollection[6] = TimeCategoryTotalCollection[6].add(timesheetItem.timeCat6Duration);
                    TimeCategoryTotalCollection[7] = TimeCategoryTotalCollection[7].add(timesheetItem.timeCat7Duration);
                    TimeCategoryTotalCollection[8] = TimeCategoryTotalCollection[8].add(timesheetItem.timeCat8Duration);
                    TimeCategoryTotalCollection[9] = TimeCategoryTotalCollection[9].add(timesheetItem.timeCat9Duration);
                    if (timesheetItem.transRosterDetailUniqueID != null) {
                        if (TimeSheetHeaderUniqueID.indexOf(timesheetItem.transRosterDetailUniqueID.toString() + ";") < 0) {
                            TotalRosterDuration = TotalRosterDuration.add(timesheetItem.rosterDuration);
                            TimeSheetHeaderUniqueID = TimeSheetHeaderUniqueID + timesheetItem.transRosterDetailUniqueID.toString() + ";";
                        }
                        if (!LastTimeSheetHeaderUniqueID.equals(timesheetItem.transRosterDetailUniqueID)) {
                            LastTimeSheetHeaderUniqueID = timesheetItem.transRosterDetailUniqueID;
                            LastRosterDuration = timesheetItem.rosterDuration;
                            LastTimeCategoryTotalDuration = timesheetItem.timeCategoryTotalDuration;
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            if (timesheetItem.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                            } else {
                                if (LastRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                                    timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                                } else {
                                    timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                                }
                            }
                        } else {
                            // Same roster shift as the previous row: the variance moves to this row
                            if (lastRow != null) {
                                lastRow.variance = BigDecimal.valueOf(0);
                                lastRow.variancePercentage = BigDecimal.valueOf(0);
                            }
                            LastTimeCategoryTotalDuration = LastTimeCategoryTotalDuration.add(timesheetItem.timeCategoryTotalDuration);
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            if (LastRosterDuration.compareTo(BigDecimal.valueOf(0).stripTrailingZeros()) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                            } else {
                                timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                            }
                        }
                        lastRow = timesheetItem;
                    } else {
                        LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
                        timesheetItem.variance = timesheetItem.timeCategoryTotalDuration;
                        if (timesheetItem.timeCategoryTotalDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                        } else {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                        }
                    }
                }
            }
            // Without a "T" row the sums are computed but discarded.
            if (totalRow != null) {
                totalRow.timeCategoryTotalDuration = TimeCategoryTotalCollection[0];
                totalRow.timeCat1Duration = TimeCategoryTotalCollection[1];
                totalRow.timeCat2Duration = TimeCategoryTotalCollection[2];
                totalRow.timeCat3Duration = TimeCategoryTotalCollection[3];
                totalRow.timeCat4Duration = TimeCategoryTotalCollection[4];
                totalRow.timeCat5Duration = TimeCategoryTotalCollection[5];
                totalRow.timeCat6Duration = TimeCategoryTotalCollection[6];
                totalRow.timeCat7Duration = TimeCategoryTotalCollection[7];
                totalRow.timeCat8Duration = TimeCategoryTotalCollection[8];
                totalRow.timeCat9Duration = TimeCategoryTotalCollection[9];
                totalRow.rosterDescription = TotalRosterDuration.setScale(2, RoundingMode.DOWN).toString();
                totalRow.variance = totalRow.timeCategoryTotalDuration.subtract(TotalRosterDuration);
                if (TotalRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                    totalRow.variancePercentage = BigDecimal.valueOf(1);
                } else {
                    totalRow.variancePercentage = BigDecimal.valueOf(1).subtract(totalRow.timeCategoryTotalDuration.divide(TotalRosterDuration, 2, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(-1));
                }

                if (totalRow.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                    totalRow.variance = null;
                }
                binding.setTimesheettotalsummary(totalRow);
            }

        }
    }

    /**
     * This sets the minimum and maximum status over rows that are not "T", "W" or "R". It then
     * locks or unlocks roster rows and refreshes column visibility and controls. It uses the
     * adapter list when the adapter has rows, otherwise the items source.
     */
    private void GetTimesheetStatuses() {

        if (timesheetItemAdapter == null || timesheetItemAdapter.getCount() <= 0) {
            try {
                // The minimum starts at 60 and the maximum at 0. If no row is counted, both are
                // later forced to 0.
                _nTimesheetMinStatus = 60;
                _nTimesheetMaxStatus = 0;
                boolean isRecordsTypeT = false;
                boolean isRecordsTypeR = false;
                // A list of zero or one rows counts no rows. This leaves the statuses at 0 and the
                // roster rows unchanged.
                if (TimesheetItemsItemsSource.size() > 1) {
                    for (TimesheetItem timesheetItem : TimesheetItemsItemsSource) {
                        if (!timesheetItem.rowType.equals("T") && !timesheetItem.rowType.equals("W")) {
                            if (timesheetItem.rowType.equals("R")) {
                                isRecordsTypeR = true;
                            } else {
                                // "X" rows also count toward the statuses. A locked roster row
                                // therefore adds 999 to the maximum and can hold the minimum at
                                // 60.
                                if (timesheetItem.transactionSummaryStatus < _nTimesheetMinStatus) {
                                    _nTimesheetMinStatus = timesheetItem.transactionSummaryStatus;
                                }
                                if (timesheetItem.transactionSummaryStatus > _nTimesheetMaxStatus) {
                                    _nTimesheetMaxStatus = timesheetItem.transactionSummaryStatus;
                                }
                                isRecordsTypeT = true;
                            }
                        }
                    }
                } else {
                    isRecordsTypeT = false;
                }

                if (TimesheetItemsItemsSource.size() > 1 && isRecordsTypeT) {
                    // This unlocks "X" rows held at 999 back to "R" with status 0. It happens when
                    // any counted row is still at status 0 or below, or when no "R" row exists.
                    if (!isRecordsTypeT || _nTimesheetMinStatus <= 0 || !isRecordsTypeR) {
                        for (TimesheetItem _r : TimesheetItemsItemsSource) {
                            if (_r.rowType.equals("X") && _r.transactionSummaryStatus == 999) {
                                _r.transactionSummaryStatus = 0;
                                // The status is set before this flag is computed. An unlocked row
                                // is then editable exactly when it is in units mode.
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "R";
                            }
                        }
                    } else {
                        // Lock roster rows once every timesheet row has a status above 0
                        for (TimesheetItem _r : TimesheetItemsItemsSource) {
                            if (_r.rowType.equals("R")) {
                                // Status 999 together with type "X" marks a locked roster row. The
                                // unlock branch matches on both values, so they must stay paired.
                                _r.transactionSummaryStatus = 999;
                                // Locked rows always come out non-editable, because the status is
                                // no longer 0.
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "X";
                            }
                        }
                    }
                } else {
                    _nTimesheetMinStatus = 0;
                    _nTimesheetMaxStatus = 0;
                }

                // These run only after the statuses are final, since the visibility and controls
                // may depend on them. An exception skips both calls and only prints the stack
                // trace.
                SetColumnVisibility();
                ShowControls();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            try {
                _nTimesheetMinStatus = 60;
                _nTimesheetMaxStatus = 0;
                boolean isRecordsTypeT = false;
                boolean isRecordsTypeR = false;
                if (timesheetItemAdapter.getCount() > 1) {
                    for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                        if (!timesheetItem.rowType.equals("T") && !timesheetItem.rowType.equals("W")) {
                            if (timesheetItem.rowType.equals("R")) {
                                isRecordsTypeR = true;
                            } else {
                                if (timesheetItem.transactionSummaryStatus < _nTimesheetMinStatus) {
                                    _nTimesheetMinStatus = timesheetItem.transactionSummaryStatus;
                                }
                                if (timesheetItem.transactionSummaryStatus > _nTimesheetMaxStatus) {
                                    _nTimesheetMaxStatus = timesheetItem.transactionSummaryStatus;
                                }
                                isRecordsTypeT = true;
                            }
                        }
                    }
                } else {
                    isRecordsTypeT = false;
                }

                if (timesheetItemAdapter.getCount() > 1 && isRecordsTypeT) {
                    if (!isRecordsTypeT || _nTimesheetMinStatus <= 0 || !isRecordsTypeR) {
                        for (TimesheetItem _r : timesheetItemAdapter.objects) {
                            if (_r.rowType.equals("X") && _r.transactionSummaryStatus == 999) {
                                _r.transactionSummaryStatus = 0;
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "R";
                            }
                        }
                    } else {
                        // Lock roster rows once every timesheet row has a status above 0
                        for (TimesheetItem _r : timesheetItemAdapter.objects) {
                            if (_r.rowType.equals("R")) {
                                _r.transactionSummaryStatus = 999;
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "X";
                            }
                        }
                    }
                } else {
                    _nTimesheetMinStatus = 0;
                    _nTimesheetMaxStatus = 0;
                }

                SetColumnVisibility();
                ShowControls();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This decides whether to ask the server if a payslip is published. It reads
     * _nTimesheetMinStatus as last set by GetTimesheetStatuses.
     */
    private void GetIsPayslipPublished()
    {
        // The all-zero UUID means no employee is selected. In that case nothing is reset and no
        // query is sent.
        if (EmployeeUniqueID.equals( new UUID((long) 0, (long) 0))) {
            return;
        }

        // The flag is reset to true first. It stays true whenever the status and role check below
        // does not pass.
        IsPayslipPublished.set(true);

        // Because of the first clause, any minimum of 40 or less queries regardless of role. A
        // status of 43 needs CSU or higher. A status of 45 needs RSU or higher, or payroll
        // processor rights. Every other status skips the query.
        if (_nTimesheetMinStatus <= 40
                || ((_nTimesheetMinStatus == 40 || _nTimesheetMinStatus == 43) && UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU())
                || (_nTimesheetMinStatus == 45 && (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() || Class_Security.SecurityIsPayrollProcessor() ))) {

            PayslipIsPublishedQuery();

        }
    }

    private void PayslipIsPublishedQuery() {
        String _strApiUri;
        _strApiUri = ApiBase.API_Payroll_PayslipIsPublishedQuery();
        // The parameters are appended straight after the base URI. That URI must therefore already
        // end where a parameter can begin.
        _strApiUri += "strSession=" + Session.SessionID;
        _strApiUri += "&strEmployeeUniqueID=" + EmployeeUniqueID;
        // Both ends of the viewing window are sent as "yyyy-MM-dd HH:mm:ss" and are not encoded
        // here.
        _strApiUri += "&dtViewingStart=" + dtViewingStart.toString( DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        _strApiUri += "&dtViewingEnd=" + dtViewingEnd.toString( DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        _strApiUri += "&clone=1";

        PayslipIsPublishedQuery wsPayslipIsPublishedQuery = new PayslipIsPublishedQuery();
        // The request is asynchronous. Its result arrives after this method returns.
        wsPayslipIsPublishedQuery.execute(_strApiUri);

    }
}
