/*
 * Observable super-fund model for Android data binding. Getters marked @Bindable expose the text
 * fields and the private-fund flag, and each setter assigns only when the value differs. The
 * constructor gives every field a non-null value, which the string setters depend on because they
 * call equals on the current value. A focus-change handler moves the cursor to the end of the
 * focused field's text.
 */
package com.rallanex.rallanex.model.finance;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.UUID;

public class SuperFund extends BaseObservable {
    public UUID SuperFundUID;
    public String SuperFundName;
    public String SuperFundReferenceNo;
    public String SuperFundLegalNumber;
    public String SuperFundLastModified;
    public boolean SuperFundIsPrivateFund;
    public String ErrorMessage;

    public SuperFund() {
        ErrorMessage = "";
        SuperFundUID = new UUID(0, 0);
        SuperFundName = "";
        SuperFundReferenceNo = "";
        SuperFundLegalNumber = "";
        SuperFundLastModified = "";
        SuperFundIsPrivateFund = false;
    }

    @Bindable
    public String getSuperFundName() {
        return SuperFundName;
    }

    /**
     * Passing null stores it, since equals returns false; a later call then throws
     * NullPointerException because equals is called on the null field.
     */
    public void setSuperFundName(String value) {
        if (!SuperFundName.equals(value)) {
            SuperFundName = value;
        }
    }

    /**
     * The View must be an EditText, or the cast throws ClassCastException. When focus is lost,
     * nothing happens.
     */
    public void onSuperFundNameFocusChange(View viewFond, boolean hasFond) {
        if (hasFond) {
            EditText FundAmount = (EditText) viewFond;
            FundAmount.setSelection(FundAmount.getText().length());
        }
    }

    @Bindable
    public String getSuperFundReferenceNo() {
        return SuperFundReferenceNo;
    }

    public void setSuperFundReferenceNo(String value) {
        if (!SuperFundReferenceNo.equals(value)) {
            SuperFundReferenceNo = value;
        }
    }

    @Bindable
    public String getSuperFundLegalNumber() {
        return SuperFundLegalNumber;
    }

    public void setSuperFundLegalNumber(String value) {
        if (!SuperFundLegalNumber.equals(value)) {
            SuperFundLegalNumber = value;
        }
    }

    @Bindable
    public boolean getSuperFundIsPrivateFunde() {
        return SuperFundIsPrivateFund;
    }

    public void setSuperFundIsPrivateFund(boolean value) {
        if (SuperFundIsPrivateFund != value) {
            SuperFundIsPrivateFund = value;
        }
    }

}
