/*
 * Plain audit entry holding a UUID, a Joda DateTime, a description and an error text.
 */
package com.rallanex.rallanex.model.tools;

import java.util.UUID;

import org.joda.time.DateTime;

public class TimeclockAudit
{
    public UUID AuditUID;
    public DateTime AuditDateTime;
    public String AuditDescription;
    public String ErrorMessage;
}
