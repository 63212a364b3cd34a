/*
 * Names a general expense category and links it to default account code and cost code UIDs.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class GeneralExpenseCategoryLabel {

    public UUID expGeneralExpenseCategoryUID;
    public String expGeneralExpenseCategoryName;
    public UUID expGeneralExpenseCategoryAccountCodeUID;
    public UUID expGeneralExpenseCategoryCostCodeUID;

    public GeneralExpenseCategoryLabel()
    {

    }

    public boolean isValid()
    {
        // Checks only the category UID; the name and codes may still be null.
        return expGeneralExpenseCategoryUID != null;
    }

}
