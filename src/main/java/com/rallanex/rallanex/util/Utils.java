/*
 * Gathers app-wide helpers: clearing login state, building the version label shown to users,
 * detecting an emulator or the main thread, turning HTML into trimmed Spanned text, and small
 * string checks. The version label is built by getDisplayVersion → buildReleaseDisplayVersion →
 * getApiHost. getApiHost reads DebugConfig or derives a name from the API host through
 * getKeywordOfAPI, and that name is put in front of getVersionAndBuild's text.
 */
package com.rallanex.rallanex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.CookieHelper;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.debug.DebugConfig;

import java.net.URL;
import java.util.ArrayList;

public class Utils {
    private static final String TAG = "utils";

    /**
     * Logs out locally by dropping the stored cookies and blanking the JWT header in the shared
     * Session; no server call is made here.
     */
    public static void cleanCookieAndSession(){
        CookieHelper.getInstance().clearCookies();
        Session.HeaderJWT = "";
    }

    public static String getDisplayVersion(Context context){
        return buildReleaseDisplayVersion(context);
    }

    public static String buildDebugDisplayVersion(Context context){
        return TextUtils.isEmpty(getApiHost())
                ? "Debug - "+ getVersionAndBuild(context)
                : getApiHost()+" - Debug - "+ getVersionAndBuild(context);
    }

    public static String buildReleaseDisplayVersion(Context context){
        return TextUtils.isEmpty(getApiHost()) ? getVersionAndBuild(context)
                : getApiHost()+" - "+ getVersionAndBuild(context);
    }

    /**
     * Picks the label: "Local" when DebugConfig is on, "Cloud" for an empty keyword, and "" for
     * the keyword "android", so the release label then shows only the version. Any other keyword
     * is capitalized, e.g. "demo" → "Demo".
     */
    public static String getApiHost(){
        final String ret;
        if(DebugConfig.isEnable()){
            ret = "Local";
        }else {
            String keyword = getKeywordOfAPI();
            if (TextUtils.isEmpty(keyword)) {
                ret = "Cloud";
            } else {
                if (keyword.equals("android")) {
                    ret = "";
                } else {
                    ret = capitalize(keyword);
                }
            }
        }
        return ret;
    }

    public static String getKeywordOfAPI() {
        String ret;
        try {
            // Takes the first dot-separated label of the service host and removes "syd", "mel" and
            // "akl" wherever they occur in it, e.g. "syddemo.example.com" → "syddemo" → "demo".
            // Any parse failure yields "Unknow", which getApiHost then shows as it is.
            ret = new URL(ApiBase.BuildServiceUri()).getHost().split("\\.")[0].replace("syd", "").replace("mel", "").replace("akl", "");
        } catch (Exception e) {
            e.printStackTrace();
            ret = "Unknow";
        }
        return ret;
    }

    /**
     * This method retrieves the current version and build info
     *
     * @return the app version and build number
     */
    public static String getVersionAndBuild(Context currentCont) {
        String strVersionBuild = "Android 1.0.0.0";
        try {
            PackageInfo pInfo = currentCont.getPackageManager()
                    .getPackageInfo(currentCont.getPackageName(), 0);
            String strVersion = pInfo.versionName;
            String strBuild = String.valueOf(pInfo.versionCode);
            strVersionBuild = "Version " + strVersion + " Build " + strBuild;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strVersionBuild;
    }

    public static boolean isSimulator(){
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || "QC_Reference_Phone".equals(Build.BOARD)
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean isInMainThread(){
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Empty or null input gives an empty SpannableString. Otherwise the result of Html.fromHtml is
     * cast to SpannableStringBuilder and stripped of the leading and trailing newlines that
     * fromHtml adds around block tags such as <p>.
     */
    public static Spanned getHtmlText(String strHtml) {
        Spanned ret = new SpannableString("");

        if (!TextUtils.isEmpty(strHtml)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ret = trimSpannable(
                        (SpannableStringBuilder) Html.fromHtml(strHtml,
                                Html.FROM_HTML_MODE_LEGACY));
            } else {
                @SuppressWarnings("deprecation")
                SpannableStringBuilder mSpannableString = (SpannableStringBuilder) Html
                        .fromHtml(strHtml);
                ret = trimSpannable(mSpannableString);
            }
        }
        return ret;
    }

    /**
     * Counts the newlines at each end on a String copy, then deletes them from the builder in
     * place. The second delete reads length() after the first one has run. Example "\n\nab\n":
     * start 2 and end 1; delete(0,2) leaves "ab\n" of length 3, then delete(2,3) leaves "ab".
     * All-newline text is consumed by the first loop and ends up empty.
     */
    private static SpannableStringBuilder trimSpannable(
            SpannableStringBuilder spannable) {
        if (spannable == null) {
            return new SpannableStringBuilder();
        }

        int trimStartPos = 0;
        int trimEndPos = 0;

        String text = spannable.toString();
        while (text.length() > 0 && text.startsWith("\n")) {
            text = text.substring(1);
            trimStartPos += 1;
        }

        while (text.length() > 0 && text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
            trimEndPos += 1;
        }

        return spannable.delete(0, trimStartPos).delete(
                spannable.length() - trimEndPos, spannable.length());
    }

    /**
     * Wraps each item in quotes inside brackets, e.g. [a, b] → ["a","b"]; null or empty input
     * gives "" rather than "[]".
     */
    public static String jSONStringify(ArrayList<String> stringifyList) {
        String ret = "";
        if (stringifyList != null && stringifyList.size() > 0) {
            ret = "[\"" + TextUtils.join("\",\"", stringifyList) + "\"]";
        }

        LogUtils.d(TAG, "jSONStringify ret = " + ret);
        return ret;
    }

    public static boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static String capitalize(String keyword) {
        return !TextUtils.isEmpty(keyword) ? keyword.substring(0, 1).toUpperCase() + keyword.substring(1) : "";
    }

    public static boolean isValidSigninName(String signinName) {
        boolean ret = signinName.contains("@");
        if (ret) {
            String [] strSplitSignInName = signinName.split("@");
            if(strSplitSignInName == null || strSplitSignInName.length != 2 || TextUtils.isEmpty(strSplitSignInName[0]) || TextUtils.isEmpty(strSplitSignInName[1])){
                ret = false;
            }
        }

        return ret;
    }
}
