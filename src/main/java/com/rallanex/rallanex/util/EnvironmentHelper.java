/*
 * Singleton holding the environment and API names read from the application's manifest meta-data.
 * Until init(context) runs, the fields keep their production and android defaults. getApiName
 * forces the android API whenever the environment is production, and
 * isProductionEnvironmentCorrect builds on that.
 */
package com.rallanex.rallanex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class EnvironmentHelper {
    private static final String
        TAG = "eh";
    private static final String
        KEY_ENVIRONMENT = "environment",
        ENVIRONMENT_DEVELOPMENT = "development",
        ENVIRONMENT_PRODUCTION = "production";
    private static final String
        KEY_API = "api",
        API_ANDROID = "android",
        API_ALPHA = "alpha",
        API_BETA = "beta",
        API_DEVTEST = "devtest";

    private String
        mEnvironmentName = ENVIRONMENT_PRODUCTION,
        mApiName = API_ANDROID;

    /**
     * Created on the first getInstance call and kept for the process; there is no locking.
     */
    private static EnvironmentHelper mInstance;

    private EnvironmentHelper() {
    }

    public static EnvironmentHelper getInstance() {
        if (mInstance == null) {
            mInstance = new EnvironmentHelper();
        }
        return mInstance;
    }

    public void init(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
            // A missing key falls back to production and android, so getApiName never sees null.
            mEnvironmentName = ai.metaData.getString(KEY_ENVIRONMENT, ENVIRONMENT_PRODUCTION);
            mApiName = ai.metaData.getString(KEY_API, API_ANDROID);
        } catch (Exception e) {
            mEnvironmentName = ENVIRONMENT_PRODUCTION;
            mApiName = API_ANDROID;
        }
        LogUtils.d(TAG, "EnvironmentHelper init() Debug = false"
            + " Environment = " + mEnvironmentName + " Api = " + mApiName);
    }

    public String getEnvironment() {
        return mEnvironmentName;
    }

    public String getApiName() {
        // Production overrides the configured API: environment "production" with api "beta" still
        // returns "android".
        if (mEnvironmentName.equals(ENVIRONMENT_PRODUCTION)) {
            return API_ANDROID;
        }
        return mApiName;
    }

    public boolean isProductionEnvironmentCorrect() {
        // Non-production returns true at once; in production getApiName yields android, so this
        // branch is true as well.
        return !getEnvironment().equals(ENVIRONMENT_PRODUCTION)
            || (getApiName().equals(API_ANDROID));
    }
}
