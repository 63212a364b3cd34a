/*
 * Holds one timesheet row as public fields with no constructor or logic, so unset fields stay
 * null, 0 or false. It shares most field names and types with the job-management row in this
 * package. It differs by adding boolean clocking flags for the start time, break times and end
 * time, and it lacks the piece-rate, manual-rate and roster-detail identifier fields. Joda
 * DateTime carries the timestamps, BigDecimal the durations and UUID the identifiers. No field is
 * validated or derived from another, so the code that fills an instance must keep related fields
 * consistent.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class TimesheetItemCloud {
    /**
     * The string and UUID transaction identifiers are stored separately, so updating transUniqueID
     * does not update strTransUniqueID.
     */
    public String strTransUniqueID;
    public String rowType;
    public DateTime rosterDetailActualStartDateTime;
    public DateTime rosterDetailActualEndDateTime;
    public String rosterDetailUniqueIDDuplicate;
    /**
     * The nine category durations are nullable BigDecimal values. Code that adds them must handle
     * null, because an unset one throws NullPointerException on arithmetic.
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
     * This total is stored, not summed here. With timeCat1Duration at 4 and timeCat2Duration at
     * 3.5, this field still reads null until someone sets it to 7.5.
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
     * breakCount is not tied to the five break slots. The class neither rejects a count above 5
     * nor empties slots past the count.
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
     * These short status fields default to 0 and are read independently; nothing links the
     * read-only copy to the main status.
     */
    public short transactionSummaryStatus;
    public short transactionSummaryStatusReadOnly;
    public DateTime transLastModifiedDate;
    public String transLastModifiedBy;
    public String transAuthorisationReason;
    public UUID transExPayRateExtendedDetailTemplateUniqueID;
    /**
     * These clocking flags are plain booleans defaulting to false. Each flag is set apart from the
     * time string it sits beside, so changing a time does not reset its flag.
     */
    public boolean clockingDiffStartDateTime;
    public boolean clockingIsDiffBreakStart2;
    public boolean clockingIsDiffBreakStart3;
    public boolean clockingIsDiffBreakStart4;
    public boolean clockingIsDiffBreakStart5;
    public boolean clockingIsDiffBreakEnd1;
    public boolean clockingIsDiffBreakEnd2;
    public boolean clockingIsDiffBreakEnd3;
    public boolean clockingIsDiffBreakEnd4;
    public boolean clockingIsDiffBreakEnd5;
    public boolean clockingDiffEndDateTime;
    /**
     * bHasAutoRecalcd and hasAutoRecalcd are two separate fields with no link between them.
     */
    public boolean bHasAutoRecalcd;
    public boolean hasAutoRecalcd;
    public int workTypeForeColour;
    public int workTypeBackColour;
    public int workTypePriority;
    public String workTypeAbbreviation;
    public String workTypeToolTip;
    public boolean isModifying;
    public boolean applyRounding;
    public int rosterWorkTypeForeColour;
    public int rosterWorkTypeBackColour;
    public String rosterWorkTypeAbbreviation;
    public boolean isSelected;
    public boolean canSelect;
    public String shiftAbbreviation;
    public boolean isUnitsMode;
    public boolean isUnitsModeCanEdit;
    public boolean forceReadOnly;
    public boolean isReadOnly;
    public int rosterBaseType;
    public String rosterStartEndTimes;
    public DateTime submittedDate;
    public String submittedBy;
    /**
     * The variance values are not calculated here from the roster and category durations; they are
     * only carried as assigned.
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
