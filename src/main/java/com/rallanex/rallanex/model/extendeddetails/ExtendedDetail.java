/*
 * Mutable record for one extended-detail item together with its template metadata, its value in
 * text, multiselect and date forms, approval and audit fields, and UI state flags. It has no
 * methods, so every field is read and written directly. Fields without an initializer start as
 * null, zero or false.
 */
package com.rallanex.rallanex.model.extendeddetails;

import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;

public class ExtendedDetail {
    public UUID extendedDetailTemplateUniqueID;
    public String extendedDetailTemplateFormatType;
    public String extendedDetailTemplateInternalName;
    public String extendedDetailTemplateName;
    public String extendedDetailTemplateGroup;
    public String extendedDetailTemplateSwitches;
    public int extendedDetailTemplateOrder;
    public int extendedDetailTemplateMaxLength;
    public String extendedDetailItemValue;
    /**
     * Held apart from extendedDetailItemValue; nothing in this class keeps the two in step.
     */
    public String[] extendedDetailItemMultiselectValue;
    public String extendedDetailControlType;
    public String extendedDetailTemplateSQLList;
    public String extendedDetailText;
    public String extDetailData;
    public String onInitText;
    public String employeeName;
    public String extendedDetailTemplateDescription;
    public String dataType;
    public String fieldName;
    public String extendedDetailLastModifiedBy;
    /**
     * Kept as a String, unlike the Joda DateTime fields further down, so no date parsing happens
     * here.
     */
    public String lastModified;
    public String comments;
    public boolean hasChanges;
    public String extendedDetailTemplateConstants;
    public String requiresApproval;
    public boolean isWaitingApproval;
    public String pmGlobalTemplateName;
    public boolean canNavigateToExtDLG;
    public UUID extendedDetailItemUniqueID;
    /**
     * Candidate entries for a list-type detail; sqlListIsLoaded is a separate flag, so a null or
     * empty list alone does not show whether loading ran.
     */
    public ArrayList<SpExtDetailSQLList> extenedDetailListSource;
    public DateTime extendedDetailItemDateEffective;
    public DateTime extendedDetailItemValueDate;
    public boolean extendedDetailItemIsCurrent;
    public UUID extendedDetailItemValueUID;
    public String extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer;
    public UUID extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID;
    public String extendedDetailItemLastModifiedRole;
    public String extendedDetailItemApprovedBy;
    public String extendedDetailItemCheckedBy;
    public boolean isUID2Compatible;
    public UUID onInitRuleUniqueID;
    public boolean sqlListIsLoaded;
    /**
     * Besides isSelected, the only field with an explicit default, so cascading display is on
     * until a caller clears it.
     */
    public boolean showCascading = true;
    public SpExtDetailSQLList selectExtenedDetailList;
    public boolean isSelected = false;
    public int hasOpenPMMap;
    public UUID pmTemplateUniqueID;
    public boolean extendedDetailItemIsLatest;
    public boolean waitingApproval;
    public boolean canEdit;
    public boolean hasNotes;
    public boolean canManageHelpNotes;
    public boolean canManageComments;
}
