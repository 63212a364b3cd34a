// Stand-in for the Microsoft Authentication Library's (MSAL) com.microsoft.identity.client.exception.MsalException:
// the base of the errors the sign-in stand-in reports. Written for this project; not MSAL's code.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String mErrorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + mErrorCode + ": " + getMessage();
    }
}
