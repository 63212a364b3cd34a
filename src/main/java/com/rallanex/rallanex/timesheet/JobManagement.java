/*
 * Shows one manager's jobs for a single day, picked from a horizontal strip of dates spanning the
 * session's viewing period, and lets the user add a job by location name. Loading runs as a small
 * state machine in RefreshOrder: INITLAISE rebuilds the date strip, LOAD_JOB schedules a
 * background query, and that query's completion re-enters RefreshOrder to reach COMPLETED, which
 * hides the progress bar. Search typing, date taps, the date picker and a successful save all feed
 * back into RefreshOrder, so _nRefreshOrder, SelectedDate, SearchText and the item list are shared
 * across these paths. A generation counter lets only the most recently started query publish its
 * items. Both background tasks parse the body with Gson after the base class's error check and
 * report failures in dialogs.
 */
package com.rallanex.rallanex.timesheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.TimesheetJobManagementBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.timesheet.JobManagementItem;
import com.rallanex.rallanex.model.tools.DeviceLabel;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Activity that passes itself to its data-binding layout in onCreate; the ObservableBoolean fields
 * and the View-argument cmdAdd and cmdBack methods are in the form such a layout can observe and
 * call.
 */
public class JobManagement extends RallanexBase implements IStatisticPage {

    public LinearLayout lLayoutJobManagementDatePicker;
    /**
     * Null until a query result arrives; INITLAISE resets it to null, and WaitControDatalsLoaded
     * treats non-null as loaded, so the null state is part of the load sequence.
     */
    public ObservableArrayList<JobManagementItem> JobManagementItemsSource;
    /**
     * One entry per day of the session viewing range, rebuilt in place by PopulateDateItemsSource;
     * the date strip adapter holds this same list object.
     */
    public ObservableArrayList<DateItem> DateItemsSource;
    public TextView tvJobManagementDatePickerDate;
    public ListView listViewJobManagement;
    TimesheetJobManagementBinding binding;
    public int _nLoadSecurityProfileFailedCount = 0 ;

    public ImageButton ibtnJobManagementHeaderBack;
    public RecyclerView reViewJobManagementDateItemsSource;

    /**
     * Debounces search typing: each change restarts a one-second timer, and only the timer firing
     * triggers a full INITLAISE refresh.
     */
    public SearchView.OnQueryTextListener onSearchTextChange = new SearchView.OnQueryTextListener() {

        private final long DELAY = 500;
        //The triggered search message id
        private final int TRIGGER_SERACH = 1;

            // This is the pause during each keydown to process
        private final long SEARCH_TRIGGER_DELAY_IN_MS = 1000;

        private Handler awaitHandler = new Handler();
        // Created during field initialisation, so this Handler is bound to the looper of the
        // thread constructing the activity and delivers there; messages other than TRIGGER_SERACH
        // are ignored.
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TRIGGER_SERACH) {
                    // INITLAISE rather than LOAD_JOB, so the date strip is rebuilt and the
                    // selected date goes back to today or the first day before the filtered query
                    // runs.
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        };

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks the submit as handled so the SearchView skips its default
            // action; filtering is driven only by text changes.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Stored before the timer restarts so the URL built when it fires reads the latest
            // text, however many keystrokes arrive in the meantime.
            SearchText = newText;

            //Remove all previous callbacks.
            handler.removeMessages(TRIGGER_SERACH);

