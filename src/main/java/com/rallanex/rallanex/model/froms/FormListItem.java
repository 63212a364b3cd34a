/*
 * Flat record for a form in a list: template, employee, and who created, modified and completed it
 * and when, plus status, approval level, approver UID strings and send-back and decline comments.
 */
package com.rallanex.rallanex.model.froms;

import java.util.UUID;

import org.joda.time.DateTime;

public class FormListItem {

    public UUID formUID;
    public UUID formTemplateUID;
    /**
     * Set to the time of construction; every other field starts null, zero or false.
     */
    public DateTime formDateEffective = DateTime.now();
    public String employeeName;
    public String formTemplateName;
    public String formName;
    public String formCreatedBy;
    public DateTime formCreatedDate;
    public String formLastModifiedBy;
    public DateTime formLastModifiedDate;
    public String formCompletedBy;
    public DateTime formCompletedDate;
    public int formStatus;
    public String formTemplateDescription;
    public UUID employeeUniqueID;
    public String employeeReferenceNo;
    public String formTemplateSwitches;
    public String lastModified;
    public String approversToApproveUID;
    public int formApprovalLevel;
    public String approversHaveApprovedUID;
    public String formSendBackComment;
    public String formDeclineComment;
    public String custom;

    public boolean formTemplateDocumentIsMandatory;

}
