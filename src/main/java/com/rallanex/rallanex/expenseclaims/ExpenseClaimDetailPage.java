/*
 * Loads one expense claim from the cloud API, shows it for viewing or editing and sends changes
 * back. onCreate reads the claim from the intent and calls loadExpenseClaim. That call chains nine
 * GET requests through loadStep and readStep into fields. showClaim then copies those fields into
 * observable fields bound to the layout, sets the buttons through showControl and builds
 * expenseItems for ExpenseItemAdapter. User edits set isModifying, which blocks status changes and
 * opening items until the user saves or cancels. Saves, status changes and deletes all post
 * through postAndReload, which either reloads the claim or closes the page.
 */
package com.rallanex.rallanex.expenseclaims;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.ExpenseClaimListDetailPageBinding;
import com.rallanex.rallanex.model.cloudmodel.CostCodeLabel;
import com.rallanex.rallanex.model.cloudmodel.EmptyExpAdvancedMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.EmptyExpBasicMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.EmptyExpEntertainmentExpensesList;
import com.rallanex.rallanex.model.cloudmodel.EmptyExpFlightExpensesList;
import com.rallanex.rallanex.model.cloudmodel.EmptyExpGeneralExpensesList;
import com.rallanex.rallanex.model.cloudmodel.EmptyExpPerDiemExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpAdvancedMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpBasicMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpEntertainmentExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpFlightExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpGeneralExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpMileageExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpPerdiemExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpenseClaimDateItem;
import com.rallanex.rallanex.model.cloudmodel.ExpenseClaimItem;
import com.rallanex.rallanex.model.cloudmodel.ExpenseClaimTypeLabel;
import com.rallanex.rallanex.model.cloudmodel.IEmptyExpenseClaimItem;
import com.rallanex.rallanex.model.cloudmodel.IExpenseClaimTypeItem;
import com.rallanex.rallanex.util.NavigationDetailsHelper;
import com.rallanex.rallanex.util.NumberUtil;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * One expense claim: its header (claim type, cost code, reason, reviewer comments), its items
 * grouped by expense type, the claim total and the status buttons (save, submit, approve,
 * decline, review, delete). Opened by ExpenseClaimList with the claim's ExpenseClaimDateItem.
 */
public class ExpenseClaimDetailPage extends StaffBaseTab {

    /**
     * Intent keys for the item pages that openExpenseItem starts. The claim UID and cost code go
     * as strings and the item as Gson JSON.
     */
    public static final String EXTRA_EXP_CLAIM_UID = "ExpClaimUID";
    public static final String EXTRA_EXPENSE_ITEM = "ExpenseItem";
    public static final String EXTRA_IS_EDITABLE = "IsEditable";
    public static final String EXTRA_DEFAULT_COST_CODE_UID = "ExpClaimDefaultCostCodeUID";

    //Observers
    public ObservableField<String> navigationText = new ObservableField<>("");
    /**
     * These fields are bound in the layout through setExpenseclaimlistdetail(this), so setting one
     * updates the screen.
     */
    public ObservableField<String> expClaimReason = new ObservableField<>("");
    public ObservableField<String> expClaimReviewerComments = new ObservableField<>("");
    public ObservableField<String> expClaimAuditInfo = new ObservableField<>("");
    /**
     * Kept as text: readStep stores the total already fixed to two decimals, or "0.00" when the
     * server sends none.
     */
    public ObservableField<String> expenseClaimTotal = new ObservableField<>("0.00");
    public ObservableField<String> expenseClaimHeaderStatus = new ObservableField<>("");
    /**
     * Labels the approve button, and confirmStatus also uses it as the verb in its confirmation
     * message.
     */
    public ObservableField<String> approveText = new ObservableField<>("Submit");

