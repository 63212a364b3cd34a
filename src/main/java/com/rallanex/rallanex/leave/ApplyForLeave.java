/*
 * Lets a staff member enter a leave request, or act on an existing one, with an optional attached
 * image document. Initialize reads Session.LeaveActivityItem, fills the observable fields and sets
 * each Can flag from write access, status and manager role. It then starts LoadWorkTypes and, for
 * a saved request with an attachment, LoadDocumentImage. Choosing a leave type, which happens once
 * automatically after the types load, runs ShowLeaveRequestControls, LoadReviewers and
 * LoadLeaveBalance. Every server call goes through a LeaveApiTask subclass whose onResult runs the
 * next step; cmdSave, for example, may chain into SaveDocument.
 */
package com.rallanex.rallanex.leave;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.LeaveLeaveActivityApplyLeaveBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.leave.LeaveDocumentImage;
import com.rallanex.rallanex.model.leave.LeaveReviewer;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * The apply-for-leave page: a new request (Session.LeaveActivityItem with a nil leave id, or
 * null) or an existing one to change, delete, approve, decline, recommend or cancel, with its
 * attached document.
 */
public class ApplyForLeave extends StaffBaseTab implements IStatisticPage {

    @Override
    public String getPageName() {
        return "pg_apply_for_leave";
    }

    //region Bound fields
    public ObservableBoolean CanRecommendRequest = new ObservableBoolean(false);
    public ObservableBoolean CanCancelRequest = new ObservableBoolean(false);
    public ObservableBoolean CanDeleteDocument = new ObservableBoolean(false);
    public ObservableBoolean CanUpdateLeave = new ObservableBoolean(false);
    /**
     * Starts true but is recomputed in Initialize from access, newness and status.
     */
    public ObservableBoolean CanEditRequest = new ObservableBoolean(true);
    public ObservableBoolean ShowDependantDetails = new ObservableBoolean(false);
    public ObservableBoolean CanDeleteRequest = new ObservableBoolean(false);
    public ObservableBoolean CanDeclineRequest = new ObservableBoolean(false);
    /**
     * True while no document preview is shown. Picking or loading a document clears it, and
     * ClearDocument sets it again.
     */
    public ObservableBoolean DocumentNoImage = new ObservableBoolean(true);
    public ObservableBoolean CanAttachDocument = new ObservableBoolean(false);
    public ObservableBoolean CanApplyLeave = new ObservableBoolean(false);
    public ObservableBoolean ShowLeaveItemStatusText = new ObservableBoolean(false);
    public ObservableBoolean IsPartDay = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    public ObservableBoolean CanApproveRequest = new ObservableBoolean(false);
    public ObservableBoolean ShowLeaveBalance = new ObservableBoolean(false);
    /**
     * Filled from the record's "-PLA-" switch and sent as bPayB4Holiday.
     */
    public ObservableBoolean RequestPayB4Holiday = new ObservableBoolean(false);
    public ObservableBoolean CanSaveLeaveDocument = new ObservableBoolean(false);
    public ObservableBoolean ShowReviewers = new ObservableBoolean(false);
    public ObservableBoolean ShowFixedTimes = new ObservableBoolean(false);
    public ObservableBoolean ShowPayb4GoingOnHoliday = new ObservableBoolean(false);
    public ObservableField<String> RelationshipWithDependant = new ObservableField<>("");
    public ObservableField<String> NameOfDependant = new ObservableField<>("");
    public ObservableField<String> RequestCommentsEmployee = new ObservableField<>("");
    /**
     * 00:00 to 23:59 is the full-day pair. Initialize counts any other pair as part day, and
     * unticking part day restores this pair.
     */
    public ObservableField<String> RequestStartTime = new ObservableField<>("00:00");
    public ObservableField<String> RequestEndTime = new ObservableField<>("23:59");
    /**
     * Today for a new request; replaced in Initialize by the record's dates for an existing one.
     */
    public ObservableField<LocalDate> RequestStartDate = new ObservableField<>(LocalDate.now());
    public ObservableField<LocalDate> RequestEndDate = new ObservableField<>(LocalDate.now());
    /**
     * "Entered" plus the entry date in Session.DateFormat. Empty for a new request.
     */
    public ObservableField<String> EndterDateText = new ObservableField<>("");
    public ObservableField<String> ApproveRequestText = new ObservableField<>("Approve");
    public ObservableField<String> DeclineRequestText = new ObservableField<>("Decline");
    public ObservableField<String> LeaveItemStatusText = new ObservableField<>("");
    public ObservableField<String> ApprovedByText = new ObservableField<>("");
    public ObservableField<String> LeaveBalance = new ObservableField<>("");
    //endregion

