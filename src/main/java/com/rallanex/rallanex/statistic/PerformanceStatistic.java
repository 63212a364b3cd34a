/*
 * Times a page on the device clock and forwards the result to a delegate backed by a Firebase
 * trace. The shared instance is created lazily and holds one page key, one start time and one
 * finished flag. Callers register a page, call onStart, then onEnd, and a second onEnd before the
 * next onStart does nothing. The delegate trace is stopped only when the measured span falls
 * within the accepted range.
 */
package com.rallanex.rallanex.statistic;

import android.content.Context;

import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.util.LogUtils;

/**
 * 线上性能统计，由目标统计库（firebase）打点
 * statistic config: add target lib info in @PerformanceStatistic#getInstance
 */
public class PerformanceStatistic implements IPerformanceStatistic {
    private static final String TAG = "ps";
    //config
    public static final String STATISTIC_LAB_FIREBASE = "FIREBASE";
    public static final String STATISTIC_LAB_APP_CENTER = "APP_CENTER";
    private static final String DEFAULT_STATISTIC_LAB = STATISTIC_LAB_FIREBASE;

    private static PerformanceStatistic mInstance;
    private String mPageKey;
    private IPerformanceStatistic mTargetLib;
    private boolean isFinished = false;
    private Context mContext;

    private long mStartTime;
    private long mEndTime;

    private PerformanceStatistic() {
    }

    public static PerformanceStatistic getInstance() {
        if (mInstance == null) {
            mInstance = new PerformanceStatistic();
            mInstance.mTargetLib = new FirebasePerformanceStatistic();
        }
        return mInstance;
    }

    /**
     * 注册统计页面
     *
     * @param pageKey 页面标识
     */
    @Override
    public IPerformanceStatistic registerPage(String pageKey) {
        this.mPageKey = pageKey;
        mTargetLib.registerPage(pageKey);
        // Returns the shared instance rather than the delegate, so chained onStart and onEnd calls
        // go through the timing logic here.
        return mInstance;
    }

    @Override
    public void initConfig(Context context) {
        this.mContext = context;
    }

    @Override
    public void onStart() {
        isFinished = false;
        mStartTime = System.currentTimeMillis();
        mTargetLib.onStart();
        LogUtils.d(TAG, getTimeConsumingKey() + " onStart() mStartTime = " + mStartTime);
    }

    @Override
    public void onEnd() {
        if (isFinished) {
            return;
        }
        mEndTime = System.currentTimeMillis();
        LogUtils.d(TAG, getTimeConsumingKey() + " onEnd() mEndTime = " + mEndTime);
        uploadData(mEndTime - mStartTime);
        isFinished = true;
    }

    private void uploadData(long time) {
        // Example: a start of 1000 and an end of 61000 give 60000 ms, which is above the 50000 ms
        // cap, so the trace is not stopped. A zero or negative span is dropped in the same way.
        if (time <= 0) {
            return;
        }
        //超出范围，卸掉数据
        if (time > 50000L) {
            return;
        }
        LogUtils.d(TAG, getTimeConsumingKey() + " uploadData() time = " + time);
        mTargetLib.onEnd();
    }

    private String getTimeConsumingKey() {
        return mPageKey + "." + StatisticKeys.EVENT_BASE_TIME_CONSUMING;
    }
}
