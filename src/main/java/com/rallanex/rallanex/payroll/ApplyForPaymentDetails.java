/*
 * Edits, approves or declines one payment request. On creation it chains four server loads:
 * templates, then the payment, its first undeleted document and the user's approval access. The
 * COMPLETED step derives all editable and visible flags from IsNew, IsOpen and CanApprovePayment.
 * The data-bound fields hold the text the user types, and units or rate changes recompute the
 * amount. Save posts the request, stores the returned id, then uploads a newly picked document if
 * there is one before closing. Each HTTP call runs through PaymentCloudTask, which shares the
 * progress bar and reads _nRefreshOrder to decide when to hide it.
 */
package com.rallanex.rallanex.payroll;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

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
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.PayrollApplyForPaymentDetailsBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.payroll.PaymentAccessUserIem;
import com.rallanex.rallanex.model.payroll.PayrollSchedPayment;
import com.rallanex.rallanex.model.payroll.PayrollSchedPaymentDocument;
import com.rallanex.rallanex.model.payroll.PayrollSchedTmpltsLabel;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONObject;

/**
 * One payment request: a new one from ApplyForPayment's add button, or an existing one from its
 * list and from the payments-waiting-approval message. The pay template, reference dates, units,
 * rate, amount, comment and one attached document are sent with PayrollApplyForPaymentsSave; a
 * manager who may approve the request approves it with the save button or declines it with delete.
 */
public class ApplyForPaymentDetails extends StaffBaseTab implements IStatisticPage {

    /**
     * Means that no payment, template or procedure was given. IsNew is true exactly when the
     * payment id still equals this value.
     */
    public static final String EMPTY_UID = "00000000-0000-0000-0000-000000000000";

    PayrollApplyForPaymentDetailsBinding binding;
    DocumentHelper documentHelper;

    //REFRESH_ORDER
    public enum REFRESH_ORDER {INITIALISE, LOAD_TEMPLATES, LOAD_PAYMENT, LOAD_DOCUMENTS, LOAD_CAN_APPROVE, COMPLETED}
    /**
     * Starts at COMPLETED so that tasks run outside the load chain hide the progress bar when they
     * finish. RefreshOrder overwrites it at each step.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    //PARAMETERS
    public String strPayrollSchedPaymentUID = EMPTY_UID;
    /**
     * Filled from the intent extras. SetPayment overwrites it with the loaded payment's template,
     * and the spinner listener overwrites it with the user's choice.
     */
    public String strPayrollSchedTmpltUID = EMPTY_UID;
    public String strPMProcedureUniqueID = EMPTY_UID;
    /**
     * Shown as LastModifiedBy when an existing payment could not be loaded.
     */
    public String strPayrollSchedPaymentStatus = "";
    /**
     * The status that IsOpen tests, and the status shown next to the last-modified value of a
     * loaded payment.
     */
    public String strPayrollSchedPaymentStatusReal = "";
    /**
     * Stays empty when the intent has no extras. Otherwise it falls back to the session's employee
     * id when the extra is absent.
     */
    public String strSelectedEmployeeUniqueID = "";
    /**
     * Recomputed in onCreate once the extras are read.
     */
    public boolean IsNew = true;

    //DATA
    public ObservableArrayList<PayrollSchedTmpltsLabel> PayrollSchedTmpltsLabelItemsSource = new ObservableArrayList<>();
    /**
     * Set by the spinner and by SetTemplateSpinner. Save refuses to run while it is null.
     */
    public PayrollSchedTmpltsLabel SelectedPayrollSchedTmplt;
    /**
     * Stays null for a new request, and for an existing one whose query returned no rows.
     */
    public PayrollSchedPayment SelectedPayrollSchedPayment;
    /**
     * Holds either a loaded document, which has a document UID, or a freshly picked one, which has
     * only bytes, a name and an extension.
     */
    public PayrollSchedPaymentDocument SelectedDocument;
    public boolean IsApproving = false;

    //View Model UI Status Control
    public ObservableBoolean IsEditable = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    public ObservableBoolean IsPayAmountEnabled = new ObservableBoolean(false);
    /**
     * True from a pick until it is uploaded or cleared. Save uploads the document only while this
     * is true.
     */
    public ObservableBoolean IsModifyingAttachment = new ObservableBoolean(false);
    public ObservableBoolean DocumentNoImage = new ObservableBoolean(true);
    public ObservableBoolean IsPayHoursPerDayVisible = new ObservableBoolean(false);
    public ObservableBoolean HasAttachment = new ObservableBoolean(false);
    public ObservableBoolean IsNumberOfDaysVisible = new ObservableBoolean(false);
    public ObservableBoolean CanApprovePayment = new ObservableBoolean(false);
    public ObservableBoolean CanStaffModifyStartDate = new ObservableBoolean(true);
    public ObservableBoolean IsPayRateVisible = new ObservableBoolean(false);
    public ObservableBoolean CanStaffModifyEndDate = new ObservableBoolean(true);
    public ObservableBoolean CanDelete = new ObservableBoolean(false);
    public ObservableBoolean IsPayQuantityVisible = new ObservableBoolean(false);
    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    public ObservableBoolean CanEditDocument = new ObservableBoolean(false);
    public ObservableBoolean IsPayrollProcessor = new ObservableBoolean(false);