    /**
     * isEditable and the can... flags are recomputed by showControl each time showClaim runs.
     * isModifying is set by onHasChanges and cleared only by showClaim.
     */
    public ObservableBoolean isEditable = new ObservableBoolean(false);
    public ObservableBoolean isModifying = new ObservableBoolean(false);
    /**
     * Besides enabling adding, this decides whether setExpenseItems appends an empty add row to
     * each type group.
     */
    public ObservableBoolean canAdd = new ObservableBoolean(false);
    public ObservableBoolean canChangeCostCodes = new ObservableBoolean(false);
    public ObservableBoolean canReviewerComments = new ObservableBoolean(false);
    public ObservableBoolean canDelete = new ObservableBoolean(false);
    public ObservableBoolean canReview = new ObservableBoolean(false);
    public ObservableBoolean canApprove = new ObservableBoolean(false);
    public ObservableBoolean canDecline = new ObservableBoolean(false);
    public ObservableBoolean showPrint2 = new ObservableBoolean(false);

    //Approval Level Controls
    public ObservableBoolean isFinanceApprover = new ObservableBoolean(false);
    /**
     * The four role flags are filled by getApprovalLevels at the start of every showControl.
     */
    public ObservableBoolean isFinalApprover = new ObservableBoolean(false);
    public ObservableBoolean isApprover = new ObservableBoolean(false);
    public ObservableBoolean isSubmitter = new ObservableBoolean(false);

    //Data
    public ExpenseClaimDateItem selectedExpenseClaimDate;
    /**
     * Null until load step 0 succeeds; showClaim returns without doing anything while it is null.
     */
    public ExpenseClaimItem expenseClaimItem;
    public ArrayList<ExpenseClaimTypeLabel> expenseClaimTypeLabels = new ArrayList<>();
    public ArrayList<CostCodeLabel> costCodeLabels = new ArrayList<>();
    public ExpenseClaimTypeLabel selectedExpenseClaimTypeLabel;
    public CostCodeLabel selectedCostCode;
    /**
     * The rows the adapter shows: loadedItems sorted into type groups, plus any empty add rows.
     * setExpenseItems rebuilds it.
     */
    public ArrayList<IExpenseClaimTypeItem> expenseItems = new ArrayList<>();
    /**
     * Collects items across load steps 3 to 7. loadExpenseClaim swaps in a new list so that a
     * reload does not duplicate rows.
     */
    private ArrayList<IExpenseClaimTypeItem> loadedItems = new ArrayList<>();
    /**
     * The status the approve button moves the claim to; set by showControl.
     */
    private int nApproveStatus = 10;
    /**
     * True while the claim loads and while showClaim fills fields and spinners. During that time
     * listeners fired by programmatic changes don't mark the claim as modified.
     */
    private boolean isLoading = false;

    ExpenseClaimListDetailPageBinding binding;
    ExpenseItemAdapter adapter;

