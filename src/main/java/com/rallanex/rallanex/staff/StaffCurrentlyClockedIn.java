/*
 * Shows the staff who are currently clocked in, filtered by a clock device, a search text and a
 * sort order, and opens an employee's timesheet when a row is tapped. Loading runs as a small
 * state machine in RefreshOrder: the device labels are fetched first, then the clocked-in list,
 * each by an AsyncTask whose onPostExecute calls RefreshOrder again to move on. The search
 * listener, the sort picker and the device spinner restart that machine at different states. A tap
 * writes the employee into the shared Session. When the row's manager differs, ChangeManager first
 * posts the new manager to the server and reloads the security profile before Timesheet opens.
 */
package com.rallanex.rallanex.staff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.databinding.StaffStaffCurrentlyClockedinBinding;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.staff.StaffCurrentlyClockedInDataCloud;
import com.rallanex.rallanex.model.staff.StaffCurrentlyClockedInItemCloud;
import com.rallanex.rallanex.model.tools.DeviceLabelCloud;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.timesheet.Timesheet;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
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
 * Holds the screen state in public fields. The nested AsyncTasks fill these fields on background
 * threads and read them again in their onPostExecute on the main thread.
 */
public class StaffCurrentlyClockedIn extends RallanexBase implements IStatisticPage
{
    /**
     * Filled with device labels, not managers: DeviceLabelsQuery passes DeviceLabelItemsSource to
     * setItems, and its selection callback hands a DeviceLabelCloud to setSelectedManager.
     */
    public MaterialSpinner spStaffCurrentClockedInManagerCombo;

    StaffStaffCurrentlyClockedinBinding binding;

    /**
     * Click handler taking a View, the signature used for layout click bindings; it only delegates
     * to cmd_Back.
     */
    public void OnClikBack(View view) {
        cmd_Back();
    }

    public void OnClikSortOrder(View view) {
        cmd_ShowSortOrderPicker();
    }


    /**
     * Device labels from DeviceLabelsQuery. The field is null until the first load stores a list,
     * and WaitControDatalsLoaded checks exactly that before the staff query may run.
     */
    public ObservableArrayList<DeviceLabelCloud> DeviceLabelItemsSource;
    /**
     * Manager list built by SetManagerSearchBox from Session.ManagerItemsSource, with an "All"
     * entry in front and entries of role "AEU" left out.
     */
    public ObservableArrayList<Model_spManagerCombo> ManagerItemsSource;

    /**
     * Device whose clocked-in staff are listed. It is set to the first label after each label load
     * and by spinner picks, and it is sent as strDeviceUniqueID.
     */
    public DeviceLabelCloud SelectedDeviceLabel;
    public Model_spManagerCombo SelectedManager;

    /**
     * Takes the device label chosen in the spinner, keeps the spinner index in step and reloads
     * the list for that device. The reload only starts when the state is COMPLETED and the label
     * is non-null, so a pick made during a load is stored but starts no second query. It jumps
     * straight to WAIT_LOAD_CONTROLS and skips LOAD_STAFF, because the labels are already loaded
     * and reloading them would reset SelectedDeviceLabel to the first label.
     */
    public void setSelectedManager(DeviceLabelCloud manager){
        spStaffCurrentClockedInManagerCombo.setSelectedIndex(DeviceLabelItemsSource.indexOf(manager));
        this.SelectedDeviceLabel=manager;

        if(_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED) && manager!=null){
            // The list source is null before the first staff load and after INITLAISE, so it is
            // checked first. When it exists, the adapter is cleared too, so the rows disappear
            // while the new query runs.
            if(StaffCurrentlyClockedInItemsSource!=null) {
                StaffCurrentlyClockedInItemsSource.clear();
                staffCurrentlyClockedInAdapter.clear();
            }
            RefreshOrder(REFRESH_ORDER.WAIT_LOAD_CONTROLS);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and gives its binding variable this activity,
        // so the layout's expressions can use the public members of this class.
        binding = (StaffStaffCurrentlyClockedinBinding) DataBindingUtil.setContentView(this, R.layout.staff_staff_currently_clockedin);
        binding.setStaffcurrentlyclockedin(this);

        // Logs one page-view event per creation, under the name returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());


        // Order matters here. The progress bar and views must be ready before Initialize, because
        // Initialize goes straight into LoadDeviceLabels, which shows the progress bar, and the
        // query callbacks use the list view and the spinner.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize (((ViewGroup) getWindow().getDecorView()));
        BindingControls();
        setTvNavigationDepartmentName();
        Initialize();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();

        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the parent's coordinate space, where getLeft,
            // getRight, getTop and getBottom live. Example: a field at screen x 100 with left 20
            // and right 220, touched at raw x 350, gives x = 350 + 20 - 100 = 270, which is past
            // 220, so the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // Hide the keyboard when touching outside the focused text field
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * States of the load sequence in RefreshOrder. INITLAISE clears the list, LOAD_STAFF fetches
     * device labels, WAIT_LOAD_CONTROLS runs the staff query once labels exist, and COMPLETED
     * hides the progress bar and lets taps and device changes act.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_STAFF,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    };

    /**
     * Starts a full reload from the first state; the search listener uses the same entry state.
     */
    public void Initialize() {

        RefreshOrder(REFRESH_ORDER.INITLAISE);

    }