    public PsgLeaveActivityGetRecords LeaveItem;
    /**
     * Replaced whole by each LoadWorkTypes reply; null until the first reply.
     */
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    /**
     * Null until the types load. ValidateRequest, LoadReviewers and LoadLeaveBalance each guard
     * against null and against an entry with the nil UID.
     */
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    public ObservableArrayList<LeaveReviewer> ReviewersItemsSource;
    public LeaveReviewer SelectedReviewer;
    /**
     * PopulateFixedTimesCombo replaces this list rather than clearing it, so a reference to the
     * old list goes stale.
     */
    public ObservableArrayList<String> FixedTimesItemsSource = new ObservableArrayList<>();
    /**
     * PopulateFixedTimesCombo resets this to "Full Day" when the new list lacks it. cmdSave sends
     * it as strFixedTime only while fixed times are shown.
     */
    public String SelectedFixedTime = "Full Day";
    /**
     * Set from the "-MD-" switch of the selected type. When true, ValidateRequest requires a
     * picked or saved document.
     */
    public boolean IsDocumentMandatory = false;
    /**
     * Bytes of a picked document not yet uploaded; null when none is picked. A document already on
     * the server is tracked by LeaveItem.hasAttachment instead.
     */
    public byte[] DocumentBytes;
    /**
     * Lower-cased extension of the picked file, or the documentType returned by the server. It is
     * passed to the upload and the download.
     */
    public String DocumentFileType = "";

    LeaveLeaveActivityApplyLeaveBinding binding;
    DocumentHelper documentHelper;

