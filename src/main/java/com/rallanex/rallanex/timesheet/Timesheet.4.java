package com.rallanex.rallanex.timesheet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.statistic.IStatisticPage;

/**
 * Header row for the timesheet page. Each column has a public observable flag for data binding,
 * plus a setter that updates the flag and the matching header view together. Changing a public
 * field directly skips the view update, so callers should go through the setters.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

    public CheckBox cbTimesheetHeader;

    public TextView tvTimesheetHeaderStartTime;
    public TextView tvTimesheetHeaderEndTime;
    public TextView tvTimesheetHeaderType;
    public TextView tvTimesheetHeaderOT;
    public TextView tvTimesheetHeaderAuthorisation;
    public TextView tvTimesheetHeaderLoadings;
    public TextView tvTimesheetHeaderAllowances;

    /**
     * Holds whatever count was last passed to setBreakCount, even a value outside 0 to 5 that the
     * switches treat as 0. Assigning this field directly does not change any view visibility.
     */
    public int BreakCount = 0;
    public TextView tvTimesheetHeaderBreakOne;
    public TextView tvTimesheetHeaderBreakTwo;
    public TextView tvTimesheetHeaderBreakThree;
    public TextView tvTimesheetHeaderBreakFour;
    public TextView tvTimesheetHeaderBreakFive;
    public TextView tvTimesheetHeaderBreakOneEnd;
    public TextView tvTimesheetHeaderBreakTwoEnd;
    public TextView tvTimesheetHeaderBreakThreeEnd;
    public TextView tvTimesheetHeaderBreakFourEnd;
    public TextView tvTimesheetHeaderBreakFiveEnd;
    public TextView tvTimesheetHeaderBreakOneTotal;
    public TextView tvTimesheetHeaderBreakTwoTotal;
    public TextView tvTimesheetHeaderBreakThreeTotal;
    public TextView tvTimesheetHeaderBreakFourTotal;
    public TextView tvTimesheetHeaderBreakFiveTotal;
    public TextView tvTimesheetHeaderBreakOneEndTotal;
    public TextView tvTimesheetHeaderBreakTwoEndTotal;
    public TextView tvTimesheetHeaderBreakThreeEndTotal;
    public TextView tvTimesheetHeaderBreakFourEndTotal;
    public TextView tvTimesheetHeaderBreakFiveEndTotal;

    /**
     * Each ColumnHeader string mirrors the text last pushed to its header view by the matching
     * setter. Until a setter runs, the string stays empty and the view keeps whatever text it
     * already had.
     */
    public String ColumnHeader1 = "";
    public String ColumnHeader2 = "";
    public String ColumnHeader3 = "";
    public String ColumnHeader4 = "";
    public String ColumnHeader5 = "";
    public String ColumnHeader6 = "";
    public String ColumnHeader7 = "";
    public String ColumnHeader8 = "";
    public String ColumnHeader9 = "";
    public TextView tvTimesheetHeaderColumnHeaderOne;
    public TextView tvTimesheetHeaderColumnHeaderTwo;
    public TextView tvTimesheetHeaderColumnHeaderThree;
    public TextView tvTimesheetHeaderColumnHeaderFour;
    public TextView tvTimesheetHeaderColumnHeaderFive;
    public TextView tvTimesheetHeaderColumnHeaderSIx;
    public TextView tvTimesheetHeaderColumnHeaderSeven;
    public TextView tvTimesheetHeaderColumnHeaderEight;
    public TextView tvTimesheetHeaderColumnHeaderNine;
    /**
     * The nine configurable columns start hidden. Their header text and visibility are set only
     * when the matching setters are called.
     */
    public ObservableBoolean ColumnIsVisible1 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible2 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible3 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible4 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible5 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible6 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible7 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible8 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible9 = new ObservableBoolean(false);

    /**
     * Status date, start time, end time and work type start visible. Overtime handling,
     * authorisation, loadings and allowances start hidden.
     */
    public ObservableBoolean ColumnStatusDateIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnStartTimeIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnEndTimeIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnWorkTypeIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnOTHandlingIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnShiftLoadingsIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAllowancesIsVisible = new ObservableBoolean(false);

    /**
     * Shows the first inBreakCount break start and end pairs in both the header and the totals row
     * and hides the rest. A count of 2, for example, shows One and Two with their End labels and
     * hides Three to Five. Every view field this touches must already be assigned, or a
     * NullPointerException is thrown.
     */
    public void setBreakCount(int inBreakCount) {
        BreakCount = inBreakCount;

        // Both switches list default together with case 0, so any count outside 0 to 5 (negative,
        // or 6 and up) hides every break column, the same as 0. BreakCount still keeps the raw
        // value passed in.
        switch (inBreakCount) {
            default:
            case 0:
                tvTimesheetHeaderBreakOne.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThree.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 1:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThree.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 2:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 3:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 4:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFour.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 5:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFour.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFive.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.VISIBLE);
                break;
        }

        // This second switch repeats the same count rule for the totals row, so the header labels
        // and the total labels always show the same number of break pairs. A change to one switch
        // must be made in the other as well, or the two rows fall out of step.
        switch (inBreakCount) {
            default:
            case 0:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 1:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 2:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 3:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 4:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 5:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stores the header text and writes it straight to the view, so the view field must be
     * assigned before this is called. The other eight header setters follow the same pattern with
     * their own view.
     */
    public void setColumnHeader1(String inColumnHeader1) {
        ColumnHeader1 = inColumnHeader1;
        tvTimesheetHeaderColumnHeaderOne.setText(inColumnHeader1);
    }

    public void setColumnHeader2(String inColumnHeader2) {
        ColumnHeader2 = inColumnHeader2;
        tvTimesheetHeaderColumnHeaderTwo.setText(inColumnHeader2);
    }

    public void setColumnHeader3(String inColumnHeader3) {
        ColumnHeader3 = inColumnHeader3;
        tvTimesheetHeaderColumnHeaderThree.setText(inColumnHeader3);
    }

    public void setColumnHeader4(String inColumnHeader4) {
        ColumnHeader4 = inColumnHeader4;
        tvTimesheetHeaderColumnHeaderFour.setText(inColumnHeader4);
    }

    public void setColumnHeader5(String inColumnHeader5) {
        ColumnHeader5 = inColumnHeader5;
        tvTimesheetHeaderColumnHeaderFive.setText(inColumnHeader5);
    }

    public void setColumnHeader6(String inColumnHeader6) {
        ColumnHeader6 = inColumnHeader6;
        // The view field for column six is spelled SIx, and that is the name this setter must use.
        tvTimesheetHeaderColumnHeaderSIx.setText(inColumnHeader6);
    }

    public void setColumnHeader7(String inColumnHeader7) {
        ColumnHeader7 = inColumnHeader7;
        tvTimesheetHeaderColumnHeaderSeven.setText(inColumnHeader7);
    }

    public void setColumnHeader8(String inColumnHeader8) {
        ColumnHeader8 = inColumnHeader8;
        tvTimesheetHeaderColumnHeaderEight.setText(inColumnHeader8);
    }

    public void setColumnHeader9(String inColumnHeader9) {
        ColumnHeader9 = inColumnHeader9;
        tvTimesheetHeaderColumnHeaderNine.setText(inColumnHeader9);
    }


    /**
     * A false value uses GONE rather than INVISIBLE, so the column takes up no space and the
     * columns after it shift over. The observable flag is set first, which lets bound row views
     * follow the same state. Columns 2 to 9 follow this same pattern.
     */
    public void setColumnIsVisible1(boolean inColumnIsVisible1) {
        ColumnIsVisible1.set(inColumnIsVisible1);
        if (inColumnIsVisible1)
            tvTimesheetHeaderColumnHeaderOne.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderOne.setVisibility(View.GONE);
    }

    public void setColumnIsVisible2(boolean inColumnIsVisible2) {
        ColumnIsVisible2.set(inColumnIsVisible2);
        if (inColumnIsVisible2)
            tvTimesheetHeaderColumnHeaderTwo.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderTwo.setVisibility(View.GONE);
    }

    public void setColumnIsVisible3(boolean inColumnIsVisible3) {
        ColumnIsVisible3.set(inColumnIsVisible3);
        if (inColumnIsVisible3)
            tvTimesheetHeaderColumnHeaderThree.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderThree.setVisibility(View.GONE);
    }

    public void setColumnIsVisible4(boolean inColumnIsVisible4) {
        ColumnIsVisible4.set(inColumnIsVisible4);
        if (inColumnIsVisible4)
            tvTimesheetHeaderColumnHeaderFour.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderFour.setVisibility(View.GONE);
    }

    public void setColumnIsVisible5(boolean inColumnIsVisible5) {
        ColumnIsVisible5.set(inColumnIsVisible5);
        if (inColumnIsVisible5)
            tvTimesheetHeaderColumnHeaderFive.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderFive.setVisibility(View.GONE);
    }

    public void setColumnIsVisible6(boolean inColumnIsVisible6) {
        ColumnIsVisible6.set(inColumnIsVisible6);
        if (inColumnIsVisible6)
            tvTimesheetHeaderColumnHeaderSIx.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderSIx.setVisibility(View.GONE);
    }

    public void setColumnIsVisible7(boolean inColumnIsVisible7) {
        ColumnIsVisible7.set(inColumnIsVisible7);
        if (inColumnIsVisible7)
            tvTimesheetHeaderColumnHeaderSeven.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderSeven.setVisibility(View.GONE);
    }

    public void setColumnIsVisible8(boolean inColumnIsVisible8) {
        ColumnIsVisible8.set(inColumnIsVisible8);
        if (inColumnIsVisible8)
            tvTimesheetHeaderColumnHeaderEight.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderEight.setVisibility(View.GONE);
    }

    public void setColumnIsVisible9(boolean inColumnIsVisible9) {
        ColumnIsVisible9.set(inColumnIsVisible9);
        if (inColumnIsVisible9)
            tvTimesheetHeaderColumnHeaderNine.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderNine.setVisibility(View.GONE);
    }

    /**
     * The status date flag controls the header checkbox, not a text view. Hiding it also removes
     * that checkbox from the layout.
     */
    public void setColumnStatusDateIsVisible(boolean inColumnStatusDateVisible) {
        ColumnStatusDateIsVisible.set(inColumnStatusDateVisible);
        if (inColumnStatusDateVisible)
            cbTimesheetHeader.setVisibility(View.VISIBLE);
        else
            cbTimesheetHeader.setVisibility(View.GONE);
    }

    /**
     * Keeps the observable flag and the header view in step. The same pattern applies to the end
     * time, work type, overtime, authorisation, loadings and allowances setters below.
     */
    public void setColumnStartTimeIsVisible(boolean inColumnStartTimeIsVisible) {
        ColumnStartTimeIsVisible.set(inColumnStartTimeIsVisible);
        if (inColumnStartTimeIsVisible)
            tvTimesheetHeaderStartTime.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderStartTime.setVisibility(View.GONE);
    }

    public void setColumnEndTimeIsVisible(boolean inColumnEndTimeIsVisible) {
        ColumnEndTimeIsVisible.set(inColumnEndTimeIsVisible);
        if (inColumnEndTimeIsVisible)
            tvTimesheetHeaderEndTime.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderEndTime.setVisibility(View.GONE);
    }

    public void setColumnWorkTypeIsVisible(boolean inColumnWorkTypeIsVisible) {
        ColumnWorkTypeIsVisible.set(inColumnWorkTypeIsVisible);
        if (inColumnWorkTypeIsVisible)
            tvTimesheetHeaderType.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderType.setVisibility(View.GONE);
    }

    public void setColumnOTHandlingIsVisible(boolean inColumnOTHandlingIsVisible) {
        ColumnOTHandlingIsVisible.set(inColumnOTHandlingIsVisible);
        if (inColumnOTHandlingIsVisible)
            tvTimesheetHeaderOT.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderOT.setVisibility(View.GONE);
    }

    public void setColumnAuthorisationIsVisible(boolean inColumnAuthorisationIsVisible) {
        ColumnAuthorisationIsVisible.set(inColumnAuthorisationIsVisible);
        if (inColumnAuthorisationIsVisible)
            tvTimesheetHeaderAuthorisation.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderAuthorisation.setVisibility(View.GONE);
    }

    public void setColumnShiftLoadingsIsVisible(boolean inColumnShiftLoadingsIsVisible) {
        ColumnShiftLoadingsIsVisible.set(inColumnShiftLoadingsIsVisible);
        if (inColumnShiftLoadingsIsVisible)
            tvTimesheetHeaderLoadings.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderLoadings.setVisibility(View.GONE);
    }

    public void setColumnAllowancesIsVisible(boolean inColumnAllowancesIsVisible) {
        ColumnAllowancesIsVisible.set(inColumnAllowancesIsVisible);
        if (inColumnAllowancesIsVisible) {
            tvTimesheetHeaderAllowances.setVisibility(View.VISIBLE);
        } else {
            tvTimesheetHeaderAllowances.setVisibility(View.GONE);
        }
    }
}
