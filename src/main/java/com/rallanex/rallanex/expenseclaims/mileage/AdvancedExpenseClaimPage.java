package com.rallanex.rallanex.expenseclaims.mileage;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.databinding.AdvancedMileageExpenseClaimPageBinding;

import java.math.BigDecimal;

/**
 * Adds or edits one advanced mileage expense: the kilometres are the odometer end reading less
 * the start reading, with parking and toll costs.
 */
public class AdvancedExpenseClaimPage extends MileageExpenseClaimPageBase {

    public ObservableBoolean isCostCodeVisiable = new ObservableBoolean(true);
    public ObservableBoolean showParkingAndToll = new ObservableBoolean(true);

    AdvancedMileageExpenseClaimPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.advanced_mileage_expense_claim_page);
        binding.setPerdiemexpenseclaimpage(this);
        setTitle("Mileage Expense");
        initializePage(binding.progressBarLayout, binding.spExpenseClaimAccountCodeItemsSource, binding.spExpenseClaimCostCodeItemsSource, binding.reViewFormAttachments);
    }

    /**
     * Odometer end less start: 12000 to 12042 gives 42 km. Without both readings, or with the
     * end not past the start, there are none.
     */
    @Override
    protected BigDecimal getTotalKm() {
        BigDecimal odoStart = toDecimal(selectedOdoStart.get());
        BigDecimal odoEnd = toDecimal(selectedOdoEnd.get());
        if (odoStart == null || odoEnd == null) {
            return null;
        }
        // An end reading below the start gives a negative total, which validate refuses.
        return odoEnd.subtract(odoStart);
    }

    @Override
    protected String validate() {
        // Checked before super.validate so the message names the odometer readings; super.validate
        // then repeats the kilometre check.
        BigDecimal totalKm = getTotalKm();
        if (totalKm == null || totalKm.signum() <= 0) {
            return "Please enter odometer readings with the end reading past the start reading.";
        }
        return super.validate();
    }
}
