/*
 * Adds a colour string to the inherited id, result text and error fields.
 */
package com.rallanex.rallanex.model.classes;

public class CloudApi_spGeneric_DetermineApi extends CloudApi_spGeneric
{
    public String colour ;
}
