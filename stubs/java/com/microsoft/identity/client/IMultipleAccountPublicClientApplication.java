// Stand-in for MSAL's com.microsoft.identity.client.IMultipleAccountPublicClientApplication: a client
// application whose config allows several accounts. Written for this project; not MSAL's code.
package com.microsoft.identity.client;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
}
