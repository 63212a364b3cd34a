/*
 * Lists sign-in (access log) records from the server in a sticky-header list grouped by date, with
 * a debounced search box and paging of 100 records per request. RefreshOrder drives a short state
 * sequence: INITLAISE shows progress and resets the list, and LOAD_ACCESSLOG_DETAILS builds an
 * empty adapter and starts a query. When the query completes, it hands control back so
 * PRECOMPLETED moves on to COMPLETED and hides the progress bar. AccessLogQueryAsync fetches one
 * page in the background, and its onPostExecute appends the parsed rows to the adapter. Scrolling
 * to the end requests the next page, and a pause in typing restarts from page zero.
 */
package com.rallanex.rallanex.orgstructure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.rallanex.rallanex.databinding.OrgSignInLogsBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.security.AccessLog;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The activity also supplies its page name for the page-view statistic logged in onCreate.
 */
public class SignInLogs extends RallanexBase implements IStatisticPage {

    OrgSignInLogsBinding binding;

    protected String _strTabName = "";
    /**
     * Current step of the RefreshOrder sequence. It starts at COMPLETED, and each step writes the
     * next state before acting, so a later call with this value resumes where the load left off.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * The most recently created query task. onScroll reads its status to avoid overlapping
     * requests, and onPostExecute compares itself against it to discard results of superseded
     * tasks.
     */
    AccessLogQueryAsync AccessLogQueryAsync;


    SignInLogsAdapter adapter;
    /**
     * Rows of the last page received, after empty entries are dropped. CleanupViewModel sets it to
     * null until the first page arrives, which keeps onScroll from paging during an initial load.
     * The adapter keeps its own list, so this is not what the list shows.
     */
    public ObservableArrayList<AccessLog> AccessLogItemsSource;

    /**
     * Steps of the load sequence, in the order RefreshOrder passes through them.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_ACCESSLOG_DETAILS,
        PRECOMPLETED,
        COMPLETED
    }

    //region onSignInSearchTextChange
    public SearchView.OnQueryTextListener onSignInSearchTextChange = new SearchView.OnQueryTextListener() {

        private final long DELAY = 500; // in ms

        private Handler awaitHandler = new Handler();
        // Message code used by the debounce handler below.
        private final int TRIGGER_SERACH = 1;
        // A search restarts only after 1000 ms with no further text change.
        private final long SEARCH_TRIGGER_DELAY_IN_MS = 1000;


        // Returning true marks the submit as handled, so the SearchView takes no default action;
        // searching is driven by text changes alone.
        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            // restart the search only once typing has paused
            handler.removeMessages(TRIGGER_SERACH);
            // Example: keys at 0 ms and 300 ms leave one pending message, delivered at 1300 ms, so
            // there is one reload instead of two.
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);
            // The text is stored at once, so whichever query runs next, a debounced restart or a
            // page load, uses the latest text.
            SignInSearchText = newText;
            return true;
        }

        // Created with the no-argument constructor, so it posts to the looper of the thread
        // constructing the activity, the main thread, where RefreshOrder may touch views.
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Only the debounce message restarts the list: INITLAISE clears the rows and
                // reloads from page zero with the stored text.
                if (msg.what == TRIGGER_SERACH) {
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        };
    };
    //endregion

    //region Member Variables
    public ObservableArrayList<AccessLog> AllAccessLogItemsSource = new ObservableArrayList<>();
    public AccessLog SelectedAccessLog = null;
    public String SignInSearchText = "";
    /**
     * Reset to true at the start of every load.
     */
    public boolean HasAccessLogRecords = true;
    /**
     * Page index sent as nPageIndex, starting at 0. CleanupViewModel resets it, and only the
     * scroll listener advances it.
     */
    private int PageNumber = 0;
    /**
     * Raw row count of the latest page before empty entries are dropped; it is compared with 100
     * to decide whether another page may exist.
     */
    private int LastPageSize = 0;
    /**
     * Set by onScroll when the last page was full, and cleared as soon as the next page request
     * starts.
     */
    public boolean LoadingMore = false;
    //endregion

