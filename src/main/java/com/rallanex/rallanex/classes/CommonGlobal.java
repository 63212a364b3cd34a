package com.rallanex.rallanex.classes;

import org.joda.time.DateTime;

/**
 * Date and text helpers shared by the pages.
 */
public class CommonGlobal
{
    /**
     * Returns midnight of the latest day on or before dtDate that falls on the customer's start
     * day of week (0 or 7 for Sunday, otherwise Joda numbering).
     */
    public static DateTime SelectNearestStartDate(DateTime dtDate, int nStartDOW)
    {
        // The time is dropped first, so the result is midnight in dtDate's own time zone.
        DateTime dtStart = dtDate.withTimeAtStartOfDay();

        //  Sunday is 7 in Joda day-of-week numbering
        if (nStartDOW == 0) { nStartDOW = 7; }

        // nStartDOW must be 0 to 7. This loop takes at most six steps back: a Wednesday with start
        // day 1 (Monday) gives the Monday two days earlier.
        while (dtStart.getDayOfWeek() != nStartDOW) { dtStart = dtStart.minusDays(1); }

        return dtStart;
    }

    /**
     * Upper-cases the first letter of each word and lower-cases the rest: "jOHN o'neil smith"
     * gives "John O'neil Smith". Null is returned as null.
     */
    public static String ProperCase(String strText)
    {
        if (strText == null)
        {
            return null;
        }

        StringBuilder sbResult = new StringBuilder(strText.length());
        boolean bStartOfWord = true;
        // Only whitespace separates words, so "mary-jane" gives "Mary-jane".
        for (char c : strText.toCharArray())
        {
            if (Character.isWhitespace(c))
            {
                bStartOfWord = true;
                sbResult.append(c);
            }
            else if (bStartOfWord)
            {
                sbResult.append(Character.toUpperCase(c));
                bStartOfWord = false;
            }
            else
            {
                sbResult.append(Character.toLowerCase(c));
            }
        }
        return sbResult.toString();
    }
}
