/*
 * One value entry for an extended detail, with who last modified, approved, checked and deleted
 * it, each paired with a Joda DateTime. It carries the value as text with its dataType, the
 * template's SQL list and switches, comments, and flags for visibility, currency, post-dating and
 * whether deletion is allowed. It has no methods.
 */
package com.rallanex.rallanex.model.extendeddetails;

import java.util.UUID;

import org.joda.time.DateTime;

public class ExtendedDetailsHistoryItem {
    public UUID extendedDetailItemUniqueID;
    public String fieldName;
    public String extendedDetailItemValue;
    public String dataType;
    public DateTime extendedDetailItemDateEffective;
    public String extendedDetailLastModifiedBy;
    public DateTime extendedDetailLastModifiedDate;
    public String extendedDetailItemApprovedBy;
    public DateTime extendedDetailItemApprovedDate;
    public String extendedDetailItemCheckedBy;
    public DateTime extendedDetailItemCheckedDate;
    public String extendedDetailItemComments;
    public boolean extendedDetailItemIsVisible;
    public String extendedDetailTemplateSQLList;
    public boolean extendedDetailItemIsCurrent;
    public boolean isPostDated;
    public boolean canDelete;
    public DateTime extendedDetailItemDeletedDate;
    public String extendedDetailItemDeletedBy;
    public String extendedDetailItemDeletedText;
    public String extendedDetailTemplateSwitches;
}
