package com.rallanex.rallanex.base;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Builds the JWT that RallanexUrlConnectionFactory sends in the Authorization header after
 * sign-in.
 */
public class JWTHelper {

    /**
     * An unsecured JWT (RFC 7519, alg "none") whose "token" claim carries strToken, the session
     * token and customer server the sign-in returned; "iat" is the time it was made.
     */
    public static String createRallanexHeaderJwt(String strToken) {
        JSONObject header = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            // With alg "none" the signature part is empty, which is why the token ends in ".".
            header.put("alg", "none");
            header.put("typ", "JWT");
            payload.put("token", strToken);
            // JWT times are whole seconds since the epoch, not milliseconds.
            payload.put("iat", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encode(header.toString()) + "." + encode(payload.toString()) + ".";
    }

    private static String encode(String strJson) {
        // JWT parts are base64url with no padding and no line breaks.
        return Base64.encodeToString(strJson.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
