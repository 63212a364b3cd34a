/*
 * Logic-free holder for one string field carrying QR image data.
 */
package com.rallanex.rallanex.model;

public class Model_QRCode
{
    public String strBase64QR;
}
