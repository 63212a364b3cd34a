/*
 * Holds two names and two UUIDs as public fields with no behavior or validation.
 */
package com.rallanex.rallanex.model.payroll;

import java.util.UUID;

public class PaymentAccessUserIem {

    public String AccessName;
    public String UserGroupName;
    public UUID UserGroupUniqueID;
    public UUID NodeParentUniqueID;
}
