/*
 * Shows one employee's earnings history as a list of pay-period rows with up to 14 server-named
 * columns, plus a horizontal strip of calculation results for a chosen date. RefreshOrder runs a
 * small state machine: it resets state, starts two background queries, waits until both result
 * lists are non-null, then binds the adapters and hides the progress bar. Each query task parses
 * its JSON reply with Gson into a field of the activity and calls RefreshOrder(0) from
 * onPostExecute, so whichever task finishes second completes the load. Two more tasks rebuild the
 * columns on the server and download the history as a spreadsheet file that is handed to a viewer
 * app.
 */
package com.rallanex.rallanex.payroll;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.PayrollEarninghistoryBinding;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.payroll.EarningHistoryCalculation;
import com.rallanex.rallanex.model.payroll.EarningHistoryItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * The activity is also an IStatisticPage; getPageName supplies the key that onCreate logs as a
 * page view.
 */
public class EarningHistory extends StaffBaseTab implements IStatisticPage {
    /**
     * Binding for the payroll_earninghistory layout, set in onCreate before any findViewById call
     * so the views exist when they are looked up.
     */
    PayrollEarninghistoryBinding binding;

    /**
     * Current step of RefreshOrder, holding one of the REFRESH_ORDER values; it starts at 999
     * (COMPLETED), so a RefreshOrder(0) before Initialize only hides the progress bar.
     */
    public int _nRefreshOrder = 999;
    /**
     * Guards cmd_Calculate against starting a second load; the history task sets it true and the
     * calculations task sets it false, so after a load its value depends on which of the two
     * finished last.
     */
    public boolean _isCaculated = false;
    /**
     * First row of the latest history result, or null when that result was empty;
     * cmd_ExportToExcel does nothing while it is null.
     */
    public EarningHistoryItem SelectedEarningHistory = null;
    /**
     * First row of the latest calculations result, assigned only when that result has at least one
     * row.
     */
    public EarningHistoryCalculation SelectedEarningHistoryCalculation = null;



    /**
     * Looked up and given an adapter in SetEarningHistoryItemListView, and only when the history
     * has rows.
     */
    public ListView listViewEarningHistoryItems;
    private RecyclerView reViewEarningsHistoryCalculationItems;
    /**
     * Horizontal manager created once in onCreate and handed to the RecyclerView on every
     * completed load.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null means "not loaded yet": RefreshOrder nulls it before a load, the history task fills it
     * on a background thread, and WaitControlsLoaded waits on it.
     */
    public ObservableArrayList<EarningHistoryItem> EarningHistoryItemsSource;
    private ObservableArrayList<EarningHistoryCalculation> EarningHistoryCalculationItemsSource;
    public Uri DownloadUri;


    /**
     * Binds each calculation row to a cell with two names and two results; it keeps the list it is
     * given and reads it on every bind.
     */
    public class EarningHistoryCalculationAdapter extends RecyclerView.Adapter<EarningHistoryCalculationAdapter.ViewHolder> {
        private List<EarningHistoryCalculation> mEarningHistoryCalculations;
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView nameOneTextView;
            public TextView nameTwoTextView;
            public TextView resultOneTextView;
            public TextView resultTwoTextView;
            public View parentView;

            public ViewHolder(View itemView) {
                super(itemView);

                // The holder looks up its four TextViews once, so onBindViewHolder only has to set
                // their text.
                nameOneTextView = (TextView) itemView.findViewById(R.id.tvEarningHistoryCalculationItemName1);
                nameTwoTextView = (TextView) itemView.findViewById(R.id.tvEarningHistoryCalculationItemName2);
                resultOneTextView = (TextView) itemView.findViewById(R.id.tvEarningHistoryCalculationItemdCalculationResult1);
                resultTwoTextView = (TextView) itemView.findViewById(R.id.tvEarningHistoryCalculationItemdCalculationResult2);
                parentView = itemView;
            }
        }

        public EarningHistoryCalculationAdapter(List<EarningHistoryCalculation> contacts) {
            mEarningHistoryCalculations = contacts;
        }


