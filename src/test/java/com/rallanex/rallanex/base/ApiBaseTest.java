/*
 * Checks the service URLs ApiBase derives from Session.BaseUrl. That field is static and shared,
 * so each test sets it before each call it depends on.
 */
package com.rallanex.rallanex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallanex.rallanex.classes.Session;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiBaseTest {
    @Test
    public void endpointsGoToTheServiceHostOfTheSessionRegion() {
        // For a mel host, API endpoints get "android" before the host name, the cloud URI stays
        // unchanged, and the dev-test one gets "devtest6".
        Session.BaseUrl = "https://mel.hr-cloud.example:443";
        assertEquals("https://androidmel.hr-cloud.example:443/api/Security/MenuItemQuery?", ApiBase.API_Security_MenuItemQuery());
        assertEquals("https://androidmel.hr-cloud.example:443/api/Navigation/ManagerComboGetRecordsPost", ApiBase.API_Navigation_ManagerComboGetRecordsPost());
        assertEquals("https://mel.hr-cloud.example:443", ApiBase.BuildCloudServiceUri());
        assertEquals("https://devtest6mel.hr-cloud.example:443", ApiBase.BuildDevTestServiceUri());
        Session.BaseUrl = "https://akl.hr-cloud.example:443";
        assertEquals("https://stagingakl.hr-cloud.example:443", ApiBase.BuildStagingServiceUri());
    }

    @Test
    public void regionsAreMatchedInOrderAndAnUnknownHostIsKept() {
        // A host naming both regions yields the syd beta host, so syd is matched before mel; an
        // unmatched host comes back as it was.
        Session.BaseUrl = "https://mel-syd.example";
        assertEquals("https://betasyd.hr-cloud.example:443", ApiBase.BuildBetaServiceUri());
        Session.BaseUrl = "https://elsewhere.example";
        assertEquals("https://elsewhere.example", ApiBase.BuildAlphaServiceUri());
    }

    @Test
    public void determineApiPicksEachDataCentre() {
        Set<String> hosts = new HashSet<>();
        // DetermineAPI sets Session.BaseUrl as it goes; the choice can vary between calls, and 200
        // calls are expected to reach both data centres.
        for (int i = 0; i < 200; i++) {
            assertTrue(ApiBase.API_Authentication_DetermineAPI().endsWith(".hr-cloud.example:443/api/Authentication/DetermineAPI"));
            hosts.add(Session.BaseUrl);
        }
        assertEquals(Set.of("https://mel.hr-cloud.example:443", "https://syd.hr-cloud.example:443"), hosts);
    }
}
