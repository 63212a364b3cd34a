/*
 * Lets the user hand a form's approval step to another user or user group, then posts that
 * transfer to the server. On start it reads the form and approver from the launching intent and
 * runs two background GET queries, one for user email addresses and one for user group labels. The
 * refreshOrder state machine waits until both lists have arrived, then fills the name spinner and
 * hides the progress bar. The type spinner switches between the two lists, the name spinner picks
 * an entry by position, and the comment box supplies the transfer text. Pressing transfer checks
 * the comment and the selection, builds a JSON body and sends it with a background POST; on
 * success a toast is shown and the screen closes.
 */
package com.rallanex.rallanex.forms;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.FormApproverTransferBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.froms.FormApproverItem;
import com.rallanex.rallanex.model.froms.TransferApproverChangedInfo;
import com.rallanex.rallanex.model.froms.TransferType;
import com.rallanex.rallanex.model.froms.UserEmailAddress;
import com.rallanex.rallanex.model.security.UserGroupLabel;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class FormApproverTransferPage extends StaffBaseTab {
    /**
     * Tag passed to LogUtils for this screen's debug lines.
     */
    private static final String TAG = "fatp";

    /**
     * Created in onCreate by DataBindingUtil. The layout receives this activity as its variable,
     * so binding expressions can reach the public observables and listener fields declared below.
     */
    FormApproverTransferBinding binding;
    /**
     * Identifies the form being transferred; taken from the "FormUID" extra and sent as strFormUID
     * in the POST body.
     */
    private String formUID;
    /**
     * One of three checks in transferSave that allow the passed-in approver's UID to be sent as
     * the old approver instead of the signed-in user's UID.
     */
    private boolean seniorManagerCanTransfer;
    /**
     * Approver passed in with the "Approver" extra. It may be null, and transferSave handles that
     * case.
     */
    private FormApproverItem approver;

    /**
     * Loading stages, run in declaration order: LOAD_DATA starts the queries, LOAD_CONTROLS only
     * moves on, WAIT_LOAD_CONTROLS holds until both lists exist, and COMPLETED hides the progress
     * bar.
     */
    public enum REFRESH_ORDER {LOAD_DATA, LOAD_CONTROLS, WAIT_LOAD_CONTROLS, COMPLETED}

    /**
     * Labels for the type spinner. The chosen label is copied as-is into selectedTransferType and
     * tested with TransferType.isUser and isGroup.
     */
    public String[] transferTypeItemsSource = {"User", "Group"};
    private MaterialSpinner mTransferSourceSpinner;
    private MaterialSpinner mTransferNameSpinner;

    /**
     * Both lists stay null until their query has parsed a response. waitControlsLoaded treats null
     * as "not loaded yet", and doInBackground assigns them on the worker thread.
     */
    public ObservableArrayList<UserEmailAddress> userEmailAddressItemsSource;
    public ObservableArrayList<UserGroupLabel> userGroupLabelItemsSource;

    /**
     * Current loading stage. Each query callback passes it back into refreshOrder, so loading
     * resumes from the stage stored here.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * The chosen entries persist when the type changes, so switching from User to Group and back
     * keeps the earlier user choice. When nothing is chosen yet, the first list element is used.
     */
    private UserEmailAddress selectedUserEmailAddressItem;
    private UserGroupLabel selectedUserGroupLabelItem;
    /**
     * Starts as "User", which matches the first label of transferTypeItemsSource.
     */
    private String selectedTransferType = "User";

    /**
     * Starts true, but initUi clears it before any edit can happen. Only the comment watcher sets
     * it back to true.
     */
    public ObservableBoolean isModifying = new ObservableBoolean(true);
    /**
     * Holds the latest comment text written by onChangeTransferComment. transfer and
     * assemblyTransferApproverChangeInfo read it from here.
     */
    public ObservableField<String> txtTransferComment = new ObservableField<>("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are read first, so formUID, approver and seniorManagerCanTransfer are in
        // place before any other step.
        initData();
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.form_approver_transfer);
        binding.setFormapprovertransfer(this);

        // The progress bar must be initialised before initialise(), because
        // refreshOrder(LOAD_DATA) shows it at once.
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        initUi();
        initialise();
    }

    /**
     * A missing "seniorManagerCanTransfer" extra defaults to false. A missing "Approver" extra
     * leaves approver null, and transferSave then falls back to the signed-in user's UID.
     */
    private void initData(){
        Intent i = getIntent();
        approver = (FormApproverItem) i.getSerializableExtra("Approver");
        formUID = i.getStringExtra("FormUID");
        seniorManagerCanTransfer = i.getBooleanExtra("seniorManagerCanTransfer", false);
    }

    private void initUi(){
        // Clears the modified flag so the screen starts unmodified; only typing in the comment box
        // sets it again.
        isModifying.set(false);
        mTransferSourceSpinner = (MaterialSpinner) findViewById(R.id.spFormTransferSource);
        // The type spinner gets its two fixed labels here. The name spinner's items are filled
        // later by updatetTransferSource, once data has arrived.
        mTransferSourceSpinner.setItems(transferTypeItemsSource);

        mTransferNameSpinner = (MaterialSpinner) findViewById(R.id.spFormTransferName);
    }

    private void initialise() {
        // Starts the load sequence. The rest of the sequence continues from the query callbacks.
        refreshOrder(REFRESH_ORDER.LOAD_DATA);
    }

    /**
     * Advances the loading state machine. Each stage writes the next stage into _nRefreshOrder
     * before acting, so a later call with _nRefreshOrder resumes where loading stopped. Trace:
     * LOAD_DATA starts both queries and recurses with LOAD_CONTROLS. That stage only moves to
     * WAIT_LOAD_CONTROLS and returns. Each query's onPostExecute then calls
     * refreshOrder(_nRefreshOrder); a callback that finds the other list still null stops, and the
     * one that finds both lists present fills the UI and ends at COMPLETED.
     */
    public void refreshOrder(REFRESH_ORDER refreshOrderSet) {
        this._nRefreshOrder = refreshOrderSet;
        switch (_nRefreshOrder) {
            case LOAD_DATA:
                _nRefreshOrder = REFRESH_ORDER.LOAD_CONTROLS;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                // loadData only starts two AsyncTasks and returns at once. Their onPostExecute
                // callbacks run later on the main thread, after this whole call chain, so the
                // stage is already WAIT_LOAD_CONTROLS when they read it.
                loadData();

                refreshOrder(_nRefreshOrder);
                break;
            case LOAD_CONTROLS:
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                break;

            case WAIT_LOAD_CONTROLS:
                // Both lists must be non-null before going on. Otherwise the stage stays
                // WAIT_LOAD_CONTROLS and the next query callback retries this check.
                if (!waitControlsLoaded()) {
                    break;
                }

                updateUi();

                // Moving to COMPLETED hides the progress bar. If both queries finished before
                // either callback ran, the later callback re-enters with COMPLETED and only hides
                // the bar again, so updateUi runs once per load.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                refreshOrder(_nRefreshOrder);
                break;

            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;

            default:
                break;
        }
    }

    /**
     * True only when both lists are non-null. An empty list still counts as loaded.
     */
    private boolean waitControlsLoaded() {
        if (userEmailAddressItemsSource == null ||
                userGroupLabelItemsSource == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty user list stops here even when Group is selected, and the name spinner then keeps
     * whatever items it had. This is called once when loading completes and again each time the
     * transfer type changes.
     */
    private void updateUi() {
        if (userEmailAddressItemsSource.size() == 0) {
            return;
        }

        updateButtons();
        updatetTransferSource();
    }

    /**
     * Chooses which list feeds the name spinner. For a type string that is neither User nor Group,
     * neither branch runs and the spinner is left unchanged.
     */
    private void updatetTransferSource() {
        if (TransferType.isUser(selectedTransferType)) {
            updateTransferSourceByUser();
        } else if (TransferType.isGroup(selectedTransferType)) {
            updateTransferSourceByGroup();
        }
    }

    /**
     * Replaces the name spinner's items with the user names, picks the first user if none has been
     * chosen, and shows the chosen name as the spinner text. The spinner is collapsed after
     * setting the text.
     */
    private void updateTransferSourceByUser() {
        initSpinnerByUser();
        setDefaultSelectedUserEmailAddressItemIfNeeded();
        if (selectedUserEmailAddressItem != null) {
            LogUtils.d(TAG, "updateTransferSourceByUser User - selectedUserEmailAddressItem =" + selectedUserEmailAddressItem.accessName);
            mTransferNameSpinner.setText(selectedUserEmailAddressItem.accessName);
            mTransferNameSpinner.collapse();
        }
    }

    private void initSpinnerByUser() {
        mTransferNameSpinner.setItems(getUserNames());
    }

    /**
     * Builds the names in the same order as userEmailAddressItemsSource, so a spinner position is
     * also an index into that list. A null or empty source gives an empty list.
     */
    private ArrayList<String> getUserNames() {
        ArrayList<String> userNames = new ArrayList<>();
        if (userEmailAddressItemsSource != null && userEmailAddressItemsSource.size() > 0) {
            for (int i = 0; i < userEmailAddressItemsSource.size(); i++) {
                userNames.add(userEmailAddressItemsSource.get(i).accessName);
            }
        }
        return userNames;
    }

    /**
     * Fills the selection only when none exists. On the first load with, say, three users, index 0
     * is chosen; later calls keep whatever the user picked.
     */
    private void setDefaultSelectedUserEmailAddressItemIfNeeded() {
        if (selectedUserEmailAddressItem == null
                && userEmailAddressItemsSource != null
                && userEmailAddressItemsSource.size() > 0) {
            selectedUserEmailAddressItem = userEmailAddressItemsSource.get(0);
        }
    }

    /**
     * Group counterpart of updateTransferSourceByUser. It shows UserGroupName as the label and
     * keeps any earlier group choice.
     */
    private void updateTransferSourceByGroup() {
        initSpinnerByGroup();
        setDefaultSelectedUserGroupLabelItemIfNeeded();
        if (selectedUserGroupLabelItem != null) {
            LogUtils.d(TAG, "updateTransferSourceByGroup User - selectedUserGroupLabelItem = " + selectedUserGroupLabelItem.UserGroupName);
            mTransferNameSpinner.setText(selectedUserGroupLabelItem.UserGroupName);
            mTransferNameSpinner.collapse();
        }
    }

    private void initSpinnerByGroup() {
        mTransferNameSpinner.setItems(getGroupNames());
    }

    /**
     * Keeps the same index order as userGroupLabelItemsSource, so onChangeSelectedTransferName can
     * map a position straight into that list.
     */
    private ArrayList<String> getGroupNames() {
        ArrayList<String> groupNames = new ArrayList<>();
        if (userGroupLabelItemsSource != null && userGroupLabelItemsSource.size() > 0) {
            for (int i = 0; i < userGroupLabelItemsSource.size(); i++) {
                groupNames.add(userGroupLabelItemsSource.get(i).UserGroupName);
            }
        }
        return groupNames;
    }

    /**
     * Chooses the first group only when no group has been chosen yet and the list has entries.
     */
    private void setDefaultSelectedUserGroupLabelItemIfNeeded() {
        if (selectedUserGroupLabelItem == null
                && userGroupLabelItemsSource != null
                && userGroupLabelItemsSource.size() > 0) {
            selectedUserGroupLabelItem = userGroupLabelItemsSource.get(0);
        }
    }


    /**
     * The two queries run on their own, and either may finish first. refreshOrder copes with
     * either order.
     */
    private void loadData() {
        fetchUserEmailAddresses();
        fetchUserGroupLabel();
    }

    /**
     * Adds the session ID and clone=1 to the user email address endpoint taken from ApiBase.
     */
    private void fetchUserEmailAddresses() {
        String urlStrings = ApiBase.API_Tools_UserEmailAddresses()
                + "strSession=" + Session.SessionID
                + "&clone=1";

        new UserEmailAddressQuery().execute(urlStrings);
    }

    /**
     * Background GET for the user email list. doInBackground either stores the parsed list in the
     * activity field or records a server error object. onPostExecute, on the main thread, either
     * reports the error or resumes refreshOrder. The result is false only for a transport failure:
     * a non-200 status or a thrown exception.
     */
    public class UserEmailAddressQuery extends AsyncTask<String, Void, Boolean> {
        //Web method return value
        private String strErrorMessage = "";

        //Exception handling
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... uri) {
            HttpsURLConnection conn = null;
            try {
                // The GET connection comes from RallanexUrlConnectionFactory. The finally block
                // disconnects it on every path, including the early returns.
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(uri[0]);
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonB = new GsonBuilder();
                    // During parsing, DateTime fields use DateTimeTypeConverter and byte arrays
                    // are read as Base64 through ByteArrayToBase64TypeAdapter.
                    gsonB.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonB.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    // validateErrorObjectExist reads the response and reports whether it is an
                    // error payload. Its StrJsonObject text is what both branches below parse.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(r);

                    Gson gson = gsonB.create();
                    Gson gson2 = new Gson();
                    try {
                        if (checkIsErrorObject.IsErrorObject == false) {
                            Type type = new TypeToken<ObservableArrayList<UserEmailAddress>>() {
                            }.getType();
                            // A parse failure here falls into the outer empty catch. The list
                            // stays null while the task still returns true, which leads to the
                            // "problem loading the user emails" dialog.
                            userEmailAddressItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                        } else {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                // If even the error payload cannot be parsed, a generic
                                // ErrorCloudApi with status 204 and a fixed message takes its
                                // place, so onPostExecute still shows an error.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                    }

                } else {
                    // Any status other than 200 fails without reading the body. The message is
                    // shown in onPostExecute.
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

            } catch (MalformedURLException e2) {
                e2.printStackTrace();
                // MalformedURLException, IOException and any other exception are handled the same
                // way: the stack trace is printed and the message, prefixed with "ERROR: ", is
                // kept for the dialog.
                strErrorMessage = "ERROR: " + e2.getMessage();
                return false;
            } catch (IOException e1) {
                e1.printStackTrace();
                strErrorMessage = "ERROR: " + e1.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return true;
        }

        /**
         * Runs on the main thread and has three outcomes: a server error object hides the progress
         * bar and shows its message; a parsed list resumes the load sequence; a null list shows a
         * fixed message.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    // The stage stays WAIT_LOAD_CONTROLS after this. Because this list remains
                    // null, the other query's callback cannot finish loading either.
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // no action
                                }
                            });
                    AlertDialog alert = builder.create();

                    DialogUtils.showDialog(alert);
                } else {
                    if (userEmailAddressItemsSource != null) {
                       // Resumes from the stored stage, normally WAIT_LOAD_CONTROLS. The UI is
                       // filled only if the group list has also arrived.
                       refreshOrder(_nRefreshOrder);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem loading the user emails")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // no action
                                    }
                                });
                        AlertDialog alert = builder.create();

                        DialogUtils.showDialog(alert);
                    }
                }

            } else {
                // Transport failure: the dialog shows the strErrorMessage set in doInBackground.
                AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // no action
                            }
                        });
                AlertDialog alert = builder.create();

                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Uses the same session and clone parameters as the user query, and also sends bAddNA and
     * bAddAny set to false.
     */
    private void fetchUserGroupLabel() {
        String urlString = ApiBase.API_Security_UserGroupLabelQuery()
                + "strSession=" + Session.SessionID
                + "&bAddNA=false"
                + "&bAddAny=false"
                + "&clone=1";

        new UserGroupLabelQuery().execute(urlString);
    }


    /**
     * Follows the same flow as UserEmailAddressQuery, but parses a list of UserGroupLabel into
     * userGroupLabelItemsSource and shows a group-specific message when that list is null.
     */
    public class UserGroupLabelQuery extends AsyncTask<String, Void, Boolean> {
        //Web method return value
        private String strErrorMessage = "";

        //Exception handling
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... uri) {
            HttpsURLConnection conn = null;
            try {
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(uri[0]);
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));


                    GsonBuilder gsonB = new GsonBuilder();
                    gsonB.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonB.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(r);

                    Gson gson = gsonB.create();
                    Gson gson2 = new Gson();
                    try {
                        if (checkIsErrorObject.IsErrorObject == false) {
                            Type type = new TypeToken<ObservableArrayList<UserGroupLabel>>() {
                            }.getType();
                            // As in the user query, a failed parse is swallowed by the empty outer
                            // catch and leaves userGroupLabelItemsSource null.
                            userGroupLabelItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                        } else {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                // Generic fallback error with status 204, used when the server's
                                // error payload cannot be parsed.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                    }

                } else {
                    // A non-200 response returns false. onPostExecute then shows this message.
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

            } catch (MalformedURLException e2) {
                e2.printStackTrace();
                strErrorMessage = "ERROR: " + e2.getMessage();
                return false;
            } catch (IOException e1) {
                e1.printStackTrace();
                strErrorMessage = "ERROR: " + e1.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                // Every exception path returns false with an "ERROR: "-prefixed message, and the
                // finally block still disconnects.
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    // Hides the bar and shows the server's message. The stage stays
                    // WAIT_LOAD_CONTROLS because this list remains null.
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // no action
                                }
                            });

                    AlertDialog alert = builder.create();

                    DialogUtils.showDialog(alert);
                } else {
                    if (userGroupLabelItemsSource != null) {
                        // Passes the stored stage back in. The spinner is filled only once the
                        // user list is also present.
                        refreshOrder(_nRefreshOrder);
                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem loading the user email groups")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // no action
                                    }
                                });

                        AlertDialog alert = builder.create();

                        DialogUtils.showDialog(alert);
                    }
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // no action
                            }
                        });

                AlertDialog alert = builder.create();

                DialogUtils.showDialog(alert);
            }
        }
    }


    /**
     * Selecting the type that is already current does nothing. A new type is stored, and updateUi
     * reloads the name spinner from the other list while keeping each list's earlier selection.
     */
    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedTransferSource = new MaterialSpinner.OnItemSelectedListener<String>(){

        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            LogUtils.d(TAG, "onChangeSelectedTransferSource onItemSelected() item = " + item);
            if (!item.equals(selectedTransferType)){
                selectedTransferType = item;
                updateUi();
            }

        }
    };

    /**
     * Maps the picked position straight into the source list for the current type. This relies on
     * getUserNames and getGroupNames building the spinner items in the same order as those lists.
     */
    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedTransferName = new MaterialSpinner.OnItemSelectedListener<String>(){
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            if (TransferType.isUser(selectedTransferType)){
               selectedUserEmailAddressItem = userEmailAddressItemsSource.get(position);
            } else if (TransferType.isGroup(selectedTransferType)){
                selectedUserGroupLabelItem = userGroupLabelItemsSource.get(position);
            }

        }
    };

    /**
     * Only afterTextChanged acts. It copies the whole text after every edit, so txtTransferComment
     * always holds the current comment.
     */
    public TextWatcher onChangeTransferComment = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Marks the screen as modified on any change to the comment, including deleting text.
            isModifying.set(true);
            txtTransferComment.set(editable.toString());
        }
    };

    private void updateButtons() {

    }

    /**
     * Back button handler; it leaves the screen the same way as the system back key.
     */
    public void cmdBack(View v) {
        onBackPressed();
    }

    /**
     * Checks run in order: a null or empty comment shows a prompt and stops; then a missing
     * selection for the current type returns without any message. A comment made only of spaces
     * passes isEmpty and becomes empty after trimming in assemblyTransferApproverChangeInfo.
     */
    public void transfer(View v) {
        if (TextUtils.isEmpty(txtTransferComment.get())){
            AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
            builder.setTitle("Transfer Comment");
            builder.setMessage("Please enter the reason why this form is transferred.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // no action
                        }
                    });
            AlertDialog alert = builder.create();
            DialogUtils.showDialog(alert);
            return;
        }
        // Each type checks only its own selection. A stored user choice does not count while Group
        // is selected.
        if ((TransferType.isUser(selectedTransferType) && selectedUserEmailAddressItem == null)
                || (TransferType.isGroup(selectedTransferType) && selectedUserGroupLabelItem == null)) {
            return;
        }
        // approver comes from the intent and may be null. transferSave decides which UID to send
        // as the old approver.
        onTransferApproverChanged(approver, assemblyTransferApproverChangeInfo());
    }

    /**
     * Forwards to transferSave without any further checks.
     */
    private void onTransferApproverChanged(FormApproverItem theApprover, TransferApproverChangedInfo transferApproverChangedInfo) {
        transferSave(theApprover, transferApproverChangedInfo);
    }

    /**
     * Sends the signed-in user's UID as the old approver unless an approver was passed in and one
     * of three checks passes: the UserRoleHelper role is at or above RSU, Class_Security reports
     * an HR superuser, or the seniorManagerCanTransfer extra is true. Example: a user who passes
     * none of these checks, with an approver given, still sends their own UID.
     */
    private void transferSave(FormApproverItem theApprover, TransferApproverChangedInfo transferApproverChangedInfo) {
        String oldApproverUID;
        if (theApprover == null) {
            oldApproverUID = Session.NavigationDetails.guidSignInUserUniqueID.toString();
        } else {
            if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()
                    || Class_Security.SecurityIsHRSuperuser()
                    || seniorManagerCanTransfer){
                oldApproverUID = theApprover.AccessUniqueID.toString();
            } else {
                oldApproverUID = Session.NavigationDetails.guidSignInUserUniqueID.toString();
            }
        }

        // Flags are sent as the strings "True" or "False", not as JSON booleans. The session and
        // clone values appear both in this body and in the URL query string.
        JSONObject JSONObj = new JSONObject();
        try {
            JSONObj.put("strSession", Session.SessionID.toString());
            JSONObj.put("clone", "1");
            JSONObj.put("strFormUID", formUID);
            JSONObj.put("strOldApproverUID", oldApproverUID);
            JSONObj.put("strNewApproverUID", transferApproverChangedInfo.newApproverUID);
            JSONObj.put("strTransferComment", transferApproverChangedInfo.transferComment);
            JSONObj.put("bApprove", (transferApproverChangedInfo.isApprove ? "True" : "False"));
            JSONObj.put("bIsGroup", (transferApproverChangedInfo.isGroup ? "True" : "False"));
        } catch (Exception ex) {
            // A failed put is only logged, and the partly filled object is still posted.
            ex.printStackTrace();
        }

        String urlString = ApiBase.API_Forms_FormTransfer()
                + "strSession=" + Session.SessionID
                + "&clone=1";

        // A new task is created for each transfer and carries this body into the background POST.
        new FormApproverTransferRequest(JSONObj).execute(urlString);
    }


    /**
     * POSTs the prepared JSON body and parses a CloudApi_spGeneric result. The body is given to
     * the constructor and written once per execute.
     */
    public class FormApproverTransferRequest extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi exceptionFromCloudApi = null;
        private JSONObject postJSONObject;

        public FormApproverTransferRequest(JSONObject jsonObject) {
            this.postJSONObject = jsonObject;
        }

        @Override
        protected Boolean doInBackground(String... uri) {
            HttpsURLConnection conn = null;
            // Cleared at the start of each run, so onPostExecute sees only an error from this
            // request.
            exceptionFromCloudApi = null;

            try {
                conn = RallanexUrlConnectionFactory.httpPost().getUrlConnection(uri[0]);

                // The body is written, flushed and closed before getResponseCode, which completes
                // the request and waits for the reply.
                DataOutputStream localDataOutputStream = new DataOutputStream(conn.getOutputStream());
                localDataOutputStream.write( CharsetUtil.convertJsonObjectToBytes(postJSONObject) );
                localDataOutputStream.flush();
                localDataOutputStream.close();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));


                    GsonBuilder gsonB = new GsonBuilder();
                    gsonB.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonB.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(r);

                    Gson gson = gsonB.create();
                    Gson gson2 = new Gson();

                    try {
                        if (checkIsErrorObject.IsErrorObject == false) {

                            Type type = new TypeToken<CloudApi_spGeneric>() {
                            }.getType();
                            // A parse failure here is swallowed by the empty outer catch, leaving
                            // spGeneric null. onPostExecute reports that as "a problem when
                            // saving".
                            spGeneric = gson.fromJson(checkIsErrorObject.StrJsonObject, type);

                        } else {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                exceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                // Generic status 204 error used when the server's error payload
                                // itself cannot be parsed.
                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    // Any status other than 200 fails without reading the body.
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

            } catch (MalformedURLException e2) {
                e2.printStackTrace();
                strErrorMessage = "ERROR: " + e2.getMessage();
                return false;
            } catch (IOException e1) {
                e1.printStackTrace();
                strErrorMessage = "ERROR: " + e1.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                // All exception types store their message prefixed with "ERROR: " and return
                // false. The finally block still disconnects.
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;

            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return true;
        }


        /**
         * Success needs a non-null spGeneric whose errorMessage is null or empty; a toast is then
         * shown and onBackPressed leaves the screen. A server error object, a missing result and a
         * non-empty errorMessage each show a dialog and keep the screen open, so the transfer can
         * be retried.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (exceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    // No dialog is shown when ActivityUtil reports the activity unavailable,
                    // because showing a dialog needs a live activity window.
                    if (ActivityUtil.isActivityNotAvailable(FormApproverTransferPage.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                    builder.setTitle("Error!");
                    builder.setMessage(exceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // no action
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                } else {
                    if (spGeneric == null) {

                        // The same availability check guards this dialog.
                        if (ActivityUtil.isActivityNotAvailable(FormApproverTransferPage.this)) return;

                        AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem when saving your changes")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // no action
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        return;
                    } else if ((spGeneric.errorMessage != null) && (spGeneric.errorMessage.length() > 0)) {

                        // errorMessage is the server's own error text for the save. Any non-empty
                        // value counts as failure and is shown as-is.
                        if (ActivityUtil.isActivityNotAvailable(FormApproverTransferPage.this)) return;

                        AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // no action
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        return;
                    } else {
                        // The toast uses the application context, so it stays visible after
                        // onBackPressed closes this screen.
                        Toast.makeText(getApplicationContext(), "Approver Transfer was successful.", Toast.LENGTH_SHORT).show();

                        onBackPressed();
                    }

                }
            } else {

                // Transport failure: hides the bar and shows the message set in doInBackground.
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(FormApproverTransferPage.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // no action
                            }
                        });

                AlertDialog alert = builder.create();

                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Builds the payload from the current type and selection. transfer has already checked that
     * the selection for the current type exists.
     */
    private TransferApproverChangedInfo assemblyTransferApproverChangeInfo() {
        TransferApproverChangedInfo transferApproverChangedInfo = new TransferApproverChangedInfo();
        // This untrimmed comment is kept only when the type is neither User nor Group; both
        // branches below replace it.
        transferApproverChangedInfo.transferComment = txtTransferComment.get();
        if (TransferType.isUser(selectedTransferType)) {
            transferApproverChangedInfo.newApproverUID = selectedUserEmailAddressItem.accessUniqueID;
            // The trimmed comment is joined directly to the marker text. Example: comment "
            // Covering " with accessName N gives "Covering(Transferred to N".
            transferApproverChangedInfo.transferComment = txtTransferComment.get().trim() +"(Transferred to " + selectedUserEmailAddressItem.accessName ;
            transferApproverChangedInfo.isGroup = false;
        } else if (TransferType.isGroup(selectedTransferType)) {
            // Group payloads send UserGroupUniqueID as a string. Example: comment "Covering" and
            // group Finance give "Covering(Transferred to Group: Finance".
            transferApproverChangedInfo.newApproverUID = selectedUserGroupLabelItem.UserGroupUniqueID.toString();
            transferApproverChangedInfo.transferComment = txtTransferComment.get().trim() + "(Transferred to Group: " + selectedUserGroupLabelItem.UserGroupName ;
            transferApproverChangedInfo.isGroup = true;
        }

        // Set to false on every path here, so bApprove is always sent as "False" from this screen.
        transferApproverChangedInfo.isApprove = false;
        return transferApproverChangedInfo;
    }

    /**
     * Cancel handler; it leaves without saving, the same way as cmdBack.
     */
    public void cancel(View v) {
        onBackPressed();
    }

}
