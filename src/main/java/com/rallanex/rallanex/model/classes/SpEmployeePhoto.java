/*
 * Pairs an employee ID with raw image bytes; the constructor stores the array reference as given,
 * without copying.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

public class SpEmployeePhoto
{
    public UUID employeeUniqueID;
    public byte[] employeeImage;

    public SpEmployeePhoto(UUID employeeUniqueID, byte[] employeeImage) {
        this.employeeImage = employeeImage;
        this.employeeUniqueID = employeeUniqueID;
    }

    public SpEmployeePhoto() {
    }


}
