/*
 * Pairs an employee ID with image data held as a string. The two-argument constructor also sets
 * ErrorMessage to empty, while the empty constructor leaves it null.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

public class SpEmployeePhotoStringType
{
    public UUID EmployeeUniqueID;
    public String EmployeeImage;
    public String ErrorMessage;

    public SpEmployeePhotoStringType(UUID employeeUniqueID, String employeeImage) {
        this.EmployeeImage = employeeImage;
        this.ErrorMessage = "";
        this.EmployeeUniqueID = employeeUniqueID;
    }

    public SpEmployeePhotoStringType() {

    }


}
