// Stand-in for MSAL's com.microsoft.identity.client.IAccount: the signed-in account, its ID token and the
// token's claims. Written for this project; not MSAL's code.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    String getIdToken();

    Map<String, ?> getClaims();
}
