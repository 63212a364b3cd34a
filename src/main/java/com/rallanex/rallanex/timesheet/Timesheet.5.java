package com.rallanex.rallanex.timesheet;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;

import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.statistic.IStatisticPage;

import org.joda.time.DateTime;

/**
 * This is the timesheet screen. It holds the header cells of the timesheet grid, the visibility
 * flags for the optional columns, the date picker that picks the viewing period and the action
 * buttons. Data is loaded through RefreshOrder.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

	public CheckBox cbTimesheetHeader;

	public TextView tvTimesheetHeaderAllowances;
	public TextView tvTimesheetHeaderPayrate;
	public TextView tvTimesheetHeaderRole;
	public TextView tvTimesheetHeaderEndTime;
	public TextView tvTimesheetHeaderBreakOne;
	public TextView tvTimesheetHeaderBreakOneEnd;
	public TextView tvTimesheetHeaderBreakOneTotal;
	public TextView tvTimesheetHeaderBreakOneEndTotal;
	public TextView tvTimesheetHeaderBreakTwo;
	public TextView tvTimesheetHeaderBreakTwoEnd;
	public TextView tvTimesheetHeaderBreakTwoTotal;
	public TextView tvTimesheetHeaderBreakTwoEndTotal;
	public TextView tvTimesheetHeaderBreakThree;
	public TextView tvTimesheetHeaderBreakThreeEnd;
	public TextView tvTimesheetHeaderBreakThreeTotal;
	public TextView tvTimesheetHeaderBreakThreeEndTotal;
	public TextView tvTimesheetHeaderBreakFour;
	public TextView tvTimesheetHeaderBreakFourEnd;
	public TextView tvTimesheetHeaderBreakFourTotal;
	public TextView tvTimesheetHeaderBreakFourEndTotal;
	public TextView tvTimesheetHeaderBreakFive;
	public TextView tvTimesheetHeaderBreakFiveEnd;
	public TextView tvTimesheetHeaderBreakFiveTotal;
	public TextView tvTimesheetHeaderBreakFiveEndTotal;
	public TextView tvTimesheetHeaderColumnHeaderOne;
	public TextView tvTimesheetHeaderColumnHeaderTwo;
	public TextView tvTimesheetHeaderColumnHeaderThree;
	public TextView tvTimesheetHeaderColumnHeaderFour;
	public TextView tvTimesheetHeaderColumnHeaderFive;
	public TextView tvTimesheetHeaderColumnHeaderSIx;
	public TextView tvTimesheetHeaderColumnHeaderSeven;
	public TextView tvTimesheetHeaderColumnHeaderEight;
	public TextView tvTimesheetHeaderColumnHeaderNine;
	public TextView tvTimesheetHeaderAuthorisation;
	public TextView tvTimesheetHeaderRPNO;
	public TextView tvTimesheetHeaderRoster;
	public TextView tvTimesheetHeaderRosterArrow;
	public TextView tvTimesheetHeaderRosterMoney;
	public TextView tvTimesheetHeaderVariance;
	public TextView tvTimesheetHeaderVarianceMismatch;
	public TextView tvTimesheetHeaderVarianceComment;
	public TextView tvTimesheetHeaderLocation;

	public TextView tvHasNoTimeSheetItem;

	/**
	 * All optional columns start out visible. The flags are public so that item layouts can bind
	 * to them.
	 */
	public ObservableBoolean ColumnRoleIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnPayRateIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnRosterTextIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnRosterArrowIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnRosterMoneyIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnVarianceIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnVarianceMismatchIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnVarianceCommentIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
	public ObservableBoolean ColumnReferenceIsVisible = new ObservableBoolean(true);

	/**
	 * Each column setter updates the observable flag and the header cell together, so the header
	 * stays in line with item rows bound to the same flag. GONE is used rather than INVISIBLE so
	 * that a hidden column takes up no width.
	 */
	public void setColumnRoleIsVisible(boolean VisibleOrNot) {
		ColumnRoleIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRole.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRole.setVisibility(View.GONE);
		}
	}

	public void setColumnPayRateIsVisible(boolean VisibleOrNot) {
		ColumnPayRateIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderPayrate.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderPayrate.setVisibility(View.GONE);
		}
	}

	public void setColumnRosterTextIsVisible(boolean VisibleOrNot) {
		ColumnRosterTextIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRoster.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRoster.setVisibility(View.GONE);
		}
	}

	public void setColumnRosterArrowIsVisible(boolean VisibleOrNot) {
		ColumnRosterArrowIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRosterArrow.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRosterArrow.setVisibility(View.GONE);
		}
	}

	public void setColumnRosterMoneyIsVisible(boolean VisibleOrNot) {
		ColumnRosterMoneyIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRosterMoney.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRosterMoney.setVisibility(View.GONE);
		}
	}

	public void setColumnVarianceIsVisible(boolean VisibleOrNot) {
		ColumnVarianceIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderVariance.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderVariance.setVisibility(View.GONE);
		}
	}

	public void setColumnVarianceMismatchIsVisible(boolean VisibleOrNot) {
		ColumnVarianceMismatchIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderVarianceMismatch.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderVarianceMismatch.setVisibility(View.GONE);
		}
	}

	public void setColumnVarianceCommentIsVisible(boolean VisibleOrNot) {
		ColumnVarianceCommentIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderVarianceComment.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderVarianceComment.setVisibility(View.GONE);
		}
	}

	public void setColumnLocationIsVisible(boolean VisibleOrNot) {
		ColumnLocationIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderLocation.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderLocation.setVisibility(View.GONE);
		}
	}

	public void setColumnReferenceIsVisible(boolean VisibleOrNot) {
		ColumnReferenceIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRPNO.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRPNO.setVisibility(View.GONE);
		}
	}

	public TextView tvTimeSheetDatePickerDate;
	public LinearLayout lLayouttimeSheetDatePicker;

	public MaterialSpinner spTimesheetWorkTypeItemsSource;
	public MaterialSpinner spTimesheetBreakDurationItemsSource;
	public MaterialSpinner spTimesheetLocationItemsSource;

	public MaterialSpinner spTimesheetPayrRateItemsSource;
	public MaterialSpinner spTimesheetRoleItemsSource;
	public MaterialSpinner spTimesheetOTItemsSource;
	public MaterialSpinner spTimesheetPackageNoItemsSource;
	public MaterialSpinner spTimesheetDayItemsSource;

	//Buttons
	public Button btnTimesheetSave;
	public Button btnTimesheetCancel;
	public Button btnTimesheetSubmit;
	public Button btnTimesheetApprove;
	public Button btnTimesheetReview;
	public Button btnTimesheetOptions;
	public Button btnTimesheetDelete;
	public ImageButton imBtnTimeSheetBack;

	public HorizontalScrollView scrollViewTimesheetMain;
	public HorizontalScrollView scrollViewTimesheetButtonLayout;
	public ScrollView scrollViewTimesheetItemDetail;

	TimesheetItemAdapter timesheetItemAdapter;

	public void cmd_Back(){

		// Clear the flag before leaving, so the next back press takes the normal onBackPressed
		// path instead of opening Home_Menu again. When the manager has changed, this goes to
		// Home_Menu rather than back to the previous screen, which may still show data for the
		// earlier manager.
		if(Session.IsManagerChanged){

			Session.IsManagerChanged = false;
			Intent intent = new Intent(getApplicationContext(), Home_Menu.class);
			startActivity(intent);

		}else {

			onBackPressed();
		}

	}

	/**
	 * Every header view, button and spinner field is null until this method runs. It must be
	 * called before Initialize or any setColumn...IsVisible setter, or those calls throw
	 * NullPointerException.
	 */
	public void BindingControls() {

		scrollViewTimesheetMain = findViewById(R.id.scrollViewTimesheetMain);
		scrollViewTimesheetButtonLayout = findViewById(R.id.horizontalScrollView3);
		cbTimesheetHeader = findViewById(R.id.cbTimesheetHeader);
		tvTimesheetHeaderStartTime = findViewById(R.id.tvTimesheetHeaderStartTime);
		tvTimesheetHeaderBreakOne = findViewById(R.id.tvTimesheetHeaderBreakOne);
		tvTimesheetHeaderBreakTwo = findViewById(R.id.tvTimesheetHeaderBreakTwo);
		tvTimesheetHeaderBreakThree = findViewById(R.id.tvTimesheetHeaderBreakThree);
		tvTimesheetHeaderBreakFour = findViewById(R.id.tvTimesheetHeaderBreakFour);
		tvTimesheetHeaderBreakFive = findViewById(R.id.tvTimesheetHeaderBreakFive);
		tvTimesheetHeaderBreakOneEnd = findViewById(R.id.tvTimesheetHeaderBreakOneEnd);
		tvTimesheetHeaderBreakTwoEnd = findViewById(R.id.tvTimesheetHeaderBreakTwoEnd);
		tvTimesheetHeaderBreakThreeEnd = findViewById(R.id.tvTimesheetHeaderBreakThreeEnd);
		tvTimesheetHeaderBreakFourEnd = findViewById(R.id.tvTimesheetHeaderBreakFourEnd);
		tvTimesheetHeaderBreakFiveEnd = findViewById(R.id.tvTimesheetHeaderBreakFiveEnd);
		tvTimesheetHeaderBreakOneTotal = findViewById(R.id.tvTimesheetHeaderBreakOneTotal);
		tvTimesheetHeaderBreakTwoTotal = findViewById(R.id.tvTimesheetHeaderBreakTwoTotal);
		tvTimesheetHeaderBreakThreeTotal = findViewById(R.id.tvTimesheetHeaderBreakThreeTotal);
		tvTimesheetHeaderBreakFourTotal = findViewById(R.id.tvTimesheetHeaderBreakFourTotal);
		tvTimesheetHeaderBreakFiveTotal = findViewById(R.id.tvTimesheetHeaderBreakFiveTotal);
		tvTimesheetHeaderBreakOneEndTotal = findViewById(R.id.tvTimesheetHeaderBreakOneEndTotal);
		tvTimesheetHeaderBreakTwoEndTotal = findViewById(R.id.tvTimesheetHeaderBreakTwoEndTotal);
		tvTimesheetHeaderBreakThreeEndTotal = findViewById(R.id.tvTimesheetHeaderBreakThreeEndTotal);
		tvTimesheetHeaderBreakFourEndTotal = findViewById(R.id.tvTimesheetHeaderBreakFourEndTotal);
		tvTimesheetHeaderBreakFiveEndTotal = findViewById(R.id.tvTimesheetHeaderBreakFiveEndTotal);
		tvTimesheetHeaderEndTime = findViewById(R.id.tvTimesheetHeaderEndTime);
		tvTimesheetHeaderType = findViewById(R.id.tvTimesheetHeaderType);
		tvTimesheetHeaderTotal = findViewById(R.id.tvTimesheetHeaderTotal);
		tvTimesheetHeaderColumnHeaderOne = findViewById(R.id.tvTimesheetHeaderColumnHeaderOne);
		tvTimesheetHeaderColumnHeaderTwo = findViewById(R.id.tvTimesheetHeaderColumnHeaderTwo);
		tvTimesheetHeaderColumnHeaderThree = findViewById(R.id.tvTimesheetHeaderColumnHeaderThree);
		tvTimesheetHeaderColumnHeaderFour = findViewById(R.id.tvTimesheetHeaderColumnHeaderFour);
		tvTimesheetHeaderColumnHeaderFive = findViewById(R.id.tvTimesheetHeaderColumnHeaderFive);
		tvTimesheetHeaderColumnHeaderSIx = findViewById(R.id.tvTimesheetHeaderColumnHeaderSIx);
		tvTimesheetHeaderColumnHeaderSeven = findViewById(R.id.tvTimesheetHeaderColumnHeaderSeven);
		tvTimesheetHeaderColumnHeaderEight = findViewById(R.id.tvTimesheetHeaderColumnHeaderEight);
		tvTimesheetHeaderColumnHeaderNine = findViewById(R.id.tvTimesheetHeaderColumnHeaderNine);

		tvTimesheetHeaderAllowances = findViewById(R.id.tvTimesheetHeaderAllowances);
		tvTimesheetHeaderLoadings = findViewById(R.id.tvTimesheetHeaderLoadings);
		tvTimesheetHeaderPayrate = findViewById(R.id.tvTimesheetHeaderPayrate);
		tvTimesheetHeaderRole = findViewById(R.id.tvTimesheetHeaderRole);
		tvTimesheetHeaderOT = findViewById(R.id.tvTimesheetHeaderOT);
		tvTimesheetHeaderAuthorisation = findViewById(R.id.tvTimesheetHeaderAuthorisation);
		tvTimesheetHeaderRPNO = findViewById(R.id.tvTimesheetHeaderRPNO);
		tvTimesheetHeaderRoster = findViewById(R.id.tvTimesheetHeaderRoster);
		tvTimesheetHeaderRosterArrow = findViewById(R.id.tvTimesheetHeaderRosterArrow);
		tvTimesheetHeaderRosterMoney = findViewById(R.id.tvTimesheetHeaderRosterMoney);
		tvTimesheetHeaderVariance = findViewById(R.id.tvTimesheetHeaderVariance);
		tvTimesheetHeaderVarianceComment = findViewById(R.id.tvTimesheetHeaderVarianceComment);
		tvTimesheetHeaderVarianceMismatch = findViewById(R.id.tvTimesheetHeaderVarianceMismatch);
		tvTimesheetHeaderLocation = findViewById(R.id.tvTimesheetHeaderLocation);

		tvTimeSheetDatePickerDate = findViewById(R.id.tvTimeSheetDatePickerDate);
		tvHasNoTimeSheetItem = findViewById(R.id.tvHasNoTimeSheetItem);

		//Button
		btnTimesheetSave = findViewById(R.id.btnTimesheetSave);
		btnTimesheetCancel = findViewById(R.id.btnTimesheetCancel);
		btnTimesheetSubmit = findViewById(R.id.btnTimesheetSubmit);
		btnTimesheetApprove = findViewById(R.id.btnTimesheetApprove);
		btnTimesheetReview = findViewById(R.id.btnTimesheetReview);
		btnTimesheetOptions = findViewById(R.id.btnTimesheetOptions);
		btnTimesheetDelete = findViewById(R.id.btnTimesheetDelete);
		imBtnTimeSheetBack = findViewById(R.id.imBtnTimeSheetBack);
		imBtnTimeSheetBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				cmd_Back();

			}
		});

		scrollViewTimesheetItemDetail = findViewById(R.id.scrollViewTimesheetItemDetail);
		lLayouttimeSheetDatePicker = findViewById(R.id.lLayouttimeSheetDatePicker);
		lLayouttimeSheetDatePicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// A new picker is built on every tap, so it always opens with the current saved
				// date selected.
				CommonDatePicker picker = new CommonDatePicker(Timesheet.this, 0);

				// The selectable years run from 30 years before to 30 years after the current
				// year. For example, in 2024 that is 1994 to 2054.
				picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);

				// The saved viewing end date is preselected when there is one, otherwise today.
				// Each part of today is read with its own DateTime.now() call, so just after
				// midnight the three values can come from different days.
				if(Session.NavigationDetails.dtViewingEndDefault != null){

					picker.setSelectedItem(
							Session.NavigationDetails.dtViewingEndDefault.getYear(),
							Session.NavigationDetails.dtViewingEndDefault.getMonthOfYear(),
							Session.NavigationDetails.dtViewingEndDefault.getDayOfMonth());

				}else{

					picker.setSelectedItem(
							DateTime.now().getYear(),
							DateTime.now().getMonthOfYear(),
							DateTime.now().getDayOfMonth());
				}

				picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
					@Override
					public void onDatePicked(String year, String month, String day) {

						// The date is built from new DateTime(), so it keeps the current time of
						// day and time zone. The day is set last on purpose. Setting the year and
						// month first can clamp the day, for example 31 January with the month set
						// to February gives 28 or 29 February, and the picked day then overwrites
						// the clamped value. Integer.parseInt throws NumberFormatException if the
						// picker returns text that is not a number.
						Common.SetClosestViewingDates(
								new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day)),
								Session.ViewingPeriodClone0);

						// Reload only after SetClosestViewingDates has updated the viewing period,
						// so the refresh reads the new dates.
						RefreshOrder(REFRESH_ORDER.INITLAISE);

					}
				});

				DisplayMetrics dm = ScreenUtils.displayMetrics(Timesheet.this);
				int width = dm.widthPixels;
				int height = dm.heightPixels;

				// The picker is resized only in landscape, to a width equal to the screen height
				// and half that as its height. For example, a 1920x1080 screen gives a 1080x540
				// picker. In portrait the picker keeps its default size.
				if (width > height) {
					picker.setSize(height, height / 2);
				}

				picker.show();


			}
		});

		// The header check box checks or clears every selectable row at once.
		cbTimesheetHeader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checkedOrNot) {

				// This listener can fire before the adapter has been created, so a check at that
				// point has no effect on any rows.
				if (timesheetItemAdapter == null)
					return;

				// Checking the header box marks selectable rows as selected, and clearing it
				// unmarks them. Rows are changed in place on the adapter's items.
				if(checkedOrNot){
					// is Checked..

					if (timesheetItemAdapter.getCount() > 0)
						for (int index = 0; index < timesheetItemAdapter.getCount(); index++) {
							// Only rows with canSelect are changed. Rows that cannot be selected
							// keep their current isSelected value whether the header box is
							// checked or cleared.
							if (timesheetItemAdapter.getItem(index).canSelect) {
								timesheetItemAdapter.getItem(index).isSelected = true;
							}
						}

				}else{

					if (timesheetItemAdapter.getCount() > 0)
						for (int index = 0; index < timesheetItemAdapter.getCount(); index++) {
							if (timesheetItemAdapter.getItem(index).canSelect) {
								timesheetItemAdapter.getItem(index).isSelected = false;
							}
						}
				}

				// The adapter is told about the change once, after the loop, so the list redraws a
				// single time instead of once per row.
				timesheetItemAdapter.notifyDataSetChanged();

			}
		});

		spTimesheetWorkTypeItemsSource = findViewById(R.id.spTimesheetWorkTypeItemsSource);
		spTimesheetBreakDurationItemsSource = findViewById(R.id.spTimesheetBreakDurationItemsSource);

		spTimesheetLocationItemsSource = findViewById(R.id.spTimesheetLocationItemsSource);
		spTimesheetPayrRateItemsSource = findViewById(R.id.spTimesheetPayrRateItemsSource);
		spTimesheetRoleItemsSource = findViewById(R.id.spTimesheetRoleItemsSource);
		spTimesheetOTItemsSource = findViewById(R.id.spTimesheetOTItemsSource);
		spTimesheetPackageNoItemsSource = findViewById(R.id.spTimesheetPackageNoItemsSource);
		spTimesheetDayItemsSource = findViewById(R.id.spTimesheetDayItemsSource);


	}


	public void Initialize() {

		// The first load uses the same INITLAISE path as choosing a new date, so both start from
		// the same state.
		RefreshOrder(REFRESH_ORDER.INITLAISE);

	}



}
