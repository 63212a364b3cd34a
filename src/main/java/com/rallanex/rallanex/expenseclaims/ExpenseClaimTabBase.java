/*
 * Base layout for expense claim tabs that holds the claim identity, its status and observable
 * flags that drive the add and edit controls. showControl stores a status, re-reads the two
 * approver flags from role checks and then sets canAdd and isEditable from them, so those flags
 * are current only after it runs. isMultipleTypeCanAdd decides whether an item may be added and
 * may show a blocking dialog. validateErrorObjectExist reads a whole response body and reports
 * whether it looks like a server error object.
 */
package com.rallanex.rallanex.expenseclaims;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;

import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;

import java.io.BufferedReader;
import java.util.UUID;

import org.json.JSONObject;

public class ExpenseClaimTabBase extends RelativeLayout {
    /**
     * Assigned by subclasses, as FlightExpensesTab.refreshCommand does, before a load finishes and
     * calls showControls on it.
     */
    public ExpenseClaimList expenseClaimList = null;

    /**
     * Claim identifier that subclasses append, in its string form, to their list queries.
     */
    public UUID _strExpClaimUID = new UUID(0, 0);

    /**
     * Last status passed to showControl; a subclass re-applies it when a load completes.
     */
    public int _nStatus = 0;

    // Buttons
    public ObservableBoolean canAdd = new ObservableBoolean(false);
    public ObservableBoolean isEditable = new ObservableBoolean(false);

    // PageLandingModel
    public ObservableBoolean isFinanceApprover = new ObservableBoolean(false);
    public ObservableBoolean isFinalApprover = new ObservableBoolean(false);


    public ExpenseClaimTabBase(Context context) {
        super(context);
    }

    public ExpenseClaimTabBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpenseClaimTabBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each flag is true only when the current user has full access to the named role; both are
     * re-read on every showControl call.
     */
    public void getApprovalLevels() {
        isFinanceApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Finance Checker)"));
        isFinalApprover.set(Class_Security.SecurityHasRoleFullAccess("Expense Claims (Final Approver)"));
    }

    public void showControl(int nStatus) {
        _nStatus = nStatus;

        // Approval Level details
        getApprovalLevels();

        // Show correct controls by status
        switch (_nStatus) {
            // Status -10: nothing can be added and only a finance checker may edit.
            case -10:
                this.canAdd.set(false);
                this.isEditable.set(isFinanceApprover.get());
                break;
            case 0:
                this.canAdd.set(true);
                this.isEditable.set(true);
                break;
            // Statuses 10, 30 and 40 give both rights to finance checkers only, e.g. a finance
            // checker gets canAdd and isEditable true, anyone else gets both false.
            case 10:
            case 30:
            case 40:
                this.canAdd.set(isFinanceApprover.get());
                this.isEditable.set(isFinanceApprover.get());
                break;
            // Statuses 50 and 100 lock the claim; any status not listed in this switch leaves both
            // flags at their previous values.
            case 50:
            case 100:
                this.canAdd.set(false);
                this.isEditable.set(false);
                break;
        }
    }

    /**
     * Returns true at once when the customer switches contain "-EXSTM-"; otherwise any type name
     * that raises a counter blocks adding and shows a dialog.
     */
    public boolean isMultipleTypeCanAdd(String selectedTypeName) {
        if (Session.NavigationDetails.strCustomerSwitches.contains("-EXSTM-")) {
            return true;
        } else {
            // Check for multiple types
            int countType1 = 0;
            int countType2 = 0;
            int countType3 = 0;

            switch (selectedTypeName) {
                case "FlightExpenses":
                    countType2 += 1;
                    break;
                default:
                    break;
            }

            // For "FlightExpenses" countType2 becomes 1, so the sum is 1 and the dialog path
            // returns false; any other name leaves the sum at 0 and returns true.
            if ((countType1 + countType2 + countType3) > 0) {
                // show alert dialog to user
                AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());

                builder.setTitle("Multiple claim types detected.");
                builder.setMessage("Sorry, you can only use one expense type per claim.\n\r\n\rPlease start a new expense claim.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                return false;
            }
            return true;
        }
    }

    /**
     * Reads the reader to its end, joining lines with no separator, so the caller must parse the
     * returned text rather than the reader afterwards.
     */
    public CloudApi_CheckIsErrorObject validateErrorObjectExist(BufferedReader rd) {

        // Parse server error
        // Get a new instance of CloudApi_CheckIsErrorObject
        CloudApi_CheckIsErrorObject checkIsErrorObject = new CloudApi_CheckIsErrorObject();
        checkIsErrorObject.StrJsonObject = "";
        checkIsErrorObject.IsErrorObject = false;
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }
            // The raw text is stored before parsing, so a body that is not a JSON object, such as
            // a JSON array, still reaches the caller here with IsErrorObject left false after the
            // parse throws.
            checkIsErrorObject.StrJsonObject = sb.toString();
            // Check status and message exist or not
            JSONObject jsonObject = new JSONObject(sb.toString());
            // A body counts as an error only when it has both a "status" and a "message" key.
            checkIsErrorObject.IsErrorObject = jsonObject.has("status") && jsonObject.has("message");
            return checkIsErrorObject;
        } catch (Exception exception) {
            return checkIsErrorObject;
        }
    }


}
