/*
 * Builds a grid of notification tiles, each showing how many items of one kind are waiting for the
 * signed-in user, by starting one background HTTPS request per count and building the grid only
 * once every count has arrived. RefreshOrder is a small state machine. INITIALISE shows the
 * progress overlay and schedules WAITINGCONTROLDATALOADED, which clears the badge texts, decides
 * from the user's role which counts to request, and starts the loaders. Each loader stores an
 * integer count and a badge string in shared fields, then calls RefreshOrder(0); in PRECOMPLETED
 * that call returns while any count is still -1, and the last call builds the tiles with
 * PopulateMenuItems and hides the overlay. Every loader task works the same way: it fetches on a
 * worker thread, separates a server error object from a normal result, then on the main thread
 * either shows an error dialog or updates its count.
 */
package com.rallanex.rallanex.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.HomeMessagesMenuItem;
import com.rallanex.rallanex.model.payroll.PaymentTransaction;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.NavigationDetailsHelper;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * The activity's fields are the state shared between RefreshOrder and the loader tasks. The tasks
 * write to them only in onPostExecute, which AsyncTask runs on the main thread, so all reads and
 * writes happen on that one thread and no locking is used.
 */
public class HomeMessages extends StaffBaseTab implements IStatisticPage {

    private TextView tvHomeMessageNoMessageText;
    private ImageButton ibtnHomeMessageBack;
    /**
     * Shown or hidden by PopulateMenuItems, always in the opposite state to
     * tvHomeMessageNoMessageText. Its column count is also set there, from the display width.
     */
    private GridView gridViewHomeMessages;
    /**
     * Backing list for the grid. PopulateMenuItems creates a new one each time the counts are
     * complete, and CleanupViewModel empties and drops it at the start of a refresh.
     */
    private ObservableArrayList<HomeMessagesMenuItem> HomeMessagesMenuItemItemsSource;
    /**
     * Each count field starts at -1, which means "not loaded yet". The PRECOMPLETED case of
     * RefreshOrder waits until every count it checks is 0 or more, so a count left at -1 keeps the
     * grid from being built.
     */
    private int _nTimesheetsWaitingApprovalCount = -1;
    private int _nExpenseClaimsWaitingApproval = -1;
    private int _nExpenseClaimsWaitingFinanceChecking = -1;
    private int _nExpenseClaimsWaitingFinalApproval = -1;
    private int _nExpenseClaimsWaitingPaymentApproval = -1;
    private int _nPaymentsWaitingApproval = -1;
    private int _nDeductionsWaitingApproval = -1;
    private int _nDisbursementsWaitingApproval = -1;
    /**
     * Sum of the payment, deduction and disbursement counts. It is written only by
     * PayElementsWaitingApprovalQuery and is not one of the values the PRECOMPLETED gate checks.
     */
    private int _nPayDedDisTotoal = -1;
    private int _nStaffDetailWaitingApproval = -1;
    private int _nPendingLeaveRequetsCount = -1;
    private int _nLeaveSpecialRequetsCount = -1;
    private int _nMessageRecipientsCount = -1;
    private int _nPolicyDocumentCount = -1;
    private int _nExitSurveyCount = -1;
    private int _nComplaintsComplimentsCount = -1;

    /**
     * Badge strings, one per tile. A loader sets its string to the count as text when the count is
     * above 0, and to an empty string otherwise. PopulateMenuItems adds a tile only for a
     * non-null, non-empty value other than "0".
     */
    public String StaffDetailWaitingApprovalText;
    public String PayElementsWaitingApprovalText;
    public String ExpenseClaimsWaitingFinalRequestsText;
    public String ExpenseClaimsWaitingFinanceRequestsText;
    public String ExpenseClaimsWaitingPaymentRequestsText;
    public String PendingExpenseClaimsRequestsText;
    public String LeaveSpecialRequestsText;
    public String MessageRecipientsText;
    public String PendingLeaveRequestsText;
    public String UnknownLocationCountText;
    public String PolicyDocumentsText;
    public String ApplyForPaymentWaitingApprovalCountText;
    public String ExitSurveysText;
    public String ComplaintsComplimentsText;
    public String TimesheetsWaitingApprovalText;
    public String MeetingAttendText;
    public String TrainingCourseStaffText;
    public String AccidentActionsRequiredText;
    public String MeetingActionText;
    public String WhatsNewText;

    private DateTime _dtLastRan = new DateTime(1901, 1, 1, 0, 0);
    public String _strLastLoadedParams = "";
    /**
     * More counts that use the same -1 "not loaded" marker. Unknown locations and payments waiting
     * approval are requested from the server. The meeting, training course and accident counts are
     * set to 0 by their loader methods without a request.
     */
    private int _nMeetingAttendCount = -1;
    private int _nTrainingCourseStaffCount = -1;
    private int _nAccidentActionsRequiredCount = -1;
    private int _nUnknownLocationCount = -1;
    private int _nApplyForPaymentWaitingApprovalCount = -1;
    /**
     * Current state of the RefreshOrder state machine. It starts at COMPLETED, so nothing runs
     * until Initialize forces INITIALISE.
     */
    public int _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    private HomeMessagesMenuItem SelectedHomeMessagesMenuItem = null;
    /**
     * Replaced in the WAITINGCONTROLDATALOADED step by a role-specific text: the AEU role gets the
     * unread-messages wording, and every other role gets this approvals wording back.
     */
    public String NoApprovalsText = "There are no items requiring approval";
    /**
     * Recomputed by ShowControls once all counts are in. It is true when at least one badge string
     * is non-empty.
     */
    public boolean HasApprovals = true;
    /**
     * Set to true at the start of LoadMessageRecipientsCount and sent as bShowAll in that request.
     * MessageRecipientsQueryAsync also reads it to decide whether a zero count still produces
     * badge text.
     */
    public boolean ShowMessgingHistory = true;
    /**
     * When false, the policy request asks only for unread documents (bIncludeOnlyUnread=true) and
     * a zero count leaves PolicyDocumentsText empty. When true, the count text is set even when it
     * is 0.
     */
    public boolean ShowAllPolicyDocuments = false;

    /**
     * Both approver flags come from Class_Security role checks in the WAITINGCONTROLDATALOADED
     * step. That step runs before LoadExpenseClaimsApprovalCount, which sends IsFinanceApprover in
     * its URL.
     */
    public boolean IsFinanceApprover = false;
    public boolean IsFinalApprover = false;

