/*
 * Shows one employee's payslips. It loads a paged list of pay period end dates from the server,
 * lets the user pick or swipe between them, and lists the chosen payslip's line items.
 * RefreshOrder runs a small state machine held in _nRefreshOrder: dates, then details, then
 * completed. Most loads start an AsyncTask after a 500 ms main-thread delay, and the loading tasks
 * call RefreshOrder(_nRefreshOrder) from onPostExecute to move to the next stage. The background
 * tasks and the UI code share activity fields such as PayslipsDatesItemsSource,
 * SelectedPayslipsDate and PaySlipItemItemsSource. Further tasks publish, rebuild, exclude items,
 * email, download a PDF and create a PAYG summary, and each reports failures through alert
 * dialogs.
 */
package com.rallanex.rallanex.payroll;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableArrayList;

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
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.OnSwipeTouchListener;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.payroll.PaySlipItem;
import com.rallanex.rallanex.model.payroll.PaySummaryAvailSpecial;
import com.rallanex.rallanex.model.payroll.PsgPayslipGetPeriodEndDates;
import com.rallanex.rallanex.model.rosters.RosterKioskItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Payslip page built on StaffBaseTab, which supplies EmployeeUniqueID, EmployeeName, the manager
 * fields, progressBarLayout and validateErrorObjectExist used throughout. getPageName supplies the
 * IStatisticPage key under which onCreate registers the performance measurement and logs the page
 * view.
 */
public class Payslip extends StaffBaseTab implements IStatisticPage {

    /**
     * Swipe arrows beside the payslip list. SetPayslipDatils makes both visible and rebinds their
     * click handlers each time a payslip with items is shown. It then hides the arrow that sits at
     * either end of PayslipsDatesItemsSource.
     */
    private ImageView imPayslipSwipRight;
    private ImageView imPayslipSwipLeft;
    /**
     * Opens the date-selection overlay. SetPayslipDatils shows it only when the current payslip
     * has more than one item, and its click handler also needs at least one loaded date.
     */
    private ImageView imMorePayslipsOption;
    private ImageView imPayslipHeaderHideDateOption;
    private Button btnPayslipEmail;
    private Button btnPayslipPrint;

    /**
     * Shown when no payslip items are displayed. SetPayslipDatils toggles it opposite to
     * lLayoutPayslipActionHeader, so after each details stage one of the two is visible and the
     * other is gone.
     */
    private LinearLayout lLayoutPaysilpHasNoRecord;

    private LinearLayout lLayoutPayslipActionHeader;
    /**
     * Overlay listing the loaded period end dates. While it is visible, listViewPayslipItem is
     * disabled. Picking a date or tapping imPayslipHeaderHideDateOption hides the overlay and
     * enables the list again.
     */
    private LinearLayout lLayoutPayslipDateSelectPage;


    private ListView listViewPayslipDateItem;
    /**
     * Looked up from the layout inside SetPayslipDatils rather than in Initialize, so it holds
     * null until a payslip with at least one item has been shown.
     */
    private ListView listViewPayslipItem;
    private ImageButton btnHeaderBack;

    /**
     * DownloadFileAsyncTask declares its own DownloadFileName, which hides this field inside the
     * task; the name of the saved file is kept there.
     */
    public String DownloadFileName;

    /**
     * Zero-based page of period end dates, sent as nPageNumber with a page size of 30. The scroll
     * listener and cmd_NextPage raise it, and cmd_PrevPage lowers it. A successful rebuild or PAYG
     * summary creation resets it to 0 before reloading.
     */
    public int _nPageNumber = 0;
    public int PageNumber = 0;
    /**
     * Stages of RefreshOrder. The normal chain is LOAD_PAYSLIP_DATES, then the dates task calls
     * back with LOAD_PAYSLIP_DETAILS, then the data task calls back with
     * LOAD_PAYSLIP_DETAILS_COMPLETED, which runs SetPayslipDatils and recurses into COMPLETED to
     * hide the progress bar.
     */
    public enum REFRESH_ORDER {
        LOAD_PAYSLIP_DATES,
        LOAD_PAYSLIP_DETAILS,
        LOAD_PAYSLIP_DETAILS_COMPLETED,
        COMPLETED
    }

    /**
     * Date, as the yyyy-MM-dd prefix of paySummaryDateTime, of the payslip to preselect after
     * dates load. It is paired with _strDefaultPaySlipNumber, and both are set whenever
     * setSelectedPayslipsDate gets a row with a date. The dates task compares it with the first
     * ten characters of each row, and it only looks when the string is non-empty.
     */
    String _strDefaultPaySlip = "2999-12-31";
    String _strDefaultPaySlipNumber = "";

    /**
     * Procedure id that the dates task preselects ahead of the date-and-number match.
     * RebuildsCompleted sets it when an event names a procedure not yet in the list. The dates
     * task resets it after one preselection pass, so it applies to one load only.
     */
    UUID _guidDefaultPMProcedureUniqueID=new UUID(0,0);

    /**
     * Countdown set to 3 when an incomplete payslip reports rebuild events. RefreshPayslipTimer
     * lowers it by one per call.
     */
    public int _nPaySlipRefreshTimer = 0;
    /**
     * Counts consecutive loads of an incomplete, unpublished payslip for a payroll processor. Any
     * complete load sets it back to 0, and so do Initialize and CleanupViewModel. The tenth
     * incomplete load in a row triggers RebuildPayslip.
     */
    public int _nPaySlipRefreshCount = 0;
    public String _strPaySlipDateDataPrev = "";

    /**
     * Current stage. It starts at COMPLETED, which is the only stage in which a selection change
     * starts a details load by itself; in any other stage a chain is already running.
     */
    public Payslip.REFRESH_ORDER _nRefreshOrder = Payslip.REFRESH_ORDER.COMPLETED;

    /**
     * Dates shown in the overlay, used for selection, swipe navigation and export. The dates task
     * appends each page here and to the adapter together. A LOAD_PAYSLIP_DATES refresh starts it
     * empty again, while scroll-triggered pages keep adding to it.
     */
    public ObservableArrayList<PsgPayslipGetPeriodEndDates> PayslipsDatesItemsSource=new ObservableArrayList<>();
    /**
     * Payslip whose details are loaded. setSelectedPayslipsDate assigns it and also updates the
     * defaults and end flags. The swipe handlers and the dates task's preselection loop assign it
     * directly and skip those updates.
     */
    public PsgPayslipGetPeriodEndDates SelectedPayslipsDate;
    /**
     * Most recent dates task. It is assigned before the delayed execute, so during the 500 ms
     * pause its status is PENDING rather than FINISHED, and the scroll listener will not queue
     * another page.
     */
    PsgPayslipGetPeriodEndDatesAsync psg_PayslipGetPeriodEndDatesAsync;

