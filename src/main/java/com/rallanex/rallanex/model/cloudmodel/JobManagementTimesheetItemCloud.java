/*
 * Holds one job-management timesheet row as a mutable set of public fields. It has no constructor,
 * accessors or logic, so every field keeps its Java default (null for object types, 0 for numbers,
 * false for booleans) until a caller assigns it. Dates and times use Joda DateTime, amounts and
 * durations use BigDecimal, and identifiers appear both as UUID values and as plain strings.
 * Nothing here checks a value or keeps one field in step with another, so consistency rests
 * entirely with the code that fills and reads the object.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class JobManagementTimesheetItemCloud {
    /**
     * strTransUniqueID is a String, while transUniqueID further down is a UUID. The class never
     * derives one from the other, so setting one leaves the other unchanged.
     */
    public String strTransUniqueID;
    public String rowType;
    public DateTime rosterDetailActualStartDateTime;
    public DateTime rosterDetailActualEndDateTime;
    public String rosterDetailUniqueIDDuplicate;
    /**
     * There are nine numbered category durations, each a nullable BigDecimal, so arithmetic on one
     * that was never set throws NullPointerException. Each has a matching timeCatNDurationComments
     * string further down.
     */
    public BigDecimal timeCat1Duration;
    public BigDecimal timeCat2Duration;
    public BigDecimal timeCat3Duration;
    public BigDecimal timeCat4Duration;
    public BigDecimal timeCat5Duration;
    public BigDecimal timeCat6Duration;
    public BigDecimal timeCat7Duration;
    public BigDecimal timeCat8Duration;
    public BigDecimal timeCat9Duration;
    /**
     * This total is not computed from the nine durations above. For example, setting
     * timeCat1Duration to 7.5 leaves this field null until it is assigned separately.
     */
    public BigDecimal timeCategoryTotalDuration;
    public String timeCategorySwitches;
    public String timeCategoryAllowances;
    public String columnVisibility;
    public UUID transUniqueID;
    public String transType;
    public String transactionReference;
    public int roleBKColour;
    public String roleName;
    public String locationStartName;
    public UUID transWorkTypeUniqueID;
    public UUID transStartLocationUniqueID;
    public UUID rosterWorkTypeUniqueID;
    public UUID transRoleUniqueID;
    public UUID employeeUniqueID;
    public String employeeName;
    public String approvedBy;
    public DateTime approvedDate;
    public String approvedByLvl1;
    public DateTime approvedDateLvl1;
    public int timeCategoryApprovalLevel;
    public DateTime startDateTime;
    public DateTime endDateTime;
    public BigDecimal rosterDuration;
    public UUID transLeaveUniqueID;
    public String payRateName;
    public String payRateNameRoster;
    public String rosterDescription;
    public String startTime;
    public String endTime;
    /**
     * breakCount is a plain int. Nothing here limits it to the five numbered break slots or clears
     * slots beyond it, so a count of 2 can sit beside filled slots 3 to 5.
     */
    public int breakCount;
    public String breakStart1;
    public String breakStart2;
    public String breakStart3;
    public String breakStart4;
    public String breakStart5;
    public String breakEnd1;
    public String breakEnd2;
    public String breakEnd3;
    public String breakEnd4;
    public String breakEnd5;
    public boolean breakIsPaid1;
    public boolean breakIsPaid2;
    public boolean breakIsPaid3;
    public boolean breakIsPaid4;
    public boolean breakIsPaid5;
    public BigDecimal transBreakDuration;
    public String transOverTimeBehaviour;
    /**
     * Both status fields are short, so they default to 0 and can hold only values from -32768 to
     * 32767.
     */
    public short transactionSummaryStatus;
    public short transactionSummaryStatusReadOnly;
    public DateTime transLastModifiedDate;
    public String transLastModifiedBy;
    public String transAuthorisationReason;
    public UUID transExPayRateExtendedDetailTemplateUniqueID;
    public int workTypeForeColour;
    public int workTypeBackColour;
    public int workTypePriority;
    public String workTypeAbbreviation;
    public String workTypeToolTip;
    public BigDecimal transExPieceRate;
    public BigDecimal transExPieceUnits;
    public BigDecimal transExManualPayRate;
    public String transExComment;
    public int rosterBaseType;
    public boolean isModifying;
    public boolean applyRounding;
    public int rosterWorkTypeForeColour;
    public int rosterWorkTypeBackColour;
    public String rosterWorkTypeAbbreviation;
    public boolean isSelected;
    public boolean canSelect;
    public String shiftAbbreviation;
    /**
     * hasAutoRecalcd and bHasAutoRecalcd are independent fields, and assigning one does not change
     * the other.
     */
    public boolean hasAutoRecalcd;
    public boolean bHasAutoRecalcd;
    public boolean isUnitsMode;
    public boolean isUnitsModeCanEdit;
    public boolean forceReadOnly;
    public boolean isReadOnly;
    public String rosterStartEndTimes;
    public DateTime submittedDate;
    public String submittedBy;
    public UUID transRosterDetailUniqueID;
    /**
     * variance and variancePercentage are stored values and are not worked out here from
     * rosterDuration or the category durations.
     */
    public BigDecimal variance;
    public BigDecimal variancePercentage;
    public boolean isStaffActive;
    public boolean isRosterPublished;
    public String rosterCustomGroupName;
    public boolean isAuthorised;
    public boolean hasRosterAllowances;
    public String timeCat1DurationComments;
    public String timeCat2DurationComments;
    public String timeCat3DurationComments;
    public String timeCat4DurationComments;
    public String timeCat5DurationComments;
    public String timeCat6DurationComments;
    public String timeCat7DurationComments;
    public String timeCat8DurationComments;
    public String timeCat9DurationComments;
    public boolean columnBreakComboIsVisible;
    public String rosterDetailComments;
    public UUID transStartDeviceUniqueID;
    public String errorMessage;
    public boolean isAuthorisationChkApprovalVisible;
    public String payRatesMismatchText;
    public String publicHolidayName;
    public String rosterShiftSwapText;
    public String clockings;
}
