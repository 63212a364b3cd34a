/*
 * Shows a paged list of pending leave records fetched from the cloud API, lets the user change the
 * sort order, and opens a record when it is tapped. RefreshOrder drives the page through its
 * steps. INITLAISE resets the list and page number, LOAD_LEAVE_DATA builds a fresh adapter and
 * starts LoadLeaveActivityData, and the task's onPostExecute resumes RefreshOrder so the chain
 * runs on to COMPLETED. LoadLeaveActivityData writes the request body into the shared
 * postJSONObject, which PsgLeaveActivityGetRecordsAsync posts on a worker thread. The task then
 * turns the reply into records and adds them, filtered by status, to the adapter. Scrolling to the
 * end asks for the next page of 30 while the last page was full, and both the sort picker and
 * onRestart start the load over from page 0.
 */
package com.rallanex.rallanex.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HomeMessageLeaveWaitingApprovalBinding;
import com.rallanex.rallanex.leave.ApplyForLeave;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two lists hold the data: LeaveActivityItemsSource keeps only the latest page as received, and
 * the adapter keeps its own list of the accumulated, status-filtered rows that the ListView shows.
 */
public class HomeMessageLeaveWaitingApproval extends StaffBaseTab implements IStatisticPage {
    @Override
    public String getPageName() {
        // Fixed name logged as a page view in onCreate.
        return "pg_hm_leave_wait_approval";
    }

