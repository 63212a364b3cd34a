/*
 * Activity base for staff-detail screens that records read-only access when it is created.
 */
package com.rallanex.rallanex.classes;

import android.os.Bundle;

public class ExtendedDetailsBase extends RallanexBase
{
    public boolean HasDetailsWaitingApproval = false;
    public boolean IsReadOnly = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This runs after the base onCreate, so subclasses can read IsReadOnly once their own
        // super call returns.
        this.IsReadOnly = Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");
    }
}
