/*
 * Holds a file's raw bytes with its name, extension, UUIDs, audit fields and a deleted flag, as
 * public fields.
 */
package com.rallanex.rallanex.model.payroll;

import java.util.UUID;

import org.joda.time.DateTime;

public class PayrollSchedPaymentDocument {
    /**
     * Assignment shares this array instead of copying it, so writes through any reference show
     * everywhere.
     */
    public byte[] payrollSchedPaymentDocumentDocument;
    public String payrollSchedPaymentDocumentFileName;
    public String payrollSchedPaymentDocumentExtension;
    public UUID payrollSchedPaymentDocumentUID;
    public UUID payrollSchedPaymentDocumentParentUID;
    public String payrollSchedPaymentDocumentSwitches;
    public DateTime payrollSchedPaymentDocumentLastModified;
    public String payrollSchedPaymentDocumentLastModifiedBy;
    public boolean payrollSchedPaymentDocumentIsDeleted;
}
