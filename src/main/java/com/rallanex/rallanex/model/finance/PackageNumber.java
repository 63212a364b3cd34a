/*
 * Mutable package-number record with number, work-cover reference and description, active and
 * modifying flags, and a text lastModified stamp.
 */
package com.rallanex.rallanex.model.finance;

import java.util.UUID;

public class PackageNumber {
    public UUID packageNumberUID;
    public String packageNumberNumber;
    public String packageNumberWorkCoverReference;
    public boolean packageNumberIsActive;
    public boolean isModifying;
    public String lastModified;
    public String workCoverDescription;

    /**
     * Renders as the number itself, whereas PackageNumberLabel renders as its name.
     */
    @Override
    public String toString() {
        return packageNumberNumber;
    }

}
