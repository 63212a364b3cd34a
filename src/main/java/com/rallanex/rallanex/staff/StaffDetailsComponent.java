package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.CommonGlobal;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailItemSection;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailsHistoryItem;
import com.rallanex.rallanex.model.extendeddetails.SpExtDetailSQLList;
import com.rallanex.rallanex.util.ActivityUtil;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every path casts getContext() to Activity, so this view may only be hosted in an Activity.
 * Construction alone shows nothing: initStaffDetailComponent has to be called to inflate the
 * layout and start loading. progressBarLayout and lLayoutForCheckListDLGHeader are looked up
 * through the host Activity rather than inside this view, so the Activity's layout has to contain
 * them.
 */
public class StaffDetailsComponent extends RelativeLayout {

    public String employeeName;
    /**
     * Identifies the record whose details are shown. It goes out as strEmployeeUniqueID in
     * employee mode, as strFormUniqueID in form mode, and as the parent ID in every save and
     * history query. Each URL builder calls toString() on it, so it has to be set before any load
     * starts.
     */
    public UUID employeeUid;
    public static Context staffDetailsContext;

    /**
     * The session's default employee UID as last recorded by the LOAD_DETAILS step. It starts as
     * the all-zero UUID and is replaced there, at the same time as _dtLastDateEffective is put
     * back to its sentinel.
     */
    public UUID _guidSelectedEmployeeUIDPrev = new UUID(0l, 0l);
    /**
     * When true, the detail reply turns canEdit, canManageComments and canManageHelpNotes off for
     * every item, and history rows get canDelete false. cmd_HasChanges, cmd_EditTextHasChanges and
     * cmd_EditModeHasChanges then do nothing. It is read when replies arrive, so it has to be set
     * before the load it is meant to affect.
     */
    public boolean IsReadOnly = false;
    public boolean isPopup = false;
    /**
     * A non-empty value makes LoadStaffDetails use the form query, passing this ID as
     * strExtendedDetailTemplateParentUID. Null or empty selects the employee query.
     */
    public String extendedDetailTemplateParentUniqueID;
    /**
     * Sent as strExtDetailTemplateType by the form query only; the employee query always sends
     * EMP. In a form, focusing the value editor shows the effective-date row only when this equals
     * ACT.
     */
    public String extDetailTemplateType = "EMP";
    /**
     * Form mode: no history view or history query is made, and the header hidden during edits is
     * lLayoutForCheckListDLGHeader instead of lLayoutStaffDetailsPhoto. initStaffDetailComponent
     * leaves it unchanged.
     */
    public boolean isForm = false;


    /**
     * States of the load sequence that RefreshOrder drives. INITLAISE resets and moves straight on
     * to LOAD_DETAILS. LOAD_DETAILS starts the requests and parks in WAIT_LOAD_CONTROLS.
     * WAIT_LOAD_CONTROLS builds the list and ends in COMPLETED, which has no case of its own.
     */
    public enum REFRESH_ORDER {
        INITLAISE, LOAD_DETAILS, WAIT_LOAD_CONTROLS, COMPLETED
    }
    /**
     * Starts at COMPLETED, so the async callbacks, which only advance while the state is
     * WAIT_LOAD_CONTROLS, do nothing until a load has begun.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Sent as bShowDeleted by the history query. It is reset to false each time the pop-up opens
     * and afterwards follows the swHistoryShowDelete switch.
     */
    public boolean ShowDeletedHistory = false;
    public SpEmployeePhoto spEmployeePhoto;
    public boolean HasProfilePic = false;
    /**
     * Holds the result of isUserRoleGreaterThanOrEqualToCSU, so an equal role counts too. It is
     * re-read on each INITLAISE and gates the effective-date row and the history panel in the
     * pop-up.
     */
    public boolean UserRoleGreaterThanCSU = false;
    /**
     * Computed at INITLAISE. It is true only for a payroll processor or HR superuser whose role is
     * CSU or above and whose access to /Staff/StaffDetails is not read-only.
     */
    public boolean CanEditTemplates = false;
    /**
     * Set by cmd_EditModeHasChanges. It is cleared by a row click, by picking a placeholder in a
     * pop-up list, and after a successful single save. While it is true the pop-up shows
     * Save/Cancel, Save actually saves, Approve refuses with a dialog, and the effective-date
     * picker can open.
     */
    public boolean EditModeIsModifing = false;
    /**
     * Set when HasDetailsWaitingApproval is on and the selected item isWaitingApproval; a row
     * click clears it. It shows the Approve button, but only while no edit is in progress, because
     * ShowEditModeMenuControl checks the modifying flag first.
     */
    public boolean EditModeRequireApprove = false;
    public boolean EditModeRequireChecked = false;
    /**
     * The selected item's value at the moment the pop-up last opened. Cancel and back compare
     * against it to decide whether to raise the header Save/Cancel, and the debounced inline text
     * watchers compare against it before flagging a change.
     */
    private String staffDetailItemOrgValue = "";
    private SpExtDetailSQLList selectExtenedDetailListOrgi = null;

    public Context parentContext = null;

    /**
     * Each of the three constructors only remembers the context. No layout is inflated until
     * initStaffDetailComponent runs.
     */
    public StaffDetailsComponent(Context cntxt) {
        super(cntxt);
        this.parentContext = cntxt;

    }

    public StaffDetailsComponent(Context cntxt, AttributeSet attrs) {
        super(cntxt, attrs);
        this.parentContext = cntxt;
    }

    public StaffDetailsComponent(Context cntxt, AttributeSet attrs, int defStyle) {
        super(cntxt, attrs, defStyle);
        this.parentContext = cntxt;
    }

    /**
     * Makes an item the current selection and expands its inline editor in the tapped row. A null
     * argument keeps the previous SelectedExtendedDetail, so one has to exist already in that
     * case. Items whose control type is exactly text-readonly are never marked selected, so their
     * row never expands; this comparison is case-sensitive.
     */
    public void setSelectedExtendedDetail(ExtendedDetail extendedDetail) {
        if (extendedDetail != null){
            this.SelectedExtendedDetail = extendedDetail;
        }

        if(this.SelectedExtendedDetail.extendedDetailControlType.equals("text-readonly")) {
            return;
        }
        // isSelected makes StaffDetailsAdapter2.getView switch this row to its second layout,
        // which holds the editors that initiateSelectedStaffDetailsItemLayout binds.
        this.SelectedExtendedDetail.isSelected = true;
        initiateSelectedStaffDetailsItemLayout();
    }

    /**
     * The item that every editor, dialog, single save and async reply works on. It is the same
     * object as the matching entry in the adapter's list, so edits made through it show up in the
     * list and in the changed-items scan. ExtendedDetailsSQLListQuery writes its reply into
     * whichever item this holds when the reply arrives.
     */
    public ExtendedDetail SelectedExtendedDetail;
    /**
     * Cleared at the start of each LoadStaffDetails.
     */
    public ObservableArrayList<ExtendedDetailItemSection> ExtendedDetailItemSectionItemsSource = new ObservableArrayList<>();
    /**
     * The detail list from the server, written by ExtendedDetailQueryAsync on its background
     * thread. Null means not loaded: INITLAISE and the header Cancel set it to null, and
     * WAIT_LOAD_CONTROLS waits until it is non-empty. SetStaffDetails hands this same list to the
     * adapter, so adapter.objects and this field refer to one list.
     */
    public ArrayList<ExtendedDetail> ExtendedDetailItemsSource;


    /**
     * The last reply of the history query. Its items are appended to the history adapter's own
     * list rather than shown from here.
     */
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtendedDetailHistoryItemsSource;
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtenedDetailListSource;
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtendedDetailTemplateConstants;

    /**
     * Shows the Multilist choices as a multi-choice dialog. strMutiSelectedValues and
     * selectedMutipleValues have to be filled beforehand by a Multilist branch of one of the two
     * editor builders; the dialog only reads and edits them.
     */
    protected void showSelectReceiversDialog() {
        boolean[] checkedReceiverItems = new boolean[strMutiSelectedValues.length];
        int count = strMutiSelectedValues.length;

        // Each choice is pre-ticked when it is found in the current selection. Matching is exact,
        // so a stored value that differs from a constant in case or inner spacing stays unticked.
        for (int i = 0; i < count; i++)
            checkedReceiverItems[i] = selectedMutipleValues.contains(strMutiSelectedValues[i]);

        DialogInterface.OnMultiChoiceClickListener receiverDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Every tick or untick updates selectedMutipleValues at once and rewrites the item
                // value through onChangeSelectedReceivers. The value has therefore already changed
                // before OK is pressed, and the dialog offers no cancel.
                if (isChecked) {
                    selectedMutipleValues.add(strMutiSelectedValues[which]);
                } else  {
                    selectedMutipleValues.remove(strMutiSelectedValues[which]);
                }
                onChangeSelectedReceivers();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
        // setCancelable(false) means back or an outside touch cannot dismiss the dialog; OK is the
        // only way out.
        builder.setTitle(SelectedExtendedDetail.extendedDetailTemplateName)
                .setMultiChoiceItems(strMutiSelectedValues, checkedReceiverItems, receiverDialogListener)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // OK raises the header Save/Cancel only when the item is flagged as
                        // changed. In the pop-up path that flag comes from cmd_EditModeHasChanges,
                        // and in the row path onChangeSelectedReceivers sets it.
                        if (SelectedExtendedDetail.hasChanges) cmd_HasChanges();
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * Rebuilds the item value from the current selection and pushes it into whichever editor is
     * showing.
     */
    protected void onChangeSelectedReceivers() {
        StringBuilder sb = new StringBuilder("");
        // Each value is followed by a semicolon, in the order it was ticked: ticking B and then A
        // gives B;A;, with a trailing separator. An empty selection gives an empty string.
        for(String receiver : selectedMutipleValues)
            sb.append(receiver + ";");
        if (SelectedExtendedDetail != null) {
            SelectedExtendedDetail.extendedDetailItemValue = sb.toString();
            // While the pop-up is visible, the pop-up text view is updated and the item enters
            // edit mode, which also assigns a default effective date on its first change.
            // Otherwise the inline row text view is updated and only hasChanges is set, leaving
            // the header buttons to the dialog's OK.
            if ((lLayoutStaffDetailsItemPopWindow != null && (lLayoutStaffDetailsItemPopWindow.getVisibility() == VISIBLE))) {
                tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                cmd_EditModeHasChanges();
                ShowEditModeMenuControl();
            } else if (tvStaffDetailsItemTemplateValue2 != null ) {
                SelectedExtendedDetail.hasChanges = true;
                tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
            }
        }
    }

    /**
     * Multilist choices parsed from the template constants, shared between the dialog and the two
     * editor builders.
     */
    String[] strMutiSelectedValues;
    /**
     * The currently ticked Multilist values: parsed from the item value, then edited by the
     * dialog. A Multilist editor rebuilds it only when the item value is not null; otherwise the
     * previous list stays.
     */
    ArrayList<String> selectedMutipleValues;
    public String templateGroup;
    public UUID formEmployeeUnqiueID;

    /**
     * The latest effective date that new edits default to. The year 1901 acts as a sentinel,
     * because every consumer first checks getYear() > 1902. Until the default-date reply or the
     * pop-up's date picker supplies a real date, edits fall back to today.
     */
    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);
    /**
     * nDone counts finished per-item saves started by onSaveAll, against nChangesToSave. The reply
     * that makes the two equal reports the combined outcome.
     */
    public int nDone = 0;
    public int nChangesToSave = 0;
    /**
     * Error text gathered over one save round. It is cleared before each onSaveAll and
     * onSaveAllExtendedDetails.
     */
    public String strSaveAllErrors = "";
    /**
     * JSON body for the approve request. It is built on the main thread just before
     * ExtendedDetailApproveSelected starts, and that task's background thread reads it.
     */
    public JSONObject postJSONObject = null;
    /**
     * Found in the host Activity by onCreate and shared by every load and save. Each request calls
     * showProgressBar, and the reply handlers call hideProgressBar.
     */
    public ProgressBarLayout progressBarLayout;
    public ProgressDialog loadingProgressDialog;

    /**
     * Sent as bIsCHeckFormAccess by the form query only.
     */
    public boolean isCheckFormAccess = false;
    /**
     * True when the user has pending approvals to act on. It is recomputed from each detail reply,
     * then updated by cmd_EditModeApprove and SetRequireApprovalFlag. Together with an item's
     * isWaitingApproval it turns on EditModeRequireApprove.
     */
    public boolean HasDetailsWaitingApproval = false;
    public String filterText;
    /**
     * List scroll state captured on each row click. The pop-up's Cancel and back, and every
     * SetStaffDetails, restore it, keeping the list at the row that was tapped.
     */
    protected Parcelable savedInstanceManagerState;

    // widgets
    private LinearLayout lLayoutHistoryDetail;
    private HorizontalScrollView svStaffDetailHistory;
    private TextView tvNoStaffDetailHistoryText;
    private Switch swHistoryShowDelete;

    private LinearLayout lLayoutStaffDetailsItemPopWindow; //a LinearLayout view
    private TextView tvStaffDetailPopWindowTitle;
    /**
     * Bound in SetStaffDetails, so it stays null until the first non-empty load completes.
     */
    StickyListHeadersListView staffDetailsListView;
    public StaffDetailsAdapter2 staff_details_adapter;
    /**
     * The row view passed to the last onItemClick. initiateSelectedStaffDetailsItemLayout looks up
     * every editor ending in 2 inside it, so it has to be set before a selection is applied.
     */
    View selectedCellView;

    private ImageButton imageButtonStaffDetailPopUpBack;
    /**
     * The header Save/Cancel bar, looked up lazily by cmd_HasChanges and cmd_EditTextHasChanges on
     * first use.
     */
    RelativeLayout lLayoutStaffDetailsHeaderButtons;
    private com.jaredrummler.materialspinner.MaterialSpinner spStaffDetailsItemTemplateLabel;
    private EditText etStaffDetailsItemTemplateDescription;
    private TextView tvStaffDetailsItemTemplateValue;
    private MaterialSpinner spStaffDetailsItemTemplateValue;
    MaterialSpinner spStaffDetailsItemTemplateValue2;
    MaterialSpinner spStaffDetailsItemTemplateLabel2;
    private EditText etStaffDetailsItemTemplateComment;
    private EditText etStaffDetailsItemTemplateHistory;
    private EditText etStaffDetailsItemTemplateValuePassword;
    private EditText etStaffDetailsItemTemplateValue;
    EditText etStaffDetailsItemTemplateValue2;
    EditText etStaffDetailsItemTemplateValuePassword2;
    private TextView tvReadOnlyText;
    TextView tvReadOnlyText2;
    private TextView tvStaffDetailsItemTemplateName;
    TextView tvStaffDetailsItemTemplateName2;
    TextView tvStaffDetailsItemTemplateValue2;
    private TextView tvStaffDetailsItemTemplateValuePassword;
    TextView tvStaffDetailsItemTemplateValuePassword2;
    private TextView tvStaffDetailsItemDateEffective;
    private LinearLayout lLayoutStaffDetailsItemContent;
    private LinearLayout lLayoutStaffDetailsItemTemplateComment;
    private LinearLayout lLayoutStaffDetailsItemTemplateDescription;
    private LinearLayout lLayoutStaffDetailsPhoto;
    private LinearLayout lLayoutDateEffective;
    private Button btnStaffDetailsItemSave;
    private Button btnStaffDetailsItemCancel;
    private Button btnStaffDetailsItemDelete;
    private Button btnStaffDetailsItemApprove;
    Button btnStaffDetailsItemApprove2;
    private Button btnStaffDetailsItemCheck;
    private ImageButton btnHeaderBack;
    /**
     * Activity-level header that is hidden while the Save/Cancel bar shows: the checklist header
     * in a form, the staff photo layout otherwise. It is cached after the first lookup.
     */
    LinearLayout lLayoutForCheckListDLGHeader;

    /**
     * Recreated empty by SetHistoryView each time the pop-up opens outside a form; history replies
     * append into its list.
     */
    StaffDetailHistoryRecyclerViewAdapter staffDetailHistoryRecyclerViewAdapter;