    /**
     * Each of these binders calls setOnClickListener, which replaces the control's previous
     * listener. loadListeners runs them again on every dates refresh and still leaves one handler
     * per control.
     */
    private void onClickbtnHeaderBack(){
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OnBack();
            }
        });
    }
    /**
     * Print routes to cmd_Print, which checks storage permissions before downloading the export
     * for the selected payslips.
     */
    private void onClickbtnPayslipPrint(){
        btnPayslipPrint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cmd_Print();
            }
        });
    }
    /**
     * Email starts a two-step flow: cmd_Email fetches the address, then
     * PayslipEmailAddressQueryAsync asks for confirmation and sends.
     */
    private void onClickbtnPayslipEmail(){
        btnPayslipEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cmd_Email();
            }
        });
    }
    private void onClickimPayslipHeaderHideDateOption(){
        imPayslipHeaderHideDateOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listViewPayslipItem.setEnabled(true);
                lLayoutPayslipDateSelectPage.setVisibility(View.GONE);
            }
        });
    }
    /**
     * The overlay opens only when at least one date is loaded. With an empty or null list the tap
     * does nothing and the item list stays enabled.
     */
    private void onClickbtnShowPayslipDatesOptionPage(){
        imMorePayslipsOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(PayslipsDatesItemsSource!=null && PayslipsDatesItemsSource.size()>0){
                    listViewPayslipItem.setEnabled(false);
                    lLayoutPayslipDateSelectPage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Selects a payslip. It stores the row, remembers its date and number as the preselection
     * default for later date reloads, and asks for a details load, which starts only if the page
     * is idle. It then recomputes IsFirstItem and IsLastItem against the ends of
     * PayslipsDatesItemsSource. With three rows, selecting the third gives IsLastItem true and
     * IsFirstItem false. With one row both are true. A null argument clears the selection and
     * leaves the defaults and the flags untouched when the list is empty.
     */
    public void setSelectedPayslipsDate(PsgPayslipGetPeriodEndDates _SelectedPayslipsDate) {
        SelectedPayslipsDate =_SelectedPayslipsDate;
        if(_SelectedPayslipsDate!=null){
            if (_SelectedPayslipsDate.paySummaryDateTime!=null) {
                // Only the yyyy-MM-dd prefix is kept. paySummaryDateTime must be at least ten
                // characters long and paySummaryNumber must be non-null here, or substring and
                // trim throw.
                _strDefaultPaySlip = _SelectedPayslipsDate.paySummaryDateTime.substring(0, 10);
                _strDefaultPaySlipNumber = _SelectedPayslipsDate.paySummaryNumber.trim();
            }
        }
        eventPayslipsDates_SelectionChanged(_SelectedPayslipsDate);
        if(PayslipsDatesItemsSource!=null && PayslipsDatesItemsSource.size()>0){
            // Uses reference comparison, so a row counts as first or last only if it is the same
            // object as the list entry, not merely an equal one.
            if(_SelectedPayslipsDate==PayslipsDatesItemsSource.get(PayslipsDatesItemsSource.size()-1)){
                IsLastItem = true;}
            else {IsLastItem = false;}
            if(_SelectedPayslipsDate==PayslipsDatesItemsSource.get(0)){
                IsFirstItem = true;}
            else {IsFirstItem = false;}
        }
    }

    /**
     * Sets up the page in a fixed order. The performance timer starts before the layout is
     * inflated, and progressBarLayout must be initialized before Initialize, because the first
     * RefreshOrder call shows the progress bar straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();

        setContentView(R.layout.payroll_payslip);

        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        btnHeaderBack=(ImageButton)findViewById(R.id.btnPayslipHeaderBack);
        btnPayslipPrint=(Button)findViewById(R.id.btnPayslipPrint);
        btnPayslipEmail=(Button)findViewById(R.id.btnPayslipEmail);

        //**************************************Progress bar
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        // Progress text and visibility for every load in this page go through this layout. The
        // ProgressDialog created just above is assigned to the inherited field and not shown here.
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        // The layout is initialized with the window's decor view, the root of the whole window.
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        StaffHeader payslipStaffHeader = (StaffHeader) findViewById(R.id.payslipStaffHeader);
        payslipStaffHeader.initialize();

        setTvNavigationDepartmentName();

        // Initialize binds the remaining views and starts the first dates load, so it must come
        // after the header and progress bar are ready.
        Initialize();
    }
    /**
     * Hides the soft keyboard when a touch-up or move lands outside the focused EditText.
     * WebView-backed editors are excluded by class name. The event is passed on in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit."))
        {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the coordinate space of v's parent. If v has left
            // 20, sits at screen x 50 and the touch is at raw x 40, then x is 40 + 20 - 50 = 10,
            // which is less than 20, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            // hide the keyboard when touching outside the focused field
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The touch is always dispatched, so hiding the keyboard never consumes the gesture that
        // caused it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * On coming back to the activity, it finishes itself and restarts with the same intent. All
     * state is rebuilt and every load starts again from onCreate.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        this.finish();
        startActivity(this.getIntent());
    }
    /**
     * Resets the texts and the selection, binds the views that the dates stage uses, and starts
     * LOAD_PAYSLIP_DATES. The view lookups must come first, because that stage immediately sets an
     * adapter on listViewPayslipDateItem.
     */
    public void Initialize() {
        SetValirables();
        PaySlipNoDataText = "Loading pay slips. Please wait...";
        PageText = "";
        SelectedPayslipsDate = null;

        _nPaySlipRefreshCount = 0;

        imPayslipSwipRight =(ImageView) findViewById(R.id.imPayslipSwipRight);
        imPayslipSwipLeft=(ImageView) findViewById(R.id.imPayslipSwipLeft);
        imMorePayslipsOption=(ImageView) findViewById(R.id.imMorePayslipsOption);
        imPayslipHeaderHideDateOption=(ImageView) findViewById(R.id.imPayslipHeaderHideDateOption);
        lLayoutPaysilpHasNoRecord=(LinearLayout)findViewById(R.id.lLayoutPaysilpHasNoRecord);
        lLayoutPayslipActionHeader=(LinearLayout)findViewById(R.id.lLayoutPayslipActionHeader);

        lLayoutPayslipDateSelectPage=(LinearLayout)findViewById(R.id.lLayoutPayslipDateSelectPage);
        listViewPayslipDateItem=(ListView)findViewById(R.id.listViewPayslipDateItem);


        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DATES);
    }
    /**
     * Reloads only the current payslip's details. The date list is not fetched again;
     * RefreshPayslip does the same.
     */
    public void RefeshCurrentPayslip()
    {
        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
    }

    /**
     * State machine for loading. Each case moves _nRefreshOrder to the next stage before it starts
     * async work, because the loading tasks finish by calling RefreshOrder(_nRefreshOrder).
     * LoadPayslip can also call it synchronously on its empty, F and E paths.
     * LOAD_PAYSLIP_DETAILS_COMPLETED recurses at once into COMPLETED.
     */
    public void RefreshOrder(REFRESH_ORDER refresh_ORDER)
    {
        ShowToolbarControls();

        _nRefreshOrder = refresh_ORDER;
        switch (_nRefreshOrder)
        {
            case LOAD_PAYSLIP_DATES:
                // Clears the previous items and dates before a fresh dates load.
                // SelectedPayslipsDate is kept, so after cmd_NextPage or cmd_PrevPage the dates
                // task skips preselection and the old selection is loaded again.
                CleanupViewModel();
                // Set before LoadPayslipDates, so that the dates task's callback continues into
                // the details stage.
                _nRefreshOrder = REFRESH_ORDER.LOAD_PAYSLIP_DETAILS;
                progressBarLayout.setProgressText("Loading payslips...");
                progressBarLayout.showProgressBar();

                loadListeners();

                // Installs a new empty adapter and rebinds the scroll and click listeners. The
                // dates task then fills this adapter and PayslipsDatesItemsSource row by row.
                SetPayslipDateItemsListView();
                IsPayrollProcessorAndUnpublished = false;
                ShowUnpublishedButtons = false;
                PaySlipCanvasTop = 0;

                // Read-only access for the payslips path. LoadPayslip uses it when it computes
                // IsPayrollProcessorAndUnpublished.
                IsReadOnly =Class_Security.SecurityHasAccessIsReadOnly("/Payroll/Payslips");
                AUSPAYGSummaryFYStartDate = "";
                _strPaySlipDateDataPrev = "";
                IsPaidSalaryText = "";
                PayslipPMProcedureTitle = "";

                // These three requests run independently of the state machine. The PAYG check and
                // the specials check execute at once, while the dates request waits 500 ms. Their
                // callbacks only set AUSPAYGSummaryFYStartDate and IsCanAddToSpecialVisible.
                CanCreateAusPAYGSummaryQuery();
                LoadPayslipDates();
                SetCanAddToSpecialVisibility();
                break;

            case LOAD_PAYSLIP_DETAILS:
                // The stage is advanced before LoadPayslip runs, because LoadPayslip may call
                // RefreshOrder synchronously on its empty, F and E paths.
                _nRefreshOrder = REFRESH_ORDER.LOAD_PAYSLIP_DETAILS_COMPLETED;
                LoadPayslip();
                LoadRebuildEvents();
                break;

            case LOAD_PAYSLIP_DETAILS_COMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                // Builds or clears the item list for what PaySlipItemItemsSource now holds.
                // Recursing with COMPLETED then hides the progress bar.
                SetPayslipDatils();
                RefreshOrder(_nRefreshOrder);
                break;

            case COMPLETED: //Done
                // Ends the performance measurement begun in onCreate. It runs every time the chain
                // reaches COMPLETED, including later reloads and scroll-triggered pages.
                progressBarLayout.hideProgressBar();
                PerformanceStatistic.getInstance().onEnd();
                break;

            default:
                break;
        }
    }

    /**
     * Prepares for a fresh dates load. The items list becomes null, so LoadPayslip or a task has
     * to recreate it. The dates list is replaced by a new empty list, so any code still holding
     * the old reference no longer sees updates.
     */
    public void CleanupViewModel()
    {
        _nPaySlipRefreshCount = 0;

        if (PaySlipItemItemsSource!= null)
        {
            PaySlipItemItemsSource.clear();
            PaySlipItemItemsSource=null;
        }

        if (PayslipsDatesItemsSource!= null)
        {
            PayslipsDatesItemsSource.clear();
            PayslipsDatesItemsSource = new ObservableArrayList<PsgPayslipGetPeriodEndDates>();
        }
    }
    /**
     * Requests one page of period end dates for the current employee. It returns silently when
     * EmployeeUniqueID is null and leaves the progress bar as the caller set it. On success,
     * PsgPayslipGetPeriodEndDatesAsync appends the rows and continues the chain.
     */
    protected void LoadPayslipDates()
    {
        if (EmployeeUniqueID == null)
            return;

        progressBarLayout.setProgressText("Loading payslips...");
        progressBarLayout.showProgressBar();

        // The page size of 30 here matches the 30-row checks in the scroll listener and in
        // HasNextRecords; changing one without the others breaks paging.
        final String url = ApiBase.API_Payroll_psg_PayslipGetPeriodEndDates() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID.toString() +
                "&nPageNumber=" + _nPageNumber +
                "&nPageSzie=30" +
                "&bIsPayrollProcessor=" + Class_Security.SecurityIsPayrollProcessor() +
                "&strFilter=" +
                "&clone=1";

        // Set now, not after the delay, so the scroll listener sees a load pending
        final PsgPayslipGetPeriodEndDatesAsync task = new PsgPayslipGetPeriodEndDatesAsync();
        psg_PayslipGetPeriodEndDatesAsync = task;
        // The Handler is bound to the main looper, so the task is executed from the UI thread
        // after a 500 ms pause.
        final Handler handler100MsLoadPayslipDates = new Handler(Looper.getMainLooper());
        handler100MsLoadPayslipDates.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.execute(url);
            }
        }, 500);
    }

    /**
     * Line items of the selected payslip. PsgPayslipGetDataAsync or PaySlipPAYGSummaryQueryAsync
     * replaces it as a whole from their background step. CleanupViewModel sets it to null, and
     * SetPayslipDatils reads it to build the list.
     */
    public ObservableArrayList<PaySlipItem> PaySlipItemItemsSource;
    /**
     * Loads the selected payslip's items. With no selection or no dates it makes sure an empty
     * list exists and advances the stage at once, so SetPayslipDatils shows the no-record layout.
     * Otherwise it computes the button flags and dispatches on paySummaryNumber: F and E fetch
     * nothing, T queries the PAYG summary endpoint, and every other value uses the payslip data
     * endpoint.
     */
    protected void LoadPayslip()
    {
        if (SelectedPayslipsDate == null || PayslipsDatesItemsSource== null || PayslipsDatesItemsSource.size() == 0) {
            if (PaySlipItemItemsSource== null)
                PaySlipItemItemsSource = new ObservableArrayList<PaySlipItem>();
            else
                PaySlipItemItemsSource.clear();

            // Advances to LOAD_PAYSLIP_DETAILS_COMPLETED synchronously, then on to COMPLETED, so
            // the progress bar is hidden with no request made.
            RefreshOrder(_nRefreshOrder);
            return;
        }

        progressBarLayout.setProgressText("Loading payslip details...");
        progressBarLayout.showProgressBar();

        // Java binds && tighter than ||, so this reads (processor AND (role at least RSU OR
        // unpublished OR payment after now)) OR procedure not completed. A non-processor whose row
        // has a null pmProcedureDateCompleted therefore gets true. paySummaryPaymentDate is read
        // only when the user is a processor, the role check fails and the row is published.
        ShowUnpublishedButtons = Class_Security.SecurityIsPayrollProcessor() && (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() || !SelectedPayslipsDate.isPublished || SelectedPayslipsDate.paySummaryPaymentDate.isAfterNow()) || SelectedPayslipsDate.pmProcedureDateCompleted == null;
        // True only for a payroll processor without read-only access viewing an unpublished
        // payslip. It gates cmd_Delete, cmd_Edit and cmd_Exclude, is sent with the data request,
        // and feeds the incomplete-payslip check in PsgPayslipGetDataAsync.
        IsPayrollProcessorAndUnpublished = !IsReadOnly && Class_Security.SecurityIsPayrollProcessor() && !SelectedPayslipsDate.isPublished;
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-dd-MM");
        // Switching on a String throws if paySummaryNumber is null, so every loaded row must carry
        // a number.
        switch (SelectedPayslipsDate.paySummaryNumber)
        {
            // For F and E rows nothing is fetched. SetPayslipDatils then shows whatever
            // PaySlipItemItemsSource already holds: null after a dates refresh, which gives the
            // no-record layout, or the previous payslip's items after a swipe.
            case "F":
                RefreshOrder(_nRefreshOrder);
                break;
            case "E":
                RefreshOrder(_nRefreshOrder);
                break;
            case "T": //PAYG Summary
                // The PAYG summary query sends the date trimmed to its yyyy-MM-dd prefix. Its
                // result goes into PaySlipItemItemsSource just as the normal data does.
                final String url_T = ApiBase.API_Payroll_PaySlipPAYGSummaryQuery() +
                        "strSession=" + Session.SessionID +
                        "&strPMProcedureUniqueID=" + SelectedPayslipsDate.pmProcedureUniqueID.toString() +
                        "&strEmployeeUniqueID=" + EmployeeUniqueID +
                        "&strPaySummaryNumber=" + SelectedPayslipsDate.paySummaryNumber +
                        "&dtPaySummaryDateTime=" + SelectedPayslipsDate.paySummaryDateTime.substring(0, 10) +
                        "&bIsPublished=" + SelectedPayslipsDate.isPublished +
                        "&clone=1";
                final Handler handler100MsLoadPayslipT = new Handler(Looper.getMainLooper());
                handler100MsLoadPayslipT.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new PaySlipPAYGSummaryQueryAsync().execute(url_T);
                    }
                }, 500);
                break;
            default:
                // Default data request. bShowComments is always true, and the
                // processor-and-unpublished flag computed above is passed along.
                final String urlDefault = ApiBase.API_Payroll_psg_PayslipGetData() +
                        "strSession=" + Session.SessionID +
                        "&strPaySummaryPMProcedureUniqueID=" + SelectedPayslipsDate.pmProcedureUniqueID.toString() +
                        "&strEmployeeUniqueID=" + EmployeeUniqueID +
                        "&dtPaySummaryDateTime=" + SelectedPayslipsDate.paySummaryDateTime.substring(0, 10) +
                        "&strPaySummaryNumber=" + SelectedPayslipsDate.paySummaryNumber +
                        "&bIsPublished=" + SelectedPayslipsDate.isPublished +
                        "&bIsPayrollProcessorAndUnpublished=" + IsPayrollProcessorAndUnpublished +
                        "&bShowComments=" + true +
                        "&clone=1";

                final Handler handler100MsLoadPayslipPdf = new Handler(Looper.getMainLooper());
                handler100MsLoadPayslipPdf.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new PsgPayslipGetDataAsync().execute(urlDefault);
                    }
                }, 500);
                break;
        }
    }

    /**
     * Lowers the auto-refresh countdown by one per call; from 3 it takes three calls to reach 0.
     */
    public void RefreshPayslipTimer()
    {
        _nPaySlipRefreshTimer--;
    }

    /**
     * Financial-year start date, as yyyy-MM-dd, for which a PAYG summary may be created. It is
     * filled by PayslipCanCreateAusPAYGSummaryAsync and emptied on each dates refresh and after a
     * successful creation. cmd_CreatePAYGSummary does nothing while it is empty.
     */
    public String AUSPAYGSummaryFYStartDate = "";

    /**
     * Asks whether a PAYG summary can be created for this employee. It executes immediately, with
     * no delay and no progress text of its own.
     */
    protected void CanCreateAusPAYGSummaryQuery()
    {

        final String url_AUSPAYGSummary = ApiBase.API_Payroll_PayslipCanCreateAusPAYGSummary()+
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&clone=1";

        PayslipCanCreateAusPAYGSummaryAsync payslipCanCreateAusPAYGSummaryAsync = new PayslipCanCreateAusPAYGSummaryAsync();
        payslipCanCreateAusPAYGSummaryAsync.execute(url_AUSPAYGSummary);
    }

    /**
     * Resets IsCanAddToSpecialVisible to false before anything else, so a user who is not a
     * payroll processor always ends with false. For processors, the query's callback sets it true
     * when at least one available special is returned.
     */
    protected void SetCanAddToSpecialVisibility()
    {
        IsCanAddToSpecialVisible = false;
        if (!Class_Security.SecurityIsPayrollProcessor())
            return;

        final String url = ApiBase.API_Payroll_PaySlipCanAddToSpecialQuery() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&clone=1";

        new PaySlipCanAddToSpecialQueryAsync().execute(url);
    }

    public ObservableArrayList<RosterKioskItem> RosterKioskItemSource;
    protected void LoadRebuildEvents()
    {
        if (SelectedPayslipsDate == null || !UserRoleHelper.isUserRoleLessThanCSU())
            return;
    }

    public boolean ShowPrintEmailView = false;

    /**
     * Starts a details load only when the page is idle. If a chain has not yet reached
     * LoadPayslip, it picks up the new SelectedPayslipsDate when it gets there, so no second load
     * is started.
     */
    private void eventPayslipsDates_SelectionChanged(final PsgPayslipGetPeriodEndDates SelectedPayslipsDate) {
        if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED))
            RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
    }

    /**
     * Publish and unpublish both show progress before calling PublishPayslips. The bar is hidden
     * by PayslipSetPublishStatusAsync, or at once when nothing is selected.
     */
    private void cmd_PublishClick(){
        progressBarLayout.setProgressText("Publishing the payslip...");
        progressBarLayout.showProgressBar();
        PublishPayslips(true);
    }

    private void cmd_UnPublishClick(){
        progressBarLayout.setProgressText("Unpublishing the payslip");
        progressBarLayout.showProgressBar();
        PublishPayslips(false);
    }

    /**
     * Sets the publish state of the selected payslip on the server. The flag goes in the URL and
     * again as the task's second parameter, which the task parses back to update the local row
     * once the server accepts it.
     */
    protected void PublishPayslips(final boolean bFinalPublish)
    {
        // The caller has already shown progress, so the early exit hides it again.
        if (SelectedPayslipsDate == null) {
            progressBarLayout.hideProgressBar();
            return;
        }

        final String url = ApiBase.API_Payroll_PayslipSetPublishStatus() +
                "strSession=" + Session.SessionID +
                "&strPaysummaryPMProcedureUniqueID=" + SelectedPayslipsDate.pmProcedureUniqueID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&bIsPublished=" + bFinalPublish +
                "&clone=1";
        final Handler handler100HandlerToggleExclude = new Handler(Looper.getMainLooper());
        handler100HandlerToggleExclude.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PayslipSetPublishStatusAsync().execute(url, String.valueOf(bFinalPublish));
            }
        }, 500);
    }


    /**
     * The rebuild button rebuilds without the downward deduction option.
     */
    private void cmd_RebuildClick()
    {
        RebuildPayslip(false);
    }

    /**
     * Asks the server to rebuild the selected payslip. SelectedPayslipsDate must be non-null,
     * since its fields go into the URL. On success, SpPayslipRebuildAsync reloads the dates from
     * page 0.
     */
    public void RebuildPayslip(final boolean bRebuildDeductionDownwards)
    {
        progressBarLayout.setProgressText("Rebuilding the payslip...");
        progressBarLayout.showProgressBar();

        final String url = ApiBase.API_Payroll_spPayslipRebuild() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&strPMProcedureUniqueID=" + SelectedPayslipsDate.pmProcedureUniqueID +
                "&strPaySummaryNumber=" + SelectedPayslipsDate.paySummaryNumber +
                "&strEmployeeName=" + EmployeeName +
                "&bRebuildDeductionDownwards=" + bRebuildDeductionDownwards +
                "&clone=1";

        final Handler handler100MsRebuild = new Handler(Looper.getMainLooper());
        handler100MsRebuild.postDelayed(new Runnable() {
            @Override
            public void run() {
                new SpPayslipRebuildAsync().execute(url);
            }
        }, 500);
    }

    public void RefreshPayslip()
    {
        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
    }

    /**
     * First step of emailing. It fetches the employee's address, and PayslipEmailAddressQueryAsync
     * confirms it with the user before PayslipEmailAsync sends the payslips.
     */
    public void cmd_Email() {
        final String url = ApiBase.API_Payroll_PayslipEmailAddressQuery() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&clone=1";

        progressBarLayout.setProgressText("Retrieving your email address...");
        progressBarLayout.showProgressBar();
        final Handler handler100MsEmail = new Handler(Looper.getMainLooper());
        handler100MsEmail.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PayslipEmailAddressQueryAsync().execute(url);
            }
        }, 500);
    }

    // Joins the selected payslip dates; falls back to the current payslip
    private String GetSelectedPayslips() {
        String strfinalPayslipsToExport = "";
        // Every row with isSelected contributes its paySummaryDateTime followed by a semicolon.
        // With rows A and B selected, the result is "A;B;", trailing separator included.
        for (PsgPayslipGetPeriodEndDates psgPayslipGetPeriodEndDates : PayslipsDatesItemsSource) {
            if (psgPayslipGetPeriodEndDates.isSelected)
                strfinalPayslipsToExport += psgPayslipGetPeriodEndDates.paySummaryDateTime + ";";
        }
        // With no rows ticked, it falls back to the current payslip alone. With no current payslip
        // either, it returns null and the callers stop.
        if (strfinalPayslipsToExport.length() == 0) {
            if (SelectedPayslipsDate == null)
                return null;
            else
                strfinalPayslipsToExport += SelectedPayslipsDate.paySummaryDateTime + ";";
        }
        return strfinalPayslipsToExport;
    }
    /**
     * End flags kept by setSelectedPayslipsDate. With a single loaded row both are true.
     */
    public boolean IsFirstItem = true;
    public boolean IsLastItem = true;
    /**
     * Set by SetPayslipDatils. HasPaySlipItems chooses between the no-record layout and the action
     * header. HasMultiSlipItems, which needs more than one item, shows imMorePayslipsOption.
     */
    public boolean HasPaySlipItems = true;
    public boolean HasMultiSlipItems = false;
    /**
     * Paging flags. The dates task sets HasNextRecords to true only when the last page came back
     * with 30 rows. The page commands set HasPrevRecords.
     */
    public boolean HasNextRecords = true;
    public boolean HasPrevRecords = false;
    public String PageText = "";

    /**
     * Moves back one page and reloads the dates. Going from page 1 to 0 clears HasPrevRecords and
     * loads page 0. From page 0 the index would become -1, so it is put back to 0 and nothing is
     * reloaded.
     */
    private void cmd_PrevPage() {
        HasNextRecords = true;
        _nPageNumber--;
        if (_nPageNumber <= 0)
            HasPrevRecords = false;

        if (_nPageNumber < 0)
        {
            _nPageNumber = 0;
            return;
        }

        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DATES);
    }

    /**
     * Moves forward one page and refreshes the dates. Through LOAD_PAYSLIP_DATES the list is
     * cleared first, so it then holds only the new page. The scroll listener instead appends
     * pages.
     */
    private void cmd_NextPage() {
        HasPrevRecords = true;
        _nPageNumber++;
        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DATES);
    }

    /**
     * indexOf gives -1 when the selection is null or not in the list, so the next position is 0
     * and the first row is chosen. With three rows and the third selected, position 3 is past the
     * end and nothing changes.
     */
    private void cmd_NextItem() {

        if (PayslipsDatesItemsSource.size()<=0)
            return;
        int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate) + (1);
        if (iPos <= PayslipsDatesItemsSource.size() - 1 && iPos >= 0)
            setSelectedPayslipsDate(PayslipsDatesItemsSource.get(iPos));
    }

    /**
     * The previous position is -1 for the first row and -2 for a missing selection; both return
     * with no change.
     */
    private void cmd_PreviousItem() {

        if (PayslipsDatesItemsSource.size()<=0)
            return;
        int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate) - (1);
        if (iPos < 0)
            return;

        setSelectedPayslipsDate(PayslipsDatesItemsSource.get(iPos));
    }

    public void OnClickNextItem(){

    }
    public void OnClickPreviousItem(){

    }

    public String PaySlipNoDataText;
    public double PaySlipCanvasTop = 0.0;
    public boolean IsPayrollProcessorAndUnpublished = false;
    public boolean ShowUnpublishedButtons = false;
    /**
     * Starts true and is recomputed from the security check on each dates refresh.
     */
    public boolean IsReadOnly = true;

    /**
     * Ignores a null or empty URL. Otherwise it shows progress and starts the download at once,
     * without the 500 ms delay used by the other requests.
     */
    private void DownloadFile(final String url)
    {
        if (url == null || url.length() <= 0)
            return;

        progressBarLayout.setProgressText("Downloading, please wait...");
        progressBarLayout.showProgressBar();
        new DownloadFileAsyncTask().execute(url);
    }
    /**
     * Returns the lower-cased extension of a URL or path, or null when it contains no dot. The
     * query string is dropped, the text after the last dot is taken, and it is cut at the first %
     * or /. For "dir/Doc.PDF?x=1" the result is "pdf".
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            // The last dot is searched in the whole string, so a dot in a directory name counts.
            // For "a.b/c" the text after the dot is "b/c", which is cut at the slash to "b".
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

    /**
     * Builds the same export URL as cmd_Print and downloads it, but skips the storage permission
     * checks and does not record DownloadUri.
     */
    public void cmd_PrintTest()
    {
        final String strPayslipsToExport = GetSelectedPayslips();
        if (strPayslipsToExport == null || strPayslipsToExport.length() == 0)
            return;

        // The reference number is appended to the employee name inside the strEmployeeName value.
        // Name N with reference R is sent as "N (R)", and an empty reference adds nothing.
        // EmployeeReferenceNo must be non-null for length() to work.
        final String url = ApiBase.API_Payroll_PayslipPDFExport() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&strEmployeeName=" + EmployeeName +
                ((EmployeeReferenceNo.length() > 0) ? (" (" + EmployeeReferenceNo + ")") : "") +
                "&strManagerUniqueID=" + ManagerUniqueID +
                "&strManagerName=" + ManagerName +
                "&strPayslipsToExport=" + strPayslipsToExport +
                "&strManagerTimezone=" + ManagerTimeZone +
                "&clone=1";
        DownloadFile(url);
    }

    public String PayslipPMProcedureTitle = "";
    public String PayslipDisplayTitle = "";
    public Uri DownloadUri;
    /**
     * Downloads the selected payslips as an export file. If read or write storage permission is
     * missing, it requests that one permission, with request codes 1 and 2, and returns without
     * downloading, so the export starts only on a tap made after both are granted.
     */
    public void cmd_Print()
    {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return;
        }else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            return;
        }else{

        final String strPayslipsToExport = GetSelectedPayslips();
        if (strPayslipsToExport == null || strPayslipsToExport.length() == 0)
            return;

        final String url = ApiBase.API_Payroll_PayslipPDFExport() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&strEmployeeName=" + EmployeeName +
                ((EmployeeReferenceNo.length() > 0) ? (" (" + EmployeeReferenceNo + ")") : "") +
                "&strManagerUniqueID=" + ManagerUniqueID +
                "&strManagerName=" + ManagerName +
                "&strPayslipsToExport=" + strPayslipsToExport +
                "&strManagerTimezone=" + ManagerTimeZone +
                "&clone=1";

        // Keeps the export URL that was just requested; the download itself starts from the same
        // string.
        DownloadUri= Uri.parse(url);
        DownloadFile(url);
        }

    }

    public void OnClickPrint()
    {
    }
    public void OnClickEmail(){
    }
    public void OnClickOpenPrintEmailFlyout(){

    }
    public void OnClickCancelPrintEmailFlyout(){
    }

    public void OnClickAddPayment(){

    }
        public  void OnClickAddDeduction(){

        }
        public  void OnClickAddDisbursement(){
    }

    /**
     * Clearing SelectedPaySlipItem means a later PaymentDedDisbHasBeenUpdated takes its plain
     * reload path instead of updating an existing item. The same holds for the deduction and
     * disbursement commands below.
     */
    public void cmd_AddPayment()
    {
        SelectedPaySlipItem = null;
    }

    public void cmd_AddDeduction()
    {
        SelectedPaySlipItem = null;
    }

    public void cmd_AddDisbursement()
    {
        SelectedPaySlipItem = null;
    }

    public void OnClickAddToSpecialPay(){

    }
    public void OnClickUnPublish(){

    }
    public void OnClickPublish(){

    }
    public void OnClickCreatePAYGSummary(){

    }

    /**
     * Item targeted by exclude, update and the other item commands; null means no item is chosen.
     */
    public PaySlipItem SelectedPaySlipItem;
    public void OnClickDelete(){

    }
    public void cmd_Delete()
    {
        if (!IsPayrollProcessorAndUnpublished || SelectedPaySlipItem == null || !SelectedPaySlipItem.canDelete)
            return;
    }
    public void OnClickEdit(){

    }
    public void cmd_Edit()
    {
        if (!IsPayrollProcessorAndUnpublished || SelectedPaySlipItem == null || !SelectedPaySlipItem.canEdit)
            return;
    }
    public void OnClickExclude(){

    }
    /**
     * Toggles whether the selected item is excluded. It is allowed only for a processor on an
     * unpublished payslip, and only when the item can be excluded or is already excluded. The
     * request sends the inverse of isExcluded, so an excluded item is included again. Nothing is
     * sent until the user confirms.
     */
    protected void cmd_Exclude()
    {
        if (!IsPayrollProcessorAndUnpublished || SelectedPaySlipItem == null || !(SelectedPaySlipItem.canExclude || SelectedPaySlipItem.isExcluded))
            return;

        // The first ten characters of the period end are parsed as yyyy-MM-dd. The resulting
        // DateTime's ISO text, with time and zone, is what goes into dtPeriodEnd.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        final String url = ApiBase.API_Payroll_PayslipToggleExclude() +
                "strSession=" + Session.SessionID +
                "&strPaySummaryUniqueID=" + SelectedPaySlipItem.paySummaryUniqueID +
                "&bExclude=" + !SelectedPaySlipItem.isExcluded +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&strPMProcedureUniqueID=" + SelectedPayslipsDate.pmProcedureUniqueID +
                "&dtPeriodEnd=" + dtf.parseDateTime(SelectedPayslipsDate.paySummaryDateTime.substring(0, 10)) +
                "&strManagerTimezone=" + ManagerTimeZone +
                "&clone=1";

        // Title and message follow the current state: an excluded item asks whether to INCLUDE it,
        // any other asks whether to EXCLUDE it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(SelectedPaySlipItem.isExcluded?"Include this item?":"Exclude this item?");
        builder.setMessage("Are you sure you want to " + (SelectedPaySlipItem.isExcluded ? "INCLUDE" : "EXCLUDE") + " this item?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only YES sends the request. On success, PayslipToggleExcludeAsync
                        // reloads the payslip details.
                        new PayslipToggleExcludeAsync().execute(url);
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called after a payment, deduction or disbursement changes. With no item selected it only
     * reloads the details. Otherwise it marks the item as needing a rebuild, optionally locks it
     * against edit and delete, and sends the "-RR-" switches with the new parent id.
     * PayslipAddSwitchesAsync reloads the details on success.
     */
    public void PaymentDedDisbHasBeenUpdated(final UUID guid, final boolean bLockItem)
    {
        if (SelectedPaySlipItem == null)
        {
            RefreshPayslip();
            return;
        }
        // These flags change only on the in-memory item, before the server answers. The reload
        // after success replaces the whole item list with fresh data.
        SelectedPaySlipItem.requiesRebuild = true;

        if (bLockItem)
        {
            SelectedPaySlipItem.canDelete = false;
            SelectedPaySlipItem.canEdit = false;
        }

        final String url = ApiBase.API_Payroll_PayslipAddSwitches() +
                "strSession=" + Session.SessionID +
                "&strSelectedEmployeeUID=" + EmployeeUniqueID +
                "&strPaySummaryPMProcedureUniqueID=" + SelectedPayslipsDate.pmProcedureUniqueID +
                "&strParentUniqueID2=" + SelectedPaySlipItem.parentUniqueID2 +
                "&strPaySummaryUniqueID=" + SelectedPaySlipItem.paySummaryUniqueID +
                "&strPaySummarySwitches=" + "-RR-" +
                "&strParentUniqueID2New=" + guid +
                "&clone=1";

        progressBarLayout.setProgressText("Updating...");
        progressBarLayout.showProgressBar();

        final Handler handler100Ms = new Handler(Looper.getMainLooper());
        handler100Ms.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PayslipAddSwitchesAsync().execute(url);
            }
        }, 500);
    }
    public String IsPaidSalaryText = "";
    /**
     * Handles a semicolon-separated list of procedure ids. Empty segments are skipped, and each
     * other segment must be a valid UUID string, or fromString throws. At the first id not found
     * among the loaded dates, that id becomes the preselection target and the dates are fully
     * refreshed. If every id is known, only the current payslip is reloaded. For "a;;b" with a
     * known and b unknown, it stops at b.
     */
    public void RebuildsCompleted(final String events)
    {
        if (events == null)
            return;

        if (PayslipsDatesItemsSource == null)
            return;


        // A null events string or a null dates list returns before anything is reloaded.
        String[] array = events.split(";");

        UUID guidValue = null;
        for(String string: array){
            if (string.length() == 0)
                continue;

            if (string != null && !string.isEmpty() && !string.equals(new UUID(0, 0).toString()))
                guidValue = (UUID.fromString(string));
            if (guidValue != null && !guidValue.equals(new UUID(0, 0))) {
                boolean bIsKnown = false;
                for (PsgPayslipGetPeriodEndDates d : PayslipsDatesItemsSource) {
                    if (guidValue.equals(d.pmProcedureUniqueID))
                        bIsKnown = true;
                }
                // Clearing _strDefaultPaySlip means the date-and-number match cannot pick an older
                // payslip on the reload.
                if (!bIsKnown) {
                    _strDefaultPaySlip = "";
                    _guidDefaultPMProcedureUniqueID = guidValue;
                    RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DATES);
                    return;
                }
            }
        }

        RefeshCurrentPayslip();
    }

    /**
     * Creates a PAYG summary for the financial year found by the last check. It does nothing while
     * no start date is known. After the user confirms, it shows progress and starts the request
     * after 500 ms. On success, PayslipCreateAusPAYGSummaryAsync refreshes the date list from page
     * 0.
     */
    protected void cmd_CreatePAYGSummary()
    {
        if (AUSPAYGSummaryFYStartDate.length() == 0)
            return;


        final String url = ApiBase.API_Payroll_PayslipCreateAusPAYGSummary() +
                "strSession=" + Session.SessionID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&strAUSPAYGFYStartDate=" + AUSPAYGSummaryFYStartDate +
                "&clone=1";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Create a PAYG Summary?");
        builder.setMessage("Are you sure you want to create a PAYG Summary for this staff member?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        progressBarLayout.setProgressText("Creating the PAYG Summary for this staff...");
                        progressBarLayout.showProgressBar();
                        final Handler handlerCreateAusPAYGSummary = new Handler(Looper.getMainLooper());
                        handlerCreateAusPAYGSummary.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new PayslipCreateAusPAYGSummaryAsync().execute(url);
                            }
                        }, 500);
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Key under which onCreate registers the performance measurement and logs the page view.
     */
    @Override
    public String getPageName() {
        return "pg_payslip";
    }

    private void loadListeners(){
        onClickbtnHeaderBack();
        onClickbtnPayslipPrint();
        onClickbtnPayslipEmail();
        onClickbtnShowPayslipDatesOptionPage();
        onClickimPayslipHeaderHideDateOption();
    }

    /**
     * When Session.IsManagerChanged is set, it clears the flag and opens Home_Menu instead of
     * going back. This activity stays in place in that case.
     */
    private void OnBack(){
        if(Session.IsManagerChanged){
            Session.IsManagerChanged=false;
            startActivity(new Intent(getApplicationContext(),Home_Menu.class));
        }
        else
            onBackPressed();
    }


    /**
     * Rows of the most recent dates page only, not the running total. Its size decides whether
     * more pages exist, 30 or more rows. It is null after a failed parse.
     */
    public ObservableArrayList<PsgPayslipGetPeriodEndDates> tmpPayslipsDatesItemsSource;
    /**
     * Set by PaySlipCanAddToSpecialQueryAsync, reset by SetCanAddToSpecialVisibility and after a
     * rebuild.
     */
    public boolean IsCanAddToSpecialVisible = false;

    /**
     * Builds the item list for the selected payslip. When there is a selection and at least one
     * item, it creates the adapter, rebinds the arrow and swipe navigation, hides the arrows at
     * the ends and shows the earnings header if flagged. Otherwise it clears both item flags. The
     * layouts are then toggled from those flags.
     */
    private void SetPayslipDatils(){
        if (SelectedPayslipsDate != null && PaySlipItemItemsSource!=null && PaySlipItemItemsSource.size() > 0) {
            HasPaySlipItems = true;
            if (PaySlipItemItemsSource.size()>1)
                HasMultiSlipItems = true;
            else
                HasMultiSlipItems = false;


            ArrayList<PaySlipItem> paySlipItem=new ArrayList<>();

            // A new adapter is created over the current item list on every details load; the list
            // object itself came from the last parse.
            PaySlipItemItemAdapter paySlipItemItemAdapter=new PaySlipItemItemAdapter(this, R.layout.payroll_payslip_item_item, PaySlipItemItemsSource);

            listViewPayslipItem=(ListView)findViewById(R.id.listViewPayslipItem);

            listViewPayslipItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> listView, View parentRow, int position, long id) {
                    PaySlipItem clickedItem =(PaySlipItem) listView.getItemAtPosition(position);
                }
            });

            // Both arrows are made visible first and then hidden at the ends below, because the
            // same views are reused from one payslip to the next.
            imPayslipSwipRight.setVisibility(View.VISIBLE);
            imPayslipSwipLeft.setVisibility(View.VISIBLE);

            // Moves to the previous row and forces a details load whatever the stage.
            // SelectedPayslipsDate is assigned directly, so the preselection defaults and the end
            // flags are not updated. On the first row, or when the selection is not found, nothing
            // happens.
            imPayslipSwipLeft.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate);
                    if (iPos <= 0)
                        return;

                    iPos--;

                    SelectedPayslipsDate=PayslipsDatesItemsSource.get(iPos);
                    RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
                }
            });

            // Moves to the next row. On the last row nothing happens. If the selection is not in
            // the list, indexOf gives -1, which becomes 0, so the first row is loaded.
            imPayslipSwipRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                        int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate);
                        if (iPos >= PayslipsDatesItemsSource.size() - 1)
                            return;
                        iPos++;

                        SelectedPayslipsDate = PayslipsDatesItemsSource.get(iPos);
                        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
                }
            });

            // Position 0 hides the left arrow, and the last position hides the right one. With a
            // single row both are hidden.
            int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate);
            if (iPos == 0)
                imPayslipSwipLeft.setVisibility(View.GONE);

            if (iPos == PayslipsDatesItemsSource.size() - 1)
                imPayslipSwipRight.setVisibility(View.GONE);

                // Swipe gestures on the item list do the same as the arrows: a left swipe goes to
                // the previous row and a right swipe to the next. Vertical swipes do nothing. The
                // listener is replaced on each call.
                listViewPayslipItem.setOnTouchListener(new OnSwipeTouchListener(Payslip.this) {
                    public void onSwipeLeft() {
                        int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate);
                        if (iPos <= 0)
                            return;

                        iPos--;

                        SelectedPayslipsDate=PayslipsDatesItemsSource.get(iPos);
                        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
                    }
                    public void onSwipeRight() {
                        int iPos = PayslipsDatesItemsSource.indexOf(SelectedPayslipsDate);
                        if (iPos >= PayslipsDatesItemsSource.size() - 1)
                            return;
                        iPos++;

                        SelectedPayslipsDate=PayslipsDatesItemsSource.get(iPos);
                        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
                    }
                    public void onSwipeTop() {
                    }
                    public void onSwipeBottom() {
                    }

                });

            listViewPayslipItem.setAdapter(paySlipItemItemAdapter);
            // only the first "SUMMARY OF EARNINGS" section is considered
            for(PaySlipItem paySlipItemSection:PaySlipItemItemsSource){
                // Looks for the first section whose header contains "SUMMARY OF EARNINGS". Only
                // when its row switches include "-SPH-" is the separate header row shown with that
                // text. The loop stops at that first matching section either way.
                if(paySlipItemSection.sectionHeader!=null && paySlipItemSection.sectionHeader.contains("SUMMARY OF EARNINGS")){
                    if(paySlipItemSection.rowSwitches!=null && paySlipItemSection.rowSwitches.contains("-SPH-")){
                        TextView tvPayslipItemSummaryEarningHeader = (TextView)findViewById(R.id.tvPayslipItemSummaryEarningHeader);
                        TableRow rowPayslipItemSummaryEarningHeader =(TableRow) findViewById(R.id.rowPayslipItemSummaryEarningHeader);
                        rowPayslipItemSummaryEarningHeader.setVisibility(View.VISIBLE);
                        tvPayslipItemSummaryEarningHeader.setText(paySlipItemSection.sectionHeader);
                    }
                    break;
                }}
        } else {
            HasPaySlipItems = false;
            HasMultiSlipItems = false;
        }

        // With items, the action header and list are shown. Without items, the no-record layout is
        // shown and imMorePayslipsOption is hidden.
        lLayoutPaysilpHasNoRecord.setVisibility(HasPaySlipItems?View.GONE:View.VISIBLE);
        lLayoutPayslipActionHeader.setVisibility(HasPaySlipItems? View.VISIBLE:View.GONE);
        imMorePayslipsOption.setVisibility(HasMultiSlipItems?View.VISIBLE:View.GONE);
    }

    /**
     * Installs a fresh date adapter over its own empty list. That list is separate from
     * PayslipsDatesItemsSource, so the dates task adds each row to both: the adapter for display,
     * and the shared list for selection, navigation and export.
     */
    protected void SetPayslipDateItemsListView(){
        adapter = new PaySlipDateItemsAdapter(this,   R.layout.payroll_payslip_date_item, new  ObservableArrayList<PsgPayslipGetPeriodEndDates>());
        if (adapter != null) {
            listViewPayslipDateItem.setAdapter(adapter);
        }

        // Pages in further dates as the overlay list is scrolled to its end. Pages loaded this way
        // are appended without clearing, and because the stage is then COMPLETED, the dates task's
        // callback only hides the progress bar.
        listViewPayslipDateItem.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Index one past the last visible row. With 25 as the first visible row and 5
                // visible, it is 30, which equals a total of 30, so the end has been reached.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // next page request
                if((psg_PayslipGetPeriodEndDatesAsync == null || psg_PayslipGetPeriodEndDatesAsync.getStatus() == AsyncTask.Status.FINISHED) && (lastInScreen == totalItemCount)) {
                    // More pages are requested only when no dates task is pending or running and
                    // the last page was full. A last page of 12 rows, or a failed parse that left
                    // null, stops paging.
                    if (tmpPayslipsDatesItemsSource != null && tmpPayslipsDatesItemsSource.size() >= 30){
                        _nPageNumber++;
                        LoadPayslipDates();
                    }
                }
            }
        });
        // Picking a date goes through setSelectedPayslipsDate, so the defaults and end flags are
        // updated. The overlay is then closed and the item list enabled again.
        listViewPayslipDateItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View parentRow, int position, long id) {
                PsgPayslipGetPeriodEndDates clickedItem =(PsgPayslipGetPeriodEndDates) listView.getItemAtPosition(position);
                setSelectedPayslipsDate(clickedItem);
                listViewPayslipItem.setEnabled(true);
                lLayoutPayslipDateSelectPage.setVisibility(View.GONE);
            }
        });
    }

    PaySlipDateItemsAdapter adapter;

    private void ShowToolbarControls() {}

    /**
     * Adapter for the date overlay. It keeps the same list it hands to ArrayAdapter, whose add and
     * clear change that list, so objects.get(position) sees the rows the dates task adds.
     */
    private class PaySlipDateItemsAdapter extends ArrayAdapter<PsgPayslipGetPeriodEndDates> {
        private ArrayList<PsgPayslipGetPeriodEndDates> objects;

        public PaySlipDateItemsAdapter(Context context, int textViewResourceId,
                                       ArrayList<PsgPayslipGetPeriodEndDates> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        /**
         * Reuses convertView when given and inflates the row layout otherwise. Each row shows the
         * date part of dateTimeDisplay.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.payroll_payslip_date_item, null);
            }

            final PsgPayslipGetPeriodEndDates paySlipDateItem = objects.get(position);

            if (paySlipDateItem != null) {
                String dateTimeDisplayFormated=paySlipDateItem.dateTimeDisplay;

                try{
                    // Input is expected as "yyyy-MM-dd HH:mm:ss" and is shown as "yyyy-MM-dd". If
                    // parsing fails, the exception is printed and the raw dateTimeDisplay text is
                    // shown.
                    dateTimeDisplayFormated= DateTime.parse(dateTimeDisplayFormated, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                            .toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
                }catch (Exception e) {
                    e.printStackTrace();
                }

                TextView tvPayslipDateItem = (TextView)v.findViewById(R.id.tvPayslipDateItem);
                tvPayslipDateItem.setText(dateTimeDisplayFormated);
            }

            return v;
        }
    }

    /**
     * Fetches the selected payslip's items. It returns true for any HTTP 200 response, whether or
     * not the body parsed. It returns false with an error message when an exception is thrown or
     * another status comes back. The parsed list is written to PaySlipItemItemsSource here and
     * read in onPostExecute.
     */
    public class PsgPayslipGetDataAsync extends AsyncTask<String, Void, Boolean> {
        private String strpsg_PayslipGetDataAsyncErrorMessage ="";

        public PsgPayslipGetDataAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                   // The body is read here and split into its JSON text and a flag telling whether
                   // the server sent an error object; the flag selects which type to parse.
                   final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                    try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            // If the error object itself cannot be parsed, a substitute with a
                            // generic message and status 204 is recorded instead.
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        // A parse failure here is caught by the surrounding try. The method still
                        // returns true, and PaySlipItemItemsSource keeps whatever value it had.
                        PaySlipItemItemsSource =gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<PaySlipItem>>() {
                        }.getType());
                    }
                    }catch (Exception e3){
                    }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strpsg_PayslipGetDataAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strpsg_PayslipGetDataAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strpsg_PayslipGetDataAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only for a non-200 status, since every exception path returns above.
            strpsg_PayslipGetDataAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        /**
         * Judges the outcome from PaySlipItemItemsSource. Null shows a generic load error, and a
         * first item with an errorMessage shows that message. Both paths hide the progress bar and
         * return without calling RefreshOrder, so the stage stays at
         * LOAD_PAYSLIP_DETAILS_COMPLETED.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if(PaySlipItemItemsSource==null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem loading payslip data").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // errorMessage on the first item must be non-null, since length() is called on it
                // whenever the list is non-empty.
                if(PaySlipItemItemsSource.size()>0 &&
                        PaySlipItemItemsSource.get(0).errorMessage.length()>0){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(PaySlipItemItemsSource.get(0).errorMessage).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // Without a selection, it returns before recording the date or advancing the
                // stage.
                if(SelectedPayslipsDate==null)
                    return;

                _strPaySlipDateDataPrev.length();

                // The "(Salary) " prefix is given only to payroll processors, when the first item
                // carries bIsSalary.
                if (PaySlipItemItemsSource.size()>0 && PaySlipItemItemsSource.get(0).bIsSalary == true && Class_Security.SecurityIsPayrollProcessor())
                    IsPaidSalaryText = "(Salary) ";
                else
                    IsPaidSalaryText = "";

                // The procedure title is updated only when there is more than one item and the
                // user is a processor; otherwise it keeps its earlier value until the next dates
                // refresh empties it.
                if (PaySlipItemItemsSource.size() > 1 && SelectedPayslipsDate != null && Class_Security.SecurityIsPayrollProcessor())
                    PayslipPMProcedureTitle = SelectedPayslipsDate.pmProcedureTitle;

                // The payslip counts as still incomplete when there are items, the user is a
                // processor on an unpublished payslip, and the first item says the payslip is not
                // complete. Any other load resets the retry counter.
                boolean bead = PaySlipItemItemsSource.size()>0 && IsPayrollProcessorAndUnpublished && !PaySlipItemItemsSource.get(0).bIsPayslipComplete;
                if (!bead)
                {
                    _nPaySlipRefreshCount = 0;
                }
                else
                {
                    // after ten incomplete loads, ask the server to rebuild the payslip
                    if (_nPaySlipRefreshCount++ >= 9)
                    {
                        // The counter is compared before it is raised, so loads one to nine see 0
                        // to 8 and carry on, while the tenth sees 9, resets the counter and asks
                        // for a rebuild. SpPayslipRebuildAsync then reloads the dates, so this
                        // return skips the rest of this load.
                        _nPaySlipRefreshCount = 0;
                        RebuildPayslip(false);
                        progressBarLayout.hideProgressBar();
                        return;
                    }

                    // The message is placed on the first item's incomplete header. With rebuild
                    // events it announces an automatic refresh and sets the countdown to 3;
                    // without them it asks the user to tap update.
                    if (PaySlipItemItemsSource.get(0).bHasRebuildEvents)
                    {
                        PaySlipItemItemsSource.get(0).sectionPayslipInCompleteHeader = "THIS PAYSLIP IS INCOMPLETE AND IS CURRENTLY BEING BUILT BY THE SERVER. AUTO-REFRESHING IN 3 SECOND(S)";
                        _nPaySlipRefreshTimer = 3;
                    }
                    else
                    {
                        PaySlipItemItemsSource.get(0).sectionPayslipInCompleteHeader = "THIS PAYSLIP IS INCOMPLETE. PLEASE TAP THE UPDATE BUTTON BELOW TO REBUILD IT";
                    }
                }

                // Records which payslip's data was loaded, then advances to SetPayslipDatils and
                // COMPLETED.
                _strPaySlipDateDataPrev = SelectedPayslipsDate.paySummaryDateTime;
                RefreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strpsg_PayslipGetDataAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Fetches one page of period end dates into tmpPayslipsDatesItemsSource. Unlike the data task,
     * a parse failure here sets that field to null, so onPostExecute reports it.
     */
    public class PsgPayslipGetPeriodEndDatesAsync extends AsyncTask<String, Void, Boolean> {
        private String strpsg_PayslipGetPeriodEndDatesAsyncErrorMessage ="";

        public PsgPayslipGetPeriodEndDatesAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        tmpPayslipsDatesItemsSource =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<PsgPayslipGetPeriodEndDates>>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                      e3.printStackTrace();
                      tmpPayslipsDatesItemsSource = null;
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strpsg_PayslipGetPeriodEndDatesAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strpsg_PayslipGetPeriodEndDatesAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strpsg_PayslipGetPeriodEndDatesAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strpsg_PayslipGetPeriodEndDatesAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // A server error object is shown and the method returns, leaving the stage where
                // it was.
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                // A failed parse shows an error and stops the chain; the rows already listed stay
                // in place.
                if(tmpPayslipsDatesItemsSource==null){
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading Payslip Get Period End Dates").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    // Rows go into the adapter and the shared list in the same order, so a
                    // position in the overlay matches the same index in PayslipsDatesItemsSource.
                    for(PsgPayslipGetPeriodEndDates psgPayslipGetPeriodEndDates: tmpPayslipsDatesItemsSource) {
                        adapter.add(psgPayslipGetPeriodEndDates);
                        PayslipsDatesItemsSource.add(psgPayslipGetPeriodEndDates);
                    }
                    adapter.notifyDataSetChanged();

                if (_nPageNumber > 0 && tmpPayslipsDatesItemsSource.size() == 0)
                {
                    // An empty page ends paging; the earlier pages are already listed
                    HasNextRecords = false;
                    _nPageNumber--;
                }
                // The final value always comes from this page's size: 30 rows give true, and 12 or
                // 0 give false.
                HasNextRecords = tmpPayslipsDatesItemsSource.size() >= 30;

                PageText = "Page " + String.format("n0", (_nPageNumber + 1));

                    // Preselection runs only when nothing is selected yet and at least one row
                    // exists, so a page appended by scrolling leaves the current selection alone.
                    if (SelectedPayslipsDate == null && PayslipsDatesItemsSource.size() > 0)
                    {
                        // The loop runs only when a default date is known. An id match or a
                        // date-and-number match both stop at the first hit, and the rows are
                        // searched in list order.
                        if (_strDefaultPaySlip.length() > 0)
                        {
                            for (PsgPayslipGetPeriodEndDates psdIndex : PayslipsDatesItemsSource)
                            {
                                // preselect the requested procedure, or the requested date and number
                                if (_guidDefaultPMProcedureUniqueID.equals(psdIndex.pmProcedureUniqueID))
                                {
                                    // Direct assignment, so IsFirstItem and IsLastItem are not
                                    // recomputed for this pick.
                                    SelectedPayslipsDate = psdIndex;
                                    break;
                                }
                                else if (psdIndex.paySummaryDateTime.substring(0, 10).equals(_strDefaultPaySlip) && psdIndex.paySummaryNumber.trim().equals(_strDefaultPaySlipNumber))
                                {
                                    SelectedPayslipsDate = psdIndex;
                                    break;
                                }
                            }

                            // The preselection id is used for one load only; it is reset whether
                            // or not a row matched.
                            _guidDefaultPMProcedureUniqueID = new UUID(0,0);
                        }

                        // Falls back to the first row. In the normal chain the stage is
                        // LOAD_PAYSLIP_DETAILS here, so the setter starts no load of its own, and
                        // the RefreshOrder call below does it instead.
                        if (SelectedPayslipsDate == null)
                            setSelectedPayslipsDate(PayslipsDatesItemsSource.get(0));
                    }

                // Continues the chain, normally into LOAD_PAYSLIP_DETAILS. For scroll-triggered
                // pages the stage is COMPLETED, so this only hides the progress bar.
                RefreshOrder(_nRefreshOrder);
                }
            } else {
                progressBarLayout.hideProgressBar();
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strpsg_PayslipGetPeriodEndDatesAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert, Payslip.this);
            }
        }
    }

    /**
     * Asks which special pays the employee could be added to and stores the list in
     * PaySummaryAvailSpecialItemsSource. serializeNulls is not set here, which only affects
     * writing JSON, so parsing matches the other tasks.
     */
    public class PaySlipCanAddToSpecialQueryAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPaySlipCanAddToSpecialQueryAsyncErrorMessage ="";

        public PaySlipCanAddToSpecialQueryAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        PaySummaryAvailSpecialItemsSource =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<PaySummaryAvailSpecial>>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPaySlipCanAddToSpecialQueryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPaySlipCanAddToSpecialQueryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPaySlipCanAddToSpecialQueryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPaySlipCanAddToSpecialQueryAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // A null list can mean either a failed parse or an empty body; both show the same
                // message.
                if(PaySummaryAvailSpecialItemsSource==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to check if this person can be added to specials").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    // Visible only for a processor when at least one available special came back.
                    IsCanAddToSpecialVisible = PaySummaryAvailSpecialItemsSource.size() > 0 && Class_Security.SecurityIsPayrollProcessor();
                }
            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPaySlipCanAddToSpecialQueryAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    public ObservableArrayList<PaySummaryAvailSpecial> PaySummaryAvailSpecialItemsSource;

    /**
     * Sends the exclude toggle. A reply with an empty errorMessage reloads the payslip details,
     * and any errorMessage is shown instead. errorMessage must be non-null, since length() is
     * called on it.
     */
    public class PayslipToggleExcludeAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPayslipToggleExcludeAsyncErrorMessage ="";

        public PayslipToggleExcludeAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPayslipToggleExcludeAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPayslipToggleExcludeAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPayslipToggleExcludeAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPayslipToggleExcludeAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to exclude/include the payslip item").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        RefreshPayslip();
                    }
                }

            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPayslipToggleExcludeAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Sends the item switches from PaymentDedDisbHasBeenUpdated. The progress bar shown there is
     * hidden as soon as this completes, before any dialog, and a clean reply reloads the details.
     */
    public class PayslipAddSwitchesAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPayslipAddSwitchesAsyncErrorMessage ="";

        public PayslipAddSwitchesAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPayslipAddSwitchesAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPayslipAddSwitchesAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPayslipAddSwitchesAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPayslipAddSwitchesAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to update the payslip").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        RefreshPayslip();
                    }
                }
            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPayslipAddSwitchesAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }


    /**
     * Fetches the PAYG summary items for a T row into PaySlipItemItemsSource. Unlike the data
     * task, it checks the server error object first. Its success path skips the incomplete-payslip
     * logic and goes straight on to SetPayslipDatils.
     */
    public class PaySlipPAYGSummaryQueryAsync extends AsyncTask<String, Void, Boolean> {
        private String strPaySlipPAYGSummaryQueryAsyncErrorMessage ="";

        public PaySlipPAYGSummaryQueryAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                            }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        PaySlipItemItemsSource =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<PaySlipItem>>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                      e3.printStackTrace();
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPaySlipPAYGSummaryQueryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPaySlipPAYGSummaryQueryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPaySlipPAYGSummaryQueryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPaySlipPAYGSummaryQueryAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(PaySlipItemItemsSource==null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem loading payslip data").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    // Without a selection, the progress bar is hidden and the stage is left where
                    // it was.
                    if(SelectedPayslipsDate==null){
                        progressBarLayout.hideProgressBar();
                        return;
                    }
                _strPaySlipDateDataPrev = SelectedPayslipsDate.paySummaryDateTime;
                RefreshOrder(_nRefreshOrder);
                }
            } else {
                progressBarLayout.hideProgressBar();
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPaySlipPAYGSummaryQueryAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Sets the publish status. The second execute parameter carries the wanted state;
     * Boolean.parseBoolean gives true only for "true" in any letter case.
     */
    public class PayslipSetPublishStatusAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPayslipSetPublishStatusAsyncErrorMessage ="";
        private boolean bPublish=false;
        public PayslipSetPublishStatusAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                bPublish=Boolean.parseBoolean(urls[1]);
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPayslipSetPublishStatusAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPayslipSetPublishStatusAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPayslipSetPublishStatusAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPayslipSetPublishStatusAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Payslip payslip error").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        // Updating the local row first means the forced details load recomputes
                        // ShowUnpublishedButtons and IsPayrollProcessorAndUnpublished from the new
                        // state. After an unpublish, a processor without read-only access gets
                        // IsPayrollProcessorAndUnpublished true.
                        SelectedPayslipsDate.isPublished = bPublish;
                        RefreshOrder(REFRESH_ORDER.LOAD_PAYSLIP_DETAILS);
                    }
                }

            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPayslipSetPublishStatusAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }


    /**
     * Runs the server rebuild. On a clean reply it reloads the date list from page 0.
     */
    public class SpPayslipRebuildAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strspPayslipRebuildAsyncErrorMessage ="";

        public SpPayslipRebuildAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                   final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3) {
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strspPayslipRebuildAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strspPayslipRebuildAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strspPayslipRebuildAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strspPayslipRebuildAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Payslip rebuild error").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        // Paging restarts at page 0, with both lists and the selection cleared.
                        // The stage is set directly and LoadPayslipDates is called, so
                        // CleanupViewModel, the listener binding and the security and PAYG queries
                        // of LOAD_PAYSLIP_DATES are skipped.
                        _nPageNumber = 0;
                        PayslipsDatesItemsSource.clear();
                        adapter.clear();
                        SelectedPayslipsDate = null;
                        _nRefreshOrder = REFRESH_ORDER.LOAD_PAYSLIP_DETAILS;
                        // With the selection cleared, the dates task preselects again. When the
                        // rebuilt payslip was chosen through setSelectedPayslipsDate, the kept
                        // date and number pick the same payslip; otherwise the first row is taken.
                        LoadPayslipDates();
                        IsCanAddToSpecialVisible = false;

                    }
                }

            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strspPayslipRebuildAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Downloads the export to the app's external files directory and opens it in a viewer. The
     * file name is stored on the task so onPostExecute can find the file.
     */
    public class DownloadFileAsyncTask extends AsyncTask<String, Void, Boolean> {
        String DownloadFileName="";
        String UrlString="";
        DownloadFileAsyncTask() {
        }
        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                // This first connection is configured and connected, and the bytes are then read
                // from the second connection opened below for the same URL.
                HttpsURLConnection ucon = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                ucon.setRequestMethod("GET");
                ucon.setDoOutput(true);
                ucon.connect();
                // Files go under mydownload in the app-specific external files directory; mkdirs
                // creates it when missing.
                String path = getExternalFilesDir(null)
                        .getAbsolutePath()+"/mydownload/";
                File file=new File(path);
                file.mkdirs();
                // The name is "Document" plus the time to the second, with no extension. Two
                // downloads in the same second get the same name, and the second overwrites the
                // first.
                DownloadFileName = "Document"+ DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMddHHmmss"));
                String newOutFilePath = path + DownloadFileName;

                FileOutputStream myOutput = new FileOutputStream(newOutFilePath);

                try {
                    HttpsURLConnection connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                    connection.connect();

                    // download the file
                    InputStream myInput = connection.getInputStream();
                    connection.getContentLength();
                    // Copies in blocks of up to 1 MiB. read returns -1 at the end of the stream,
                    // which ends the loop.
                    byte data[] = new byte[1024*1024];
                    int count;
                    while ((count = myInput.read(data)) > 0)
                        myOutput.write(data, 0, count);
                    myOutput.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                    return false;
                } catch (IOException e2) {
                e2.printStackTrace();
                    return false;
                }
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
            // Reached only after the whole body has been copied; every exception path returns
            // false.
            return true;
        }

        /**
         * Opens the downloaded file with ACTION_VIEW. If no installed app can handle it, an
         * explanatory dialog is shown instead.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
            Intent intent = new Intent();

            File file = new File(getExternalFilesDir(null)
                    + "/mydownload/"+DownloadFileName);
            MimeTypeMap myMime = MimeTypeMap.getSingleton();

            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            // The type is looked up from a name with ".pdf" appended, so fileExt returns "pdf" and
            // the file is offered as a PDF even though it was saved without an extension.
            String mimeType = myMime.getMimeTypeFromExtension(fileExt(getExternalFilesDir(null)
                    + "/mydownload/"+DownloadFileName+".pdf"));
            // The authority must match the FileProvider declared for the app, and the file must
            // lie under a path that provider shares, or getUriForFile throws.
            newIntent.setDataAndType(FileProvider.getUriForFile(Payslip.this, "com.rallanex.rallanex.fileprovider", file),mimeType);
            // The read grant lets the receiving app open the content URI. NEW_TASK starts it in
            // its own task.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(newIntent);
            } catch (ActivityNotFoundException e) {
                progressBarLayout.hideProgressBar();
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(getResources().getString(R.string.error_message_no_three_party_apps_to_open_document)).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Oh no!");
                builder.setMessage("There was a problem connecting to the server, please try again").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }
    /**
     * Requests a PDF export and checks only whether the reply is an error object. On success it
     * simply hides the progress bar. Its Gson registers a byte-array adapter that maps byte arrays
     * to Base64 text.
     */
    public class PayslipPDFExportAsyncCloud extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage ="";

        public PayslipPDFExportAsyncCloud() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    new Gson();
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    }
                  }catch (Exception e3) {
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
            } else {
                if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Fetches the address to email payslips to. A non-empty resultText from the server takes
     * precedence over EmployeeEmailAddress. With no address at all, the user is told to add one
     * and nothing is sent. Otherwise it asks for confirmation and, on YES, sends the selected
     * payslips through PayslipEmailAsync after 500 ms.
     */
    public class PayslipEmailAddressQueryAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPayslipEmailAddressQueryAsync ="";

        public PayslipEmailAddressQueryAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPayslipEmailAddressQueryAsync ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPayslipEmailAddressQueryAsync ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPayslipEmailAddressQueryAsync ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPayslipEmailAddressQueryAsync="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem retrieving your email address").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        String strEmailAddress=EmployeeEmailAddress;
                        // resultText must be non-null, since length() is called on it.
                        if (spGeneric.resultText.length() > 0) {
                            strEmailAddress = spGeneric.resultText;
                        }
                        if (strEmailAddress == null || strEmailAddress.length() <= 0) {
                            if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                                return;
                            AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                            builder.setTitle("Missing email address");
                            builder.setMessage("Before you can email payslip(s) you must enter your email address in the employee details page.").setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            DialogUtils.showDialog(alert);
                            return;
                        }

                        // The payslips to export are chosen when the confirmation dialog is built,
                        // not when YES is tapped, so later changes to the ticks do not affect this
                        // send.
                        final String strfinalPayslipsToExport = GetSelectedPayslips();
                        final String strfinalEmailAddress = strEmailAddress;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Send payslips?");
                        builder.setMessage("Are you sure you want to send the selected payslip(s) to " + strEmailAddress + "?'")
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // With no payslip to export, nothing is sent and a dialog
                                        // asking for at least one payslip is shown.
                                        if (!(strfinalPayslipsToExport == null || strfinalPayslipsToExport.length() == 0)) {
                                            final String url = ApiBase.API_Payroll_PayslipEmail() +
                                                    "strSession=" + Session.SessionID +
                                                    "&strEmployeeUniqueID=" + EmployeeUniqueID +
                                                    "&strEmployeeName=" + EmployeeName +
                                                    ((EmployeeReferenceNo.length() > 0) ? (" (" + EmployeeReferenceNo + ")") : "") +
                                                    "&strManagerUniqueID=" + ManagerUniqueID +
                                                    "&strManagerName=" + ManagerName +
                                                    "&strPayslipsToExport=" + strfinalPayslipsToExport +
                                                    "&strEmailAddress=" + strfinalEmailAddress +
                                                    "&strManagerTimezone=" + ManagerTimeZone +
                                                    "&clone=1";
                                            progressBarLayout.setProgressText("Sending the selected payslip(s)...");
                                            progressBarLayout.showProgressBar();
                                            final Handler handler1 = new Handler(Looper.getMainLooper());
                                            handler1.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayslipEmailAsync payslipEmailAsync = new PayslipEmailAsync();
                                                    payslipEmailAsync.execute(url);
                                                }
                                            }, 500);
                                        } else {
                                            if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                                                return;
                                            AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                                            builder.setTitle("Before you can email payslip(s) you must at least one payslip.");
                                            builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                        }
                                                    });
                                            AlertDialog alert = builder.create();
                                            DialogUtils.showDialog(alert);
                                        }
                                    }
                                })
                                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }
                }

            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPayslipEmailAddressQueryAsync).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Sends the email request built in the confirmation dialog. On a clean reply it shows a
     * success message. Nothing on the page is reloaded.
     */
    public class PayslipEmailAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage ="";

        public PayslipEmailAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    new Gson();
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to email your pay slips").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Success!");
                        builder.setMessage(" payslip(s) have been emailed to you.")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }
                }

            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Creates the PAYG summary. On success it confirms and reloads the date list from page 0, as a
     * rebuild does. Unlike most tasks here, its dialogs are shown without first checking whether
     * the activity is still available.
     */
    public class PayslipCreateAusPAYGSummaryAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPayslipCreateAusPAYGSummaryAsyncErrorMessage ="";

        public PayslipCreateAusPAYGSummaryAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3){
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPayslipCreateAusPAYGSummaryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPayslipCreateAusPAYGSummaryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPayslipCreateAusPAYGSummaryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPayslipCreateAusPAYGSummaryAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem creating the PAYG summary").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Success!");
                        builder.setMessage("This PAYG summary has been successfully created.")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);

                        // Emptying the start date disables cmd_CreatePAYGSummary until the next
                        // PAYG check supplies a new one.
                        AUSPAYGSummaryFYStartDate = "";
                        _nPageNumber = 0;
                        PayslipsDatesItemsSource.clear();
                        adapter.clear();
                        SelectedPayslipsDate = null;
                        _nRefreshOrder = REFRESH_ORDER.LOAD_PAYSLIP_DETAILS;
                        LoadPayslipDates();
                    }
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPayslipCreateAusPAYGSummaryAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Asks whether a PAYG summary may be created and stores the financial-year start date it
     * returns. Only its error paths touch the progress bar.
     */
    public class PayslipCanCreateAusPAYGSummaryAsync extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strPayslipCanCreateAusPAYGSummaryAsyncErrorMessage ="";

        public PayslipCanCreateAusPAYGSummaryAsync() {
        }
        private ErrorCloudApi ExceptionFromCloudApi=null;
        @Override
        protected Boolean doInBackground(String... urls) {
            final String url;
            HttpsURLConnection urlConnection = null;
            try {
                url = urls[0];
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                  final CloudApi_CheckIsErrorObject checkIsErrorObject=validateErrorObjectExist(reader);
                  try {
                    if (checkIsErrorObject.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi =
                                    gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                        }catch (Exception e1){
                            ExceptionFromCloudApi =new ErrorCloudApi();
                            ExceptionFromCloudApi.message="There was a problem loading the data from server";
                            ExceptionFromCloudApi.status=204;
                            e1.printStackTrace();
                        }

                    } else {
                        spGeneric =
                                gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                    }
                  }catch (Exception e3) {
                  }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strPayslipCanCreateAusPAYGSummaryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strPayslipCanCreateAusPAYGSummaryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strPayslipCanCreateAusPAYGSummaryAsyncErrorMessage ="ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strPayslipCanCreateAusPAYGSummaryAsyncErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) { // check exception from cloud api
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                if(spGeneric==null){
                    if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading AUS PAYG Summary status").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                }else {
                    if(spGeneric.errorMessage.length()>0){
                        if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        DialogUtils.showDialog(alert);
                    }else{
                        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss");
                        DateTime isPayrollProcessorValue = null;
                        // An empty or null resultText, or text that DateTime.parse cannot read as
                        // an ISO date, leaves the value null.
                        if (spGeneric.resultText != null && !spGeneric.resultText.isEmpty()) {
                            try {
                                isPayrollProcessorValue =
                                        DateTime.parse(spGeneric.resultText);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // The date is kept only when it parsed and the user is a payroll processor
                        // or an HR superuser. A parsed date for an HR superuser who is not a
                        // processor is still stored as yyyy-MM-dd.
                        if (isPayrollProcessorValue == null || !(Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser()))
                            AUSPAYGSummaryFYStartDate = "";
                        else
                            AUSPAYGSummaryFYStartDate = isPayrollProcessorValue.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
                    }
                }

            } else {
                if(ActivityUtil.isActivityNotAvailable(Payslip.this))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Payslip.this);
                builder.setTitle("Error!");
                builder.setMessage(strPayslipCanCreateAusPAYGSummaryAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }
}
