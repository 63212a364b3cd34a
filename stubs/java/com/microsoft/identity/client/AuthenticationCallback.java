// Stand-in for MSAL's com.microsoft.identity.client.AuthenticationCallback: the outcome of an interactive
// sign-in (success, error or cancel), called on the main thread. Written for this project; not MSAL's code.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
