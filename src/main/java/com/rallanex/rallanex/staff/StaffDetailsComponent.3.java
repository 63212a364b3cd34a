package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.SpExtDetailSQLList;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class StaffDetailsComponent extends RelativeLayout {

    public ExtendedDetail SelectedExtendedDetail;
    public StaffDetailsAdapter2 staff_details_adapter;

    public boolean HasDetailsWaitingApproval = false;
    public boolean EditModeRequireApprove = false;

    View selectedCellView;

    private String staffDetailItemOrgValue = "";

    String[] strMutiSelectedValues;
    ArrayList<String> selectedMutipleValues;

    Button btnStaffDetailsItemApprove2;
    TextView tvReadOnlyText2;
    TextView tvStaffDetailsItemTemplateName2;
    EditText etStaffDetailsItemTemplateValue2;
    EditText etStaffDetailsItemTemplateValuePassword2;
    TextView tvStaffDetailsItemTemplateValuePassword2;
    TextView tvStaffDetailsItemTemplateValue2;

    MaterialSpinner spStaffDetailsItemTemplateLabel2;
    MaterialSpinner spStaffDetailsItemTemplateValue2;


    private void initiateSelectedStaffDetailsItemLayout() {

        try {
            // Approval-required mode is only switched on here, never off; once set it stays true
            // for later calls.
            if (HasDetailsWaitingApproval && SelectedExtendedDetail.isWaitingApproval) {
                EditModeRequireApprove = true;
            }

            btnStaffDetailsItemApprove2 = (Button) selectedCellView.findViewById(R.id.btnStaffDetailsItemApprove2);
            btnStaffDetailsItemApprove2.setText("More Info...");

            tvReadOnlyText2 = (TextView) selectedCellView.findViewById(R.id.tvReadOnlyText2);
            tvStaffDetailsItemTemplateName2 = (TextView) selectedCellView.findViewById(R.id.tvStaffDetailsItemTemplateName2);
            etStaffDetailsItemTemplateValue2 = (EditText) selectedCellView.findViewById(R.id.etStaffDetailsItemTemplateValue2);
            etStaffDetailsItemTemplateValuePassword2 = (EditText) selectedCellView.findViewById(R.id.etStaffDetailsItemTemplateValuePassword2);
            spStaffDetailsItemTemplateValue2 = (MaterialSpinner) selectedCellView.findViewById(R.id.spStaffDetailsItemTemplateValue2);
            spStaffDetailsItemTemplateLabel2 = (MaterialSpinner) selectedCellView.findViewById(R.id.spStaffDetailsItemTemplateLabel2);
            tvStaffDetailsItemTemplateValuePassword2 = (TextView) selectedCellView.findViewById(R.id.tvStaffDetailsItemTemplateValuePassword2);
            tvStaffDetailsItemTemplateValue2 = (TextView) selectedCellView.findViewById(R.id.tvStaffDetailsItemTemplateValue2);

            btnStaffDetailsItemApprove2.setVisibility(View.VISIBLE);
            btnStaffDetailsItemApprove2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initiateStaffDetailsItemPopWindow();
                }
            });

            // The read-only notice shows exactly when the detail cannot be edited.
            if (!SelectedExtendedDetail.canEdit) {
                tvReadOnlyText2.setVisibility(View.VISIBLE);
            } else {
                tvReadOnlyText2.setVisibility(View.GONE);
            }

            tvStaffDetailsItemTemplateName2.setText(SelectedExtendedDetail.extendedDetailTemplateName);

            String itemValue = SelectedExtendedDetail.extendedDetailItemValue;
            String auditID = "";
            // check whether the value ends with a 36-character UUID
            if (SelectedExtendedDetail.extendedDetailItemValue.length() > 36) {
                try {
                    // The value may carry a 36-character UUID suffix, as written by the sqllist
                    // listener below (label followed by id). For "Nurse" plus a 36-character id,
                    // length 41, the suffix starts at index 5.
                    auditID = SelectedExtendedDetail.extendedDetailItemValue.substring(SelectedExtendedDetail.extendedDetailItemValue.length() - 36);
                    UUID auditUUID = UUID.fromString(auditID);
                    // Only reached when the suffix parses as a UUID; otherwise the catch leaves
                    // itemValue as the full stored value. itemValue is not used further in this
                    // method, so the views below still show the full stored value.
                    itemValue = SelectedExtendedDetail.extendedDetailItemValue.substring(0, SelectedExtendedDetail.extendedDetailItemValue.length() - 36);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Hide every value control first; each branch below then shows only the controls its
            // control type needs.
            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
            tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

            if (SelectedExtendedDetail.canEdit) {
                etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams paramsEtSurgeon1 = etStaffDetailsItemTemplateValue2.getLayoutParams();
                paramsEtSurgeon1.height = getContext().getResources().getDimensionPixelOffset(R.dimen.content_height);
                etStaffDetailsItemTemplateValue2.setLayoutParams(paramsEtSurgeon1);

                etStaffDetailsItemTemplateValuePassword2.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateLabel2.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                // Control types are compared in lower case, so "SqlList" and "sqllist" take the
                // same branch.
                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "sqllist":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.VISIBLE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        if (SelectedExtendedDetail.sqlListIsLoaded) {
                            if (SelectedExtendedDetail.extenedDetailListSource != null && SelectedExtendedDetail.extenedDetailListSource.size() > 0) {
                                ArrayList itemsArray = new ArrayList();

                                // The spinner is first given a one-item placeholder list and then
                                // the real list; the real list replaces it, so the placeholder is
                                // never shown as a selection.
                                itemsArray.add(new SpExtDetailSQLList("temp", "temp"));
                                spStaffDetailsItemTemplateLabel2.setItems(itemsArray);
                                spStaffDetailsItemTemplateLabel2.setItems(SelectedExtendedDetail.extenedDetailListSource);
                                // Default to the first entry; the loop below overrides this when
                                // the stored selection's id is found in the source list.
                                spStaffDetailsItemTemplateLabel2.setSelectedIndex(0);
                                if (SelectedExtendedDetail.selectExtenedDetailList != null) {
                                    try {
                                        for (SpExtDetailSQLList x : SelectedExtendedDetail.extenedDetailListSource) {
                                            // Matching is by id only, not label. If several
                                            // entries share the id, the last match wins because
                                            // the loop does not break.
                                            if (x.id.equals(SelectedExtendedDetail.selectExtenedDetailList.id)) {
                                                int indx = SelectedExtendedDetail.extenedDetailListSource.indexOf(x);
                                                if (indx >= 0) {
                                                    spStaffDetailsItemTemplateLabel2.setSelectedIndex(indx);
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // Not loaded yet: the spinner is left unpopulated here and only a load
                            // is started; selection restore runs on a later call once
                            // sqlListIsLoaded is true.
                            LoadExtDetailSQLList(SelectedExtendedDetail);
                        }

                        spStaffDetailsItemTemplateLabel2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<SpExtDetailSQLList>() {
                            @Override
                            public void onItemSelected(MaterialSpinner view, int position, long id, SpExtDetailSQLList item) {
                                try {
                                    // "Please select..." (case-insensitive) or the all-zero UUID
                                    // string mark an empty choice: hasChanges is cleared and the
                                    // stored value and selection are left untouched.
                                    if (item.label.toLowerCase().equals("please select...") || item.id.equals(new UUID(0L, 0L).toString())) {
                                        SelectedExtendedDetail.hasChanges = false;
                                    } else {
                                        SelectedExtendedDetail.selectExtenedDetailList = (SpExtDetailSQLList) item;
                                        SelectedExtendedDetail.hasChanges = true;
                                        // Stored as label immediately followed by the 36-character
                                        // id with no separator; the UUID-suffix split near the top
                                        // of this method depends on this exact layout.
                                        SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.selectExtenedDetailList.label + SelectedExtendedDetail.selectExtenedDetailList.id;
                                        cmd_HasChanges();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "list":
                        // Multilist uses a tappable text view and a dialog instead of a spinner;
                        // the break inside this block skips the single-select list setup below.
                        if (SelectedExtendedDetail.dataType.equals("Multilist")) {
                            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                            tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                            if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                                // Normalises the constants string: removes spaces around
                                // separators and collapses doubled separators once. "a ; b;;c;"
                                // becomes "a;b;c;" and then "a;b;c" after trimming the trailing
                                // separator. Three or more consecutive separators still leave an
                                // empty entry.
                                String strActualVals = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                                if (strActualVals.startsWith(";"))
                                    strActualVals = strActualVals.substring(1);
                                if (strActualVals.endsWith(";"))
                                    strActualVals = strActualVals.substring(0, strActualVals.length() - 1);
                                strMutiSelectedValues = strActualVals.split(";");

                                if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                    // Stored selections are split on ";" and trimmed; empty pieces
                                    // are dropped, so "a; ;b" yields [a, b].
                                    String[] strActualSelectedVals = SelectedExtendedDetail.extendedDetailItemValue.split(";");
                                    selectedMutipleValues = new ArrayList<>();
                                    for (int x = 0, leng = strActualSelectedVals.length; x < leng; x++) {
                                        strActualSelectedVals[x] = strActualSelectedVals[x].trim();
                                        if (strActualSelectedVals[x].trim().length() > 0)
                                            selectedMutipleValues.add(strActualSelectedVals[x].trim());
                                    }
                                }
                                // The click listener is attached only when constants exist; with
                                // no constants the text view shows the value but cannot be tapped.
                                tvStaffDetailsItemTemplateValue2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showSelectReceiversDialog();
                                    }
                                });
                            }
                            break;
                        }

                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                            String strActualVals = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                            if (strActualVals.startsWith(";"))
                                strActualVals = strActualVals.substring(1);
                            if (strActualVals.endsWith(";"))
                                strActualVals = strActualVals.substring(0, strActualVals.length() - 1);
                            String[] strVals = strActualVals.split(";");
                            int noOfParts = strVals.length;
                            ArrayList items = new ArrayList();
                            // Index 0 is always the "Please select..." prompt, so each constant
                            // sits at its split index plus one.
                            items.add("Please select...");
                            for (int x = 0; x < noOfParts; x++) {
                                strVals[x] = strVals[x].trim();
                                items.add(strVals[x].trim());
                            }

                            ArrayList temps = new ArrayList();
                            temps.add("temp array");
                            spStaffDetailsItemTemplateValue2.setItems(temps);
                            spStaffDetailsItemTemplateValue2.setItems(items);
                            // The label spinner is reset here, not the value spinner that was just
                            // filled.
                            spStaffDetailsItemTemplateLabel2.setSelectedIndex(0);

                            if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                try {

                                    // Exact, case-sensitive match against the trimmed constants; a
                                    // stored value with different spacing or case leaves the
                                    // spinner at its default.
                                    if (items.indexOf(SelectedExtendedDetail.extendedDetailItemValue) >= 0) {
                                        spStaffDetailsItemTemplateValue2.setSelectedIndex(items.indexOf(SelectedExtendedDetail.extendedDetailItemValue));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            spStaffDetailsItemTemplateValue2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                                    // Choosing the prompt or an empty item clears hasChanges but
                                    // does not reset extendedDetailItemValue to empty.
                                    if (item != null && item.length() > 0 && !item.toLowerCase().equals("please select...")) {
                                        SelectedExtendedDetail.extendedDetailItemValue = item;
                                        SelectedExtendedDetail.hasChanges = true;
                                        cmd_HasChanges();
                                    } else {
                                        SelectedExtendedDetail.hasChanges = false;
                                    }
                                }
                            });

                        }
                        break;
                    case "text":
                    case "general-notes":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams paramsEtSurgeon = etStaffDetailsItemTemplateValue2.getLayoutParams();
                        // Short fields (max length under 40) get one content row; longer ones get
                        // three rows.
                        if (SelectedExtendedDetail.extendedDetailTemplateMaxLength < 40) {
                            paramsEtSurgeon.height = getContext().getResources().getDimensionPixelOffset(R.dimen.content_height);
                        } else {
                            paramsEtSurgeon.height = getContext().getResources().getDimensionPixelOffset(R.dimen.content_height) * 3;
                        }
                        etStaffDetailsItemTemplateValue2.setLayoutParams(paramsEtSurgeon);

                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        etStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                    case "date":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);

                        tvStaffDetailsItemTemplateValue2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CommonDatePicker picker = new CommonDatePicker((Activity) getContext(), 0);
                                // Years run from 1902 to 50 years ahead of the current year.
                                picker.setRange(1902, DateTime.now().getYear() + 50);
                                DateTime surgeryDate = DateTime.now();
                                if (SelectedExtendedDetail.extendedDetailItemValueDate != null) {
                                    surgeryDate = SelectedExtendedDetail.extendedDetailItemValueDate;
                                }
                                picker.setSelectedItem(surgeryDate.getYear(), surgeryDate.getMonthOfYear(), surgeryDate.getDayOfMonth());
                                picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                                    @Override
                                    public void onDatePicked(String year, String month, String day) {
                                        // Starts from the current instant, so the time of day is
                                        // now, not midnight. Month is set before day, so with the
                                        // year fixed a day like 31 is set only after the month is
                                        // known; an invalid combination throws from
                                        // withDayOfMonth.
                                        DateTime dt = new DateTime();
                                        dt = dt.withYear(Integer.parseInt(year));
                                        dt = dt.withMonthOfYear(Integer.parseInt(month));
                                        dt = dt.withDayOfMonth(Integer.parseInt(day));
                                        tvStaffDetailsItemTemplateValue2.setText(dt.toString(DateTimeFormat.forPattern("yyyy-MMM-dd")));

                                        // Stored as text in "yyyy-MMM-dd" form, for example
                                        // 2020-Mar-05, with the month abbreviation depending on
                                        // the default locale. The DateTime is kept alongside it so
                                        // the picker can reopen on the same date.
                                        SelectedExtendedDetail.extendedDetailItemValue = dt.toString(DateTimeFormat.forPattern("yyyy-MMM-dd"));
                                        SelectedExtendedDetail.extendedDetailItemValueDate = dt;
                                        SelectedExtendedDetail.hasChanges = true;
                                        cmd_HasChanges();
                                    }
                                });

                                DisplayMetrics displayMetrics = ScreenUtils.displayMetrics((Activity) getContext());
                                int screenWidthPx = displayMetrics.widthPixels;
                                int screenHightPx = displayMetrics.heightPixels;
                                // In landscape the picker is sized from the screen height, so it
                                // is square-ish at height by half height instead of spanning the
                                // wide screen.
                                if (screenWidthPx > screenHightPx) {
                                    picker.setSize(screenHightPx, screenHightPx / 2);
                                }
                                picker.show();
                            }
                        });
                        break;
                    case "password":
                        etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        etStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);

                        break;
                    default:
                        etStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        etStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                }

                etStaffDetailsItemTemplateValue2.setEnabled(true);
                etStaffDetailsItemTemplateValuePassword2.setEnabled(true);
                spStaffDetailsItemTemplateLabel2.setClickable(true);
                spStaffDetailsItemTemplateValue2.setClickable(true);

                // Debounce: each keystroke cancels the pending timer and starts a new one, so the
                // model is updated only after one second with no typing.
                etStaffDetailsItemTemplateValue2.addTextChangedListener(new TextWatcher() {
                    private Timer timer = new Timer();
                    private final long DELAY = 1000; // milliseconds

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        timer.cancel();
                        // A cancelled Timer cannot be reused, so a fresh one is needed for every
                        // edit.
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                                                // Compared with staffDetailItemOrgValue; typing back
                                                // to that value does not clear hasChanges once it
                                                // has been set.
                                                if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                                                    SelectedExtendedDetail.hasChanges = true;
                                                    // The plain text field calls cmd_EditTextHasChanges
                                                    // while the password field below calls
                                                    // cmd_HasChanges.
                                                    cmd_EditTextHasChanges();
                                                }
                                            }
                                        });

                                    }
                                },
                                DELAY
                        );
                    }
                });

                // Same one-second debounce as the text field above.
                etStaffDetailsItemTemplateValuePassword2.addTextChangedListener(new TextWatcher() {
                    private Timer timer = new Timer();
                    private final long DELAY = 1000; // milliseconds

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                                                if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                                                    SelectedExtendedDetail.hasChanges = true;
                                                    cmd_HasChanges();
                                                }
                                            }
                                        });

                                    }
                                },
                                DELAY
                        );
                    }
                });

            } else {
                etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.VISIBLE);

                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "password":
                        // Read-only password: users at or above the RSU role see the value in the
                        // plain text view; everyone else gets the password text view.
                        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
                            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                            tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        } else {

                            etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.VISIBLE);

                            tvStaffDetailsItemTemplateValuePassword2.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        }
                        break;
                    default:
                        etStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel2.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue2.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue2.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword2.setVisibility(View.GONE);

                        tvStaffDetailsItemTemplateValue2.setText(SelectedExtendedDetail.extendedDetailItemValue);

                        break;
                }

                // The edit controls are disabled and the spinners made non-clickable, in addition
                // to being hidden, in read-only mode.
                etStaffDetailsItemTemplateValue2.setEnabled(false);

                etStaffDetailsItemTemplateValuePassword2.setEnabled(false);
                spStaffDetailsItemTemplateLabel2.setClickable(false);
                spStaffDetailsItemTemplateValue2.setClickable(false);
            }

            // Refreshes the adapter so the list redraws the selected cell with the new layout.
            staff_details_adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
