package com.rallanex.rallanex.base;

import android.text.TextUtils;

import com.rallanex.rallanex.classes.Session;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Opens the HTTPS connections to the cloud API. httpGet() and httpPost() give a factory whose
 * connections already carry the request method, the JSON headers, the JWT of the signed-in
 * session and the cookies of CookieHelper; a POST connection is ready for its body to be written
 * to getOutputStream(). Nothing is sent until the caller writes the body or asks for the response.
 */
public class RallanexUrlConnectionFactory {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    private final String mRequestMethod;

    private RallanexUrlConnectionFactory(String requestMethod) {
        mRequestMethod = requestMethod;
    }

    public static RallanexUrlConnectionFactory httpGet() {
        return new RallanexUrlConnectionFactory(METHOD_GET);
    }

    public static RallanexUrlConnectionFactory httpPost() {
        return new RallanexUrlConnectionFactory(METHOD_POST);
    }

    /**
     * The cast throws ClassCastException for an http URL. A lone "%" becomes "%25", while escapes
     * that already exist are kept: "q=50%" gives "q=50%25", and "a%20b" is unchanged.
     */
    public HttpsURLConnection getUrlConnection(String strUrl) throws IOException {
        // Query values such as dates carry spaces, id lists tabs, and searches a bare "%"; Android's
        // connection sends them encoded.
        HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(strUrl.replace(" ", "%20").replace("\t", "%09").replaceAll("%(?![0-9A-Fa-f]{2})", "%25")).openConnection();
        urlConnection.setRequestMethod(mRequestMethod);
        urlConnection.setRequestProperty("Accept", "application/json");
        if (METHOD_POST.equals(mRequestMethod)) {
            // A POST needs output enabled, or getOutputStream() cannot be used for the body.
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        }
        // Before sign-in there is no JWT, so the header is left out.
        if (!TextUtils.isEmpty(Session.HeaderJWT)) {
            urlConnection.setRequestProperty("Authorization", "Bearer " + Session.HeaderJWT);
        }
        // The cookies are looked up with the unescaped URL. Only its scheme and host matter.
        String strCookie = CookieHelper.getInstance().getCookieHeader(strUrl);
        if (!TextUtils.isEmpty(strCookie)) {
            urlConnection.setRequestProperty("Cookie", strCookie);
        }
        return urlConnection;
    }
}
