// Stand-in for MSAL's com.microsoft.identity.client.IAuthenticationResult: what a successful sign-in hands
// back. Written for this project; not MSAL's code.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    IAccount getAccount();
}
