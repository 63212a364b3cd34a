/*
 * Adds or edits an entertainment expense on top of the amount page base: it names the expense
 * type, UID and cloud actions, converts the item between its model and the screen fields, and
 * keeps a list of the people entertained. For an existing item the people are loaded from the
 * server after the base's lookups. People added here stay on the device, flagged extIsNew, until
 * the expense is saved. onItemSaved then posts them one by one before handing over to the base,
 * which uploads new documents and closes the page.
 */
package com.rallanex.rallanex.expenseclaims.entertainment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.EntertainmentExpenseClaimPageBinding;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimAmountPageBase;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimCloudTask;
import com.rallanex.rallanex.model.cloudmodel.ExpEntertainmentExpensesList;
import com.rallanex.rallanex.model.cloudmodel.ExpenseEntertainedPersonLabel;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Adds or edits one entertainment expense of a claim: date, reason, amount with GST or exchange
 * rate, FBT, and the people entertained (saved after the expense).
 */
public class EntertainmentExpenseClaimPage extends ExpenseClaimAmountPageBase {

    /**
     * Set from isEditable in loadMoreExtras, once loading reaches that step.
     */
    public ObservableBoolean canAddPeople = new ObservableBoolean(false);
    public ObservableBoolean hasPeopleEntertained = new ObservableBoolean(false);

    /**
     * People loaded from the server plus ones added here and flagged extIsNew; showItem drops the
     * flagged ones.
     */
    public ArrayList<ExpenseEntertainedPersonLabel> peopleEntertained = new ArrayList<>();
    /**
     * Built by readItem before any query; createSaveParameters writes the screen values back into
     * it before serializing.
     */
    public ExpEntertainmentExpensesList expenseItem;

