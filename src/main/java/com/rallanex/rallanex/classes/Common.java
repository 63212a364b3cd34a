/*
 * Static helpers shared across the app: reading a server reply and flagging error objects, turning
 * typed times into HH:mm, working out the current viewing date range, small numeric checks,
 * picking the selected employee UID, tinting images for the saved theme, and filling the colour
 * scheme table. The methods do not call one another. Several of them read or write static Session
 * state (NavigationDetails, the Clone0 fields, ActiveColorScheme), so their results depend on what
 * was stored earlier, and SetClosestViewingDates and LoadAppColourScheme overwrite that shared
 * state for later callers.
 */
package com.rallanex.rallanex.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.ImageView;

import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

public class Common
{
    /**
     * Reads the whole reply into one string and marks it as an error when it parses as a JSON
     * object holding both "status" and "message". Every exception is swallowed, so a result object
     * is always returned. A null reader or a failed read leaves empty text and false. The reader
     * is not closed here.
     */
    public static CloudApi_CheckIsErrorObject validateErrorObjectExist(BufferedReader rd)
    {
        CloudApi_CheckIsErrorObject checkErrorObj = new CloudApi_CheckIsErrorObject();
        try
        {
            String line = "";
            // These are set before reading so that a failure part-way through the read still
            // returns empty text and false rather than stale values.
            checkErrorObj.StrJsonObject = "";
            checkErrorObj.IsErrorObject = false;
            StringBuilder sb = new StringBuilder();
            while ((line = rd.readLine()) != null)
            {
                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                sb.append(line);
            }

            checkErrorObj.StrJsonObject = sb.toString();
            JSONObject obj = null;
            try
            {
                obj = new JSONObject(sb.toString());
                // Both keys are required: {"status":400,"message":"x"} gives true, {"message":"x"}
                // gives false. Text that is not a JSON object throws in the parse and leaves the
                // flag false, while StrJsonObject still keeps the raw text.
                checkErrorObj.IsErrorObject = (obj.has("status") && obj.has("message"));
            }
            catch (Exception e)
            {
            }
        }
        catch (Exception e)
        {
        }
        return checkErrorObj;
    }

    /**
     * Returns either the time as two-digit "HH:mm" or a user-facing error sentence, so callers
     * must tell the two apart. strSessionErrorMsgID is used as the Joda pattern for printing
     * dtDateSuffix in the message. strDateTime must not be null, because trim is called on it
     * first.
     */
    public static String FormatTime(String strDateTime, DateTime dtDateSuffix, String strSessionErrorMsgID)
    {
        String input = strDateTime.trim();
        String formatStr = "HH:mm";
        // The fixed date only gives the parser a full date-time to read. Only the time part of the
        // parsed value is kept.
        DateTime dateOffSet = DateTime.parse("1901-01-01 00:00", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));

        //  Make sure we have a valid time being passed in
        if (input.length() < 3)
        {
            // With a date supplied, the message names that date, printed with the pattern passed
            // in; without one, the message shows only the time.
            if (dtDateSuffix != null)
            {
                return "The time entered for " + dtDateSuffix.toString(DateTimeFormat.forPattern(strSessionErrorMsgID)) + " " + input + " is not in a recognised format. Please enter the time as HHmm";
            }
            else
            {
                return "The time " + input + " is not in a recognised format. Please enter the time as HHmm";
            }
        }

        //  Translate a decimal time representation into a normal hh:mm format
        input = input.replace('.', ':');

        // With no separator, a colon is put before the last two characters, for example "930"
        // becomes "9:30" and "1745" becomes "17:45".
        if (!input.contains(":"))
        {
            //  Assume a 24 hour time format
            input = input.substring(0, input.length() - 2) + ":" + input.substring(input.length() - 2);
        }