        @Override
        public EarningHistoryCalculationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches the row itself; passing the
            // parent still lets the layout's own size attributes apply.
            View calculationItemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.payroll_earninghistory_calculation_item, parent, false);

            // Creating ViewHolder
            EarningHistoryCalculationAdapter.ViewHolder viewHolder = new EarningHistoryCalculationAdapter.ViewHolder(calculationItemview);

            return viewHolder;
        }

        //Injecting values to the elements in the Views
        @Override
        public void onBindViewHolder(EarningHistoryCalculationAdapter.ViewHolder viewHolder, int position) {
            // Fills one cell from the calculation at this position; both results go through
            // Converters.ClsConDecimal with a scale argument of 2 before they are shown.
            EarningHistoryCalculation calculationItemData = mEarningHistoryCalculations.get(position);
            TextView nameOneTextView = viewHolder.nameOneTextView;
            TextView nameTwoTextView = viewHolder.nameTwoTextView;
            TextView resultOneTextView = viewHolder.resultOneTextView;
            TextView resultTwoTextView = viewHolder.resultTwoTextView;

            // Any exception is printed and the rest of the bind is skipped, so a recycled holder
            // can keep text from the row it showed before.
            try {
                nameOneTextView.setText(calculationItemData.calculationName1);
                nameTwoTextView.setText(calculationItemData.calculationName2);
                BigDecimal dToConvert1 = calculationItemData.dCalculationResult1;
                BigDecimal dToConvert2 = calculationItemData.dCalculationResult2;
                BigDecimal dConvertedDecimal1;
                BigDecimal dConvertedDecimal2;

                dConvertedDecimal1 = Converters.ClsConDecimal(dToConvert1, 2);
                dConvertedDecimal2 = Converters.ClsConDecimal(dToConvert2, 2);

                // If ClsConDecimal returns null, String.valueOf puts the literal text "null" into
                // the view rather than throwing.
                String strResult1 = String.valueOf(dConvertedDecimal1);
                String strResult2 = String.valueOf(dConvertedDecimal2);

                resultOneTextView.setText(strResult1);
                resultTwoTextView.setText(strResult2);
           } catch (Exception ex) {
                ex.printStackTrace();
            }
             // Tags the root view with its holder so code holding only the view can get back to
             // the holder.
             viewHolder.parentView.setTag(viewHolder);
        }

        @Override
        public int getItemCount() {
            // The count follows the list given to the constructor, which must be non-null; the
            // adapter is only built after WaitControlsLoaded confirms both lists exist.
            return mEarningHistoryCalculations.size();
        }

    }

    /**
     * Steps of the RefreshOrder state machine, run in the order 10, 15, 20, 999; they are all
     * positive, so passing one to RefreshOrder jumps straight to that step.
     */
    public class REFRESH_ORDER
    {
        public static  final int INITIALISE                             = 10;
        public static  final int LOAD_EARNINGS_HISTORY                 = 15;
        public static  final int WAIT_LOAD_CONTROLS                     = 20;
        public static  final int COMPLETED                              = 999;

    }

    /**
     * The cmd methods take a View so they match the click-handler signature Android layouts use,
     * and each one forwards to its matching cmd_ method.
     */
    public void cmdBack(View v)
    {
        cmd_Back();
    }

    public void cmdRebuild(View v)
    {
        cmd_Rebuild();
    }

    public void cmdCalculate(View v)
    {
        cmd_Calculate();
    }

    public void cmdExportToExcel(View v)
    {
        cmd_ExportToExcel();
    }

    /**
     * Opens a date picker and, once a date is picked, reloads both result lists for that date.
     */
    public void cmdOnChangeDtStart(View v)
    {
        CommonDatePicker picker = new CommonDatePicker(this, 0);
        // The picker offers years from 30 before to 30 after the current year.
        int nYearsFromNow = DateTime.now().getYear() - 30;
        int nYearsToNow = DateTime.now().getYear() + 30;
        picker.setRange(nYearsFromNow, nYearsToNow);

        // Preselects the current CalculationDate, falling back to today when the field holds null.
        if (CalculationDate.get() != null){
            picker.setSelectedItem(CalculationDate.get().getYear(),CalculationDate.get().getMonthOfYear(),CalculationDate.get().getDayOfMonth());
        }else{
            picker.setSelectedItem(DateTime.now().getYear(),DateTime.now().getMonthOfYear(),DateTime.now().getDayOfMonth());
        }

        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked year, month and day are applied to the current time, so the time of
                // day comes from "now"; both loaders strip it again with withTime(0,0,0,0), so it
                // never reaches the server.
                DateTime dateResult = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                CalculationDate.set(dateResult);
                // Jumps straight to LOAD_EARNINGS_HISTORY and skips INITIALISE, so the picked date
                // is not reset to today and the column headers keep their values.
                RefreshOrder(REFRESH_ORDER.LOAD_EARNINGS_HISTORY);
            }
        });

        final DisplayMetrics metrics = ScreenUtils.displayMetrics(this);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // In landscape the picker is sized from the screen height: on a 1920 by 1080 screen
        // setSize receives 1080 and 540; in portrait the picker keeps its default size.
        if (w > h) {
            picker.setSize(h, h / 2);
        }
        picker.show();

    }




    // Date the earnings calculation is based on
    public ObservableField<DateTime> CalculationDate = new ObservableField<>(DateTime.now().withTime(0, 0, 0, 0));
    /**
     * Observable copy of HasEarningsRecords for layout expressions, set from the size of the
     * history result.
     */
    public ObservableBoolean HasEarningHistoryRecords = new ObservableBoolean(false);

    // Dynamic Columns for the Earnings History (Value Decided by server)
    public ObservableField<String> Col1Header = new ObservableField<>("");
    /**
     * Each header's Visible flag is set to true when the header text the server sends for that
     * column is non-empty; the item adapter also reads these flags to decide which cells of a row
     * to show.
     */
    public ObservableBoolean Col1HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col2Header = new ObservableField<>("");
    public ObservableBoolean Col2HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col3Header = new ObservableField<>("");
    public ObservableBoolean Col3HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col4Header = new ObservableField<>("");
    public ObservableBoolean Col4HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col5Header = new ObservableField<>("");
    public ObservableBoolean Col5HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col6Header = new ObservableField<>("");
    public ObservableBoolean Col6HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col7Header = new ObservableField<>("");
    public ObservableBoolean Col7HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col8Header = new ObservableField<>("");
    public ObservableBoolean Col8HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col9Header = new ObservableField<>("");
    public ObservableBoolean Col9HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col10Header = new ObservableField<>("");
    public ObservableBoolean Col10HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col11Header = new ObservableField<>("");
    public ObservableBoolean Col11HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col12Header = new ObservableField<>("");
    public ObservableBoolean Col12HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col13Header = new ObservableField<>("");
    public ObservableBoolean Col13HeaderVisible = new ObservableBoolean(false);

    public ObservableField<String> Col14Header = new ObservableField<>("");
    public ObservableBoolean Col14HeaderVisible = new ObservableBoolean(false);

    /**
     * Plain boolean twin of HasEarningHistoryRecords, reset in INITIALISE and set after each
     * history load.
     */
    public boolean HasEarningsRecords = false;


    /**
     * Setup order matters: content view and progress overlay first, then the binding variable, the
     * RecyclerView lookup and the header, and Initialize last so the load starts with every view
     * in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Load the page view of the earnings history
        binding = DataBindingUtil.setContentView(this, R.layout.payroll_earninghistory);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // The overlay is initialised with the window's decor view, and every load and command
        // shows or hides it through progressBarLayout.
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        // Exposes this activity to the layout, so expressions there can read CalculationDate, the
        // ColN headers, their flags and the cmd handlers.
        binding.setEarninghistory(this);

        EventStatistic.getInstance(this)
                .logPageViewEvent(getPageName());

        // Load the controls
        BindingControls();

        // The staff header view must be initialised before it is used.
        StaffHeader sh = findViewById(R.id.earningsHistoryStaffHeader);
        sh.initialize();

        // Set the Department Name
        setTvNavigationDepartmentName();

        // Initialise the page
        Initialize();

    }

    /**
     * Hides the soft keyboard when a touch that ends or moves outside the focused EditText is
     * seen; touches inside it, and focused views from android.webkit, are left alone.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();

        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns the raw screen position into the coordinates of the view's parent. For
            // example, with the view at screen x 100, left 20 and raw touch x 150, x is 150 + 20 -
            // 100 = 70, which is then tested against left and right.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Returning to this activity finishes it and starts it again with the same intent, so onCreate
     * rebuilds the page and reloads everything for today's date.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        this.finish();
        startActivity(getIntent());
    }


    //<editor-fold desc="Generic Functions">
    public void BindingControls() {
        reViewEarningsHistoryCalculationItems = (RecyclerView) findViewById(R.id.reViewEarningsHistoryCalculationItems);

    }

    /**
     * Passing -1 is the only way RefreshOrder selects INITIALISE.
     */
    public  void  Initialize() {
        RefreshOrder(-1);
    }

    /**
     * RefreshType above 0 jumps to that step, -1 restarts at INITIALISE, and 0 (or any other
     * value) continues from the stored step. Each step records the next step before it recurses or
     * waits, so the async tasks only need to call RefreshOrder(0).
     */
    public void RefreshOrder(int RefreshType)
    {
        if (RefreshType > 0)
        {
            _nRefreshOrder = RefreshType;
        }else if (RefreshType == -1)
        {
            _nRefreshOrder = REFRESH_ORDER.INITIALISE;
        }

        switch (_nRefreshOrder){
            case REFRESH_ORDER.INITIALISE:

                // The next step is stored before the recursive RefreshOrder(0) below, so that call
                // lands in LOAD_EARNINGS_HISTORY.
                _nRefreshOrder = REFRESH_ORDER.LOAD_EARNINGS_HISTORY;

                progressBarLayout.setProgressText("Loading the earnings history...");
                progressBarLayout.showProgressBar();

                // The old lists are cleared before the variables are reset and the date is
                // returned to today at midnight.
                CleanupViewModel();
                SetValirables();
                CalculationDate.set(DateTime.now().withTime(0, 0, 0, 0));
                HasEarningsRecords = false;
                RefreshOrder(0);
                break;
            case REFRESH_ORDER.LOAD_EARNINGS_HISTORY:

                // WAIT_LOAD_CONTROLS is stored before the tasks start, so each task's
                // RefreshOrder(0) lands in the wait step.
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;

                // Both lists are nulled so WaitControlsLoaded waits for fresh results instead of
                // seeing the previous load's lists.
                EarningHistoryItemsSource = null;
                EarningHistoryCalculationItemsSource = null;
                // Both queries run side by side, each posted 500 ms later, and either one can
                // finish first.
                LoadEarningsHistory();
                LoadEarningsCalculations();
                break;

            case REFRESH_ORDER.WAIT_LOAD_CONTROLS:

                // The first task to finish returns here because the other list is still null; the
                // second passes. If a task fails, its onPostExecute returns before calling
                // RefreshOrder, and the step stays at WAIT_LOAD_CONTROLS until a positive step is
                // passed in.
                if (!WaitControlsLoaded()) return;

                // COMPLETED is stored before recursing, so the RefreshOrder(0) below hides the
                // progress bar.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;

                setEarningHistoryCalculationItemsSourceView();

                SetEarningHistoryItemListView();

                RefreshOrder(0);
                break;

            case REFRESH_ORDER.COMPLETED:
                // Reached after a bind, or on any RefreshOrder(0) while the step is COMPLETED.
                progressBarLayout.hideProgressBar();
                break;
        }
    }

    /**
     * Empty lists count as loaded; only null means a result is still missing.
     */
    public boolean WaitControlsLoaded() {
        if (EarningHistoryCalculationItemsSource == null || EarningHistoryItemsSource == null) return false;

        return true;
    }

    /**
     * Each list is cleared before its field is nulled, so an adapter built from that same list
     * object sees it empty as well.
     */
    public void CleanupViewModel() {
        if (EarningHistoryItemsSource != null)
        {
            EarningHistoryItemsSource.clear();
            EarningHistoryItemsSource = null;
        }
        if (EarningHistoryCalculationItemsSource != null)
        {
            EarningHistoryCalculationItemsSource.clear();
            EarningHistoryCalculationItemsSource = null;
        }
    }

    /**
     * Builds the history query for the employee and date and runs PayrollEarningsHistoryQueryAsync
     * with it.
     */
    protected void LoadEarningsHistory(){

        String strUrl;

        // The query string is appended straight onto the base ApiBase returns; the date is
        // truncated to midnight, so its time part always reads 00:00:00.
        strUrl = ApiBase.API_Payroll_PayrollEarningsHistoryQuery() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID.toString() +
                "&dtCalculationDate=" + CalculationDate.get().withTime(0,0,0,0).toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&clone=1";

        progressBarLayout.setProgressText("Loading the earnings history...");
        progressBarLayout.showProgressBar();

        final String finalUrl = strUrl;
        // The task is posted to the main looper and started 500 ms later, so execute always runs
        // on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PayrollEarningsHistoryQueryAsync().execute(finalUrl);
            }
        }, 500);
    }

    /**
     * Same flow as LoadEarningsHistory, but the date goes out as dtProposedCalculationDate and the
     * manager id is added; the result feeds the calculations strip.
     */
    protected void LoadEarningsCalculations(){

        String strUrl = ApiBase.API_Payroll_PayrollEarningsCalculationsQuery() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID.toString() +
                "&dtProposedCalculationDate=" + CalculationDate.get().withTime(0,0,0,0).toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&strManagerUniqueID=" + ManagerUniqueID.toString()+
                "&clone=1";

        progressBarLayout.setProgressText("Loading the earnings history...");
        progressBarLayout.showProgressBar();

        final String finalUrl = strUrl;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PayrollEarningsCalculations().execute(finalUrl);
            }
        }, 500);
    }

