package com.rallanex.rallanex.base;

import static org.junit.Assert.assertEquals;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.classes.Session;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RallanexUrlConnectionFactoryTest {
    @Before
    public void serve() throws Exception {
        CloudApiStub.serve(Paths.get("src/test/resources/api/base"));
        // The cookie is built from Session.SessionID, so the session is set before the two
        // CookieHelper calls.
        Session.BaseUrl = "https://syd.hr-cloud.example:443";
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000001";
        Session.Colour = "";
        CookieHelper.getInstance().init();
        CookieHelper.getInstance().setRallanexCookie();
    }

    @Test
    public void getCarriesTheSessionCookieAndQuery() throws Exception {
        HttpsURLConnection connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(ApiBase.API_Security_MenuItemQuery() + "strSession=abc&dtFrom=2026-01-01 00:00:00");
        assertEquals(200, connection.getResponseCode());
        assertEquals("[]", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
        CloudApiStub.Request request = CloudApiStub.requests("/api/Security/MenuItemQuery").get(0);
        assertEquals("GET", request.method());
        // The space in the date reaches the server as %20, while the colons and ampersand stay as
        // written.
        assertEquals("strSession=abc&dtFrom=2026-01-01%2000:00:00", request.query());
        // Only the session ID goes in the cookie.
        assertEquals("SessionID=5c1e0a52-0000-4000-8000-000000000001", request.cookie());
    }

    @Test
    public void postSendsTheBodyAndAMissingActionIs404() throws Exception {
        HttpsURLConnection connection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(ApiBase.API_Security_ChangePassword());
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"strPassword\":\"902468\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(404, connection.getResponseCode());
        CloudApiStub.Request request = CloudApiStub.requests().get(0);
        assertEquals("POST", request.method());
        assertEquals("/api/Security/ChangePassword", request.path());
        assertEquals("{\"strPassword\":\"902468\"}", request.body());
    }
}