    //Events
    public View.OnFocusChangeListener onFocusChangeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Only gaining focus counts, so tapping into a field already marks the claim as being
            // modified.
            if (hasFocus) {
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeClaimReason = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Comparing with the stored value keeps a write of identical text from counting as an
            // edit.
            if (!s.toString().equals(expClaimReason.get())) {
                expClaimReason.set(s.toString());
                onHasChanges();
            }
        }
    };

    public TextWatcher onChangeClaimReviewerComment = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Same guard as for the claim reason: only a different text calls onHasChanges.
            if (!s.toString().equals(expClaimReviewerComments.get())) {
                expClaimReviewerComments.set(s.toString());
                onHasChanges();
            }
        }
    };

    public MaterialSpinner.OnItemSelectedListener<ExpenseClaimTypeLabel> onChangeSelectedExpenseClaimTypeLabel = new MaterialSpinner.OnItemSelectedListener<ExpenseClaimTypeLabel>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, ExpenseClaimTypeLabel item) {
            selectedExpenseClaimTypeLabel = item;
            // A claim type with its own cost code overrides the claim's cost code.
            if (item != null && item.ExpClaimOverrideCostCodeUID != null) {
                selectCostCode(item.ExpClaimOverrideCostCodeUID.toString());
            }
            // Cost codes can be picked only on an editable claim whose type has no override cost
            // code. A null item counts as no override.
            canChangeCostCodes.set(isEditable.get() && (item == null || item.ExpClaimOverrideCostCodeUID == null));
            onHasChanges();
        }
    };

    public MaterialSpinner.OnItemSelectedListener<CostCodeLabel> onChangeSelectedCostCode = new MaterialSpinner.OnItemSelectedListener<CostCodeLabel>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, CostCodeLabel item) {
            // The choice is only kept in memory; onSave sends it.
            selectedCostCode = item;
            onHasChanges();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before anything touches binding or the observable fields, since
        // every later step uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.expense_claim_list_detail_page);
        binding.setExpenseclaimlistdetail(this);
        setTvNavigationDepartmentName();

        progressBarLayout = binding.progressBarLayout;
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        // The claim chosen on the list page. Its expClaimUID keys every load request through
        // claimQuery.
        selectedExpenseClaimDate = (ExpenseClaimDateItem) getIntent().getSerializableExtra("ExpenseClaimDateItem");
        navigationText.set("[" + Session.ManagerNameClone0 + "] " + Session.EmployeeNameClone0 + " (" + NavigationDetailsHelper.getStrSelectedEmployeeReferenceNoDefault() + ")");

        adapter = new ExpenseItemAdapter();
        binding.listViewExpenseClaimDetail.setAdapter(adapter);
        // Each row opens its item page, including the empty add rows.
        binding.listViewExpenseClaimDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openExpenseItem((IExpenseClaimTypeItem) parent.getItemAtPosition(position));
            }
        });

        loadExpenseClaim();
    }

    @Override
    public void setTvNavigationDepartmentName() {
        try {
            tvNavigationDepartmentName = (TextView) findViewById(R.id.tvNavigationDepartmentName);
            // The manager name is shown only for users whose role ranks above AEU.
            if (UserRoleHelper.isUserRoleGreaterThanAEU()) {
                tvNavigationDepartmentName.setVisibility(View.VISIBLE);
                tvNavigationDepartmentName.setText(Session.ManagerNameClone0);
            } else {
                tvNavigationDepartmentName.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coming back from an item page reloads the claim, so added, changed or deleted items and the
     * new total show.
     */
    @Override
    public void onRestart() {
        // super.onRestart runs first, then the whole claim is loaded again.
        super.onRestart();
        loadExpenseClaim();
    }

    //region Loading
    private String claimQuery(String strApi) {
        // Every load request uses this query. strSession= is appended directly to the API string,
        // so that string has to end with its own parameter separator.
        return strApi + "strSession=" + Session.SessionID + "&clone=1&strExpClaimUID=" + selectedExpenseClaimDate.expClaimUID;
    }

    public void loadExpenseClaim() {
        isLoading = true;
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        // A new list is needed because steps 3 to 7 only append to it.
        loadedItems = new ArrayList<>();
        // Starts the chain at the header request; each success moves on to the next step.
        loadStep(0);
    }

    /**
     * Loads the claim one request after another: header, claim types, cost codes, the items of
     * each expense type and last the total. Any failure stops the chain with an error dialog.
     */
    private void loadStep(final int nStep) {
        // Maps each step to its URL. Step 9 has no URL, so it falls to default and ends the chain.
        // For example, after step 4 loads mileage, readStep splits it and loadStep(5) asks for
        // flights.
        String url;
        switch (nStep) {
            case 0:
                url = claimQuery(ApiBase.API_ExpenseClaims_ExpenseClaimQuery());
                break;
            case 1:
                url = claimQuery(ApiBase.API_ExpenseClaims_ExpenseClaimTypesLabelQuery());
                break;
            case 2:
                url = claimQuery(ApiBase.API_ExpenseClaims_ExpenseClaimCostCodeLabelQuery());
                break;
            case 3:
                url = claimQuery(ApiBase.API_ExpenseClaims_GeneralExpenseListQuery());
                break;
            case 4:
                url = claimQuery(ApiBase.API_ExpenseClaims_MileageExpenseListQuery());
                break;
            case 5:
                url = claimQuery(ApiBase.API_ExpenseClaims_FlightExpenseListQuery());
                break;
            case 6:
                url = claimQuery(ApiBase.API_ExpenseClaims_PerdiemExpenseListQuery());
                break;
            case 7:
                url = claimQuery(ApiBase.API_ExpenseClaims_EntertainmentExpenseListQuery());
                break;
            case 8:
                url = claimQuery(ApiBase.API_ExpenseClaims_ExpenseClaimTotalQuery());
                break;
            // Past the last step. isLoading is cleared before showClaim, which sets and clears it
            // again itself.
            default:
                isLoading = false;
                progressBarLayout.hideProgressBar();
                showClaim();
                return;
        }

        // The next step starts only from this success callback, so the requests run strictly one
        // after another and never overlap.
        ExpenseClaimCloudTask.get(url, new ExpenseClaimCloudTask.Callback() {
            @Override
            public void onLoaded(String strJson) {
                try {
                    // A parse exception from readStep takes the same path as a network failure,
                    // and the next step is never requested.
                    readStep(nStep, strJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed("There is a problem loading the Expense Claim");
                    return;
                }
                loadStep(nStep + 1);
            }

            @Override
            public void onFailed(String strErrorMessage) {
                // showClaim is not called here, so the screen keeps what it showed before. Fields
                // that earlier steps already read do hold the new data.
                isLoading = false;
                progressBarLayout.hideProgressBar();
                showMessage("Error!", strErrorMessage);
            }
        });
    }

    private void readStep(int nStep, String strJson) {
        // Uses the shared Gson so that DateTime fields go through DateTimeTypeConverter.
        Gson gson = ExpenseClaimCloudTask.gson();
        switch (nStep) {
            case 0:
                // Step 0 replaces the header; showClaim reads everything else from it.
                expenseClaimItem = gson.fromJson(strJson, ExpenseClaimItem.class);
                break;
            case 1:
                expenseClaimTypeLabels = gson.fromJson(strJson, new TypeToken<ArrayList<ExpenseClaimTypeLabel>>() {
                }.getType());
                break;
            case 2:
                costCodeLabels = gson.fromJson(strJson, new TypeToken<ArrayList<CostCodeLabel>>() {
                }.getType());
                break;
            case 3:
                // Steps 3 to 7 append to loadedItems in request order. The display order is set
                // later by setExpenseItems, not by this order.
                loadedItems.addAll(gson.<List<ExpGeneralExpensesList>>fromJson(strJson, new TypeToken<ArrayList<ExpGeneralExpensesList>>() {
                }.getType()));
                break;
            case 4:
                // Mileage items come in one list: those with an odometer reading are advanced
                // mileage, the rest basic mileage.
                ArrayList<ExpMileageExpensesList> mileageItems = gson.fromJson(strJson, new TypeToken<ArrayList<ExpMileageExpensesList>>() {
                }.getType());
                for (ExpMileageExpensesList mileage : mileageItems) {
                    // For example, an end reading of 120.5 has signum 1 and becomes advanced; a
                    // null or 0 reading becomes basic.
                    boolean isAdvanced = mileage.expMileageExpenseEndKM != null && mileage.expMileageExpenseEndKM.signum() > 0;
                    // Serializing the item and parsing it back copies the shared mileage fields
                    // into the class that was chosen.
                    loadedItems.add(gson.fromJson(gson.toJson(mileage), isAdvanced ? ExpAdvancedMileageExpensesList.class : ExpBasicMileageExpensesList.class));
                }
                break;
            case 5:
                loadedItems.addAll(gson.<List<ExpFlightExpensesList>>fromJson(strJson, new TypeToken<ArrayList<ExpFlightExpensesList>>() {
                }.getType()));
                break;
            case 6:
                loadedItems.addAll(gson.<List<ExpPerdiemExpensesList>>fromJson(strJson, new TypeToken<ArrayList<ExpPerdiemExpensesList>>() {
                }.getType()));
                break;
            case 7:
                loadedItems.addAll(gson.<List<ExpEntertainmentExpensesList>>fromJson(strJson, new TypeToken<ArrayList<ExpEntertainmentExpensesList>>() {
                }.getType()));
                break;
            case 8:
                // A null or empty body parses to null and is shown as "0.00". Otherwise
                // NumberUtil.toFixed sets the value to two places.
                BigDecimal total = gson.fromJson(strJson, BigDecimal.class);
                expenseClaimTotal.set(total != null ? NumberUtil.toFixed(total, 2).toString() : "0.00");
                break;
        }
    }
    //endregion

    //region Showing
    /**
     * Puts the loaded claim on screen and leaves editing mode.
     */
    public void showClaim() {
        // There is nothing to show until step 0 has loaded the header.
        if (expenseClaimItem == null) {
            return;
        }
        // Setting isLoading around these updates keeps the spinner and text listeners from calling
        // onHasChanges.
        isLoading = true;
        expClaimReason.set(expenseClaimItem.expClaimComments != null ? expenseClaimItem.expClaimComments : "");
        expClaimReviewerComments.set(expenseClaimItem.expClaimReviewerComments != null ? expenseClaimItem.expClaimReviewerComments : "");
        expClaimAuditInfo.set(expenseClaimItem.auditInfo != null ? expenseClaimItem.auditInfo : "");
        expenseClaimHeaderStatus.set(Converters.clsConExpenseClaimStatusText(expenseClaimItem.expClaimStatus, ""));

        // showControl must run before the spinners and rows: canChangeCostCodes reads isEditable
        // and setExpenseItems reads canAdd.
        showControl(expenseClaimItem.expClaimStatus);

        selectedExpenseClaimTypeLabel = null;
        binding.spExpenseClaimExpenseClaimTypeLabelsItemsSource.setItems(expenseClaimTypeLabels);
        // There is no break, so if several labels match the claim's type UID, the last one is
        // selected.
        for (int i = 0; i < expenseClaimTypeLabels.size(); i++) {
            if (expenseClaimTypeLabels.get(i).ExpClaimTypeUID != null && expenseClaimTypeLabels.get(i).ExpClaimTypeUID.equals(expenseClaimItem.expClaimExpClaimTypeUID)) {
                selectedExpenseClaimTypeLabel = expenseClaimTypeLabels.get(i);
                binding.spExpenseClaimExpenseClaimTypeLabelsItemsSource.setSelectedIndex(i);
            }
        }
        // Falls back to the first label when none matches. An empty list leaves the selection
        // null.
        if (selectedExpenseClaimTypeLabel == null && expenseClaimTypeLabels.size() > 0) {
            selectedExpenseClaimTypeLabel = expenseClaimTypeLabels.get(0);
        }
        // Same rule as in the claim type listener: editable, with no override cost code on the
        // type.
        canChangeCostCodes.set(isEditable.get() && (selectedExpenseClaimTypeLabel == null || selectedExpenseClaimTypeLabel.ExpClaimOverrideCostCodeUID == null));

        selectedCostCode = null;
        binding.spExpenseClaimCostCodeItemsSource.setItems(costCodeLabels);
        // The cost code saved on the claim is matched against the labels by UID string.
        if (expenseClaimItem.expClaimDefaultCostCodeUID != null) {
            selectCostCode(expenseClaimItem.expClaimDefaultCostCodeUID.toString());
        }
        // Falls back to the first cost code when the saved one is missing or unmatched.
        if (selectedCostCode == null && costCodeLabels.size() > 0) {
            selectedCostCode = costCodeLabels.get(0);
        }

        setExpenseItems();
        // The fields now hold freshly loaded data, so no edit is pending. onCancel relies on this
        // to discard changes.
        isModifying.set(false);
        isLoading = false;
    }

    private void selectCostCode(String strCostCodeUID) {
        // UIDs are compared as strings, so callers pass the UID's toString. With no match,
        // selectedCostCode keeps its earlier value.
        for (int i = 0; i < costCodeLabels.size(); i++) {
            if (costCodeLabels.get(i).costCodeUID != null && costCodeLabels.get(i).costCodeUID.toString().equals(strCostCodeUID)) {
                selectedCostCode = costCodeLabels.get(i);
                binding.spExpenseClaimCostCodeItemsSource.setSelectedIndex(i);
            }
        }
    }

    /**
     * Groups the items by expense type in a fixed order; while items can be added, each type ends
     * with an empty row that opens that type's page for a new item.
     */
    private void setExpenseItems() {
        // For example, with one flight item and canAdd true, the rows are: empty General, empty
        // Basic, empty Advanced, the flight item, empty Flight, empty Per Diem, empty
        // Entertainment. A loaded item whose type matches none of the six empty items gets no row.
        expenseItems = new ArrayList<>();
        IExpenseClaimTypeItem[] emptyItems = new IExpenseClaimTypeItem[]{
                new EmptyExpGeneralExpensesList(), new EmptyExpBasicMileageExpensesList(), new EmptyExpAdvancedMileageExpensesList(),
                new EmptyExpFlightExpensesList(), new EmptyExpPerDiemExpensesList(), new EmptyExpEntertainmentExpensesList()};
        for (IExpenseClaimTypeItem emptyItem : emptyItems) {
            for (IExpenseClaimTypeItem item : loadedItems) {
                if (item.getType().equals(emptyItem.getType())) {
                    expenseItems.add(item);
                }
            }
            if (canAdd.get()) {
                expenseItems.add(emptyItem);
            }
        }
        // The adapter reads expenseItems directly, so it must be told the list was replaced.
        adapter.notifyDataSetChanged();
    }

    protected void getApprovalLevels() {
        // Each flag is one full-access role check. Users whose role equals AEU also count as
        // submitters.
        isFinanceApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Finance Checker)"));
        isFinalApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Final Approver)"));
        isApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claim Approver"));
        isSubmitter.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Submitter)") || UserRoleHelper.isUserRoleEqualAEU());
    }

    /**
     * Status rules as ExpenseClaimTabBase.showControl for adding and editing. Pending claims are
     * submitted by the submitter; waiting claims are approved or declined by the approver of
     * their stage (approver, finance checker, final approver); declined claims go back to
     * pending through review.
     */
    public void showControl(int nStatus) {
        // Roles are read again on every call, so the flags follow the current session.
        getApprovalLevels();

        // The four action flags are cleared first. A status with no case below keeps canAdd and
        // isEditable from the previous call and offers no actions.
        canApprove.set(false);
        canDecline.set(false);
        canReview.set(false);
        canDelete.set(false);
        switch (nStatus) {
            // -10 is the status onDecline posts. Only the finance checker may edit it, and only
            // the submitter may send it back to review or delete it.
            case -10:
                canAdd.set(false);
                isEditable.set(isFinanceApprover.get());
                canReview.set(isSubmitter.get());
                canDelete.set(isSubmitter.get());
                break;
            // For example, a submitter opening a status 0 claim sees "Submit", and onApprove then
            // posts status 10.
            case 0:
                canAdd.set(true);
                isEditable.set(true);
                canDelete.set(isSubmitter.get());
                canApprove.set(isSubmitter.get());
                approveText.set("Submit");
                nApproveStatus = 10;
                break;
            // The approve button moves the claim one stage on: 10 to 30, 30 to 40, 40 to 50. At
            // each of these stages only the finance checker may add or edit.
            case 10:
                canAdd.set(isFinanceApprover.get());
                isEditable.set(isFinanceApprover.get());
                canApprove.set(isApprover.get());
                canDecline.set(isApprover.get());
                approveText.set("Approve");
                nApproveStatus = 30;
                break;
            case 30:
                canAdd.set(isFinanceApprover.get());
                isEditable.set(isFinanceApprover.get());
                canApprove.set(isFinanceApprover.get());
                canDecline.set(isFinanceApprover.get());
                approveText.set("Finance Check");
                nApproveStatus = 40;
                break;
            case 40:
                canAdd.set(isFinanceApprover.get());
                isEditable.set(isFinanceApprover.get());
                canApprove.set(isFinalApprover.get());
                canDecline.set(isFinalApprover.get());
                approveText.set("Final Approve");
                nApproveStatus = 50;
                break;
            // For 50 and 100 all action flags stay cleared and nothing is editable.
            case 50:
            case 100:
                canAdd.set(false);
                isEditable.set(false);
                break;
        }
        // Reviewer comments can be edited exactly when decline is offered, and confirmStatus sends
        // them with the new status.
        canReviewerComments.set(canDecline.get());
    }
    //endregion

    //region Commands
    public void onHasChanges() {
        // Changes fired while loading or showing the claim are ignored.
        if (isLoading) {
            return;
        }
        isModifying.set(true);
    }

    public void cmdBackToExpenseClaimList(View view) {
        finish();
    }

    public void onPrint(View view) {

    }

    public void onPrint2(View view) {

    }

    public void onCancel(View view) {
        // Goes back to the last loaded data without a request, discarding unsaved header edits.
        showClaim();
    }

    public void onSave(View view) {
        // Only the header fields are sent; items are saved from their own pages. org.json drops a
        // key whose value is put as null, so an unset type or cost code is left out of the body.
        JSONObject postContent = new JSONObject();
        try {
            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
            postContent.put("expClaimUID", expenseClaimItem.expClaimUID);
            postContent.put("expClaimComments", expClaimReason.get());
            postContent.put("expClaimReviewerComments", expClaimReviewerComments.get());
            postContent.put("expClaimExpClaimTypeUID", selectedExpenseClaimTypeLabel != null ? selectedExpenseClaimTypeLabel.ExpClaimTypeUID : null);
            postContent.put("expClaimDefaultCostCodeUID", selectedCostCode != null ? selectedCostCode.costCodeUID : null);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // false makes postAndReload reload the claim after saving, which clears isModifying.
        postAndReload(ApiBase.API_ExpenseClaims_ExpenseClaimDetailSave(), postContent, false);
    }

    public void onApprove(View view) {
        // Status changes apply to the saved claim, so pending header edits must be saved or
        // cancelled first.
        if (isModifying.get()) {
            showMessage("Unable to continue!", "Please save or cancel the changes to the expense claim first.");
            return;
        }
        // approveText and nApproveStatus come from the most recent showControl call.
        confirmStatus(approveText.get(), nApproveStatus);
    }

    public void onDecline(View view) {
        // Declining always posts -10 and reviewing always posts 0, whatever stage the claim is in.
        confirmStatus("Decline", -10);
    }

    public void onReview(View view) {
        confirmStatus("Review", 0);
    }

    public void onDelete(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Are you sure?");
        dialog.setMessage("Are you sure to delete this expense claim?");
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                JSONObject postContent = new JSONObject();
                try {
                    postContent.put("strSession", Session.SessionID);
                    postContent.put("clone", 1);
                    postContent.put("expClaimUID", expenseClaimItem.expClaimUID);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // true closes the page after the delete succeeds instead of reloading the claim.
                postAndReload(ApiBase.API_ExpenseClaims_ExpenseClaimDelete(), postContent, true);
            }
        });
        dialog.setNegativeButton("NO", null);
        dialog.create().show();
    }

    private void confirmStatus(String strAction, final int nStatus) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Are you sure?");
        dialog.setMessage(strAction + " this expense claim?");
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                JSONObject postContent = new JSONObject();
                try {
                    postContent.put("strSession", Session.SessionID);
                    postContent.put("clone", 1);
                    postContent.put("expClaimUID", expenseClaimItem.expClaimUID);
                    postContent.put("nStatus", nStatus);
                    // Reviewer comments are sent with every status change, so a decline reason
                    // reaches the server without a separate save.
                    postContent.put("expClaimReviewerComments", expClaimReviewerComments.get());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                postAndReload(ApiBase.API_ExpenseClaims_ExpenseClaimStatusSave(), postContent, false);
            }
        });
        dialog.setNegativeButton("NO", null);
        dialog.create().show();
    }

    /**
     * bFinish chooses between closing the page and reloading the claim. On error the page stays as
     * it is and shows the message.
     */
    private void postAndReload(String url, JSONObject postContent, final boolean bFinish) {
        progressBarLayout.setProgressText("Saving, please wait...");
        progressBarLayout.showProgressBar();
        ExpenseClaimCloudTask.post(url, postContent, new ExpenseClaimCloudTask.Callback() {
            @Override
            public void onLoaded(String strJson) {
                progressBarLayout.hideProgressBar();
                if (bFinish) {
                    finish();
                } else {
                    // The reload runs showClaim, which shows the new status and rebuilds the
                    // buttons.
                    loadExpenseClaim();
                }
            }

            @Override
            public void onFailed(String strErrorMessage) {
                progressBarLayout.hideProgressBar();
                showMessage("Error!", strErrorMessage);
            }
        });
    }

    /**
     * Opens the page of the item's expense type: an empty row opens it for a new item.
     */
    public void openExpenseItem(IExpenseClaimTypeItem item) {
        if (item == null) {
            return;
        }
        // Item pages get the claim's cost code and edit state, so unsaved header edits must be
        // settled first.
        if (isModifying.get()) {
            showMessage("Unable to continue!", "Please save or cancel the changes to the expense claim first.");
            return;
        }
        // The item itself decides which page opens, through getDestinationClass.
        Intent intent = new Intent(getApplicationContext(), item.getDestinationClass());
        intent.putExtra(EXTRA_EXP_CLAIM_UID, expenseClaimItem.expClaimUID.toString());
        intent.putExtra(EXTRA_IS_EDITABLE, isEditable.get());
        if (selectedCostCode != null && selectedCostCode.costCodeUID != null) {
            intent.putExtra(EXTRA_DEFAULT_COST_CODE_UID, selectedCostCode.costCodeUID.toString());
        }
        // Empty rows send no EXTRA_EXPENSE_ITEM. Real items are sent as JSON from the same Gson
        // setup, so their DateTime fields go through the shared converter.
        if (!(item instanceof IEmptyExpenseClaimItem)) {
            intent.putExtra(EXTRA_EXPENSE_ITEM, ExpenseClaimCloudTask.gson().toJson(item));
        }
        startActivity(intent);
    }

    private void showMessage(String strTitle, String strMessage) {
        // No dialog is shown once the activity is finishing, for example when a request callback
        // arrives after the user has left.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(strTitle);
        alert.setMessage(strMessage)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alert.create().show();
    }
    //endregion

    /**
     * Shows the claim's items under a sticky header for their expense type, each drawn by
     * ExpenseClaimTypeUiRenderHelper.
     */
    public class ExpenseItemAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        /**
         * A type's index here is its row view type, so getView's cases 0 to 5 must follow this
         * order. Each string must equal the getType of items of that type.
         */
        private final String[] TYPES = {"General", "Mileage(Basic)", "Mileage(Advanced)", "Flight", "Per Diem", "Entertainment"};

        @Override
        public int getCount() {
            return expenseItems.size();
        }

        @Override
        public Object getItem(int position) {
            return expenseItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // One extra view type for empty rows, numbered TYPES.length (6).
            return TYPES.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            IExpenseClaimTypeItem item = expenseItems.get(position);
            // Empty rows are checked first because they share their type name with real items of
            // the same group.
            if (item instanceof IEmptyExpenseClaimItem) {
                return TYPES.length;
            }
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i].equals(item.getType())) {
                    return i;
                }
            }
            // An item whose type is not in TYPES is also drawn as an empty row.
            return TYPES.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IExpenseClaimTypeItem item = expenseItems.get(position);
            // A new helper is made for each row. The list passes convertView back only for rows of
            // the same view type, so each render method gets a view of its own kind.
            ExpenseClaimTypeUiRenderHelper helper = new ExpenseClaimTypeUiRenderHelper(ExpenseClaimDetailPage.this, item);
            switch (getItemViewType(position)) {
                case 0:
                    return helper.renderGeneralItem(position, convertView, parent);
                case 1:
                    return helper.renderBasicMileageItem(position, convertView, parent);
                case 2:
                    return helper.renderAdvancedMileageItem(position, convertView, parent);
                case 3:
                    return helper.renderFlightItem(position, convertView, parent);
                case 4:
                    return helper.renderPerDiemItem(position, convertView, parent);
                case 5:
                    return helper.renderEntertainmentItem(position, convertView, parent);
                default:
                    return helper.renderEmptyItem(position, convertView, parent);
            }
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.expense_claim_list_header, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvExpenseClaimListHeader)).setText(expenseItems.get(position).getType());
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with the same type string share a header id. setExpenseItems keeps each type's
            // rows together, so each group gets one header.
            return expenseItems.get(position).getType().hashCode();
        }
    }

    /**
     * A TextWatcher that only needs afterTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
