/*
 * Shows a manager's roster for one week as a grid with one cell per day, and a second grid with
 * the individual entries when a day has more than one. RefreshOrder drives one load through the
 * REFRESH_ORDER stages, storing the next stage in _nRefreshOrder. At LOAD_ROSTER_DETAILS,
 * LoadRosterKioskItem builds the query URL and starts RosterKioskQuery on a background thread. The
 * query's onPostExecute parses the JSON into RosterKioskItemSource, groups it by day into
 * RosterItemSource, and calls RefreshOrder again to attach the grid adapter and hide the progress
 * bar. Picking a date restarts the sequence from INITIALIZED.
 */
package com.rallanex.rallanex.rosters;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.RostersRosterkioskBinding;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.rosters.RosterKioskItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The layout is bound to this activity, so setting ViewStartTime or ShowRosterKioskItemsDetails
 * updates the screen without touching views directly.
 */
public class RosterKiosk extends StaffBaseTab implements IStatisticPage {

    /**
     * RefreshOrder moves through these stages in the declared order, except LOAD_ROSTER_DATES,
     * which only forwards to LOAD_ROSTER_DETAILS.
     */
    public enum REFRESH_ORDER {
        INITIALIZED,
        LOAD_ROSTER_DATES,
        LOAD_ROSTER_DETAILS,
        LOAD_ROSTER_DETAILS_COMPLETED,
        COMPLETED
    }
    /**
     * Holds the stage to run next, so the asynchronous query callback can resume the sequence with
     * RefreshOrder(_nRefreshOrder); it rests at COMPLETED between loads.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Set by Initialize from the security check for the "/Rosters/RosterKiosk" path.
     */
    public boolean IsReadOnly;
    /**
     * The flat item list as parsed from the server; it stays null until a query succeeds.
     */
    public ObservableArrayList<RosterKioskItem> RosterKioskItemSource;
    private ImageButton btnHeaderBack;
    RostersRosterkioskBinding binding;
    RosterKioskAdapter rosterkiosk_adapter;
    /**
     * One inner list per calendar day of rosterStartDate, each holding at least one item; the main
     * grid shows one cell per inner list.
     */
    public ObservableArrayList<ObservableArrayList<RosterKioskItem>> RosterItemSource = new ObservableArrayList<>();
    /**
     * Start of the viewed period, formatted as yyyy-MM-dd into the query URL.
     */
    public ObservableField<DateTime> ViewStartTime = new ObservableField<>(DateTime.now());
    /**
     * Set true by a click on a day with two or more items and false by cmdHideRosterKioskItem.
     */
    public ObservableBoolean ShowRosterKioskItemsDetails = new ObservableBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timing starts here and ends in the COMPLETED stage, so it covers the first full load of
        // the page.
        PerformanceStatistic.getInstance()
          .registerPage(getPageName())
          .onStart();
        //--Set the page to data bind, this data bind the page to itself
        binding = DataBindingUtil.setContentView(this, R.layout.rosters_rosterkiosk);
        binding.setStaffroster(this);

