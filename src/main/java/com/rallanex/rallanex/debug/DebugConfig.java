package com.rallanex.rallanex.debug;

import com.rallanex.rallanex.util.Utils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * This class configures the server IP address when debugging, allowing the api
 * to communicate with a local development server.
 */
public class DebugConfig {
    private static final String TAG = "dc";

    // If we are running in the emulator AND the local server is on the same
    // machine then set this to true.  Otherwise, leave this value set to false.
    public static final boolean IS_ANDROID_SIMULATOR_AND_LOCAL_SERVER_IN_SAME_PC = false;

    // If this value is set to <true> then will access local development server;
    public static final boolean IS_ACCESS_LOCAL_SERVER = true;

    // Set to true if SSL key pinning is required
    public static final boolean IS_SSL_PINNING_ENABLE = true;

    // Set to true if advanced switcher configuration is required
    public static final boolean ADVANCED_SWITCHER_ON = false;

    // Local server hostnames or IPv4
    // Default local server hostname
    public static String IP_ADDRESS_LOCAL_SERVER = "";

    // Emulator's hostname or IPv4 of the host machine
    public static String IP_ADDRESS_SIMULATOR = "10.0.2.2";

    // Port of the local development server
    public static int DEFAULT_PORT = 44330;

    /**
     * ADVANCED_SWITCHER_ON overrides everything and returns the local server value. The emulator
     * address is used only when running in the emulator and the same-PC flag is also true.
     * Otherwise the local server value is returned.
     */
    private static String getLocalIpAddress() {
        if (ADVANCED_SWITCHER_ON) {
            return IP_ADDRESS_LOCAL_SERVER;
        }
        if (Utils.isSimulator() && IS_ANDROID_SIMULATOR_AND_LOCAL_SERVER_IN_SAME_PC) {
            return IP_ADDRESS_SIMULATOR;
        }
        return IP_ADDRESS_LOCAL_SERVER;
    }

    // Build server connection URI
    public static String BuildLocalhostServiceUri() {
        return "https://" + getLocalIpAddress() + ":" + DEFAULT_PORT;
    }

    /**
     * This always returns false, so initIfNeed returns early and the process-wide HTTPS defaults
     * are never changed.
     */
    public static boolean isEnable() {
        return false;
    }

    /**
     * This must run before HTTPS connections are opened. The defaults it sets apply only to
     * HttpsURLConnection instances created afterwards.
     */
    public static void initIfNeed() {
        if (!DebugConfig.isEnable()) {
            return;
        }

        useDebugSSL();
    }

    private static void useDebugSSL() {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }
        }};

        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // This replaces the default socket factory for every later HttpsURLConnection in the
        // process, not just the debug ones.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        // Create all-trusting host name verifier
        HostnameVerifier allHostsValid = new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };

        // Install the all-trusting host verifier
        HttpsURLConnection.setDefaultHostnameVerifier(allHostsValid);
    }
}
