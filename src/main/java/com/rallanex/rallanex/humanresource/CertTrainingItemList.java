/*
 * Lists the training nodes of one certification training group for the current employee, grouped
 * under sticky sub-group headers, and opens a details screen when a node is tapped. onCreate reads
 * the group UID, name and image from the launching intent, then Initialize drives RefreshOrder
 * through INITLAISE and LOAD_DATA, which builds a fresh adapter and schedules the query.
 * EmployeeTrainingMapGroupNodeListQuery fetches the node list as JSON on a background thread and
 * stores it in CertTrainingGroupNodeListItemsSource. Its onPostExecute adjusts retry limits,
 * copies the nodes into the adapter and finishes the sequence through PRECOMPLETED to COMPLETED,
 * which hides the progress bar. Failures show an alert instead and hide the progress bar directly.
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
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HumanresourceCertTrainingItemListBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.CertTrainingGroupNodeListItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CertTrainingItemList extends StaffBaseTab implements IStatisticPage {

    /**
     * Group whose nodes are queried; it is replaced by the UID from the intent extras whenever
     * extras are present.
     */
    UUID _guidTrainingMapGroupUID = new UUID(0,0);
    String _strTrainingMapGroupName = "";
    String _strTrainingMapCollectionCategoryImage = "";
    /**
     * Raw image bytes from the launching screen; decoded into the header photo in onCreate when
     * non-null.
     */
    byte[] _btTrainingMapCollectionImage;

    /**
     * Holds the list parsed from the server response; it is replaced on each successful parse, set
     * to null by CleanupViewModel, and only copied item by item into the adapter, which keeps its
     * own list.
     */
    public ObservableArrayList<CertTrainingGroupNodeListItem> CertTrainingGroupNodeListItemsSource;

    CertTrainingNodeItemsSourceAdapter adapter;

    HumanresourceCertTrainingItemListBinding binding;

    public TextView tvCertTrainingItemListTitle;
    public ImageView imgCertTrainingItemListPhoto;

    /**
     * Current step of the RefreshOrder sequence; from LOAD_DATA until the query finishes it stays
     * PRECOMPLETED, and onPostExecute passes that value back to finish the sequence.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Steps of the loading sequence, taken in declaration order by RefreshOrder.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_DATA,
        PRECOMPLETED,
        COMPLETED,
    }

    /**
     * Drives the empty-list message: onPostExecute sets it true, then back to false once any node
     * is present.
     */
    public ObservableBoolean ShowNoItemsText = new ObservableBoolean(false);

    /**
     * Has the View-argument signature of a click handler and forwards to cmd_Back.
     */
    public void cmdBack(View view) {
        cmd_Back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        loadingProgressDialog = new ProgressDialog(CertTrainingItemList.this, R.style.TransparentProgressDialog);
        // Hands this activity to the binding so the layout can read its public members such as
        // ShowNoItemsText.
        binding = DataBindingUtil.setContentView(this, R.layout.humanresource_cert_training_item_list);
        binding.setCertTrainingItemList(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        // The views must be looked up before the extras are applied, since the title and photo are
        // set just below.
        BindingControls();

        if (extras != null) {
            // UUID.fromString throws on a missing or malformed value, so any extras passed must
            // include a valid group UID string.
            this._guidTrainingMapGroupUID = UUID.fromString(extras.getString("_strTrainingMapGroupUID"));
            this._strTrainingMapGroupName = extras.getString("_strTrainingMapGroupName");
            this._strTrainingMapCollectionCategoryImage = extras.getString("_strTrainingMapCollectionCategoryImage");
            this._btTrainingMapCollectionImage = extras.getByteArray("_btTrainingMapCollectionImage");

            if (_strTrainingMapGroupName != null && _strTrainingMapGroupName.length() > 0) {
                tvCertTrainingItemListTitle.setText(_strTrainingMapGroupName);
            }

            if (_btTrainingMapCollectionImage != null) {
                // The decoded bitmap is wrapped in a rounded drawable with a corner radius of 5
                // pixels.
                Bitmap bm = BitmapFactory.decodeByteArray(_btTrainingMapCollectionImage, 0, _btTrainingMapCollectionImage.length);
                RoundedBitmapDrawable imgcircular =
                        RoundedBitmapDrawableFactory.create(getResources(), bm);
                imgcircular.setCornerRadius(5.0f);
                imgCertTrainingItemListPhoto.setImageDrawable(imgcircular);
            }
        }

        // The progress overlay is set up before Initialize, because the first RefreshOrder step
        // already shows it.
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        Initialize();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    public void BindingControls() {
        tvCertTrainingItemListTitle = findViewById(R.id.tvCertTrainingItemListTitle);
        imgCertTrainingItemListPhoto = findViewById(R.id.imgCertTrainingItemListPhoto);
    }

    public void cmd_Back() {
        onBackPressed();
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Runs the loading sequence as a small state machine: INITLAISE resets state and recurses into
     * LOAD_DATA, which builds the adapter and starts the asynchronous query while leaving the
     * state at PRECOMPLETED; the query's onPostExecute calls back with that state, which advances
     * to COMPLETED and hides the progress bar.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        _nRefreshOrder = nRefreshOrder;
        switch (_nRefreshOrder) {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.LOAD_DATA;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                CleanupViewModel();
                SetValirables();
                RefreshOrder(_nRefreshOrder);
                break;

            // Returns before any data arrives; the sequence only continues when the query calls
            // RefreshOrder again.
            case LOAD_DATA:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                SetListViewHumanResourceCertTrainingItemList();
                LoadCertTrainingNodes();
                break;

            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;

            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
        }
    }

    /**
     * Clearing before nulling also empties the list for anything still holding a reference to it.
     */
    public void CleanupViewModel() {
        if (this.CertTrainingGroupNodeListItemsSource != null) {
            this.CertTrainingGroupNodeListItemsSource.clear();
            this.CertTrainingGroupNodeListItemsSource = null;
        }
    }

    protected void SetListViewHumanResourceCertTrainingItemList() {

        // A new empty list backs the adapter on each load, so nodes from an earlier load are not
        // shown again; onPostExecute fills it through adapter.add.
        this.adapter = new CertTrainingNodeItemsSourceAdapter(CertTrainingItemList.this,
                R.layout.humanresource_cert_training_item_list_item, new ObservableArrayList<CertTrainingGroupNodeListItem>());

        StickyListHeadersListView stickyList = (StickyListHeadersListView) findViewById(R.id.listViewHumanResourceCertTrainingItemList);

        if (this.adapter != null) {
            stickyList.setAdapter(this.adapter);
        }

        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped node's UIDs are passed as strings, so TrainingMapNodeUID,
                // TrainingMapTemplateUID and TrainingMapUserAttemptsUID must be non-null for
                // toString to succeed.
                final CertTrainingGroupNodeListItem val = (CertTrainingGroupNodeListItem) adapterView.getItemAtPosition(i);
                // This progress bar is not hidden here; returning from the details screen restarts
                // the activity, which reruns the whole load.
                progressBarLayout.setProgressText("Loading, please wait ...");
                progressBarLayout.showProgressBar();

                Bundle myBundle = new Bundle();
                myBundle.putString("_trainingMapUserAttemptsTrainingMapUID", val.TrainingMapNodeUID.toString());
                myBundle.putString("_learningTemplateUID", val.TrainingMapTemplateUID.toString());
                myBundle.putString("_trainingMapUserAttemptsUID", val.TrainingMapUserAttemptsUID.toString());
                myBundle.putInt("_nAttempts", val.Attempts);

                myBundle.putString("_attemptStatus", val.TrainingMapUserAttemptsStatus);

                Intent intent = new Intent(getApplicationContext(), CertTrainingItemDetails.class);
                intent.putExtras(myBundle);
                startActivity(intent);
            }
        });
    }

    public void LoadCertTrainingNodes() {

        // Only clears a list that already exists; the field is replaced anyway once the response
        // is parsed.
        if (this.CertTrainingGroupNodeListItemsSource != null)
            if (this.CertTrainingGroupNodeListItemsSource.size() > 0) {
                this.CertTrainingGroupNodeListItemsSource.clear();
            }

        // Sends an empty employee parameter when the session holds no cloned employee ID.
        String emplID = "";
        if (Session.EmployeeUniqueIDClone0 != null)
            emplID = Session.EmployeeUniqueIDClone0.toString();

        final String strTodoListQueryUrl = ApiBase.API_Learning_EmployeeTrainingMapGroupNodeListQueryTwo() +
                "strSession=" + Session.SessionID +
                "&clone=1" +
                "&guidTrainingMapGroupNodeTrainingMapGroupUID=" + this._guidTrainingMapGroupUID.toString() +
                "&guidEmployeeUniqueID=" + emplID;

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        // Schedules the query on the main looper 500 ms later, so execute is still called from the
        // UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new CertTrainingItemList.EmployeeTrainingMapGroupNodeListQuery().execute(strTodoListQueryUrl);
            }
        }, 500);
    }

    /**
     * Fetches the node list for one group; doInBackground parses the body into either an
     * ErrorCloudApi or the node list, and onPostExecute, on the UI thread, picks one of four
     * outcomes: error object, parsed list, nothing parsed, or failed request.
     */
    public class EmployeeTrainingMapGroupNodeListQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * Message shown by onPostExecute when doInBackground returns false.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            boolean success = false;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();
                // Only HTTP 200 reads the body; any other code ends with the connection error
                // message and false.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    // Reads the body; the result says whether it is an error object and carries
                    // its JSON text, which both branches below parse.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(bufferedReader);


                    try {
                        if (checkIsErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson((checkIsErrorObject.StrJsonObject),
                                        new TypeToken<ErrorCloudApi>() {
                                        }.getType());

                            } catch (Exception e) {
                                // The error body could not be parsed, so report a generic server error
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }

                        } else {
                            // Assigns the activity's field from the background thread;
                            // onPostExecute reads it after the task has finished.
                            CertTrainingGroupNodeListItemsSource = gson.fromJson((checkIsErrorObject.StrJsonObject),
                                    new TypeToken<ObservableArrayList<CertTrainingGroupNodeListItem>>() {
                                    }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A parse failure still counts as a completed request; onPostExecute reports the missing list
                    success = true;
                } else {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
            } catch (final MalformedURLException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } catch (final IOException ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } catch (final Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                // The finally block also runs on the early returns, so the connection is
                // disconnected on every path where it was created.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return success;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // A true result only means a 200 response was read; the branches below still tell an
            // error object, a parsed list and an unparsed body apart.
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder((CertTrainingItemList.this));
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());

                } else if (CertTrainingGroupNodeListItemsSource != null) {
                    // Set true first and cleared by the first node, so an empty list leaves the
                    // no-items text showing.
                    ShowNoItemsText.set(true);
                    if (CertTrainingGroupNodeListItemsSource.size() > 0) {

                        for (CertTrainingGroupNodeListItem val : CertTrainingGroupNodeListItemsSource) {
                            if (ShowNoItemsText.get() == true)
                                ShowNoItemsText.set(false);

                            // Keeps the displayed limit consistent with the attempts. Example:
                            // Attempts 3, limit 2, status I: the limit is first raised to 3, then,
                            // since attempts equal the limit, to 4, so the row reads 3/4 tries;
                            // with status F the same node stays at 3/3.
                            if (val.Attempts > val.TrainingMapTemplateRetriesNumberLimit)
                                val.TrainingMapTemplateRetriesNumberLimit = val.Attempts;

                            if ((val.TrainingMapUserAttemptsStatus.equals("P") && val.Attempts == (val.TrainingMapTemplateRetriesNumberLimit)) ||
                                    (val.TrainingMapUserAttemptsStatus.equals("I") && val.Attempts == (val.TrainingMapTemplateRetriesNumberLimit))) {
                                val.TrainingMapTemplateRetriesNumberLimit = val.TrainingMapTemplateRetriesNumberLimit + 1;
                            }

                            // Adding through the adapter appends to its backing list and notifies
                            // the list view.
                            adapter.add(val);
                        }
                    }

                    // _nRefreshOrder is PRECOMPLETED here, so this advances to COMPLETED and hides
                    // the progress bar; the error branches hide it directly and leave the state at
                    // PRECOMPLETED.
                    RefreshOrder(_nRefreshOrder);

                } else {
                    // Reached when the request succeeded but neither an error object nor a node
                    // list could be parsed.
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder((CertTrainingItemList.this));
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the training items")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                }
            } else {
                // Request failed or returned a non-200 code; strErrorMessage holds the reason set
                // in doInBackground.
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder builder = new AlertDialog.Builder((CertTrainingItemList.this));
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }

    }

    /**
     * Row and sticky-header adapter over the list passed to its constructor; rows show the name,
     * attempt count and a status icon, and rows sharing a sub-group UID share one header.
     */
    public class CertTrainingNodeItemsSourceAdapter extends ArrayAdapter<CertTrainingGroupNodeListItem> implements StickyListHeadersAdapter {

        private ArrayList<CertTrainingGroupNodeListItem> objects;
        private LayoutInflater inflater;

        class ViewHolder {
            TextView text;
        }

        class HeaderViewHolder {
            TextView text;
        }

        /**
         * ArrayAdapter keeps this same list as its backing list, so adapter.add in onPostExecute
         * and objects.get here see the same items.
         */
        public CertTrainingNodeItemsSourceAdapter(Context context, int viewResourceId, ArrayList<CertTrainingGroupNodeListItem> objects) {
            super(context, viewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            if (v == null) {
                // The inflater is kept in a field because getHeaderView reuses it, so headers are
                // only inflated after at least one row has been.
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.humanresource_cert_training_item_list_item, null);
            }

            CertTrainingGroupNodeListItem p = objects.get(position);
            if (p != null) {
                ImageView imgCertTrainingMapItemListItemPhoto = (ImageView) v.findViewById(R.id.imgCertTrainingMapItemListItemPhoto);
                TextView tvCertTrainingMapItemListItemName = (TextView) v.findViewById(R.id.tvCertTrainingMapItemListItemName);

                String imgAttempt = "@drawable/play_button_affair";

                if (tvCertTrainingMapItemListItemName != null) {
                    // Default label shows attempts over the limit, for example Name (2/3 tries);
                    // opacity is reset because a recycled view may still be dimmed.
                    tvCertTrainingMapItemListItemName.setText(p.TrainingMapTemplateName + " (" + p.Attempts + "/" + p.TrainingMapTemplateRetriesNumberLimit + " tries)");

                    tvCertTrainingMapItemListItemName.setAlpha((float) 1.0);

                    // TrainingMapUserAttemptsStatus must be non-null here and in the switch below;
                    // status A or S dims the row and drops the tries count.
                    if (p.TrainingMapUserAttemptsStatus.equals("A") || p.TrainingMapUserAttemptsStatus.equals("S")) {
                        tvCertTrainingMapItemListItemName.setAlpha((float) 0.4);
                        tvCertTrainingMapItemListItemName.setText(p.TrainingMapTemplateName);
                    }

                    // Status F dims the row once attempts reach the limit, as in 3/3, but keeps
                    // the count in the label.
                    if (p.Attempts >= p.TrainingMapTemplateRetriesNumberLimit && p.TrainingMapUserAttemptsStatus.equals("F")) {
                        tvCertTrainingMapItemListItemName.setAlpha((float) 0.4);
                    }
                }

                // An unlisted status keeps the default play icon; the drawable name is turned into
                // a resource ID at runtime through getIdentifier.
                switch (p.TrainingMapUserAttemptsStatus) {
                    case "I":
                        imgAttempt = "@drawable/play_button_affair";
                        break;
                    case "W":
                        imgAttempt = "@drawable/waiting_clock_affair";
                        break;
                    case "P":
                        imgAttempt = "@drawable/play_button_affair";
                        break;
                    case "A":
                        imgAttempt = "@drawable/checked_affair";
                        break;
                    case "F":
                        imgAttempt = "@drawable/cancel_affair";
                        break;
                    case "S":
                        imgAttempt = "@drawable/signed_off_affair";
                        break;
                }
                if (imgCertTrainingMapItemListItemPhoto != null) {
                    imgCertTrainingMapItemListItemPhoto.setImageResource(CertTrainingItemList.this.getResources().getIdentifier(imgAttempt, null, CertTrainingItemList.this.getPackageName()));
                }
            }
            return v;
        }


        //The methods below implement the StickyListHeadersAdapter

        @Override
        public View getHeaderView(int i, View convertView, ViewGroup parent) {
            // Unlike getView, header views are recycled through a HeaderViewHolder stored in the
            // view's tag.
            HeaderViewHolder holder;
            CertTrainingGroupNodeListItem p = objects.get(i);
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.humanresource_cert_training_item_list_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvCertTrainingItemListGroupNameHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            //set header text as the sub group name
            String headerText = p.TrainingMapGroupNodeSubGroup.toString();
            // The header shows the sub group value's toString, so TrainingMapGroupNodeSubGroup
            // must be non-null.
            holder.text.setText(headerText);
            return convertView;
        }

        @Override
        public long getHeaderId(int i) {
            //items are grouped under headers by their sub group UID
            return String.valueOf(objects.get(i).TrainingMapGroupNodeTrainingMapSubGroupUID).hashCode();
        }

    }

    @Override
    public String getPageName() {
        return "pg_cert_training_item_list";
    }
}
