/*
 * Holds one remote configuration key name as a shared string constant.
 */
package com.rallanex.rallanex.constant;

public class RemoteConfigKeys {

    public static final String CHECKOUT_DISTANCE_CHECK_ENABLE = "checkout_distance_check_enable";
}
