/*
 * Shows email log records from a cloud API as a list grouped under sticky headers by audit date,
 * loaded 100 rows per page, with a search filter that waits for typing to pause. onCreate starts a
 * small state machine in RefreshOrder. It resets the list state, builds the adapter and list view,
 * and queues the first request. An AsyncTask fetches and parses the JSON in the background, then
 * on the main thread appends the rows to the adapter and moves the state machine on to hide the
 * progress bar. The AuditLeaveEmailLogQueryAsync field is set to the task made by each load call,
 * so only that task's result is shown. The scroll listener uses this field, PageNumber and
 * LastPageSize to request the next page when the end of the list is reached.
 */
package com.rallanex.rallanex.orgstructure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.databinding.OrgEmailLogsBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.tools.LeaveEmailLog;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The layout's binding calls back into this activity through setEmaillogs, and getPageName
 * supplies the name logged as a page view when the activity is created.
 */
public class EmailLogs extends RallanexBase implements IStatisticPage {

    /**
     * Steps run by RefreshOrder, in this order: INITLAISE, LOAD_ACCESSLOG_DETAILS, PRECOMPLETED,
     * COMPLETED.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_ACCESSLOG_DETAILS,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * getView, getHeaderView and getHeaderId all read rows by position from the list passed to the
     * constructor.
     */
    public class EmailLogsAdapter extends ArrayAdapter<LeaveEmailLog> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;
        private ArrayList<LeaveEmailLog> objects;

        /**
         * textViewResourceId goes only to ArrayAdapter; getView inflates its own row layout.
         */
        public EmailLogsAdapter(Context context, int textViewResourceId, ArrayList<LeaveEmailLog> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        class ViewHolder {
            TextView text;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent) {
            // Reuses convertView when it is given and inflates only when it is null. A text view
            // that exists is set on every call, and a null field is shown as empty text.
            if (convertView == null) {
                // The inflater is kept in a field because getHeaderView uses it, so a row must
                // have been inflated here before a header is built.
                inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.org_email_logs_item, null);
            }
            LeaveEmailLog item = objects.get(position);
            if (item != null) {
                TextView LogType = convertView.findViewById(R.id.tvEmailLogsType);
                TextView ServerTime = convertView.findViewById(R.id.tvEmailLogsServerTime);
                TextView ServerDate = convertView.findViewById(R.id.tvEmailLogsServerDate);
                TextView EmployeeName = convertView.findViewById(R.id.tvEmailLogsEmployeeName);
                TextView AuditDescription = convertView.findViewById(R.id.tvEmailLogsAuditDescription);
                if (LogType != null) {
                    LogType.setText(item.LogType != null ? item.LogType : "");
                }
                if (ServerTime != null) {
                    // The time uses 24-hour hours and minutes, and the date field below uses
                    // day/month/four-digit year, both taken from the same AuditDateTime.
                    ServerTime.setText(item.AuditDateTime != null ? item.AuditDateTime.toString(DateTimeFormat.forPattern("HH:mm")) : "");
                }
                if (ServerDate != null) {
                    ServerDate.setText(item.AuditDateTime != null ? item.AuditDateTime.toString(DateTimeFormat.forPattern("dd/MM/yyyy")) : "");
                }
                if (EmployeeName != null) {
                    EmployeeName.setText(item.EmployeeName != null ? item.EmployeeName : "");
                }
                if (AuditDescription != null) {
                    AuditDescription.setText(item.AuditDescription != null ? item.AuditDescription : "");
                }
            }
            return convertView;
        }

