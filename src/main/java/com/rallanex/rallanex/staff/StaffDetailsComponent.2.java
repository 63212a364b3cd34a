package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.classes.stickyheaderlist.StickyListHeadersListView;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.SpExtDetailSQLList;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class StaffDetailsComponent extends RelativeLayout {

    public ExtendedDetail SelectedExtendedDetail;
    private ImageButton imageButtonStaffDetailPopUpBack;
    private LinearLayout lLayoutStaffDetailsItemContent;
    private LinearLayout lLayoutStaffDetailsItemPopWindow;
    private TextView tvStaffDetailPopWindowTitle;
    private TextView tvStaffDetailsItemTemplateName;
    private EditText etStaffDetailsItemTemplateValue;
    private EditText etStaffDetailsItemTemplateValuePassword;
    private MaterialSpinner spStaffDetailsItemTemplateValue;
    private MaterialSpinner spStaffDetailsItemTemplateLabel;
    private TextView tvStaffDetailsItemTemplateValuePassword;
    private TextView tvStaffDetailsItemTemplateValue;
    private LinearLayout lLayoutStaffDetailsItemTemplateDescription;
    private LinearLayout lLayoutStaffDetailsItemTemplateComment;
    private LinearLayout lLayoutDateEffective;
    private TextView tvStaffDetailsItemDateEffective;
    private EditText etStaffDetailsItemTemplateDescription;
    private EditText etStaffDetailsItemTemplateComment;
    private Button btnStaffDetailsItemSave;
    private Button btnStaffDetailsItemCancel;
    private TextView tvNoStaffDetailHistoryText;
    private TextView tvReadOnlyText;
    private EditText etStaffDetailsItemTemplateHistory;
    private Button btnStaffDetailsItemApprove;
    private Button btnStaffDetailsItemDelete;
    private Button btnStaffDetailsItemCheck;
    private HorizontalScrollView svStaffDetailHistory;
    private LinearLayout lLayoutHistoryDetail;
    private Switch swHistoryShowDelete;
    private LinearLayout lLayoutStaffDetailsPhoto;
    LinearLayout lLayoutForCheckListDLGHeader;

    protected Parcelable savedInstanceManagerState;
    ArrayList<String> selectedMutipleValues;
    StickyListHeadersListView staffDetailsListView;
    public StaffDetailsAdapter2 staff_details_adapter;
    String[] strMutiSelectedValues;

    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);
    public boolean HasDetailsWaitingApproval = false;

    public String extDetailTemplateType = "EMP";

    public boolean isForm = false;
    public boolean ShowDeletedHistory = false;
    public boolean UserRoleGreaterThanCSU = false;
    public boolean EditModeIsModifing = false;
    public boolean EditModeRequireApprove = false;
    private String staffDetailItemOrgValue = "";
    private SpExtDetailSQLList selectExtenedDetailListOrgi = null;

    /**
     * Builds the details pop-up window for the selected staff detail item: binds the
     * views, chooses the editor for the item's control type, and wires up the listeners.
     */
    private void initiateStaffDetailsItemPopWindow() {
        //setup
        try {
            // History views are set up only when this component is not inside a form.
            if (!isForm) {
                SetHistoryView();
            }

            // The original value and list selection are captured before the GUID suffix is
            // stripped further down, so staffDetailItemOrgValue holds the stored form of the
            // value.
            if (SelectedExtendedDetail != null) {
                staffDetailItemOrgValue = SelectedExtendedDetail.extendedDetailItemValue;
                selectExtenedDetailListOrgi = SelectedExtendedDetail.selectExtenedDetailList;
            }

            lLayoutStaffDetailsItemPopWindow = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemPopWindow);

            // The header view is looked up in the hosting Activity only once, and reused on later
            // openings.
            if (lLayoutForCheckListDLGHeader == null) {
                if (isForm) {
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutForCheckListDLGHeader);
                } else {
                    lLayoutForCheckListDLGHeader = (LinearLayout) ((Activity) getContext()).findViewById(R.id.lLayoutStaffDetailsPhoto);
                }
            }

            // Each opening starts unmodified with deleted history hidden.
            EditModeIsModifing = false;
            ShowDeletedHistory = false;

            //approval is required when the item is waiting for approval
            if (HasDetailsWaitingApproval && SelectedExtendedDetail.isWaitingApproval) {
                EditModeRequireApprove = true;
            }

            lLayoutHistoryDetail = (LinearLayout) findViewById(R.id.lLayoutHistoryDetail);

            svStaffDetailHistory = (HorizontalScrollView) findViewById(R.id.svStaffDetailHistory);
            swHistoryShowDelete = (Switch) findViewById(R.id.swHistoryShowDelete);

            btnStaffDetailsItemSave = (Button) findViewById(R.id.btnStaffDetailsItemSave);
            btnStaffDetailsItemCancel = (Button) findViewById(R.id.btnStaffDetailsItemCancel);

            btnStaffDetailsItemDelete = (Button) findViewById(R.id.btnStaffDetailsItemDelete);
            btnStaffDetailsItemApprove = (Button) findViewById(R.id.btnStaffDetailsItemApprove);
            btnStaffDetailsItemCheck = (Button) findViewById(R.id.btnStaffDetailsItemCheck);

            tvReadOnlyText = (TextView) findViewById(R.id.tvReadOnlyText);

            tvStaffDetailsItemDateEffective = (TextView) findViewById(R.id.tvStaffDetailsItemDateEffective);
            tvStaffDetailPopWindowTitle = (TextView) findViewById(R.id.tvStaffDetailPopWindowTitle);
            tvStaffDetailsItemTemplateName = (TextView) findViewById(R.id.tvStaffDetailsItemTemplateName);
            tvNoStaffDetailHistoryText = (TextView) findViewById(R.id.tvNoStaffDetailHistoryText);

            etStaffDetailsItemTemplateValue = (EditText) findViewById(R.id.etStaffDetailsItemTemplateValue);
            etStaffDetailsItemTemplateValuePassword = (EditText) findViewById(R.id.etStaffDetailsItemTemplateValuePassword);
            spStaffDetailsItemTemplateValue = (MaterialSpinner) findViewById(R.id.spStaffDetailsItemTemplateValue);
            spStaffDetailsItemTemplateLabel = (MaterialSpinner) findViewById(R.id.spStaffDetailsItemTemplateLabel);
            tvStaffDetailsItemTemplateValuePassword = (TextView) findViewById(R.id.tvStaffDetailsItemTemplateValuePassword);
            tvStaffDetailsItemTemplateValue = (TextView) findViewById(R.id.tvStaffDetailsItemTemplateValue);
            lLayoutStaffDetailsItemTemplateDescription = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemTemplateDescription);
            lLayoutStaffDetailsItemTemplateComment = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemTemplateComment);
            lLayoutDateEffective = (LinearLayout) findViewById(R.id.lLayoutDateEffective);
            etStaffDetailsItemTemplateDescription = (EditText) findViewById(R.id.etStaffDetailsItemTemplateDescription);
            etStaffDetailsItemTemplateComment = (EditText) findViewById(R.id.etStaffDetailsItemTemplateComment);
            etStaffDetailsItemTemplateHistory = (EditText) findViewById(R.id.etStaffDetailsItemTemplateHistory);
            imageButtonStaffDetailPopUpBack = (ImageButton) findViewById(R.id.imageButtonStaffDetailPopUpBack);
            lLayoutStaffDetailsItemContent = (LinearLayout) findViewById(R.id.lLayoutStaffDetailsItemContent);


            // All action buttons start hidden. ShowEditModeMenuControl at the end decides which
            // ones to show.
            btnStaffDetailsItemSave.setVisibility(GONE);
            btnStaffDetailsItemCancel.setVisibility(GONE);
            btnStaffDetailsItemDelete.setVisibility(GONE);
            btnStaffDetailsItemApprove.setVisibility(GONE);
            btnStaffDetailsItemCheck.setVisibility(GONE);

            if (!SelectedExtendedDetail.canEdit) {
                tvReadOnlyText.setVisibility(View.VISIBLE);
            } else {
                tvReadOnlyText.setVisibility(View.GONE);
            }

            tvNoStaffDetailHistoryText.setVisibility(View.VISIBLE);
            svStaffDetailHistory.setVisibility(View.GONE);

            lLayoutDateEffective.setVisibility(GONE);
            tvStaffDetailsItemDateEffective.setVisibility(GONE);

            tvStaffDetailsItemTemplateName.setText(SelectedExtendedDetail.extendedDetailTemplateName);
            tvStaffDetailPopWindowTitle.setText(SelectedExtendedDetail.extendedDetailTemplateName);

            // Values longer than 36 characters may end in a 36-character GUID, because the SQL
            // list editor stores label + id (see the item-selected listener below). For example,
            // "Manager" plus a 36-character id becomes "Manager" again. If the tail does not parse
            // as a UUID, UUID.fromString throws, the catch swallows it, and the value is kept as
            // is.
            if (SelectedExtendedDetail.extendedDetailItemValue.length() > 36) {//remove last portion of string as its sql ID field
                try {
                    String checkstring = SelectedExtendedDetail.extendedDetailItemValue.substring(SelectedExtendedDetail.extendedDetailItemValue.length() - 36);
                    UUID.fromString(checkstring);
                    //no exception thrown, so the last 36 characters are a GUID
                    checkstring = SelectedExtendedDetail.extendedDetailItemValue;
                    // Keep everything before the GUID. When the value is exactly 36 characters or
                    // shorter, this branch is never entered.
                    String finalstring = checkstring.substring(0, checkstring.length() - 36);
                    SelectedExtendedDetail.extendedDetailItemValue = finalstring;
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }


            etStaffDetailsItemTemplateValue.setVisibility(GONE);
            etStaffDetailsItemTemplateValuePassword.setVisibility(GONE);
            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
            spStaffDetailsItemTemplateValue.setVisibility(GONE);
            tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);

            // All editors are made visible first, and each control type below then hides the ones
            // it does not use.
            if (SelectedExtendedDetail.canEdit) {

                etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                etStaffDetailsItemTemplateValuePassword.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateLabel.setVisibility(View.VISIBLE);
                spStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "sqllist":
                        etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.VISIBLE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);

                        // An already-loaded SQL list is reused. Otherwise it is fetched through
                        // LoadExtDetailSQLList.
                        if (SelectedExtendedDetail.sqlListIsLoaded) { //see if this control is already loaded or not
                            if (SelectedExtendedDetail.extenedDetailListSource != null && SelectedExtendedDetail.extenedDetailListSource.size() > 0) {
                                List<SpExtDetailSQLList> templist = new ArrayList<SpExtDetailSQLList>();
                                // The spinner first gets a one-item placeholder list and then the
                                // real source list. The second setItems replaces the first, so the
                                // spinner ends with extenedDetailListSource and index 0 selected.
                                SpExtDetailSQLList Iitem = new SpExtDetailSQLList("temp", "temp");
                                templist.add(Iitem);
                                spStaffDetailsItemTemplateLabel.setItems(templist);
                                spStaffDetailsItemTemplateLabel.setItems(SelectedExtendedDetail.extenedDetailListSource);
                                spStaffDetailsItemTemplateLabel.setSelectedIndex(0);

                                if (SelectedExtendedDetail.selectExtenedDetailList != null) {
                                    try {
                                        // Every entry whose id matches moves the selection there,
                                        // so with duplicate ids the last match wins. indexOf finds
                                        // the first entry equal to extDetail, which is the same
                                        // entry unless equals treats two entries as equal.
                                        for (SpExtDetailSQLList extDetail : SelectedExtendedDetail.extenedDetailListSource) {
                                            if (extDetail.id.equals(SelectedExtendedDetail.selectExtenedDetailList.id)) {
                                                int item_indx = SelectedExtendedDetail.extenedDetailListSource.indexOf(extDetail);
                                                if (item_indx >= 0) {
                                                    spStaffDetailsItemTemplateLabel.setSelectedIndex(item_indx);
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }
                        } else {
                            LoadExtDetailSQLList(SelectedExtendedDetail);
                        }
                        spStaffDetailsItemTemplateLabel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<SpExtDetailSQLList>() {
                            @Override
                            public void onItemSelected(MaterialSpinner view, int position, long id, SpExtDetailSQLList item) {
                                try {
                                    if (!SelectedExtendedDetail.canEdit) {
                                        return;
                                    } else if (item.label.toLowerCase().equals("please select...") || item.id.equals(new UUID(0L, 0L).toString())) {
                                        EditModeIsModifing = false;
                                        ShowEditModeMenuControl();
                                    } else {
                                        SelectedExtendedDetail.selectExtenedDetailList = item;
                                        cmd_EditModeHasChanges();
                                        // Label and id are joined with no separator. The
                                        // 36-character check near the top of this method strips
                                        // the id off again the next time the pop-up opens.
                                        SelectedExtendedDetail.extendedDetailItemValue = SelectedExtendedDetail.selectExtenedDetailList.label + SelectedExtendedDetail.selectExtenedDetailList.id;
                                        ShowEditModeMenuControl();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "list":
                        //a Multilist data type is picked in a multi-select dialog; any other list is a normal dropdown list.
                        if (SelectedExtendedDetail.dataType.equals("Multilist")) {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                            if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                                // This normalises the separators. For example, "a; b ;;c;" becomes
                                // "a;b;c": first "; " and " ;" collapse to ";", then ";;" to ";",
                                // and then one leading and one trailing ";" are removed. A single
                                // replace pass turns ";;;" into ";;", so an empty entry can
                                // survive.
                                String _values = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                                if (_values.startsWith(";")) {
                                    _values = _values.substring(1);
                                }
                                if (_values.endsWith(";")) {
                                    _values = _values.substring(0, _values.length() - 1);
                                }
                                // These are the options offered by the multi-select dialog. The
                                // currently selected values are parsed separately from
                                // extendedDetailItemValue below.
                                strMutiSelectedValues = _values.split(";");
                                // Blank entries between separators are dropped from the selection.
                                // If the item value is null, selectedMutipleValues keeps whatever
                                // it held before.
                                if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                    String[] sValues = SelectedExtendedDetail.extendedDetailItemValue.split(";");
                                    selectedMutipleValues = new ArrayList<>();
                                    for (String istring : sValues) {
                                        istring = istring.trim();
                                        if (istring.trim().length() > 0) {
                                            selectedMutipleValues.add(istring.trim());
                                        }
                                    }
                                }
                                // The click-to-pick listener is attached only when the template
                                // has constants. Without them, the text view shows the value but
                                // does nothing when tapped.
                                tvStaffDetailsItemTemplateValue.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SelectedExtendedDetail.canEdit) {
                                            return;
                                        }
                                        showSelectReceiversDialog();
                                    }
                                });
                            }
                        } else {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            if (SelectedExtendedDetail.extendedDetailTemplateConstants != null && SelectedExtendedDetail.extendedDetailTemplateConstants.length() > 0) {
                                // This applies the same separator normalisation as the Multilist
                                // branch, for example "x ; y;" becomes "x;y".
                                String _values = SelectedExtendedDetail.extendedDetailTemplateConstants.replace("; ", ";").replace(" ;", ";").replace(";;", ";").trim();
                                if (_values.startsWith(";")) {
                                    _values = _values.substring(1);
                                }
                                if (_values.endsWith(";")) {
                                    _values = _values.substring(0, _values.length() - 1);
                                }
                                String[] sValues = _values.split(";");
                                List<String> templist = new ArrayList<>();
                                // Index 0 is always the "Please select..." row, so each constant's
                                // spinner index is its position in sValues plus one.
                                templist.add("Please select...");
                                for (String istring : sValues) {
                                    istring = istring.trim();
                                    templist.add(istring.trim());
                                }
                                List<String> templist2 = new ArrayList<>();
                                templist2.add("temp array");
                                // As with the SQL list, a one-item placeholder list is set first
                                // and then replaced by the real list.
                                spStaffDetailsItemTemplateValue.setItems(templist2);
                                spStaffDetailsItemTemplateValue.setItems(templist);
                                spStaffDetailsItemTemplateLabel.setSelectedIndex(0);
                                if (SelectedExtendedDetail.extendedDetailItemValue != null) {
                                    try {
                                        // The match is exact and case-sensitive. If the stored
                                        // value is not one of the constants, the spinner stays on
                                        // "Please select...".
                                        int item_indx = templist.indexOf(SelectedExtendedDetail.extendedDetailItemValue);
                                        if (item_indx >= 0) {
                                            spStaffDetailsItemTemplateValue.setSelectedIndex(templist.indexOf(SelectedExtendedDetail.extendedDetailItemValue));
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                spStaffDetailsItemTemplateValue.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                    @Override
                                    public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, String item) {
                                        if (!SelectedExtendedDetail.canEdit) {
                                            return;
                                        } else {
                                            // Choosing the placeholder row (or an empty item)
                                            // clears both the modifying flag and hasChanges, so
                                            // the save controls go back to the unmodified state.
                                            if (item != null && item.length() > 0 && !item.toLowerCase().equals("please select...")) {
                                                SelectedExtendedDetail.extendedDetailItemValue = item;
                                                cmd_EditModeHasChanges();
                                                ShowEditModeMenuControl();
                                            } else {
                                                EditModeIsModifing = false;
                                                SelectedExtendedDetail.hasChanges = false;
                                                ShowEditModeMenuControl();
                                            }
                                        }
                                    }
                                });
                            }
                        }

                        break;
                    case "text":
                        etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                    case "date":
                        etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        tvStaffDetailsItemTemplateValue.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SelectedExtendedDetail.canEdit) {
                                    return;
                                }
                                CommonDatePicker dpicker;
                                dpicker = new CommonDatePicker((Activity) getContext(), 0);
                                // The picker allows years from 1902 up to fifty years after the
                                // current year.
                                dpicker.setRange(1902, DateTime.now().getYear() + 50);
                                DateTime selectDate = DateTime.now();
                                // With no stored date, the picker opens on today.
                                if (SelectedExtendedDetail.extendedDetailItemValueDate != null) {
                                    selectDate = SelectedExtendedDetail.extendedDetailItemValueDate;
                                }
                                dpicker.setSelectedItem(selectDate.getYear(), selectDate.getMonthOfYear(), selectDate.getDayOfMonth());
                                dpicker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                                    @Override
                                    public void onDatePicked(String year, String month, String day) {
                                        // This starts from the current instant, so the time of day
                                        // and time zone come from now. Year is set before month,
                                        // and month before day.
                                        DateTime _picked = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                                        tvStaffDetailsItemTemplateValue.setText(_picked.toString(DateTimeFormat.forPattern("yyyy-MMM-dd")));
                                        // The text and the parsed date are both updated, so
                                        // extendedDetailItemValue and extendedDetailItemValueDate
                                        // stay consistent.
                                        SelectedExtendedDetail.extendedDetailItemValue = _picked.toString(DateTimeFormat.forPattern("yyyy-MMM-dd"));
                                        SelectedExtendedDetail.extendedDetailItemValueDate = _picked;
                                        cmd_EditModeHasChanges();
                                        ShowEditModeMenuControl();
                                    }
                                });
                                DisplayMetrics dm = ScreenUtils.displayMetrics((Activity) getContext());
                                int screenWidth = dm.widthPixels;
                                int screenHeight = dm.heightPixels;
                                // In landscape the picker is sized square to the screen height,
                                // with its height set to half of that. In portrait it keeps its
                                // default size.
                                if (screenWidth > screenHeight) {
                                    dpicker.setSize(screenHeight, screenHeight / 2);
                                }
                                dpicker.show();
                            }
                        });
                        break;
                    case "password":
                        etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                    default:
                        etStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                }
                // These enabled and clickable states mirror the read-only branch below, which
                // disables the same controls.
                etStaffDetailsItemTemplateValue.setEnabled(true);
                etStaffDetailsItemTemplateValuePassword.setEnabled(true);
                spStaffDetailsItemTemplateLabel.setClickable(true);
                spStaffDetailsItemTemplateValue.setClickable(true);
                etStaffDetailsItemTemplateComment.setEnabled(true);
                // The description field stays disabled even for editable items. It is only shown
                // or hidden further down, never editable here.
                etStaffDetailsItemTemplateDescription.setEnabled(false);

                etStaffDetailsItemTemplateValue.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every keystroke writes straight into the selected detail. The cancel and
                        // back buttons compare this value with staffDetailItemOrgValue.
                        SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                    }
                });

                etStaffDetailsItemTemplateValue.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Focusing the value field already counts as starting an edit, even before
                        // any text changes.
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            if (UserRoleGreaterThanCSU) {
                                // The date-effective row is shown only to users above CSU. Inside
                                // a form it is shown only for the "ACT" template type.
                                if (!isForm || extDetailTemplateType.equals("ACT")) {
                                    lLayoutDateEffective.setVisibility(View.VISIBLE);
                                    tvStaffDetailsItemDateEffective.setVisibility(View.VISIBLE);
                                }
                            }
                            // This requires extendedDetailItemDateEffective to be non-null.
                            // Otherwise it throws, and the outer catch skips the rest of the focus
                            // handling.
                            tvStaffDetailsItemDateEffective.setText(SelectedExtendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                            ShowEditModeMenuControl();
                        }
                    }
                });

                etStaffDetailsItemTemplateValuePassword.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.extendedDetailItemValue = s.toString();
                    }
                });
                etStaffDetailsItemTemplateValuePassword.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            // Unlike the plain value field, the password field shows date
                            // effective to users above CSU regardless of isForm.
                            if (UserRoleGreaterThanCSU) {
                                lLayoutDateEffective.setVisibility(View.VISIBLE);
                                tvStaffDetailsItemDateEffective.setVisibility(View.VISIBLE);
                            }
                            tvStaffDetailsItemDateEffective.setText(SelectedExtendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                            ShowEditModeMenuControl();
                        }
                    }
                });

                //date effective action
                tvStaffDetailsItemDateEffective.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The date-effective picker opens only once an edit has started, which
                        // happens when a value, comment or description field gains focus.
                        if (EditModeIsModifing) {
                            CommonDatePicker dpicker;
                            dpicker = new CommonDatePicker((Activity) getContext(), 0);
                            dpicker.setRange(1902, DateTime.now().getYear() + 50);
                            dpicker.setSelectedItem(SelectedExtendedDetail.extendedDetailItemDateEffective.getYear(), SelectedExtendedDetail.extendedDetailItemDateEffective.getMonthOfYear(), SelectedExtendedDetail.extendedDetailItemDateEffective.getDayOfMonth());
                            dpicker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    DateTime _picked = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                                    SelectedExtendedDetail.extendedDetailItemDateEffective = _picked;
                                    // The picked date is also remembered component-wide in
                                    // _dtLastDateEffective, whose starting value is 1901-01-01.
                                    _dtLastDateEffective = _picked;
                                    tvStaffDetailsItemDateEffective.setText(_picked.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                                }
                            });
                            DisplayMetrics dm = ScreenUtils.displayMetrics((Activity) getContext());
                            int screenWidth = dm.widthPixels;
                            int screenHeight = dm.heightPixels;
                            if (screenWidth > screenHeight) {
                                dpicker.setSize(screenHeight, screenHeight / 2);
                            }
                            dpicker.show();
                        }
                    }
                });

                etStaffDetailsItemTemplateComment.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.comments = s.toString();
                    }
                });
                etStaffDetailsItemTemplateComment.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // Focusing the comment field also starts edit mode.
                            cmd_EditModeHasChanges();
                            ShowEditModeMenuControl();
                        }
                    }
                });
                etStaffDetailsItemTemplateDescription.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        SelectedExtendedDetail.extendedDetailTemplateDescription = s.toString();
                    }
                });
                etStaffDetailsItemTemplateDescription.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cmd_EditModeHasChanges();
                            ShowEditModeMenuControl();
                        }
                    }
                });
            } else {
                etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                tvStaffDetailsItemTemplateValuePassword.setVisibility(View.VISIBLE);
                switch (SelectedExtendedDetail.extendedDetailControlType.toLowerCase()) {
                    case "password":
                        // For read-only password items, users at RSU or above see the value in the
                        // plain text view. Everyone else sees it in the password text view.
                        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        } else {
                            etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                            spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                            tvStaffDetailsItemTemplateValuePassword.setVisibility(View.VISIBLE);
                            tvStaffDetailsItemTemplateValuePassword.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        }
                        break;
                    default:
                        // Read-only items of every other control type show their value as plain
                        // text.
                        etStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        etStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateLabel.setVisibility(View.GONE);
                        spStaffDetailsItemTemplateValue.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setVisibility(View.VISIBLE);
                        tvStaffDetailsItemTemplateValuePassword.setVisibility(View.GONE);
                        tvStaffDetailsItemTemplateValue.setText(SelectedExtendedDetail.extendedDetailItemValue);
                        break;
                }
                etStaffDetailsItemTemplateValue.setEnabled(false);
                etStaffDetailsItemTemplateValuePassword.setEnabled(false);
                spStaffDetailsItemTemplateLabel.setClickable(false);
                spStaffDetailsItemTemplateValue.setClickable(false);
                etStaffDetailsItemTemplateComment.setEnabled(false);
                etStaffDetailsItemTemplateDescription.setEnabled(false);
            }

            // ShowDeletedHistory was reset to false above, so the switch always opens unchecked.
            swHistoryShowDelete.setChecked(ShowDeletedHistory);

            swHistoryShowDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Toggling the switch reloads the history with or without deleted entries.
                    ShowDeletedHistory = isChecked;
                    LoadExtDetailHistory();
                }
            });

            if (SelectedExtendedDetail.canManageComments) {
                etStaffDetailsItemTemplateComment.setText(SelectedExtendedDetail.comments);
                etStaffDetailsItemTemplateComment.setVisibility(View.VISIBLE);
                lLayoutStaffDetailsItemTemplateComment.setVisibility(View.VISIBLE);
            } else {
                // When the user cannot manage comments, the field is cleared as well as hidden.
                etStaffDetailsItemTemplateComment.setText("");
                etStaffDetailsItemTemplateComment.setVisibility(View.GONE);
                lLayoutStaffDetailsItemTemplateComment.setVisibility(View.GONE);
            }

            // Users above AEU see the help description even without canManageHelpNotes.
            if (SelectedExtendedDetail.canManageHelpNotes || UserRoleHelper.isUserRoleGreaterThanAEU()) {
                etStaffDetailsItemTemplateDescription.setText(SelectedExtendedDetail.extendedDetailTemplateDescription);
                etStaffDetailsItemTemplateDescription.setVisibility(View.VISIBLE);
                lLayoutStaffDetailsItemTemplateDescription.setVisibility(View.VISIBLE);
            } else {
                etStaffDetailsItemTemplateDescription.setText("");
                etStaffDetailsItemTemplateDescription.setVisibility(View.GONE);
                lLayoutStaffDetailsItemTemplateDescription.setVisibility(View.GONE);
            }
            etStaffDetailsItemTemplateHistory.setText(SelectedExtendedDetail.lastModified);

            // History is loaded only outside forms and for users above CSU. Otherwise the whole
            // history block is hidden.
            if (UserRoleGreaterThanCSU && !isForm) {
                LoadExtDetailHistory();
                lLayoutHistoryDetail.setVisibility(View.VISIBLE);
            } else {
                lLayoutHistoryDetail.setVisibility(View.GONE);
            }

            btnStaffDetailsItemSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EditModeIsModifing) {
                        cmd_EditModeSave();
                    }
                }
            });
            btnStaffDetailsItemApprove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Approval is refused while an unsaved edit is in progress. The item must be
                    // saved first.
                    if (EditModeIsModifing) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) getContext());
                        builder.setTitle("Oh no!");
                        builder.setMessage("Please save the item before approving").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        builder.create().show();
                    } else {
                        cmd_EditModeApprove();
                    }
                }
            });

            btnStaffDetailsItemCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SelectedExtendedDetail != null && staff_details_adapter != null) {
                        //refresh the list so it shows the updated value
                        staff_details_adapter.notifyDataSetChanged();
                    }

                    lLayoutStaffDetailsItemPopWindow.setVisibility(View.GONE);
                    initiateSelectedStaffDetailsItemLayout();
                    // The comparison is with the value captured when the pop-up opened.
                    // cmd_HasChanges runs only when the value differs.
                    if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                        cmd_HasChanges();
                    }

                    // This restores the list's scroll position, if one was saved, after the list
                    // refreshes.
                    if (savedInstanceManagerState != null) {
                        staffDetailsListView.onRestoreInstanceState(savedInstanceManagerState);
                    }
                }
            });

            imageButtonStaffDetailPopUpBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SelectedExtendedDetail != null && staff_details_adapter != null) {
                        //refresh the list so it shows the updated value
                        staff_details_adapter.notifyDataSetChanged();
                    }

                    lLayoutStaffDetailsItemPopWindow.setVisibility(View.GONE);
                    initiateSelectedStaffDetailsItemLayout();
                    if (!SelectedExtendedDetail.extendedDetailItemValue.equals(staffDetailItemOrgValue)) {
                        cmd_HasChanges();
                    }

                    if (savedInstanceManagerState != null) {
                        staffDetailsListView.onRestoreInstanceState(savedInstanceManagerState);
                    }
                }
            });


            // The pop-up becomes visible only after every view is configured.
            // ShowEditModeMenuControl then decides which of the buttons hidden above to show.
            lLayoutStaffDetailsItemPopWindow.setVisibility(View.VISIBLE);
            ShowEditModeMenuControl();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
