/*
 * Renders each PaySlipItem as one row of a payslip list. Every row inflates the same layout, which
 * holds all possible row variants, and shows only the parts that the item's sectionHeader text and
 * rowSwitches tokens select. getView binds every view into the adapter's shared public fields,
 * then setItemDefaultVisibility hides every optional part, then setItemProperty reveals and fills
 * the parts that match the item. Recycled rows keep the visibility left by their previous item, so
 * the hide step must run before the reveal step. Because every call rebinds the fields, they only
 * ever point into the row bound most recently.
 */
package com.rallanex.rallanex.payroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.model.payroll.PaySlipItem;

import java.util.ArrayList;

public class PaySlipItemItemAdapter extends ArrayAdapter<PaySlipItem> {

	// view declaration
	// Table Headers
	public TableLayout rowPayslipSummaryEarningHeader;
	/**
	 * These view fields are reassigned on every getView call, so code reading them outside that
	 * call sees the last row bound, not any particular row.
	 */
	public TableLayout rowPayslipLeaveBalancesHeader;
	public TableLayout rowPayslipYTDEarningsHeader;
	public TableLayout rowPayslipShowLeaveBalanceHeader;
	// Additional Row
	public TableLayout rowPayslipspSectionCompanySuperHeader;
	/**
	 * Shown for the "-SSTHE-" switch; it carries the units and amount of a section's earnings
	 * total.
	 */
	public TableLayout rowPayslipspSectionTotalEarnings;
	/**
	 * Shown for the "-SST-" switch. The token does not match "-SSTHE-", because the character
	 * after "SST" there is "H", not "-".
	 */
	public TableLayout rowPayslipspSectionTotal;
	// Table Body
	public TableLayout rowPayslipTextSSHeader;
	public TableLayout rowPayslipTextLeave;
	public TableLayout rowPayslipTextPAYG;
	public TableLayout rowPayslipTextBody;
	public TableRow rowPayslipTextBodyLeave;
	public TableRow rowPayslipTextBodyLeaveButtons;
	public RelativeLayout rlayoutPayslipText;

	// text declaration
	// Table Headers Text
	public TextView tvPayslipSummaryEarningHeader;
	public TextView tvPayslipSummaryEarningHeaderTitle;
	public TextView tvPayslipLeaveBalancesHeaderText;
	public TextView tvPayslipYTDEarningsHeaderText;
	public TextView tvPayslipShowLeaveBalanceHeaderRate;

	// Additional Row
	public TextView tvPayslipspSectionCompanySuperHeaderText;
	public TextView tvPayslipspSectionCompanySuperHeaderNett;
	public TextView tvPayslipspSectionCompanySuperHeaderTax;
	public TextView tvPayslipspSectionTotalEarningsTotalHours;
	public TextView tvPayslipspSectionTotalEarningsUnitRaw;
	public TextView tvPayslipspSectionTotalEarningsAmount;
	public TextView tvPayslipspSectionTotalText;
	public TextView tvPayslipspSectionTotalAmount;

	// Table Body Text
	public TextView tvPayslipTextSSHeaderText;
	public TextView tvPayslipTextBodyLeaveUnitsText;
	public TextView tvPayslipTextBodyLeaveRateText;
	public TextView tvPayslipTextBodyLeaveUnits;
	public TextView tvPayslipTextBodyLeaveRate;
	public TextView tvPayslipTextBodyLeaveAmount;
	public TextView tvPayslipTextLeaveText;
	public TextView tvPayslipTextLeaveRate;
	public TextView tvPayslipTextLeaveTextOutstanding;
	public TextView tvPayslipTextLeaveAccrued;
	public TextView tvPayslipTextLeaveInAdvance;
	public TextView tvPayslipTextLeaveAmount;
	public TextView tvPayslipTextPAYGText;

	// variable declaration
	private ArrayList<PaySlipItem> objects;

	/**
	 * The list is kept so that getView can read items by position directly from this reference.
	 */
	public PaySlipItemItemAdapter(Context context, int textViewResourceId,
			ArrayList<PaySlipItem> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reusing convertView avoids inflating a new layout per row, which is why every optional
		// part must be reset before each item is applied.
		View v = convertView;

		// create layout
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null root means the root's layout_* attributes from the XML are not
			// applied against the parent list.
			v = vi.inflate(R.layout.payroll_payslip_item_item, null);
		}

