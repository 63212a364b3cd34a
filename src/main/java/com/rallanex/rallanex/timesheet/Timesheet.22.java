package com.rallanex.rallanex.timesheet;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.model.rosters.StaffRateLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetBreakDuration;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Timesheet tab that loads four lookup lists (staff rate labels, locations, break durations, work
 * types) with background GET requests and caches each list in a public field for the add/edit
 * controls.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

    public StaffRateLabel SelectedStaffRateLabel;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public LocationLabel SelectedLocation;

    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    /**
     * Each _guid…Last… field records which manager or employee the matching list was last loaded
     * for. It is only set after a load that returned a non-null list.
     */
    public UUID _guidManagerLastSelectedLocation = new UUID(0, 0);
    public UUID _guidManagerLastRateLabelSelected = new UUID(0, 0);
    public UUID _guidEmployeeLastBreakSelected = new UUID(0, 0);
    public UUID _guidEmployeeLastWorkTypeSelected = new UUID(0, 0);

    public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
    public ObservableBoolean EditModeIsLocationsVisibile = new ObservableBoolean(false);

    /**
     * Loads the staff rate labels from the URL in params[0] into StaffRateLabelsItemsSource. The
     * other three query classes below follow the same flow for their own list.
     */
    public class StaffRateLabelsQueryCompleted extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                // params[0] must be present, or the index throws and is reported through the
                // generic catch as an "ERROR: " message.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    // Registered so any Joda DateTime fields in the response go through
                    // DateTimeTypeConverter rather than Gson's reflective handling.
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    // validateErrorObjectExist consumes the reader. From here on, the body is read
                    // only through checkResult.StrJsonObject.
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                // The server returned an error object instead of the list. Storing
                                // it here sends onPostExecute down the error-dialog branch even
                                // though this method returns true.
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                // If the error body itself cannot be parsed, this substitutes a
                                // generic error carrying status 204, so the user still sees a
                                // message.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<StaffRateLabel>>() {}.getType();
                            // If this parse throws, the empty catch below leaves
                            // StaffRateLabelsItemsSource unchanged and the task still returns
                            // true. A null field then produces the "problem loading" dialog in
                            // onPostExecute.
                            StaffRateLabelsItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
            } catch (MalformedURLException e) {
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
            }
            finally {
                // Runs on every return path, including the early false returns, so the connection
                // is always released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            // true means the HTTP call succeeded. The result may still be a server error object or
            // a null list.
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    // The progress bar is hidden only on this server-error branch. On the other
                    // branches it is left unchanged here.
                    progressBarLayout.hideProgressBar();
                    // Checked before building any dialog, because the activity may have been
                    // closed while the request ran. If it has, the result is dropped without a
                    // dialog.
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    if(StaffRateLabelsItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the staff rates");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // Records the manager the rate labels now belong to. This is skipped when the
                    // list is null, so the old value stays in place.
                    _guidManagerLastRateLabelSelected = ManagerUniqueID;
                    // With an empty list, SelectedStaffRateLabel keeps its previous value.
                    // Otherwise the first label becomes the default.
                    if(StaffRateLabelsItemsSource.size() > 0){
                        SelectedStaffRateLabel = StaffRateLabelsItemsSource.get(0);
                    }
                    // Called after each list loads successfully, so it runs once per completed
                    // query.
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Loads the locations for params[0] into LocationsItemsSource and sets location visibility
     * from how many locations are returned.
     */
    public class LocationsLabelTimesheetQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<LocationLabel>>() {}.getType();
                            // A parse exception is swallowed below, the same as for the rate
                            // labels. The field then keeps its earlier value.
                            LocationsItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
            } catch (MalformedURLException e) {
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
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    if(LocationsItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the locations");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    _guidManagerLastSelectedLocation = ManagerUniqueID;
                    if(LocationsItemsSource.size() > 0){
                        // The location picker in edit mode is shown only when at least one
                        // location exists.
                        EditModeIsLocationsVisibile.set(true);
                    }else{
                        EditModeIsLocationsVisibile.set(false);
                    }
                    // A single location is selected automatically. With zero, or with two or more,
                    // SelectedLocation is left as it was for the user to choose.
                    if(LocationsItemsSource.size() == 1){
                        SelectedLocation = LocationsItemsSource.get(0);
                    }
                    if(LocationsItemsSource.size() > 0){
                        // The location column is hidden when there are no locations.
                        // SetColumnVisibility then applies the flags, so it must run after they
                        // are set.
                        ColumnLocationIsVisible.set(true);
                    }else{
                        ColumnLocationIsVisible.set(false);
                    }
                    SetColumnVisibility();
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Loads the timesheet break durations for params[0] into BreakDurationsItemsSource. This class
     * has no onPreExecute override.
     */
    public class TimesheetTSBreakDurationQueryCompleted extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<TimesheetBreakDuration>>() {}.getType();
                            BreakDurationsItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
            } catch (MalformedURLException e) {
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
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    if(BreakDurationsItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the timesheet break durations");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // The server can report an error inside the list itself: a non-empty
                    // errorMessage on the first item. That message is shown instead of continuing,
                    // and the employee marker and control setup are skipped.
                    if(BreakDurationsItemsSource.size() > 0 && BreakDurationsItemsSource.get(0).errorMessage.length() > 0){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage(BreakDurationsItemsSource.get(0).errorMessage);
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // Set only after both the null check and the embedded-error check have passed.
                    _guidEmployeeLastBreakSelected = EmployeeUniqueID;
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Loads the work types for the employee from params[0] into WorkTypeByEmployeeItemsSource.
     */
    public class WorkTypeByEmployeeQueryCompleted extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<WorkTypeByEmployee>>() {}.getType();
                            WorkTypeByEmployeeItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
            } catch (MalformedURLException e) {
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
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    // A null list here means either the body parsed to null or parsing threw while
                    // the field was still null.
                    if(WorkTypeByEmployeeItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the work types");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // Records the employee the work types belong to. An empty list still counts as
                    // loaded.
                    _guidEmployeeLastWorkTypeSelected = EmployeeUniqueID;
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }


}
