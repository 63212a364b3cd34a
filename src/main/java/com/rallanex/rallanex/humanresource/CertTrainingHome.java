/*
 * Shows the signed-in employee's certification training groups in a sticky-header list grouped by
 * collection, and opens the item list page when an enabled group is tapped. Loading runs through
 * RefreshOrder, a small state machine. INITLAISE clears the old list and moves to LOAD_DATA, which
 * builds an empty adapter and starts a delayed background query. The query's onPostExecute then
 * re-enters RefreshOrder at PRECOMPLETED, which steps to COMPLETED and hides the progress bar. The
 * background task fills the shared CertTrainingGroupListItemsSource field from JSON, and the UI
 * thread copies its items into the adapter; error paths show a dialog and hide the progress bar
 * without finishing the state machine.
 */
package com.rallanex.rallanex.humanresource;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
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
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HumanresourceCertTrainingHomeBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.CertTrainingGroupListItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Activity that holds the training group list and its load state, and reports its page name to the
 * statistics logger when created.
 */
public class CertTrainingHome extends StaffBaseTab implements IStatisticPage {
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_DATA,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * Current step of the load sequence. It starts at COMPLETED and Initialize resets it; on any
     * error path it stays at PRECOMPLETED, because RefreshOrder is not called again.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    HumanresourceCertTrainingHomeBinding binding;
    CertTrainingGroupListItemsSourceAdapter adapter;
    /**
     * Replaced on the background thread by the query and read on the UI thread in onPostExecute.
     * It is not the adapter's own list; its items are copied into the adapter one by one.
     */
    public ObservableArrayList<CertTrainingGroupListItem> CertTrainingGroupListItemsSource;
    public CertTrainingGroupListItem SelectedCertTrainingGroupListItem;
    /**
     * Bound to the layout. It is set true when a list arrives and set back to false as soon as one
     * item is added, so it stays true only for an empty result.
     */
    public ObservableBoolean ShowNoItemsText = new ObservableBoolean(false);

    public void cmdBack(View v) {
        cmd_Back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        // The binding gets this activity so layout expressions can read its fields and call its
        // methods.
        binding = DataBindingUtil.setContentView(this, R.layout.humanresource_cert_training_home);
        binding.setCertTrainingHome(this);

        EventStatistic.getInstance(this).logPageViewEvent(getPageName());


        // The progress bar must be initialized before Initialize runs, because the INITLAISE step
        // shows it at once.
        progressBarLayout = (ProgressBarLayout)findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        Initialize();
    }

    //Reload the page when it is restarted
    @Override
    public void onRestart() {
        super.onRestart();
        // Finishing and restarting with the same intent runs onCreate again, so returning to this
        // page reloads the groups from the server.
        finish();
        startActivity(getIntent());
    }