// Asks for confirmation, then rebuilds the earnings history columns on the server
    private void cmd_Rebuild(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Are you sure?");
        builder.setMessage("Are you sure you want to rebuild the earnings history columns from the payslips? ");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String strUrl;

                // The rebuild request carries only the session and the employee, with no date.
                strUrl = ApiBase.API_Payroll_RebuildPayTypeGroups() +
                        "strSession=" + Session.SessionID +
                        "&strEmployeeUniqueID=" + EmployeeUniqueID.toString() +
                        "&clone=1";

                progressBarLayout.setProgressText("Rebuilding the earnings history...");
                progressBarLayout.showProgressBar();

                // As with the loaders, the task starts on the main looper after a 500 ms delay;
                // its onPostExecute reloads the lists when the rebuild succeeds.
                final String finalUrl = strUrl;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new RebuildPayTypeGroups().execute(finalUrl);
                    }
                }, 500);
            }
        });
        // NO has an empty handler, so choosing it just closes the dialog without sending a
        // request.
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
        builder.create().show();
    }


    /**
     * Downloads the spreadsheet export of the history for the current CalculationDate.
     */
    public void cmd_ExportToExcel() {
        // SelectedEarningHistory is only set when the last history load returned at least one row,
        // so an empty history cannot be exported.
        if (SelectedEarningHistory == null) return;

        String strUrl;

        // Unlike the query endpoints, the date is sent as the ISO text of the midnight DateTime,
        // including its time zone offset.
        strUrl = ApiBase.API_Payroll_PayrollEarningsHistoryExcel() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID.toString() +
                "&dtCalculationDate=" + CalculationDate.get().withTime(0,0,0,0).toDateTimeISO() +
                "&clone=1";

        Uri urlLink = Uri.parse(strUrl);

        DownloadFile(strUrl);
    }

    /**
     * A null or empty URL is ignored without any message.
     */
    private void DownloadFile(String strDownloadFileUrl) {
        if (strDownloadFileUrl != null && strDownloadFileUrl.length() > 0) {
            progressBarLayout.setProgressText("Downloading, please wait...");
            progressBarLayout.showProgressBar();

            // Unlike the query loaders, the download task is started at once rather than posted
            // with a delay.
            new DownloadFileAsyncTask().execute(strDownloadFileUrl);
        }
    }


    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }


    // Reloads the earnings history and calculations for the chosen date.
    private void cmd_Calculate(){

        // While the flag is set, further Calculate presses do nothing.
        if (this._isCaculated) return;

        RefreshOrder(REFRESH_ORDER.LOAD_EARNINGS_HISTORY);

        // The flag is set after the tasks have only been scheduled; their onPostExecute methods
        // later overwrite it.
        this._isCaculated = true;
    }

    // Populate the source and set the view.
    private void setEarningHistoryCalculationItemsSourceView() {

        // A new adapter is built on each completed load, so the strip always shows the list from
        // that load.
        reViewEarningsHistoryCalculationItems.setVisibility(View.VISIBLE);

        EarningHistoryCalculationAdapter adapter = new EarningHistoryCalculationAdapter(EarningHistoryCalculationItemsSource);
        reViewEarningsHistoryCalculationItems.setAdapter(adapter);
        reViewEarningsHistoryCalculationItems.setLayoutManager(layoutManager);

    }

    /**
     * If the manager changed, the flag is cleared and the home menu is started on top of this
     * activity; otherwise the normal back handling runs.
     */
    public void cmd_Back() {
        if (Session.IsManagerChanged){
            Session.IsManagerChanged = false;

            Intent menuIntent = new Intent(getApplicationContext(), Home_Menu.class);
            startActivity(menuIntent);
        }
        else {
            onBackPressed();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Binding View Model to the XML Controls">

    public void SetEarningHistoryItemListView(){
        // Called from the COMPLETED path after both lists are loaded; the null check only guards
        // other callers.
        if (EarningHistoryItemsSource == null) return;

        // For an empty result no adapter is set, so the ListView keeps whatever adapter it already
        // had.
        if (EarningHistoryItemsSource.size() > 0) {
            EarningHistoryItemAdapter adapter = new EarningHistoryItemAdapter(this, R.layout.payroll_earninghistory_item, EarningHistoryItemsSource);

            listViewEarningHistoryItems = (ListView) findViewById(R.id.listViewEarningHistoryItems);
            listViewEarningHistoryItems.setAdapter(adapter);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Adapter for the Earnings History">

    public class EarningHistoryItemAdapter extends ArrayAdapter<EarningHistoryItem> {
        /**
         * Same list object the activity holds, read by position in getView.
         */
        private ArrayList<EarningHistoryItem> objects;

        /**
         * These view references are adapter fields, not per-row holders, so getView looks them up
         * again for each row and they point at the last row bound.
         */
        public LinearLayout lLayoutEarningHistoryPayPeriod;
        public LinearLayout lLayoutEarningHistoryNotTerminatedHeaderColor;
        public LinearLayout lLayoutEarningHistoryIsTerminatedHeaderColor;
        public CheckBox cbTimesheetItem;
        public LinearLayout lLayoutTimesheetItemDateStatus;
        public TextView tvEarningHistoryPayPeriod;
        public TextView tvEarningHistoryColumTerminated;
        public TextView tvEarningHistoryColum1;
        public TextView tvEarningHistoryColum2;
        public TextView tvEarningHistoryColum3;
        public TextView tvEarningHistoryColum4;
        public TextView tvEarningHistoryColum5;
        public TextView tvEarningHistoryColum6;
        public TextView tvEarningHistoryColum7;
        public TextView tvEarningHistoryColum8;
        public TextView tvEarningHistoryColum9;
        public TextView tvEarningHistoryColum10;
        public TextView tvEarningHistoryColum11;
        public TextView tvEarningHistoryColum12;
        public TextView tvEarningHistoryColum13;
        public TextView tvEarningHistoryColum14;

        public EarningHistoryItemAdapter(Context context, int textViewResourceId, ArrayList<EarningHistoryItem> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        /**
         * Builds one pay-period row: every cell is hidden first, then the pay period, the
         * termination styling and each column that has both a visible header and a value are
         * shown.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // assign the view we are converting to a local variable

            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Rows are inflated with no parent, so the list supplies their layout parameters.
                v = vi.inflate(R.layout.payroll_earninghistory_item, null);
                EarningHistoryItem i = objects.get(position);
            }

            EarningHistoryItem i = objects.get(position);

             if (i != null) {

                // The lookups run on every call, including for recycled views, because the fields
                // are shared across rows.
                lLayoutEarningHistoryPayPeriod = (LinearLayout) v.findViewById(R.id.lLayoutEarningHistoryPayPeriod);
                lLayoutEarningHistoryNotTerminatedHeaderColor = (LinearLayout) v.findViewById(R.id.lLayoutEarningHistoryNotTerminatedHeaderColor);
                lLayoutEarningHistoryIsTerminatedHeaderColor = (LinearLayout) v.findViewById(R.id.lLayoutEarningHistoryIsTerminatedHeaderColor);
                tvEarningHistoryPayPeriod = (TextView) v.findViewById(R.id.tvEarningHistoryPayPeriod);

                tvEarningHistoryColumTerminated = (TextView) v.findViewById(R.id.tvEarningHistoryColumTerminated);
                tvEarningHistoryColum1 = (TextView) v.findViewById(R.id.tvEarningHistoryColum1);
                tvEarningHistoryColum2 = (TextView) v.findViewById(R.id.tvEarningHistoryColum2);
                tvEarningHistoryColum3 = (TextView) v.findViewById(R.id.tvEarningHistoryColum3);
                tvEarningHistoryColum4 = (TextView) v.findViewById(R.id.tvEarningHistoryColum4);
                tvEarningHistoryColum5 = (TextView) v.findViewById(R.id.tvEarningHistoryColum5);
                tvEarningHistoryColum6 = (TextView) v.findViewById(R.id.tvEarningHistoryColum6);
                tvEarningHistoryColum7 = (TextView) v.findViewById(R.id.tvEarningHistoryColum7);
                tvEarningHistoryColum8 = (TextView) v.findViewById(R.id.tvEarningHistoryColum8);
                tvEarningHistoryColum9 = (TextView) v.findViewById(R.id.tvEarningHistoryColum9);
                tvEarningHistoryColum10 = (TextView) v.findViewById(R.id.tvEarningHistoryColum10);
                tvEarningHistoryColum11 = (TextView) v.findViewById(R.id.tvEarningHistoryColum11);
                tvEarningHistoryColum12 = (TextView) v.findViewById(R.id.tvEarningHistoryColum12);
                tvEarningHistoryColum13 = (TextView) v.findViewById(R.id.tvEarningHistoryColum13);
                tvEarningHistoryColum14 = (TextView) v.findViewById(R.id.tvEarningHistoryColum14);

                 // Resetting every cell first keeps a recycled row from showing cells left over
                 // from the row it held before.
                 setItemDefaultVisibility();

                if (i != null) {
                    lLayoutEarningHistoryPayPeriod.setVisibility(View.VISIBLE);
                    // payGroupData must have at least 10 characters; substring(0, 10) throws on a
                    // shorter value.
                    tvEarningHistoryPayPeriod.setText(i.payGroupData.substring(0, 10));

                    // Terminated rows get a different header background and header bar and show
                    // "Terminated" in column 1; other rows get a black background and an empty,
                    // hidden column 1.
                    if(i.isTermination) {

                        lLayoutEarningHistoryPayPeriod.setBackgroundColor(Color.parseColor("#9B516A"));
                        lLayoutEarningHistoryIsTerminatedHeaderColor.setVisibility(View.VISIBLE);
                        lLayoutEarningHistoryNotTerminatedHeaderColor.setVisibility(View.GONE);
                        // When column 1 has a visible header and a value, the check below replaces
                        // "Terminated" with that value.
                        tvEarningHistoryColum1.setText("Terminated");
                        tvEarningHistoryColum1.setVisibility(View.VISIBLE);
                    }
                    else {

                        lLayoutEarningHistoryPayPeriod.setBackgroundColor(Color.BLACK);
                        lLayoutEarningHistoryIsTerminatedHeaderColor.setVisibility(View.GONE);
                        lLayoutEarningHistoryNotTerminatedHeaderColor.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum1.setText("");
                        tvEarningHistoryColum1.setVisibility(View.GONE);
                    }

                    // A cell is shown only when its header is visible and the row has a value; the
                    // value goes through Converters.ClsConDecimal with a scale argument of 2
                    // before it is set as text.
                    if (Col1HeaderVisible.get() && i.earningColumn1 != null) {
                        tvEarningHistoryColum1.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum1.setText(Converters.ClsConDecimal(i.earningColumn1, 2).toString());
                    }
                    if (Col2HeaderVisible.get() && i.earningColumn2 != null){
                        tvEarningHistoryColum2.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum2.setText(Converters.ClsConDecimal(i.earningColumn2, 2).toString());
                    }
                    if (Col3HeaderVisible.get() && i.earningColumn3 != null){
                        tvEarningHistoryColum3.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum3.setText(Converters.ClsConDecimal(i.earningColumn3, 2).toString());
                    }
                    if (Col4HeaderVisible.get() && i.earningColumn4 != null){
                        tvEarningHistoryColum4.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum4.setText(Converters.ClsConDecimal(i.earningColumn4, 2).toString());
                    }
                    if (Col5HeaderVisible.get() && i.earningColumn5 != null){
                        tvEarningHistoryColum5.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum5.setText(Converters.ClsConDecimal(i.earningColumn5, 2).toString());
                    }
                    if (Col6HeaderVisible.get() && i.earningColumn6 != null){
                        tvEarningHistoryColum6.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum6.setText(Converters.ClsConDecimal(i.earningColumn6, 2).toString());
                    }
                    if (Col7HeaderVisible.get() && i.earningColumn7 != null){
                        tvEarningHistoryColum7.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum7.setText(Converters.ClsConDecimal(i.earningColumn7, 2).toString());
                    }
                    if (Col8HeaderVisible.get() && i.earningColumn8 != null){
                        tvEarningHistoryColum8.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum8.setText(Converters.ClsConDecimal(i.earningColumn8, 2).toString());
                    }
                    if (Col9HeaderVisible.get() && i.earningColumn9 != null){
                        tvEarningHistoryColum9.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum9.setText(Converters.ClsConDecimal(i.earningColumn9, 2).toString());
                    }
                    if (Col10HeaderVisible.get() && i.earningColumn10 != null){
                        tvEarningHistoryColum10.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum10.setText(Converters.ClsConDecimal(i.earningColumn10, 2).toString());
                    }
                    if (Col11HeaderVisible.get() && i.earningColumn11 != null){
                        tvEarningHistoryColum11.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum11.setText(Converters.ClsConDecimal(i.earningColumn11, 2).toString());
                    }
                    if (Col12HeaderVisible.get() && i.earningColumn12 != null){
                        tvEarningHistoryColum12.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum12.setText(Converters.ClsConDecimal(i.earningColumn12, 2).toString());
                    }
                    if (Col13HeaderVisible.get() && i.earningColumn13 != null){
                        tvEarningHistoryColum13.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum13.setText(Converters.ClsConDecimal(i.earningColumn13, 2).toString());
                    }
                    if (Col14HeaderVisible.get() && i.earningColumn14 != null){
                        tvEarningHistoryColum14.setVisibility(View.VISIBLE);
                        tvEarningHistoryColum14.setText(Converters.ClsConDecimal(i.earningColumn14, 2).toString());
                    }
                }
            }

            // the view must be returned to our activity
            return v;

        }

        /**
         * Hides the pay period and every column cell, terminated one included, for the row whose
         * views were just looked up.
         */
        private void setItemDefaultVisibility() {
            lLayoutEarningHistoryPayPeriod.setVisibility(View.GONE);

            tvEarningHistoryColumTerminated.setVisibility(View.GONE);
            tvEarningHistoryColum1.setVisibility(View.GONE);
            tvEarningHistoryColum2.setVisibility(View.GONE);
            tvEarningHistoryColum3.setVisibility(View.GONE);
            tvEarningHistoryColum4.setVisibility(View.GONE);
            tvEarningHistoryColum5.setVisibility(View.GONE);
            tvEarningHistoryColum6.setVisibility(View.GONE);
            tvEarningHistoryColum7.setVisibility(View.GONE);
            tvEarningHistoryColum8.setVisibility(View.GONE);
            tvEarningHistoryColum9.setVisibility(View.GONE);
            tvEarningHistoryColum10.setVisibility(View.GONE);
            tvEarningHistoryColum11.setVisibility(View.GONE);
            tvEarningHistoryColum12.setVisibility(View.GONE);
            tvEarningHistoryColum13.setVisibility(View.GONE);
            tvEarningHistoryColum14.setVisibility(View.GONE);
        }
    }

    //</editor-fold>

    public class PayrollEarningsHistoryQueryAsync  extends AsyncTask<String, Void, Boolean> {
        /**
         * Message shown when the request itself fails, set only on the paths that return false.
         */
        private String strErrorMessage = "";
        /**
         * Error sent back by the server in place of data; when set, onPostExecute shows its
         * message instead of loading the rows.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected  void onPreExecute() {
        }

        /**
         * Fetches the history on a background thread and stores it in EarningHistoryItemsSource.
         * Returns false only on a non-200 status or an exception outside the parsing block; a
         * reply that cannot be parsed still returns true.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;

            try {

                // The connection comes from RallanexUrlConnectionFactory as an HTTPS GET for the
                // prepared URL.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();
                int statusCode = urlConnection.getResponseCode();

                if(statusCode ==  200) {
                    BufferedInputStream it = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(it));

                    // Gson is given converters for Joda DateTime and for byte arrays carried as
                    // Base64 text, matching how the reply encodes these types.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();

                    boolean IsErrorObject = false;

                    // validateErrorObjectExist reads the reply and returns both its text and
                    // whether it is an error object, so the body is parsed from StrJsonObject
                    // rather than read from the stream again.
                    CloudApi_CheckIsErrorObject isErrorResultObject = validateErrorObjectExist(br);

                    IsErrorObject = isErrorResultObject.IsErrorObject;

                    try {

                        if (IsErrorObject){

                            try {
                                // If the error object itself will not parse, a generic message
                                // with status 204 takes its place, so onPostExecute still shows an
                                // error.
                                ExceptionFromCloudApi = gson.fromJson(isErrorResultObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }

                        }else
                            {
                                // The field is written from the background thread; the main thread
                                // only reads it in onPostExecute, after this method has returned.
                                EarningHistoryItemsSource = gson.fromJson(isErrorResultObject.StrJsonObject, new TypeToken<ObservableArrayList<EarningHistoryItem>>(){}.getType());
                            }


                    }
                    catch (Exception ex)
                    {
                        // A parse failure is only printed: the method still returns true with the
                        // list left null, and onPostExecute then shows the "problem loading"
                        // dialog.
                        ex.printStackTrace();
                    }

                } else {
                    // Any status other than 200 ends the task with a fixed connection message.
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                // Reached on both the data and the error-object paths; onPostExecute tells them
                // apart.
                return true;
            }
            catch (MalformedURLException e) {
                e.printStackTrace();

                strErrorMessage= "ERROR: " + e.getMessage();

                return false;

            }
            catch (IOException e) {
                e.printStackTrace();
                strErrorMessage= "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e) {
                // Any other exception is turned into "ERROR: " plus its message for the dialog.
                e.printStackTrace();

                strErrorMessage= "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                // The connection is closed on every path, including early returns and exceptions.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        /**
         * Runs on the main thread and checks in order: request failure, server error object,
         * missing list. Each of these hides the progress bar, shows a dialog and returns without
         * calling RefreshOrder, so the load does not complete.
         */
        protected void onPostExecute(Boolean result){
            if (!result) {

                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }

            if (ExceptionFromCloudApi != null){
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }

            if (EarningHistoryItemsSource == null){

                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage("There was a problem loading the Payroll Earnings History")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }

            // HasEarningsRecords and its observable twin both follow whether the list has rows.
            HasEarningsRecords = EarningHistoryItemsSource.size() > 0 ? true : false;
            // The first row becomes the selection that the export needs.
            SelectedEarningHistory = HasEarningsRecords ? EarningHistoryItemsSource.get(0) : null;
            HasEarningHistoryRecords.set(EarningHistoryItemsSource.size() > 0 ? true : false);

            // Work around the dynamic columns
            if (EarningHistoryItemsSource.size() > 0){
                // Column names come only from the first row, as one tab-separated string; it must
                // not be null, or split throws here.
                String strColumnHeaders = EarningHistoryItemsSource.get(0).columnHeaders;

                // split drops trailing empty parts, so "A\tB\t\t" gives two names and columns 3
                // and 4 are not touched. An inner empty part, as in "A\t\tC", gives column 2 an
                // empty, hidden header.
                String[] columnHeaders = strColumnHeaders.split("\t");

                // i runs from 0 to the array length, but case 0 matches nothing and case n reads
                // index n - 1, so the highest index read is length - 1; names beyond the
                // fourteenth are ignored, and columns past the array keep their previous header.
                for(int i = 0; i <= columnHeaders.length; i++)
                {
                    switch (i){
                        case 1:
                            // Html.fromHtml turns tags and entities in the header into plain text
                            // before its length decides the column's visibility.
                            Col1Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col1HeaderVisible.set(Col1Header.get().length() > 0);
                            break;
                        case 2:
                            Col2Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col2HeaderVisible.set(Col2Header.get().length() > 0);
                            break;
                        case 3:
                            Col3Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col3HeaderVisible.set(Col3Header.get().length() > 0);
                            break;
                        case 4:
                            Col4Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col4HeaderVisible.set(Col4Header.get().length() > 0);
                            break;
                        case 5:
                            Col5Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col5HeaderVisible.set(Col5Header.get().length() > 0);
                            break;
                        case 6:
                            Col6Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col6HeaderVisible.set(Col6Header.get().length() > 0);
                            break;
                        case 7:
                            Col7Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col7HeaderVisible.set(Col7Header.get().length() > 0);
                            break;
                        case 8:
                            Col8Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col8HeaderVisible.set(Col8Header.get().length() > 0);
                            break;
                        case 9:
                            Col9Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col9HeaderVisible.set(Col9Header.get().length() > 0);
                            break;
                        case 10:
                            Col10Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col10HeaderVisible.set(Col10Header.get().length() > 0);
                            break;
                        case 11:
                            Col11Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col11HeaderVisible.set(Col11Header.get().length() > 0);
                            break;
                        case 12:
                            Col12Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col12HeaderVisible.set(Col12Header.get().length() > 0);
                            break;
                        case 13:
                            Col13Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col13HeaderVisible.set(Col13Header.get().length() > 0);
                            break;
                        case 14:
                            Col14Header.set(Html.fromHtml(columnHeaders[i-1]).toString());
                            Col14HeaderVisible.set(Col14Header.get().length() > 0);
                            break;

                    }
                }
            }

            // Continues the state machine: if the calculations list is also loaded, this call
            // binds both views.
            RefreshOrder(0);
            // Setting the flag here blocks cmd_Calculate until the calculations task resets it.
            _isCaculated = true;
        }


    }

    /**
     * Same request, parse and error flow as the history task, but fills
     * EarningHistoryCalculationItemsSource.
     */
    public class PayrollEarningsCalculations  extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected  void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;

            try {

                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();
                int statusCode = urlConnection.getResponseCode();

                if(statusCode ==  200) {
                    BufferedInputStream it = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(it));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();

                    boolean IsErrorObject = false;

                    CloudApi_CheckIsErrorObject isErrorResultObject = validateErrorObjectExist(br);

                    IsErrorObject = isErrorResultObject.IsErrorObject;

                    try {

                        if (IsErrorObject){

                            try {
                                ExceptionFromCloudApi = gson.fromJson(isErrorResultObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }

                        }else
                        {
                            // As with the history task, the field is written from the background
                            // thread and a parse failure leaves it null.
                            EarningHistoryCalculationItemsSource = gson.fromJson(isErrorResultObject.StrJsonObject, new TypeToken<ObservableArrayList<EarningHistoryCalculation>>(){}.getType());
                        }

                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                } else {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                return true;
            }
            catch (MalformedURLException e) {
                e.printStackTrace();

                strErrorMessage= "ERROR: " + e.getMessage();

                return false;

            }
            catch (IOException e) {
                e.printStackTrace();
                strErrorMessage= "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e) {
                e.printStackTrace();

                strErrorMessage= "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        /**
         * Checks in the same order as the history task: request failure, server error, missing
         * list. Each failure shows a dialog and leaves the load waiting in WAIT_LOAD_CONTROLS.
         */
        protected void onPostExecute(Boolean result){
            if (!result) {

                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }

            if (ExceptionFromCloudApi != null) {
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }

            if (EarningHistoryCalculationItemsSource == null){

                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage("There was a problem loading the Payroll Earnings Calculations")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }

            // An empty result leaves SelectedEarningHistoryCalculation with its previous value.
            if (EarningHistoryCalculationItemsSource.size() > 0 )
            {
                SelectedEarningHistoryCalculation = EarningHistoryCalculationItemsSource.get(0);
            }

            // If the history list is also loaded, this call binds both views and hides the
            // progress bar.
            RefreshOrder(0);
            // Clearing the flag lets cmd_Calculate run again.
            _isCaculated = false;
        } // end of on PostExecute
    } //end of class

    // Class which process the excel download from API.
    public class DownloadFileAsyncTask extends AsyncTask<String, Void, Boolean> {

        /**
         * Timestamped name of the saved file, read again in onPostExecute to rebuild its path.
         */
        String DownloadFileName = "";
        String UrlString = "";

        @Override
        protected Boolean doInBackground(String... params)
        {
            try {

                UrlString = params[0];

                // The first connection is set to GET and connected before the target folder is
                // prepared.
                HttpsURLConnection urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);

                urlConnection.connect();

                // getExternalFilesDir can return null when shared storage is unavailable; the
                // resulting exception is caught by the outer catch and the task reports failure.
                File SDCardRoot = getExternalFilesDir(null);

                String strDirectory = SDCardRoot.getAbsolutePath() + "/mydownload/";
                File folder = new File(strDirectory);

                // have the object build the directory structure, if needed.
                folder.mkdirs();

                // The name is "Document" plus the current time to the second, with no extension,
                // so downloads in different seconds never overwrite each other.
                DownloadFileName = "Document" + DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMddHHmmss"));

                FileOutputStream fileOutput = new FileOutputStream(strDirectory + DownloadFileName);


                try {
                    // The bytes are read from a second connection to the same URL and written to
                    // the file.
                    HttpsURLConnection urlConnection2 = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                    urlConnection2.connect();

                    InputStream inputStream = urlConnection2.getInputStream();
                    int totalSize = urlConnection2.getContentLength();
                    // Copies in 1 MB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[1024 * 1024];

                    int bufferLength = 0;
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                    }

                    fileOutput.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Each I/O failure during the copy is printed and reported as false, which
                    // onPostExecute shows as a connection problem.
                    return false;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return false;
            }

            return true;
        }

        /**
         * On success, offers the saved file to any app that can view it; on failure, shows a retry
         * message.
         */
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();

            if (result) {
                Intent intent = new Intent();

                // Rebuilds the same path doInBackground wrote, using the saved DownloadFileName.
                File file = new File(getExternalFilesDir(null) + "/mydownload/" + DownloadFileName);

                String mimetype;
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                intent.setAction(Intent.ACTION_VIEW);

                // ".xlsx" is added only to the text passed to fileExt, which returns "xlsx", so
                // the MIME type comes from that extension even though the file on disk has none.
                mimetype = mime.getMimeTypeFromExtension(fileExt(getExternalFilesDir(null) + "/mydownload/" + DownloadFileName + ".xlsx"));
                // The file is shared through a content URI from FileProvider; the authority string
                // must match the authority declared for that provider.
                intent.setDataAndType(FileProvider.getUriForFile(EarningHistory.this, "com.rallanex.rallanex.fileprovider", file), mimetype);

                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {

                    // With no app able to open the file, a dialog shows the string resource for
                    // that case.
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                    builder.setTitle("Error!");

                    builder.setMessage(getResources().getString(R.string.error_message_no_three_party_apps_to_open_document))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    builder.create().show();
                }
            } else {

                // The failure dialog does not say which step failed; every false result from
                // doInBackground ends here.
                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Oh no!");

                builder.setMessage("There was a problem connecting to the server, please try again")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                builder.create().show();

            }
        }


    }

    /**
     * Asks the server to rebuild the earnings columns and reloads the page when the reply reports
     * no error.
     */
    public  class  RebuildPayTypeGroups  extends AsyncTask<String, Void, Boolean> {
        /**
         * Generic result of the rebuild; its errorMessage text decides between the error and
         * success dialogs.
         */
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;

            try {

                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();
                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream it = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(it));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    boolean IsErrorObject = false;

                    CloudApi_CheckIsErrorObject isErrorResultObject = validateErrorObjectExist(br);

                    IsErrorObject = isErrorResultObject.IsErrorObject;

                    try {

                        // The same error-object handling as the query tasks; a parse failure in
                        // the else branch is swallowed and leaves spGeneric null.
                        if (IsErrorObject){

                            try {
                                ExceptionFromCloudApi = gson.fromJson(isErrorResultObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }

                        }else
                        {
                            spGeneric = gson.fromJson(isErrorResultObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>(){}.getType());
                        }
                    }
                    catch (Exception ex)
                    {
                    }

                } else {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                return true;
            }
            catch (MalformedURLException e) {
                e.printStackTrace();

                strErrorMessage= "ERROR: " + e.getMessage();

                return false;

            }
            catch (IOException e) {
                e.printStackTrace();
                strErrorMessage= "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e) {
                e.printStackTrace();

                strErrorMessage= "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        protected void onPostExecute(Boolean result){

            // The progress bar is hidden first, so every dialog below appears over the normal
            // page.
            progressBarLayout.hideProgressBar();

            if (result)
            {
                if (ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.create().show();
                    return;
                }

                // A null spGeneric means the reply could not be parsed.
                if (spGeneric == null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem rebuilding the earning history columns")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.create().show();
                    return;
                }

                if (spGeneric != null) {
                    // Any non-empty errorMessage from the server is shown as the error, and no
                    // reload happens.
                    if (spGeneric.errorMessage.length() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        builder.create().show();
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                    builder.setTitle("Success!");
                    builder.setMessage("The Earnings Columns have been rebuilt")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.create().show();

                    // A successful rebuild reloads both lists for the current date, so the new
                    // headers are applied from the fresh history.
                    RefreshOrder(REFRESH_ORDER.LOAD_EARNINGS_HISTORY);
                }
            }else {

                // A request failure shows the message set in doInBackground.
                AlertDialog.Builder builder = new AlertDialog.Builder(EarningHistory.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
                return;
            }
        }

    }

    /**
     * Returns the fixed page key that onCreate passes to EventStatistic when it logs the page
     * view.
     */
    @Override
    public String getPageName() {
        return "pg_earning_history";
    }
}
