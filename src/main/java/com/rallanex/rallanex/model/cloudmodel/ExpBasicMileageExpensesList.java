/*
 * Basic mileage expense entry over the inherited mileage fields. It gives its mileage id as the
 * claim item id and points to BasicExpenseClaimPage with the type text "Mileage(Basic)".
 */
package com.rallanex.rallanex.model.cloudmodel;

import com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage;

import java.util.UUID;

//region Class: ExpBasicMileageExpensesList

public class ExpBasicMileageExpensesList extends ExpMileageExpensesList implements IExpenseClaimTypeItem {

    //region implementation: IExpenseClaimTypeItem

    @Override
    public UUID getExpenseClaimUID() {
        // Uses the inherited mileage id as the claim item id.
        return expMileageExpenseUID;
    }

    @Override
    public Class getDestinationClass() {
        // The page class opened for this entry type.
        return BasicExpenseClaimPage.class;
    }

    @Override
    public String getType() {
        // Fixed label telling this type apart from the advanced mileage type.
        return "Mileage(Basic)";
    }

    //endregion
}

//endregion