        //  Make sure we have a valid DateTime format
        try
        {
            // Parsing and reprinting rejects out-of-range values such as "25:00" and normalises
            // hours to two digits.
            input = DateTime.parse(dateOffSet.toString("yyyy-MM-dd") + " " + input, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")).toString(DateTimeFormat.forPattern(formatStr));
        }
        catch (Exception ex)
        {
            // A placeholder text of "add time" reaches this point as "add ti:me": it has eight
            // characters, so the colon lands after the sixth. That is why this check looks for the
            // split word.
            if (input.contains("add ti:me"))
            {
                return "Please select the time!";
            }
            else
            {
                return "The time you selected is not valid. Please enter the time as HHmm";
            }
        }
        return input;
    }

    /**
     * Works out the viewing range that contains dtDateSuffix and stores it in four Session fields.
     * NoOfDays is the length of one period in days and is expected to be positive. The search
     * starts from Week1Date, or else from the range saved by the last call.
     */
    public static void SetClosestViewingDates(DateTime dtDateSuffix, int NoOfDays)
    {
        DateTime dtStart = (Session.Week1Date != null) ? Session.Week1Date : Session.dtViewingStartClone0;
        // The end is one second before the next period begins, so successive ranges never overlap.
        DateTime dtEnd = dtStart.plusDays(NoOfDays).minusSeconds(1);

        //  Customer Default Day of Week
        int customerStartDOW = Session.NavigationDetails.nCustomerStartDOWDefault;

        //  Set the reference datetime we will use to find the nearest week
        DateTime dtSearchFor = dtDateSuffix.withTime(0, 0, 0, 0);

        //  Sunday is 7 in Joda day-of-week numbering
        if (customerStartDOW == 0) { customerStartDOW = 7; }

        //  Make sure we are on the desired start day of the week
        while (dtSearchFor.getDayOfWeek() != customerStartDOW) { dtSearchFor = dtSearchFor.plusDays(-1); }

        //  For bi-Monthly Pay Frequencies we need to adjust our viewing dates
        if (Session.PayFrequencyClone0.equals("Bi-Monthly"))
        {
            // The search date has already been moved back to the start day of week, so the
            // half-month is chosen from dtDateSuffix, not from that date.
            if (dtDateSuffix.getDayOfMonth() <= 15)
            {
                // In bi-monthly mode the range is the 1st to the 15th or the 16th to the month's
                // last day. Each end time is 23:59:59 plus 59 ms.
                dtStart = dtDateSuffix.withDayOfMonth(1).withTime(0, 0, 0, 0);
                dtEnd = dtDateSuffix.withDayOfMonth(15).withTime(23, 59, 59, 59);
            }
            else
            {
                dtStart = dtDateSuffix.withDayOfMonth(16).withTime(0, 0, 0, 0);
                dtEnd = dtDateSuffix.dayOfMonth().withMaximumValue().withTime(23, 59, 59, 59);
            }
        }
        else
        {
            /*
             *  A range running from the 1st of one month to the end of a month is an exact dates view,
             *  so it is left unchanged
             */
            if ((dtStart.getDayOfMonth() == 1) && ((dtEnd.plusDays(1)).getDayOfMonth() == 1))
            {
                //  Nothing more to do
            }
            else
            {
                //  Move the start forward to the customer's start day of the week
                while (dtStart.getDayOfWeek() != customerStartDOW)
                {
                    // This moves the start forward by at most six days. The end is recomputed each
                    // step from the positive period length, because the sign of NoOfDays has not
                    // been changed yet.
                    dtStart = dtStart.plusDays(1);
                    dtEnd = dtStart.plusDays(Math.abs(NoOfDays)).plusSeconds(-1);
                }

                //  Move our search days to find the real week
                if (dtSearchFor.isBefore(dtStart)) { NoOfDays = -NoOfDays; }

                //  Step period by period until the search date falls inside the range
                while ((!dtStart.isBefore(dtSearchFor) && !dtStart.isEqual(dtSearchFor)) || (!dtEnd.isAfter(dtSearchFor) && !dtEnd.isEqual(dtSearchFor)))
                {
                    // Example with 7 days and a Monday start day: if the start is a Monday S and
                    // the target is the Thursday at S+17, the search date drops back to Monday
                    // S+14. The start then steps S, S+7, S+14, where it equals the search date and
                    // the end at S+20 23:59:59 covers it. A target before the start steps
                    // backwards in the same way.
                    dtStart = dtStart.plusDays(NoOfDays);
                    dtEnd = dtStart.plusDays(Math.abs(NoOfDays)).plusSeconds(-1);
                }
            }
        }

        //  Update our date ranges
        Session.NavigationDetails.dtViewingStartDefault = dtStart;
        Session.NavigationDetails.dtViewingEndDefault = dtEnd;
        // Updating the clone means a later call with Week1Date unset begins its search from this
        // range.
        Session.dtViewingStartClone0 = dtStart;
        Session.dtViewingEndClone0 = dtEnd;
    }

