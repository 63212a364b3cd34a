/*
 * Adds no members; it only tags the inherited type with IEmptyExpenseClaimItem.
 */
package com.rallanex.rallanex.model.cloudmodel;

public class EmptyExpBasicMileageExpensesList extends ExpBasicMileageExpensesList implements IEmptyExpenseClaimItem {
}
