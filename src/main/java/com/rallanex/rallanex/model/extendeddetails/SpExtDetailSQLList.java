package com.rallanex.rallanex.model.extendeddetails;

/**
 * One entry of an "sqllist" extended detail's dropdown: the value's id and the label shown for it.
 */
public class SpExtDetailSQLList {
    public String id;
    public String label;

    /**
     * The no-argument constructor leaves both fields null, so toString returns null until label is
     * set.
     */
    public SpExtDetailSQLList() {
    }

    public SpExtDetailSQLList(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * The spinners show the label.
     */
    @Override
    public String toString() {
        return label;
    }
}
