/*
 * Mutable record of one fixed shift: start and end times as strings, a location and a pay-rate
 * template held by UUID alongside their names, two int colours, a display text, five numbered
 * break slots and an error text. No logic lives here, so callers fill and read the public fields
 * directly.
 */
package com.rallanex.rallanex.model.rosters;

import java.util.UUID;

public class StaticShiftLabel {
    public UUID StaticShiftUniqueID;
    public boolean IsSelected;
    public String StaticShiftName;
    public String StaticShiftDescription;
    public String StaticShiftStartTime;
    public String StaticShiftEndTime;
    public UUID StaticShiftLocationUniqueID;
    public UUID StaticShiftPayRateExtendedDetailTemplateUniqueID;
    public int StaticShiftBackgroundColour;
    public int StaticShiftForeColour;
    public String StaticShiftDisplay;
    public String LocationName;
    public String PayRateName;
    /**
     * Break slot n is made of StaticShiftBreakIsPaidn, StaticShiftBreakStartTimen and
     * StaticShiftBreakEndTimen used together; there are exactly five slots, and nothing here ties
     * a slot's flag to its times.
     */
    public boolean StaticShiftBreakIsPaid1;
    public boolean StaticShiftBreakIsPaid2;
    public boolean StaticShiftBreakIsPaid3;
    public boolean StaticShiftBreakIsPaid4;
    public boolean StaticShiftBreakIsPaid5;

    public String StaticShiftBreakStartTime1;
    public String StaticShiftBreakEndTime1;

    public String StaticShiftBreakStartTime2;
    public String StaticShiftBreakEndTime2;

    public String StaticShiftBreakStartTime3;
    public String StaticShiftBreakEndTime3;

    public String StaticShiftBreakStartTime4;
    public String StaticShiftBreakEndTime4;

    public String StaticShiftBreakStartTime5;
    public String StaticShiftBreakEndTime5;
    public String ErrorMessage;
}
