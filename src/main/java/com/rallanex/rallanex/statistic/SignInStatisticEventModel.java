/*
 * Adds a sign-in subtype of StatisticEventModel that holds nothing beyond the name and bundle
 * passed to the parent constructor.
 */
package com.rallanex.rallanex.statistic;

import android.os.Bundle;

public class SignInStatisticEventModel extends StatisticEventModel {
    public SignInStatisticEventModel(String name, Bundle bundle) {
        super(name, bundle);
    }
}
