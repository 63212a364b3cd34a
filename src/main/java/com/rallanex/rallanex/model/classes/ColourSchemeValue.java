/*
 * Logic-free pair of a colour scheme item name and its colour string.
 */
package com.rallanex.rallanex.model.classes;

public class ColourSchemeValue
{
    public String ColourSchemeItemName;
    public String ColourSchemeColour;
}
