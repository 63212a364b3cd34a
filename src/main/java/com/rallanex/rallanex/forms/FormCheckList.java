/*
 * Shows a paged list of forms for the current session, with spinners to filter by form template,
 * staff scope and status, and opens FormCheckListDLG for a new or tapped form. A reload runs as a
 * small state machine in RefreshOrder. INITLAISE resets the list and filters, and
 * FormTemplateLabelQueryPost fills the template spinner. LOAD_CONTROLS then starts FormListQuery,
 * whose rows are appended to the adapter before WAIT_LOAD_CONTROLS moves to COMPLETED and hides
 * the progress bar. The spinner listeners start a new reload only while the state is COMPLETED,
 * scrolling to the end of a full 50-row page fetches the next page, and every task failure forces
 * the state back to COMPLETED and shows an alert.
 */
package com.rallanex.rallanex.forms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.LabelAndValue;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.FormsFormCheckListBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.froms.FormListItem;
import com.rallanex.rallanex.model.froms.FormTemplateLabel;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.UuidUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Activity on StaffBaseTab; getPageName supplies the name that onCreate logs as a page view.
 */
public class FormCheckList extends StaffBaseTab implements IStatisticPage {
    private static final String TAG = "fcl";

    FormsFormCheckListBinding binding;

    /**
     * Order is significant: index 0, All Status, is the default that
     * populateFormStatusFilterOptions selects, and each label must match a case in
     * getFilterStatusValue or it is sent to the server as -1.
     */
    public static final String[] FORM_STATUS_LIST = new String[]{"All Status", "Open", "Pending", "Submitted", "Waiting Approval", "Approved", "Closed", "Paid", "Decline"};

    public void cmdBack(View v) {
        onBackPressed();
    }

    /**
     * Opens FormCheckListDLG with the all-zero UUID as formUID, where a row tap passes that row's
     * own formUID; hasHRAccess is passed as last computed by the INITLAISE step.
     */
    public void cmdAdd(View v) {

        Bundle bundle = new Bundle();
        bundle.putString("formUID", new UUID(0L, 0L).toString());
        bundle.putBoolean("isWithinRallanex", true);
        bundle.putBoolean("hasHRAccess", hasHRAccess.get());

        Intent calling = new Intent(getApplicationContext(), FormCheckListDLG.class);
        calling.putExtras(bundle);
        startActivity(calling);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters below: progressBarLayout and the views from BindingControls must be set
        // before Initialize, because the INITLAISE step of RefreshOrder shows the progress bar and
        // fills the list view and spinners at once.
        super.onCreate(savedInstanceState);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        binding = (FormsFormCheckListBinding) DataBindingUtil.setContentView(this, R.layout.forms_form_check_list);
        // Makes this activity the binding's formchecklist variable, so the binding can reach its
        // public observable fields and listeners.
        binding.setFormchecklist(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);

        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        BindingControls();

        setTvNavigationDepartmentName();

        Initialize();
        final StaffHeader staffHeader = (StaffHeader) findViewById(R.id.formChecklistStaffHeader);
        staffHeader.initialize();

    }

