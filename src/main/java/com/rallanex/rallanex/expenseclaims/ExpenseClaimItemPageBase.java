/*
 * Backs each expense item page: a subclass supplies the item's type, UID, save and delete URLs,
 * and how to read, show, check and serialize its item, and this class runs the rest.
 * initializePage reads the intent and starts a chain of cloud queries in which each success
 * callback starts the next one: cost codes, account codes, documents, then loadExtras, and finally
 * loadCompleted shows the item. The isLoading flag is held true while values are put on screen, so
 * listeners fired by those changes do not count as edits. Saving posts the item, then onItemSaved
 * uploads new documents one at a time and closes the page. Cancel rebuilds the item from its
 * original JSON.
 */
package com.rallanex.rallanex.expenseclaims;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.model.cloudmodel.AccountCodeLabel;
import com.rallanex.rallanex.model.cloudmodel.CostCodeLabel;
import com.rallanex.rallanex.model.expenseclaim.ExpenseClaimDocument;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.LocalDateTime;
import org.json.JSONObject;

/**
 * What the six expense item pages (general, basic and advanced mileage, flight, per diem,
 * entertainment) share: the item handed over by ExpenseClaimDetailPage, the account and cost code
 * spinners, the item's documents (attach, upload after saving, download), and save, cancel and
 * delete against the page's cloud actions.
 */
public abstract class ExpenseClaimItemPageBase extends RallanexBase {

    //Observers
    public ObservableField<String> navigatorTitle = new ObservableField<>("");
    /**
     * Set from the intent in initializePage; the pickers, onHasChanges and the other can* flags
     * all depend on it, so a read-only item can be viewed but not edited.
     */
    public ObservableBoolean isEditable = new ObservableBoolean(false);
    /**
     * Turns true once the user edits anything after loading; showPage clears it, both after the
     * load and after a cancel.
     */
    public ObservableBoolean isModifying = new ObservableBoolean(false);
    public ObservableBoolean canDelete = new ObservableBoolean(false);
    public ObservableBoolean canUploadPhoto = new ObservableBoolean(false);
    /**
     * True when the item has at least one document, whether saved or only just attached.
     */
    public ObservableBoolean hasFormDocument = new ObservableBoolean(false);
    public ObservableBoolean canChangeAccountCodes = new ObservableBoolean(false);
    public ObservableBoolean canChangeCostCodes = new ObservableBoolean(false);
    public ObservableBoolean showAccountCodes = new ObservableBoolean(true);

    //Data
    public String strExpClaimUID = "";
    public String strDefaultCostCodeUID = "";
    /**
     * The item's JSON as handed over, kept unchanged so onCancel can rebuild the item from it;
     * null means a new item.
     */
    public String strExpenseItemJson = null;
    public boolean isNewItem = true;
    /**
     * Filled only when the account spinner exists, and in the same order as the spinner's items,
     * so a spinner position indexes this list directly.
     */
    public ArrayList<AccountCodeLabel> accountCodeLabels = new ArrayList<>();
    /**
     * Filled only when the cost code spinner exists, and in the spinner's order, so a position
     * maps straight to a label.
     */
    public ArrayList<CostCodeLabel> costCodeLabels = new ArrayList<>();
    public AccountCodeLabel selectedAccountCode;
    public CostCodeLabel selectedCostCode;
    /**
     * Saved documents from the server plus attachments flagged extIsNew, which exist only on the
     * device until uploadNextDocument sends them.
     */
    public ArrayList<ExpenseClaimDocument> documents = new ArrayList<>();
    /**
     * Held true while values are read and shown, so onHasChanges ignores the listener calls that
     * these programmatic changes set off.
     */
    protected boolean isLoading = false;

    protected DocumentHelper documentHelper;
    private MaterialSpinner spAccountCodes;
    private MaterialSpinner spCostCodes;
    private DocumentAdapter documentAdapter;

