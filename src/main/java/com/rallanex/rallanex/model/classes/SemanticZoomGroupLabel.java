/*
 * Logic-free group label with an enabled flag and error text.
 */
package com.rallanex.rallanex.model.classes;

public class SemanticZoomGroupLabel
{
    public String groupLabel;
    public boolean isEnabled;
    public String errorMessage;
}
