package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.CommonGlobal;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the editable list of extended details for one employee, saves changed items (singly or in
 * bulk) and switches the header between the photo/checklist strip and the save/cancel buttons.
 */
public class StaffDetailsComponent extends RelativeLayout {

    public UUID employeeUid;

    private LinearLayout lLayoutStaffDetailsPhoto;

    public ProgressBarLayout progressBarLayout;

    public StaffDetailsAdapter2 staff_details_adapter;
    public ArrayList<ExtendedDetail> ExtendedDetailItemsSource;
    public ExtendedDetail SelectedExtendedDetail;
    private Button btnStaffDetailsItemSave;
    private Button btnStaffDetailsItemCancel;
    private Button btnStaffDetailsItemApprove;
    private Button btnStaffDetailsItemCheck;
    private Button btnStaffDetailsItemDelete;
    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);
    public boolean IsReadOnly = false;
    public boolean isForm = false;

    RelativeLayout lLayoutStaffDetailsHeaderButtons;
    LinearLayout lLayoutForCheckListDLGHeader;

    public boolean EditModeIsModifing = false;
    public boolean EditModeRequireApprove = false;
    public boolean EditModeRequireChecked = false;

    public enum REFRESH_ORDER{
        INITLAISE,
        LOAD_DETAILS,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    }

    /**
     * Builds the bulk-save URL and JSON body up front, then starts the request half a second later
     * on the main looper so the progress bar is drawn first. Exceptions while building are dropped
     * silently, so the progress bar is never shown in that case.
     */
    public void onSaveExtendedItems(ArrayList<ExtendedDetail> extItems) {
        try {
            String url = Uri.parse(ApiBase.API_ExtendedDetails_ExtendedDetailsSaveAll()).buildUpon()
                    .appendQueryParameter("strSession", Session.SessionID)
                    .appendQueryParameter("clone", "1")
                    .build().toString();

            // Items whose hasChanges is false, or whose JSON cannot be built, are left out of the
            // array, so it may be shorter than extItems or empty.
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
        }
    }

    public ArrayList<ExtendedDetail> getChangedExtendedDetailItems() {
        ArrayList<ExtendedDetail> extItems = new ArrayList<>();

        for (ExtendedDetail extDetail : staff_details_adapter.objects) {
            if (!extDetail.canEdit)
                continue;

            // An unchanged item is skipped, and so is a "list" control with no UID, no text value
            // and no multiselect value; its hasChanges flag is cleared so a later scan of the
            // adapter no longer counts it as dirty.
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
                // One over-long text value discards every item gathered so far and stops the scan,
                // so the caller gets an empty list and nothing is saved until the value is
                // shortened.
                extItems = new ArrayList<>();

                showExcessMaxNumberDialog(extDetail);
                break;
            }

            // This writes to the selected detail, not the one in the loop, so
            // SelectedExtendedDetail must be non-null whenever an item reaches this point.
            SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
            // Users of the AEU role always get today as the effective date, with no clamping.
            if (UserRoleHelper.isUserRoleEqualAEU()){
                extDetail.extendedDetailItemDateEffective = DateTime.now();
            }
            else if (_dtLastDateEffective.getYear() > 1902) {

                // The selected detail was just set to now, so this is true only when
                // _dtLastDateEffective lies in the future; the item is then pushed forward to that
                // date, e.g. a last date of next month replaces today.
                if (SelectedExtendedDetail.extendedDetailItemDateEffective.isBefore(_dtLastDateEffective)) {
                    extDetail.extendedDetailItemDateEffective = _dtLastDateEffective;
                }
            }
            extItems.add(extDetail);
        }

        return extItems;
    }

    public void showExcessMaxNumberDialog(ExtendedDetail extDetail) {
        // The context must be an Activity; the cast throws otherwise.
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
     * Turns one changed item into a save record. This mutates the item: approval flag, formatted
     * value, effective date for the password field and a fresh unique ID all stay on the object
     * after the call. Returns null for a null or unchanged item, or if building the JSON fails.
     */
    public JSONObject createSaveItemJsonObject(ExtendedDetail extDetail) {
        if (extDetail == null)
            return null;

        if (!extDetail.hasChanges)
            return null;

        // The third character of requiresApproval is the approval flag; the first two are kept and
        // the flag is forced to "N" here. This throws if the string is shorter than two
        // characters.
        extDetail.requiresApproval = extDetail.requiresApproval.substring(0, 2) + "N";

        // Date values are sent as text in yyyy-MM-dd form; an unset date becomes an empty string.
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
            // Only the _PASSWORD template gets today's effective date; other password fields keep
            // theirs.
            extDetail.extendedDetailItemDateEffective = DateTime.now();
        }

        // Format type U, L or T rewrites the value to upper, lower or proper case before it is
        // sent. A null value throws here for U and L.
        if (extDetail.extendedDetailTemplateFormatType.equals("U")) {
            extDetail.extendedDetailItemValue = extDetail.extendedDetailItemValue.toUpperCase();
        } else if (extDetail.extendedDetailTemplateFormatType.equals("L")) {
            extDetail.extendedDetailItemValue = extDetail.extendedDetailItemValue.toLowerCase();
        } else if (extDetail.extendedDetailTemplateFormatType.equals("T")) {
            extDetail.extendedDetailItemValue = CommonGlobal.ProperCase(extDetail.extendedDetailItemValue);
        }

        // An all-zero UUID marks a new item, which gets a random ID so the server can store it as
        // a new record.
        if (extDetail.extendedDetailItemUniqueID.equals(new UUID(0, 0)))
            extDetail.extendedDetailItemUniqueID = UUID.randomUUID();

        String strUID = "";
        String strSelectedText = "";
        // For sqllist controls the sent text is the label followed by the selected id, and the id
        // also goes in the UID field. With no id, an empty id or the all-zero id, only the label
        // is sent and the UID is empty.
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

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("strSession", Session.SessionID);
            jObj.put("strManagerUniqueID", String.valueOf(Session.NavigationDetails.guidSelectedManagerUIDDefault));
            jObj.put("bIsNewParentRecord", "False");
            jObj.put("strExtendedDetailItemParentUniqueID", employeeUid.toString());
            // The approving-mode flag is sent as the text "true" or "false", derived from whether
            // the template switches contain "-RA-".
            jObj.put("bIsApprovingExtDetailsMode", String.valueOf(extDetail.extendedDetailTemplateSwitches.contains("-RA-") ? true : false));
            jObj.put("strExtendedDetailItemUniqueID", String.valueOf(extDetail.extendedDetailItemUniqueID));
            jObj.put("strExtendedDetailTemplateUniqueID", extDetail.extendedDetailTemplateUniqueID.toString());
            jObj.put("strExtendedDetailItemValue", strSelectedText);
            // The effective date must be non-null here, or this throws and the item is dropped
            // from the batch.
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
     * Saves a single item with every field passed as a query parameter. It mirrors
     * createSaveItemJsonObject, so changes to the value formatting or to the sqllist handling need
     * to be made in both places.
     */
    public void onSaveItem(ExtendedDetail extDetail) {
        if (extDetail == null)
            return;

        if (!extDetail.hasChanges)
            return;

        // With no effective date the approval flag is set to "Y", the user is asked for a date,
        // and nothing is sent.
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

            // The same half-second delay as the bulk save lets the progress bar appear before the
            // request starts.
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
        // is set every item button is hidden. The save and delete buttons are hidden in every
        // mode.
        if (EditModeIsModifing == true) {
            btnStaffDetailsItemSave.setVisibility(View.GONE);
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
        if (SelectedExtendedDetail != null && !IsReadOnly) {
            final Button btnSave = (Button) findViewById(R.id.btnStaffDetailsHeaderSave);
            final Button btnCancel = (Button) findViewById(R.id.btnStaffDetailsHeaderCancel);

            if (lLayoutStaffDetailsHeaderButtons == null) {
                lLayoutStaffDetailsHeaderButtons = (RelativeLayout) findViewById(R.id.lLayoutStaffDetailsHeaderButtons);
            }

            // In form mode the strip swapped with the header buttons is the checklist dialog
            // header; otherwise it is the photo strip. Either is looked up in the Activity, not
            // this view, and may be null.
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

            // The listeners are replaced on every call, so repeated calls do not stack handlers.
            btnSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaveAllExtendedDetails();
                }
            });

            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first selected item is deselected; the loop assumes at most one
                    // item is selected.
                    for (ExtendedDetail ed : staff_details_adapter.objects) {
                        if (ed.isSelected) {
                            ed.isSelected = false;
                            break;
                        }
                    }

                    // Clearing the item source before restarting the refresh at INITLAISE makes
                    // the list reload, which drops the unsaved edits.
                    ExtendedDetailItemsSource = null;

                    // This is not null-checked, unlike the calls below, so a missing strip throws
                    // when cancel is tapped.
                    lLayoutForCheckListDLGHeader.setVisibility(View.VISIBLE);
                    lLayoutStaffDetailsHeaderButtons.setVisibility(View.GONE);

                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            });

            if (hasChanges) {
                lLayoutStaffDetailsHeaderButtons.setVisibility(View.VISIBLE);

                if (lLayoutForCheckListDLGHeader != null)
                    lLayoutForCheckListDLGHeader.setVisibility(View.GONE);

                // Unlike cmd_EditTextHasChanges, this also refreshes the cascading items once
                // there are changes.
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
}
