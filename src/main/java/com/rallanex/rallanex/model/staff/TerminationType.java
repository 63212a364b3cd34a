/*
 * Full termination type record: a UUID key and owner key, a name, a Joda last-modified date and
 * editor, an error text and three flags that default to false.
 */
package com.rallanex.rallanex.model.staff;

import java.util.UUID;

import org.joda.time.DateTime;

public class TerminationType {
    public UUID TermTypeUID;
    public UUID TermTypeOwnerUniqueID;
    public String TermTypeName;
    public DateTime TermTypeLastModifiedDate;
    public String TermTypeLastModifiedBy;
    public String ErrorMessage;
    public boolean TermTypeResetDOJ;
    public boolean TermTypeIsTerminated;
    public boolean TermTypeIsVoluntary;
}