    /**
     * Builds the details pop-up window for the selected staff detail item: binds the
     * views, chooses the editor for the item's control type, and wires up the listeners.
     */
    private void initiateStaffDetailsItemPopWindow() {
        //setup
        try {
            // The history adapter is rebuilt before anything else, so each opening starts with an
            // empty history list. Forms have no history panel.
            if (!isForm) {
                SetHistoryView();
            }

            // Snapshot taken before any edit, so Cancel and back can tell whether the value
            // changed while the pop-up was open.
            if (SelectedExtendedDetail != null) {
                staffDetailItemOrgValue = SelectedExtendedDetail.extendedDetailItemValue;
                selectExtenedDetailListOrgi = SelectedExtendedDetail.selectExtenedDetailList;
            }

            // Every pop-up view is looked up inside this component each time the pop-up opens.
            lLayoutStaffDetailsItemPopWindow = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemPopWindow);

            // Resolved through the Activity once and then cached; cmd_HasChanges applies the same
            // rule if it runs first.
            if (lLayoutForCheckListDLGHeader == null) {
                if (isForm) {
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutForCheckListDLGHeader);
                } else {
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutStaffDetailsPhoto);
                }
            }

            // Opening the pop-up always starts outside edit mode with deleted history hidden,
            // whatever the previous item left behind.
            EditModeIsModifing = false;
            ShowDeletedHistory = false;

            //approval is required when the item is waiting for approval
            if (HasDetailsWaitingApproval && SelectedExtendedDetail.isWaitingApproval) {
                EditModeRequireApprove = true;
            }

            lLayoutHistoryDetail = (LinearLayout) findViewById(R.id.lLayoutHistoryDetail);

            svStaffDetailHistory = (HorizontalScrollView) findViewById(R.id.svStaffDetailHistory);
            swHistoryShowDelete = (Switch) findViewById(R.id.swHistoryShowDelete);

            btnStaffDetailsItemSave = (Button) findViewById(R.id.btnStaffDetailsItemSave);
            btnStaffDetailsItemCancel = (Button) findViewById(R.id.btnStaffDetailsItemCancel);

            btnStaffDetailsItemDelete = (Button) findViewById(R.id.btnStaffDetailsItemDelete);
            btnStaffDetailsItemApprove = (Button) findViewById(R.id.btnStaffDetailsItemApprove);
            btnStaffDetailsItemCheck = (Button) findViewById(R.id.btnStaffDetailsItemCheck);

            tvReadOnlyText = (TextView) findViewById(R.id.tvReadOnlyText);

            tvStaffDetailsItemDateEffective = (TextView) findViewById(R.id.tvStaffDetailsItemDateEffective);
            tvStaffDetailPopWindowTitle = (TextView) findViewById(R.id.tvStaffDetailPopWindowTitle);
            tvStaffDetailsItemTemplateName = (TextView) findViewById(R.id.tvStaffDetailsItemTemplateName);
            tvNoStaffDetailHistoryText = (TextView) findViewById(R.id.tvNoStaffDetailHistoryText);

            etStaffDetailsItemTemplateValue = (EditText) findViewById(R.id.etStaffDetailsItemTemplateValue);
            etStaffDetailsItemTemplateValuePassword = (EditText) findViewById(R.id.etStaffDetailsItemTemplateValuePassword);
            spStaffDetailsItemTemplateValue = (MaterialSpinner) findViewById(R.id.spStaffDetailsItemTemplateValue);
            spStaffDetailsItemTemplateLabel = (MaterialSpinner) findViewById(R.id.spStaffDetailsItemTemplateLabel);
            tvStaffDetailsItemTemplateValuePassword = (TextView) findViewById(R.id.tvStaffDetailsItemTemplateValuePassword);
            tvStaffDetailsItemTemplateValue = (TextView) findViewById(R.id.tvStaffDetailsItemTemplateValue);
            lLayoutStaffDetailsItemTemplateDescription = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemTemplateDescription);
            lLayoutStaffDetailsItemTemplateComment = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemTemplateComment);
            lLayoutDateEffective = (LinearLayout) findViewById(R.id.lLayoutDateEffective);
            etStaffDetailsItemTemplateDescription = (EditText) findViewById(R.id.etStaffDetailsItemTemplateDescription);
            etStaffDetailsItemTemplateComment = (EditText) findViewById(R.id.etStaffDetailsItemTemplateComment);
            etStaffDetailsItemTemplateHistory = (EditText) findViewById(R.id.etStaffDetailsItemTemplateHistory);
            imageButtonStaffDetailPopUpBack = (ImageButton) findViewById(R.id.imageButtonStaffDetailPopUpBack);
            lLayoutStaffDetailsItemContent = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemContent);


            // All per-item action buttons start hidden. ShowEditModeMenuControl, at the end of
            // this method, shows the ones the current mode allows.
            btnStaffDetailsItemSave.setVisibility(GONE);
            btnStaffDetailsItemCancel.setVisibility(GONE);
            btnStaffDetailsItemDelete.setVisibility(GONE);
            btnStaffDetailsItemApprove.setVisibility(GONE);
            btnStaffDetailsItemCheck.setVisibility(GONE);

            if (!SelectedExtendedDetail.canEdit) {
                tvReadOnlyText.setVisibility(View.VISIBLE);
            } else {
                tvReadOnlyText.setVisibility(View.GONE);
            }

            // History starts as the empty-state text; the history reply switches to the scroll
            // view when it has rows.
            tvNoStaffDetailHistoryText.setVisibility(View.VISIBLE);
            svStaffDetailHistory.setVisibility(View.GONE);

            // The effective-date row stays hidden until a value editor gains focus, and then only
            // for CSU-or-above users.
            lLayoutDateEffective.setVisibility(GONE);
            tvStaffDetailsItemDateEffective.setVisibility(GONE);

            tvStaffDetailsItemTemplateName.setText(SelectedExtendedDetail.extendedDetailTemplateName);
            tvStaffDetailPopWindowTitle.setText(SelectedExtendedDetail.extendedDetailTemplateName);

            if (SelectedExtendedDetail.extendedDetailItemValue.length() > 36) {//remove last portion of string as its sql ID field
                try {
                    // The value is stripped only when its last 36 characters parse as a UUID:
                    // Sales followed by a 36-character UUID, 41 characters in all, becomes Sales.
                    // For any other tail UUID.fromString throws, which is caught and leaves the
                    // value untouched. The item itself is changed, not a local copy.
                    String checkstring = SelectedExtendedDetail.extendedDetailItemValue.substring(SelectedExtendedDetail.extendedDetailItemValue.length() - 36);
                    UUID.fromString(checkstring);
                    //no exception thrown, so the last 36 characters are a GUID
                    checkstring = SelectedExtendedDetail.extendedDetailItemValue;
                    String finalstring = checkstring.substring(0, checkstring.length() - 36);
                    SelectedExtendedDetail.extendedDetailItemValue = finalstring;
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }


            etStaffDetailsItemTemplateValue.setVisibility(GONE);
            etStaffDetailsItemTemplateValuePassword.setVisibility(GONE);
            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
            spStaffDetailsItemTemplateValue.setVisibility(GONE);
            tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);

            // For editable items every editor is first made visible, and each switch case then
            // hides all but the one that applies. Control types are matched after lower-casing.
            if (SelectedExtendedDetail.canEdit) {

                etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                etStaffDetailsItemTemplateValuePassword.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateLabel.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    // sqllist is a spinner of labelled ids. When the list is flagged as loaded it
                    // is bound from extenedDetailListSource and the stored selection is located by
                    // id. Otherwise LoadExtDetailSQLList fetches it, and the reply binds this
                    // spinner while the pop-up is visible.
                    case "sqllist":
                        etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.VISIBLE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);

                        if (SelectedExtendedDetail.sqlListIsLoaded) { //see if this control is already loaded or not
                            if (SelectedExtendedDetail.extenedDetailListSource != null && SelectedExtendedDetail.extenedDetailListSource.size() > 0) {
                                List<SpExtDetailSQLList> templist = new ArrayList<SpExtDetailSQLList>();
                                // Uses the same two-step setItems as the SQL-list reply handler.
                                // Index 0 is selected first, so a missing or unmatched stored id
                                // leaves the first entry showing.
                                SpExtDetailSQLList Iitem = new SpExtDetailSQLList("temp", "temp");
                                templist.add(Iitem);
                                spStaffDetailsItemTemplateLabel.setItems(templist);
                                spStaffDetailsItemTemplateLabel.setItems(SelectedExtendedDetail.extenedDetailListSource);
                                spStaffDetailsItemTemplateLabel.setSelectedIndex(0);

                                if (SelectedExtendedDetail.selectExtenedDetailList != null) {
                                    try {
                                        // The selection is matched by id, not by object identity,
                                        // because the stored selection can be a separate object
                                        // built from the saved value.
                                        for (SpExtDetailSQLList extDetail : SelectedExtendedDetail.extenedDetailListSource) {
                                            if (extDetail.id.equals(SelectedExtendedDetail.selectExtenedDetailList.id)) {
                                                int item_indx = SelectedExtendedDetail.extenedDetailListSource.indexOf(extDetail);
                                                if (item_indx >= 0) {
                                                    spStaffDetailsItemTemplateLabel.setSelectedIndex(item_indx);
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }
                        } else {
                            LoadExtDetailSQLList(SelectedExtendedDetail);
                        }
                        spStaffDetailsItemTemplateLabel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<SpExtDetailSQLList>() {
                            @Override
                            public void onItemSelected(MaterialSpinner view, int position, long id, SpExtDetailSQLList item) {
                                try {
                                    if (!SelectedExtendedDetail.canEdit) {
                                        return;
                                    } else if (item.label.toLowerCase().equals("please select...") || item.id.equals(new UUID(0L, 0L).toString())) {
                                        EditModeIsModifing = false;
                                        ShowEditModeMenuControl();
                                    } else {
                                        SelectedExtendedDetail.selectExtenedDetailList = item;
                                        cmd_EditModeHasChanges();
                                        // The stored value is the label immediately followed by
                                        // the id, with no separator. createSaveItemJsonObject and
                                        // onSaveItem rebuild their own text from
                                        // selectExtenedDetailList with a space in between, while
                                        // cmd_EditModeSave sends this value as it stands.
                                        SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.selectExtenedDetailList.label + SelectedExtendedDetail.selectExtenedDetailList.id;
                                        ShowEditModeMenuControl();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "list":
                        //a Multilist data type is picked in a multi-select dialog; any other list is a normal dropdown list.
                        if (SelectedExtendedDetail.dataType.equals("Multilist")) {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                            if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                                // Template constants are normalised before splitting. A; B ;;C;
                                // becomes A;B;;C; after the two space replacements, A;B;C; after
                                // the doubled separator is collapsed, and A;B;C once the trailing
                                // semicolon is cut, giving three choices. Only one ;; pass runs,
                                // so three separators in a row still leave an empty choice.
                                String _values = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                                if (_values.startsWith(";")) {
                                    _values = _values.substring(1);
                                }
                                if (_values.endsWith(";")) {
                                    _values = _values.substring(0, _values.length() - 1);
                                }
                                strMutiSelectedValues = _values.split(";");
                                // The current value is split on semicolons and trimmed, with blank
                                // parts dropped, so B;A; yields B and A.
                                if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                    String[] sValues = SelectedExtendedDetail.extendedDetailItemValue.split(";");
                                    selectedMutipleValues = new ArrayList<>();
                                    for (String istring : sValues) {
                                        istring = istring.trim();
                                        if (istring.trim().length() > 0) {
                                            selectedMutipleValues.add(istring.trim());
                                        }
                                    }
                                }
                                // The click listener is only attached when constants exist, so a
                                // Multilist without constants shows its value but offers no
                                // dialog.
                                tvStaffDetailsItemTemplateValue.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SelectedExtendedDetail.canEdit) {
                                            return;
                                        }
                                        showSelectReceiversDialog();
                                    }
                                });
                            }
                        } else {
                            // A single-choice list is a spinner built from the constants, with
                            // Please select... at index 0, so constant n sits at spinner index n.
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                                String _values = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                                if (_values.startsWith(";")) {
                                    _values = _values.substring(1);
                                }
                                if (_values.endsWith(";")) {
                                    _values = _values.substring(0, _values.length() - 1);
                                }
                                String[] sValues = _values.split(";");
                                List<String> templist = new ArrayList<>();
                                templist.add("Please select...");
                                for (String istring : sValues) {
                                    istring = istring.trim();
                                    templist.add(istring.trim());
                                }
                                List<String> templist2 = new ArrayList<>();
                                templist2.add("temp array");
                                spStaffDetailsItemTemplateValue.setItems(templist2);
                                spStaffDetailsItemTemplateValue.setItems(templist);
                                spStaffDetailsItemTemplateLabel.setSelectedIndex(0);
                                if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                    try {
                                        // The stored value is matched exactly against the trimmed
                                        // constants; no match leaves the spinner on its default
                                        // entry.
                                        int item_indx = templist.indexOf(SelectedExtendedDetail.extendedDetailItemValue);
                                        if (item_indx >= 0) {
                                            spStaffDetailsItemTemplateValue.setSelectedIndex(templist.indexOf(SelectedExtendedDetail.extendedDetailItemValue));
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                spStaffDetailsItemTemplateValue.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                    @Override
                                    public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, String item) {
                                        if (!SelectedExtendedDetail.canEdit) {
                                            return;
                                        } else {
                                            // Picking Please select... or an empty entry leaves
                                            // edit mode and clears hasChanges, so an earlier
                                            // unsaved pick of this item no longer counts as
                                            // pending. The value itself is kept.
                                            if (item != null && item.length() > 0 && !item.toLowerCase().equals("please select...")) {
                                                SelectedExtendedDetail.extendedDetailItemValue = item;
                                                cmd_EditModeHasChanges();
                                                ShowEditModeMenuControl();
                                            } else {
                                                EditModeIsModifing = false;
                                                SelectedExtendedDetail.hasChanges = false;
                                                ShowEditModeMenuControl();
                                            }
                                        }
                                    }
                                });
                            }
                        }

                        break;
                    case "text":
                        etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                    // date shows the value as text and edits it through a picker rather than by
                    // typing.
                    case "date":
                        etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        tvStaffDetailsItemTemplateValue.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SelectedExtendedDetail.canEdit) {
                                    return;
                                }
                                CommonDatePicker dpicker;
                                dpicker = new CommonDatePicker((Activity) getContext(), 0);
                                // Years run from 1902 to fifty years past the current one. The
                                // picker opens on the stored date or, if there is none, on today.
                                dpicker.setRange(1902, DateTime.now().getYear() + 50);
                                DateTime selectDate = DateTime.now();
                                if (SelectedExtendedDetail.extendedDetailItemValueDate != null) {
                                    selectDate = SelectedExtendedDetail.extendedDetailItemValueDate;
                                }
                                dpicker.setSelectedItem(selectDate.getYear(), selectDate.getMonthOfYear(), selectDate.getDayOfMonth());
                                dpicker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                                    @Override
                                    public void onDatePicked(String year, String month, String day) {
                                        // The picked date keeps the current time of day, because
                                        // only year, month and day are replaced on new DateTime().
                                        // The text and value use yyyy-MMM-dd here, while saves of
                                        // a Date data type rewrite the value as yyyy-MM-dd from
                                        // extendedDetailItemValueDate.
                                        DateTime _picked = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                                        tvStaffDetailsItemTemplateValue.setText(_picked.toString(DateTimeFormat.forPattern("yyyy-MMM-dd")));
                                        SelectedExtendedDetail.extendedDetailItemValue = _picked.toString(DateTimeFormat.forPattern("yyyy-MMM-dd"));
                                        SelectedExtendedDetail.extendedDetailItemValueDate = _picked;
                                        cmd_EditModeHasChanges();
                                        ShowEditModeMenuControl();
                                    }
                                });
                                // In landscape the picker gets the screen height as its width and
                                // half the height as its height: on a 1920x1080 screen it becomes
                                // 1080 by 540. Portrait keeps the picker's own size.
                                DisplayMetrics dm = ScreenUtils.displayMetrics((Activity) getContext());
                                int screenWidth = dm.widthPixels;
                                int screenHeight = dm.heightPixels;
                                if (screenWidth > screenHeight) {
                                    dpicker.setSize(screenHeight, screenHeight / 2);
                                }
                                dpicker.show();
                            }
                        });
                        break;
                    // password uses the same value field as text; the separate password field
                    // stays hidden.
                    case "password":
                        etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                    // Any unrecognised control type is edited as plain text in the value field.
                    default:
                        etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                }
                // Enabled states are set after the switch whatever the control type; the
                // description field stays disabled even for editable items.
                etStaffDetailsItemTemplateValue.setEnabled(true);
                etStaffDetailsItemTemplateValuePassword.setEnabled(true);
                spStaffDetailsItemTemplateLabel.setClickable(true);
                spStaffDetailsItemTemplateValue.setClickable(true);
                etStaffDetailsItemTemplateComment.setEnabled(true);
                etStaffDetailsItemTemplateDescription.setEnabled(false);

                // Each keystroke writes straight into the item. Edit mode itself starts on focus,
                // not on typing.
                etStaffDetailsItemTemplateValue.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                    }
                });

                // Focusing the value field enters edit mode, assigning a default effective date on
                // the item's first change. It also shows the effective-date row to CSU-or-above
                // users, and inside a form only for ACT templates.
                etStaffDetailsItemTemplateValue.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            if (UserRoleGreaterThanCSU) {
                                if (!isForm || extDetailTemplateType.equals("ACT")) {
                                    lLayoutDateEffective.setVisibility(View.VISIBLE);
                                    tvStaffDetailsItemDateEffective.setVisibility(View.VISIBLE);
                                }
                            }
                            // cmd_EditModeHasChanges, called just above, fills in the date on a
                            // first change; this formatting relies on that when the item had no
                            // date.
                            tvStaffDetailsItemDateEffective.setText(SelectedExtendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                            ShowEditModeMenuControl();
                        }
                    }
                });

                etStaffDetailsItemTemplateValuePassword.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                    }
                });
                // The password field follows the same focus rule, except that the effective-date
                // row is shown to CSU-or-above users even inside a form.
                etStaffDetailsItemTemplateValuePassword.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            if (UserRoleGreaterThanCSU) {
                                lLayoutDateEffective.setVisibility(View.VISIBLE);
                                tvStaffDetailsItemDateEffective.setVisibility(View.VISIBLE);
                            }
                            tvStaffDetailsItemDateEffective.setText(SelectedExtendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                            ShowEditModeMenuControl();
                        }
                    }
                });

                //date effective action
                tvStaffDetailsItemDateEffective.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The effective date can only be changed while editing. A picked date is
                        // stored on the item and also becomes _dtLastDateEffective, so the first
                        // edit of another item later defaults to it whenever that item has no date
                        // or an earlier one.
                        if (EditModeIsModifing) {
                            CommonDatePicker dpicker;
                            dpicker = new CommonDatePicker((Activity) getContext(), 0);
                            dpicker.setRange(1902, DateTime.now().getYear() + 50);
                            dpicker.setSelectedItem(SelectedExtendedDetail.extendedDetailItemDateEffective.getYear(), SelectedExtendedDetail.extendedDetailItemDateEffective.getMonthOfYear(), SelectedExtendedDetail.extendedDetailItemDateEffective.getDayOfMonth());
                            dpicker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    DateTime _picked = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                                    SelectedExtendedDetail.extendedDetailItemDateEffective = _picked;
                                    _dtLastDateEffective = _picked;
                                    tvStaffDetailsItemDateEffective.setText(_picked.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                                }
                            });
                            DisplayMetrics dm = ScreenUtils.displayMetrics((Activity) getContext());
                            int screenWidth = dm.widthPixels;
                            int screenHeight = dm.heightPixels;
                            if (screenWidth > screenHeight) {
                                dpicker.setSize(screenHeight, screenHeight / 2);
                            }
                            dpicker.show();
                        }
                    }
                });

                // Comment and description edits also go straight into the item and enter edit mode
                // on focus.
                etStaffDetailsItemTemplateComment.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.comments = s.toString();
                    }
                });
                etStaffDetailsItemTemplateComment.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            ShowEditModeMenuControl();
                        }
                    }
                });
                etStaffDetailsItemTemplateDescription.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.extendedDetailTemplateDescription = s.toString();
                    }
                });
                etStaffDetailsItemTemplateDescription.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            ShowEditModeMenuControl();
                        }
                    }
                });
            } else {
                // For read-only items both text views start visible, and the switch hides
                // whichever does not apply.
                etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValuePassword.setVisibility(View.VISIBLE);
                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "password":
                        // Read-only password values appear in the plain text view for RSU-or-above
                        // users and in the password text view for everyone else.
                        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        } else {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        }
                        break;
                    default:
                        etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                }
                // Every editor stays disabled and both spinners unclickable for read-only items.
                etStaffDetailsItemTemplateValue.setEnabled(false);
                etStaffDetailsItemTemplateValuePassword.setEnabled(false);
                spStaffDetailsItemTemplateLabel.setClickable(false);
                spStaffDetailsItemTemplateValue.setClickable(false);
                etStaffDetailsItemTemplateComment.setEnabled(false);
                etStaffDetailsItemTemplateDescription.setEnabled(false);
            }

            // The switch is reset to off before its listener is attached; toggling it afterwards
            // reloads the history with or without deleted rows.
            swHistoryShowDelete.setChecked(ShowDeletedHistory);

            swHistoryShowDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ShowDeletedHistory = isChecked;
                    LoadExtDetailHistory();
                }
            });

            // Comments are shown and editable only when the detail reply granted
            // canManageComments, which requires a CSU-or-above role and a writable component.
            if (SelectedExtendedDetail.canManageComments) {
                etStaffDetailsItemTemplateComment.setText(SelectedExtendedDetail.comments);
                etStaffDetailsItemTemplateComment.setVisibility(View.VISIBLE);
                lLayoutStaffDetailsItemTemplateComment.setVisibility(View.VISIBLE);
            } else {
                etStaffDetailsItemTemplateComment.setText("");
                etStaffDetailsItemTemplateComment.setVisibility(View.GONE);
                lLayoutStaffDetailsItemTemplateComment.setVisibility(View.GONE);
            }

            // Help notes show when canManageHelpNotes was granted or the role is above AEU. The
            // field was disabled in both branches above, so here it is display-only.
            if (SelectedExtendedDetail.canManageHelpNotes || UserRoleHelper.isUserRoleGreaterThanAEU()) {
                etStaffDetailsItemTemplateDescription.setText(SelectedExtendedDetail.extendedDetailTemplateDescription);
                etStaffDetailsItemTemplateDescription.setVisibility(View.VISIBLE);
                lLayoutStaffDetailsItemTemplateDescription.setVisibility(View.VISIBLE);
            } else {
                etStaffDetailsItemTemplateDescription.setText("");
                etStaffDetailsItemTemplateDescription.setVisibility(View.GONE);
                lLayoutStaffDetailsItemTemplateDescription.setVisibility(View.GONE);
            }
            etStaffDetailsItemTemplateHistory.setText(SelectedExtendedDetail.lastModified);

            // History is queried only for CSU-or-above users outside forms; otherwise the panel is
            // hidden and no request is sent.
            if (UserRoleGreaterThanCSU && !isForm) {
                LoadExtDetailHistory();
                lLayoutHistoryDetail.setVisibility(View.VISIBLE);
            } else {
                lLayoutHistoryDetail.setVisibility(View.GONE);
            }

            // Save does nothing unless edit mode is on, and cmd_EditModeSave also returns early
            // when the item has no changes.
            btnStaffDetailsItemSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EditModeIsModifing) {
                        cmd_EditModeSave();
                    }
                }
            });
            // Approving is refused while an edit is pending, so an approval is never sent for a
            // value that has not been saved.
            btnStaffDetailsItemApprove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EditModeIsModifing) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                        builder.setTitle("Oh no!");
                        builder.setMessage("Please save the item before approving").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        builder.create().show();
                    } else {
                        cmd_EditModeApprove();
                    }
                }
            });

            // Cancel does not restore the original value. It closes the pop-up and rebuilds the
            // inline row editor. When the value differs from the snapshot, it raises the header
            // Save/Cancel, so the change can still be saved or discarded there.
            btnStaffDetailsItemCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SelectedExtendedDetail != null && staff_details_adapter != null) {
                        //refresh the list so it shows the updated value
                        staff_details_adapter.notifyDataSetChanged();
                    }

                    lLayoutStaffDetailsItemPopWindow.setVisibility(View.GONE);
                    initiateSelectedStaffDetailsItemLayout();
                    if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                        cmd_HasChanges();
                    }

                    // Restores the list position captured when the row was clicked.
                    if (savedInstanceManagerState != null) {
                        staffDetailsListView.onRestoreInstanceState(savedInstanceManagerState);
                    }
                }
            });

            // The back arrow does exactly what Cancel does.
            imageButtonStaffDetailPopUpBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SelectedExtendedDetail != null && staff_details_adapter != null) {
                        //refresh the list so it shows the updated value
                        staff_details_adapter.notifyDataSetChanged();
                    }

                    lLayoutStaffDetailsItemPopWindow.setVisibility(View.GONE);
                    initiateSelectedStaffDetailsItemLayout();
                    if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                        cmd_HasChanges();
                    }

                    if (savedInstanceManagerState != null) {
                        staffDetailsListView.onRestoreInstanceState(savedInstanceManagerState);
                    }
                }
            });


            // The pop-up becomes visible only after every editor is configured. An exception
            // anywhere above skips this, because it is caught below and only printed.
            lLayoutStaffDetailsItemPopWindow.setVisibility(View.VISIBLE);
            ShowEditModeMenuControl();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Binds the inline editors inside selectedCellView for SelectedExtendedDetail. It mirrors the
     * pop-up builder, but inline changes set hasChanges and call cmd_HasChanges directly, so they
     * are saved through the header Save instead of per item. It needs selectedCellView from the
     * last row click and a non-null staff_details_adapter.
     */
    private void initiateSelectedStaffDetailsItemLayout() {

        try {
            // Same approval rule as in the pop-up. This method only ever sets the flag; a row
            // click clears it.
            if (HasDetailsWaitingApproval && SelectedExtendedDetail.isWaitingApproval) {
                EditModeRequireApprove = true;
            }

            btnStaffDetailsItemApprove2 = (Button) selectedCellView.findViewById(R.id.btnStaffDetailsItemApprove2);
            // The row's second button always opens the full pop-up for this item.
            btnStaffDetailsItemApprove2.setText("More Info...");

            tvReadOnlyText2 = (TextView) selectedCellView.findViewById(R.id.tvReadOnlyText2);
            tvStaffDetailsItemTemplateName2 = (TextView) selectedCellView.findViewById(R.id.tvStaffDetailsItemTemplateName2);
            etStaffDetailsItemTemplateValue2 = (EditText) selectedCellView.findViewById(R.id.etStaffDetailsItemTemplateValue2);
            etStaffDetailsItemTemplateValuePassword2 = (EditText) selectedCellView.findViewById(R.id.etStaffDetailsItemTemplateValuePassword2);
            spStaffDetailsItemTemplateValue2 = (MaterialSpinner) selectedCellView.findViewById(R.id.spStaffDetailsItemTemplateValue2);
            spStaffDetailsItemTemplateLabel2 = (MaterialSpinner) selectedCellView.findViewById(R.id.spStaffDetailsItemTemplateLabel2);
            tvStaffDetailsItemTemplateValuePassword2 = (TextView) selectedCellView.findViewById(R.id.tvStaffDetailsItemTemplateValuePassword2);
            tvStaffDetailsItemTemplateValue2 = (TextView) selectedCellView.findViewById(R.id.tvStaffDetailsItemTemplateValue2);

            btnStaffDetailsItemApprove2.setVisibility(View.VISIBLE);
            btnStaffDetailsItemApprove2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initiateStaffDetailsItemPopWindow();
                }
            });

            // The read-only notice in the row follows canEdit only.
            if (!SelectedExtendedDetail.canEdit) {
                tvReadOnlyText2.setVisibility(View.VISIBLE);
            } else {
                tvReadOnlyText2.setVisibility(View.GONE);
            }

            tvStaffDetailsItemTemplateName2.setText(SelectedExtendedDetail.extendedDetailTemplateName);

            String itemValue = SelectedExtendedDetail.extendedDetailItemValue;
            String auditID = "";
            // check whether the value ends with a 36-character UUID
            if (SelectedExtendedDetail.extendedDetailItemValue.length() > 36) {
                try {
                    auditID = SelectedExtendedDetail.extendedDetailItemValue.substring(SelectedExtendedDetail.extendedDetailItemValue.length() - 36);
                    UUID auditUUID = UUID.fromString(auditID);
                    itemValue = SelectedExtendedDetail.extendedDetailItemValue.substring(0, SelectedExtendedDetail.extendedDetailItemValue.length() - 36);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
            tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

            // For editable items the row's text field first gets the standard content height,
            // which the text case may enlarge.
            if (SelectedExtendedDetail.canEdit) {
                etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams paramsEtSurgeon1 = etStaffDetailsItemTemplateValue2.getLayoutParams();
                paramsEtSurgeon1.height = getContext().getResources().getDimensionPixelOffset(R.dimen.content_height);
                etStaffDetailsItemTemplateValue2.setLayoutParams(paramsEtSurgeon1);

                etStaffDetailsItemTemplateValuePassword2.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateLabel2.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "sqllist":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.VISIBLE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        // SQL lists mirror the pop-up: bind the loaded source and locate the
                        // stored id, or request the list. When the pop-up is hidden, the reply
                        // binds this row spinner.
                        if (SelectedExtendedDetail.sqlListIsLoaded) {
                            if (SelectedExtendedDetail.extenedDetailListSource != null && SelectedExtendedDetail.extenedDetailListSource.size() > 0) {
                                ArrayList itemsArray = new ArrayList();

                                itemsArray.add(new SpExtDetailSQLList("temp", "temp"));
                                spStaffDetailsItemTemplateLabel2.setItems(itemsArray);
                                spStaffDetailsItemTemplateLabel2.setItems(SelectedExtendedDetail.extenedDetailListSource);
                                spStaffDetailsItemTemplateLabel2.setSelectedIndex(0);
                                if (SelectedExtendedDetail.selectExtenedDetailList != null) {
                                    try {
                                        for (SpExtDetailSQLList x : SelectedExtendedDetail.extenedDetailListSource) {
                                            if (x.id.equals(SelectedExtendedDetail.selectExtenedDetailList.id)) {
                                                int indx = SelectedExtendedDetail.extenedDetailListSource.indexOf(x);
                                                if (indx >= 0) {
                                                    spStaffDetailsItemTemplateLabel2.setSelectedIndex(indx);
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            LoadExtDetailSQLList(SelectedExtendedDetail);
                        }

                        spStaffDetailsItemTemplateLabel2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<SpExtDetailSQLList>() {
                            @Override
                            public void onItemSelected(MaterialSpinner view, int position, long id, SpExtDetailSQLList item) {
                                try {
                                    // The row listener has no canEdit check, since it is attached
                                    // only for editable items. A placeholder pick only clears
                                    // hasChanges; a real pick stores the label immediately
                                    // followed by the id and raises the header buttons at once.
                                    if (item.label.toLowerCase().equals("please select...") || item.id.equals(new UUID(0L, 0L).toString())) {
                                        SelectedExtendedDetail.hasChanges = false;
                                    } else {
                                        SelectedExtendedDetail.selectExtenedDetailList = item;
                                        SelectedExtendedDetail.hasChanges = true;
                                        SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.selectExtenedDetailList.label + SelectedExtendedDetail.selectExtenedDetailList.id;
                                        cmd_HasChanges();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "list":
                        // Multilist in the row uses the same constant parsing as the pop-up; the
                        // break further down keeps it from falling through to the single-choice
                        // spinner code.
                        if (SelectedExtendedDetail.dataType.equals("Multilist")) {
                            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                            tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                            if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                                String strActualVals = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                                if (strActualVals.startsWith(";"))
                                    strActualVals = strActualVals.substring(1);
                                if (strActualVals.endsWith(";"))
                                    strActualVals = strActualVals.substring(0, strActualVals.length() - 1);
                                strMutiSelectedValues = strActualVals.split(";");

                                if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                    String[] strActualSelectedVals = SelectedExtendedDetail.extendedDetailItemValue.split(";");
                                    selectedMutipleValues = new ArrayList<>();
                                    for (int x = 0, leng = strActualSelectedVals.length; x < leng; x++) {
                                        strActualSelectedVals[x] = strActualSelectedVals[x].trim();
                                        if (strActualSelectedVals[x].trim().length() > 0)
                                            selectedMutipleValues.add(strActualSelectedVals[x].trim());
                                    }
                                }
                                tvStaffDetailsItemTemplateValue2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Unlike the pop-up listener this one does not check
                                        // canEdit; it is only attached inside the editable branch.
                                        showSelectReceiversDialog();
                                    }
                                });
                            }
                            break;
                        }

                        // Any other list type gets a spinner with Please select... at index 0.
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                            String strActualVals = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                            if (strActualVals.startsWith(";"))
                                strActualVals = strActualVals.substring(1);
                            if (strActualVals.endsWith(";"))
                                strActualVals = strActualVals.substring(0, strActualVals.length() - 1);
                            String[] strVals = strActualVals.split(";");
                            int noOfParts = strVals.length;
                            ArrayList items = new ArrayList();
                            items.add("Please select...");
                            for (int x = 0; x < noOfParts; x++) {
                                strVals[x] = strVals[x].trim();
                                items.add(strVals[x].trim());
                            }

                            ArrayList temps = new ArrayList();
                            temps.add("temp array");
                            spStaffDetailsItemTemplateValue2.setItems(temps);
                            spStaffDetailsItemTemplateValue2.setItems(items);
                            spStaffDetailsItemTemplateLabel2.setSelectedIndex(0);

                            if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                try {

                                    if (items.indexOf(SelectedExtendedDetail.extendedDetailItemValue) >= 0) {
                                        spStaffDetailsItemTemplateValue2.setSelectedIndex(items.indexOf(SelectedExtendedDetail.extendedDetailItemValue));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            spStaffDetailsItemTemplateValue2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                                    // A real pick stores the text, sets hasChanges and raises the
                                    // header Save/Cancel. Please select... only clears hasChanges,
                                    // leaving the header as it was.
                                    if (item != null && item.length() > 0 && !item.toLowerCase().equals("please select...")) {
                                        SelectedExtendedDetail.extendedDetailItemValue = item;
                                        SelectedExtendedDetail.hasChanges = true;
                                        cmd_HasChanges();
                                    } else {
                                        SelectedExtendedDetail.hasChanges = false;
                                    }
                                }
                            });

                        }
                        break;
                    // text and general-notes share the text field. A template max length under 40,
                    // including 0, keeps one content_height; anything else gets three times that,
                    // so a limit of 200 gives a field three lines high.
                    case "text":
                    case "general-notes":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams paramsEtSurgeon = etStaffDetailsItemTemplateValue2.getLayoutParams();
                        if (SelectedExtendedDetail.extendedDetailTemplateMaxLength < 40) {
                            paramsEtSurgeon.height = getContext().getResources().getDimensionPixelOffset(R.dimen.content_height);
                        } else {
                            paramsEtSurgeon.height = getContext().getResources().getDimensionPixelOffset(R.dimen.content_height) * 3;
                        }
                        etStaffDetailsItemTemplateValue2.setLayoutParams(paramsEtSurgeon);

                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        etStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                    case "date":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);

                        tvStaffDetailsItemTemplateValue2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same picker rules as in the pop-up: years 1902 to fifty years
                                // ahead, opening on the stored date or today.
                                CommonDatePicker picker = new CommonDatePicker((Activity) getContext(), 0);
                                picker.setRange(1902, DateTime.now().getYear() + 50);
                                DateTime surgeryDate = DateTime.now();
                                if (SelectedExtendedDetail.extendedDetailItemValueDate != null) {
                                    surgeryDate = SelectedExtendedDetail.extendedDetailItemValueDate;
                                }
                                picker.setSelectedItem(surgeryDate.getYear(), surgeryDate.getMonthOfYear(), surgeryDate.getDayOfMonth());
                                picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                                    @Override
                                    public void onDatePicked(String year, String month, String day) {
                                        // Only year, month and day are replaced, so the current
                                        // time of day is kept. The row path sets hasChanges itself
                                        // and raises the header at once rather than entering edit
                                        // mode.
                                        DateTime dt = new DateTime();
                                        dt = dt.withYear(Integer.parseInt(year));
                                        dt = dt.withMonthOfYear(Integer.parseInt(month));
                                        dt = dt.withDayOfMonth(Integer.parseInt(day));
                                        tvStaffDetailsItemTemplateValue2.setText(dt.toString(DateTimeFormat.forPattern("yyyy-MMM-dd")));

                                        SelectedExtendedDetail.extendedDetailItemValue = dt.toString(DateTimeFormat.forPattern("yyyy-MMM-dd"));
                                        SelectedExtendedDetail.extendedDetailItemValueDate = dt;
                                        SelectedExtendedDetail.hasChanges = true;
                                        cmd_HasChanges();
                                    }
                                });

                                DisplayMetrics displayMetrics = ScreenUtils.displayMetrics((Activity) getContext());
                                int screenWidthPx = displayMetrics.widthPixels;
                                int screenHightPx = displayMetrics.heightPixels;
                                if (screenWidthPx > screenHightPx) {
                                    picker.setSize(screenHightPx, screenHightPx / 2);
                                }
                                picker.show();
                            }
                        });
                        break;
                    // In the row, password also uses the plain value field; the password field
                    // stays hidden.
                    case "password":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        etStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);

                        break;
                    default:
                        etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        etStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                }

                // Fields are enabled and spinners made clickable for editable items; the read-only
                // branch below reverses this.
                etStaffDetailsItemTemplateValue2.setEnabled(true);
                etStaffDetailsItemTemplateValuePassword2.setEnabled(true);
                spStaffDetailsItemTemplateLabel2.setClickable(true);
                spStaffDetailsItemTemplateValue2.setClickable(true);

                // Debounced watcher. Each change cancels the pending Timer and schedules a fresh
                // one, so the item is updated only after typing has paused for DELAY. Typing abc
                // quickly therefore gives one update with abc about a second after the last key.
                etStaffDetailsItemTemplateValue2.addTextChangedListener(new TextWatcher() {
                    private Timer timer = new Timer();
                    private final long DELAY = 1000; // milliseconds

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // A cancelled Timer cannot take new tasks, so a new Timer is created for
                        // every change.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Timer tasks run on the Timer's own thread, so the
                                                // item update and header toggling are moved to the
                                                // UI thread with runOnUiThread.
                                                SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                                                // A change is flagged only when the text differs
                                                // from staffDetailItemOrgValue. Typing back to that
                                                // value leaves an earlier flag set.
                                                if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                                                    SelectedExtendedDetail.hasChanges = true;
                                                    // cmd_EditTextHasChanges toggles the header without
                                                    // recomputing cascading visibility, unlike the
                                                    // cmd_HasChanges that the password field below uses.
                                                    cmd_EditTextHasChanges();
                                                }
                                            }
                                        });

                                    }
                                },
                                DELAY
                        );
                    }
                });

                // Same one-second debounce for the row's password field.
                etStaffDetailsItemTemplateValuePassword2.addTextChangedListener(new TextWatcher() {
                    private Timer timer = new Timer();
                    private final long DELAY = 1000; // milliseconds

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                                                if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                                                    SelectedExtendedDetail.hasChanges = true;
                                                    cmd_HasChanges();
                                                }
                                            }
                                        });

                                    }
                                },
                                DELAY
                        );
                    }
                });

            } else {
                // Read-only rows start with both text views visible; the switch keeps only the one
                // that applies.
                etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.VISIBLE);

                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "password":
                        // Same rule as the pop-up: RSU-or-above users see the password value in
                        // the plain text view, everyone else in the password text view.
                        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
                            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                            tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        } else {

                            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.VISIBLE);

                            tvStaffDetailsItemTemplateValuePassword2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        }
                        break;
                    default:
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);

                        break;
                }

                // Fields stay disabled and spinners unclickable for read-only items.
                etStaffDetailsItemTemplateValue2.setEnabled(false);

                etStaffDetailsItemTemplateValuePassword2.setEnabled(false);
                spStaffDetailsItemTemplateLabel2.setClickable(false);
                spStaffDetailsItemTemplateValue2.setClickable(false);
            }

            // Re-renders the list so rows pick up isSelected and any changed or stripped values.
            staff_details_adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // A failure here, such as a missing view in the selected row, is only printed, and the
            // row keeps whatever was configured before it.
            e.printStackTrace();
        }

    }

	//endregion Controls

	//region Initialize

	public void initStaffDetailComponent(UUID employeeUid, String employeeName, String templateGroup, String filterText,
			boolean isPopup, String extendedDetailTemplateParentUniqueID)
	{
		// Stores what to load, then inflates the layout and starts the load sequence. isForm,
		// IsReadOnly and extDetailTemplateType are not parameters; IsReadOnly is read when the
		// detail reply arrives and isForm when a row is edited.
		this.isPopup = isPopup;
		this.employeeUid = employeeUid;
		this.employeeName = employeeName;
		this.templateGroup = templateGroup;
		this.filterText = filterText;
		this.extendedDetailTemplateParentUniqueID = extendedDetailTemplateParentUniqueID;
		inflateStaffDetailComponent();
	}

	/**
	 * Inflates staff_staff_details_components with this view as the root, so the layout is
	 * attached inside this component, then runs onCreate.
	 */
	private void inflateStaffDetailComponent()
	{
		((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.staff_staff_details_components, this);
		onCreate();
	}

	/**
	 * Needs the host Activity to contain progressBarLayout. It is initialised over the window's
	 * decor view before the first load uses it.
	 */
	public void onCreate()
	{
		//-- Create Progress Dialog
		loadingProgressDialog = new ProgressDialog((Activity) getContext(), R.style.TransparentProgressDialog);

		//-- Find ProgressLayout
		progressBarLayout = (ProgressBarLayout) ((Activity) getContext()).findViewById(R.id.progressBarLayout);
		progressBarLayout.initialize((ViewGroup)((Activity) getContext()).getWindow().getDecorView(), "Processing, please wait...");
		// Looked up inside this component; the scroll listener for older APIs hides and shows it.
		lLayoutStaffDetailsPhoto = (LinearLayout)findViewById(R.id.lLayoutStaffDetailsPhoto);

		// Initialize starts the load sequence, so requests are under way or scheduled by the time
		// this returns.
		Initialize();
	}

	/**
	 * Hides the soft keyboard when a finger lifts or moves outside the focused EditText, then lets
	 * the event through unchanged.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		View view = ((Activity) getContext()).getCurrentFocus();
		// Only ACTION_UP (1) and ACTION_MOVE (2) are considered, and editors from android.webkit
		// classes are excluded by class name.
		if (view != null && (event.getAction() == 1 || event.getAction() == 2)
				&& view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
			int[] scrcoords = new int[2];
			view.getLocationOnScreen(scrcoords);
			// Converts the raw screen position into the focused view's parent coordinates: the
			// view's screen origin minus its left edge gives the parent's origin. A touch 10 px
			// left of a field whose left edge is at 50 gives x = 40, which is below getLeft(), so
			// the keyboard is hidden.
			float x = event.getRawX() + view.getLeft() - scrcoords[0];
			float y = event.getRawY() + view.getTop() - scrcoords[1];

			// Inside the field's bounds nothing happens, so taps within the field keep the
			// keyboard open.
			if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()){
				if (((Activity) getContext()).getWindow() != null && ((Activity) getContext()).getWindow().getDecorView() != null) {
					((InputMethodManager) ((Activity) getContext()).getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow((((Activity) getContext()).getWindow().getDecorView().getWindowToken()), 0);
				}
			}
		}
		// The event is always passed on, so hiding the keyboard never swallows the touch.
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Full reload: clears the list, re-reads role flags and starts both queries.
	 */
	public void Initialize()
	{
		RefreshOrder(REFRESH_ORDER.INITLAISE);
	}

	/**
	 * Reload that skips INITLAISE, so ExtendedDetailItemsSource and the role flags are not reset
	 * first.
	 */
	public void RefreshStaffDetails()
	{
		RefreshOrder(REFRESH_ORDER.LOAD_DETAILS);
	}

	/**
	 * Drives the load sequence. Each step stores the next state before acting, and the async
	 * replies call back in only while the state is WAIT_LOAD_CONTROLS.
	 */
	public void RefreshOrder(REFRESH_ORDER nOrder)
	{
		_nRefreshOrder = nOrder;

		switch (_nRefreshOrder)
		{
			case INITLAISE:

				// Clearing the list first makes WAIT_LOAD_CONTROLS wait for the new reply instead
				// of rebuilding from the old list.
				this.ExtendedDetailItemsSource = null;
				this._nRefreshOrder = REFRESH_ORDER.LOAD_DETAILS;

				loadListeners();

				// Role and security flags are re-read on every INITLAISE, so each full reload uses
				// the current role.
				UserRoleGreaterThanCSU = UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU();
				CanEditTemplates = (Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser() ) &&
						UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU() &&
						!Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");

				// Recurses straight into the LOAD_DETAILS case.
				RefreshOrder(this._nRefreshOrder);
				break;
			case LOAD_DETAILS:

				// The state moves to WAIT_LOAD_CONTROLS before either request starts, so whichever
				// reply arrives can advance it.
				this._nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;

				if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != this._guidSelectedEmployeeUIDPrev)
				{
					// Back to the 1901 sentinel, so edits fall back to today until the
					// default-date reply supplies a date.
					this._dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0, 0);
					this._guidSelectedEmployeeUIDPrev = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
				}

				// Both requests run at the same time. If the detail reply comes first it builds
				// the list and moves to COMPLETED, and the later default-date reply then only sets
				// _dtLastDateEffective. If the default-date reply comes first it finds the list
				// still null and nothing is built yet.
				LoadDateEffectiveDefault();
				LoadStaffDetails();
				break;
			case WAIT_LOAD_CONTROLS:
				// A missing or empty list leaves the state at WAIT_LOAD_CONTROLS and builds
				// nothing until a later call finds items.
				if (ExtendedDetailItemsSource != null && ExtendedDetailItemsSource.size() > 0)
				{
					this._nRefreshOrder = REFRESH_ORDER.COMPLETED;
					SetStaffDetails();
					// COMPLETED has no case, so this recursive call only records the final state.
					RefreshOrder(this._nRefreshOrder);
				}
				break;
		}
	}

	/**
	 * Recomputes showCascading for each item. An item linked to a non-zero cascading template is
	 * shown only when that template's item holds one of its semicolon-separated answers; unlinked
	 * items are always shown. It runs over ExtendedDetailItemsSource and again over the adapter's
	 * list, which after SetStaffDetails are the same list, and then refreshes the adapter.
	 */
	private void setShowCascadingItems() {

		if(ExtendedDetailItemsSource!=null && ExtendedDetailItemsSource.size()>0)
		{
			for (ExtendedDetail detail : ExtendedDetailItemsSource) {
				if(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID != null && !detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID.equals(new UUID(0, 0)))
				{
					for (ExtendedDetail cascadingDetail : ExtendedDetailItemsSource) {
						// If no item carries the linked template ID, showCascading keeps its
						// previous value.
						if(cascadingDetail.extendedDetailTemplateUniqueID.equals(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID))
						{
							// For a Multilist source, any selected value that matches any trimmed
							// answer shows the item: answers Red; Blue with selections Green and
							// Blue match on Blue. A null selection array hides the item.
							if(cascadingDetail.dataType.equals("Multilist")) {
								detail.showCascading = false;
								if (cascadingDetail.extendedDetailItemMultiselectValue != null) {
									for (String s1 : cascadingDetail.extendedDetailItemMultiselectValue) {
										for (String s2 : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
											if (s2.trim().length() > 0 && s1.equals(s2.trim())) {
												detail.showCascading = true;
												break;
											}
										}
									}
								}
							}
							else {
								// Other sources compare the whole item value with each trimmed
								// answer, case-sensitively: answers Yes; Maybe match a value of
								// Maybe but not maybe.
								detail.showCascading = false;
								for (String s : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
									if (s.trim().length() > 0 && cascadingDetail.extendedDetailItemValue.equals(s.trim())) {
										detail.showCascading = true;
										break;
									}
								}
							}
							// Only the first item carrying the linked template ID is used as the
							// source.
							break;
						}
					}
				}
				else
				{
					detail.showCascading = true;
				}
			}
		}
		// The same rules again over the adapter's list, followed by a refresh; getView collapses
		// hidden rows.
		if(staff_details_adapter!=null && staff_details_adapter.objects!=null && staff_details_adapter.objects.size()>0)
		{
			for (ExtendedDetail detail : staff_details_adapter.objects) {
				if(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID != null && !detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID.equals(new UUID(0, 0)))
				{
					for (ExtendedDetail cascadingDetail : staff_details_adapter.objects) {
						if(cascadingDetail.extendedDetailTemplateUniqueID.equals(detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingUniqueID))
						{
							if(cascadingDetail.dataType.equals("Multilist")) {
								detail.showCascading = false;
								if (cascadingDetail.extendedDetailItemMultiselectValue != null) {
									for (String s1 : cascadingDetail.extendedDetailItemMultiselectValue) {
										for (String s2 : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
											if (s2.trim().length() > 0 && s1.equals(s2.trim())) {
												detail.showCascading = true;
												break;
											}
										}
									}
								}
							}
							else {
								detail.showCascading = false;
								for (String s : detail.extendedDetailTemplateLinkedExtendedDetailTemplateCascadingAnswer.split(";")) {
									if (s.trim().length() > 0 && cascadingDetail.extendedDetailItemValue.equals(s.trim())) {
										detail.showCascading = true;
										break;
									}
								}
							}
							break;
						}
					}
				}
				else
				{
					detail.showCascading = true;
				}
			}
			staff_details_adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds a fresh StaffDetailsAdapter2 over ExtendedDetailItemsSource and wires the list:
	 * cascading visibility first, then the scroll and click listeners, then the restored position.
	 * It runs once per completed load.
	 */
	public void SetStaffDetails() {
		if (ExtendedDetailItemsSource != null) {
			setShowCascadingItems();
			// The adapter keeps the same ArrayList, so later changes to items such as hasChanges,
			// values or isSelected appear on the next notifyDataSetChanged.
			staff_details_adapter = new StaffDetailsAdapter2((Activity) getContext(), R.layout.staff_staff_details_item, ExtendedDetailItemsSource);
			staffDetailsListView = ((StickyListHeadersListView) findViewById(R.id.stickyListViewStaffDetails));

			// Headers stay pinned at the top while their group scrolls, with rows drawn beneath
			// them.
			staffDetailsListView.setDrawingListUnderStickyHeader(true);
			staffDetailsListView.setAreHeadersSticky(true);

			staffDetailsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				private int mLastFirstVisibleItem;
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Before API 21 the photo header is hidden by hand. Scrolling down past item 4
					// hides it, for example when the first visible row goes from 5 to 6; scrolling
					// up shows it again only once the list is back at its very top. From API 21
					// nested scrolling is enabled instead.
					if(Build.VERSION.SDK_INT < 21) {
						if (mLastFirstVisibleItem < firstVisibleItem && mLastFirstVisibleItem > 4)
							lLayoutStaffDetailsPhoto.setVisibility(View.GONE);
						if (mLastFirstVisibleItem > firstVisibleItem
								&& (staffDetailsListView.getChildCount() <= 0
								|| staffDetailsListView.getFirstVisiblePosition() <= 0 && staffDetailsListView.getChildAt(0).getTop() >= 0)) {
							lLayoutStaffDetailsPhoto.setVisibility(View.VISIBLE);
						}
						mLastFirstVisibleItem = firstVisibleItem;
					}
				}
			});


			staffDetailsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// A tap starts from a clean state: edit-mode flags off and every row
					// deselected before the new one is selected.
					EditModeIsModifing = false;
					EditModeRequireApprove = false;
					EditModeRequireChecked = false;
					ExtendedDetail E = (ExtendedDetail) parent.getItemAtPosition(position);

					if(staff_details_adapter!=null) {
						for (ExtendedDetail e : staff_details_adapter.objects) {
							e.isSelected = false;
						}
					}

					try {
						// The scroll state is saved before the selector and choice mode change,
						// for the pop-up's Cancel and back to restore.
						savedInstanceManagerState = staffDetailsListView.onSaveInstanceState();
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}

					staffDetailsListView.setSelector(R.drawable.button_secondary_disabled);
					staffDetailsListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

					staff_details_adapter.notifyDataSetChanged();
					selectedCellView = view;
					// The tapped row view is recorded before selecting, because the inline editor
					// binds its views from selectedCellView.
					setSelectedExtendedDetail(E);
				}
			});

			staffDetailsListView.setAdapter(staff_details_adapter);
			if(Build.VERSION.SDK_INT>=21) {
				ViewCompat.setNestedScrollingEnabled(staffDetailsListView, true);
			}

			// After a reload the list returns to the position of the last tap.
			if(savedInstanceManagerState!=null) {
				staffDetailsListView.onRestoreInstanceState(savedInstanceManagerState);
			}
		}
	}

	/**
	 * Requests the default effective date for this employee. Roles at or below AEU skip it, so
	 * their _dtLastDateEffective keeps its current value, which is the 1901 sentinel on a fresh
	 * component.
	 */
	private void LoadDateEffectiveDefault() {
		if(UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) return;

		// Unlike the save URLs, this query string is concatenated as it stands, without encoding
		// the session or the ID.
		String url = ApiBase.API_ExtendedDetails_GetDateEffectiveDefault() + "strSession=" + Session.SessionID +
				"&clone=1&strEmployeeUniqueID=" + employeeUid.toString();

		new GetDateEffectiveDefaultCompleted().execute(new String[]{url});
	}

	/**
	 * When Session.IsManagerChanged is set, the flag is cleared and Home_Menu is started instead
	 * of a plain back press.
	 */
	private void OnBack() {
		if(Session.IsManagerChanged) {
			Session.IsManagerChanged = false;

			Intent i = new Intent(((Activity)getContext()).getApplicationContext(), Home_Menu.class);
			((Activity)getContext()).startActivity(i);
		}
		else {
			((Activity)getContext()).onBackPressed();
		}
	}


	/**
	 * Saves the selected item on its own from the pop-up. The item is normalised in place before
	 * the request, so even a failed save leaves the formatted value, new unique ID and approval
	 * flag on the item.
	 */
	public void cmd_EditModeSave() {

		// Nothing is sent for an item that has no pending change.
		if (SelectedExtendedDetail.hasChanges == false) return;

		//If the date is not set (blank)
		if (SelectedExtendedDetail.extendedDetailItemDateEffective == null) {

			// requiresApproval needs at least two characters: its third character is replaced by Y
			// here and by N further down, so YNN becomes YNY. The missing-date dialog then stops
			// the save.
			SelectedExtendedDetail.requiresApproval =
					SelectedExtendedDetail.requiresApproval.substring(0, 2) + "Y";

			new AlertDialog.Builder((Activity) getContext())
					.setTitle("Oh no!")
					.setMessage("Please enter the EFFECTIVE DATE for the " + SelectedExtendedDetail.extendedDetailTemplateName + " detail")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) { }
					})
					.create().show();
			return;
		}


		// With a date present the third flag character becomes N, so YNY becomes YNN.
		SelectedExtendedDetail.requiresApproval = SelectedExtendedDetail.requiresApproval.substring(0, 2) + "N";

		// A Date data type sends its picked date as yyyy-MM-dd, or an empty value if none, in
		// place of the yyyy-MMM-dd display text. A Password whose internal name is _PASSWORD gets
		// today as its effective date on every save.
		if (SelectedExtendedDetail.dataType.equals("Date")) {
			if (SelectedExtendedDetail.extendedDetailItemValueDate == null) {
				SelectedExtendedDetail.extendedDetailItemValue = "";
			}
			else {
				SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValueDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
			}
		}
		else if (SelectedExtendedDetail.dataType.equals("Password") &&
				SelectedExtendedDetail.extendedDetailTemplateInternalName.equals("_PASSWORD")) {
			// Bump password creation date with each password reset
			SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
		}

		// Format types: U upper-cases, L lower-cases, and T passes the text through
		// CommonGlobal.ProperCase; any other value leaves the text as typed.
		if (SelectedExtendedDetail.extendedDetailTemplateFormatType.equals("U")) {
			SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValue.toUpperCase();
		} else if (SelectedExtendedDetail.extendedDetailTemplateFormatType.equals("L")) {
			SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.extendedDetailItemValue.toLowerCase();
		} else if (SelectedExtendedDetail.extendedDetailTemplateFormatType.equals("T")) {
			SelectedExtendedDetail.extendedDetailItemValue = CommonGlobal.ProperCase(SelectedExtendedDetail.extendedDetailItemValue);
		}

		// The zero UUID is replaced by a random one here, so the request carries a real item ID.
		if (SelectedExtendedDetail.extendedDetailItemUniqueID.equals(new UUID(0, 0))) // NEW RECORD
		{
			SelectedExtendedDetail.extendedDetailItemUniqueID = UUID.randomUUID();
		}

		// Uri.Builder encodes each query parameter, so values with spaces, ampersands or
		// semicolons arrive intact. bIsApprovingExtDetailsMode is true when the template switches
		// contain -RA-, and a null value UID is sent as an empty string.
		String Url = Uri.parse(ApiBase.API_ExtendedDetails_ExtendedDetailsSave()).buildUpon()
				.appendQueryParameter("strSession", Session.SessionID)
				.appendQueryParameter("strManagerUniqueID", Session.NavigationDetails.guidSelectedManagerUIDDefault.toString())
				.appendQueryParameter("bIsNewParentRecord", "False")
				.appendQueryParameter("strExtendedDetailItemParentUniqueID", employeeUid.toString())
				.appendQueryParameter("bIsApprovingExtDetailsMode", String.valueOf(SelectedExtendedDetail.extendedDetailTemplateSwitches.contains("-RA-")))
				.appendQueryParameter("strExtendedDetailItemUniqueID", SelectedExtendedDetail.extendedDetailItemUniqueID.toString())
				.appendQueryParameter("strExtendedDetailTemplateUniqueID", SelectedExtendedDetail.extendedDetailTemplateUniqueID.toString())
				.appendQueryParameter("strExtendedDetailItemValue", SelectedExtendedDetail.extendedDetailItemValue)
				.appendQueryParameter("dtExtendedDetailItemDateEffective", SelectedExtendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy-MM-dd")))
				.appendQueryParameter("strExtendedDetailTemplateSwitches", SelectedExtendedDetail.extendedDetailTemplateSwitches)
				.appendQueryParameter("strComments", SelectedExtendedDetail.comments)
				.appendQueryParameter("strFieldName", SelectedExtendedDetail.fieldName)
				.appendQueryParameter("strExtendedDetailTemplateName", SelectedExtendedDetail.extendedDetailTemplateName)
				.appendQueryParameter("strExtendedDetailItemValueUID", SelectedExtendedDetail.extendedDetailItemValueUID != null ? SelectedExtendedDetail.extendedDetailItemValueUID.toString() : "")
				.appendQueryParameter("clone", "1")
				.appendQueryParameter("strTrace", "ad!")
				.build().toString();

		final String url = Url;
		progressBarLayout.setProgressText("Saving, please wait...");
		progressBarLayout.showProgressBar();

		// Started 500 ms later on the main looper, as in the other save paths.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				new ExtendedDetailsSave().execute(new String[]{url});
			}
		}, 500);

	}

	//region Save All

	public void onSaveAll() {
		// Sends each changed item as its own request through onSaveItem. The counters are set
		// before the first request starts, and each ExtendedDetailsSaveAll reply increments nDone:
		// three changed items give nChangesToSave = 3, and the third reply shows the combined
		// outcome.
		if (this.staff_details_adapter == null) return;
		ArrayList<ExtendedDetail> changedExtendedDetailItems = getChangedExtendedDetailItems();
		if(changedExtendedDetailItems.size()>0)
		{
			strSaveAllErrors = "";
			nChangesToSave = changedExtendedDetailItems.size();
			nDone = 0;
			for (ExtendedDetail item : changedExtendedDetailItems) {
				onSaveItem(item);
			}
		}
	}

	/**
	 * The bulk alternative, used by the header Save: all changed items go out in one POST. An
	 * empty result, when nothing changed or the length check failed, sends nothing.
	 */
	public void onSaveAllExtendedDetails() {
		if (this.staff_details_adapter == null) return;
		ArrayList<ExtendedDetail> changedExtendedDetailItems = getChangedExtendedDetailItems();
		if(changedExtendedDetailItems.size()>0)
		{
			strSaveAllErrors = "";
			onSaveExtendedItems(changedExtendedDetailItems);
		}
	}

	//endregion Save All

	//region OnClick Events

	private void onClickbtnHeaderBack() {
		btnHeaderBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				OnBack();
			}
		});
	}

	//endregion OnClick Events


    /**
     * Builds the bulk-save URL and JSON body up front, then starts the request half a second later
     * on the main looper so the progress bar is drawn first. Exceptions while building hide the
     * progress bar and show an error dialog.
     */
    public void onSaveExtendedItems(ArrayList<ExtendedDetail> extItems) {
        try {
            // Only the session and the clone flag travel in the URL; the items themselves go in
            // the JSON body.
            String url = Uri.parse(ApiBase.API_ExtendedDetails_ExtendedDetailsSaveAll()).buildUpon()
                    .appendQueryParameter("strSession", Session.SessionID)
                    .appendQueryParameter("clone", "1")
                    .build().toString();

            // Building the JSON also normalises each item in place through
            // createSaveItemJsonObject, before the request is scheduled.
            final JSONArray postContent = createJsonArrayOfSavaAll(extItems);

            progressBarLayout.setProgressText("Saving, please wait...");
            progressBarLayout.showProgressBar();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                        new SaveAllExtendedDetails(postContent).execute(url);
                }
            }, 500);

        } catch (Exception ex) {
            ex.printStackTrace();
            progressBarLayout.hideProgressBar();
            AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
            builder.setTitle("Oh no!");
            builder.setMessage("There is a problem saving the Extended Details. Please refresh and try again").setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
            DialogUtils.showDialog(builder.create());
        }
    }

    /**
     * Collects the items to save and prepares their effective dates. It needs
     * staff_details_adapter to be non-null, and it returns an empty list as soon as a text item is
     * too long.
     */
    public ArrayList<ExtendedDetail> getChangedExtendedDetailItems() {
        ArrayList<ExtendedDetail> extItems = new ArrayList<>();

        for (ExtendedDetail extDetail : staff_details_adapter.objects) {
            // Items the user cannot edit are never saved.
            if (!extDetail.canEdit)
                continue;

            // Unchanged items are skipped, and so is a list item with no value UID, no value text
            // and no multiselect values. Such an item also loses its hasChanges flag, so it no
            // longer counts as pending.
            if ((!extDetail.hasChanges)
                    || ((extDetail.extendedDetailItemValueUID == null) &&
                    ((extDetail.extendedDetailItemValue == null) || (extDetail.extendedDetailItemValue.length() <= 0)) &&
                    (extDetail.extendedDetailItemMultiselectValue == null) &&
                    extDetail.extendedDetailControlType.equals("list"))) {
                extDetail.hasChanges = false;
                continue;
            }

            //  validate max string length
            if (!TextUtils.isEmpty(extDetail.extendedDetailControlType)
                    && extDetail.extendedDetailControlType.toLowerCase().equals("text")
                    && (extDetail.extendedDetailTemplateMaxLength > 0)
                    && !TextUtils.isEmpty(extDetail.extendedDetailItemValue)
                    && extDetail.extendedDetailItemValue.trim().length() > extDetail.extendedDetailTemplateMaxLength) {
                // Over-long text stops the whole save: items gathered so far are discarded, and
                // the dialog reports the lengths, for example a trimmed 45-character value against
                // a limit of 40. Items before it have already had their dates adjusted.
                extItems = new ArrayList<>();

                showExcessMaxNumberDialog(extDetail);
                break;
            }

            // An item without an effective date gets today's date; a date already chosen is kept.
            if (extDetail.extendedDetailItemDateEffective == null) {
                extDetail.extendedDetailItemDateEffective = DateTime.now();
            }
            // AEU users always save with today's date, which replaces any date that was picked.
            if (UserRoleHelper.isUserRoleEqualAEU()){
                extDetail.extendedDetailItemDateEffective = DateTime.now();
            }
            else if (_dtLastDateEffective.getYear() > 1902) {

                // An item dated before _dtLastDateEffective is pushed forward to that date, e.g. a
                // last date of next month replaces today.
                if (extDetail.extendedDetailItemDateEffective.isBefore(_dtLastDateEffective)) {
                    extDetail.extendedDetailItemDateEffective = _dtLastDateEffective;
                }
            }
            // Only items that passed every check above reach the result, in list order.
            extItems.add(extDetail);
        }

        return extItems;
    }

    /**
     * Reports the first over-long item by name, with its trimmed length and the template limit.
     */
    public void showExcessMaxNumberDialog(ExtendedDetail extDetail) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
        builder.setTitle("Oh no!");
        builder.setMessage("The current length of "
                + extDetail.extendedDetailTemplateName + " is " + extDetail.extendedDetailItemValue.trim().length() + ". " +
                "It cannot excess " + extDetail.extendedDetailTemplateMaxLength + ".")
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Items that yield null, because they are unchanged or their JSON could not be built, are left
     * out, so the array can be shorter than the list passed in.
     */
    public JSONArray createJsonArrayOfSavaAll(ArrayList<ExtendedDetail> extItems) {
        JSONArray jArray = new JSONArray();

        for (ExtendedDetail extDetail : extItems) {
            JSONObject jObj = createSaveItemJsonObject(extDetail);

            if (jObj != null)
                jArray.put(jObj);
        }

        return jArray;
    }

    /**
     * Builds one item's save record and, as a side effect, normalises the item the way
     * cmd_EditModeSave does: third approval flag set to N, date and case formatting applied, and a
     * random ID in place of a zero ID. It has no null-date check, so it relies on
     * getChangedExtendedDetailItems having set extendedDetailItemDateEffective.
     */
    public JSONObject createSaveItemJsonObject(ExtendedDetail extDetail) {
        if (extDetail == null)
            return null;

        if (!extDetail.hasChanges)
            return null;

        // requiresApproval needs at least two characters; YNY becomes YNN.
        extDetail.requiresApproval = extDetail.requiresApproval.substring(0, 2) + "N";

        if (extDetail.dataType.equals("Date")) {
            if (extDetail.extendedDetailItemValueDate == null)
                extDetail.extendedDetailItemValue = "";
            else
                extDetail.extendedDetailItemValue = extDetail
                        .extendedDetailItemValueDate
                        .toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
        }
        //	set up the password date control to todays date for saving
        else if (extDetail.dataType.equals("Password") && extDetail.extendedDetailTemplateInternalName.equals("_PASSWORD")) {
            extDetail.extendedDetailItemDateEffective = DateTime.now();
        }

        if (extDetail.extendedDetailTemplateFormatType.equals("U")) {
            extDetail.extendedDetailItemValue = extDetail.extendedDetailItemValue.toUpperCase();
        } else if (extDetail.extendedDetailTemplateFormatType.equals("L")) {
            extDetail.extendedDetailItemValue = extDetail.extendedDetailItemValue.toLowerCase();
        } else if (extDetail.extendedDetailTemplateFormatType.equals("T")) {
            extDetail.extendedDetailItemValue = CommonGlobal.ProperCase(extDetail.extendedDetailItemValue);
        }

        if (extDetail.extendedDetailItemUniqueID.equals(new UUID(0, 0)))
            extDetail.extendedDetailItemUniqueID = UUID.randomUUID();

        String strUID = "";
        String strSelectedText = "";
        // The control type is compared exactly here, without lower-casing. sqllist items send
        // label, space and id, with the id also as strExtendedDetailItemValueUID: label Sales with
        // id U gives text Sales U and UID U. A placeholder or missing id sends the label alone
        // with an empty UID, and no selection sends empty text.
        if (extDetail.extendedDetailControlType.equals("sqllist")) {
            if (extDetail.selectExtenedDetailList == null) {
                strSelectedText = "";
            } else {
                if (extDetail.selectExtenedDetailList.id != null
                        && extDetail.selectExtenedDetailList.id.length() > 0
                        && !extDetail.selectExtenedDetailList.id
                        .equals(new UUID(0, 0).toString())) {
                    strSelectedText = extDetail.selectExtenedDetailList.label + " " + extDetail.selectExtenedDetailList.id;
                    strUID = extDetail.selectExtenedDetailList.id;
                } else {
                    strSelectedText = extDetail.selectExtenedDetailList.label;
                    strUID = "";
                }
            }
        } else {
            // Every other control type sends its value text with an empty UID.
            strSelectedText = extDetail.extendedDetailItemValue;
            strUID = "";
        }

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("strSession", Session.SessionID);
            jObj.put("strManagerUniqueID", String.valueOf(Session.NavigationDetails.guidSelectedManagerUIDDefault));
            jObj.put("bIsNewParentRecord", "False");
            jObj.put("strExtendedDetailItemParentUniqueID", employeeUid.toString());
            // Same -RA- rule as the single-item save.
            jObj.put("bIsApprovingExtDetailsMode", String.valueOf(extDetail.extendedDetailTemplateSwitches.contains("-RA-") ? true : false));
            jObj.put("strExtendedDetailItemUniqueID", String.valueOf(extDetail.extendedDetailItemUniqueID));
            jObj.put("strExtendedDetailTemplateUniqueID", extDetail.extendedDetailTemplateUniqueID.toString());
            jObj.put("strExtendedDetailItemValue", strSelectedText);
            jObj.put("dtExtendedDetailItemDateEffective", extDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            jObj.put("strExtendedDetailTemplateSwitches", extDetail.extendedDetailTemplateSwitches);
            jObj.put("strComments", extDetail.comments);
            jObj.put("strFieldName", extDetail.fieldName);
            jObj.put("strExtendedDetailTemplateName", extDetail.extendedDetailTemplateName);
            jObj.put("strExtendedDetailItemValueUID", strUID);

            jObj.put("clone", "1");
            jObj.put("strTrace", "ad!");

            return jObj;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Per-item GET save used by onSaveAll, with the same normalisation as
     * createSaveItemJsonObject. An item with no effective date instead gets Y as its third
     * approval character and a dialog, and no request is sent for it.
     */
    public void onSaveItem(ExtendedDetail extDetail) {
        if (extDetail == null)
            return;

        if (!extDetail.hasChanges)
            return;

        if (extDetail.extendedDetailItemDateEffective == null) {
            extDetail.requiresApproval = extDetail.requiresApproval.substring(0, 2) + "Y";

            AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
            builder.setTitle("Oh no!");
            builder.setMessage("Please enter the EFFECTIVE DATE for the "
                    + extDetail.extendedDetailTemplateName + " detail")
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
            AlertDialog alert = builder.create();

            alert.show();

            return;
        } else {
            extDetail.requiresApproval = extDetail.requiresApproval.substring(0, 2) + "N";
        }

        if (extDetail.dataType.equals("Date")) {
            if (extDetail.extendedDetailItemValueDate == null)
                extDetail.extendedDetailItemValue = "";
            else
                extDetail.extendedDetailItemValue = extDetail
                        .extendedDetailItemValueDate
                        .toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
        }
        //	set up the password date control to todays date for saving
        else if (extDetail.dataType.equals("Password") && extDetail.extendedDetailTemplateInternalName.equals("_PASSWORD")) {
            extDetail.extendedDetailItemDateEffective = DateTime.now();
        }

        if (extDetail.extendedDetailTemplateFormatType.equals("U")) {
            extDetail.extendedDetailItemValue = extDetail.extendedDetailItemValue.toUpperCase();
        } else if (extDetail.extendedDetailTemplateFormatType.equals("L")) {
            extDetail.extendedDetailItemValue = extDetail.extendedDetailItemValue.toLowerCase();
        } else if (extDetail.extendedDetailTemplateFormatType.equals("T")) {
            extDetail.extendedDetailItemValue = CommonGlobal.ProperCase(extDetail.extendedDetailItemValue);
        }

        if (extDetail.extendedDetailItemUniqueID.equals(new UUID(0, 0)))
            extDetail.extendedDetailItemUniqueID = UUID.randomUUID();

        String strUID = "";
        String strSelectedText = "";
        if (extDetail.extendedDetailControlType.equals("sqllist")) {
            if (extDetail.selectExtenedDetailList == null) {
                strSelectedText = "";
            } else {
                if (extDetail.selectExtenedDetailList.id != null
                        && extDetail.selectExtenedDetailList.id.length() > 0
                        && !extDetail.selectExtenedDetailList.id
                        .equals(new UUID(0, 0).toString())) {
                    strSelectedText = extDetail.selectExtenedDetailList.label + " " + extDetail.selectExtenedDetailList.id;
                    strUID = extDetail.selectExtenedDetailList.id;
                } else {
                    strSelectedText = extDetail.selectExtenedDetailList.label;
                    strUID = "";
                }
            }
        } else {
            strSelectedText = extDetail.extendedDetailItemValue;
            strUID = "";
        }

        try {
            // Built with Uri.Builder, so every value is query-encoded. Its reply goes to
            // ExtendedDetailsSaveAll, which merges the outcome into the shared counters and error
            // text.
            final String url = Uri.parse(ApiBase.API_ExtendedDetails_ExtendedDetailsSave()).buildUpon()
                    .appendQueryParameter("strSession", Session.SessionID)
                    .appendQueryParameter("strManagerUniqueID", String.valueOf(Session.NavigationDetails.guidSelectedManagerUIDDefault))
                    .appendQueryParameter("bIsNewParentRecord", "False")
                    .appendQueryParameter("strExtendedDetailItemParentUniqueID", String.valueOf(employeeUid.toString()))
                    .appendQueryParameter("bIsApprovingExtDetailsMode", String.valueOf(extDetail.extendedDetailTemplateSwitches.contains("-RA-") ? true : false))
                    .appendQueryParameter("strExtendedDetailItemUniqueID", String.valueOf(extDetail.extendedDetailItemUniqueID))
                    .appendQueryParameter("strExtendedDetailTemplateUniqueID", extDetail.extendedDetailTemplateUniqueID.toString())
                    .appendQueryParameter("strExtendedDetailItemValue", strSelectedText)
                    .appendQueryParameter("dtExtendedDetailItemDateEffective", extDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy-MM-dd")))
                    .appendQueryParameter("strExtendedDetailTemplateSwitches", extDetail.extendedDetailTemplateSwitches)
                    .appendQueryParameter("strComments", extDetail.comments)
                    .appendQueryParameter("strFieldName", extDetail.fieldName)
                    .appendQueryParameter("strExtendedDetailTemplateName", extDetail.extendedDetailTemplateName)
                    .appendQueryParameter("strExtendedDetailItemValueUID", strUID)
                    .appendQueryParameter("clone", "1")
                    .appendQueryParameter("strTrace", "ad!")
                    .build().toString();

            progressBarLayout.setProgressText("Saving, please wait...");
            progressBarLayout.showProgressBar();

            // The request starts 500 ms later on the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ExtendedDetailsSaveAll().execute(url);
                }
            }, 500);

        } catch (Exception ex) {
        }
    }

    /**
     * Shows the item buttons that fit the current edit mode.
     */

    private void ShowEditModeMenuControl() {
        // The modes are checked in priority order: modifying, then approve, then check. When none
        // is set every item button is hidden. Save shows only while modifying; delete is hidden in
        // every mode.
        if (EditModeIsModifing == true) {
            btnStaffDetailsItemSave.setVisibility(View.VISIBLE);
            btnStaffDetailsItemCancel.setVisibility(View.VISIBLE);
            btnStaffDetailsItemApprove.setVisibility(View.GONE);
            btnStaffDetailsItemDelete.setVisibility(View.GONE);
            btnStaffDetailsItemCheck.setVisibility(View.GONE);
        } else if (EditModeRequireApprove == true) {
            btnStaffDetailsItemSave.setVisibility(View.GONE);
            btnStaffDetailsItemCancel.setVisibility(View.GONE);
            btnStaffDetailsItemApprove.setVisibility(View.VISIBLE);
            btnStaffDetailsItemDelete.setVisibility(View.GONE);
            btnStaffDetailsItemCheck.setVisibility(View.GONE);
        } else if (EditModeRequireChecked == true) {
            btnStaffDetailsItemSave.setVisibility(View.GONE);
            btnStaffDetailsItemCancel.setVisibility(View.GONE);
            btnStaffDetailsItemApprove.setVisibility(View.GONE);
            btnStaffDetailsItemDelete.setVisibility(View.GONE);
            btnStaffDetailsItemCheck.setVisibility(View.VISIBLE);
        } else {
            btnStaffDetailsItemSave.setVisibility(View.GONE);
            btnStaffDetailsItemCancel.setVisibility(View.GONE);
            btnStaffDetailsItemApprove.setVisibility(View.GONE);
            btnStaffDetailsItemDelete.setVisibility(View.GONE);
            btnStaffDetailsItemCheck.setVisibility(View.GONE);
        }
    }

    /**
     * If there are changes, show the cancel/save menu and hide the header
     * layout.
     */
    public void cmd_HasChanges() {
        // Does nothing without a selection or in read-only mode.
        if (SelectedExtendedDetail != null && !IsReadOnly) {
            final Button btnSave = (Button) findViewById(R.id.btnStaffDetailsHeaderSave);
            final Button btnCancel = (Button) findViewById(R.id.btnStaffDetailsHeaderCancel);

            if (lLayoutStaffDetailsHeaderButtons == null) {
                lLayoutStaffDetailsHeaderButtons = (RelativeLayout) findViewById(R.id.lLayoutStaffDetailsHeaderButtons);
            }

            if (lLayoutForCheckListDLGHeader == null) {
                if (isForm)
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutForCheckListDLGHeader);
                else
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutStaffDetailsPhoto);
            }

            // The header reflects the whole list: any item with hasChanges keeps Save/Cancel
            // visible, even when the selected item itself is clean.
            boolean hasChanges = false;
            if (staff_details_adapter != null) {
                if (staff_details_adapter.objects != null && staff_details_adapter.objects.size() > 0) {
                    for (ExtendedDetail ed : staff_details_adapter.objects) {
                        if (ed.hasChanges) {
                            hasChanges = true;
                            break;
                        }
                    }
                }
            }

            // The listeners are reattached on every call; setOnClickListener replaces the previous
            // one, so only one handler is active per button.
            btnSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaveAllExtendedDetails();
                }
            });

            // Header Cancel discards unsaved edits by deselecting the row, dropping the list and
            // running a full INITLAISE reload from the server.
            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ExtendedDetail ed : staff_details_adapter.objects) {
                        if (ed.isSelected) {
                            ed.isSelected = false;
                            break;
                        }
                    }

                    ExtendedDetailItemsSource = null;

                    lLayoutForCheckListDLGHeader.setVisibility(View.VISIBLE);
                    lLayoutStaffDetailsHeaderButtons.setVisibility(View.GONE);

                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            });

            // Cascading visibility is recomputed whenever changes are pending, so dependent rows
            // appear or vanish as soon as a source value changes.
            if (hasChanges) {
                lLayoutStaffDetailsHeaderButtons.setVisibility(View.VISIBLE);

                if (lLayoutForCheckListDLGHeader != null)
                    lLayoutForCheckListDLGHeader.setVisibility(View.GONE);

                setShowCascadingItems();
            } else {
                lLayoutStaffDetailsHeaderButtons.setVisibility(View.GONE);

                if (lLayoutForCheckListDLGHeader != null)
                    lLayoutForCheckListDLGHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If there are changes, show the cancel/save menu and hide the header
     * layout.
     */
    public void cmd_EditTextHasChanges() {
        // Same header handling as cmd_HasChanges but without recomputing cascading visibility; the
        // debounced inline text watcher calls it.
        if (SelectedExtendedDetail != null && !IsReadOnly) {
            final Button btnSave = (Button) findViewById(R.id.btnStaffDetailsHeaderSave);
            final Button btnCancel = (Button) findViewById(R.id.btnStaffDetailsHeaderCancel);

            if (lLayoutStaffDetailsHeaderButtons == null) {
                lLayoutStaffDetailsHeaderButtons = (RelativeLayout) findViewById(R.id.lLayoutStaffDetailsHeaderButtons);
            }

            if (lLayoutForCheckListDLGHeader == null) {
                if (isForm)
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutForCheckListDLGHeader);
                else
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutStaffDetailsPhoto);
            }

            boolean hasChanges = false;
            if (staff_details_adapter != null) {
                if (staff_details_adapter.objects != null && staff_details_adapter.objects.size() > 0) {
                    for (ExtendedDetail ed : staff_details_adapter.objects) {
                        if (ed.hasChanges) {
                            hasChanges = true;
                            break;
                        }
                    }
                }
            }

            btnSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaveAllExtendedDetails();
                }
            });

            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ExtendedDetail ed : staff_details_adapter.objects) {
                        if (ed.isSelected) {
                            ed.isSelected = false;
                            break;
                        }
                    }

                    ExtendedDetailItemsSource = null;

                    lLayoutForCheckListDLGHeader.setVisibility(View.VISIBLE);

                    lLayoutStaffDetailsHeaderButtons.setVisibility(View.GONE);

                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            });

            if (hasChanges) {
                lLayoutStaffDetailsHeaderButtons.setVisibility(View.VISIBLE);

                if (lLayoutForCheckListDLGHeader != null)
                    lLayoutForCheckListDLGHeader.setVisibility(View.GONE);
            } else {
                lLayoutStaffDetailsHeaderButtons.setVisibility(View.GONE);

                if (lLayoutForCheckListDLGHeader != null)
                    lLayoutForCheckListDLGHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the section list, picks the form or the employee query, calls showProgressBar and
     * starts ExtendedDetailQueryAsync 500 ms later. nPageSize 99999 asks for every item in a
     * single page.
     */
    public void LoadStaffDetails() {
        if (ExtendedDetailItemSectionItemsSource.size() > 0) {  ExtendedDetailItemSectionItemsSource.clear(); }
        String url  = "";
        // Form mode: employeeUid is sent as the form ID, and the template type comes from
        // extDetailTemplateType.
        if(this.extendedDetailTemplateParentUniqueID != null && extendedDetailTemplateParentUniqueID.length() > 0) {
            url = ApiBase.API_Forms_psg_FormExtendedDetails() +
                    "strSession=" + Session.SessionID +
                    "&strFormUniqueID=" + employeeUid.toString() +
                    "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 +
                    "&strExtDetailTemplateType=" + extDetailTemplateType +
                    "&strExtendedDetailTemplateGroup=" +
                    "&strExtendedDetailTemplateParentUID=" + this.extendedDetailTemplateParentUniqueID +
                    "&nPageNumber=0" +
                    "&nPageSize=99999" +
                    "&bIsHRSuperUser=" + (Class_Security.SecurityIsHRSuperuser() ? "True" : "False") +
                    "&bIsPayrollProcessor=" + (Class_Security.SecurityIsPayrollProcessor() ? "True" : "False") +
                    "&bIsCHeckFormAccess=" + isCheckFormAccess +
                    "&strSelectedEmployeeUniqueID=" + Session.EmployeeUniqueIDClone0.toString() +
                    "&clone=" + 1;
        }else{
            // Employee mode always asks for EMP templates, with an empty template group and empty
            // filter text.
            url = ApiBase.API_ExtendedDetails_psg_ExtendedDetails() +
                    "strSession=" + Session.SessionID +
                    "&strEmployeeUniqueID=" + employeeUid.toString() +
                    "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 +
                    "&strExtDetailTemplateType=" + "EMP" +
                    "&strExtendedDetailTemplateGroup=" +
                    "&nPageNumber=0" +
                    "&nPageSize=99999" +
                    "&bIsHRSuperUser=" + (Class_Security.SecurityIsHRSuperuser() ? "True" : "False") +
                    "&bIsPayrollProcessor=" + (Class_Security.SecurityIsPayrollProcessor() ? "True" : "False") +
                    "&strFilterText=" +
                    "&strCountryUniqueID=" + new UUID(0L, 0L).toString() +//pass in a zero (0) UID
                    "&clone=" + 1;
        }
        progressBarLayout.setProgressText("Loading staff details...");
        progressBarLayout.showProgressBar();
        final String url2 = url;
        // The request starts 500 ms later on the main looper, as the save paths do.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                new ExtendedDetailQueryAsync().execute(url2);
            }
        }, 500);
    }

    /**
     * Puts the selected item into edit mode and, on its first change only, chooses the effective
     * date. AEU users get today. Otherwise the item takes _dtLastDateEffective when that is a real
     * date (year after 1902) and the item has no date or an earlier one; in every other case it
     * gets today. With the 1901 sentinel the item simply gets today.
     */
    public void cmd_EditModeHasChanges(){
        if(SelectedExtendedDetail != null && IsReadOnly == false){
            if(SelectedExtendedDetail.hasChanges == false) {
                //if date tag is not set but editing control, else leave date
                if(UserRoleHelper.isUserRoleEqualAEU()){
                    SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
                }else if(_dtLastDateEffective.getYear() > (1902) && (SelectedExtendedDetail.extendedDetailItemDateEffective == null || SelectedExtendedDetail.extendedDetailItemDateEffective.isBefore(_dtLastDateEffective)) ){
                    SelectedExtendedDetail.extendedDetailItemDateEffective = _dtLastDateEffective;
                }else{
                    SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
                }
            }
            // Later calls, while hasChanges is already set, keep the date chosen on the first
            // change.
            this.EditModeIsModifing = true;
            SelectedExtendedDetail.hasChanges = true;
        }
    }

    /**
     * Fetches the dropdown entries of an SQL list. It returns at once when the item's list is
     * flagged as loaded. Otherwise the selected item's current list is cleared and the reply is
     * stored on whichever item is SelectedExtendedDetail when it arrives; both callers pass
     * SelectedExtendedDetail.
     */
    public void LoadExtDetailSQLList(ExtendedDetail extendedDetail){
        if(extendedDetail.sqlListIsLoaded){
            return ;
        }
        if(SelectedExtendedDetail.extenedDetailListSource != null && SelectedExtendedDetail.extenedDetailListSource.size() > 0){
            SelectedExtendedDetail.extenedDetailListSource.clear();
        }
        // The query string is concatenated without encoding; the template ID and internal name are
        // inserted as they stand.
        final String url = ApiBase.API_ExtendedDetails_ExtendedDetailsSQLListQuery() +
                "strSession=" + Session.SessionID +
                "&strExtendedDetailTemplateUniqueID=" + extendedDetail.extendedDetailTemplateUniqueID +
                "&strExtendedDetailTemplateInternalName=" + extendedDetail.extendedDetailTemplateInternalName +
                "&strEmployeeUniqueID=" + employeeUid.toString() +
                "&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault +
                "&clone=1";

        new ExtendedDetailsSQLListQuery().execute(url);
    }

    /**
     * Approval needs a Y somewhere in requiresApproval. If the item is waiting, the approve
     * request is posted and HasDetailsWaitingApproval is cleared at once. If the flag has a Y but
     * the item is not waiting, HasDetailsWaitingApproval is set. With no Y it is cleared.
     */
    public void cmd_EditModeApprove() {
        boolean hasDetails = false;
        if (SelectedExtendedDetail.requiresApproval.contains("Y")) {
            if (SelectedExtendedDetail.isWaitingApproval) {
                final String url = ApiBase.API_ExtendedDetails_ExtendedDetailApproveSelected() +
                        "strSession=" + Session.SessionID +
                        "&clone=1";
                progressBarLayout.setProgressText("Approving, please wait...");
                progressBarLayout.showProgressBar();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The body is built inside the delayed runnable on the main thread, just
                        // before the task reads it on its background thread.
                        postJSONObject = new JSONObject();
                        try {
                            postJSONObject.put("strExtendedDetailUniqueID", SelectedExtendedDetail.extendedDetailItemUniqueID.toString());
                            postJSONObject.put("strManagerUniqueID", Session.ManagerUniqueIDClone0.toString());
                            postJSONObject.put("strExtendedDetailTemplateSwitches", SelectedExtendedDetail.extendedDetailTemplateSwitches);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ExtendedDetailApproveSelected().execute(url);
                    }
                }, 500);
                hasDetails = false;
            } else {
                hasDetails = true;
            }
        } else {
            hasDetails = false;
        }
        this.HasDetailsWaitingApproval = hasDetails;
    }

    /**
     * Applies the approval result when the reply's id matches the selected item, copying the
     * reply's resultText into requiresApproval. If that still contains a Y, the trailing N
     * positions are walked from the end: position 0 fills approved-by, 1 checked-by and 2
     * last-modified-by with a placeholder when they are null. The walk stops at the first
     * character that is not N, so YNN fills positions 2 and 1.
     */
    private void SetRequireApprovalFlag(CloudApi_spGeneric resultText) {
        if (SelectedExtendedDetail.extendedDetailItemUniqueID.equals(resultText.id)) {
            SelectedExtendedDetail.requiresApproval = resultText.resultText;
            if (SelectedExtendedDetail.requiresApproval.contains("Y")) {
                // walk trailing 'N' flags from the end and mark the matching sign-off as filled
                for (int y = SelectedExtendedDetail.requiresApproval.length() - 1; y >= 0; y--) {
                    char c = SelectedExtendedDetail.requiresApproval.charAt(y);
                    if (c == 'N') {
                        switch (y) {
                            case 0:
                                if (SelectedExtendedDetail.extendedDetailItemApprovedBy == null) {
                                    SelectedExtendedDetail.extendedDetailItemApprovedBy = "xxx";
                                }
                                break;
                            case 1:
                                if (SelectedExtendedDetail.extendedDetailItemCheckedBy == null) {
                                    SelectedExtendedDetail.extendedDetailItemCheckedBy = "xxx";
                                }
                                break;
                            case 2:
                                if (SelectedExtendedDetail.extendedDetailLastModifiedBy == null) {
                                    SelectedExtendedDetail.extendedDetailLastModifiedBy = "xxx";
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        break;
                    }
                }
                // Whether approvals remain pending is then decided by the role alone.
                HasDetailsWaitingApproval = UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU();
            }
        }
    }

    /**
     * Forms have no history. The history list is cleared before the request, so the panel is empty
     * until the reply appends fresh rows.
     */
    private void LoadExtDetailHistory() {
        if (isForm) {
            return;
        }
        if (staffDetailHistoryRecyclerViewAdapter != null && staffDetailHistoryRecyclerViewAdapter.mValues.size() > 0) {
            staffDetailHistoryRecyclerViewAdapter.mValues.clear();
        }
        // strMode is always EMP here, and bShowDeleted follows the pop-up's switch.
        final String url = ApiBase.API_ExtendedDetails_ExtendedDetailsHistoryQuery() +
                "strSession=" + Session.SessionID +
                "&strExtDetailParentUniqueID=" + employeeUid.toString() +
                "&strExtendedDetailTemplateUniqueID=" + SelectedExtendedDetail.extendedDetailTemplateUniqueID +
                "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 +
                "&strMode=" + "EMP" +
                "&bShowDeleted=" + this.ShowDeletedHistory +
                "&clone=1";
        new ExtendedDetailsHistoryQuery().execute(url);
    }

    /**
     * Creates an empty history adapter and binds the recycler to it; LoadExtDetailHistory then
     * fills that adapter's list.
     */
    private void SetHistoryView() {
        staffDetailHistoryRecyclerViewAdapter = new StaffDetailHistoryRecyclerViewAdapter((Activity) getContext(), new ObservableArrayList<ExtendedDetailsHistoryItem>());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerVieweaveStaffDetailHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(staffDetailHistoryRecyclerViewAdapter);
    }

    private void loadListeners() {

    }

    public void OnClickAdd(){

    }

    /**
     * Sticky-header adapter over the detail list. A row shows name and value in a compact layout,
     * or the editor layout when it is selected, and headers group rows by
     * extendedDetailTemplateGroup.
     */
    public class StaffDetailsAdapter2 extends ArrayAdapter<ExtendedDetail> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;
        /**
         * The same list object that the component holds in ExtendedDetailItemsSource; the save and
         * header code iterate it to find changed and selected items.
         */
        public ArrayList<ExtendedDetail> objects = null;

        public StaffDetailsAdapter2(Context context, int textViewResourceId, ArrayList<ExtendedDetail> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so each call resets the visibilities it changes before applying
            // this item's state.
            if (convertView == null) {
                inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.staff_staff_details_item, null);
            }

            ExtendedDetail obj = objects.get(position);
            if (obj != null) {
                convertView.setVisibility(View.VISIBLE);
                // Rows hidden by cascading are collapsed with GONE but still hold a position in
                // the adapter.
                if (!obj.showCascading) {
                    convertView.setVisibility(View.GONE);
                }

                LinearLayout tvStaffDetailsItemLayout = (LinearLayout) convertView.findViewById(R.id.tvStaffDetailsItemLayout);
                LinearLayout tvStaffDetailsItemLayout2 = (LinearLayout) convertView.findViewById(R.id.tvStaffDetailsItemLayout2);
                ImageView imIsMandatory = (ImageView) convertView.findViewById(R.id.imIsItemMandatory);
                TextView tvStaffDetailsItemExtendedDetailTemplateName = (TextView) convertView.findViewById(R.id.tvStaffDetailsItemExtendedDetailTemplateName);
                TextView tvStaffDetailsItemExtendedDetailItemValue = (TextView) convertView.findViewById(R.id.tvStaffDetailsItemExtendedDetailItemValue);
                imIsMandatory.setVisibility(View.INVISIBLE);
                tvStaffDetailsItemExtendedDetailItemValue.setVisibility(View.VISIBLE);
                tvStaffDetailsItemLayout.setVisibility(View.VISIBLE);
                tvStaffDetailsItemLayout2.setVisibility(View.GONE);
                // The selected row swaps its compact layout for the editor layout.
                if (obj.isSelected) {
                    tvStaffDetailsItemLayout.setVisibility(View.GONE);
                    tvStaffDetailsItemLayout2.setVisibility(View.VISIBLE);
                }

                if (tvStaffDetailsItemExtendedDetailTemplateName != null) {
                    tvStaffDetailsItemExtendedDetailTemplateName.setText(obj.extendedDetailTemplateName);
                    // A template switch string containing -MAN- shows the imIsItemMandatory icon.
                    if(obj.extendedDetailTemplateSwitches != null && obj.extendedDetailTemplateSwitches.contains("-MAN-")){
                        imIsMandatory.setVisibility(View.VISIBLE);
                    }
                }
                String strAfter = obj.extendedDetailItemValue;

                if (tvStaffDetailsItemExtendedDetailItemValue != null) {
                    try {
                        // remove guid from value
                        String str = strAfter;
                        // As in the editors, a value that ends in a parseable 36-character UUID is
                        // shortened and the result is written back to the item, so Sales plus its
                        // UUID appears as Sales. Values of 36 characters or fewer are left alone.
                        if(str.length() > 36){
                            UUID.fromString(str.substring(str.length() - 36));
                            strAfter = str.substring(0, str.length() - 36);
                            obj.extendedDetailItemValue = strAfter;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvStaffDetailsItemExtendedDetailItemValue.setText(strAfter);
                    // text-readonly rows, in any case, show the template constants in the name
                    // slot and hide the value.
                    if(obj.extendedDetailControlType.toLowerCase().equals("text-readonly")){
                        tvStaffDetailsItemExtendedDetailTemplateName.setText(obj.extendedDetailTemplateConstants);
                        tvStaffDetailsItemExtendedDetailItemValue.setVisibility(View.INVISIBLE);
                    }
                    int colorId = 0;
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = this .getContext().getTheme();
                            theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                            colorId = typedValue.data;
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(colorId);
                        } else {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.BLACK);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Colour priority: grey for non-editable items; the theme header colour for
                    // the Waiting Approval group or an empty approval flag; otherwise the colour
                    // Converters.ClsConRequiresApprovalTextColor returns for the flag, falling
                    // back to the theme colour when it returns 0. Before API 21 black takes the
                    // place of the theme colour.
                    if (!obj.canEdit) {
                        tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.GRAY);
                        tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.GRAY);
                    } else if (obj.extendedDetailTemplateGroup.equals("Waiting Approval") || obj.requiresApproval.length() <=0) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            try {
                                TypedValue typedValue = new TypedValue();
                                this.getContext().getTheme().resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                colorId = typedValue.data;
                                tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                                tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(colorId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.BLACK);
                        }
                    } else {
                        colorId = Converters.ClsConRequiresApprovalTextColor(obj.requiresApproval,"");
                        if (colorId != 0) {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                        } else {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    TypedValue typedValue = new TypedValue();
                                    this.getContext().getTheme().resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                    colorId = typedValue.data;
                                    tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                            }
                        }
                    }

                }
            }

            convertView.setMinimumHeight(0);

            return convertView;
        }

        /**
         * Header views are recycled through HeaderViewHolder, and each shows its row's group name.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            ExtendedDetail obj = objects.get(position);
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.staff_staff_details_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvStaffDetailsHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            String headerText = obj.extendedDetailTemplateGroup;
            holder.text.setText(headerText);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            ExtendedDetail obj = objects.get(position);
            // Rows with equal group names share a header because the id is the name's hashCode;
            // rows of one group need to be adjacent to share a single header.
            return obj.extendedDetailTemplateGroup.hashCode();
        }

        class HeaderViewHolder {
            TextView text;
        }

        class ViewHolder {
            TextView text;
        }

    }

    /**
     * Recycler adapter for the history panel. LoadExtDetailHistory clears mValues, and the history
     * reply appends to it.
     */
    public class StaffDetailHistoryRecyclerViewAdapter extends RecyclerView.Adapter<StaffDetailHistoryRecyclerViewAdapter.ViewHolder> {

        private ArrayList<ExtendedDetailsHistoryItem> mValues;
        private Context mContext;

        public StaffDetailHistoryRecyclerViewAdapter(Context mContext, ArrayList<ExtendedDetailsHistoryItem> items) {
            this.mContext = mContext;
            this.mValues = items;

        }

        @Override
        public StaffDetailHistoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_staff_details_history_item, parent, false);
            return new StaffDetailHistoryRecyclerViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StaffDetailHistoryRecyclerViewAdapter.ViewHolder holder, int position) {
            ExtendedDetailsHistoryItem extendedDetail = mValues.get(position);
            // Every column is made visible before binding, whatever a recycled holder showed
            // before.
            holder.imHistoryCommentIcon.setVisibility(View.GONE);
            holder.lLayoutHistoryHeaderColor.setVisibility(View.VISIBLE);
            holder.imHistoryCommentIcon.setVisibility(View.VISIBLE);
            holder.tvHistoryDateEffective.setVisibility(View.VISIBLE);
            holder.tvHistoryColumValue.setVisibility(View.VISIBLE);
            holder.tvHistoryColumLastModified.setVisibility(View.VISIBLE);
            holder.tvHistoryColumCheckedBy.setVisibility(View.VISIBLE);
            holder.tvHistoryColumApprovedBy.setVisibility(View.VISIBLE);
            if (extendedDetail != null) {
                // The current entry gets the guacamole colour and older ones studio.
                if (extendedDetail.extendedDetailItemIsCurrent) {
                    holder.lLayoutHistoryHeaderColor.setBackgroundColor(getResources().getColor(R.color.guacamole));
                } else {
                    holder.lLayoutHistoryHeaderColor.setBackgroundColor(getResources().getColor(R.color.studio));
                }
                // A deleted entry gets (Deleted) on a second line under its effective date.
                if (extendedDetail.extendedDetailItemDeletedText != null && extendedDetail.extendedDetailItemDeletedText.length() > 0) {
                    holder.tvHistoryDateEffective.setText(extendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")) + "\r\n(Deleted)");
                } else {
                    holder.tvHistoryDateEffective.setText(extendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                }

                if (extendedDetail.extendedDetailItemValue != null) {
                    holder.tvHistoryColumValue.setText(extendedDetail.extendedDetailItemValue);
                }
                // Each sign-off column is written only when both its name and its date are
                // present, shown as name and timestamp on two lines.
                if (extendedDetail.extendedDetailLastModifiedBy != null && extendedDetail.extendedDetailLastModifiedDate !=null) {
                    holder.tvHistoryColumLastModified.setText(extendedDetail.extendedDetailLastModifiedBy + "\r\n" + extendedDetail.extendedDetailLastModifiedDate.toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")));
                }
                if (extendedDetail.extendedDetailItemCheckedBy != null && extendedDetail.extendedDetailItemCheckedDate != null) {
                    holder.tvHistoryColumCheckedBy.setText(extendedDetail.extendedDetailItemCheckedBy + "\r\n" + extendedDetail.extendedDetailItemCheckedDate.toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")));
                }
                if (extendedDetail.extendedDetailItemApprovedBy != null && extendedDetail.extendedDetailItemApprovedDate != null) {
                    holder.tvHistoryColumApprovedBy.setText(extendedDetail.extendedDetailItemApprovedBy + "\r\n" + extendedDetail.extendedDetailItemApprovedDate.toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")));
                }

            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public ExtendedDetailsHistoryItem getValueAt(int position) {
            return mValues.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;

            public final LinearLayout lLayoutHistoryHeaderColor;
            public final ImageView imHistoryCommentIcon;
            public final TextView tvHistoryDateEffective;
            public final TextView tvHistoryColumValue;
            public final TextView tvHistoryColumLastModified;
            public final TextView tvHistoryColumCheckedBy;
            public final TextView tvHistoryColumApprovedBy;

            public ViewHolder(View view) {
                super(view);
                mView = view;

                lLayoutHistoryHeaderColor = (LinearLayout) view.findViewById(R.id.lLayoutHistoryHeaderColor);
                imHistoryCommentIcon = (ImageView) view.findViewById(R.id.imHistoryCommentIcon);
                tvHistoryDateEffective = (TextView) view.findViewById(R.id.tvHistoryDateEffective);
                tvHistoryColumValue = (TextView) view.findViewById(R.id.tvHistoryColumValue);
                tvHistoryColumLastModified = (TextView) view.findViewById(R.id.tvHistoryColumLastModified);
                tvHistoryColumCheckedBy = (TextView) view.findViewById(R.id.tvHistoryColumCheckedBy);
                tvHistoryColumApprovedBy = (TextView) view.findViewById(R.id.tvHistoryColumApprovedBy);

            }
        }

        class HeaderViewHolder {
            TextView text;
        }

    }
;

    /**
     * Loads the history rows for the selected template. doInBackground stores the parsed list in
     * ExtendedDetailHistoryItemsSource and returns true for any 200 reply, even one that failed to
     * parse; false carries a message for the error dialog.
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

                // Only HTTP 200 reads a body. Any other status skips to the end of the method and
                // returns false with the connection message.
                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonFormat = new GsonBuilder();
                    gsonFormat.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonFormat.create();

                    // Common.validateErrorObjectExist reads the reply. IsErrorObject tells whether
                    // it is an error object, and StrJsonObject holds the JSON that is parsed
                    // either way.
                    CloudApi_CheckIsErrorObject errorCheckObject = Common.validateErrorObjectExist(reader);

                    try {
                        if (errorCheckObject.IsErrorObject == true){
                            try{
                                exceptionFromCloudApi = gson.fromJson(errorCheckObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());


                            } catch(Exception ex)
                            {
                                // An error object that cannot be parsed is replaced by a generic
                                // message with status 204.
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
                // The connection is closed whether the request succeeded, failed or threw.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // Reached only for a status other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }



        /**
         * Runs on the main thread and either fills the history panel or shows the empty-state
         * text.
         */
        protected void onPostExecute(Boolean success) {
            if (success == true) {

                // An empty list and a server error both end in the no-history text; the list check
                // comes first.
                if (ExtendedDetailHistoryItemsSource == null || ExtendedDetailHistoryItemsSource.size() <= 0) {
                    tvNoStaffDetailHistoryText.setVisibility(VISIBLE);
                    svStaffDetailHistory.setVisibility(GONE);

                    return;
                }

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
                    // Password history values are masked for roles below RSU before they are
                    // displayed.
                    if(item.dataType.equals("Password") && UserRoleHelper.isUserRoleLessThanRSU())
                    {
                        item.extendedDetailItemValue = "*********";
                    }

                    // A row may be deleted only in a writable component, only when not already
                    // deleted, and only by a payroll processor or HR superuser.
                    item.canDelete = !IsReadOnly && (item.extendedDetailItemDeletedText == null || item.extendedDetailItemDeletedText.length() == 0) && (Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser());
                }

                // Rows are appended, relying on LoadExtDetailHistory having cleared the list
                // before the request.
                for (ExtendedDetailsHistoryItem returnedItem : ExtendedDetailHistoryItemsSource) {
                    staffDetailHistoryRecyclerViewAdapter.mValues.add(returnedItem);
                }

                staffDetailHistoryRecyclerViewAdapter.notifyDataSetChanged();

            } else {

                // Exceptions and non-200 replies show strErrorMessage in an error dialog.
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
     * Fetches the SQL-list entries into SelectedExtendedDetail.extenedDetailListSource, replacing
     * the list object, and binds them to whichever spinner is on screen.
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

                            // Written from the background thread onto the item selected at that
                            // moment.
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



        /**
         * Runs on the main thread; a server error is shown and nothing is bound.
         */
        protected void onPostExecute(Boolean success) {
            if (success == true) {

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

                // A 200 reply that did not parse leaves the list null, and nothing happens.
                if(SelectedExtendedDetail.extenedDetailListSource == null)
                {
                    return;
                }

                // A reply with no entries binds nothing and adds no placeholder.
                if(SelectedExtendedDetail.extenedDetailListSource.size() > 0) {

                    // A Please select... entry with the zero-UUID id is appended after the
                    // server's entries; the spinner listeners recognise it by label or by id.
                    SpExtDetailSQLList genericDropdownListItem = new SpExtDetailSQLList();
                    genericDropdownListItem.id = new UUID(0L, 0L).toString();
                    genericDropdownListItem.label = "Please select...";
                    SelectedExtendedDetail.extenedDetailListSource.add(genericDropdownListItem);

                    // placeholder list set first so the spinner refreshes when the real list is applied
                    ArrayList<SpExtDetailSQLList> tempList = new ArrayList<>();
                    tempList.add(new SpExtDetailSQLList("temp","temp"));

                    // The pop-up spinner is bound while the pop-up is visible, otherwise the row
                    // spinner once the row editor has been built.
                    if(lLayoutStaffDetailsItemPopWindow != null && lLayoutStaffDetailsItemPopWindow.getVisibility() == VISIBLE)
                    {
                        spStaffDetailsItemTemplateLabel.setItems(tempList);
                        spStaffDetailsItemTemplateLabel.setItems(SelectedExtendedDetail.extenedDetailListSource);
                        spStaffDetailsItemTemplateLabel.setSelectedIndex(0);
                        // sqlListIsLoaded is set to false in both branches.
                        SelectedExtendedDetail.sqlListIsLoaded = false;

                        if (SelectedExtendedDetail.selectExtenedDetailList != null) {

                            try {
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
                        // If the row editor was never built, the reply stays on the item and no
                        // spinner changes.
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
     * Posts postJSONObject to the approve endpoint and reports the outcome. On success
     * SetRequireApprovalFlag updates the item, and OK closes the pop-up, rebuilds the row editor
     * and runs a full reload.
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
                // POST: the body is written first, and reading the response code afterwards
                // completes the request.
                RallanexUrlConnectionFactory factory = RallanexUrlConnectionFactory.httpPost();
                urlConnection = factory.getUrlConnection(urls[0]);

                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonFormat = new GsonBuilder();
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
                    // A 200 reply returns true even when parsing failed; onPostExecute then finds
                    // spGeneric null and shows the generic approval error.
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

            // hideProgressBar is called before any branch, on success and failure alike.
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

                // A reply that could not be parsed gets the generic approval error.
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

                // A non-empty errorMessage from the server is shown, and OK on that dialog leaves
                // the screen through onBackPressed.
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


                // The item's flag and sign-off fields are updated before the success dialog
                // appears.
                SetRequireApprovalFlag(spGeneric);

                AlertDialog.Builder builder1 = new AlertDialog.Builder((Activity) getContext());
                builder1.setTitle("Success!");
                builder1.setMessage("The item was approved successfully").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                    // OK closes the pop-up and runs a full reload, so the list shows the server's
                    // post-approval state.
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

    /**
     * Loads the detail list into ExtendedDetailItemsSource on its background thread. Then, on the
     * main thread, it applies permissions and prepares SQL-list items before advancing the load
     * sequence.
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
                // GET request; the response code is read right after connecting.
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

                                exceptionFromCloudApi = new ErrorCloudApi();
                                exceptionFromCloudApi.message = "There was a problem loading the data from server";
                                exceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }

                        } else {
                            list = gson.fromJson(checkIfErrorObject.StrJsonObject, new TypeToken<ArrayList<ExtendedDetail>>() {
                            }.getType());
                            // The reply replaces ExtendedDetailItemsSource from the background
                            // thread.
                            ExtendedDetailItemsSource = list;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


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
                    urlConnection.disconnect();
                }
            }
            strExtendedDetailQueryAsyncErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // hideProgressBar is called before any branch.
            progressBarLayout.hideProgressBar();
            if (success) {
                // A list left null by a reply that did not parse gets the generic message; a
                // server error object gets its own message below.
                if (ExtendedDetailItemsSource == null && exceptionFromCloudApi == null) {
                    // If ActivityUtil reports the Activity as unavailable, no dialog is shown.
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
                // A server error object is shown and the load sequence does not advance.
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


                // Role checks here compare the role string lexicographically with CSU, so a role
                // counts as CSU or above when it sorts at or after CSU.
                String _strUserRole = Session.NavigationDetails.strUserRole;

                // HasDetailsWaitingApproval is recomputed from scratch. For CSU-or-above users in
                // a writable component, any item with a Y in requiresApproval sets it; for
                // everyone else, every item's isWaitingApproval is cleared instead.
                HasDetailsWaitingApproval = false;
                if ((_strUserRole.compareTo("CSU") >= 0) && !IsReadOnly) {
                    for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                        if (_extendeddetail.requiresApproval.contains("Y")) {
                            HasDetailsWaitingApproval = true;
                            break;
                        }
                    }
                } else {
                    for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                        if (_extendeddetail.isWaitingApproval) {
                            _extendeddetail.isWaitingApproval = false;
                        }
                    }
                }

                // Comments and help notes are managed by the same rule: CSU or above and a
                // writable component.
                for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                    _extendeddetail.canManageComments = (((_strUserRole.compareTo("CSU") >= 0)) && !IsReadOnly);
                    _extendeddetail.canManageHelpNotes = (((_strUserRole.compareTo("CSU") >= 0)) && !IsReadOnly);
                }
                // canEdit from the server can only be narrowed here: read-only mode clears it, and
                // _HDUTY and _COSTCODE_SPLITS items are never editable.
                for (ExtendedDetail _extendeddetail : ExtendedDetailItemsSource) {
                    if (_extendeddetail.canEdit) {
                        _extendeddetail.canEdit = !IsReadOnly;

                    }
                    if (_extendeddetail.extendedDetailTemplateInternalName.equals("_HDUTY") ||
                            _extendeddetail.extendedDetailTemplateInternalName.equals("_COSTCODE_SPLITS")) {
                        _extendeddetail.canEdit = false;
                    }
                    if (_extendeddetail.canEdit) {
                        if (_extendeddetail.extendedDetailControlType.toLowerCase().equals("sqllist")) {
                            // The stored value ends with the selected item's UUID; split it off from the label
                            ObservableArrayList<SpExtDetailSQLList> strsource = new ObservableArrayList<>();
                            // Sales followed by a UUID gives label Sales and that id. A value
                            // shorter than 36 characters, or one whose tail does not parse, gets
                            // the zero UUID with the whole trimmed value as its label. The
                            // resulting single entry becomes both the source list and the current
                            // selection.
                            String tempvalue = _extendeddetail.extendedDetailItemValue.trim();
                            UUID currentuuid;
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
                // Advances the load sequence only while it is still waiting, which builds the list
                // through SetStaffDetails.
                if (_nRefreshOrder.equals(REFRESH_ORDER.WAIT_LOAD_CONTROLS)) {
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                // Exceptions and non-200 replies show strExtendedDetailQueryAsyncErrorMessage,
                // unless the Activity is no longer available.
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
     * Reply handler for one per-item save from onSaveItem. Errors are appended to strSaveAllErrors
     * and the matching item's hasChanges is cleared; only the reply that brings nDone up to
     * nChangesToSave reports and reloads.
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
                // Any literal + left in the URL is replaced with %2B before connecting.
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
                            // A normal reply is a single result whose id names the saved item.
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
            // Runs on the main thread; each reply adds its outcome to the shared error text before
            // the completion count is checked.
            if (success) {


                if (ExceptionFromCloudApi != null) {
                    strSaveAllErrors += ExceptionFromCloudApi.message;
                }
                // Neither an error object nor a result means the 200 reply did not parse, so a
                // generic message is added.
                if (ExceptionFromCloudApi == null && spGeneric == null) {
                    strSaveAllErrors += "There is a problem saving the Extended Details. Please refresh and try again";
                }
                if (spGeneric != null && spGeneric.errorMessage != null) {
                    if (spGeneric != null && spGeneric.errorMessage != null && spGeneric.errorMessage.length() > 0) {
                        strSaveAllErrors += spGeneric.errorMessage;
                    }
                }
                // The reply id identifies the saved item; only that item is marked clean.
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
                    // Errors from every reply are shown together, and OK triggers a full reload.
                    // With no errors the header is updated and the list reloaded at once.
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
                }

            } else {
                // A failed request still counts towards nDone, but its strErrorMessage is not
                // added, so the final dialog appears only if other replies reported errors.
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
     * Reply handler for the bulk POST from onSaveExtendedItems. The reply is a list of per-item
     * results: every item whose ID appears in it is marked clean, per-item error messages are
     * appended, and the outcome is shown before a full reload.
     */
    public class SaveAllExtendedDetails extends AsyncTask<String, Void, Boolean> {


        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private ArrayList<CloudApi_spGeneric> spGenericArray = null;
        private JSONArray postContent;

        /**
         * Keeps the JSON array built on the main thread for the background write.
         */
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
                // The JSON array is written as the request body; reading the response code
                // afterwards completes the POST.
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


                // A server error or an unparseable reply replaces the collected text instead of
                // appending to it; per-item messages are then appended.
                if (ExceptionFromCloudApi != null) {
                    strSaveAllErrors = ExceptionFromCloudApi.message;
                }
                if (ExceptionFromCloudApi == null && spGenericArray == null) {
                    strSaveAllErrors = "There is a problem saving the Extended Details. Please refresh and try again";
                }
                // Each non-empty errorMessage is appended without a separator, in reply order.
                if (spGenericArray != null && spGenericArray.size() > 0) {
                    for (CloudApi_spGeneric SP : spGenericArray) {
                        if (SP != null && SP.errorMessage != null && SP.errorMessage.length() > 0) {
                            strSaveAllErrors += SP.errorMessage;
                        }
                    }

                }
                // Matching is by extendedDetailItemUniqueID, which createSaveItemJsonObject
                // assigned before sending, so newly created items are matched too.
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
                    // With no errors, the header is updated from the now-clean items and the list
                    // is reloaded from the server.
                    cmd_HasChanges();
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
                return;

            } else {

                // The connection or status error is added to any errors already collected, so a
                // dialog is always shown.
                strSaveAllErrors += strErrorMessage;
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


    //async task for saving the selected extended detail
    public class ExtendedDetailsSave extends AsyncTask<String, Void, Boolean> {
        /**
         * Parsed reply of the single-item save started by cmd_EditModeSave; it stays null after a
         * 200 reply that could not be parsed.
         */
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
                // GET request carrying every field in the query string built by cmd_EditModeSave.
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
                            // An error object ends the background work at once with true;
                            // onPostExecute shows its message.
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
            // The progress bar is hidden before any branch. When result is false, strErrorMessage
            // is shown in an error dialog.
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
                            // Success ends edit mode and clears the item's change flag. A Date
                            // item's value is turned back into yyyy-MMM-dd display text, because
                            // the save sent yyyy-MM-dd.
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
                            // The pop-up closes only on a successful save; failures leave it open
                            // with the edit in place.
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

                            // Dependent rows are re-evaluated against the saved value.
                            setShowCascadingItems();

                            SelectedExtendedDetail.hasChanges = false;
                            // Re-selecting the same item rebuilds its inline row editor, and
                            // cmd_HasChanges then updates the header from the whole list.
                            setSelectedExtendedDetail(SelectedExtendedDetail);
                            cmd_HasChanges();
                        }
                    }
                }
            } else {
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

    //async task for retrieving the default date effective
    public class GetDateEffectiveDefaultCompleted extends AsyncTask<String, Void, Boolean> {
        /**
         * Parsed reply of the default-date request; its resultText carries the date.
         */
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


                // A server error is shown, and this reply does not advance the load sequence.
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
                    // A missing result or a non-empty errorMessage returns quietly, also without
                    // advancing the load sequence; the detail reply can still advance it.
                    if (spGeneric == null) {
                        return;
                    }
                    if (spGeneric != null && spGeneric.errorMessage.length() > 0) {
                        return;
                    } else {
                        try {
                            // resultText is tried first as yyyy-MM-dd HH:mm:ss and then as
                            // yyyy-MM-dd. If neither parses, _dtLastDateEffective keeps its
                            // previous value.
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


                // Advances the load sequence only while it is still waiting. If the details
                // already arrived, the state is COMPLETED and nothing is rebuilt.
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
}
