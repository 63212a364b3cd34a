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
import java.net.MalformedURLException;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class Home_Menu extends Menu_Base implements IStatisticPage {
    /**
     * Running total shared by every count task below. Each task adds only its positive counts,
     * then writes the whole total into the messages badge. The badge therefore shows the sum from
     * every task finished so far, whatever order they finish in.
     */
    public int _nTotalMessageNumber = -1;

    HomeMenuAdapter homemenu_adapter;


    /* ---------------------------------------------------------------------
    CLOUD
    --------------------------------------------------------------------- */
    //Cloud------Get the meeting attendance count and add it to the messages badge
    public class MeetingAttendCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        // The reader is consumed here. From this point the body is read only from
                        // StrJsonObject, never from the stream again.
                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    // If the error payload itself cannot be parsed, a fallback
                                    // error with status 204 is built instead. Either way
                                    // ExceptionFromCloudApi is set, so onPostExecute returns
                                    // before touching the badge.
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                // true here means the server answered, not that data arrived.
                                // onPostExecute relies on ExceptionFromCloudApi to tell these
                                // apart.
                                return true; //it is error object!!!!!!!!!!!
                            }

                            // A parse failure is swallowed and leaves spGeneric null while still
                            // returning true. onPostExecute stops on that null.
                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        // Reached only after a 200 response whose body was handed to the parser.
                        return true;
                    }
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
                // The finally block runs on every return path, including the returns inside the
                // try, so the connection is always released once it was opened.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached when the response code is anything other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            // onPostExecute runs on the main thread, so the += on the shared total is never raced
            // by another task in this class. A false result means the transport failed, and the
            // badge is left untouched.
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                try {
                    // parseInt throws on an empty or non-numeric resultText. The catch below then
                    // skips the whole update and leaves the badge as it was. For example, "3"
                    // added to a total of 5 gives a badge of 8.
                    int nTotalMessageNumber = Integer.parseInt(spGeneric.resultText);
                    // Zero and negative counts are ignored, so they can never lower the total.
                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            // Only the first item with this page path gets the count, because of
                            // the break.
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    // Without this call the list would not redraw the changed item.
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    //Cloud------Get the number of complaints and compliments awaiting approval
    public class ComplaintsComplimentsCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    // The fallback error with status 204 still marks the response
                                    // as an error, so onPostExecute returns early.
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            // A parse failure leaves spGeneric null while still returning true.
                            // onPostExecute stops on that null.
                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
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
                // Runs on every return path, so the connection is always released once opened.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached when the response code is anything other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                try {
                    // Same rule as the meeting count: an empty or non-numeric resultText throws,
                    // and the badge keeps its last value. Only positive values are added to the
                    // shared total.
                    int nTotalMessageNumber = Integer.parseInt(spGeneric.resultText);
                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            // Writes the shared running total, not just this query's count, into
                            // the first messages item.
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

//Cloud------Get the number of Policy documents awaiting signing / signed
    public class PolicyDocumentCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    // The fallback error with status 204 still marks the response
                                    // as an error, so onPostExecute returns early.
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            // A parse failure leaves spGeneric null while still returning true.
                            // onPostExecute stops on that null.
                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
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
                // Runs on every return path, so the connection is always released once opened.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached when the response code is anything other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                try {
                    // Same rule as the other counts: an empty or non-numeric resultText throws,
                    // and the catch leaves the badge unchanged.
                    int nTotalMessageNumber = Integer.parseInt(spGeneric.resultText);
                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            // Writes the shared running total into the first messages item.
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    //Cloud------Get Number of Exit Surveys
    public class ExitSurveyCountQuery extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private JSONObject data;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    // The fallback error with status 204 still marks the response
                                    // as an error, so onPostExecute returns early.
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            // If the body is not a JSON object, data stays null and true is still
                            // returned. In onPostExecute the getString call then throws, the catch
                            // there absorbs it, and nothing is added.
                            data = new JSONObject(innerException.StrJsonObject);
                        } catch (Exception ex) {
                        }
                        return true;
                    }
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
                // Runs on every return path, so the connection is always released once opened.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached when the response code is anything other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                try {
                    // Starts at 0 so that an empty "menuBadge" adds nothing.
                    int nTotalMessageNumber = 0;
                    // getString throws when "menuBadge" is absent, which skips the update. An
                    // empty value counts as 0, and a non-numeric value throws inside valueOf.
                    if(data.getString("menuBadge").length() > 0)
                        nTotalMessageNumber = Integer.valueOf(data.getString("menuBadge"));

                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            // Writes the shared running total into the first messages item.
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    // Get the expense claim counters (four ';'-separated values) waiting for approval
    public class ExpenseClaimsWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    // The fallback error with status 204 still marks the response
                                    // as an error, so onPostExecute returns early.
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            // A parse failure leaves spGeneric null while still returning true.
                            // onPostExecute stops on that null.
                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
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
                // Runs on every return path, so the connection is always released once opened.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached when the response code is anything other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                // resultText holds four ';'-separated counts. For example, "2;0;1;3" adds 2+1+3=6
                // to the total. split drops trailing empty strings, so "1;2;3;" yields three
                // fields, fails the length check and adds nothing.
                String[] splitRows = spGeneric.resultText.split(";");

                // Fewer than four fields means no change at all. Fields after the fourth are
                // ignored.
                if (splitRows.length >= 4) {
                    try {

                        // All four fields are parsed before any is added. A bad field therefore
                        // throws before the total changes, and no partial sum is applied.
                        int nLeaveRequestsManagerWaits = Integer.parseInt(splitRows[0]);
                        int nOvertimeManagerWaits = Integer.parseInt(splitRows[1]);
                        int nTasksGroupWaitingAssign = Integer.parseInt(splitRows[2]);
                        int nLeaveRequestsGroupWaitingAssign = Integer.parseInt(splitRows[3]);

                        // Each counter is added only when positive, so zero or negative fields
                        // leave the total alone.
                        if (nLeaveRequestsManagerWaits > 0) _nTotalMessageNumber += nLeaveRequestsManagerWaits;
                        if (nOvertimeManagerWaits > 0) _nTotalMessageNumber += nOvertimeManagerWaits;
                        if (nTasksGroupWaitingAssign > 0) _nTotalMessageNumber += nTasksGroupWaitingAssign;
                        if (nLeaveRequestsGroupWaitingAssign > 0) _nTotalMessageNumber += nLeaveRequestsGroupWaitingAssign;

                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem d : homemenu_adapter.objects) {
                                // Writes the shared running total into the first messages item.
                                if (d.PageLocation.equals("/Home/HomeMessages")) {
                                    d.HasCount = true;
                                    d.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        // Needed so the list redraws the updated badge.
                        homemenu_adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
