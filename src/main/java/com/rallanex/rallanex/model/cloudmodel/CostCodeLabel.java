/*
 * Holds a cost code's id, name and code. The name is used as its text form, and validity depends
 * on the id alone.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class CostCodeLabel {
    public UUID costCodeUID;
    public String costCodeName;
    public String costCodeCode;

    //region ToString method
    @Override
    public String toString() {
        // Returns the name as the display text, so a label with no name yields null rather than an
        // empty string.
        return costCodeName;
    }

    //endregion

    //region Valid
    public boolean isValid() {
        // Only the UUID is checked; a label with a blank name or code still counts as valid.
        return costCodeUID != null;
    }

    //endregion
}