    //Events
    public View.OnFocusChangeListener onFocusChangeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                onHasChanges();
            }
        }
    };

    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedAccountCode = new MaterialSpinner.OnItemSelectedListener<String>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            // The position maps straight into accountCodeLabels because loadAccountCodes filled
            // the spinner from that list in order.
            selectedAccountCode = accountCodeLabels.get(position);
            onHasChanges();
        }
    };

    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedCostCode = new MaterialSpinner.OnItemSelectedListener<String>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            selectedCostCode = costCodeLabels.get(position);
            onHasChanges();
        }
    };

    //region What each page gives
    /**
     * The expense type named in the document and account code queries, e.g. "General".
     */
    protected abstract String getExpenseType();

    protected abstract UUID getExpenseUID();

    protected abstract String getSaveUrl();

    protected abstract String getDeleteUrl();

    /**
     * Reads the item from its JSON, or makes a new one when the JSON is null.
     */
    protected abstract void readItem(String strJson);

    /**
     * Puts the item's values on screen.
     */
    protected abstract void showItem();

    /**
     * The message that refuses the save, or null when the item holds all the page requires.
     */
    protected abstract String validate();

    /**
     * The item's values in the JSON the save action takes.
     */
    protected abstract JSONObject createSaveParameters() throws Exception;

    /**
     * Page lookups loaded after the codes and documents; calls loadCompleted when done.
     */
    protected void loadExtras() {
        // With no extra lookups the load chain ends here.
        loadCompleted();
    }
    //endregion

    /**
     * Reads what ExpenseClaimDetailPage handed over, then loads cost codes, account codes (when
     * the page shows them), the item's documents and the page's own lookups.
     */
    protected void initializePage(ProgressBarLayout progressBar, MaterialSpinner spAccountCodes, MaterialSpinner spCostCodes, RecyclerView reViewAttachments) {
        // progressBarLayout is inherited; it is initialized against the window's decor view before
        // anything shows it.
        progressBarLayout = progressBar;
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());
        this.spAccountCodes = spAccountCodes;
        this.spCostCodes = spCostCodes;
        documentHelper = new DocumentHelper(this);

        Intent intent = getIntent();
        strExpClaimUID = intent.getStringExtra(ExpenseClaimDetailPage.EXTRA_EXP_CLAIM_UID);
        strDefaultCostCodeUID = intent.getStringExtra(ExpenseClaimDetailPage.EXTRA_DEFAULT_COST_CODE_UID);
        strExpenseItemJson = intent.getStringExtra(ExpenseClaimDetailPage.EXTRA_EXPENSE_ITEM);
        // A missing item extra marks a new item, and readItem is later handed the same null.
        isNewItem = strExpenseItemJson == null;
        isEditable.set(intent.getBooleanExtra(ExpenseClaimDetailPage.EXTRA_IS_EDITABLE, false));
        // Only an editable item that already exists on the server can be deleted.
        canDelete.set(isEditable.get() && !isNewItem);
        canUploadPhoto.set(isEditable.get());
        canChangeAccountCodes.set(isEditable.get());
        canChangeCostCodes.set(isEditable.get());
        // Uses the activity title, so a subclass must call setTitle before this method; for
        // example a new item titled X shows "New X".
        navigatorTitle.set((isNewItem ? "New " : "") + getTitle());

        documentAdapter = new DocumentAdapter();
        // A page without an attachments list still gets an adapter, so the later
        // notifyDataSetChanged calls need no null check.
        if (reViewAttachments != null) {
            reViewAttachments.setLayoutManager(new LinearLayoutManager(this));
            reViewAttachments.setAdapter(documentAdapter);
        }

        // Stays true through the whole load chain; showPage clears it, and so does a LoadCallback
        // failure.
        isLoading = true;
        // The item is read before any query because documentQuery takes the expense UID from it.
        readItem(strExpenseItemJson);
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        // First link of the chain; each later step starts from the previous step's success
        // callback, so a failure anywhere stops the chain with the item never shown.
        loadCostCodes();
    }

    /**
     * Parameters are appended directly, so the API string must already end where the query begins.
     */
    protected String claimQuery(String strApi) {
        return strApi + "strSession=" + Session.SessionID + "&clone=1&strExpClaimUID=" + strExpClaimUID;
    }

    private void loadCostCodes() {
        // A page without a cost code spinner skips the query and leaves costCodeLabels empty, so
        // selectCostCode never touches the missing spinner.
        if (spCostCodes == null) {
            loadAccountCodes();
            return;
        }
        ExpenseClaimCloudTask.get(claimQuery(ApiBase.API_ExpenseClaims_ExpenseClaimCostCodeLabelQuery()), new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                costCodeLabels = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<CostCodeLabel>>() {
                }.getType());
                List<String> names = new ArrayList<>();
                for (CostCodeLabel label : costCodeLabels) {
                    names.add(label.costCodeName);
                }
                // An empty result leaves the spinner's items untouched.
                if (names.size() > 0) {
                    spCostCodes.setItems(names);
                }
                loadAccountCodes();
            }
        });
    }

    private void loadAccountCodes() {
        if (spAccountCodes == null) {
            loadDocuments();
            return;
        }
        // The account codes are filtered by the page's expense type, so each page gets only the
        // codes for its kind of expense.
        ExpenseClaimCloudTask.get(claimQuery(ApiBase.API_ExpenseClaims_ExpenseClaimFilterdAccountCodeLabelQuery()) + "&strExpenseType=" + getExpenseType(), new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                accountCodeLabels = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<AccountCodeLabel>>() {
                }.getType());
                List<String> names = new ArrayList<>();
                for (AccountCodeLabel label : accountCodeLabels) {
                    names.add(label.accountCodeCode + " " + label.accountCodeDescription);
                }
                if (names.size() > 0) {
                    spAccountCodes.setItems(names);
                }
                loadDocuments();
            }
        });
    }

    private void loadDocuments() {
        // A new item has no stored documents, so its query is skipped.
        if (isNewItem) {
            loadExtras();
            return;
        }
        ExpenseClaimCloudTask.get(documentQuery(ApiBase.API_ExpenseClaims_ExpenseDocumentQuery()), new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                // Replaces the list; the adapter reads the documents field on each call, so it
                // sees the new list once showPage notifies it.
                documents = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<ExpenseClaimDocument>>() {
                }.getType());
                loadExtras();
            }
        });
    }

    private String documentQuery(String strApi) {
        return strApi + "strSession=" + Session.SessionID + "&clone=1&strExpenseUID=" + getExpenseUID() + "&strExpenseType=" + getExpenseType();
    }

    protected void loadCompleted() {
        progressBarLayout.hideProgressBar();
        showPage();
    }

    private void showPage() {
        // Set again here because onCancel also calls showPage after loading has ended; the
        // selections and field updates made by showItem then do not mark the page as modified.
        isLoading = true;
        showItem();
        hasFormDocument.set(documents.size() > 0);
        documentAdapter.notifyDataSetChanged();
        isModifying.set(false);
        isLoading = false;
    }

    /**
     * Selects the account code with this UID, or the first one when none has it.
     */
    protected void selectAccountCode(UUID uid) {
        // The first code is the fallback before any match; when several labels share the UID the
        // last one wins, and the spinner index is moved only on a match.
        selectedAccountCode = accountCodeLabels.size() > 0 ? accountCodeLabels.get(0) : null;
        for (int i = 0; i < accountCodeLabels.size(); i++) {
            if (accountCodeLabels.get(i).accountCodeUID != null && accountCodeLabels.get(i).accountCodeUID.equals(uid)) {
                selectedAccountCode = accountCodeLabels.get(i);
                spAccountCodes.setSelectedIndex(i);
            }
        }
    }

    /**
     * Selects the cost code with this UID, else the claim's cost code, else the first one. A
     * new mileage item holds the empty UID.
     */
    protected void selectCostCode(UUID uid) {
        selectedCostCode = costCodeLabels.size() > 0 ? costCodeLabels.get(0) : null;
        // Compared as strings because strDefaultCostCodeUID comes from the intent as text; when
        // that is null no label matches and the first code stays selected.
        String strUID = uid != null && !uid.equals(new UUID(0, 0)) ? uid.toString() : strDefaultCostCodeUID;
        for (int i = 0; i < costCodeLabels.size(); i++) {
            if (costCodeLabels.get(i).costCodeUID != null && costCodeLabels.get(i).costCodeUID.toString().equals(strUID)) {
                selectedCostCode = costCodeLabels.get(i);
                spCostCodes.setSelectedIndex(i);
            }
        }
    }

    //region Commands
    public void onHasChanges() {
        // Changes made during loading, and any change on a read-only item, are ignored.
        if (isLoading || !isEditable.get()) {
            return;
        }
        isModifying.set(true);
    }

    public void cmdBackToExpenseClaimList(View view) {
        finish();
    }

    public void onCancel(View view) {
        if (isNewItem) {
            finish();
            return;
        }
        // Walks backwards so removing an element does not shift the ones still to be checked; this
        // drops attachments that were never uploaded.
        for (int i = documents.size() - 1; i >= 0; i--) {
            if (documents.get(i).extIsNew) {
                documents.remove(i);
            }
        }
        // Rebuilds the item from the untouched original JSON and shows it again, which also clears
        // isModifying.
        readItem(strExpenseItemJson);
        showPage();
    }

    public void onSave(View view) {
        // Each page's validate decides; a non-null message stops the save before anything is sent.
        String strRefusal = validate();
        if (strRefusal != null) {
            showMessage("Unable to save!", strRefusal);
            return;
        }
        JSONObject postContent;
        try {
            // Any exception while building the parameters returns before the progress bar shows or
            // anything is posted.
            postContent = createSaveParameters();
            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        progressBarLayout.setProgressText("Saving, please wait...");
        progressBarLayout.showProgressBar();
        ExpenseClaimCloudTask.post(getSaveUrl(), postContent, new ActionCallback() {
            @Override
            public void onLoaded(String strJson) {
                // Subclasses may override onItemSaved to send further records before the documents
                // go up.
                onItemSaved();
            }
        });
    }

    /**
     * After the item is saved its new documents are uploaded one after another; the page closes
     * when all are up.
     */
    protected void onItemSaved() {
        uploadNextDocument();
    }

    private void uploadNextDocument() {
        // Finds the first document still flagged new; flags cleared by earlier uploads move the
        // scan forward.
        ExpenseClaimDocument document = null;
        for (ExpenseClaimDocument doc : documents) {
            if (doc.extIsNew) {
                document = doc;
                break;
            }
        }
        // No new document left means the item and all attachments are saved, so the page closes.
        // With two new documents this method runs three times and the third call closes it.
        if (document == null) {
            progressBarLayout.hideProgressBar();
            finish();
            return;
        }
        // A final copy so the callback clears the flag on exactly this document.
        final ExpenseClaimDocument uploading = document;
        JSONObject postContent = new JSONObject();
        try {
            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
            postContent.put("strExpClaimUID", strExpClaimUID);
            postContent.put("strExpenseUID", getExpenseUID());
            postContent.put("strExpenseType", getExpenseType());
            postContent.put("expenseDocumentFilename", uploading.expenseDocumentFilename);
            // Reads the whole file into memory and encodes it without line breaks as one Base64
            // string for the JSON field; a missing or unreadable file lands in the catch.
            postContent.put("strBase64Document", Base64.encodeToString(Files.readAllBytes(new File(uploading.extFilePath).toPath()), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            progressBarLayout.hideProgressBar();
            documentHelper.showExpenseClaimUploadDocumentFailedDialog(true);
            return;
        }
        ExpenseClaimCloudTask.post(ApiBase.API_ExpenseClaims_ExpenseDocumentUpload(), postContent, new ExpenseClaimCloudTask.Callback() {
            @Override
            public void onLoaded(String strJson) {
                // Cleared before the next call, or the scan would pick the same document again.
                uploading.extIsNew = false;
                uploadNextDocument();
            }

            @Override
            public void onFailed(String strErrorMessage) {
                // The item is already saved here; the failed document and any after it keep
                // extIsNew and stay in the list.
                progressBarLayout.hideProgressBar();
                documentHelper.showExpenseClaimUploadDocumentFailedDialog(true);
            }
        });
    }

    public void onDelete(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Are you sure?");
        dialog.setMessage("Are you sure to delete this expense item?");
        // The delete request goes out only after YES; NO has no listener and just closes the
        // dialog.
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                JSONObject postContent = new JSONObject();
                try {
                    postContent.put("strSession", Session.SessionID);
                    postContent.put("clone", 1);
                    postContent.put("strExpClaimUID", strExpClaimUID);
                    postContent.put("strExpenseUID", getExpenseUID());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                progressBarLayout.showProgressBar();
                ExpenseClaimCloudTask.post(getDeleteUrl(), postContent, new ActionCallback() {
                    @Override
                    public void onLoaded(String strJson) {
                        progressBarLayout.hideProgressBar();
                        finish();
                    }
                });
            }
        });
        dialog.setNegativeButton("NO", null);
        dialog.create().show();
    }

    public void cmdAddPhoto(View view) {
        documentHelper.goToChooseOnePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop request is handled before a pick, and an image becomes a document only once a
        // picked path comes back.
        if (documentHelper.shouldHandleImageCrop(requestCode, resultCode, data)) {
            documentHelper.goToCropImage(data);
        } else if (documentHelper.shouldHandleImagePick(requestCode, resultCode, data)) {
            String strPath = documentHelper.getFirstImageOrNull(data);
            if (strPath != null) {
                // The new attachment exists only on the device; its name is the last part of the
                // path, and it is uploaded after the next successful save.
                ExpenseClaimDocument document = new ExpenseClaimDocument();
                document.extIsNew = true;
                document.extFilePath = strPath;
                document.expenseDocumentFilename = new File(strPath).getName();
                documents.add(document);
                hasFormDocument.set(true);
                documentAdapter.notifyDataSetChanged();
                onHasChanges();
            }
        }
    }

    /**
     * Downloads a saved document and opens it; a document not yet uploaded is only listed.
     */
    public void onDocumentClicked(ExpenseClaimDocument document) {
        // An attachment not yet uploaded has no server UID to download by.
        if (document.extIsNew) {
            return;
        }
        String url = ApiBase.API_ExpenseClaims_ExpenseDocumentDownload() + "strSession=" + Session.SessionID + "&clone=1&strExpenseDocumentUID=" + document.expenseDocumentUID;
        documentHelper.downloadExpenseClaimDocument(url, document.expenseDocumentFilename);
    }
    //endregion

    //region Pickers and helpers
    public interface OnDatePicked {
        void onDatePicked(LocalDateTime date);
    }

    public interface OnTextPicked {
        void onTextPicked(int index, String text);
    }

    protected void pickDate(LocalDateTime current, final OnDatePicked listener) {
        if (!isEditable.get()) {
            return;
        }
        // With no current date the picker starts on today; the time of day of dtCurrent is kept in
        // the picked value.
        final LocalDateTime dtCurrent = current != null ? current : LocalDateTime.now();
        CommonDatePicker picker = new CommonDatePicker(this, 0);
        // Allows thirty years either side of the starting year.
        picker.setRange(dtCurrent.getYear() - 30, dtCurrent.getYear() + 30);
        picker.setSelectedItem(dtCurrent.getYear(), dtCurrent.getMonthOfYear(), dtCurrent.getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker returns text, parsed as numbers; the month is 1-based, as
                // setSelectedItem was given it and as Joda's withDate expects.
                listener.onDatePicked(dtCurrent.withDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
                onHasChanges();
            }
        });
        picker.show();
    }

    /**
     * Picks a time of day as HH:mm.
     */
    protected void pickTime(String strCurrent, final ObservableField<String> target) {
        if (!isEditable.get()) {
            return;
        }
        int nHour = 0;
        int nMinute = 0;
        try {
            // Reads fixed positions of HH:mm, e.g. "09:30" gives 9 and 30. A null or shorter text,
            // or "7:5" where "7:" is not a number, throws and keeps what was parsed so far, here
            // 0:00.
            nHour = Integer.parseInt(strCurrent.substring(0, 2));
            nMinute = Integer.parseInt(strCurrent.substring(3, 5));
        } catch (Exception e) {
            // keep midnight
        }
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Formats back with two digits each, e.g. 9 and 5 give "09:05"; the dialog opens
                // in 24-hour mode.
                target.set(String.format("%02d:%02d", hourOfDay, minute));
                onHasChanges();
            }
        }, nHour, nMinute, true).show();
    }

    protected void pickText(String strTitle, final List<String> options, final OnTextPicked listener) {
        // There is nothing to pick from an empty list, and nothing may change on a read-only item.
        if (!isEditable.get() || options.size() == 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strTitle);
        builder.setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onTextPicked(which, options.get(which));
                onHasChanges();
            }
        });
        builder.create().show();
    }

    /**
     * The number in the text, or null when the text holds none.
     */
    public static BigDecimal toDecimal(String strText) {
        try {
            // Trims first, so " 12.50 " gives 12.50; null text or text such as "abc" throws and
            // returns null.
            return new BigDecimal(strText.trim());
        } catch (Exception e) {
            return null;
        }
    }

    protected void showMessage(String strTitle, String strMessage) {
        // Skips the dialog once the activity is finishing, as there would be no live window to
        // show it on.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(strTitle);
        alert.setMessage(strMessage)
                .setCancelable(false)
                .setPositiveButton("OK", null);
        alert.create().show();
    }

    /**
     * A callback for loading: a failure stops the page loading with an error message.
     */
    protected abstract class LoadCallback implements ExpenseClaimCloudTask.Callback {
        @Override
        public void onFailed(String strErrorMessage) {
            // Ends loading so the page's listeners work again, though the item is not shown
            // because showPage is never reached.
            isLoading = false;
            progressBarLayout.hideProgressBar();
            showMessage("Error!", strErrorMessage);
        }
    }

    /**
     * A callback for saving and deleting: a failure shows the server's message.
     */
    protected abstract class ActionCallback implements ExpenseClaimCloudTask.Callback {
        @Override
        public void onFailed(String strErrorMessage) {
            progressBarLayout.hideProgressBar();
            showMessage("Error!", strErrorMessage);
        }
    }
    //endregion

    /**
     * Lists the item's documents by file name; tapping a saved one downloads it.
     */
    public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(8, 8, 8, 8);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Reads the documents field each time, so it follows a list replaced by loadDocuments.
            final ExpenseClaimDocument document = documents.get(position);
            ((TextView) holder.itemView).setText(document.expenseDocumentFilename);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDocumentClicked(document);
                }
            });
        }

        @Override
        public int getItemCount() {
            return documents.size();
        }
    }
}
