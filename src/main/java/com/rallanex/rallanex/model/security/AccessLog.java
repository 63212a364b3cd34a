/*
 * One access log row: a Joda server timestamp plus user, group and browser texts.
 */
package com.rallanex.rallanex.model.security;

import org.joda.time.DateTime;

public class AccessLog {
    public DateTime AccessLogServerDateTime;
    public String AccessLogUserFullName;
    public String AccessGroupLabel;
    public String AccessLogBrowserInfo;
}
