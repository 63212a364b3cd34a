/*
 * Logic-free holder of a sign-in result: session ID and token, customer server and database, error
 * text and a password-change flag.
 */
package com.rallanex.rallanex.model;

import java.util.UUID;

public class Model_AuthenticationResult
    {
        public UUID sessionID;
        public String customerServerIPAddr;
        public String customerDatabase;
        public String errorMessage;
        public String serverID;
        public String sessionToken;
        public String passwordRaw;
        public boolean forceChangePassword;
    }
