/*
 * Runs an interactive Microsoft sign-in through MSAL on behalf of an activity. signInWithMicrosft
 * asynchronously creates a multiple-account client application from the raw auth config. When
 * creation succeeds, the callback stores it in msalApp and, if the activity is still usable, calls
 * OnSignInWithMicrosoft on the UI thread to acquire a token for SCOPES. Success, error and cancel
 * from that attempt, as well as creation errors, are relayed to the optional
 * AuthenticationCallbackListener. createHash separately computes a Base64 digest of the app's
 * signing certificates.
 */
package com.rallanex.rallanex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RawRes;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.rallanex.rallanex.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SsoHelper {
    /**
     * Tag for the LogUtils calls and for the one direct Log.d call in onError.
     */
    public static final String TAG = "sso_helper";

    /**
     * Serves as the context for creating the client app, the parent of the interactive token UI,
     * and the thread target for runOnUiThread.
     */
    private Activity mActivity;
    /**
     * Null until onCreated runs; OnSignInWithMicrosoft depends on it being set.
     */
    private IMultipleAccountPublicClientApplication msalApp;
    /**
     * Optional; every relay checks for null, so outcomes are dropped when no listener is set.
     */
    private AuthenticationCallbackListener mAuthenticationCallbackListener;

    /**
     * Permission scope requested by acquireToken.
     */
    private static final String[] SCOPES = {"https://graph.microsoft.com/User.Read"};

    public SsoHelper(Activity activity){
        mActivity = activity;
    }

    /**
     * Receives one outcome per token attempt; creation failures also arrive through onError.
     */
    public interface AuthenticationCallbackListener {
        void onSuccess(IAuthenticationResult authenticationResult);

        void onError(MsalException exception);

        void onCancel();
    }

    /**
     * Set this before calling signInWithMicrosft so that creation errors and results reach the
     * caller.
     */
    public void setOnAuthenticationCallbackListener(AuthenticationCallbackListener authenticationCallbackListener) {
        mAuthenticationCallbackListener = authenticationCallbackListener;
    }

    /**
     * Each call creates a new client application, which replaces msalApp.
     */
    public void signInWithMicrosft(){
        prepareSignInWithMicrosoft();
    }

    /*
     * Creates the IMultipleAccountPublicClientApplication from the auth config file
     * and starts the interactive sign-in once it is ready.
     */
    private void prepareSignInWithMicrosoft(){
        LogUtils.d(TAG, "prepareSignInWithMicrosoft()");

        // Creation is asynchronous; sign-in starts only from onCreated, and a creation error is
        // logged and passed to the listener.
        PublicClientApplication.createMultipleAccountPublicClientApplication(mActivity, getAuthConfigId(),
            new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                @Override
                public void onCreated(IMultipleAccountPublicClientApplication application) {
                    LogUtils.d(TAG, "prepareSignInWithMicrosoft() onCreated()");

                    msalApp = application;
                    // If the activity is null or finishing when creation completes, no sign-in
                    // starts and the listener receives nothing.
                    if (!ActivityUtil.isActivityNotAvailable(mActivity))
                    {
                        // Posts the token request to the main thread, from which the interactive
                        // UI is launched.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnSignInWithMicrosoft();
                            }
                        });
                    }
                }

                @Override
                public void onError(MsalException exception) {
                    LogUtils.d(TAG, "prepareSignInWithMicrosoft() onError() : " + exception.getMessage());
                    if (mAuthenticationCallbackListener != null)
                        mAuthenticationCallbackListener.onError(exception);
                }
            }
        );
    }

    /**
     * Public, so it can be called directly; if msalApp is still null, the resulting
     * NullPointerException is caught and printed, and no listener callback fires.
     */
    public void OnSignInWithMicrosoft(){
        try {
            msalApp.acquireToken(mActivity, SCOPES, getAuthInteractiveCallback());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private AuthenticationCallback getAuthInteractiveCallback() {
        return new AuthenticationCallback() {

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                LogUtils.d(TAG, "AuthenticationCallback onSuccess() Successfully authenticated");
                // Logs only whether an ID token is present, not the token itself.
                LogUtils.d(TAG, "AuthenticationCallback onSuccess() ID Token received: " + (authenticationResult.getAccount().getIdToken() != null));
                if (mAuthenticationCallbackListener != null)
                    mAuthenticationCallbackListener.onSuccess(authenticationResult);
            }

            @Override
            public void onError(MsalException exception) {
                // Uses Log directly, so this line is written even though LogUtils output is
                // switched off.
                Log.d(TAG, "AuthenticationCallback onError() Authentication failed: " + exception.toString());
                if (exception instanceof MsalClientException) {
                } else if (exception instanceof MsalServiceException) {
                }

                // Client and service errors alike are forwarded to the listener unchanged.
                if (mAuthenticationCallbackListener != null)
                    mAuthenticationCallbackListener.onError(exception);
            }

            @Override
            public void onCancel() {
                LogUtils.d(TAG, "AuthenticationCallback onCancel() User cancelled login.");
                if (mAuthenticationCallbackListener != null)
                    mAuthenticationCallbackListener.onCancel();
            }
        };
    }

    /**
     * Reads the signing certificates of the fixed package name, digests each with the "SHA"
     * algorithm and Base64-encodes the result; with several signatures the loop keeps the last
     * one's hash. Returns "" if the package or algorithm is not found, or if any other exception
     * occurs.
     */
    public static String createHash(Context context) {
        String keyHash = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.rallanex.rallanex", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                keyHash = new String(Base64.encode(md.digest(), 0));
            }

        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "NameNotFoundException " + e.toString());
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG, "NoSuchAlgorithmException "+e.toString());
        } catch (Exception e) {
            LogUtils.d(TAG, "Exception" + e.toString());
        }

        LogUtils.d(TAG, "createHash() Hash = " + keyHash);

        return keyHash;
    }

    @RawRes
    public int getAuthConfigId() {

        int nConfigId = R.raw.release_auth_config;

        return nConfigId;
    }
}
