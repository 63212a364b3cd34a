package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.SpExtDetailSQLList;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONArray;

/**
 * Staff details view: loads and saves a staff member's extended details through the cloud API.
 */
public class StaffDetailsComponent extends RelativeLayout {

    public boolean HasDetailsWaitingApproval = false;
    public boolean IsReadOnly = false;
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public ProgressBarLayout progressBarLayout;
    public ArrayList<ExtendedDetail> ExtendedDetailItemsSource;
    public StaffDetailsAdapter2 staff_details_adapter;
    /**
     * Counts finished per-item save tasks. It is compared with nChangesToSave to find the last
     * one.
     */
    public int nDone = 0;
    public int nChangesToSave = 0;
    /**
     * Collects error text across save tasks for one combined dialog. An empty string means no
     * errors.
     */
    public String strSaveAllErrors = "";

    /**
     * Loads a staff member's extended details from a GET url and prepares edit, approval and
     * list-selection state for display. The result is stored in ExtendedDetailItemsSource for the
     * component.
     */
    public class ExtendedDetailQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strExtendedDetailQueryAsyncErrorMessage = "";
        private ErrorCloudApi exceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream stream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(stream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    CloudApi_CheckIsErrorObject checkIfErrorObject = Common.validateErrorObjectExist(bReader);

                    try {
                        ArrayList<ExtendedDetail> list;

                        if (checkIfErrorObject.IsErrorObject) {


                            try {

                                exceptionFromCloudApi = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());


                            } catch (Exception ex) {

                                // An error object that cannot be parsed is still reported as an
                                // error, with a fixed message and HTTP_NO_CONTENT (204) as its
                                // status.
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }

                        } else {
                            list = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<ArrayList<ExtendedDetail>>() {
                            }.getType());
                            ExtendedDetailItemsSource = list;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // A 200 response counts as success even if parsing failed inside.
                    // onPostExecute tells the cases apart through ExtendedDetailItemsSource and
                    // exceptionFromCloudApi.
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strExtendedDetailQueryAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strExtendedDetailQueryAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strExtendedDetailQueryAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    // Runs after the response body has been fully read and parsed, and also on
                    // every early return.
                    urlConnection.disconnect();
                }
            }
            // Reached only when the response code is not 200.
            strExtendedDetailQueryAsyncErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            progressBarLayout.hideProgressBar();
            if (success) {
                // This check comes before the server-error check. When parsing leaves the list
                // null, the generic message is shown instead of any server message.
                if (ExtendedDetailItemsSource == null) {
                    if (ActivityUtil.isActivityNotAvailable((Activity) getContext())) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading staff details").setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                    DialogUtils.showDialog(builder.create());
                    return;

                }
                if (exceptionFromCloudApi != null) {

                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                    builder.setTitle("Error!");
                    builder.setMessage(exceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                    DialogUtils.showDialog(builder.create());


                    return;
                }


                String _strUserRole = Session.NavigationDetails.strUserRole;

                HasDetailsWaitingApproval = false;
                // Role strings are compared lexicographically, not by rank. Any role that sorts at
                // or after "CSU" gets approval and comment management rights, unless the view is
                // read-only.
                if ((_strUserRole.compareTo("CSU") >= 0) && !IsReadOnly) {
                    for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                        if (_extendeddetail.requiresApproval.contains("Y")) {
                            HasDetailsWaitingApproval = true;
                            break;
                        }
                    }
                } else {
                    // Users without management rights never see a pending-approval marker, so the
                    // flag is cleared on every item.
                    for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                        if (_extendeddetail.isWaitingApproval) {
                            _extendeddetail.isWaitingApproval = false;
                        }
                    }
                }

                for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                    _extendeddetail.canManageComments = (((_strUserRole.compareTo("CSU") >= 0)) && !IsReadOnly);
                    _extendeddetail.canManageHelpNotes = (((_strUserRole.compareTo("CSU") >= 0)) && !IsReadOnly);
                }
                for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                    // This can only lower canEdit. An item the server marked non-editable stays
                    // non-editable even when IsReadOnly is false.
                    if (_extendeddetail.canEdit) {
                        _extendeddetail.canEdit = !IsReadOnly;

                    }
                    // These two templates are never editable here, whatever the server or the
                    // read-only flag says.
                    if (_extendeddetail.extendedDetailTemplateInternalName.equals("_HDUTY") ||
                            _extendeddetail.extendedDetailTemplateInternalName.equals("_COSTCODE_SPLITS")) {
                        _extendeddetail.canEdit = false;
                    }
                    if (_extendeddetail.canEdit) {
                        // The list is seeded with only the currently stored item. That lets the
                        // selection show before any full list is loaded. The match is
                        // case-insensitive on the control type.
                        if (_extendeddetail.extendedDetailControlType.toLowerCase().equals("sqllist")) {
                            // The stored value ends with the selected item's UUID; split it off from the label
                            ObservableArrayList<SpExtDetailSQLList> strsource = new ObservableArrayList<>();
                            String tempvalue = _extendeddetail.extendedDetailItemValue.trim();
                            UUID currentuuid;
                            // A UUID in text form is exactly 36 characters, so a value such as
                            // "Head Office 123e4567-e89b-12d3-a456-426614174000" splits into the
                            // label "Head Office" and that id. Shorter values, or a tail that is
                            // not a valid UUID, keep the whole trimmed text as the label and get
                            // the nil UUID as the id.
                            if (tempvalue.length() >= 36) {
                                try {
                                    currentuuid = UUID.fromString(tempvalue.substring(tempvalue.length() - 36));
                                    tempvalue = tempvalue.substring(0, tempvalue.length() - 36).trim();
                                } catch (Exception Ex) {
                                    currentuuid = new UUID(0L, 0L);
                                }

                            } else {
                                currentuuid = new UUID(0L, 0L);
                            }
                            SpExtDetailSQLList sd = new SpExtDetailSQLList();
                            sd.id = currentuuid.toString();
                            sd.label = tempvalue;
                            strsource.add(sd);
                            _extendeddetail.extenedDetailListSource = strsource;
                            _extendeddetail.selectExtenedDetailList = sd;
                        }
                    }
                }
                // Continues a refresh sequence that was waiting for the details to load. Other
                // states are left for their own callers.
                if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                if (ActivityUtil.isActivityNotAvailable((Activity) getContext())) return;
                AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                builder.setTitle("Error!");
                builder.setMessage(strExtendedDetailQueryAsyncErrorMessage).setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }


    /**
     * Steps of the component's refresh sequence. WAIT_LOAD_CONTROLS makes the load task resume the
     * sequence when it finishes.
     */
    public enum REFRESH_ORDER {
        INITLAISE, LOAD_DETAILS, WAIT_LOAD_CONTROLS, COMPLETED
    }

    /**
     * Saves one changed detail through a GET url. Its result is merged into shared counters and
     * messages on the component, so several of these can run side by side.
     */
    public class ExtendedDetailsSaveAll extends AsyncTask<String, Void, Boolean> {


        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private CloudApi_spGeneric spGeneric;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                // A literal '+' in the query would be decoded as a space by the server, so it is
                // percent-encoded first. The url is otherwise passed as given.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0].replace("+", "%2B"));
                urlConnection.connect();
                int iresponseCode = urlConnection.getResponseCode();
                if (iresponseCode == 200) {
                    BufferedInputStream stream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(stream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();

                    CloudApi_CheckIsErrorObject checkIfErrorObject = Common.validateErrorObjectExist(bReader);

                    try {

                        if (checkIfErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());

                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }

                        } else {
                            spGeneric = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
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
        protected void onPostExecute(Boolean success) {
            if (success) {


                if (ExceptionFromCloudApi != null) {
                    // Messages are appended, not assigned, so errors from all parallel saves reach
                    // the single final dialog.
                    strSaveAllErrors += ExceptionFromCloudApi.message;
                }
                if (ExceptionFromCloudApi == null && spGeneric == null) {
                    strSaveAllErrors += "There is a problem saving the Extended Details. Please refresh and try again";
                }
                if (spGeneric != null && spGeneric.errorMessage != null) {
                    if (spGeneric != null && spGeneric.errorMessage != null && spGeneric.errorMessage.length() > 0) {
                        strSaveAllErrors += spGeneric.errorMessage;
                    }
                }
                // A save response carries one id, so at most the first item with that id has its
                // pending-change mark cleared.
                if (spGeneric != null && staff_details_adapter.objects != null && staff_details_adapter.objects.size() > 0) {

                    for (ExtendedDetail _extendetail : staff_details_adapter.objects) {
                        if (_extendetail.extendedDetailItemUniqueID.equals(spGeneric.id)) {
                            _extendetail.hasChanges = false;
                            break;
                        }
                    }
                    staff_details_adapter.notifyDataSetChanged();

                }
                // Report only once the last pending save has finished
                if (++nDone == nChangesToSave) {
                    progressBarLayout.hideProgressBar();
                    if (strSaveAllErrors.length() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                        builder.setTitle("Oh no!");
                        builder.setMessage(strSaveAllErrors).setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                RefreshOrder(REFRESH_ORDER.INITLAISE);
                                            }
                                        });
                        DialogUtils.showDialog(builder.create());
                    } else {
                        // Runs only when every save finished without any collected error; the view
                        // then reloads from the server.
                        cmd_HasChanges();
                        RefreshOrder(REFRESH_ORDER.INITLAISE);
                    }
                    return;
                }

            } else {
                // A failed connection still counts toward nDone, so the last task reports even
                // when some requests never got a response. Its own strErrorMessage is not added to
                // strSaveAllErrors.
                if (++nDone == nChangesToSave) {
                    progressBarLayout.hideProgressBar();
                    if (strSaveAllErrors.length() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                        builder.setTitle("Oh no!");
                        builder.setMessage(strSaveAllErrors).setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                RefreshOrder(REFRESH_ORDER.INITLAISE);
                                            }
                                        });
                        DialogUtils.showDialog(builder.create());
                    }

                }


            }

        }
    }
    /**
     * Saves all changed details in one POST carrying a JSON array. Its response holds one result
     * per saved item.
     */
    public class SaveAllExtendedDetails extends AsyncTask<String, Void, Boolean> {


        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private ArrayList<CloudApi_spGeneric> spGenericArray = null;
        private JSONArray postContent;

        public SaveAllExtendedDetails(JSONArray _postContent) {
            postContent = _postContent;
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urls[0]);
                DataOutputStream wr;
                wr = new DataOutputStream(urlConnection.getOutputStream());
                // The whole JSON array goes in one request body. getResponseCode below is what
                // waits for the server's answer.
                wr.write(CharsetUtil.convertJsonArrayToBytes(postContent));

                wr.flush();
                wr.close();

                int iresponseCode = urlConnection.getResponseCode();
                if (iresponseCode == 200) {
                    BufferedInputStream stream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(stream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();

                    CloudApi_CheckIsErrorObject checkIfErrorObject = Common.validateErrorObjectExist(bReader);

                    try {

                        if (checkIfErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());

                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }

                        } else {
                            spGenericArray = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<ArrayList<CloudApi_spGeneric>>() {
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
        protected void onPostExecute(Boolean success) {
            if (success) {


                if (ExceptionFromCloudApi != null) {
                    // This batch save assigns rather than appends, replacing whatever
                    // strSaveAllErrors held before. Per-item messages from the response are then
                    // appended to it.
                    strSaveAllErrors = ExceptionFromCloudApi.message;
                }
                if (ExceptionFromCloudApi == null && spGenericArray == null) {
                    strSaveAllErrors = "There is a problem saving the Extended Details. Please refresh and try again";
                }
                if (spGenericArray != null && spGenericArray.size() > 0) {
                    for (CloudApi_spGeneric SP : spGenericArray) {
                        if (SP != null && SP.errorMessage != null && SP.errorMessage.length() > 0) {
                            strSaveAllErrors += SP.errorMessage;
                        }
                    }

                }
                // Every item whose id appears anywhere in the response array has its
                // pending-change mark cleared. The inner break stops after the first match for
                // that item.
                if (spGenericArray != null && spGenericArray.size() > 0 && staff_details_adapter.objects != null && staff_details_adapter.objects.size() > 0) {
                    for (ExtendedDetail _extendetail : staff_details_adapter.objects) {
                        for (CloudApi_spGeneric SP : spGenericArray) {
                            if (_extendetail.extendedDetailItemUniqueID.equals(SP.id)) {
                                _extendetail.hasChanges = false;
                                break;
                            }
                        }
                    }
                    staff_details_adapter.notifyDataSetChanged();
                }
                // Unlike the per-item saves, this one task covers all changes, so it reports
                // straight away without counting.
                progressBarLayout.hideProgressBar();
                if (strSaveAllErrors.length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                    builder.setTitle("Oh no!");
                    builder.setMessage(strSaveAllErrors).setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            RefreshOrder(REFRESH_ORDER.INITLAISE);
                                        }
                                    });
                    DialogUtils.showDialog(builder.create());
                } else {
                    cmd_HasChanges();
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
                return;

            } else {

                // Only errors already in strSaveAllErrors are shown. With none collected, the
                // progress bar simply closes without a dialog.
                progressBarLayout.hideProgressBar();
                if (strSaveAllErrors.length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                    builder.setTitle("Oh no!");
                    builder.setMessage(strSaveAllErrors).setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            RefreshOrder(REFRESH_ORDER.INITLAISE);
                                        }
                                    });
                    DialogUtils.showDialog(builder.create());
                }
            }
        }
    }

}
