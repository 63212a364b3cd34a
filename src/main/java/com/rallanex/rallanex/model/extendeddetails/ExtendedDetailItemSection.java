/*
 * Groups a list of ExtendedDetail items under one template name; the list is null until assigned.
 */
package com.rallanex.rallanex.model.extendeddetails;

import java.util.ArrayList;

public class ExtendedDetailItemSection {
    public String TemplateName;
    public ArrayList<ExtendedDetail> ExtendedDetailItems;
}