    // Hide Keyboard from EditText on focus in touch outside.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        // Acts only on up or move events while an EditText, whose class is not in the
        // android.webkit package, holds focus; other focused views leave the keyboard as it is.
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point to the focused view's parent coordinates by
            // subtracting the view's screen origin and adding back its left and top. With the view
            // at screen x 100 and left 20, a touch at raw x 50 gives x = 50 + 20 - 100 = -30,
            // which is left of 20, so it counts as outside and the keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is passed on in every case, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return from the stopped state finishes this instance and starts a new one with the
        // same intent, so onCreate runs again, the filter lists are rebuilt and the form list
        // reloads from page 0.
        finish();
        startActivity(getIntent());
    }

    public MaterialSpinner spFormTemplateFilterCombo;
    /**
     * The chosen template is recorded at once. Only when no reload is running (state COMPLETED) is
     * its UID saved under SelectedFormTemplateUID and a reload started; FormTemplateLabelQueryPost
     * reads that key back to restore the choice on the next load.
     */
    public MaterialSpinner.OnItemSelectedListener<LabelAndValue> onChangeSelectedFormTemplate = new MaterialSpinner.OnItemSelectedListener<LabelAndValue>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, LabelAndValue item) {
            selectedFormTemplate = item;
            if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
                if (item != null) {
                    SharedPreferences userSP = getSharedPreferences("RallanexSettings", Activity.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = userSP.edit();
                    editor.putString("SelectedFormTemplateUID", item.Value.toString());
                    editor.apply();
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        }
    };
    public MaterialSpinner spFormFilterOptionCombo;
    /**
     * Same guard as the template listener: the choice is kept in selectedFilter at once, and a
     * change made during a reload starts nothing new but is used by whichever list query is built
     * next.
     */
    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedFormOption = new MaterialSpinner.OnItemSelectedListener<String>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            selectedFilter = item;
            if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
                if (item != null) {
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        }
    };

    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    /**
     * Set by the scroll listener when the last fetched page held 50 or more rows, meaning another
     * page may exist; cleared as soon as that next page is requested.
     */
    public ObservableBoolean LoadingMore = new ObservableBoolean(false);

    /**
     * Steps of one reload. RefreshOrder moves through them in declaration order, and the
     * onPostExecute of each AsyncTask calls back to advance from LOAD_CONTROLS and from
     * WAIT_LOAD_CONTROLS.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_CONTROLS,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    }

    /**
     * Current reload step. COMPLETED means idle: it is the only value on which the spinner
     * listeners start a reload, and on which a scroll-page result only hides the progress bar.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    // region variables
    public ObservableArrayList<FormListItem> formItemsSource;
    /**
     * Raw template labels from FormTemplateLabelQueryPost; formTemplateFilter is built from this
     * list with an All Forms entry placed in front.
     */
    public ObservableArrayList<FormTemplateLabel> formTemplateItemsSource;
    public ObservableArrayList<LabelAndValue> formTemplateFilter;
    public ObservableArrayList<String> filterOptions;
    public ObservableArrayList<String> formStatusFilterOptions;

    /**
     * Either All Staff or Current Staff Member; loadFormListQuery compares it by its text.
     */
    public String selectedFilter;
    /**
     * Starts equal to FORM_STATUS_LIST[0]; getFilterStatusValue turns it into the strStatus query
     * value.
     */
    public String selectedStatus = "All Status";
    public ObservableBoolean showAllStaff = new ObservableBoolean(false);
    /**
     * hasAllStaffAccess and showAllStaff are set true only in populateFilterOptions, when it adds
     * the All Staff option.
     */
    public ObservableBoolean hasAllStaffAccess = new ObservableBoolean(false);
    public ObservableBoolean hasFilterAccess = new ObservableBoolean(false);

    public ObservableBoolean hasHRAccess = new ObservableBoolean(false);

    /**
     * When true at the first call to populateFilterOptions, the All Staff option is left out.
     */
    public ObservableBoolean isStaffDetailsTab = new ObservableBoolean(false);

    /**
     * Request body for the template label POST. loadFormTemplateFilterLabels rebuilds it on the
     * main thread just before FormTemplateLabelQueryPost reads it on a background thread.
     */
    JSONObject formTemplateLabelQueryPostJSONObject = new JSONObject();

    public MaterialSpinner spFormStatusFilterCombo;
    /**
     * Same guard as the other spinners: selectedStatus changes at once, and a reload starts only
     * from COMPLETED.
     */
    public MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedFormStatus = new MaterialSpinner.OnItemSelectedListener<String>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            LogUtils.d(TAG, "onChangeSelectedFormStatus onItemSelected() item = " + item);
            selectedStatus = item;
            if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
                if (item != null) {
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                }
            }
        }
    };
    /**
     * Chosen template entry. Its Value is sent as strFormTemplateUniqueID, and the all-zero UUID
     * is sent while it is null.
     */
    public LabelAndValue selectedFormTemplate;
    public FormListItem selectedFormItem;

    /**
     * Zero-based page index sent as nPageIndex; INITLAISE resets it to 0 and each scroll-triggered
     * load adds one.
     */
    public int PageNumber = 0;
    // end region

    public StickyListHeadersListView listViewFormChecklist;

    public void BindingControls() {
        spFormTemplateFilterCombo = (MaterialSpinner) findViewById(R.id.spFormTemplateFilterCombo);
        spFormFilterOptionCombo = (MaterialSpinner) findViewById(R.id.spFormFilterOptionCombo);
        spFormStatusFilterCombo = (MaterialSpinner) findViewById(R.id.spFormStatusFilterCombo);

        listViewFormChecklist = (StickyListHeadersListView) findViewById(R.id.listViewFormChecklist);
    }

    // region Init Data and Controls
    public void Initialize() {
        // Cleared before the reload; populateFilterOptions sets it again only the first time it
        // builds the staff list.
        showAllStaff.set(false);
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        // The requested step is stored first, then INITLAISE and LOAD_CONTROLS overwrite it with
        // the step the finishing AsyncTask should request next, because each task's onPostExecute
        // calls RefreshOrder(_nRefreshOrder). A full run is INITLAISE, template POST,
        // LOAD_CONTROLS, list GET, WAIT_LOAD_CONTROLS, COMPLETED.
        _nRefreshOrder = nRefreshOrder;
        switch (nRefreshOrder) {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.LOAD_CONTROLS;
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                // Filter access holds for an RSU role or higher, or for an HR superuser whose role
                // is above AEU.
                hasFilterAccess.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() || (Class_Security.SecurityIsHRSuperuser() && UserRoleHelper.isUserRoleGreaterThanAEU()));
                // Equivalent to HR superuser and role above AEU: true only when both hold, false
                // when either fails.
                hasHRAccess.set((!Class_Security.SecurityIsHRSuperuser() || !UserRoleHelper.isUserRoleGreaterThanAEU()) ? false : true);

                // With formItemsSource null, the scroll listener keeps LoadingMore false until the
                // first page arrives, so no page-1 request can start early.
                formItemsSource = null;
                formTemplateFilter = null;
                PageNumber = 0;
                // A fresh adapter over an empty list replaces the old one; this is what clears the
                // rows shown before, and the results are appended to it later.
                setFormCheckListView();
                // Both filter builders fill their lists only once per activity instance, so later
                // reloads keep the current staff and status choices.
                populateFilterOptions();
                populateFormStatusFilterOptions();
                // Starts the template POST. The chain continues from its onPostExecute, so this
                // step ends with the state at LOAD_CONTROLS.
                loadFormTemplateFilterLabels();
                break;
            case LOAD_CONTROLS:
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                // On success the list GET's onPostExecute calls RefreshOrder with
                // WAIT_LOAD_CONTROLS.
                loadFormListQuery();
                break;
            case WAIT_LOAD_CONTROLS:
                // Moves straight on to COMPLETED by a recursive call, which hides the progress
                // bar.
                nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(nRefreshOrder);
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
            default:
                break;
        }
    }
    // endregion

    // region IBindings
    public void populateFilterOptions() {
        // Builds the staff scope list once. All Staff is placed first only for roles above AEU
        // outside the staff details tab. Index 0 is then the default, so those users start with
        // All Staff and all others with Current Staff Member.
        if (filterOptions == null) {
            filterOptions = new ObservableArrayList<String>();
            if (UserRoleHelper.isUserRoleGreaterThanAEU() && !isStaffDetailsTab.get()) {
                filterOptions.add("All Staff");
                hasAllStaffAccess.set(true);
                showAllStaff.set(true);
            }
            filterOptions.add("Current Staff Member");
            selectedFilter = filterOptions.get(0);

            if (spFormFilterOptionCombo != null) {
                spFormFilterOptionCombo.setItems(filterOptions);
                spFormFilterOptionCombo.setSelectedIndex(0);
            }

        }
    }
    /**
     * Builds the status list once from FORM_STATUS_LIST and selects All Status. Unlike
     * populateFilterOptions, it requires spFormStatusFilterCombo to be bound already.
     */
    private void populateFormStatusFilterOptions() {
        if (formStatusFilterOptions != null) {
            return;
        }
        formStatusFilterOptions = new ObservableArrayList<>();
        for (int i = 0; i < FORM_STATUS_LIST.length; i++) {
            formStatusFilterOptions.add(FORM_STATUS_LIST[i]);
        }
        if (formStatusFilterOptions != null) {
            spFormStatusFilterCombo.setItems(formStatusFilterOptions);
            spFormStatusFilterCombo.setSelectedIndex(0);
            selectedStatus = formStatusFilterOptions.get(0);
        }
    }
    // endregion

    private void loadFormTemplateFilterLabels() {
        // Get the Inputs
        String strManagerUniqueID = "";
        // The manager ID is posted only when the session holds one whose text is not empty;
        // otherwise an empty string is sent.
        if (Session.ManagerUniqueIDClone0 != null && !TextUtils.isEmpty(Session.ManagerUniqueIDClone0.toString())) {
            strManagerUniqueID = Session.ManagerUniqueIDClone0.toString();
        }

        String strURL = ApiBase.API_Forms_FormTemplateLabelQueryPost();

        try {
            formTemplateLabelQueryPostJSONObject = new JSONObject();
            formTemplateLabelQueryPostJSONObject.put("strSession", Session.SessionID);
            formTemplateLabelQueryPostJSONObject.put("clone", 1);
            formTemplateLabelQueryPostJSONObject.put("bShowAll", true);
            formTemplateLabelQueryPostJSONObject.put("bIsChecklist", false);
            formTemplateLabelQueryPostJSONObject.put("bShowHiddenForms", false);
            formTemplateLabelQueryPostJSONObject.put("strManagerUniqueID", strManagerUniqueID);
            formTemplateLabelQueryPostJSONObject.put("bIsPerformanceManagementFramework", false);
            formTemplateLabelQueryPostJSONObject.put("bIsRecruitmentModule", false);
            formTemplateLabelQueryPostJSONObject.put("bIsTemplateMaint", false);
            formTemplateLabelQueryPostJSONObject.put("strFormTemplateUID", UuidUtil.createEmpty().toString());

        } catch (Exception ex) {
            // If building the body throws, an empty JSON object is posted instead and the request
            // still goes out.
            formTemplateLabelQueryPostJSONObject = new JSONObject();

        }

        // Its onPostExecute fills the template spinner, then advances RefreshOrder to start the
        // form list query.
        new FormTemplateLabelQueryPost().execute(strURL);
    }

    /// region Form Check List List View Area
    // Adapter for displaying the form list
    FormCheckList.FormChecklistAdapter adapter;

    public void setFormCheckListView() {
        adapter = new FormCheckList.FormChecklistAdapter(this, R.layout.forms_form_list_item, new ObservableArrayList<FormListItem>());

        listViewFormChecklist.setDrawingListUnderStickyHeader(true);
        listViewFormChecklist.setAreHeadersSticky(true);

        // Each tap opens FormCheckListDLG for the tapped row's formUID and passes the current
        // hasHRAccess.
        listViewFormChecklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                FormListItem row = (FormListItem) adapterView.getItemAtPosition(position);

                Bundle bundle = new Bundle();
                bundle.putString("formUID", row.formUID.toString());
                bundle.putBoolean("isWithinRallanex", true);
                bundle.putBoolean("hasHRAccess", hasHRAccess.get());

                Intent calling = new Intent(getApplicationContext(), FormCheckListDLG.class);
                calling.putExtras(bundle);
                startActivity(calling);
            }
        });

        listViewFormChecklist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This equals totalItemCount when the last row is on screen. For example, with 50
                // rows, the first visible row at 42 and 8 rows visible, 42 + 8 = 50, so the end
                // has been reached.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;

                // While a FormListQuery is pending, including its 500 ms start delay, or still
                // running, no further page is requested.
                if (FormListQuery != null && FormListQuery.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }

                // formItemsSource holds only the most recently fetched page, not every row shown.
                // A full page of 50, the nPageSize used in loadFormListQuery, means more rows may
                // follow; a shorter page stops paging until the next reload.
                if (formItemsSource != null && formItemsSource.size() >= 50) {
                    LoadingMore.set(true);
                } else {
                    LoadingMore.set(false);
                }

                // Example: page 0 returns 50 rows and the user reaches the end, so PageNumber
                // becomes 1 and page 1 is fetched. LoadingMore is cleared at once, and the
                // pending-task guard above blocks repeats until that page arrives.
                if (lastVisibleItem == totalItemCount && LoadingMore.get() == true) {
                    PageNumber++;
                    loadFormListQuery();
                    LoadingMore.set(false);
                }
            }
        });

        if (adapter != null) {
            listViewFormChecklist.setAdapter(adapter);
        }
    }

    /*
    * Adapter for displaying the form list, grouped by created date
    * */
    public class FormChecklistAdapter extends ArrayAdapter<FormListItem> implements StickyListHeadersAdapter {
        private LayoutInflater inflater;
        /**
         * The same list handed to the superclass, so rows added through add() are visible here
         * through objects.get.
         */
        private ArrayList<FormListItem> objects;

        public FormChecklistAdapter(Context context, int textViewResourceId, ArrayList<FormListItem> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        class ViewHolder {
            TextView text;
        }

        /**
         * Stored on each header view with setTag, so a recycled header skips findViewById.
         */
        class HeaderViewHolder {
            TextView text;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given; otherwise a new row is inflated from
            // forms_form_list_item without a parent.
            View v = convertView;

            if (convertView == null) {
                inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.forms_form_list_item, null);
            }

            final FormListItem u = objects.get(position);

            if (u != null) {
                LinearLayout lLayoutFormListItemStatus = (LinearLayout) v.findViewById(R.id.lLayoutFormListItemStatus);
                TextView rowTvFormListItemDate = (TextView) v.findViewById(R.id.tvFormListItemDate);
                TextView rowTvFormListItemStatus = (TextView) v.findViewById(R.id.tvFormListItemStatus);
                TextView rowtvFormListItemStaffName = (TextView) v.findViewById(R.id.tvFormListItemStaffName);
                TextView rowtvFormListItemTemplate = (TextView) v.findViewById(R.id.tvFormListItemTemplate);
                TextView rowtvFormListItemLastModified = (TextView) v.findViewById(R.id.tvFormListItemLastModified);

                // Recycled rows still carry the old text and colour, so every field is blanked
                // before it is filled.
                rowTvFormListItemDate.setText("");
                rowTvFormListItemStatus.setText("");
                rowtvFormListItemStaffName.setText("");
                rowtvFormListItemTemplate.setText("");
                rowtvFormListItemLastModified.setText("");
                rowTvFormListItemStatus.setBackgroundColor(0);

                // Status colour for the chip. The text is white when
                // isColorLargeDifferentPercentage reports that this colour differs from white at
                // its 40 threshold, and black otherwise.
                int nFormStatusColor = Converters.ClsConFormStatusColorValueConverter(u.formStatus, "");
                int nFontColor = Color.BLACK;
                nFontColor = (isColorLargeDifferentPercentage(nFormStatusColor, Color.WHITE, 40) == true) ? Color.WHITE : Color.BLACK;

                rowTvFormListItemStatus.setText(Converters.FormStatusValueConverter(u.formStatus, ""));
                // The cast below relies on control_corners inflating to a GradientDrawable. Its
                // fill then takes the status colour at alpha 190 out of 255.
                rowTvFormListItemStatus.setBackgroundResource(R.drawable.control_corners);
                GradientDrawable shape = (GradientDrawable) rowTvFormListItemStatus.getBackground();
                shape.setColor(nFormStatusColor);
                shape.setAlpha(190);
                rowTvFormListItemStatus.setTextColor(nFontColor);

                // Dates show as two-digit day, month and year separated by slashes.
                rowTvFormListItemDate.setText(u.formCreatedDate.toString(DateTimeFormat.forPattern("dd/MM/yy")));
                rowtvFormListItemStaffName.setText(u.employeeName);
                rowtvFormListItemTemplate.setText(u.formTemplateName);
                rowtvFormListItemLastModified.setText(u.lastModified);
            }

            return v;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // The header text is the row's formatted creation date, the same string getHeaderId
            // hashes, so each row in a group shows the same header.
            FormListItem level = objects.get(position);
            HeaderViewHolder holder;

            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.forms_form_list_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvFormListHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            final String strHeaderText = level.formCreatedDate.toString(DateTimeFormat.forPattern("dd/MM/yy"));
            holder.text.setText(strHeaderText);

            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            FormListItem level = objects.get(position);
            // Rows whose creation dates format to the same string get the same id and so share one
            // header. Rows without a formTemplateUID all get the hash of the empty string, which
            // is 0.
            String strTemp = (level.formTemplateUID != null) ? level.formCreatedDate.toString(DateTimeFormat.forPattern("dd/MM/yy")) : "";
            return strTemp.hashCode();
        }

    }

    /// endregion

    @Override
    public String getPageName() {
        // Name logged by EventStatistic when onCreate runs.
        return "pg_form_list";
    }

    //region AsyncTask Area
    FormListQuery FormListQuery;

    /**
     * GET of one page of forms. doInBackground returns true once a 200 response has been read,
     * with ExceptionFromCloudApi, data or neither set. It returns false, with strErrorMessage set,
     * when the connection fails or the status is not 200.
     */
    public class FormListQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        /**
         * Parsed response body, read by onPostExecute on the main thread.
         */
        private JSONObject data = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            HttpsURLConnection urlConnection = null;

            String strURL = strings[0];
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strURL);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                // 200 represents HTTP OK
                if (statusCode == 200) {
                    BufferedInputStream inputStreamLogin = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader bufferedReaderLogin = new BufferedReader(
                            new InputStreamReader(inputStreamLogin));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();

                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Reads the body and flags whether it is a server error object. The Gson below
                    // is used here only for that error case; the form rows are parsed in
                    // onPostExecute.
                    CloudApi_CheckIsErrorObject fromJsonObject = validateErrorObjectExist(bufferedReaderLogin);
                    final Gson gson = gsonBuilder.create();
                    try {
                        if (fromJsonObject.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(fromJsonObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // An error body that will not parse still yields an error, with a
                                // generic message and status 204, so onPostExecute shows an alert
                                // instead of treating the call as data.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        } // end if
                        // A body that is not a JSON object throws here and is caught below,
                        // leaving data null while still returning true; onPostExecute then reports
                        // Unable to load items.
                        data = new JSONObject(fromJsonObject.StrJsonObject);
                    } catch (Exception serverResError) {
                        serverResError.printStackTrace();
                    }
                    return true;
                } // end of if status code 200
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                // The connection is closed on every path, including the early returns.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only when the status was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Each failure path forces COMPLETED before its alert, so the progress bar hides and
            // the filters can start reloads again; the alert is skipped when the activity can no
            // longer show it.
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    RefreshOrder(REFRESH_ORDER.COMPLETED);
                    if (ActivityUtil.isActivityNotAvailable(FormCheckList.this)) {
                        return;
                    }
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(FormCheckList.this);
                    errorBuilder.setTitle("Error!");
                    errorBuilder
                            .setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    DialogUtils.showDialog(errorBuilder.create());
                    return;
                }

                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    final Gson gson = gsonBuilder.create();
                    // Rows come from the result array. A null data object or a missing result key
                    // throws and lands in the catch below.
                    JSONArray jsonCompany = data.getJSONArray("result");
                    Type collectionType = new TypeToken<ObservableArrayList<FormListItem>>() {
                    }.getType();
                    formItemsSource = gson.fromJson(jsonCompany.toString(), collectionType);
                } catch (Exception ex) {
                    RefreshOrder(REFRESH_ORDER.COMPLETED);
                    if (ActivityUtil.isActivityNotAvailable(FormCheckList.this)) {
                        return;
                    }
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(FormCheckList.this);
                    errorBuilder.setTitle("Error!");
                    errorBuilder
                            .setMessage("Unable to load items")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    DialogUtils.showDialog(errorBuilder.create());
                    return;
                }

                if (formItemsSource == null) {
                    RefreshOrder(REFRESH_ORDER.COMPLETED);
                    if (ActivityUtil.isActivityNotAvailable(FormCheckList.this)) {
                        return;
                    }
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(FormCheckList.this);
                    errorBuilder.setTitle("Error!");
                    errorBuilder
                            .setMessage("Unable to load form list")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    DialogUtils.showDialog(errorBuilder.create());
                    return;
                }

                // Rows are appended, not replaced, so pages build up in the adapter; only
                // INITLAISE clears them, by creating a new adapter.
                for (FormListItem item : formItemsSource) {
                    adapter.add(item);
                }
                adapter.notifyDataSetChanged();
                // During a reload this advances WAIT_LOAD_CONTROLS to COMPLETED. For a scroll page
                // the state is already COMPLETED, and the call only hides the progress bar.
                RefreshOrder(_nRefreshOrder);
            } else {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                if (ActivityUtil.isActivityNotAvailable(FormCheckList.this)) {
                    return;
                }
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(FormCheckList.this);
                errorBuilder.setTitle("Error!");
                errorBuilder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                DialogUtils.showDialog(errorBuilder.create());
            }
        }
    }

    // Maps a status filter option to the status value sent to the server
    public int getFilterStatusValue(String strOptionText) {
        // -1 is returned for All Status and for any label not listed. Example: Waiting Approval
        // gives 25, which is sent as strStatus=25.
        int nReturn = -1;
        switch (strOptionText) {
            case "Open":
                nReturn = 0;
                break;
            case "Pending":
                nReturn = 10;
                break;
            case "Submitted":
                nReturn = 20;
                break;
            case "Waiting Approval":
                nReturn = 25;
                break;
            case "Approved":
                nReturn = 30;
                break;
            case "Closed":
                nReturn = 40;
                break;
            case "Paid":
                nReturn = 50;
                break;
            case "Decline":
                nReturn = 60;
                break;
            case "All Status":
            default:
                break;
        }
        return nReturn;
    }

    /**
     * Called by the LOAD_CONTROLS step for page 0 and by the scroll listener for later pages;
     * either way it builds the URL from the current filters and PageNumber.
     */
    public void loadFormListQuery() {
        // Get the Inputs
        String strEmployeeUniqueID = Session.EmployeeUniqueIDClone0.toString();

        // The employee ID is blanked, widening the query, only when All Staff is selected and the
        // user is CSU or higher, an HR superuser, or above AEU with Forms/Checklist access. In
        // every other case the session's own employee ID is sent, even with All Staff chosen.
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU() || Class_Security.SecurityIsHRSuperuser() || (UserRoleHelper.isUserRoleGreaterThanAEU() && Class_Security.SecurityHasAccess("Forms/Checklist"))) {
            if (selectedFilter.equals("All Staff")) {
                strEmployeeUniqueID = "";
            }
        }

        // Values are joined into the query as they are, and strFilterText is sent empty. nPageSize
        // 50 must match the threshold in the scroll listener. Example: page 2 with Closed and no
        // template gives nPageIndex=2, strStatus=40 and the all-zero UUID as
        // strFormTemplateUniqueID.
        String strURL = ApiBase.API_Forms_FormListQuery()
                + "strSession=" + Session.SessionID
                + "&clone=" + 1
                + "&strEmployeeUniqueID=" + strEmployeeUniqueID
                + "&bSelectAll=" + false
                + "&bIsNotification=" + false
                + "&strFilterText="
                + "&nPageIndex=" + PageNumber
                + "&nPageSize=" + 50
                + "&strStatus=" + getFilterStatusValue(selectedStatus)
                + "&strFormTemplateUniqueID=" + (selectedFormTemplate != null ? selectedFormTemplate.Value : new UUID(0L, 0L).toString());
        // Shown here as well because scroll-page loads do not pass through RefreshOrder;
        // onPostExecute hides it again through RefreshOrder.
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

        // The request starts 500 ms later on the main thread. During that delay FormListQuery
        // already refers to the new, pending task, so the scroll guard blocks.
        final FormListQuery task = new FormListQuery();
        FormListQuery = task;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                task.execute(strURL);
            }
        }, 500);
    }

    /**
     * POST of the template label query, with formTemplateLabelQueryPostJSONObject as the body. On
     * a 200 response either ExceptionFromCloudApi or formTemplateItemsSource is set from the reply
     * and true is returned.
     */
    public class FormTemplateLabelQueryPost extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            HttpsURLConnection urlConnection = null;

            String strURL = strings[0];
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strURL);

                // Send
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                // The body is fully written and closed before getResponseCode, which then sends
                // the request and waits for the reply.
                wr.write(CharsetUtil.convertJsonObjectToBytes(formTemplateLabelQueryPostJSONObject));
                wr.flush();
                wr.close();

                int statusCode = urlConnection.getResponseCode();
                // 200 represents HTTP OK
                if (statusCode == 200) {
                    BufferedInputStream inputStreamLogin = new BufferedInputStream(
                            urlConnection.getInputStream());
                    BufferedReader bufferedReaderLogin = new BufferedReader(
                            new InputStreamReader(inputStreamLogin));

                    GsonBuilder gsonBuilder = new GsonBuilder();

                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject fromJsonObject = validateErrorObjectExist(bufferedReaderLogin);

                    final Gson gson = gsonBuilder.create();
                    final Gson parser = new Gson();
                    try {
                        if (fromJsonObject.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(fromJsonObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        } // end if
                        // The whole body is parsed as a JSON array of labels. If that throws, the
                        // exception is swallowed and formTemplateItemsSource is left as it was.
                        formTemplateItemsSource = gson.fromJson(fromJsonObject.StrJsonObject, new TypeToken<ObservableArrayList<FormTemplateLabel>>() {
                        }.getType());
                    } catch (Exception serverResError) {
                    }
                    return true;
                } // end of if status code 200
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only for a status other than 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                if (ExceptionFromCloudApi != null) {
                    RefreshOrder(REFRESH_ORDER.COMPLETED);
                    if (ActivityUtil.isActivityNotAvailable(FormCheckList.this)) {
                        return;
                    }
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(FormCheckList.this);
                    errorBuilder.setTitle("Error!");
                    errorBuilder
                            .setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    DialogUtils.showDialog(errorBuilder.create());
                    return;
                }

                // This error, the one above and the connection error below hide the progress bar
                // and set the state to COMPLETED, so a later spinner change starts a new reload.
                if (formTemplateItemsSource == null) {
                    RefreshOrder(REFRESH_ORDER.COMPLETED);
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(FormCheckList.this);
                    errorBuilder.setTitle("Error!");
                    errorBuilder.setMessage("There is a problem loading the Form Template").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(errorBuilder.create());
                    return;
                }

                // Entry 0 is All Forms with the all-zero UUID as its value, so index 0 exists even
                // when no labels came back.
                formTemplateFilter = new ObservableArrayList<LabelAndValue>();
                LabelAndValue item = new LabelAndValue();
                item.Label = "All Forms";
                item.Value = (new UUID(0L, 0L)).toString();

                formTemplateFilter.add(item);
                for (int i = 0; i < formTemplateItemsSource.size(); i++) {
                    item = new LabelAndValue();
                    item.Label = formTemplateItemsSource.get(i).formTemplateName;
                    item.Value = formTemplateItemsSource.get(i).formTemplateUID.toString();
                    formTemplateFilter.add(item);
                }

                // The spinner gets the new list and index 0 before any saved choice is looked up.
                spFormTemplateFilterCombo.setItems(formTemplateFilter);
                selectedFormTemplate = formTemplateFilter.get(0);
                spFormTemplateFilterCombo.setSelectedIndex(0);
                // Restore the last selected form template, if it is still in the list
                SharedPreferences userSP = getSharedPreferences("RallanexSettings", Activity.MODE_PRIVATE);
                if (userSP != null) {
                    if (userSP.contains("SelectedFormTemplateUID")) {
                        String strSelectedFormTemplateUID = "";
                        // A missing or empty saved UID leaves All Forms selected, and so does a
                        // UID that is not in the new list.
                        strSelectedFormTemplateUID = (userSP.getString("SelectedFormTemplateUID", "") == null || userSP.getString("SelectedFormTemplateUID", "").length() <= 0) ? "" : userSP.getString("SelectedFormTemplateUID", "");
                        if (strSelectedFormTemplateUID.length() > 0) {
                            for (LabelAndValue labelAndValueItem : formTemplateFilter) {
                                if (labelAndValueItem.Value.toString().equals(strSelectedFormTemplateUID)) {
                                    selectedFormTemplate = labelAndValueItem;
                                    spFormTemplateFilterCombo.setSelectedIndex(formTemplateFilter.indexOf(selectedFormTemplate));
                                    break;
                                }
                            }
                        }
                    }
                }
                // After INITLAISE this is LOAD_CONTROLS, so the call starts the form list query.
                RefreshOrder(_nRefreshOrder);
            } else {
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(
                        FormCheckList.this);
                errorBuilder.setTitle("Error!");
                errorBuilder
                        .setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                    }
                                });
                DialogUtils.showDialog(errorBuilder.create());
            }
        }
    }
    //endregion
}
