/*
 * Drives one form through a refresh order: template labels, then the form or a blank new one, then
 * the page controls and the form's fields. _nRefreshOrder holds the next step, and each request's
 * callback calls RefreshOrder with it to move on. Every server call is a FormCloudTask, an
 * AsyncTask that runs its HTTP request off the main thread and passes the reply's JSON to a
 * callback on it. The task hides the progress bar itself unless a refresh is still under way.
 * Commands (save, submit, approve, decline, send back, upload) post to the server and then start
 * the order again from LOAD_FORM, so what the page shows always comes from a fresh load.
 * Observable fields and flags set in setFormControls decide which controls the layout shows or
 * enables.
 */
package com.rallanex.rallanex.forms;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.ProgressBarLayout;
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
import com.rallanex.rallanex.databinding.FormsFormCheckListDlgBinding;
import com.rallanex.rallanex.forms.adapter.QuickSearchEmployeeAdapter;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.EmployeeSearchItem;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.froms.FormApproverItem;
import com.rallanex.rallanex.model.froms.FormDocument;
import com.rallanex.rallanex.model.froms.FormListItem;
import com.rallanex.rallanex.model.froms.FormTemplateLabel;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.UuidUtil;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * The page of one form: its template, staff member and effective date, its extended details (the
 * form's fields, shown by a StaffDetailsComponent), its attachments and its approvers. Opened by
 * FormCheckList (a form of the list, or a new one) and by a form tile of the home menu (a new form
 * of that template). A form is saved, submitted, approved, declined, sent back or discarded here,
 * and an approver's turn is handed on through FormApproverTransferPage.
 */
public class FormCheckListDLG extends StaffBaseTab implements IStatisticPage {
    private static final String TAG = "fcldlg";

    /**
     * These status values are sent as nFormStatus by saveForm; setFormControls groups them into
     * editable (open, pending) and waiting for approval (submitted, waiting approval).
     */
    public static final int FORM_STATUS_OPEN = 0;
    public static final int FORM_STATUS_PENDING = 10;
    public static final int FORM_STATUS_SUBMITTED = 20;
    public static final int FORM_STATUS_WAITING_APPROVAL = 25;
    public static final int FORM_STATUS_APPROVED = 30;
    public static final int FORM_STATUS_DECLINE = 60;

    FormsFormCheckListDlgBinding binding;
    DocumentHelper documentHelper;

    /**
     * Each step is followed by the next in declaration order, and COMPLETED means no refresh is
     * under way.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_FORM,
        LOAD_DETAILS,
        COMPLETED
    }

    /**
     * Starting at COMPLETED lets FormCloudTask hide the progress bar for requests made outside a
     * refresh.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    // region variables
    public String formUID;
    public String formTemplateUID;
    /**
     * When false, leaving the page first opens the home menu.
     */
    public boolean isWithinRallanex = false;
    /**
     * HR access lets a form be edited whatever its status, and skips the form access check in the
     * details component.
     */
    public boolean hasHRAccess = false;
    public boolean canApprove = false;
    /**
     * Set in setFormControls from the user's role and passed on to FormApproverTransferPage.
     */
    public boolean seniorManagerCanTransfer = false;

    public FormListItem formItem;
    public FormTemplateLabel selectedFormTemplate;
    public EmployeeSearchItem selectedEmployee;
    public ObservableArrayList<FormTemplateLabel> formTemplateItemsSource;
    public ObservableArrayList<FormApproverItem> formApproverItemsSource = new ObservableArrayList<>();
    public ObservableArrayList<FormDocument> formDocumentItemsSource = new ObservableArrayList<>();
    /**
     * A plain list read by QuickSearchEmployeeAdapter; showQuickSearchEmployees replaces its
     * contents and notifies the adapter.
     */
    public ArrayList<EmployeeSearchItem> quickSearchEmployeeItemsSource = new ArrayList<>();

    public ObservableField<String> approverTransferLabel = new ObservableField<>("");
    public ObservableBoolean showDeclineComment = new ObservableBoolean(false);
    public ObservableField<String> declineComment = new ObservableField<>("");
    public ObservableBoolean isReadOnly = new ObservableBoolean(true);
    /**
     * True once the user has changed something not yet saved. It blocks submitting and stops
     * onRestart from reloading over the changes.
     */
    public ObservableBoolean isModifying = new ObservableBoolean(false);
    public ObservableBoolean enableSave = new ObservableBoolean(false);
    public ObservableBoolean enableCreate = new ObservableBoolean(false);
    public ObservableBoolean enableCancel = new ObservableBoolean(false);
    public ObservableBoolean enableSubmit = new ObservableBoolean(false);
    public ObservableBoolean enableDiscard = new ObservableBoolean(false);
    public ObservableBoolean enableApprove = new ObservableBoolean(false);
    public ObservableBoolean enableDecline = new ObservableBoolean(false);
    public ObservableBoolean enableSendBack = new ObservableBoolean(false);
    public ObservableBoolean showEmployeeLable = new ObservableBoolean(false);
    public ObservableField<String> employeeNameLabel = new ObservableField<>("Staff Member");
    public ObservableField<String> formEmployeeName = new ObservableField<>("");
    public ObservableBoolean canUploadPhoto = new ObservableBoolean(false);
    public ObservableBoolean hasFormDocument = new ObservableBoolean(false);
    public ObservableBoolean hasFormApprovers = new ObservableBoolean(false);
    public ObservableBoolean showEffectiveDate = new ObservableBoolean(false);
    public ObservableBoolean canSelectEffectiveDate = new ObservableBoolean(false);
    public ObservableField<LocalDateTime> selectedEffectiveDate = new ObservableField<>();
    public ObservableField<String> formLabel = new ObservableField<>("Form");
    public ObservableBoolean showDescription = new ObservableBoolean(false);

    // Set while the page itself writes the staff name, so the quick search only follows typing.
    private boolean bSettingEmployeeName = false;
    private FormApproverAdapter formApproverAdapter;
    private FormDocumentAdapter formDocumentAdapter;
    // The off-screen page being printed, kept until its print job is handed over.
    private WebView printWebView;
    // end region

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page's own progress is shown through progressBarLayout; this dialog is only created
        // here.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        binding = (FormsFormCheckListDlgBinding) DataBindingUtil.setContentView(this, R.layout.forms_form_check_list_dlg);
        binding.setFormchecklistdlg(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        documentHelper = new DocumentHelper(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a formUID extra the page opens a new form, marked by the same
            // two-zero-halves UUID that isNewForm compares against.
            formUID = bundle.getString("formUID", new UUID(0L, 0L).toString());
            formTemplateUID = bundle.getString("formTemplateUID", null);
            isWithinRallanex = bundle.getBoolean("isWithinRallanex", false);
            hasHRAccess = bundle.getBoolean("hasHRAccess", false);
        } else {
            formUID = new UUID(0L, 0L).toString();
        }

        BindingControls();
        // The template labels must be loaded first, because a new form picks its template from
        // them.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Back from FormApproverTransferPage (or a document viewer): the approvers may have changed,
     * so the form is loaded again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // The reload is skipped for a new form, while a refresh is already running, or when there
        // are unsaved changes it would overwrite.
        if (!isNewForm() && _nRefreshOrder == REFRESH_ORDER.COMPLETED && !isModifying.get()) {
            RefreshOrder(REFRESH_ORDER.LOAD_FORM);
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from outside the app's own pages, the way back is the home menu.
        if (!isWithinRallanex) {
            startActivity(new Intent(getApplicationContext(), Home_Menu.class));
        }
        // The page still finishes as usual after the home menu has been started.
        super.onBackPressed();
    }

    public void BindingControls() {
        formApproverAdapter = new FormApproverAdapter();
        binding.reViewFormApproverTransfer.setLayoutManager(new LinearLayoutManager(this));
        binding.reViewFormApproverTransfer.setAdapter(formApproverAdapter);

        formDocumentAdapter = new FormDocumentAdapter();
        // Attachments scroll sideways in one row.
        binding.reViewFormAttachments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.reViewFormAttachments.setAdapter(formDocumentAdapter);

        binding.quickSearchEmployeeListView.setAdapter(new QuickSearchEmployeeAdapter(this, R.layout.form_detail_quick_search_list_item, quickSearchEmployeeItemsSource));
        binding.quickSearchEmployeeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectedEmployee = quickSearchEmployeeItemsSource.get(position);
                setEmployeeName(selectedEmployee.EmployeeName);
                // Clearing the results also hides the list.
                showQuickSearchEmployees(new ArrayList<EmployeeSearchItem>());
                isModifying.set(true);
            }
        });
    }

    public boolean isNewForm() {
        return formUID == null || formUID.equals(new UUID(0L, 0L).toString());
    }

    /**
     * INITLAISE loads the template labels, LOAD_FORM the form with its approvers, documents and
     * approval right (or sets up a new form), LOAD_DETAILS shows the form's extended details, and
     * COMPLETED hides the progress bar.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        // Overwritten in each case below with the following step, so that the callback of the work
        // started here moves the order on.
        _nRefreshOrder = nRefreshOrder;
        switch (nRefreshOrder) {
            case INITLAISE:
                // Once the templates arrive, their callback calls RefreshOrder(LOAD_FORM).
                _nRefreshOrder = REFRESH_ORDER.LOAD_FORM;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                loadFormTemplateLabels();
                break;
            case LOAD_FORM:
                _nRefreshOrder = REFRESH_ORDER.LOAD_DETAILS;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                if (isNewForm()) {
                    setNewForm();
                    // A new form needs no request, so the order goes straight on to LOAD_DETAILS.
                    RefreshOrder(_nRefreshOrder);
                } else {
                    // loadForm's last request calls RefreshOrder(LOAD_DETAILS).
                    loadForm();
                }
                break;
            case LOAD_DETAILS:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                // Controls are set before the progress bar hides, so the user never sees them in
                // the state of the previous form.
                setFormControls();
                // This call runs the COMPLETED case and hides the bar. Because _nRefreshOrder is
                // now COMPLETED, the field requests that follow no longer count as part of the
                // refresh.
                RefreshOrder(_nRefreshOrder);
                // The details component shows its own progress while its fields load.
                loadFormExtendedDetails();
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
            default:
                break;
        }
    }

    // region Loading
    private void loadFormTemplateLabels() {
        String strURL = ApiBase.API_Forms_FormTemplateLabelQuery()
                + "strSession=" + Session.SessionID
                + "&clone=" + 1
                + "&bShowAll=" + "True"
                + "&strManagerUniqueID=" + (Session.ManagerUniqueIDClone0 != null ? Session.ManagerUniqueIDClone0.toString() : "");
        new FormCloudTask(null, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                formTemplateItemsSource = gson().fromJson(strJson, new TypeToken<ObservableArrayList<FormTemplateLabel>>() {
                }.getType());
                // A null result from Gson becomes an empty list, so the size, indexOf and spinner
                // calls made later never meet null.
                if (formTemplateItemsSource == null) {
                    formTemplateItemsSource = new ObservableArrayList<>();
                }
                binding.spFormTemplateLabelCombo.setItems(formTemplateItemsSource);
                RefreshOrder(_nRefreshOrder);
            }
        }).execute(strURL);
    }

    /**
     * A new form starts as the template the home menu tile named (else the first template), for
     * the current staff member, effective today.
     */
    private void setNewForm() {
        formItem = new FormListItem();
        formItem.formUID = new UUID(0L, 0L);
        formItem.formStatus = FORM_STATUS_OPEN;
        formItem.employeeUniqueID = Session.EmployeeUniqueIDClone0;
        formItem.employeeName = Session.EmployeeNameClone0;
        formItem.formDateEffective = DateTime.now();
        selectedFormTemplate = findFormTemplate(formTemplateUID);
        // A template UID that matches no label, or none passed at all, falls back to the first
        // template; with no templates at all, validateForm later asks the user to select a form.
        if (selectedFormTemplate == null && formTemplateItemsSource.size() > 0) {
            selectedFormTemplate = formTemplateItemsSource.get(0);
        }
        if (selectedFormTemplate != null) {
            formItem.formTemplateUID = selectedFormTemplate.formTemplateUID;
            formItem.formTemplateName = selectedFormTemplate.formTemplateName;
        }
        // Anything left from a form shown earlier on this page is cleared.
        selectedEmployee = null;
        canApprove = false;
        formApproverItemsSource.clear();
        formDocumentItemsSource.clear();
    }

    private FormTemplateLabel findFormTemplate(String strFormTemplateUID) {
        if (strFormTemplateUID != null && formTemplateItemsSource != null) {
            for (FormTemplateLabel item : formTemplateItemsSource) {
                // Matching is on the UUID's string form, and labels with no UID are skipped.
                if (item.formTemplateUID != null && item.formTemplateUID.toString().equals(strFormTemplateUID)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Loads the form, then its approvers, its documents and whether the user may approve it, one
     * after the other; the last moves the refresh order on.
     */
    private void loadForm() {
        // The same session, clone and form parameters serve all three form queries.
        final String strParams = "strSession=" + Session.SessionID
                + "&clone=" + 1
                + "&strFormUID=" + formUID;
        new FormCloudTask(null, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                formItem = gson().fromJson(strJson, FormListItem.class);
                // A template missing from the loaded labels leaves selectedFormTemplate null, and
                // setFormControls then shows the form's template name as plain text.
                selectedFormTemplate = findFormTemplate(formItem.formTemplateUID != null ? formItem.formTemplateUID.toString() : null);
                selectedEmployee = null;
                new FormCloudTask(null, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        ArrayList<FormApproverItem> approvers = gson().fromJson(strJson, new TypeToken<ArrayList<FormApproverItem>>() {
                        }.getType());
                        formApproverItemsSource.clear();
                        // A null approver list leaves the list empty.
                        if (approvers != null) {
                            formApproverItemsSource.addAll(approvers);
                        }
                        loadFormDocuments(new Runnable() {
                            @Override
                            public void run() {
                                new FormCloudTask(null, new OnCloudResult() {
                                    @Override
                                    public void onResult(String strJson) {
                                        CloudApi_spGeneric spGeneric = gson().fromJson(strJson, CloudApi_spGeneric.class);
                                        // Only a resultText of "True", in any case, grants
                                        // approval; a null reply or any other text denies it.
                                        canApprove = spGeneric != null && "True".equalsIgnoreCase(spGeneric.resultText);
                                        // _nRefreshOrder is LOAD_DETAILS here, so this moves on to
                                        // setting the controls. If any request in the chain fails,
                                        // FormCloudTask shows the error and the chain stops at
                                        // that step.
                                        RefreshOrder(_nRefreshOrder);
                                    }
                                }).execute(ApiBase.API_Forms_FormCanApprove() + strParams);
                            }
                        });
                    }
                }).execute(ApiBase.API_Forms_FormApproversQuery() + strParams);
            }
        }).execute(ApiBase.API_Forms_FormQuery() + strParams);
    }

    /**
     * The callback runs after the list and the attachment flag are updated; loadForm uses it to go
     * on, and the upload passes one that does nothing.
     */
    private void loadFormDocuments(final Runnable onLoaded) {
        new FormCloudTask(null, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                ArrayList<FormDocument> documents = gson().fromJson(strJson, new TypeToken<ArrayList<FormDocument>>() {
                }.getType());
                formDocumentItemsSource.clear();
                if (documents != null) {
                    formDocumentItemsSource.addAll(documents);
                }
                hasFormDocument.set(formDocumentItemsSource.size() > 0);
                formDocumentAdapter.notifyDataSetChanged();
                onLoaded.run();
            }
        }).execute(ApiBase.API_Forms_FormDocumentQuery()
                + "strSession=" + Session.SessionID
                + "&clone=" + 1
                + "&strFormUID=" + formUID);
    }

    /**
     * Sets what the page shows and allows from the form's status and the user's rights: an open
     * or pending form is edited, saved, submitted and discarded by its staff member or a manager;
     * a submitted form waits for its approvers; the rest are read only.
     */
    private void setFormControls() {
        boolean bNew = isNewForm();
        int nStatus = formItem.formStatus;
        // For example, a submitted form (20) can be edited only with HR access, and any form is
        // read only when security marks Forms/Checklist read only.
        boolean bCanEdit = (nStatus == FORM_STATUS_OPEN || nStatus == FORM_STATUS_PENDING || hasHRAccess)
                && !Class_Security.SecurityHasAccessIsReadOnly("Forms/Checklist");
        boolean bWaitingApproval = nStatus == FORM_STATUS_SUBMITTED || nStatus == FORM_STATUS_WAITING_APPROVAL;
        seniorManagerCanTransfer = UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU();

        isReadOnly.set(!bCanEdit);
        // Only a new form may change its template.
        binding.spFormTemplateLabelCombo.setEnabled(bNew);
        formLabel.set(bNew ? "Form" : "Form (" + Converters.FormStatusValueConverter(nStatus, "") + ")");
        // The matching spinner entry is selected when the template is among the labels; otherwise
        // the spinner just shows the form's template name.
        if (selectedFormTemplate != null && formTemplateItemsSource.indexOf(selectedFormTemplate) >= 0) {
            binding.spFormTemplateLabelCombo.setSelectedIndex(formTemplateItemsSource.indexOf(selectedFormTemplate));
        } else {
            binding.spFormTemplateLabelCombo.setText(formItem.formTemplateName);
        }
        showDescription.set(!TextUtils.isEmpty(getFormDescription()));

        showEmployeeLable.set(UserRoleHelper.isUserRoleGreaterThanAEU());
        // Goes through setEmployeeName, so the text watcher does not treat the page's own write as
        // typing.
        setEmployeeName(formItem.employeeName);
        showQuickSearchEmployees(new ArrayList<EmployeeSearchItem>());

        showEffectiveDate.set(true);
        canSelectEffectiveDate.set(bCanEdit);
        // A form with no effective date shows today.
        selectedEffectiveDate.set(formItem.formDateEffective != null ? formItem.formDateEffective.toLocalDateTime() : LocalDateTime.now());

        // A declined form shows its decline comment and any other form its send-back comment, but
        // the box appears only for declined forms and pending ones, which is the status sendback
        // saves.
        String strComment = (nStatus == FORM_STATUS_DECLINE) ? formItem.formDeclineComment : formItem.formSendBackComment;
        declineComment.set(strComment);
        showDeclineComment.set(!TextUtils.isEmpty(strComment) && (nStatus == FORM_STATUS_DECLINE || nStatus == FORM_STATUS_PENDING));

        // A new form counts as changed from the start, while a loaded form starts unchanged.
        isModifying.set(bNew);
        enableCreate.set(bNew);
        enableSave.set(!bNew && bCanEdit);
        enableCancel.set(true);
        // Example: an open form its staff member can edit may be submitted, but a submitted form
        // stays unsubmittable even for a user with HR access, because it is already waiting for
        // approval.
        enableSubmit.set(!bNew && bCanEdit && !bWaitingApproval);
        // Only an open form can be discarded.
        enableDiscard.set(!bNew && bCanEdit && nStatus == FORM_STATUS_OPEN);
        // Approve, decline and send back need both a form waiting for approval and the server's
        // answer in canApprove.
        enableApprove.set(!bNew && bWaitingApproval && canApprove);
        enableDecline.set(!bNew && bWaitingApproval && canApprove);
        enableSendBack.set(!bNew && bWaitingApproval && canApprove);
        canUploadPhoto.set(!bNew && bCanEdit);
        hasFormDocument.set(formDocumentItemsSource.size() > 0);

        hasFormApprovers.set(formApproverItemsSource.size() > 0);
        approverTransferLabel.set(bWaitingApproval ? "Approvers (tap Transfer to pass an approval on)" : "Approvers");
        formApproverAdapter.notifyDataSetChanged();
        formDocumentAdapter.notifyDataSetChanged();
    }

    /**
     * The form's fields are its extended details, kept under the form's UID for its template; a
     * new form gets them once it is saved.
     */
    private void loadFormExtendedDetails() {
        // A new form has no UID for its fields to be stored under, so the section stays hidden
        // until it is saved.
        if (isNewForm() || formItem.formTemplateUID == null) {
            binding.lLayoutFormListDLGStaffDetail.setVisibility(View.GONE);
            return;
        }
        binding.lLayoutFormListDLGStaffDetail.setVisibility(View.VISIBLE);
        binding.formListDLGStaffDetail.removeAllViews();
        // The component's flags are set before initStaffDetailComponent runs, so that it loads and
        // shows the fields with them.
        binding.formListDLGStaffDetail.isForm = true;
        binding.formListDLGStaffDetail.IsReadOnly = isReadOnly.get();
        binding.formListDLGStaffDetail.isCheckFormAccess = !hasHRAccess;
        binding.formListDLGStaffDetail.formEmployeeUnqiueID = formItem.employeeUniqueID;
        // The template type is passed only when the template is known and has one.
        if (selectedFormTemplate != null && !TextUtils.isEmpty(selectedFormTemplate.formTemplateType)) {
            binding.formListDLGStaffDetail.extDetailTemplateType = selectedFormTemplate.formTemplateType;
        }
        // The fields are keyed by the form's UID and loaded for the template whose UID is given as
        // text.
        binding.formListDLGStaffDetail.initStaffDetailComponent(formItem.formUID, formItem.employeeName, "", "", true, formItem.formTemplateUID.toString());
    }

    private String getFormDescription() {
        return formItem != null ? formItem.formTemplateDescription : null;
    }
    // endregion

    // region Bindings
    public MaterialSpinner.OnItemSelectedListener<FormTemplateLabel> onChangeSelectedFormTemplate = new MaterialSpinner.OnItemSelectedListener<FormTemplateLabel>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, FormTemplateLabel item) {
            // The same label object chosen again is not a change.
            if (item != null && item != selectedFormTemplate) {
                selectedFormTemplate = item;
                formItem.formTemplateUID = item.formTemplateUID;
                formItem.formTemplateName = item.formTemplateName;
                isModifying.set(true);
            }
        }
    };

    /**
     * Typing a staff member's name (two letters or more) searches the staff; a pick from the list
     * becomes the form's staff member.
     */
    public TextWatcher onChangeStaffName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text written by the page itself, and any text in a read-only form, is ignored.
            if (bSettingEmployeeName || isReadOnly.get()) {
                return;
            }
            formEmployeeName.set(editable.toString());
            // Typing drops any earlier pick, so validateForm then requires picking a staff member
            // from the list again.
            selectedEmployee = null;
            isModifying.set(true);
            // For example, "Jo" starts a search, while "J" or blank text only clears the result
            // list.
            if (editable.toString().trim().length() >= 2) {
                quickSearchEmployees(editable.toString().trim());
            } else {
                showQuickSearchEmployees(new ArrayList<EmployeeSearchItem>());
            }
        }
    };

    private void setEmployeeName(String strName) {
        // TextView.setText calls the text watchers before it returns, so the flag is set only
        // around that call.
        bSettingEmployeeName = true;
        formEmployeeName.set(strName);
        binding.etStaffName.setText(strName);
        bSettingEmployeeName = false;
    }

    private void quickSearchEmployees(String strSearchText) {
        String strURL = ApiBase.API_Navigation_QuickSearchEmployees()
                + "strSession=" + Session.SessionID
                + "&clone=" + 1
                + "&strQuickSearchText=" + strSearchText
                + "&nPageNumber=" + 0;
        new FormCloudTask(null, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                ArrayList<EmployeeSearchItem> items = gson().fromJson(strJson, new TypeToken<ArrayList<EmployeeSearchItem>>() {
                }.getType());
                // A null reply clears and hides the result list.
                showQuickSearchEmployees(items != null ? items : new ArrayList<EmployeeSearchItem>());
            }
        }).execute(strURL);
    }

    private void showQuickSearchEmployees(ArrayList<EmployeeSearchItem> items) {
        quickSearchEmployeeItemsSource.clear();
        quickSearchEmployeeItemsSource.addAll(items);
        ((QuickSearchEmployeeAdapter) binding.quickSearchEmployeeListView.getAdapter()).notifyDataSetChanged();
        // The list takes up space only while it has results.
        binding.quickSearchEmployeeListView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region Commands
    public void cmdBack(View v) {
        onBackPressed();
    }

    /**
     * A new form is left; a changed form goes back to what was saved.
     */
    public void cmdCancel(View v) {
        if (isNewForm()) {
            onBackPressed();
        } else {
            // Loading again throws away the unsaved changes.
            RefreshOrder(REFRESH_ORDER.LOAD_FORM);
        }
    }

    public void cmdSave(View v) {
        if (!validateForm(false)) {
            return;
        }
        // A plain save keeps the form's current status.
        saveForm(formItem.formStatus, "", "Form saved.");
    }

    public void submit(View v) {
        if (!validateForm(true)) {
            return;
        }
        saveForm(FORM_STATUS_SUBMITTED, "", "Form submitted.");
    }

    public void approve(View v) {
        // Approval is saved straight away, without validateForm or a comment.
        saveForm(FORM_STATUS_APPROVED, "", "Form approved.");
    }

    public void decline(View v) {
        askComment("Decline Form", "Please enter the reason why this form is declined.", FORM_STATUS_DECLINE, "Form declined.");
    }

    public void sendback(View v) {
        askComment("Send Back Form", "Please enter the reason why this form is sent back.", FORM_STATUS_PENDING, "Form sent back.");
    }

    /**
     * Deletes the form after the user confirms, then leaves the page.
     */
    public void discard(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FormCheckListDLG.this);
        builder.setTitle("Discard Form");
        builder.setMessage("Are you sure you want to discard this form?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        JSONObject body = new JSONObject();
                        try {
                            body.put("strSession", Session.SessionID);
                            body.put("clone", "1");
                            // The body names only the form; the session also goes in the query
                            // string.
                            body.put("strFormUID", formUID);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        progressBarLayout.setProgressText("Discarding, please wait...");
                        progressBarLayout.showProgressBar();
                        new FormCloudTask(body, new OnCloudResult() {
                            @Override
                            public void onResult(String strJson) {
                                // On an error reply the page stays open and the message is shown.
                                if (showSpGenericError(strJson)) {
                                    return;
                                }
                                Toast.makeText(getApplicationContext(), "Form discarded.", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }).execute(ApiBase.API_Forms_FormDelete() + "strSession=" + Session.SessionID + "&clone=1");
                    }
                })
                .setNegativeButton("No", null);
        DialogUtils.showDialog(builder.create());
    }

    public void cmdAddPhoto(View v) {
        documentHelper.goToChooseOnePhoto();
    }

    public void onEffectiveDateClicked(View v) {
        CommonDatePicker picker = new CommonDatePicker(this, CommonDatePicker.YEAR_MONTH_DAY);
        // The picker covers the thirty years before and after the current year.
        picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);
        LocalDateTime date = selectedEffectiveDate.get() != null ? selectedEffectiveDate.get() : LocalDateTime.now();
        picker.setSelectedItem(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked day is stored at midnight, since only the date is saved.
                selectedEffectiveDate.set(new LocalDateTime(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), 0, 0));
                isModifying.set(true);
            }
        });
        picker.show();
    }

    public void onDescriptionClicked(View v) {
        showMessage(formItem.formTemplateName, getFormDescription());
    }

    /**
     * Prints the form (its header and its fields) through the system's print service.
     */
    public void onPrint(View v) {
        StringBuilder html = new StringBuilder("<html><body>");
        // Every value is escaped and null becomes empty text before it goes into the HTML.
        html.append("<h2>").append(Html.escapeHtml(nvl(formItem.formTemplateName))).append("</h2>");
        html.append("<p>").append(Html.escapeHtml(nvl(employeeNameLabel.get()))).append(": ").append(Html.escapeHtml(nvl(formEmployeeName.get()))).append("<br/>");
        if (selectedEffectiveDate.get() != null) {
            html.append("Effective Date: ").append(selectedEffectiveDate.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))).append("<br/>");
        }
        html.append("Status: ").append(Html.escapeHtml(nvl(Converters.FormStatusValueConverter(formItem.formStatus, "")))).append("</p><table>");
        // The rows are the fields the details component currently holds, so a new form prints only
        // its header.
        if (binding.formListDLGStaffDetail.ExtendedDetailItemsSource != null) {
            for (ExtendedDetail detail : binding.formListDLGStaffDetail.ExtendedDetailItemsSource) {
                html.append("<tr><td>").append(Html.escapeHtml(nvl(detail.extendedDetailTemplateName))).append("</td><td>")
                        .append(Html.escapeHtml(nvl(detail.extendedDetailItemValue))).append("</td></tr>");
            }
        }
        html.append("</table></body></html>");

        // A form with no template name is printed under the job name "Form".
        final String strJobName = nvl(formItem.formTemplateName).length() > 0 ? formItem.formTemplateName : "Form";
        final WebView webView = new WebView(this);
        printWebView = webView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                if (printManager != null) {
                    // The page is printed only after the WebView has finished laying it out; with
                    // no print service nothing is printed.
                    printManager.print(strJobName, view.createPrintDocumentAdapter(strJobName), new PrintAttributes.Builder().build());
                }
                printWebView = null;
            }
        });
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }
    // endregion

    // region Save
    /**
     * What the page requires of a form: a template and a staff member to save it, and for
     * submitting also no unsaved change and the document its template makes mandatory.
     */
    private boolean validateForm(boolean bSubmit) {
        // The check passes when either a template is selected or the form already carries a
        // template UID.
        if (selectedFormTemplate == null && formItem.formTemplateUID == null) {
            showMessage("Form", "Please select a form.");
            return false;
        }
        // A staff member picked from the search wins over the one the form was loaded with.
        UUID employeeUID = selectedEmployee != null ? selectedEmployee.EmployeeUniqueID : formItem.employeeUniqueID;
        // This fails when there is no staff UID at all, or when the name box shows something other
        // than the form's saved name and nothing was picked from the list.
        if (employeeUID == null || (selectedEmployee == null && isModifyingEmployee())) {
            showMessage("Form", "Please select a staff member from the list.");
            return false;
        }
        // Submitting sends only the status and the saved fields, so unsaved changes must be saved
        // first.
        if (bSubmit && isModifying.get()) {
            showMessage("Submit Form", "Please save your changes before submitting the form.");
            return false;
        }
        // The document check applies only when submitting, and only for templates that make a
        // document mandatory.
        if (bSubmit && formItem.formTemplateDocumentIsMandatory && formDocumentItemsSource.size() == 0) {
            showMessage("Submit Form", "This form requires a document. Please attach one before submitting.");
            return false;
        }
        return true;
    }

    private boolean isModifyingEmployee() {
        // An empty name field (null) also counts as a changed staff member.
        return formEmployeeName.get() == null || !formEmployeeName.get().equals(formItem.employeeName);
    }

    private void askComment(String strTitle, String strMessage, final int nFormStatus, final String strDone) {
        final EditText etComment = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(FormCheckListDLG.this);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage)
                .setView(etComment)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String strComment = etComment.getText().toString().trim();
                        // The OK button has already closed the dialog, so with an empty comment
                        // the user sees the message and has to start the decline or send-back
                        // again.
                        if (strComment.length() == 0) {
                            showMessage("Comment", "A comment is required.");
                            return;
                        }
                        saveForm(nFormStatus, strComment, strDone);
                    }
                })
                .setNegativeButton("Cancel", null);
        DialogUtils.showDialog(builder.create());
    }

    private void saveForm(int nFormStatus, String strComment, final String strDone) {
        UUID employeeUID = selectedEmployee != null ? selectedEmployee.EmployeeUniqueID : formItem.employeeUniqueID;
        JSONObject body = new JSONObject();
        try {
            body.put("strSession", Session.SessionID);
            body.put("clone", "1");
            body.put("strFormUID", formUID);
            // The template comes from the current selection, or else from the loaded form.
            body.put("strFormTemplateUID", selectedFormTemplate != null ? selectedFormTemplate.formTemplateUID.toString() : formItem.formTemplateUID.toString());
            // With no staff UID the parameter is sent empty.
            body.put("strEmployeeUniqueID", employeeUID != null ? employeeUID.toString() : "");
            // The date goes as year-month-day, for example 2 as the month becomes "…-02-…".
            body.put("strDateEffective", selectedEffectiveDate.get() != null ? selectedEffectiveDate.get().toString(DateTimeFormat.forPattern("yyyy-MM-dd")) : "");
            body.put("nFormStatus", nFormStatus);
            body.put("strComment", strComment);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        progressBarLayout.setProgressText("Saving, please wait...");
        progressBarLayout.showProgressBar();
        new FormCloudTask(body, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                if (showSpGenericError(strJson)) {
                    return;
                }
                CloudApi_spGeneric spGeneric = gson().fromJson(strJson, CloudApi_spGeneric.class);
                // A new form takes the UID the server returns, so the reload that follows loads
                // the saved form instead of setting up a blank one; a reply with no usable id
                // leaves the page on a new form.
                if (isNewForm() && spGeneric.id != null && !UuidUtil.isEmpty(spGeneric.id)) {
                    formUID = spGeneric.id.toString();
                }
                Toast.makeText(getApplicationContext(), strDone, Toast.LENGTH_SHORT).show();
                // Every successful save reloads the form, its approvers and documents, and the
                // controls for its new status.
                RefreshOrder(REFRESH_ORDER.LOAD_FORM);
            }
        }).execute(ApiBase.API_Forms_FormSave() + "strSession=" + Session.SessionID + "&clone=1");
    }

    /**
     * Shows the error a save reply carries; true when there was one (or no reply at all).
     */
    private boolean showSpGenericError(String strJson) {
        // The same reply is parsed here and again by the caller; a reply that parses to null is
        // treated as a failed save.
        CloudApi_spGeneric spGeneric = gson().fromJson(strJson, CloudApi_spGeneric.class);
        if (spGeneric == null) {
            showMessage("Error!", "There is a problem when saving your changes");
            return true;
        }
        if (!TextUtils.isEmpty(spGeneric.errorMessage)) {
            showMessage("Error!", spGeneric.errorMessage);
            return true;
        }
        return false;
    }
    // endregion

    // region Documents
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is first sent to be cropped when DocumentHelper asks for that; the image
        // that comes back from that step is the one uploaded.
        if (documentHelper.shouldHandleImageCrop(requestCode, resultCode, data)) {
            documentHelper.goToCropImage(data);
        } else if (documentHelper.shouldHandleImagePick(requestCode, resultCode, data)) {
            uploadFormDocument(documentHelper.getFirstImageOrNull(data));
        }
    }

    private void uploadFormDocument(String strPath) {
        JSONObject body = new JSONObject();
        try {
            File file = new File(strPath);
            // The buffer is sized to the whole file, which is sent in a single request.
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int nRead = 0;
                // A single read may return fewer bytes than asked for, so reading goes on until
                // the buffer is full or the stream ends (a negative count).
                while (nRead < bytes.length) {
                    int n = in.read(bytes, nRead, bytes.length - nRead);
                    if (n < 0) break;
                    nRead += n;
                }
            } finally {
                in.close();
            }
            body.put("strSession", Session.SessionID);
            body.put("clone", "1");
            body.put("strFormUID", formUID);
            body.put("strFileName", file.getName());
            // The file goes as one line of Base64 inside the JSON body.
            body.put("strDocument", Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (Exception ex) {
            ex.printStackTrace();
            showMessage("Upload Documents", "The picked image could not be read.");
            return;
        }
        progressBarLayout.setProgressText("Uploading, please wait...");
        progressBarLayout.showProgressBar();
        new FormCloudTask(body, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                if (showSpGenericError(strJson)) {
                    return;
                }
                // After a successful upload only the attachment list is loaded again; there is
                // nothing more to do afterwards.
                loadFormDocuments(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }).execute(ApiBase.API_Forms_FormDocumentUpload() + "strSession=" + Session.SessionID + "&clone=1");
    }

    private void openFormDocument(FormDocument document) {
        documentHelper.downloadFormDocument(ApiBase.API_Forms_FormDocumentDownload()
                + "strSession=" + Session.SessionID
                + "&clone=1"
                + "&strFormDocumentUID=" + document.formDocumentUID, document.formDocumentFilename);
    }
    // endregion

    // region Approvers
    /**
     * An approver who has not acted yet can be handed on while the form waits for approval: by the
     * approver, or by a user whose role or rights let them move another approver's turn.
     */
    private boolean canTransfer(FormApproverItem item) {
        int nStatus = formItem.formStatus;
        // No transfer is offered unless FormApproverItem says this approver's row needs the button
        // and the form is submitted or waiting for approval.
        if (!FormApproverItem.isNeedShowTransferButton(item) || !(nStatus == FORM_STATUS_SUBMITTED || nStatus == FORM_STATUS_WAITING_APPROVAL)) {
            return false;
        }
        // The signed-in user is the approver when the approver's access UID equals the session's
        // sign-in user UID.
        boolean bIsApprover = item.AccessUniqueID != null && Session.NavigationDetails != null
                && item.AccessUniqueID.equals(Session.NavigationDetails.guidSignInUserUniqueID);
        return bIsApprover || UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() || Class_Security.SecurityIsHRSuperuser() || seniorManagerCanTransfer;
    }

    private void transferApprover(FormApproverItem item) {
        Intent intent = new Intent(getApplicationContext(), FormApproverTransferPage.class);
        // Returning from the transfer page triggers onRestart, which reloads the approvers.
        intent.putExtra("Approver", item);
        intent.putExtra("FormUID", formUID);
        intent.putExtra("seniorManagerCanTransfer", seniorManagerCanTransfer);
        startActivity(intent);
    }

    public class FormApproverAdapter extends RecyclerView.Adapter<FormApproverAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvApproverName;
            TextView tvApprovalText;
            Button btnTransfer;

            ViewHolder(View view) {
                super(view);
                tvApproverName = (TextView) view.findViewById(R.id.tvFormApproverName);
                tvApprovalText = (TextView) view.findViewById(R.id.tvFormApproverApprovalText);
                btnTransfer = (Button) view.findViewById(R.id.btnFormApproverTransfer);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.forms_form_approver_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FormApproverItem item = formApproverItemsSource.get(position);
            holder.tvApproverName.setText(item.AccessName);
            holder.tvApprovalText.setText(FormApproverItem.getApprovalText(item));
            // Visibility is set on every bind, because a recycled row may have shown the button
            // for another approver.
            holder.btnTransfer.setVisibility(canTransfer(item) ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind, so a recycled row acts on the item now shown
            // in it.
            holder.btnTransfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    transferApprover(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return formApproverItemsSource.size();
        }
    }

    public class FormDocumentAdapter extends RecyclerView.Adapter<FormDocumentAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvFileName;

            ViewHolder(View view) {
                super(view);
                tvFileName = (TextView) view.findViewById(R.id.tvFormDocumentFilename);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.forms_form_document_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FormDocument document = formDocumentItemsSource.get(position);
            holder.tvFileName.setText(document.formDocumentFilename);
            // Tapping anywhere on the row opens that row's document.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFormDocument(document);
                }
            });
        }

        @Override
        public int getItemCount() {
            return formDocumentItemsSource.size();
        }
    }
    // endregion

    private void showMessage(String strTitle, String strMessage) {
        // Messages that arrive after the page is gone are dropped instead of opening a dialog with
        // no window.
        if (ActivityUtil.isActivityNotAvailable(FormCheckListDLG.this)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(FormCheckListDLG.this);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage).setCancelable(false).setPositiveButton("OK", null);
        DialogUtils.showDialog(builder.create());
    }

    private static String nvl(String strValue) {
        return strValue == null ? "" : strValue;
    }

    private static Gson gson() {
        // A new Gson is built for each call, with DateTime and byte array adapters registered.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        return builder.create();
    }

    @Override
    public String getPageName() {
        return "pg_form_detail";
    }

    interface OnCloudResult {
        void onResult(String strJson);
    }

    /**
     * One call to the cloud API: a GET, or a POST of the given body. The reply's JSON goes to the
     * callback; an error object or a failed connection is shown to the user.
     */
    public class FormCloudTask extends AsyncTask<String, Void, Boolean> {
        private final JSONObject body;
        private final OnCloudResult onResult;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strJson = "";

        FormCloudTask(JSONObject body, OnCloudResult onResult) {
            this.body = body;
            this.onResult = onResult;
        }

        protected Boolean doInBackground(String... qry) {
            HttpsURLConnection urlConnection = null;
            try {
                // A body makes the request a POST that sends the body, and a null body makes it a
                // GET.
                urlConnection = (body != null ? RallanexUrlConnectionFactory.httpPost() : RallanexUrlConnectionFactory.httpGet()).getUrlConnection(qry[0]);
                if (body != null) {
                    DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                    os.write(CharsetUtil.convertJsonObjectToBytes(body));
                    os.flush();
                    os.close();
                } else {
                    urlConnection.connect();
                }
                // Any status other than 200 fails with a fixed connection message.
                if (urlConnection.getResponseCode() != 200) {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                // The reply is read once here and checked for the server's error object; in both
                // cases its JSON text is kept in StrJsonObject.
                CloudApi_CheckIsErrorObject objCloudApi_CheckIsErrorObject = validateErrorObjectExist(reader);
                if (objCloudApi_CheckIsErrorObject.IsErrorObject) {
                    try {
                        Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                        // An error object that cannot be parsed is replaced by a generic error
                        // carrying status 204.
                        ExceptionFromCloudApi = gson().fromJson(objCloudApi_CheckIsErrorObject.StrJsonObject, type);
                    } catch (Exception ex) {
                        ExceptionFromCloudApi = new ErrorCloudApi();
                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                        ExceptionFromCloudApi.status = 204;
                    }
                    strErrorMessage = ExceptionFromCloudApi.message;
                    return false;
                }
                // Only a reply that is not an error object reaches the callback.
                strJson = objCloudApi_CheckIsErrorObject.StrJsonObject;
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                // Network or parsing exceptions become an "ERROR: " message with the exception's
                // text.
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    // The connection is closed on every path, success or failure.
                    urlConnection.disconnect();
                }
            }
        }

        protected void onPostExecute(Boolean bSuccess) {
            // onPostExecute runs on the main thread, so the callback may touch views.
            if (bSuccess) {
                // A load of the refresh order keeps the bar up for its next step; any other call ends here.
                if (_nRefreshOrder == REFRESH_ORDER.COMPLETED) {
                    progressBarLayout.hideProgressBar();
                }
                // An exception thrown by the callback is caught here, so it hides the bar and
                // shows a load error instead of crashing the page.
                try {
                    onResult.onResult(strJson);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    progressBarLayout.hideProgressBar();
                    showMessage("Error!", "There was a problem loading the data from server");
                }
            } else {
                // On failure the bar is hidden even during a refresh, and the order stays on the
                // step it was waiting for.
                progressBarLayout.hideProgressBar();
                showMessage("Error!", strErrorMessage);
            }
        }
    }
}
