/*
 * Enumerates the response outcomes of a check-in or check-out call, and each one carries its own
 * constant name as the text a caller can log as a stage.
 */
package com.rallanex.rallanex.statistic;

public enum CheckInOutBaseStage {
    RESPONSE_SUCCESS_EXCEPTION_FROM_CLOUD_API("RESPONSE_SUCCESS_EXCEPTION_FROM_CLOUD_API"),
    RESPONSE_SUCCESS_SP_GENERIC_IS_NULL("RESPONSE_SUCCESS_SP_GENERIC_IS_NULL"),
    RESPONSE_SUCCESS_SP_GENERIC_IS_VALID("RESPONSE_SUCCESS_SP_GENERIC_IS_VALID"),
    RESPONSE_FAILED_ERROR("RESPONSE_FAILED_ERROR");

    private String text;

    CheckInOutBaseStage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
