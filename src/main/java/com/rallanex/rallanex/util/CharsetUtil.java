/*
 * Turns JSON arrays, JSON objects or any Gson-serializable object into UTF-8 bytes, returning an
 * empty array instead of null or an exception, so callers always get a writable body.
 */
package com.rallanex.rallanex.util;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class CharsetUtil {

    public static byte[] convertJsonArrayToBytes(JSONArray request) {

        byte[] bResult;
        // A null array gives a zero-length byte array rather than null.
        if (null != request)
            bResult = request.toString().getBytes(StandardCharsets.UTF_8);
        else
            bResult = "".getBytes(StandardCharsets.UTF_8);

        return bResult;
    }

    public static byte[] convertJsonObjectToBytes(JSONObject request) {

        byte[] bResult;
        if (null != request)
            bResult = request.toString().getBytes(StandardCharsets.UTF_8);
        else
            bResult = "".getBytes(StandardCharsets.UTF_8);
        return bResult;
    }

    public static byte[] convertModelObjectToBytes(Object request) {
        byte[] bResult;
        try {
            // A new Gson per call serializes the object by reflection; a null request becomes the
            // text "null".
            Gson gson = new Gson();
            String sDetails = gson.toJson(request);
            bResult = sDetails.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            bResult = "".getBytes(StandardCharsets.UTF_8);
        }

        return bResult;
    }

}