                // Example: typing three letters 200 ms apart removes the first two pending
                // messages, so one refresh fires 1000 ms after the last letter;
                // LoadJobManagementItems then waits another 500 ms before the request.
                handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);

            // Returning false lets the SearchView keep its default handling of the change, such as
            // showing suggestions.
            return false;
        }
    };

    public MaterialSpinner.OnItemSelectedListener<DeviceLabel> onChangeSelectedManager = new MaterialSpinner.OnItemSelectedListener<DeviceLabel>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, DeviceLabel item) {
        }
    };

    /**
     * Starts as the current moment with a weekday, month and day label; PopulateDateItemsSource
     * replaces it with an element of DateItemsSource, which matters because the position lookup
     * compares references.
     */
    public DateItem SelectedDate =  new DateItem(new DateTime(), new DateTime().toString(DateTimeFormat.forPattern("E MMM dd")) );
    /**
     * Replaced by a new instance each time the date strip is repopulated.
     */
    DateLabelAdapter adapter;

    /**
     * Represents date selection item
     */
    public class DateItem {
        /**
         * Keeps the time of day it was created with; the query sends only its yyyy-MM-dd part,
         * while the details page receives it with hours, minutes and seconds.
         */
        public DateTime Date;

        public String Label;

        public DateItem(DateTime date, String label) {
            this.Date = date;
            this.Label = label;
        }

        @Override
        public String toString() {
            // DateItem does not override equals, so comparisons such as SelectedDate.equals(item)
            // match only the same instance; toString just returns the label.
            return Label;
        }
    }


    /**
     * Class to wrap item view
     */
    public class DateLabelAdapter extends RecyclerView.Adapter<DateLabelAdapter.ViewHolder> {

        /**
         * Holds the list object passed in rather than a copy, so clearing or refilling
         * DateItemsSource changes what this adapter reports.
         */
        private List<DateItem> mLabels;
        /**
         * Computed once when the adapter is constructed, from SelectedDate and DateItemsSource at
         * that moment; a new adapter is made after each repopulation so the highlight starts on
         * the chosen day.
         */
        private int mSelectedPosition = getSelectedSettingsLabelPosition();

        public DateLabelAdapter(List<DateItem> Labels) {
            this.mLabels = Labels;
        }


        /**
         * The click listener is attached once per created view and finds its holder through the
         * tag onBindViewHolder sets, so it reads the position the holder currently represents even
         * after recycling.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // create a new view and inflate the general_header_hrecycler_view_item.xml layout
            View button = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.general_header_hrecycler_view_item, viewGroup, false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Save the selection position
                    mSelectedPosition = ((ViewHolder)view.getTag()).getPosition();
                    // Rebinds every row so the old highlight is cleared and the new one drawn by
                    // onBindViewHolder.
                    notifyDataSetChanged();
                    if (DateItemsSource !=null) {
                        // Indexes DateItemsSource, the same list this adapter shows, so the
                        // position maps directly to the tapped day.
                        SelectedDate = DateItemsSource.get(mSelectedPosition);
                        // Starts LOAD_JOB only; the date strip and search text are kept as they
                        // are.
                        setSelectedDate();
                    }
                }
            });
            return new ViewHolder(button);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Get the data model based on position and assign to the view
            final DateItem label = mLabels.get(i);

            // Assign label to the view
            viewHolder.nameTextView.setText(label.Label);

            // Highlight the selected item
            if (mSelectedPosition == i) {
                // mSelectedPosition is the only selection state; both branches set a background
                // because a recycled row may still carry the other one.
                viewHolder.itemView.setBackgroundResource(R.drawable.control_selected);

            } else {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            // parentView is the item view itself, so this is the tag the click listener in
            // onCreateViewHolder reads.
            viewHolder.parentView.setTag(viewHolder);
        }

        @Override
        public int getItemCount() {
            return mLabels.size();
        }

        /**
         * Class wrap for views for individual label item
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameTextView;
            public View parentView;

            public ViewHolder(View view) {
                super(view);

                nameTextView = (TextView) view.findViewById(R.id.general_header_hrecycler_item_name);
                // save the parent view
                parentView = view;
            }
        }
    }


    /**
     * Reloads only the job list for the chosen day through LOAD_JOB; the date strip, search text
     * and manager filter flag are reused.
     */
    public void setSelectedDate() {
        if (SelectedDate != null) {
            RefreshOrder(REFRESH_ORDER.LOAD_JOB);
        }
    }

    /**
     * Steps of the load sequence in the order they run; each case in RefreshOrder stores the step
     * that should follow in _nRefreshOrder before doing its work.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_JOB,
        WAIT_LOAD_CONTROLS,
        COMPLETED

    }
    /**
     * Also gates navigation: list taps open the details page only while this is COMPLETED, so taps
     * during a load are ignored.
     */
    public REFRESH_ORDER _nRefreshOrder =REFRESH_ORDER.COMPLETED;
    /**
     * Incremented for every query started; each JobManagementItemsQuery remembers its value and
     * onPostExecute discards results whose number is no longer current. Example: two refreshes
     * start queries 3 and 4; if 3 finishes last it is dropped and 4's items stay.
     */
    private int _nJobQueryGeneration = 0;

    /**
     * Starts empty and is sent URL-encoded as strFilterText; the debounced listener overwrites it
     * on each change.
     */
    public String SearchText  = "";
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    /**
     * Sent as the literal text true or false in the bOnlyShowSelectedManager parameter of each
     * query.
     */
    public  ObservableBoolean OnlyShowSelectedManager = new ObservableBoolean(false);
    public ObservableBoolean ShowQuickSearchBox  = new ObservableBoolean(true);

    public  void cmdAdd(View v) { onAddJob(); }

    public void cmdBack(View v)
    {
        cmd_Back();
    }

    /**
     * Set false by INITLAISE and true by SetJobManagementList when a result has at least one item.
     */
    public ObservableBoolean HasJobManagementItems  = new ObservableBoolean(false);

    /**
     * Order matters: the binding must set the content view before findViewById works,
     * progressBarLayout must exist before Initialize because loading shows and hides it, and
     * BindingControls must run first because PopulateDateItemsSource writes to the date text view
     * and the date RecyclerView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.timesheet_job_management);
        binding.setJobmanagement(this);
        //ACTIVITY ANALYTICS CODE
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        //Create progress dialog
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        //Get reference to Progress bar container that overlaps page content
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup)getWindow().getDecorView());

        //Bind controls
        BindingControls();

        //Update toolbar caption
        setTvNavigationDepartmentName();

        Initialize();

    }

    /**
     * Coming back to this activity after it was stopped finishes it and starts it again with the
     * same Intent, so onCreate runs afresh and the whole sequence reloads from INITLAISE.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Hides the soft keyboard when a finger lifts or moves outside the focused EditText; web-view
     * inputs are excluded, and the event is passed on to the normal dispatch in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();

        // Hide the keyboard when touching outside the focused text field
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen coordinate into the view's parent coordinates so it can be
            // compared with getLeft and getRight. Example: a field at screen x 100 with left 40
            // and a touch at raw x 90 gives 90 + 40 - 100 = 30, below 40, so it counts as outside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the window's token, so the keyboard closes while focus stays on the field.
                imm.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Entry point of the load sequence, called from onCreate.
     */
    public void Initialize()
    {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Runs one step and, where the next step can start synchronously, recurses into it. From
     * INITLAISE: clear the list and rebuild the date strip, recurse into LOAD_JOB, which sets
     * WAIT_LOAD_CONTROLS and returns after scheduling the query; the query's onPostExecute calls
     * back with WAIT_LOAD_CONTROLS, which sees the list set and recurses into COMPLETED.
     */
    public void RefreshOrder(REFRESH_ORDER refreshOrder )
    {
        try {
            // Stored first so the switch and any later re-entry read the requested step; each case
            // then overwrites it with the step that should follow.
            _nRefreshOrder = refreshOrder;

            switch (_nRefreshOrder) {
                case INITLAISE:
                    _nRefreshOrder = REFRESH_ORDER.LOAD_JOB;
                    this.HasJobManagementItems.set(false);
                    if (JobManagementItemsSource != null) {
                        JobManagementItemsSource.clear();
                        // Nulled, not just cleared, because WaitControDatalsLoaded uses null to
                        // mean the new result has not arrived yet.
                        JobManagementItemsSource = null;
                    }
                    PopulateDateItemsSource();
                    // Recursion instead of falling through, so the LOAD_JOB case and its state
                    // change run inside this same try block.
                    RefreshOrder( _nRefreshOrder);
                    break;

                case LOAD_JOB:
                    // Set before the request starts so the asynchronous completion, which passes
                    // _nRefreshOrder back in, lands in the waiting case.
                    _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                    LoadJobManagementItems();
                    break;
                // Returning without change leaves the state at WAIT_LOAD_CONTROLS, so a later call
                // with the same value repeats the check.
                case WAIT_LOAD_CONTROLS:
                    //WAIT UNTIL DATA HAS BEEN SET FROM THE SERVER
                    if (WaitControDatalsLoaded() == false)
                        return;

                    //Load complete, move to next element
                    RefreshOrder(_nRefreshOrder = REFRESH_ORDER.COMPLETED);
                    break;

                case COMPLETED:
                    // The only place the overlay is hidden on success; the failure paths in the
                    // background tasks hide it themselves.
                    progressBarLayout.hideProgressBar();
                    break;
            }
        }
        catch (Exception ex)
        {
            // Any exception, including one from a recursive step, is printed and swallowed,
            // leaving _nRefreshOrder at whatever the failing step had set, e.g. LOAD_JOB if
            // PopulateDateItemsSource throws.
            ex.printStackTrace();
        }

    }

    /**
     * Bind controls to fields
     */
    public void BindingControls()
    {

        listViewJobManagement = (ListView)findViewById(R.id.listViewJobManagement);
        lLayoutJobManagementDatePicker = (LinearLayout )findViewById(R.id.lLayoutJobManagementDatePicker);

        ibtnJobManagementHeaderBack = (ImageButton)findViewById(R.id.ibtnJobManagementHeaderBack);
        reViewJobManagementDateItemsSource = (RecyclerView) findViewById(R.id.reViewJobManagementDateItemsSource);
        tvJobManagementDatePickerDate  = (TextView)findViewById(R.id.tvJobManagementDatePickerDate);

        // Opens a year, month and day picker defaulting to the session's viewing end date, or
        // today when that is null; a pick updates the session viewing dates and restarts from
        // INITLAISE.
        lLayoutJobManagementDatePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CommonDatePicker picker = new CommonDatePicker(JobManagement.this, 0);
                // Allows thirty years either side of the current year: year Y gives Y-30 to Y+30.
                picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);
                if (Session.NavigationDetails.dtViewingEndDefault != null)
                    picker.setSelectedItem(Session.NavigationDetails.dtViewingEndDefault.getYear()
                            , Session.NavigationDetails.dtViewingEndDefault.getMonthOfYear()
                            , Session.NavigationDetails.dtViewingEndDefault.getDayOfMonth());
                else
                    picker.setSelectedItem(DateTime.now().getYear(), DateTime.now().getMonthOfYear(), DateTime.now().getDayOfMonth());

                picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Starts from now so the time of day is kept; only year, month and day are
                        // replaced, in that order.
                        DateTime vw_date = new DateTime();
                        vw_date =   vw_date.withYear(Integer.parseInt(year));
                        vw_date =   vw_date.withMonthOfYear(Integer.parseInt(month));
                        vw_date =   vw_date.withDayOfMonth(Integer.parseInt(day));

                        // Runs before the refresh so any session viewing dates it sets are in
                        // place when INITLAISE rebuilds the strip from Session.NavigationDetails.
                        Common.SetClosestViewingDates(vw_date, Session.ViewingPeriodClone0);
                        RefreshOrder(REFRESH_ORDER.INITLAISE);

                    }
                });
                DisplayMetrics lstrDisplayMetrics = ScreenUtils.displayMetrics(JobManagement.this);
                int nScreenWidth = lstrDisplayMetrics.widthPixels;
                int nScreenHeight = lstrDisplayMetrics.heightPixels;
                // In landscape the dialog is sized from the shorter side, e.g. a 1920x1080 screen
                // gives 1080 wide by 540 high; in portrait the picker keeps its own size.
                if (nScreenWidth > nScreenHeight) {
                    picker.setSize(nScreenHeight, nScreenHeight /2);
                }

                picker.show();

            }
        });

    }

    /**
     * Force refresh order until all datasources have been loaded from the server
     * @return true once the job items have been loaded
     */
    protected boolean WaitControDatalsLoaded()
    {
        // Null means still waiting; an empty list counts as loaded, so a day with no jobs still
        // reaches COMPLETED.
        return (this.JobManagementItemsSource != null);

    }

    /**
     * Rebuilds the date strip from the session viewing range and chooses the selected day; an
     * existing list object is cleared and reused instead of replaced.
     */
    public  void PopulateDateItemsSource()
    {
        if (DateItemsSource!=null) {
            DateItemsSource.clear();
        }
        else
        {
            DateItemsSource = new ObservableArrayList<DateItem>();
        }

        // Two-line summary of the range, start above end, each shown as day and short month.
        tvJobManagementDatePickerDate.setText(Session.NavigationDetails.dtViewingStartDefault.toString(DateTimeFormat.forPattern("dd MMM"))  + "\n" +
                        Session.NavigationDetails.dtViewingEndDefault.toString(DateTimeFormat.forPattern("dd MMM")));

        DateTime selectedStartDateTime = Session.NavigationDetails.dtViewingStartDefault;
        // Includes the end day: the loop stops only once the date passes it, so a start and end
        // six days apart give seven items. isAfter compares full instants, time of day included.
        while (! (selectedStartDateTime.isAfter(Session.NavigationDetails.dtViewingEndDefault)))
        {
            DateItemsSource.add(new DateItem(selectedStartDateTime,  selectedStartDateTime.toString(DateTimeFormat.forPattern("E MMM dd"))));
            selectedStartDateTime = selectedStartDateTime.plusDays(1);
        }

        if (DateItemsSource != null && DateItemsSource.size() > 0 ) {
            // Select today if it is in range, otherwise the first date
            SelectedDate = null;
            for (DateItem i : DateItemsSource) {
                // Compares yyyy-MM-dd strings so the time of day stored in each item does not
                // prevent a match with today.
                if (i.Date.toString( DateTimeFormat.forPattern("yyyy-MM-dd")).equals(DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")))) {
                    SelectedDate = i;
                    break;
                }
            }
            // Falls back to the first day when today lies outside the range.
            if (SelectedDate == null)
                SelectedDate = DateItemsSource.get(0);
        }
        // Must follow the selection, because the new adapter reads SelectedDate's position when it
        // is constructed.
        setReViewJobManagementDateItemsSource();
    }


    /**
     * Builds the query URL from session, selected manager, selected day, manager filter flag and
     * encoded search text, then starts the background query 500 ms later on the main thread.
     */
    public void LoadJobManagementItems() {

        // Users at or below the AEU role get no request; the state then stays at
        // WAIT_LOAD_CONTROLS, so list taps are ignored.
        if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
            return;
        }
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // Every value is fixed when the URL is built, so changes to SelectedDate or SearchText
        // during the 500 ms delay do not affect this request.
        final String API_Url = ApiBase.API_Timesheets_JobManagementItemsQuery()
        + "strSession=" + Session.SessionID
        + "&clone=" + "1"
        + "&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString()
        + "&dtJobManagement=" + this.SelectedDate.Date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
        + "&bOnlyShowSelectedManager=" + OnlyShowSelectedManager.get()
        + "&strFilterText=" + encodeQueryValue(this.SearchText) ;
        // Taken now, before the delay, so a call made within the 500 ms already outranks this one.
        final int nGeneration = ++_nJobQueryGeneration;

        // Posting on the main looper runs execute on the UI thread, as AsyncTask requires.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JobManagementItemsQuery query = new JobManagementItemsQuery();
                // Copied into the task so onPostExecute can compare it with the activity's current
                // counter.
                query.nGeneration = nGeneration;
                query.execute(API_Url);
            }
        }, 500);
    }

    /**
     * URL-encodes a user supplied query parameter value
     */
    private static String encodeQueryValue(String value) {
        // Returns null for null input; otherwise form-encodes with UTF-8, e.g. a&b c becomes
        // a%26b+c, so the value cannot split into extra parameters.
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8, so this fallback to the raw text is
            // not expected to run.
            return value;
        }
    }

    /**
     * Builds a fresh adapter for each result rather than updating the old one, and wires the click
     * handler again each time.
     */
    public void SetJobManagementList(){


        // The empty list given here is the one ArrayAdapter.add appends to, and
        // JobManagementAdapter.getView reads it through its own reference.
        JobManagementAdapter jobManagementAdapter = new JobManagementAdapter(JobManagement.this, R.layout.timesheet_job_management_item, new ObservableArrayList<JobManagementItem>());
        if (this.JobManagementItemsSource != null && this.JobManagementItemsSource.size() > 0) {
            this.HasJobManagementItems.set(true);
            for (JobManagementItem position:this.JobManagementItemsSource) {
                jobManagementAdapter.add(position);
            }
        }
        this.listViewJobManagement.setAdapter(jobManagementAdapter);

        listViewJobManagement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view, int position, long l){

                JobManagementItem selectedJob = (JobManagementItem)adapterView.getItemAtPosition(position);

                // Taps only navigate once the load sequence has finished, so the date and manager
                // sent below belong to the list on screen.
                if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {

                    Bundle bundle = new Bundle();
                    // Sent with hours, minutes and seconds; the remaining values identify the
                    // tapped row's location and cost code.
                    bundle.putString("_dtSelectedDate", SelectedDate.Date.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                    bundle.putString("_strLocationUniqueID", selectedJob.locationUniqueID.toString());
                    bundle.putString("_strManagerUniqueID", Session.NavigationDetails.guidSelectedManagerUIDDefault.toString());

                    bundle.putString("_strCostCodeUID", selectedJob.costCodeUID.toString());
                    bundle.putString("_strCostCode", selectedJob.costCodeCode);
                    bundle.putString("_strLocationName", selectedJob.locationName);


                    Intent intent = new Intent(getApplicationContext(), JobManagementDetails.class);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }

            }
        });

    }

    public  void cmd_Back()
    {
        onBackPressed();
    }

    /**
     * When user clicks to add a new job
     */
    public void onAddJob () {
        // Asks for a location name in a text dialog; Add passes the typed text to AddJob
        // unchanged, an empty string included, while Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Use the Builder class for convenient dialog construction
        builder.setTitle("Enter the location of the job?");

        final EditText input = new EditText(this);
        input.setTextColor(Color.GRAY);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                AddJob(input.getText().toString());
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Loads the job management items from the server
     */
    public class JobManagementItemsQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * Background query for one day's jobs; completion either shows an error dialog or
         * publishes the items and re-enters RefreshOrder.
         */
        int nGeneration;
        /**
         * Held until onPostExecute so the activity field is assigned on the UI thread and only for
         * the current generation.
         */
        private ObservableArrayList<JobManagementItem> loadedItems;
        //Represents object returned from API call. Class is bespoke for cloud API
        private ErrorCloudApi ExceptionFromCloudApi = null;
        /**
         * Set by each failure branch of doInBackground and shown by onPostExecute when it returns
         * false.
         */
        private String strErrorMessage ="";

        @Override
        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... urls) {
            ExceptionFromCloudApi = null;

            HttpsURLConnection urlConnection = null;
            try {
                //Get connection
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);

                //Connect
                urlConnection.connect();
                // Any status other than 200 skips the parsing block and reaches the generic
                // connection message at the end of this method.
                int responseCode = urlConnection.getResponseCode();

                //--- Read response from server ---
                if (responseCode == HttpsURLConnection.HTTP_OK) {

                    //Get response from server
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    //Create reader to read from server
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    //Convert JSON to Object
                    GsonBuilder lstrGsonBuilder = new GsonBuilder();
                    lstrGsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    lstrGsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // Configured for Joda DateTime values and base64 byte arrays; this instance
                    // parses both the error object and the item list.
                    Gson lstrGSToon = lstrGsonBuilder.create();
                    Gson gson = new Gson();

                    //Check if reader contains error.
                    CloudApi_CheckIsErrorObject requestError = validateErrorObjectExist(r);

                    // The parsing below reads the JSON text returned in StrJsonObject by
                    // validateErrorObjectExist, not the stream itself.
                    try {
                        //if the object was the common cloud API error, then convert to ErrorCloudApi type
                        if (requestError.IsErrorObject) {
                            try {
                                //Convert error string to object
                                ExceptionFromCloudApi = lstrGSToon.fromJson(requestError.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch(Exception ex)
                            {
                                // If the error body itself cannot be parsed, a generic error with
                                // a fixed message and status is built so the user still sees a
                                // dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            // true here means a response was handled, not that it succeeded;
                            // onPostExecute separates the two by checking ExceptionFromCloudApi.
                            return true;
                        }

                        //Convert response to object (not error)
                        // Use TypeToken to convert JSON to Object
                        loadedItems = lstrGSToon.fromJson(requestError.StrJsonObject, new TypeToken<ObservableArrayList<JobManagementItem>>() {}.getType());
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        this.strErrorMessage = "There was a problem loading the data from server";
                        // A body that is neither an error object nor a parsable item list yields
                        // false with a generic message.
                        return false;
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
            }  catch (Exception ex) {
                ex.printStackTrace();
                this.strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null) {
                    // Runs on every path, including the early returns above, so the connection is
                    // released after each attempt.
                    urlConnection.disconnect();
                }
            }
            // Reached only when the response status was not 200.
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean strRetValue) {
            // Drops results from a query superseded by a newer LoadJobManagementItems call; that
            // newer query drives the progress bar and state.
            if (nGeneration != _nJobQueryGeneration) {
                return;
            }
            if (strRetValue) {
                if (ExceptionFromCloudApi != null ) {
                    //NEW VALIDATION ERROR CODE
                    progressBarLayout.hideProgressBar();
                    //Create dialog to show error message
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagement.this);
                    // Add the buttons
                    builder.setTitle("Error!");
                    //Set error message body
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {}
                            });
                    //Display dialog
                    AlertDialog exceptionDialog = builder.create();
                    // The state stays at WAIT_LOAD_CONTROLS after a server error, so list taps
                    // stay disabled until the next refresh.
                    exceptionDialog.show();

                    return;
                }
                // Assigned before SetJobManagementList and the re-entry: the adapter reads this
                // list, and WaitControDatalsLoaded needs it non-null to advance.
                JobManagementItemsSource = loadedItems;
                SetJobManagementList();

                //Report job complete
                RefreshOrder( _nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();

                //Create dialog to show error message
                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagement.this);
                // Add the buttons
                builder.setTitle("Oh no!");
                builder.setMessage(this.strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                //Display dialog
                AlertDialog exceptionDialog = builder.create();
                exceptionDialog.show();
            }
        }
    }

    /**
     * Saves a new job with the given location name
     */
    public void AddJob(String sourceName) {

        // Sends the typed name as both cost code and cost code name for the selected manager,
        // after the same role check and 500 ms delay used by the query; a successful save reloads
        // the list.
        if ( UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
            return;
        }

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        //Create API path to send data to
        final String API_Url = ApiBase.API_Timesheets_JobManagementSave()
         + "strSession=" + Session.SessionID
         + "&clone="  + "1"
         + "&strCostCodeUID=" + new UUID(0, 0).toString()
         + "&strCostCodeCode=" + encodeQueryValue(sourceName)
         + "&strCostCodeName=" + encodeQueryValue(sourceName)
         + "&strCostCodeOwnerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString();

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new JobManagementSave().execute(API_Url);
            }
        }, 500);
    }

    /**
     * Item adapter for list view
     */
    public class JobManagementAdapter extends ArrayAdapter<JobManagementItem> {

        /**
         * Same list instance the superclass stores, so items added through add are visible here.
         */
        private ArrayList<JobManagementItem> objects;

        public JobManagementAdapter(Context context, int textViewResourceId, ArrayList<JobManagementItem> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // assign the view we are converting to a local variable
            View v = convertView;

            // first check to see if the view is null. if so, we have to inflate it.
            // to inflate it basically means to render, or show, the view.
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent and only when the ListView has no view to recycle.
                v = inflater.inflate(R.layout.timesheet_job_management_item, null);
            }
            //Get job at this index of the ArrayList
            JobManagementItem o = objects.get(position);

            // A null entry leaves the recycled view's previous text in place.
            if (o != null) {

                //Bind controls
                TextView tvJobManagementLocationName = (TextView) v.findViewById(R.id.tvJobManagementLocationName);
                TextView tvJobManagementTotalEmployeeCount = (TextView) v.findViewById(R.id.tvJobManagementTotalEmployeeCount);
                TextView tvJobManagementTotalHours= (TextView) v.findViewById(R.id.tvJobManagementTotalHours);
                TextView tvJobManagementCostCode= (TextView) v.findViewById(R.id.tvJobManagementCostCode);
                TextView tvJobManagementTotalUnits= (TextView) v.findViewById(R.id.tvJobManagementTotalUnits);

                //Set item details from user data

                if (tvJobManagementLocationName != null)
                    tvJobManagementLocationName.setText(o.locationName);
                // Each view is null-checked so a row layout lacking one of these ids still fills
                // in the rest.
                if (tvJobManagementTotalEmployeeCount != null)
                    tvJobManagementTotalEmployeeCount.setText("Total Employees: " + String.valueOf(o.totalEmployeesCount));
                if (tvJobManagementCostCode != null)
                    tvJobManagementCostCode.setText(o.costCodeCode);
                if (tvJobManagementTotalHours != null)
                    tvJobManagementTotalHours.setText("Total hours: " + o.totalHours);
                if (tvJobManagementTotalUnits != null)
                    tvJobManagementTotalUnits.setText("Total pieces: " + o.totalPieces);

            }
            //Return formatted list item
            return v;
        }


    }

    /**
     * Does nothing for an empty range, leaving the previous adapter and visibility unchanged.
     */
    private void setReViewJobManagementDateItemsSource() {
        if (DateItemsSource != null && DateItemsSource.size()>0) {
            reViewJobManagementDateItemsSource.setVisibility(View.VISIBLE);
            // Created after SelectedDate is settled, since the adapter reads the selected position
            // while it is constructed.
            adapter = new DateLabelAdapter(DateItemsSource);


            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            reViewJobManagementDateItemsSource.setAdapter(adapter);
            reViewJobManagementDateItemsSource.setLayoutManager(horizontalLayoutManagaer);
        }
    }

    /**
     * Linear search by identity, because DateItem does not override equals; returns 0 when nothing
     * matches or the list is null, so the first day is highlighted by default.
     */
    public int getSelectedSettingsLabelPosition() {
        if (DateItemsSource !=null) {
            for (DateItem item : DateItemsSource) {
                if (SelectedDate != null && SelectedDate.equals (item)) {
                    return DateItemsSource.indexOf(item);
                }
            }
        }
        return 0;

    }

    /**
     * Sends a new job to the server
     */
    public class JobManagementSave extends AsyncTask<String, Void, Boolean> {
        //Represents object returned from API call. Class is bespoke for cloud API
        private CloudApi_spGeneric spGeneric;
        /**
         * Same request and error-object handling as JobManagementItemsQuery, but with no
         * generation check; a successful save reloads the current day's jobs.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage ="";

        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                //Get connection
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);

                //Connect
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();

                //--- Read response from server ---
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    //Get response from server
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    //Create reader to read from server
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    //Convert JSON to Object
                    GsonBuilder lstrGsonBuilder = new GsonBuilder();
                    lstrGsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    lstrGsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson lstrGSToon = lstrGsonBuilder.create();
                    Gson gson = new Gson();

                    //Check if reader contains error.
                    CloudApi_CheckIsErrorObject requestError = validateErrorObjectExist(r);

                    try
                    {
                        //if the object was the common cloud API error, then convert to ErrorCloudApi type
                        if (requestError.IsErrorObject) {
                            try {
                                //Convert error string to object
                                ExceptionFromCloudApi = lstrGSToon.fromJson(requestError.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }
                            catch(Exception ex)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        //Convert response to object (not error)
                        this.spGeneric = lstrGSToon.fromJson(requestError.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                    }
                    catch (Exception e) {
                        // A body that fails to parse as CloudApi_spGeneric is only logged;
                        // spGeneric stays null and onPostExecute goes on to reload.
                        e.printStackTrace();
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
            } catch (Exception ex) {
                ex.printStackTrace();
                this.strErrorMessage = "ERROR: " + ex.getMessage();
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

        protected void onPostExecute(Boolean strRetValue) {
            // On success the progress bar stays visible: RefreshOrder(LOAD_JOB) shows it again and
            // the query's completion hides it.
            if (strRetValue) {
                if (ExceptionFromCloudApi != null ) {
                    progressBarLayout.hideProgressBar();
                    //Create dialog to show error message
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagement.this);
                    // Add the buttons
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int id){}
                            });
                    //Display dialog
                    AlertDialog exceptionDialog = builder.create();
                    exceptionDialog.show();

                    return;
                }
                //REPORT ERROR RUNNING STORED PROCEDURE
                if (this.spGeneric != null && this.spGeneric.errorMessage.length() > 0) {
                    // A non-empty errorMessage from the stored procedure is shown instead of
                    // reloading, so the progress bar is hidden here since no LOAD_JOB follows.
                    progressBarLayout.hideProgressBar();
                    //Create dialog to show error message
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagement.this);
                    builder.setTitle("Error!");
                    builder.setMessage(this.spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {}
                            });
                    //Display dialog
                    AlertDialog exceptionDialog = builder.create();
                    exceptionDialog.show();
                    return;
                }
                //Reload the job list
                RefreshOrder(REFRESH_ORDER.LOAD_JOB);
            } else {
                progressBarLayout.hideProgressBar();

                //Create dialog to show error message
                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagement.this);
                // Add the buttons
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                //Display dialog
                AlertDialog exceptionDialog = builder.create();
                exceptionDialog.show();
            }
        }

    }

    /**
     * Name logged as the page-view event in onCreate.
     */
    public String getPageName() {
        return "pg_job_management";
    }

}
