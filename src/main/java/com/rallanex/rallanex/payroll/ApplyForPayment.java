/*
 * Shows a paged list of one employee's payment transactions loaded from the payroll cloud API,
 * with a picker to hide or show history and taps that open a details screen to add or edit a
 * payment. onCreate binds the layout and calls Initialize, which drives RefreshOrder through
 * INITIALISE (reset state, new adapter, new picker) to LOAD_PAYMENT_TRANSACTIONS.
 * LoadPaymentTransactions builds the query URL and starts a PayrollTransactionsPaymentQuery 500 ms
 * later. Its onPostExecute appends the page to the adapter and calls RefreshOrder with the stored
 * step, which is then COMPLETED, so the progress bar is hidden. Scrolling to the end of a full
 * page bumps PageNumber and repeats the load, and the shared fields _nRefreshOrder, PageNumber and
 * the query reference keep these steps in order.
 */
package com.rallanex.rallanex.payroll;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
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
import com.rallanex.rallanex.databinding.PayrollApplyForPaymentBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.payroll.PaymentTransaction;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ApplyForPayment extends StaffBaseTab implements IStatisticPage {

    PayrollApplyForPaymentBinding binding;
    //REFRESH_ORDER
    public enum REFRESH_ORDER{INITIALISE, LOAD_PAYMENT_TRANSACTIONS, COMPLETED }
    /**
     * Holds the step RefreshOrder will run next. onPostExecute passes it back in, so it must
     * already read COMPLETED when a load starts, or the progress bar would stay up.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    //DATA
    public DataPayrollTransactionsPaymentQuery DataFromPayrollTransactionsPaymentQuery;
    /**
     * Holds only the most recent page returned by the server, not the whole list, because the
     * adapter keeps the accumulated rows. The scroll listener checks its size to decide whether
     * another page may exist.
     */
    public ObservableArrayList<PaymentTransaction> PayrollSchedTmpltsLabelItemsSource;
    /**
     * Zero-based page index sent as nPageNumber. INITIALISE and CleanupViewModel reset it to 0,
     * and the scroll listener increments it before each further load.
     */
    public int PageNumber = 0;

    //VIEWMODEL CONTROL
    public PaymentTransaction SelectedPayrollSchedTmplts;

    //View Model UI Status Control
    public ObservableBoolean IsEditMode = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    public ObservableBoolean LoadingMore = new ObservableBoolean(false);
    public ObservableBoolean ShowHistory =  new ObservableBoolean(false);
    public ObservableBoolean HasRecord =  new ObservableBoolean(false);
    public String SearchPaymentText = "";

    //CONTROL SPECIFIC FOR VIEWMODEL
    public String NavigationText = "";
    /**
     * Label and index of the history filter must agree: index 0 is "Hide History" and index 1 is
     * "Show History". LoadPaymentTransactions sends bShowHistory=true for any index other than 0.
     */
    public String SelectedApplyForPaymentFilter = "Hide History";
    public int SelectedApplyForPaymentFilterIndex = 0;

    //ASYNCTASK
    PayrollTransactionsPaymentQuery PayrollTransactionsPaymentQuery;

    //ANDROID UI CONTROL
    ApplyForPaymentItemsAdapter adapter;
    public ListView listViewApplyForPayementItems;
    OptionPicker ApplyForPaymentPicker;

    //ANDROID UI EVENT
    public void cmdAdd(View view){
        // Fills the same extras keys that a row tap sends, so ApplyForPaymentDetails reads one set
        // of keys for both adding and editing. Here the title is "Apply for Payment" and both
        // status extras are "Approval Required". No employee name extra is added here, unlike the
        // row tap.
        String _strPayrollSchedPaymentUID = "00000000-0000-0000-0000-000000000000";
        String _nRecordUID = "00000000-0000-0000-0000-000000000000";
        String _nProcedureUID = "00000000-0000-0000-0000-000000000000";
        String _strPayslipNumber = "";
        String _statusName = "Approval Required";
        String _statusNameReal = "Approval Required";
        String _strPayrollSchedTmpltSwitches = _statusName;
        String _strSelectedEmployeeUIDDefault = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        // Uses the same far-off end date that a row tap sends; getView shows a row whose dateText
        // is "31/12/2999" as "next pay".
        String strPaySummaryExportEndDate ="2999-12-31 00:00:00";
        String _strPageTitle = "Apply for Payment";

        Bundle b = new Bundle();
        b.putString("_strTitle",_strPageTitle);
        b.putString("_strPayrollSchedPaymentUID",_strPayrollSchedPaymentUID.toString());
        b.putString("_strPayrollSchedTmpltUID",_nRecordUID.toString());
        b.putString("_strPMProcedureUniqueID", _nProcedureUID.toString());
        b.putString("_strPayslipNumber",_strPayslipNumber);
        b.putString("_strPayrollSchedPaymentStatus",_strPayrollSchedTmpltSwitches);
        b.putString("_strPayrollSchedPaymentStatusReal", _statusNameReal);
        b.putString("_strSelectedEmployeeUniqueID",_strSelectedEmployeeUIDDefault);
        b.putString("_strPaySummaryExportEndDate", strPaySummaryExportEndDate);

        Intent launch = new Intent(this.getApplicationContext(), ApplyForPaymentDetails.class);
        launch.putExtras(b);
        startActivity(launch);
    }
    public void cmdBack(View view){
        this.onBackPressed();
    }
    public void cmdClickApplyForPaymentPicker(View view){
        // The picker has only two options, so any index outside 0..1 is reset to 0 before
        // preselecting. For example, an index of 5 opens the picker on "Hide History".
        if(SelectedApplyForPaymentFilterIndex < 0 || SelectedApplyForPaymentFilterIndex > 1 ){
            SelectedApplyForPaymentFilterIndex = 0;
        }
        ApplyForPaymentPicker.setSelectedIndex(SelectedApplyForPaymentFilterIndex);
        ApplyForPaymentPicker.show();
    }

    //ANDROID UI IMPLEMENT SCREEN
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The binding must exist before the progress bar and header are looked
        // up. BindingControls must run before Initialize, because SetApplyForPaymentListView uses
        // listViewApplyForPayementItems, and RefreshOrder shows progressBarLayout, which is
        // assigned above.
        super.onCreate(savedInstanceState);

        loadingProgressDialog = new ProgressDialog(this,R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.payroll_apply_for_payment);
        binding.setApplyforpayment(this);

        //STATISTIC
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        //PROGRESS BAR
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup)this.getWindow().getDecorView());

        //STAFF HEADER
        StaffHeader applyForPaymentStaffHeader = (StaffHeader) this.findViewById(R.id.applyForPaymentStaffHeader);
        applyForPaymentStaffHeader.initialize();

        //BINDING CONTROLS AND INITIALISE
        BindingControls();
        Initialize();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the soft keyboard when a touch lifts or moves outside the focused EditText. The
        // event is always passed on to super, so the touch still reaches its target.
        if (getCurrentFocus() != null) {
            View view = getCurrentFocus();
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                int scrcoords[] = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Converts the raw screen position into the focused view's parent coordinates so
                // it can be compared with left, right, top and bottom. Example: a view with left
                // 20 drawn at screen x 100, touched at raw x 90, gives 90 + 20 - 100 = 10, which
                // is less than 20, so the keyboard is hidden.
                float x = event.getRawX() + view.getLeft() - scrcoords[0];
                float y = event.getRawY() + view.getTop() - scrcoords[1];
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        return super.dispatchTouchEvent( event );
    }
    @Override
    public void onRestart()
    {
        super.onRestart();
        // Each restart, such as coming back from the details screen, finishes and relaunches this
        // activity with its own intent. The list is therefore rebuilt from page 0 with fresh data
        // rather than showing stale rows.
        finish();
        startActivity(getIntent());
    }
    public void BindingControls(){
        listViewApplyForPayementItems = findViewById(R.id.listViewApplyForPayment);
    }
    public void Initialize(){
        RefreshOrder(REFRESH_ORDER.INITIALISE);
    }
    /**
     * Small state machine. INITIALISE sets up and recurses into LOAD_PAYMENT_TRANSACTIONS. That
     * step sets COMPLETED and starts the async load. COMPLETED only hides the progress bar, which
     * happens when onPostExecute calls back in.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        this._nRefreshOrder = nRefreshOrder;

        switch(_nRefreshOrder) {
            case INITIALISE:

                // The next step is stored before setup so the recursive call below moves on to the
                // load.
                _nRefreshOrder = REFRESH_ORDER.LOAD_PAYMENT_TRANSACTIONS;

                //loading
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();

                //attribute
                PageNumber = 0;

                //controls
                CleanupViewModel();
                SetApplyForPaymentListView();
                PopulateApplyForPaymentPicker();

                //context
                NavigationText = "["+ Session.ManagerNameClone0 +"] " + Session.EmployeeNameClone0
                        + " (" + Session.EmployeeReferenceNoClone0 + ")";

                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_PAYMENT_TRANSACTIONS:
                // Set before the load starts because onPostExecute passes the current value back
                // to RefreshOrder. A successful load, whether the first page or a later scroll
                // page, therefore ends by hiding the progress bar.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                LoadPaymentTransactions();
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
            default :
                break;
        }
    }
    /**
     * A new picker is built on every INITIALISE. Its option strings must match the switch cases in
     * the listener exactly. Picking any option, including an unknown one that falls back to "Hide
     * History", restarts from INITIALISE, which resets the page to 0.
     */
    public void PopulateApplyForPaymentPicker(){
        final List<String> strApplyForPaymentFilter = new ArrayList<>();
        strApplyForPaymentFilter.add("Hide History");
        strApplyForPaymentFilter.add("Show History");

        ApplyForPaymentPicker = new OptionPicker(this, strApplyForPaymentFilter);
        ApplyForPaymentPicker.setOffset(1);
        ApplyForPaymentPicker.setTextSize(14);
        ApplyForPaymentPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String s) {
                switch(s){
                    case "Hide History": {
                        SelectedApplyForPaymentFilterIndex = 0;
                        SelectedApplyForPaymentFilter = "Hide History";
                        RefreshOrder(REFRESH_ORDER.INITIALISE);
                        break;
                    }
                    case "Show History": {
                        SelectedApplyForPaymentFilterIndex = 1;
                        SelectedApplyForPaymentFilter = "Show History";
                        RefreshOrder(REFRESH_ORDER.INITIALISE);
                        break;
                    }
                    default: {
                        SelectedApplyForPaymentFilterIndex = 0;
                        SelectedApplyForPaymentFilter = "Hide History";
                        RefreshOrder(REFRESH_ORDER.INITIALISE);
                    }
                }
            }
        });
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // In landscape only, the picker is sized as the screen height by half of it. For example,
        // on a 1920x1080 screen it becomes 1080x540.
        if (widthPixels > heightPixels) {
            ApplyForPaymentPicker.setSize(heightPixels, heightPixels / 2);
        }
    }

    public void CleanupViewModel(){
        // Only the last page's list is cleared here; the adapter keeps its own list, and
        // SetApplyForPaymentListView replaces the adapter afterwards.
        if(PayrollSchedTmpltsLabelItemsSource != null){
            PayrollSchedTmpltsLabelItemsSource.clear();
            PayrollSchedTmpltsLabelItemsSource = null;
        }
        SelectedPayrollSchedTmplts = null;

        //attribute
        if(PageNumber != 0){
            PageNumber = 0;
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    public void SetApplyForPaymentListView(){
        // The adapter is backed by a new empty list that grows only through adapter.add in
        // onPostExecute.
        ApplyForPaymentItemsAdapter adapter = new ApplyForPaymentItemsAdapter(
                this, R.layout.payroll_apply_for_payment_item,
                new ObservableArrayList<PaymentTransaction>()
        );
        this.adapter = adapter;

        if(this.adapter != null){
            listViewApplyForPayementItems.setAdapter(this.adapter);
        }
        listViewApplyForPayementItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // Skips paging while a query exists and has not finished. LoadPaymentTransactions
                // stores the query before its 500 ms delay, so during that delay its status is
                // PENDING and repeated scroll callbacks cannot queue the same page twice.
                if(PayrollTransactionsPaymentQuery != null && PayrollTransactionsPaymentQuery.getStatus() != AsyncTask.Status.FINISHED){
                    return;
                }

                // Loads the next page when the last row is on screen and the last page was full
                // (20 rows, matching nPageSize). Example: first visible 12 plus 8 visible equals a
                // total of 20, so PageNumber goes 0 to 1. If page 1 returns 7 rows, the size check
                // fails and paging stops.
                if((lastInScreen == totalItemCount) && PayrollSchedTmpltsLabelItemsSource!= null && PayrollSchedTmpltsLabelItemsSource.size() >= 20) {
                    PageNumber++;
                    LoadPaymentTransactions();
                }
            }
        });

        this.listViewApplyForPayementItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
                PaymentTransaction item = (PaymentTransaction) adapter.getItemAtPosition(pos);

                String _strPayrollSchedPaymentUID = item.payrollSchedPaymentUID.toString();
                String _nRecordUID = item.payrollSchedPaymentPayrollSchedTmpltUID.toString();
                String _nProcedureUID = "00000000-0000-0000-0000-000000000000";
                String _strPayslipNumber = "";

                // Works out the displayed status in the same way as getView, and the two must stay
                // in step. A "pending" row whose approver is non-empty, does not contain "approval
                // required" and has an approved date becomes "Approved". The raw status and this
                // derived status are sent as separate extras.
                String status = item.status.trim();
                if(item.status.toLowerCase().contains("pending")){
                    boolean  _isPayrollBatchPaymentApproved = false;
                    if(item.payrollSchedPaymentApprovedBy != null && item.payrollSchedPaymentApprovedBy.length() > 0 && !item.payrollSchedPaymentApprovedBy.toLowerCase().contains("approval required")){
                        _isPayrollBatchPaymentApproved = true;
                    }
                    if(_isPayrollBatchPaymentApproved == true && item.payrollSchedPaymentApprovedDate != null){
                        status = "Approved";
                    }
                }
                String _statusNameReal = status.trim();
                String _strPayrollSchedTmpltSwitches = item.status.trim();
                String _strSelectedEmployeeUIDDefault = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
                String strPaySummaryExportEndDate ="2999-12-31 00:00:00";
                String _strPageTitle = "Edit Payment";

                Bundle b = new Bundle();
                b.putString("_strTitle", _strPageTitle);
                b.putString("_strPayrollSchedPaymentUID", _strPayrollSchedPaymentUID);
                b.putString("_strPayrollSchedTmpltUID", _nRecordUID);
                b.putString("_strPMProcedureUniqueID", _nProcedureUID);
                b.putString("_strPayslipNumber",_strPayslipNumber);
                b.putString("_strPayrollSchedPaymentStatus",_strPayrollSchedTmpltSwitches);
                b.putString("_strPayrollSchedPaymentStatusReal", _statusNameReal);
                b.putString("_strSelectedEmployeeUniqueID",_strSelectedEmployeeUIDDefault);
                b.putString("_strPaySummaryExportEndDate", strPaySummaryExportEndDate);

                // Only the edit path sends the selected employee name.
                b.putString("_strSelectedEmployeeName",Session.NavigationDetails.strSelectedEmployeeNameDefault);

                Intent launch = new Intent(getApplicationContext(), ApplyForPaymentDetails.class);
                launch.putExtras(b);
                startActivity(launch);
            }
        });
    }

    //CLOUDAPI - PayrollTransactionsPaymentQuery
    public void LoadPaymentTransactions(){
        // Builds the query from session values and the current filter. A typical tail is
        // "&bShowHistory=true&nPageNumber=2&nPageSize=20&clone=1&strFilter=", with booleans
        // rendered as "true" or "false". nPageSize must stay equal to the 20 that the scroll
        // listener compares against.
        final String strEmployeeUID = ""+Session.EmployeeUniqueIDClone0;
        final boolean bShowDeleted = false;
        final boolean bShowHistory = (SelectedApplyForPaymentFilterIndex != 0);
        final int  nPageNumber = PageNumber;
        final int  nPageSize = 20;
        final int nClone = 1;
        final String strBaseUrl = ApiBase.API_Payroll_PayrollTransactionsPaymentQuery();
        final String strFilter = SearchPaymentText;

        final String recordQuery = strBaseUrl + "strSession=" + Session.SessionID
                + "&strEmployeeUniqueID=" + strEmployeeUID
                + "&bShowDeleted=" + bShowDeleted
                + "&bShowHistory=" + bShowHistory
                + "&nPageNumber=" + nPageNumber
                + "&nPageSize=" + nPageSize
                + "&clone=" + nClone
                + "&strFilter=" + strFilter;

        // Shown for every load, including scroll paging. It is hidden by RefreshOrder(COMPLETED)
        // on success, or directly in onPostExecute on error.
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // The query is created now, so the scroll guard sees it pending, and starts 500 ms after
        // the progress bar is shown, on the main looper. AsyncTask.execute must be called from the
        // UI thread.
        final PayrollTransactionsPaymentQuery query = new PayrollTransactionsPaymentQuery();
        PayrollTransactionsPaymentQuery = query;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                query.execute(recordQuery);
            }
        }, 500);
    }
    public class PayrollTransactionsPaymentQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Returns false only for transport failures, a non-200 response or a body that cannot be
         * parsed, with strErrorMessage set. An error object from the server still returns true
         * but sets ExceptionFromCloudApi, and onPostExecute checks that first.
         */
        protected Boolean doInBackground(String... qry) {
            HttpsURLConnection urlConnection = null;
            // Reset so that only an error from this run reaches onPostExecute.
            ExceptionFromCloudApi = null;
            try{
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(qry[0]);
                urlConnection.connect();

                if(urlConnection.getResponseCode() == 200) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    // The DateTime converter and the Base64 byte-array adapter let the
                    // PaymentTransaction fields that use those types deserialize.
                    final GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = builder.create();
                    Gson gsonNormal = new Gson();

                    // The branch below depends on IsErrorObject, and both outcomes parse
                    // StrJsonObject from the returned object.
                    CloudApi_CheckIsErrorObject objCloudApi_CheckIsErrorObject = validateErrorObjectExist(reader);
                    try{
                        if(objCloudApi_CheckIsErrorObject.IsErrorObject == true){
                            try {
                                ExceptionFromCloudApi  = gson.fromJson(objCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch (Exception ex){
                                // If the server's error body cannot be parsed, a generic message
                                // with status 204 is put in its place. onPostExecute still shows
                                // an error dialog rather than treating the response as data.
                                ExceptionFromCloudApi  = new ErrorCloudApi();
                                ExceptionFromCloudApi.message  = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status  = 204;

                                ex.printStackTrace();
                            }
                            return true;
                        }else {
                            // Written from the background thread into the activity field.
                            // onPostExecute reads it on the UI thread after this method returns
                            // true.
                            DataFromPayrollTransactionsPaymentQuery = gson.fromJson(objCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<DataPayrollTransactionsPaymentQuery>() {}.getType());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        strErrorMessage = "There was a problem loading the data from server";
                        return false;
                    }
                    return true;
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
            }catch (MalformedURLException ex){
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
                // Runs on every return path, including the error returns inside the try.
                if(urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        protected void onPostExecute(Boolean bSuccess) {
            if(bSuccess == true){
                // A server error object arrives with bSuccess true, so it is checked first; the
                // dialog shows its message and leaves the list as it was.
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(ApplyForPayment.this);
                    errorDialogBuilder.setTitle("Error!");
                    errorDialogBuilder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) { }
                            });
                    AlertDialog errorAlertDialog = errorDialogBuilder.create();
                    errorAlertDialog.show();
                } else {
                    // HasRecord stays true on later pages even if one comes back empty. For
                    // example, page 1 returning 0 rows after a full page 0 still counts as having
                    // records.
                    HasRecord.set((DataFromPayrollTransactionsPaymentQuery.result.size() > 0 || PageNumber > 0) ? true : false);

                    PayrollSchedTmpltsLabelItemsSource = DataFromPayrollTransactionsPaymentQuery.result;
                    if (PayrollSchedTmpltsLabelItemsSource != null) {
                        for (PaymentTransaction sr : PayrollSchedTmpltsLabelItemsSource){
                            // Rows are appended to the adapter's own list, so earlier pages remain
                            // visible below the new ones.
                            adapter.add(sr);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Here _nRefreshOrder is COMPLETED, so this call hides the progress bar.
                    RefreshOrder(_nRefreshOrder);
                }
            }else{
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(ApplyForPayment.this);
                errorDialogBuilder.setTitle("Error!");
                // The dialog cannot be cancelled, so it closes only through OK, whose handler does
                // nothing beyond dismissing it.
                errorDialogBuilder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) { }
                        });
                AlertDialog errorAlertDialog = errorDialogBuilder.create();
                errorAlertDialog.show();
            }
        }
    }

    /**
     * Deserializer that lowercases the JSON string before Enum.valueOf. A value of "ACTIVE"
     * therefore matches only a constant named "active". Any failure, or a target type that is not
     * an enum, yields null.
     */
    public class UppercaseEnumAdapter implements JsonDeserializer<Enum> {
        @Override
        public Enum deserialize(JsonElement json, Type typeOfEnum, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (typeOfEnum instanceof Class<?> && ((Class<?>) typeOfEnum).isEnum())
                    return Enum.valueOf((Class<Enum>) typeOfEnum, json.getAsString().toLowerCase());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    //MODELS - 1: PayrollTransactionsPaymentQuery
    public class DataPayrollTransactionsPaymentQuery {
        public ObservableArrayList<PaymentTransaction> result;
        public int count;
    }

    //MODELS COLLECTION ANDROID UI
    private class ApplyForPaymentItemsAdapter extends ArrayAdapter<PaymentTransaction> {
        /**
         * Kept so getView reads the same list that ArrayAdapter.add appends to.
         */
        private ArrayList<PaymentTransaction> objects;
        public ApplyForPaymentItemsAdapter(Context context, int textViewResourceId, ArrayList<PaymentTransaction> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }
        /**
         * Reassigned on every getView call, so these fields refer only to the views of the row
         * most recently drawn.
         */
        public TextView tvApplyForPaymentDateText;
        public TextView tvApplyForPaymentPayrollSchedPaymentName;
        public TextView tvApplyForPaymentPayrollSchedPaymentComment;
        public TextView tvApplyForPaymentPayrollSchedPaymentReferenceDate;
        public TextView tvApplyForPaymentPayrollSchedPaymentUnits;
        public TextView tvApplyForPaymentPayrollSchedPaymentRate;
        public TextView tvApplyForPaymentPayrollSchedPaymentAmount;

        public LinearLayout lLayoutApplyForPaymentStatus;
        public TextView tvApplyForPaymentStatus;

        public TextView tvApplyForPaymentPayrollSchedPaymentApprovedBy;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Recycled rows keep their old values for any field that is not set below, so each
            // field, including the approver text, is set on every call.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.payroll_apply_for_payment_item, null);
            }
            PaymentTransaction i = objects.get(position);
            if (i != null) {
                // Views are looked up again on each call. Recycled rows keep old values for any
                // field not set, so every branch below sets its field.
                lLayoutApplyForPaymentStatus = (LinearLayout) v.findViewById(R.id.lLayoutApplyForPaymentStatus);
                tvApplyForPaymentDateText = (TextView) v.findViewById(R.id.tvApplyForPaymentDateText);
                tvApplyForPaymentStatus = (TextView) v.findViewById(R.id.tvApplyForPaymentStatus);
                tvApplyForPaymentPayrollSchedPaymentUnits =  (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentUnits);
                tvApplyForPaymentPayrollSchedPaymentRate = (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentRate);
                tvApplyForPaymentPayrollSchedPaymentAmount = (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentAmount);
                tvApplyForPaymentPayrollSchedPaymentName = (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentName);
                tvApplyForPaymentPayrollSchedPaymentComment = (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentComment);
                tvApplyForPaymentPayrollSchedPaymentReferenceDate = (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentReferenceDate);
                tvApplyForPaymentPayrollSchedPaymentApprovedBy = (TextView) v.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentApprovedBy);

                //Set Data
                if (i != null) {
                    // The far-off date is shown as "next pay"; any other date text is shown as it
                    // is.
                    if(!i.dateText.equals("31/12/2999")){
                        tvApplyForPaymentDateText.setText(i.dateText);
                    } else{
                        tvApplyForPaymentDateText.setText("next pay");
                    }

                    int colour =  Converters.ClsConPaymentStatusColour(i.status, "");
                    // The background is reset to control_corners and then cast to GradientDrawable
                    // to tint it with the status colour, so that drawable must be a shape drawable
                    // or the cast fails.
                    tvApplyForPaymentStatus.setBackgroundResource(R.drawable.control_corners);
                    GradientDrawable drawable5 = (GradientDrawable) tvApplyForPaymentStatus.getBackground();
                    drawable5.setColor(colour);

                    // Same approval derivation as onItemClick. A pending row with a real approver
                    // and an approved date is labelled "Approved".
                    String statusName = i.status;
                    if(i.status.toLowerCase().contains("pending")){
                            boolean  _isPayrollBatchPaymentApproved = false;
                            if(i.payrollSchedPaymentApprovedBy != null && i.payrollSchedPaymentApprovedBy.length() > 0 && !i.payrollSchedPaymentApprovedBy.toLowerCase().contains("approval required")){
                                _isPayrollBatchPaymentApproved = true;
                            }
                            if(_isPayrollBatchPaymentApproved == true) {
                                if (i.payrollSchedPaymentApprovedDate != null) {
                                    statusName = "Approved";
                                }
                            }
                    }
                    tvApplyForPaymentStatus.setText(statusName);

                    // The approver is shown only when both the approver text and the approved date
                    // are present; otherwise the field is cleared.
                    if(i.payrollSchedPaymentApprovedBy != null && i.payrollSchedPaymentApprovedBy.length() > 0 && i.payrollSchedPaymentApprovedDate != null ){
                        tvApplyForPaymentPayrollSchedPaymentApprovedBy.setText(i.payrollSchedPaymentApprovedBy);
                    } else {
                        tvApplyForPaymentPayrollSchedPaymentApprovedBy.setText("");
                    }

                    // Units use 2 decimal places, while rate and amount use 4.
                    tvApplyForPaymentPayrollSchedPaymentUnits.setText( Converters.ClsConDecimal(i.payrollSchedPaymentUnits, 2).toString());

                    // Rows whose template switches contain "-UO-" show "auto" for both rate and
                    // amount instead of numbers.
                    if(i.payrollSchedTmpltSwitches.contains("-UO-")){
                        tvApplyForPaymentPayrollSchedPaymentRate.setText("auto");
                    }
                    else{
                        tvApplyForPaymentPayrollSchedPaymentRate.setText( Converters.ClsConDecimal(i.payrollSchedPaymentRate, 4).toString());
                    }

                    if(i.payrollSchedTmpltSwitches.contains("-UO-")){
                        tvApplyForPaymentPayrollSchedPaymentAmount.setText("auto");
                    }
                    else{
                        tvApplyForPaymentPayrollSchedPaymentAmount.setText( Converters.ClsConDecimal(i.payrollSchedPaymentAmount, 4).toString());
                    }


                    tvApplyForPaymentPayrollSchedPaymentName.setText(i.payrollSchedTmpltName);
                    // A null comment becomes an empty string, and any HTML in it is reduced to
                    // plain text for display.
                    String strPayrollSchedPaymentComment = (i.payrollSchedPaymentComments == null) ? "" : i.payrollSchedPaymentComments;
                    String _comment = Html.fromHtml(strPayrollSchedPaymentComment).toString();

                    tvApplyForPaymentPayrollSchedPaymentComment.setText(_comment);
                    // Both dates give "yyyy-MM-dd to yyyy-MM-dd", and only a start date gives a
                    // single date. An end date without a start, or no dates, leaves the field
                    // empty.
                    if(i.payrollSchedPaymentReferenceStartDate != null && i.payrollSchedPaymentReferenceEndDate != null){
                        tvApplyForPaymentPayrollSchedPaymentReferenceDate.setText(i.payrollSchedPaymentReferenceStartDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + " to " + i.payrollSchedPaymentReferenceEndDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
                    }else if(i.payrollSchedPaymentReferenceStartDate != null && i.payrollSchedPaymentReferenceEndDate == null){
                        tvApplyForPaymentPayrollSchedPaymentReferenceDate.setText(i.payrollSchedPaymentReferenceStartDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
                    }else{
                        tvApplyForPaymentPayrollSchedPaymentReferenceDate.setText("");
                    }
                }
            }
            return v;
        }
    }

    @Override
    public String getPageName() {
        // Page name that onCreate logs through EventStatistic as a page view.
        return "pg_apply_for_payment";
    }
}
