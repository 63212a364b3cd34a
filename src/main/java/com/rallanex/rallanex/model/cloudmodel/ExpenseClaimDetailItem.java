/*
 * Holds one serializable title string for a claim detail entry.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.io.Serializable;

public class ExpenseClaimDetailItem implements Serializable {
    public String title;

    private static final long serialVersionUID = 896729199399963739L;
}
