/*
 * Loads the current session's unknown GPS location records from the server and lists them under
 * sticky headers, one per location id. onCreate binds the layout and calls Initialize, which
 * starts the RefreshOrder state chain: progress is shown, an empty adapter is installed and, after
 * a 500 ms delay, an AsyncTask fetches and parses the JSON. onPostExecute runs on the main thread
 * and either shows an error dialog or sorts the list, copies it into the adapter and resumes
 * RefreshOrder, which runs on to COMPLETED and hides the progress bar. Tapping a row stores it in
 * Session.UnknownGPSLocation and opens HomeMessageLocationResolveUnknown after another 500 ms
 * delay.
 */
package com.rallanex.rallanex.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HomeMessageUnknownLocationBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.timesheet.UnknownGPSLocation;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Holds the screen state that the RefreshOrder steps, the query task and the list adapters all
 * read and write.
 */
public class HomeMessageUnknownLocation extends StaffBaseTab implements IStatisticPage {

    /**
     * Loading states in the order RefreshOrder walks them. LOAD_LOCATION_DATA is the only step
     * that stops the chain, and onPostExecute restarts it.
     */
    public static enum REFRESH_ORDER {
        INITLAISE,
        LOAD_LOCATION_DATA,
        WAITDATALOADED,
        SHOWCONTROLS,
        PRECOMPLETED,
        COMPLETED
    }

    UnknownGPSLocationItemsGroupAdapter adapter;
    /**
     * binding.setUnknownlocation(this) hands this object to the layout, so the layout can read
     * public observable fields like this one. It starts true and is set false only once at least
     * one item has been loaded.
     */
    public ObservableBoolean ShowNoLocationText =  new ObservableBoolean(true);
    /**
     * Written by doInBackground on the worker thread and read afterwards in onPostExecute. It
     * stays null until a list parses successfully, because CleanupViewModel sets it back to null
     * on every Initialize.
     */
    public ObservableArrayList<UnknownGPSLocation> UnknownGPSLocationItemsSource;
    /**
     * Holds the next state to run. Once LOAD_LOCATION_DATA has run it holds WAITDATALOADED, and
     * onPostExecute passes that value back in to finish the chain.
     */
    public HomeMessageUnknownLocation.REFRESH_ORDER _nRefreshOrder = HomeMessageUnknownLocation.REFRESH_ORDER.COMPLETED;
    public UnknownGPSLocation SelectedUnknownGPSLocation;
    HomeMessageUnknownLocationBinding binding;


    /**
     * Points to the most recently started task. UnknownGPSLocationsQuery() replaces it on every
     * load.
     */
    UnknownGPSLocationsQuery UnknownGPSLocationsQuery;

    public void cmdBack(View view) { cmd_Back(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_leave_activity);

        // The page view is logged under the fixed name returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        // From here on the bound home_message_unknown_location layout is the content, so the
        // findViewById calls below search that layout.
        binding = DataBindingUtil.setContentView(this, R.layout.home_message_unknown_location);
        binding.setUnknownlocation(this);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        // Loading starts last because RefreshOrder uses progressBarLayout straight away, so
        // progressBarLayout must already be initialised.
        Initialize();
    }

    // Reload the whole screen when coming back to it
    @Override
    public void onRestart() {
        super.onRestart();
        // Reusing getIntent() gives the new instance the same extras. Its onCreate then runs
        // Initialize again and refetches the list.
        finish();
        startActivity(getIntent());
    }

    public void cmd_Back() { onBackPressed(); }