    //region Command Method Binding

    public void cmdBack(View view) {
        cmd_Back();
    }

    public void cmdSearchTextChanged(View view) {
        cmd_SearchTextChanged();
    }



    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);



        // Inflates the layout and binds this activity as its signinlogs variable, so layout
        // expressions can reach this activity's public members.
        binding = DataBindingUtil.setContentView(this, R.layout.org_sign_in_logs);
        binding.setSigninlogs(this);

        EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());

        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        // progressBarLayout is attached to the window's decor view before Initialize, which shows
        // it straight away.
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        Initialize();

    }

    //region Initialize
    public void Initialize() {
        // Starting at INITLAISE runs the sequence through to the first query.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }
    //endregion

    public void RefreshOrder(REFRESH_ORDER nOrder) {
        // Any exception from a step is printed and swallowed, leaving _nRefreshOrder at whatever
        // the failing step had set.
        try {
            _nRefreshOrder = nOrder;
            switch (_nRefreshOrder) {
                // INITLAISE and PRECOMPLETED advance and recurse at once. Only
                // LOAD_ACCESSLOG_DETAILS stops, because its next step has to wait for the server.
                case INITLAISE:


                    progressBarLayout.setProgressText("Loading, please wait...");
                    progressBarLayout.showProgressBar();
                    // initalise
                    _nRefreshOrder = REFRESH_ORDER.LOAD_ACCESSLOG_DETAILS;
                    // Cleanup comes before LOAD_ACCESSLOG_DETAILS so that the new adapter starts
                    // empty and paging restarts at page 0.
                    CleanupViewModel();
                    RefreshOrder(_nRefreshOrder);
                    break;
                case LOAD_ACCESSLOG_DETAILS:
                    // Set to PRECOMPLETED before the query starts, so onPostExecute, which calls
                    // RefreshOrder(_nRefreshOrder), continues to PRECOMPLETED and then COMPLETED.
                    _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;

                    this.SetSignInlogsList();
                    this.LoadAccessLogItems("");

                    break;
                case PRECOMPLETED:
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    RefreshOrder(_nRefreshOrder);
                    break;
                case COMPLETED:

                    // Reached after the first page through PRECOMPLETED, and directly after later
                    // page loads, when the state is already COMPLETED, so each successful load
                    // ends by hiding the progress bar.
                    progressBarLayout.hideProgressBar();

                    break;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Drops the last page's rows and the adapter field and resets the page index. The list view
     * keeps its old adapter until SetSignInlogsList installs a new one.
     */
    public void CleanupViewModel() {
        if (AccessLogItemsSource != null) {
            AccessLogItemsSource.clear();
            AccessLogItemsSource = null;
        }
        if (adapter != null) {

            adapter = null;
        }
        if(PageNumber != 0)
        {
            PageNumber = 0;
        }
    }


    /**
     * Starts one page query. The filter text sent always comes from SignInSearchText, and the page
     * index comes from PageNumber as it is at this moment.
     */
    private void LoadAccessLogItems(final String strFilterString) {

        HasAccessLogRecords = true;

        String strEncodedFilterText;
        try {
            // URL-encoding as UTF-8 keeps spaces and symbols intact in the query string; for
            // example, "a b&c" becomes "a+b%26c".
            strEncodedFilterText = URLEncoder.encode(String.valueOf(SignInSearchText), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            strEncodedFilterText = SignInSearchText;
        }

        // Example: on the third page with search "smith", the query ends
        // "&strFilterText=smith&nPageIndex=2&nPageSize=100". The size of 100 must match the
        // LastPageSize >= 100 check in onScroll.
        final String strCompURL =
                ApiBase.API_Security_AccessLogQuery()
                        + "strSession=" + Session.SessionID
                        + "&clone=1&strFilterText=" + strEncodedFilterText
                        + "&nPageIndex=" + PageNumber
                        + "&nPageSize=100";



        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // The task is created now and executed on the main looper, as AsyncTask requires, after a
        // 500 ms delay.
        final AccessLogQueryAsync task = new AccessLogQueryAsync();
        // Stored before it runs, so during the 500 ms wait the task reports PENDING, which
        // onScroll treats as busy. Any earlier task still in flight becomes superseded.
        AccessLogQueryAsync = task;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                task.execute(strCompURL);
            }
        }, 500);// delay in ms


    }

    public void cmd_Back() {
        this.onBackPressed();
    }

    /**
     * Starts a query for the current page and adds its rows to the current adapter without
     * clearing it; the query text comes from SignInSearchText.
     */
    protected void cmd_SearchTextChanged() {
        LoadAccessLogItems(SignInSearchText.trim());
    }

    @Override
    public String getPageName() {
        return "pg_signin_logs";
    }

    public void SetSignInlogsList() {
        // Each call builds a new adapter on its own empty list, which receives rows page by page
        // through add.
        adapter = new SignInLogsAdapter(this, R.layout.org_sign_in_logs_item, new ObservableArrayList<AccessLog>());
        StickyListHeadersListView stickyList = (StickyListHeadersListView) findViewById(R.id.stickyListViewSignInLogs);
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(true);
        if (adapter != null)
            stickyList.setAdapter(adapter);

        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        stickyList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with rows 90 to 99 visible out of 100, 90 + 10 gives 100, equal to
                // totalItemCount, so the end has been reached.
                int lastItem = firstVisibleItem + visibleItemCount;
                // No page is requested until the latest task is FINISHED, a status it reaches only
                // after onPostExecute. This covers its 500 ms delay and the time it is running.
                if (AccessLogQueryAsync != null && AccessLogQueryAsync.getStatus() != AsyncTask.Status.FINISHED)
                    return;
                // A page is treated as full when it held 100 or more items before filtering, which
                // matches nPageSize=100 in the request. LastPageSize is that of the most recent
                // page, so a short last page (say 37 items) leaves LoadingMore false and stops
                // further paging.
                if (AccessLogItemsSource != null && LastPageSize >= 100) {
                    LoadingMore = true;
                }
                // load the next page once the end of the list is reached
                if (lastItem == totalItemCount && LoadingMore) {

                    // The index is advanced before the request so that the URL asks for the
                    // following page. The new rows are appended after those already shown.
                    PageNumber++;

                    LoadAccessLogItems(SignInSearchText);
                    // Cleared right away; it is set again only after the requested page arrives
                    // and proves full.
                    LoadingMore = false;

                }
            }
        });
    }


    /**
     * Adapter for the rows and their sticky headers. Both read objects by position, and rows with
     * the same full date share a header id, so the list draws one header above each run of
     * same-day rows.
     */
    public class SignInLogsAdapter extends ArrayAdapter<AccessLog> implements StickyListHeadersAdapter {
        private LayoutInflater inflater;
        private ArrayList<AccessLog> objects;

        public SignInLogsAdapter(Context context, int resource, ArrayList<AccessLog> objects) {
            super(context, resource, objects);

            // The same list is handed to ArrayAdapter, so rows added through add can be read
            // through objects by position.
            this.objects = objects;
        }

        class ViewHolder {
            TextView text;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A view is inflated only when no recycled view is offered. The inflater is also kept
            // in the field for getHeaderView.
            if (convertView == null) {
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.org_sign_in_logs_item, null);
            }
            AccessLog item = objects.get(position);

            if (item != null) {
                TextView tvAccessLogServerTime = (TextView) convertView.findViewById(R.id.tvSingInLogsAccessLogServerTime);
                TextView tvAccessLogServerDate = (TextView) convertView.findViewById(R.id.tvSingInLogsAccessLogServerDate);
                TextView tvUserFullName = (TextView) convertView.findViewById(R.id.tvSingInLogsUserFullName);
                TextView tvBrowserInfo = (TextView) convertView.findViewById(R.id.tvSingInLogsBrowserInfo);

                // Each field is set when its view exists. A null value clears the field, so a
                // recycled row does not keep its earlier text.
                if (tvAccessLogServerTime != null)
                    tvAccessLogServerTime.setText(item.AccessLogServerDateTime != null ? item.AccessLogServerDateTime.toString(DateTimeFormat.forPattern("HH:mm")) : "");

                if (tvAccessLogServerDate != null)
                    tvAccessLogServerDate.setText(item.AccessLogServerDateTime != null ? item.AccessLogServerDateTime.toString(DateTimeFormat.forPattern("dd/MM/yyyy")) : "");

                if (tvUserFullName != null)
                    tvUserFullName.setText(item.AccessLogUserFullName != null ? item.AccessLogUserFullName : "");

                if (tvBrowserInfo != null)
                    tvBrowserInfo.setText(item.AccessLogBrowserInfo != null ? item.AccessLogBrowserInfo : "");
            }
            return convertView;
        }

        //sticky header
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            AccessLog item = objects.get(position);
            // Header views keep their TextView in a HeaderViewHolder tag, so a recycled header
            // needs no lookup.
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.org_sign_in_logs_item_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvSignInLogsListItemHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            //set header text as day and month of the access
            String headerText = item.AccessLogServerDateTime != null
                    ? item.AccessLogServerDateTime.toString(DateTimeFormat.forPattern("dd/MM")) : "";
            // The header text holds only day and month, while getHeaderId groups by full date. The
            // same day and month in two different years therefore give two headers with the same
            // text.
            holder.text.setText(headerText);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            AccessLog item = objects.get(position);
            String strRetVal = "";

            if (item.AccessLogServerDateTime != null)
                strRetVal = item.AccessLogServerDateTime.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

            // The id is the hash of the formatted date, so equal dates always share an id, and all
            // rows without a date share one id.
            return strRetVal.hashCode();
        }

        class HeaderViewHolder {
            TextView text;
        }


    }

    /**
     * Fetches one page on a background thread and keeps the outcome in fields for onPostExecute.
     * The Boolean only says whether an HTTP 200 response was read; API errors and bad JSON are
     * reported through exceptionFromCloudApi and a null data.
     */
    public class AccessLogQueryAsync extends AsyncTask<String, Void, Boolean> {

        /**
         * The parsed response body; it stays null unless the body was a non-error JSON object.
         */
        private JSONObject data;
        /**
         * The message shown when doInBackground returns false.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi exceptionFromCloudApi;

        public AccessLogQueryAsync() {
            exceptionFromCloudApi = null;
        }

        @Override
        protected Boolean doInBackground(String... urlString) {

            int nResponseCode = -1;
            HttpsURLConnection urlConnection = null;
            boolean bRetVal = true;
            try {
                // The factory supplies the HTTPS connection for the URL; reading the response code
                // sends the request.
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urlString[0]);
                nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    // The body is read once here. The checker reports whether it is an error
                    // object and holds the JSON text used below.
                    CloudApi_CheckIsErrorObject cloudApiChecker = validateErrorObjectExist(r);
                    Gson gson = gsonBuilder.create();
                    Gson gson2 = new Gson();

                    try {
                        if (cloudApiChecker.IsErrorObject == true) {
                            try {
                                // The error JSON is mapped with the same DateTime and byte[]
                                // converters used for records. If mapping fails, a generic message
                                // with status 204 takes its place, so onPostExecute still shows an
                                // error.
                                exceptionFromCloudApi = gson.fromJson(cloudApiChecker.StrJsonObject,
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception e1) {
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = 204;

                                e1.printStackTrace();
                            }
                            bRetVal = true;
                        } else {
                            data = new JSONObject(cloudApiChecker.StrJsonObject);
                        }
                    } catch (Exception e) {
                        // A body that is not valid JSON leaves data null. The result stays true,
                        // and onPostExecute reports it as a load failure.
                        e.printStackTrace();
                    }

                    bRetVal = true;

                } else {
                    // Any status other than 200, including other 2xx codes, counts as a connection
                    // failure.
                    bRetVal = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                bRetVal = false;
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                bRetVal = false;
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                bRetVal = false;
                strErrorMessage = "ERROR: " + e.getMessage();
            } finally {

                // The connection is released on every path, including the exception paths.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return bRetVal;
        }

        /**
         * Runs on the main thread, so it can update the adapter, the progress bar and dialogs
         * directly.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            // a task superseded by a newer query leaves the current list untouched
            if (SignInLogs.this.AccessLogQueryAsync != this)
                return;
            // The checks run in order: server error object, missing data, then an unparsable
            // result array. Each one hides the progress bar, shows a dialog and returns before
            // RefreshOrder is called.
            if (result == true) {
                if (exceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(SignInLogs.this);
                    builder.setTitle("Error!");
                    builder.setMessage(exceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    AlertDialog rallanexErrorDialog = builder.create();
                    rallanexErrorDialog.show();
                    return;
                }

                if (data == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignInLogs.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load access log items").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    AlertDialog rallanexErrorDialog = builder.create();
                    rallanexErrorDialog.show();
                    return;
                }

                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();

                    // Records must sit in a "result" array of the response object; a missing key
                    // throws and falls into the dialog below.
                    JSONArray jsonResults = data.getJSONArray("result");

                    Type retAccessLogType = new TypeToken<ObservableArrayList<AccessLog>>() {
                    }.getType();

                    // Parsed straight into an ObservableArrayList of AccessLog, using the DateTime
                    // and byte[] converters.
                    AccessLogItemsSource = gson.fromJson(jsonResults.toString(), retAccessLogType);

                } catch (Exception e) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignInLogs.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load access log items").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    AlertDialog rallanexErrorDialog = builder.create();
                    rallanexErrorDialog.show();
                    return;
                }

                // Counted before filtering, so a full page of 100 that contains some empty entries
                // still lets paging continue.
                LastPageSize = AccessLogItemsSource != null ? AccessLogItemsSource.size() : 0;
                // drop entries that have neither browser info nor a user name
                ObservableArrayList<AccessLog> removeDuplicatedUser = new ObservableArrayList<AccessLog>();

                for (AccessLog item : AccessLogItemsSource) {
                    // An entry is dropped only when both fields are present and empty. If either
                    // field is null the entry is kept, so a row with a null name and empty browser
                    // info is still shown.
                    if (item.AccessLogBrowserInfo != null && item.AccessLogUserFullName != null) {
                        if (item.AccessLogBrowserInfo.isEmpty() && item.AccessLogUserFullName.isEmpty())
                            continue;
                    }
                    removeDuplicatedUser.add(item);
                }
                AccessLogItemsSource = removeDuplicatedUser;

                if (AccessLogItemsSource != null && AccessLogItemsSource.size() > 0) {
                    for (AccessLog item : AccessLogItemsSource) {
                        if (item.AccessLogBrowserInfo != null && item.AccessLogUserFullName != null) {
                            if (item.AccessLogBrowserInfo.isEmpty() && item.AccessLogUserFullName.isEmpty())
                                continue;
                        }
                        // Rows are appended, so pages accumulate in the list until
                        // CleanupViewModel and SetSignInlogsList replace the adapter.
                        adapter.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
                // After the first page this moves PRECOMPLETED on to COMPLETED; after later pages
                // the state is already COMPLETED. Either way the progress bar is hidden.
                RefreshOrder(_nRefreshOrder);


            } else {
                // Network failures and non-200 responses show strErrorMessage. The dialog cannot
                // be cancelled, so only OK closes it, and OK does nothing besides closing.
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder builder = new AlertDialog.Builder(SignInLogs.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                AlertDialog rallanexErrorDialog = builder.create();
                rallanexErrorDialog.show();
            }
        }
    }

}