		// A position outside the list throws here. A null entry skips all binding and returns the
		// view as inflated or recycled.
		PaySlipItem item = objects.get(position);

		if (item != null) {

			// These lookups run on every call, including for recycled views, so the fields always
			// refer to the view being returned.
			rowPayslipSummaryEarningHeader = (TableLayout) v
					.findViewById(R.id.rowPayslipSummaryEarningHeader);
			rowPayslipLeaveBalancesHeader = (TableLayout) v
					.findViewById(R.id.rowPayslipLeaveBalancesHeader);
			rowPayslipYTDEarningsHeader = (TableLayout) v
					.findViewById(R.id.rowPayslipYTDEarningsHeader);
			rowPayslipShowLeaveBalanceHeader = (TableLayout) v
					.findViewById(R.id.rowPayslipShowLeaveBalanceHeader);

			rowPayslipspSectionCompanySuperHeader = (TableLayout) v
					.findViewById(R.id.rowPayslipspSectionCompanySuperHeader);
			rowPayslipspSectionTotalEarnings = (TableLayout) v
					.findViewById(R.id.rowPayslipspSectionTotalEarnings);
			rowPayslipspSectionTotal = (TableLayout) v
					.findViewById(R.id.rowPayslipspSectionTotal);

			rowPayslipTextSSHeader = (TableLayout) v
					.findViewById(R.id.rowPayslipTextSSHeader);
			rowPayslipTextLeave = (TableLayout) v
					.findViewById(R.id.rowPayslipTextLeave);
			rowPayslipTextPAYG = (TableLayout) v
					.findViewById(R.id.rowPayslipTextPAYG);
			rowPayslipTextBody = (TableLayout) v
					.findViewById(R.id.rowPayslipTextBody);
			rowPayslipTextBodyLeave = (TableRow) v
					.findViewById(R.id.rowPayslipTextBodyLeave);
			rowPayslipTextBodyLeaveButtons = (TableRow) v
					.findViewById(R.id.rowPayslipTextBodyLeaveButtons);
			rlayoutPayslipText = (RelativeLayout) v
					.findViewById(R.id.rlayoutPayslipText);

			tvPayslipSummaryEarningHeader = (TextView) v
					.findViewById(R.id.tvPayslipSummaryEarningHeader);
			tvPayslipSummaryEarningHeaderTitle = (TextView) v
					.findViewById(R.id.tvPayslipSummaryEarningHeaderTitle);
			tvPayslipLeaveBalancesHeaderText = (TextView) v
					.findViewById(R.id.tvPayslipLeaveBalancesHeaderText);
			tvPayslipYTDEarningsHeaderText = (TextView) v
					.findViewById(R.id.tvPayslipYTDEarningsHeaderText);
			tvPayslipShowLeaveBalanceHeaderRate = (TextView) v
					.findViewById(R.id.tvPayslipShowLeaveBalanceHeaderRate);

			tvPayslipspSectionCompanySuperHeaderText = (TextView) v
					.findViewById(R.id.tvPayslipspSectionCompanySuperHeaderText);
			tvPayslipspSectionCompanySuperHeaderNett = (TextView) v
					.findViewById(R.id.tvPayslipspSectionCompanySuperHeaderNett);
			tvPayslipspSectionCompanySuperHeaderTax = (TextView) v
					.findViewById(R.id.tvPayslipspSectionCompanySuperHeaderTax);
			tvPayslipspSectionTotalEarningsTotalHours = (TextView) v
					.findViewById(R.id.tvPayslipspSectionTotalEarningsTotalHours);

			tvPayslipspSectionTotalEarningsUnitRaw = (TextView) v
					.findViewById(R.id.tvPayslipspSectionTotalEarningsUnitRaw);
			tvPayslipspSectionTotalEarningsAmount = (TextView) v
					.findViewById(R.id.tvPayslipspSectionTotalEarningsAmount);
			tvPayslipspSectionTotalText = (TextView) v
					.findViewById(R.id.tvPayslipspSectionTotalText);
			tvPayslipspSectionTotalAmount = (TextView) v
					.findViewById(R.id.tvPayslipspSectionTotalAmount);

			tvPayslipTextSSHeaderText = (TextView) v
					.findViewById(R.id.tvPayslipTextSSHeaderText);
			tvPayslipTextBodyLeaveUnitsText = (TextView) v
					.findViewById(R.id.tvPayslipTextBodyLeaveUnitsText);
			tvPayslipTextBodyLeaveRateText = (TextView) v
					.findViewById(R.id.tvPayslipTextBodyLeaveRateText);
			tvPayslipTextBodyLeaveUnits = (TextView) v
					.findViewById(R.id.tvPayslipTextBodyLeaveUnits);
			tvPayslipTextBodyLeaveRate = (TextView) v
					.findViewById(R.id.tvPayslipTextBodyLeaveRate);
			tvPayslipTextBodyLeaveAmount = (TextView) v
					.findViewById(R.id.tvPayslipTextBodyLeaveAmount);
			tvPayslipTextLeaveText = (TextView) v
					.findViewById(R.id.tvPayslipTextLeaveText);
			tvPayslipTextLeaveRate = (TextView) v
					.findViewById(R.id.tvPayslipTextLeaveRate);
			tvPayslipTextLeaveTextOutstanding = (TextView) v
					.findViewById(R.id.tvPayslipTextLeaveTextOutstanding);
			tvPayslipTextLeaveAccrued = (TextView) v
					.findViewById(R.id.tvPayslipTextLeaveAccrued);
			tvPayslipTextLeaveInAdvance = (TextView) v
					.findViewById(R.id.tvPayslipTextLeaveInAdvance);
			tvPayslipTextLeaveAmount = (TextView) v
					.findViewById(R.id.tvPayslipTextLeaveAmount);
			tvPayslipTextPAYGText = (TextView) v
					.findViewById(R.id.tvPayslipTextPAYGText);

			// initialize visibility
			setItemDefaultVisibility();

			setItemProperty(item);

		}

