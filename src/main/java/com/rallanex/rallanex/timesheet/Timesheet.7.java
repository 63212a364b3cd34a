package com.rallanex.rallanex.timesheet;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import java.math.BigDecimal;
import java.util.UUID;

/**
 * Tab view model that works out which timesheet grid columns to show. The result is exposed both
 * as observable flags for binding and through the matching setters.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

    public boolean _bHasMultipleLocations    = false;

    public ObservableBoolean IsModifying     = new ObservableBoolean(false);

    public int BreakCount = 0;

    public ObservableBoolean ColumnIsVisible1 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible2 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible3 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible4 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible5 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible6 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible7 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible8 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible9 = new ObservableBoolean(false);

    public ObservableBoolean ColumnStatusDateIsVisible      = new ObservableBoolean(true);
    public ObservableBoolean ColumnStartTimeIsVisible       = new ObservableBoolean(true);
    public ObservableBoolean ColumnEndTimeIsVisible         = new ObservableBoolean(true);
    public ObservableBoolean ColumnWorkTypeIsVisible        = new ObservableBoolean(true);
    public ObservableBoolean ColumnOTHandlingIsVisible      = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationIsVisible   = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationgAlwaysShownWhenEditting = new ObservableBoolean(false);
    public ObservableBoolean ColumnShiftLoadingsIsVisible   = new ObservableBoolean(false);
    public ObservableBoolean ColumnAllowancesIsVisible      = new ObservableBoolean(false);
    public ObservableBoolean ColumnRoleIsVisible            = new ObservableBoolean(true);
    public ObservableBoolean ColumnPayRateIsVisible         = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterTextIsVisible      = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterArrowIsVisible     = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterMoneyIsVisible     = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceIsVisible        = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceMismatchIsVisible= new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceCommentIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnLocationIsVisible        = new ObservableBoolean(true);
    public ObservableBoolean ColumnReferenceIsVisible       = new ObservableBoolean(true);

    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;
    TimesheetItemAdapter timesheetItemAdapter;

    /**
     * Recomputes every column flag from the current rows. When the adapter is missing or has no
     * rows, it reads TimesheetItemsItemsSource. Otherwise it reads timesheetItemAdapter.objects.
     * Both branches apply the same rules, so a change to one branch has to be copied to the other.
     */
    public void SetColumnVisibility() {
        // Set to 1 when any row is in units mode with a summary status of "0". It then seeds
        // columns 1 to 9 from the headers and changes which rows may add to them.
        int i = 0;

        if (timesheetItemAdapter == null || timesheetItemAdapter.getCount() <= 0) {

            // BreakCount is reset before the scan so it ends up as the largest breakCount of the
            // current rows, not of an earlier call. If the source is null, it stays 0 while every
            // other flag keeps its earlier value.
            setBreakCount(0);

            if (TimesheetItemsItemsSource == null)
                return;

            try {
                for (TimesheetItem ti : TimesheetItemsItemsSource) {
                    // String.valueOf lets the status compare the same way whatever its primitive
                    // or boxed type is. A status that prints as "0" is the only one that matches.
                    if (ti.isUnitsMode && String.valueOf(ti.transactionSummaryStatus).equals("0"))
                        i = 1;

                    if (BreakCount < ti.breakCount)
                        setBreakCount(ti.breakCount);
                }
            } catch (Exception ex) {
                // If a row throws here, the rest of the scan is skipped. In that case i and
                // BreakCount reflect only the rows before the failure.
                ex.printStackTrace();
            }

            // Check if we need to show the authorisation column. Initially FALSE only change to TRUE
            ColumnStatusDateIsVisible.set(true);
            // Fixed columns are always shown. The data-driven columns below start hidden, and the
            // row loop can only turn them on.
            setColumnStatusDateIsVisible(true);
            ColumnStartTimeIsVisible.set(true);
            setColumnStartTimeIsVisible(true);
            ColumnEndTimeIsVisible.set(true);
            setColumnEndTimeIsVisible(true);
            ColumnWorkTypeIsVisible.set(true);
            setColumnWorkTypeIsVisible(true);
            ColumnOTHandlingIsVisible.set(false);
            setColumnOTHandlingIsVisible(false);
            ColumnAuthorisationIsVisible.set(false);
            setColumnAuthorisationIsVisible(false);
            ColumnShiftLoadingsIsVisible.set(false);
            setColumnShiftLoadingsIsVisible(false);
            ColumnRosterMoneyIsVisible.set(false);
            setColumnRosterMoneyIsVisible(false);
            ColumnRosterArrowIsVisible.set(false);
            setColumnRosterArrowIsVisible(false);
            ColumnVarianceMismatchIsVisible.set(false);
            setColumnVarianceMismatchIsVisible(false);
            ColumnVarianceCommentIsVisible.set(false);
            setColumnVarianceCommentIsVisible(false);

            // ---> Calculate the column header visibilities

            ColumnIsVisible1.set((i != 0) && (Session.ColumnHeaders[0]._strColAbbreviation.length() > 0));
            setColumnIsVisible1(ColumnIsVisible1.get());
            ColumnIsVisible2.set((i != 0) && (Session.ColumnHeaders[1]._strColAbbreviation.length() > 0));
            setColumnIsVisible2(ColumnIsVisible2.get());
            ColumnIsVisible3.set((i != 0) && (Session.ColumnHeaders[2]._strColAbbreviation.length() > 0));
            setColumnIsVisible3(ColumnIsVisible3.get());
            ColumnIsVisible4.set((i != 0) && (Session.ColumnHeaders[3]._strColAbbreviation.length() > 0));
            setColumnIsVisible4(ColumnIsVisible4.get());
            ColumnIsVisible5.set((i != 0) && (Session.ColumnHeaders[4]._strColAbbreviation.length() > 0));
            setColumnIsVisible5(ColumnIsVisible5.get());
            ColumnIsVisible6.set((i != 0) && (Session.ColumnHeaders[5]._strColAbbreviation.length() > 0));
            setColumnIsVisible6(ColumnIsVisible6.get());
            ColumnIsVisible7.set((i != 0) && (Session.ColumnHeaders[6]._strColAbbreviation.length() > 0));
            setColumnIsVisible7(ColumnIsVisible7.get());
            ColumnIsVisible8.set((i != 0) && (Session.ColumnHeaders[7]._strColAbbreviation.length() > 0));
            setColumnIsVisible8(ColumnIsVisible8.get());
            ColumnIsVisible9.set((i != 0) && (Session.ColumnHeaders[8]._strColAbbreviation.length() > 0));
            setColumnIsVisible9(ColumnIsVisible9.get());

            // Allowances, role and pay rate start visible while modifying, so they can be edited
            // even when no row has a value. Allowances also start visible in units mode.
            ColumnAllowancesIsVisible.set((IsModifying.get()) || (i != 0));
            setColumnAllowancesIsVisible((IsModifying.get()) || (i != 0));
            ColumnRoleIsVisible.set(IsModifying.get());
            setColumnRoleIsVisible(IsModifying.get());
            ColumnPayRateIsVisible.set(IsModifying.get());
            setColumnPayRateIsVisible(IsModifying.get());
            // The reference column needs the "-ETR-" customer switch in addition to edit mode.
            ColumnReferenceIsVisible.set(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            setColumnReferenceIsVisible(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            ColumnRosterTextIsVisible.set(true);
            setColumnRosterTextIsVisible(true);
            ColumnVarianceIsVisible.set(ManagerSwitches.contains("-TRV-"));
            setColumnVarianceIsVisible(ManagerSwitches.contains("-TRV-"));
            // Location is shown while modifying, for multiple locations, or when the manager
            // switch "-ESL-" is set.
            ColumnLocationIsVisible.set((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));
            setColumnLocationIsVisible((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));

            // Each "if not yet visible" guard makes a flag sticky. After any row turns it on,
            // later rows cannot turn it off. Example: rows with shift abbreviations "", "N" and ""
            // leave shift loadings visible.
            try {
                for (TimesheetItem ti : TimesheetItemsItemsSource) {

                    if (!ColumnAuthorisationIsVisible.get()) {
                        // Shown if any row needs approval or already carries an authorisation
                        // reason.
                        ColumnAuthorisationIsVisible.set((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                        setColumnAuthorisationIsVisible((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                    }

                    if (!ColumnOTHandlingIsVisible.get()) {
                        ColumnOTHandlingIsVisible.set((ti.timeCategorySwitches.contains("-OTP-")));
                        setColumnOTHandlingIsVisible((ti.timeCategorySwitches.contains("-OTP-")));
                    }

                    // Outside units mode every row counts. In units mode, rows with summary status
                    // "0" are skipped because the header seeding above already covers them.
                    if ((i == 0) || (!String.valueOf(ti.transactionSummaryStatus).equals("0"))) {
                        if (!ColumnIsVisible1.get()) {
                            // compareTo ignores scale, so 0.00 counts as zero and 0.25 turns the
                            // column on. A null duration throws and ends the scan.
                            ColumnIsVisible1.set(ti.timeCat1Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible1(ColumnIsVisible1.get());
                        }
                        if (!ColumnIsVisible2.get()) {
                            ColumnIsVisible2.set((ti.timeCat2Duration.compareTo(BigDecimal.valueOf(0)) != 0));
                            setColumnIsVisible2(ColumnIsVisible2.get());
                        }
                        if (!ColumnIsVisible3.get()) {
                            ColumnIsVisible3.set(ti.timeCat3Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible3(ColumnIsVisible3.get());
                        }
                        if (!ColumnIsVisible4.get()) {
                            ColumnIsVisible4.set(ti.timeCat4Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible4(ColumnIsVisible4.get());
                        }
                        if (!ColumnIsVisible5.get()) {
                            ColumnIsVisible5.set(ti.timeCat5Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible5(ColumnIsVisible5.get());
                        }
                        if (!ColumnIsVisible6.get()) {
                            ColumnIsVisible6.set(ti.timeCat6Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible6(ColumnIsVisible6.get());
                        }
                        if (!ColumnIsVisible7.get()) {
                            ColumnIsVisible7.set(ti.timeCat7Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible7(ColumnIsVisible7.get());
                        }
                        if (!ColumnIsVisible8.get()) {
                            ColumnIsVisible8.set(ti.timeCat8Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible8(ColumnIsVisible8.get());
                        }
                        if (!ColumnIsVisible9.get()) {
                            ColumnIsVisible9.set(ti.timeCat9Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible9(ColumnIsVisible9.get());
                        }
                    }

                    // The header's own visibility flag is applied on every row. A column hidden in
                    // the header stays off even if a row has a nonzero duration.
                    ColumnIsVisible1.set(ColumnIsVisible1.get() && Session.ColumnHeaders[0]._bIsVisible);
                    setColumnIsVisible1(ColumnIsVisible1.get());
                    ColumnIsVisible2.set(ColumnIsVisible2.get() && Session.ColumnHeaders[1]._bIsVisible);
                    setColumnIsVisible2(ColumnIsVisible2.get());
                    ColumnIsVisible3.set(ColumnIsVisible3.get() && Session.ColumnHeaders[2]._bIsVisible);
                    setColumnIsVisible3(ColumnIsVisible3.get());
                    ColumnIsVisible4.set(ColumnIsVisible4.get() && Session.ColumnHeaders[3]._bIsVisible);
                    setColumnIsVisible4(ColumnIsVisible4.get());
                    ColumnIsVisible5.set(ColumnIsVisible5.get() && Session.ColumnHeaders[4]._bIsVisible);
                    setColumnIsVisible5(ColumnIsVisible5.get());
                    ColumnIsVisible6.set(ColumnIsVisible6.get() && Session.ColumnHeaders[5]._bIsVisible);
                    setColumnIsVisible6(ColumnIsVisible6.get());
                    ColumnIsVisible7.set(ColumnIsVisible7.get() && Session.ColumnHeaders[6]._bIsVisible);
                    setColumnIsVisible7(ColumnIsVisible7.get());
                    ColumnIsVisible8.set(ColumnIsVisible8.get() && Session.ColumnHeaders[7]._bIsVisible);
                    setColumnIsVisible8(ColumnIsVisible8.get());
                    ColumnIsVisible9.set(ColumnIsVisible9.get() && Session.ColumnHeaders[8]._bIsVisible);
                    setColumnIsVisible9(ColumnIsVisible9.get());

                    // The break combo appears only while modifying, for a time-mode row with no
                    // breaks, when the first header's abbreviation is "brk" in any case.
                    ti.columnBreakComboIsVisible = IsModifying.get() && !ti.isUnitsMode && (ti.breakCount <= 0) && (Session.ColumnHeaders[0]._strColAbbreviation.toLowerCase().equals("brk"));
                    // This runs after the header mask, so column 1 is shown for this row even when
                    // header 0 is hidden. Only the observable is changed. The next row's mask can
                    // clear it again.
                    if (ti.columnBreakComboIsVisible)
                        ColumnIsVisible1.set(true);

                    if (!ColumnShiftLoadingsIsVisible.get()) {
                        // Trim makes a whitespace-only abbreviation count as none.
                        ColumnShiftLoadingsIsVisible.set((ti.shiftAbbreviation.trim().length() > 0));
                        setColumnShiftLoadingsIsVisible((ti.shiftAbbreviation.trim().length() > 0));
                    }
                    if (!ColumnAllowancesIsVisible.get()) {
                        ColumnAllowancesIsVisible.set((ti.timeCategoryAllowances.length() > 0));
                        setColumnAllowancesIsVisible((ti.timeCategoryAllowances.length() > 0));
                    }
                    if (!ColumnRoleIsVisible.get()) {
                        // "N/A" counts as no role, the same as an empty name.
                        ColumnRoleIsVisible.set((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                        setColumnRoleIsVisible((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                    }
                    if (!ColumnPayRateIsVisible.get()) {
                        ColumnPayRateIsVisible.set((ti.payRateName.length() > 0));
                        setColumnPayRateIsVisible((ti.payRateName.length() > 0));
                    }
                    if (!ColumnReferenceIsVisible.get()) {
                        // The explicit null check means a row without a reference does not throw.
                        // The other text fields here are dereferenced directly, so a null in one
                        // of them ends the scan.
                        ColumnReferenceIsVisible.set(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                        setColumnReferenceIsVisible(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                    }
                    if (!ColumnRosterArrowIsVisible.get()) {

                        ColumnRosterArrowIsVisible.set((ti.rosterShiftSwapText.length() > 0));
                        setColumnRosterArrowIsVisible((ti.rosterShiftSwapText.length() > 0));
                    }
                    if (!ColumnRosterMoneyIsVisible.get()) {
                        ColumnRosterMoneyIsVisible.set((ti.hasRosterAllowances));
                        setColumnRosterMoneyIsVisible((ti.hasRosterAllowances));
                    }
                    if (!ColumnVarianceMismatchIsVisible.get()) {
                        ColumnVarianceMismatchIsVisible.set((ti.payRatesMismatchText.length() > 0));
                        setColumnVarianceMismatchIsVisible((ti.payRatesMismatchText.length() > 0));
                    }
                    if (!ColumnVarianceCommentIsVisible.get()) {
                        ColumnVarianceCommentIsVisible.set((ti.rosterDetailComments.length() > 0));
                        setColumnVarianceCommentIsVisible((ti.rosterDetailComments.length() > 0));
                    }

                    // record on the item which optional columns are visible
                    ti.columnVisibility = "";
                    if (ColumnAllowancesIsVisible.get())
                        ti.columnVisibility += "-Allowance-";
                    if (ColumnRoleIsVisible.get())
                        ti.columnVisibility += "-Role-";
                    if (ColumnPayRateIsVisible.get())
                        ti.columnVisibility += "-Payrate-";
                    if (ColumnReferenceIsVisible.get())
                        ti.columnVisibility += "-Reference-";
                    if (ColumnAuthorisationIsVisible.get())
                        ti.columnVisibility += "-Authorisation-";
                    if (ColumnOTHandlingIsVisible.get())
                        ti.columnVisibility += "-OTHandling-";
                    if (ColumnShiftLoadingsIsVisible.get())
                        ti.columnVisibility += "-ShiftLoadings-";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else {

            setBreakCount(0);

            // Returns with BreakCount already 0 and every other flag left as it was.
            if (timesheetItemAdapter.objects == null)
                return;

            try {
                for (TimesheetItem ti : timesheetItemAdapter.objects) {
                    if (ti.isUnitsMode && String.valueOf(ti.transactionSummaryStatus).equals("0"))
                        i = 1;

                    if (BreakCount < ti.breakCount)
                        setBreakCount(ti.breakCount);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Check if we need to show the authorisation column. Initially FALSE only change to TRUE

            ColumnStatusDateIsVisible.set(true);
            setColumnStatusDateIsVisible(true);
            ColumnStartTimeIsVisible.set(true);
            setColumnStartTimeIsVisible(true);
            ColumnEndTimeIsVisible.set(true);
            setColumnEndTimeIsVisible(true);
            ColumnWorkTypeIsVisible.set(true);
            setColumnWorkTypeIsVisible(true);
            ColumnOTHandlingIsVisible.set(false);
            setColumnOTHandlingIsVisible(false);
            ColumnAuthorisationIsVisible.set(false);
            setColumnAuthorisationIsVisible(false);
            ColumnShiftLoadingsIsVisible.set(false);
            setColumnShiftLoadingsIsVisible(false);
            ColumnRosterMoneyIsVisible.set(false);
            setColumnRosterMoneyIsVisible(false);
            ColumnRosterArrowIsVisible.set(false);
            setColumnRosterArrowIsVisible(false);
            ColumnVarianceMismatchIsVisible.set(false);
            setColumnVarianceMismatchIsVisible(false);
            ColumnVarianceCommentIsVisible.set(false);
            setColumnVarianceCommentIsVisible(false);

            // ---> Calculate the column header visibilities

            ColumnIsVisible1.set((i != 0) && (Session.ColumnHeaders[0]._strColAbbreviation.length() > 0));
            setColumnIsVisible1(ColumnIsVisible1.get());
            ColumnIsVisible2.set((i != 0) && (Session.ColumnHeaders[1]._strColAbbreviation.length() > 0));
            setColumnIsVisible2(ColumnIsVisible2.get());
            ColumnIsVisible3.set((i != 0) && (Session.ColumnHeaders[2]._strColAbbreviation.length() > 0));
            setColumnIsVisible3(ColumnIsVisible3.get());
            ColumnIsVisible4.set((i != 0) && (Session.ColumnHeaders[3]._strColAbbreviation.length() > 0));
            setColumnIsVisible4(ColumnIsVisible4.get());
            ColumnIsVisible5.set((i != 0) && (Session.ColumnHeaders[4]._strColAbbreviation.length() > 0));
            setColumnIsVisible5(ColumnIsVisible5.get());
            ColumnIsVisible6.set((i != 0) && (Session.ColumnHeaders[5]._strColAbbreviation.length() > 0));
            setColumnIsVisible6(ColumnIsVisible6.get());
            ColumnIsVisible7.set((i != 0) && (Session.ColumnHeaders[6]._strColAbbreviation.length() > 0));
            setColumnIsVisible7(ColumnIsVisible7.get());
            ColumnIsVisible8.set((i != 0) && (Session.ColumnHeaders[7]._strColAbbreviation.length() > 0));
            setColumnIsVisible8(ColumnIsVisible8.get());
            ColumnIsVisible9.set((i != 0) && (Session.ColumnHeaders[8]._strColAbbreviation.length() > 0));
            setColumnIsVisible9(ColumnIsVisible9.get());

            ColumnAllowancesIsVisible.set((IsModifying.get()) || (i != 0));
            setColumnAllowancesIsVisible((IsModifying.get()) || (i != 0));
            ColumnRoleIsVisible.set(IsModifying.get());
            setColumnRoleIsVisible(IsModifying.get());
            ColumnPayRateIsVisible.set(IsModifying.get());
            setColumnPayRateIsVisible(IsModifying.get());
            ColumnReferenceIsVisible.set(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            setColumnReferenceIsVisible(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            ColumnRosterTextIsVisible.set(true);
            setColumnRosterTextIsVisible(true);
            ColumnVarianceIsVisible.set(ManagerSwitches.contains("-TRV-"));
            setColumnVarianceIsVisible(ManagerSwitches.contains("-TRV-"));
            ColumnLocationIsVisible.set((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));
            setColumnLocationIsVisible((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));
            // The always-shown-when-editing authorisation flag comes from the "-TRAS-" customer
            // switch. It is only set in this branch, when the adapter has rows.
            ColumnAuthorisationgAlwaysShownWhenEditting.set(Session.NavigationDetails.strCustomerSwitches.contains("-TRAS-"));

            try {
                // Same per-row rules as the branch above, applied to the adapter's rows.
                for (TimesheetItem ti : timesheetItemAdapter.objects) {

                    if (!ColumnAuthorisationIsVisible.get()) {
                        ColumnAuthorisationIsVisible.set((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                        setColumnAuthorisationIsVisible((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                    }

                    if (!ColumnOTHandlingIsVisible.get()) {
                        ColumnOTHandlingIsVisible.set((ti.timeCategorySwitches.contains("-OTP-")));
                        setColumnOTHandlingIsVisible((ti.timeCategorySwitches.contains("-OTP-")));
                    }

                    if ((i == 0) || (!String.valueOf(ti.transactionSummaryStatus).equals("0"))) {
                        if (!ColumnIsVisible1.get()) {
                            ColumnIsVisible1.set(ti.timeCat1Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible1(ColumnIsVisible1.get());
                        }
                        if (!ColumnIsVisible2.get()) {
                            ColumnIsVisible2.set((ti.timeCat2Duration.compareTo(BigDecimal.valueOf(0)) != 0));
                            setColumnIsVisible2(ColumnIsVisible2.get());
                        }
                        if (!ColumnIsVisible3.get()) {
                            ColumnIsVisible3.set(ti.timeCat3Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible3(ColumnIsVisible3.get());
                        }
                        if (!ColumnIsVisible4.get()) {
                            ColumnIsVisible4.set(ti.timeCat4Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible4(ColumnIsVisible4.get());
                        }
                        if (!ColumnIsVisible5.get()) {
                            ColumnIsVisible5.set(ti.timeCat5Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible5(ColumnIsVisible5.get());
                        }
                        if (!ColumnIsVisible6.get()) {
                            ColumnIsVisible6.set(ti.timeCat6Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible6(ColumnIsVisible6.get());
                        }
                        if (!ColumnIsVisible7.get()) {
                            ColumnIsVisible7.set(ti.timeCat7Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible7(ColumnIsVisible7.get());
                        }
                        if (!ColumnIsVisible8.get()) {
                            ColumnIsVisible8.set(ti.timeCat8Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible8(ColumnIsVisible8.get());
                        }
                        if (!ColumnIsVisible9.get()) {
                            ColumnIsVisible9.set(ti.timeCat9Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible9(ColumnIsVisible9.get());
                        }
                    }

                    ColumnIsVisible1.set(ColumnIsVisible1.get() && Session.ColumnHeaders[0]._bIsVisible);
                    setColumnIsVisible1(ColumnIsVisible1.get());
                    ColumnIsVisible2.set(ColumnIsVisible2.get() && Session.ColumnHeaders[1]._bIsVisible);
                    setColumnIsVisible2(ColumnIsVisible2.get());
                    ColumnIsVisible3.set(ColumnIsVisible3.get() && Session.ColumnHeaders[2]._bIsVisible);
                    setColumnIsVisible3(ColumnIsVisible3.get());
                    ColumnIsVisible4.set(ColumnIsVisible4.get() && Session.ColumnHeaders[3]._bIsVisible);
                    setColumnIsVisible4(ColumnIsVisible4.get());
                    ColumnIsVisible5.set(ColumnIsVisible5.get() && Session.ColumnHeaders[4]._bIsVisible);
                    setColumnIsVisible5(ColumnIsVisible5.get());
                    ColumnIsVisible6.set(ColumnIsVisible6.get() && Session.ColumnHeaders[5]._bIsVisible);
                    setColumnIsVisible6(ColumnIsVisible6.get());
                    ColumnIsVisible7.set(ColumnIsVisible7.get() && Session.ColumnHeaders[6]._bIsVisible);
                    setColumnIsVisible7(ColumnIsVisible7.get());
                    ColumnIsVisible8.set(ColumnIsVisible8.get() && Session.ColumnHeaders[7]._bIsVisible);
                    setColumnIsVisible8(ColumnIsVisible8.get());
                    ColumnIsVisible9.set(ColumnIsVisible9.get() && Session.ColumnHeaders[8]._bIsVisible);
                    setColumnIsVisible9(ColumnIsVisible9.get());

                    // Same break combo rule as above. Column 1 is forced on after the header mask,
                    // and only the observable is changed.
                    ti.columnBreakComboIsVisible = IsModifying.get() && !ti.isUnitsMode && (ti.breakCount <= 0) && (Session.ColumnHeaders[0]._strColAbbreviation.toLowerCase().equals("brk"));
                    if (ti.columnBreakComboIsVisible)
                        ColumnIsVisible1.set(true);

                    if (!ColumnShiftLoadingsIsVisible.get()) {
                        ColumnShiftLoadingsIsVisible.set((ti.shiftAbbreviation.trim().length() > 0));
                        setColumnShiftLoadingsIsVisible((ti.shiftAbbreviation.trim().length() > 0));
                    }
                    if (!ColumnAllowancesIsVisible.get()) {
                        ColumnAllowancesIsVisible.set((ti.timeCategoryAllowances.length() > 0));
                        setColumnAllowancesIsVisible((ti.timeCategoryAllowances.length() > 0));
                    }
                    if (!ColumnRoleIsVisible.get()) {
                        ColumnRoleIsVisible.set((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                        setColumnRoleIsVisible((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                    }
                    if (!ColumnPayRateIsVisible.get()) {
                        ColumnPayRateIsVisible.set((ti.payRateName.length() > 0));
                        setColumnPayRateIsVisible((ti.payRateName.length() > 0));
                    }
                    if (!ColumnReferenceIsVisible.get()) {
                        ColumnReferenceIsVisible.set(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                        setColumnReferenceIsVisible(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                    }
                    if (!ColumnRosterArrowIsVisible.get()) {

                        ColumnRosterArrowIsVisible.set((ti.rosterShiftSwapText.length() > 0));
                        setColumnRosterArrowIsVisible((ti.rosterShiftSwapText.length() > 0));
                    }
                    if (!ColumnRosterMoneyIsVisible.get()) {
                        ColumnRosterMoneyIsVisible.set((ti.hasRosterAllowances));
                        setColumnRosterMoneyIsVisible((ti.hasRosterAllowances));
                    }
                    if (!ColumnVarianceMismatchIsVisible.get()) {
                        ColumnVarianceMismatchIsVisible.set((ti.payRatesMismatchText.length() > 0));
                        setColumnVarianceMismatchIsVisible((ti.payRatesMismatchText.length() > 0));
                    }
                    if (!ColumnVarianceCommentIsVisible.get()) {
                        ColumnVarianceCommentIsVisible.set((ti.rosterDetailComments.length() > 0));
                        setColumnVarianceCommentIsVisible((ti.rosterDetailComments.length() > 0));
                    }

                    // record on the item which optional columns are visible
                    ti.columnVisibility = "";
                    if (ColumnAllowancesIsVisible.get())
                        ti.columnVisibility += "-Allowance-";
                    if (ColumnRoleIsVisible.get())
                        ti.columnVisibility += "-Role-";
                    if (ColumnPayRateIsVisible.get())
                        ti.columnVisibility += "-Payrate-";
                    if (ColumnReferenceIsVisible.get())
                        ti.columnVisibility += "-Reference-";
                    if (ColumnAuthorisationIsVisible.get())
                        ti.columnVisibility += "-Authorisation-";
                    if (ColumnOTHandlingIsVisible.get())
                        ti.columnVisibility += "-OTHandling-";
                    if (ColumnShiftLoadingsIsVisible.get())
                        ti.columnVisibility += "-ShiftLoadings-";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        EmployeeUniqueID.equals(new UUID(0, 0));
    }
}
