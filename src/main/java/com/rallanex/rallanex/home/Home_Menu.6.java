package com.rallanex.rallanex.home;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Home menu that runs several count queries and adds their results into one badge total on the
 * "/Home/HomeMessages" menu item.
 */
public class Home_Menu extends Menu_Base implements IStatisticPage
{
    /**
     * Every count task reads this adapter's items and refreshes it, so it must be set before any
     * task finishes.
     */
    HomeMenuAdapter homemenu_adapter;
    // count number
    public int _nTotalMessageNumber = -1;

    // count messages,leave requests, and time sheets
    public class TimesheetsWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean>
    {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            // Kept outside the try so the finally block can disconnect it whether the request
            // returns, fails or throws.
            HttpsURLConnection urlConnection = null;

            try
            {

                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                // Only HTTP 200 reads a body. Any other code skips the try block and ends in the
                // generic "problem connecting" result after the finally block runs.
                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    // Built for each response. The DateTime adapter lets Joda DateTime fields in
                    // either response type be parsed.
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    // The body is read once here. The check result carries both the raw JSON text
                    // and whether it is an error object, so both branches parse the saved text
                    // rather than the stream.
                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                // A server error object is kept and ends the task as success, so
                                // that onPostExecute returns early without touching the count.
                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                // If the error object cannot be parsed, a local error is used
                                // instead (status 204, fixed message). A later step still sees a
                                // non-null error and skips the count update.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            // If this parse fails, the empty catch below leaves spGeneric null.
                            // The task still returns true, and onPostExecute then stops at its
                            // null check.
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    // True means "a 200 response was handled", not "a count is available".
                    // onPostExecute decides that from the parsed fields.
                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                // Each failure branch records a message and returns false. onPostExecute then does
                // nothing.
                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                // Runs before every return above, so the connection is released on success, error
                // and exception alike.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only when the response code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }

        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            // Runs on the UI thread, as AsyncTask delivers results there. This is why several
            // tasks can add to _nTotalMessageNumber and touch the adapter without extra locking.
            if (result)
            {
                // A server error ends the update before the count is read, so the total stays as
                // it was.
                if (ExceptionFromCloudApi != null)
                {

                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                // A non-empty errorMessage from the server means resultText is not used.
                if (spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        // A non-numeric resultText throws NumberFormatException, which the catch
                        // below logs. The total and the menu then stay unchanged.
                        int nCount = Integer.parseInt(spGeneric.resultText);

                        // Zero and negative counts are ignored, so they never lower the total.
                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }

                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            // Only the first item whose PageLocation is "/Home/HomeMessages" gets
                            // the badge. The loop stops there.
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    // The item gets the whole running total, not just this task's
                                    // count, so the badge shows the sum of every task that has
                                    // finished so far.
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        // Called even when no item matched, so the list redraws after every
                        // successful count.
                        homemenu_adapter.notifyDataSetChanged();


                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Same request, parse and total logic as the task above, used for its own count URL. Its
     * result is added into the same shared badge total.
     */
    public class UnknownGPSLocationsCountQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

                // urls[0] must hold the query URL. An empty argument list throws here, and the
                // general catch below turns that into a false result.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);

                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();

                // Any code other than 200 falls through to the generic connection message after
                // the connection is disconnected.
                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            // A parse failure here leaves spGeneric null, which onPostExecute
                            // treats as "nothing to show".
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;

                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }


        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {

                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                // spGeneric is already known to be non-null at this point because of the check
                // above.
                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            // Adds to the total kept in the outer class, so it is combined with
                            // the counts from the other tasks.
                            _nTotalMessageNumber += nCount;
                        }
                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();

                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Leave request count. It follows the same rules as the other count tasks and adds into the
     * same badge total.
     */
    public class LeaveRequestsQueryAsync extends AsyncTask<String, Void, Boolean>
    {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                // A parsed error object makes onPostExecute return before any
                                // count is applied.
                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    // Returned for any 200 response, including one whose body could not be parsed.
                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }

        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {

                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {


                    return;
                }
                else
                {
                    try {

                        // resultText must be a decimal integer string. Anything else is logged and
                        // ignored.
                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }

                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();

                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Message recipient count, added into the shared total like the other tasks.
     */
    public class MessageRecipientsQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

               urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }



        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                // Here the null check comes before the error check. Either way, both paths return
                // without changing the total.
                if (spGeneric == null)
                {

                    return;
                }

                if (ExceptionFromCloudApi != null)
                {
                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }
                        // if there is a number to display, show the number
                        if (homemenu_adapter != null && homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();
                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Special leave request count, handled the same way as the other count tasks.
     */
    public class LeaveSpecialRequestsQueryAsync extends AsyncTask<String, Void, Boolean>
    {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

               urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                // An unparseable error body is replaced by the local 204 error in
                                // the catch below.
                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }



        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {
                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            // With the -1 start, a single task reporting 4 leaves the total at 3.
                            // Each further positive count is added in full.
                            _nTotalMessageNumber += nCount;
                        }

                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        // Redraws the list so the updated HasCount and CountTotal values appear.
                        homemenu_adapter.notifyDataSetChanged();

                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }

}