    EntertainmentExpenseClaimPageBinding binding;
    PeopleAdapter peopleAdapter = new PeopleAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.entertainment_expense_claim_page);
        binding.setPerdiemexpenseclaimpage(this);
        binding.reViewForPeopleEntertained.setLayoutManager(new LinearLayoutManager(this));
        binding.reViewForPeopleEntertained.setAdapter(peopleAdapter);
        // Must come before initializePage, which builds navigatorTitle from getTitle(), giving
        // "New Entertainment Expense" for a new item.
        setTitle("Entertainment Expense");
        initializePage(binding.progressBarLayout, binding.spExpenseClaimAccountCodeItemsSource, binding.spExpenseClaimCostCodeItemsSource, binding.reViewFormAttachments);
    }

    @Override
    protected String getExpenseType() {
        return "Entertainment";
    }

    @Override
    protected UUID getExpenseUID() {
        // Used by the base for document queries, uploads and delete, and here for the people query
        // and saves; readItem has set expenseItem before any of these run.
        return expenseItem.expEntertainmentUID;
    }

    @Override
    protected String getSaveUrl() {
        return ApiBase.API_ExpenseClaims_EntertainmentExpenseSave();
    }

    @Override
    protected String getDeleteUrl() {
        return ApiBase.API_ExpenseClaims_EntertainmentExpenseDelete();
    }

    @Override
    protected void readItem(String strJson) {
        if (strJson == null) {
            expenseItem = new ExpEntertainmentExpensesList();
            // A new expense gets its UID on the device, so the save, the people saves and the
            // document uploads all refer to the same one.
            expenseItem.expEntertainmentUID = UUID.randomUUID();
            // strExpClaimUID must be a UUID string from the intent, since fromString throws
            // otherwise.
            expenseItem.expEntertainmentExpClaimUID = UUID.fromString(strExpClaimUID);
        } else {
            expenseItem = ExpenseClaimCloudTask.gson().fromJson(strJson, ExpEntertainmentExpensesList.class);
        }
    }

    @Override
    protected void loadMoreExtras() {
        canAddPeople.set(isEditable.get());
        // A new expense has no stored people, so the query is skipped; both branches end in
        // loadCompleted.
        if (isNewItem) {
            loadCompleted();
            return;
        }
        ExpenseClaimCloudTask.get(ApiBase.API_ExpenseClaims_ExpEntertainmentPersonLabelsQuery() + "strSession=" + Session.SessionID + "&clone=1&strExpenseUID="
                + expenseItem.expEntertainmentUID, new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                // Replaces the whole list, so any unsaved people from before are gone too.
                peopleEntertained = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<ExpenseEntertainedPersonLabel>>() {
                }.getType());
                loadCompleted();
            }
        });
    }

    @Override
    protected void showItem() {
        selectedDateOfExpense.set(expenseItem.expEntertainmentDateTime != null ? expenseItem.expEntertainmentDateTime.toLocalDateTime() : null);
        selectedDescription.set(expenseItem.expEntertainmentDescription != null ? expenseItem.expEntertainmentDescription : "");
        selectedAmount.set(expenseItem.getAmount());
        selectedGst.set(expenseItem.getGst());
        selectedExchangeRate.set(expenseItem.getExchangeRateInDetailPage());
        selectedFbtType.set(expenseItem.getFBTType());
        selectedFbtValue.set(expenseItem.getFBT());
        hasAmountReceipt.set(expenseItem.expEntertainmentHasReceipt);
        // Copied into the base's fields so createSaveParameters writes them back.
        isTaxOverridden = expenseItem.expEntertainmentIsTaxOverridden;
        isExchangeRateOverridden = expenseItem.expEntertainmentIsExchangeRateOverridden;
        showCurrency(expenseItem.expEntertainmentCurrencyCode);
        selectAccountCode(expenseItem.expEntertainmentAccountCodeUID);
        selectCostCode(expenseItem.expEntertainmentCostCodeUID);
        // showItem also runs on cancel through showPage, so this discards people added since the
        // last save; walking backwards keeps the remaining indices valid.
        for (int i = peopleEntertained.size() - 1; i >= 0; i--) {
            if (peopleEntertained.get(i).extIsNew) {
                peopleEntertained.remove(i);
            }
        }
        hasPeopleEntertained.set(peopleEntertained.size() > 0);
        peopleAdapter.notifyDataSetChanged();
    }

    public void onAddPeople(View view) {
        final EditText etName = new EditText(this);
        etName.setHint("Name");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Person entertained");
        dialog.setView(etName);
        dialog.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // A blank or all-space name adds nobody; the name is trimmed before it is kept.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    return;
                }
                ExpenseEntertainedPersonLabel person = new ExpenseEntertainedPersonLabel();
                person.extIsNew = true;
                // The person's UID is made here on the device and sent with the name in
                // onItemSaved.
                person.expEntertainmentPersonUID = UUID.randomUUID();
                person.expEntertainmentPersonName = etName.getText().toString().trim();
                person.entertainmentPersonLabelText = person.expEntertainmentPersonName;
                // Added only locally; onItemSaved posts it after the expense itself is saved.
                peopleEntertained.add(person);
                hasPeopleEntertained.set(true);
                peopleAdapter.notifyDataSetChanged();
                onHasChanges();
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.create().show();
    }

    @Override
    protected String validate() {
        return validateAmount();
    }

    @Override
    protected JSONObject createSaveParameters() throws Exception {
        // A null date throws here, which makes onSave stop before posting.
        expenseItem.expEntertainmentDateTime = selectedDateOfExpense.get().toDateTime();
        expenseItem.expEntertainmentDescription = selectedDescription.get();
        expenseItem.expEntertainmentAmount = toDecimal(selectedAmount.get());
        // Only one of GST and exchange rate is kept: in the home currency the GST is saved and the
        // rate cleared, in another currency the reverse.
        expenseItem.expEntertainmentTax = isHomeCurrency() ? toDecimal(selectedGst.get()) : null;
        expenseItem.expEntertainmentIsTaxOverridden = isTaxOverridden;
        expenseItem.expEntertainmentExchangeRate = isHomeCurrency() ? null : toDecimal(selectedExchangeRate.get());
        expenseItem.expEntertainmentIsExchangeRateOverridden = isExchangeRateOverridden;
        // With no currency selected both the currency code and the country UID are saved as null.
        expenseItem.expEntertainmentCurrencyCode = selectedCurrencyLabel.get() != null ? selectedCurrencyLabel.get().countryCurrencyCode : null;
        expenseItem.expEntertainmentCountryUID = selectedCurrencyLabel.get() != null ? selectedCurrencyLabel.get().countryUniqueID : null;
        expenseItem.expEntertainmentFBTType = selectedFbtType.get();
        expenseItem.expEntertainmentFBTValue = toDecimal(selectedFbtValue.get());
        expenseItem.expEntertainmentHasReceipt = hasAmountReceipt.get();
        // With no code selected, for example when the list came back empty, the UID and code are
        // saved as null.
        expenseItem.expEntertainmentAccountCodeUID = selectedAccountCode != null ? selectedAccountCode.accountCodeUID : null;
        expenseItem.expEntertainmentAccountCode = selectedAccountCode != null ? selectedAccountCode.accountCodeCode : null;
        expenseItem.expEntertainmentCostCodeUID = selectedCostCode != null ? selectedCostCode.costCodeUID : null;
        expenseItem.expEntertainmentCostCode = selectedCostCode != null ? selectedCostCode.costCodeCode : null;
        return new JSONObject(expenseItem.toDic());
    }

    /**
     * The people added on this page are saved one after another once the expense is saved.
     */
    @Override
    protected void onItemSaved() {
        // Scans for the first person still flagged new; people already saved were cleared, so each
        // call moves on.
        ExpenseEntertainedPersonLabel person = null;
        for (ExpenseEntertainedPersonLabel label : peopleEntertained) {
            if (label.extIsNew) {
                person = label;
                break;
            }
        }
        // No unsaved person left, so the base takes over, uploading new documents and closing the
        // page. With two new people this method runs three times before that.
        if (person == null) {
            super.onItemSaved();
            return;
        }
        final ExpenseEntertainedPersonLabel saving = person;
        JSONObject postContent = new JSONObject();
        try {
            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
            postContent.put("strExpenseUID", expenseItem.expEntertainmentUID);
            postContent.put("expEntertainmentPersonUID", saving.expEntertainmentPersonUID);
            postContent.put("expEntertainmentPersonName", saving.expEntertainmentPersonName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A failed save shows the server's message through ActionCallback, and that person and any
        // after it stay flagged.
        ExpenseClaimCloudTask.post(ApiBase.API_ExpenseClaims_EntertainmentPersonNodeSave(), postContent, new ActionCallback() {
            @Override
            public void onLoaded(String strJson) {
                // Cleared before calling again, or the same person would be sent again and again.
                saving.extIsNew = false;
                onItemSaved();
            }
        });
    }

    /**
     * Lists the people entertained by name.
     */
    public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(8, 8, 8, 8);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        /**
         * Rows show only the name and have no click action, unlike the documents list.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(peopleEntertained.get(position).expEntertainmentPersonName);
        }

        @Override
        public int getItemCount() {
            return peopleEntertained.size();
        }
    }
}
