/*
 * Holds one setting with every field pre-filled, so none starts null: empty strings, UUIDs built
 * from two zero longs, and a creation-time effective date.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

import org.joda.time.DateTime;

public class SpSetting
{
    public String ErrorMessage = "";
    public boolean IsModifying = false;
    public String LastModifiedBy = "";
    public UUID SettingUID = new UUID(0, 0);
    public String SettingName = "";
    public String SettingValue = "";
    /**
     * Evaluated for each instance when it is created, using Joda-Time's default zone.
     */
    public DateTime SettingDateEffective = DateTime.now();
    public String SettingType = "";
    public UUID SettingOwnerUniqueID = new UUID(0, 0);
    public UUID SettingRuleUniqueID = new UUID(0, 0);
}
