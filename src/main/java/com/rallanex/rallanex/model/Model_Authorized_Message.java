/*
 * Logic-free holder pairing a result text and id with error text.
 */
package com.rallanex.rallanex.model;

public class Model_Authorized_Message
{
    public String resultText;
    public String id;
    public String errorMessage;
}
