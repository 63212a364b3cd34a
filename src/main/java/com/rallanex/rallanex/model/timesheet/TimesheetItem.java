/*
 * Wide mutable row for one timesheet entry, holding roster, clocking, time-category, break,
 * approval and audit data as public fields. Nothing here computes or validates anything, and
 * durations, totals, variances and colours are stored exactly as given, so any code that edits one
 * field must update the related fields itself. Object fields start as null, booleans as false and
 * numeric primitives as zero.
 */
package com.rallanex.rallanex.model.timesheet;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class TimesheetItem {

    public boolean isModifying;

    /**
     * A String copy of the transaction key held beside transUniqueID; this class does not keep the
     * two in step.
     */
    public String strTransUniqueID;

    public UUID transUniqueID;

    public String columnVisibility;

    public String rowType;

    public String rosterDescription;

    public UUID employeeUniqueID;

    public String employeeName;

    /**
     * Each start and end is kept twice, as a Joda DateTime and as a display String, with no link
     * between the two forms.
     */
    public DateTime startDateTime;

    public String startTime;

    public DateTime endDateTime;

    public String endTime;

    public boolean isReadOnly;

    public boolean forceReadOnly;

    public String workTypeAbbreviation;

    public String timeCategorySwitches;

    public String rosterWorkTypeAbbreviation;

    /**
     * Colours are plain ints and default to 0 until set.
     */
    public int rosterWorkTypeBackColour;

    public int rosterWorkTypeForeColour;

    public UUID rosterWorkTypeUniqueID;

    public String roleName;

    public String locationStartName;

    public String payRateName;

    public String payRateNameRoster;

    public String publicHolidayName;

    public String timeCat1DurationComments;

    public String timeCat2DurationComments;

    public String timeCat3DurationComments;

    public String timeCat4DurationComments;

    public String timeCat5DurationComments;

    public String timeCat6DurationComments;

    public String timeCat7DurationComments;

    public String timeCat8DurationComments;

    public String timeCat9DurationComments;

    public String timeCategoryAllowances;

    public boolean hasRosterAllowances;

    public boolean hasAutoRecalcd;

    /**
     * Breaks use five numbered slots made of the breakStartn and breakEndn strings, breakIsPaidn,
     * and the clockingIsDiffBreakStartn and clockingIsDiffBreakEndn flags; breakCount is a
     * separate int.
     */
    public String breakStart1;

    public String breakEnd1;

    public String breakStart2;

    public String breakEnd2;

    public String breakStart3;

    public String breakEnd3;

    public String breakStart4;

    public String breakEnd4;

    public String breakStart5;

    public String breakEnd5;

    public boolean breakIsPaid1;

    public boolean breakIsPaid2;

    public boolean breakIsPaid3;

    public boolean breakIsPaid4;

    public boolean breakIsPaid5;

    public boolean clockingIsDiffBreakStart1;

    public boolean clockingIsDiffBreakEnd1;

    public boolean clockingIsDiffBreakStart2;

    public boolean clockingIsDiffBreakEnd2;

    public boolean clockingIsDiffBreakStart3;

    public boolean clockingIsDiffBreakEnd3;

    public boolean clockingIsDiffBreakStart4;

    public boolean clockingIsDiffBreakEnd4;

    public boolean clockingIsDiffBreakStart5;

    public boolean clockingIsDiffBreakEnd5;

    public boolean isSelected;

    public String shiftAbbreviation;

    public boolean canSelect;

    public int roleBKColour;

    public int workTypeBackColour;

    public int workTypeForeColour;

    public int workTypePriority;

    /**
     * Durations use BigDecimal for exact decimal values and are null until set, so code must check
     * for null before doing arithmetic on them.
     */
    public BigDecimal rosterDuration;

    public int rosterBaseType;

    /**
     * There are nine numbered time-category slots; timeCategoryTotalDuration is stored on its own
     * and is not summed from them here.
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

    public BigDecimal timeCategoryTotalDuration;

    /**
     * variance and variancePercentage are stored values; nothing here derives them from the roster
     * and category durations.
     */
    public BigDecimal variance;

    public BigDecimal variancePercentage;

    public String rosterCustomGroupName;

    public UUID transRosterDetailUniqueID;

    public UUID transWorkTypeUniqueID;

    public UUID transLeaveUniqueID;

    public String workTypeToolTip;

    /**
     * These status fields are short, which limits stored values to the range -32768 to 32767.
     */
    public short transactionSummaryStatus;

    public short transactionSummaryStatusReadOnly;

    public boolean isAuthorised;

    public int timeCategoryApprovalLevel;

    public String transAuthorisationReason;

    public boolean isAuthorisationChkApprovalVisible;

    /**
     * There are two approval name and date pairs: approvedBy with approvedDate, and approvedByLvl1
     * with approvedDateLvl1.
     */
    public String approvedBy;

    public String approvedByLvl1;

    public DateTime approvedDate;

    public DateTime approvedDateLvl1;

    public String submittedBy;

    public DateTime submittedDate;

    public String transLastModifiedBy;

    public DateTime transLastModifiedDate;

    public String transactionReference;

    public boolean bHasAutoRecalcd;

    public BigDecimal transBreakDuration;

    public UUID transStartDeviceUniqueID;

    public UUID transRoleUniqueID;

    public String transType;

    public UUID transStartLocationUniqueID;

    public UUID transExPayRateExtendedDetailTemplateUniqueID;

    /**
     * Piece units and piece rate are held as BigDecimal; no product of the two is stored here.
     */
    public BigDecimal transExPieceUnits;

    public BigDecimal transExPieceRate;

    public String transOverTimeBehaviour;

    public String clockings;

    public boolean isUnitsMode;

    public String errorMessage;

    public boolean isStaffActive;

    public boolean isRosterPublished;

    public boolean isUnitsModeCanEdit;

    public String payRatesMismatchText;

    public boolean applyRounding;

    /**
     * The actual roster start and end are held as Joda DateTime, alongside the clocking-difference
     * flags that follow.
     */
    public DateTime rosterDetailActualStartDateTime;

    public DateTime rosterDetailActualEndDateTime;

    public boolean clockingDiffStartDateTime;

    public boolean clockingDiffEndDateTime;

    public String rosterShiftSwapText;

    public int breakCount;

    public String rosterDetailComments;

    public boolean columnBreakComboIsVisible;

    /**
     * A String, unlike the UUID keys above.
     */
    public String rosterDetailUniqueIDDuplicate;

    public String rosterStartEndTimes;
}
