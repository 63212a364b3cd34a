/*
 * Plain record of one job management costing entry: who worked, where, on which cost code, work
 * type and role, between start and end times, with hours or pieces and rates. It has no logic, and
 * callers set every field directly.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

import org.joda.time.DateTime;

public class JobManagementModeCostingItem {
    public UUID jobManagementItemUID;
    public String jobManagementItemCostCodeCode;
    public String jobManagementItemCostCodeName;
    public UUID jobManagementItemCostCodeUID;
    public UUID jobManagementItemEmployeeUID;
    /**
     * These Double fields are boxed and start as null rather than 0, so readers must check them
     * before unboxing.
     */
    public Double jobManagementItemHours;
    public boolean jobManagementItemIsPieceRate;
    public UUID jobManagementItemLocationUID;
    public UUID jobManagementItemManagerUID;
    public Double jobManagementItemPieceRate;
    public Double jobManagementItemPieces;
    public Double jobManagementItemRate;
    public String jobManagementItemRoleLabelText;
    public UUID jobManagementItemRoleUID;
    public DateTime jobManagementItemStartDateTime;
    public int jobManagementItemStatus;
    public String jobManagementItemWorkTypeAbbreviation;
    public long jobManagementItemWorkTypeBackColour;
    public UUID jobManagementItemWorkTypeUID;
    public String jobManagementItemLocationName;
    public String jobManagementItemCodeReason;
    /**
     * A String kept beside the start and end DateTime fields; nothing here converts between them.
     */
    public String jobManagementItemDate;
    public String jobManagementItemEmployeeName;
    public DateTime jobManagementItemEndDateTime;

    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean isModifying;

}
