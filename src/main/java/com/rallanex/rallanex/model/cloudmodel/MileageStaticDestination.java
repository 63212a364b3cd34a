/*
 * Names a fixed mileage destination with its kilometre distance as a BigDecimal and its linked
 * code identifiers, without any logic.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.math.BigDecimal;
import java.util.UUID;

public class MileageStaticDestination {
    public String mileageStaticDestinationName;
    public BigDecimal mileageStaticDestinationKMs;
    public UUID mileageStaticAccountCodeUID;
    public UUID mileageStaticCostCodeUID;
    public String mileageStaticAccountCodeCode;
}