    public void cmd_Back() {
        onBackPressed();
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * The parameter shadows the field. The field is updated first, and each case advances it
     * before recursing, so a call with INITLAISE runs INITLAISE and then LOAD_DATA in one pass and
     * waits there until the query returns.
     */
    public void RefreshOrder(REFRESH_ORDER _nRefreshOrder) {
        this._nRefreshOrder = _nRefreshOrder;
        //Refresh orders is below... This will manage the correct order to load of items is required
        switch (this._nRefreshOrder) {
            case INITLAISE:
                this._nRefreshOrder = REFRESH_ORDER.LOAD_DATA;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                // Nulling the old list here lets onPostExecute tell a response that never parsed
                // (still null) from an empty one.
                CleanupViewModel();
                SetValirables();
                RefreshOrder(this._nRefreshOrder);
                break;
            case LOAD_DATA:
                this._nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                // The adapter is rebuilt before the query starts, so onPostExecute always adds to
                // a fresh, empty adapter.
                SetListViewHumanResourceCertTrainingHome();
                LoadLearningTemplateLabels();
                break;
            case PRECOMPLETED:
                this._nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(this._nRefreshOrder);
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
        }
    }

    /**
     * After this the field is null rather than empty. The query must assign a new list before
     * onPostExecute can show any items.
     */
    public void CleanupViewModel() {
        //Clean up CertTrainingGroupListItemsSource
        //If the object exists
        if (CertTrainingGroupListItemsSource != null) {
            //Lvl 1, remove all child objects
            CertTrainingGroupListItemsSource.clear();
            //Set to null
            CertTrainingGroupListItemsSource = null;
        }
    }

    protected void SetListViewHumanResourceCertTrainingHome() {
        // bind the adapter to the list
        adapter = new CertTrainingGroupListItemsSourceAdapter(this, R.layout.humanresource_cert_training_home_item, new ObservableArrayList<CertTrainingGroupListItem>());
        final StickyListHeadersListView lvHumanResourceCertTrainingHome = (StickyListHeadersListView) findViewById(R.id.listViewHumanResourceCertTrainingHome);
        //Validate list
        if (adapter != null) {
            lvHumanResourceCertTrainingHome.setAdapter(adapter);
        }
        //Bind a function to the item click event
        lvHumanResourceCertTrainingHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Get the selected training group
                CertTrainingGroupListItem oSelectedLearningTemplate = (CertTrainingGroupListItem) parent.getItemAtPosition(position);

                //Verify that the course is enabled
                if (!oSelectedLearningTemplate.IsEnabled) {
                    // Disabled groups are drawn dimmed in getView, and tapping them does nothing.
                    return;
                }

                //Build the bundle passed to the next page
                Bundle bundle = new Bundle();

                //Add supplied values to the bundle
                bundle.putString("_strTrainingMapGroupUID", oSelectedLearningTemplate.TrainingMapGroupUID.toString());
                bundle.putString("_strTrainingMapGroupName", oSelectedLearningTemplate.TrainingMapGroupName);
                // A null category image is passed as an empty string, so this extra is always a
                // string.
                bundle.putString("_strTrainingMapCollectionCategoryImage", oSelectedLearningTemplate.TrainingMapCollectionCategoryImage == null ? "" : oSelectedLearningTemplate.TrainingMapCollectionCategoryImage);
                // The image is passed whole (a null image stays null), so the next page can decode it.
                bundle.putByteArray("_btTrainingMapCollectionImage", oSelectedLearningTemplate.TrainingMapCollectionImage);

                // CertTrainingItemList receives the group's UID, name and both images through
                // these extras.
                Intent oCertTraining = new Intent(getApplicationContext(),CertTrainingItemList.class);
                oCertTraining.putExtras(bundle);
                startActivity(oCertTraining);
            }
        });
    }

    public void LoadLearningTemplateLabels() {

        // Clears the old items only when there are any; a null list is left for the query to
        // replace.
        if (CertTrainingGroupListItemsSource != null && CertTrainingGroupListItemsSource.size() > 0) {
            CertTrainingGroupListItemsSource.clear();
        }

        // A null employee id sends the strTrainingMapEmployeeUniqueID parameter with no value
        // rather than the text "null".
        String strEmployeeUniqueID = Session.EmployeeUniqueIDClone0 != null ? Session.EmployeeUniqueIDClone0.toString() : "";
        // The request URL is the query base followed by strSession=<session
        // id>&clone=1&strTrainingMapEmployeeUniqueID=<employee id>.
        final String strCloudApi = ApiBase.API_Learning_EmployeeTrainingMapGroupListQueryTwo() + "strSession="
                + Session.SessionID + "&clone=1&strTrainingMapEmployeeUniqueID=" + strEmployeeUniqueID;

        //Show the pregress dialog

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // The task is started from the main looper after a 500 ms delay; AsyncTask.execute must be
        // called on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Start the Asynchronize task to retrieve the data
                new EmployeeTrainingMapGroupListQuery().execute(strCloudApi);
            }
        }, 500);
    }

    /***
     *
     * START SUB CLASSES
     *
     **/

    /**
     * RETRIEVE THE TRAINING GROUP LIST FROM CLOUD API
     **/
    public class EmployeeTrainingMapGroupListQuery extends
            AsyncTask<String, Void, Boolean> {

        /**
         * Read only when doInBackground returns false; it holds either a generic connection
         * message or "ERROR: " plus the exception text.
         */
        private String strErrorMessage = "";
        /**
         * Reset at the start of each run. When it is non-null, onPostExecute shows its message
         * instead of loading the list.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... f_urlQuery) {
            HttpsURLConnection urlConnection = null;

            //reset error objects
            ExceptionFromCloudApi = null;

            try {
                //Generate URL Connection
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(
                        f_urlQuery[0]
                );

                //Connect to the url
                urlConnection.connect();

                //Retrieve the response
                int HttpResult = urlConnection.getResponseCode();
                // Only HTTP 200 is read. Any other code skips parsing and falls through to return
                // false with a generic connection message.
                if (HttpResult == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream buffer = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader sr = new BufferedReader(new InputStreamReader(buffer));
                    GsonBuilder gsonb = new GsonBuilder();
                    // These adapters let Gson read Joda DateTime values and base64-encoded byte
                    // arrays, such as the collection image that getHeaderView later decodes.
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class,new ByteArrayToBase64TypeAdapter());

                    Gson gsonObject = gsonb.create();
                    // The response body is read once here. The result says whether the server sent
                    // an error object and carries the raw JSON for the parse below.
                    CloudApi_CheckIsErrorObject oResponse = validateErrorObjectExist(sr); //This will check and validate for server side errors
                    try {
                        //If there was a problem on the server side, assign error to error object
                        if (oResponse.IsErrorObject) {
                            try {
                                //Parse the json object
                                ExceptionFromCloudApi = gsonObject.fromJson(oResponse.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // If the error JSON itself cannot be parsed, a generic error with
                                // status 204 is built, so onPostExecute still shows a message.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }
                        } else {//THIS WILL BE A LIST CLASS
                            // Replaces the shared field from this background thread. onPostExecute
                            // reads it only after the task has finished.
                            CertTrainingGroupListItemsSource = gsonObject.fromJson(oResponse.StrJsonObject, new TypeToken<ObservableArrayList<CertTrainingGroupListItem>>() {
                            }.getType());
                        }
                    } catch (Exception ex) {
                        // A parse failure here is swallowed and the method still returns true. The
                        // field then stays null after CleanupViewModel, and onPostExecute reports
                        // that the items could not be loaded.
                        ex.printStackTrace();
                    }

                    // True means only that the server answered 200, not that the data parsed.
                    return true;
                } else {
                    strErrorMessage = "There was a problem connecting to the server.";
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                // Network failures while connecting or reading land here, and their message is
                // shown after the "ERROR: " prefix.
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } finally {
                if (urlConnection != null) {
                    // Runs on every path, including the early return true, so the connection is
                    // released whatever the outcome.
                    urlConnection.disconnect();
                }
            }
            return false;
        }

        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // A successful response has three outcomes: a server error object, a parsed list, or
            // neither (a parse failure).
            if (success) {

                //Check if the service thrown an exception from server side
                if (ExceptionFromCloudApi != null) {
                    //Show message to the user
                    progressBarLayout.hideProgressBar();
                    // Shows the server's own message. The state machine is left at PRECOMPLETED,
                    // so the progress bar is hidden directly here.
                    AlertDialog.Builder oErrorMessage = new AlertDialog.Builder(CertTrainingHome.this);
                    oErrorMessage.setTitle("Error!");
                    oErrorMessage.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //Do Nothing
                        }
                    });
                    AlertDialog alert = oErrorMessage.create();
                    DialogUtils.showDialog(alert);
                } else if (CertTrainingGroupListItemsSource != null) {
                    //Show the no items text until an item is added
                    ShowNoItemsText.set(true);

                    //Add retrieved items to listview
                    if (CertTrainingGroupListItemsSource.size() > 0) {
                        // Each parsed item is appended to the adapter, and ArrayAdapter.add
                        // notifies the list by default. After the loop, RefreshOrder is called
                        // with the field, which is PRECOMPLETED, so it steps to COMPLETED and
                        // hides the progress bar.
                        for (CertTrainingGroupListItem oItem : CertTrainingGroupListItemsSource) {
                            //Validate no items text
                            if (ShowNoItemsText.get()) {
                                ShowNoItemsText.set(false);
                            }

                            //Add the item to the list
                            adapter.add(oItem);
                        }
                    }


                    //**
                    //Set REFRESH ORDER
                    //**
                    RefreshOrder(_nRefreshOrder);
                } else {
                    //Show message to the user
                    progressBarLayout.hideProgressBar();
                    // Reached when the server sent no error object but the list JSON did not
                    // parse, leaving the field null.
                    AlertDialog.Builder oErrorMessage = new AlertDialog.Builder(CertTrainingHome.this);
                    oErrorMessage.setTitle("Error!");
                    oErrorMessage.setMessage("Unable to load the training items").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //Do Nothing
                        }
                    });
                    AlertDialog alert = oErrorMessage.create();
                    DialogUtils.showDialog(alert);
                }
            } else {
                //Hide Progressbar
                progressBarLayout.hideProgressBar();

                //Show message to the user
                AlertDialog.Builder alertDialogBuilderMessage = new AlertDialog.Builder(CertTrainingHome.this);
                alertDialogBuilderMessage.setTitle("Error!");
                // For exceptions, strErrorMessage begins with "ERROR: " followed by the exception
                // text; for a non-200 response it is the generic connection message.
                alertDialogBuilderMessage.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //Do Nothing
                    }
                });
                AlertDialog alert = alertDialogBuilderMessage.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * MANAGE THE TRAINING GROUP ADAPTER
     **/
    public class CertTrainingGroupListItemsSourceAdapter extends ArrayAdapter<CertTrainingGroupListItem> implements
            StickyListHeadersAdapter {

        /**
         * The same list handed to the superclass. getView, getHeaderView and getHeaderId all index
         * into it by position, so it must stay in step with the adapter's count.
         */
        private ArrayList<CertTrainingGroupListItem> objects;
        /**
         * Assigned only in getView. getHeaderView also uses it, so it depends on getView having
         * run at least once first.
         */
        private LayoutInflater inflater;

        public CertTrainingGroupListItemsSourceAdapter(Context context, int textViewResourceId,
                                                       ArrayList<CertTrainingGroupListItem> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        class HeaderViewHolder {
            TextView text;
            ImageView imageView;
        }

        class ViewHolder {
            TextView text;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // create a new view of my layout and inflate it in the row
            if (convertView == null) {
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent. Recycled rows skip this step and are refilled below.
                convertView = inflater.inflate(R.layout.humanresource_cert_training_home_item, null);
            }

            // Read through the objects field, which holds every item added in onPostExecute.
            final CertTrainingGroupListItem item = objects.get(position);

            if (item != null) {
                final TextView itemView = (TextView) convertView.findViewById(R.id.tvCertTrainingMapGroupName);
                final ImageView imageView = (ImageView) convertView.findViewById(R.id.imgCertTrainingMapItemListItemPhoto);
                //If we found the item, load it with the row values
                if (itemView != null) {
                    //Set the value
                    itemView.setText(item.TrainingMapGroupName);

                    // Disabled items are drawn at 40% opacity, matching the click handler that
                    // ignores them; enabled ones are reset to full opacity because rows are
                    // recycled.
                    if (!item.IsEnabled) {
                        //Disable the item
                        itemView.setAlpha((float) 0.4);
                    } else {
                        //Enable the item
                        itemView.setAlpha((float) 1);
                    }
                }
            }

            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {

            CertTrainingGroupListItem item = objects.get(position);
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                // Uses the inflater that getView assigned; the header is inflated against the
                // parent without attaching it.
                convertView = inflater.inflate(R.layout.humanresource_cert_training_home_item_header, parent, false);

                holder.text = (TextView) convertView.findViewById(R.id.tvCertTrainingMapGroupNameHeader);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imgCertTrainingMapGroupNameHeader);
                // The holder is kept in the view's tag, so recycled headers skip the findViewById
                // lookups.
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            //set header text as the collection name
            String headerText = item.TrainingMapCollectionName.toString();
            holder.text.setText(headerText);
            //If there is a logo
            if(item.TrainingMapCollectionImage != null)
            {
                //Generate fromlocalData
                Bitmap bitmap = BitmapFactory.decodeByteArray(item.TrainingMapCollectionImage, 0, item.TrainingMapCollectionImage.length);
                //create a new image
                RoundedBitmapDrawable roundImage = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                // The collection image bytes are decoded to a bitmap and shown with corners
                // rounded to a 5 px radius.
                roundImage.setCornerRadius(5.0f);;
                //Update the image
                holder.imageView.setImageDrawable(roundImage);
            }
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            CertTrainingGroupListItem item = objects.get(position);
            // The list groups consecutive items with equal ids under one sticky header, so headers
            // follow the collection UID. For example, two items in collection A followed by one in
            // B give two headers. All items with a null UID share one id.
            return (item.TrainingMapCollectionUID != null ? item.TrainingMapCollectionUID.toString() : "").hashCode();
        }

    }

/***
 *
 * END SUB CLASSES
 *
 **/
@Override
public String getPageName() {
    // This name is logged as the page view event in onCreate.
    return "pg_cert_training_home";
}

}
