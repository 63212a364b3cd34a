/*
 * Names the single check-out stage, the distance check between the check-out and check-in pins, as
 * loggable text.
 */
package com.rallanex.rallanex.statistic;

public enum CheckoutStage {
    CHECK_DISTANCE_BETWEEN_CHECKOUT_PIN_AND_CHECKIN_PIN("CHECK_DISTANCE_BETWEEN_CHECKOUT_PIN_AND_CHECKIN_PIN");

    private String text;

    CheckoutStage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
