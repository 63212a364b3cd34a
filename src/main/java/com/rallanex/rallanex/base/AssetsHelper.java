/*
 * Keeps one lazily created instance, built under the class lock, whose AssetManager stays null
 * until init runs.
 */
package com.rallanex.rallanex.base;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Holds the application's AssetManager, taken once at start-up by Splash.
 */
public class AssetsHelper {
    private static AssetsHelper mInstance;
    private AssetManager mAssetManager;

    private AssetsHelper() {
    }

    public static synchronized AssetsHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AssetsHelper();
        }
        return mInstance;
    }

    public void init(Context context) {
        // Each call replaces the stored manager with the application context's assets.
        mAssetManager = context.getApplicationContext().getAssets();
    }
}
