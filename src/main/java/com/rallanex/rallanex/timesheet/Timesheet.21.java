package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Staff tab for a timesheet page. It keeps the package number and role lists used by the add/edit
 * controls, the loaded timesheet comments, and the async tasks that fill them from the cloud API.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {
    /**
     * Starts as the all-zero UUID and is set to ManagerUniqueID only after the roles load
     * succeeds, so it records which manager the current RolesItemsSource was loaded for.
     */
    public UUID _guidManagerLastRoleSelected = new UUID(0, 0);
    /**
     * Set to ManagerUniqueID only after the package number labels load succeeds, in the same way
     * as _guidManagerLastRoleSelected.
     */
    public UUID _guidManagerLastPackageNumberLabelSelected = new UUID(0, 0);

    /**
     * Replaced as a whole by PackageNumberLabelQueryCompleted and stays null until that task has
     * parsed a list.
     */
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public PackageNumberLabel SelectedPackageNumberLabel;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public RoleLabel SelectedRole;
    /**
     * Replaced as a whole by TimesheetCommentsQuery, so any listener attached to an earlier list
     * does not see the new items.
     */
    public ObservableArrayList<TimesheetAdjustment> TimesheetCommentsItemsSource;
    /**
     * Rebound by TimesheetCommentsQuery once the comments are loaded, for example "Comments (3)"
     * for three comments and "Comments" for none.
     */
    public ObservableField<String> TimesheetCommentsButtonText = new ObservableField<>("Comment");



    /**
     * Steps of the page refresh, listed in the order they run. CostCodeBlockValidateTask restarts
     * the refresh at LOAD_TIMESHEET_ITEMS.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_TIMESHEET_DATA,
        WAIT_TIMESHEET_COLUMN_HEADERS,
        LOAD_TIMESHEET_ITEMS,
        WAITDATALOADED,
        SHOWCONTROLS,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * Async task to check costcode block and display the dialog message to user
     */
    public class CostCodeBlockValidateTask extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        /**
         * Both flags keep their defaults here, so the reload and row-review branches in
         * onPostExecute run only if something else in this class sets them before execute.
         */
        private boolean bReviewLastTimesheetRowIfError = false;
        private int timesheetStatus = 0;



        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // Set before the body is read, so a body that fails to parse still counts as
                    // success. In that case spGeneric stays null, and onPostExecute reports it
                    // with its own dialog.
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The same Gson setup is used in every task in this class so DateTime fields
                    // are read with DateTimeTypeConverter.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                // 204 is set only on this locally built error, so it tells a parse
                                // failure apart from an error the server sent.
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type spGenericCloudApi = new TypeToken<CloudApi_spGeneric>() {
                            }.getType();
                            // Any exception from this parse is caught by the empty catch below,
                            // leaving spGeneric null.
                            spGeneric = gson.fromJson(ObjOut.StrJsonObject, spGenericCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //hide the progress bar
            progressBarLayout.hideProgressBar();
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // A dialog needs a live activity, so each branch returns without showing
                    // anything once the activity is gone.
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // A null result means the body was not an error object and also did not parse as
                // CloudApi_spGeneric.
                if (spGeneric == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem deleting the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // An empty errorMessage shows nothing, and the page is not refreshed.
                if (spGeneric.errorMessage.length() > 0) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    // A message containing HASCHANGES ends here with no dialog, no reload and no
                    // row review.
                    if (spGeneric.errorMessage.contains("HASCHANGES")) {
                        return;
                    } else {

                        // A status of 10 or more reloads the timesheet items before the error
                        // dialog is shown.
                        if (timesheetStatus >= 10) {
                            RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_ITEMS);
                        }

                        if (bReviewLastTimesheetRowIfError) {
                            onReviewTimesheetLastRow(0);
                        }
                    }
                    // The dialog is built after the reload and row review have started, so it
                    // appears on top of the refreshed page.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }


    /**
     * Async task to load the timesheet comments and update the comments button text
     */
    public class TimesheetCommentsQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // As in CostCodeBlockValidateTask, a 200 with a body that fails to parse still
                    // returns true, with the list left as it was before.
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type timesheetAdjustmentsCloudApi = new TypeToken<ObservableArrayList<TimesheetAdjustment>>() {
                            }.getType();
                            // This writes the outer field directly from the background thread, and
                            // onPostExecute reads it on the UI thread afterwards.
                            TimesheetCommentsItemsSource = gson.fromJson(ObjOut.StrJsonObject, timesheetAdjustmentsCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    // The progress bar is hidden only on this path. The other outcomes of this
                    // task leave it as it is.
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // If the parse failed and no list was ever loaded, the field is still null and
                // this dialog is shown. If an earlier list exists, it is kept and shown again.
                if (TimesheetCommentsItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the comments")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // Example: a list of 2 gives "Comments (2)", and an empty list gives "Comments".
                if (TimesheetCommentsItemsSource.size() > 0) {
                    TimesheetCommentsButtonText.set("Comments (" + TimesheetCommentsItemsSource.size() + ")");
                } else {
                    TimesheetCommentsButtonText.set("Comments");
                }
                SetListViewTimesheetCommentItems();
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Async task to load the package number labels for the add/edit controls
     */
    public class PackageNumberLabelQueryCompleted extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type packageNumberLabelCloudApi = new TypeToken<ObservableArrayList<PackageNumberLabel>>() {
                            }.getType();
                            // Written from the background thread and read in onPostExecute after
                            // doInBackground returns.
                            PackageNumberLabelItemsSource = gson.fromJson(ObjOut.StrJsonObject, packageNumberLabelCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    // The progress bar is hidden only for an error object in this task.
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // Null means no list has been parsed, because the request body was neither an
                // error object nor a readable list.
                if (PackageNumberLabelItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the package number")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // The manager is recorded before the controls are finished, so later code can
                // compare it with ManagerUniqueID.
                _guidManagerLastPackageNumberLabelSelected = ManagerUniqueID;
                // A non-empty list clears the selection so none is preselected. An empty list
                // leaves SelectedPackageNumberLabel as it was.
                if (PackageNumberLabelItemsSource.size() > 0) {
                    SelectedPackageNumberLabel = null;
                }
                // Called on success even when the list is empty.
                WaitAddEditControlsLoaded();
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Async task to load the roles for the add/edit controls and select the first one
     */
    public class RoleLabelQueryCompleted extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type roleLabelCloudApi = new TypeToken<ObservableArrayList<RoleLabel>>() {
                            }.getType();
                            // Written from the background thread. Any parse exception is swallowed
                            // below and leaves the earlier value in place.
                            RolesItemsSource = gson.fromJson(ObjOut.StrJsonObject, roleLabelCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                if (RolesItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the roles")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // Recorded on every successful load, including one with no roles.
                _guidManagerLastRoleSelected = ManagerUniqueID;
                // Unlike the package numbers, the first role is preselected. An empty list keeps
                // the earlier SelectedRole.
                if (RolesItemsSource.size() > 0) {
                    SelectedRole = RolesItemsSource.get(0);
                }
                // Both label tasks call this on success, in whichever order they finish.
                WaitAddEditControlsLoaded();
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }



}
