package com.rallanex.rallanex.classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedReader;

import org.json.JSONObject;

/**
 * Base activity of the screens: the loading overlay and dialog, the request bodies the cloud tasks
 * post, the save validation result and the navigation header. A page that sets no layout of its
 * own gets the plain base page: a header with its title and a back button.
 */
public class RallanexBase extends AppCompatActivity {

    // Intent extra holding the title shown on the plain base page.
    public static final String EXTRA_PAGE_TITLE = "PageTitle";
    /**
     * Channel id for handleNotification. Creating it again when it already exists does not change
     * its importance.
     */
    private static final String NOTIFICATION_CHANNEL = "messages";

    // Loading overlay of the page; each page finds it in its own layout and initialises it.
    public ProgressBarLayout progressBarLayout;
    // Modal loading dialog of the page; each page creates it with its own style.
    public ProgressDialog loadingProgressDialog;

    // Request bodies for the page's POST tasks; a page builds one just before it starts a task.
    public JSONObject postJSONObject = null;
    public JSONObject postJSONObject2 = null;
    public JSONObject postJSONObject3 = null;
    public JSONObject postJSONObject4 = null;

    // Result of the page's last save validation.
    public ValidationResult validationResult;

    // Navigation header: the department (manager) the page is working in.
    public TextView tvNavigationDepartmentName;

    // The text of the message that handleNotification posts.
    public String[] argsMessage = new String[1];

    /**
     * Title and message of a failed validation; an empty message means the data passed.
     */
    public static class ValidationResult {
        /**
         * Both start empty, so a result that no check has filled in counts as passed.
         */
        public String title = "";
        public String message = "";
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // super runs first here. Menu_Base sets its layout before calling this method, so that
        // check finds content and does nothing.
        super.onPostCreate(savedInstanceState);
        // onCreate of the page has run; if it set no layout, the plain base page is shown.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content != null && content.getChildCount() == 0) {
            setContentView(R.layout.rallanex_base_page);
            initializeBasePageHeader();
        }
    }

    /**
     * Sets the title and back button of the header the base layouts include, and the department
     * name.
     */
    protected void initializeBasePageHeader() {
        TextView tvTitle = (TextView) findViewById(R.id.tvRallanexBasePageTitle);
        String strTitle = getIntent() != null ? getIntent().getStringExtra(EXTRA_PAGE_TITLE) : null;
        // With no title extra, the activity's own label is shown.
        tvTitle.setText(strTitle != null ? strTitle : getTitle());
        findViewById(R.id.ibtnRallanexBasePageBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must run after setContentView, or findViewById cannot find the header views.
        setTvNavigationDepartmentName();
    }

    /**
     * Reads the whole reply and tells whether it is a cloud API error object.
     */
    public CloudApi_CheckIsErrorObject validateErrorObjectExist(BufferedReader reader) {
        return Common.validateErrorObjectExist(reader);
    }

    /**
     * Shows the selected manager's name in the navigation header to users above AEU; hides it for
     * the others.
     */
    public void setTvNavigationDepartmentName() {
        try {
            // If the layout lacks this view, setVisibility throws, and the catch leaves the header
            // as it is.
            tvNavigationDepartmentName = (TextView) findViewById(R.id.tvNavigationDepartmentName);
            if (UserRoleHelper.isUserRoleGreaterThanAEU()) {
                tvNavigationDepartmentName.setVisibility(View.VISIBLE);
                tvNavigationDepartmentName.setText(Session.ManagerNameClone0);
            } else {
                tvNavigationDepartmentName.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the mean per-channel difference of the two colours reaches percent. Alpha
     * is ignored.
     */
    public boolean isColorLargeDifferentPercentage(int backColor, int foreColor, int percent) {
        // White against black gives 1 per channel, so 100%. Mid grey (128) against black gives
        // about 50.2%, which passes for percent 50.
        float difference = (Math.abs(Color.red(backColor) - Color.red(foreColor)) / 255f)
                + (Math.abs(Color.green(backColor) - Color.green(foreColor)) / 255f)
                + (Math.abs(Color.blue(backColor) - Color.blue(foreColor)) / 255f);
        difference /= 3f;
        // A percent of 0 or below is always met.
        return difference * 100f >= percent;
    }

    /**
     * Posts argsMessage[0] as a notification of the app.
     */
    public void handleNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Before that, the channel id is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A new id each time keeps earlier notifications from being replaced. The cast keeps only
        // the low 32 bits, so the id can be negative, and two posts in the same millisecond share
        // an id.
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.splash_scale200_purple)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(argsMessage[0])
                .build());
    }
}
