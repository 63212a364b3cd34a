/*
 * Shows one employee's expense claims as a paged list grouped under sticky year headers, and opens
 * a detail screen when a claim is tapped. onCreate binds the layout, then Initialize calls
 * refreshOrder, whose LOAD_EXPENSECLAIM_DATES step resets state, builds a new adapter and requests
 * page 0 through an ExpenseClaimsListQuery background task. That task parses the response into
 * expenseClaimDatesItemsSource. It stores the page in expenseClaimDatesItemsSourceMap under its
 * page number and rebuilds the adapter from all stored pages in order. Scrolling to the last row
 * requests the next page when the previous one came back full. _nRefreshOrder,
 * isInLoadingExpenseClaimList and the page counters are shared between the UI callbacks and the
 * task's onPostExecute, which all run on the main thread.
 */
package com.rallanex.rallanex.expenseclaims;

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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.qqtheme.framework.picker.OptionPicker;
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
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.databinding.ExpenseClaimListBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.ExpenseClaimDateItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.NavigationDetailsHelper;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ExpenseClaimList extends StaffBaseTab implements IStatisticPage {
    private String TAG = "ecl";
    //Observers
    public ObservableArrayList<ExpenseClaimDateItem> expenseClaimDatesItemsSource;
    public ObservableField<String> expenseClaimHeaderText = new ObservableField<>("");

    public ObservableBoolean isReadOnly = new ObservableBoolean(false);
    public ObservableBoolean showDetailPage = new ObservableBoolean(false);

    /**
     * Claim currently treated as selected. It is set by onSelectedExpenseClaimDateChanged, by the
     * default-selection pass in onPostExecute and by onFilterChange, and is reset to null whenever
     * the stored page data is cleaned.
     */
    public ExpenseClaimDateItem selectedExpenseClaimDate;

    //Control refresh order
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;


    //Settings
    private String filterText = "";
    /**
     * UID of the claim to reselect after a reload. While it still equals the new UUID(0, 0) it
     * starts with, onPostExecute skips the search and picks the first row instead.
     */
    public UUID defaultExpClaimUID = new UUID(0, 0);
    public DateTime dtExpClaimDateDefault = new DateTime(2999, 12, 31, 0, 0, 0);
    /**
     * Set by onHasChanges once a text field gains focus after loading has completed. While it is
     * set, onFilterChange refuses to run and shows an alert.
     */
    public ObservableBoolean isModifying = new ObservableBoolean(false);

    //UI Components
    OptionPicker ExpenseClaimListFilterPicker;
    /**
     * Label and index of the option chosen in the filter picker. Index 0 is "Pending" and 1 is
     * "Show All", matching the order of the picker's options.
     */
    public String SelectedExpenseClaimListFilter = "Date Ascending";
    public int SelectedExpenseClaimListFilterIndex = 0;

    //Approval Level Controls
    public HashMap<Integer, ObservableArrayList<ExpenseClaimDateItem>> expenseClaimDatesItemsSourceMap = new HashMap<>();

    /**
     * Role flags filled by getApprovalLevels on every full reload. isFinanceApprover is also sent
     * to the server in the list query URL.
     */
    public ObservableBoolean isFinanceApprover = new ObservableBoolean(false);
    public ObservableBoolean isFinalApprover = new ObservableBoolean(false);
    public ObservableBoolean isApprover = new ObservableBoolean(false);
    public ObservableBoolean isSubmitter = new ObservableBoolean(false);
    public ObservableBoolean canDelete = new ObservableBoolean(false);

    public ObservableBoolean isEditable = new ObservableBoolean(false);

    /**
     * Recomputed on each scroll event. It is true only when the most recently parsed page held at
     * least nPageSize items, which is taken as a sign that another page may follow.
     */
    public ObservableBoolean loadingMore = new ObservableBoolean(false);
    /**
     * successPageNum is the highest page index whose response parsed into a list, or -1 before
     * any. nPageNumber is the page index sent with the next request. Scroll paging always requests
     * successPageNum + 1.
     */
    public int successPageNum = -1;
    public int nPageNumber = 0;
    /**
     * Rows per page sent to the server, and also the threshold that decides whether a returned
     * page was full. A last page of 15 rows enables the next request, while a page of 9 does not.
     */
    public int nPageSize = 15;

    /**
     * Header line rebuilt on every load as "[manager] employee (reference)" from session values.
     */
    public ObservableField<String> navigationText = new ObservableField<>("");

    /**
     * Empty when rows exist; otherwise it holds a loading message or a no-claims message.
     */
    public ObservableField<String> noDataText = new ObservableField<>("");

    public ObservableBoolean showPrint2 = new ObservableBoolean(false);

    /**
     * Whether the list has rows. onPostExecute sets it from the response, and onFilterChange sets
     * it from the adapter.
     */
    public ObservableBoolean hasRecords = new ObservableBoolean(false);

    /**
     * Replaced by a fresh, empty adapter in setExpenseClaimListView on every full reload, so rows
     * from earlier loads never carry over.
     */
    ExpenseClaimListAdapter adapter;
    public StickyListHeadersListView listViewExpenseClaimList;
    public SearchView etExpenseClaimListSearchText;

    /**
     * Most recent page request. onScroll checks its status so that a new page is not requested
     * while one is still running.
     */
    ExpenseClaimsListQuery ExpenseClaimsListQuery;

    //Controls as observables
    ExpenseClaimListBinding binding;

    /**
     * Records a newly chosen claim and shows the progress bar. If loading had finished, it also
     * returns the refresh state to WAIT_LOAD_CONTROLS. A null argument leaves everything
     * unchanged. onPostExecute calls this while picking a default row, then moves the state to
     * COMPLETED, which hides the progress bar again.
     */
    public void onSelectedExpenseClaimDateChanged(ExpenseClaimDateItem expDateItem) {

        if (expDateItem == null) {
            return;
        }

        selectedExpenseClaimDate = expDateItem;

        if (selectedExpenseClaimDate != null) {
            if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
                //control is not loaded yet
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
            }

            //show loading

            progressBarLayout.setProgressText("Loading, please wait...");
            progressBarLayout.showProgressBar();
        }
    }

    public void cmdBackToExpenseClaimList(View view) {
        showDetailPage.set(false);
    }

    public void cmdBack(View view) {
        onBackPressed();
    }

    public void cmdAdd(View view) {
        onAdd();
    }

    /**
     * Clamps the remembered index into the picker's two options, 0 or 1, before preselecting it,
     * so an out-of-range value falls back to the first option.
     */
    public void cmdClickExpenseClaimListFilter(View view) {
        if (SelectedExpenseClaimListFilterIndex < 0 || SelectedExpenseClaimListFilterIndex > 1) {
            SelectedExpenseClaimListFilterIndex = 0;
        }
        ExpenseClaimListFilterPicker.setSelectedIndex(SelectedExpenseClaimListFilterIndex);
        ExpenseClaimListFilterPicker.show();
    }

    //Events
    public View.OnFocusChangeListener onFocusChangeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Gaining focus counts as the start of an edit; losing focus does nothing.
            if (hasFocus) {
                onHasChanges();
            }
        }
    };

    /**
     * Debounces typing. Every change stores the text, drops any pending TRIGGER_SERACH message and
     * queues a new one, so onFilterChange runs only after one second without further changes.
     * Typing three characters within a second produces a single call, one second after the last
     * character.
     */
    public SearchView.OnQueryTextListener onSearchTextChange = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            filterText = newText;

            handler.removeMessages(TRIGGER_SERACH);
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);
            // Returning false lets the SearchView keep its default handling of the change.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting is consumed here; searching relies on the delayed message alone.
            return true;
        }

        // search only happen after TRIGGER_SERACH msg received which remove & re-queue in onQueryTextChange
        private final int TRIGGER_SERACH = 1;
        private final long SEARCH_TRIGGER_DELAY_IN_MS = (1000 * 1);

        // Created while the activity is constructed, so it is bound to that thread's looper, and
        // onFilterChange runs on that thread too.
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TRIGGER_SERACH) {
                    onFilterChange();
                }
            }
        };
        final long DELAY = 500; // milliseconds

        private Handler awaitHandler = new Handler();
    };

    public JSONObject postContent = null;

    @Override
    public String getPageName() {
        return StatisticKeys.PAGE_EXPENSE_CLAIM_LIST;
    }

    /**
     * Order matters here. The layout must be bound and progressBarLayout found before Initialize
     * runs, because Initialize immediately shows the progress bar and uses the list view that
     * BindingControls looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // performance stat start
        PerformanceStatistic.getInstance()
                .registerPage(getPageName())
                .onStart();

        loadingProgressDialog = new ProgressDialog(ExpenseClaimList.this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.expense_claim_list);
        binding.setExpenseclaimlist(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        setTvNavigationDepartmentName();

        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        //Bind controls
        BindingControls();

        //Initialize
        Initialize();
        StaffHeader myStaffHeader = findViewById(R.id.expenseListStaffHeader);
        myStaffHeader.initialize();
    }

    @Override
    public void setTvNavigationDepartmentName() {
        // Shows the manager name from the session only for users whose role ranks above AEU. Any
        // exception raised here is printed and ignored.
        try {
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
     * Hides the soft keyboard when a finger lifts or moves outside the focused EditText, then
     * passes the event on as usual. The raw screen point is shifted into the parent's coordinates.
     * For example, with the field at screen x 100 and left 20, a touch at raw x 150 gives x = 70,
     * which is then compared against the field's left and right edges.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();

        if (v instanceof EditText) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Focused views whose class belongs to android.webkit are excluded from this
                // check.
                if (v != null && !v.getClass().getName().startsWith("android.webkit.")) {
                    int scrcoords[] = new int[2];
                    v.getLocationOnScreen(scrcoords);
                    float x = event.getRawX() + v.getLeft() - scrcoords[0];
                    float y = event.getRawY() + v.getTop() - scrcoords[1];

                    if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(ExpenseClaimList.this.getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returning to the screen after it was stopped finishes it and starts the same intent again,
     * so the list, selection and paging all start over from page 0.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Must run before Initialize, because the LOAD_EXPENSECLAIM_DATES step attaches the adapter to
     * the list view looked up here.
     */
    public void BindingControls() {
        etExpenseClaimListSearchText = (SearchView) findViewById(R.id.etExpenseClaimListSearchText);
        listViewExpenseClaimList = findViewById(R.id.listViewExpenseClaimList);
        PopulateExpenseClaimListFilterPicker();
    }

    /**
     * Resets the selection and page counters, then requests page 0 through the
     * LOAD_EXPENSECLAIM_DATES step. The no-data text stays as a loading message until
     * onPostExecute replaces it.
     */
    public void Initialize() {

        noDataText.set("Loading expense claims. Please wait...");

        selectedExpenseClaimDate = null;
        successPageNum = -1;
        nPageNumber = 0;
        cleanupViewModel();

        refreshOrder(REFRESH_ORDER.LOAD_EXPENSECLAIM_DATES);
    }

    /**
     * A small state machine: the argument becomes the current state and is acted on at once.
     * LOAD_EXPENSECLAIM_DATES starts a full reload and parks in WAIT_LOAD_CONTROLS until the
     * response handler moves to COMPLETED. WAIT_LOAD_CONTROLS goes straight to COMPLETED, because
     * waitControlsLoaded returns true. COMPLETED hides the progress bar and ends the performance
     * measurement.
     */
    public void refreshOrder(REFRESH_ORDER nRefreshOrder) {
        //Update
        _nRefreshOrder = nRefreshOrder;
        //Reaction
        switch (_nRefreshOrder) {
            case LOAD_EXPENSECLAIM_DATES:
                // Set before the request so that onSelectedExpenseClaimDateChanged, onHasChanges
                // and onFilterChange all see loading as in progress.
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;

                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();

                // Clears stored pages, page counters and the selection, so the new adapter is
                // filled only from responses to this reload.
                cleanupViewModel();

                getApprovalLevels();

                showPrint2.set(false);
                // The adapter must exist before the request returns, because onPostExecute fills
                // it.
                setExpenseClaimListView();
                loadExpenseClaimsDates(false);

                break;
            case WAIT_LOAD_CONTROLS:
                //Check all control is loaded or not
                if (waitControlsLoaded()) {
                    // Completion is recorded before showControls, which re-enters refreshOrder
                    // with COMPLETED; the call after it runs the COMPLETED step once more.
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    showControls();

                    //Notice refreshing is completed
                    refreshOrder(_nRefreshOrder);
                }

                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                PerformanceStatistic.getInstance().onEnd();
                break;
        }
    }

    /**
     * Always reports that controls are ready, so WAIT_LOAD_CONTROLS completes on its first
     * evaluation.
     */
    private boolean waitControlsLoaded() {
        return true;
    }

    /**
     * Builds the two-option picker. Picking an option stores its label and index and restarts the
     * full reload, which discards the loaded pages.
     */
    public void PopulateExpenseClaimListFilterPicker() {

        ExpenseClaimListFilterPicker = new OptionPicker(this, new String[]{
                "Pending", "Show All",
        });
        ExpenseClaimListFilterPicker.setOffset(1);
        ExpenseClaimListFilterPicker.setTextSize(14);
        ExpenseClaimListFilterPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String strText) {
                switch (strText) {
                    case "Pending":
                        SelectedExpenseClaimListFilterIndex = 0;
                        SelectedExpenseClaimListFilter = strText;
                        break;


                    case "Show All":
                        SelectedExpenseClaimListFilterIndex = 1;
                        SelectedExpenseClaimListFilter = strText;
                        break;
                    default:
                        SelectedExpenseClaimListFilterIndex = 0;
                        SelectedExpenseClaimListFilter = "Show All";
                        break;
                }

                //Update items
                refreshOrder(REFRESH_ORDER.LOAD_EXPENSECLAIM_DATES);
            }
        });

        DisplayMetrics screen = ScreenUtils.displayMetrics(this);
        int nScreenWidth = screen.widthPixels;
        int nScreenHeight = screen.heightPixels;
        // In landscape the picker width is set to the screen height and its height to half of
        // that. For example, a 1920x1080 screen gives a picker 1080 wide and 540 high. In portrait
        // the size is not set here.
        if (nScreenWidth > nScreenHeight) {
            //Landscape
            ExpenseClaimListFilterPicker.setSize(nScreenHeight, nScreenHeight / 2);
        }
    }

    /**
     * Evaluated on every full reload. A user counts as a submitter either through the submitter
     * role or by having exactly the AEU role.
     */
    protected void getApprovalLevels() {
        isFinanceApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Finance Checker)"));
        isFinalApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Final Approver)"));
        isApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claim Approver"));
        isSubmitter.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Submitter)") || UserRoleHelper.isUserRoleEqualAEU());
    }

    /**
     * Builds the list query URL for page nPageNumber and, half a second later, starts
     * ExpenseClaimsListQuery from the main thread. isInLoadingExpenseClaimList is raised first, so
     * scroll paging stays blocked during the delay as well as during the request. With bAddNew
     * true, stored pages and counters are cleared first, so page 0 is requested and the flag is
     * forwarded in the URL.
     */
    private void loadExpenseClaimsDates(boolean bAddNew) {
        isInLoadingExpenseClaimList = true;
        // reset Bellow params when get first page of expense claim list which bAddNew equal to true
        if (bAddNew == true) {
            cleanExpenseClaimItemAndPageNumberData();
        }
        navigationText.set("[" + Session.ManagerNameClone0 + "] " + Session.EmployeeNameClone0 + " (" + NavigationDetailsHelper.getStrSelectedEmployeeReferenceNoDefault() + ")");
        //build URL for GETing data from server
        String url = ApiBase.API_ExpenseClaims_ExpenseClaimsListQuery() + "strSession=" + Session.SessionID + "&clone=1&strSelectedEmployeeUID="
                + Session.EmployeeUniqueIDClone0.toString() + "&bAddNew=" + bAddNew
                + "&nPageNumber=" + nPageNumber + "&nExpClaimFilter=3&bIsFinanceApprover=" + isFinanceApprover.get() + "&bIsPayrollProcessor="
                + Class_Security.SecurityIsPayrollProcessor()
                + "&bIsHRSuperuser=" + Class_Security.SecurityIsHRSuperuser() + "&nPageSize=" + nPageSize;
        // The session ID is masked before the URL is logged.
        LogUtils.d(TAG, "loadExpenseClaims() url = " + url.replace("strSession=" + Session.SessionID, "strSession=***"));
        LogUtils.d(TAG, "loadExpenseClaims() nPageNumber = " + nPageNumber);
        //run expense claims list query as an AsyncTask (background)
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fresh task is created per request, because an AsyncTask instance can be
                // executed only once. bAddNew travels with the task so onPostExecute knows whether
                // to open the first returned claim.
                ExpenseClaimsListQuery = new ExpenseClaimsListQuery(bAddNew);
                ExpenseClaimsListQuery.execute(url);
            }
        }, 500);
    }

    /**
     * States of the reload sequence driven by refreshOrder. COMPLETED is also the gate that
     * onHasChanges and onFilterChange check before acting.
     */
    public enum REFRESH_ORDER {
        LOAD_EXPENSECLAIM_DATES,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    }

    /**
     * Rebuilds the adapter from stored pages 0 to successPageNum in order, stopping at the first
     * page that is missing or empty. With pages 0 and 1 holding 15 and 4 items and successPageNum
     * 1, the list shows 19 rows. If page 1 were empty, only 15 rows would appear.
     */
    private void setUpDataInAdapter() {
        adapter.clear();
        for (int i = 0; i <= successPageNum; i++) {
            ObservableArrayList<ExpenseClaimDateItem> temp = expenseClaimDatesItemsSourceMap.get(Integer.valueOf(i));
            int tempNumber = 0;
            if (temp != null) {
                tempNumber = temp.size();
            }
            LogUtils.d(TAG, "Map position = " + i + " source number =" + tempNumber);
            if (tempNumber == 0) {
                break;
            }
            for (ExpenseClaimDateItem expenseClaimDateItem : temp) {
                adapter.add(expenseClaimDateItem);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void cleanupViewModel() {
        cleanExpenseClaimItemAndPageNumberData();
    }

    /**
     * Drops all stored pages and the last parsed page. It resets the selection to null,
     * nPageNumber to 0 and successPageNum to -1.
     */
    private void cleanExpenseClaimItemAndPageNumberData() {
        if (expenseClaimDatesItemsSourceMap != null) {
            expenseClaimDatesItemsSourceMap.clear();
        }
        if (expenseClaimDatesItemsSource != null) {
            expenseClaimDatesItemsSource = null;
        }

        selectedExpenseClaimDate = null;
        nPageNumber = 0;
        successPageNum = -1;
    }

    /**
     * Switches editing off and processes the current state again, which at this point is
     * COMPLETED.
     */
    public void showControls() {
        isEditable.set(false);
        refreshOrder(_nRefreshOrder);
    }

    /**
     * Asks for confirmation before anything else. If the session's employee UID is set and differs
     * from new UUID(0, 0), it requests the list with bAddNew true; on success, onPostExecute opens
     * the detail page of the first row of the returned page. Without such an employee, an alert is
     * shown and nothing is requested.
     */
    protected void onAdd() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Are you sure?");
        dialog.setMessage("Are you sure to create a new expense claim?");
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (Session.EmployeeUniqueIDClone0 != null && !Session.EmployeeUniqueIDClone0.equals(new UUID(0, 0))) {
                    progressBarLayout.setProgressText("Loading, please wait...");
                    progressBarLayout.showProgressBar();
                    loadExpenseClaimsDates(true);
                    // The task only starts after its 500 ms delay, so this state is in place
                    // before any response arrives.
                    _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(ExpenseClaimList.this);
                    alert.setTitle("Unable to create a new expense claim!");
                    alert.setMessage("There is no employee selected, please create one to continue")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    AlertDialog toastDialog = alert.create();
                    toastDialog.show();
                }
            }
        });

        dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {


            }
        });

        dialog.create().show();
    }

    public void onDelete(View view) {

    }

    public void onPrint(View view) {


    }

    public void onReview(View view) {

    }

    /**
     * Ignored until loading completes, so focus gained during a reload is not treated as an edit.
     */
    public void onHasChanges() {
        if (!_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
            return;
        }

        isModifying.set(true);
    }

    /**
     * Runs after the search debounce. While loading is unfinished, or while an edit is in
     * progress, it clears the query and refuses to run; the edit case also shows an alert.
     * Otherwise it updates hasRecords from the adapter and keeps the selected claim if its UID is
     * still among the rows, falling back to the first row. It then stores that claim's UID in
     * defaultExpClaimUID for the next reload and returns true.
     */
    public boolean onFilterChange() {

        if (!_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
            filterText = "";
            etExpenseClaimListSearchText.setQuery("", false);
            return false;
        }

        if (isModifying.get()) {
            etExpenseClaimListSearchText.setQuery("", false);

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Unable to Add / Edit!");
            alert.setMessage("Sorry you can not use the filter while the current item is being edited")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });

            AlertDialog toastDialog = alert.create();
            toastDialog.show();
            return false;
        }

        //Copy list selected item
        String listSelectedItemID = "";
        if (selectedExpenseClaimDate != null) {
            listSelectedItemID = selectedExpenseClaimDate.expClaimUID.toString();
            selectedExpenseClaimDate = null;
        }

        hasRecords.set(adapter.objects.size() > 0);

        //Reselect item
        for (int i = 0; i < adapter.objects.size(); i++) {
            if (listSelectedItemID.equals(adapter.objects.get(i).expClaimUID.toString())) {
                selectedExpenseClaimDate = adapter.objects.get(i);
                break;
            }
        }
        if (selectedExpenseClaimDate == null && hasRecords.get()) {
            selectedExpenseClaimDate = adapter.objects.get(0);
        }

        if (selectedExpenseClaimDate != null) {
            defaultExpClaimUID = selectedExpenseClaimDate.expClaimUID;
        }
        return true;
    }

    /**
     * Installs a new empty adapter with sticky year headers. It adds a click handler that opens
     * the tapped claim and a scroll listener that fetches the next page.
     */
    public void setExpenseClaimListView() {
        adapter = new ExpenseClaimListAdapter(this, R.layout.expense_claim_list, new ObservableArrayList<ExpenseClaimDateItem>());
        listViewExpenseClaimList.setDrawingListUnderStickyHeader(true);
        listViewExpenseClaimList.setAreHeadersSticky(true);

        listViewExpenseClaimList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExpenseClaimDateItem _selectedExpenseClaimDate = (ExpenseClaimDateItem) parent.getItemAtPosition(position);
                goToExpenseClaimDetailPage(_selectedExpenseClaimDate);
            }
        });
        listViewExpenseClaimList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Requests the next page only when the last row is visible, no request is scheduled or
            // running, and the last parsed page was full. For example, with 15 rows loaded,
            // firstVisibleItem 10 plus visibleItemCount 5 gives lastInScreen 15, which equals
            // totalItemCount, so page successPageNum + 1 is requested.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isInLoadingExpenseClaimList) {
                    return;
                }
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if (ExpenseClaimsListQuery != null && ExpenseClaimsListQuery.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }

                LogUtils.d(TAG, "onScroll  expenseClaimDatesItemsSource.size() =  " + (expenseClaimDatesItemsSource != null ? expenseClaimDatesItemsSource.size() : 0));
                LogUtils.d(TAG, "onScroll  nPageSize =  " + nPageSize);
                if (expenseClaimDatesItemsSource != null
                        && expenseClaimDatesItemsSource.size() >= nPageSize) {
                    //When first load in or on success get list and load without error, then it is possible to get next page
                    loadingMore.set(true);
                } else {
                    loadingMore.set(false);
                }
                // A lastInScreen of 0 means nothing is on screen; the check below excludes it, so
                // an empty list never triggers paging.
                LogUtils.d(TAG, "onScroll  lastInScreen =  " + lastInScreen);
                LogUtils.d(TAG, "onScroll  totalItemCount =  " + totalItemCount);
                //Get the next page once the last item is on screen and the last loaded page was full
                if (lastInScreen != 0 && lastInScreen == totalItemCount && loadingMore.get())
                {
                    //Last position arrived
                    nPageNumber = successPageNum + 1;

                    progressBarLayout.showProgressBar();
                    loadExpenseClaimsDates(false);

                    // Cleared right away. The isInLoadingExpenseClaimList flag raised by the
                    // request keeps further scroll events from paging until the response is
                    // handled.
                    loadingMore.set(false);
                }
            }
        });
        if (adapter != null) {
            listViewExpenseClaimList.setAdapter(adapter);
        }
    }

    /**
     * Keeps its own reference to the list handed to ArrayAdapter. Because add and clear modify
     * that list in place, objects mirrors the rows shown, and onFilterChange and onPostExecute
     * read it directly.
     */
    public class ExpenseClaimListAdapter extends ArrayAdapter<ExpenseClaimDateItem> implements StickyListHeadersAdapter {
        private LayoutInflater inflater;
        private ArrayList<ExpenseClaimDateItem> objects;


        public ExpenseClaimListAdapter(Context context, int textViewResourceId, ArrayList<ExpenseClaimDateItem> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        /**
         * Inflates a row only when none is recycled, then clears all four texts. It fills in the
         * date as dd/MM/yyyy, the claim number, expClaimDateDisplay as the name line, and a status
         * text and colour obtained from Converters. The status strip colour is applied only when
         * the converter returns a colour other than transparent.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // first check to see if the view is null. if so, we have to inflate it.
            if (convertView == null) {
                inflater
                        = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.expense_claim_list_item, null);
            }

            ExpenseClaimDateItem expenseClaimDate = objects.get(position);

            if (expenseClaimDate != null) {
                // this is how you obtain a reference to the TextViews.
                // these TextViews are created in the XML files we defined.

                LinearLayout flagColor = (LinearLayout) convertView.findViewById(R.id.lLayoutExpenseClaimListItemStatus);
                TextView text = (TextView) convertView.findViewById(R.id.tvExpenseClaimItemDate);
                TextView claimNumber = (TextView) convertView.findViewById(R.id.tvExpenseClaimItemNumber);
                TextView ownerName = (TextView) convertView.findViewById(R.id.tvExpenseClaimItemName);
                TextView status = (TextView) convertView.findViewById(R.id.tvExpenseClaimItemStatus);
                text.setText("");
                claimNumber.setText("");
                ownerName.setText("");
                status.setText("");
                int ExpClaimBackground = Converters.ClsConExpenseClaimBackground(expenseClaimDate.expClaimStatus, "");
                isColorLargeDifferentPercentage(ExpClaimBackground, Color.WHITE, 50);
                String statusText = Converters.clsConExpenseClaimStatusText(expenseClaimDate.expClaimStatus, "");
                if (ExpClaimBackground != Color.TRANSPARENT) {
                    flagColor.setBackgroundColor(ExpClaimBackground);
                }
                status.setText(statusText);
                text.setText(expenseClaimDate.expClaimDate.toString(DateTimeFormat.forPattern("dd/MM/yyyy")));
                claimNumber.setText("Claim #" + String.valueOf(expenseClaimDate.expClaimNumber));
                ownerName.setText((expenseClaimDate.expClaimDateDisplay));
            }

            return convertView;
        }

        /**
         * Header views are reused through HeaderViewHolder. The header text is the claim date
         * formatted with the pattern yyyy.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            ExpenseClaimDateItem expenseClaimDate = objects.get(position);

            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.expense_claim_list_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvExpenseClaimListHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            //set header text as the claim year
            String headerText = (expenseClaimDate.expClaimDate.toString(DateTimeFormat.forPattern("yyyy")));
            holder.text.setText(headerText);

            return convertView;
        }

        /**
         * Rows share a sticky header when their claim years hash alike, so claims from the same
         * year group under one header. Rows without a date all share a single id.
         */
        @Override
        public long getHeaderId(int position) {
            ExpenseClaimDateItem expenseClaimDate = objects.get(position);

            String strYear = "";
            if (expenseClaimDate.expClaimDate != null) {
                strYear = expenseClaimDate.expClaimDate.toString(DateTimeFormat.forPattern("yyyy"));

            }

            return strYear.hashCode();
        }

        class ViewHolder {
            TextView text;
        }

        class HeaderViewHolder {
            TextView text;
        }
    }

    //Async Task loading a page of the expense claim list
    public class ExpenseClaimsListQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * Message shown when the request fails outright or returns a code other than 200.
         */
        private String strErrorMessage = "";
        /**
         * Holds a parsed server error object. When it is set, onPostExecute shows its message
         * instead of the list.
         */
        private ErrorCloudApi exceptionFromCloudApi = null;
        /**
         * True only for a request made from onAdd. It tells onPostExecute to open the detail page
         * of the first returned row.
         */
        private boolean isNew;

        public ExpenseClaimsListQuery(boolean bAddNew) {
            isNew = bAddNew;
        }

        /**
         * Performs the GET and returns true for any HTTP 200 response, even if the body fails to
         * parse. An error body is stored in exceptionFromCloudApi, with a fallback message and
         * status 204 if that object itself cannot be parsed. Otherwise the body is parsed as a
         * claim list straight into expenseClaimDatesItemsSource. Exceptions return false with
         * strErrorMessage set, and the connection is disconnected in every case.
         */
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection con = null;
            exceptionFromCloudApi = null;
            try {
                con = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                con.connect();

                int iResponseCode = con.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    //EXECUTE GET REQUEST
                    BufferedInputStream in = new BufferedInputStream(con.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    final GsonBuilder builder = new GsonBuilder();
                    // Registers the DateTime converter so that Joda DateTime fields in the JSON
                    // can be deserialised.
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = builder.create();
                    // The result says whether the body is an error object, and carries the JSON
                    // text used by both branches below.
                    CloudApi_CheckIsErrorObject errorResult = validateErrorObjectExist(reader);
                    try {
                        if (errorResult.IsErrorObject == true) {

                            try {
                                exceptionFromCloudApi = gson.fromJson(errorResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            expenseClaimDatesItemsSource = gson.fromJson(errorResult.StrJsonObject, new TypeToken<ObservableArrayList<ExpenseClaimDateItem>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //Do nothing as might be empty list
                    }

                    return true;
                }

            } catch (MalformedURLException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } catch (IOException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (con != null) {
                    con.disconnect();
                }

            }
            // Reached only for response codes other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * Runs on the main thread and has three outcomes. A server error object shows its message.
         * A missing list finishes the refresh and shows a generic error. Otherwise the page is
         * stored, the adapter is rebuilt and a default row is chosen.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {
                if (exceptionFromCloudApi != null) {
                    //Catch HTTP Errors
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(ExpenseClaimList.this)) {
                        return ;
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(ExpenseClaimList.this);
                    alert.setTitle("Error!");
                    alert.setMessage(exceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    AlertDialog toastDialog = alert.create();
                    toastDialog.show();
                    isInLoadingExpenseClaimList = false;
                    return;
                }
                // if report data source is null, it means there is error when get response when http get
                if (expenseClaimDatesItemsSource == null) {
                    refreshOrder(REFRESH_ORDER.COMPLETED);
                    if(ActivityUtil.isActivityNotAvailable(ExpenseClaimList.this)) {
                        return ;
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(ExpenseClaimList.this);
                    alert.setTitle("Error!");
                    alert.setMessage("There is a problem loading the Expense Claim List")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    AlertDialog toastDialog = alert.create();
                    toastDialog.show();
                    isInLoadingExpenseClaimList = false;
                    return;
                }
                //Only record the page number once the page has loaded without error
                successPageNum = nPageNumber;
                // Only an empty first page means there are no claims at all; an empty later page
                // keeps the existing rows.
                if (expenseClaimDatesItemsSource.size() <= 0 && nPageNumber == 0) {
                    noDataText.set("There are no expense claims for this staff member");
                    selectedExpenseClaimDate = null;
                    hasRecords.set(false);
                } else {
                    noDataText.set("");
                    hasRecords.set(true);
                }
                expenseClaimDatesItemsSourceMap.put(nPageNumber, expenseClaimDatesItemsSource);
                setUpDataInAdapter();
                // When nothing is selected, the claim whose UID is in defaultExpClaimUID is
                // reselected if it is among all loaded rows; otherwise the first row is chosen.
                // Either way, its UID becomes the new default.
                if (selectedExpenseClaimDate == null && adapter.objects != null && adapter.objects.size() > 0) {
                    boolean isDefaultReportFound = false;
                    if (!defaultExpClaimUID.equals(new UUID(0, 0))) {
                        for (ExpenseClaimDateItem expenseClaimDateItem : adapter.objects) {
                            if (expenseClaimDateItem.expClaimUID.toString().equals(defaultExpClaimUID.toString())) {
                                isDefaultReportFound = true;
                                selectedExpenseClaimDate = expenseClaimDateItem;
                                onSelectedExpenseClaimDateChanged(selectedExpenseClaimDate);
                                break;
                            }
                        }
                        if (isDefaultReportFound) {
                            defaultExpClaimUID = selectedExpenseClaimDate.expClaimUID;
                        }
                    }

                    if (!isDefaultReportFound) {
                        selectedExpenseClaimDate = adapter.objects.get(0);
                        defaultExpClaimUID = selectedExpenseClaimDate.expClaimUID;
                        onSelectedExpenseClaimDateChanged(selectedExpenseClaimDate);
                    }
                }
                isInLoadingExpenseClaimList = false;
                if (selectedExpenseClaimDate != null && adapter.objects != null && adapter.objects.size() > 0) {
                    // For a request from onAdd, the first row of the page just returned is opened
                    // in the detail screen.
                    if (isNew && expenseClaimDatesItemsSource != null && expenseClaimDatesItemsSource.size() > 0) {
                        goToExpenseClaimDetailPage(expenseClaimDatesItemsSource.get(0));
                    }

                    refreshOrder(REFRESH_ORDER.COMPLETED);
                } else {
                    refreshOrder(REFRESH_ORDER.COMPLETED);
                }

            } else    //Error occurred
            {
                // A connection failure or a non-200 code ends here, hiding the progress bar and
                // showing strErrorMessage.
                progressBarLayout.hideProgressBar();
                if(ActivityUtil.isActivityNotAvailable(ExpenseClaimList.this)) {
                    return ;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(ExpenseClaimList.this);
                alert.setTitle("Error!");
                alert.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog toastDialog = alert.create();
                toastDialog.show();
                isInLoadingExpenseClaimList = false;
            }

        }

    }

    //Navigations
    private void goToExpenseClaimDetailPage(ExpenseClaimDateItem selectedExpenseClaimDate) {
        // The tapped or newly created claim is passed under the key "ExpenseClaimDateItem". The
        // intent is built with the application context, while startActivity is called on this
        // activity.
        Intent intent = new Intent(ExpenseClaimList.this.getApplicationContext(), ExpenseClaimDetailPage.class);
        intent.putExtra("ExpenseClaimDateItem", selectedExpenseClaimDate);
        startActivity(intent);
    }

    /**
     * Raised when a page request is scheduled and lowered once onPostExecute handles the response.
     * onScroll ignores scroll events while it is set.
     */
    private boolean isInLoadingExpenseClaimList = false;
}
