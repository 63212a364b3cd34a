/*
 * Defines page timing in four steps: configure, register a page, then mark its start and its end.
 */
package com.rallanex.rallanex.statistic;

import android.content.Context;

public interface IPerformanceStatistic {
    void initConfig(Context activityContext);
    IPerformanceStatistic registerPage(String key);
    void onStart();
    void onEnd();
}
