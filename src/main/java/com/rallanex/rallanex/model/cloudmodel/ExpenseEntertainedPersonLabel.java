/*
 * Describes a person entertained under an expense: name, business, position and label text, with
 * UIDs for the person and the node.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class ExpenseEntertainedPersonLabel {

    public UUID expEntertainmentPersonUID;
    public UUID expEntertainmentPersonNodeUID;
    public String expEntertainmentPersonName;
    public String expEntertainmentPersonBusinessName;
    public String expEntertainmentPersonPositionHeld;
    public String entertainmentPersonLabelText;

    // EXT field
    public boolean extIsNew = false;

    public ExpenseEntertainedPersonLabel()
    {

    }
}
