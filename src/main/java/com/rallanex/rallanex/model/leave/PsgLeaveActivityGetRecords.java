/*
 * Holds one leave activity record as public fields with no behaviour: employee, manager, location
 * and work type details, status codes, reviewer names and dates, and selection flags. Almost every
 * field has a non-null default, so a fresh instance reads without null checks. LeaveDurationDays
 * is the one reference field left null.
 */
package com.rallanex.rallanex.model.leave;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

    public class PsgLeaveActivityGetRecords {


        //// attributes ----------------------------------------------------------------------------------------------

        public boolean isModifying = false;

        public boolean showControls = false;
        public boolean isSelected = false;
        public String approvalByText = "";
        public String employeeName = "";
        public String employeeReferenceNo = "";
        /**
         * An int rather than a boolean; only its default, 0, is fixed here.
         */
        public int isPartDay = 0;
        public String leaveApprovedBy = "";
        /**
         * DateTime.now() runs at construction, so each instance holds its creation time until a
         * caller overwrites it. The entered, recommended and deleted dates work the same way.
         */
        public DateTime leaveApprovedDate = DateTime.now();
        public String leaveComments = "";
        public DateTime leaveDateEntered = DateTime.now();
        public BigDecimal LeaveDurationDays;
        public String leaveDurationText = "";
        public UUID leaveEmployeeUniqueID = new UUID(0, 0);
        /**
         * Start and end times are kept as strings, so no date parsing happens here.
         */
        public String leaveEndDateTime = "";
        public UUID leaveLocationUniqueID = new UUID(0, 0);
        public String leaveReason = "";
        public String leaveRecommendedBy = "";
        public DateTime leaveRecommendedDate = DateTime.now();
        public String leaveReviewerComments = "";
        public String leaveStartDateTime = "";
        public short leaveStatus;
        public String leaveSwitches = "";
        public String leaveType = "";
        public UUID leaveUniqueID = new UUID(0, 0);
        public UUID leaveWorkTypeUniqueID = new UUID(0, 0);
        public String locationName = "";
        public long rowNumber = 0;
        public short transactionSummaryStatus = 0;
        public short transactionSummaryStatusMin = 0;
        public UUID workType3rdLevelApprovalUserGroupUID = new UUID(0, 0);
        public UUID workType3rdLevelApprovaRuleUniqueID = new UUID(0, 0);
        public boolean isThirdLevelApprover = false;
        public String workTypeAbbreviation = "";
        public int workTypeBackColour = 0;
        public int workTypeForeColour = 0;
        public UUID workTypeIsVisibleRuleUniqueID = new UUID(0, 0);

        public String workTypeSwitches = "";
        public UUID managerUniqueID = new UUID(0, 0);
        public String managerName = "";
        public String managerSwitches = "";
        public String managerTimeZone = "";
        public boolean leaveAwatingRecommendation = false;
        public String payLeaveASAPTooltip = "";
        public boolean canChangeWorkTypes = false;
        public boolean hasAttachment = false;
        public String leaveExRelationshipWithDependant = "";
        public String leaveExNameOfDependant = "";
        public DateTime leaveExDeletedDate = DateTime.now();
        public String leaveExDeletedBy = "";
    }
