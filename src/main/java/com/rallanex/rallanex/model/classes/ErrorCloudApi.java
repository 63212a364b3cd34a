/*
 * Logic-free holder of an integer status and message text for an error.
 */
package com.rallanex.rallanex.model.classes;

public class ErrorCloudApi
{

    public int status;
    public String message;

}
