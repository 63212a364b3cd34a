/*
 * Plain mutable device record with public fields and no behaviour. Identifiers are UUIDs and type
 * and ports are ints. The last-contact, last-modified and alert-if-down values are held as
 * Strings, so any conversion to dates happens wherever they are read.
 */
package com.rallanex.rallanex.model.tools;

import java.util.UUID;

public class SpDevice
{
    public UUID DeviceUniqueID;
    public UUID DeviceManagerUniqueID;
    public String DeviceName;
    public UUID DeviceLocationUniqueID;
    public int DeviceType;
    public String DeviceAddress;
    public int DevicePort;
    public UUID DeviceSyncPointUniqueID;
    public String DeviceUsername;
    public String DeviceLastContact;
    public String DeviceComments;
    public String DeviceInformation;
    public String DeviceLastModified;
    public boolean DeviceIsActive;
    public String DeviceAlertIfDownAfter;
    public String DeviceSwitches;
    public int DeviceDestinationPort;
    public String ErrorMessage;
}