        class HeaderViewHolder {
            TextView text;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            // Reuses the header's TextView through the HeaderViewHolder tag, so findViewById runs
            // only when a header view is first inflated.
            LeaveEmailLog item = objects.get(position);
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.org_email_logs_item_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvEmailLogsListItemHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            //set header text as the day and month of the audit date
            String headerText = (item.AuditDateTime != null) ? item.AuditDateTime.toString(DateTimeFormat.forPattern("dd/MM")) : "";
            holder.text.setText(headerText);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            //return the hash of the audit date as ID because this is what headers are based upon
            LeaveEmailLog item = objects.get(position);
            String tExtime = (item.AuditDateTime != null) ? item.AuditDateTime.toString(DateTimeFormat.forPattern("dd/MM/yyyy")) : "";
            // Rows with the same full date string share an id and therefore one header. The year
            // is part of the id but not of the header text, so the same day and month in different
            // years get separate headers. Rows without a date hash the empty string to 0 and group
            // together.
            return tExtime.hashCode();
        }
    }

    OrgEmailLogsBinding binding;
    /**
     * The newest load task. onPostExecute compares itself against it, and the scroll listener
     * waits while it has not finished.
     */
    AuditLeaveEmailLogQueryAsync AuditLeaveEmailLogQueryAsync;
    protected String _strTabName = "";
    /**
     * Each step stores the next step here before doing its work, so the value onPostExecute passes
     * back to RefreshOrder is the step after the load.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Holds only the filtered rows of the most recent response; the adapter keeps the rows of
     * every page loaded since the last reset.
     */
    public ObservableArrayList<LeaveEmailLog> LeaveEmailLogItemsSource;
    /**
     * Replaced by a new empty adapter in SetEmaillogsList on every full reload.
     */
    EmailLogsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.org_email_logs);
        binding.setEmaillogs(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());
        // The load sequence starts only after progressBarLayout is initialized, because the
        // INITLAISE step shows it.
        Initialize();
    }

    public void Initialize() {
            RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * INITLAISE and PRECOMPLETED call RefreshOrder again at once. LOAD_ACCESSLOG_DETAILS stops
     * after queueing the request, and the sequence resumes when onPostExecute calls RefreshOrder
     * with the stored PRECOMPLETED. A full load therefore runs INITLAISE, LOAD_ACCESSLOG_DETAILS,
     * then after the response PRECOMPLETED and COMPLETED, which hides the progress bar.
     */
    public void RefreshOrder( REFRESH_ORDER nOrder )
    {
        try
        {
            _nRefreshOrder = nOrder;
            switch (_nRefreshOrder) {
                default:
                    break;

                case INITLAISE: {
                        {
                            progressBarLayout.setProgressText("Loading, please wait...");
                            progressBarLayout.showProgressBar();
                        }

                        // request right away.
                        _nRefreshOrder = REFRESH_ORDER.LOAD_ACCESSLOG_DETAILS;
                        // Cleanup must run before the request step, since it resets PageNumber to
                        // 0 and clears the source list that the scroll listener checks.
                        CleanupViewModel();
                        RefreshOrder(_nRefreshOrder);
                    }
                    break;

                case LOAD_ACCESSLOG_DETAILS:
                    _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                    SetEmaillogsList();
                    LoadLeaveEmailLog("");
                    break;

                case PRECOMPLETED: {
                        _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                        RefreshOrder(_nRefreshOrder);
                    }
                    break;

                case COMPLETED: {
                            progressBarLayout.hideProgressBar();
                    }
                    break;
            }
        }
        catch (Exception ex)
        {
            // An exception from any step is printed and swallowed, leaving _nRefreshOrder at the
            // step stored last.
            ex.printStackTrace();
        }
    }

    /**
     * After this runs, the next request asks for page index 0 and the scroll listener sees no
     * source list. The adapter reference is dropped here and rebuilt by SetEmaillogsList.
     */
    public void CleanupViewModel() {
        if (LeaveEmailLogItemsSource != null) {
            LeaveEmailLogItemsSource.clear();
            LeaveEmailLogItemsSource = null;
        }

        if (adapter != null) {
            adapter = null;
        }

        if (PageNumber != 0) {
            PageNumber = 0;
        }
    }

    public LeaveEmailLog SelectedAccessLog = null;
    public String EmailSearchText = "";
    public boolean HasAccessLogRecords = true;
    /**
     * Starts at 1, but CleanupViewModel sets it to 0 before the first request. The first page
     * requested is therefore index 0, and each further page adds 1.
     */
    private int PageNumber = 1;
    /**
     * Row count of the last response before empty rows were removed. A value of at least 100, the
     * page size in the URL, means another page may follow.
     */
    private int LastPageSize = 0;
    public boolean LoadingMore = false;

    private void LoadLeaveEmailLog(String nPageIndex) {
        this.HasAccessLogRecords = true;
        // EmailSearchText is placed in the query string URL-encoded. The nPageIndex value
        // comes from the PageNumber field, not from the nPageIndex parameter.
        final String url = ApiBase.API_Tools_c() + "strSession=" + Session.SessionID + "&strFilterText=" + Uri.encode(this.EmailSearchText) + "&nPageIndex=" + this.PageNumber + "&nPageSize=100&bAddGroupHeaders=true&clone=1";
        this.progressBarLayout.setProgressText("Loading, please wait...");
        this.progressBarLayout.showProgressBar();
        // AsyncTask.execute must be called on the main thread, so the start is posted to a
        // main-looper handler 500 ms later. The task is stored in the field at once, so a result
        // from any earlier task is dropped even before this one starts.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        final AuditLeaveEmailLogQueryAsync task = new AuditLeaveEmailLogQueryAsync();
        AuditLeaveEmailLogQueryAsync = task;
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                task.execute(url);
            }
        };
        mainHandler.postDelayed(myRunnable, 500);
    }

    /**
     * Each text change cancels any pending trigger and schedules a new one 1000 ms later. A full
     * reload from page 0 with the latest text therefore runs only after typing pauses for a
     * second. For example, typing three letters 200 ms apart schedules three triggers, and only
     * the last fires, 1000 ms after the third letter.
     */
    public SearchView.OnQueryTextListener onSearchTextChange = new SearchView.OnQueryTextListener() {

        private Handler awaitHandler = new Handler();
        private final long DELAY = 500; // milliseconds
        private final int TRIGGER_SERACH = 1;
        private final long SEARCH_TRIGGER_DELAY_IN_MS = (1000 * 1);

        // Handler() binds to the looper of the thread that builds the activity, so handleMessage
        // runs RefreshOrder on that thread.
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TRIGGER_SERACH) {
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        };

        @Override
        public boolean onQueryTextSubmit(String newText) {
            // Submitting consumes the event without loading; the search relies on the delayed
            // trigger from text changes.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            handler.removeMessages(TRIGGER_SERACH);
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);
            // The text is stored immediately, so the trigger that fires later reads the newest
            // text.
            EmailSearchText = newText;
            return true;
        }
    };

    /**
     * Fetches one page. doInBackground leaves an ErrorCloudApi, a JSON object or an error message
     * in its fields, and onPostExecute reads them on the main thread.
     */
    public class AuditLeaveEmailLogQueryAsync extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private JSONObject data;

        protected Boolean doInBackground(String... param) {
            HttpsURLConnection urlc = null;
            try {
                urlc = RallanexUrlConnectionFactory.httpPost().getUrlConnection(param[0]);
                if (urlc.getResponseCode() == 200) {
                    BufferedInputStream in = new BufferedInputStream(urlc.getInputStream());
                    // Read the BufferedInputStream
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // The result's IsErrorObject flag and StrJsonObject text decide whether the
                    // body is parsed as a server error or as the data object.
                    CloudApi_CheckIsErrorObject err = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    Gson prgson = new Gson();
                    try {
                        if (err.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(err.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception err1) {
                                // If the error body cannot be parsed, a generic message with
                                // status 204 is used instead.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                err1.printStackTrace();
                            }
                            // Server-reported errors still return true, so onPostExecute shows
                            // ExceptionFromCloudApi.message rather than strErrorMessage.
                            return true;
                        }
                        data = new JSONObject(err.StrJsonObject);
                        return true;
                    } catch (Exception err1) {
                        // A body that is not a JSON object returns true with data left null, which
                        // onPostExecute reports as unable to load items.
                        return true;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                // The connection is disconnected on every return path, including the exception
                // paths.
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
            // Reached only when the response code is not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success) {
            // a task superseded by a newer query leaves the current list untouched
            if (EmailLogs.this.AuditLeaveEmailLogQueryAsync != this) {
                return;
            }
            if (success) {
                // A server error, a missing body and a parse failure each hide the progress bar
                // and show a non-cancelable dialog whose OK button only closes it. The adapter and
                // _nRefreshOrder stay as they were.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmailLogs.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                } else {
                    if (data == null) {
                        progressBarLayout.hideProgressBar();
                        AlertDialog.Builder builder = new AlertDialog.Builder(EmailLogs.this);
                        builder.setTitle("Error!");
                        builder.setMessage("Unable to load access log items").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                        return;
                    }
                    try {
                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                        Gson gson = gsonb.create();
                        // Only the "result" array is read. Each element maps to a LeaveEmailLog,
                        // with DateTime fields converted by DateTimeTypeConverter.
                        JSONArray array = data.getJSONArray("result");
                        Type listType = new TypeToken<ObservableArrayList<LeaveEmailLog>>() {
                        }.getType();
                        LeaveEmailLogItemsSource = gson.fromJson(array.toString(),
                                listType);
                    } catch (Exception e) {
                        progressBarLayout.hideProgressBar();
                        AlertDialog.Builder builder = new AlertDialog.Builder(EmailLogs.this);
                        builder.setTitle("Error!");
                        builder.setMessage("Unable to load access log items").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                        return;
                    }

                    // Counted before filtering, so a page of 100 rows that includes some empty
                    // ones still lets paging continue.
                    LastPageSize = LeaveEmailLogItemsSource != null ? LeaveEmailLogItemsSource.size() : 0;
                    // remove empty records from result list.
                    ObservableArrayList<LeaveEmailLog> filteredItemsSource = new ObservableArrayList<LeaveEmailLog>();
                    for (LeaveEmailLog accesslog : LeaveEmailLogItemsSource) {
                        // A row is dropped only when both fields are non-null and empty; a null in
                        // either field keeps it.
                        if (accesslog.AuditDescription != null && accesslog.AuditDescription.isEmpty() && accesslog.EmployeeName != null && accesslog.EmployeeName.isEmpty()) {
                            continue;
                        }
                        filteredItemsSource.add(accesslog);
                    }
                    LeaveEmailLogItemsSource = filteredItemsSource;

                    if (LeaveEmailLogItemsSource != null && LeaveEmailLogItemsSource.size() > 0) {
                        for (LeaveEmailLog item : LeaveEmailLogItemsSource) {
                            // skip records whose description and employee name are both empty
                            if (item.AuditDescription != null && item.AuditDescription.isEmpty() && item.EmployeeName != null && item.EmployeeName.isEmpty()) {
                                continue;
                            }
                            // Rows are appended, so earlier pages stay in the list and each new
                            // page extends it.
                            adapter.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // On the first load this passes PRECOMPLETED, which moves on to COMPLETED. On
                    // a later page _nRefreshOrder is already COMPLETED, so this only hides the
                    // progress bar.
                    RefreshOrder(_nRefreshOrder);
                }
                return;
            }
            // A false result shows the strErrorMessage set in doInBackground.
            progressBarLayout.hideProgressBar();
            AlertDialog.Builder builder = new AlertDialog.Builder(EmailLogs.this);
            builder.setTitle("Error!");
            builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Bound from the layout; it only goes back.
     */
    public void cmdBack(android.view.View view)  { cmd_Back(); }
    public void cmd_Back() {
        onBackPressed();
    }

    public void cmdSearchTextChanged(android.view.View view) { cmd_SearchTextChanged(); }
    protected void cmd_SearchTextChanged() {
        // Requests the current PageNumber with the stored EmailSearchText and appends to the
        // existing adapter without a reset; the trimmed argument does not reach the URL.
        LoadLeaveEmailLog(this.EmailSearchText.trim());
    }

    /**
     * Called on every full reload. Setting a fresh empty adapter removes the previous rows from
     * the view before the new request returns.
     */
    public void SetEmaillogsList(){

        adapter = new EmailLogsAdapter(this,
                R.layout.org_email_logs_item, new ObservableArrayList<LeaveEmailLog>());
        StickyListHeadersListView stickyList;
        stickyList = findViewById(R.id.stickyListViewEmailLogs);
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(true);
        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
        if (adapter != null) {
            stickyList.setAdapter(adapter);
        }
        stickyList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visibleCount, int total) {

                // Paging trigger: the load starts only when the last visible row is the last row
                // of the list (first + visibleCount == total), no request is still running, and
                // the previous page came back with at least 100 rows before filtering. For example, with
                // 100 rows loaded and rows 90 to 99 visible, lastItem is 100 and total is 100, so
                // page 1 is requested next.
                final int lastItem = first + visibleCount;
                // This also returns while a task waits out its 500 ms start delay, since AsyncTask
                // reports FINISHED only after onPostExecute has run.
                if(AuditLeaveEmailLogQueryAsync != null && AuditLeaveEmailLogQueryAsync.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }

                // After a reset the source list is null, so an empty list does not trigger paging
                // even though its end counts as visible: first 0 and visibleCount 0 give lastItem
                // 0, which equals total 0.
                if(LeaveEmailLogItemsSource != null && LastPageSize >= 100) {
                    LoadingMore = true;
                }

                if(lastItem == total && LoadingMore) {
                    PageNumber += 1;
                    LoadLeaveEmailLog(EmailSearchText);
                    // Cleared once a request starts; it is set again only after a later response
                    // brings back at least 100 rows.
                    LoadingMore = false;
                }
            }
        });
    }

    @Override
    public String getPageName() {
        // Name logged as the page-view event in onCreate.
        return "pg_email_logs";
    }
}
