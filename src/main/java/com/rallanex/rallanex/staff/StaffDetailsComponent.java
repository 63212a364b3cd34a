package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.classes.stickyheaderlist.StickyListHeadersListView;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailItemSection;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailsHistoryItem;
import com.rallanex.rallanex.model.extendeddetails.SpExtDetailSQLList;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Layout that shows an employee's extended details, their history and a popup editor for one
 * selected item; the "2" widgets are the inline counterparts of the popup ones.
 */
public class StaffDetailsComponent extends RelativeLayout {

    public String employeeName;
    public UUID employeeUid;
    /**
     * Static, so it is shared by every instance and outlives any single view.
     */
    public static Context staffDetailsContext;

    /**
     * An all-zero UUID marks that no employee has yet been selected, so the first real selection
     * differs from it.
     */
    public UUID _guidSelectedEmployeeUIDPrev = new UUID(0l, 0l);
    public boolean IsReadOnly = false;
    public boolean isPopup = false;
    public String extendedDetailTemplateParentUniqueID;
    public String extDetailTemplateType = "EMP";
    public boolean isForm = false;
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_DETAILS,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    }
    /**
     * Starts as COMPLETED so no refresh is treated as in progress until one is started.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public boolean ShowDeletedHistory = false;
    public SpEmployeePhoto spEmployeePhoto;
    public boolean HasProfilePic = false;
    public boolean UserRoleGreaterThanCSU = false;
    public boolean CanEditTemplates = false;
    public boolean EditModeIsModifing = false;
    public boolean EditModeRequireApprove = false;
    public boolean EditModeRequireChecked = false;
    private String staffDetailItemOrgValue = "";
    private SpExtDetailSQLList selectExtenedDetailListOrgi = null;

    public Context parentContext = null;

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

    public void setSelectedExtendedDetail(ExtendedDetail extendedDetail) {
        if (extendedDetail != null){
            this.SelectedExtendedDetail = extendedDetail;
        }

        // When the argument is null the previously selected detail is reused, so this dereference
        // throws if nothing was ever selected.
        if(this.SelectedExtendedDetail.extendedDetailControlType.equals("text-readonly")) {
            return;
        }
        this.SelectedExtendedDetail.isSelected = true;
        initiateSelectedStaffDetailsItemLayout();
    }

    public ExtendedDetail SelectedExtendedDetail;
    public ObservableArrayList<ExtendedDetailItemSection> ExtendedDetailItemSectionItemsSource = new ObservableArrayList<>();
    public ArrayList<ExtendedDetail> ExtendedDetailItemsSource;
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtendedDetailHistoryItemsSource;
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtenedDetailListSource;
    public ObservableArrayList<ExtendedDetailsHistoryItem> ExtendedDetailTemplateConstants;

    protected void showSelectReceiversDialog() {
        // The checked flags are built from the current selections so the dialog opens showing what
        // is already chosen; both arrays must stay the same length for setMultiChoiceItems.
        boolean[] checkedReceiverItems = new boolean[strMutiSelectedValues.length];
        int count = strMutiSelectedValues.length;

        for (int i = 0; i < count; i++)
            checkedReceiverItems[i] = selectedMutipleValues.contains(strMutiSelectedValues[i]);

        DialogInterface.OnMultiChoiceClickListener receiverDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Each tick or untick updates the selection list at once, so the stored value
                // tracks the dialog live rather than only when OK is pressed.
                if (isChecked) {
                    selectedMutipleValues.add(strMutiSelectedValues[which]);
                } else  {
                    selectedMutipleValues.remove(strMutiSelectedValues[which]);
                }
                onChangeSelectedReceivers();
            }
        };

        // The view's context is cast to Activity, so this component must be hosted directly by an
        // Activity context.
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
        builder.setTitle(SelectedExtendedDetail.extendedDetailTemplateName)
                .setMultiChoiceItems(strMutiSelectedValues, checkedReceiverItems, receiverDialogListener)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Changes are reported only when hasChanges was set, which the live update
                        // does only in the inline (non-popup) path.
                        if (SelectedExtendedDetail.hasChanges) cmd_HasChanges();
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    protected void onChangeSelectedReceivers() {
        // Selections are joined with a trailing ";" after every entry, e.g. "A" and "B" give
        // "A;B;", and none gives "".
        StringBuilder sb = new StringBuilder("");
        for(String receiver : selectedMutipleValues)
            sb.append(receiver + ";");
        if (SelectedExtendedDetail != null) {
            SelectedExtendedDetail.extendedDetailItemValue = sb.toString();
            // When the popup editor is visible, the value goes to the popup text and edit-mode
            // change handling; otherwise it goes to the inline text and the detail is flagged as
            // changed directly.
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

    String[] strMutiSelectedValues;
    ArrayList<String> selectedMutipleValues;
    public String templateGroup;
    public UUID formEmployeeUnqiueID;
    /**
     * Starts at 1 January 1901 at midnight, used as a floor before any effective date is loaded.
     */
    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0 , 0);
    /**
     * nDone and nChangesToSave count progress while saving several changes; errors build up in
     * strSaveAllErrors.
     */
    public int nDone = 0;
    public int nChangesToSave = 0;
    public String strSaveAllErrors = "";
    public JSONObject postJSONObject = null;
    public ProgressBarLayout progressBarLayout;
    public ProgressDialog loadingProgressDialog;

    public boolean isCheckFormAccess = false;
    public boolean HasDetailsWaitingApproval = false;
    public String filterText;
    protected Parcelable savedInstanceManagerState;

    // widgets
    private LinearLayout lLayoutHistoryDetail;
    private HorizontalScrollView svStaffDetailHistory;
    private TextView tvNoStaffDetailHistoryText;
    private Switch swHistoryShowDelete;
    private LinearLayout lLayoutStaffDetailsItemPopWindow;
    private TextView tvStaffDetailPopWindowTitle;
    StickyListHeadersListView staffDetailsListView;
    public StaffDetailsAdapter2 staff_details_adapter;
    View selectedCellView;

    private ImageButton imageButtonStaffDetailPopUpBack;
    RelativeLayout lLayoutStaffDetailsHeaderButtons;
    private com.rallanex.rallanex.classes.MaterialSpinner spStaffDetailsItemTemplateLabel;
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
    LinearLayout lLayoutForCheckListDLGHeader;

    StaffDetailHistoryRecyclerViewAdapter staffDetailHistoryRecyclerViewAdapter;
}