    /**
     * State codes for RefreshOrder, listed in the order they are visited. Their values only need
     * to be distinct switch labels, and all are above 0 so any of them can be passed to
     * RefreshOrder as an override.
     */
    private class REFRESH_ORDER {
        public static final int INITIALISE = 10;
        public static final int WAITINGCONTROLDATALOADED = 15;
        public static final int PRECOMPLETED = 20;
        public static final int COMPLETED = 999;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The order of these calls matters. progressBarLayout must be found and initialised before
     * Initialize, because the INITIALISE step shows it. BindControls must run before any loader
     * can finish, because PopulateMenuItems writes to the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_messages);
        // Records the page view under the key returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());
        this.progressBarLayout = findViewById(R.id.progressBarLayout);
        // Gives the progress overlay the window's decor view before any code path can show or hide
        // it.
        this.progressBarLayout.initialize((ViewGroup)this.getWindow().getDecorView());
        BindControls();
        setTvNavigationDepartmentName();
        Initialize();
    }

    /**
     * When the user comes back to this screen, for example from a detail activity opened by a
     * tile, this instance finishes and a new one starts with the same Intent. The fresh onCreate
     * reloads every count from -1 instead of reusing the old values.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // finish is called before startActivity, so the old instance is already closing when the
        // new one is created.
        finish();
        startActivity(getIntent());
    }


    /**
     * Must run before Initialize. The back button simply delegates to the normal back handling.
     */
    public void BindControls() {
        ibtnHomeMessageBack = findViewById(R.id.ibtnHomeMessageBack);
        gridViewHomeMessages = findViewById(R.id.gridViewHomeMessages);
        tvHomeMessageNoMessageText = findViewById(R.id.tvHomeMessageNoMessageText);
        ibtnHomeMessageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Passing -1 puts the state machine into INITIALISE whatever its current state, so this
     * restarts the whole load.
     */
    public void Initialize() {
        RefreshOrder(-1);
     }

    /**
     * Advances the load state machine. A positive argument jumps to that state, -1 restarts at
     * INITIALISE, and 0 keeps the current state; the delayed callback and every loader re-enter
     * with 0. Example for a role above AEU: Initialize enters INITIALISE and posts a call. 500 ms
     * later, RefreshOrder(0) runs WAITINGCONTROLDATALOADED and starts the loaders. Each loader
     * calls RefreshOrder(0) into PRECOMPLETED, and the call after the last count arrives builds
     * the grid and moves to COMPLETED.
     */
    public void RefreshOrder(int intOverrideRefreshOrder) {
        if (intOverrideRefreshOrder > 0) {
            _nRefreshOrder = intOverrideRefreshOrder;
        } else if (intOverrideRefreshOrder == -1) {
            _nRefreshOrder = REFRESH_ORDER.INITIALISE; // initialise
        }
        switch (_nRefreshOrder) {
            case -1:
                break;
            case REFRESH_ORDER.INITIALISE:
                // The overlay stays up for the whole load. The COMPLETED case, or an error-object
                // branch in a loader, hides it.
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                // Empties and releases any tile list from an earlier load before new counts are
                // fetched.
                CleanupViewModel();
                _nRefreshOrder = REFRESH_ORDER.WAITINGCONTROLDATALOADED; // wait
                // The next step is posted to the main looper 500 ms later instead of being called
                // directly. This call returns first, so the overlay can be drawn before the
                // loaders start.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RefreshOrder(0);
                    }
                }, 500);
                break;
            case REFRESH_ORDER.WAITINGCONTROLDATALOADED:
                // The state moves to PRECOMPLETED before any loader starts. Several loaders call
                // RefreshOrder(0) synchronously when they skip their request. If the state were
                // still WAITINGCONTROLDATALOADED, those calls would re-enter this case and start
                // every loader again, with no end to the recursion.
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED; // complete data load
                // Every badge string is reset here, so values from an earlier pass cannot produce
                // tiles. It also means ShowControls never sees a null among the strings it checks.
                HasApprovals = true;
                _dtLastRan = DateTime.now();
                StaffDetailWaitingApprovalText = "";
                PayElementsWaitingApprovalText = "";
                LeaveSpecialRequestsText = "";
                MessageRecipientsText = "";
                PendingLeaveRequestsText = "";
                UnknownLocationCountText = "";
                TimesheetsWaitingApprovalText = "";
                PendingExpenseClaimsRequestsText = "";
                PolicyDocumentsText = "";
                ExitSurveysText = "";
                MeetingAttendText = "";
                MeetingActionText = "";
                TrainingCourseStaffText = "";
                AccidentActionsRequiredText = "";
                WhatsNewText = "";
                ComplaintsComplimentsText = "";
                ExpenseClaimsWaitingFinalRequestsText = "";
                ExpenseClaimsWaitingFinanceRequestsText = "";
                ExpenseClaimsWaitingPaymentRequestsText = "";

                // Computed before any loader starts, because LoadExpenseClaimsApprovalCount reads
                // IsFinanceApprover when it builds its request.
                IsFinanceApprover = Class_Security.SecurityHasRoleFullAccess("Expense Claims (Finance Checker)");
                IsFinalApprover = Class_Security.SecurityHasRoleFullAccess("Expense Claims (Final Approver)");
                // For the AEU role, every approval count is set straight to 0 so the PRECOMPLETED
                // gate does not wait on them. From this group only the message-recipient count is
                // requested.
                if (UserRoleHelper.isUserRoleEqualAEU()){
                    // Approval section shows none for this role
                    NoApprovalsText = "You have no unread messages";
                    _nTimesheetsWaitingApprovalCount = 0;
                    _nExpenseClaimsWaitingApproval = 0;
                    _nExpenseClaimsWaitingFinanceChecking = 0;
                    _nExpenseClaimsWaitingFinalApproval = 0;
                    _nExpenseClaimsWaitingPaymentApproval = 0;
                    _nPaymentsWaitingApproval = 0;
                    _nDeductionsWaitingApproval = 0;
                    _nDisbursementsWaitingApproval = 0;
                    _nStaffDetailWaitingApproval = 0;
                    _nPendingLeaveRequetsCount = 0;
                    _nUnknownLocationCount = 0;
                    _nLeaveSpecialRequetsCount = 0;
                    _nComplaintsComplimentsCount = 0;
                    _nApplyForPaymentWaitingApprovalCount = 0;

                    LoadMessageRecipientsCount();
                } else {
                    // Above the AEU role the payments-waiting-approval count is requested. At any
                    // other role it is fixed at 0 so the gate does not wait on it.
                    if (UserRoleHelper.isUserRoleGreaterThanAEU()){
                        LoadApplyForPaymentWaitingApprobalMenuTag();
                    }else
                    {
                        _nApplyForPaymentWaitingApprovalCount = 0;
                    }

                    NoApprovalsText ="There are no items requiring approval";

                    // Each loader either starts a request and leaves its count at -1 until the
                    // response, or sets the count itself and calls RefreshOrder(0) at once when
                    // the user's role or security rules out the request. AsyncTask.execute runs
                    // these tasks one after another on a single background thread, so the requests
                    // are sent in sequence, not in parallel.
                    LoadLeaveSpecialCount();
                    LoadMessageRecipientsCount();
                    LoadPendingLeaveCount();
                    LoadUnknownLocationCount();
                    LoadStaffDetailWaitingApprovalCount();
                    LoadPayElementsWaitingApprovalCount(true);
                    LoadExpenseClaimsApprovalCount();
                    // Stores 0 for the timesheet count and calls RefreshOrder(0) straight away,
                    // without starting a request.
                    LoadTimesheetsWaitingApprovalCount(true);
                }

                // These loaders run for every role. The exit-survey count is requested only when
                // the customer switch string contains "-EES-"; otherwise it is fixed at 0 so the
                // gate does not wait on it.
                LoadPolicyDocumentCount();
                if (NavigationDetailsHelper.getStrCustomerSwitches().contains("-EES-")) {
                    LoadExitSurveyCount();
                } else {
                    _nExitSurveyCount = 0;
                }
                // The meeting, training course, accident and complaints loaders set their counts
                // to 0 without a request. They do not call RefreshOrder themselves; a later
                // response, at least the policy document one started above, re-runs the gate.
                LoadMeetingAttendCount();
                LoadTrainingCourseStaffCount();
                LoadAccidentActionsRequiredCount();
                LoadComplaintsComplimentsCount();
                break;
            case REFRESH_ORDER.PRECOMPLETED:
                // Returns while any of these 20 counts is still -1, that is, while some request
                // has not completed. Every successful loader calls RefreshOrder(0) when it
                // finishes, so the call from the last one gets past the checks. Example: with 19
                // counts set and _nPolicyDocumentCount still -1, this returns at the policy check;
                // when the policy response stores 2, the next call goes through.
                if (_nTimesheetsWaitingApprovalCount < 0) return;
                if (_nExpenseClaimsWaitingApproval < 0) return;
                if (_nExpenseClaimsWaitingFinanceChecking < 0) return;
                if (_nExpenseClaimsWaitingFinalApproval < 0) return;
                if (_nExpenseClaimsWaitingPaymentApproval < 0) return;
                if (_nPaymentsWaitingApproval < 0) return;
                if (_nDeductionsWaitingApproval < 0) return;
                if (_nDisbursementsWaitingApproval < 0) return;
                if (_nStaffDetailWaitingApproval < 0) return;
                if (_nPendingLeaveRequetsCount < 0) return;
                if (_nLeaveSpecialRequetsCount < 0) return;
                if (_nUnknownLocationCount < 0) return;
                if (_nMessageRecipientsCount < 0) return;
                if (_nPolicyDocumentCount < 0) return;
                if (_nExitSurveyCount < 0) return;
                if (_nMeetingAttendCount < 0) return;
                if (_nTrainingCourseStaffCount < 0) return;
                if (_nAccidentActionsRequiredCount < 0) return;
                if (_nComplaintsComplimentsCount < 0) return;
                if (_nApplyForPaymentWaitingApprovalCount < 0) return;
                // By this point every loader that stored a count has also written its badge
                // string, so ShowControls and PopulateMenuItems see the final values.
                ShowControls();
                PopulateMenuItems();
                // Moving to COMPLETED and recursing hides the overlay. Any later RefreshOrder(0)
                // lands in COMPLETED and only hides it again, so the grid is not rebuilt a second
                // time.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(0);
                break;
            case REFRESH_ORDER.COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no list exists yet, as on the first load.
     */
    public void CleanupViewModel() {
        if (HomeMessagesMenuItemItemsSource != null) {
            HomeMessagesMenuItemItemsSource.clear();
            HomeMessagesMenuItemItemsSource = null;
        }
    }

    /**
     * Sets HasApprovals to true when at least one of these badge strings is non-empty. Each string
     * must be non-null here; the WAITINGCONTROLDATALOADED step sets all of them to an empty string
     * before any loader runs.
     */
    public void ShowControls() {
        HasApprovals = StaffDetailWaitingApprovalText.length() > 0 || PayElementsWaitingApprovalText.length() > 0
                || PendingExpenseClaimsRequestsText.length() > 0 || ExpenseClaimsWaitingFinanceRequestsText.length() > 0
                || ExpenseClaimsWaitingFinalRequestsText.length() > 0 || ExpenseClaimsWaitingPaymentRequestsText.length() > 0
                || LeaveSpecialRequestsText.length() > 0 || MessageRecipientsText.length() > 0
                || PendingLeaveRequestsText.length() > 0 || UnknownLocationCountText.length() > 0
                || PolicyDocumentsText.length() > 0 || WhatsNewText.length() > 0 || TimesheetsWaitingApprovalText.length() > 0
                || ExitSurveysText.length() > 0 || MeetingAttendText.length() > 0 || MeetingActionText.length() > 0
                || TrainingCourseStaffText.length() > 0 || AccidentActionsRequiredText.length() > 0
                || ComplaintsComplimentsText.length() > 0;
    }

    /**
     * Only payroll processors get a request. Anyone else gets 0 for payments, deductions and
     * disbursements, and the gate is re-checked at once.
     */
    protected void LoadPayElementsWaitingApprovalCount(boolean showProgressDialog) {
        if (!Class_Security.SecurityIsPayrollProcessor()) {
            _nPaymentsWaitingApproval = 0;
            _nDeductionsWaitingApproval = 0;
            _nDisbursementsWaitingApproval = 0;
            RefreshOrder(0);
            return;
        }
        // Resetting all three counts to -1 makes the PRECOMPLETED gate wait for this single
        // response, which carries all three.
        _nPaymentsWaitingApproval = -1;
        _nDeductionsWaitingApproval = -1;
        _nDisbursementsWaitingApproval = -1;

        String strUrl = ApiBase.API_Payroll_PayElementsWaitingApprovalQuery();
        // The parameters are appended to the endpoint string with no separator added here, so the
        // query separator must come from the endpoint value.
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1";

        String url = strUrl + strAPIParams;
        PayElementsWaitingApprovalQuery task = new PayElementsWaitingApprovalQuery();
        task.execute(url);
    }

    /**
     * Fetches the three pay-element counts in one call. doInBackground runs on a worker thread and
     * fills only this task's own fields. onPostExecute runs on the main thread and is the only
     * place the activity's counts and badge strings are updated.
     */
    public class PayElementsWaitingApprovalQuery extends
            AsyncTask<String, Void, Boolean> {
        /**
         * Outcome fields read by onPostExecute. ExceptionFromCloudApi is set when the server sent
         * an error object, strErrorMessage when the request failed, and spGeneric when a normal
         * result was parsed. AsyncTask makes values written in the background visible to
         * onPostExecute.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                // Only HTTP 200 is read. Any other status skips to the end of the method and
                // returns false with the generic connection message.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));
                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();
                    // validateErrorObjectExist is inherited and not defined in this class. Its
                    // IsErrorObject flag chooses which type the JSON text in StrJsonObject is
                    // parsed into below.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                // If the error object itself cannot be parsed, a generic
                                // ErrorCloudApi with status 204 is used instead, so onPostExecute
                                // always has a message to show. Returning true sends the task down
                                // the error-object branch there.
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // If parsing fails here, the exception is swallowed and spGeneric stays
                        // null. onPostExecute reports that as "Unable to load the data."
                        spGeneric  = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                // URL is invalid
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                // could not read response body
                // (could not create input stream)
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when the status was not 200, after finally has already disconnected.
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // The activity may have finished while the request ran. Showing a dialog needs
                    // a live activity window, so each dialog is guarded by
                    // ActivityUtil.isActivityNotAvailable.
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                // The OK button only dismisses the dialog. Nothing is retried and
                                // the state machine is not advanced.
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // spGeneric is null when the HTTP 200 body could not be parsed as
                // CloudApi_spGeneric.
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the data.").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // errorMessage is read without a null check, so the parsed result must carry it as
                // a string, empty when the server reports no error.
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // The counts are zeroed before parsing. A short or malformed resultText then
                // leaves the missing parts at 0 instead of -1, and the gate can still pass.
                _nPaymentsWaitingApproval = 0;
                _nDeductionsWaitingApproval = 0;
                _nDisbursementsWaitingApproval = 0;
                _nPayDedDisTotoal = 0;
                // resultText is expected as payments;deductions;disbursements. Example: "3;1;2"
                // gives 3, 1 and 2, a total of 6 and the badge "6". Parsing stops at the first bad
                // part: "3;x;2" keeps payments at 3 and the rest at 0, total 3. "3;1" sets 3 and
                // 1, then reading index 2 throws and is caught, total 4.
                String[] strCounts = spGeneric.resultText.split(";");
                try {
                    _nPaymentsWaitingApproval = Integer.parseInt(strCounts[0]);
                    _nDeductionsWaitingApproval = Integer.parseInt(strCounts[1]);
                    _nDisbursementsWaitingApproval = Integer.parseInt(strCounts[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PayElementsWaitingApprovalText = "";
                // The total is summed only when at least one part is positive; otherwise it stays
                // 0 and the badge string stays empty. Negative parts are added as they are, so
                // "5;-2;0" gives 3.
                if (_nPaymentsWaitingApproval > 0 || _nDeductionsWaitingApproval > 0 ||  _nDisbursementsWaitingApproval > 0) {
                    _nPayDedDisTotoal = _nPaymentsWaitingApproval + _nDeductionsWaitingApproval +  _nDisbursementsWaitingApproval;
                }
                if (_nPayDedDisTotoal > 0) {
                    PayElementsWaitingApprovalText = String.valueOf(_nPayDedDisTotoal);
                }
                // Stores the result for the gate. If this was the last count outstanding, this
                // call builds the grid.
                RefreshOrder(0);
            } else {
                //error
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Requested only when the user is a payroll processor or HR superuser and also has a
     * CSU-or-higher role. Otherwise the count is 0 and the gate is re-checked at once. Example: an
     * HR superuser below CSU gets 0 without a request.
     */
    public void LoadStaffDetailWaitingApprovalCount() {
        if ((!Class_Security.SecurityIsPayrollProcessor() && !(Class_Security.SecurityIsHRSuperuser())) || (!UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU())) {
            _nStaffDetailWaitingApproval = 0;
            RefreshOrder(0);
            return;
        }

        // Back to -1 so the gate waits for this response.
        _nStaffDetailWaitingApproval = -1;

        String strUrl = ApiBase.API_Staff_StaffDetailWaitingApprovalQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1";

        String url = strUrl + strAPIParams;
        StaffDetailWaitingApprovalQueryAsync task = new StaffDetailWaitingApprovalQueryAsync();
        task.execute(url);
    }

    /**
     * Same fetch-and-parse sequence as PayElementsWaitingApprovalQuery, except that resultText
     * carries a single integer: the number of staff-detail changes waiting for approval.
     */
    public class StaffDetailWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            // The error field is not reset here, but it starts null on each new task. An AsyncTask
            // instance can only be executed once, and LoadStaffDetailWaitingApprovalCount creates
            // a new one each time.
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                // A non-200 status skips the body entirely and ends with the generic connection
                // message.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        // An error object short-circuits with true, and onPostExecute shows its
                        // message instead of a count.
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        }
                        // A body that does not parse leaves spGeneric null. The exception is
                        // dropped without logging, and the staff-details wording of the
                        // null-result dialog reports it.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Exceptions from the connection factory, connect or reading the status are
                // reported as "ERROR: " plus the exception message.
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    // Only this branch hides the overlay. The other error branches leave it
                    // showing while their dialog is up.
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the staff details waiting approval count").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Example: resultText "7" gives 7 and the badge "7". "" or "abc" throws inside the
                // try and leaves 0, so the badge is empty and no tile appears.
                _nStaffDetailWaitingApproval = 0;
                try {
                    _nStaffDetailWaitingApproval = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nStaffDetailWaitingApproval > 0) {
                    StaffDetailWaitingApprovalText = String.valueOf(_nStaffDetailWaitingApproval);
                } else {
                    StaffDetailWaitingApprovalText = "";
                }
                // Successful completion is the only path in this task that re-checks the gate.
                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * For the AEU role this returns without touching the count. The WAITINGCONTROLDATALOADED step
     * covers that role by setting the count to 0 itself and not calling this method.
     */
    public void LoadLeaveSpecialCount() {
        if (UserRoleHelper.isUserRoleEqualAEU()){
            return;
        }

        // -1 makes the gate wait. The badge string was already cleared by the
        // WAITINGCONTROLDATALOADED step.
        _nLeaveSpecialRequetsCount = -1;

        String strUrl = ApiBase.API_Leave_LeaveSpecialRequestsQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1";

        String url = strUrl + strAPIParams;
        LeaveSpecialRequestsQueryAsync task = new LeaveSpecialRequestsQueryAsync();
        task.execute(url);
    }

    /**
     * Fetches the number of special leave requests. The fetch, error and dialog handling match the
     * other single-integer count tasks.
     */
    public class LeaveSpecialRequestsQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            // The error field is cleared before the request, as in
            // PayElementsWaitingApprovalQuery.
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    // The reader is consumed here. From this point only the returned JSON text is
                    // used.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // A parse failure is swallowed and leaves spGeneric null. onPostExecute
                        // reports that with the special-leave wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the special leave waiting approval count").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Only positive counts produce a badge. Zero, or a value that does not parse,
                // leaves LeaveSpecialRequestsText empty and so adds no tile.
                _nLeaveSpecialRequetsCount = 0;
                try {
                    _nLeaveSpecialRequetsCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nLeaveSpecialRequetsCount > 0) {
                    LeaveSpecialRequestsText = String.valueOf(_nLeaveSpecialRequetsCount);
                } else {
                    LeaveSpecialRequestsText = "";
                }
                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Chooses which employee the unread-message count is for, then requests it. The employee ID
     * comes from the first usable entry in the semicolon-separated kiosk list, with the session's
     * default employee as the fallback. If neither gives a usable ID, the count is set to 0 and no
     * request is made.
     */
    public void LoadMessageRecipientsCount() {
        _nMessageRecipientsCount = -1;
        ShowMessgingHistory = true;

        // Starts at the (0, 0) UUID string, which the checks below treat as "no employee chosen".
        String nKioskEmployeeUID = new UUID(0, 0).toString();
        String[] strOverrideSettings = {};
        // A null NavigationDetails or kiosk list leaves strOverrideSettings empty. The loop below
        // then does nothing, and the default-employee fallback decides.
        if (Session.NavigationDetails !=  null && Session.NavigationDetails.strKioskEmployeeUniqueIDs != null) {
            strOverrideSettings = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        }
        // An empty kiosk list string goes straight to the default employee. If there is none, the
        // method returns with the count set to 0.
        if (Session.NavigationDetails != null && Session.NavigationDetails.strKioskEmployeeUniqueIDs != null && Session.NavigationDetails.strKioskEmployeeUniqueIDs.length()==0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0, 0))) {
                _nMessageRecipientsCount = 0;
                RefreshOrder(0);
                return;
            }
            nKioskEmployeeUID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        } else {
            // Empty entries are skipped. An entry equal to the (0, 0) UUID is recorded but the
            // loop keeps looking; the first other entry is taken and ends the loop. Example:
            // ";Z;A;B", where Z is the (0, 0) UUID, skips the empty entry, records Z, then takes
            // A.
            for (String strOverrideSetting : strOverrideSettings) {
                if (strOverrideSetting != null && strOverrideSetting.isEmpty() == false) {
                    if (strOverrideSetting.equals(new UUID(0, 0).toString()) == false) {
                        nKioskEmployeeUID = strOverrideSetting;
                        break;
                    }
                    nKioskEmployeeUID = strOverrideSetting;
                }
            }
        }
        // If no usable kiosk entry was found, the default employee is used. If that is missing
        // too, no request is made and the count is set to 0.
        if (nKioskEmployeeUID.equals(new UUID(0, 0).toString())) {

            if (Session.NavigationDetails == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0, 0))) {
                _nMessageRecipientsCount = 0;
                RefreshOrder(0);
                return;
            }
            nKioskEmployeeUID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }

        String strUrl = ApiBase.API_Staff_MessageRecipientsQuery();
        // The chosen kiosk employee is sent only for the AEU role; every other role sends the (0,
        // 0) UUID string in its place. bShowAll carries ShowMessgingHistory, which was set to true
        // at the top of this method.
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=" + 1 + "&strEmployeeUniqueID=" + ((UserRoleHelper.isUserRoleEqualAEU() == false) ? new UUID(0, 0).toString() : nKioskEmployeeUID) + "&bShowAll=" + ShowMessgingHistory;
        String url = strUrl + strAPIParams;
        MessageRecipientsQueryAsync task = new MessageRecipientsQueryAsync();
        task.execute(url);
    }

    /**
     * Fetches the unread-message count, with the same fetch and error handling as the other count
     * tasks.
     */
    public class MessageRecipientsQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                // Only HTTP 200 is parsed. Any other status falls through to the generic
                // connection message.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // A body that does not parse leaves spGeneric null, and onPostExecute
                        // reports it with the unread-messages wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the unread messages count").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                _nMessageRecipientsCount = 0;
                if (ShowMessgingHistory == false && _nMessageRecipientsCount <= 0) {
                    MessageRecipientsText = "";
                } else {
                    MessageRecipientsText = String.valueOf(_nMessageRecipientsCount);
                }
                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Like LoadLeaveSpecialCount, this returns without changes for AEU. Otherwise the badge string
     * is cleared together with the count, so a stale value cannot survive a failed request.
     */
    public void LoadPendingLeaveCount() {
        if (UserRoleHelper.isUserRoleEqualAEU()){
            return;
        }

        _nPendingLeaveRequetsCount = -1;
        PendingLeaveRequestsText = "";
        String strUrl = ApiBase.API_Leave_LeaveRequestsQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1";

        String url = strUrl + strAPIParams;
        LeaveRequestsQueryAsync task = new LeaveRequestsQueryAsync();
        task.execute(url);
    }

    /**
     * Fetches the number of leave requests waiting for approval. The fetch, error handling and
     * dialogs match PayElementsWaitingApprovalQuery.
     */
    public class LeaveRequestsQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            // Cleared before the request, so only an error object from this response can set it.
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // Reads the single-integer result. A parse failure is swallowed and leaves
                        // spGeneric null.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                // URL is invalid
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                // could not read response body
                // (could not create input stream)
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the pending leave requests").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Example: "12" gives the badge "12", while "0" gives an empty badge and no tile.
                // The count is still stored as 0, so the gate passes.
                _nPendingLeaveRequetsCount = 0;
                try {
                    _nPendingLeaveRequetsCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nPendingLeaveRequetsCount > 0) {
                    PendingLeaveRequestsText = String.valueOf(_nPendingLeaveRequetsCount);
                } else {
                    PendingLeaveRequestsText = "";
                }
                RefreshOrder(0);
            } else {
                //error
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Requests the list of payroll payment transactions and uses the count field of the response,
     * not a single-integer result. Unlike the other loaders, it shows the progress overlay itself
     * and starts its task 500 ms later from the main looper. Until then the count stays -1 and the
     * gate waits.
     */
    public void LoadApplyForPaymentWaitingApprobalMenuTag() {
        _nApplyForPaymentWaitingApprovalCount = -1;

        // Paging is fixed at page 0 with page size 9999. Deleted and historical rows are excluded,
        // and the filter is empty.
        String url = ApiBase.API_Payroll_PayrollTransactionsPaymentQuery() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=00000000-0000-0000-0000-000000000000&bShowDeleted=false&bShowHistory=false&nPageNumber=0&nPageSize=9999&clone=1&strFilter=";

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        // Posting with a delay lets the overlay text and visibility update before the task is
        // queued. The Runnable reads url, which is never reassigned, as an anonymous class
        // requires.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                PayrollWaitingApproveApplyForPaymentQuery task = new PayrollWaitingApproveApplyForPaymentQuery();
                task.execute(url);
            }
        }, 500);

    }

    /**
     * The shape Gson fills from the payments response. count is the only field the badge uses.
     */
    public class DataPayrollWaitingApproveApplyForPaymentQuery {
        public int count;
        public ObservableArrayList<PaymentTransaction> result;
    }

    /**
     * Parses the full payments response with its own Gson setup. A parse failure counts as 0
     * instead of an error.
     */
    public class PayrollWaitingApproveApplyForPaymentQuery extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        public DataPayrollWaitingApproveApplyForPaymentQuery DataPayrollWaitingApproveApplyForPaymentQuery;

        @Override
        protected void onPreExecute()  {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            // Cleared before the request, so only an error object from this response can set it.
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Any byte[] fields in the response, at any depth, are read through
                    // ByteArrayToBase64TypeAdapter. DateTime fields go through
                    // DateTimeTypeConverter, as in the other tasks.
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    gson = builder.create();

                    Gson gsonJsonParser = new Gson(); //must be instantiated before it is used
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>(){}.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // Unlike the spGeneric tasks, a parse failure here is logged and leaves
                        // the result null. onPostExecute treats that as a count of 0, not as an
                        // error.
                        DataPayrollWaitingApproveApplyForPaymentQuery = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<DataPayrollWaitingApproveApplyForPaymentQuery>(){}.getType());
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                // URL is invalid
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                // could not read response body
                // (could not create input stream)
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Starts at 0, so a missing result or a count of 0 or below still gives the gate a
                // value. Example: count 5 gives the badge "5", and count 0 gives an empty badge.
                _nApplyForPaymentWaitingApprovalCount = 0;
                // Zero or negative counts from the server, or a body that could not be parsed, are
                // treated as 0.
                if (DataPayrollWaitingApproveApplyForPaymentQuery != null && DataPayrollWaitingApproveApplyForPaymentQuery.count > 0)
                {
                    _nApplyForPaymentWaitingApprovalCount = DataPayrollWaitingApproveApplyForPaymentQuery.count;
                }

                if (_nApplyForPaymentWaitingApprovalCount > 0) {
                    ApplyForPaymentWaitingApprovalCountText = String.valueOf(_nApplyForPaymentWaitingApprovalCount);
                } else {
                    ApplyForPaymentWaitingApprovalCountText = "";
                }

                RefreshOrder(0);
            } else {
                // Hides the overlay before the dialog, matching the overlay this loader showed
                // before starting the task.
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Returns without changes for AEU. Otherwise both the count and its badge string are reset
     * before the request.
     */
    public void LoadUnknownLocationCount() {
        if (UserRoleHelper.isUserRoleEqualAEU()){
            return;
        }

        _nUnknownLocationCount = -1;
        UnknownLocationCountText = "";
        String strUrl = ApiBase.API_Timesheets_UnknownGPSLocationsCountQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1";

        String url = strUrl + strAPIParams;
        UnknownGPSLocationsCountQuery task = new UnknownGPSLocationsCountQuery();
        task.execute(url);
    }

    /**
     * Fetches the number of locations that could not be verified, as a single integer. The pattern
     * matches the other count tasks.
     */
    public class UnknownGPSLocationsCountQuery extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            // Cleared before the request, as in the other tasks that reset it.
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // A body that does not parse leaves spGeneric null, which onPostExecute
                        // reports with the unknown-locations wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the unknown locations").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric !=  null && spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Example: "3" gives the badge "3" and an "Unverified Locations" tile that opens
                // HomeMessageUnknownLocation. A non-numeric result gives 0 and no tile.
                _nUnknownLocationCount = 0;
                try {
                    _nUnknownLocationCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nUnknownLocationCount > 0) {
                    UnknownLocationCountText = String.valueOf(_nUnknownLocationCount);
                } else {
                    UnknownLocationCountText = "";
                }

                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Stores 0 for the timesheet count and calls RefreshOrder(0) before looking at the flag. Both
     * values of the flag then return, so no timesheet request is started from this method.
     */
    public void LoadTimesheetsWaitingApprovalCount(boolean bLoadTimesheetsWaitingApprovalCountFlag) {
        _nTimesheetsWaitingApprovalCount = 0;
        RefreshOrder(0);

        if (bLoadTimesheetsWaitingApprovalCountFlag) {
            return;
        }

        if (bLoadTimesheetsWaitingApprovalCountFlag == false) {
            return;
        }

        _nTimesheetsWaitingApprovalCount = -1;
        TimesheetsWaitingApprovalText = "";

        DateTime dtRequestCheck = DateTime.now();
        String strUrl = ApiBase.API_Timesheets_TimesheetsWaitingApprovalQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1";

        String url = strUrl + strAPIParams;
        TimesheetsWaitingApprovalQueryAsync task = new TimesheetsWaitingApprovalQueryAsync();
        task.execute(url);
    }

    /**
     * Reads a single integer into _nTimesheetsWaitingApprovalCount and
     * TimesheetsWaitingApprovalText. The fetch and error handling match the other count tasks.
     */
    public class TimesheetsWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                // Non-200 responses fall through to the generic connection message.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // A body that does not parse leaves spGeneric null, which onPostExecute
                        // reports as a problem counting timesheets.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem counting the timesheets waiting approval").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric !=  null && spGeneric.errorMessage.length() > 0) {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Example: "4" gives the badge "4". Text that does not parse is caught and leaves
                // 0.
                _nTimesheetsWaitingApprovalCount = 0;
                try {
                    _nTimesheetsWaitingApprovalCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nTimesheetsWaitingApprovalCount > 0) {
                    TimesheetsWaitingApprovalText = String.valueOf(_nTimesheetsWaitingApprovalCount);
                } else {
                    TimesheetsWaitingApprovalText = "";
                }
                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Skipped for the AEU role and when the selected manager name starts with the kiosk prefix. In
     * those cases the counts are set to 0.
     */
    public void LoadExpenseClaimsApprovalCount() {
        if (UserRoleHelper.isUserRoleEqualAEU() || NavigationDetailsHelper.isSelectedManagerNameStartWithKiosk()){
            _nExpenseClaimsWaitingApproval = 0;
            _nExpenseClaimsWaitingFinanceChecking = 0;
            _nExpenseClaimsWaitingFinalApproval = 0;
            _nExpenseClaimsWaitingPaymentApproval = 0;
            RefreshOrder(0);
            return;
        }

        // All four counts go back to -1, so the gate waits for this single response, which carries
        // all four.
        _nExpenseClaimsWaitingApproval = -1;
        _nExpenseClaimsWaitingFinanceChecking = -1;
        _nExpenseClaimsWaitingFinalApproval = -1;
        _nExpenseClaimsWaitingPaymentApproval = -1;
        PendingExpenseClaimsRequestsText = "";
        ExpenseClaimsWaitingFinanceRequestsText = "";
        ExpenseClaimsWaitingFinalRequestsText = "";
        ExpenseClaimsWaitingPaymentRequestsText = "";
        PendingExpenseClaimsRequestsText = "";

        String strUrl = ApiBase.API_ExpenseClaims_ExpenseClaimsWaitingApprovalQuery();
        // bIsFinanceApprover is the flag read in WAITINGCONTROLDATALOADED, sent as true or false.
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1&bIsFinanceApprover="+IsFinanceApprover;

        String url = strUrl + strAPIParams;
        ExpenseClaimsWaitingApprovalQueryAsync task = new ExpenseClaimsWaitingApprovalQueryAsync();
        task.execute(url);
    }

    /**
     * Fetches four expense-claim counts in one semicolon-separated result. The fetch and error
     * handling match PayElementsWaitingApprovalQuery.
     */
    public class ExpenseClaimsWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // A parse failure is swallowed and leaves spGeneric null, which
                        // onPostExecute reports as a problem counting expense claims.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                // URL is invalid
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                // could not read response body
                // (could not create input stream)
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem counting the expense claims waiting approval").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // All four counts start at 0 so that any shape of resultText still lets the gate
                // pass.
                _nExpenseClaimsWaitingApproval = 0;
                _nExpenseClaimsWaitingFinanceChecking = 0;
                _nExpenseClaimsWaitingFinalApproval = 0;
                _nExpenseClaimsWaitingPaymentApproval = 0;
                // resultText holds four counts, in the order: waiting approval, finance checking,
                // final approval, payment approval. Fewer than four parts leaves all four at 0.
                // Example: "2;0;1;0" gives the badges "2" and "1" on the first and third tiles,
                // while "2;0;1" gives none. A bad number partway through keeps the earlier values
                // and leaves the rest at 0.
                String[] strCounts = spGeneric.resultText.split(";");
                if (strCounts.length >= 4) {
                    try {
                        _nExpenseClaimsWaitingApproval = Integer.parseInt(strCounts[0]);
                        _nExpenseClaimsWaitingFinanceChecking = Integer.parseInt(strCounts[1]);
                        _nExpenseClaimsWaitingFinalApproval = Integer.parseInt(strCounts[2]);
                        _nExpenseClaimsWaitingPaymentApproval = Integer.parseInt(strCounts[3]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each of the four badges is set on its own, so only the stages with a positive
                // count get a tile.
                if (_nExpenseClaimsWaitingApproval > 0) {
                    PendingExpenseClaimsRequestsText = String.valueOf(_nExpenseClaimsWaitingApproval);
                } else {
                    PendingExpenseClaimsRequestsText = "";
                }
                if (_nExpenseClaimsWaitingFinanceChecking > 0) {
                    ExpenseClaimsWaitingFinanceRequestsText = String.valueOf(_nExpenseClaimsWaitingFinanceChecking);
                } else {
                    ExpenseClaimsWaitingFinanceRequestsText = "";
                }
                if (_nExpenseClaimsWaitingFinalApproval > 0) {
                    ExpenseClaimsWaitingFinalRequestsText = String.valueOf(_nExpenseClaimsWaitingFinalApproval);
                } else {
                    ExpenseClaimsWaitingFinalRequestsText = "";
                }
                if (_nExpenseClaimsWaitingPaymentApproval > 0) {
                    ExpenseClaimsWaitingPaymentRequestsText = String.valueOf(_nExpenseClaimsWaitingPaymentApproval);
                } else {
                    ExpenseClaimsWaitingPaymentRequestsText = "";
                }
                RefreshOrder(0);
            } else {
                //error
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Runs for every role. bIncludeOnlyUnread is the inverse of ShowAllPolicyDocuments, and
     * bIsHRSuperUser carries the result of the HR superuser check.
     */
    public void LoadPolicyDocumentCount() {

        _nPolicyDocumentCount = -1;

        String strUrl = ApiBase.API_HumanResources_PolicyDocumentCountQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&clone=1&bIncludeOnlyUnread=" + (ShowAllPolicyDocuments == false) + "&bIsHRSuperUser=" + Class_Security.SecurityIsHRSuperuser();

        String url = strUrl + strAPIParams;
        PolicyDocumentCountQueryAsync task = new PolicyDocumentCountQueryAsync();
        task.execute(url);
    }

    /**
     * Fetches the policy document count as a single integer. Because this request is always
     * started, its response also re-runs the gate for the loaders that set their counts to 0
     * without calling RefreshOrder.
     */
    public class PolicyDocumentCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // A parse failure leaves spGeneric null, which onPostExecute reports with
                        // the policy document wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                // URL is invalid
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                // could not read response body
                // (could not create input stream)
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                this.strErrorMessage = "ERROR: " + e.getMessage();
                e.printStackTrace();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the policy document count").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                _nPolicyDocumentCount = 0;
                try {
                    _nPolicyDocumentCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When ShowAllPolicyDocuments is true, a zero count still becomes "0".
                // PopulateMenuItems skips "0", so a zero count never adds a tile in either mode.
                if (ShowAllPolicyDocuments == false && _nPolicyDocumentCount <= 0) {
                    PolicyDocumentsText = "";
                } else {
                    PolicyDocumentsText = String.valueOf(_nPolicyDocumentCount);
                }
                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Runs only when the customer switch string contains "-EES-". For the AEU role,
     * Session.NavigationDetails must be set, because its default employee ID is sent; other roles
     * send the (0, 0) UUID.
     */
    public void LoadExitSurveyCount() {
        _nExitSurveyCount = -1;

        String strUrl = ApiBase.API_HumanResources_ExitSurveyMenuBadgeQuery();
        String strAPIParams = "strSession=" + Session.SessionID + "&bIsHRSuperUser=" + Class_Security.SecurityIsHRSuperuser() + "&strEmployeeUniqueID=" + ((UserRoleHelper.isUserRoleEqualAEU()) ? Session.NavigationDetails.guidSelectedEmployeeUIDDefault : new UUID(0, 0)) + "&clone=" + 1;

        String url = strUrl + strAPIParams;
        ExitSurveyCountQuery task = new ExitSurveyCountQuery();
        task.execute(url);
    }

    /**
     * Unlike the other count tasks, this one parses the result with org.json instead of Gson and
     * reads the value from a menuBadge field.
     */
    public class ExitSurveyCountQuery extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private JSONObject data;

        public ExitSurveyCountQuery(){
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try
            {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();
                    // The Gson instance is used only for an error object. A normal result is
                    // parsed into a JSONObject below.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try
                    {
                        if (checkIsErrorObject.IsErrorObject){
                            try
                            {
                                ExceptionFromCloudApi = gson
                                        .fromJson(checkIsErrorObject.StrJsonObject,
                                                new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }

                        // A body that is not a JSON object leaves data null and the exception is
                        // dropped. onPostExecute then catches the resulting failure and uses 0, so
                        // once the request succeeds without an error object, this task always
                        // advances the gate.
                        data = new JSONObject(checkIsErrorObject.StrJsonObject);
                    } catch(Exception Ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                // URL is invalid
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                // could not read response body
                // (could not create input stream)
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                _nExitSurveyCount = 0;

                try
                {
                    // Example: {"menuBadge":"4"} gives 4 and the badge "4". An empty menuBadge
                    // leaves 0, and a missing key or non-numeric text throws, is caught and gives
                    // 0.
                    if(data.getString("menuBadge").length() > 0){
                        _nExitSurveyCount = Integer.valueOf(data.getString("menuBadge"));
                    }
                } catch(Exception e){
                    _nExitSurveyCount = 0;
                    e.printStackTrace();
                }

                if (_nExitSurveyCount > 0) {
                    ExitSurveysText = String.valueOf(_nExitSurveyCount);
                } else {
                    ExitSurveysText = "";
                }
                RefreshOrder(0);
            } else {
                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Sets the count to 0 without a request and without calling RefreshOrder.
     * ComplaintsComplimentsText keeps the empty value from the WAITINGCONTROLDATALOADED step, so
     * no tile appears for it.
     */
    public void LoadComplaintsComplimentsCount() {
        _nComplaintsComplimentsCount = 0;
    }

    /**
     * Sets the meeting count to 0 without a request. A later response, such as the policy document
     * count, re-runs the gate and sees this value.
     */
    public void LoadMeetingAttendCount() {
        _nMeetingAttendCount = 0;
    }

    /**
     * Sets the training course count to 0 without a request, so TrainingCourseStaffText stays
     * empty and no training tile is added.
     */
    public void LoadTrainingCourseStaffCount() {
        _nTrainingCourseStaffCount = 0;
    }

    /**
     * Sets the accident actions count to 0 without a request. The gate sees it on the next
     * RefreshOrder(0) from a finishing loader.
     */
    public void LoadAccidentActionsRequiredCount() {
        _nAccidentActionsRequiredCount = 0;
    }

    /**
     * Builds the tile list in a fixed order from the badge strings, one tile for each non-empty
     * string other than "0". Each tile gets a label, a drawable ID from
     * getPopulateMenuItemsDrawableId, the badge text and a badge colour. It then either shows the
     * grid with a new adapter, or hides it and shows the empty-state text.
     */
    public void PopulateMenuItems() {
        HomeMessagesMenuItemItemsSource = new ObservableArrayList<>();
        if (PolicyDocumentsText != null && PolicyDocumentsText.isEmpty() == false && PolicyDocumentsText.equals("0") == false) {
            // Color.parseColor runs for each added tile and throws IllegalArgumentException on a
            // malformed colour string, so these literals must stay valid colour strings.
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Unread Policy Documents", getPopulateMenuItemsDrawableId("home_messages_policy_document"), PolicyDocumentsText, Color.parseColor("#9B516A"), true, false));
        }

        if (WhatsNewText != null && WhatsNewText.isEmpty() == false && WhatsNewText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("What's New", getPopulateMenuItemsDrawableId("home_messages_new"), WhatsNewText, Color.parseColor("#2E8B57"), true, false));
        }
        if (ExitSurveysText != null && ExitSurveysText.isEmpty() == false && ExitSurveysText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Incomplete Staff Exit Surveys", getPopulateMenuItemsDrawableId("home_messages_exit_surveys"), ExitSurveysText, Color.parseColor("#2E8B57"), true, false));
        }
        if (LeaveSpecialRequestsText != null && LeaveSpecialRequestsText.isEmpty() == false && LeaveSpecialRequestsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Leave Special Requests", getPopulateMenuItemsDrawableId("home_messages_special_leave_request"), LeaveSpecialRequestsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (PendingLeaveRequestsText != null && PendingLeaveRequestsText.isEmpty() == false && PendingLeaveRequestsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Leave Requests Waiting Approval", getPopulateMenuItemsDrawableId("home_messages_leave_request"), PendingLeaveRequestsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (StaffDetailWaitingApprovalText != null && StaffDetailWaitingApprovalText.isEmpty() == false && StaffDetailWaitingApprovalText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Staff Details Waiting Approval", getPopulateMenuItemsDrawableId("menu_staff_details"), StaffDetailWaitingApprovalText, Color.parseColor("#2E8B57"), true, false));
        }

        if (PayElementsWaitingApprovalText != null && PayElementsWaitingApprovalText.isEmpty() == false && PayElementsWaitingApprovalText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Pay Elements Waiting Approval", getPopulateMenuItemsDrawableId("menu_payroll_elements"), PayElementsWaitingApprovalText, Color.parseColor("#2E8B57"), true, false));
        }

        if (PendingExpenseClaimsRequestsText != null && PendingExpenseClaimsRequestsText.isEmpty() == false && PendingExpenseClaimsRequestsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Expense Claims Waiting Approval", getPopulateMenuItemsDrawableId("home_messages_expenseclaim_approval"), PendingExpenseClaimsRequestsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (ExpenseClaimsWaitingFinanceRequestsText != null && ExpenseClaimsWaitingFinanceRequestsText.isEmpty() == false && ExpenseClaimsWaitingFinanceRequestsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Expense Claims Waiting Finance Approval", getPopulateMenuItemsDrawableId("home_messages_expenseclaim_finance_approval"), ExpenseClaimsWaitingFinanceRequestsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (ExpenseClaimsWaitingFinalRequestsText != null && ExpenseClaimsWaitingFinalRequestsText.isEmpty() == false && ExpenseClaimsWaitingFinalRequestsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Expense Claims Waiting Final Approval", getPopulateMenuItemsDrawableId("menu_expense_claims"), ExpenseClaimsWaitingFinalRequestsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (ExpenseClaimsWaitingPaymentRequestsText != null && ExpenseClaimsWaitingPaymentRequestsText.isEmpty() == false && ExpenseClaimsWaitingPaymentRequestsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Expense Claims Waiting Payments", getPopulateMenuItemsDrawableId("home_messages_expenseclaim_payment"), ExpenseClaimsWaitingPaymentRequestsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (ComplaintsComplimentsText != null && ComplaintsComplimentsText.isEmpty() == false && ComplaintsComplimentsText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Unread Complaints / Compliments", getPopulateMenuItemsDrawableId("menu_compliments"), ComplaintsComplimentsText, Color.parseColor("#2E8B57"), true, false));
        }

        if (MeetingAttendText != null && MeetingAttendText.isEmpty() == false && MeetingAttendText.equals("0") == false) {
            // The meetings tile and the training tile below use the same drawable name.
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Upcoming Meetings", getPopulateMenuItemsDrawableId("home_messages_training_course"), MeetingAttendText, Color.parseColor("#C392EC"), true, false));
        }
        if (MeetingActionText != null && MeetingActionText.isEmpty() == false && MeetingActionText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Meeting Actions", getPopulateMenuItemsDrawableId("home_messages_meeting_actions"), MeetingActionText, Color.parseColor("#C392EC"), true, false));
        }
        if (TrainingCourseStaffText != null && TrainingCourseStaffText.isEmpty() == false && TrainingCourseStaffText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Scheduled Training Courses", getPopulateMenuItemsDrawableId("home_messages_training_course"), TrainingCourseStaffText, Color.parseColor("#C392EC"), true, false));
        }
        if (AccidentActionsRequiredText != null && AccidentActionsRequiredText.isEmpty() == false && AccidentActionsRequiredText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Accident Actions", getPopulateMenuItemsDrawableId("home_messages_accident_actions"), AccidentActionsRequiredText, Color.parseColor("#C392EC"), true, false));
        }

        if (UnknownLocationCountText != null && UnknownLocationCountText.isEmpty() == false && UnknownLocationCountText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Unverified Locations", getPopulateMenuItemsDrawableId("home_messages_unverified_location"), UnknownLocationCountText, Color.parseColor("#9B516A"), true, false));
        }
        if (ApplyForPaymentWaitingApprovalCountText != null && ApplyForPaymentWaitingApprovalCountText.isEmpty() == false && ApplyForPaymentWaitingApprovalCountText.equals("0") == false) {
            HomeMessagesMenuItemItemsSource.add(new HomeMessagesMenuItem("Payments Waiting Approval", getPopulateMenuItemsDrawableId("menu_apply_for_payment"), ApplyForPaymentWaitingApprovalCountText, Color.parseColor("#2E8B57"), true, false));
        }

        // The size test chooses between the grid and the empty-state text. With no badges at all,
        // only tvHomeMessageNoMessageText is visible.
        if (HomeMessagesMenuItemItemsSource != null && HomeMessagesMenuItemItemsSource.size() > 0) {
            tvHomeMessageNoMessageText.setVisibility(View.GONE);
            gridViewHomeMessages.setVisibility(View.VISIBLE);
            HomeMessageAdapter homeMessageAdapter = new HomeMessageAdapter(this, R.layout.home_messages_item, HomeMessagesMenuItemItemsSource);
            // The click listener matches tiles by their display label, so the strings here must
            // stay identical to the labels used when the tiles are added above. A tile whose label
            // matches none of the three opens the "Stay Tuned" dialog instead.
            gridViewHomeMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeMessagesMenuItem homeMessagesItem = (HomeMessagesMenuItem) parent.getItemAtPosition(position);
                    if (homeMessagesItem.MenuName.equals("Leave Requests Waiting Approval") == true) {
                        progressBarLayout.setProgressText("Loading, please wait ...");
                        progressBarLayout.showProgressBar();
                        // Starting the activity 500 ms later returns control to the main looper
                        // first, so the overlay can be drawn. The overlay is hidden right after
                        // startActivity returns, and onRestart reloads this screen when the user
                        // comes back.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HomeMessageLeaveWaitingApproval.class);
                                startActivity(intent);
                                progressBarLayout.hideProgressBar();
                            }
                        }, 500);
                    } else if (homeMessagesItem.MenuName.equals("Unverified Locations") == true) {
                        progressBarLayout.setProgressText("Loading, please wait ...");
                        progressBarLayout.showProgressBar();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HomeMessageUnknownLocation.class);
                                startActivity(intent);
                                progressBarLayout.hideProgressBar();
                            }
                        }, 500);
                    }  else if (homeMessagesItem.MenuName.equals("Payments Waiting Approval") == true) {
                        progressBarLayout.setProgressText("Loading, please wait ...");
                        progressBarLayout.showProgressBar();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HomeMessageApplyForPaymentWaitingApproval.class);
                                startActivity(intent);
                                progressBarLayout.hideProgressBar();
                            }
                        }, 500);
                    }
                    else
                    {
                        // Every tile other than the three routed above only gets this
                        // informational dialog, and its OK button only dismisses it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                        builder.setTitle("Stay Tuned");
                        builder.setMessage("Sorry this feature is not quite ready. \nPlease check back soon...").setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            });
            gridViewHomeMessages.setAdapter(homeMessageAdapter);
            // Chooses the column count from the display width in pixels, compared with dp limits
            // converted to pixels for this screen's density. Example at density 2.0: the limits
            // become 400, 740 and 2600 px. A 1080 px display falls between the medium and large
            // limits and gets -1, which is GridView.AUTO_FIT. 400 px or less gets 1 column, up to
            // 740 px gets 2, and above 2600 px gets 7.
            Resources resources = getResources();
            Display display = getWindowManager().getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            final Float xSmallLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, resources.getDisplayMetrics());
            final Float smallLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, resources.getDisplayMetrics());
            final Float mediumLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 370, resources.getDisplayMetrics());
            final Float largeLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1300, resources.getDisplayMetrics());

            // A width of 0 leaves the grid's column count unchanged.
            if (width > 0) {
                if (width <= smallLimit) {
                    gridViewHomeMessages.setNumColumns(1);
                } else {
                    if (width <= mediumLimit && width > smallLimit) {
                        gridViewHomeMessages.setNumColumns(2);
                    } else {
                        if (width <= largeLimit && width > mediumLimit) {
                            gridViewHomeMessages.setNumColumns(-1);
                        } else {
                            gridViewHomeMessages.setNumColumns(7);
                        }
                    }
                }
            }
        } else {
            tvHomeMessageNoMessageText.setVisibility(View.VISIBLE);
            gridViewHomeMessages.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves a drawable name to a resource ID at run time. On API 21 or later, if the saved
     * AppTheme preference contains the checked substring (ignoring case), a prefixed variant of
     * the same name is looked up instead. getIdentifier returns 0 when no resource has that name,
     * so a missing themed variant gives 0, not the plain drawable. The plain name is used again
     * only if an exception is thrown.
     */
    public int getPopulateMenuItemsDrawableId(String strImageName) {
        String strImagePath = "@drawable/" + strImageName;
        // The plain ID is looked up first, so it is the result whenever no theme preference
        // applies.
        int id = getResources().getIdentifier(strImagePath, null, getPackageName());
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // Reads the private preferences file by the name used here. A missing AppTheme key
                // keeps the plain drawable.
                SharedPreferences sharedPref = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                if (sharedPref != null) {
                    if (sharedPref.contains("AppTheme")) {
                        String strSavedTheme = sharedPref.getString("AppTheme", "");
                        if (strSavedTheme != null) {
                            if (strSavedTheme.toLowerCase().contains("ihg") == true) {
                                strImagePath = "@drawable/ihg_" + strImageName;
                                id = getResources().getIdentifier(strImagePath, null, getPackageName());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // fall back to the default drawable
            strImagePath = "@drawable/" + strImageName;
            id = getResources().getIdentifier(strImagePath, null, getPackageName());
        }

        return id;
    }


    /**
     * Keeps its own reference to the list passed in, and answers getCount and getItem from it. The
     * list is the one PopulateMenuItems just built, so changes made to it after this point show in
     * the grid only when the adapter is notified.
     */
    public final class HomeMessageAdapter extends ArrayAdapter<HomeMessagesMenuItem> {
        private List<HomeMessagesMenuItem> objects = new ArrayList<>();
        private LayoutInflater obNavMenuItemInflater;

        public HomeMessageAdapter(Context context, int resourceId,
                                      ArrayList<HomeMessagesMenuItem> objectsArg) {
            super(context, resourceId, objectsArg);
            this.objects = objectsArg;
            obNavMenuItemInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return objects.size();
        }

        public HomeMessagesMenuItem getItem(int i) {
            return objects.get(i);
        }

        /**
         * Uses view tags keyed by the child view IDs as a holder. findViewById runs only when a
         * row view is first inflated, and recycled views reuse the children already looked up.
         */
        public View getView(int position, View vw, ViewGroup parent) {
            View view = vw;
            if (view == null) {
                view = obNavMenuItemInflater.inflate(R.layout.home_messages_item, parent, false);
                view.setTag(R.id.home_messages_item_layout, view.findViewById(R.id.home_messages_item_layout));
                view.setTag(R.id.home_messages_item_image, view.findViewById(R.id.home_messages_item_image));
                view.setTag(R.id.home_messages_item_name, view.findViewById(R.id.home_messages_item_name));
                view.setTag(R.id.home_messages_item_counts, view.findViewById(R.id.home_messages_item_counts));
            }
            FrameLayout layout = (FrameLayout) view.getTag(R.id.home_messages_item_layout);
            ImageView imageIcon = (ImageView) view.getTag(R.id.home_messages_item_image);
            TextView textViewName = (TextView) view.getTag(R.id.home_messages_item_name);
            TextView textViewCounts = (TextView) view.getTag(R.id.home_messages_item_counts);

            final HomeMessagesMenuItem obNavMenuItem = getItem(position);
            // The icon comes from the ID resolved in PopulateMenuItems. An ID of 0, from a missing
            // drawable, would fail here.
            imageIcon.setImageResource(obNavMenuItem.MenuImageId);
            Common.setPictureSaturation(0f, getContext(), imageIcon, obNavMenuItem.MenuImageId);

            textViewName.setText(obNavMenuItem.MenuName);
            textViewCounts.setText(obNavMenuItem.NotificationCount);
            // The badge background is set only for a real count. The cast requires control_corners
            // to inflate to a GradientDrawable. An alpha of 190 out of 255 makes the badge colour
            // about 75% opaque.
            if (obNavMenuItem.NotificationCount != null && obNavMenuItem.NotificationCount.isEmpty() == false && obNavMenuItem.NotificationCount.equals("0") == false) {
                textViewCounts.setBackgroundResource(R.drawable.control_corners);
                GradientDrawable drawable = (GradientDrawable) textViewCounts.getBackground();
                drawable.setColor(obNavMenuItem.BackGroundColour);
                drawable.setAlpha(190);
            }
            return view;
        }
    }

    public void OnSelectedMenuItem() {

    }

    protected boolean WaitControDatalsLoaded() {
        return true;
    }

    /**
     * Reads a single integer into _nAccidentActionsRequiredCount and AccidentActionsRequiredText.
     * The fetch and parse are the same as the other spGeneric count tasks.
     */
    public class AccidentActionsRequiredCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        }
                        // A parse failure is swallowed and leaves spGeneric null, which
                        // onPostExecute reports with the accident actions wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading your assigned Accident Actions").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                RefreshOrder(0);

                _nAccidentActionsRequiredCount = 0;

                try {
                    // Example: "2" gives the badge "2" and an "Accident Actions" tile. A
                    // non-numeric result leaves 0.
                    _nAccidentActionsRequiredCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (_nAccidentActionsRequiredCount > 0){
                    AccidentActionsRequiredText = String.valueOf(_nAccidentActionsRequiredCount);
                }else{
                    AccidentActionsRequiredText = "";
                }
                RefreshOrder(0);
            } else {
                //error
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Reads a single integer into _nTrainingCourseStaffCount and TrainingCourseStaffText, using
     * the shared fetch-and-parse pattern.
     */
    public class TrainingCourseStaffCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        }
                        // A parse failure leaves spGeneric null, which onPostExecute reports with
                        // the upcoming training course wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the Upcoming Training Course(s)").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Example: "1" gives the badge "1". "x" is caught and leaves 0, so no training
                // tile is added.
                _nTrainingCourseStaffCount = 0;
                try {
                    _nTrainingCourseStaffCount= Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nTrainingCourseStaffCount > 0){
                    TrainingCourseStaffText = String.valueOf(_nTrainingCourseStaffCount);
                }else{
                    TrainingCourseStaffText = "";
                }
                RefreshOrder(0);
            } else {
                //error
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Reads a single integer into _nMeetingAttendCount and MeetingAttendText, using the shared
     * fetch-and-parse pattern.
     */
    public class MeetingAttendCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        }
                        // A parse failure leaves spGeneric null, which onPostExecute reports with
                        // the upcoming meetings wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the Upcoming Meetings").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // Example: "3" gives the badge "3" and an "Upcoming Meetings" tile. Text that does
                // not parse leaves 0.
                _nMeetingAttendCount = 0;
                try {
                    _nMeetingAttendCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (_nMeetingAttendCount > 0){
                    MeetingAttendText = String.valueOf(_nMeetingAttendCount);
                }else{
                    MeetingAttendText = "";
                }
                RefreshOrder(0);
            } else {
                //error
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Reads a single integer into _nComplaintsComplimentsCount. Whether a badge appears also
     * depends on a security check made after parsing.
     */
    public class ComplaintsComplimentsCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                //connect()
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    Gson gson;//must be instantiated before it is used
                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(
                                        checkIsErrorObject.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        }
                        // A parse failure leaves spGeneric null, which onPostExecute reports with
                        // the complaints/compliments wording.
                        spGeneric = gson.fromJson(
                                checkIsErrorObject.StrJsonObject,
                                new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric == null){
                    //error
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the complaints/compliments count").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Abort load operation
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                _nComplaintsComplimentsCount = 0;
                try {
                    _nComplaintsComplimentsCount = Integer.parseInt(spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The badge appears only when the count is positive and Class_Security grants
                // access to the complaints/compliments path. Otherwise the count is still stored,
                // so the gate passes, but the text stays empty. Example: count 5 without that
                // access gives no tile.
                if (_nComplaintsComplimentsCount > 0 && Class_Security.SecurityHasAccess("/Complaints/Compliments")){
                    ComplaintsComplimentsText = String.valueOf(_nComplaintsComplimentsCount);
                }else{
                    ComplaintsComplimentsText = "";
                }

                RefreshOrder(0);
            } else {
                //error

                if (ActivityUtil.isActivityNotAvailable(HomeMessages.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessages.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Abort load operation
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Returns the fixed key that onCreate logs as the page view, as the IStatisticPage contract
     * requires.
     */
    @Override
    public String getPageName() {
        return "pg_hm";
    }

}
