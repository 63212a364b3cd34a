package com.rallanex.rallanex.timesheet;

import android.text.TextUtils;
import androidx.databinding.ObservableArrayList;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Timesheet extends StaffBaseTab implements IStatisticPage {
    private String strErrorTitle = "";
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;

    /**
     * Validates one item before saving and normalises its times in place. Returns "" when the item
     * may be saved, otherwise a message, with strErrorTitle holding a matching title. Items whose
     * isModifying flag is not set pass without any change.
     */
    public String SaveValidation(TimesheetItem timesheetItem, String timeformat){
        // Cleared on every call so the title always belongs to the latest result.
        strErrorTitle = "";
        if(!timesheetItem.isModifying) return "";
        // Both times blank marks an off day. Start and end are set to 2999-12-31 00:00, and break
        // and leave checks are skipped.
        if(timesheetItem.startTime.trim().length() == 0 && timesheetItem.endTime.trim().length() == 0){
            //OFF Day
            timesheetItem.startDateTime = new DateTime(2999,12,31,0,0);
            timesheetItem.endDateTime = new DateTime(2999,12,31,0,0);
            return "";
        }

        String strFormattedTime = Common.FormatTime(timesheetItem.startTime,timesheetItem.startDateTime, timeformat);
        strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
        // A formatted time counts as valid only when it is exactly five characters, as in HH:mm.
        // Any other result from FormatTime, including null turned into "", is returned to the
        // caller as the error text.
        if(strFormattedTime.length() != 5){
            strErrorTitle = "Invalid START time";
            return strFormattedTime;
        }
        timesheetItem.startTime = strFormattedTime;

        try {
            // The typed time is combined with the date already held in startDateTime. The time of
            // day of the old value is discarded.
            timesheetItem.startDateTime = timesheetItem.startDateTime.parse(timesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // A blank end with a non-blank start leaves endDateTime null. Break checks then have no
        // upper bound.
        if(timesheetItem.endTime.trim().length() == 0){
            timesheetItem.endDateTime = null;
        }else {
            strFormattedTime = Common.FormatTime(timesheetItem.endTime, timesheetItem.startDateTime, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid END time";
                return strFormattedTime;
            }
            timesheetItem.endTime = strFormattedTime;

            try {
                // The end is parsed on the start's date and only moved forward by the check below.
                timesheetItem.endDateTime = timesheetItem.endDateTime.parse(timesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An end earlier than the start is read as crossing midnight and moves to the next
            // day. For example, start 22:00 and end 06:00 become 22:00 on day D and 06:00 on day
            // D+1. An end equal to the start stays on the same day.
            if (timesheetItem.endDateTime.isBefore(timesheetItem.startDateTime)) {
                timesheetItem.endDateTime = timesheetItem.endDateTime.plusDays(1);
            }
        }

        // A 00:00 to 00:00 entry is rejected only when all of these hold. A work type is set, the
        // manager switches lack "-BRL-", and the matching work type is a leave type without a
        // daily hours ceiling and without the "-ZR-" or "-ROW-" switches.
        if(timesheetItem.startTime.equals("00:00") && timesheetItem.endTime.equals("00:00") && !timesheetItem.transWorkTypeUniqueID.equals(new UUID(0,0)) && !ManagerSwitches.contains("-BRL-")){
            boolean blnFound = false;
            for(WorkTypeByEmployee row : WorkTypeByEmployeeItemsSource){
                if(row.workTypeUniqueID.equals(timesheetItem.transWorkTypeUniqueID) && row.workTypeIsLeaveType && !row.workTypeUseDailyHoursCelling && !row.workTypeSwitches.contains("-ZR-") && !row.workTypeSwitches.contains("-ROW-")){
                    blnFound = true;
                    break;
                }
            }
            if(blnFound) {
                strErrorTitle = "Invalid Start and End Times";
                return "The leave you have entered can not have start and end times of 00:00. If you require this to be an OFF day please use the OFF work type";
            }
        }

        timesheetItem.transType = "";

        // Break validation runs only after the start and end times have been normalised. It relies
        // on startDateTime and endDateTime as set above.
        strFormattedTime = ValidateBreaks(timesheetItem, timeformat);

        if(strFormattedTime.length() > 0){
            return strFormattedTime;
        }

        // When the break combo is shown, the chosen break duration is copied into the first time
        // category.
        if(timesheetItem.columnBreakComboIsVisible){
            timesheetItem.timeCat1Duration = timesheetItem.transBreakDuration;
        }

        // Self approval is blocked unless the access switches contain "-SA-". A matching work type
        // that is a leave type is refused.
        if(IsSelfApproval() && !Session.NavigationDetails.strAccessSwitches.contains("-SA-")){
            boolean blnFound = false;
            if(this.WorkTypeByEmployeeItemsSource != null && this.WorkTypeByEmployeeItemsSource.size() > 0){
                for(WorkTypeByEmployee e: this.WorkTypeByEmployeeItemsSource){
                    if(e.workTypeUniqueID.equals(timesheetItem.transWorkTypeUniqueID)){
                        if(e.workTypeIsLeaveType){
                            strErrorTitle = "Unable to approve your own leave";
                            return "Sorry you are not allowed to enter/approve your own leave.";
                        }
                        blnFound = true;
                        break;
                    }
                }
            }
            // A work type not found in the list is also refused, unless its identifier starts with
            // the prefix tested here.
            if(!blnFound && !timesheetItem.transWorkTypeUniqueID.toString().startsWith("00000000-0000-0000-0000-00000000000")){
                strErrorTitle = "Unable to approve your own leave";
                return "Sorry you are not allowed to enter/approve your own leave.";
            }
        }


        return "";
    }

    /**
     * Checks up to five breaks in order against the shift start and, when set, the shift end.
     * Returns "" on success, or a message with strErrorTitle set. Each break field is rewritten to
     * HH:mm as soon as it passes formatting. A failure on a later break leaves the earlier breaks
     * already normalised on the item.
     */
    public String ValidateBreaks(TimesheetItem timesheetItem, String timeformat){
        strErrorTitle = "";
        DateTime dteStart = timesheetItem.startDateTime;
        // the shift start; every break time is checked against it
        DateTime dteStart2 = timesheetItem.startDateTime;
        String strFormattedTime = "";
        if(timesheetItem.breakCount >= 1) {
            if(timesheetItem.breakStart1 == null || TextUtils.isEmpty(timesheetItem.breakStart1.trim())){
                strErrorTitle = "Missing BREAK 1 START TIME";
                return "Please enter in the START TIME for the first break";
            }
            // Once the blank check above has passed, this null guard never takes its "" branch.
            strFormattedTime = timesheetItem.breakStart1 == null ? "" : timesheetItem.breakStart1;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 1 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart1 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                // A parse failure here stops validation. It returns the exception text with the
                // title "Exception". In SaveValidation, the same failure is only logged.
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }
            // Each break time is first placed on the date of the previous anchor, then moved
            // forward one day if it falls before the shift start. This lets breaks fall after
            // midnight on an overnight shift. For example, a shift starting 22:00 with a break at
            // 01:30 is placed at 01:30 the next day.
            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            // This repeats the check made before the roll forward. After adding a day it only
            // fails if the parsed date was more than a day before the shift start.
            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 1 START time";
                // The message shows dteStart, the previous anchor. For break 1 that anchor is the
                // shift start.
                return "The BREAK 1 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            // With no shift end, meaning endDateTime is null, only the lower bound against the
            // shift start is enforced.
            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 1 START time";
                return "The BREAK 1 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd1 == null || TextUtils.isEmpty(timesheetItem.breakEnd1.trim())){
                strErrorTitle = "Missing BREAK 1 END time";
                return "Please enter in the END TIME for the first break";
            }
            strFormattedTime = Common.FormatTime(timesheetItem.breakEnd1, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 1 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd1 = strFormattedTime;
            try {
                // dteStart is reassigned to this break's end. Later breaks take their date from
                // it, so a break after an earlier post-midnight break also lands on the later day.
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            // A break end before the shift start rolls to the next day, the same way as the break
            // start. It is not compared with its own break start, so an end earlier than the start
            // on the same day is not rejected here.
            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 1 END time";
                return "The BREAK 1 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 1 END time";
                return "The BREAK 1 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        // Each block runs only when breakCount reaches its number. A count of 3 therefore checks
        // breaks 1, 2 and 3 in sequence, and a count of 0 or less checks none.
        if(timesheetItem.breakCount >= 2) {
            if(timesheetItem.breakStart2 == null || TextUtils.isEmpty(timesheetItem.breakStart2.trim())){
                strErrorTitle = "Missing BREAK 2 START TIME";
                return "Please enter in the START TIME for the second break";
            }
            strFormattedTime = timesheetItem.breakStart2 == null ? "" : timesheetItem.breakStart2;


            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 2 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart2 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 2 START time";
                return "The BREAK 2 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 2 START time";
                return "The BREAK 2 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd2 == null || TextUtils.isEmpty(timesheetItem.breakEnd2.trim())){
                strErrorTitle = "Missing BREAK 2 END time";
                return "Please enter in the END TIME for the second break";
            }
            strFormattedTime = timesheetItem.breakEnd2 == null ? "" : timesheetItem.breakEnd2;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 2 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd2 = strFormattedTime;

            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 2 END time";
                return "The BREAK 2 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 2 END time";
                return "The BREAK 2 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        if(timesheetItem.breakCount >= 3) {
            if(timesheetItem.breakStart3 == null || TextUtils.isEmpty(timesheetItem.breakStart3.trim())){
                strErrorTitle = "Missing BREAK 3 START TIME";
                return "Please enter in the START TIME for the third break";
            }
            strFormattedTime = timesheetItem.breakStart3  == null ? "" : timesheetItem.breakStart3;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 3 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart3 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 3 START time";
                return "The BREAK 3 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 3 START time";
                return "The BREAK 3 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd3 == null || TextUtils.isEmpty(timesheetItem.breakEnd3.trim())){
                strErrorTitle = "Missing BREAK 3 END time";
                return "Please enter in the END TIME for the third break";
            }
            strFormattedTime = timesheetItem.breakEnd3 == null ? "" : timesheetItem.breakEnd3;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 3 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd3 = strFormattedTime;
            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            }catch(Exception e){
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 3 END time";
                return "The BREAK 3 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 3 END time";
                return "The BREAK 3 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        if(timesheetItem.breakCount >= 4) {
            if(timesheetItem.breakStart4 == null || TextUtils.isEmpty(timesheetItem.breakStart4.trim())){
                strErrorTitle = "Missing BREAK 4 START TIME";
                return "Please enter in the START TIME for the fourth break";
            }
            strFormattedTime = timesheetItem.breakStart4  == null ? "" : timesheetItem.breakStart4;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 4 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart4 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 4 START time";
                return "The BREAK 4 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 4 START time";
                return "The BREAK 4 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd4 == null || TextUtils.isEmpty(timesheetItem.breakEnd4.trim())){
                strErrorTitle = "Missing BREAK 4 END time";
                return "Please enter in the END TIME for the fourth break";
            }
            strFormattedTime = timesheetItem.breakEnd4 == null ? "" : timesheetItem.breakEnd4;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 4 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd4 = strFormattedTime;
            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            }catch(Exception e){
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 4 END time";
                return "The BREAK 4 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 4 END time";
                return "The BREAK 4 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        if(timesheetItem.breakCount >= 5) {
            if(timesheetItem.breakStart5 == null || TextUtils.isEmpty(timesheetItem.breakStart5.trim())){
                strErrorTitle = "Missing BREAK 5 START TIME";
                return "Please enter in the START TIME for the fifth break";
            }
            strFormattedTime = timesheetItem.breakStart5  == null ? "" : timesheetItem.breakStart5;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 5 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart5 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 5 START time";
                return "The BREAK 5 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 5 START time";
                return "The BREAK 5 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd5 == null || TextUtils.isEmpty(timesheetItem.breakEnd5.trim())){
                strErrorTitle = "Missing BREAK 5 END time";
                return "Please enter in the END TIME for the fifth break";
            }
            strFormattedTime = timesheetItem.breakEnd5 == null ? "" : timesheetItem.breakEnd5;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 5 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd5 = strFormattedTime;
            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            }catch(Exception e){
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 5 END time";
                return "The BREAK 5 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 5 END time";
                return "The BREAK 5 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        return "";
    }
}
