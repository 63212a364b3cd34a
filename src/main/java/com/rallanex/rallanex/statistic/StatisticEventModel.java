package com.rallanex.rallanex.statistic;

import android.os.Bundle;

/**
 * One analytics event: its name and the parameters logged with it.
 */
public class StatisticEventModel {
    private final String mName;
    private final Bundle mBundle;

    /**
     * Name and bundle are stored exactly as passed; neither is checked for null.
     */
    public StatisticEventModel(String name, Bundle bundle) {
        mName = name;
        mBundle = bundle;
    }

    public String getName() {
        return mName;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