    public void Initialize() {
        // Replaces any earlier selection with an empty object before loading. A row tap later
        // overwrites it with the tapped item.
        Session.UnknownGPSLocation = new UnknownGPSLocation();
        RefreshOrder(HomeMessageUnknownLocation.REFRESH_ORDER.INITLAISE);
    }
    // Steps through the loading states; LOAD_LOCATION_DATA waits for the query to call back
    public void RefreshOrder(HomeMessageUnknownLocation.REFRESH_ORDER nOrder) {
        // Each case overwrites the field with the following state before it acts, so a nested
        // RefreshOrder call sees the state that was just advanced to.
        _nRefreshOrder = nOrder;
        switch (_nRefreshOrder) {
            // Trace: INITLAISE sets LOAD_LOCATION_DATA and recurses. That call sets
            // WAITDATALOADED, installs the adapter, schedules the query and returns. The whole
            // chain then unwinds while the progress bar stays visible.
            case INITLAISE:
                _nRefreshOrder = HomeMessageUnknownLocation.REFRESH_ORDER.LOAD_LOCATION_DATA;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                CleanupViewModel();
                SetValirables();
                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_LOCATION_DATA:
                _nRefreshOrder = HomeMessageUnknownLocation.REFRESH_ORDER.WAITDATALOADED;
                SetUnknownGPSLocationListView();
                UnknownGPSLocationsQuery();
                break;
            case WAITDATALOADED:
                // WAITDATALOADED, SHOWCONTROLS and PRECOMPLETED each pass straight to the next
                // state in one synchronous chain. Assigning inside the argument keeps the field
                // equal to the state being run.
                RefreshOrder(_nRefreshOrder = HomeMessageUnknownLocation.REFRESH_ORDER.SHOWCONTROLS);
                break;
            case SHOWCONTROLS:
                RefreshOrder(_nRefreshOrder = HomeMessageUnknownLocation.REFRESH_ORDER.PRECOMPLETED);
                break;
            case PRECOMPLETED:
                RefreshOrder(_nRefreshOrder = HomeMessageUnknownLocation.REFRESH_ORDER.COMPLETED);
                break;
            case COMPLETED:
                // On the success path this is the only place the bar is hidden. The error branches
                // in onPostExecute hide it themselves.
                progressBarLayout.hideProgressBar();
                break;
        }
    }
    public void CleanupViewModel() {
        // The null check covers the first load, when no list exists yet. Clearing an
        // ObservableArrayList notifies its listeners before the reference is dropped.
        if (UnknownGPSLocationItemsSource != null)
        {
            UnknownGPSLocationItemsSource.clear();
            UnknownGPSLocationItemsSource = null;
        }
    }

