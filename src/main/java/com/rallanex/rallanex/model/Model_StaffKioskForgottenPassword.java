/*
 * Logic-free holder for a kiosk password-recovery lookup: the user's ID, name and contact details,
 * the customer server and database, and message text.
 */
package com.rallanex.rallanex.model;

import java.util.UUID;

public class Model_StaffKioskForgottenPassword
{
    public UUID signInUserUID;
    public String signInUserFullName;
    public String emailAddress;
    public String mobileNumber;
    public String customerServerIPAddress;
    public String customerDBName;
    public String customerDBServerName;
    public String portalMessage;
    public String errorMessage;

    public Model_StaffKioskForgottenPassword() {
    }
}
