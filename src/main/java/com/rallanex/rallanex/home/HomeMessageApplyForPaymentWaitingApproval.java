/*
 * Shows a paged list of payroll payments waiting for approval, loading 15 rows at a time from the
 * payroll transactions web service and adding more as the user scrolls to the bottom. onCreate
 * binds the layout and progress bar, then RefreshOrder runs INITALISE, which resets paging and
 * selection, installs a new empty adapter and moves on to the load step. Each load builds a query
 * URL from PageNumber and starts a PayrollWaitingApproveApplyForPaymentQuery. Its onPostExecute
 * either shows an error dialog, or appends the page's rows to the adapter, updates the title and
 * HasRecord, and hides the progress bar. Tapping a row opens ApplyForPaymentDetails with the row's
 * identifiers and a derived status, and on restart the activity relaunches itself so the list
 * reloads from the first page.
 */
package com.rallanex.rallanex.home;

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
import androidx.databinding.ObservableField;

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
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HomeMessageApplyForPaymentWaitingApprovalBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.payroll.PaymentTransactionWaitingApproval;
import com.rallanex.rallanex.payroll.ApplyForPaymentDetails;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Activity that is also the layout's data source: binding.setApplyforpaymentwaitingapproval(this)
 * exposes its observable fields to the layout, and IStatisticPage supplies the page name logged in
 * onCreate.
 */
public class HomeMessageApplyForPaymentWaitingApproval extends StaffBaseTab implements IStatisticPage {
    //region Variables
    //! Order constant to refresh
    public enum REFRESH_ORDER { INITALISE, LOAD_PAYELEMENTS_WAITING_APPROVAL, COMPLETED }
    /**
     * Holds the step RefreshOrder runs next. After INITALISE passes through the load step it stays
     * at COMPLETED, so the RefreshOrder call in onPostExecute only hides the progress bar, both
     * for the first page and for every later page loaded by scrolling.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    //! Current Page
    public int PageNumber = 0;
    /**
    * Binding Data Context
    */
    public ObservableArrayList<PaymentTransactionWaitingApproval> PayrollSchedTmpltsLabelItemsSource;
    //! Selected ListView item
    public PaymentTransactionWaitingApproval SelectedPayrollSchedTmplts;
    //! Read-only mode
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    //! HasRecord
    public ObservableBoolean HasRecord = new ObservableBoolean(false);
    //! Binding ListView Data
    ApplyForPaymentWaitingApprovalItemsAdapter adapter;
    //! Layout Binding
    HomeMessageApplyForPaymentWaitingApprovalBinding binding;

    /**
     * Header text set after each successful response from the returned count, e.g. a count of 37
     * gives "37 Payment(s)".
     */
    public ObservableField<String> PayElementsWaitingApprovalTitle = new ObservableField<String>("");
    /**
    * Search
    */
    //! Search Text
    public String SearchPaymentText = "";
    /**
     * Navigation Text Search
     */
    public String NavigationText = "";

    //! ListView controls
    public ListView listViewApplyForPayementItems;
    //endregion


    public void  cmdBack(View v){
        // Takes a View so a view click can be wired to it, and goes through the same path as the
        // back key.
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        // DataBindingUtil inflates the layout and returns its binding. This must come before any
        // findViewById, and passing this makes the activity's observable fields available to the
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.home_message_apply_for_payment_waiting_approval);
        binding.setApplyforpaymentwaitingapproval(this);