    /**
     * Becomes "Approve" in COMPLETED when the user may approve the request.
     */
    public ObservableField<String> SaveButtonText = new ObservableField<>("Save");
    public ObservableField<String> PayrollSchedPaymentHoursPerDayText = new ObservableField<>("Hours per day");
    public ObservableField<String> QuantityLabel = new ObservableField<>("Quantity");
    /**
     * Amounts are held as typed text. They are parsed only for validation and for recomputing the
     * amount, and they are sent to the server as strings.
     */
    public ObservableField<String> PayrollSchedPaymentRate = new ObservableField<>("");
    public ObservableField<String> PayrollSchedPaymentUnits = new ObservableField<>("");
    public ObservableField<String> PayrollSchedPaymentAmount = new ObservableField<>("");
    public ObservableField<String> PayrollSchedPaymentHoursPerDay = new ObservableField<>("");
    public ObservableField<String> PayrollSchedPaymentEmployeeName = new ObservableField<>("");
    public ObservableField<String> UnitsOfMeasure = new ObservableField<>("");
    public ObservableField<String> LastModifiedBy = new ObservableField<>("");
    public ObservableField<String> PayrollSchedPaymentComment = new ObservableField<>("");
    /**
     * Null until loaded or picked. A null date is sent as an empty string.
     */
    public ObservableField<LocalDate> PaymentReferenceStartDate = new ObservableField<>();
    public ObservableField<LocalDate> PaymentReferenceEndDate = new ObservableField<>();

    //ANDROID UI EVENT
    public TextWatcher onChangePayrollSchedPaymentComment = new FieldWatcher(PayrollSchedPaymentComment, false);
    public TextWatcher onChangePayrollSchedPaymentHoursPerDay = new FieldWatcher(PayrollSchedPaymentHoursPerDay, false);
    public TextWatcher onChangePayrollSchedPaymentUnits = new FieldWatcher(PayrollSchedPaymentUnits, true);
    public TextWatcher onChangePayrollSchedPaymentAmount = new FieldWatcher(PayrollSchedPaymentAmount, false);
    public TextWatcher onChangePayrollSchedPaymentRate = new FieldWatcher(PayrollSchedPaymentRate, true);

    /**
     * Hides the soft keyboard when an edit text loses focus.
     */
    public View.OnFocusChangeListener onFocusChangeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

