package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Layout that shows a staff member's extended details. It tracks the selected detail, the
 * edit-mode state and the step reached in the refresh sequence.
 */
public class StaffDetailsComponent extends RelativeLayout {

    public ProgressBarLayout progressBarLayout;
    public ExtendedDetail SelectedExtendedDetail;
    public StaffDetailsAdapter2 staff_details_adapter;

    /**
     * Placeholder effective date used until GetDateEffectiveDefaultCompleted parses a server
     * value. It also stays in place when the server text matches neither accepted pattern.
     */
    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public boolean EditModeIsModifing = false;
    private LinearLayout lLayoutStaffDetailsItemPopWindow;


    //async task for saving the selected extended detail
    public class ExtendedDetailsSave extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        @Override
        protected void onPreExecute() {
        }


        @Override
        protected Boolean doInBackground(String... parameters) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(parameters[0]);
                urlConnection.connect();

                // Only HTTP 200 bodies are read. Any other status falls through to the generic
                // connection error.
                if (urlConnection.getResponseCode() == 200) {
                    //read response
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    final GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();


                    // Reads the response body and reports whether it is an error object, along
                    // with the raw JSON text to deserialize.
                    CloudApi_CheckIsErrorObject errorObject = Common.validateErrorObjectExist(bufferedReader);
                    try {
                        if (errorObject.IsErrorObject) { //if returns an error json
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Used when the body was flagged as an error but could not be
                                // parsed as ErrorCloudApi, so the user still gets a message.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            // An error JSON still counts as success, so onPostExecute shows the
                            // server's message instead of the connection-failure text.
                            return true;
                        } else { //returns a generic json
                            spGeneric = gson.fromJson(errorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        }
                    } catch (Exception ex) {
                    }
                    // Reached even if parsing the generic JSON threw. spGeneric then stays null,
                    // and onPostExecute shows the save-problem dialog.
                    return true;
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
            } finally {
                // Runs on every return path, including the early returns inside the 200 branch.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only for non-200 responses. The finally block has already disconnected by
            // this point.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            // The progress bar is hidden before any branch. When result is false, this task shows
            // nothing else, and strErrorMessage is not displayed.
            progressBarLayout.hideProgressBar();
            if (result) {


                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) getContext());
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder
                            .setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    DialogUtils.showDialog(alertDialogBuilder.create());
                } else {
                    if (spGeneric == null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) getContext());
                        alertDialogBuilder.setTitle("Error!");
                        alertDialogBuilder
                                .setMessage("There is a problem saving the Extended Details. Please refresh and try again")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        DialogUtils.showDialog(alertDialogBuilder.create());
                    } else {
                        // A non-empty errorMessage means the server rejected the save. Pressing OK
                        // then navigates back from the activity.
                        if (spGeneric.errorMessage.length() > 0) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) getContext());
                            alertDialogBuilder.setTitle("Oh no!");
                            alertDialogBuilder
                                    .setMessage(spGeneric.errorMessage)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            ((Activity) getContext()).onBackPressed();
                                        }
                                    });
                            DialogUtils.showDialog(alertDialogBuilder.create());
                        } else {
                            // Success path: leave edit mode and mark the detail as saved before
                            // updating the UI.
                            EditModeIsModifing = false;
                            SelectedExtendedDetail.hasChanges = false;
                            //convert DATE to string
                            if (SelectedExtendedDetail.dataType.equals("Date")) {
                                if (SelectedExtendedDetail.extendedDetailItemValueDate == null) {
                                    SelectedExtendedDetail.extendedDetailItemValue = "";
                                } else {
                                    SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValueDate.toString(DateTimeFormat.forPattern("yyyy-MMM-dd"));
                                }
                            }
                            ShowEditModeMenuControl();
                            // Closes the item pop-up window once the save has succeeded.
                            lLayoutStaffDetailsItemPopWindow.setVisibility(View.GONE);//CLOSE

                            //refresh list
                            if (staff_details_adapter.objects != null) {
                                if (staff_details_adapter.objects.size() > 0) {
                                    for (ExtendedDetail extendedDetail : staff_details_adapter.objects) {
                                        if (extendedDetail.extendedDetailTemplateUniqueID.equals(SelectedExtendedDetail.extendedDetailTemplateUniqueID)) {
                                            extendedDetail = SelectedExtendedDetail;
                                            break;
                                        }
                                    }
                                    staff_details_adapter.notifyDataSetChanged();
                                }
                            }

                            setShowCascadingItems();

                            // hasChanges is cleared again so the detail is passed on as unchanged,
                            // after the cascading items have been recomputed.
                            SelectedExtendedDetail.hasChanges = false;
                            setSelectedExtendedDetail(SelectedExtendedDetail);
                            cmd_HasChanges();
                        }
                    }
                }
            }
        }
    }

    //async task for retrieving the default date effective
    public class GetDateEffectiveDefaultCompleted extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        @Override
        protected Boolean doInBackground(String... parameters) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(parameters[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == 200) {
                    //read response
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    final GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();


                    CloudApi_CheckIsErrorObject errorObject = Common.validateErrorObjectExist(bufferedReader);
                    try {
                        if (errorObject.IsErrorObject) { //if returns an error json
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        } else { //returns a generic json
                            spGeneric = gson.fromJson(errorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        }
                    } catch (Exception ex) {
                    }
                    return true;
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
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {


                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) getContext());
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder
                            .setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    DialogUtils.showDialog(alertDialogBuilder.create());
                    return;
                } else {
                    if (spGeneric == null) {
                        // With no parsed generic result, the task exits without a dialog and
                        // without resuming the refresh sequence.
                        return;
                    }
                    if (spGeneric != null && spGeneric.errorMessage.length() > 0) {
                        // A server-side error message also ends here silently. The date is left
                        // unchanged and the refresh order is not advanced.
                        return;
                    } else {
                        try {
                            // The full timestamp pattern is tried first and the date-only pattern
                            // second; if both fail, _dtLastDateEffective keeps its previous value,
                            // which starts as 1901-01-01.
                            _dtLastDateEffective = DateTime.parse(spGeneric.resultText, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                        } catch (Exception ex) {
                            try {
                                _dtLastDateEffective = DateTime.parse(spGeneric.resultText, DateTimeFormat.forPattern("yyyy-MM-dd"));
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                        }
                    }
                }


                // The refresh sequence resumes only when it was parked waiting for this result. In
                // any other state, loading the date does not start a refresh step.
                if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                //handle the error
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) getContext());
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder
                        .setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                DialogUtils.showDialog(alertDialogBuilder.create());
            }
        }
    }

    //REFRESH
    //*******

    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_DETAILS,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    }
}
