/*
 * Builds the analytics events for sign-in, check-in and check-out, pairing a StatisticKeys event
 * name with a Bundle of parameters. Every bundle starts from createBaseBundle, which records the
 * sandbox flag, the service host, the customer name and database from Session, and the local time.
 * Failure events add a stage and an error message. Empty Session values and empty error messages
 * become the placeholder "unknow", so each parameter is always present.
 */
package com.rallanex.rallanex.statistic;

import android.os.Bundle;
import android.text.TextUtils;

import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.constant.StatisticKeys;

import org.joda.time.LocalDateTime;

/*
*  将统计的event 与我们要保存的数据，创建出来，以便有修改可以到达一个地方
*/
public class RallanexStatisticEventHelper {

    /************
     *  SignInStatisticType  - begin
     ************/
    //sign in success
    public static StatisticEventModel getSigninSuccessEvent() {
        // Each success bundle method returns a fresh base bundle, so a caller can add to one
        // event's bundle without touching any other.
        return new StatisticEventModel(StatisticKeys.EVENT_SIGN_IN_SUCCESS, createSignInSuccessBundle());
    }

    public static Bundle createSignInSuccessBundle() {
        return createBaseBundle();
    }
    //sign in failed
    public static StatisticEventModel getSigninFailedEvent(String stage, String errorMessage) {
        // stage is stored as given, even when null or empty; only errorMessage is replaced by a
        // placeholder when it is empty.
        return new StatisticEventModel(StatisticKeys.EVENT_SIGN_IN_FAILED, createSignInFailedBundle(stage, errorMessage));
    }

    public static Bundle createSignInFailedBundle(String stage, String errorMessage) {
        Bundle bundle = createBaseBundle();
        bundle.putString(StatisticKeys.EVENT_PARAMETER_STAGE, stage);
        bundle.putString(StatisticKeys.EVENT_PARAMETER_ERROR_MESSAGE, getErrorMessage(errorMessage));
        return bundle;
    }

    //sign in by user name and password.
    public static StatisticEventModel getSigninByUsernamePasswordEvent() {
        // Username-password and SSO sign-in events carry only the base parameters, so the sign-in
        // method is told apart by the event name alone.
        return new StatisticEventModel(StatisticKeys.EVENT_SIGN_IN_BY_USERNAME_PASSWORD, createBaseBundle());
    }
    //sign in by sso
    public static StatisticEventModel getSigninBySSOEvent() {
        return new StatisticEventModel(StatisticKeys.EVENT_SIGN_IN_BY_SSO, createBaseBundle());
    }
    /************
     *  SignInStatisticType  - end
     ************/



    /************
     *  CheckInStatisticType  - begin
     ************/
    //check in success
    public static StatisticEventModel getCheckinSuccessEvent() {
        return new StatisticEventModel(StatisticKeys.EVENT_CHECK_IN_SUCCESS, createCheckInSuccessBundle());
    }

    public static Bundle createCheckInSuccessBundle() {
        return createBaseBundle();
    }

    //check in failed
    public static StatisticEventModel getCheckinFailedEvent(String stage, String errorMessage) {
        // Failure bundles for check-in and check-out follow the sign-in layout: base parameters
        // plus a stage and an error message.
        return new StatisticEventModel(StatisticKeys.EVENT_CHECK_IN_FAILED, createCheckInFailedBundle(stage, errorMessage));
    }

    public static Bundle createCheckInFailedBundle(String stage, String errorMessage) {
        Bundle bundle = createBaseBundle();
        bundle.putString(StatisticKeys.EVENT_PARAMETER_STAGE, stage);
        bundle.putString(StatisticKeys.EVENT_PARAMETER_ERROR_MESSAGE, getErrorMessage(errorMessage));
        return bundle;
    }
    /************
     *  CheckInStatisticType  - end
     ************/


    /************
     *  CheckoutStatisticType  - begin
     ************/
    //Checkout success
    public static StatisticEventModel getCheckoutSuccessEvent() {
        return  new StatisticEventModel(StatisticKeys.EVENT_CHECK_OUT_SUCCESS, createCheckOutSuccessBundle());
    }

    public static Bundle createCheckOutSuccessBundle() {
        return createBaseBundle();
    }

    //check out failed
    public static StatisticEventModel getCheckoutFailedEvent(String stage, String errorMessage) {
        return new StatisticEventModel(StatisticKeys.EVENT_CHECK_OUT_FAILED, createCheckOutFailedBundle(stage, errorMessage));
    }

    public static Bundle createCheckOutFailedBundle(String stage, String errorMessage) {
        Bundle bundle = createBaseBundle();
        bundle.putString(StatisticKeys.EVENT_PARAMETER_STAGE, stage);
        bundle.putString(StatisticKeys.EVENT_PARAMETER_ERROR_MESSAGE, getErrorMessage(errorMessage));
        return bundle;
    }
    /************
     *  CheckoutStatisticType  - end
     ************/

    /************
     *  common tool method
     ************/
    public static String getErrorMessage(String errorMessage) {
        // TextUtils.isEmpty treats both null and "" as empty. For example, null becomes "unknow",
        // while " " is kept as it is.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "unknow";
        }
        return errorMessage;
    }

    public static Bundle createBaseBundle() {
        Bundle statisticBundle = new Bundle();

        statisticBundle.putBoolean(StatisticKeys.EVENT_PARAMETER_IS_SANDBOX, Session.isSandBox);
        // The host is read anew each time a bundle is built, not cached here.
        statisticBundle.putString(StatisticKeys.EVENT_PARAMETER_HTTP_HOST, ApiBase.BuildServiceUri());
        statisticBundle.putString(StatisticKeys.EVENT_PARAMETER_CUSTOMER_NAME, getCustomerName());
        // The customer database parameter holds Session.CustomerServerIPAddr, as read by
        // getCustomerDB.
        statisticBundle.putString(StatisticKeys.EVENT_PARAMETER_CUSTOMER_DB, getCustomerDB());

        String statisticTime = getTime();
        statisticBundle.putString(StatisticKeys.EVENT_PARAMETER_TIME, statisticTime);

        return statisticBundle;

    }

    public static String getCustomerName() {
        String customerName = "unknow";
        // Example: a DomainName of null or "" yields "unknow", and any other value, whitespace
        // included, is used unchanged.
        if (!TextUtils.isEmpty(Session.DomainName)) {
            customerName = Session.DomainName;
        }
        return customerName;
    }

    public static String getCustomerDB() {
        String customerDB = "unknow";
        if (!TextUtils.isEmpty(Session.CustomerServerIPAddr)) {
            customerDB = Session.CustomerServerIPAddr;
        }
        return customerDB;
    }

    private static String getTime() {
        String time = "unknow";
        try {
            LocalDateTime localDateTime = LocalDateTime.now();
            // Formats the device's local time without a zone, from a four-digit year down to
            // seconds on a 24-hour clock; if formatting throws, the "unknow" placeholder is kept.
            time = localDateTime.toString("yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
