/*
 * Holds one general expense of a claim, adding a category choice to the amount, date, currency,
 * tax, exchange rate, FBT and receipt fields that the amount page base provides. readItem builds a
 * new item or parses the stored one, loadMoreExtras fetches the category labels and then calls
 * loadCompleted, showItem copies the item into the fields, and createSaveParameters copies them
 * back and serialises the item with toDic. Picking a category can also move the account and cost
 * code selections. Validation checks the category and then leaves the rest to validateAmount.
 */
package com.rallanex.rallanex.expenseclaims.general;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.GeneralExpenseClaimPageBinding;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimAmountPageBase;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimCloudTask;
import com.rallanex.rallanex.model.cloudmodel.ExpGeneralExpensesList;
import com.rallanex.rallanex.model.cloudmodel.GeneralExpenseCategoryLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Adds or edits one general expense of a claim: its category (which brings its account and cost
 * code), date, description and amount with GST or exchange rate.
 */
public class GeneralExpenseClaimPage extends ExpenseClaimAmountPageBase {

    /**
     * Null until a category is matched or picked. validate refuses the expense while it is null or
     * its isValid() is false.
     */
    public ObservableField<GeneralExpenseCategoryLabel> selectedCategoryLabel = new ObservableField<>();

    public ArrayList<GeneralExpenseCategoryLabel> categoryLabels = new ArrayList<>();
    public ExpGeneralExpensesList expenseItem;

    GeneralExpenseClaimPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.general_expense_claim_page);
        binding.setPerdiemexpenseclaimpage(this);
        setTitle("General Expense");
        initializePage(binding.progressBarLayout, binding.spExpenseClaimAccountCodeItemsSource, binding.spExpenseClaimCostCodeItemsSource, binding.reViewFormAttachments);
    }

    @Override
    protected String getExpenseType() {
        return "General";
    }

    @Override
    protected UUID getExpenseUID() {
        return expenseItem.expGeneralUID;
    }

    @Override
    protected String getSaveUrl() {
        return ApiBase.API_ExpenseClaims_GeneralExpenseSave();
    }

    @Override
    protected String getDeleteUrl() {
        return ApiBase.API_ExpenseClaims_GeneralExpenseDelete();
    }

    @Override
    protected void readItem(String strJson) {
        // A new item gets a random UID and takes its claim UID from strExpClaimUID. A parsed item
        // keeps the claim UID from its JSON.
        if (strJson == null) {
            expenseItem = new ExpGeneralExpensesList();
            expenseItem.expGeneralUID = UUID.randomUUID();
            expenseItem.expGeneralExpClaimUID = UUID.fromString(strExpClaimUID);
        } else {
            expenseItem = ExpenseClaimCloudTask.gson().fromJson(strJson, ExpGeneralExpensesList.class);
        }
    }

    @Override
    protected void loadMoreExtras() {
        ExpenseClaimCloudTask.get(ApiBase.API_ExpenseClaims_ExpGeneralExpenseCategoryLabelsQuery() + "strSession=" + Session.SessionID + "&clone=1", new LoadCallback() {
            @Override
            public void onLoaded(String strJson) {
                // The TypeToken subclass keeps the generic element type for Gson, and
                // loadCompleted runs only once the labels are in place.
                categoryLabels = ExpenseClaimCloudTask.gson().fromJson(strJson, new TypeToken<ArrayList<GeneralExpenseCategoryLabel>>() {
                }.getType());
                loadCompleted();
            }
        });
    }

    @Override
    protected void showItem() {
        // Cleared first, so a category missing from the list leaves nothing selected. The loop
        // does not stop at a match, so with duplicate UIDs the last label wins.
        selectedCategoryLabel.set(null);
        for (GeneralExpenseCategoryLabel label : categoryLabels) {
            if (label.expGeneralExpenseCategoryUID != null && label.expGeneralExpenseCategoryUID.equals(expenseItem.expGeneralCategoryUID)) {
                selectedCategoryLabel.set(label);
            }
        }
        // A missing date stays null here, whereas the mileage pages fall back to now.
        selectedDateOfExpense.set(expenseItem.expGeneralDateTime != null ? expenseItem.expGeneralDateTime.toLocalDateTime() : null);
        selectedDescription.set(expenseItem.expGeneralDescription != null ? expenseItem.expGeneralDescription : "");
        selectedAmount.set(expenseItem.expGeneralAmount != null ? expenseItem.getAmount() : "");
        selectedGst.set(text(expenseItem.expGeneralTax));
        selectedExchangeRate.set(expenseItem.getExchangeRateInDetailPage());
        selectedFbtType.set(expenseItem.getFBTType());
        selectedFbtValue.set(text(expenseItem.expGeneralFBTValue));
        hasAmountReceipt.set(expenseItem.expGeneralHasReceipt);
        // The override flags are plain fields rather than observables, and createSaveParameters
        // writes them back as they stand.
        isTaxOverridden = expenseItem.expGeneralIsTaxOverridden;
        isExchangeRateOverridden = expenseItem.expGeneralIsExchangeRateOverridden;
        showCurrency(expenseItem.expGeneralCurrencyCode);
        selectAccountCode(expenseItem.expGeneralAccountCodeUID);
        selectCostCode(expenseItem.expGeneralCostCodeUID);
    }

    /**
     * The category brings its own account and cost code.
     */
    public void onCategoryClicked(View view) {
        // The names follow the order of categoryLabels, so the picked index selects the matching
        // label.
        List<String> names = new ArrayList<>();
        for (GeneralExpenseCategoryLabel label : categoryLabels) {
            names.add(label.expGeneralExpenseCategoryName);
        }
        pickText("Category", names, new OnTextPicked() {
            @Override
            public void onTextPicked(int index, String text) {
                GeneralExpenseCategoryLabel category = categoryLabels.get(index);
                selectedCategoryLabel.set(category);
                // A category's account or cost code replaces the current selection only when the
                // category has one. A category without them leaves the earlier choice in place.
                if (category.expGeneralExpenseCategoryAccountCodeUID != null) {
                    selectAccountCode(category.expGeneralExpenseCategoryAccountCodeUID);
                }
                if (category.expGeneralExpenseCategoryCostCodeUID != null) {
                    selectCostCode(category.expGeneralExpenseCategoryCostCodeUID);
                }
            }
        });
    }

    @Override
    protected String validate() {
        // The category is checked before validateAmount, so its message is shown first.
        if (selectedCategoryLabel.get() == null || !selectedCategoryLabel.get().isValid()) {
            return "Please select a category.";
        }
        return validateAmount();
    }

    @Override
    protected JSONObject createSaveParameters() throws Exception {
        // Expects validate to have passed, because the category and the date are dereferenced
        // without null checks.
        expenseItem.expGeneralCategoryUID = selectedCategoryLabel.get().expGeneralExpenseCategoryUID;
        expenseItem.expGeneralDateTime = selectedDateOfExpense.get().toDateTime();
        expenseItem.expGeneralDescription = selectedDescription.get();
        expenseItem.expGeneralAmount = toDecimal(selectedAmount.get());
        // Tax is kept only for the home currency and the exchange rate only for a foreign one, so
        // one of the two is always saved as null.
        expenseItem.expGeneralTax = isHomeCurrency() ? toDecimal(selectedGst.get()) : null;
        expenseItem.expGeneralIsTaxOverridden = isTaxOverridden;
        expenseItem.expGeneralExchangeRate = isHomeCurrency() ? null : toDecimal(selectedExchangeRate.get());
        expenseItem.expGeneralIsExchangeRateOverridden = isExchangeRateOverridden;
        // With no currency label selected, both the currency code and the country UID are saved as
        // null.
        expenseItem.expGeneralCurrencyCode = selectedCurrencyLabel.get() != null ? selectedCurrencyLabel.get().countryCurrencyCode : null;
        expenseItem.expGeneralCountryUID = selectedCurrencyLabel.get() != null ? selectedCurrencyLabel.get().countryUniqueID : null;
        expenseItem.expGeneralFBTType = selectedFbtType.get();
        expenseItem.expGeneralFBTValue = toDecimal(selectedFbtValue.get());
        expenseItem.expGeneralHasReceipt = hasAmountReceipt.get();
        // Account and cost codes are each saved both by UID and by code, or both as null when
        // nothing is selected.
        expenseItem.expGeneralAccountCodeUID = selectedAccountCode != null ? selectedAccountCode.accountCodeUID : null;
        expenseItem.expGeneralAccountCode = selectedAccountCode != null ? selectedAccountCode.accountCodeCode : null;
        expenseItem.expGeneralCostCodeUID = selectedCostCode != null ? selectedCostCode.costCodeUID : null;
        expenseItem.expGeneralCostCode = selectedCostCode != null ? selectedCostCode.costCodeCode : null;
        return new JSONObject(expenseItem.toDic());
    }
}
