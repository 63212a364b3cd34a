/*
 * Logic-free pair of a setting's ID and name, with error text.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

public class SettingsLabel
{
    public UUID SettingUID;
    public String SettingName;
    public String ErrorMessage;
}
