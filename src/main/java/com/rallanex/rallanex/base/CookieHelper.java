package com.rallanex.rallanex.base;

import android.text.TextUtils;

import com.rallanex.rallanex.classes.Session;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URL;
import java.util.List;

/**
 * Keeps the cookies the app sends to the cloud API. setRallanexCookie stores the session id and
 * the deployment colour for the current service host; RallanexUrlConnectionFactory puts them on
 * every request to that host.
 */
public class CookieHelper {
    private static final String COOKIE_SESSION_ID = "SessionID";
    private static final String COOKIE_COLOUR = "Colour";

    private static CookieHelper mInstance;
    /**
     * A null store gives CookieManager's in-memory store, so cookies last only as long as the
     * process.
     */
    private CookieManager mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private CookieHelper() {
    }

    public static synchronized CookieHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CookieHelper();
        }
        return mInstance;
    }

    /**
     * Starts the app with an empty cookie store.
     */
    public void init() {
        // Replaces the manager, which drops every cookie stored so far.
        mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Stores Session.SessionID and Session.Colour as cookies of the host that ApiBase now builds
     * service URLs for.
     */
    public void setRallanexCookie() {
        // Cookies are stored under scheme and host only, so a request to any path or query on that
        // host gets them.
        URI uri = getHostUri(ApiBase.BuildServiceUri());
        if (uri == null) {
            return;
        }
        // SessionID is always stored, as "" when it is null. Colour is added only when it is set.
        addCookie(uri, COOKIE_SESSION_ID, Session.SessionID);
        if (!TextUtils.isEmpty(Session.Colour)) {
            addCookie(uri, COOKIE_COLOUR, Session.Colour);
        }
    }

    public void clearCookies() {
        mCookieManager.getCookieStore().removeAll();
    }

    /**
     * The Cookie header value for a request to strUrl ("name=value; name=value"), or "" when the
     * store holds none for its host.
     */
    public String getCookieHeader(String strUrl) {
        URI uri = getHostUri(strUrl);
        if (uri == null) {
            return "";
        }
        List<HttpCookie> cookies = mCookieManager.getCookieStore().get(uri);
        StringBuilder sb = new StringBuilder();
        for (HttpCookie cookie : cookies) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }

    private void addCookie(URI uri, String name, String value) {
        HttpCookie cookie = new HttpCookie(name, value == null ? "" : value);
        // Version 0 keeps the plain name=value form, with no quoting of the value.
        cookie.setVersion(0);
        // The "/" path makes the cookie apply to every path of the host.
        cookie.setPath("/");
        mCookieManager.getCookieStore().add(uri, cookie);
    }

    // Scheme and host only: the stored URLs carry raw query text that URI would reject.
    private static URI getHostUri(String strUrl) {
        try {
            URL url = new URL(strUrl);
            return new URI(url.getProtocol(), url.getHost(), null, null);
        } catch (Exception e) {
            // A malformed URL gives null, and both callers then skip the cookies.
            e.printStackTrace();
            return null;
        }
    }
}
