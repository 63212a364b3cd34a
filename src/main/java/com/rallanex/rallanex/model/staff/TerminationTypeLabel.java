/*
 * Reduced termination type view holding a key, name, terminated flag and error text.
 */
package com.rallanex.rallanex.model.staff;

import java.util.UUID;

public class TerminationTypeLabel {
    public UUID TermTypeUID;
    public String TermTypeName;
    public boolean TermTypeIsTerminated;
    public String ErrorMessage;
}