    protected void SetUnknownGPSLocationListView() {
        // Every load builds a new adapter over a new empty list, so rows from an earlier load
        // disappear. onPostExecute later fills it through adapter.add.
        adapter = new UnknownGPSLocationItemsGroupAdapter(this, R.layout.home_message_unknown_location_item, new ObservableArrayList<UnknownGPSLocation>());
        StickyListHeadersListView stickyList = findViewById(R.id.listViewHomeMessageUnknownLocation);
        if (adapter != null) {
            stickyList.setAdapter( adapter);
        }
        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's object is stored in Session before
                // HomeMessageLocationResolveUnknown is started.
                Session.UnknownGPSLocation = (UnknownGPSLocation) parent.getItemAtPosition(position);

                progressBarLayout.setProgressText("Loading, please wait ...");
                progressBarLayout.showProgressBar();
                // Posting with a 500 ms delay on the main looper keeps the progress bar visible
                // for half a second before the next screen is started.
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), HomeMessageLocationResolveUnknown.class);
                        startActivity(intent);
                    }
                }, 500);
            }
        });
    }
    public void UnknownGPSLocationsQuery() {

        // Clears the list only when it exists and has items. On the first load it is already null
        // because of CleanupViewModel.
        if (UnknownGPSLocationItemsSource != null && UnknownGPSLocationItemsSource.size() > 0) {
            UnknownGPSLocationItemsSource.clear();
        }

        // No separator is added before strSession=, so any '?' or '&' has to come from the base
        // string.
        final String url = ApiBase.API_Timesheets_UnknownGPSLocationsQuery() + "strSession=" + Session.SessionID + "&clone=1";

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        Handler h = new Handler(Looper.getMainLooper());
        // The task is built inside the Runnable so each load gets a fresh AsyncTask, because an
        // AsyncTask instance can be executed only once.
        h.postDelayed(new Runnable() {
            public void run() {
                UnknownGPSLocationsQuery = new UnknownGPSLocationsQuery();
                UnknownGPSLocationsQuery.execute(url);
            }
        }, 500);
    }
    @Override
    public String getPageName() {
        // Fixed statistics name that onCreate passes to logPageViewEvent.
        return "pg_hm_unknown_location";
    }

    /**
     * doInBackground returns true for every 200 response and false otherwise. onPostExecute then
     * tells apart a server error object, a missing list and a loaded list.
     */
    public class UnknownGPSLocationsQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * Read only when doInBackground returns false.
         */
        private String strErrorMessage = "";

        /**
         * A non-null value means the server answered with an error object. onPostExecute checks it
         * before anything else.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try {
                // Only the first URL passed to execute is used.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                // Any status other than 200 skips parsing. The finally block disconnects and the
                // method falls through to the connection message below.
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffin = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader in = new BufferedReader(new InputStreamReader(buffin));

                    // The DateTime adapter lets clockingDateTime parse into a Joda DateTime, which
                    // the adapters later format with toString(pattern).
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = builder.create();

                    // The IsErrorObject flag on the result decides which type StrJsonObject is
                    // parsed into.
                    CloudApi_CheckIsErrorObject végeredmény = validateErrorObjectExist(in);
                    try {
                        if (végeredmény.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson( végeredmény.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType() );
                            } catch (Exception ex) {
                                // If the error object cannot be parsed, a fallback error with a
                                // fixed message and status 204 is built so that onPostExecute
                                // still shows a dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            // Returns true even for a server error, so the error reaches the
                            // screen through ExceptionFromCloudApi rather than strErrorMessage.
                            return true;
                        } else {

                            // If this parse throws, the empty catch below leaves the field
                            // unchanged, which is null after CleanupViewModel. The method still
                            // returns true, so onPostExecute reports it through its null-list
                            // branch.
                            UnknownGPSLocationItemsSource = gson.fromJson( végeredmény.StrJsonObject, new TypeToken<ObservableArrayList<UnknownGPSLocation>>() {
                            }.getType() );
                        }
                    } catch (Exception ex) {
                    }
                    return true;
                }
            } catch (MalformedURLException ex) {
                // All three catches store the exception message with an "ERROR: " prefix. The
                // finally block disconnects before each return.
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } catch (IOException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only for a non-200 response.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * Runs on the main thread, so it can update the adapter and show dialogs.
         */
        protected void onPostExecute(Boolean bOK) {
            if (bOK) {
                // The server error is checked before the list because a true result can carry
                // either one.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageUnknownLocation.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    return;
                }

                if (UnknownGPSLocationItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageUnknownLocation.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder.setMessage("Unable to load the leave activity").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    return;
                }

                // The list is sorted by locationUniqueID, ignoring case, so rows with the same id
                // sit next to each other. The sticky headers rely on this, because getHeaderId
                // groups consecutive rows by that id. A null locationUniqueID sorts as an empty
                // string, matching getHeaderId.
                Collections.sort(UnknownGPSLocationItemsSource, new Comparator<UnknownGPSLocation>()
                {
                    @Override
                    public int compare(UnknownGPSLocation o1, UnknownGPSLocation o2) {
                        String s1 = o1.locationUniqueID != null ? o1.locationUniqueID.toString() : "";
                        String s2 = o2.locationUniqueID != null ? o2.locationUniqueID.toString() : "";
                        return s1.compareToIgnoreCase(s2);
                    }

                });

                // ShowNoLocationText turns false on the first item only. For an empty list it
                // stays true, and the chain still runs on to COMPLETED.
                if (UnknownGPSLocationItemsSource != null && UnknownGPSLocationItemsSource.size() > 0) {
                    for (UnknownGPSLocation dtItem : UnknownGPSLocationItemsSource) {
                        if (ShowNoLocationText.get()) {
                            ShowNoLocationText.set(false);
                        }
                        // Appends to the adapter's own list rather than to
                        // UnknownGPSLocationItemsSource. ArrayAdapter.add notifies the view by
                        // default.
                        adapter.add(dtItem);
                    }
                }

                // _nRefreshOrder still holds WAITDATALOADED, so this call runs the chain to
                // COMPLETED and hides the progress bar. The error branches return early and hide
                // it themselves.
                RefreshOrder(_nRefreshOrder);
            }
            else {
                // A false result always carries strErrorMessage: either an exception message or
                // the connection message.
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeMessageUnknownLocation.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Plain ArrayAdapter that draws the same row layout as the group adapter, but without headers.
     */
    private class UnknownGPSLocationItemsAdapter extends ArrayAdapter<UnknownGPSLocation> {
        private ArrayList<UnknownGPSLocation> objects;

        public UnknownGPSLocationItemsAdapter( Context context, int textViewResourceId, ArrayList<UnknownGPSLocation> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list passes one in and inflates a new row only
            // otherwise.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.home_message_unknown_location_item, null);
            }
            // Reads the list given to the constructor, which is the same list ArrayAdapter keeps
            // and add appends to.
            UnknownGPSLocation i = objects.get(position);
            if (i != null)
            {
                TextView tvDate = v.findViewById(R.id.tvUnknownLocationItemDate);
                TextView tvTime = v.findViewById(R.id.tvUnknownLocationItemTime);
                TextView tvEmplooyeName = v.findViewById(R.id.tvUnknownLocationItemEmployeeName);
                TextView tvLocationName = v.findViewById(R.id.tvUnknownLocationItemLocationName);

                if (tvDate != null) {
                    // clockingDateTime must be non-null here. The two patterns split it into a
                    // day/month/year date and a 24-hour time such as 14:05.
                    tvDate.setText(i.clockingDateTime.toString(DateTimeFormat.forPattern("dd/MM/yyyy")));
                }
                if (tvTime != null) {
                    tvTime.setText(i.clockingDateTime.toString(DateTimeFormat.forPattern("HH:mm")));
                }
                if (tvEmplooyeName != null) {
                    tvEmplooyeName.setText(i.employeeName);
                }
                if (tvLocationName != null) {
                    tvLocationName.setText(i.locationName);
                }
            }
            return v;
        }
    }

    /**
     * Adds sticky headers to the row rendering: getHeaderId decides which consecutive rows share a
     * header, and getHeaderView draws that header.
     */
    public class UnknownGPSLocationItemsGroupAdapter extends ArrayAdapter<UnknownGPSLocation> implements StickyListHeadersAdapter {
        private ArrayList<UnknownGPSLocation> objects;
        private LayoutInflater inflater;

        public UnknownGPSLocationItemsGroupAdapter(Context context, int textViewResourceId, ArrayList<UnknownGPSLocation> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                // The inflater is kept in a field because getHeaderView inflates with it too and
                // does not look one up itself.
                inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.home_message_unknown_location_item, null);
            }
            UnknownGPSLocation i = objects.get(position);
            if (i != null)
            {
                TextView tvDate = v.findViewById(R.id.tvUnknownLocationItemDate);
                TextView tvTime = v.findViewById(R.id.tvUnknownLocationItemTime);
                TextView tvEmplooyeName = v.findViewById(R.id.tvUnknownLocationItemEmployeeName);
                TextView tvLocationName = v.findViewById(R.id.tvUnknownLocationItemLocationName);

                if (tvDate != null) {
                    tvDate.setText(i.clockingDateTime.toString(DateTimeFormat.forPattern("dd/MM/yyyy")));
                }
                if (tvTime != null) {
                    tvTime.setText(i.clockingDateTime.toString(DateTimeFormat.forPattern("HH:mm")));
                }
                if (tvEmplooyeName != null) {
                    tvEmplooyeName.setText(i.employeeName);
                }
                if (tvLocationName != null) {
                    tvLocationName.setText(i.locationName);
                }
            }
            return v;
        }
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // The holder is stored as the view's tag, so a recycled header skips the findViewById
            // lookup.
            HomeMessageUnknownLocation.UnknownGPSLocationItemsGroupAdapter.HeaderViewHolder holder;

            UnknownGPSLocation i = objects.get(position);

            if (convertView == null) {
                holder = new HomeMessageUnknownLocation.UnknownGPSLocationItemsGroupAdapter.HeaderViewHolder();
                convertView = inflater.inflate(R.layout.home_message_unknown_location_item_header, parent, false);
                holder.text = convertView.findViewById(R.id.tvLocationGroupItemHeader);
                convertView.setTag(holder);

            } else {
                holder = (HomeMessageUnknownLocation.UnknownGPSLocationItemsGroupAdapter.HeaderViewHolder) convertView.getTag();
            }
            // The header text is the locationName of the row at the given position, so
            // locationName must be non-null.
            String headerText = i.locationName.toString();
            holder.text.setText(headerText);

            return convertView;
        }
        @Override
        public long getHeaderId(int position) {
            UnknownGPSLocation i = objects.get(position);
            // A null id maps to "", whose hashCode is 0, matching the comparator's null handling.
            // Equal ids give equal header ids. Ids that differ only in case sort together but hash
            // differently, so they get separate headers.
            String nId = i.locationUniqueID != null ? i.locationUniqueID.toString() : "";
            return nId.hashCode();
        }
        /**
         * Caches the header's TextView through setTag and getTag.
         */
        class HeaderViewHolder {
            TextView text;
        }

        class ViewHolder {
            TextView text;
        }
    }

}
