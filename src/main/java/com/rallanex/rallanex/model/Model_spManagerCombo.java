/*
 * Holds one manager entry for a selection list: identity, time zone, switches, access role, pay
 * frequency, template ID and start weekday. toString returns only the manager name, so any list
 * that renders entries by toString shows just that name.
 */
package com.rallanex.rallanex.model;

import java.util.UUID;

import org.joda.time.DateTime;

public class Model_spManagerCombo
{
    public UUID uid;
    /**
     * These are boxed Booleans. They are null after the no-argument constructor, and unboxing them
     * then throws NullPointerException.
     */
    public Boolean isSelected;
    public UUID managerUniqueID;
    public String managerName;
    public String managerTimeZone;
    public String managerSwitches;
    public String userAccessRole;
    public String payFrequency;
    public UUID nodeTemplateUniqueID;
    public DateTime week1Date;
    public int customerStartDOW;
    public Boolean managerIsActive;
    public String errorMessage;

    public Model_spManagerCombo() {
    }

    /**
     * Marks the entry selected and clears errorMessage. uid and week1Date are not parameters, so
     * they stay null.
     */
    public Model_spManagerCombo(UUID managerUniqueID, String managerName, String managerTimeZone, String managerSwitches, String payFrequency, String userAccessRole, int customerStartDOW, UUID nodeTemplateUniqueID, Boolean managerIsActive)
    {
        this.isSelected = true;
        this.managerUniqueID = managerUniqueID;
        this.managerName = managerName;
        this.managerTimeZone = managerTimeZone;
        this.managerSwitches = managerSwitches;
        this.userAccessRole = userAccessRole;
        this.payFrequency = payFrequency;
        this.nodeTemplateUniqueID = nodeTemplateUniqueID;
        this.customerStartDOW = customerStartDOW;
        this.managerIsActive = managerIsActive;
        this.errorMessage = "";
    }

    @Override
    public String toString()
    {
        return this.managerName;
    }
}