    /**
     * Steps of the load sequence; each case of RefreshOrder except COMPLETED moves to the next
     * one, and only LOAD_LEAVE_DATA stops to wait for the network task.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_LEAVE_DATA,
        WAITDATALOADED,
        SHOWCONTROLS,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * Starts at COMPLETED so no step is pending before Initialize; once a load has run through to
     * COMPLETED it stays there, so later page loads from the scroll listener only hide the
     * progress bar when onPostExecute calls RefreshOrder.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    HomeMessageLeaveWaitingApprovalBinding binding;

    //<editor-fold desc="Initialize the page">
    //<editor-fold desc="Initialize the page">
    public void cmdBack(View view) {
        cmd_Back();
    }

    public void cmd_Back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_leave_activity);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        loadingProgressDialog = new ProgressDialog(this, com.rallanex.rallanex.R.style.TransparentProgressDialog);
        // The data-binding call sets the content view again, so
        // home_message_leave_waiting_approval is the layout in effect and the one the findViewById
        // calls below search.
        binding = DataBindingUtil.setContentView(this, R.layout.home_message_leave_waiting_approval);
        // Exposes this activity to the layout as the leavewaitingapproval variable, so layout
        // expressions can reach its public methods.
        binding.setLeavewaitingapproval(this);

        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        // The progress overlay is attached to the window's decor view here, and it must be ready
        // before Initialize calls showProgressBar.
        progressBarLayout.initialize((ViewGroup) this.getWindow().getDecorView());

        //Call Initialize
        Initialize();
    }


    @Override
    public void onRestart()
    {
        super.onRestart();
        // Coming back to this activity after it was stopped finishes it and starts it again with
        // the same Intent, so onCreate reruns and the list reloads from page 0 with a new adapter.
        finish();
        startActivity(getIntent());
    }

    //</editor-fold>

    public void Initialize() {
        // Entering at INITLAISE runs the whole chain from a reset state.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * INITLAISE and LOAD_LEAVE_DATA run synchronously; LOAD_LEAVE_DATA returns once the request is
     * scheduled, with the step already set to WAITDATALOADED. onPostExecute later passes that step
     * back in, and WAITDATALOADED, SHOWCONTROLS and PRECOMPLETED each just recurse into the next
     * until COMPLETED hides the progress bar.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        // The argument overwrites the stored step before the switch, so any caller can restart the
        // chain, as the sort picker does by passing INITLAISE.
        _nRefreshOrder = nRefreshOrder;
        switch (_nRefreshOrder) {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.LOAD_LEAVE_DATA;

                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();

                // Drops the previous page so the scroll listener's size check finds no list until
                // the new reply arrives.
                CleanupViewModel();

                //Set values
                SetValirables();
                // Paging restarts at the first page; this value is sent as nPageNumber.
                PageNumber = 0;

                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_LEAVE_DATA:
                // Stored before the calls below so that onPostExecute resumes at WAITDATALOADED.
                _nRefreshOrder = REFRESH_ORDER.WAITDATALOADED;

                // A new adapter with an empty list replaces the old one, which is how rows from an
                // earlier load or sort order are discarded.
                SetLeaveItemsListView();
                LoadLeaveActivityData();
                break;
            case WAITDATALOADED:
                _nRefreshOrder = REFRESH_ORDER.SHOWCONTROLS;
                RefreshOrder(_nRefreshOrder);
                break;
            case SHOWCONTROLS:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
        }
    }

    /**
     * Clears before dropping the reference; the adapter keeps its own list, so rows already on
     * screen are not touched here.
     */
    public void CleanupViewModel() {
        if (LeaveActivityItemsSource != null) {
            LeaveActivityItemsSource.clear();
            LeaveActivityItemsSource = null;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Page interactions">
    public void OnClikSortOrder(View v) {
        // The two labels are matched as literal text in onOptionPicked, so a label change must be
        // made in both places.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "Start Date, End Date",
                "Date Entered, Type, Start Date",
        });

        picker.setOffset(1);
        // The first option is preselected every time, whatever SortOrder currently holds.
        picker.setSelectedIndex(0);

        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                switch (option) {
                    case "Start Date, End Date":
                        // These strings are sent unchanged as strSortMode in the request body.
                        SortOrder = "LeaveStartDateTime desc, LeaveEndDateTime desc";
                        break;
                    case "Date Entered, Type, Start Date":
                        SortOrder = "LeaveDateEntered, LeaveReason, LeaveStartDateTime";
                        break;
                    default:
                        SortOrder = "LeaveStartDateTime desc, LeaveEndDateTime desc";
                        break;
                }
                // Restarting at INITLAISE reloads from page 0 with the new order.
                RefreshOrder(REFRESH_ORDER.INITLAISE);
            }
        });
        DisplayMetrics metrics = ScreenUtils.displayMetrics(this);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // Only in landscape is the picker sized from the shorter side: a 2340 by 1080 pixel screen
        // gives setSize(1080, 540). In portrait its default size is kept.
        if (w > h) {
            picker.setSize(h, h / 2);
        }
        picker.show();
    }
    //</editor-fold>

    //<editor-fold desc="Leave items">
    public ObservableArrayList<PsgLeaveActivityGetRecords> LeaveActivityItemsSource;
    public PsgLeaveActivityGetRecords SelectedLeaveActivityItem;

    /**
     * Rebuilt on every INITLAISE; onPostExecute adds rows to it, so it accumulates the rows of all
     * loaded pages.
     */
    LeaveActivityItemsAdapter adapter;

    /**
     * Page index sent to the server; it is reset to 0 on INITLAISE and incremented by the scroll
     * listener before each next-page load.
     */
    public int PageNumber = 0;
    /**
     * Default matches the first picker option and the picker's fallback branch.
     */
    public String SortOrder = "LeaveStartDateTime desc, LeaveEndDateTime desc";

    //<editor-fold desc="Supporting classes">
    private class LeaveActivityItemsAdapter extends ArrayAdapter<PsgLeaveActivityGetRecords> {
        /**
         * ArrayAdapter keeps the list it is given, so add() through the adapter grows this same
         * list that getView reads by position.
         */
        private ArrayList<PsgLeaveActivityGetRecords> objects;

        public LeaveActivityItemsAdapter(Context context, int textViewResourceId, ArrayList<PsgLeaveActivityGetRecords> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View view = convertView;

            // A recycled row from the ListView is reused as is; only without one is the row layout
            // inflated, with no parent.
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.leave_leave_activity_item, null);
            }

            PsgLeaveActivityGetRecords item = objects.get(position);

            // A null entry leaves the view unchanged.
            if (item != null) {
                LinearLayout lLayoutLeavActivityItemStatusIndicator = (LinearLayout) view.findViewById(R.id.lLayoutLeavActivityItemStatusIndicator);
                LinearLayout lLayoutLeavActivityItemType = (LinearLayout) view.findViewById(R.id.lLayoutLeavActivityItemType);
                TextView tvLeavActivityItemStatus = (TextView) view.findViewById(R.id.tvLeavActivityItemStatus);
                TextView tvLeavActivityItemDatePeriod = (TextView) view.findViewById(R.id.tvLeavActivityItemDatePeriod);
                TextView tvLeavActivityItemTypeDuration = (TextView) view.findViewById(R.id.tvLeavActivityItemTypeDuration);
                TextView tvLeavActivityItemComment = (TextView) view.findViewById(R.id.tvLeavActivityItemComment);

                // Colours and status text come from Converters: the indicator strip takes the
                // work-type colour and the type panel takes the status colour.
                int nWorkTypeColor = Converters.ClsConWorkTypeBackground(item.workTypeBackColour, "");
                int nLeaveStatusColor = Converters.ClsConLeaveStatusBackground(item.leaveStatus, "");
                String strLeaveStatusText = Converters.ClsConLeaveStatusText(item.leaveStatus, "");

                // setting color and text
                if (lLayoutLeavActivityItemStatusIndicator != null) {
                    lLayoutLeavActivityItemStatusIndicator.setBackgroundColor(nWorkTypeColor);
                }

                if (lLayoutLeavActivityItemType != null){
                    lLayoutLeavActivityItemType.setBackgroundColor(nLeaveStatusColor);
                    // Alpha 0.7 tones down the status colour on the type panel.
                    lLayoutLeavActivityItemType.setAlpha(0.7f);
                }
                if (tvLeavActivityItemStatus != null){
                    tvLeavActivityItemStatus.setText(strLeaveStatusText);

                }

                if (tvLeavActivityItemDatePeriod != null) {
                    // Both timestamps are parsed with a fixed pattern; Joda throws
                    // IllegalArgumentException for a string in another form, and nothing in
                    // getView catches it.
                    String  startTime = DateTime.parse(item.leaveStartDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                            .toString(DateTimeFormat.forPattern("HH:mm"));
                    String  endTime = DateTime.parse(item.leaveEndDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                            .toString(DateTimeFormat.forPattern("HH:mm"));

                    // When the compared times match, the period is shown as month/day with times;
                    // otherwise it is shown as dates only, in yyyy/MM/dd form.
                    if(startTime.equals("00:00") && endTime.equals(" 23:59")){
                        String startDate = DateTime.parse(item.leaveStartDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                                .toString(DateTimeFormat.forPattern("MM/dd HH:mm"));
                        String endDate = DateTime.parse(item.leaveEndDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                                .toString(DateTimeFormat.forPattern("MM/dd HH:mm"));
                        tvLeavActivityItemDatePeriod.setText(startDate+ " to " + endDate);
                    }
                    else{
                        String startDate = DateTime.parse(item.leaveStartDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                                .toString(DateTimeFormat.forPattern("yyyy/MM/dd"));
                        String endDate = DateTime.parse(item.leaveEndDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                                .toString(DateTimeFormat.forPattern("yyyy/MM/dd"));
                        tvLeavActivityItemDatePeriod.setText(startDate+ " to " + endDate);
                    }
                }

                if (tvLeavActivityItemTypeDuration != null) {
                    // Reason and duration text are joined with " - ".
                    tvLeavActivityItemTypeDuration.setText(item.leaveReason + " - " + item.leaveDurationText);

                }
                if(tvLeavActivityItemComment != null){
                    // The comment line of the row carries the employee's name.
                    tvLeavActivityItemComment.setText(item.employeeName);
                }
            }

            return view;
        }
    }

    /**
     * Builds the adapter and wires two listeners: end-of-list scrolling loads the next page, and a
     * tap opens ApplyForLeave.
     */
    protected void SetLeaveItemsListView() {
        adapter = new LeaveActivityItemsAdapter(this, R.layout.leave_leave_activity_item, new ObservableArrayList<PsgLeaveActivityGetRecords>());
        ListView lvwItems = (ListView) findViewById(R.id.listViewHomeMessageLeaveActivityItems);

        if (adapter != null) {
            lvwItems.setAdapter(adapter);
        }

        lvwItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // True when the last visible row is the last row: first 20 plus 10 visible equals
                // a total of 30. An empty list also passes (0 + 0 == 0), which the size check
                // below filters out.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    //At the end of the list, load the next page only if the last page was a full one
                    if (LeaveActivityItemsSource != null && LeaveActivityItemsSource.size() >= 30) {
                        try {
                            // get() blocks this UI callback until the current task's background
                            // work returns. It does not wait for onPostExecute, so the status
                            // check below can still find the task RUNNING and ignore this scroll
                            // event.
                            Boolean asyncResult = psg_LeaveActivityGetRecordsAsync.get();

                            if (psg_LeaveActivityGetRecordsAsync.getStatus() != AsyncTask.Status.FINISHED) {
                                return;
                            } else {
                                // The next page is requested only after the previous task has
                                // fully finished. LoadLeaveActivityData then clears
                                // LeaveActivityItemsSource, so further scroll events fail the size
                                // check until the next page arrives.
                                PageNumber++;
                                LoadLeaveActivityData();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        });

        lvwItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked record is handed over through the static Session field, not through
                // Intent extras.
                Session.LeaveActivityItem = (PsgLeaveActivityGetRecords) parent.getItemAtPosition(position);
                Intent intent = new Intent(getApplicationContext(), ApplyForLeave.class);
                startActivity(intent);
            }
        });
    }

    //<editor-fold desc="Leave Activity items">
    public void LoadLeaveActivityData() {
        // Clearing the previous page stops the scroll listener from requesting more pages while
        // this one loads; the adapter's rows stay.
        if (LeaveActivityItemsSource != null && LeaveActivityItemsSource.size() > 0) {
            LeaveActivityItemsSource.clear();
        }

        // The session ID and clone=1 travel in the query string; the filter travels in the POST
        // body.
        final String url = ApiBase.API_Leave_psg_LeaveActivityGetRecords2() + "strSession=" + Session.SessionID + "&clone=1";

        try {
            postJSONObject = new JSONObject();
            // toString() on EmployeeUniqueID, ManagerUniqueID or the viewing dates throws if any
            // of them is null, which lands in the catch below.
            postJSONObject.put("strEmployeeUniqueID", EmployeeUniqueID.toString());
            postJSONObject.put("strManagerUniqueID", ManagerUniqueID.toString());
            postJSONObject.put("bShowDeletedAndChanged", false);
            postJSONObject.put("nPageNumber", PageNumber);
            // Page size 30 is the same number the scroll listener compares against to decide
            // whether more pages may exist.
            postJSONObject.put("nPageSize", 30);
            postJSONObject.put("strSortMode", SortOrder);
            // The fixed mode and flags are the same for every page; only nPageNumber and
            // strSortMode vary between requests.
            postJSONObject.put("strMode", "Pending Leave");
            postJSONObject.put("strLeaveTypeUniqueID", new UUID(0, 0).toString());
            postJSONObject.put("strWorkTypeUniqueID", new UUID(0, 0).toString());
            postJSONObject.put("strYear", "");
            postJSONObject.put("strMonth", "");
            postJSONObject.put("strSelectedFilter", "");
            postJSONObject.put("bShowApprovedLeave", false);
            // The viewing dates use the same pattern that the row renderer parses.
            postJSONObject.put("dtViewingStart", dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postJSONObject.put("dtViewingEnd", dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));

            postJSONObject.put("strWorkTypesItemsSource", "");
            postJSONObject.put("strManagersItemsSource", "");
            postJSONObject.put("strEmployeesItemsSource", "");
            postJSONObject.put("guidEmployeeUniqueIDLimitKioskFilter", "");
            postJSONObject.put("bEmployeesAreVisible", false);
            postJSONObject.put("strleaveCalendarItem", "");
            postJSONObject.put("strSelectedDate", "");


        } catch (Exception ex) {
            // On any failure while building the body, the field is set to null, yet the request
            // below is still scheduled.
            postJSONObject = null;
        }

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // The task is created and executed on the main looper after 500 ms, since AsyncTask's
        // execute() must run on the UI thread. Until then psg_LeaveActivityGetRecordsAsync still
        // refers to the previous task.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                psg_LeaveActivityGetRecordsAsync = new PsgLeaveActivityGetRecordsAsync();
                psg_LeaveActivityGetRecordsAsync.execute(url);
            }
        }, 500);
    }

    /**
     * Holds the latest task only; each load replaces it, and the scroll listener waits on it.
     */
    PsgLeaveActivityGetRecordsAsync psg_LeaveActivityGetRecordsAsync;

    /**
     * doInBackground returns true for any HTTP 200 reply, error object or not, and false for
     * exceptions or other status codes. onPostExecute tells the cases apart through
     * ExceptionFromCloudApi, data and strErrorMessage.
     */
    public class PsgLeaveActivityGetRecordsAsync extends AsyncTask<String, Void, Boolean> {
        /**
         * Filled in only when doInBackground returns false, and then shown as the dialog text.
         */
        private String strErrorMessage = "";
        /**
         * Non-null when the server replied with an error object; it takes priority in
         * onPostExecute.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;
        /**
         * Parsed reply when no error object was found; it stays null if that parsing fails.
         */
        private JSONObject data = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(final String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                // The connection comes from the factory's POST setup and is disconnected in
                // finally on every path.
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(args[0]);

                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                // Reads the shared postJSONObject at send time, that is, the body built by the
                // LoadLeaveActivityData call that scheduled this task.
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                // receive response as inputStream
                int nResponseCode = urlConnection.getResponseCode();
                // Any other status skips parsing and falls through to the connection message
                // below.
                if (nResponseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // DateTime and byte[] adapters let an error object with date or binary fields
                    // deserialise.
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    //Validate the error object exist
                    CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(streamReader);

                    //Check if result is an error
                    Gson gsonFordDate = gsonBuilder.create();
                    Gson gsonNormal = new Gson();

                    // validateErrorObjectExist has already consumed the stream; it returns the
                    // text in StrJsonObject together with whether it is an error object.
                    try {
                        if (cloudApiCheckIsErrorObject.IsErrorObject) {
                            try {
                                Type listType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gsonFordDate.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, listType);
                            } catch (Exception e) {
                                // If the error object itself cannot be parsed, a generic message
                                // with status 204 takes its place, so onPostExecute still shows an
                                // error dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            //Return true because we know its an execption
                            return true;
                        } else {
                            //There is no error. Convert stream output to JSON Object and return
                            data = new JSONObject(cloudApiCheckIsErrorObject.StrJsonObject);
                            return true;
                        }
                    } catch (Exception ex) {
                    }
                    // Reached when building the JSONObject fails and the catch above swallows it.
                    // data then stays null, so getJSONArray in onPostExecute throws and the
                    // "Unable to load leave items" dialog appears.
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Each failure prefixes the exception message with "ERROR: " for the dialog; the
                // finally block still disconnects before the return completes.
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Only a non-200 response reaches here.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {
                // A server-side error takes precedence over any data.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    // The dialog is skipped when the activity can no longer host it; the progress
                    // bar is already hidden by then.
                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLeaveWaitingApproval.this)){
                        return;
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageLeaveWaitingApproval.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                //If we are here then there was no error, now pick up the parts of the message
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    Gson gson = gsonBuilder.create();

                    //Get the result JSON array
                    JSONArray obj = data.getJSONArray("result");

                    //Deserialize the leave records from the array
                    Type listType = new TypeToken<ObservableArrayList<PsgLeaveActivityGetRecords>>() {
                    }.getType();

                    // Replaces the list with this page's records before status filtering; its size
                    // is what the scroll listener compares against 30.
                    LeaveActivityItemsSource = gson.fromJson(obj.toString(), listType);
                } catch (Exception ex) {
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageLeaveWaitingApproval.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder.setMessage("Unable to load leave items")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                // Guards against Gson producing null for the array.
                if (LeaveActivityItemsSource == null) {
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageLeaveWaitingApproval.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder.setMessage("Unable to load the leave activity")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                // When UserRoleHelper returns true, canChangeWorkTypes is cleared on every record
                // of the page, whether it is shown or not.
                boolean isUserPermittedEditWTPending = UserRoleHelper.isUserRoleLessThanOrEqualToAEU();
                for (PsgLeaveActivityGetRecords item : LeaveActivityItemsSource) {
                    if (isUserPermittedEditWTPending){
                        item.canChangeWorkTypes = false;
                    }

                    // Only records whose leaveStatus is one of these five codes reach the adapter.
                    // The others stay in LeaveActivityItemsSource and still count toward the
                    // page-size check, and adapter.add notifies the ListView by default.
                    if (item.leaveStatus == 0x14 || item.leaveStatus == 0x05 || item.leaveStatus == 0x00 || item.leaveStatus == 0x0a || item.leaveStatus == 0x3c) {
                        adapter.add(item);
                    }
                }

                //Refresh order to a useful value
                RefreshOrder(_nRefreshOrder);
            } else {
                // Reached after an exception or a non-200 status; strErrorMessage holds either the
                // exception text or the connection message.
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageLeaveWaitingApproval.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }
    //</editor-fold>
    //</editor-fold>
    //</editor-fold>
}
