/*
 * Names the sign-in steps whose failure can be logged, and getText gives the snake-case API label
 * for each step.
 */
package com.rallanex.rallanex.statistic;

public enum SignInStage {
    DETERMINE("determine_api"),
    AuthenticationEnvironmentValidationQuery("authentication_environment_validation_query_api"),
    AuthenticationNavigationSessionQuery("authentication_navigation_session_query_api");

    private String text;

    SignInStage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
