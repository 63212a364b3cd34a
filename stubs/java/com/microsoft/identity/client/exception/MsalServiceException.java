// Stand-in for MSAL's com.microsoft.identity.client.exception.MsalServiceException: an error the identity
// service returns. The stand-in talks to no service, so it never raises one; callers test for the type.
// Written for this project; not MSAL's code.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String message) {
        super(errorCode, message);
    }
}
