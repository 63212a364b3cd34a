/*
 * Advanced mileage expense entry that reuses the inherited mileage fields and plugs them into the
 * claim list. Its mileage id serves as the claim item id, and it points to
 * AdvancedExpenseClaimPage with the type text "Mileage(Advanced)".
 */
package com.rallanex.rallanex.model.cloudmodel;

import com.rallanex.rallanex.expenseclaims.mileage.AdvancedExpenseClaimPage;

import java.util.UUID;

//region Class: ExpAdvancedMileageExpensesList

public class ExpAdvancedMileageExpensesList extends ExpMileageExpensesList implements IExpenseClaimTypeItem {

    //region implementation: IExpenseClaimItem

    @Override
    public UUID getExpenseClaimUID() {
        // The inherited mileage expense id acts as this item's claim id.
        return expMileageExpenseUID;
    }

    //endregion

    //region implementation: IExpenseClaimTypeItem

    @Override
    public Class getDestinationClass() {
        // The page class opened for this entry type.
        return AdvancedExpenseClaimPage.class;
    }

    @Override
    public String getType() {
        // Fixed label telling this type apart from the basic mileage type.
        return "Mileage(Advanced)";
    }

    //endregion
}

//endregion