        // Logs a page view under getPageName's fixed name each time the activity is created, which
        // includes each self-relaunch from onRestart.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        // Found and initialized before Initialize runs, because the INITALISE step and every load
        // write progress text to it; initialize is given the window's decor view.
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());


        // Must run before Initialize, because SetApplyForPaymentListView dereferences the list
        // view found here.
        BindingControls();
        Initialize();
    }

    public void BindingControls() {
        this.listViewApplyForPayementItems = (ListView) findViewById(R.id.listViewApplyForPaymentWaitingApproval);
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITALISE);
    }

    /**
     * Small state machine. It stores the requested step, and a case may store the next step and
     * call itself, so one call with INITALISE runs the reset and then, immediately, the load step.
     * The load finishes asynchronously and comes back here through onPostExecute.
     */
    public void RefreshOrder(REFRESH_ORDER nTmpRefreshOrder) {
        this._nRefreshOrder = nTmpRefreshOrder;
        switch (this._nRefreshOrder) {
            case INITALISE: {
                // The next step is stored before the reset so that the recursive call at the end
                // of this case runs the load.
                this._nRefreshOrder = REFRESH_ORDER.LOAD_PAYELEMENTS_WAITING_APPROVAL;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                this.PageNumber = 0;
                CleanupViewModel();
                SetApplyForPaymentListView();
                // The read-only flag is re-evaluated from the user's role on every initialise; as
                // an ObservableBoolean it can be observed by the bound layout.
                this.IsReadOnly.set(UserRoleHelper.isUserRoleLessThanOrEqualToAEU());
                RefreshOrder(this._nRefreshOrder);
                break;
            }
            case LOAD_PAYELEMENTS_WAITING_APPROVAL: {
                // Set to COMPLETED before the load starts. When onPostExecute then calls
                // RefreshOrder(_nRefreshOrder), it reaches the COMPLETED case and hides the
                // progress bar.
                this._nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    LoadPaymentWaitingApproval();
                break;
            }
            case COMPLETED: {
                // Reached through onPostExecute's success path; the error paths hide the bar
                // themselves.
                progressBarLayout.hideProgressBar();
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Listen for a screen tap event and hide the keyboard when the tap event
        // does not occur in a text box.
        View v = getCurrentFocus();
        // Acts only while an EditText has focus and the finger is lifted or moving. Focused views
        // whose class name starts with android.webkit are left alone.
        if ( v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // getRawX is a screen coordinate. Subtracting the view's screen x gives a view-local
            // x, and adding getLeft moves it into the parent coordinates used by getLeft and
            // getRight. Example: a view at screen x 100 with left 20 and right 220, tapped at raw
            // x 350, gives 350 + 20 - 100 = 270, which is past 220, so the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() ||
                    y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent( event );
    }
    @Override
    public void onRestart() {
        // When the stopped activity comes back, for instance on returning from
        // ApplyForPaymentDetails, it finishes and starts its own intent again. The new instance
        // runs onCreate and reloads from page 0 instead of keeping the old list.
        super.onRestart();
        this.finish();
        Intent i = getIntent();
        startActivity(i);
    }

    /**
     * Drops the last page's items and the selection and resets paging. The adapter's list is not
     * touched here; SetApplyForPaymentListView replaces the whole adapter instead.
     */
    public void CleanupViewModel() {
        if(this.PayrollSchedTmpltsLabelItemsSource != null) {
            this.PayrollSchedTmpltsLabelItemsSource.clear();
            this.PayrollSchedTmpltsLabelItemsSource = null;
        }
        this.SelectedPayrollSchedTmplts = null;
        if(this.PageNumber != 0) this.PageNumber = 0;
    }

    public void SetApplyForPaymentListView() {
        // A fresh adapter over an empty list. onPostExecute adds rows to it page by page, so this
        // list grows to hold every loaded page.
        this.adapter = new HomeMessageApplyForPaymentWaitingApproval.ApplyForPaymentWaitingApprovalItemsAdapter(this, R.layout.home_message_apply_for_payment_waiting_approval_item, new ObservableArrayList<PaymentTransactionWaitingApproval>());
        if(this.adapter != null) {
            this.listViewApplyForPayementItems.setAdapter(this.adapter);
        }
        this.listViewApplyForPayementItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 8 and visibleItemCount 7 with 15 rows loaded gives 15,
                // equal to totalItemCount, so the last row is on screen.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // Now check if we reached the end and we need to load more data
                if ((PayrollWaitingApproveApplyForPaymentQuery != null) &&
                        (PayrollWaitingApproveApplyForPaymentQuery.getStatus() != AsyncTask.Status.FINISHED))
                    return;
                // Pages are fetched with nPageSize=15, so more loading needs a full page of 15 items
                // in PayrollSchedTmpltsLabelItemsSource. That field is replaced by each response's
                // result, not added to, so it holds only the latest page.
                if( (lastInScreen == totalItemCount) && (PayrollSchedTmpltsLabelItemsSource != null) && (PayrollSchedTmpltsLabelItemsSource.size() >= 15) ) {
                        PageNumber += 1; // 0 = First Page/Page 1
                        // The new task is stored synchronously inside this call. The status guard
                        // above therefore sees it as PENDING during the start delay and RUNNING
                        // during the request, and blocks further increments until it finishes. A
                        // page returning fewer than 15 rows stops further loads.
                        LoadPaymentWaitingApproval();
                }
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) { }
        });
        this.listViewApplyForPayementItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // getItemAtPosition reads from the adapter, so position indexes the accumulated
                 // rows of all loaded pages.
                 PaymentTransactionWaitingApproval payroll = (PaymentTransactionWaitingApproval) parent.getItemAtPosition(position);

                Bundle bundle = new Bundle();
                bundle.putString("_strTitle", "Edit Payment");
                // payrollSchedPaymentUID, payrollSchedPaymentPayrollSchedTmpltUID, status and
                // employeeUniqueID are dereferenced directly, so each must be non-null on the
                // tapped row.
                bundle.putString("_strPayrollSchedPaymentUID", payroll.payrollSchedPaymentUID.toString());
                bundle.putString("_strPayrollSchedTmpltUID", payroll.payrollSchedPaymentPayrollSchedTmpltUID.toString());
                bundle.putString("_strPMProcedureUniqueID","00000000-0000-0000-0000-000000000000");

                bundle.putString("_strPayslipNumber","");
                bundle.putString("_strPayrollSchedPaymentStatus",payroll.status.trim());

                //region PaymentStatus
                String strPayrollSchedPaymentStatus_Real = payroll.status.trim();
                // The shown status is kept unless it contains "pending" in any case, the approver
                // text is non-empty and lacks "approval required", and an approval date is set;
                // then "Approved" is sent. Example: status "Pending", approver "Payroll Manager"
                // and a date gives "Approved", while approver "Approval Required" leaves
                // "Pending".
                if (payroll.status.toLowerCase().contains("pending")) {
                    if (payroll.payrollSchedPaymentApprovedBy != null) {
                        if (payroll.payrollSchedPaymentApprovedBy.length() > 0) {
                            if (!(payroll.payrollSchedPaymentApprovedBy.toLowerCase().contains("approval required"))) {
                                if (payroll.payrollSchedPaymentApprovedDate != null) {
                                    strPayrollSchedPaymentStatus_Real = "Approved";
                                }
                            }
                        }
                    }
                }
                bundle.putString("_strPayrollSchedPaymentStatusReal", strPayrollSchedPaymentStatus_Real.trim());
                //endregion

                bundle.putString("_strSelectedEmployeeUniqueID",payroll.employeeUniqueID.toString());
                bundle.putString("_strPaySummaryExportEndDate","2999-12-31 00:00:00");
                bundle.putString("_strSelectedEmployeeName",payroll.employeeName);
                Intent home_message_apply_for_payment_details = new Intent(getApplicationContext(), ApplyForPaymentDetails.class);
                home_message_apply_for_payment_details.putExtras(bundle);
                // No result is requested back; when this screen is shown again, onRestart rebuilds
                // it.
                startActivity(home_message_apply_for_payment_details);
            }
        });
    }

    /**
     * Gson deserializer for enum types. It lower-cases the JSON string and looks up the constant
     * with exactly that name, so "ACTIVE" matches only a constant named active. A non-Class or
     * non-enum target type returns null. Any exception, including no matching constant, is printed
     * and also returns null.
     */
    public class UppercaseEnumAdapter implements JsonDeserializer<Enum> {
        @Override
        public Enum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                if (typeOfT instanceof Class<?>) {
                    Class<Enum> classOfT = (Class<Enum>) typeOfT;
                    if (classOfT.isEnum()) {
                        return Enum.valueOf(classOfT, json.getAsString().toLowerCase());
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Shape Gson fills from the response body: count drives the title and HasRecord, and result
     * holds the rows appended to the list.
     */
    public class DataPayrollTransactionsPaymentQuery {
        public int count;
        public ObservableArrayList<PaymentTransactionWaitingApproval> result;
    }
    /**
     * Most recent load task; the scroll listener reads its status to avoid starting overlapping
     * loads.
     */
    PayrollWaitingApproveApplyForPaymentQuery PayrollWaitingApproveApplyForPaymentQuery;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread,
     * which AsyncTask runs after the background work completes.
     */
    public DataPayrollTransactionsPaymentQuery DataFromPayrollTransactionsPaymentQuery;
    public void LoadPaymentWaitingApproval() {
        // Example: for the third page PageNumber is 2, so the URL carries
        // nPageNumber=2&nPageSize=15 after the base path from ApiBase. The session id travels as a
        // query parameter, and strFilter is sent empty.
        String strQuery =  ApiBase.API_Payroll_PayrollTransactionsPaymentQuery() + "strSession=" + Session.SessionID + "&strEmployeeUniqueID=00000000-0000-0000-0000-000000000000&bShowDeleted=False&bShowHistory=False&nPageNumber=" + PageNumber + "&nPageSize=15&clone=1&strFilter=";

        // Shown for every load, including scroll loads. It is hidden either by RefreshOrder's
        // COMPLETED case or by an error branch in onPostExecute.
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        //! Add Delay for loading ProgressBar
        final String finalStrQuery = strQuery;
        // The task is built now and executed on the main looper after 500 ms so the progress bar
        // can draw first. AsyncTask.execute must run on the main thread.
        // Each load makes a new task because an AsyncTask can only be executed once. The
        // field is also what the scroll listener checks to see if a load is running.
        final PayrollWaitingApproveApplyForPaymentQuery query = new PayrollWaitingApproveApplyForPaymentQuery();
        PayrollWaitingApproveApplyForPaymentQuery = query;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                query.execute(finalStrQuery);
            }
        }, 500);
    }

    //! Binding ListView : Set controls for view
    private class ApplyForPaymentWaitingApprovalItemsAdapter extends ArrayAdapter<PaymentTransactionWaitingApproval> {
        /**
         * The same list handed to the ArrayAdapter superclass, so rows added through adapter.add
         * are the ones getView reads by position.
         */
        private ArrayList<PaymentTransactionWaitingApproval> objects;
        /**
         * View references rebound on every getView call. Because they are adapter fields, they
         * point at whichever row was bound last and have meaning only inside getView.
         */
        public LinearLayout lLayoutApplyForPaymentWaitingApprovalStatus;
        public TextView tvApplyForPaymentWaitingApprovalDateText;
        public TextView tvApplyForPaymentWaitingApprovalStatus;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentUnits;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentRate;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentAmount;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentName;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentComment;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentReferenceDate;
        public TextView tvApplyForPaymentWaitingApprovalPayrollSchedPaymentEmployeeName;

        public ApplyForPaymentWaitingApprovalItemsAdapter(Context context, int textViewResourceId, ArrayList<PaymentTransactionWaitingApproval> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // convertView is a recycled row and is inflated only when the list has none to reuse.
            // Every text below is therefore set on each call, overwriting values left by a
            // previous row.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.home_message_apply_for_payment_waiting_approval_item, null);
            }

            PaymentTransactionWaitingApproval i = objects.get(position);

            if (i != null) {
                this.lLayoutApplyForPaymentWaitingApprovalStatus = (LinearLayout) v.findViewById(R.id.lLayoutApplyForPaymentWaitingApprovalStatus);
                this.tvApplyForPaymentWaitingApprovalDateText = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalDateText);
                this.tvApplyForPaymentWaitingApprovalStatus = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalStatus);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentUnits = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentUnits);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentRate = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentRate);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentAmount = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentAmount);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentName = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentName);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentComment = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentComment);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentReferenceDate = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentReferenceDate);
                this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentEmployeeName = (TextView) v.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentEmployeeName);

                if(i != null) {

                        // A dateText equal to the literal here shows "next pay" instead; any other
                        // text is shown as sent.
                        if (!(i.dateText.equals("31/12/2999"))) {
                            this.tvApplyForPaymentWaitingApprovalDateText.setText(i.dateText);
                        } else {
                            this.tvApplyForPaymentWaitingApprovalDateText.setText("next pay");
                        }
                    //! Status
                    int iColor = Converters.ClsConPaymentStatusColour(i.status, "");
                    this.tvApplyForPaymentWaitingApprovalStatus.setBackgroundResource(R.drawable.control_corners);
                    GradientDrawable orderButtonGradientDrawable = (GradientDrawable)this.tvApplyForPaymentWaitingApprovalStatus.getBackground();
                    orderButtonGradientDrawable.setColor(iColor);
                    this.tvApplyForPaymentWaitingApprovalStatus.setText(i.status);

                    //! Employee Name
                    this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentEmployeeName.setText(i.employeeName);

                    //! Units
                    this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentUnits.setText(Converters.ClsConDecimal(i.payrollSchedPaymentUnits, 2).toString());

                    //! Rate
                    if (i.payrollSchedTmpltSwitches.contains("-UO-")) {
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentRate.setText("auto");
                    } else {
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentRate.setText(Converters.ClsConDecimal(i.payrollSchedPaymentRate, 4).toString());
                    }
                    //! Amount
                    if (i.payrollSchedTmpltSwitches.contains("-UO-")) {
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentAmount.setText("auto");
                    } else {
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentAmount.setText(Converters.ClsConDecimal(i.payrollSchedPaymentAmount, 4).toString());
                    }

                    //! Name
                    this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentName.setText(i.payrollSchedTmpltName);

                    //! Comments
                    String payrollSchedPaymentComment = "";
                    if(i.payrollSchedPaymentComments == null) {
                        payrollSchedPaymentComment = "";
                    }
                    else {
                        payrollSchedPaymentComment = i.payrollSchedPaymentComments;
                    }

                    // Comments may carry HTML. Html.fromHtml parses it and toString keeps only the
                    // text, e.g. "<b>Bonus</b> paid" shows "Bonus paid"; a null comment was turned
                    // into an empty string above.
                    payrollSchedPaymentComment = Html.fromHtml(payrollSchedPaymentComment).toString();
                    this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentComment.setText(payrollSchedPaymentComment);

                    //! Reference Date
                    if ((i.payrollSchedPaymentReferenceStartDate != null) && (i.payrollSchedPaymentReferenceEndDate != null) ) {
                        // Both dates give "yyyy-MM-dd to yyyy-MM-dd" and a start date alone gives
                        // that one date. An end date without a start, or no dates, clears the text
                        // so a recycled row keeps no old value.
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentReferenceDate.setText(i.payrollSchedPaymentReferenceStartDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) +" to "+i.payrollSchedPaymentReferenceEndDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
                    }
                    else if ((i.payrollSchedPaymentReferenceStartDate != null) && (i.payrollSchedPaymentReferenceEndDate == null) ){
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentReferenceDate.setText(i.payrollSchedPaymentReferenceStartDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
                    }
                    else {
                        this.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentReferenceDate.setText("");
                    }
                }
            }

            return v;
        }
    }

    //region PayrollWaitingApproveApplyForPaymentQuery - Web Service Payroll/PayrollTransactionsPaymentQuery
    /**
     * Loads the payments waiting for approval
     */
    public class PayrollWaitingApproveApplyForPaymentQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * Message shown by onPostExecute when doInBackground returns false; each failure path sets
         * its own text.
         */
        private String strErrorMessage = "";
        /**
         * Server-reported error parsed from the body. When it is set, the task still returns true,
         * and onPostExecute shows its message instead of adding rows.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... uri) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;

            try
            {
                // The connection comes from RallanexUrlConnectionFactory's GET factory for the URL
                // built in LoadPaymentWaitingApproval; the finally block disconnects it on every
                // return path.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(uri[0]);
                urlConnection.connect();

                int responseCode = urlConnection.getResponseCode();

                // Only HTTP 200 is read. Any other code skips to the end and returns false with
                // the connection message.
                if(responseCode == HttpURLConnection.HTTP_OK){
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    // Gson gets converters for Joda DateTime and byte arrays, so response fields
                    // of those types are read through DateTimeTypeConverter and
                    // ByteArrayToBase64TypeAdapter.
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = builder.create();

                    new Gson();

                    // validateErrorObjectExist takes the reader. Its IsErrorObject flag picks the
                    // branch, and its StrJsonObject is the JSON text parsed in either branch.
                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(r);
                    try {
                        if(cloudApi_checkIsErrorObject.IsErrorObject) {
                            Type typeOfError_ErrorCloudApi = new TypeToken<ErrorCloudApi>() {
                            }.getType();

                            try{
                                ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, typeOfError_ErrorCloudApi);
                            } catch (Exception ee) {

                                // If the error body itself cannot be parsed, a substitute error
                                // with a generic message and HTTP 204 as its status is built, so
                                // the user still sees a dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                ee.printStackTrace();
                            }
                            // Returning true sends server errors into onPostExecute's success
                            // branch, which checks ExceptionFromCloudApi before touching any data.
                            return true;
                        }

                        Type typeOfT = new TypeToken<DataPayrollTransactionsPaymentQuery>() {
                        }.getType();

                        // If the normal body fails to parse, control goes to the catch below,
                        // which returns false with a generic message.
                        DataFromPayrollTransactionsPaymentQuery = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, typeOfT);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        strErrorMessage = "There was a problem loading the data from server";
                        return false;
                    }
                    return true;
                }
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed URL, an IO failure or any other exception returns false with "ERROR:
                // " plus the exception message, which the dialog then shows.
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            }
            catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            }
            catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            }
            finally {
                if(urlConnection != null) urlConnection.disconnect();
            }
            // Reached when the response code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Runs on the main thread, so it can touch the adapter, the observable fields and the
            // dialogs directly.
            if (success) {
                //! Check if ExceptionFromCloudApi is not empty
                if(this.ExceptionFromCloudApi != null){
                    //! Hide ProgressBar Layout
                    progressBarLayout.hideProgressBar();

                    // Shows the server's message. The dialog cannot be cancelled, only closed with
                    // OK, and the list keeps any rows already loaded.
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageApplyForPaymentWaitingApproval.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
                // If the body could not be parsed in doInBackground, success is false, so this
                // line is reached only after a successful parse.
                HasRecord.set((DataFromPayrollTransactionsPaymentQuery.count > 0));
                // Example: a count of 0 sets HasRecord to false and the title to "0 Payment(s)".
                PayElementsWaitingApprovalTitle.set(DataFromPayrollTransactionsPaymentQuery.count + " Payment(s)");
                PayrollSchedTmpltsLabelItemsSource = DataFromPayrollTransactionsPaymentQuery.result;
                if(PayrollSchedTmpltsLabelItemsSource != null) {
                    for (PaymentTransactionWaitingApproval label : PayrollSchedTmpltsLabelItemsSource) {
                        // Rows are appended, not replaced, so page 1's 15 rows follow page 0's 15
                        // and the list shows 30.
                        adapter.add(label);
                    }
                    //! Set Data to the ListView
                    adapter.notifyDataSetChanged();
                }
                // This success path hides the progress bar through RefreshOrder; the error
                // branches hide it themselves.
                RefreshOrder(_nRefreshOrder);
            }
            else {
                //! Hide ProgressBar Layout
                progressBarLayout.hideProgressBar();

                // Failure dialog showing strErrorMessage; the adapter and its rows are left
                // unchanged.
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageApplyForPaymentWaitingApproval.this);
                builder.setTitle("Error!");
                builder.setMessage(this.strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
    //endregion

    //region Statistic page name
    /**
     * Page name for statistics
     * From Interface IStatisticPage
     */
    @Override
    public String getPageName() {
        // Fixed name sent with the page-view event logged in onCreate.
        return "pg_hm_payment_wait_approval";
    }
    //endregion
}