    /**
     * Keeps the chosen template and its UID, then always takes that template's default amount.
     * Changing the type on a loaded request therefore replaces its amount too.
     */
    public MaterialSpinner.OnItemSelectedListener<PayrollSchedTmpltsLabel> OnSelectedPayrollSchedTemplateChanged = new MaterialSpinner.OnItemSelectedListener<PayrollSchedTmpltsLabel>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, PayrollSchedTmpltsLabel item) {
            SelectedPayrollSchedTmplt = item;
            if (item != null && item.payrollSchedTmpltUID != null) {
                strPayrollSchedTmpltUID = item.payrollSchedTmpltUID.toString();
            }
            ApplyTemplate(true);
        }
    };

    public void cmdBack(View view) {
        this.onBackPressed();
    }

    /**
     * Checks the input, posts the request, and on success either uploads the pending document or
     * closes the page.
     */
    public void cmdSave(View view) {
        if (SelectedPayrollSchedTmplt == null) {
            showMessage("Apply for Payment", "Please select a payment type.");
            return;
        }
        // Reads as (quantity shown AND units invalid) OR (quantity hidden AND amount enabled AND
        // amount invalid). For example, units "abc" or "" parse to null and ask for the quantity.
        // A disabled amount is not checked.
        if (IsPayQuantityVisible.get() && parseDecimal(PayrollSchedPaymentUnits.get()) == null
                || !IsPayQuantityVisible.get() && IsPayAmountEnabled.get() && parseDecimal(PayrollSchedPaymentAmount.get()) == null) {
            showMessage("Apply for Payment", "Please enter the " + (IsPayQuantityVisible.get() ? "quantity." : "amount."));
            return;
        }
        // Only an open request that this user may approve is approved by the save button.
        IsApproving = CanApprovePayment.get();
        try {
            // The body is rebuilt on every save. A failure while building it returns before the
            // progress bar is shown, so nothing is sent.
            postJSONObject = new JSONObject();
            postJSONObject.put("strSession", Session.SessionID);
            postJSONObject.put("clone", 1);
            postJSONObject.put("strEmployeeUniqueID", strSelectedEmployeeUniqueID);
            postJSONObject.put("strPayrollSchedPaymentUID", strPayrollSchedPaymentUID);
            postJSONObject.put("strPayrollSchedTmpltUID", SelectedPayrollSchedTmplt.payrollSchedTmpltUID.toString());
            postJSONObject.put("strPMProcedureUniqueID", strPMProcedureUniqueID);
            // Dates are sent in the yyyy-MM-dd pattern.
            postJSONObject.put("dtPaymentReferenceStartDate", PaymentReferenceStartDate.get() == null ? "" : PaymentReferenceStartDate.get().toString("yyyy-MM-dd"));
            postJSONObject.put("dtPaymentReferenceEndDate", PaymentReferenceEndDate.get() == null ? "" : PaymentReferenceEndDate.get().toString("yyyy-MM-dd"));
            postJSONObject.put("strUnits", PayrollSchedPaymentUnits.get());
            postJSONObject.put("strRate", PayrollSchedPaymentRate.get());
            postJSONObject.put("strAmount", PayrollSchedPaymentAmount.get());
            postJSONObject.put("strHoursPerDay", PayrollSchedPaymentHoursPerDay.get());
            postJSONObject.put("strComments", PayrollSchedPaymentComment.get());
            postJSONObject.put("bApprove", IsApproving);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        progressBarLayout.setProgressText("Saving, please wait...");
        progressBarLayout.showProgressBar();
        new PaymentCloudTask(postJSONObject, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                // A non-empty result becomes the payment id, so the upload that follows attaches
                // the document to a request created by this save.
                DataSaveResult saved = gson().fromJson(strJson, DataSaveResult.class);
                if (saved != null && saved.result != null && saved.result.length() > 0) {
                    strPayrollSchedPaymentUID = saved.result;
                }
                // The document goes up only after the save, because it needs the request's id.
                // UploadDocument(true) then closes the page itself.
                if (IsModifyingAttachment.get() && SelectedDocument != null) {
                    UploadDocument(true);
                } else {
                    finish();
                }
            }
        }).execute(ApiBase.API_Payroll_PayrollApplyForPaymentsSave());
    }

    /**
     * Asks for confirmation first. Declining and deleting call the same delete endpoint, and only
     * the dialog's wording differs.
     */
    public void cmdDelete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(CanApprovePayment.get() ? "Decline Payment" : "Delete Payment");
        builder.setMessage(CanApprovePayment.get() ? "Decline this payment request?" : "Delete this payment request?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        progressBarLayout.setProgressText("Deleting, please wait...");
                        progressBarLayout.showProgressBar();
                        // A GET with no body. The reply is not read, and the page closes on
                        // success.
                        new PaymentCloudTask(null, new OnCloudResult() {
                            @Override
                            public void onResult(String strJson) {
                                finish();
                            }
                        }).execute(ApiBase.API_Payroll_PayrollSchedPaymentsDelete() + "strSession=" + Session.SessionID
                                + "&strPayrollSchedPaymentUID=" + strPayrollSchedPaymentUID + "&clone=1");
                    }
                })
                .setNegativeButton("No", null);
        builder.create().show();
    }

    /**
     * The chosen image comes back through onActivityResult.
     */
    public void cmdUploadDocument(View view) {
        documentHelper.goToChooseOnePhoto();
    }

    /**
     * Uploads without closing the page, then reloads the document, approval and flag steps.
     */
    public void cmdSaveAttachment(View view) {
        UploadDocument(false);
    }

    public void cmdDeleteDocument(View view) {
        if (SelectedDocument == null) {
            return;
        }
        if (SelectedDocument.payrollSchedPaymentDocumentUID == null) {
            // Not uploaded yet: only the pick is dropped.
            ClearDocument();
            return;
        }
        progressBarLayout.setProgressText("Deleting, please wait...");
        progressBarLayout.showProgressBar();
        // Removes the document on the server first and clears the view only after the call
        // succeeds.
        new PaymentCloudTask(null, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                ClearDocument();
            }
        }).execute(ApiBase.API_Payroll_PayrollSchedPaymentDocumentDelete() + "strSession=" + Session.SessionID
                + "&strPayrollSchedPaymentDocumentUID=" + SelectedDocument.payrollSchedPaymentDocumentUID + "&clone=1");
    }

    /**
     * Only an uploaded document, one with a UID, can be downloaded. Its file name is built by
     * documentFileName.
     */
    public void cmdDownloadDocument(View view) {
        if (SelectedDocument == null || SelectedDocument.payrollSchedPaymentDocumentUID == null) {
            return;
        }
        documentHelper.downloadExpenseClaimDocument(ApiBase.API_Payroll_PayrollSchedPaymentDocumentDownload() + "strSession=" + Session.SessionID
                + "&strPayrollSchedPaymentDocumentUID=" + SelectedDocument.payrollSchedPaymentDocumentUID + "&clone=1", documentFileName(SelectedDocument));
    }

    /**
     * Both date buttons share pickDate, which writes straight into the bound field.
     */
    public void onChangePaymentStartDate(View view) {
        pickDate(PaymentReferenceStartDate);
    }

    public void onChangePaymentEndDate(View view) {
        pickDate(PaymentReferenceEndDate);
    }

    //ANDROID UI IMPLEMENT SCREEN
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.payroll_apply_for_payment_details);
        binding.setApplyforpaymentdetails(this);
        documentHelper = new DocumentHelper(this);

        //STATISTIC
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        //PROGRESS BAR
        progressBarLayout = binding.progressBarLayout;
        progressBarLayout.initialize((ViewGroup) this.getWindow().getDecorView());
        setTvNavigationDepartmentName();

        //STAFF HEADER
        binding.applyForPaymentDetailsStaffHeader.initialize();

        // Without extras the field defaults stay in place, so the page opens as a new request for
        // an empty employee id.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            binding.textView109.setText(b.getString("_strTitle", "Apply for Payment"));
            strPayrollSchedPaymentUID = b.getString("_strPayrollSchedPaymentUID", EMPTY_UID);
            strPayrollSchedTmpltUID = b.getString("_strPayrollSchedTmpltUID", EMPTY_UID);
            strPMProcedureUniqueID = b.getString("_strPMProcedureUniqueID", EMPTY_UID);
            strPayrollSchedPaymentStatus = b.getString("_strPayrollSchedPaymentStatus", "");
            strPayrollSchedPaymentStatusReal = b.getString("_strPayrollSchedPaymentStatusReal", "");
            // Concatenating with "" turns the session value into a string, and a null value
            // becomes the text "null".
            strSelectedEmployeeUniqueID = b.getString("_strSelectedEmployeeUniqueID", "" + Session.EmployeeUniqueIDClone0);
            PayrollSchedPaymentEmployeeName.set(b.getString("_strSelectedEmployeeName", Session.EmployeeNameClone0));
        }
        IsNew = EMPTY_UID.equals(strPayrollSchedPaymentUID);
        // The listener is attached before any data loads, so the selection is in place before the
        // first template is shown.
        binding.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource.setOnItemSelectedListener(OnSelectedPayrollSchedTemplateChanged);

        // Starts the load chain, which ends in COMPLETED.
        RefreshOrder(REFRESH_ORDER.INITIALISE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (documentHelper.shouldHandleImageCrop(requestCode, resultCode, data)) {
            documentHelper.goToCropImage(data);
        } else if (documentHelper.shouldHandleImagePick(requestCode, resultCode, data)) {
            SetPickedDocument(documentHelper.getFirstImageOrNull(data));
        }
    }

    /**
     * INITIALISE, then the templates, the payment and its document (an existing one only), whether
     * this user may approve it, and COMPLETED, which sets what may be changed. Each load's result
     * calls the next step.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        // Stored before the switch, because PaymentCloudTask.onPostExecute reads it to decide
        // whether to keep the progress bar up.
        this._nRefreshOrder = nRefreshOrder;
        switch (_nRefreshOrder) {
            case INITIALISE:
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                IsPayrollProcessor.set(false);
                // Called directly, not from a task, so templates start loading in the same call.
                RefreshOrder(REFRESH_ORDER.LOAD_TEMPLATES);
                break;
            case LOAD_TEMPLATES:
                new PaymentCloudTask(null, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        DataResult<PayrollSchedTmpltsLabel> data = gson().fromJson(strJson, new TypeToken<DataResult<PayrollSchedTmpltsLabel>>() {}.getType());
                        PayrollSchedTmpltsLabelItemsSource.clear();
                        if (data != null && data.result != null) {
                            PayrollSchedTmpltsLabelItemsSource.addAll(data.result);
                        }
                        // A new request skips the payment, document and approval loads, so
                        // CanApprovePayment stays false.
                        RefreshOrder(IsNew ? REFRESH_ORDER.COMPLETED : REFRESH_ORDER.LOAD_PAYMENT);
                    }
                }).execute(ApiBase.API_Payroll_PayrollSchedTmpltsLabelQuery() + "strSession=" + Session.SessionID
                        + "&strEmployeeUniqueID=" + strSelectedEmployeeUniqueID + "&clone=1");
                break;
            case LOAD_PAYMENT:
                new PaymentCloudTask(null, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        DataResult<PayrollSchedPayment> data = gson().fromJson(strJson, new TypeToken<DataResult<PayrollSchedPayment>>() {}.getType());
                        // Only the first row is used. If there are no rows, the fields stay empty
                        // and SelectedPayrollSchedPayment stays null.
                        if (data != null && data.result != null && data.result.size() > 0) {
                            SetPayment(data.result.get(0));
                        }
                        RefreshOrder(REFRESH_ORDER.LOAD_DOCUMENTS);
                    }
                }).execute(ApiBase.API_Payroll_PayrollSchedPaymentsQuery() + "strSession=" + Session.SessionID
                        + "&strPayrollSchedPaymentUID=" + strPayrollSchedPaymentUID + "&clone=1");
                break;
            case LOAD_DOCUMENTS:
                new PaymentCloudTask(null, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        DataResult<PayrollSchedPaymentDocument> data = gson().fromJson(strJson, new TypeToken<DataResult<PayrollSchedPaymentDocument>>() {}.getType());
                        if (data != null && data.result != null) {
                            // Shows the first document not marked deleted and ignores any later
                            // ones.
                            for (PayrollSchedPaymentDocument document : data.result) {
                                if (!document.payrollSchedPaymentDocumentIsDeleted) {
                                    ShowDocument(document);
                                    break;
                                }
                            }
                        }
                        RefreshOrder(REFRESH_ORDER.LOAD_CAN_APPROVE);
                    }
                }).execute(ApiBase.API_Payroll_PayrollSchedPaymentDocumentsQuery() + "strSession=" + Session.SessionID
                        + "&strPayrollSchedPaymentUID=" + strPayrollSchedPaymentUID + "&clone=1");
                break;
            // If any load fails, its error dialog ends the chain, COMPLETED never runs, and the
            // editable flags keep their initial false values.
            case LOAD_CAN_APPROVE:
                new PaymentCloudTask(null, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        DataResult<PaymentAccessUserIem> data = gson().fromJson(strJson, new TypeToken<DataResult<PaymentAccessUserIem>>() {}.getType());
                        // Any approval access the server lists for this user lets them approve or decline.
                        CanApprovePayment.set(IsOpen() && data != null && data.result != null && data.result.size() > 0);
                        RefreshOrder(REFRESH_ORDER.COMPLETED);
                    }
                }).execute(ApiBase.API_Payroll_ApplyForPaymentCanApprove() + "strSession=" + Session.SessionID
                        + "&strEmployeeUniqueID=" + strSelectedEmployeeUniqueID
                        + "&strPayrollSchedPaymentUID=" + strPayrollSchedPaymentUID + "&clone=1");
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                // For example, a pending request without approval access gives modifying and
                // editable both true. With approval access, modifying is false but editable is
                // true and the button reads Approve. An approved request gives all of them false.
                IsModifying.set(IsNew || IsOpen() && !CanApprovePayment.get());
                IsEditable.set(IsModifying.get() || CanApprovePayment.get());
                IsReadOnly.set(!IsEditable.get());
                // Only an editable page can show the payroll-processor features.
                IsPayrollProcessor.set(IsEditable.get() && Class_Security.SecurityIsPayrollProcessor());
                CanDelete.set(!IsNew && IsOpen());
                CanEditDocument.set(IsEditable.get());
                SaveButtonText.set(CanApprovePayment.get() ? "Approve" : "Save");
                if (!IsNew) {
                    // For a loaded payment this shows the real status, then " - ", then its
                    // last-modified value.
                    LastModifiedBy.set(SelectedPayrollSchedPayment == null ? strPayrollSchedPaymentStatus
                            : strPayrollSchedPaymentStatusReal + " - " + SelectedPayrollSchedPayment.lastModified);
                }
                // Runs last because ApplyTemplate reads IsEditable, which was just set, to enable
                // the amount.
                SetTemplateSpinner();
                break;
            default:
                break;
        }
    }

    // Open: new, waiting for approval or pending; approved, paid and deleted requests are read only.
    public boolean IsOpen() {
        // For example, "Approval Required by manager" and "Pending" both count as open. The test
        // uses the real status, not the displayed one.
        return IsNew || strPayrollSchedPaymentStatusReal.startsWith("Approval Required") || strPayrollSchedPaymentStatusReal.contains("Pending");
    }

    public void SetPayment(PayrollSchedPayment payment) {
        // Null strings become "" so that the bound edit texts never receive null.
        SelectedPayrollSchedPayment = payment;
        if (payment.payrollSchedPaymentPayrollSchedTmpltUID != null) {
            // The payment's own template overrides the one from the intent, so the spinner selects
            // it.
            strPayrollSchedTmpltUID = payment.payrollSchedPaymentPayrollSchedTmpltUID.toString();
        }
        PayrollSchedPaymentUnits.set(payment.payrollSchedPaymentUnits == null ? "" : payment.payrollSchedPaymentUnits);
        PayrollSchedPaymentRate.set(payment.payrollSchedPaymentRate == null ? "" : payment.payrollSchedPaymentRate);
        PayrollSchedPaymentAmount.set(payment.payrollSchedPaymentAmount == null ? "" : payment.payrollSchedPaymentAmount);
        PayrollSchedPaymentHoursPerDay.set(payment.payrollSchedPaymentHoursPerDay == null ? "" : payment.payrollSchedPaymentHoursPerDay);
        PayrollSchedPaymentComment.set(payment.payrollSchedPaymentComments == null ? "" : payment.payrollSchedPaymentComments);
        // The time of day is dropped, and only the date is shown and sent.
        PaymentReferenceStartDate.set(payment.payrollSchedPaymentReferenceStartDate == null ? null : payment.payrollSchedPaymentReferenceStartDate.toLocalDate());
        PaymentReferenceEndDate.set(payment.payrollSchedPaymentReferenceEndDate == null ? null : payment.payrollSchedPaymentReferenceEndDate.toLocalDate());
    }

    public void SetTemplateSpinner() {
        // Captured before the selection is replaced, so the next lines can tell whether the
        // template changed.
        String strPrevious = SelectedPayrollSchedTmplt == null ? null : String.valueOf(SelectedPayrollSchedTmplt.payrollSchedTmpltUID);
        int nSelected = -1;
        // There is no break, so if several templates match, the last one wins.
        for (int i = 0; i < PayrollSchedTmpltsLabelItemsSource.size(); i++) {
            if (PayrollSchedTmpltsLabelItemsSource.get(i).payrollSchedTmpltUID != null
                    && PayrollSchedTmpltsLabelItemsSource.get(i).payrollSchedTmpltUID.toString().equals(strPayrollSchedTmpltUID)) {
                nSelected = i;
            }
        }
        // With an empty list, the spinner and the selection are left as they were.
        if (PayrollSchedTmpltsLabelItemsSource.size() > 0) {
            binding.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource.setItems(PayrollSchedTmpltsLabelItemsSource);
            // When nothing matches, nSelected is -1 and the first template is chosen.
            SelectedPayrollSchedTmplt = PayrollSchedTmpltsLabelItemsSource.get(Math.max(nSelected, 0));
            binding.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource.setSelectedIndex(Math.max(nSelected, 0));
        }
        // A new request takes the defaults of a newly selected template; a loaded one keeps its own figures.
        ApplyTemplate(IsNew && (strPrevious == null || !strPrevious.equals(String.valueOf(SelectedPayrollSchedTmplt.payrollSchedTmpltUID))));
    }

    /**
     * Shows the fields the selected template uses: a quantity in its units (the amount is then
     * worked out from units and rate), or a plain amount; "-UO-" templates are worked out by the
     * payroll, so they take a quantity only.
     */
    public void ApplyTemplate(boolean bTakeDefaults) {
        if (SelectedPayrollSchedTmplt == null) {
            return;
        }
        // Null switches or units count as empty.
        String strSwitches = SelectedPayrollSchedTmplt.payrollSchedTmpltSwitches == null ? "" : SelectedPayrollSchedTmplt.payrollSchedTmpltSwitches;
        String strUnits = SelectedPayrollSchedTmplt.payrollSchedTmpltUnits == null ? "" : SelectedPayrollSchedTmplt.payrollSchedTmpltUnits.trim();
        boolean bUnitsOnly = strSwitches.contains("-UO-");
        UnitsOfMeasure.set(strUnits);
        // For example, units "Hours" without "-UO-" show the quantity and rate and disable the
        // amount. Empty units with "-UO-" show only the quantity. Empty units without it show an
        // amount that can be edited while the page is editable.
        IsPayQuantityVisible.set(strUnits.length() > 0 || bUnitsOnly);
        IsPayRateVisible.set(IsPayQuantityVisible.get() && !bUnitsOnly);
        IsPayAmountEnabled.set(IsEditable.get() && !IsPayQuantityVisible.get());
        IsPayHoursPerDayVisible.set(SelectedPayrollSchedTmplt.hasPayTypeInDays);
        if (bTakeDefaults) {
            // Uses toPlainString, so a default of 1E+2 appears as "100" rather than in exponent
            // form.
            PayrollSchedPaymentAmount.set(SelectedPayrollSchedTmplt.payrollSchedTmpltDefaultAmount == null ? "" : SelectedPayrollSchedTmplt.payrollSchedTmpltDefaultAmount.toPlainString());
        }
    }

    public void ShowDocument(PayrollSchedPaymentDocument document) {
        // Marks the page as having an attachment even when it is not an image.
        SelectedDocument = document;
        HasAttachment.set(true);
        DocumentNoImage.set(false);
        Bitmap bitmap = null;
        // Whether the file is an image is decided by its name only. Undecodable bytes give a null
        // bitmap, and the generic document icon is shown instead.
        if (document.payrollSchedPaymentDocumentDocument != null && isImage(documentFileName(document))) {
            bitmap = BitmapFactory.decodeByteArray(document.payrollSchedPaymentDocumentDocument, 0, document.payrollSchedPaymentDocumentDocument.length);
        }
        if (bitmap != null) {
            binding.imApplyForPaymentPreview.setImageBitmap(bitmap);
        } else {
            binding.imApplyForPaymentPreview.setImageResource(R.drawable.payroll_document);
        }
    }

    public void SetPickedDocument(String strPath) {
        try {
            File file = new File(strPath);
            // The buffer is sized from the file length cast to int. The loop reads until the
            // buffer is full or end of file is reached.
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int nRead = 0;
                while (nRead < bytes.length) {
                    int n = in.read(bytes, nRead, bytes.length - nRead);
                    if (n < 0) break;
                    nRead += n;
                }
            } finally {
                in.close();
            }
            PayrollSchedPaymentDocument document = new PayrollSchedPaymentDocument();
            document.payrollSchedPaymentDocumentDocument = bytes;
            String strName = file.getName();
            document.payrollSchedPaymentDocumentFileName = strName;
            // The extension keeps its dot. For example, "receipt.jpg" gives ".jpg", and "scan"
            // gives "".
            document.payrollSchedPaymentDocumentExtension = strName.contains(".") ? strName.substring(strName.lastIndexOf('.')) : "";
            ShowDocument(document);
            // Set only after the document is shown, so a failed read keeps the previous document
            // and leaves nothing pending.
            IsModifyingAttachment.set(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a null or missing path, ends here with a message.
            showMessage("Upload Documents", "The picked image could not be read.");
        }
    }

    public void ClearDocument() {
        SelectedDocument = null;
        HasAttachment.set(false);
        DocumentNoImage.set(true);
        IsModifyingAttachment.set(false);
        // Resets the preview and every attachment flag together, so a cleared pick is never
        // uploaded on save.
        binding.imApplyForPaymentPreview.setImageDrawable(null);
    }

    /**
     * Sends the picked document of the saved request; after a save the page closes when it is sent.
     */
    public void UploadDocument(final boolean bFinishAfter) {
        // Does nothing without bytes, which is the case for a loaded document that was never
        // re-picked.
        if (SelectedDocument == null || SelectedDocument.payrollSchedPaymentDocumentDocument == null) {
            return;
        }
        try {
            postJSONObject2 = new JSONObject();
            postJSONObject2.put("strSession", Session.SessionID);
            postJSONObject2.put("clone", 1);
            // Uses the current id. After a save this is the id the server returned.
            postJSONObject2.put("strPayrollSchedPaymentUID", strPayrollSchedPaymentUID);
            postJSONObject2.put("strFileName", SelectedDocument.payrollSchedPaymentDocumentFileName);
            postJSONObject2.put("strExtension", SelectedDocument.payrollSchedPaymentDocumentExtension);
            // NO_WRAP keeps the Base64 text on one line inside the JSON string.
            postJSONObject2.put("strDocument", Base64.encodeToString(SelectedDocument.payrollSchedPaymentDocumentDocument, Base64.NO_WRAP));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        progressBarLayout.setProgressText("Uploading, please wait...");
        progressBarLayout.showProgressBar();
        new PaymentCloudTask(postJSONObject2, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                // Cleared only on success, so a failed upload stays pending for the next save.
                IsModifyingAttachment.set(false);
                if (bFinishAfter) {
                    finish();
                } else {
                    // Reloads from the document step onward, which also re-runs the approval check
                    // and COMPLETED.
                    RefreshOrder(REFRESH_ORDER.LOAD_DOCUMENTS);
                }
            }
        }).execute(ApiBase.API_Payroll_PayrollSchedPaymentDocumentsUpload());
    }

    private void pickDate(final ObservableField<LocalDate> field) {
        CommonDatePicker picker = new CommonDatePicker(this, CommonDatePicker.YEAR_MONTH_DAY);
        // Offers years from 30 before to 30 after the current year.
        picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);
        // Opens on the field's date, or on today if the field is empty.
        LocalDate date = field.get() != null ? field.get() : LocalDate.now();
        picker.setSelectedItem(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                field.set(new LocalDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
            }
        });
        picker.show();
    }

    private void showMessage(String strTitle, String strMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage).setCancelable(false).setPositiveButton("OK", null);
        builder.create().show();
    }

    private static String documentFileName(PayrollSchedPaymentDocument document) {
        String strName = document.payrollSchedPaymentDocumentFileName == null ? "" : document.payrollSchedPaymentDocumentFileName;
        String strExtension = document.payrollSchedPaymentDocumentExtension == null ? "" : document.payrollSchedPaymentDocumentExtension;
        // For example, "receipt" with "pdf" or ".pdf" gives "receipt.pdf". A name that already
        // contains a dot, or an empty extension, returns the name unchanged.
        return (strName.contains(".") || strExtension.length() == 0) ? strName : strName + (strExtension.startsWith(".") ? "" : ".") + strExtension;
    }

    private static boolean isImage(String strFileName) {
        String strLower = strFileName.toLowerCase();
        // Case-insensitive, so "SCAN.JPG" counts. Formats such as PDF or GIF get the icon.
        return strLower.endsWith(".png") || strLower.endsWith(".jpg") || strLower.endsWith(".jpeg");
    }

    private static BigDecimal parseDecimal(String strValue) {
        try {
            // Null, blank or malformed text returns null instead of throwing. For example, " 2.5 "
            // gives 2.5.
            return new BigDecimal(strValue.trim());
        } catch (Exception ex) {
            return null;
        }
    }

    private static Gson gson() {
        // Built fresh on each call, with the project's converters for DateTime and byte arrays, so
        // document bytes in replies are read by that adapter.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        return builder.create();
    }

    /**
     * Keeps an edit text's value in its field; a change of units or rate works the amount out
     * again as units times rate.
     */
    private class FieldWatcher implements TextWatcher {
        private final ObservableField<String> field;
        private final boolean bRecalculate;

        FieldWatcher(ObservableField<String> field, boolean bRecalculate) {
            this.field = field;
            this.bRecalculate = bRecalculate;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // The bound value is updated first, so the recomputation below reads the new text.
            field.set(s.toString());
            // Only templates that show a rate, meaning units without "-UO-", get a computed
            // amount.
            if (bRecalculate && IsPayRateVisible.get()) {
                BigDecimal units = parseDecimal(PayrollSchedPaymentUnits.get());
                BigDecimal rate = parseDecimal(PayrollSchedPaymentRate.get());
                if (units != null && rate != null) {
                    // Rounds half up to 2 places. For example, 7.5 × 32.10 gives "240.75", and 3 ×
                    // 0.125 = 0.375 gives "0.38". If either input is invalid, the old amount
                    // stays.
                    PayrollSchedPaymentAmount.set(units.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }
        }
    }

    //MODELS
    public static class DataResult<T> {
        /**
         * The list that the load callbacks read. Count is not used on this page.
         */
        public ObservableArrayList<T> result;
        public int count;
    }

    public static class DataSaveResult {
        /**
         * The saved request's id, which cmdSave takes when it is non-empty.
         */
        public String result;
    }

    interface OnCloudResult {
        void onResult(String strJson);
    }

    /**
     * GET (no body) or POST (a JSON body) to the cloud API; the reply's JSON goes to the result on
     * the UI thread, a server error object or a failed connection to an error dialog.
     */
    public class PaymentCloudTask extends AsyncTask<String, Void, Boolean> {
        private final JSONObject body;
        private final OnCloudResult onResult;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strJson = "";

        PaymentCloudTask(JSONObject body, OnCloudResult onResult) {
            this.body = body;
            this.onResult = onResult;
        }

        protected Boolean doInBackground(String... qry) {
            HttpsURLConnection urlConnection = null;
            try {
                // A task with a body POSTs it, and a task without one GETs the URL as given.
                urlConnection = (body != null ? RallanexUrlConnectionFactory.httpPost() : RallanexUrlConnectionFactory.httpGet()).getUrlConnection(qry[0]);
                if (body != null) {
                    DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                    os.write(CharsetUtil.convertJsonObjectToBytes(body));
                    os.flush();
                    os.close();
                } else {
                    // A POST connects when its output stream is opened. A GET has to connect
                    // explicitly.
                    urlConnection.connect();
                }
                // Any status other than 200 ends with a general message, and the reply body is not
                // read.
                if (urlConnection.getResponseCode() != 200) {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                // The reply is checked for a server error object before it is treated as data.
                CloudApi_CheckIsErrorObject objCloudApi_CheckIsErrorObject = validateErrorObjectExist(reader);
                if (objCloudApi_CheckIsErrorObject.IsErrorObject) {
                    try {
                        Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                        ExceptionFromCloudApi = gson().fromJson(objCloudApi_CheckIsErrorObject.StrJsonObject, type);
                    } catch (Exception ex) {
                        // If the error object itself cannot be parsed, a general message with
                        // status 204 is used instead.
                        ExceptionFromCloudApi = new ErrorCloudApi();
                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                        ExceptionFromCloudApi.status = 204;
                    }
                    strErrorMessage = ExceptionFromCloudApi.message;
                    return false;
                }
                strJson = objCloudApi_CheckIsErrorObject.StrJsonObject;
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                // Connection and read failures show the exception's message after "ERROR: ".
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    // Disconnects on every path, including the early returns.
                    urlConnection.disconnect();
                }
            }
        }

        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                // A load of the refresh order keeps the bar up for its next step; any other task ends here.
                if (_nRefreshOrder == REFRESH_ORDER.COMPLETED) {
                    progressBarLayout.hideProgressBar();
                }
                // An exception inside a callback hides the bar and shows a general error. Inside
                // the load chain, this also stops the chain at that step.
                try {
                    onResult.onResult(strJson);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    progressBarLayout.hideProgressBar();
                    showMessage("Error!", "There was a problem loading the data from server");
                }
            } else {
                progressBarLayout.hideProgressBar();
                // Failures always hide the bar, even in the middle of the load chain.
                showMessage("Error!", strErrorMessage);
            }
        }
    }

    @Override
    public String getPageName() {
        // The name logged as a page view in onCreate.
        return "pg_apply_for_payment_details";
    }
}
