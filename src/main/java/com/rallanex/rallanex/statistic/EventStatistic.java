/*
 * Sends named analytics events to Firebase Analytics, but only when it was built from a usable
 * Activity. Each getInstance call replaces the shared instance and resets the static Firebase
 * handle. A context that is not an Activity, or an unavailable Activity, therefore turns every
 * later log call into a silent no-op until getInstance runs again with a usable one.
 */
package com.rallanex.rallanex.statistic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.util.ActivityUtil;

/**
 * 客户 rallanex cloud firebase analytics 日志统计
 */
public class EventStatistic {
    private static final String TAG = "es";
    private static EventStatistic mInstance;
    private Context mContext;

    private static FirebaseAnalytics mTargetLib;

    private EventStatistic() {
    }

    public static EventStatistic getInstance(Context context) {
        mInstance = new EventStatistic();
        initTargetLib(context);
        return mInstance;
    }

    private static void initTargetLib(Context context) {
        mTargetLib = null;
        if (ActivityUtil.isNotActivity(context)) {
            return;
        }
        // The cast relies on the earlier return for contexts that are not an Activity.
        if (ActivityUtil.isActivityNotAvailable((Activity) context)) {
            return;
        }
        mTargetLib = FirebaseAnalytics.getInstance(context);
    }

    public void logRallanexEvent(StatisticEventModel eventModel) {
        if (mTargetLib == null) {
            return;
        }
        mTargetLib.logEvent(eventModel.getName(), eventModel.getBundle());
    }


    public void logPageViewEvent(String pageName) {
        logRallanexEvent(new StatisticEventModel(StatisticKeys.createPageViewKey(pageName), new Bundle()));
    }

}
