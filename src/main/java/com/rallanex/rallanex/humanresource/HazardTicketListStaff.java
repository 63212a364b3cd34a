/*
 * Shows staff a paged, risk-grouped list of hazard tickets for one chosen manager, with an
 * open/all filter and a manager spinner. Each load runs a state machine in RefreshOrder: it resets
 * the list, fetches managers with ManagerComboGetRecords, picks a manager, then fetches one 50-row
 * page of tickets with HazardTicketListQuery and hides the progress bar. Both tasks post a JSON
 * body over HTTPS, and their onPostExecute callbacks drive the next state. Scrolling to the end
 * requests further pages, which are appended to HazardListStaffAdapter, and that adapter groups
 * rows under sticky headers taken from each ticket's risk description.
 */
package com.rallanex.rallanex.humanresource;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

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
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HumanresourceHazardTicketListStaffBinding;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.humanresource.HazardTicketListItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.CharsetUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HazardTicketListStaff extends StaffBaseTab implements IStatisticPage {

    /**
     * Holds the ticket row last chosen in the list UI; the code shown here neither sets nor reads
     * it.
     */
    public HazardTicketListItem SelectedHazardTicketListSection;
    /**
     * Manager whose tickets are loaded. CleanupViewModel does not clear it, so a reload keeps the
     * current choice, and LoadHazardsQuery reads its managerUniqueID, so it must be set before
     * that query runs.
     */
    public Model_spManagerCombo SelectedManager;
    /**
     * Holds only the most recent page returned by the ticket query, not the whole list; onScroll
     * checks its size to decide whether another page may exist.
     */
    public ObservableArrayList<HazardTicketListItem> HazardTicketListItemsSource;
    /**
     * Managers from the last ManagerComboGetRecords run, filled on the background thread and read
     * in onPostExecute to fill the spinner and pick a manager.
     */
    public ObservableArrayList<Model_spManagerCombo> HazardTicketListManagerItemsSource;
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    /**
     * Set in onScroll only: true when the last page came back full (50 rows), which is the only
     * case that allows a further page request.
     */
    public ObservableBoolean LoadingMore = new ObservableBoolean(false);
    public StickyListHeadersListView listViewHazardStaffListItems;
    public MaterialSpinner spHazardsStaffManagerCombo;
    /**
     * Zero-based page index sent as nPageIndex; reset to 0 on every reload and raised by one for
     * each page requested while scrolling.
     */
    public int PageNumber = 0;
    /**
     * Current step of the load sequence; COMPLETED means nothing is loading, and the spinner
     * listener only reacts in that state.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    OptionPicker HazardFilterPicker;
    /**
     * Sent to the server as strFilter, so it must be one of the two picker labels exactly.
     */
    public String SelectedHazardFilter = "Open Hazards";
    /**
     * Position of SelectedHazardFilter in the picker's two options: 0 for open, 1 for all.
     */
    public int SelectedHazardFilterIndex = 0;
    /**
     * Reacts to a manager chosen in the spinner. While a load is running (state not COMPLETED) it
     * only stores the choice, so a selection made during loading does not start a second load.
     */
    public MaterialSpinner.OnItemSelectedListener<Model_spManagerCombo> onChangeSelectedManager = new MaterialSpinner.OnItemSelectedListener<Model_spManagerCombo>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Model_spManagerCombo item) {
            SelectedManager = item;
            if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
                if (item != null) {
                    SharedPreferences settingsReports = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settingsReports.edit();
                    // Saves the UID so a later load can preselect this manager when
                    // SelectedManager is still null.
                    editor.putString("HazardStaffSelectedManagerUID", item.managerUniqueID.toString());
                    editor.apply();

                    // Starts a full reload; because SelectedManager is already set, the manager
                    // task keeps this choice instead of falling back to saved or default values.
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        }
    };

    /**
     * Data binding for the layout; onCreate hands it this activity as its variable.
     */
    HumanresourceHazardTicketListStaffBinding binding;

    public void cmdBack(View view) {
        onBackPressed();
    }

    public void cmdAdd(View view) {
        // Stores UUID(0,0) as the shared ticket selection, whereas a row tap stores that row's
        // ticket UID before opening the same details screen.
        Session.SelectedHazardTicketUserDetailsUID = new UUID(0,0);

        Intent myIntent = new Intent(getApplicationContext(), HazardTicketKioskDetails.class);
        startActivity(myIntent);
    }

    public void cmdNearMissList(View view) {
        startActivity(new Intent(getApplicationContext(), HazardNearMissList.class));
    }

    public void cmdClickHazardFilter(View view) {
        // Forces the index back into 0..1, the two options the picker holds, before it is used as
        // the picker's selected index.
        if(!(SelectedHazardFilterIndex>=0 && SelectedHazardFilterIndex<=1))
        {
            SelectedHazardFilterIndex = 0;
        }

        this.HazardFilterPicker.setSelectedIndex(SelectedHazardFilterIndex);
        this.HazardFilterPicker.show();
    }

    /**
     * Load steps in the order RefreshOrder moves through them: INITLAISE starts a reload,
     * LOAD_HAZARD_DATA starts the ticket query, PRECOMPLETED passes straight on to COMPLETED, and
     * COMPLETED hides the progress bar.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_HAZARD_DATA,
        PRECOMPLETED,
        COMPLETED
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        binding = DataBindingUtil.setContentView(this, R.layout.humanresource_hazard_ticket_list_staff);

        // Passes this activity to the layout, so the layout can reach its public fields and the
        // cmd* click methods.
        binding.setStaffharzardticketlist(this);

        //Statistic
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        // The progress bar must be ready before Initialize, because the first RefreshOrder step
        // shows it.
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);

        progressBarLayout.initialize((ViewGroup)this.getWindow().getDecorView());

        // Must run before Initialize, since SetHazardListView and the manager task use the two
        // views found here.
        BindingControls();
        Initialize();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();

        // Only taps that end or drags while an EditText has focus are checked; other events pass
        // straight to the default dispatch.
        if (v instanceof EditText && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)) {

            // hide the keyboard when the touch lands outside the focused text field
            if (!(v.getClass().getName().startsWith("android.webkit."))) {
                int scrcoords[] = new int[2];
                v.getLocationOnScreen(scrcoords);
                // Moves the raw screen touch into the focused view's parent coordinates so it can
                // be compared with getLeft/getRight/getTop/getBottom. Example: view left 20 drawn
                // at screen x 100, touch at raw x 50 gives 50 + 20 - 100 = -30, which is left of
                // 20 and so counts as outside.
                float x = event.getRawX() + v.getLeft() - scrcoords[0];
                float y = event.getRawY() + v.getTop() - scrcoords[1];

                // Any point outside the view's box hides the soft keyboard; the event is still
                // passed on below either way.
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Closes and relaunches this activity with the same intent, so coming back from another
        // screen runs onCreate again and reloads managers and tickets from page 0.
        finish();
        startActivity(getIntent());
    }

    /**
     * Caches the spinner and list views that the rest of the class uses directly.
     */
    public void BindingControls() {
        spHazardsStaffManagerCombo = (MaterialSpinner) findViewById(R.id.spHazardsStaffManagerCombo);
        listViewHazardStaffListItems = (StickyListHeadersListView) findViewById(R.id.listViewHazardStaffListItems);
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    public void RefreshOrder(REFRESH_ORDER refreshOrder) {
        // The field is set to the requested step first, and each case below then moves it on to
        // the next step before starting that step's asynchronous work.
        _nRefreshOrder = refreshOrder;

        switch (_nRefreshOrder) {
            case INITLAISE:
                // The next step, LOAD_HAZARD_DATA, is entered by
                // ManagerComboGetRecords.onPostExecute once a manager is chosen, not by this
                // method.
                _nRefreshOrder = REFRESH_ORDER.LOAD_HAZARD_DATA;

                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();

                // The manager task starts the first ticket request, so the index must already be 0
                // here.
                PageNumber = 0;

                // Drops the old lists, and SetHazardListView then attaches a new adapter with an
                // empty list, which is what clears the rows on screen.
                CleanupViewModel();
                SetHazardListView();

                PopulateHazardFilterPicker();
                LoadManagers();//calls load
                break;
            case LOAD_HAZARD_DATA:
                // After the ticket query, onPostExecute calls RefreshOrder with PRECOMPLETED,
                // which ends in COMPLETED.
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;

                LoadHazardsQuery();
                break;
            case PRECOMPLETED:
                // A pass-through step: it recurses once with COMPLETED so that the progress bar is
                // hidden through the same path used everywhere else.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;

                RefreshOrder(_nRefreshOrder);
                break;

            case COMPLETED:
                // Hiding the bar is the only work of the final step; error paths jump straight
                // here.
                progressBarLayout.hideProgressBar();
                break;
        }//end switch
    }

    public void PopulateHazardFilterPicker() {
        // Rebuilt on every reload. The labels here, the switch cases below and the default
        // SelectedHazardFilter must match exactly, because the chosen label is sent to the server
        // as the filter.
        this.HazardFilterPicker = new OptionPicker(this, new String[]{
                "Open Hazards",
                "All Hazards",
        });
        HazardFilterPicker.setOffset(1);
        HazardFilterPicker.setTextSize(14);

        HazardFilterPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                // Any label other than the two known ones falls back to open hazards at index 0.
                switch (option) {
                    case "Open Hazards":
                        SelectedHazardFilterIndex = 0;
                        SelectedHazardFilter = "Open Hazards";
                        break;
                    case "All Hazards":
                        SelectedHazardFilterIndex = 1;
                        SelectedHazardFilter = "All Hazards";
                        break;
                    default:
                        SelectedHazardFilterIndex = 0;
                        SelectedHazardFilter = "Open Hazards";
                }
                //Load Hazards
                RefreshOrder(REFRESH_ORDER.INITLAISE);
            }
        });

        // Only in landscape is the picker resized, to screen height by half of it; for example
        // 1920x1080 gives a 1080x540 picker.
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        if(screenWidth>screenHeight) {
            HazardFilterPicker.setSize(screenHeight, screenHeight/2);
        }
    }

    /**
     * Builds the manager request body and starts the task that fills the spinner and then
     * continues the load sequence.
     */
    private void LoadManagers() {
        String strUrl = ApiBase.API_Navigation_ManagerComboGetRecordsPost();

        try {
            // Both dates are today as yyyy-MM-dd; the flags ask for all managers, without kiosk
            // entries, inactive ones or the employee default.
            postJSONObject2 = new JSONObject();
            postJSONObject2.put("strSession", Session.SessionID.toString());
            postJSONObject2.put("bAllManagers", true);
            postJSONObject2.put("bInclKiosk", false);
            postJSONObject2.put("bShowInactivies", false);
            postJSONObject2.put("bUseEmployeeDefault", false);
            postJSONObject2.put("dtStartDate", DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postJSONObject2.put("dtEndDate", DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postJSONObject2.put("clone", 1);
        } catch (Exception e) {
            // If building the body throws, the request body is set to null and the task is still
            // started.
            postJSONObject2 = null;
        }

        ManagerComboGetRecords ManagerComboGetRecords = new ManagerComboGetRecords();
        ManagerComboGetRecords.execute(strUrl);
    }

    /**
     * Empties and releases both lists and resets the page. SelectedManager and the filter are
     * kept, so a reload stays on the same manager and filter.
     */
    public void CleanupViewModel() {
        if (HazardTicketListItemsSource != null) {
            HazardTicketListItemsSource.clear();
            HazardTicketListItemsSource = null;
        }

        if (HazardTicketListManagerItemsSource != null) {
            HazardTicketListManagerItemsSource.clear();
            HazardTicketListManagerItemsSource = null;
        }

        if (PageNumber != 0) {
            PageNumber = 0;
        }
    }

    /**
     * The adapter that collects every page; each reload replaces it with a new empty one.
     */
    HazardListStaffAdapter adapter;

    /**
     * Attaches a new empty adapter plus the row tap and scroll handlers; a new instance is made on
     * every reload.
     */
    public void SetHazardListView() {
        adapter = new HazardListStaffAdapter(this, R.layout.humanresource_hazard_ticket_list_item, new ObservableArrayList<HazardTicketListItem>());

        // Sticky headers stay pinned at the top while the rows of their group scroll beneath them.
        listViewHazardStaffListItems.setDrawingListUnderStickyHeader(true);
        listViewHazardStaffListItems.setAreHeadersSticky(true);

        listViewHazardStaffListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View listItemClicked, int position, long id) {
                // Stores the tapped ticket's UID in the shared Session, then opens the details
                // screen, which is expected to read it from there.
                HazardTicketListItem item = (HazardTicketListItem) parent.getItemAtPosition(position);
                UUID HazardTicketUID = item.hazardTicketUID;

                Session.SelectedHazardTicketUserDetailsUID = HazardTicketUID;

                Intent myIntent = new Intent(getApplicationContext(), HazardTicketKioskDetails.class);
                startActivity(myIntent);
            }
        });

        listViewHazardStaffListItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Index just past the last visible row; it equals totalItemCount only when the
                // list is scrolled to its end.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // No paging while a ticket query is pending or running, including the 500 ms wait
                // before it starts, which stops repeated scroll events from requesting the same
                // page twice.
                if (HazardTicketListQuery != null) {
                    if (HazardTicketListQuery.getStatus() != AsyncTask.Status.FINISHED) {
                        return;
                    }
                }
                // A page of 50 rows, the page size requested, means more rows may follow; a
                // shorter page means the end was reached.
                if (HazardTicketListItemsSource != null && HazardTicketListItemsSource.size() >= 50) {
                    LoadingMore.set(true);
                } else {
                    LoadingMore.set(false);
                }


                // Example: page 0 returned 50 rows, first visible 42 plus 8 visible gives 50,
                // equal to the total, so page 1 is requested. LoadingMore is set false at once so
                // no further request is made before that page arrives.
                if ((lastInScreen == totalItemCount) && (LoadingMore.get())) {
                    //this is where I will append more items to my list view adapter
                    PageNumber += 1;
                    LoadHazardsQuery();
                    LoadingMore.set(false);
                }
            }
        });

        // The adapter was assigned just above, so this check always passes here.
        if (adapter != null) {
            listViewHazardStaffListItems.setAdapter(adapter);
        }
    }

    /**
     * The latest ticket query; onScroll reads its status to block overlapping page requests.
     */
    HazardTicketListQuery HazardTicketListQuery;

    /**
     * Requests one page of tickets for the current manager, filter and page number. The result is
     * added to the adapter in onPostExecute.
     */
    public void LoadHazardsQuery() {
        String strUrl = ApiBase.API_HumanResources_HazardTicketListQueryPost();

        postJSONObject = new JSONObject();
        try {
            // Unlike the manager request, which sends the session ID as a string, the UUID object
            // is put here directly.
            postJSONObject.put("strSession", Session.SessionID);
            postJSONObject.put("clone", 1);
            postJSONObject.put("strFilter", SelectedHazardFilter);
            postJSONObject.put("strSort", "");
            postJSONObject.put("nPageIndex", PageNumber);
            // Page size 50 must match the >= 50 check in onScroll, or paging would stop early or
            // keep going past the end.
            postJSONObject.put("nPageSize", 50);
            postJSONObject.put("dtStart", DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postJSONObject.put("dtEnd", DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postJSONObject.put("UseDates", false);
            // Reads SelectedManager without a null check, so a manager must have been picked
            // before any ticket query.
            postJSONObject.put("strManagerUniqueID", SelectedManager.managerUniqueID);
            postJSONObject.put("strFilterText", "");
            postJSONObject.put("strStatusText", "");
            postJSONObject.put("strHSStatusIncludeInDashboardItem", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The bar is shown again because paging calls this method directly, outside the INITLAISE
        // step.
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // The task reference is replaced now, so onScroll's running check applies to the
        // latest request, including during the delay before it starts.
        final HazardTicketListQuery query = new HazardTicketListQuery();
        HazardTicketListQuery = query;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                query.execute(strUrl);
            }
        }, 500);
    }

    /**
     * Runs the ticket query off the main thread and turns its result into list rows or an error
     * dialog on the main thread.
     */
    public class HazardTicketListQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * Text shown in the error dialog when doInBackground returns false.
         */
        private String strErrorMessage = "";
        /**
         * Set when the server replied with an error object; onPostExecute shows its message
         * instead of rows.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;
        /**
         * Parsed reply body; onPostExecute reads its result array.
         */
        private JSONObject data = null;
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {

                // Posts the shared request body, then reads a reply only when the status is 200;
                // any other status falls through to the generic connection message below.
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);

                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                if (urlConnection.getResponseCode() == 200) {

                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader inputReader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    //Check if response is an error object
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(inputReader);
                    try {
                        if (!checkIsErrorObject.IsErrorObject) {
                            try {
                                // If this parse fails, data stays null; onPostExecute then fails
                                // on data.getJSONArray and shows the unable-to-load dialog.
                                data = new JSONObject(checkIsErrorObject.StrJsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // True means a reply was received, whether it holds rows or an error
                            // object; onPostExecute tells the two apart by ExceptionFromCloudApi.
                            return true;
                        } else {
                            try {
                                TypeToken<ErrorCloudApi> errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                };
                                // Maps the server's error JSON onto ErrorCloudApi so its message
                                // can be shown.
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, errorCloudApi.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                // Used when the error body itself cannot be parsed, so a message
                                // is always available for the dialog.
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Reached only if the branch above throws; true is still returned, so
                    // onPostExecute handles it as an ordinary reply.
                    return true;
                }
            } catch (MalformedURLException malformedURLException) {
                malformedURLException.printStackTrace();
                strErrorMessage = "ERROR: " + malformedURLException.getMessage();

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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only when the status code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Each failure path sets COMPLETED first, which hides the progress bar, and then shows
            // a dialog whose only button closes it.
            if (!success) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            }

            if (ExceptionFromCloudApi != null) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            }

            // The whole page is parsed here on the main thread; any failure, including a null data
            // object or a missing result key, ends in the unable-to-load dialog.
            try {
                GsonBuilder gsonb = new GsonBuilder();
                gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                // Fields of type byte[] are read as base64 text through this adapter.
                gsonb.registerTypeHierarchyAdapter(byte[].class, new com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter());
                Gson gson = gsonb.create();

                JSONArray innerValueJSONObject = data.getJSONArray("result");
                Type listType = new TypeToken<ObservableArrayList<HazardTicketListItem>>() {
                }.getType();
                // Replaces the field with this page only, so its size tells onScroll whether the
                // page was full.
                HazardTicketListItemsSource = gson.fromJson(innerValueJSONObject.toString(), listType);
            }
            catch(Exception e) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage("Unable to load items")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            }

            // Gson returns null when the result array text is JSON null, which leads to the error
            // branch below.
            if (HazardTicketListItemsSource != null) {
                for (HazardTicketListItem item : HazardTicketListItemsSource) {
                    // Rows are appended to the adapter's own list, so page 1 follows page 0 on
                    // screen instead of replacing it.
                    adapter.add(item);
                }
                adapter.notifyDataSetChanged();
            }
            else {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage("Unable to HazardTicket list")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            }

            // Continues from the current step: PRECOMPLETED during a full reload, or COMPLETED
            // during paging; both end by hiding the progress bar.
            RefreshOrder(_nRefreshOrder);
        }
    }

    // ==================

    public class ManagerComboGetRecords extends AsyncTask<String, Void, Boolean> {
        /**
         * Message for the error dialog when the request fails before a 200 reply.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                // Posts the manager request body; the steps and failure handling follow the ticket
                // query, except that the list is parsed here on the background thread.
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);

                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject2));
                wr.flush();
                wr.close();

                if (urlConnection.getResponseCode() == 200) {

                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader inputReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    //Check if response is an error object
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(inputReader);

                    // gsondefault is created but the parse below uses the configured gson.
                    Gson gson = gsonb.create();
                    Gson gsondefault = new Gson();
                    try {
                        if (!checkIsErrorObject.IsErrorObject) {
                            Type listType = new TypeToken<ObservableArrayList<Model_spManagerCombo>>() {
                            }.getType();
                            // If parsing throws, the catch below ignores it and true is returned
                            // with the list still null, which onPostExecute reports as a manager
                            // combo problem.
                            HazardTicketListManagerItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, listType);
                        } else {
                            try {
                                TypeToken<ErrorCloudApi> errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                };
                                // An error object ends up in ExceptionFromCloudApi, either parsed
                                // or as the fallback with status 204.
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, errorCloudApi.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;//GOES THROUGH TO POST EXECUTE AND CHECK FOR EXCEPTION OBJECT
                        }
                    } catch (Exception ex) {
                    }

                    // Reached after a successful parse, or after a parse failure that was ignored.
                    return true;
                }
            } catch (MalformedURLException malformedURLException) {
                malformedURLException.printStackTrace();
                strErrorMessage = "ERROR: " + malformedURLException.getMessage();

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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only when the status code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // This path hides the progress bar.
            if (!success) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            }

            // This branch hides the bar directly instead of going through RefreshOrder, so
            // _nRefreshOrder is not set to COMPLETED here.
            if (ExceptionFromCloudApi != null) {
                progressBarLayout.hideProgressBar();
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            }

            // Checks run in order: no list, an error carried in the first row, an empty list, and
            // only then a normal list that continues the load.
            if (HazardTicketListManagerItemsSource == null) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage("There is a problem loading the Manager Combo")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            } else if (HazardTicketListManagerItemsSource.size() > 0 && HazardTicketListManagerItemsSource.get(0).errorMessage.length() > 0) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                new AlertDialog.Builder(HazardTicketListStaff.this)
                        .setTitle("Error!")
                        .setMessage(HazardTicketListManagerItemsSource.get(0).errorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                return;
            } else if (HazardTicketListManagerItemsSource.size() <= 0) {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                return;
            } else {
                // Fills the spinner before a selection is worked out, so setSelectedIndex below
                // refers to these items.
                spHazardsStaffManagerCombo.setItems(HazardTicketListManagerItemsSource);

                // Stays -1 when no matching entry is found, in which case the spinner's selection
                // is left as setItems set it.
                int selectedIndex = -1;
                // Choice order: a manager already chosen on this screen, then the UID saved in
                // preferences, then the session's default manager, then the first item in the
                // list.
                if (SelectedManager == null) {
                    SharedPreferences settingsReports = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                    if (settingsReports != null) {
                        // Looks up the UID saved by the spinner listener and matches it against
                        // the fresh list by string form.
                        if (settingsReports.contains("HazardStaffSelectedManagerUID")) {
                            String strSelectedManagerUID = "";
                            if (settingsReports.getString("HazardStaffSelectedManagerUID", "") != null && settingsReports.getString("HazardStaffSelectedManagerUID", "").length() > 0) {
                                strSelectedManagerUID = settingsReports.getString("HazardStaffSelectedManagerUID", "");
                            }

                            if (strSelectedManagerUID.length() > 0) {
                                for (Model_spManagerCombo item : HazardTicketListManagerItemsSource) {
                                    if (item.managerUniqueID.toString().equals(strSelectedManagerUID)) {
                                        SelectedManager = item;
                                        selectedIndex = HazardTicketListManagerItemsSource.indexOf(item);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // When the saved UID matched, the else branch still runs and recomputes the index;
                // if not, the session default is tried.
                if (SelectedManager == null) {
                    for (Model_spManagerCombo item : HazardTicketListManagerItemsSource) {
                        if (item.managerUniqueID.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault)) {
                            SelectedManager = item;

                            selectedIndex = HazardTicketListManagerItemsSource.indexOf(item);
                            break;
                        }
                    }
                } else {
                    // Finds the current manager's position in the new list by comparing UIDs,
                    // since the list holds new objects after every fetch.
                    for (Model_spManagerCombo pcItem : HazardTicketListManagerItemsSource) {
                        if (pcItem.managerUniqueID.equals(SelectedManager.managerUniqueID)) {
                            selectedIndex = HazardTicketListManagerItemsSource.indexOf(pcItem);
                            break;
                        }
                    }
                }

                // Last fallback: the list has at least one item here, so index 0 exists;
                // selectedIndex stays -1 in this case.
                if (SelectedManager == null) {
                    SelectedManager = HazardTicketListManagerItemsSource.get(0);
                }

                // Only a found match moves the spinner; the first-item fallback keeps the
                // spinner's own selection.
                if (selectedIndex >= 0) {
                    spHazardsStaffManagerCombo.setSelectedIndex(selectedIndex);
                }

                // The state is LOAD_HAZARD_DATA after INITLAISE, so this call starts the ticket
                // query.
                RefreshOrder(_nRefreshOrder);
            }

        }
    }

    /**
     * Array adapter that also answers the sticky list's header calls, building one row per ticket
     * and grouping rows by risk description.
     */
    public class HazardListStaffAdapter extends ArrayAdapter<HazardTicketListItem> implements StickyListHeadersAdapter {
        /**
         * Points to the same list passed to the ArrayAdapter constructor, so items added with
         * add() can be read here by position.
         */
        private ArrayList<HazardTicketListItem> objects;
        private LayoutInflater inflater;

        public HazardListStaffAdapter(Context context, int textViewResourceId, ArrayList<HazardTicketListItem> _objects) {
            super(context, textViewResourceId, _objects);
            this.objects = _objects;
        }

        /**
         * Reuses convertView when given one, otherwise inflates the row layout; all fields are
         * reset before they are filled because a reused row still shows the last ticket.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // The inflater is stored in a field that getHeaderView also uses when it creates a
            // header.
            if (v == null) {
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.humanresource_hazard_ticket_list_item, null);
            }

            HazardTicketListItem item = objects.get(position);
            if (item != null) {
                LinearLayout lLayoutTicketItemRiskType = (LinearLayout) v.findViewById(R.id.lLayoutTicketItemRiskType);
                TextView tvTicketRiskNumber = (TextView) v.findViewById(R.id.tvTicketRiskNumber);
                TextView tvTicketItemDate = (TextView) v.findViewById(R.id.tvTicketItemDate);
                TextView tvTicketItemTime = (TextView) v.findViewById(R.id.tvTicketItemTime);
                TextView tvTicketItemStatus = (TextView) v.findViewById(R.id.tvTicketItemStatus);
                TextView tvTicketItemTitle = (TextView) v.findViewById(R.id.tvTicketItemTitle);
                TextView tvTicketItemNumber = (TextView) v.findViewById(R.id.tvTicketItemNumber);
                TextView tvTicketItemManager = (TextView) v.findViewById(R.id.tvTicketItemManager);
                TextView tvTicketItemCategoryName = (TextView) v.findViewById(R.id.tvTicketItemCategoryName);

                tvTicketRiskNumber.setText("");
                tvTicketItemDate.setText("");
                tvTicketItemTime.setText("");
                tvTicketItemStatus.setText("");
                // Clears the status color left over from a reused row before the new color is
                // applied.
                tvTicketItemStatus.setBackgroundColor(Color.TRANSPARENT);
                tvTicketItemTitle.setText("");
                tvTicketItemNumber.setText("");
                tvTicketItemManager.setText("");
                tvTicketItemCategoryName.setText("");

                // Both colors come from the ticket's color strings; the risk color also drives the
                // header, so a row and its header share one shade.
                int bKTicketRisk = Converters.ClsConColorConverterHazardRiskBackground(item.hazardTicketRiskBKColour, "");
                int bKTicketStatus = Converters.ClsConColorConverterDefTransparent(item.hazardTicketStatusColour,"");

                int fgcolour = Color.WHITE;
                int fgcolour2 = Color.WHITE;

                // Text stays white unless isColorLargeDifferentPercentage finds the background not
                // far enough from white at the 50 threshold, in which case black is used so the
                // text stays readable.
                if (!isColorLargeDifferentPercentage(bKTicketRisk, Color.WHITE, 50)) {
                    fgcolour = Color.BLACK;
                }

                if (!isColorLargeDifferentPercentage(bKTicketStatus, Color.WHITE, 50)) {
                    fgcolour2 = Color.BLACK;
                }

                String strTicketStatus = item.hazardTicketStatus;

                // A zero color (fully transparent) leaves the layout's current background in
                // place.
                if (bKTicketRisk != 0) {
                    lLayoutTicketItemRiskType.setBackgroundColor(bKTicketRisk);
                }

                // The risk number shown is likelihood plus consequence; for example 3 and 4 show
                // as 7.
                tvTicketRiskNumber.setText(String.valueOf(item.hazardTicketLikelihood + item.hazardTicketConsequence));
                tvTicketRiskNumber.setBackgroundColor(bKTicketRisk);
                tvTicketRiskNumber.setTextColor(fgcolour);

                tvTicketItemStatus.setText(strTicketStatus);
                // The rounded-corner drawable is set first so its background can be cast to
                // GradientDrawable and tinted; alpha 190 of 255 lets the row show through
                // slightly.
                tvTicketItemStatus.setBackgroundResource(R.drawable.control_corners);
                GradientDrawable bgShape2 = (GradientDrawable) tvTicketItemStatus.getBackground();
                bgShape2.setColor(bKTicketStatus);
                bgShape2.setAlpha(190);
                tvTicketItemStatus.setTextColor(fgcolour2);

                // Date and time come from the same event DateTime; the time is shown as a 24-hour
                // HH:mm, such as 14:05.
                tvTicketItemDate.setText(item.hazardTicketEventDate.toString(DateTimeFormat.forPattern("dd/MM/yy")));
                tvTicketItemTime.setText(item.hazardTicketEventDate.toString(DateTimeFormat.forPattern("HH:mm")));
                tvTicketItemTitle.setText(item.hazardTicketTitle);
                // The ticket number is prefixed with the label Ticket: and no space.
                tvTicketItemNumber.setText("Ticket:" + String.valueOf(item.hazardTicketID));
                tvTicketItemManager.setText(item.managerName);
                tvTicketItemCategoryName.setText(item.categoryName);
            }

            return v;
        }

        /*
        Sticky List Header
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // Builds or reuses the header for a row; the library asks for a header for each group
            // of rows with the same header id.
            HazardTicketListItem item = objects.get(position);

            // Keeps the header TextView in the view's tag so a reused header skips findViewById.
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.humanresource_hazard_ticket_list_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvHazardListHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            //set header text as the risk description up to its last "("
            String headerTitle = item.hazardTicketRiskDescription;
            // Keeps the text before the last opening bracket; for example a description High (12)
            // shows as High followed by a space, matching what getHeaderId uses.
            if (headerTitle != null) {
                headerTitle = headerTitle.substring(0, headerTitle.lastIndexOf("("));
            }
            holder.text.setText(headerTitle);

            // The header is tinted with the first row's risk color and the same white-or-black
            // text rule as the row's risk number.
            int bKTicketRisk = Converters.ClsConColorConverterHazardRiskBackground(item.hazardTicketRiskBKColour, "");

            int fgcolour = Color.WHITE;
            if (!isColorLargeDifferentPercentage(bKTicketRisk, Color.WHITE, 50)) {
                fgcolour = Color.BLACK;
            }

            holder.text.setTextColor(fgcolour);

            // Same rounded, alpha 190 tint as the status label in the rows.
            holder.text.setBackgroundResource(R.drawable.control_corners);
            GradientDrawable bgShape2 = (GradientDrawable) holder.text.getBackground();
            bgShape2.setColor(bKTicketRisk);
            bgShape2.setAlpha(190);

            return convertView;
        }

        /**
         * Header id is the hash of the truncated risk description, so adjacent rows with the same
         * text share one sticky header.
         */
        @Override
        public long getHeaderId(int position) {
            HazardTicketListItem item = objects.get(position);

            //headers are grouped by the risk description up to its last "("
            String strHeaderId = "";
            // A null description keeps the empty string, whose hash is 0, so all such rows fall
            // under one header.
            if (item.hazardTicketRiskDescription != null) {
                int found = item.hazardTicketRiskDescription.lastIndexOf("(");
                String strMainText = item.hazardTicketRiskDescription.substring(0, found);
                strHeaderId = strMainText;
            }

            // Two different texts with equal hash codes would share a header, since only the hash
            // is compared.
            return strHeaderId.hashCode();

        }

        class ViewHolder {
            TextView text;
        }

        /**
         * Holds the header text view stored in the header's tag.
         */
        class HeaderViewHolder {
            TextView text;
        }
    }

    /**
     * Page name logged by onCreate for the page view statistic.
     */
    @Override
    public String getPageName() {
        return "pg_hazard_ticket_list_staff";
    }
}
