// Stand-in for MSAL's com.microsoft.identity.client.exception.MsalClientException: an error found on the
// device (here: an unreadable or incomplete auth config file). Written for this project; not MSAL's code.
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public static final String INVALID_CONFIG = "invalid_configuration";

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
