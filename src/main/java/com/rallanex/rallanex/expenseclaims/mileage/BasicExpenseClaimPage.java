/*
 * Keeps the kilometres for one leg in selectedTotalKm along with a return-journey switch, and
 * saves the doubled distance as the item's total mileage. The return journey is recorded by
 * putting a fixed marker in the item's mileage comments. showItem reads it back through
 * isReturnJourney and halves the stored total for display. onMileageChanged shows each receipt
 * switch only while its cost is above zero.
 */
package com.rallanex.rallanex.expenseclaims.mileage;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.databinding.BasicMileageExpenseClaimPageBinding;
import com.rallanex.rallanex.util.NumberUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * Adds or edits one basic mileage expense: the kilometres are entered, and a return journey
 * counts them twice.
 */
public class BasicExpenseClaimPage extends MileageExpenseClaimPageBase {

    /**
     * Written to the mileage comments when the return switch is on, and an empty string is written
     * otherwise.
     */
    private static final String RETURN_JOURNEY = "(Return Journey)";

    public ObservableField<String> selectedTotalKm = new ObservableField<>("");
    public ObservableBoolean hasReturnJourney = new ObservableBoolean(false);
    public ObservableBoolean showReturnJourney = new ObservableBoolean(true);
    public ObservableBoolean showTripReason = new ObservableBoolean(true);
    public ObservableBoolean canShowParkingReceipt = new ObservableBoolean(false);
    public ObservableBoolean canShowTollReceipt = new ObservableBoolean(false);

    /**
     * Declared after the fields they capture. Instance initialisers run in text order, so swapping
     * them would hand watcher and switcher a null field.
     */
    public TextWatcher onChangeTotalKm = watcher(selectedTotalKm);
    public CompoundButton.OnCheckedChangeListener onHaveReturnJourney = switcher(hasReturnJourney);

    BasicMileageExpenseClaimPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.basic_mileage_expense_claim_page);
        binding.setPerdiemexpenseclaimpage(this);
        setTitle("Mileage Expense");
        initializePage(binding.progressBarLayout, binding.spExpenseClaimAccountCodeItemsSource, binding.spExpenseClaimCostCodeItemsSource, binding.reViewFormAttachments);
    }

    @Override
    protected void showItem() {
        super.showItem();
        hasReturnJourney.set(expenseItem.isReturnJourney());
        BigDecimal totalKm = expenseItem.totalMileage;
        if (totalKm != null && hasReturnJourney.get()) {
            // Stored totals are doubled for a return journey, so they are halved for display: 84
            // shows as 42. Dividing by two always gives an exact result, so no rounding mode is
            // needed.
            totalKm = totalKm.divide(new BigDecimal(2));
        }
        selectedTotalKm.set(totalKm != null ? NumberUtil.toFixed(totalKm, 2).toString() : "");
        // Refreshes the receipt switches for the costs that super.showItem has just set, since
        // setting those fields does not itself call onMileageChanged.
        onMileageChanged();
    }

    /**
     * The receipt switches show once there is a parking or toll cost.
     */
    @Override
    protected void onMileageChanged() {
        BigDecimal parkingCost = toDecimal(selectedParkingCost.get());
        BigDecimal tollCost = toDecimal(selectedTollCost.get());
        // A cost of 0, or one for which toDecimal gives no value, keeps its switch hidden, while
        // 12.50 shows it.
        canShowParkingReceipt.set(parkingCost != null && parkingCost.signum() > 0);
        canShowTollReceipt.set(tollCost != null && tollCost.signum() > 0);
    }

    /**
     * The kilometres entered, twice for a return journey: 42 km there and back gives 84.
     */
    @Override
    protected BigDecimal getTotalKm() {
        BigDecimal totalKm = toDecimal(selectedTotalKm.get());
        if (totalKm != null && hasReturnJourney.get()) {
            totalKm = totalKm.multiply(new BigDecimal(2));
        }
        return totalKm;
    }

    @Override
    protected JSONObject createSaveParameters() throws Exception {
        // Set before super.createSaveParameters, which serialises the whole item with Gson, so
        // that the marker is included.
        expenseItem.expMileageExpenseMileageComments = hasReturnJourney.get() ? RETURN_JOURNEY : "";
        return super.createSaveParameters();
    }
}
