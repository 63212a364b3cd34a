// Stand-in for the Microsoft Authentication Library's (MSAL) com.microsoft.identity.client.PublicClientApplication.
// Written for this project; not MSAL's code. It reaches no identity service: it reads the app's auth config
// (client_id, and the tenant of its first authority if one is named), and an interactive sign-in signs in the
// account that the setting (Java system property) "stub.msal.account" names, e.g. -Dstub.msal.account=jo@acme.com.
// When the setting is empty the sign-in reports a cancel, as when a user closes the Microsoft prompt. The ID token
// it hands back is an unsigned JWT (alg "none") whose claims name that account, its tenant and the issuer.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalClientException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    public static final String ACCOUNT_SETTING = "stub.msal.account";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final String mClientId;
    private final String mTenantId;

    private PublicClientApplication(String clientId, String tenantId) {
        mClientId = clientId;
        mTenantId = tenantId;
    }

    public static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
            final IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        String clientId = null;
        String tenantId = null;
        String error;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            clientId = config.optString("client_id", "");
            JSONArray authorities = config.optJSONArray("authorities");
            if (authorities != null && authorities.length() > 0) {
                JSONObject audience = authorities.getJSONObject(0).optJSONObject("audience");
                if (audience != null) {
                    tenantId = audience.optString("tenant_id", null);
                }
            }
            error = clientId.isEmpty() ? "The auth config file names no client_id." : null;
        } catch (Exception e) {
            error = "The auth config file cannot be read: " + e.getMessage();
        }

        // Like MSAL, the outcome arrives later, never inside the call.
        final String finalError = error;
        final PublicClientApplication application = error == null ? new PublicClientApplication(clientId, tenantId) : null;
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finalError != null) {
                    listener.onError(new MsalClientException(MsalClientException.INVALID_CONFIG, finalError));
                } else {
                    listener.onCreated(application);
                }
            }
        });
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, final AuthenticationCallback callback) {
        // The activity and scopes are unused here; MSAL shows its prompt over the activity and
        // asks for those scopes.
        final String account = System.getProperty(ACCOUNT_SETTING, "").trim();
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (account.isEmpty()) {
                    callback.onCancel();
                } else {
                    final StubAccount signedIn = new StubAccount(account, mClientId, mTenantId);
                    callback.onSuccess(new IAuthenticationResult() {
                        @Override
                        public IAccount getAccount() {
                            return signedIn;
                        }
                    });
                }
            }
        });
    }

    private static final class StubAccount implements IAccount {
        private final Map<String, Object> mClaims = new LinkedHashMap<>();
        private final String mIdToken;

        StubAccount(String userName, String clientId, String tenantId) {
            String domain = userName.contains("@") ? userName.substring(userName.indexOf('@') + 1) : userName;
            // Without a tenant in the config, each e-mail domain stands for one tenant with a stable id.
            String tid = (tenantId == null || tenantId.isEmpty())
                    ? UUID.nameUUIDFromBytes(domain.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString()
                    : tenantId;
            long now = System.currentTimeMillis() / 1000L;
            mClaims.put("iss", "https://login.microsoftonline.com/" + tid + "/v2.0");
            mClaims.put("aud", clientId);
            mClaims.put("tid", tid);
            mClaims.put("oid", UUID.nameUUIDFromBytes(userName.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString());
            mClaims.put("preferred_username", userName);
            mClaims.put("iat", now);
            mClaims.put("nbf", now);
            mClaims.put("exp", now + 3600L);
            mIdToken = encode(new JSONObject(Collections.singletonMap("alg", "none")).toString()) + "."
                    + encode(new JSONObject(mClaims).toString()) + ".";
        }

        private static String encode(String json) {
            return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }

        @Override
        public String getIdToken() {
            return mIdToken;
        }

        @Override
        public Map<String, ?> getClaims() {
            return Collections.unmodifiableMap(mClaims);
        }
    }
}
