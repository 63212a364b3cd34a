package com.rallanex.rallanex.model.cloudmodel;

/**
 * An interface to determine the current item is empty.
 */
public interface IEmptyExpenseClaimItem
{

}