		if (item != null && item.sectionHeader != null) {
			if (item.sectionHeader.contains("LEAVE BALANCES")) {

			}
		}

		if (item != null && item.sectionHeader != null) {
			if (item.sectionHeader.contains("YTD EARNINGS")) {

			}
		}

		// Clears any minimum height so the row's height follows only the parts left visible.
		v.setMinimumHeight(0);

		return v;

	}

	// initialize visibility
	private void setItemDefaultVisibility() {
		// Uses GONE rather than INVISIBLE so that hidden parts take no space. Besides the
		// container rows, it hides the individual text views that setItemProperty conditionally
		// reveals. Views such as the amount fields are not hidden individually; they follow their
		// container row.
		rowPayslipSummaryEarningHeader.setVisibility(View.GONE);
		rowPayslipLeaveBalancesHeader.setVisibility(View.GONE);
		rowPayslipYTDEarningsHeader.setVisibility(View.GONE);
		rowPayslipShowLeaveBalanceHeader.setVisibility(View.GONE);

		rowPayslipspSectionCompanySuperHeader.setVisibility(View.GONE);
		rowPayslipspSectionTotalEarnings.setVisibility(View.GONE);
		rowPayslipspSectionTotal.setVisibility(View.GONE);

		rowPayslipTextSSHeader.setVisibility(View.GONE);
		rowPayslipTextLeave.setVisibility(View.GONE);
		rowPayslipTextPAYG.setVisibility(View.GONE);
		rowPayslipTextBodyLeave.setVisibility(View.GONE);
		rowPayslipTextBodyLeaveButtons.setVisibility(View.GONE);
		rlayoutPayslipText.setVisibility(View.GONE);

		rowPayslipTextBody.setVisibility(View.GONE);
		tvPayslipShowLeaveBalanceHeaderRate.setVisibility(View.GONE);
		tvPayslipspSectionCompanySuperHeaderNett.setVisibility(View.GONE);
		tvPayslipspSectionCompanySuperHeaderTax.setVisibility(View.GONE);
		tvPayslipspSectionTotalEarningsTotalHours.setVisibility(View.GONE);
		tvPayslipspSectionTotalEarningsUnitRaw.setVisibility(View.GONE);
		tvPayslipTextBodyLeaveUnitsText.setVisibility(View.GONE);
		tvPayslipTextBodyLeaveRateText.setVisibility(View.GONE);
		tvPayslipTextBodyLeaveUnits.setVisibility(View.GONE);
		tvPayslipTextBodyLeaveRate.setVisibility(View.GONE);
		tvPayslipTextLeaveRate.setVisibility(View.GONE);
	}

	/**
	 * Each check below is independent, so one item can show several parts at once. For example,
	 * rowSwitches "-SSTHE--SST-" reveals both total rows. Matching is by substring on the
	 * delimited tokens. "-SSHCOMPS-" does not contain "-SSH-", so the company super header and the
	 * text section header stay distinct.
	 */
	private void setItemProperty(PaySlipItem item) {

		// show payslip header
		if (item.sectionHeader != null){
			// The summary header needs both the header phrase and the "-SPH-" switch, and it
			// displays sectionHeader itself. The leave and YTD headers below display payslipText
			// instead.
			if (item.sectionHeader.contains("SUMMARY OF EARNINGS")) {
				
				if (item.rowSwitches != null){
					if (item.rowSwitches.contains("-SPH-")) 
					{
						rowPayslipSummaryEarningHeader.setVisibility(View.VISIBLE);
						tvPayslipSummaryEarningHeader.setText(item.sectionHeader);
					}
				}
				
			}
		}

		// show leave balances header
		if (item.sectionHeader != null) {
			if (item.sectionHeader.contains("LEAVE BALANCES")) {
				rowPayslipLeaveBalancesHeader.setVisibility(View.VISIBLE);
				tvPayslipLeaveBalancesHeaderText.setText(item.payslipText);
			}
		}

		// show YTD EARNINGS header
		if (item.sectionHeader != null) {
			if (item.sectionHeader.contains("YTD EARNINGS")) {
				rowPayslipYTDEarningsHeader.setVisibility(View.VISIBLE);
				tvPayslipYTDEarningsHeaderText.setText(item.payslipText);
			}
		}

		// show leave balance header
		if (item.rowSwitches != null) {
			// "-LBH-" alone shows the header with its rate column. "-LBH--SLB-" shows the header
			// without the rate column.
			if (item.rowSwitches.contains("-LBH-") == true) {

				rowPayslipShowLeaveBalanceHeader.setVisibility(View.VISIBLE);
				
				if (item.rowSwitches
						.contains("-SLB-") == false) {
					tvPayslipShowLeaveBalanceHeaderRate.setVisibility(View.VISIBLE);
				}
			}
		}

		// show company super amount header
		if (item.rowSwitches != null) {
			if (item.rowSwitches.contains("-SSHCOMPS-")) {

				rowPayslipspSectionCompanySuperHeader
						.setVisibility(View.VISIBLE);

				tvPayslipspSectionCompanySuperHeaderText
						.setText(item.payslipText);

				// The Nett and Tax labels appear only for items flagged with visible units.
				// Otherwise only the header text shows.
				if (item.isUnitsVisible == true) {
					tvPayslipspSectionCompanySuperHeaderNett
							.setVisibility(View.VISIBLE);
					tvPayslipspSectionCompanySuperHeaderTax
							.setVisibility(View.VISIBLE);
				}
			}
		}

		// show Section Total Earnings
		if (item.rowSwitches != null) {
			if (item.rowSwitches.contains("-SSTHE-")) {

				rowPayslipspSectionTotalEarnings.setVisibility(View.VISIBLE);

				// Both texts are always filled, but the units and total-hours views stay hidden
				// unless isUnitsVisible is true. The amount is shown whenever the row is.
				tvPayslipspSectionTotalEarningsUnitRaw.setText(String
						.valueOf(item.unitsRaw));

				tvPayslipspSectionTotalEarningsAmount.setText(String
						.valueOf(item.amount));

				if (item.isUnitsVisible == true) {
					tvPayslipspSectionTotalEarningsTotalHours
							.setVisibility(View.VISIBLE);

					tvPayslipspSectionTotalEarningsUnitRaw
							.setVisibility(View.VISIBLE);
				}
			}
		}

		// show Section Total
		if (item.rowSwitches != null) {
			if (item.rowSwitches.contains("-SST-")) {

				rowPayslipspSectionTotal.setVisibility(View.VISIBLE);

				// Uses payslipText as the label and amount as the value, with no units column.
				tvPayslipspSectionTotalText.setText(String
						.valueOf(item.payslipText));

				tvPayslipspSectionTotalAmount.setText(String
						.valueOf(item.amount));

			}
		}

		// for normal entry
		if (item.payslipText != null) {
			if (item.payslipText.isEmpty() == false) {

				rlayoutPayslipText.setVisibility(View.VISIBLE);

				// show the payslip text section header
				if (item.rowSwitches != null) {
					if (item.rowSwitches.contains("-SSH-")) {
						rowPayslipTextSSHeader.setVisibility(View.VISIBLE);
						tvPayslipTextSSHeaderText.setText(item.payslipText);
					}
				}

				// show the normal payslip text section body
				if (item.rowSwitches != null) {
					if (item.rowSwitches.contains("-NRM-")) {
						// A normal body row needs "-NRM-" without "-LEAVE-". With both tokens
						// present, only the leave row below is used.
						if (item.rowSwitches.contains("-LEAVE-") == false) {

							rowPayslipTextBody.setVisibility(View.VISIBLE);
							rowPayslipTextBodyLeave.setVisibility(View.VISIBLE);

							if (item.isUnitsVisible == true) {
								tvPayslipTextBodyLeaveUnitsText
										.setVisibility(View.VISIBLE);
								tvPayslipTextBodyLeaveUnitsText.setText(
										item.payslipText);
							}

							// The text label goes to the units slot when units are visible, or to
							// the rate slot only when neither units nor rate are visible. Tracing
							// the cases: units true and rate false gives the label in the units
							// slot plus the units value; units false and rate true shows the rate
							// value with neither label slot filled; both false gives the label in
							// the rate slot beside the amount.
							if (item.isRateVisible == false) {
								if (item.isUnitsVisible == false) {
									tvPayslipTextBodyLeaveRateText
											.setVisibility(View.VISIBLE);
									tvPayslipTextBodyLeaveRateText.setText(item.payslipText);
								}
							}

							if (item.isUnitsVisible == true) {
								tvPayslipTextBodyLeaveUnits
										.setVisibility(View.VISIBLE);
								tvPayslipTextBodyLeaveUnits.setText(String
										.valueOf(item.units));
							}

							if (item.isRateVisible == true) {
								tvPayslipTextBodyLeaveRate
										.setVisibility(View.VISIBLE);
								tvPayslipTextBodyLeaveRate.setText(String
										.valueOf(item.rate));
							}

							// The amount is always written and trimmed. Its view is never hidden
							// individually, so it is shown whenever the body row is.
							tvPayslipTextBodyLeaveAmount.setText(String
									.valueOf(item.amount).trim());
						}
					}
				}

				if (item.rowSwitches != null) {
					// The leave row fills outstanding, accrued, in-advance and amount from the
					// item. Its rate column shows only when "-NRM-" is absent. For example,
					// "-LEAVE-" shows the rate, while "-NRM--LEAVE-" shows the leave row without
					// it and no body row.
					if (item.rowSwitches.contains("-LEAVE-")) {

						rowPayslipTextLeave.setVisibility(View.VISIBLE);

						tvPayslipTextLeaveText.setText(item.payslipText);

						if (item.rowSwitches != null) {
							if (item.rowSwitches
									.contains("-NRM-") == false) {
								tvPayslipTextLeaveRate.setVisibility(View.VISIBLE);
								tvPayslipTextLeaveRate.setText(String
										.valueOf(item.rate));
							}
						}

						tvPayslipTextLeaveTextOutstanding.setText(String
								.valueOf(item.outstanding));

						tvPayslipTextLeaveAccrued.setText(String
								.valueOf(item.accrued));

						tvPayslipTextLeaveInAdvance.setText(String
								.valueOf(item.inAdvance));

						tvPayslipTextLeaveAmount.setText(String
								.valueOf(item.amount));
					}
				}

				if (item.rowSwitches != null) {
					// The PAYG row displays only payslipText, with no amounts.
					if (item.rowSwitches.contains("-PAYG-")) {

						rowPayslipTextPAYG.setVisibility(View.VISIBLE);

						tvPayslipTextPAYGText.setText(item.payslipText);
					}
				}

			}
		}

	}

}
