/*
 * Holds one timesheet summary row as a plain data holder. Every field is private and is read
 * through a getter. Only the transaction summary status, the approval-access flag and the
 * selection flag have setters. The durations and the variance are BigDecimal, so each stays null
 * until filled and needs a null check before any arithmetic. The three booleans start false and
 * the status starts at 0.
 */
package com.rallanex.rallanex.model.timesheet;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * One row of the timesheet summary: a staff member's totals for the period under one manager,
 * or the totals row (rowType "T").
 */
public class TimesheetSummaryItem {

    /**
     * Has no setter. The only value this class names for it is the totals marker.
     */
    private String rowType;
    private UUID employeeUniqueID;
    private String employeeName;
    private String employeeReferenceNo;
    /**
     * Ties the row to one manager. The manager's switches and time zone are kept as raw strings
     * and are never parsed here.
     */
    private UUID managerUniqueID;
    private String managerName;
    private String managerSwitches;
    private String managerTimeZone;
    /**
     * A short status code that is 0 until set. Its setter changes it in place and does not check
     * the value.
     */
    private short transactionSummaryStatus;
    /**
     * Nine numbered category durations. Nothing here keeps timeCategoryTotalDuration equal to
     * their sum, so a displayed total has to come from that field itself.
     */
    private BigDecimal timeCat1Duration;
    private BigDecimal timeCat2Duration;
    private BigDecimal timeCat3Duration;
    private BigDecimal timeCat4Duration;
    private BigDecimal timeCat5Duration;
    private BigDecimal timeCat6Duration;
    private BigDecimal timeCat7Duration;
    private BigDecimal timeCat8Duration;
    private BigDecimal timeCat9Duration;
    private BigDecimal timeCategoryTotalDuration;
    /**
     * Fourteen per-day values, day1 to day14. The class holds no dates, so which day each value
     * stands for depends on the period the row was built for.
     */
    private BigDecimal day1;
    private BigDecimal day2;
    private BigDecimal day3;
    private BigDecimal day4;
    private BigDecimal day5;
    private BigDecimal day6;
    private BigDecimal day7;
    private BigDecimal day8;
    private BigDecimal day9;
    private BigDecimal day10;
    private BigDecimal day11;
    private BigDecimal day12;
    private BigDecimal day13;
    private BigDecimal day14;
    /**
     * Allowances arrive as one string, not a number, and are never parsed or summed here.
     */
    private String allowances;
    /**
     * Sits beside rosterDuration. The class does no arithmetic, so any relation between variance,
     * rostered time and the recorded durations is set by whatever fills the row.
     */
    private BigDecimal variance;
    private BigDecimal rosterDuration;
    /**
     * Plain text. No method here reads it or changes any other field because of it.
     */
    private String errorMessage;
    /**
     * The only flags that are set after loading are this one and isSelected, through their
     * setters. isLinkedStaff is read only.
     */
    private boolean hasApprovalAccess;
    private boolean isLinkedStaff;
    private boolean isSelected;

    public String getRowType() {
        return rowType;
    }

    public UUID getEmployeeUniqueID() {
        return employeeUniqueID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeReferenceNo() {
        return employeeReferenceNo;
    }

    public UUID getManagerUniqueID() {
        return managerUniqueID;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerSwitches() {
        return managerSwitches;
    }

    public String getManagerTimeZone() {
        return managerTimeZone;
    }

    public short getTransactionSummaryStatus() {
        return transactionSummaryStatus;
    }

    public void setTransactionSummaryStatus(short value) {
        transactionSummaryStatus = value;
    }

    public BigDecimal getTimeCat1Duration() {
        return timeCat1Duration;
    }

    public BigDecimal getTimeCat2Duration() {
        return timeCat2Duration;
    }

    public BigDecimal getTimeCat3Duration() {
        return timeCat3Duration;
    }

    public BigDecimal getTimeCat4Duration() {
        return timeCat4Duration;
    }

    public BigDecimal getTimeCat5Duration() {
        return timeCat5Duration;
    }

    public BigDecimal getTimeCat6Duration() {
        return timeCat6Duration;
    }

    public BigDecimal getTimeCat7Duration() {
        return timeCat7Duration;
    }

    public BigDecimal getTimeCat8Duration() {
        return timeCat8Duration;
    }

    public BigDecimal getTimeCat9Duration() {
        return timeCat9Duration;
    }

    public BigDecimal getTimeCategoryTotalDuration() {
        return timeCategoryTotalDuration;
    }

    public BigDecimal getDay1() {
        return day1;
    }

    public BigDecimal getDay2() {
        return day2;
    }

    public BigDecimal getDay3() {
        return day3;
    }

    public BigDecimal getDay4() {
        return day4;
    }

    public BigDecimal getDay5() {
        return day5;
    }

    public BigDecimal getDay6() {
        return day6;
    }

    public BigDecimal getDay7() {
        return day7;
    }

    public BigDecimal getDay8() {
        return day8;
    }

    public BigDecimal getDay9() {
        return day9;
    }

    public BigDecimal getDay10() {
        return day10;
    }

    public BigDecimal getDay11() {
        return day11;
    }

    public BigDecimal getDay12() {
        return day12;
    }

    public BigDecimal getDay13() {
        return day13;
    }

    public BigDecimal getDay14() {
        return day14;
    }

    public String getAllowances() {
        return allowances;
    }

    public BigDecimal getVariance() {
        return variance;
    }

    public BigDecimal getRosterDuration() {
        return rosterDuration;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Named after its field, so the getter reads isHasApprovalAccess and its pair is
     * setHasApprovalAccess.
     */
    public boolean isHasApprovalAccess() {
        return hasApprovalAccess;
    }

    public void setHasApprovalAccess(boolean value) {
        hasApprovalAccess = value;
    }

    public boolean isLinkedStaff() {
        return isLinkedStaff;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean value) {
        isSelected = value;
    }
}
