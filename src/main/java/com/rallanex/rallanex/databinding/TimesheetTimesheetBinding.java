/*
 * Declares, for the timesheet_timesheet layout, an abstract data binding holder that keeps a final
 * reference to each view in that layout and three bindable model slots, one Timesheet and two
 * TimesheetItem values. Callers obtain an instance through the static inflate overloads, which
 * build the view tree from the layout, or through bind, which wraps a view tree that already
 * exists. All of these routes funnel into ViewDataBinding helpers with the same layout id and a
 * binding component, which is either supplied by the caller or taken from DataBindingUtil's
 * default. The model values are written only through abstract setters, so a concrete subclass
 * decides how each one reaches the views. The getters here read back whatever the protected fields
 * hold.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.timesheet.Timesheet;

/**
 * Abstract because the three model setters have no body here; only a concrete subclass can be
 * instantiated, and it hands every view to the protected constructor. Code that uses this type
 * should go through inflate or bind rather than construct it, so that the layout id and component
 * stay consistent. All view fields are public and final, so callers reach views directly instead
 * of looking them up by id, and none can be replaced after construction.
 */
public abstract class TimesheetTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTimesheetAdd;

  @NonNull
  public final Button btnTimesheetApprove;

  @NonNull
  public final Button btnTimesheetCancel;

  @NonNull
  public final Button btnTimesheetDelete;

  @NonNull
  public final Button btnTimesheetExec;

  @NonNull
  public final Button btnTimesheetOptions;

  @NonNull
  public final Button btnTimesheetReview;

  @NonNull
  public final Button btnTimesheetSave;

  @NonNull
  public final Button btnTimesheetSubmit;

  @NonNull
  public final Button button26;

  @NonNull
  public final Button button27;

  /**
   * The only CheckBox field; its checked state can be read and set directly through this
   * reference.
   */
  @NonNull
  public final CheckBox cbTimesheetHeader;

  /**
   * Declared as TextView, not CheckBox, despite its prefix, so only TextView methods are available
   * on it. Casting it to CheckBox would fail unless the supplied view really is one.
   */
  @NonNull
  public final TextView cbTimesheetHeaderBottom;

  /**
   * horizontalScrollView3 and scrollViewTimesheetMain are HorizontalScrollView, while hscrollView
   * below is a plain ScrollView, which scrolls vertically; pick a field by its declared type
   * rather than its name when changing scroll code.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  @NonNull
  public final ScrollView hscrollView;

  /**
   * Both back controls are ImageButton instances, a separate type from the Button fields above.
   */
  @NonNull
  public final ImageButton imBtnTimeSheetBack;

  @NonNull
  public final ImageButton imBtnTimeSheetDetailBack;

  @NonNull
  public final LinearLayout lLayouttimeSheetDatePicker;

  /**
   * Two separate ListView references; code that sets an adapter or handles item clicks must use
   * the matching field, because both have the same type and swapping them still compiles.
   */
  @NonNull
  public final ListView listViewTimesheetComments;

  @NonNull
  public final ListView listViewTimesheetItem;

  /**
   * ProgressBarLayout and StaffHeader are app classes whose code is not in this document, so only
   * their type is fixed here.
   */
  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollViewTimesheetItemDetail;

  @NonNull
  public final HorizontalScrollView scrollViewTimesheetMain;

  /**
   * Spinners from the MaterialSpinner library; their items and selection callbacks are set through
   * that library's API on these references. All share one type, so passing the wrong spinner
   * compiles without error.
   */
  @NonNull
  public final MaterialSpinner spTimesheetBreakDurationItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetDayItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetLocationItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetOTItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetPackageNoItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetPayrRateItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetRoleItemsSource;

  @NonNull
  public final MaterialSpinner spTimesheetWorkTypeItemsSource;

  /**
   * The two Switch fields share a type, so mixing them up compiles; only the field name tells them
   * apart.
   */
  @NonNull
  public final Switch switch11;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView153;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView155;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final TextView textView162;

  @NonNull
  public final TextView textView163;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView165;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final StaffHeader timeSheetStaffHeader;

  @NonNull
  public final TextView tvHasNoTimeSheetItem;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @NonNull
  public final TextView tvSelectedTimesheetItemStatus;

  @NonNull
  public final TextView tvTimeSheetDatePickerDate;

  /**
   * Every tvTimesheetHeader field has a twin whose name adds Total, such as tvTimesheetHeaderOT
   * and tvTimesheetHeaderOTTotal, and the constructor lists each pair side by side. Spelling
   * quirks such as ColumnHeaderSIx must be used exactly as declared.
   */
  @NonNull
  public final TextView tvTimesheetHeaderAllowances;

  @NonNull
  public final TextView tvTimesheetHeaderAllowancesTotal;

  @NonNull
  public final TextView tvTimesheetHeaderAuthorisation;

  @NonNull
  public final TextView tvTimesheetHeaderAuthorisationTotal;

  /**
   * Each break number has four fields, the plain one, an End one and a Total for each, following
   * the twin pattern noted above.
   */
  @NonNull
  public final TextView tvTimesheetHeaderBreakFive;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFiveEnd;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFiveEndTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFiveTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFour;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFourEnd;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFourEndTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakFourTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakOne;

  @NonNull
  public final TextView tvTimesheetHeaderBreakOneEnd;

  @NonNull
  public final TextView tvTimesheetHeaderBreakOneEndTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakOneTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakThree;

  @NonNull
  public final TextView tvTimesheetHeaderBreakThreeEnd;

  @NonNull
  public final TextView tvTimesheetHeaderBreakThreeEndTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakThreeTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakTwo;

  @NonNull
  public final TextView tvTimesheetHeaderBreakTwoEnd;

  @NonNull
  public final TextView tvTimesheetHeaderBreakTwoEndTotal;

  @NonNull
  public final TextView tvTimesheetHeaderBreakTwoTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderEight;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderEightTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderFive;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderFiveTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderFour;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderFourTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderNine;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderNineTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderOne;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderOneTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderSIx;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderSIxTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderSeven;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderSevenTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderThree;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderThreeTotal;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderTwo;

  @NonNull
  public final TextView tvTimesheetHeaderColumnHeaderTwoTotal;

  @NonNull
  public final TextView tvTimesheetHeaderEndTime;

  @NonNull
  public final TextView tvTimesheetHeaderEndTimeTotal;

  @NonNull
  public final TextView tvTimesheetHeaderLoadings;

  @NonNull
  public final TextView tvTimesheetHeaderLoadingsTotal;

  @NonNull
  public final TextView tvTimesheetHeaderLocation;

  @NonNull
  public final TextView tvTimesheetHeaderLocationTotal;

  @NonNull
  public final TextView tvTimesheetHeaderOT;

  @NonNull
  public final TextView tvTimesheetHeaderOTTotal;

  @NonNull
  public final TextView tvTimesheetHeaderPayrate;

  @NonNull
  public final TextView tvTimesheetHeaderPayrateTotal;

  @NonNull
  public final TextView tvTimesheetHeaderRPNO;

  @NonNull
  public final TextView tvTimesheetHeaderRPNOTotal;

  @NonNull
  public final TextView tvTimesheetHeaderRole;

  @NonNull
  public final TextView tvTimesheetHeaderRoleTotal;

  /**
   * Roster and Variance each carry two sub-columns, Arrow and Money for one, Comment and Mismatch
   * for the other, and each sub-column also has its own Total twin.
   */
  @NonNull
  public final TextView tvTimesheetHeaderRoster;

  @NonNull
  public final TextView tvTimesheetHeaderRosterArrow;

  @NonNull
  public final TextView tvTimesheetHeaderRosterArrowTotal;

  @NonNull
  public final TextView tvTimesheetHeaderRosterMoney;

  @NonNull
  public final TextView tvTimesheetHeaderRosterMoneyTotal;

  @NonNull
  public final TextView tvTimesheetHeaderRosterTotal;

  @NonNull
  public final TextView tvTimesheetHeaderStartTime;

  @NonNull
  public final TextView tvTimesheetHeaderStartTimeTotal;

  @NonNull
  public final TextView tvTimesheetHeaderTotal;

  @NonNull
  public final TextView tvTimesheetHeaderTotalTotal;

  @NonNull
  public final TextView tvTimesheetHeaderType;

  @NonNull
  public final TextView tvTimesheetHeaderTypeTotal;

  @NonNull
  public final TextView tvTimesheetHeaderVariance;

  @NonNull
  public final TextView tvTimesheetHeaderVarianceComment;

  @NonNull
  public final TextView tvTimesheetHeaderVarianceCommentTotal;

  @NonNull
  public final TextView tvTimesheetHeaderVarianceMismatch;

  @NonNull
  public final TextView tvTimesheetHeaderVarianceMismatchTotal;

  @NonNull
  public final TextView tvTimesheetHeaderVarianceTotal;

  /**
   * Model slot returned by getTimesheet. Nothing in this class writes it, so it stays null until a
   * subclass or same-package code assigns it.
   */
  @Bindable
  protected Timesheet mTimesheet;

  /**
   * First of two TimesheetItem slots. Since both slots have the same type, handing one item to the
   * wrong setter compiles without warning, and the two getters must not be swapped when reading.
   */
  @Bindable
  protected TimesheetItem mTimesheettotalsummary;

  /**
   * Second TimesheetItem slot, kept apart from the summary slot above; it is readable through
   * getSelecttimesheetitem and starts as null.
   */
  @Bindable
  protected TimesheetItem mSelecttimesheetitem;

  /**
   * Protected, so only subclasses or same-package code can call it. Argument order must match the
   * parameter list exactly: most parameters are TextView, so swapping two of them compiles but
   * wires each field to the wrong view, and that shows up only at run time.
   */
  protected TimesheetTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTimesheetAdd, Button btnTimesheetApprove, Button btnTimesheetCancel,
      Button btnTimesheetDelete, Button btnTimesheetExec, Button btnTimesheetOptions,
      Button btnTimesheetReview, Button btnTimesheetSave, Button btnTimesheetSubmit, Button button26,
      Button button27, CheckBox cbTimesheetHeader, TextView cbTimesheetHeaderBottom,
      HorizontalScrollView horizontalScrollView3, ScrollView hscrollView,
      ImageButton imBtnTimeSheetBack, ImageButton imBtnTimeSheetDetailBack,
      LinearLayout lLayouttimeSheetDatePicker, ListView listViewTimesheetComments,
      ListView listViewTimesheetItem, ProgressBarLayout progressBarLayout,
      ScrollView scrollViewTimesheetItemDetail, HorizontalScrollView scrollViewTimesheetMain,
      MaterialSpinner spTimesheetBreakDurationItemsSource,
      MaterialSpinner spTimesheetDayItemsSource, MaterialSpinner spTimesheetLocationItemsSource,
      MaterialSpinner spTimesheetOTItemsSource, MaterialSpinner spTimesheetPackageNoItemsSource,
      MaterialSpinner spTimesheetPayrRateItemsSource, MaterialSpinner spTimesheetRoleItemsSource,
      MaterialSpinner spTimesheetWorkTypeItemsSource, Switch switch11, Switch switch3,
      TextView textView100, TextView textView101, TextView textView109, TextView textView149,
      TextView textView151, TextView textView152, TextView textView153, TextView textView154,
      TextView textView155, TextView textView156, TextView textView157, TextView textView158,
      TextView textView159, TextView textView160, TextView textView161, TextView textView162,
      TextView textView163, TextView textView164, TextView textView165, TextView textView166,
      TextView textView167, TextView textView168, TextView textView169, TextView textView42,
      TextView textView97, TextView textView98, TextView textView99, StaffHeader timeSheetStaffHeader,
      TextView tvHasNoTimeSheetItem, TextView tvNavigationDepartmentName,
      TextView tvSelectedTimesheetItemStatus, TextView tvTimeSheetDatePickerDate,
      TextView tvTimesheetHeaderAllowances, TextView tvTimesheetHeaderAllowancesTotal,
      TextView tvTimesheetHeaderAuthorisation, TextView tvTimesheetHeaderAuthorisationTotal,
      TextView tvTimesheetHeaderBreakFive, TextView tvTimesheetHeaderBreakFiveEnd,
      TextView tvTimesheetHeaderBreakFiveEndTotal, TextView tvTimesheetHeaderBreakFiveTotal,
      TextView tvTimesheetHeaderBreakFour, TextView tvTimesheetHeaderBreakFourEnd,
      TextView tvTimesheetHeaderBreakFourEndTotal, TextView tvTimesheetHeaderBreakFourTotal,
      TextView tvTimesheetHeaderBreakOne, TextView tvTimesheetHeaderBreakOneEnd,
      TextView tvTimesheetHeaderBreakOneEndTotal, TextView tvTimesheetHeaderBreakOneTotal,
      TextView tvTimesheetHeaderBreakThree, TextView tvTimesheetHeaderBreakThreeEnd,
      TextView tvTimesheetHeaderBreakThreeEndTotal, TextView tvTimesheetHeaderBreakThreeTotal,
      TextView tvTimesheetHeaderBreakTwo, TextView tvTimesheetHeaderBreakTwoEnd,
      TextView tvTimesheetHeaderBreakTwoEndTotal, TextView tvTimesheetHeaderBreakTwoTotal,
      TextView tvTimesheetHeaderColumnHeaderEight, TextView tvTimesheetHeaderColumnHeaderEightTotal,
      TextView tvTimesheetHeaderColumnHeaderFive, TextView tvTimesheetHeaderColumnHeaderFiveTotal,
      TextView tvTimesheetHeaderColumnHeaderFour, TextView tvTimesheetHeaderColumnHeaderFourTotal,
      TextView tvTimesheetHeaderColumnHeaderNine, TextView tvTimesheetHeaderColumnHeaderNineTotal,
      TextView tvTimesheetHeaderColumnHeaderOne, TextView tvTimesheetHeaderColumnHeaderOneTotal,
      TextView tvTimesheetHeaderColumnHeaderSIx, TextView tvTimesheetHeaderColumnHeaderSIxTotal,
      TextView tvTimesheetHeaderColumnHeaderSeven, TextView tvTimesheetHeaderColumnHeaderSevenTotal,
      TextView tvTimesheetHeaderColumnHeaderThree, TextView tvTimesheetHeaderColumnHeaderThreeTotal,
      TextView tvTimesheetHeaderColumnHeaderTwo, TextView tvTimesheetHeaderColumnHeaderTwoTotal,
      TextView tvTimesheetHeaderEndTime, TextView tvTimesheetHeaderEndTimeTotal,
      TextView tvTimesheetHeaderLoadings, TextView tvTimesheetHeaderLoadingsTotal,
      TextView tvTimesheetHeaderLocation, TextView tvTimesheetHeaderLocationTotal,
      TextView tvTimesheetHeaderOT, TextView tvTimesheetHeaderOTTotal,
      TextView tvTimesheetHeaderPayrate, TextView tvTimesheetHeaderPayrateTotal,
      TextView tvTimesheetHeaderRPNO, TextView tvTimesheetHeaderRPNOTotal,
      TextView tvTimesheetHeaderRole, TextView tvTimesheetHeaderRoleTotal,
      TextView tvTimesheetHeaderRoster, TextView tvTimesheetHeaderRosterArrow,
      TextView tvTimesheetHeaderRosterArrowTotal, TextView tvTimesheetHeaderRosterMoney,
      TextView tvTimesheetHeaderRosterMoneyTotal, TextView tvTimesheetHeaderRosterTotal,
      TextView tvTimesheetHeaderStartTime, TextView tvTimesheetHeaderStartTimeTotal,
      TextView tvTimesheetHeaderTotal, TextView tvTimesheetHeaderTotalTotal,
      TextView tvTimesheetHeaderType, TextView tvTimesheetHeaderTypeTotal,
      TextView tvTimesheetHeaderVariance, TextView tvTimesheetHeaderVarianceComment,
      TextView tvTimesheetHeaderVarianceCommentTotal, TextView tvTimesheetHeaderVarianceMismatch,
      TextView tvTimesheetHeaderVarianceMismatchTotal, TextView tvTimesheetHeaderVarianceTotal) {
    // Hands the component, the root view and the count of observed local fields to
    // ViewDataBinding, which sizes its listener storage from that count; it must run first, as
    // Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // From here each argument is copied unchanged into the final field of the same name; no
    // argument is checked or copied defensively, so the @NonNull promises rest entirely on the
    // caller.
    this.btnTimesheetAdd = btnTimesheetAdd;
    this.btnTimesheetApprove = btnTimesheetApprove;
    this.btnTimesheetCancel = btnTimesheetCancel;
    this.btnTimesheetDelete = btnTimesheetDelete;
    this.btnTimesheetExec = btnTimesheetExec;
    this.btnTimesheetOptions = btnTimesheetOptions;
    this.btnTimesheetReview = btnTimesheetReview;
    this.btnTimesheetSave = btnTimesheetSave;
    this.btnTimesheetSubmit = btnTimesheetSubmit;
    this.button26 = button26;
    this.button27 = button27;
    this.cbTimesheetHeader = cbTimesheetHeader;
    this.cbTimesheetHeaderBottom = cbTimesheetHeaderBottom;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.hscrollView = hscrollView;
    this.imBtnTimeSheetBack = imBtnTimeSheetBack;
    this.imBtnTimeSheetDetailBack = imBtnTimeSheetDetailBack;
    this.lLayouttimeSheetDatePicker = lLayouttimeSheetDatePicker;
    this.listViewTimesheetComments = listViewTimesheetComments;
    this.listViewTimesheetItem = listViewTimesheetItem;
    this.progressBarLayout = progressBarLayout;
    this.scrollViewTimesheetItemDetail = scrollViewTimesheetItemDetail;
    this.scrollViewTimesheetMain = scrollViewTimesheetMain;
    this.spTimesheetBreakDurationItemsSource = spTimesheetBreakDurationItemsSource;
    this.spTimesheetDayItemsSource = spTimesheetDayItemsSource;
    this.spTimesheetLocationItemsSource = spTimesheetLocationItemsSource;
    this.spTimesheetOTItemsSource = spTimesheetOTItemsSource;
    this.spTimesheetPackageNoItemsSource = spTimesheetPackageNoItemsSource;
    this.spTimesheetPayrRateItemsSource = spTimesheetPayrRateItemsSource;
    this.spTimesheetRoleItemsSource = spTimesheetRoleItemsSource;
    this.spTimesheetWorkTypeItemsSource = spTimesheetWorkTypeItemsSource;
    this.switch11 = switch11;
    this.switch3 = switch3;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView109 = textView109;
    this.textView149 = textView149;
    this.textView151 = textView151;
    this.textView152 = textView152;
    this.textView153 = textView153;
    this.textView154 = textView154;
    this.textView155 = textView155;
    this.textView156 = textView156;
    this.textView157 = textView157;
    this.textView158 = textView158;
    this.textView159 = textView159;
    this.textView160 = textView160;
    this.textView161 = textView161;
    this.textView162 = textView162;
    this.textView163 = textView163;
    this.textView164 = textView164;
    this.textView165 = textView165;
    this.textView166 = textView166;
    this.textView167 = textView167;
    this.textView168 = textView168;
    this.textView169 = textView169;
    this.textView42 = textView42;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.timeSheetStaffHeader = timeSheetStaffHeader;
    this.tvHasNoTimeSheetItem = tvHasNoTimeSheetItem;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvSelectedTimesheetItemStatus = tvSelectedTimesheetItemStatus;
    this.tvTimeSheetDatePickerDate = tvTimeSheetDatePickerDate;
    this.tvTimesheetHeaderAllowances = tvTimesheetHeaderAllowances;
    this.tvTimesheetHeaderAllowancesTotal = tvTimesheetHeaderAllowancesTotal;
    this.tvTimesheetHeaderAuthorisation = tvTimesheetHeaderAuthorisation;
    this.tvTimesheetHeaderAuthorisationTotal = tvTimesheetHeaderAuthorisationTotal;
    this.tvTimesheetHeaderBreakFive = tvTimesheetHeaderBreakFive;
    this.tvTimesheetHeaderBreakFiveEnd = tvTimesheetHeaderBreakFiveEnd;
    this.tvTimesheetHeaderBreakFiveEndTotal = tvTimesheetHeaderBreakFiveEndTotal;
    this.tvTimesheetHeaderBreakFiveTotal = tvTimesheetHeaderBreakFiveTotal;
    this.tvTimesheetHeaderBreakFour = tvTimesheetHeaderBreakFour;
    this.tvTimesheetHeaderBreakFourEnd = tvTimesheetHeaderBreakFourEnd;
    this.tvTimesheetHeaderBreakFourEndTotal = tvTimesheetHeaderBreakFourEndTotal;
    this.tvTimesheetHeaderBreakFourTotal = tvTimesheetHeaderBreakFourTotal;
    this.tvTimesheetHeaderBreakOne = tvTimesheetHeaderBreakOne;
    this.tvTimesheetHeaderBreakOneEnd = tvTimesheetHeaderBreakOneEnd;
    this.tvTimesheetHeaderBreakOneEndTotal = tvTimesheetHeaderBreakOneEndTotal;
    this.tvTimesheetHeaderBreakOneTotal = tvTimesheetHeaderBreakOneTotal;
    this.tvTimesheetHeaderBreakThree = tvTimesheetHeaderBreakThree;
    this.tvTimesheetHeaderBreakThreeEnd = tvTimesheetHeaderBreakThreeEnd;
    this.tvTimesheetHeaderBreakThreeEndTotal = tvTimesheetHeaderBreakThreeEndTotal;
    this.tvTimesheetHeaderBreakThreeTotal = tvTimesheetHeaderBreakThreeTotal;
    this.tvTimesheetHeaderBreakTwo = tvTimesheetHeaderBreakTwo;
    this.tvTimesheetHeaderBreakTwoEnd = tvTimesheetHeaderBreakTwoEnd;
    this.tvTimesheetHeaderBreakTwoEndTotal = tvTimesheetHeaderBreakTwoEndTotal;
    this.tvTimesheetHeaderBreakTwoTotal = tvTimesheetHeaderBreakTwoTotal;
    this.tvTimesheetHeaderColumnHeaderEight = tvTimesheetHeaderColumnHeaderEight;
    this.tvTimesheetHeaderColumnHeaderEightTotal = tvTimesheetHeaderColumnHeaderEightTotal;
    this.tvTimesheetHeaderColumnHeaderFive = tvTimesheetHeaderColumnHeaderFive;
    this.tvTimesheetHeaderColumnHeaderFiveTotal = tvTimesheetHeaderColumnHeaderFiveTotal;
    this.tvTimesheetHeaderColumnHeaderFour = tvTimesheetHeaderColumnHeaderFour;
    this.tvTimesheetHeaderColumnHeaderFourTotal = tvTimesheetHeaderColumnHeaderFourTotal;
    this.tvTimesheetHeaderColumnHeaderNine = tvTimesheetHeaderColumnHeaderNine;
    this.tvTimesheetHeaderColumnHeaderNineTotal = tvTimesheetHeaderColumnHeaderNineTotal;
    this.tvTimesheetHeaderColumnHeaderOne = tvTimesheetHeaderColumnHeaderOne;
    this.tvTimesheetHeaderColumnHeaderOneTotal = tvTimesheetHeaderColumnHeaderOneTotal;
    this.tvTimesheetHeaderColumnHeaderSIx = tvTimesheetHeaderColumnHeaderSIx;
    this.tvTimesheetHeaderColumnHeaderSIxTotal = tvTimesheetHeaderColumnHeaderSIxTotal;
    this.tvTimesheetHeaderColumnHeaderSeven = tvTimesheetHeaderColumnHeaderSeven;
    this.tvTimesheetHeaderColumnHeaderSevenTotal = tvTimesheetHeaderColumnHeaderSevenTotal;
    this.tvTimesheetHeaderColumnHeaderThree = tvTimesheetHeaderColumnHeaderThree;
    this.tvTimesheetHeaderColumnHeaderThreeTotal = tvTimesheetHeaderColumnHeaderThreeTotal;
    this.tvTimesheetHeaderColumnHeaderTwo = tvTimesheetHeaderColumnHeaderTwo;
    this.tvTimesheetHeaderColumnHeaderTwoTotal = tvTimesheetHeaderColumnHeaderTwoTotal;
    this.tvTimesheetHeaderEndTime = tvTimesheetHeaderEndTime;
    this.tvTimesheetHeaderEndTimeTotal = tvTimesheetHeaderEndTimeTotal;
    this.tvTimesheetHeaderLoadings = tvTimesheetHeaderLoadings;
    this.tvTimesheetHeaderLoadingsTotal = tvTimesheetHeaderLoadingsTotal;
    this.tvTimesheetHeaderLocation = tvTimesheetHeaderLocation;
    this.tvTimesheetHeaderLocationTotal = tvTimesheetHeaderLocationTotal;
    this.tvTimesheetHeaderOT = tvTimesheetHeaderOT;
    this.tvTimesheetHeaderOTTotal = tvTimesheetHeaderOTTotal;
    this.tvTimesheetHeaderPayrate = tvTimesheetHeaderPayrate;
    this.tvTimesheetHeaderPayrateTotal = tvTimesheetHeaderPayrateTotal;
    this.tvTimesheetHeaderRPNO = tvTimesheetHeaderRPNO;
    this.tvTimesheetHeaderRPNOTotal = tvTimesheetHeaderRPNOTotal;
    this.tvTimesheetHeaderRole = tvTimesheetHeaderRole;
    this.tvTimesheetHeaderRoleTotal = tvTimesheetHeaderRoleTotal;
    this.tvTimesheetHeaderRoster = tvTimesheetHeaderRoster;
    this.tvTimesheetHeaderRosterArrow = tvTimesheetHeaderRosterArrow;
    this.tvTimesheetHeaderRosterArrowTotal = tvTimesheetHeaderRosterArrowTotal;
    this.tvTimesheetHeaderRosterMoney = tvTimesheetHeaderRosterMoney;
    this.tvTimesheetHeaderRosterMoneyTotal = tvTimesheetHeaderRosterMoneyTotal;
    this.tvTimesheetHeaderRosterTotal = tvTimesheetHeaderRosterTotal;
    this.tvTimesheetHeaderStartTime = tvTimesheetHeaderStartTime;
    this.tvTimesheetHeaderStartTimeTotal = tvTimesheetHeaderStartTimeTotal;
    this.tvTimesheetHeaderTotal = tvTimesheetHeaderTotal;
    this.tvTimesheetHeaderTotalTotal = tvTimesheetHeaderTotalTotal;
    this.tvTimesheetHeaderType = tvTimesheetHeaderType;
    this.tvTimesheetHeaderTypeTotal = tvTimesheetHeaderTypeTotal;
    this.tvTimesheetHeaderVariance = tvTimesheetHeaderVariance;
    this.tvTimesheetHeaderVarianceComment = tvTimesheetHeaderVarianceComment;
    this.tvTimesheetHeaderVarianceCommentTotal = tvTimesheetHeaderVarianceCommentTotal;
    this.tvTimesheetHeaderVarianceMismatch = tvTimesheetHeaderVarianceMismatch;
    this.tvTimesheetHeaderVarianceMismatchTotal = tvTimesheetHeaderVarianceMismatchTotal;
    this.tvTimesheetHeaderVarianceTotal = tvTimesheetHeaderVarianceTotal;
  }

  /**
   * Abstract entry point for the timesheet model; the subclass body decides what happens with the
   * value and with null, which the annotation allows.
   */
  public abstract void setTimesheet(@Nullable Timesheet timesheet);

  /**
   * Reads the protected field directly; it reports whatever that field holds and does no work of
   * its own.
   */
  @Nullable
  public Timesheet getTimesheet() {
    // Returns null until something has assigned the field, because Java starts object fields at
    // null.
    return mTimesheet;
  }

  /**
   * Abstract setter for the summary TimesheetItem; null is allowed by the annotation, and the
   * subclass decides how the value reaches the views.
   */
  public abstract void setTimesheettotalsummary(@Nullable TimesheetItem timesheettotalsummary);

  /**
   * Reads mTimesheettotalsummary directly, with no copying or computation.
   */
  @Nullable
  public TimesheetItem getTimesheettotalsummary() {
    // Reads the summary slot only; the selected item is kept in a different field.
    return mTimesheettotalsummary;
  }

  /**
   * Abstract setter for the selected TimesheetItem; it shares a parameter type with
   * setTimesheettotalsummary, so calls to the two are easy to confuse.
   */
  public abstract void setSelecttimesheetitem(@Nullable TimesheetItem selecttimesheetitem);

  /**
   * Reads mSelecttimesheetitem directly; null until assigned.
   */
  @Nullable
  public TimesheetItem getSelecttimesheetitem() {
    // Reads the selected-item slot, never the summary one.
    return mSelecttimesheetitem;
  }

  /**
   * Main inflate route: root, when non-null, supplies layout parameters for the new tree, and
   * attachToRoot set to true also adds the inflated view to root. Passing true with a null root
   * gives nothing to attach to.
   */
  @NonNull
  public static TimesheetTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills the component argument from DataBindingUtil.getDefaultComponent, which returns
    // whatever default was set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimesheetTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the one below. The layout id is fixed to
    // timesheet_timesheet, and the type argument gives the result its declared type, so a
    // different layout id here would yield a binding that does not match its fields.
    return ViewDataBinding.<TimesheetTimesheetBinding>inflateInternal(inflater, R.layout.timesheet_timesheet, root, attachToRoot, component);
  }

  /**
   * Shortest form: no parent and no attachment. For example, inflate(inflater) calls
   * inflate(inflater, default component), which calls inflateInternal with a null root and attach
   * set to false, so the new tree gets no parent layout parameters and is not added anywhere.
   */
  @NonNull
  public static TimesheetTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so that this overload and the deprecated one share a
    // single code path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart taking an explicit component; the root is always null and attachment
   * always off.
   */
  @Deprecated
  @NonNull
  public static TimesheetTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false directly rather than through the four-argument overload, so a root can
    // never be supplied on this route.
    return ViewDataBinding.<TimesheetTimesheetBinding>inflateInternal(inflater, R.layout.timesheet_timesheet, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one; view is expected to be the root of
   * a tree built from timesheet_timesheet, because the layout id used below is fixed.
   */
  public static TimesheetTimesheetBinding bind(@NonNull View view) {
    // Uses the default component, mirroring the inflate overloads, so both routes see the same
    // component unless a caller picks one explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind that takes a caller-chosen component typed as Object.
   */
  @Deprecated
  public static TimesheetTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding with this layout id, then casts its
    // result, so callers receive this type with every view field already filled.
    return (TimesheetTimesheetBinding)bind(component, view, R.layout.timesheet_timesheet);
  }
}
