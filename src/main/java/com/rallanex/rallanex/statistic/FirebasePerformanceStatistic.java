/*
 * Wraps one Firebase Performance trace for each registered page. registerPage must run before
 * onStart and onEnd, because both act on the trace it creates, and a new registration replaces the
 * previous trace.
 */
package com.rallanex.rallanex.statistic;

import android.content.Context;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.rallanex.rallanex.constant.StatisticKeys;

public class FirebasePerformanceStatistic implements IPerformanceStatistic{
    private static final String TAG = "ps";

    private Trace mTrace;
    private Context mContext;

    public FirebasePerformanceStatistic() {}

    @Override
    public void initConfig(Context context) {
        mContext = context;
    }

    @Override
    public IPerformanceStatistic registerPage(String pageKey) {
        // The trace name comes from StatisticKeys.getTimeConsumingKey applied to the page key.
        mTrace = FirebasePerformance.getInstance().newTrace(StatisticKeys.getTimeConsumingKey(pageKey));
        return this;
    }

    @Override
    public void onStart() {
        mTrace.start();
    }

    @Override
    public void onEnd() {
        mTrace.stop();
    }
}
