package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailsHistoryItem;
import com.rallanex.rallanex.model.extendeddetails.SpExtDetailSQLList;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class StaffDetailsComponent extends RelativeLayout {

    public JSONObject postJSONObject = null;

    /**
     * These are the stages RefreshOrder steps through, starting from INITLAISE after a successful
     * approval.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_DETAILS,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    };


    /**
     * This is replaced wholesale by each history query and then copied into the adapter. It is
     * null until a successful load.
     */
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtendedDetailHistoryItemsSource;

    public boolean IsReadOnly = false;

    StaffDetailHistoryRecyclerViewAdapter staffDetailHistoryRecyclerViewAdapter;

    public ExtendedDetail SelectedExtendedDetail;

    public ProgressBarLayout progressBarLayout;

    private TextView tvNoStaffDetailHistoryText;

    private HorizontalScrollView svStaffDetailHistory;

    private MaterialSpinner spStaffDetailsItemTemplateLabel;

    private LinearLayout lLayoutStaffDetailsItemPopWindow; //a LinearLayout view

    MaterialSpinner spStaffDetailsItemTemplateLabel2;

    /**
     * This task loads the history items for an extended detail from a GET URL passed as the first
     * argument. A result of true means the server answered with HTTP 200. The body may still hold
     * an error object or fail to parse. A result of false means the connection failed or the
     * status was not 200, and strErrorMessage explains which.
     */
    public class ExtendedDetailsHistoryQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";

        private ErrorCloudApi exceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            try {

                RallanexUrlConnectionFactory factory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = factory.getUrlConnection(urls[0]);

                urlConnection.connect();

                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonFormat = new GsonBuilder();
                    gsonFormat.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonFormat.create();

                    // The reader is passed to validateErrorObjectExist once. Its StrJsonObject is
                    // then parsed either as an ErrorCloudApi or as the expected payload, never as
                    // both.
                    CloudApi_CheckIsErrorObject errorCheckObject = Common.validateErrorObjectExist(reader);

                    try {
                        if (errorCheckObject.IsErrorObject == true){
                            try{
                                exceptionFromCloudApi = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());


                            } catch(Exception ex)
                            {
                                // If the error body cannot be parsed, a generic message with
                                // status 204 takes its place. This keeps exceptionFromCloudApi
                                // non-null whenever the server flagged an error.
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        } else {

                            ExtendedDetailHistoryItemsSource = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<ObservableArrayList<ExtendedDetailsHistoryItem>>(){}.getType());


                            return true;
                        }
                    } catch (Exception genericExp){
                        genericExp.printStackTrace();
                        return true;
                    }



                }

            } catch (MalformedURLException mue)
            {
                mue.printStackTrace();
                strErrorMessage = "ERROR: " + mue.getMessage();
                return false;
            }catch (IOException ioe){
                ioe.printStackTrace();
                strErrorMessage = "ERROR: " + ioe.getMessage();
                return false;

            }catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage =  "ERROR: " + ex.getMessage();
                return false;
            } finally {
                // The finally block disconnects on every return path, including the early returns
                // inside the try.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // This is reached only when the status is not HTTP 200. Every exception returns
            // earlier with its own message.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }



        protected void onPostExecute(Boolean success) {
            if (success == true) {

                if (ExtendedDetailHistoryItemsSource == null || ExtendedDetailHistoryItemsSource.size() <= 0) {
                    tvNoStaffDetailHistoryText.setVisibility(VISIBLE);
                    svStaffDetailHistory.setVisibility(GONE);

                    return;
                }

                // This branch is reached only when the item list holds entries. An error object
                // leaves the list untouched, so any earlier list decides whether the empty-history
                // view is shown.
                if(exceptionFromCloudApi != null && exceptionFromCloudApi.message.length() > 0)
                {
                    tvNoStaffDetailHistoryText.setVisibility(VISIBLE);
                    svStaffDetailHistory.setVisibility(GONE);
                    return;
                }
                tvNoStaffDetailHistoryText.setVisibility(GONE);
                svStaffDetailHistory.setVisibility(VISIBLE);
                for(ExtendedDetailsHistoryItem item : ExtendedDetailHistoryItemsSource)
                {
                    // Password values are masked for users whose role ranks below the level
                    // checked by isUserRoleLessThanRSU. The masking changes the item itself, so
                    // the adapter never receives the real value.
                    if(item.dataType.equals("Password") && UserRoleHelper.isUserRoleLessThanRSU())
                    {
                        item.extendedDetailItemValue = "*********";
                    }

                    // An item can be deleted only when the view is editable, the item is not
                    // already marked deleted (a null or empty deleted text), and the user is a
                    // payroll processor or an HR superuser.
                    item.canDelete = !IsReadOnly && (item.extendedDetailItemDeletedText == null || item.extendedDetailItemDeletedText.length() == 0) && (Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser());
                }

                // Items are added to the adapter's existing values without clearing them first.
                // Running the query twice shows the history twice unless the adapter is emptied
                // beforehand.
                for (ExtendedDetailsHistoryItem returnedItem : ExtendedDetailHistoryItemsSource) {
                    staffDetailHistoryRecyclerViewAdapter.mValues.add(returnedItem);
                }

                staffDetailHistoryRecyclerViewAdapter.notifyDataSetChanged();

            } else {

                AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                builder1.setTitle("Error!");
                builder1.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                    }
                });
                AlertDialog alert11 = builder1.create();
                DialogUtils.showDialog(alert11);

            }
        }

    }

    /**
     * This task loads the choice list for SelectedExtendedDetail's dropdown from a GET URL. It
     * writes the result straight into SelectedExtendedDetail, so that field must be set before
     * execute is called.
     */
    public class ExtendedDetailsSQLListQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";

        private ErrorCloudApi exceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            try {

                RallanexUrlConnectionFactory factory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = factory.getUrlConnection(urls[0]);

                urlConnection.connect();

                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonFormat = new GsonBuilder();
                    gsonFormat.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonFormat.create();

                    CloudApi_CheckIsErrorObject errorCheckObject = Common.validateErrorObjectExist(reader);

                    try {
                        if (errorCheckObject.IsErrorObject == true){
                            try{
                                exceptionFromCloudApi = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());


                            } catch(Exception ex)
                            {
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }

                            return true;
                        } else {

                            SelectedExtendedDetail.extenedDetailListSource = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<ArrayList<SpExtDetailSQLList>>(){}.getType());


                            return true;
                        }
                    } catch (Exception genericExp){
                        genericExp.printStackTrace();
                        return true;
                    }



                }

            } catch (MalformedURLException mue)
            {
                mue.printStackTrace();
                strErrorMessage = "ERROR: " + mue.getMessage();
                return false;
            }catch (IOException ioe){
                ioe.printStackTrace();
                strErrorMessage = "ERROR: " + ioe.getMessage();
                return false;

            }catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage =  "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }



        protected void onPostExecute(Boolean success) {
            if (success == true) {

                // A server error shows its message and stops before the list is touched. A null
                // list after parsing ends silently.
                if (exceptionFromCloudApi != null) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                    builder1.setTitle("Error!");
                    builder1.setMessage(exceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id){

                            return;
                        }
                    });
                    AlertDialog alert11 = builder1.create();
                    DialogUtils.showDialog(alert11);
                    return;
                }

                if(SelectedExtendedDetail.extenedDetailListSource == null)
                {
                    return;
                }

                // An empty list from the server gets no prompt entry, and no spinner is updated.
                if(SelectedExtendedDetail.extenedDetailListSource.size() > 0) {

                    SpExtDetailSQLList genericDropdownListItem = new SpExtDetailSQLList();
                    genericDropdownListItem.id = new UUID(0L, 0L).toString();
                    genericDropdownListItem.label = "Please select...";
                    // The "Please select..." entry is appended to the end of the list. Index 0
                    // therefore still points at the first item returned by the server.
                    SelectedExtendedDetail.extenedDetailListSource.add(genericDropdownListItem);

                    // placeholder list set first so the spinner refreshes when the real list is applied
                    ArrayList<SpExtDetailSQLList> tempList = new ArrayList<>();
                    tempList.add(new SpExtDetailSQLList("temp","temp"));

                    // Which spinner gets the list depends only on the pop-up window: the first
                    // spinner if the window is showing, otherwise the second one if it exists. If
                    // neither applies, the list is still extended with the prompt entry but no
                    // spinner shows it.
                    if(lLayoutStaffDetailsItemPopWindow != null && lLayoutStaffDetailsItemPopWindow.getVisibility() == VISIBLE)
                    {
                        spStaffDetailsItemTemplateLabel.setItems(tempList);
                        spStaffDetailsItemTemplateLabel.setItems(SelectedExtendedDetail.extenedDetailListSource);
                        spStaffDetailsItemTemplateLabel.setSelectedIndex(0);
                        // The flag is cleared after the items are set, on both spinner paths.
                        SelectedExtendedDetail.sqlListIsLoaded = false;

                        if (SelectedExtendedDetail.selectExtenedDetailList != null) {

                            try {
                                // A matching id moves the selection to that item's position in the
                                // same list the spinner was given, so those indices line up. If
                                // several items share the id, the last match wins.
                                for (SpExtDetailSQLList spItem : SelectedExtendedDetail.extenedDetailListSource) {
                                    if (spItem.id.equals(SelectedExtendedDetail.selectExtenedDetailList.id)) {
                                        int itemIndex = SelectedExtendedDetail.extenedDetailListSource.indexOf(spItem);
                                        if (itemIndex >= 0) spStaffDetailsItemTemplateLabel.setSelectedIndex(itemIndex);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        if(spStaffDetailsItemTemplateLabel2 != null)
                        {
                            spStaffDetailsItemTemplateLabel2.setItems(tempList);
                            spStaffDetailsItemTemplateLabel2.setItems(SelectedExtendedDetail.extenedDetailListSource);
                            spStaffDetailsItemTemplateLabel2.setSelectedIndex(0);
                            SelectedExtendedDetail.sqlListIsLoaded = false;

                            if (SelectedExtendedDetail.selectExtenedDetailList != null) {

                                try {
                                    for (SpExtDetailSQLList spItem : SelectedExtendedDetail.extenedDetailListSource) {
                                        if (spItem.id.equals(SelectedExtendedDetail.selectExtenedDetailList.id)) {
                                            int itemIndex = SelectedExtendedDetail.extenedDetailListSource.indexOf(spItem);
                                            if (itemIndex >= 0)
                                                spStaffDetailsItemTemplateLabel2.setSelectedIndex(itemIndex);
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }



                }

            } else {

                AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                builder1.setTitle("Error!");
                builder1.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                    }
                });
                AlertDialog alert11 = builder1.create();
                DialogUtils.showDialog(alert11);

            }

        }
    }

    /**
     * This task posts postJSONObject to the given URL to approve the selected items.
     * postJSONObject must be set before execute, because it is read on the background thread.
     */
    public class ExtendedDetailApproveSelected extends AsyncTask<String, Void, Boolean> {

        protected void onPreExecute() {

        }


        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try {
                RallanexUrlConnectionFactory factory = RallanexUrlConnectionFactory.httpPost();
                urlConnection = factory.getUrlConnection(urls[0]);

                // The request body is written and closed before getResponseCode. Asking for the
                // response code first would send the request with no body.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonFormat = new GsonBuilder();
                    // serializeNulls affects only serialisation with this Gson, not the parsing
                    // done below.
                    gsonFormat.serializeNulls();
                    gsonFormat.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonFormat.create();

                    CloudApi_CheckIsErrorObject errorCheckObject = Common.validateErrorObjectExist(reader);

                    try
                    {
                        if (errorCheckObject.IsErrorObject == true)
                        {
                            try
                            {
                                ExceptionFromCloudApi = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());


                            } catch(Exception ex)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else
                        {
                            spGeneric = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>(){}.getType());
                        }
                    } catch (Exception exInner) {

                    }
                    return true;
                }
            }catch (MalformedURLException mue)
            {
                mue.printStackTrace();
                strErrorMessage = "ERROR: " + mue.getMessage();
                return false;
            }catch (IOException ioe){
                ioe.printStackTrace();
                strErrorMessage = "ERROR: " + ioe.getMessage();
                return false;

            }catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage =  "ERROR: " + ex.getMessage();
                return false;
            } finally
            {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success){

            // The progress bar is hidden on every outcome, before any dialog is shown.
            progressBarLayout.hideProgressBar();
            if(success == true){

                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                    builder1.setTitle("Error!");
                    builder1.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id){
                            return;
                        }
                    });
                    AlertDialog alert11 = builder1.create();
                    DialogUtils.showDialog(alert11);

                    return;
                }

                if (spGeneric == null){
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                    builder1.setTitle("Error!");
                    builder1.setMessage("There is a problem approving the Extended Details. Please refresh and try again").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id){
                            return;
                        }
                    });
                    AlertDialog alert11 = builder1.create();
                    DialogUtils.showDialog(alert11);

                    return;
                }

                // errorMessage is expected to be non-null once spGeneric is parsed. A non-empty
                // message is a rejection from the server, and pressing OK leaves the screen
                // through onBackPressed.
                if (spGeneric.errorMessage.length() > 0){



                    AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                    builder1.setTitle("Oh no!");
                    builder1.setMessage(spGeneric.errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id){
                            ((Activity)getContext()).onBackPressed();
                            return;
                        }
                    });
                    AlertDialog alert11 = builder1.create();
                    DialogUtils.showDialog(alert11);

                    return;
                }


                // The approval flag is updated from the server reply before the success dialog
                // appears. The layout reset and the refresh from INITLAISE wait until the user
                // presses OK.
                SetRequireApprovalFlag(spGeneric);

                AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                builder1.setTitle("Success!");
                builder1.setMessage("The item was approved successfully").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        lLayoutStaffDetailsItemPopWindow.setVisibility(GONE);
                        initiateSelectedStaffDetailsItemLayout();
                        RefreshOrder(REFRESH_ORDER.INITLAISE);
                    }
                });
                AlertDialog alert111 = builder1.create();
                alert111.show();
                return;

            }
        }
    }



}
