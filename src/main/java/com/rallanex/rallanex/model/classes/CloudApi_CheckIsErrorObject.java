/*
 * Pairs a JSON string with an error flag; the defaults are empty and false.
 */
package com.rallanex.rallanex.model.classes;

public class CloudApi_CheckIsErrorObject
{

    public String StrJsonObject = "";
    public boolean IsErrorObject = false;

}
