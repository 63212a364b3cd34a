/*
 * Data holder for a document UID and filename; extIsNew starts false and extFilePath starts as an
 * empty string rather than null.
 */
package com.rallanex.rallanex.model.expenseclaim;

import java.util.UUID;

public class ExpenseClaimDocument {
    public UUID expenseDocumentUID;
    public String expenseDocumentFilename;
    public boolean extIsNew = false;
    public String extFilePath = "";
}