    //region Listeners the layout binds
    public MaterialSpinner.OnItemSelectedListener<WorkTypeByEmployee> onChangeSelectedWorkTypeByEmployee = new MaterialSpinner.OnItemSelectedListener<WorkTypeByEmployee>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, WorkTypeByEmployee item) {
            SelectedWorkTypeByEmployee = item;
            ShowLeaveRequestControls();
            LoadReviewers();
            LoadLeaveBalance();
        }
    };

    public MaterialSpinner.OnItemSelectedListener<LeaveReviewer> onChangeSelectedReviewer = new MaterialSpinner.OnItemSelectedListener<LeaveReviewer>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, LeaveReviewer item) {
            SelectedReviewer = item;
        }
    };

    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedFixedTime = new MaterialSpinner.OnItemSelectedListener<String>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            // Applies the fixed times for the picked entry and switches part day off.
            SetFixedTime(item);
        }
    };

    public CompoundButton.OnCheckedChangeListener onCheckIsPartDay = new CompoundButton.OnCheckedChangeListener() {
        // Unticking part day restores the full-day 00:00 to 23:59 times. Ticking it keeps the
        // current times for the user to change.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            IsPartDay.set(isChecked);
            if (!isChecked) {
                RequestStartTime.set("00:00");
                RequestEndTime.set("23:59");
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener onCheckRequestPayB4Holiday = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            RequestPayB4Holiday.set(isChecked);
        }
    };

    /**
     * Each watcher copies the edited text into its own observable field, which cmdSave and
     * ValidateRequest read.
     */
    public TextWatcher onChangeRelationshipWithDependant = new FieldWatcher(RelationshipWithDependant);
    public TextWatcher onChangeNameOfDependant = new FieldWatcher(NameOfDependant);
    public TextWatcher onChangeRequestCommentsEmployee = new FieldWatcher(RequestCommentsEmployee);

    /**
     * Hides the soft keyboard when an edit box loses focus.
     */
    public View.OnFocusChangeListener onFocusChangeeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

    /**
     * Static, so it holds a reference only to its field, not to the activity.
     */
    private static class FieldWatcher implements TextWatcher {
        private final ObservableField<String> field;

        FieldWatcher(ObservableField<String> field) {
            this.field = field;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            field.set(s.toString());
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.leave_leave_activity_apply_leave);
        // Setting the activity as the layout's variable lets the layout reach the public fields,
        // listeners and cmd methods.
        binding.setApplyforleave(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        this.progressBarLayout = findViewById(R.id.progressBarLayout);
        // progressBarLayout must be ready before Initialize starts its first load.
        this.progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());
        setTvNavigationDepartmentName();
        SetValirables();
        documentHelper = new DocumentHelper(this);

        binding.applyforLeaveStaffHeader.initialize();
        // Runs last, after the binding exists, because PopulateFixedTimesCombo and the load
        // callbacks write to the binding's spinners.
        Initialize();
    }

    public void Initialize() {
        // A null Session item becomes a blank record. isNew holds when its leaveUniqueID equals
        // the nil UUID.
        LeaveItem = Session.LeaveActivityItem != null ? Session.LeaveActivityItem : new PsgLeaveActivityGetRecords();
        boolean isNew = LeaveItem.leaveUniqueID.equals(new UUID(0, 0));
        boolean isManager = UserRoleHelper.isUserRoleGreaterThanAEU();
        short status = LeaveItem.leaveStatus;

        // Parsed even for a new request. An empty value gives today at midnight, so both date
        // fields start on today.
        DateTime dtStart = ParseDateTime(LeaveItem.leaveStartDateTime);
        DateTime dtEnd = ParseDateTime(LeaveItem.leaveEndDateTime);
        RequestStartDate.set(dtStart.toLocalDate());
        RequestEndDate.set(dtEnd.toLocalDate());
        if (isNew) {
            RequestStartTime.set("00:00");
            RequestEndTime.set("23:59");
        } else {
            RequestStartTime.set(dtStart.toString("HH:mm"));
            RequestEndTime.set(dtEnd.toString("HH:mm"));
        }
        // Part day is any pair other than 00:00 and 23:59. For example, 09:00 to 17:00 ticks it,
        // while a new request leaves it unticked.
        IsPartDay.set(!(RequestStartTime.get().equals("00:00") && RequestEndTime.get().equals("23:59")));
        RequestCommentsEmployee.set(LeaveItem.leaveComments);
        RelationshipWithDependant.set(LeaveItem.leaveExRelationshipWithDependant);
        NameOfDependant.set(LeaveItem.leaveExNameOfDependant);
        RequestPayB4Holiday.set(LeaveItem.leaveSwitches != null && LeaveItem.leaveSwitches.contains("-PLA-"));

        IsReadOnly.set(Class_Security.SecurityHasAccessIsReadOnly("/Leave/LeaveActivity"));
        boolean canWrite = !IsReadOnly.get();
        // Statuses 0, 5 and 10 let a manager approve or decline, and 10 also relabels both buttons
        // for a cancellation. Only status 0 allows edit, update and delete, and only status 20
        // allows cancel. Each right also needs write access and a saved request.
        boolean isOpen = status == 0 || status == 5 || status == 10;
        CanApplyLeave.set(isNew && canWrite);
        CanEditRequest.set(canWrite && (isNew || status == 0));
        CanUpdateLeave.set(canWrite && !isNew && status == 0);
        CanDeleteRequest.set(canWrite && !isNew && status == 0);
        CanCancelRequest.set(canWrite && !isNew && status == 20);
        CanApproveRequest.set(canWrite && !isNew && isManager && isOpen);
        CanDeclineRequest.set(canWrite && !isNew && isManager && isOpen);
        // Recommend depends on the record's awaiting-recommendation flag rather than on status.
        CanRecommendRequest.set(canWrite && !isNew && isManager && LeaveItem.leaveAwatingRecommendation);
        ApproveRequestText.set(status == 10 ? "Approve Cancellation" : "Approve");
        DeclineRequestText.set(status == 10 ? "Decline Cancellation" : "Decline");

        ShowLeaveItemStatusText.set(!isNew);
        LeaveItemStatusText.set(isNew ? "" : Converters.ClsConLeaveStatusText(status, ""));
        EndterDateText.set(isNew ? "" : "Entered " + LeaveItem.leaveDateEntered.toString(Session.DateFormat));
        ApprovedByText.set(isNew ? "" : LeaveItem.approvalByText);
        CanAttachDocument.set(canWrite);
        // The document controls start off. Picking a file or loading the saved document turns them
        // on.
        CanDeleteDocument.set(false);
        CanSaveLeaveDocument.set(false);
        DocumentNoImage.set(true);

        // On first run no leave type is selected yet, so the list holds only "Full Day".
        // ShowLeaveRequestControls refills it once a type is chosen.
        PopulateFixedTimesCombo();
        LoadWorkTypes();
        // Only a saved request that reports an attachment has a document to show.
        if (!isNew && LeaveItem.hasAttachment) {
            LoadDocumentImage();
        }
    }

    /** Reads the "yyyy-MM-dd HH:mm:ss" of records or the ISO text the calendar pages set; empty is now. */
    private DateTime ParseDateTime(String value) {
        if (value == null || value.isEmpty()) {
            return DateTime.now().withTimeAtStartOfDay();
        }
        try {
            // Text that does not fit this pattern, such as ISO text with a T between date and
            // time, falls back to DateTime.parse. DateTime.parse throws on text neither form
            // accepts.
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(value);
        } catch (Exception x) {
            return DateTime.parse(value);
        }
    }

    //region Commands
    public void cmdBack(View view) {
        onBackPressed();
    }

    public void onChangeRequestStartDate(View view) {
        PickDate(RequestStartDate);
    }

    public void onChangeRequestEndDate(View view) {
        PickDate(RequestEndDate);
    }

    public void onChangeRequestStartTime(View view) {
        PickTime(RequestStartTime);
    }

    public void onChangeRequestEndTime(View view) {
        PickTime(RequestEndTime);
    }

    /**
     * Opens a year-month-day picker starting on the field's current date and limited to five years
     * either side of that year.
     */
    private void PickDate(final ObservableField<LocalDate> field) {
        LocalDate date = field.get();
        CommonDatePicker picker = new CommonDatePicker(this, CommonDatePicker.YEAR_MONTH_DAY);
        picker.setRange(date.getYear() - 5, date.getYear() + 5);
        picker.setSelectedItem(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                field.set(new LocalDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
                // the end follows a start moved past it, and the start an end moved before it
                if (RequestEndDate.get().isBefore(RequestStartDate.get())) {
                    if (field == RequestStartDate) {
                        RequestEndDate.set(RequestStartDate.get());
                    } else {
                        RequestStartDate.set(RequestEndDate.get());
                    }
                }
                // The balance is requested as at the start date, so it is reloaded after either
                // date changes.
                LoadLeaveBalance();
            }
        });
        picker.show();
    }

    private void PickTime(final ObservableField<String> field) {
        // Opens a 24-hour picker on the field's HH:mm value. The picked time is written back
        // zero-padded, so hour 9 and minute 5 become "09:05".
        String[] parts = field.get().split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                field.set(String.format("%02d:%02d", hourOfDay, minute));
            }
        }, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), true).show();
    }

    public void cmdSave(View view) {
        // Validation runs first, and only a valid request is posted. If building the JSON throws,
        // null is passed to LeaveApiTask as the body.
        if (!ValidateRequest()) {
            ShowMessage(validationResult.title, validationResult.message, false);
            return;
        }
        try {
            postJSONObject = new JSONObject();
            postJSONObject.put("strLeaveUniqueID", LeaveItem.leaveUniqueID.toString());
            // A record with the nil employee id falls back to the page's EmployeeUniqueID, as
            // LeaveEmployeeUniqueID does.
            postJSONObject.put("strEmployeeUniqueID", (LeaveItem.leaveEmployeeUniqueID.equals(new UUID(0, 0)) ? EmployeeUniqueID : LeaveItem.leaveEmployeeUniqueID).toString());
            postJSONObject.put("strWorkTypeUniqueID", SelectedWorkTypeByEmployee.workTypeUniqueID.toString());
            // The pickers give HH:mm, so ":00" completes the seconds. A start time of 09:30 is
            // sent as the date, a space, then "09:30:00".
            postJSONObject.put("dtStartDateTime", RequestStartDate.get().toString("yyyy-MM-dd") + " " + RequestStartTime.get() + ":00");
            postJSONObject.put("dtEndDateTime", RequestEndDate.get().toString("yyyy-MM-dd") + " " + RequestEndTime.get() + ":00");
            postJSONObject.put("bIsPartDay", IsPartDay.get());
            // The fixed-time choice is sent only while fixed times are shown; otherwise an empty
            // string is sent.
            postJSONObject.put("strFixedTime", ShowFixedTimes.get() ? SelectedFixedTime : "");
            postJSONObject.put("bPayB4Holiday", RequestPayB4Holiday.get());
            postJSONObject.put("strComments", RequestCommentsEmployee.get());
            postJSONObject.put("strReviewer", SelectedReviewer != null ? SelectedReviewer.accessName : "");
            postJSONObject.put("strReviewerUniqueID", SelectedReviewer != null ? SelectedReviewer.accessUniqueID.toString() : "");
            postJSONObject.put("strRelationshipWithDependant", RelationshipWithDependant.get());
            postJSONObject.put("strNameOfDependant", NameOfDependant.get());
        } catch (Exception ex) {
            postJSONObject = null;
        }
        new LeaveApiTask(ApplyForLeave.this, "Saving leave request...", postJSONObject) {
            @Override
            void onResult(String json) throws Exception {
                try {
                    // When present, the reply's leaveUniqueID replaces the nil id of a new
                    // request. SaveDocument needs that id to attach the picked document.
                    String leaveUniqueID = new JSONObject(json).optString("leaveUniqueID", "");
                    if (!leaveUniqueID.isEmpty()) {
                        LeaveItem.leaveUniqueID = UUID.fromString(leaveUniqueID);
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
                // A picked document is uploaded only once the request has a real id. Otherwise the
                // save ends with its own message.
                if (DocumentBytes != null && !LeaveItem.leaveUniqueID.equals(new UUID(0, 0))) {
                    SaveDocument(true);
                } else {
                    ShowMessage("Leave", "The leave request has been saved.", true);
                }
            }
        }.execute(ApiBase.API_Leave_LeaveRequestSave() + "strSession=" + Session.SessionID + "&clone=1");
    }

    /** Sets validationResult and returns false for the first thing the request lacks. */
    public boolean ValidateRequest() {
        validationResult = new ValidationResult();
        validationResult.title = "Apply for Leave";
        if (SelectedWorkTypeByEmployee == null || SelectedWorkTypeByEmployee.workTypeUniqueID == null
                || SelectedWorkTypeByEmployee.workTypeUniqueID.equals(new UUID(0, 0))) {
            validationResult.message = "Please select a leave type.";
        } else if (RequestEndDate.get().isBefore(RequestStartDate.get())
                || (RequestEndDate.get().isEqual(RequestStartDate.get()) && RequestEndTime.get().compareTo(RequestStartTime.get()) <= 0)) {
            validationResult.message = "The end of the leave must be after its start.";
        } else if (ShowReviewers.get() && SelectedReviewer == null) {
            validationResult.message = "Please select a reviewer.";
        } else if (ShowDependantDetails.get() && (RelationshipWithDependant.get().trim().isEmpty() || NameOfDependant.get().trim().isEmpty())) {
            validationResult.message = "Please enter the name of the dependant and your relationship with them.";
        } else if (IsDocumentMandatory && DocumentBytes == null && !LeaveItem.hasAttachment) {
            validationResult.message = "This leave type needs a document attached.";
        } else {
            return true;
        }
        return false;
    }

    public void cmdRequestApprove(View view) {
        RequestAction("Approve");
    }

    public void cmdRequestDeclined(View view) {
        RequestAction("Decline");
    }

    public void cmdRequestDelete(View view) {
        RequestAction("Delete");
    }

    public void cmdRequestCancelApproval(View view) {
        RequestAction("Cancel");
    }

    public void cmdRequestRecommend(View view) {
        RequestAction("Recommend");
    }

    /**
     * Posts the action name with the current comments for this request's id. One endpoint serves
     * approve, decline, delete, cancel and recommend, told apart by strAction. If building the
     * JSON throws, a null body is passed.
     */
    private void RequestAction(final String strAction) {
        try {
            postJSONObject2 = new JSONObject();
            postJSONObject2.put("strLeaveUniqueID", LeaveItem.leaveUniqueID.toString());
            postJSONObject2.put("strAction", strAction);
            postJSONObject2.put("strComments", RequestCommentsEmployee.get());
        } catch (Exception ex) {
            postJSONObject2 = null;
        }
        new LeaveApiTask(ApplyForLeave.this, "Updating leave request...", postJSONObject2) {
            @Override
            void onResult(String json) throws Exception {
                ShowMessage("Leave", "The leave request has been updated (" + strAction + ").", true);
            }
        }.execute(ApiBase.API_Leave_LeaveRequestAction() + "strSession=" + Session.SessionID + "&clone=1");
    }

    public void cmdUploadDocument(View view) {
        // The chosen file arrives in onActivityResult, which reads it into DocumentBytes.
        documentHelper.goToChooseOnePhoto();
    }

    public void cmdSaveDocument(View view) {
        // Reached only while CanSaveLeaveDocument is true, which onActivityResult sets only for a
        // request with a real id.
        SaveDocument(false);
    }

    public void cmdDeleteDocument(View view) {
        // An unsaved request, or one without a server attachment, has nothing to delete on the
        // server, so only the local copy is cleared. Otherwise the server copy is deleted first
        // and the local copy is cleared in the callback.
        if (LeaveItem.leaveUniqueID.equals(new UUID(0, 0)) || !LeaveItem.hasAttachment) {
            ClearDocument();
            return;
        }
        new LeaveApiTask(ApplyForLeave.this, "Deleting document...", null) {
            @Override
            void onResult(String json) throws Exception {
                LeaveItem.hasAttachment = false;
                ClearDocument();
            }
        }.execute(ApiBase.API_Leave_LeaveRequestAttachedDocumentDelete() + "strSession=" + Session.SessionID
                + "&clone=1&strLeaveUniqueID=" + LeaveItem.leaveUniqueID);
    }

    public void cmdDownloadDocument(View view) {
        // Does nothing unless the server holds a document for a saved request. The stored file
        // type goes with the download.
        if (LeaveItem.leaveUniqueID.equals(new UUID(0, 0)) || !LeaveItem.hasAttachment) {
            return;
        }
        documentHelper.downloadLeaveDocument(ApiBase.API_Leave_LeaveRequestAttachedDocumentDownload() + "strSession="
                + Session.SessionID + "&clone=1&strLeaveUniqueID=" + LeaveItem.leaveUniqueID, DocumentFileType);
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DocumentHelper names the picker's result the crop one and the cropper's the pick one
        if (documentHelper.shouldHandleImageCrop(requestCode, resultCode, data)) {
            documentHelper.goToCropImage(data);
        } else if (documentHelper.shouldHandleImagePick(requestCode, resultCode, data)) {
            // The whole file is read as the document. The text after the last dot becomes the
            // type, so "scan.PNG" gives "png", and a path with no dot gives "jpg".
            String path = documentHelper.getFirstImageOrNull(data);
            try {
                File file = new File(path);
                byte[] bytes = new byte[(int) file.length()];
                FileInputStream in = new FileInputStream(file);
                in.read(bytes);
                in.close();
                DocumentBytes = bytes;
                DocumentFileType = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : "jpg";
                binding.imApplyForLeavePreview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                DocumentNoImage.set(false);
                CanDeleteDocument.set(true);
                // A separate document save is offered only for a request already on the server. A
                // new request uploads its document as part of cmdSave.
                CanSaveLeaveDocument.set(!LeaveItem.leaveUniqueID.equals(new UUID(0, 0)));
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
    }

    /**
     * Clears only the local copy and the preview. Callers decide whether LeaveItem.hasAttachment
     * changes.
     */
    private void ClearDocument() {
        DocumentBytes = null;
        binding.imApplyForLeavePreview.setImageBitmap(null);
        DocumentNoImage.set(true);
        CanDeleteDocument.set(false);
        CanSaveLeaveDocument.set(false);
    }

    /**
     * afterRequestSaved is true when called from cmdSave. The message then says both the request
     * and the document were saved and is shown with finishOnOk true. From cmdSaveDocument it is
     * false, and only the document is reported.
     */
    private void SaveDocument(final boolean afterRequestSaved) {
        try {
            postJSONObject3 = new JSONObject();
            postJSONObject3.put("strLeaveUniqueID", LeaveItem.leaveUniqueID.toString());
            postJSONObject3.put("strFileType", DocumentFileType);
            postJSONObject3.put("strDocument", Base64.encodeToString(DocumentBytes, Base64.NO_WRAP));
        } catch (Exception ex) {
            postJSONObject3 = null;
        }
        new LeaveApiTask(ApplyForLeave.this, "Saving document...", postJSONObject3) {
            @Override
            void onResult(String json) throws Exception {
                LeaveItem.hasAttachment = true;
                CanSaveLeaveDocument.set(false);
                ShowMessage("Leave", afterRequestSaved ? "The leave request and its document have been saved." : "The document has been saved.", afterRequestSaved);
            }
        }.execute(ApiBase.API_Leave_LeaveRequestAttachedDocumentSave() + "strSession=" + Session.SessionID + "&clone=1");
    }

    /**
     * Reads documentType from the raw JSON and the thumbnail through Gson. The preview flag is
     * cleared even when the thumbnail is empty, and deletion is allowed only while the request is
     * editable.
     */
    private void LoadDocumentImage() {
        new LeaveApiTask(ApplyForLeave.this, "Loading document...", null) {
            @Override
            void onResult(String json) throws Exception {
                try {
                    JSONObject result = new JSONObject(json);
                    DocumentFileType = result.optString("documentType", "");
                    LeaveDocumentImage image = CreateGson().fromJson(json, LeaveDocumentImage.class);
                    if (image.LeaveDocumentThumbnailImage != null && image.LeaveDocumentThumbnailImage.length > 0) {
                        binding.imApplyForLeavePreview.setImageBitmap(BitmapFactory.decodeByteArray(image.LeaveDocumentThumbnailImage, 0, image.LeaveDocumentThumbnailImage.length));
                    }
                    DocumentNoImage.set(false);
                    CanDeleteDocument.set(CanEditRequest.get());
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        }.execute(ApiBase.API_Leave_LeaveRequestAttachedDocumentTypeAndImageQuery() + "strSession=" + Session.SessionID
                + "&clone=1&strLeaveUniqueID=" + LeaveItem.leaveUniqueID);
    }

    //region Loading
    private UUID LeaveEmployeeUniqueID() {
        // The record's employee, or the page's EmployeeUniqueID when the record carries the nil
        // id, as a new request does.
        return LeaveItem.leaveEmployeeUniqueID.equals(new UUID(0, 0)) ? EmployeeUniqueID : LeaveItem.leaveEmployeeUniqueID;
    }

    public void LoadWorkTypes() {
        // Asks for the employee's leave types under the default manager in
        // Session.NavigationDetails. A null or empty reply shows an error and leaves the spinner
        // unset.
        String url = ApiBase.API_Leave_WorkTypeByEmployeeQuery() + "strSession=" + Session.SessionID
                + "&clone=1&strEmployeeUniqueID=" + LeaveEmployeeUniqueID() + "&strManagerUniqueID="
                + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString()
                + "&bAddWorking=false&bAddSelectLeaveType=true&bAddActualTime=false&bLeaveTypesOnly=true&bExecuteVisibleRules=true&bExcludeLeaveTypes=false&bHide3rdLevelApprovals=false&bInclWorkTypeCombinations=true";
        new LeaveApiTask(ApplyForLeave.this, "Loading leave types...", null) {
            @Override
            void onResult(String json) throws Exception {
                WorkTypeByEmployeeItemsSource = CreateGson().fromJson(json, new TypeToken<ObservableArrayList<WorkTypeByEmployee>>(){}.getType());
                if (WorkTypeByEmployeeItemsSource == null || WorkTypeByEmployeeItemsSource.size() == 0) {
                    ShowMessage("Error!", "There is a problem loading Work Type By Employee", false);
                    return;
                }
                // Preselects the entry matching the record's type. With no match, as for a new
                // request, index 0 is used.
                int selected = 0;
                for (int i = 0; i < WorkTypeByEmployeeItemsSource.size(); i++) {
                    if (WorkTypeByEmployeeItemsSource.get(i).workTypeUniqueID.equals(LeaveItem.leaveWorkTypeUniqueID)) {
                        selected = i;
                    }
                }
                binding.spApplyforLeaveWorkTypeByEmployeeItemsSource.setItems(WorkTypeByEmployeeItemsSource);
                binding.spApplyforLeaveWorkTypeByEmployeeItemsSource.setSelectedIndex(selected);
                // The listener is called directly, so the starting type gets the same side effects
                // as a user's pick.
                onChangeSelectedWorkTypeByEmployee.onItemSelected(binding.spApplyforLeaveWorkTypeByEmployeeItemsSource, selected, selected, WorkTypeByEmployeeItemsSource.get(selected));
            }
        }.execute(url);
    }

    public void LoadReviewers() {
        // The selection is cleared and the reviewer row hidden before each load. A type with no
        // reviewers therefore leaves ShowReviewers false, and ValidateRequest does not ask for
        // one.
        SelectedReviewer = null;
        ShowReviewers.set(false);
        if (SelectedWorkTypeByEmployee == null || SelectedWorkTypeByEmployee.workTypeUniqueID.equals(new UUID(0, 0))) {
            return;
        }
        String url = ApiBase.API_Leave_GetLeaveReviewersQuery() + "strSession=" + Session.SessionID
                + "&clone=1&strEmployeeUniqueID=" + LeaveEmployeeUniqueID()
                + "&strWorkTypeUniqueID=" + SelectedWorkTypeByEmployee.workTypeUniqueID;
        new LeaveApiTask(ApplyForLeave.this, null, null) {
            @Override
            void onResult(String json) throws Exception {
                ReviewersItemsSource = CreateGson().fromJson(json, new TypeToken<ObservableArrayList<LeaveReviewer>>(){}.getType());
                if (ReviewersItemsSource == null || ReviewersItemsSource.size() == 0) {
                    return;
                }
                int selected = 0;
                for (int i = 0; i < ReviewersItemsSource.size(); i++) {
                    // Preselects the reviewer whose accessName matches the record's approver. The
                    // last match wins; with none, index 0 is used.
                    if (ReviewersItemsSource.get(i).accessName.equals(LeaveItem.leaveApprovedBy)) {
                        selected = i;
                    }
                }
                SelectedReviewer = ReviewersItemsSource.get(selected);
                binding.spApplyforLeaveReviewersItemsSource.setItems(ReviewersItemsSource);
                binding.spApplyforLeaveReviewersItemsSource.setSelectedIndex(selected);
                ShowReviewers.set(true);
            }
        }.execute(url);
    }

    /**
     * A missing or empty leaveBalanceText hides the balance. A reply of "3 days" shows as "Balance
     * as at" plus the start date, a colon, then "3 days".
     */
    public void LoadLeaveBalance() {
        if (SelectedWorkTypeByEmployee == null || SelectedWorkTypeByEmployee.workTypeUniqueID.equals(new UUID(0, 0))) {
            ShowLeaveBalance.set(false);
            return;
        }
        String url = ApiBase.API_Leave_LeaveBalanceGetQuery() + "strSession=" + Session.SessionID
                + "&clone=1&strEmployeeUniqueID=" + LeaveEmployeeUniqueID()
                + "&strWorkTypeUniqueID=" + SelectedWorkTypeByEmployee.workTypeUniqueID
                + "&dtDate=" + RequestStartDate.get().toString("yyyy-MM-dd");
        new LeaveApiTask(ApplyForLeave.this, null, null) {
            @Override
            void onResult(String json) throws Exception {
                try {
                    String balance = new JSONObject(json).optString("leaveBalanceText", "");
                    LeaveBalance.set("Balance as at " + RequestStartDate.get().toString(Session.DateFormat) + " :  " + balance);
                    ShowLeaveBalance.set(!balance.isEmpty());
                } catch (Exception x) {
                    ShowLeaveBalance.set(false);
                }
            }
        }.execute(url);
    }

    /**
     * "-PLA-" offers pay before the holiday, "-HFD-" and "-FDL-" fixed times (half days for
     * "-HFD-"), "-MD-" makes a document mandatory and "-RD-" asks for the dependant.
     */
    protected void ShowLeaveRequestControls() {
        String switches = SelectedWorkTypeByEmployee == null || SelectedWorkTypeByEmployee.workTypeSwitches == null ? "" : SelectedWorkTypeByEmployee.workTypeSwitches;
        ShowPayb4GoingOnHoliday.set(switches.contains("-PLA-"));
        ShowFixedTimes.set(switches.contains("-HFD-") || switches.contains("-FDL-"));
        IsDocumentMandatory = switches.contains("-MD-");
        ShowDependantDetails.set(switches.contains("-RD-"));
        // The list is rebuilt for the new type before the stored choice is re-applied. A half-day
        // choice the new type lacks becomes "Full Day" first.
        PopulateFixedTimesCombo();
        if (ShowFixedTimes.get()) {
            SetFixedTime(SelectedFixedTime);
        }
    }

    protected void PopulateFixedTimesCombo() {
        FixedTimesItemsSource = new ObservableArrayList<>();
        FixedTimesItemsSource.add("Full Day");
        // Half-day entries are offered only for types whose switches include "-HFD-". A type with
        // only "-FDL-" shows the combo with "Full Day" alone.
        if (SelectedWorkTypeByEmployee != null && SelectedWorkTypeByEmployee.workTypeSwitches != null
                && SelectedWorkTypeByEmployee.workTypeSwitches.contains("-HFD-")) {
            FixedTimesItemsSource.add("Half Day-Morning");
            FixedTimesItemsSource.add("Half Day-Afternoon");
        }
        if (!FixedTimesItemsSource.contains(SelectedFixedTime)) {
            SelectedFixedTime = "Full Day";
        }
        // The binding check lets the list be rebuilt even when no layout is bound; the spinner is
        // updated only when one is.
        if (binding != null) {
            binding.spApplyforLeaveFixedTimesItemsSource.setItems(FixedTimesItemsSource);
            binding.spApplyforLeaveFixedTimesItemsSource.setSelectedIndex(FixedTimesItemsSource.indexOf(SelectedFixedTime));
        }
    }

    /**
     * Morning maps to 00:00 to 12:00, afternoon to 12:00 to 23:59, and anything else to the full
     * day. Part day is switched off, so the times come only from the fixed choice.
     */
    private void SetFixedTime(String fixedTime) {
        SelectedFixedTime = fixedTime;
        switch (fixedTime) {
            case "Half Day-Morning":
                RequestStartTime.set("00:00");
                RequestEndTime.set("12:00");
                break;
            case "Half Day-Afternoon":
                RequestStartTime.set("12:00");
                RequestEndTime.set("23:59");
                break;
            default:
                RequestStartTime.set("00:00");
                RequestEndTime.set("23:59");
                break;
        }
        IsPartDay.set(false);
    }
    //endregion

    private Gson CreateGson() {
        // Delegates to LeaveApiTask's shared Gson setup, so replies parse the same way there and
        // here.
        return LeaveApiTask.createGson();
    }

    private void ShowMessage(String title, String message, boolean finishOnOk) {
        // finishOnOk is passed through to LeaveApiTask's message helper. Saves and actions pass
        // true, load errors and validation messages false.
        LeaveApiTask.showMessage(this, title, message, finishOnOk);
    }
}
