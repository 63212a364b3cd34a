/*
 * Manager key and name with a modifying flag and an error text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

public class ManagerLabel {
    public UUID ManagerUniqueID;
    public String ManagerName;
    public boolean IsModifying;
    public String ErrorMessage;
}