        //Statistic page identifier
        EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());

        btnHeaderBack = findViewById(R.id.btnRosterKioskHeaderBack);

        progressBarLayout = findViewById(R.id.progressBarLayout);
        // Attaching the overlay to the decor view lets it cover the whole window.
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        StaffHeader HeaderView = findViewById(R.id.rosterKioskHeader); HeaderView.initialize();
        setTvNavigationDepartmentName();
        // Must run after btnHeaderBack and progressBarLayout are assigned, since the INITIALIZED
        // stage uses both.
        Initialize();
    }

    @Override
    public void onRestart() {
        // Relaunching from the same intent runs onCreate again, so the roster is reloaded rather
        // than showing the list from before the page was stopped.
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    public void Initialize() {
        IsReadOnly = Class_Security.SecurityHasAccessIsReadOnly("/Rosters/RosterKiosk");
        RefreshOrder(REFRESH_ORDER.INITIALIZED);
    }

    /**
     * Stores the requested stage, runs it, and either recurses into the next stage or, at
     * LOAD_ROSTER_DETAILS, stops until the query's callback resumes it.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder){
        _nRefreshOrder = nRefreshOrder;

        switch (_nRefreshOrder) {
            case INITIALIZED:
                // Each case sets the next stage before doing its work, so the recursive call or
                // the later callback picks that stage up.
                _nRefreshOrder = REFRESH_ORDER.LOAD_ROSTER_DETAILS;
                loadListeners();
                SetValirables();
                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_ROSTER_DATES:
                _nRefreshOrder = REFRESH_ORDER.LOAD_ROSTER_DETAILS;
                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_ROSTER_DETAILS:
                _nRefreshOrder = REFRESH_ORDER.LOAD_ROSTER_DETAILS_COMPLETED;
                // The progress bar shown here stays up until the COMPLETED stage or an error
                // dialog hides it.
                progressBarLayout.setProgressText("Working, please wait...");
                progressBarLayout.showProgressBar();
                ViewStartTime.set(dtViewingStart);

                // Returns at once; the query's onPostExecute calls RefreshOrder with
                // LOAD_ROSTER_DETAILS_COMPLETED.
                LoadRosterKioskItem();
                break;
            case LOAD_ROSTER_DETAILS_COMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                GridView gridView = findViewById(R.id.gridViewRosterKiosk);
                // With no day groups the grid is hidden instead of shown empty.
                if (RosterItemSource != null && RosterItemSource.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.GONE);
                }
                // A new adapter is built on each pass because onPostExecute replaces
                // RosterItemSource with a new list object.
                rosterkiosk_adapter = new RosterKioskAdapter(this, R.layout.rosters_rosterkiosk_item, RosterItemSource);
                gridView.setAdapter(rosterkiosk_adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each cell of the main grid is one day group.
                        ObservableArrayList<RosterKioskItem> parentItem = (ObservableArrayList<RosterKioskItem>) parent.getItemAtPosition(position);
                        GridView itemGrid = findViewById(R.id.gridViewRosterItemKiosk);
                        // A day with a single item opens no detail. With two or more, the detail
                        // grid lists that day's items.
                        if (parentItem.size() >= 2) {
                            RosterKioskItemAdapter itemAdapter = new RosterKioskItemAdapter(RosterKiosk.this, R.layout.rosters_rosterkiosk_item, parentItem);
                            itemGrid.setAdapter(itemAdapter);
                            ShowRosterKioskItemsDetails.set(true);
                        }
                    }
                });
                // Continues straight to COMPLETED.
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();

                //Get statistic and end recording
                PerformanceStatistic.getInstance().onEnd();
                break;
        }
    }

    /**
     * Builds the query URL for the viewed period and starts the background query. Nothing is
     * requested unless the employee ID, manager ID and manager switches are all set.
     */
    private void LoadRosterKioskItem() {
        if(EmployeeUniqueID !=null && ManagerUniqueID != null && ManagerSwitches != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            String strViewDateFrom = ViewStartTime.get().toString(fmt);
            final String RosterKioskQueryURI = ApiBase.API_Rosters_RosterKioskQuery()
              + "strSession=" + Session.SessionID
              + "&clone=" + "1"
              + "&strEmployeeUniqueID=" + EmployeeUniqueID.toString()
              + "&strManagerUniqueID=" + ManagerUniqueID.toString()
              + "&strManagerSwitches=" + ManagerSwitches.toString()
              + "&dtViewingStart=" + strViewDateFrom;

            progressBarLayout.setProgressText("Working, please wait...");
            progressBarLayout.showProgressBar();

            // AsyncTask must be started from the main thread, so the query is posted to the main
            // looper and runs 500 ms later.
            final long mDelayTime = 500;
            Handler mRunnableHandler = new Handler(Looper.getMainLooper());

            mRunnableHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    //--ROSTER QUERY
                    new RosterKioskQuery().execute(RosterKioskQueryURI);
                }
            }, mDelayTime);
        }
    }

    private void loadListeners() {onClickbtnHeaderBack();}
    private void onClickbtnHeaderBack() {
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OnBack();
            }
        });
    }
    private void OnBack() {
        // The flag is cleared before navigating, so later back presses go back normally.
        if (Session.IsManagerChanged) {
            //--The manager has been changed, go back to HOME_MENU
            Session.IsManagerChanged = false;
            startActivity(new Intent(getApplicationContext(), Home_Menu.class));
        } else {//--Just take it back
            onBackPressed();
        }
    }
    /**
     * Opens a date picker and reloads the page around the chosen date.
     */
    public void cmdOnChangeDtStartDtEnd(View view) {
        final CommonDatePicker picker = new CommonDatePicker(this, 0);
        // Allows years from 30 before to 30 after the current year; the picker starts on today.
        picker.setRange(DateTime.now().getYear()-30, DateTime.now().getYear()+30);
        picker.setSelectedItem(DateTime.now().getYear(),DateTime.now().getMonthOfYear(),DateTime.now().getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Only year, month and day are replaced, so the current time of day is kept.
                DateTime dtSelectedDate = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                Common.SetClosestViewingDates(dtSelectedDate,Session.ViewingPeriodClone0);
                // Restarting from INITIALIZED sets the listener and variables again and reloads
                // the details.
                RefreshOrder(REFRESH_ORDER.INITIALIZED);
            }
        });
        DisplayMetrics d = ScreenUtils.displayMetrics(this);
        int w = d.widthPixels;
        int h = d.heightPixels;
        // In landscape the picker is sized from the shorter side; on a 1920 by 1080 screen it
        // becomes 1080 by 540.
        if (w > h) {
            picker.setSize(h, h / 2);
        }
        picker.show();
    }
    public void cmdHideRosterKioskItem(View v)
    {
        ShowRosterKioskItemsDetails.set(false);
    }

    /**
     * Runs the HTTP query off the main thread and returns true for any 200 response. An error body
     * is reported through ExceptionFromCloudApi, and a failure through
     * rosterKioskQueryErrorMessage.
     */
    public class RosterKioskQuery extends AsyncTask<String, Void, Boolean> {
        private String rosterKioskQueryErrorMessage= "";
        private com.rallanex.rallanex.model.classes.ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(final String... strings) {
            HttpsURLConnection urlConnection = null;
            // Reset so an error from a previous run does not carry into this one.
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();
                // A status other than 200 skips parsing and falls through to the connection
                // message after the finally block.
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffer = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(buffer));
                    final GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    // The reader is consumed here; the result carries the raw JSON text and
                    // whether it is an error object.
                    CloudApi_CheckIsErrorObject checkExceptionFromCloudApi = validateErrorObjectExist(reader);
                    if(checkExceptionFromCloudApi.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi = gson.fromJson(checkExceptionFromCloudApi.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                        } catch (Exception e) {
                            // If the error body itself cannot be parsed, a generic error with
                            // status 204 is used so onPostExecute still shows a dialog.
                            ExceptionFromCloudApi = new ErrorCloudApi();
                            ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                            ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;
                            e.printStackTrace();
                        }
                    } else {
                        RosterKioskItemSource = gson.fromJson(checkExceptionFromCloudApi.StrJsonObject, new TypeToken<ObservableArrayList<RosterKioskItem>>() {}.getType());
                        return true;
                    }
                    // Both branches return true, so onPostExecute checks ExceptionFromCloudApi
                    // rather than the flag to tell an error body from data.
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                rosterKioskQueryErrorMessage= "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                rosterKioskQueryErrorMessage= "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                rosterKioskQueryErrorMessage= "ERROR: " + e.getMessage();
                return false;
            } finally {
                // The finally block runs on every return path, so the connection is always
                // released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when the response code was not 200.
            rosterKioskQueryErrorMessage= "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if(success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // No dialog is built for an activity that is no longer available.
                    if (ActivityUtil.isActivityNotAvailable(RosterKiosk.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(RosterKiosk.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    DialogUtils.showDialog(builder.create());
                } else {
                    if(RosterKioskItemSource == null) {
                        progressBarLayout.hideProgressBar();
                        AlertDialog.Builder builder = new AlertDialog.Builder(RosterKiosk.this);
                        builder.setTitle("Error!");
                        builder.setMessage("Unable to load roster kiosk items").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        DialogUtils.showDialog(builder.create());
                    } else {
                        // Groups items by the date part of rosterStartDate. The first item of a
                        // day opens a new group; a later item for that day is added only when its
                        // ip is true.
                        RosterItemSource = new ObservableArrayList<ObservableArrayList<RosterKioskItem>>();
                        //Custom group roster items by rosterStartDate
                        ObservableArrayList<ObservableArrayList<RosterKioskItem>> rosterKioskItems = new ObservableArrayList<>();
                        for(RosterKioskItem rk : RosterKioskItemSource) {
                            boolean isAdded = false;
                            if(RosterItemSource != null && RosterItemSource.size() > 0) {
                                for (ObservableArrayList<RosterKioskItem> rs : RosterItemSource) {
                                    for(RosterKioskItem r: rs) {
                                        // Dropping the time of day makes 08:00 and 17:30 starts on
                                        // the same date compare equal.
                                        if(!r.equals(rk) && r.rosterStartDate.withTime(0,0,0,0).equals(rk.rosterStartDate.withTime(0,0,0,0))){
                                            isAdded = true;
                                            if(rk.ip) {
                                                // Breaking right after the add keeps the loop from
                                                // stepping on after rs has been modified, which
                                                // would raise ConcurrentModificationException.
                                                rs.add(rk);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // No item for this day was found, so a new group is started. A
                            // same-day item whose ip is false is neither added nor grouped.
                            if(!isAdded){
                                ObservableArrayList<RosterKioskItem> item = new ObservableArrayList<>();
                                item.add(rk);
                                RosterItemSource.add(item);
                            }
                        }

                        //Drop "(no roster)" entries from each group, keeping the first item if none remain
                        for(ObservableArrayList<RosterKioskItem> o : RosterItemSource) {
                            // Keeps only entries whose rosterTimes lack "(no roster)".
                            ObservableArrayList<RosterKioskItem> clean = new ObservableArrayList<>();
                            for(RosterKioskItem r: o) {
                                if(!r.rosterTimes.contains("(no roster)")){
                                    clean.add(r);
                                }
                            }
                            // Groups are never empty, so get(0) is always valid; a day holding
                            // only "(no roster)" entries keeps its first one and still gets a
                            // cell.
                            if(clean.size() == 0) {
                                clean.add(o.get(0));
                            }
                            rosterKioskItems.add(clean);
                        }
                        RosterItemSource = rosterKioskItems;
                        // _nRefreshOrder is LOAD_ROSTER_DETAILS_COMPLETED at this point, so this
                        // attaches the grid adapter.
                        RefreshOrder(_nRefreshOrder);
                    }
                }
            } else {
                // A failed query hides the progress bar and shows the stored error message.
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(RosterKiosk.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(RosterKiosk.this);
                builder.setTitle("Error!");
                builder.setMessage(rosterKioskQueryErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    private void cmd_PreviousWeek()
    {
        // Moves the viewed period back by seven days and queries again.
        ViewStartTime.set(ViewStartTime.get().plusDays(-7));
        LoadRosterKioskItem();
    }

    private void cmd_NextWeek()
    {
        // Moves the viewed period forward by seven days and queries again.
        ViewStartTime.set(ViewStartTime.get().plusDays(7));
        LoadRosterKioskItem();
    }

    public void OnClickPreviousWeek()
    {

    }

    public void OnClickNextWeek()
    {

    }

    @Override
    public String getPageName() {
        // The same identifier is used for the page-view event and for performance timing.
        return "pg_roster_kiosk";
    }
}
