/*
 * Loads a claim's flight expense list from the cloud API on a background task, then shows the
 * tab's controls and layout. refreshCommand records the owning claim list and read-only state and
 * calls refreshOrder with LOAD_FLIGHTEXPENSES_LIST, which clears the list, sets the pending step
 * to COMPLETED and starts FlightExpenseListQuery. When the task ends, onPostExecute calls
 * refreshOrder with that pending step, so the COMPLETED branch applies showControl for the stored
 * status and inflates the layout once. The list is written by the background task and read on the
 * UI thread.
 */
package com.rallanex.rallanex.expenseclaims;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.ExpFlightExpensesList;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

public class FlightExpensesTab extends ExpenseClaimTabBase {
    /**
     * Steps of the refresh sequence; COMPLETED is also the resting value when no load is pending.
     */
    public enum REFRESH_ORDER {LOAD_FLIGHTEXPENSES_LIST, COMPLETED}

    /**
     * Step that onPostExecute passes back into refreshOrder once a load ends.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;


    // Buttons
    public ObservableBoolean isFlightExpensesEnabled = new ObservableBoolean(false);
    /**
     * Filled from the JSON response by the background task; null while a load runs, and it stays
     * null if the body is an error object or fails to parse.
     */
    public ObservableArrayList<ExpFlightExpensesList> expFlightExpensesListItemsSource;

    public ExpFlightExpensesList selectedExpFlightExpensesListItem;

    public FlightExpensesTab(Context context) {
        super(context);
    }

    public FlightExpensesTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightExpensesTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * expenseClaimList must be non-null, since onPostExecute calls showControls on it.
     */
    public void refreshCommand(boolean isReadOnly, ExpenseClaimList expenseClaimList) {

        this.expenseClaimList = expenseClaimList;
        selectedExpFlightExpensesListItem = null;
        // The enabled flag is the opposite of the isReadOnly value.
        isFlightExpensesEnabled.set(!isReadOnly);
        refreshOrder(REFRESH_ORDER.LOAD_FLIGHTEXPENSES_LIST);
    }

    /**
     * Uses this view as the parent, so the flight tab layout's views become children of this
     * layout.
     */
    private void inflateView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expense_claim_flight_tab, this);
    }

    public void refreshOrder(REFRESH_ORDER nRefreshOrder) {
        _nRefreshOrder = nRefreshOrder;

        switch (_nRefreshOrder) {
            case LOAD_FLIGHTEXPENSES_LIST:
                // Set before the task starts, so that onPostExecute's refreshOrder(_nRefreshOrder)
                // lands in the COMPLETED branch instead of loading again.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                expFlightExpensesListItemsSource = null;
                loadFlightExpenseItems();
                break;
            case COMPLETED:

                // Load final page items
                showControl(_nStatus);

                // Inflates only on the first completion; later refreshes find children already
                // present and keep them.
                if (getChildCount() == 0) {
                    inflateView();
                }
                break;
            default:
        }
    }

    // Navigation
    public void onSelectedExpFlightExpensesListItem(ExpFlightExpensesList expFlightExpensesListItem) {
        // A null item is ignored, so the current selection is kept.
        if (expFlightExpensesListItem == null) {
            return;
        }

        selectedExpFlightExpensesListItem = expFlightExpensesListItem;
    }


    /**
     * Clears the selection only when isMultipleTypeCanAdd allows it; for "FlightExpenses" that
     * needs the "-EXSTM-" customer switch, otherwise a dialog shows and the selection stays.
     */
    public void onAdd(View view) {

        // Check for multiple types
        if (!isMultipleTypeCanAdd("FlightExpenses")) {
            return;
        }

        selectedExpFlightExpensesListItem = null;
    }

    private void loadFlightExpenseItems() {
        // Get expense items
        try {
            // Example: with session S and claim U the query ends in
            // "strSession=S&clone=1&strExpClaimUID=U", appended to the base that ApiBase returns.
            String apiQuery = ApiBase.API_ExpenseClaims_FlightExpenseListQuery() + "strSession=" + Session.SessionID
                    + "&clone=1&strExpClaimUID=" + _strExpClaimUID;

            // Start background task to load expense items
            FlightExpenseListQuery syncTask = new FlightExpenseListQuery();
            // execute returns at once; the result arrives later through onPostExecute on the UI
            // thread.
            syncTask.execute(apiQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when an HTTP 200 body was read, whether it held a list or an error object, and
     * false for other status codes or thrown exceptions, with strErrorMessage filled in.
     */
    public class FlightExpenseListQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi exceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            try {
                //
                // Call the RESTful Service method with a GET request
                //
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    BufferedInputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    //
                    // Read the response
                    //
                    BufferedReader rd = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    // Consumes the whole stream; both the error object and the list are parsed
                    // from the returned text.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(rd);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                // Error information
                                Type typeErrorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                // If the error JSON cannot be mapped, a placeholder error with
                                // status 204 and a generic message is used so a toast is still
                                // shown.
                                exceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, typeErrorCloudApi);
                            } catch (Exception e) {
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            // Error objects still return true, so onPostExecute shows their
                            // message as a toast and goes on to the final step.
                            return true;
                        }
                        Type listType = new TypeToken<ObservableArrayList<ExpFlightExpensesList>>() {
                        }.getType();
                        // Parse failures here are only logged; the method still returns true and
                        // the list stays null.
                        expFlightExpensesListItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, listType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // For a non-200 status, false is returned and onPostExecute shows the error
                    // and runs the final page step.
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
            } finally {
                // Runs on every return path, including the successful one, so the connection is
                // released after the body has been read.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        /**
         * Both outcomes end in refreshOrder with the pending step, so controls and layout appear
         * even when loading failed.
         */
        protected void onPostExecute(Boolean success) {
            if (success) {
                if (exceptionFromCloudApi != null) {
                    Toast.makeText(getContext(), exceptionFromCloudApi.message, Toast.LENGTH_LONG).show();
                }

                // Show controls according approval levels
                expenseClaimList.showControls();

                // Show final page for GUI
                refreshOrder(_nRefreshOrder);

            } else {
                // Shows either the connection message or "ERROR: " followed by the exception
                // message.
                Toast.makeText(getContext(), strErrorMessage, Toast.LENGTH_LONG).show();
                refreshOrder(_nRefreshOrder);
            }
        }
    }
}
