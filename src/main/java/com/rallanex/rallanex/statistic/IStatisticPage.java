/*
 * Lets a page report the name under which it is counted.
 */
package com.rallanex.rallanex.statistic;

public interface IStatisticPage {
    /**
     * 此页面名称
     */
    String getPageName();
}
