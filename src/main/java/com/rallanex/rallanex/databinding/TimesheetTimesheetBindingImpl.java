/*
 * Binds the timesheet screen's views to one Timesheet view model and to two TimesheetItem objects,
 * a total summary and a selected item, so that button visibility, labels, spinner and column
 * visibility, and click handlers follow their values. The constructor splits a 162-slot view array
 * between base-class fields and local fields, then calls invalidateAll. Setters and onFieldChange
 * only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, re-reads only the changed sources, re-registers observables, and writes the
 * views. One inverse listener copies the comment EditText back into the view model, and 27 nested
 * listener classes forward clicks to Timesheet commands.
 */
package com.rallanex.rallanex.databinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * onFieldChange casts the Object argument for slots 7, 9 and 20 to ObservableField<String>. Those
 * are unchecked generic casts, and this annotation keeps them from raising warnings anywhere in
 * the class.
 */
@SuppressWarnings("unchecked")
public class TimesheetTimesheetBindingImpl extends TimesheetTimesheetBinding  {

    /**
     * Null because the layout maps no included sub-layouts. The public constructor passes it
     * unchanged to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id that has no binding expression to its slot in the bindings array that
     * mapBindings fills. The private constructor reads slots 55 to 161 from that array and passes
     * them on to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes there is no include table to build, so a plain null is enough.
        sIncludes = null;
        // Built once when the class loads and shared by every instance, because the id-to-slot
        // table is the same for every inflation of this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots for id-only views start at 55, right after the bound slots 0 to 54. The
        // constructor casts slot 55 to CheckBox, so the layout must keep that view type for this
        // id, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.cbTimesheetHeader, 55);
        // Slot 56 reaches the base class cast as a TextView; a different view type under this id
        // would fail that cast.
        sViewsWithIds.put(R.id.cbTimesheetHeaderBottom, 56);
        // The constructor casts slot 57 to HorizontalScrollView and slot 58 to ScrollView.
        // Changing either view's type in the layout breaks construction, not just binding.
        sViewsWithIds.put(R.id.horizontalScrollView3, 57);
        sViewsWithIds.put(R.id.hscrollView, 58);
        // Slot 59 is an ImageButton handed to the base class without a listener. The detail back
        // button that gets cmdEditModeCancel is bound slot 10, a different view.
        sViewsWithIds.put(R.id.imBtnTimeSheetBack, 59);
        // Slot 60 becomes a LinearLayout field. No expression targets it, so executeBindings never
        // updates it and it is only located.
        sViewsWithIds.put(R.id.lLayouttimeSheetDatePicker, 60);
        // Slots 61 and 62 are the two ListViews. executeBindings never touches them, so any
        // adapter or item click handling for them lives outside this class.
        sViewsWithIds.put(R.id.listViewTimesheetComments, 61);
        sViewsWithIds.put(R.id.listViewTimesheetItem, 62);
        // Slot 63 is cast to the app's own ProgressBarLayout type. Its visibility is not bound
        // here.
        sViewsWithIds.put(R.id.progressBarLayout, 63);
        // Slots 64 and 65 are cast to ScrollView and HorizontalScrollView, the reverse type order
        // of slots 57 and 58, so the two pairs must not be swapped in the layout.
        sViewsWithIds.put(R.id.scrollViewTimesheetItemDetail, 64);
        sViewsWithIds.put(R.id.scrollViewTimesheetMain, 65);
        // Slots 66 and 67 are spinners with no bound visibility. In contrast, the six spinners in
        // bound slots 14 to 19 are shown or hidden by the EditMode flags.
        sViewsWithIds.put(R.id.spTimesheetDayItemsSource, 66);
        sViewsWithIds.put(R.id.spTimesheetWorkTypeItemsSource, 67);
        // Slots 68 and 69 are Switch views. Nothing in this class binds their checked state or
        // listens to them.
        sViewsWithIds.put(R.id.switch11, 68);
        sViewsWithIds.put(R.id.switch3, 69);
        // The plain TextView ids in slots 70 to 96 are listed in string order of their names,
        // which is why textView100 comes before textView42. The constructor forwards them to the
        // base class in that same slot order.
        sViewsWithIds.put(R.id.textView100, 70);
        sViewsWithIds.put(R.id.textView101, 71);
        sViewsWithIds.put(R.id.textView109, 72);
        sViewsWithIds.put(R.id.textView149, 73);
        sViewsWithIds.put(R.id.textView151, 74);
        sViewsWithIds.put(R.id.textView152, 75);
        sViewsWithIds.put(R.id.textView153, 76);
        sViewsWithIds.put(R.id.textView154, 77);
        sViewsWithIds.put(R.id.textView155, 78);
        sViewsWithIds.put(R.id.textView156, 79);
        sViewsWithIds.put(R.id.textView157, 80);
        sViewsWithIds.put(R.id.textView158, 81);
        sViewsWithIds.put(R.id.textView159, 82);
        sViewsWithIds.put(R.id.textView160, 83);
        sViewsWithIds.put(R.id.textView161, 84);
        sViewsWithIds.put(R.id.textView162, 85);
        sViewsWithIds.put(R.id.textView163, 86);
        sViewsWithIds.put(R.id.textView164, 87);
        sViewsWithIds.put(R.id.textView165, 88);
        sViewsWithIds.put(R.id.textView166, 89);
        sViewsWithIds.put(R.id.textView167, 90);
        sViewsWithIds.put(R.id.textView168, 91);
        sViewsWithIds.put(R.id.textView169, 92);
        // textView42 lands at slot 93 because string ordering puts "textView42" after
        // "textView169". Renumbering it would shift the slots that follow.
        sViewsWithIds.put(R.id.textView42, 93);
        sViewsWithIds.put(R.id.textView97, 94);
        sViewsWithIds.put(R.id.textView98, 95);
        sViewsWithIds.put(R.id.textView99, 96);
        // Slot 97 is cast to StaffHeader, another view type defined in the app; the layout must
        // keep that class for this id.
        sViewsWithIds.put(R.id.timeSheetStaffHeader, 97);
        // Slot 98 is only located. Its visibility and text are not driven by any dirty bit here.
        sViewsWithIds.put(R.id.tvHasNoTimeSheetItem, 98);
        // Slots 99 and 100 have no binding expression, so any department name or date text they
        // show is set by code outside executeBindings.
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 99);
        sViewsWithIds.put(R.id.tvTimeSheetDatePickerDate, 100);
        // Slots 101 to 161 hold header and total labels found by id alone. executeBindings still
        // sets visibility on several of them, such as the OT, role and location totals, through
        // the base-class fields.
        sViewsWithIds.put(R.id.tvTimesheetHeaderAllowances, 101);
        sViewsWithIds.put(R.id.tvTimesheetHeaderAuthorisation, 102);
        // The authorisation total in slot 103 is id-only, yet executeBindings shows or hides it
        // from ColumnAuthorisationIsVisible, bit 50.
        sViewsWithIds.put(R.id.tvTimesheetHeaderAuthorisationTotal, 103);
        // The twenty break header and break total labels in slots 104 to 123 are located only. No
        // dirty bit and no block in executeBindings writes to any of them.
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFive, 104);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFiveEnd, 105);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFiveEndTotal, 106);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFiveTotal, 107);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFour, 108);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFourEnd, 109);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFourEndTotal, 110);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakFourTotal, 111);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakOne, 112);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakOneEnd, 113);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakOneEndTotal, 114);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakOneTotal, 115);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakThree, 116);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakThreeEnd, 117);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakThreeEndTotal, 118);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakThreeTotal, 119);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakTwo, 120);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakTwoEnd, 121);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakTwoEndTotal, 122);
        sViewsWithIds.put(R.id.tvTimesheetHeaderBreakTwoTotal, 123);
        // Column headers One to Nine take slots 124 to 132 in name order (Eight, Five, Four, Nine,
        // One, SIx, Seven, Three, Two). The constructor interleaves each with its bound Total view
        // from slots 24 to 32.
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderEight, 124);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderFive, 125);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderFour, 126);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderNine, 127);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderOne, 128);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderSIx, 129);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderSeven, 130);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderThree, 131);
        sViewsWithIds.put(R.id.tvTimesheetHeaderColumnHeaderTwo, 132);
        sViewsWithIds.put(R.id.tvTimesheetHeaderEndTime, 133);
        sViewsWithIds.put(R.id.tvTimesheetHeaderEndTimeTotal, 134);
        sViewsWithIds.put(R.id.tvTimesheetHeaderLoadings, 135);
        sViewsWithIds.put(R.id.tvTimesheetHeaderLoadingsTotal, 136);
        sViewsWithIds.put(R.id.tvTimesheetHeaderLocation, 137);
        sViewsWithIds.put(R.id.tvTimesheetHeaderLocationTotal, 138);
        sViewsWithIds.put(R.id.tvTimesheetHeaderOT, 139);
        // Slot 140, tvTimesheetHeaderOTTotal, is id-only, but its visibility follows
        // ColumnOTHandlingIsVisible at bit 44. That is a different flag from
        // EditModeOTHandlingVisible, which drives the OT spinner.
        sViewsWithIds.put(R.id.tvTimesheetHeaderOTTotal, 140);
        sViewsWithIds.put(R.id.tvTimesheetHeaderPayrate, 141);
        sViewsWithIds.put(R.id.tvTimesheetHeaderPayrateTotal, 142);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRPNO, 143);
        // Slot 144, the RPNO total, follows ColumnReferenceIsVisible at bit 56, the highest flag
        // this class uses.
        sViewsWithIds.put(R.id.tvTimesheetHeaderRPNOTotal, 144);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRole, 145);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRoleTotal, 146);
        // Slots 147 to 151 hold the roster, roster arrow and roster money labels. Only the arrow
        // and money totals get bound visibility. The roster total with bound text is bound slot
        // 21, passed right after slot 151.
        sViewsWithIds.put(R.id.tvTimesheetHeaderRoster, 147);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRosterArrow, 148);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRosterArrowTotal, 149);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRosterMoney, 150);
        sViewsWithIds.put(R.id.tvTimesheetHeaderRosterMoneyTotal, 151);
        sViewsWithIds.put(R.id.tvTimesheetHeaderStartTime, 152);
        sViewsWithIds.put(R.id.tvTimesheetHeaderStartTimeTotal, 153);
        // Slot 154 is the header label of the total column. Its bound partner,
        // tvTimesheetHeaderTotalTotal in slot 20, shows timeCategoryTotalDuration from the summary
        // item.
        sViewsWithIds.put(R.id.tvTimesheetHeaderTotal, 154);
        sViewsWithIds.put(R.id.tvTimesheetHeaderType, 155);
        sViewsWithIds.put(R.id.tvTimesheetHeaderTypeTotal, 156);
        // Variance labels sit in slots 157 to 161. The variance total with bound text is bound
        // slot 22, while the mismatch and comment totals here only get bound visibility.
        sViewsWithIds.put(R.id.tvTimesheetHeaderVariance, 157);
        sViewsWithIds.put(R.id.tvTimesheetHeaderVarianceComment, 158);
        sViewsWithIds.put(R.id.tvTimesheetHeaderVarianceCommentTotal, 159);
        sViewsWithIds.put(R.id.tvTimesheetHeaderVarianceMismatch, 160);
        // The highest slot is 161, so the public constructor asks mapBindings for 162 entries.
        // Adding an id after this one means raising that count to match.
        sViewsWithIds.put(R.id.tvTimesheetHeaderVarianceMismatchTotal, 161);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 33 to 54 are not passed to the base constructor, so this class keeps them in its own
     * fields. This container is shown only while ShowItemView is false, the opposite of
     * mboundView34.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    /**
     * Visible only while ShowItemView is true. Both containers take their values from the same
     * read in one pass, so they always swap together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    /**
     * Comment page container, visible while ShowTimesheetCommentPage (bit 17) is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    /**
     * Runs cmdCommentModeAdd when clicked and is hidden unless CanAddComments (bit 18) is true.
     */
    @NonNull
    private final android.widget.Button mboundView36;
    /**
     * Runs cmdCommentModeCancel. No flag drives its visibility in this class.
     */
    @NonNull
    private final android.widget.Button mboundView37;
    /**
     * Comment detail container, shown while ShowTimesheetCommentDetailPage (bit 19) is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    /**
     * Two-way comment field. Text is written from SelectedTimesheetCommentText, and user edits go
     * back through mboundView39androidTextAttrChanged once executeBindings has attached the
     * watcher.
     */
    @NonNull
    private final android.widget.EditText mboundView39;
    /**
     * Saves the comment detail through cmdCommentDetailSave. It has a bound listener but no bound
     * visibility.
     */
    @NonNull
    private final android.widget.Button mboundView40;
    /**
     * Cancels the comment detail through cmdCommentDetailCancel. Like the save button, it has no
     * bound visibility.
     */
    @NonNull
    private final android.widget.Button mboundView41;
    /**
     * Runs cmdCommentDetailDelete and is hidden unless CanDeleteCommentDetail (bit 21) is true.
     */
    @NonNull
    private final android.widget.Button mboundView42;
    /**
     * Runs cmdTransactionAddBreak. It shares TimesheetCanAddRemoveBreak with mboundView44, so the
     * add and remove break buttons appear or vanish together.
     */
    @NonNull
    private final android.widget.Button mboundView43;
    /**
     * Runs cmdTransactionRemoveBreak. It uses the same computed visibility as mboundView43 from
     * one read of bit 22.
     */
    @NonNull
    private final android.widget.Button mboundView44;
    /**
     * Runs cmdStaffDidNotWork and is visible while StaffDidNotWorkIsVisible (bit 23) is true.
     */
    @NonNull
    private final android.widget.Button mboundView45;
    /**
     * Runs cmdExcludeFromPayroll and is visible while IsExcludeFromPayrollVisible (bit 24) is
     * true.
     */
    @NonNull
    private final android.widget.Button mboundView46;
    /**
     * Its visibility follows IsIncludeFromPayrollVisible at bit 25, a separate flag from the
     * exclude button's.
     */
    @NonNull
    private final android.widget.Button mboundView47;
    /**
     * Approval menu container driven by ShowTimesheetApprovalMenu at bit 26. Hiding it does not
     * change the visibility values of the shift buttons bound inside it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView48;
    /**
     * Shift submit button. It runs cmdTransactionSubmit and is visible while
     * TimesheetShiftCanSubmit (bit 27) is true.
     */
    @NonNull
    private final android.widget.Button mboundView49;
    /**
     * Shift review button. It runs cmdTransactionReview and is visible while
     * TimesheetShiftCanReview (bit 28) is true.
     */
    @NonNull
    private final android.widget.Button mboundView50;
    /**
     * Shift approve button. It runs cmdTransactionApprove and is visible while
     * TimesheetShiftCanApprove (bit 29) is true.
     */
    @NonNull
    private final android.widget.Button mboundView51;
    /**
     * Shift exclude button. It runs cmdTransactionExclude and is visible while
     * TimesheetShiftCanExclude (bit 30) is true.
     */
    @NonNull
    private final android.widget.Button mboundView52;
    /**
     * Shows the selected item's startTime and calls onChangeSelectedTimesheetItemStartTime on
     * click. The text is re-read only when selecttimesheetitem is set again or on a full pass, not
     * when a field inside the item changes.
     */
    @NonNull
    private final android.widget.TextView mboundView53;
    /**
     * Shows the selected item's endTime and calls onChangeSelectedTimesheetItemEndTime on click.
     * It follows the same refresh rule as the start time view.
     */
    @NonNull
    private final android.widget.TextView mboundView54;
    // variables
    // values
    // listeners
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl mTimesheetCmdAddAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first pass that has a non-null timesheet, then reused.
     * Later passes only re-point it with setValue. This one drives btnTimesheetSave through
     * cmdSave.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl1 mTimesheetCmdSaveAndroidViewViewOnClickListener;
    /**
     * Cached cmdCancel listener, installed on btnTimesheetCancel whenever bit 31 or 34 is set.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl2 mTimesheetCmdCancelAndroidViewViewOnClickListener;
    /**
     * Cached cmdSubmit listener for btnTimesheetSubmit.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl3 mTimesheetCmdSubmitAndroidViewViewOnClickListener;
    /**
     * Cached cmdReview listener for btnTimesheetReview.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl4 mTimesheetCmdReviewAndroidViewViewOnClickListener;
    /**
     * Cached cmdApprove listener for btnTimesheetApprove.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl5 mTimesheetCmdApproveAndroidViewViewOnClickListener;
    /**
     * Cached cmdDelete listener for btnTimesheetDelete.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl6 mTimesheetCmdDeleteAndroidViewViewOnClickListener;
    /**
     * Cached cmdRecalc listener, installed on btnTimesheetOptions, the button whose visibility
     * follows CanRecalcTimesheet.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl7 mTimesheetCmdRecalcAndroidViewViewOnClickListener;
    /**
     * Cached cmdEditModeSave listener, installed on btnTimesheetExec.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl8 mTimesheetCmdEditModeSaveAndroidViewViewOnClickListener;
    /**
     * Cached cmdEditModeCancel listener, installed on the bound ImageButton
     * imBtnTimeSheetDetailBack.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl9 mTimesheetCmdEditModeCancelAndroidViewViewOnClickListener;
    /**
     * Cached cmdShowCommentModeTab listener for button26, the button whose text and visibility
     * also come from the timesheet.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl10 mTimesheetCmdShowCommentModeTabAndroidViewViewOnClickListener;
    /**
     * Cached cmdRoster listener for button27. That button has no bound text or visibility.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl11 mTimesheetCmdRosterAndroidViewViewOnClickListener;
    /**
     * Cached cmdCommentModeAdd listener for mboundView36.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl12 mTimesheetCmdCommentModeAddAndroidViewViewOnClickListener;
    /**
     * Cached cmdCommentModeCancel listener for mboundView37.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl13 mTimesheetCmdCommentModeCancelAndroidViewViewOnClickListener;
    /**
     * Cached cmdCommentDetailSave listener for mboundView40.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl14 mTimesheetCmdCommentDetailSaveAndroidViewViewOnClickListener;
    /**
     * Cached cmdCommentDetailCancel listener for mboundView41.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl15 mTimesheetCmdCommentDetailCancelAndroidViewViewOnClickListener;
    /**
     * Cached cmdCommentDetailDelete listener for mboundView42.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl16 mTimesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener;
    /**
     * Cached cmdTransactionAddBreak listener for mboundView43.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl17 mTimesheetCmdTransactionAddBreakAndroidViewViewOnClickListener;
    /**
     * Cached cmdTransactionRemoveBreak listener for mboundView44.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl18 mTimesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener;
    /**
     * Cached cmdStaffDidNotWork listener for mboundView45.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl19 mTimesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener;
    /**
     * Cached cmdExcludeFromPayroll listener. executeBindings installs this same object on both
     * mboundView46 and mboundView47.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl20 mTimesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener;
    /**
     * Cached cmdTransactionSubmit listener for mboundView49.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl21 mTimesheetCmdTransactionSubmitAndroidViewViewOnClickListener;
    /**
     * Cached cmdTransactionReview listener for mboundView50.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl22 mTimesheetCmdTransactionReviewAndroidViewViewOnClickListener;
    /**
     * Cached cmdTransactionApprove listener for mboundView51.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl23 mTimesheetCmdTransactionApproveAndroidViewViewOnClickListener;
    /**
     * Cached cmdTransactionExclude listener for mboundView52.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl24 mTimesheetCmdTransactionExcludeAndroidViewViewOnClickListener;
    /**
     * Cached start-time listener for mboundView53. A click passes that TextView to
     * onChangeSelectedTimesheetItemStartTime.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl25 mTimesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener;
    /**
     * Cached end-time listener for mboundView54. A click passes that TextView to
     * onChangeSelectedTimesheetItemEndTime.
     */
    @Nullable
    private TimesheetTimesheetBindingImpl.OnClickListenerImpl26 mTimesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView39androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after the comment EditText's text changes, once executeBindings has attached the
        // watcher on a full pass. It copies the current text, as a String, into
        // timesheet.SelectedTimesheetCommentText.
        @Override
        public void onChange() {
            // Inverse of timesheet.SelectedTimesheetCommentText.get()
            //         is timesheet.SelectedTimesheetCommentText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView39);
            // localize variables for thread safety
            // timesheet.SelectedTimesheetCommentText
            androidx.databinding.ObservableField<java.lang.String> timesheetSelectedTimesheetCommentText = null;
            // timesheet != null
            boolean timesheetJavaLangObjectNull = false;
            // timesheet
            com.rallanex.rallanex.timesheet.Timesheet timesheet = mTimesheet;
            // timesheet.SelectedTimesheetCommentText != null
            boolean timesheetSelectedTimesheetCommentTextJavaLangObjectNull = false;
            // timesheet.SelectedTimesheetCommentText.get()
            java.lang.String timesheetSelectedTimesheetCommentTextGet = null;

            // mTimesheet is read once into a local, so the null check and the write below use the
            // same object even if setTimesheet runs in between.
            timesheetJavaLangObjectNull = (timesheet) != (null);
            // With no timesheet bound, the typed text is not stored anywhere and the EditText
            // simply keeps it.
            if (timesheetJavaLangObjectNull) {

                // The view model may hold a null ObservableField, so the field itself is checked
                // next before writing.
                timesheetSelectedTimesheetCommentText = timesheet.SelectedTimesheetCommentText;

                timesheetSelectedTimesheetCommentTextJavaLangObjectNull = (timesheetSelectedTimesheetCommentText) != (null);
                if (timesheetSelectedTimesheetCommentTextJavaLangObjectNull) {

                    // Setting the field notifies its observers. This binding is registered on slot
                    // 20, so onChangeTimesheetSelectedTimesheetCommentText marks bit 0x100000, and
                    // the next pass writes the same string back into the EditText.
                    timesheetSelectedTimesheetCommentText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root view tree and fills a 162-element array,
     * using binding tags for slots 0 to 54 and sViewsWithIds for slots 55 to 161.
     */
    public TimesheetTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so the array is built before any field is assigned.
        // 162 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 162, sIncludes, sViewsWithIds));
    }
    /**
     * Distributes the filled array. Slots 1 to 32 and 55 to 161 go to base-class fields, and slot
     * 0 and slots 33 to 54 go to this class's own fields.
     */
    private TimesheetTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 53 is the number of observable slots this binding tracks, one for each case 0 to 52 in
        // onFieldChange. The view arguments must follow the base constructor's parameter order
        // exactly, and each cast fails at construction if the layout uses another view type.
        super(bindingComponent, root, 53
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.HorizontalScrollView) bindings[57]
            , (android.widget.ScrollView) bindings[58]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.ListView) bindings[61]
            , (android.widget.ListView) bindings[62]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[63]
            , (android.widget.ScrollView) bindings[64]
            , (android.widget.HorizontalScrollView) bindings[65]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[18]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[66]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[14]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[19]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[15]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[16]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[17]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[67]
            , (android.widget.Switch) bindings[68]
            , (android.widget.Switch) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (com.rallanex.rallanex.StaffHeader) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[158]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tag each bound view carried so that mapBindings could find it. From
        // here on, the views are reached only through fields.
        this.btnTimesheetAdd.setTag(null);
        this.btnTimesheetSave.setTag(null);
        this.btnTimesheetCancel.setTag(null);
        this.btnTimesheetSubmit.setTag(null);
        this.btnTimesheetReview.setTag(null);
        this.btnTimesheetApprove.setTag(null);
        this.btnTimesheetDelete.setTag(null);
        this.btnTimesheetOptions.setTag(null);
        this.btnTimesheetExec.setTag(null);
        // imBtnTimeSheetDetailBack comes from bound slot 10, not from the id-only ImageButton in
        // slot 59.
        this.imBtnTimeSheetDetailBack.setTag(null);
        // button26 gets a listener, text and visibility from the timesheet. button27 gets only a
        // listener.
        this.button26.setTag(null);
        this.button27.setTag(null);
        // tvSelectedTimesheetItemStatus takes its text from itemViewTitle (bit 9).
        this.tvSelectedTimesheetItemStatus.setTag(null);
        // These six spinners each have bound visibility, one per EditMode flag from bit 10 to bit
        // 15. Their items are not set by this class.
        this.spTimesheetLocationItemsSource.setTag(null);
        this.spTimesheetPackageNoItemsSource.setTag(null);
        this.spTimesheetPayrRateItemsSource.setTag(null);
        this.spTimesheetRoleItemsSource.setTag(null);
        this.spTimesheetBreakDurationItemsSource.setTag(null);
        this.spTimesheetOTItemsSource.setTag(null);
        // Thirteen total labels take their text from the summary item under bit 32. Eleven of them
        // also get visibility from a column flag; only the total and roster totals do not.
        this.tvTimesheetHeaderTotalTotal.setTag(null);
        this.tvTimesheetHeaderRosterTotal.setTag(null);
        this.tvTimesheetHeaderVarianceTotal.setTag(null);
        this.tvTimesheetHeaderAllowancesTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderOneTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderTwoTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderThreeTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderFourTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderFiveTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderSIxTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderSevenTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderEightTotal.setTag(null);
        this.tvTimesheetHeaderColumnHeaderNineTotal.setTag(null);
        // Slot 0 is the root RelativeLayout. No expression updates it, and it is kept only as a
        // field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 33 to 54 are assigned here in order. Each cast must match the view type the layout
        // declares at that binding slot.
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.Button) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.Button) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        // The EditText gets its text watcher later, in executeBindings, and only on a pass where
        // bit 34 is set.
        this.mboundView39 = (android.widget.EditText) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.Button) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.Button) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.Button) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.Button) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.Button) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.Button) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.Button) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.Button) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.Button) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.Button) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.Button) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.Button) bindings[52];
        this.mboundView52.setTag(null);
        // Slots 53 and 54 are TextViews, but they become clickable once executeBindings installs
        // their click listeners.
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        // Links this binding object to the root view. The invalidateAll call that follows sets bit
        // 34 and schedules the first full bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Forces a full pass. Bit 34 is part of every mask tested in executeBindings, so setting it
     * alone makes every block run, including the watcher setup that nothing else triggers.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens inside a synchronized block on
        // this object.
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
                // because bit 34 already covers every block. During construction it also replaces
                // the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x400000000L;
        }
        // Schedules executeBindings rather than running it. The views keep their current state
        // until that pass runs.
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting to be applied. Any non-zero mDirtyFlags counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after setSelecttimesheetitem the value is 0x200000000. That is
            // non-zero, so this reports true until executeBindings takes and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is exactly 0, the state executeBindings leaves it in at
        // the start of each pass.
        return false;
    }

    /**
     * Generic setter for callers that hold only a variable id. It dispatches to one of the three
     * typed setters below and reports whether the id was recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each comparison picks one setter. A value of the wrong type fails the cast with a
        // ClassCastException, while null passes every cast and clears that variable.
        if (BR.timesheet == variableId) {
            setTimesheet((com.rallanex.rallanex.timesheet.Timesheet) variable);
        }
        else if (BR.timesheettotalsummary == variableId) {
            // The summary and the selected item share the TimesheetItem type but go to different
            // fields and dirty bits, 32 and 33, so passing one under the other's id updates the
            // wrong labels.
            setTimesheettotalsummary((com.rallanex.rallanex.model.timesheet.TimesheetItem) variable);
        }
        else if (BR.selecttimesheetitem == variableId) {
            // The selected item ends up in mSelecttimesheetitem and refreshes only the start and
            // end time texts.
            setSelecttimesheetitem((com.rallanex.rallanex.model.timesheet.TimesheetItem) variable);
        }
        else {
            // Unknown ids change nothing. The false result tells the caller this layout has no
            // variable under that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 31. That bit is in every timesheet mask, so on the next
     * pass all 53 observables are re-read and re-registered, and all 27 click listeners are
     * re-pointed or cleared.
     */
    public void setTimesheet(@Nullable com.rallanex.rallanex.timesheet.Timesheet Timesheet) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // object.
        this.mTimesheet = Timesheet;
        synchronized(this) {
            // OR keeps any bits already pending from earlier field changes.
            mDirtyFlags |= 0x80000000L;
        }
        // Tells observers of this binding object that its timesheet property changed.
        notifyPropertyChanged(BR.timesheet);
        // Only schedules a pass, so several setters called in a row are applied together in one
        // executeBindings run.
        super.requestRebind();
    }
    /**
     * Bit 32 drives only the thirteen summary label texts. The outer timesheet section in
     * executeBindings is skipped when this is the only bit, because its mask leaves out bits 32
     * and 33.
     */
    public void setTimesheettotalsummary(@Nullable com.rallanex.rallanex.model.timesheet.TimesheetItem Timesheettotalsummary) {
        // The item's fields are read once per pass and are not observed. Calling this setter
        // again, even with the same object, is what refreshes the labels after the fields change.
        this.mTimesheettotalsummary = Timesheettotalsummary;
        synchronized(this) {
            // 0x100000000 is bit 32. Together with bit 34 it forms the 0x500000000 mask that gates
            // the summary reads and writes.
            mDirtyFlags |= 0x100000000L;
        }
        // Notifies observers of this binding under the timesheettotalsummary id before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.timesheettotalsummary);
        super.requestRebind();
    }
    /**
     * Bit 33 refreshes only mboundView53 and mboundView54, the start and end time texts, from the
     * item passed here.
     */
    public void setSelecttimesheetitem(@Nullable com.rallanex.rallanex.model.timesheet.TimesheetItem Selecttimesheetitem) {
        this.mSelecttimesheetitem = Selecttimesheetitem;
        synchronized(this) {
            // 0x200000000 is bit 33. Together with bit 34 it forms the 0x600000000 mask checked
            // for the time texts.
            mDirtyFlags |= 0x200000000L;
        }
        // Notifies observers of this binding under the selecttimesheetitem id.
        notifyPropertyChanged(BR.selecttimesheetitem);
        super.requestRebind();
    }

    /**
     * Called with the slot number that executeBindings gave to updateRegistration when the
     * observable at that slot reports a change. It routes to a handler that sets the matching
     * dirty bit, and a true result means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 30 map to bits 0 to 30. Slots 31 to 52 map to bits 35 to 56, skipping bits 31
        // to 34, which belong to the three variables and the full-pass flag.
        switch (localFieldId) {
            // Slot 0 is CanAdd. For example, a CanAdd change sets bit 0x1, and the next pass
            // updates only btnTimesheetAdd's visibility.
            case 0 :
                return onChangeTimesheetCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTimesheetIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTimesheetCanSubmitTimesheet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTimesheetCanReviewTimesheet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTimesheetCanApproveTimesheet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTimesheetCanDeleteTimesheet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTimesheetCanRecalcTimesheet((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slots 7, 9 and 20 hold string ObservableFields rather than ObservableBooleans, hence
            // the different cast here.
            case 7 :
                return onChangeTimesheetTimesheetCommentsButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTimesheetShowTimesheetCommentButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeTimesheetitemViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTimesheetEditModeIsLocationsVisibile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeTimesheetEditModePackageNoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeTimesheetEditModePayrateVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeTimesheetEditModeRoleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeTimesheetEditModeBreakDurationVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeTimesheetEditModeOTHandlingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeTimesheetShowItemView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeTimesheetShowTimesheetCommentPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeTimesheetCanAddComments((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeTimesheetShowTimesheetCommentDetailPage((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slot 20 also fires when the inverse listener writes typed text back, so the
            // EditText's own edits pass through this case.
            case 20 :
                return onChangeTimesheetSelectedTimesheetCommentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeTimesheetCanDeleteCommentDetail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeTimesheetTimesheetCanAddRemoveBreak((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeTimesheetStaffDidNotWorkIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeTimesheetIsExcludeFromPayrollVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeTimesheetIsIncludeFromPayrollVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeTimesheetShowTimesheetApprovalMenu((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeTimesheetTimesheetShiftCanSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeTimesheetTimesheetShiftCanReview((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeTimesheetTimesheetShiftCanApprove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeTimesheetTimesheetShiftCanExclude((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slot 31 is the first column flag. It sets bit 35 (0x800000000), not bit 31, because
            // bit 31 is taken by the timesheet variable.
            case 31 :
                return onChangeTimesheetColumnIsVisible1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeTimesheetColumnIsVisible2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeTimesheetColumnIsVisible3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeTimesheetColumnIsVisible4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeTimesheetColumnIsVisible5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeTimesheetColumnIsVisible6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeTimesheetColumnIsVisible7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeTimesheetColumnIsVisible8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 39 :
                return onChangeTimesheetColumnIsVisible9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeTimesheetColumnOTHandlingIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 41 :
                return onChangeTimesheetColumnRoleIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 42 :
                return onChangeTimesheetColumnLocationIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 43 :
                return onChangeTimesheetColumnPayRateIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 44 :
                return onChangeTimesheetColumnAllowancesIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 45 :
                return onChangeTimesheetColumnShiftLoadingsIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 46 :
                return onChangeTimesheetColumnAuthorisationIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 47 :
                return onChangeTimesheetColumnRosterArrowIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 48 :
                return onChangeTimesheetColumnRosterMoneyIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 49 :
                return onChangeTimesheetColumnVarianceIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 50 :
                return onChangeTimesheetColumnVarianceMismatchIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 51 :
                return onChangeTimesheetColumnVarianceCommentIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slot 52 is the last registered slot. It sets bit 56 (0x100000000000000), the highest
            // flag in the mapping.
            case 52 :
                return onChangeTimesheetColumnReferenceIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Slot numbers above 52 are never registered by this class, so they change nothing and ask
        // for no rebind.
        return false;
    }
    /**
     * Only a change reported with BR._all as the field id marks the bit. Any other field id
     * returns false, and no rebind follows for that call.
     */
    private boolean onChangeTimesheetCanAdd(androidx.databinding.ObservableBoolean TimesheetCanAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets only bit 0x1. The next pass re-reads CanAdd and leaves every view that
                    // depends on other bits alone.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller a rebind is required for this change.
            return true;
        }
        return false;
    }
    /**
     * IsModifying, bit 0x2, drives the visibility of both btnTimesheetSave and btnTimesheetCancel,
     * so the two show and hide together.
     */
    private boolean onChangeTimesheetIsModifying(androidx.databinding.ObservableBoolean TimesheetIsModifying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanSubmitTimesheet, bit 0x4, controls whether btnTimesheetSubmit is VISIBLE or GONE.
     */
    private boolean onChangeTimesheetCanSubmitTimesheet(androidx.databinding.ObservableBoolean TimesheetCanSubmitTimesheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanReviewTimesheet, bit 0x8, controls btnTimesheetReview's visibility.
     */
    private boolean onChangeTimesheetCanReviewTimesheet(androidx.databinding.ObservableBoolean TimesheetCanReviewTimesheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanApproveTimesheet, bit 0x10, controls btnTimesheetApprove's visibility.
     */
    private boolean onChangeTimesheetCanApproveTimesheet(androidx.databinding.ObservableBoolean TimesheetCanApproveTimesheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanDeleteTimesheet, bit 0x20, controls btnTimesheetDelete's visibility.
     */
    private boolean onChangeTimesheetCanDeleteTimesheet(androidx.databinding.ObservableBoolean TimesheetCanDeleteTimesheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanRecalcTimesheet, bit 0x40, controls btnTimesheetOptions, the button wired to cmdRecalc.
     */
    private boolean onChangeTimesheetCanRecalcTimesheet(androidx.databinding.ObservableBoolean TimesheetCanRecalcTimesheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * TimesheetCommentsButtonText, bit 0x80, is the string shown on button26. Its visibility has a
     * separate bit.
     */
    private boolean onChangeTimesheetTimesheetCommentsButtonText(androidx.databinding.ObservableField<java.lang.String> TimesheetTimesheetCommentsButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowTimesheetCommentButton, bit 0x100, controls button26's visibility. It is kept apart from
     * the text bit so either can change without re-reading the other.
     */
    private boolean onChangeTimesheetShowTimesheetCommentButton(androidx.databinding.ObservableBoolean TimesheetShowTimesheetCommentButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * itemViewTitle, bit 0x200, is the text of tvSelectedTimesheetItemStatus.
     */
    private boolean onChangeTimesheetitemViewTitle(androidx.databinding.ObservableField<java.lang.String> TimesheetitemViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * EditModeIsLocationsVisibile, bit 0x400, controls the location spinner's visibility.
     */
    private boolean onChangeTimesheetEditModeIsLocationsVisibile(androidx.databinding.ObservableBoolean TimesheetEditModeIsLocationsVisibile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * EditModePackageNoVisible, bit 0x800, controls spTimesheetPackageNoItemsSource's visibility.
     */
    private boolean onChangeTimesheetEditModePackageNoVisible(androidx.databinding.ObservableBoolean TimesheetEditModePackageNoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * EditModePayrateVisible, bit 0x1000, controls spTimesheetPayrRateItemsSource's visibility.
     */
    private boolean onChangeTimesheetEditModePayrateVisible(androidx.databinding.ObservableBoolean TimesheetEditModePayrateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * EditModeRoleVisible, bit 0x2000, controls the role spinner's visibility.
     */
    private boolean onChangeTimesheetEditModeRoleVisible(androidx.databinding.ObservableBoolean TimesheetEditModeRoleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * EditModeBreakDurationVisible, bit 0x4000, controls the break duration spinner's visibility.
     */
    private boolean onChangeTimesheetEditModeBreakDurationVisible(androidx.databinding.ObservableBoolean TimesheetEditModeBreakDurationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * EditModeOTHandlingVisible, bit 0x8000, controls the OT spinner. The OT total label uses bit
     * 44 instead.
     */
    private boolean onChangeTimesheetEditModeOTHandlingVisible(androidx.databinding.ObservableBoolean TimesheetEditModeOTHandlingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowItemView, bit 0x10000. One read sets two containers: when true, mboundView34 is VISIBLE
     * and mboundView33 is GONE, and the reverse when false.
     */
    private boolean onChangeTimesheetShowItemView(androidx.databinding.ObservableBoolean TimesheetShowItemView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowTimesheetCommentPage, bit 0x20000, controls the comment page container mboundView35.
     */
    private boolean onChangeTimesheetShowTimesheetCommentPage(androidx.databinding.ObservableBoolean TimesheetShowTimesheetCommentPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanAddComments, bit 0x40000, controls the add-comment button mboundView36.
     */
    private boolean onChangeTimesheetCanAddComments(androidx.databinding.ObservableBoolean TimesheetCanAddComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowTimesheetCommentDetailPage, bit 0x80000, controls the detail container mboundView38.
     */
    private boolean onChangeTimesheetShowTimesheetCommentDetailPage(androidx.databinding.ObservableBoolean TimesheetShowTimesheetCommentDetailPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * SelectedTimesheetCommentText, bit 0x100000. It fires both for view-model changes and for the
     * EditText's own edits written back by the inverse listener.
     */
    private boolean onChangeTimesheetSelectedTimesheetCommentText(androidx.databinding.ObservableField<java.lang.String> TimesheetSelectedTimesheetCommentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanDeleteCommentDetail, bit 0x200000, controls the delete button mboundView42.
     */
    private boolean onChangeTimesheetCanDeleteCommentDetail(androidx.databinding.ObservableBoolean TimesheetCanDeleteCommentDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * TimesheetCanAddRemoveBreak, bit 0x400000, controls both the add break and remove break
     * buttons, mboundView43 and mboundView44.
     */
    private boolean onChangeTimesheetTimesheetCanAddRemoveBreak(androidx.databinding.ObservableBoolean TimesheetTimesheetCanAddRemoveBreak, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * StaffDidNotWorkIsVisible, bit 0x800000, controls mboundView45.
     */
    private boolean onChangeTimesheetStaffDidNotWorkIsVisible(androidx.databinding.ObservableBoolean TimesheetStaffDidNotWorkIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * IsExcludeFromPayrollVisible, bit 0x1000000, controls mboundView46.
     */
    private boolean onChangeTimesheetIsExcludeFromPayrollVisible(androidx.databinding.ObservableBoolean TimesheetIsExcludeFromPayrollVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * IsIncludeFromPayrollVisible, bit 0x2000000, controls mboundView47.
     */
    private boolean onChangeTimesheetIsIncludeFromPayrollVisible(androidx.databinding.ObservableBoolean TimesheetIsIncludeFromPayrollVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowTimesheetApprovalMenu, bit 0x4000000, controls the container mboundView48.
     */
    private boolean onChangeTimesheetShowTimesheetApprovalMenu(androidx.databinding.ObservableBoolean TimesheetShowTimesheetApprovalMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * TimesheetShiftCanSubmit, bit 0x8000000, controls mboundView49.
     */
    private boolean onChangeTimesheetTimesheetShiftCanSubmit(androidx.databinding.ObservableBoolean TimesheetTimesheetShiftCanSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * TimesheetShiftCanReview, bit 0x10000000, controls mboundView50.
     */
    private boolean onChangeTimesheetTimesheetShiftCanReview(androidx.databinding.ObservableBoolean TimesheetTimesheetShiftCanReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * TimesheetShiftCanApprove, bit 0x20000000, controls mboundView51.
     */
    private boolean onChangeTimesheetTimesheetShiftCanApprove(androidx.databinding.ObservableBoolean TimesheetTimesheetShiftCanApprove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * TimesheetShiftCanExclude, bit 0x40000000, is bit 30, the last slot whose bit equals its slot
     * number. It controls mboundView52.
     */
    private boolean onChangeTimesheetTimesheetShiftCanExclude(androidx.databinding.ObservableBoolean TimesheetTimesheetShiftCanExclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible1 comes from slot 31 but sets bit 35 (0x800000000). It controls
     * tvTimesheetHeaderColumnHeaderOneTotal's visibility.
     */
    private boolean onChangeTimesheetColumnIsVisible1(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible2 sets bit 36 (0x1000000000) and controls
     * tvTimesheetHeaderColumnHeaderTwoTotal.
     */
    private boolean onChangeTimesheetColumnIsVisible2(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible3 sets bit 37 (0x2000000000) and controls the column three total.
     */
    private boolean onChangeTimesheetColumnIsVisible3(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible4 sets bit 38 (0x4000000000) and controls the column four total.
     */
    private boolean onChangeTimesheetColumnIsVisible4(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible5 sets bit 39 (0x8000000000) and controls the column five total.
     */
    private boolean onChangeTimesheetColumnIsVisible5(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible6 sets bit 40 (0x10000000000) and controls
     * tvTimesheetHeaderColumnHeaderSIxTotal.
     */
    private boolean onChangeTimesheetColumnIsVisible6(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible7 sets bit 41 (0x20000000000) and controls the column seven total.
     */
    private boolean onChangeTimesheetColumnIsVisible7(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible8 sets bit 42 (0x40000000000) and controls the column eight total.
     */
    private boolean onChangeTimesheetColumnIsVisible8(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnIsVisible9 sets bit 43 (0x80000000000) and controls the column nine total.
     */
    private boolean onChangeTimesheetColumnIsVisible9(androidx.databinding.ObservableBoolean TimesheetColumnIsVisible9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnOTHandlingIsVisible sets bit 44 (0x100000000000) and controls
     * tvTimesheetHeaderOTTotal, not the OT spinner.
     */
    private boolean onChangeTimesheetColumnOTHandlingIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnOTHandlingIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnRoleIsVisible sets bit 45 and controls tvTimesheetHeaderRoleTotal.
     */
    private boolean onChangeTimesheetColumnRoleIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnRoleIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnLocationIsVisible sets bit 46 and controls tvTimesheetHeaderLocationTotal.
     */
    private boolean onChangeTimesheetColumnLocationIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnLocationIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnPayRateIsVisible sets bit 47 and controls tvTimesheetHeaderPayrateTotal.
     */
    private boolean onChangeTimesheetColumnPayRateIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnPayRateIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnAllowancesIsVisible sets bit 48 and controls the allowances total's visibility. Its
     * text comes separately from the summary item under bit 32.
     */
    private boolean onChangeTimesheetColumnAllowancesIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnAllowancesIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnShiftLoadingsIsVisible sets bit 49 and controls tvTimesheetHeaderLoadingsTotal.
     */
    private boolean onChangeTimesheetColumnShiftLoadingsIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnShiftLoadingsIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnAuthorisationIsVisible sets bit 50 and controls tvTimesheetHeaderAuthorisationTotal.
     */
    private boolean onChangeTimesheetColumnAuthorisationIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnAuthorisationIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnRosterArrowIsVisible sets bit 51 and controls the roster arrow total.
     */
    private boolean onChangeTimesheetColumnRosterArrowIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnRosterArrowIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnRosterMoneyIsVisible sets bit 52 and controls the roster money total.
     */
    private boolean onChangeTimesheetColumnRosterMoneyIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnRosterMoneyIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnVarianceIsVisible sets bit 53 and controls the variance total's visibility, while its
     * text follows the summary item.
     */
    private boolean onChangeTimesheetColumnVarianceIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnVarianceIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnVarianceMismatchIsVisible sets bit 54 and controls the mismatch total.
     */
    private boolean onChangeTimesheetColumnVarianceMismatchIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnVarianceMismatchIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnVarianceCommentIsVisible sets bit 55 and controls the variance comment total.
     */
    private boolean onChangeTimesheetColumnVarianceCommentIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnVarianceCommentIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ColumnReferenceIsVisible sets bit 56 and controls tvTimesheetHeaderRPNOTotal.
     */
    private boolean onChangeTimesheetColumnReferenceIsVisible(androidx.databinding.ObservableBoolean TimesheetColumnReferenceIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind requested by setters, invalidateAll or onFieldChange. It first reads
     * every source whose bit is set into locals, then writes those locals to views, each under the
     * same mask it was read under.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // sets bits in the now-empty mDirtyFlags and triggers another pass, instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // From this point hasPendingBindings reports false until a new change arrives.
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. When a block is skipped its locals keep these
        // defaults, but the matching write below is skipped under the same mask, so a default
        // never reaches a view.
        androidx.databinding.ObservableBoolean timesheetCanAdd = null;
        boolean timesheetCanAddGet = false;
        // 0 is the value of View.VISIBLE, so this default would show a view. That is why it is
        // only written after being recomputed.
        int timesheetCanAddViewVISIBLEViewGONE = 0;
        int timesheetCanAddViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetIsModifying = null;
        boolean timesheetIsModifyingGet = false;
        int timesheetIsModifyingViewVISIBLEViewGONE = 0;
        int timesheetIsModifyingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetCanSubmitTimesheet = null;
        boolean timesheetCanSubmitTimesheetGet = false;
        int timesheetCanSubmitTimesheetViewVISIBLEViewGONE = 0;
        int timesheetCanSubmitTimesheetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetCanReviewTimesheet = null;
        boolean timesheetCanReviewTimesheetGet = false;
        int timesheetCanReviewTimesheetViewVISIBLEViewGONE = 0;
        int timesheetCanReviewTimesheetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetCanApproveTimesheet = null;
        boolean timesheetCanApproveTimesheetGet = false;
        int timesheetCanApproveTimesheetViewVISIBLEViewGONE = 0;
        int timesheetCanApproveTimesheetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetCanDeleteTimesheet = null;
        boolean timesheetCanDeleteTimesheetGet = false;
        int timesheetCanDeleteTimesheetViewVISIBLEViewGONE = 0;
        int timesheetCanDeleteTimesheetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetCanRecalcTimesheet = null;
        boolean timesheetCanRecalcTimesheetGet = false;
        int timesheetCanRecalcTimesheetViewVISIBLEViewGONE = 0;
        int timesheetCanRecalcTimesheetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetTimesheetCommentsButtonText = null;
        java.lang.String timesheetTimesheetCommentsButtonTextGet = null;
        androidx.databinding.ObservableBoolean timesheetShowTimesheetCommentButton = null;
        boolean timesheetShowTimesheetCommentButtonGet = false;
        int timesheetShowTimesheetCommentButtonViewVISIBLEViewGONE = 0;
        int timesheetShowTimesheetCommentButtonViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetitemViewTitle = null;
        java.lang.String timesheetitemViewTitleGet = null;
        androidx.databinding.ObservableBoolean timesheetEditModeIsLocationsVisibile = null;
        boolean timesheetEditModeIsLocationsVisibileGet = false;
        int timesheetEditModeIsLocationsVisibileViewVISIBLEViewGONE = 0;
        int timesheetEditModeIsLocationsVisibileViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetEditModePackageNoVisible = null;
        boolean timesheetEditModePackageNoVisibleGet = false;
        int timesheetEditModePackageNoVisibleViewVISIBLEViewGONE = 0;
        int timesheetEditModePackageNoVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetEditModePayrateVisible = null;
        boolean timesheetEditModePayrateVisibleGet = false;
        int timesheetEditModePayrateVisibleViewVISIBLEViewGONE = 0;
        int timesheetEditModePayrateVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetEditModeRoleVisible = null;
        boolean timesheetEditModeRoleVisibleGet = false;
        int timesheetEditModeRoleVisibleViewVISIBLEViewGONE = 0;
        int timesheetEditModeRoleVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetEditModeBreakDurationVisible = null;
        boolean timesheetEditModeBreakDurationVisibleGet = false;
        int timesheetEditModeBreakDurationVisibleViewVISIBLEViewGONE = 0;
        int timesheetEditModeBreakDurationVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetEditModeOTHandlingVisible = null;
        boolean timesheetEditModeOTHandlingVisibleGet = false;
        int timesheetEditModeOTHandlingVisibleViewVISIBLEViewGONE = 0;
        int timesheetEditModeOTHandlingVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetShowItemView = null;
        boolean timesheetShowItemViewGet = false;
        int timesheetShowItemViewViewVISIBLEViewGONE = 0;
        int timesheetShowItemViewViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetShowTimesheetCommentPage = null;
        boolean timesheetShowTimesheetCommentPageGet = false;
        int timesheetShowTimesheetCommentPageViewVISIBLEViewGONE = 0;
        int timesheetShowTimesheetCommentPageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetCanAddComments = null;
        boolean timesheetCanAddCommentsGet = false;
        int timesheetCanAddCommentsViewVISIBLEViewGONE = 0;
        int timesheetCanAddCommentsViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetShowTimesheetCommentDetailPage = null;
        boolean timesheetShowTimesheetCommentDetailPageGet = false;
        int timesheetShowTimesheetCommentDetailPageViewVISIBLEViewGONE = 0;
        int timesheetShowTimesheetCommentDetailPageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetSelectedTimesheetCommentText = null;
        java.lang.String timesheetSelectedTimesheetCommentTextGet = null;
        androidx.databinding.ObservableBoolean timesheetCanDeleteCommentDetail = null;
        boolean timesheetCanDeleteCommentDetailGet = false;
        int timesheetCanDeleteCommentDetailViewVISIBLEViewGONE = 0;
        int timesheetCanDeleteCommentDetailViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetTimesheetCanAddRemoveBreak = null;
        boolean timesheetTimesheetCanAddRemoveBreakGet = false;
        int timesheetTimesheetCanAddRemoveBreakViewVISIBLEViewGONE = 0;
        int timesheetTimesheetCanAddRemoveBreakViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetStaffDidNotWorkIsVisible = null;
        boolean timesheetStaffDidNotWorkIsVisibleGet = false;
        int timesheetStaffDidNotWorkIsVisibleViewVISIBLEViewGONE = 0;
        int timesheetStaffDidNotWorkIsVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetIsExcludeFromPayrollVisible = null;
        boolean timesheetIsExcludeFromPayrollVisibleGet = false;
        int timesheetIsExcludeFromPayrollVisibleViewVISIBLEViewGONE = 0;
        int timesheetIsExcludeFromPayrollVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetIsIncludeFromPayrollVisible = null;
        boolean timesheetIsIncludeFromPayrollVisibleGet = false;
        int timesheetIsIncludeFromPayrollVisibleViewVISIBLEViewGONE = 0;
        int timesheetIsIncludeFromPayrollVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetShowTimesheetApprovalMenu = null;
        boolean timesheetShowTimesheetApprovalMenuGet = false;
        int timesheetShowTimesheetApprovalMenuViewVISIBLEViewGONE = 0;
        int timesheetShowTimesheetApprovalMenuViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetTimesheetShiftCanSubmit = null;
        boolean timesheetTimesheetShiftCanSubmitGet = false;
        int timesheetTimesheetShiftCanSubmitViewVISIBLEViewGONE = 0;
        int timesheetTimesheetShiftCanSubmitViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetTimesheetShiftCanReview = null;
        boolean timesheetTimesheetShiftCanReviewGet = false;
        int timesheetTimesheetShiftCanReviewViewVISIBLEViewGONE = 0;
        int timesheetTimesheetShiftCanReviewViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetTimesheetShiftCanApprove = null;
        boolean timesheetTimesheetShiftCanApproveGet = false;
        int timesheetTimesheetShiftCanApproveViewVISIBLEViewGONE = 0;
        int timesheetTimesheetShiftCanApproveViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetTimesheetShiftCanExclude = null;
        boolean timesheetTimesheetShiftCanExcludeGet = false;
        int timesheetTimesheetShiftCanExcludeViewVISIBLEViewGONE = 0;
        int timesheetTimesheetShiftCanExcludeViewGONEViewVISIBLE = 0;
        // Each variable is copied into a local once, so every block in this pass works on the same
        // object even if a setter runs meanwhile.
        com.rallanex.rallanex.timesheet.Timesheet timesheet = mTimesheet;
        // Listener locals stay null when no timesheet is bound, and each view then receives a null
        // click listener, which removes the previous one.
        TimesheetTimesheetBindingImpl.OnClickListenerImpl timesheetCmdAddAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl1 timesheetCmdSaveAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl2 timesheetCmdCancelAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl3 timesheetCmdSubmitAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl4 timesheetCmdReviewAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl5 timesheetCmdApproveAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl6 timesheetCmdDeleteAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl7 timesheetCmdRecalcAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl8 timesheetCmdEditModeSaveAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl9 timesheetCmdEditModeCancelAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl10 timesheetCmdShowCommentModeTabAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl11 timesheetCmdRosterAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl12 timesheetCmdCommentModeAddAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl13 timesheetCmdCommentModeCancelAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl14 timesheetCmdCommentDetailSaveAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl15 timesheetCmdCommentDetailCancelAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl16 timesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl17 timesheetCmdTransactionAddBreakAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl18 timesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl19 timesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl20 timesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl21 timesheetCmdTransactionSubmitAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl22 timesheetCmdTransactionReviewAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl23 timesheetCmdTransactionApproveAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl24 timesheetCmdTransactionExcludeAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl25 timesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = null;
        TimesheetTimesheetBindingImpl.OnClickListenerImpl26 timesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = null;
        // Snapshot of the summary item, read only under mask 0x500000000.
        com.rallanex.rallanex.model.timesheet.TimesheetItem timesheettotalsummary = mTimesheettotalsummary;
        // The thirteen summary strings stay null when the summary item is null, or when the single
        // field feeding a string is null.
        java.lang.String timesheettotalsummaryTimeCategoryTotalDurationToString = null;
        java.lang.String timesheettotalsummaryRosterDescriptionToString = null;
        java.lang.String timesheettotalsummaryVarianceToString = null;
        java.lang.String timesheettotalsummaryTimeCategoryAllowancesToString = null;
        java.lang.String timesheettotalsummaryTimeCat1DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat2DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat3DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat4DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat5DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat6DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat7DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat8DurationToString = null;
        java.lang.String timesheettotalsummaryTimeCat9DurationToString = null;
        // Snapshot of the selected item. Only its startTime and endTime are read.
        com.rallanex.rallanex.model.timesheet.TimesheetItem selecttimesheetitem = mSelecttimesheetitem;
        java.lang.String selecttimesheetitemStartTime = null;
        java.lang.String selecttimesheetitemEndTime = null;

        // Column flags keep only a VISIBLE-or-GONE value, because their views are shown when the
        // flag is true.
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible1 = null;
        boolean timesheetColumnIsVisible1Get = false;
        int timesheetColumnIsVisible1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible2 = null;
        boolean timesheetColumnIsVisible2Get = false;
        int timesheetColumnIsVisible2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible3 = null;
        boolean timesheetColumnIsVisible3Get = false;
        int timesheetColumnIsVisible3ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible4 = null;
        boolean timesheetColumnIsVisible4Get = false;
        int timesheetColumnIsVisible4ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible5 = null;
        boolean timesheetColumnIsVisible5Get = false;
        int timesheetColumnIsVisible5ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible6 = null;
        boolean timesheetColumnIsVisible6Get = false;
        int timesheetColumnIsVisible6ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible7 = null;
        boolean timesheetColumnIsVisible7Get = false;
        int timesheetColumnIsVisible7ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible8 = null;
        boolean timesheetColumnIsVisible8Get = false;
        int timesheetColumnIsVisible8ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnIsVisible9 = null;
        boolean timesheetColumnIsVisible9Get = false;
        int timesheetColumnIsVisible9ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnOTHandlingIsVisible = null;
        boolean timesheetColumnOTHandlingIsVisibleGet = false;
        int timesheetColumnOTHandlingIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnRoleIsVisible = null;
        boolean timesheetColumnRoleIsVisibleGet = false;
        int timesheetColumnRoleIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnLocationIsVisible = null;
        boolean timesheetColumnLocationIsVisibleGet = false;
        int timesheetColumnLocationIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnPayRateIsVisible = null;
        boolean timesheetColumnPayRateIsVisibleGet = false;
        int timesheetColumnPayRateIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnAllowancesIsVisible = null;
        boolean timesheetColumnAllowancesIsVisibleGet = false;
        int timesheetColumnAllowancesIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnShiftLoadingsIsVisible = null;
        boolean timesheetColumnShiftLoadingsIsVisibleGet = false;
        int timesheetColumnShiftLoadingsIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnAuthorisationIsVisible = null;
        boolean timesheetColumnAuthorisationIsVisibleGet = false;
        int timesheetColumnAuthorisationIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnRosterArrowIsVisible = null;
        boolean timesheetColumnRosterArrowIsVisibleGet = false;
        int timesheetColumnRosterArrowIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnRosterMoneyIsVisible = null;
        boolean timesheetColumnRosterMoneyIsVisibleGet = false;
        int timesheetColumnRosterMoneyIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnVarianceIsVisible = null;
        boolean timesheetColumnVarianceIsVisibleGet = false;
        int timesheetColumnVarianceIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnVarianceMismatchIsVisible = null;
        boolean timesheetColumnVarianceMismatchIsVisibleGet = false;
        int timesheetColumnVarianceMismatchIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnVarianceCommentIsVisible = null;
        boolean timesheetColumnVarianceCommentIsVisibleGet = false;
        int timesheetColumnVarianceCommentIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean timesheetColumnReferenceIsVisible = null;
        boolean timesheetColumnReferenceIsVisibleGet = false;
        int timesheetColumnReferenceIsVisibleViewVISIBLEViewGONE = 0;

        // Outer gate for every timesheet-derived value. 0x1fffffcffffffff has every bit from 0 to
        // 56 except 32 and 33, so a pass caused only by the summary (0x100000000) or the selected
        // item (0x200000000) skips this whole section.
        if ((dirtyFlags & 0x1fffffcffffffffL) != 0) {

            // 0x480000000 is bit 31 (a new timesheet) plus bit 34 (a full pass). Listeners are
            // re-pointed only then, since their target is the timesheet object itself.
            if ((dirtyFlags & 0x480000000L) != 0) {

                // Each of the 27 listeners is created on the first pass with a non-null timesheet,
                // stored in its field, and re-pointed with setValue on later passes. setValue
                // returns the same instance for a non-null argument, so the local holds the reused
                // object.
                if (timesheet != null) {
                    // read timesheet::cmdAdd
                    timesheetCmdAddAndroidViewViewOnClickListener = (((mTimesheetCmdAddAndroidViewViewOnClickListener == null) ? (mTimesheetCmdAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTimesheetCmdAddAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdSave
                    timesheetCmdSaveAndroidViewViewOnClickListener = (((mTimesheetCmdSaveAndroidViewViewOnClickListener == null) ? (mTimesheetCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTimesheetCmdSaveAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdCancel
                    timesheetCmdCancelAndroidViewViewOnClickListener = (((mTimesheetCmdCancelAndroidViewViewOnClickListener == null) ? (mTimesheetCmdCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mTimesheetCmdCancelAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdSubmit
                    timesheetCmdSubmitAndroidViewViewOnClickListener = (((mTimesheetCmdSubmitAndroidViewViewOnClickListener == null) ? (mTimesheetCmdSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mTimesheetCmdSubmitAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdReview
                    timesheetCmdReviewAndroidViewViewOnClickListener = (((mTimesheetCmdReviewAndroidViewViewOnClickListener == null) ? (mTimesheetCmdReviewAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mTimesheetCmdReviewAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdApprove
                    timesheetCmdApproveAndroidViewViewOnClickListener = (((mTimesheetCmdApproveAndroidViewViewOnClickListener == null) ? (mTimesheetCmdApproveAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mTimesheetCmdApproveAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdDelete
                    timesheetCmdDeleteAndroidViewViewOnClickListener = (((mTimesheetCmdDeleteAndroidViewViewOnClickListener == null) ? (mTimesheetCmdDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mTimesheetCmdDeleteAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdRecalc
                    timesheetCmdRecalcAndroidViewViewOnClickListener = (((mTimesheetCmdRecalcAndroidViewViewOnClickListener == null) ? (mTimesheetCmdRecalcAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mTimesheetCmdRecalcAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdEditModeSave
                    timesheetCmdEditModeSaveAndroidViewViewOnClickListener = (((mTimesheetCmdEditModeSaveAndroidViewViewOnClickListener == null) ? (mTimesheetCmdEditModeSaveAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mTimesheetCmdEditModeSaveAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdEditModeCancel
                    timesheetCmdEditModeCancelAndroidViewViewOnClickListener = (((mTimesheetCmdEditModeCancelAndroidViewViewOnClickListener == null) ? (mTimesheetCmdEditModeCancelAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mTimesheetCmdEditModeCancelAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdShowCommentModeTab
                    timesheetCmdShowCommentModeTabAndroidViewViewOnClickListener = (((mTimesheetCmdShowCommentModeTabAndroidViewViewOnClickListener == null) ? (mTimesheetCmdShowCommentModeTabAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mTimesheetCmdShowCommentModeTabAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdRoster
                    timesheetCmdRosterAndroidViewViewOnClickListener = (((mTimesheetCmdRosterAndroidViewViewOnClickListener == null) ? (mTimesheetCmdRosterAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mTimesheetCmdRosterAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdCommentModeAdd
                    timesheetCmdCommentModeAddAndroidViewViewOnClickListener = (((mTimesheetCmdCommentModeAddAndroidViewViewOnClickListener == null) ? (mTimesheetCmdCommentModeAddAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mTimesheetCmdCommentModeAddAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdCommentModeCancel
                    timesheetCmdCommentModeCancelAndroidViewViewOnClickListener = (((mTimesheetCmdCommentModeCancelAndroidViewViewOnClickListener == null) ? (mTimesheetCmdCommentModeCancelAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mTimesheetCmdCommentModeCancelAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdCommentDetailSave
                    timesheetCmdCommentDetailSaveAndroidViewViewOnClickListener = (((mTimesheetCmdCommentDetailSaveAndroidViewViewOnClickListener == null) ? (mTimesheetCmdCommentDetailSaveAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mTimesheetCmdCommentDetailSaveAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdCommentDetailCancel
                    timesheetCmdCommentDetailCancelAndroidViewViewOnClickListener = (((mTimesheetCmdCommentDetailCancelAndroidViewViewOnClickListener == null) ? (mTimesheetCmdCommentDetailCancelAndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mTimesheetCmdCommentDetailCancelAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdCommentDetailDelete
                    timesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener = (((mTimesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener == null) ? (mTimesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl16()) : mTimesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdTransactionAddBreak
                    timesheetCmdTransactionAddBreakAndroidViewViewOnClickListener = (((mTimesheetCmdTransactionAddBreakAndroidViewViewOnClickListener == null) ? (mTimesheetCmdTransactionAddBreakAndroidViewViewOnClickListener = new OnClickListenerImpl17()) : mTimesheetCmdTransactionAddBreakAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdTransactionRemoveBreak
                    timesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener = (((mTimesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener == null) ? (mTimesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener = new OnClickListenerImpl18()) : mTimesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdStaffDidNotWork
                    timesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener = (((mTimesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener == null) ? (mTimesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener = new OnClickListenerImpl19()) : mTimesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdExcludeFromPayroll
                    timesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener = (((mTimesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener == null) ? (mTimesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener = new OnClickListenerImpl20()) : mTimesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdTransactionSubmit
                    timesheetCmdTransactionSubmitAndroidViewViewOnClickListener = (((mTimesheetCmdTransactionSubmitAndroidViewViewOnClickListener == null) ? (mTimesheetCmdTransactionSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl21()) : mTimesheetCmdTransactionSubmitAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdTransactionReview
                    timesheetCmdTransactionReviewAndroidViewViewOnClickListener = (((mTimesheetCmdTransactionReviewAndroidViewViewOnClickListener == null) ? (mTimesheetCmdTransactionReviewAndroidViewViewOnClickListener = new OnClickListenerImpl22()) : mTimesheetCmdTransactionReviewAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdTransactionApprove
                    timesheetCmdTransactionApproveAndroidViewViewOnClickListener = (((mTimesheetCmdTransactionApproveAndroidViewViewOnClickListener == null) ? (mTimesheetCmdTransactionApproveAndroidViewViewOnClickListener = new OnClickListenerImpl23()) : mTimesheetCmdTransactionApproveAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::cmdTransactionExclude
                    timesheetCmdTransactionExcludeAndroidViewViewOnClickListener = (((mTimesheetCmdTransactionExcludeAndroidViewViewOnClickListener == null) ? (mTimesheetCmdTransactionExcludeAndroidViewViewOnClickListener = new OnClickListenerImpl24()) : mTimesheetCmdTransactionExcludeAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::onChangeSelectedTimesheetItemStartTime
                    timesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = (((mTimesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener == null) ? (mTimesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl25()) : mTimesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener).setValue(timesheet));
                    // read timesheet::onChangeSelectedTimesheetItemEndTime
                    timesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = (((mTimesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener == null) ? (mTimesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl26()) : mTimesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener).setValue(timesheet));
                }
            }
            // Mask 0x480000001 is CanAdd's own bit 0x1 plus bits 31 and 34, so a new timesheet or
            // a full pass also re-reads it.
            if ((dirtyFlags & 0x480000001L) != 0) {

                // A null timesheet leaves timesheetCanAdd null, and the block continues with that
                // null.
                if (timesheet != null) {
                    // read timesheet.CanAdd
                    timesheetCanAdd = timesheet.CanAdd;
                }
                // Slot 0 is re-registered each time this block runs. A new ObservableBoolean
                // replaces the old registration and null removes it, so changes to a replaced
                // object no longer reach onFieldChange.
                updateRegistration(0, timesheetCanAdd);

                // A missing timesheet and a null field both leave timesheetCanAddGet false, so
                // btnTimesheetAdd ends up GONE.
                if (timesheetCanAdd != null) {
                    // read timesheet.CanAdd.get()
                    timesheetCanAddGet = timesheetCanAdd.get();
                }

                // read timesheet.CanAdd.get() ? View.VISIBLE : View.GONE
                timesheetCanAddViewVISIBLEViewGONE = ((timesheetCanAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanAdd.get() ? View.GONE : View.VISIBLE
                timesheetCanAddViewGONEViewVISIBLE = ((timesheetCanAddGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000002. For example, IsModifying.set(true) sets bit 0x2, this block reads
            // true, and both btnTimesheetSave and btnTimesheetCancel become VISIBLE. No other
            // inner block runs, since only this mask contains bit 1.
            if ((dirtyFlags & 0x480000002L) != 0) {

                if (timesheet != null) {
                    // read timesheet.IsModifying
                    timesheetIsModifying = timesheet.IsModifying;
                }
                // Slot 1 follows the current IsModifying object; after setTimesheet the old
                // timesheet's field is dropped here.
                updateRegistration(1, timesheetIsModifying);

                if (timesheetIsModifying != null) {
                    // read timesheet.IsModifying.get()
                    timesheetIsModifyingGet = timesheetIsModifying.get();
                }

                // read timesheet.IsModifying.get() ? View.VISIBLE : View.GONE
                timesheetIsModifyingViewVISIBLEViewGONE = ((timesheetIsModifyingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.IsModifying.get() ? View.GONE : View.VISIBLE
                timesheetIsModifyingViewGONEViewVISIBLE = ((timesheetIsModifyingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000004 is bit 2 with bits 31 and 34. It feeds btnTimesheetSubmit's
            // visibility.
            if ((dirtyFlags & 0x480000004L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanSubmitTimesheet
                    timesheetCanSubmitTimesheet = timesheet.CanSubmitTimesheet;
                }
                updateRegistration(2, timesheetCanSubmitTimesheet);

                if (timesheetCanSubmitTimesheet != null) {
                    // read timesheet.CanSubmitTimesheet.get()
                    timesheetCanSubmitTimesheetGet = timesheetCanSubmitTimesheet.get();
                }

                // read timesheet.CanSubmitTimesheet.get() ? View.VISIBLE : View.GONE
                timesheetCanSubmitTimesheetViewVISIBLEViewGONE = ((timesheetCanSubmitTimesheetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanSubmitTimesheet.get() ? View.GONE : View.VISIBLE
                timesheetCanSubmitTimesheetViewGONEViewVISIBLE = ((timesheetCanSubmitTimesheetGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000008 is bit 3 for CanReviewTimesheet and feeds btnTimesheetReview.
            if ((dirtyFlags & 0x480000008L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanReviewTimesheet
                    timesheetCanReviewTimesheet = timesheet.CanReviewTimesheet;
                }
                updateRegistration(3, timesheetCanReviewTimesheet);

                if (timesheetCanReviewTimesheet != null) {
                    // read timesheet.CanReviewTimesheet.get()
                    timesheetCanReviewTimesheetGet = timesheetCanReviewTimesheet.get();
                }

                // read timesheet.CanReviewTimesheet.get() ? View.VISIBLE : View.GONE
                timesheetCanReviewTimesheetViewVISIBLEViewGONE = ((timesheetCanReviewTimesheetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanReviewTimesheet.get() ? View.GONE : View.VISIBLE
                timesheetCanReviewTimesheetViewGONEViewVISIBLE = ((timesheetCanReviewTimesheetGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000010 is bit 4 for CanApproveTimesheet and feeds btnTimesheetApprove.
            if ((dirtyFlags & 0x480000010L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanApproveTimesheet
                    timesheetCanApproveTimesheet = timesheet.CanApproveTimesheet;
                }
                updateRegistration(4, timesheetCanApproveTimesheet);

                if (timesheetCanApproveTimesheet != null) {
                    // read timesheet.CanApproveTimesheet.get()
                    timesheetCanApproveTimesheetGet = timesheetCanApproveTimesheet.get();
                }

                // read timesheet.CanApproveTimesheet.get() ? View.VISIBLE : View.GONE
                timesheetCanApproveTimesheetViewVISIBLEViewGONE = ((timesheetCanApproveTimesheetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanApproveTimesheet.get() ? View.GONE : View.VISIBLE
                timesheetCanApproveTimesheetViewGONEViewVISIBLE = ((timesheetCanApproveTimesheetGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000020 is bit 5 for CanDeleteTimesheet and feeds btnTimesheetDelete.
            if ((dirtyFlags & 0x480000020L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanDeleteTimesheet
                    timesheetCanDeleteTimesheet = timesheet.CanDeleteTimesheet;
                }
                updateRegistration(5, timesheetCanDeleteTimesheet);

                if (timesheetCanDeleteTimesheet != null) {
                    // read timesheet.CanDeleteTimesheet.get()
                    timesheetCanDeleteTimesheetGet = timesheetCanDeleteTimesheet.get();
                }

                // read timesheet.CanDeleteTimesheet.get() ? View.VISIBLE : View.GONE
                timesheetCanDeleteTimesheetViewVISIBLEViewGONE = ((timesheetCanDeleteTimesheetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanDeleteTimesheet.get() ? View.GONE : View.VISIBLE
                timesheetCanDeleteTimesheetViewGONEViewVISIBLE = ((timesheetCanDeleteTimesheetGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000040 is bit 6 for CanRecalcTimesheet and feeds btnTimesheetOptions.
            if ((dirtyFlags & 0x480000040L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanRecalcTimesheet
                    timesheetCanRecalcTimesheet = timesheet.CanRecalcTimesheet;
                }
                updateRegistration(6, timesheetCanRecalcTimesheet);

                if (timesheetCanRecalcTimesheet != null) {
                    // read timesheet.CanRecalcTimesheet.get()
                    timesheetCanRecalcTimesheetGet = timesheetCanRecalcTimesheet.get();
                }

                // read timesheet.CanRecalcTimesheet.get() ? View.VISIBLE : View.GONE
                timesheetCanRecalcTimesheetViewVISIBLEViewGONE = ((timesheetCanRecalcTimesheetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanRecalcTimesheet.get() ? View.GONE : View.VISIBLE
                timesheetCanRecalcTimesheetViewGONEViewVISIBLE = ((timesheetCanRecalcTimesheetGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000080 reads a string field. It has no visibility mapping, and the raw
            // value, possibly null, goes straight to button26's text.
            if ((dirtyFlags & 0x480000080L) != 0) {

                if (timesheet != null) {
                    // read timesheet.TimesheetCommentsButtonText
                    timesheetTimesheetCommentsButtonText = timesheet.TimesheetCommentsButtonText;
                }
                // Slot 7 watches the string field itself, so only a set on that ObservableField,
                // or a new timesheet, refreshes the button text.
                updateRegistration(7, timesheetTimesheetCommentsButtonText);

                if (timesheetTimesheetCommentsButtonText != null) {
                    // read timesheet.TimesheetCommentsButtonText.get()
                    timesheetTimesheetCommentsButtonTextGet = timesheetTimesheetCommentsButtonText.get();
                }
            }
            // Mask 0x480000100 is bit 8 for ShowTimesheetCommentButton and feeds button26's
            // visibility.
            if ((dirtyFlags & 0x480000100L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ShowTimesheetCommentButton
                    timesheetShowTimesheetCommentButton = timesheet.ShowTimesheetCommentButton;
                }
                updateRegistration(8, timesheetShowTimesheetCommentButton);

                if (timesheetShowTimesheetCommentButton != null) {
                    // read timesheet.ShowTimesheetCommentButton.get()
                    timesheetShowTimesheetCommentButtonGet = timesheetShowTimesheetCommentButton.get();
                }

                // read timesheet.ShowTimesheetCommentButton.get() ? View.VISIBLE : View.GONE
                timesheetShowTimesheetCommentButtonViewVISIBLEViewGONE = ((timesheetShowTimesheetCommentButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.ShowTimesheetCommentButton.get() ? View.GONE : View.VISIBLE
                timesheetShowTimesheetCommentButtonViewGONEViewVISIBLE = ((timesheetShowTimesheetCommentButtonGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000200 reads the itemViewTitle string for tvSelectedTimesheetItemStatus.
            // It is null when either the timesheet or the field is missing.
            if ((dirtyFlags & 0x480000200L) != 0) {

                if (timesheet != null) {
                    // read timesheet.itemViewTitle
                    timesheetitemViewTitle = timesheet.itemViewTitle;
                }
                updateRegistration(9, timesheetitemViewTitle);

                if (timesheetitemViewTitle != null) {
                    // read timesheet.itemViewTitle.get()
                    timesheetitemViewTitleGet = timesheetitemViewTitle.get();
                }
            }
            // Mask 0x480000400 is bit 10 and feeds the location spinner's visibility.
            if ((dirtyFlags & 0x480000400L) != 0) {

                if (timesheet != null) {
                    // read timesheet.EditModeIsLocationsVisibile
                    timesheetEditModeIsLocationsVisibile = timesheet.EditModeIsLocationsVisibile;
                }
                updateRegistration(10, timesheetEditModeIsLocationsVisibile);

                if (timesheetEditModeIsLocationsVisibile != null) {
                    // read timesheet.EditModeIsLocationsVisibile.get()
                    timesheetEditModeIsLocationsVisibileGet = timesheetEditModeIsLocationsVisibile.get();
                }

                // read timesheet.EditModeIsLocationsVisibile.get() ? View.VISIBLE : View.GONE
                timesheetEditModeIsLocationsVisibileViewVISIBLEViewGONE = ((timesheetEditModeIsLocationsVisibileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.EditModeIsLocationsVisibile.get() ? View.GONE : View.VISIBLE
                timesheetEditModeIsLocationsVisibileViewGONEViewVISIBLE = ((timesheetEditModeIsLocationsVisibileGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480000800 is bit 11 and feeds the package number spinner.
            if ((dirtyFlags & 0x480000800L) != 0) {

                if (timesheet != null) {
                    // read timesheet.EditModePackageNoVisible
                    timesheetEditModePackageNoVisible = timesheet.EditModePackageNoVisible;
                }
                updateRegistration(11, timesheetEditModePackageNoVisible);

                if (timesheetEditModePackageNoVisible != null) {
                    // read timesheet.EditModePackageNoVisible.get()
                    timesheetEditModePackageNoVisibleGet = timesheetEditModePackageNoVisible.get();
                }

                // read timesheet.EditModePackageNoVisible.get() ? View.VISIBLE : View.GONE
                timesheetEditModePackageNoVisibleViewVISIBLEViewGONE = ((timesheetEditModePackageNoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.EditModePackageNoVisible.get() ? View.GONE : View.VISIBLE
                timesheetEditModePackageNoVisibleViewGONEViewVISIBLE = ((timesheetEditModePackageNoVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480001000 is bit 12 and feeds the pay rate spinner.
            if ((dirtyFlags & 0x480001000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.EditModePayrateVisible
                    timesheetEditModePayrateVisible = timesheet.EditModePayrateVisible;
                }
                updateRegistration(12, timesheetEditModePayrateVisible);

                if (timesheetEditModePayrateVisible != null) {
                    // read timesheet.EditModePayrateVisible.get()
                    timesheetEditModePayrateVisibleGet = timesheetEditModePayrateVisible.get();
                }

                // read timesheet.EditModePayrateVisible.get() ? View.VISIBLE : View.GONE
                timesheetEditModePayrateVisibleViewVISIBLEViewGONE = ((timesheetEditModePayrateVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.EditModePayrateVisible.get() ? View.GONE : View.VISIBLE
                timesheetEditModePayrateVisibleViewGONEViewVISIBLE = ((timesheetEditModePayrateVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480002000 is bit 13 and feeds the role spinner.
            if ((dirtyFlags & 0x480002000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.EditModeRoleVisible
                    timesheetEditModeRoleVisible = timesheet.EditModeRoleVisible;
                }
                updateRegistration(13, timesheetEditModeRoleVisible);

                if (timesheetEditModeRoleVisible != null) {
                    // read timesheet.EditModeRoleVisible.get()
                    timesheetEditModeRoleVisibleGet = timesheetEditModeRoleVisible.get();
                }

                // read timesheet.EditModeRoleVisible.get() ? View.VISIBLE : View.GONE
                timesheetEditModeRoleVisibleViewVISIBLEViewGONE = ((timesheetEditModeRoleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.EditModeRoleVisible.get() ? View.GONE : View.VISIBLE
                timesheetEditModeRoleVisibleViewGONEViewVISIBLE = ((timesheetEditModeRoleVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480004000 is bit 14 and feeds the break duration spinner.
            if ((dirtyFlags & 0x480004000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.EditModeBreakDurationVisible
                    timesheetEditModeBreakDurationVisible = timesheet.EditModeBreakDurationVisible;
                }
                updateRegistration(14, timesheetEditModeBreakDurationVisible);

                if (timesheetEditModeBreakDurationVisible != null) {
                    // read timesheet.EditModeBreakDurationVisible.get()
                    timesheetEditModeBreakDurationVisibleGet = timesheetEditModeBreakDurationVisible.get();
                }

                // read timesheet.EditModeBreakDurationVisible.get() ? View.VISIBLE : View.GONE
                timesheetEditModeBreakDurationVisibleViewVISIBLEViewGONE = ((timesheetEditModeBreakDurationVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.EditModeBreakDurationVisible.get() ? View.GONE : View.VISIBLE
                timesheetEditModeBreakDurationVisibleViewGONEViewVISIBLE = ((timesheetEditModeBreakDurationVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480008000 is bit 15 and feeds the OT spinner.
            if ((dirtyFlags & 0x480008000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.EditModeOTHandlingVisible
                    timesheetEditModeOTHandlingVisible = timesheet.EditModeOTHandlingVisible;
                }
                updateRegistration(15, timesheetEditModeOTHandlingVisible);

                if (timesheetEditModeOTHandlingVisible != null) {
                    // read timesheet.EditModeOTHandlingVisible.get()
                    timesheetEditModeOTHandlingVisibleGet = timesheetEditModeOTHandlingVisible.get();
                }

                // read timesheet.EditModeOTHandlingVisible.get() ? View.VISIBLE : View.GONE
                timesheetEditModeOTHandlingVisibleViewVISIBLEViewGONE = ((timesheetEditModeOTHandlingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.EditModeOTHandlingVisible.get() ? View.GONE : View.VISIBLE
                timesheetEditModeOTHandlingVisibleViewGONEViewVISIBLE = ((timesheetEditModeOTHandlingVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480010000 is for ShowItemView. Both the VISIBLE/GONE and the GONE/VISIBLE
            // values computed here are used, for mboundView34 and mboundView33.
            if ((dirtyFlags & 0x480010000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ShowItemView
                    timesheetShowItemView = timesheet.ShowItemView;
                }
                updateRegistration(16, timesheetShowItemView);

                if (timesheetShowItemView != null) {
                    // read timesheet.ShowItemView.get()
                    timesheetShowItemViewGet = timesheetShowItemView.get();
                }

                // read timesheet.ShowItemView.get() ? View.VISIBLE : View.GONE
                timesheetShowItemViewViewVISIBLEViewGONE = ((timesheetShowItemViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.ShowItemView.get() ? View.GONE : View.VISIBLE
                timesheetShowItemViewViewGONEViewVISIBLE = ((timesheetShowItemViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480020000 is bit 17 and feeds the comment page container mboundView35.
            if ((dirtyFlags & 0x480020000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ShowTimesheetCommentPage
                    timesheetShowTimesheetCommentPage = timesheet.ShowTimesheetCommentPage;
                }
                updateRegistration(17, timesheetShowTimesheetCommentPage);

                if (timesheetShowTimesheetCommentPage != null) {
                    // read timesheet.ShowTimesheetCommentPage.get()
                    timesheetShowTimesheetCommentPageGet = timesheetShowTimesheetCommentPage.get();
                }

                // read timesheet.ShowTimesheetCommentPage.get() ? View.VISIBLE : View.GONE
                timesheetShowTimesheetCommentPageViewVISIBLEViewGONE = ((timesheetShowTimesheetCommentPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.ShowTimesheetCommentPage.get() ? View.GONE : View.VISIBLE
                timesheetShowTimesheetCommentPageViewGONEViewVISIBLE = ((timesheetShowTimesheetCommentPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480040000 is bit 18 and feeds the add-comment button mboundView36.
            if ((dirtyFlags & 0x480040000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanAddComments
                    timesheetCanAddComments = timesheet.CanAddComments;
                }
                updateRegistration(18, timesheetCanAddComments);

                if (timesheetCanAddComments != null) {
                    // read timesheet.CanAddComments.get()
                    timesheetCanAddCommentsGet = timesheetCanAddComments.get();
                }

                // read timesheet.CanAddComments.get() ? View.VISIBLE : View.GONE
                timesheetCanAddCommentsViewVISIBLEViewGONE = ((timesheetCanAddCommentsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanAddComments.get() ? View.GONE : View.VISIBLE
                timesheetCanAddCommentsViewGONEViewVISIBLE = ((timesheetCanAddCommentsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480080000 is bit 19 and feeds the detail container mboundView38.
            if ((dirtyFlags & 0x480080000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ShowTimesheetCommentDetailPage
                    timesheetShowTimesheetCommentDetailPage = timesheet.ShowTimesheetCommentDetailPage;
                }
                updateRegistration(19, timesheetShowTimesheetCommentDetailPage);

                if (timesheetShowTimesheetCommentDetailPage != null) {
                    // read timesheet.ShowTimesheetCommentDetailPage.get()
                    timesheetShowTimesheetCommentDetailPageGet = timesheetShowTimesheetCommentDetailPage.get();
                }

                // read timesheet.ShowTimesheetCommentDetailPage.get() ? View.VISIBLE : View.GONE
                timesheetShowTimesheetCommentDetailPageViewVISIBLEViewGONE = ((timesheetShowTimesheetCommentDetailPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.ShowTimesheetCommentDetailPage.get() ? View.GONE : View.VISIBLE
                timesheetShowTimesheetCommentDetailPageViewGONEViewVISIBLE = ((timesheetShowTimesheetCommentDetailPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480100000 is for SelectedTimesheetCommentText. The string read here is
            // written into the EditText even when it has just come from that EditText through the
            // inverse listener.
            if ((dirtyFlags & 0x480100000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.SelectedTimesheetCommentText
                    timesheetSelectedTimesheetCommentText = timesheet.SelectedTimesheetCommentText;
                }
                updateRegistration(20, timesheetSelectedTimesheetCommentText);

                if (timesheetSelectedTimesheetCommentText != null) {
                    // read timesheet.SelectedTimesheetCommentText.get()
                    timesheetSelectedTimesheetCommentTextGet = timesheetSelectedTimesheetCommentText.get();
                }
            }
            // Mask 0x480200000 is bit 21 and feeds the delete-comment button mboundView42.
            if ((dirtyFlags & 0x480200000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.CanDeleteCommentDetail
                    timesheetCanDeleteCommentDetail = timesheet.CanDeleteCommentDetail;
                }
                updateRegistration(21, timesheetCanDeleteCommentDetail);

                if (timesheetCanDeleteCommentDetail != null) {
                    // read timesheet.CanDeleteCommentDetail.get()
                    timesheetCanDeleteCommentDetailGet = timesheetCanDeleteCommentDetail.get();
                }

                // read timesheet.CanDeleteCommentDetail.get() ? View.VISIBLE : View.GONE
                timesheetCanDeleteCommentDetailViewVISIBLEViewGONE = ((timesheetCanDeleteCommentDetailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.CanDeleteCommentDetail.get() ? View.GONE : View.VISIBLE
                timesheetCanDeleteCommentDetailViewGONEViewVISIBLE = ((timesheetCanDeleteCommentDetailGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480400000 is bit 22. One read here supplies the visibility for both break
            // buttons, mboundView43 and mboundView44.
            if ((dirtyFlags & 0x480400000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.TimesheetCanAddRemoveBreak
                    timesheetTimesheetCanAddRemoveBreak = timesheet.TimesheetCanAddRemoveBreak;
                }
                updateRegistration(22, timesheetTimesheetCanAddRemoveBreak);

                if (timesheetTimesheetCanAddRemoveBreak != null) {
                    // read timesheet.TimesheetCanAddRemoveBreak.get()
                    timesheetTimesheetCanAddRemoveBreakGet = timesheetTimesheetCanAddRemoveBreak.get();
                }

                // read timesheet.TimesheetCanAddRemoveBreak.get() ? View.VISIBLE : View.GONE
                timesheetTimesheetCanAddRemoveBreakViewVISIBLEViewGONE = ((timesheetTimesheetCanAddRemoveBreakGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.TimesheetCanAddRemoveBreak.get() ? View.GONE : View.VISIBLE
                timesheetTimesheetCanAddRemoveBreakViewGONEViewVISIBLE = ((timesheetTimesheetCanAddRemoveBreakGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x480800000 is bit 23 and feeds mboundView45.
            if ((dirtyFlags & 0x480800000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.StaffDidNotWorkIsVisible
                    timesheetStaffDidNotWorkIsVisible = timesheet.StaffDidNotWorkIsVisible;
                }
                updateRegistration(23, timesheetStaffDidNotWorkIsVisible);

                if (timesheetStaffDidNotWorkIsVisible != null) {
                    // read timesheet.StaffDidNotWorkIsVisible.get()
                    timesheetStaffDidNotWorkIsVisibleGet = timesheetStaffDidNotWorkIsVisible.get();
                }

                // read timesheet.StaffDidNotWorkIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetStaffDidNotWorkIsVisibleViewVISIBLEViewGONE = ((timesheetStaffDidNotWorkIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.StaffDidNotWorkIsVisible.get() ? View.GONE : View.VISIBLE
                timesheetStaffDidNotWorkIsVisibleViewGONEViewVISIBLE = ((timesheetStaffDidNotWorkIsVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x481000000 is bit 24 and feeds mboundView46.
            if ((dirtyFlags & 0x481000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.IsExcludeFromPayrollVisible
                    timesheetIsExcludeFromPayrollVisible = timesheet.IsExcludeFromPayrollVisible;
                }
                updateRegistration(24, timesheetIsExcludeFromPayrollVisible);

                if (timesheetIsExcludeFromPayrollVisible != null) {
                    // read timesheet.IsExcludeFromPayrollVisible.get()
                    timesheetIsExcludeFromPayrollVisibleGet = timesheetIsExcludeFromPayrollVisible.get();
                }

                // read timesheet.IsExcludeFromPayrollVisible.get() ? View.VISIBLE : View.GONE
                timesheetIsExcludeFromPayrollVisibleViewVISIBLEViewGONE = ((timesheetIsExcludeFromPayrollVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.IsExcludeFromPayrollVisible.get() ? View.GONE : View.VISIBLE
                timesheetIsExcludeFromPayrollVisibleViewGONEViewVISIBLE = ((timesheetIsExcludeFromPayrollVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x482000000 is bit 25 and feeds mboundView47.
            if ((dirtyFlags & 0x482000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.IsIncludeFromPayrollVisible
                    timesheetIsIncludeFromPayrollVisible = timesheet.IsIncludeFromPayrollVisible;
                }
                updateRegistration(25, timesheetIsIncludeFromPayrollVisible);

                if (timesheetIsIncludeFromPayrollVisible != null) {
                    // read timesheet.IsIncludeFromPayrollVisible.get()
                    timesheetIsIncludeFromPayrollVisibleGet = timesheetIsIncludeFromPayrollVisible.get();
                }

                // read timesheet.IsIncludeFromPayrollVisible.get() ? View.VISIBLE : View.GONE
                timesheetIsIncludeFromPayrollVisibleViewVISIBLEViewGONE = ((timesheetIsIncludeFromPayrollVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.IsIncludeFromPayrollVisible.get() ? View.GONE : View.VISIBLE
                timesheetIsIncludeFromPayrollVisibleViewGONEViewVISIBLE = ((timesheetIsIncludeFromPayrollVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x484000000 is bit 26 and feeds the approval menu container mboundView48.
            if ((dirtyFlags & 0x484000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ShowTimesheetApprovalMenu
                    timesheetShowTimesheetApprovalMenu = timesheet.ShowTimesheetApprovalMenu;
                }
                updateRegistration(26, timesheetShowTimesheetApprovalMenu);

                if (timesheetShowTimesheetApprovalMenu != null) {
                    // read timesheet.ShowTimesheetApprovalMenu.get()
                    timesheetShowTimesheetApprovalMenuGet = timesheetShowTimesheetApprovalMenu.get();
                }

                // read timesheet.ShowTimesheetApprovalMenu.get() ? View.VISIBLE : View.GONE
                timesheetShowTimesheetApprovalMenuViewVISIBLEViewGONE = ((timesheetShowTimesheetApprovalMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.ShowTimesheetApprovalMenu.get() ? View.GONE : View.VISIBLE
                timesheetShowTimesheetApprovalMenuViewGONEViewVISIBLE = ((timesheetShowTimesheetApprovalMenuGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x488000000 is bit 27 and feeds mboundView49.
            if ((dirtyFlags & 0x488000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.TimesheetShiftCanSubmit
                    timesheetTimesheetShiftCanSubmit = timesheet.TimesheetShiftCanSubmit;
                }
                updateRegistration(27, timesheetTimesheetShiftCanSubmit);

                if (timesheetTimesheetShiftCanSubmit != null) {
                    // read timesheet.TimesheetShiftCanSubmit.get()
                    timesheetTimesheetShiftCanSubmitGet = timesheetTimesheetShiftCanSubmit.get();
                }

                // read timesheet.TimesheetShiftCanSubmit.get() ? View.VISIBLE : View.GONE
                timesheetTimesheetShiftCanSubmitViewVISIBLEViewGONE = ((timesheetTimesheetShiftCanSubmitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.TimesheetShiftCanSubmit.get() ? View.GONE : View.VISIBLE
                timesheetTimesheetShiftCanSubmitViewGONEViewVISIBLE = ((timesheetTimesheetShiftCanSubmitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x490000000 is bit 28 and feeds mboundView50.
            if ((dirtyFlags & 0x490000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.TimesheetShiftCanReview
                    timesheetTimesheetShiftCanReview = timesheet.TimesheetShiftCanReview;
                }
                updateRegistration(28, timesheetTimesheetShiftCanReview);

                if (timesheetTimesheetShiftCanReview != null) {
                    // read timesheet.TimesheetShiftCanReview.get()
                    timesheetTimesheetShiftCanReviewGet = timesheetTimesheetShiftCanReview.get();
                }

                // read timesheet.TimesheetShiftCanReview.get() ? View.VISIBLE : View.GONE
                timesheetTimesheetShiftCanReviewViewVISIBLEViewGONE = ((timesheetTimesheetShiftCanReviewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.TimesheetShiftCanReview.get() ? View.GONE : View.VISIBLE
                timesheetTimesheetShiftCanReviewViewGONEViewVISIBLE = ((timesheetTimesheetShiftCanReviewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x4a0000000: the hex digit a is 0x8 (bit 31) plus 0x2 (bit 29). It feeds
            // mboundView51.
            if ((dirtyFlags & 0x4a0000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.TimesheetShiftCanApprove
                    timesheetTimesheetShiftCanApprove = timesheet.TimesheetShiftCanApprove;
                }
                updateRegistration(29, timesheetTimesheetShiftCanApprove);

                if (timesheetTimesheetShiftCanApprove != null) {
                    // read timesheet.TimesheetShiftCanApprove.get()
                    timesheetTimesheetShiftCanApproveGet = timesheetTimesheetShiftCanApprove.get();
                }

                // read timesheet.TimesheetShiftCanApprove.get() ? View.VISIBLE : View.GONE
                timesheetTimesheetShiftCanApproveViewVISIBLEViewGONE = ((timesheetTimesheetShiftCanApproveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.TimesheetShiftCanApprove.get() ? View.GONE : View.VISIBLE
                timesheetTimesheetShiftCanApproveViewGONEViewVISIBLE = ((timesheetTimesheetShiftCanApproveGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x4c0000000: the hex digit c is 0x8 (bit 31) plus 0x4 (bit 30). It feeds
            // mboundView52.
            if ((dirtyFlags & 0x4c0000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.TimesheetShiftCanExclude
                    timesheetTimesheetShiftCanExclude = timesheet.TimesheetShiftCanExclude;
                }
                updateRegistration(30, timesheetTimesheetShiftCanExclude);

                if (timesheetTimesheetShiftCanExclude != null) {
                    // read timesheet.TimesheetShiftCanExclude.get()
                    timesheetTimesheetShiftCanExcludeGet = timesheetTimesheetShiftCanExclude.get();
                }

                // read timesheet.TimesheetShiftCanExclude.get() ? View.VISIBLE : View.GONE
                timesheetTimesheetShiftCanExcludeViewVISIBLEViewGONE = ((timesheetTimesheetShiftCanExcludeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheet.TimesheetShiftCanExclude.get() ? View.GONE : View.VISIBLE
                timesheetTimesheetShiftCanExcludeViewGONEViewVISIBLE = ((timesheetTimesheetShiftCanExcludeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0xc80000000 is bit 35 (0x800000000) plus bit 34 (0x400000000) plus bit 31
            // (0x80000000). The column flags sit above the variable bits, so the mask no longer
            // starts with 0x48.
            if ((dirtyFlags & 0xc80000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible1
                    timesheetColumnIsVisible1 = timesheet.ColumnIsVisible1;
                }
                // Registers slot 31, whose changes onFieldChange turns into bit 35 rather than bit
                // 31.
                updateRegistration(31, timesheetColumnIsVisible1);

                if (timesheetColumnIsVisible1 != null) {
                    // read timesheet.ColumnIsVisible1.get()
                    timesheetColumnIsVisible1Get = timesheetColumnIsVisible1.get();
                }

                // read timesheet.ColumnIsVisible1.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible1ViewVISIBLEViewGONE = ((timesheetColumnIsVisible1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1480000000 is bit 36 with bits 31 and 34, for the column two total.
            if ((dirtyFlags & 0x1480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible2
                    timesheetColumnIsVisible2 = timesheet.ColumnIsVisible2;
                }
                updateRegistration(32, timesheetColumnIsVisible2);

                if (timesheetColumnIsVisible2 != null) {
                    // read timesheet.ColumnIsVisible2.get()
                    timesheetColumnIsVisible2Get = timesheetColumnIsVisible2.get();
                }

                // read timesheet.ColumnIsVisible2.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible2ViewVISIBLEViewGONE = ((timesheetColumnIsVisible2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x2480000000 is bit 37, for the column three total.
            if ((dirtyFlags & 0x2480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible3
                    timesheetColumnIsVisible3 = timesheet.ColumnIsVisible3;
                }
                updateRegistration(33, timesheetColumnIsVisible3);

                if (timesheetColumnIsVisible3 != null) {
                    // read timesheet.ColumnIsVisible3.get()
                    timesheetColumnIsVisible3Get = timesheetColumnIsVisible3.get();
                }

                // read timesheet.ColumnIsVisible3.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible3ViewVISIBLEViewGONE = ((timesheetColumnIsVisible3Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x4480000000 is bit 38, for the column four total.
            if ((dirtyFlags & 0x4480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible4
                    timesheetColumnIsVisible4 = timesheet.ColumnIsVisible4;
                }
                updateRegistration(34, timesheetColumnIsVisible4);

                if (timesheetColumnIsVisible4 != null) {
                    // read timesheet.ColumnIsVisible4.get()
                    timesheetColumnIsVisible4Get = timesheetColumnIsVisible4.get();
                }

                // read timesheet.ColumnIsVisible4.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible4ViewVISIBLEViewGONE = ((timesheetColumnIsVisible4Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x8480000000 is bit 39, for the column five total.
            if ((dirtyFlags & 0x8480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible5
                    timesheetColumnIsVisible5 = timesheet.ColumnIsVisible5;
                }
                updateRegistration(35, timesheetColumnIsVisible5);

                if (timesheetColumnIsVisible5 != null) {
                    // read timesheet.ColumnIsVisible5.get()
                    timesheetColumnIsVisible5Get = timesheetColumnIsVisible5.get();
                }

                // read timesheet.ColumnIsVisible5.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible5ViewVISIBLEViewGONE = ((timesheetColumnIsVisible5Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x10480000000 is bit 40, for the column six total.
            if ((dirtyFlags & 0x10480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible6
                    timesheetColumnIsVisible6 = timesheet.ColumnIsVisible6;
                }
                updateRegistration(36, timesheetColumnIsVisible6);

                if (timesheetColumnIsVisible6 != null) {
                    // read timesheet.ColumnIsVisible6.get()
                    timesheetColumnIsVisible6Get = timesheetColumnIsVisible6.get();
                }

                // read timesheet.ColumnIsVisible6.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible6ViewVISIBLEViewGONE = ((timesheetColumnIsVisible6Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x20480000000 is bit 41, for the column seven total.
            if ((dirtyFlags & 0x20480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible7
                    timesheetColumnIsVisible7 = timesheet.ColumnIsVisible7;
                }
                updateRegistration(37, timesheetColumnIsVisible7);

                if (timesheetColumnIsVisible7 != null) {
                    // read timesheet.ColumnIsVisible7.get()
                    timesheetColumnIsVisible7Get = timesheetColumnIsVisible7.get();
                }

                // read timesheet.ColumnIsVisible7.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible7ViewVISIBLEViewGONE = ((timesheetColumnIsVisible7Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x40480000000 is bit 42, for the column eight total.
            if ((dirtyFlags & 0x40480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible8
                    timesheetColumnIsVisible8 = timesheet.ColumnIsVisible8;
                }
                updateRegistration(38, timesheetColumnIsVisible8);

                if (timesheetColumnIsVisible8 != null) {
                    // read timesheet.ColumnIsVisible8.get()
                    timesheetColumnIsVisible8Get = timesheetColumnIsVisible8.get();
                }

                // read timesheet.ColumnIsVisible8.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible8ViewVISIBLEViewGONE = ((timesheetColumnIsVisible8Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x80480000000 is bit 43, for the column nine total.
            if ((dirtyFlags & 0x80480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnIsVisible9
                    timesheetColumnIsVisible9 = timesheet.ColumnIsVisible9;
                }
                updateRegistration(39, timesheetColumnIsVisible9);

                if (timesheetColumnIsVisible9 != null) {
                    // read timesheet.ColumnIsVisible9.get()
                    timesheetColumnIsVisible9Get = timesheetColumnIsVisible9.get();
                }

                // read timesheet.ColumnIsVisible9.get() ? View.VISIBLE : View.GONE
                timesheetColumnIsVisible9ViewVISIBLEViewGONE = ((timesheetColumnIsVisible9Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x100480000000 is bit 44, for the OT total label.
            if ((dirtyFlags & 0x100480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnOTHandlingIsVisible
                    timesheetColumnOTHandlingIsVisible = timesheet.ColumnOTHandlingIsVisible;
                }
                updateRegistration(40, timesheetColumnOTHandlingIsVisible);

                if (timesheetColumnOTHandlingIsVisible != null) {
                    // read timesheet.ColumnOTHandlingIsVisible.get()
                    timesheetColumnOTHandlingIsVisibleGet = timesheetColumnOTHandlingIsVisible.get();
                }

                // read timesheet.ColumnOTHandlingIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnOTHandlingIsVisibleViewVISIBLEViewGONE = ((timesheetColumnOTHandlingIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x200480000000 is bit 45, for the role total label.
            if ((dirtyFlags & 0x200480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnRoleIsVisible
                    timesheetColumnRoleIsVisible = timesheet.ColumnRoleIsVisible;
                }
                updateRegistration(41, timesheetColumnRoleIsVisible);

                if (timesheetColumnRoleIsVisible != null) {
                    // read timesheet.ColumnRoleIsVisible.get()
                    timesheetColumnRoleIsVisibleGet = timesheetColumnRoleIsVisible.get();
                }

                // read timesheet.ColumnRoleIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnRoleIsVisibleViewVISIBLEViewGONE = ((timesheetColumnRoleIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x400480000000 is bit 46, for the location total label.
            if ((dirtyFlags & 0x400480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnLocationIsVisible
                    timesheetColumnLocationIsVisible = timesheet.ColumnLocationIsVisible;
                }
                updateRegistration(42, timesheetColumnLocationIsVisible);

                if (timesheetColumnLocationIsVisible != null) {
                    // read timesheet.ColumnLocationIsVisible.get()
                    timesheetColumnLocationIsVisibleGet = timesheetColumnLocationIsVisible.get();
                }

                // read timesheet.ColumnLocationIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnLocationIsVisibleViewVISIBLEViewGONE = ((timesheetColumnLocationIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x800480000000 is bit 47, for the pay rate total label.
            if ((dirtyFlags & 0x800480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnPayRateIsVisible
                    timesheetColumnPayRateIsVisible = timesheet.ColumnPayRateIsVisible;
                }
                updateRegistration(43, timesheetColumnPayRateIsVisible);

                if (timesheetColumnPayRateIsVisible != null) {
                    // read timesheet.ColumnPayRateIsVisible.get()
                    timesheetColumnPayRateIsVisibleGet = timesheetColumnPayRateIsVisible.get();
                }

                // read timesheet.ColumnPayRateIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnPayRateIsVisibleViewVISIBLEViewGONE = ((timesheetColumnPayRateIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1000480000000 is bit 48, for the allowances total's visibility.
            if ((dirtyFlags & 0x1000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnAllowancesIsVisible
                    timesheetColumnAllowancesIsVisible = timesheet.ColumnAllowancesIsVisible;
                }
                updateRegistration(44, timesheetColumnAllowancesIsVisible);

                if (timesheetColumnAllowancesIsVisible != null) {
                    // read timesheet.ColumnAllowancesIsVisible.get()
                    timesheetColumnAllowancesIsVisibleGet = timesheetColumnAllowancesIsVisible.get();
                }

                // read timesheet.ColumnAllowancesIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnAllowancesIsVisibleViewVISIBLEViewGONE = ((timesheetColumnAllowancesIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x2000480000000 is bit 49, for the loadings total.
            if ((dirtyFlags & 0x2000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnShiftLoadingsIsVisible
                    timesheetColumnShiftLoadingsIsVisible = timesheet.ColumnShiftLoadingsIsVisible;
                }
                updateRegistration(45, timesheetColumnShiftLoadingsIsVisible);

                if (timesheetColumnShiftLoadingsIsVisible != null) {
                    // read timesheet.ColumnShiftLoadingsIsVisible.get()
                    timesheetColumnShiftLoadingsIsVisibleGet = timesheetColumnShiftLoadingsIsVisible.get();
                }

                // read timesheet.ColumnShiftLoadingsIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnShiftLoadingsIsVisibleViewVISIBLEViewGONE = ((timesheetColumnShiftLoadingsIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x4000480000000 is bit 50, for the authorisation total.
            if ((dirtyFlags & 0x4000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnAuthorisationIsVisible
                    timesheetColumnAuthorisationIsVisible = timesheet.ColumnAuthorisationIsVisible;
                }
                updateRegistration(46, timesheetColumnAuthorisationIsVisible);

                if (timesheetColumnAuthorisationIsVisible != null) {
                    // read timesheet.ColumnAuthorisationIsVisible.get()
                    timesheetColumnAuthorisationIsVisibleGet = timesheetColumnAuthorisationIsVisible.get();
                }

                // read timesheet.ColumnAuthorisationIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnAuthorisationIsVisibleViewVISIBLEViewGONE = ((timesheetColumnAuthorisationIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x8000480000000 is bit 51, for the roster arrow total.
            if ((dirtyFlags & 0x8000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnRosterArrowIsVisible
                    timesheetColumnRosterArrowIsVisible = timesheet.ColumnRosterArrowIsVisible;
                }
                updateRegistration(47, timesheetColumnRosterArrowIsVisible);

                if (timesheetColumnRosterArrowIsVisible != null) {
                    // read timesheet.ColumnRosterArrowIsVisible.get()
                    timesheetColumnRosterArrowIsVisibleGet = timesheetColumnRosterArrowIsVisible.get();
                }

                // read timesheet.ColumnRosterArrowIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnRosterArrowIsVisibleViewVISIBLEViewGONE = ((timesheetColumnRosterArrowIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x10000480000000 is bit 52, for the roster money total.
            if ((dirtyFlags & 0x10000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnRosterMoneyIsVisible
                    timesheetColumnRosterMoneyIsVisible = timesheet.ColumnRosterMoneyIsVisible;
                }
                updateRegistration(48, timesheetColumnRosterMoneyIsVisible);

                if (timesheetColumnRosterMoneyIsVisible != null) {
                    // read timesheet.ColumnRosterMoneyIsVisible.get()
                    timesheetColumnRosterMoneyIsVisibleGet = timesheetColumnRosterMoneyIsVisible.get();
                }

                // read timesheet.ColumnRosterMoneyIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnRosterMoneyIsVisibleViewVISIBLEViewGONE = ((timesheetColumnRosterMoneyIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x20000480000000 is bit 53, for the variance total's visibility.
            if ((dirtyFlags & 0x20000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnVarianceIsVisible
                    timesheetColumnVarianceIsVisible = timesheet.ColumnVarianceIsVisible;
                }
                updateRegistration(49, timesheetColumnVarianceIsVisible);

                if (timesheetColumnVarianceIsVisible != null) {
                    // read timesheet.ColumnVarianceIsVisible.get()
                    timesheetColumnVarianceIsVisibleGet = timesheetColumnVarianceIsVisible.get();
                }

                // read timesheet.ColumnVarianceIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnVarianceIsVisibleViewVISIBLEViewGONE = ((timesheetColumnVarianceIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x40000480000000 is bit 54, for the variance mismatch total.
            if ((dirtyFlags & 0x40000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnVarianceMismatchIsVisible
                    timesheetColumnVarianceMismatchIsVisible = timesheet.ColumnVarianceMismatchIsVisible;
                }
                updateRegistration(50, timesheetColumnVarianceMismatchIsVisible);

                if (timesheetColumnVarianceMismatchIsVisible != null) {
                    // read timesheet.ColumnVarianceMismatchIsVisible.get()
                    timesheetColumnVarianceMismatchIsVisibleGet = timesheetColumnVarianceMismatchIsVisible.get();
                }

                // read timesheet.ColumnVarianceMismatchIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnVarianceMismatchIsVisibleViewVISIBLEViewGONE = ((timesheetColumnVarianceMismatchIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x80000480000000 is bit 55, for the variance comment total.
            if ((dirtyFlags & 0x80000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnVarianceCommentIsVisible
                    timesheetColumnVarianceCommentIsVisible = timesheet.ColumnVarianceCommentIsVisible;
                }
                updateRegistration(51, timesheetColumnVarianceCommentIsVisible);

                if (timesheetColumnVarianceCommentIsVisible != null) {
                    // read timesheet.ColumnVarianceCommentIsVisible.get()
                    timesheetColumnVarianceCommentIsVisibleGet = timesheetColumnVarianceCommentIsVisible.get();
                }

                // read timesheet.ColumnVarianceCommentIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnVarianceCommentIsVisibleViewVISIBLEViewGONE = ((timesheetColumnVarianceCommentIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x100000480000000 is bit 56, the highest. It feeds the RPNO total label.
            if ((dirtyFlags & 0x100000480000000L) != 0) {

                if (timesheet != null) {
                    // read timesheet.ColumnReferenceIsVisible
                    timesheetColumnReferenceIsVisible = timesheet.ColumnReferenceIsVisible;
                }
                // Slot 52 is the last registration. Its index matches the 53 passed to the base
                // constructor, minus one.
                updateRegistration(52, timesheetColumnReferenceIsVisible);

                if (timesheetColumnReferenceIsVisible != null) {
                    // read timesheet.ColumnReferenceIsVisible.get()
                    timesheetColumnReferenceIsVisibleGet = timesheetColumnReferenceIsVisible.get();
                }

                // read timesheet.ColumnReferenceIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetColumnReferenceIsVisibleViewVISIBLEViewGONE = ((timesheetColumnReferenceIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0x500000000 is bit 32 plus bit 34. This block sits outside the outer gate, so it
        // still runs when only the summary changed.
        if ((dirtyFlags & 0x500000000L) != 0) {

                // With a null summary all thirteen strings stay null. With a non-null one, each
                // field is null-checked before toString, so one missing field leaves only its own
                // label's value null.
                if (timesheettotalsummary != null) {
                    // read timesheettotalsummary.timeCategoryTotalDuration.toString()
                    timesheettotalsummaryTimeCategoryTotalDurationToString = (timesheettotalsummary.timeCategoryTotalDuration == null) ? null : timesheettotalsummary.timeCategoryTotalDuration.toString();
                    // read timesheettotalsummary.rosterDescription.toString()
                    timesheettotalsummaryRosterDescriptionToString = (timesheettotalsummary.rosterDescription == null) ? null : timesheettotalsummary.rosterDescription.toString();
                    // read timesheettotalsummary.variance.toString()
                    timesheettotalsummaryVarianceToString = (timesheettotalsummary.variance == null) ? null : timesheettotalsummary.variance.toString();
                    // read timesheettotalsummary.timeCategoryAllowances.toString()
                    timesheettotalsummaryTimeCategoryAllowancesToString = (timesheettotalsummary.timeCategoryAllowances == null) ? null : timesheettotalsummary.timeCategoryAllowances.toString();
                    // read timesheettotalsummary.timeCat1Duration.toString()
                    timesheettotalsummaryTimeCat1DurationToString = (timesheettotalsummary.timeCat1Duration == null) ? null : timesheettotalsummary.timeCat1Duration.toString();
                    // read timesheettotalsummary.timeCat2Duration.toString()
                    timesheettotalsummaryTimeCat2DurationToString = (timesheettotalsummary.timeCat2Duration == null) ? null : timesheettotalsummary.timeCat2Duration.toString();
                    // read timesheettotalsummary.timeCat3Duration.toString()
                    timesheettotalsummaryTimeCat3DurationToString = (timesheettotalsummary.timeCat3Duration == null) ? null : timesheettotalsummary.timeCat3Duration.toString();
                    // read timesheettotalsummary.timeCat4Duration.toString()
                    timesheettotalsummaryTimeCat4DurationToString = (timesheettotalsummary.timeCat4Duration == null) ? null : timesheettotalsummary.timeCat4Duration.toString();
                    // read timesheettotalsummary.timeCat5Duration.toString()
                    timesheettotalsummaryTimeCat5DurationToString = (timesheettotalsummary.timeCat5Duration == null) ? null : timesheettotalsummary.timeCat5Duration.toString();
                    // read timesheettotalsummary.timeCat6Duration.toString()
                    timesheettotalsummaryTimeCat6DurationToString = (timesheettotalsummary.timeCat6Duration == null) ? null : timesheettotalsummary.timeCat6Duration.toString();
                    // read timesheettotalsummary.timeCat7Duration.toString()
                    timesheettotalsummaryTimeCat7DurationToString = (timesheettotalsummary.timeCat7Duration == null) ? null : timesheettotalsummary.timeCat7Duration.toString();
                    // read timesheettotalsummary.timeCat8Duration.toString()
                    timesheettotalsummaryTimeCat8DurationToString = (timesheettotalsummary.timeCat8Duration == null) ? null : timesheettotalsummary.timeCat8Duration.toString();
                    // read timesheettotalsummary.timeCat9Duration.toString()
                    timesheettotalsummaryTimeCat9DurationToString = (timesheettotalsummary.timeCat9Duration == null) ? null : timesheettotalsummary.timeCat9Duration.toString();
                }
        }
        // Mask 0x600000000 is bit 33 plus bit 34, read outside the outer gate like the summary
        // block.
        if ((dirtyFlags & 0x600000000L) != 0) {

                // startTime and endTime are assigned as they are, without toString, so the fields
                // must already be String values.
                if (selecttimesheetitem != null) {
                    // read selecttimesheetitem.startTime
                    selecttimesheetitemStartTime = selecttimesheetitem.startTime;
                    // read selecttimesheetitem.endTime
                    selecttimesheetitemEndTime = selecttimesheetitem.endTime;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetAdd.setOnClickListener(timesheetCmdAddAndroidViewViewOnClickListener);
        }
        // The write phase begins here. btnTimesheetAdd's listener and its visibility use separate
        // masks, so a CanAdd change alone leaves the installed listener untouched.
        if ((dirtyFlags & 0x480000001L) != 0) {
            // api target 1

            this.btnTimesheetAdd.setVisibility(timesheetCanAddViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetSave.setOnClickListener(timesheetCmdSaveAndroidViewViewOnClickListener);
        }
        // IsModifying's single computed value is written to btnTimesheetSave here and to
        // btnTimesheetCancel below.
        if ((dirtyFlags & 0x480000002L) != 0) {
            // api target 1

            this.btnTimesheetSave.setVisibility(timesheetIsModifyingViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetCancel.setOnClickListener(timesheetCmdCancelAndroidViewViewOnClickListener);
        }
        // btnTimesheetCancel shares the save button's value and mask, so the two buttons are
        // always in the same state after this pass.
        if ((dirtyFlags & 0x480000002L) != 0) {
            // api target 1

            this.btnTimesheetCancel.setVisibility(timesheetIsModifyingViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetSubmit.setOnClickListener(timesheetCmdSubmitAndroidViewViewOnClickListener);
        }
        // Written only when bit 2, 31 or 34 was set, matching the mask under which the value was
        // computed.
        if ((dirtyFlags & 0x480000004L) != 0) {
            // api target 1

            this.btnTimesheetSubmit.setVisibility(timesheetCanSubmitTimesheetViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetReview.setOnClickListener(timesheetCmdReviewAndroidViewViewOnClickListener);
        }
        // btnTimesheetReview's visibility, under the same 0x480000008 mask used to compute it.
        if ((dirtyFlags & 0x480000008L) != 0) {
            // api target 1

            this.btnTimesheetReview.setVisibility(timesheetCanReviewTimesheetViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetApprove.setOnClickListener(timesheetCmdApproveAndroidViewViewOnClickListener);
        }
        // btnTimesheetApprove's visibility, under mask 0x480000010.
        if ((dirtyFlags & 0x480000010L) != 0) {
            // api target 1

            this.btnTimesheetApprove.setVisibility(timesheetCanApproveTimesheetViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetDelete.setOnClickListener(timesheetCmdDeleteAndroidViewViewOnClickListener);
        }
        // btnTimesheetDelete's visibility, under mask 0x480000020.
        if ((dirtyFlags & 0x480000020L) != 0) {
            // api target 1

            this.btnTimesheetDelete.setVisibility(timesheetCanDeleteTimesheetViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetOptions.setOnClickListener(timesheetCmdRecalcAndroidViewViewOnClickListener);
        }
        // btnTimesheetOptions is shown from CanRecalcTimesheet, matching the cmdRecalc listener it
        // received just above.
        if ((dirtyFlags & 0x480000040L) != 0) {
            // api target 1

            this.btnTimesheetOptions.setVisibility(timesheetCanRecalcTimesheetViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.btnTimesheetExec.setOnClickListener(timesheetCmdEditModeSaveAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.imBtnTimeSheetDetailBack.setOnClickListener(timesheetCmdEditModeCancelAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.button26.setOnClickListener(timesheetCmdShowCommentModeTabAndroidViewViewOnClickListener);
        }
        // button26's text updates under its own bit 0x80, independent of its visibility bit 0x100.
        if ((dirtyFlags & 0x480000080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button26, timesheetTimesheetCommentsButtonTextGet);
        }
        // button26's visibility from ShowTimesheetCommentButton. A text-only change does not reach
        // this write.
        if ((dirtyFlags & 0x480000100L) != 0) {
            // api target 1

            this.button26.setVisibility(timesheetShowTimesheetCommentButtonViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.button27.setOnClickListener(timesheetCmdRosterAndroidViewViewOnClickListener);
        }
        // Title text for the selected item. It is null when there is no timesheet or no title
        // field.
        if ((dirtyFlags & 0x480000200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedTimesheetItemStatus, timesheetitemViewTitleGet);
        }
        // Location spinner shown or hidden from EditModeIsLocationsVisibile. The spinner's items
        // are not touched.
        if ((dirtyFlags & 0x480000400L) != 0) {
            // api target 1

            this.spTimesheetLocationItemsSource.setVisibility(timesheetEditModeIsLocationsVisibileViewVISIBLEViewGONE);
        }
        // Package number spinner visibility from bit 11.
        if ((dirtyFlags & 0x480000800L) != 0) {
            // api target 1

            this.spTimesheetPackageNoItemsSource.setVisibility(timesheetEditModePackageNoVisibleViewVISIBLEViewGONE);
        }
        // Pay rate spinner visibility from bit 12.
        if ((dirtyFlags & 0x480001000L) != 0) {
            // api target 1

            this.spTimesheetPayrRateItemsSource.setVisibility(timesheetEditModePayrateVisibleViewVISIBLEViewGONE);
        }
        // Role spinner visibility from bit 13.
        if ((dirtyFlags & 0x480002000L) != 0) {
            // api target 1

            this.spTimesheetRoleItemsSource.setVisibility(timesheetEditModeRoleVisibleViewVISIBLEViewGONE);
        }
        // Break duration spinner visibility from bit 14.
        if ((dirtyFlags & 0x480004000L) != 0) {
            // api target 1

            this.spTimesheetBreakDurationItemsSource.setVisibility(timesheetEditModeBreakDurationVisibleViewVISIBLEViewGONE);
        }
        // OT spinner visibility from bit 15.
        if ((dirtyFlags & 0x480008000L) != 0) {
            // api target 1

            this.spTimesheetOTItemsSource.setVisibility(timesheetEditModeOTHandlingVisibleViewVISIBLEViewGONE);
        }
        // Thirteen summary texts share mask 0x500000000, so setting a new summary refreshes all of
        // them in the same pass.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderTotalTotal, timesheettotalsummaryTimeCategoryTotalDurationToString);
        }
        // The roster total shows rosterDescription. It has no bound visibility, so it stays as
        // laid out.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderRosterTotal, timesheettotalsummaryRosterDescriptionToString);
        }
        // The variance total's text is written here under bit 32. Its visibility is written later
        // under the bit 53 mask.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderVarianceTotal, timesheettotalsummaryVarianceToString);
        }
        // The allowances total gets its text from timeCategoryAllowances. Its visibility follows
        // bit 48.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderAllowancesTotal, timesheettotalsummaryTimeCategoryAllowancesToString);
        }
        // The column one total shows timeCat1Duration. Columns two to nine follow the same pattern
        // with their own duration field.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderOneTotal, timesheettotalsummaryTimeCat1DurationToString);
        }
        // Column two total text from timeCat2Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderTwoTotal, timesheettotalsummaryTimeCat2DurationToString);
        }
        // Column three total text from timeCat3Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderThreeTotal, timesheettotalsummaryTimeCat3DurationToString);
        }
        // Column four total text from timeCat4Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderFourTotal, timesheettotalsummaryTimeCat4DurationToString);
        }
        // Column five total text from timeCat5Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderFiveTotal, timesheettotalsummaryTimeCat5DurationToString);
        }
        // Column six total text from timeCat6Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderSIxTotal, timesheettotalsummaryTimeCat6DurationToString);
        }
        // Column seven total text from timeCat7Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderSevenTotal, timesheettotalsummaryTimeCat7DurationToString);
        }
        // Column eight total text from timeCat8Duration.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderEightTotal, timesheettotalsummaryTimeCat8DurationToString);
        }
        // Column nine total text from timeCat9Duration, the last summary write.
        if ((dirtyFlags & 0x500000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetHeaderColumnHeaderNineTotal, timesheettotalsummaryTimeCat9DurationToString);
        }
        // mboundView33 takes the inverted value, so it is GONE when ShowItemView is true.
        if ((dirtyFlags & 0x480010000L) != 0) {
            // api target 1

            this.mboundView33.setVisibility(timesheetShowItemViewViewGONEViewVISIBLE);
        }
        // mboundView34 takes the direct value, so it is the opposite of mboundView33 after this
        // pass.
        if ((dirtyFlags & 0x480010000L) != 0) {
            // api target 1

            this.mboundView34.setVisibility(timesheetShowItemViewViewVISIBLEViewGONE);
        }
        // Comment page container visibility from bit 17.
        if ((dirtyFlags & 0x480020000L) != 0) {
            // api target 1

            this.mboundView35.setVisibility(timesheetShowTimesheetCommentPageViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView36.setOnClickListener(timesheetCmdCommentModeAddAndroidViewViewOnClickListener);
        }
        // mboundView36's visibility from CanAddComments. Its listener was set just above under the
        // listener mask.
        if ((dirtyFlags & 0x480040000L) != 0) {
            // api target 1

            this.mboundView36.setVisibility(timesheetCanAddCommentsViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView37.setOnClickListener(timesheetCmdCommentModeCancelAndroidViewViewOnClickListener);
        }
        // Detail container visibility from bit 19.
        if ((dirtyFlags & 0x480080000L) != 0) {
            // api target 1

            this.mboundView38.setVisibility(timesheetShowTimesheetCommentDetailPageViewVISIBLEViewGONE);
        }
        // Text flows from the view model to the EditText here. The reverse flow uses the watcher
        // attached below.
        if ((dirtyFlags & 0x480100000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, timesheetSelectedTimesheetCommentTextGet);
        }
        // Mask 0x400000000 is bit 34 alone, so the watcher is attached only on full passes from
        // invalidateAll, never on ordinary setter or field changes.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView39, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView39androidTextAttrChanged);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView40.setOnClickListener(timesheetCmdCommentDetailSaveAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView41.setOnClickListener(timesheetCmdCommentDetailCancelAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView42.setOnClickListener(timesheetCmdCommentDetailDeleteAndroidViewViewOnClickListener);
        }
        // mboundView42 is hidden unless CanDeleteCommentDetail is true, while its listener stays
        // installed either way.
        if ((dirtyFlags & 0x480200000L) != 0) {
            // api target 1

            this.mboundView42.setVisibility(timesheetCanDeleteCommentDetailViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView43.setOnClickListener(timesheetCmdTransactionAddBreakAndroidViewViewOnClickListener);
        }
        // The add break button's visibility from bit 22.
        if ((dirtyFlags & 0x480400000L) != 0) {
            // api target 1

            this.mboundView43.setVisibility(timesheetTimesheetCanAddRemoveBreakViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView44.setOnClickListener(timesheetCmdTransactionRemoveBreakAndroidViewViewOnClickListener);
        }
        // The remove break button uses the same computed value as the add break button.
        if ((dirtyFlags & 0x480400000L) != 0) {
            // api target 1

            this.mboundView44.setVisibility(timesheetTimesheetCanAddRemoveBreakViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView45.setOnClickListener(timesheetCmdStaffDidNotWorkAndroidViewViewOnClickListener);
        }
        // Staff-did-not-work button visibility from bit 23.
        if ((dirtyFlags & 0x480800000L) != 0) {
            // api target 1

            this.mboundView45.setVisibility(timesheetStaffDidNotWorkIsVisibleViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView46.setOnClickListener(timesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener);
        }
        // Exclude-from-payroll button visibility from bit 24.
        if ((dirtyFlags & 0x481000000L) != 0) {
            // api target 1

            this.mboundView46.setVisibility(timesheetIsExcludeFromPayrollVisibleViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView47.setOnClickListener(timesheetCmdExcludeFromPayrollAndroidViewViewOnClickListener);
        }
        // mboundView47's visibility from IsIncludeFromPayrollVisible, bit 25.
        if ((dirtyFlags & 0x482000000L) != 0) {
            // api target 1

            this.mboundView47.setVisibility(timesheetIsIncludeFromPayrollVisibleViewVISIBLEViewGONE);
        }
        // Approval menu container visibility from bit 26.
        if ((dirtyFlags & 0x484000000L) != 0) {
            // api target 1

            this.mboundView48.setVisibility(timesheetShowTimesheetApprovalMenuViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView49.setOnClickListener(timesheetCmdTransactionSubmitAndroidViewViewOnClickListener);
        }
        // Shift submit button visibility from bit 27.
        if ((dirtyFlags & 0x488000000L) != 0) {
            // api target 1

            this.mboundView49.setVisibility(timesheetTimesheetShiftCanSubmitViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView50.setOnClickListener(timesheetCmdTransactionReviewAndroidViewViewOnClickListener);
        }
        // Shift review button visibility from bit 28.
        if ((dirtyFlags & 0x490000000L) != 0) {
            // api target 1

            this.mboundView50.setVisibility(timesheetTimesheetShiftCanReviewViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView51.setOnClickListener(timesheetCmdTransactionApproveAndroidViewViewOnClickListener);
        }
        // Shift approve button visibility from bit 29.
        if ((dirtyFlags & 0x4a0000000L) != 0) {
            // api target 1

            this.mboundView51.setVisibility(timesheetTimesheetShiftCanApproveViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView52.setOnClickListener(timesheetCmdTransactionExcludeAndroidViewViewOnClickListener);
        }
        // Shift exclude button visibility from bit 30.
        if ((dirtyFlags & 0x4c0000000L) != 0) {
            // api target 1

            this.mboundView52.setVisibility(timesheetTimesheetShiftCanExcludeViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView53.setOnClickListener(timesheetOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener);
        }
        // The start time text refreshes only on bit 33 or 34. A new timesheet alone does not
        // re-read it.
        if ((dirtyFlags & 0x600000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, selecttimesheetitemStartTime);
        }
        // batch finished
        if ((dirtyFlags & 0x480000000L) != 0) {
            // api target 1

            this.mboundView54.setOnClickListener(timesheetOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener);
        }
        // The end time text follows the same 0x600000000 mask as the start time.
        if ((dirtyFlags & 0x600000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView54, selecttimesheetitemEndTime);
        }
        // batch finished
        if ((dirtyFlags & 0xc80000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderOneTotal.setVisibility(timesheetColumnIsVisible1ViewVISIBLEViewGONE);
        }
        // Column two total visibility from bit 36.
        if ((dirtyFlags & 0x1480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderTwoTotal.setVisibility(timesheetColumnIsVisible2ViewVISIBLEViewGONE);
        }
        // Column three total visibility from bit 37.
        if ((dirtyFlags & 0x2480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderThreeTotal.setVisibility(timesheetColumnIsVisible3ViewVISIBLEViewGONE);
        }
        // Column four total visibility from bit 38.
        if ((dirtyFlags & 0x4480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderFourTotal.setVisibility(timesheetColumnIsVisible4ViewVISIBLEViewGONE);
        }
        // Column five total visibility from bit 39.
        if ((dirtyFlags & 0x8480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderFiveTotal.setVisibility(timesheetColumnIsVisible5ViewVISIBLEViewGONE);
        }
        // Column six total visibility from bit 40.
        if ((dirtyFlags & 0x10480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderSIxTotal.setVisibility(timesheetColumnIsVisible6ViewVISIBLEViewGONE);
        }
        // Column seven total visibility from bit 41.
        if ((dirtyFlags & 0x20480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderSevenTotal.setVisibility(timesheetColumnIsVisible7ViewVISIBLEViewGONE);
        }
        // Column eight total visibility from bit 42.
        if ((dirtyFlags & 0x40480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderEightTotal.setVisibility(timesheetColumnIsVisible8ViewVISIBLEViewGONE);
        }
        // Column nine total visibility from bit 43.
        if ((dirtyFlags & 0x80480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderColumnHeaderNineTotal.setVisibility(timesheetColumnIsVisible9ViewVISIBLEViewGONE);
        }
        // The OT total label is written through the base-class field even though it came from an
        // id-only slot.
        if ((dirtyFlags & 0x100480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderOTTotal.setVisibility(timesheetColumnOTHandlingIsVisibleViewVISIBLEViewGONE);
        }
        // Role total visibility from bit 45.
        if ((dirtyFlags & 0x200480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderRoleTotal.setVisibility(timesheetColumnRoleIsVisibleViewVISIBLEViewGONE);
        }
        // Location total visibility from bit 46.
        if ((dirtyFlags & 0x400480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderLocationTotal.setVisibility(timesheetColumnLocationIsVisibleViewVISIBLEViewGONE);
        }
        // Pay rate total visibility from bit 47.
        if ((dirtyFlags & 0x800480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderPayrateTotal.setVisibility(timesheetColumnPayRateIsVisibleViewVISIBLEViewGONE);
        }
        // Allowances total visibility from bit 48. Its text was written earlier under bit 32.
        if ((dirtyFlags & 0x1000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderAllowancesTotal.setVisibility(timesheetColumnAllowancesIsVisibleViewVISIBLEViewGONE);
        }
        // Loadings total visibility from bit 49.
        if ((dirtyFlags & 0x2000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderLoadingsTotal.setVisibility(timesheetColumnShiftLoadingsIsVisibleViewVISIBLEViewGONE);
        }
        // Authorisation total visibility from bit 50.
        if ((dirtyFlags & 0x4000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderAuthorisationTotal.setVisibility(timesheetColumnAuthorisationIsVisibleViewVISIBLEViewGONE);
        }
        // Roster arrow total visibility from bit 51.
        if ((dirtyFlags & 0x8000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderRosterArrowTotal.setVisibility(timesheetColumnRosterArrowIsVisibleViewVISIBLEViewGONE);
        }
        // Roster money total visibility from bit 52.
        if ((dirtyFlags & 0x10000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderRosterMoneyTotal.setVisibility(timesheetColumnRosterMoneyIsVisibleViewVISIBLEViewGONE);
        }
        // Variance total visibility from bit 53, separate from its text.
        if ((dirtyFlags & 0x20000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderVarianceTotal.setVisibility(timesheetColumnVarianceIsVisibleViewVISIBLEViewGONE);
        }
        // Variance mismatch total visibility from bit 54.
        if ((dirtyFlags & 0x40000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderVarianceMismatchTotal.setVisibility(timesheetColumnVarianceMismatchIsVisibleViewVISIBLEViewGONE);
        }
        // Variance comment total visibility from bit 55.
        if ((dirtyFlags & 0x80000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderVarianceCommentTotal.setVisibility(timesheetColumnVarianceCommentIsVisibleViewVISIBLEViewGONE);
        }
        // The RPNO total is the last write of the pass, from bit 56.
        if ((dirtyFlags & 0x100000480000000L) != 0) {
            // api target 1

            this.tvTimesheetHeaderRPNOTotal.setVisibility(timesheetColumnReferenceIsVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The timesheet this listener calls into. It is replaced by setValue on each pass with bit
         * 31 or 34 and a non-null timesheet, and until then it keeps the object from the last such
         * pass.
         */
        private com.rallanex.rallanex.timesheet.Timesheet value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can be handed
         * straight to setOnClickListener, where null clears the view's listener.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to cmdAdd on the stored timesheet.
            this.value.cmdAdd(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetSave to cmdSave.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            // Same null-or-this rule as every setValue in these classes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSave(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetCancel to cmdCancel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCancel(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetSubmit to cmdSubmit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSubmit(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetReview to cmdReview.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdReview(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetApprove to cmdApprove.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdApprove(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetDelete to cmdDelete.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdDelete(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetOptions to cmdRecalc.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRecalc(arg0);
        }
    }
    /**
     * Forwards clicks on btnTimesheetExec to cmdEditModeSave.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl8 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdEditModeSave(arg0);
        }
    }
    /**
     * Forwards clicks on imBtnTimeSheetDetailBack to cmdEditModeCancel.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl9 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdEditModeCancel(arg0);
        }
    }
    /**
     * Forwards clicks on button26 to cmdShowCommentModeTab.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl10 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdShowCommentModeTab(arg0);
        }
    }
    /**
     * Forwards clicks on button27 to cmdRoster.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl11 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRoster(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView36 to cmdCommentModeAdd.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl12 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCommentModeAdd(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView37 to cmdCommentModeCancel.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl13 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCommentModeCancel(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView40 to cmdCommentDetailSave.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl14 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCommentDetailSave(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView41 to cmdCommentDetailCancel.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl15 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCommentDetailCancel(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView42 to cmdCommentDetailDelete.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl16 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCommentDetailDelete(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView43 to cmdTransactionAddBreak.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl17 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdTransactionAddBreak(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView44 to cmdTransactionRemoveBreak.
     */
    public static class OnClickListenerImpl18 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl18 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdTransactionRemoveBreak(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView45 to cmdStaffDidNotWork.
     */
    public static class OnClickListenerImpl19 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl19 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdStaffDidNotWork(arg0);
        }
    }
    /**
     * Forwards clicks to cmdExcludeFromPayroll. One instance serves both mboundView46 and
     * mboundView47.
     */
    public static class OnClickListenerImpl20 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl20 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdExcludeFromPayroll(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView49 to cmdTransactionSubmit.
     */
    public static class OnClickListenerImpl21 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl21 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdTransactionSubmit(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView50 to cmdTransactionReview.
     */
    public static class OnClickListenerImpl22 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl22 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdTransactionReview(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView51 to cmdTransactionApprove.
     */
    public static class OnClickListenerImpl23 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl23 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdTransactionApprove(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView52 to cmdTransactionExclude.
     */
    public static class OnClickListenerImpl24 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl24 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdTransactionExclude(arg0);
        }
    }
    /**
     * Forwards clicks on the start time TextView mboundView53 to
     * onChangeSelectedTimesheetItemStartTime.
     */
    public static class OnClickListenerImpl25 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl25 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The argument is the clicked TextView itself.
            this.value.onChangeSelectedTimesheetItemStartTime(arg0);
        }
    }
    /**
     * Forwards clicks on the end time TextView mboundView54 to
     * onChangeSelectedTimesheetItemEndTime.
     */
    public static class OnClickListenerImpl26 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.Timesheet value;
        public OnClickListenerImpl26 setValue(com.rallanex.rallanex.timesheet.Timesheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The argument is the clicked TextView itself.
            this.value.onChangeSelectedTimesheetItemEndTime(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timesheet.CanAdd
        flag 1 (0x2L): timesheet.IsModifying
        flag 2 (0x4L): timesheet.CanSubmitTimesheet
        flag 3 (0x8L): timesheet.CanReviewTimesheet
        flag 4 (0x10L): timesheet.CanApproveTimesheet
        flag 5 (0x20L): timesheet.CanDeleteTimesheet
        flag 6 (0x40L): timesheet.CanRecalcTimesheet
        flag 7 (0x80L): timesheet.TimesheetCommentsButtonText
        flag 8 (0x100L): timesheet.ShowTimesheetCommentButton
        flag 9 (0x200L): timesheet.itemViewTitle
        flag 10 (0x400L): timesheet.EditModeIsLocationsVisibile
        flag 11 (0x800L): timesheet.EditModePackageNoVisible
        flag 12 (0x1000L): timesheet.EditModePayrateVisible
        flag 13 (0x2000L): timesheet.EditModeRoleVisible
        flag 14 (0x4000L): timesheet.EditModeBreakDurationVisible
        flag 15 (0x8000L): timesheet.EditModeOTHandlingVisible
        flag 16 (0x10000L): timesheet.ShowItemView
        flag 17 (0x20000L): timesheet.ShowTimesheetCommentPage
        flag 18 (0x40000L): timesheet.CanAddComments
        flag 19 (0x80000L): timesheet.ShowTimesheetCommentDetailPage
        flag 20 (0x100000L): timesheet.SelectedTimesheetCommentText
        flag 21 (0x200000L): timesheet.CanDeleteCommentDetail
        flag 22 (0x400000L): timesheet.TimesheetCanAddRemoveBreak
        flag 23 (0x800000L): timesheet.StaffDidNotWorkIsVisible
        flag 24 (0x1000000L): timesheet.IsExcludeFromPayrollVisible
        flag 25 (0x2000000L): timesheet.IsIncludeFromPayrollVisible
        flag 26 (0x4000000L): timesheet.ShowTimesheetApprovalMenu
        flag 27 (0x8000000L): timesheet.TimesheetShiftCanSubmit
        flag 28 (0x10000000L): timesheet.TimesheetShiftCanReview
        flag 29 (0x20000000L): timesheet.TimesheetShiftCanApprove
        flag 30 (0x40000000L): timesheet.TimesheetShiftCanExclude
        flag 31 (0x80000000L): timesheet
        flag 32 (0x100000000L): timesheettotalsummary
        flag 33 (0x200000000L): selecttimesheetitem
        flag 34 (0x400000000L): null
        flag 35 (0x800000000L): timesheet.ColumnIsVisible1
        flag 36 (0x1000000000L): timesheet.ColumnIsVisible2
        flag 37 (0x2000000000L): timesheet.ColumnIsVisible3
        flag 38 (0x4000000000L): timesheet.ColumnIsVisible4
        flag 39 (0x8000000000L): timesheet.ColumnIsVisible5
        flag 40 (0x10000000000L): timesheet.ColumnIsVisible6
        flag 41 (0x20000000000L): timesheet.ColumnIsVisible7
        flag 42 (0x40000000000L): timesheet.ColumnIsVisible8
        flag 43 (0x80000000000L): timesheet.ColumnIsVisible9
        flag 44 (0x100000000000L): timesheet.ColumnOTHandlingIsVisible
        flag 45 (0x200000000000L): timesheet.ColumnRoleIsVisible
        flag 46 (0x400000000000L): timesheet.ColumnLocationIsVisible
        flag 47 (0x800000000000L): timesheet.ColumnPayRateIsVisible
        flag 48 (0x1000000000000L): timesheet.ColumnAllowancesIsVisible
        flag 49 (0x2000000000000L): timesheet.ColumnShiftLoadingsIsVisible
        flag 50 (0x4000000000000L): timesheet.ColumnAuthorisationIsVisible
        flag 51 (0x8000000000000L): timesheet.ColumnRosterArrowIsVisible
        flag 52 (0x10000000000000L): timesheet.ColumnRosterMoneyIsVisible
        flag 53 (0x20000000000000L): timesheet.ColumnVarianceIsVisible
        flag 54 (0x40000000000000L): timesheet.ColumnVarianceMismatchIsVisible
        flag 55 (0x80000000000000L): timesheet.ColumnVarianceCommentIsVisible
        flag 56 (0x100000000000000L): timesheet.ColumnReferenceIsVisible
    flag mapping end*/
    //end
}
