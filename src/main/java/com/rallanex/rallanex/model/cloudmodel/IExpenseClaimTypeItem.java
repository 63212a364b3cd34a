/*
 * Lets general and per diem lines report their UID, a type label and the page class to open.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public interface IExpenseClaimTypeItem {

    UUID getExpenseClaimUID();

    String getType();

    Class getDestinationClass();

}