    /**
     * Double.parseDouble also accepts surrounding whitespace, exponents such as "1e3", "NaN" and
     * "Infinity", so all of these count as numeric. A null argument throws NullPointerException,
     * which is not caught here.
     */
    public static boolean isNumeric(String str)
    {
        try
        {
            double d = Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    /**
     * Scales by 10^places, rounds half up with Math.round and scales back. For example, 1.2345 to
     * 2 places gives 123.45, then 123, then 1.23. Negative places are rejected.
     */
    public static double roundToPlaces(double value, int places)
    {
        if (places < 0) throw new IllegalArgumentException();
        // For places above 18 the power exceeds the long range, and the cast caps the factor at
        // Long.MAX_VALUE.
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Chooses the employee UID as a string. uid starts as the UUID built from two zero halves, and
     * each later check treats that value as "none yet". strKioskEmployeeUniqueIDs must not be
     * null, because it is split before any test.
     */
    public static String getSelectedEmployeeUID()
    {
        String uid = new UUID(0L, 0L).toString();
        String[] uidList = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0)
        {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null && !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L)))
            {
                uid = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
            }
        }
        else if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() > 0 && UserRoleHelper.isUserRoleLessThanOrEqualToAEU())
        {
            // The first entry that is non-empty and is not the zero UUID wins. For example, "<zero
            // UUID>;;abc" skips the first two entries and returns "abc".
            for (int i = 0; i < uidList.length; i++)
            {
                if (uidList[i] != null && !uidList[i].isEmpty())
                {
                    uid = uidList[i];
                    if (!uid.equals((new UUID(0L, 0L)).toString()))
                    {
                        break;
                    }
                }
            }
        }

        // Whichever branch ran, a result still equal to the zero UUID falls back to the stored
        // default, when that default is set and non-zero.
        if (uid.equals((new UUID(0L, 0L)).toString()) && (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null && !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))))
        {
            uid = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }

        return uid;
    }

    /**
     * Sets imageSrc on the view according to the "AppTheme" value saved in the app's preferences.
     * The dark theme also applies a colour filter. On API levels below 21 the view is left
     * untouched.
     */
    public static void setPictureSaturation(float level, Context context, ImageView imageView, int imageSrc)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences settings = context.getSharedPreferences("RallanexSettings", 0);
                if ((settings != null) && settings.contains("AppTheme"))
                {
                    String appTheme = settings.getString("AppTheme", "");
                    if ((appTheme != null) && (appTheme.length() > 0))
                    {
                        // Only "ThemeLight" and "ThemeDark" set the image. An empty value,
                        // "ThemeIHG" or any other name leaves the view as it was.
                        if (appTheme.equals("ThemeLight"))
                        {
                            imageView.setImageResource(imageSrc);
                        }
                        else if (appTheme.equals("ThemeDark"))
                        {
                            imageView.setImageResource(imageSrc);
                            Drawable result = context.getResources().getDrawable(imageSrc);
                            TypedValue value = new TypedValue();
                            Resources.Theme theme = context.getTheme();
                            // ColorMatrix computes each RGB channel as 2.2 × channel − 153,
                            // clamped to 0–255, and keeps alpha. For example, 100 becomes 67 and
                            // 200 becomes 255.
                            float[] NEGATIVE =
                                    {
                                            2.2f, 0, 0, 0, -153, //red
                                            0, 2.2f, 0, 0, -153, //green
                                            0, 0, 2.2f, 0, -153, //blue
                                            0, 0, 0, 1, 0
                                    };

                            ColorMatrix inversionMatrix = new ColorMatrix(NEGATIVE);
                            ColorMatrix monochromeMatrix = new ColorMatrix();
                            monochromeMatrix.reset();
                            monochromeMatrix.setSaturation(level);

                            ColorMatrix mComboMatrix = new ColorMatrix();
                            mComboMatrix.reset();
                            // postConcat applies the matrices in the order added: the channel
                            // scaling first, then setSaturation(level). A level of 0 gives
                            // greyscale and 1 keeps the scaled colours.
                            mComboMatrix.postConcat(inversionMatrix);
                            mComboMatrix.postConcat(monochromeMatrix);

                            imageView.setColorFilter(new ColorMatrixColorFilter(mComboMatrix));
                        }
                        else if (appTheme.equals("ThemeIHG"))
                        {

                        }
                    }
                }
                else
                {
                    // With no saved theme, the plain image is used.
                    imageView.setImageResource(imageSrc);
                }
            }
        }
        catch (Exception e)
        {
            //  Default the image source
            imageView.setImageResource(imageSrc);
        }
    }

    public static String _strOriginalHostAddress = "";

    /**
     * Fills Session.ActiveColorScheme with a fixed table from display-state names to colour values
     * stored as decimal strings. The map is created on first use and then reused.
     */
    public static void LoadAppColourScheme()
    {
        if (Session.ActiveColorScheme == null)
        {
            Session.ActiveColorScheme = new HashMap<String, String>();
        }
        // Clearing first means only the entries below remain, whatever earlier code added to the
        // shared map.
        Session.ActiveColorScheme.clear();

        Session.ActiveColorScheme.put("(Publish Pay Slips) Message Pending", "4292216442");
        Session.ActiveColorScheme.put("(Publish Pay Slips) Message Sent", "4278238725");
        Session.ActiveColorScheme.put("Appraisal Final Approved", "4278238725");
        Session.ActiveColorScheme.put("Appraisal Manager Submitted", "4293429732");
        Session.ActiveColorScheme.put("Appraisal Staff Submitted", "4286071753");
        Session.ActiveColorScheme.put("Appraisal Status Pending", "4292216442");
        Session.ActiveColorScheme.put("Appraisal Status Published", "4282133170");
        Session.ActiveColorScheme.put("Appraisal Waiting Meeting", "4281254302");
        Session.ActiveColorScheme.put("Border Background (Floating Windows 1)", "4287400644");
        Session.ActiveColorScheme.put("Border Background (Highlight 1)", "4286071753");
        Session.ActiveColorScheme.put("Border Background (Highlight 2)", "4278551748");
        // This entry holds two values joined by a semicolon, so not every value in the map parses
        // as a single number.
        Session.ActiveColorScheme.put("Border Background (Main)", "4278551748;4278603914");

        Session.ActiveColorScheme.put("Conversion (Accrual)", "4287420910");
        Session.ActiveColorScheme.put("Conversion (O/S)", "4279151585");

        Session.ActiveColorScheme.put("Deduction", "4294918663");
        Session.ActiveColorScheme.put("Disbursement", "4285029305");
        Session.ActiveColorScheme.put("Entertainment Expense Highlight", "4294919424");
        Session.ActiveColorScheme.put("Exception", "4294901760");
        Session.ActiveColorScheme.put("Expense Claim Status Paid", "4278684104");
        Session.ActiveColorScheme.put("Expense Claim Status Pending", "4293073438");
        Session.ActiveColorScheme.put("Expense Claim Status Submitted", "4286071753");
        Session.ActiveColorScheme.put("Expense Claim Status Wait Final Approval", "4294918663");
        Session.ActiveColorScheme.put("Expense Claim Status Wait Finance Check", "4278238725");
        Session.ActiveColorScheme.put("Expense Claim Status Wait Payment", "4286071753");
        Session.ActiveColorScheme.put("Flights Expense Background", "4278190080");
        Session.ActiveColorScheme.put("Flights Expense Highlight", "4292216442");
        Session.ActiveColorScheme.put("Flights Expense Main 1", "4292216442");
        Session.ActiveColorScheme.put("General Expense Background", "4278190080");
        Session.ActiveColorScheme.put("General Expense Highlight", "4294919424");
        Session.ActiveColorScheme.put("General Expense Main 1", "4294919424");
        Session.ActiveColorScheme.put("Help Desk Status CLOSED", "4287420910");
        Session.ActiveColorScheme.put("Help Desk Status OPEN", "4278238725");
        Session.ActiveColorScheme.put("Leave Approved", "4278238725");
        Session.ActiveColorScheme.put("Leave Approved (Declined Cancellation)", "4278238725");
        Session.ActiveColorScheme.put("Leave Balance Exception", "4294951062");
        Session.ActiveColorScheme.put("Leave Declined", "4294930191");
        Session.ActiveColorScheme.put("Leave Declined (Aprroved Cancellation)", "4294930191");
        Session.ActiveColorScheme.put("Leave Ledger Accrual", "4293429732");
        Session.ActiveColorScheme.put("Leave Ledger Balance (less than zero)", "4292154644");
        Session.ActiveColorScheme.put("Leave Ledger Balance (zero or greater)", "4284450752");
        Session.ActiveColorScheme.put("Leave Ledger Booked", "4287030409");
        Session.ActiveColorScheme.put("Leave Ledger Booked Leave", "4278238725");
        Session.ActiveColorScheme.put("Leave Ledger Decrease", "4289694178");
        Session.ActiveColorScheme.put("Leave Ledger Increase", "4286203837");
        Session.ActiveColorScheme.put("Leave Ledger Manual Adjustment", "4292216442");
        Session.ActiveColorScheme.put("Leave Ledger Manual Adjustment (Req. Approval)", "4292875540");
        Session.ActiveColorScheme.put("Leave Ledger Opening Balance", "4290774706");
        Session.ActiveColorScheme.put("Leave Ledger Pending Increase", "4292875540");
        Session.ActiveColorScheme.put("Leave Ledger Termination", "4292216442");
        Session.ActiveColorScheme.put("Leave Pending Cancellation", "4292875540");
        Session.ActiveColorScheme.put("Leave Projection", "4292168651");
        Session.ActiveColorScheme.put("Leave Recommended", "4294919424");
        Session.ActiveColorScheme.put("Leave Request Changed", "4278233557");
        Session.ActiveColorScheme.put("Leave Request Deleted", "4278233557");
        Session.ActiveColorScheme.put("Leave Unable to Approve", "4291686993");
        Session.ActiveColorScheme.put("Messaging Status PENDING", "4292216442");
        Session.ActiveColorScheme.put("Messaging Status REPLY", "4278238725");
        Session.ActiveColorScheme.put("Messaging Status SENT", "4290774706");
        Session.ActiveColorScheme.put("Mileage Expense Background", "4278190080");
        Session.ActiveColorScheme.put("Mileage Expense Highlight", "4278238725");
        Session.ActiveColorScheme.put("Mileage Expense Main 1", "4278238725");
        Session.ActiveColorScheme.put("PayDedDis Amount Background", "4279151585");
        Session.ActiveColorScheme.put("Payment", "4279151585");
        Session.ActiveColorScheme.put("Payment Deleted Status", "4294918663");
        Session.ActiveColorScheme.put("Payment Excluded Status", "4293429732");
        Session.ActiveColorScheme.put("Payment NonTaxable", "4279151585");
        Session.ActiveColorScheme.put("Payment Not Paid Status", "4285029305");
        Session.ActiveColorScheme.put("Payment Paid Status", "4287743072");
        Session.ActiveColorScheme.put("Payment Taxable", "4287743072");
        Session.ActiveColorScheme.put("Payroll Sheet Weekly Sub-total", "4292216442");
        Session.ActiveColorScheme.put("Pending Leave", "4292547860");
        Session.ActiveColorScheme.put("Perdiem Expense Background", "4278190080");
        Session.ActiveColorScheme.put("Perdiem Expense Highlight", "4286071753");
        Session.ActiveColorScheme.put("Perdiem Expense Main 1", "4286071753");
        Session.ActiveColorScheme.put("ProcedureMap Completed Status", "4285029305");
        Session.ActiveColorScheme.put("ProcedureMap Open Status", "4287743072");
        Session.ActiveColorScheme.put("Requires Approval", "4292216442");
        Session.ActiveColorScheme.put("Requires Checking", "4293429732");
        Session.ActiveColorScheme.put("Roster Counter Above Max. Staff", "4294901760");
        Session.ActiveColorScheme.put("Roster Counter Above Required Staff", "4294919424");
        Session.ActiveColorScheme.put("Roster Counter Below Min. Staff", "4294901760");
        Session.ActiveColorScheme.put("Roster Counter Below Required Staff", "4294919424");
        Session.ActiveColorScheme.put("Roster Counter Matches Required Staff", "4278238725");
        Session.ActiveColorScheme.put("Roster Header Comments", "4278238725");
        Session.ActiveColorScheme.put("Roster Not Assigned", "4290774706");
        Session.ActiveColorScheme.put("Roster TBA", "4286071753");
        Session.ActiveColorScheme.put("Static Shift DLS Highlight", "4288377817");
        Session.ActiveColorScheme.put("Timesheet Adjustment Row", "4286071753");
        Session.ActiveColorScheme.put("Timesheet Saving Row", "4286071753");
        Session.ActiveColorScheme.put("Timesheet Status Adjustment", "4292216442");
        Session.ActiveColorScheme.put("Timesheet Status Approval Level 1", "4281254302");
        Session.ActiveColorScheme.put("Timesheet Status Approved", "4278238725");
        Session.ActiveColorScheme.put("Timesheet Status Closed", "4289694178");
        Session.ActiveColorScheme.put("Timesheet Status Excluded", "4292214784");
        Session.ActiveColorScheme.put("Timesheet Status Locked", "4294918663");
        Session.ActiveColorScheme.put("Timesheet Status Paid", "4282133170");
        Session.ActiveColorScheme.put("Timesheet Status Paid in Advance", "4292571702");
        Session.ActiveColorScheme.put("Timesheet Status Pending", "4292216442");
        Session.ActiveColorScheme.put("Timesheet Status Public Holiday", "4286071753");
        Session.ActiveColorScheme.put("Timesheet Status Public Holiday Transferable", "4288377817");
        Session.ActiveColorScheme.put("Timesheet Status Submitted", "4286071753");
        Session.ActiveColorScheme.put("Timesheet Total Row", "4286876123");
        Session.ActiveColorScheme.put("Variance Below Rostered Time", "4293429732");
        Session.ActiveColorScheme.put("Variance Over Rostered Time", "4286876123");
        Session.ActiveColorScheme.put("Work Wear Assiged Status", "4278238725");
        Session.ActiveColorScheme.put("Work Wear Expired Status", "4294919424");
        Session.ActiveColorScheme.put("Work Wear Lost Status", "4292216442");
        Session.ActiveColorScheme.put("Work Wear Returned Status", "4293429732");
    }
}