    /**
     * Counts consecutive failed security-profile loads. LoadSecurityProfile(true, ...) resets it
     * to 0, and each failed result in SecurityProfileQuery adds one until the retry limit.
     */
    public int _nLoadSecurityProfileFailedCount = 0;


    /**
     * Advances the load sequence one step per call. Each state stores the next state in
     * _nRefreshOrder before starting work, and the AsyncTask callbacks call
     * RefreshOrder(_nRefreshOrder) to continue from there. Full path: INITLAISE recurses into
     * LOAD_STAFF, which starts DeviceLabelsQuery. Its callback re-enters at WAIT_LOAD_CONTROLS,
     * which starts the staff query and sets COMPLETED. The staff query's callback then re-enters
     * at COMPLETED and hides the progress bar. An exception is printed and the state stays as last
     * assigned.
     */
    public void RefreshOrder(REFRESH_ORDER refOrder) {
        try {
            _nRefreshOrder = refOrder;

            switch (_nRefreshOrder) {

                case INITLAISE: {

                    _nRefreshOrder = REFRESH_ORDER.LOAD_STAFF;

                    // Clears the has-items flag and drops the list so no stale rows are kept. The
                    // adapter holds its own copy and is replaced when the next result arrives.
                    HasClockedInItems.set(false);
                    if(StaffCurrentlyClockedInItemsSource!=null){
                        StaffCurrentlyClockedInItemsSource.clear();
                        StaffCurrentlyClockedInItemsSource=null;
                    }

                    // The recursion runs LOAD_STAFF within this same call, so INITLAISE never
                    // waits for anything.
                    RefreshOrder(_nRefreshOrder);
                    break;
                }
                case LOAD_STAFF: {
                    // Set before the labels load, so DeviceLabelsQuery's callback, which passes
                    // _nRefreshOrder back in, lands in WAIT_LOAD_CONTROLS.
                    _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                    LoadDeviceLabels();
                    break;
                }
                case WAIT_LOAD_CONTROLS:
                    // Returns without changing state, so a later RefreshOrder(WAIT_LOAD_CONTROLS)
                    // can try again once labels exist.
                    if(!WaitControDatalsLoaded()){
                        return;
                    }

                    // COMPLETED is assigned after this call, but the query itself is posted 500 ms
                    // later, so the state is already COMPLETED when its callback calls
                    // RefreshOrder(_nRefreshOrder). If LoadStaffCurrentlyClockedIn returns early
                    // without a query, the state still becomes COMPLETED.
                    LoadStaffCurrentlyClockedIn();
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    break;
                case COMPLETED: {
                    // This is the one place on the success path that hides the progress bar.
                    progressBarLayout.hideProgressBar();
                    break;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views used from code. It must run before any query callback, since those
     * callbacks call setItems on the spinner and setAdapter on the list.
     */
    public void BindingControls() {

        this.listViewStaffCurrentlyClockedIn = findViewById(R.id.listViewStaffCurrentlyClockedIn);
        this.ibtnStaffCurrentlyClockedSortOrder = findViewById(R.id.ibtnStaffCurrentlyClockedSortOrder);
        this.ibtnStaffCurrentlyClockedInHeaderBack = findViewById(R.id.ibtnStaffCurrentlyClockedInHeaderBack);
        this.spStaffCurrentClockedInManagerCombo = findViewById(R.id.spStaffCurrentClockedInManagerCombo);

    }

    /**
     * Gate for the WAIT_LOAD_CONTROLS step. It is true once DeviceLabelsQuery has stored a list,
     * even an empty one.
     */
    protected boolean WaitControDatalsLoaded() {

        if (DeviceLabelItemsSource == null)
            return false;
        return true;
    }

    /**
     * Current load state. It starts at COMPLETED so that Initialize's INITLAISE is the first real
     * step; item taps and device changes only act when it is COMPLETED.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;


    /**
     * Shows the progress bar and queries the device labels for today. The task is started after
     * 500 ms from a Handler on the main looper, because AsyncTask.execute has to be called on the
     * main thread; its onPostExecute then continues the load sequence.
     */
    public void LoadDeviceLabels() {

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        String url = ApiBase.API_Tools_StaffCurrentClockedInDeviceLabelsQuery();
        url += "strSession=" + Session.SessionID + "&clone=1&bAddAllTimeclocks=true";
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        String strDate = DateTime.now().toString(fmt);
        // Today's date from the device clock, as a four-digit year, two-digit month and two-digit
        // day joined by hyphens.
        url += "&dtDate=" + strDate;

        final String finalUrl = url;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new DeviceLabelsQuery().execute(finalUrl);
            }
        }, 500);
    }

    /**
     * Downloads the device labels on a background thread. doInBackground returns true for any HTTP
     * 200 answer, with the outcome carried in ExceptionFromCloudApi and DeviceLabelItemsSource.
     * False means the request itself failed, and strErrorMessage then holds the text for the
     * dialog.
     */
    public class DeviceLabelsQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                // The factory supplies the HTTPS GET connection for the URL; a body is read only
                // when the status is 200.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection (params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder b = new GsonBuilder();
                    b.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Splits the body into the IsErrorObject flag and the JSON text in
                    // StrJsonObject, which the branches below parse either as an error or as the
                    // label list.
                    CloudApi_CheckIsErrorObject returnData = validateErrorObjectExist(reader);
                    Gson gson = b.create();

                    try {
                        if (returnData.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(returnData.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                // If the error body itself can't be parsed, a generic error with
                                // status 204 takes its place, so onPostExecute still sees a
                                // non-null error and shows a dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // Replaces the whole list. If parsing throws, the catch below only
                            // prints the error and the field keeps its previous value: null on the
                            // first load, which leads to the "Device loading failed" dialog.
                            DeviceLabelItemsSource = gson.fromJson(returnData.StrJsonObject, new TypeToken<ObservableArrayList<DeviceLabelCloud>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

            } catch (MalformedURLException e) {
                // Each exception becomes false, with its message prefixed by "ERROR: " for the
                // failure dialog.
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
                // Runs on every exit path, including the returns inside the try.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when the server answers with a status other than 200, which raises no
            // exception.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;



        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    // Each dialog path hides the progress bar itself, because the sequence stops
                    // here and never reaches COMPLETED.
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                if (DeviceLabelItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Device loading failed").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // With no labels, the spinner is left as it was and SelectedDeviceLabel keeps its
                // old value, which is null on the first load. The staff query then sends the fixed
                // fallback device ID.
                if(DeviceLabelItemsSource.size()<=0)
                {
                    RefreshOrder(_nRefreshOrder);
                    return;
                }
                // After every label load the first label becomes the selection. Any reload that
                // passes through LOAD_STAFF, such as a search or a sort change, therefore resets
                // the device to the first one.
                SelectedDeviceLabel = DeviceLabelItemsSource.get(0);
                spStaffCurrentClockedInManagerCombo.setItems(DeviceLabelItemsSource);


                // The combo's search is only offered when there is more than one label to choose
                // from.
                if (DeviceLabelItemsSource != null && DeviceLabelItemsSource.size() > 1) {
                    ShowManagerComboSearch.set(true);
                } else {
                    ShowManagerComboSearch.set(false);
                }


                // _nRefreshOrder is WAIT_LOAD_CONTROLS here, set by LOAD_STAFF, so this call
                // starts the staff query.
                RefreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();
                // Skips the dialog when ActivityUtil reports the activity unavailable; the
                // progress bar has already been hidden.
                if(ActivityUtil.isActivityNotAvailable(StaffCurrentlyClockedIn.this)){
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }



    }

    /**
     * Whole reply of the staff query; its result list becomes StaffCurrentlyClockedInItemsSource.
     */
    public StaffCurrentlyClockedInDataCloud StaffCurrentlyClockedInData;

    /**
     * Rows returned by the last staff query, in the server's sort order. The list is set on the
     * background thread and copied into a new adapter in SetStaffCurrentlyClockedInList.
     */
    public ObservableArrayList<StaffCurrentlyClockedInItemCloud> StaffCurrentlyClockedInItemsSource;

    /**
     * Builds the staff query URL from SortOrder, the search text and the selected device, then
     * starts StaffCurrentlyClockedInQuery after 500 ms on the main looper. First it resolves an
     * employee ID from the session, and it returns without any request when none is found.
     */
    public void LoadStaffCurrentlyClockedIn() {

        // SortOrder maps to server keys: 0 gives DateTimeAsc, 1 or any other value gives
        // DateTimeDesc, 2 gives Staff and 3 gives Department.
        String strSort = "DateTimeDesc";
        if(SortOrder==2){
            strSort="Staff";
        }else if(SortOrder==3){
            strSort="Department";
        }else if(SortOrder==0){
            strSort="DateTimeAsc";
        }else{
            strSort="DateTimeDesc";
        }


        String strEmployee = new UUID(0, 0).toString();
        // strKioskEmployeeUniqueIDs is a ';'-separated list. The first non-empty entry that isn't
        // the zero UUID wins, and empty entries are skipped: ";A;B" splits into "", "A" and "B"
        // and gives "A". If only zero-UUID entries are found, the last of them stays and the check
        // below decides.
        String[] lList = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        // With an empty list the default employee is used directly, and a null or zero default
        // ends the method before anything is requested.
        if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0, 0))) {
                return;
            }
            strEmployee = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        } else {
            for (String item: lList)
            {
                if ((item != null) && (!item.isEmpty())) {
                    if (!item.equals(new UUID(0, 0).toString())) {
                        strEmployee = item;
                        break;
                    }
                    strEmployee = item;
                }
            }
        }

        // Second fallback, for a kiosk list that held only zero or empty entries.
        if (strEmployee.equals(new UUID(0, 0).toString())) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0, 0))) {
                return;
            } else
                strEmployee = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        String url = ApiBase.API_Timesheets_StaffCurrentlyClockedInQuery();


        url += "strSession=" + Session.SessionID+ "&clone=1";
        url += "&strSort=" + strSort;
        // The search text is percent-encoded so spaces and symbols survive the query string;
        // "night shift" is sent as "night%20shift".
        url += "&strFilter=" + Uri.encode(SearchText);

        // Page 0 with a size of 99999 asks for all rows in one page; the list has no paging of its
        // own.
        url += "&nPageIndex=" + 0;
        url += "&nPageSize=" + 99999;

        // Without a selected label, a fixed device ID is sent instead.
        url += "&strDeviceUniqueID=" + (SelectedDeviceLabel == null ? "00000000-0000-0000-0000-000000000001" : SelectedDeviceLabel.deviceUniqueID);





        final String finalUrl = url;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new StaffCurrentlyClockedInQuery().execute(finalUrl);
            }
        }, 500);
    }

    /**
     * Follows the same request pattern as DeviceLabelsQuery but parses a
     * StaffCurrentlyClockedInDataCloud. It also registers ByteArrayToBase64TypeAdapter for byte[]
     * so fields such as EmployeeImage can be filled for the row pictures.
     */
    public class StaffCurrentlyClockedInQuery extends AsyncTask<String, Void, Boolean> {
        private String strStaffCurrentlyClockedInQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection (params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder b = new GsonBuilder();
                    b.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    b.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = b.create();

                    CloudApi_CheckIsErrorObject returnData = validateErrorObjectExist(reader);

                    try {
                        if (returnData.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(returnData.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // Parse failures are printed and leave
                            // StaffCurrentlyClockedInItemsSource as before. After INITLAISE that
                            // value is null, which onPostExecute reports with the failure dialog.
                            StaffCurrentlyClockedInData = gson.fromJson(returnData.StrJsonObject, new TypeToken<StaffCurrentlyClockedInDataCloud>() {
                            }.getType());
                            // A null result still counts as success in doInBackground; the null
                            // check in onPostExecute then shows the failure dialog.
                            StaffCurrentlyClockedInItemsSource = StaffCurrentlyClockedInData.result;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strStaffCurrentlyClockedInQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strStaffCurrentlyClockedInQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strStaffCurrentlyClockedInQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Statuses other than 200 fall through to this message.
            strStaffCurrentlyClockedInQueryErrorMessage = "There was a problem connecting to the server.";
            return false;


        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                if (StaffCurrentlyClockedInItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Customer search failed").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                SetStaffCurrentlyClockedInList();

                RefreshOrder(_nRefreshOrder);


            } else {
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strStaffCurrentlyClockedInQueryErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }


    }


    public ImageButton ibtnStaffCurrentlyClockedInHeaderBack;

    /**
     * Index of the chosen sort option, in the same order as the picker labels. It starts at 0, so
     * the first load asks for DateTimeAsc.
     */
    public int SortOrder = 0;

    /**
     * Recreated on every successful staff query; setSelectedManager clears it to empty the list
     * while a reload runs.
     */
    public StaffCurrentlyClockedInAdapter staffCurrentlyClockedInAdapter;
    public ListView listViewStaffCurrentlyClockedIn;

    /**
     * Replaces the list's adapter with a new one filled from StaffCurrentlyClockedInItemsSource
     * and registers the row click handler again. HasClockedInItems is set to true here only for a
     * non-empty result.
     */
    public void SetStaffCurrentlyClockedInList() {
        // The adapter gets its own empty list and the rows are added to it. Later clearing or
        // nulling of StaffCurrentlyClockedInItemsSource therefore doesn't change what the adapter
        // shows.
        staffCurrentlyClockedInAdapter = new StaffCurrentlyClockedInAdapter(this, R.layout.staff_staff_currently_clockedin_item, new ObservableArrayList<StaffCurrentlyClockedInItemCloud>());


        if (StaffCurrentlyClockedInItemsSource != null && StaffCurrentlyClockedInItemsSource.size()>0) {
            HasClockedInItems.set(true);
            for (StaffCurrentlyClockedInItemCloud rosterShift : StaffCurrentlyClockedInItemsSource) {
                staffCurrentlyClockedInAdapter.add(rosterShift);
            }
        }

        listViewStaffCurrentlyClockedIn.setAdapter(staffCurrentlyClockedInAdapter);
        listViewStaffCurrentlyClockedIn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Taps are ignored unless the load sequence is COMPLETED. A tap copies the employee,
            // and the day of their clock-in with the time cut to midnight, into the clone-0
            // session fields and NavigationDetails. It then opens Timesheet, either directly or,
            // when the row's manager differs from the selected one, after ChangeManager has
            // switched managers.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                StaffCurrentlyClockedInItemCloud currentlyClockedInItem = (StaffCurrentlyClockedInItemCloud)adapterView.getItemAtPosition(position);

                if(_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)){
                    Session.dtViewingStartClone0 = currentlyClockedInItem.TransStartDateTime.withTime(0, 0, 0, 0);
                    Session.NavigationDetails.dtViewingStartDefault = currentlyClockedInItem.TransStartDateTime.withTime(0, 0, 0, 0);
                    if(!currentlyClockedInItem.ManagerUniqueID.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault)){
                        Session.IsManagerChanged=true;
                    }
                    Session.EmployeeUniqueIDClone0 = currentlyClockedInItem.EmployeeUniqueID;
                    // Removes the " (reference)" suffix from the display name: "Name (R1)" with
                    // reference "R1" becomes "Name". A name without that exact suffix is kept as
                    // is.
                    Session.EmployeeNameClone0=currentlyClockedInItem.EmployeeName.replace(" (" + currentlyClockedInItem.EmployeeReferenceNo + ")","");
                    Session.EmployeeReferenceNoClone0 = currentlyClockedInItem.EmployeeReferenceNo;
                    Session.EmployeeEmailAddressClone0 = currentlyClockedInItem.EmployeeEmailAddress;
                    Session.NavigationDetails.guidSelectedEmployeeUIDDefault = currentlyClockedInItem.EmployeeUniqueID;
                    Session.NavigationDetails.strSelectedEmployeeNameDefault=currentlyClockedInItem.EmployeeName.replace(" (" + currentlyClockedInItem.EmployeeReferenceNo + ")","");
                    Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = currentlyClockedInItem.EmployeeReferenceNo;
                    Session.NavigationDetails.strEmailAddress = currentlyClockedInItem.EmployeeEmailAddress;

                    // Session.IsManagerChanged is only ever set to true in this class, so a value
                    // left true from an earlier switch also takes this path.
                    if(Session.IsManagerChanged) {
                        // Entries with role "AEU" are skipped. The first manager with the row's
                        // manager ID is switched to, and ChangeManager's task chain opens
                        // Timesheet when it succeeds; with no match, nothing opens.
                        for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                            if (manager.userAccessRole.equals("AEU")) {
                                continue;
                            }
                            if (manager.managerUniqueID.equals(currentlyClockedInItem.ManagerUniqueID)) {
                                ChangeManager(manager);
                                return;
                            }
                        }
                        return;
                    }
                    else{
                        Intent i = new Intent(getApplicationContext(),Timesheet.class);
                        startActivity(i);

                    }
                }

            }
        });
    }

    /**
     * Filter sent as strFilter, updated on every keystroke by onSearchTextChange.
     */
    public String SearchText = "";
    /**
     * Debounces typing. Each change stores the text, cancels any pending trigger and schedules a
     * new one 1000 ms later, so a full reload from INITLAISE runs only after typing has paused for
     * a second. Submitting returns true without a separate search.
     */
    public SearchView.OnQueryTextListener onSearchTextChange = new SearchView.OnQueryTextListener() {

        private Handler awaitHandler = new Handler();
        private Handler handler;
        private final long DELAY = 500;
        //handles typing message
        private final int TRIGGER_SERACH = 1;
        //time lapse between message
        private final long SEARCH_TRIGGER_DELAY_IN_MS = (1000);

        {
            // Created in the field initialiser while the activity is constructed, so the Handler
            // binds to that thread's looper and handleMessage runs there.
            handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == TRIGGER_SERACH) {
                        RefreshOrder(REFRESH_ORDER.INITLAISE);
                    }
                }
            };
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            SearchText = newText;
            handler.removeMessages(TRIGGER_SERACH);
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);
            return false;
        }
    };

    public void cmd_Back() {
        onBackPressed();
    }

    public ImageButton ibtnStaffCurrentlyClockedSortOrder;

    /**
     * Shows the four sort options with the current SortOrder preselected; the labels are listed in
     * SortOrder order, so the index doubles as the selection. Picking an option maps its label
     * back to SortOrder and restarts at LOAD_STAFF, which reloads the device labels and then the
     * staff list.
     */
    public void cmd_ShowSortOrderPicker () {
        OptionPicker picker = new OptionPicker(this, new String[] {
                "Clock In Time (oldest to newest)",
                "Clock In Time (newest to oldest)",
                "Employee Name",
                "Department"
        });
        picker.setOffset(1);
        picker.setSelectedIndex(SortOrder);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                switch (option) {
                    case "Clock In Time (oldest to newest)":
                        // "oldest to newest" stores 0, which LoadStaffCurrentlyClockedIn sends as
                        // DateTimeAsc; "newest to oldest" stores 1, which is sent as DateTimeDesc.
                        SortOrder = 0;
                        break;
                    case "Clock In Time (newest to oldest)":
                        SortOrder = 1;
                        break;
                    case "Employee Name":
                        SortOrder = 2;
                        break;
                    case "Department":
                        SortOrder = 3;
                        break;
                    // Reached only if the picker returns a label not in the array above.
                    default:
                        SortOrder = -1;
                }

                RefreshOrder(REFRESH_ORDER.LOAD_STAFF);

            }
        });


        // In landscape the picker is sized from the shorter side, giving 1080 and 540 on a 1920 by
        // 1080 screen. In portrait the library default size is kept.
        int w = ScreenUtils.displayMetrics(this).widthPixels;
        int h = ScreenUtils.displayMetrics(this).heightPixels;
        if (w > h) {
            picker.setSize(h, h / 2);
        }

        picker.show();


    }


    /**
     * Spinner callback; the items are device labels, so it forwards a DeviceLabelCloud to
     * setSelectedManager.
     */
    public MaterialSpinner.OnItemSelectedListener<DeviceLabelCloud> onChangeSelectedManager = new MaterialSpinner.OnItemSelectedListener<DeviceLabelCloud>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, DeviceLabelCloud item) {
            setSelectedManager(item);
        }
    };

    /**
     * True when the spinner has more than one entry to choose from; set by DeviceLabelsQuery and
     * SetManagerSearchBox.
     */
    public ObservableBoolean ShowManagerComboSearch = new ObservableBoolean(false);
    public ObservableBoolean ShowQuickSearchBox = new ObservableBoolean(true);
    @Override
    public String getPageName() {
        return "pg_staff_currently_clockedin";
    }

    /**
     * Becomes true when a staff query returns at least one row, and INITLAISE resets it to false.
     */
    public ObservableBoolean HasClockedInItems = new ObservableBoolean(false);

    /**
     * Builds each row of the clocked-in list from a StaffCurrentlyClockedInItemCloud, including a
     * circular crop of the employee picture when one is present.
     */
    public class StaffCurrentlyClockedInAdapter extends ArrayAdapter<StaffCurrentlyClockedInItemCloud> {

        /**
         * This is the same list object that ArrayAdapter uses for add and clear, so getView reads
         * exactly the rows the adapter holds.
         */
        private ArrayList<StaffCurrentlyClockedInItemCloud> objects;


        public StaffCurrentlyClockedInAdapter(Context context, int textViewResourceId,
                                              ArrayList<StaffCurrentlyClockedInItemCloud> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.staff_staff_currently_clockedin_item, null);
            StaffCurrentlyClockedInItemCloud i = objects.get(position);
            if (i != null) {
                TextView tvStaffCurrentlyClockedInEmployeeReferenceNo = (TextView) v.findViewById(R.id.tvStaffCurrentlyClockedInEmployeeReferenceNo);
                TextView tvStaffCurrentlyClockedInRosterDetailTimeDisplay = (TextView) v.findViewById(R.id.tvStaffCurrentlyClockedInRosterDetailTimeDisplay);
                TextView tvStaffCurrentlyClockedInEmployeeName = (TextView) v.findViewById(R.id.tvStaffCurrentlyClockedInEmployeeName);
                TextView tvStaffCurrentlyClockedInDetails = (TextView) v.findViewById(R.id.tvStaffCurrentlyClockedInDetails);
                TextView tvStaffCurrentlyClockedInDevice = (TextView) v.findViewById(R.id.tvStaffCurrentlyClockedInDevice);
                TextView tvStaffCurrentlyClockedInClockingDateTime = (TextView) v.findViewById(R.id.tvStaffCurrentlyClockedInClockingDateTime);
                ImageView imStaffCurrentlyClockedInEmployeeImage = (ImageView) v.findViewById(R.id.imStaffCurrentlyClockedInEmployeeImage);


                if (tvStaffCurrentlyClockedInEmployeeReferenceNo != null) {
                    // The reference number is shown in parentheses, so R1 appears as "(R1)".
                    tvStaffCurrentlyClockedInEmployeeReferenceNo.setText("("  + i.EmployeeReferenceNo + ")" );
                }
                if (tvStaffCurrentlyClockedInEmployeeName != null) {
                    tvStaffCurrentlyClockedInEmployeeName.setText(i.EmployeeName);
                }

                if (tvStaffCurrentlyClockedInDetails != null) {
                    // The details line shows the manager name.
                    tvStaffCurrentlyClockedInDetails.setText(i.ManagerName);
                }

                if (tvStaffCurrentlyClockedInDevice != null) {
                    tvStaffCurrentlyClockedInDevice.setText(i.DeviceName);
                }

                if (tvStaffCurrentlyClockedInRosterDetailTimeDisplay != null) {
                    tvStaffCurrentlyClockedInRosterDetailTimeDisplay.setText(i.RosterDetailTimeDisplay);
                }

                if (tvStaffCurrentlyClockedInClockingDateTime != null) {
                    // Clock-in time as a short day name and 24-hour time, such as "Mon 14:05".
                    DateTimeFormatter fmt = DateTimeFormat.forPattern("E HH:mm");
                    tvStaffCurrentlyClockedInClockingDateTime.setText(i.ClockingDateTime.toString(fmt));
                }

                /* Circle profile picture */
                Common.setPictureSaturation(0.0f, StaffCurrentlyClockedIn.this, imStaffCurrentlyClockedInEmployeeImage, R.drawable.profilepic);


                // decodeByteArray returns null for bytes it can't decode; the row then shows the
                // default picture.
                Bitmap source = (imStaffCurrentlyClockedInEmployeeImage != null && i.EmployeeImage != null) ? BitmapFactory.decodeByteArray(i.EmployeeImage, 0, i.EmployeeImage.length) : null;
                if (source != null) {

                    // Crops to a centred square of the shorter side, so a 300 by 400 image becomes
                    // 300 by 300 and the oval drawn next is a circle.
                    int targetWidth = Math.min(source.getWidth(), source.getHeight());
                    int targetHeight = targetWidth;


                    Bitmap squaredBitmap = ThumbnailUtils.extractThumbnail(source, targetWidth, targetHeight);

                    Bitmap target = Bitmap.createBitmap(squaredBitmap.getWidth(), squaredBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(target);
                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, squaredBitmap.getWidth(), squaredBitmap.getHeight());
                    RectF rectF = new RectF(rect);

                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);

                    // Clears the new bitmap to transparent, then fills an oval over it. The colour
                    // only marks the area: SRC_IN below keeps the photo's pixels inside that oval
                    // and leaves the corners transparent.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.RED);
                    canvas.drawOval(rectF, paint);

                    paint.setColor(Color.BLUE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(squaredBitmap, rect, rect, paint);
                    Resources res = getContext().getResources();

                    RoundedBitmapDrawableFactory.create(res, squaredBitmap);

                    // The row shows the circular bitmap, not the square one.
                    BitmapDrawable drawableImage = new BitmapDrawable(res, target);
                    imStaffCurrentlyClockedInEmployeeImage.setImageDrawable(drawableImage);
                } else {
                    // Without a usable picture, the placeholder depends on the app theme stored in
                    // the "RallanexSettings" preferences, which is read only on API 21 (Lollipop)
                    // and newer.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SharedPreferences sharedPref = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                            if (sharedPref != null)
                            {
                                if(sharedPref.contains("AppTheme"))
                                {
                                    String logoImage = sharedPref.getString("AppTheme", "");
                                    // The check ignores case, so any stored theme text containing
                                    // ihg selects the drawable named ihg_profilepic, which is
                                    // looked up by name at run time.
                                    if(logoImage != null && logoImage.toLowerCase().contains("ihg"))
                                    {
                                        int resIHGProfilePic = getResources().getIdentifier("@drawable/ihg_profilepic", null, getPackageName());
                                        // If no drawable has that name, getIdentifier returns 0
                                        // and getDrawable throws; the catch below turns that into
                                        // the default picture.
                                        Drawable drawIHGProfilePic = getResources().getDrawable(resIHGProfilePic);

                                        imStaffCurrentlyClockedInEmployeeImage.setImageDrawable(drawIHGProfilePic);
                                    }
                                    else {
                                        Common.setPictureSaturation(0.0f, StaffCurrentlyClockedIn.this, imStaffCurrentlyClockedInEmployeeImage, R.drawable.profilepic);
                                    }
                                }
                                else {
                                    Common.setPictureSaturation(0.0f, StaffCurrentlyClockedIn.this, imStaffCurrentlyClockedInEmployeeImage, R.drawable.profilepic);
                                }
                            } else
                            {
                                Common.setPictureSaturation(0.0f, StaffCurrentlyClockedIn.this, imStaffCurrentlyClockedInEmployeeImage, R.drawable.profilepic);
                            }
                        }
                        else{
                            Common.setPictureSaturation(0.0f, StaffCurrentlyClockedIn.this, imStaffCurrentlyClockedInEmployeeImage, R.drawable.profilepic);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any failure while reading the theme or loading the drawable falls back
                        // to the default picture.
                        Common.setPictureSaturation(0.0f, StaffCurrentlyClockedIn.this, imStaffCurrentlyClockedInEmployeeImage, R.drawable.profilepic);
                    }

                }


            }
            return v;
        }
    }

    /**
     * Shows the manager search only when the session has more than one manager. It then builds
     * ManagerItemsSource from the session's managers without role "AEU", with an "All" entry of
     * zero ID in front. The list is rebuilt only when it is missing or doesn't start with "All",
     * so repeated calls keep the same list.
     */
    private void SetManagerSearchBox(){
        if (Session.ManagerItemsSource == null || Session.ManagerItemsSource.size() <= 1) {
            ShowManagerComboSearch.set(false);
            return;
        }
        ShowManagerComboSearch.set(true);

        if(ManagerItemsSource==null || !ManagerItemsSource.get(0).managerName.equals("All")) {
            Model_spManagerCombo manager = new Model_spManagerCombo();
            manager.managerName = "All";
            manager.managerUniqueID=new UUID(0,0);
            ManagerItemsSource = new ObservableArrayList<Model_spManagerCombo>();
            for (Model_spManagerCombo item : Session.ManagerItemsSource) {
                if (item.userAccessRole.equals("AEU")) {
                    continue;
                }
                ManagerItemsSource.add(item);
            }
            ManagerItemsSource.add(0, manager);
        }

    }

    /**
     * Makes the given manager the selected one in the clone-0 session fields and
     * NavigationDetails, recomputes the viewing period, then tells the server through
     * SetSelectedManager. That task's success starts LoadSecurityProfile, whose success opens
     * Timesheet. The steps must run in this order so the timesheet sees the new manager and its
     * access pages.
     */
    protected void ChangeManager(Model_spManagerCombo manager) {

        Session.IsManagerChanged = true;

        Session.ManagerNameClone0 = manager.managerName;
        Session.ManagerUniqueIDClone0 = (manager.managerUniqueID);
        Session.ManagerSwitchesClone0 = manager.managerSwitches;
        Session.ManagerTimeZoneClone0 = manager.managerTimeZone;
        Session.CustomerStartDOWClone0 = (manager.customerStartDOW);
        Session.Week1Date = manager.week1Date;

        Session.NavigationDetails.strSelectedManagerNameDefault = manager.managerName;
        Session.NavigationDetails.guidSelectedManagerUIDDefault = (manager.managerUniqueID);
        Session.NavigationDetails.strSelectedManagerSwitchesDefault = manager.managerSwitches;
        Session.NavigationDetails.strSelectedManagerTimeZoneDefault = manager.managerTimeZone;
        Session.NavigationDetails.strUserRole = (manager.userAccessRole);
        Session.NavigationDetails.nCustomerStartDOWDefault = (manager.customerStartDOW);
        Session.NavigationDetails.dtCustomerBaseRosterWeek1 = (manager.week1Date);


        // compareTo is a plain string comparison, and roles that sort before "AEU" also make the
        // manager the selected employee, with empty reference and email. "ABC" against "AEU"
        // differs first at B versus E, gives a negative number and takes this branch; "AEU" itself
        // gives 0 and does not.
        if (manager.userAccessRole.compareTo("AEU") < 0) {
            Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = "";
            Session.NavigationDetails.strSelectedEmployeeNameDefault = manager.managerName;
            Session.NavigationDetails.strSelectedEmployeeEmailAddressDefault = "";
            Session.NavigationDetails.guidSelectedEmployeeUIDDefault = (manager.managerUniqueID);
        }

        // Runs before the request, so the session's viewing dates and pay frequency are already
        // updated when Timesheet opens.
        ChangePayFrequency(manager);

        String url = ApiBase.API_Navigation_SetSelectedManager();
        url += ("strSession=" + Session.SessionID + "&strUID=" + manager.uid.toString() + "&strManagerUniqueID=" + manager.managerUniqueID.toString() + "&strUserAccessRole=" + manager.userAccessRole +
                "&clone=1");

        progressBarLayout.showProgressBar();

        final String finalUrl = url;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetSelectedManager settingManager = new SetSelectedManager();
                settingManager.execute(finalUrl);
            }
        }, 500);

    }



    /**
     * Sends the manager selection to the server. Success means only an HTTP 200 status; the body
     * is not parsed. On success it continues with LoadSecurityProfile, with the retry count reset,
     * for the manager and role just stored in the session.
     */
    public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {
        private String strLSetSelectedManagerErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection (params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strLSetSelectedManagerErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Hidden first; LoadSecurityProfile shows it again for the next request.
            progressBarLayout.hideProgressBar();
            if (success) {
                LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
            } else {
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                builder.setTitle("Error!");
                builder.setMessage(strLSetSelectedManagerErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Empties the shared Class_Security._ilAccessPages before the request, so pages of the
     * previous manager are not kept while the new profile loads. It then starts
     * SecurityProfileQuery 500 ms later on the main looper. bReset is true for a fresh load and
     * false for the retries issued by SecurityProfileQuery, which keep the failure count.
     */
    private void LoadSecurityProfile(boolean bReset, UUID managerUniqueID, String strRole) {
        if (bReset)
            _nLoadSecurityProfileFailedCount = 0;
        if (Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.size() > 0) {
            Class_Security._ilAccessPages.clear();
        }

        String url = ApiBase.API_Security_SecurityProfileQuery();
        url += ("strSession=" + Session.SessionID + "&strSelectedManagerUID=" + managerUniqueID + "&strUserRole=" + strRole);
        progressBarLayout.showProgressBar();
        final String finalUrl = url;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SecurityProfileQuery securityProfileQuery = new SecurityProfileQuery();
                securityProfileQuery.execute(finalUrl);
            }
        }, 500);


    }


    /**
     * Loads the access pages for the selected manager and role into Class_Security._ilAccessPages.
     * Parse errors on a 200 reply are swallowed, so onPostExecute judges the result afterwards by
     * the list's contents.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean> {
        private String strSecurityProfileQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection (params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder b = new GsonBuilder();
                    b.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    b.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject returnData = validateErrorObjectExist(reader);

                    Gson gson = b.create();
                    Gson gsonM = new Gson();

                    try {

                        if (returnData.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(returnData.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            Class_Security._ilAccessPages = gson.fromJson(returnData.StrJsonObject, new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strSecurityProfileQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Hidden before the retry decision; a retry shows it again through
            // LoadSecurityProfile.
            progressBarLayout.hideProgressBar();
            if (success) {
                // A load counts as failed when no list arrived or its first page has a non-empty
                // errorMessage; an empty list counts as success. On failure the list is reset to
                // empty and the load retried while the count is below 6. From a reset of 0 that
                // allows six retries, seven requests in all, before the error dialog.
                if (Class_Security._ilAccessPages == null || ((Class_Security._ilAccessPages.size() > 0) && (Class_Security._ilAccessPages.get(0).errorMessage.length() > 0))) {
                    Class_Security._ilAccessPages = new ObservableArrayList<Model_SecurityAccessPage>();
                    if(_nLoadSecurityProfileFailedCount<6){
                        _nLoadSecurityProfileFailedCount++;
                        LoadSecurityProfile( false, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                        return;
                    }
                    else {
                        progressBarLayout.hideProgressBar();
                        AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                        builder.setTitle("Error!");
                        builder.setMessage("We are unable to load the access, please try later.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        DialogUtils.showDialog(builder.create());
                        return;
                    }
                } else {
                    // The access pages are in place, so the timesheet for the newly selected
                    // manager opens.
                    Intent i = new Intent(getApplicationContext(), Timesheet.class);
                    startActivity(i);
                }
            } else {
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffCurrentlyClockedIn.this);
                builder.setTitle("Error!");
                builder.setMessage(strSecurityProfileQueryErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * When the customer switches contain "-TIW-", the pay frequency is forced to weekly with a
     * 7-day viewing period; otherwise the current frequency and period are kept.
     * Common.SetClosestViewingDates is then given the current viewing start and period. The start,
     * end, period and frequency from NavigationDetails, as they stand after that call, are copied
     * into the clone-0 session fields.
     */
    private void ChangePayFrequency(Model_spManagerCombo manager) {
        String payFrequency = manager.payFrequency.trim();
        if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
            Session.NavigationDetails.payFrequency="Weekly";
            Session.NavigationDetails.nViewingPeriodDefault=7;
        }

        Common.SetClosestViewingDates(Session.NavigationDetails.dtViewingStartDefault, Session.NavigationDetails.nViewingPeriodDefault);

        Session.dtViewingStartClone0=(Session.NavigationDetails.dtViewingStartDefault);
        Session.dtViewingEndClone0=(Session.NavigationDetails.dtViewingEndDefault);

        Session.ViewingPeriodClone0=(Session.NavigationDetails.nViewingPeriodDefault);
		Session.PayFrequencyClone0=(Session.NavigationDetails.payFrequency);
    }

}
