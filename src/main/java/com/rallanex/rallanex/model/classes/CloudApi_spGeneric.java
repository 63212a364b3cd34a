package com.rallanex.rallanex.model.classes;

import java.util.UUID;

/**
 * Generic result holder: an id, a result text and a success or error message.
 */
public class CloudApi_spGeneric
{
    public UUID id;         //this can be used for any purpose. It is usualy used as the Node UniqueID, EmployeeUniqueID, etc.
    public String resultText; //Return object eg A TimesheetStatus.
    public String errorMessage;      //Return Success or Error message.
}
