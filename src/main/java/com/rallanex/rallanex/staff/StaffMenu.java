/*
 * Runs a staff search screen: it loads the detail-field templates and group labels from the
 * server, then shows a paged, deduplicated staff list filtered by search text, detail field, group
 * label and manager. Startup is driven by RefreshOrder, which each finished load calls again until
 * both control lists exist; only then does it run the first search. Searches and paging share
 * PageNumber, LastPageRowCount and the two adapters, and only the newest search task may write its
 * results. Tapping a staff row copies the employee and manager into Session, posts the manager,
 * resets the pay period and reloads the security profile before going back.
 */
package com.rallanex.rallanex.staff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.commonpicker.OptionStringPicker;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.ExtDetailSearchResult;
import com.rallanex.rallanex.model.classes.SemanticZoomGroupLabel;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailTemplateLabel;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Activity whose view model state lives in public fields. The inner AsyncTasks assign some of
 * those fields in doInBackground on a background thread and read them again in onPostExecute on
 * the main thread.
 */
public class StaffMenu extends RallanexBase implements IStatisticPage {

    /**
     * Starts at -1. LoadSecurityProfile(true, ...) resets it to 0, each failed security profile
     * reply adds one, and retries stop once it reaches 6.
     */
    public int _nLoadSecurityProfileFailedCount = -1;
    /**
     * Startup state read by RefreshOrder and by the loaders when they call
     * RefreshOrder(_nRefreshOrder). Row taps act only once it is COMPLETED.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * True shows the grouped list with sticky headers. False, together with search text or a
     * chosen detail field, makes SetStaffMenuList attach the header-less adapter.
     */
    public boolean IsStaffGroupLabelZoomedInViewActive = true;
    /**
     * Group label sent as strStaffGroupLabel, where empty means no group filter.
     * ExtDetailSearchQuery clears it unless it falls back to the name template.
     */
    public String SelectedStaffGroupLabel = "";
    /**
     * Zero-based page sent as nPageNumber. cmd_Search resets it to 0 and the scroll listener
     * advances it by one per extra page.
     */
    public int PageNumber = 0;
    /**
     * Raw row count of the last search reply, taken before deduplication. A value of at least 80,
     * the page size, lets the scroll listener ask for another page.
     */
    private int LastPageRowCount = 0;
    /**
     * Current query text, trimmed when the request is built. An empty value with the all-fields
     * template makes the search fall back to the last or first name field.
     */
    public String SearchText = "";
    /**
     * Sent as bShowPhotos with each search. cmd_TogglePhotos stores it under StaffSearchShowPhotos
     * in the RallanexSettings preferences.
     */
    public boolean ShowPhotos = false;
    public boolean ShowSearchOptions = false;
    /**
     * Managers the user may pick, filtered from Session.ManagerItemsSource. It holds an extra All
     * Departments entry with a zero UUID at index 0 when more than one manager remains.
     */
    public ObservableArrayList<Model_spManagerCombo> ManagerItemsSource;
    /**
     * Manager filter applied to search results. Null or the zero-UUID entry lets every result
     * through.
     */
    public Model_spManagerCombo SelectedManager;
    /**
     * Detail-field templates from the server, with an All Staff Detail Fields entry inserted at
     * index 0. It is null until loaded, which holds startup in the waiting state.
     */
    public ObservableArrayList<ExtendedDetailTemplateLabel> ExtendedDetailTemplateItemsSource;
    public ExtendedDetailTemplateLabel SelectedExtendedDetailTemplate;
    /**
     * Rows of the latest reply only, replaced on every page. The adapters keep the rows gathered
     * across pages.
     */
    public ObservableArrayList<ExtDetailSearchResult> ExtDetailSearchResultItemsSource;
    public ExtDetailSearchResult SelectedExtDetailSearchResult;
    public ObservableArrayList<String> ExtDetailSearchResultGroupLetterItemSource;
    /**
     * Group labels for the letter popup. This list must be non-null before startup can finish.
     */
    public ObservableArrayList<SemanticZoomGroupLabel> SemanticZoomGroupLabelItemsSource;
    public PopupWindow staffMenuGroupLetterPopWindow;
    public GridView gridViewStaffMenuGroupLetter;
    public ImageButton btnStaffMenuGroupLetterPopWindowBack;
    public SearchView etStaffMenuSearchText;
    public TextView tvStaffMenuShowPhoto;
    public TextView tvStaffMenuSearchDetailFields;
    public TextView tvStaffMenuManagementTitle;
    public MaterialSpinner spStaffMenuSearchDetailFields;
    public ImageButton imStaffMenuBack;
    /**
     * Latest search task. onScroll checks its status so page loads do not overlap, and its
     * onPostExecute ignores replies from any older task.
     */
    ExtendedDetailSearchQueryAsync ExtendedDetailSearchQueryAsync;
    /**
     * Rebuilt on every SetStaffMenuList call, so each new search starts from empty adapters. Both
     * adapters receive the same filtered rows, and only one of them is attached to the list at a
     * time.
     */
    StaffMenuAdapter staff_menu_adapter;
    StaffMenuAdapterNoHeader staffMenuAdapterNoHeader;

    /**
     * Public entry points that only forward to the matching cmd_ methods.
     */
    public void OnClickcmdBack() {
        cmd_Back();
    }

    public void cmdSearchTextChanged() {
        cmd_SearchTextChanged();
    }

    public void cmdSearchOptionChanged() {
        cmd_SearchOptionChanged();
    }

    public void cmdSearch() {
        cmd_Search();
    }

    public void cmdTogglePhotos() {
        cmd_TogglePhotos();
    }

    public void cmdGroupLabelTapped() {
        cmd_GroupLabelTapped("s");
    }

    public void cmdGroupLabelClicked() {
        cmd_GroupLabelClicked();
    }

    public void cmdSearchOptions() {
        cmd_SearchOptions();
    }

    /**
     * Entry point for row clicks. Re-selecting the same object does nothing. A selection leads to
     * OnSelectedMenuItem only once startup is COMPLETED and the row has a non-zero employee UUID.
     */
    public void setSelectedExtDetailSearchResult(ExtDetailSearchResult selectedExtDetailSearchResult) {
        if (SelectedExtDetailSearchResult == selectedExtDetailSearchResult) {
            return;
        }

        SelectedExtDetailSearchResult = selectedExtDetailSearchResult;

        if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED) && selectedExtDetailSearchResult != null && !selectedExtDetailSearchResult.EmployeeUniqueID.equals(new UUID(0, 0))) {
            OnSelectedMenuItem();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_menu);
        // Logs a page view under the name returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        // Progress control need to be initialised first
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        // Controls must be bound before Initialize, because the INITLAISE step writes the title
        // and photo text views and attaches the query listener to the search view.
        BindingControls();

        Initialize();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the letter grid's column count after rotation, allowing 65 dp per cell. The
        // integer division truncates: a 1080 px wide screen at density 3 has 195 px cells and gets
        // 5 columns.
        if (gridViewStaffMenuGroupLetter != null) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int item_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics());
            int num_cols = Math.round(width / item_width);
            gridViewStaffMenuGroupLetter.setNumColumns(num_cols);
        }
    }

    /**
     * Starts the startup state machine at its first state; RefreshOrder does the work.
     */
    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Advances the startup state machine. INITLAISE resets state and fires the two control-data
     * loads. WAITINGCONTROLDATALOADED does nothing until both lists exist, then runs the first
     * search. COMPLETED hides the progress bar. Each loader's onPostExecute calls back with
     * _nRefreshOrder, so this runs once per finished load. Exceptions are printed and swallowed.
     */
    public void RefreshOrder(REFRESH_ORDER nNewRefreshOrder) {
        try {
            _nRefreshOrder = nNewRefreshOrder;
            switch (_nRefreshOrder) {
                case INITLAISE:
                    // The state moves to waiting before the loads start. A loader that finishes
                    // therefore calls RefreshOrder in the waiting branch rather than running
                    // INITLAISE again.
                    _nRefreshOrder = REFRESH_ORDER.WAITINGCONTROLDATALOADED;

                    // Load Listener
                    LoadListener();

                    // Initialize UI
                    progressBarLayout.setProgressText("Loading staff...");
                    progressBarLayout.showProgressBar();

                    //common settings
                    IsStaffGroupLabelZoomedInViewActive = true;
                    ShowSearchOptions = false;

                    // Monitor Management combo
                    if (UserRoleHelper.isUserRoleGreaterThanAEU() && Session.ManagerItemsSource != null) {
                        // Only managers whose role string compares after "AEU" are kept. The
                        // picker list is built from these, while Session.ManagerItemsSource itself
                        // is left unchanged.
                        ManagerItemsSource = new ObservableArrayList<>();

                        // remove AEU manager
                        for (Model_spManagerCombo combo : Session.ManagerItemsSource) {
                            if (combo.userAccessRole.compareTo("AEU") > 0) {
                                ManagerItemsSource.add(combo);
                            }
                        }

                        Model_spManagerCombo dummy = new Model_spManagerCombo();
                        dummy.managerUniqueID = new UUID(0, 0);
                        dummy.managerName = "All Departments";

                        // With three qualifying managers the list has four entries, All
                        // Departments first. With one qualifying manager it has one entry, and the
                        // title click then opens no picker, because the picker needs more than one
                        // entry.
                        if (ManagerItemsSource.size() > 1) {
                            ManagerItemsSource.add(0, dummy);
                        }

                        // set initial value to selected manager
                        for (Model_spManagerCombo combo : Session.ManagerItemsSource) {
                            // The initial selection is the same object that was added to
                            // ManagerItemsSource, so indexOf in the manager picker finds its
                            // position.
                            if (combo.managerUniqueID.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault) && combo.userAccessRole.compareTo("AEU") > 0) {
                                SelectedManager = combo;
                                tvStaffMenuManagementTitle.setText(SelectedManager.managerName);
                                break;
                            }
                        }
                    }

                    // photo setting from shared preferences
                    SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                    if (settings != null) {
                        // The preference is read only if it was stored before. Otherwise
                        // ShowPhotos stays false and the label keeps its layout text.
                        if (settings.contains("StaffSearchShowPhotos")) {
                            ShowPhotos = settings.getBoolean("StaffSearchShowPhotos", true);
                            tvStaffMenuShowPhoto.setText(ShowPhotos ? "Hide Photo" : "Show Photo");
                        }
                    }

                    // Dropping the old results makes the scroll listener see no results, so it
                    // requests no further page until a search reply arrives.
                    if (ExtDetailSearchResultItemsSource != null) {
                        ExtDetailSearchResultItemsSource.clear();
                        ExtDetailSearchResultItemsSource = null;
                    }

                    // Clear Semantic Zoom Group Label list
                    if (SemanticZoomGroupLabelItemsSource != null) {
                        // Dropping the labels makes WaitControDatalsLoaded return false until the
                        // fresh group-label reply arrives.
                        SemanticZoomGroupLabelItemsSource.clear();
                        SemanticZoomGroupLabelItemsSource = null;
                    }

                    // The two loads run at the same time and can finish in either order; whichever
                    // finishes second lets the waiting branch go on. The template load starts
                    // after 500 ms. It is skipped when Session.ManagerUniqueIDClone0 is null,
                    // which leaves the template list null.
                    LoadExtendedDetailTemplates();

                    SemanticZoomGroupLabelQuery();
                    break;
                case WAITINGCONTROLDATALOADED:
                    // Returns until both the template list and the group labels are non-null, so
                    // the first loader to finish lands here and goes no further.
                    if (!WaitControDatalsLoaded()) return;

                    // Set to COMPLETED before searching, so that the search reply's RefreshOrder
                    // call takes the COMPLETED branch and hides the progress bar.
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;

                    // Show Loading Progress
                    progressBarLayout.setProgressText("Loading staff...");
                    progressBarLayout.showProgressBar();

                    // Initialise staff list
                    SetStaffMenuList(IsStaffGroupLabelZoomedInViewActive);

                    // With an empty label, no text and the all-fields template selected by the
                    // template loader, ExtDetailSearchQuery uses the last-name template for the
                    // first page.
                    SelectedStaffGroupLabel = "";
                    cmd_Search();

                    // init search fields picker
                    SetSearchFiledsPicker();
                    break;
                case COMPLETED:
                    // Hide loading progress
                    progressBarLayout.hideProgressBar();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the views and wires their click handlers. The search view's inner text field and
     * plate are found through getIdentifier with their framework id names, so they can be styled
     * in place.
     */
    public void BindingControls() {

        imStaffMenuBack = (ImageButton) findViewById(R.id.imStaffMenuBack);
        etStaffMenuSearchText = (SearchView) findViewById(R.id.etStaffMenuSearchText);
        tvStaffMenuSearchDetailFields = (TextView) findViewById(R.id.tvStaffMenuSearchDetailFields);
        tvStaffMenuManagementTitle = (TextView) findViewById(R.id.tvStaffMenuManagementTitle);
        tvStaffMenuShowPhoto = (TextView) findViewById(R.id.tvStaffMenuShowPhoto);
        spStaffMenuSearchDetailFields = (MaterialSpinner) findViewById(R.id.spStaffMenuSearchDetailFields);

        etStaffMenuSearchText.setIconifiedByDefault(false);
        int nResId = etStaffMenuSearchText.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView etSearchText = (TextView) etStaffMenuSearchText.findViewById(nResId);
        etSearchText.setHintTextColor(Color.parseColor("#A5A5A5"));
        etSearchText.setHint("Search");
        etSearchText.setTextSize(12);
        etSearchText.setTextColor(Color.parseColor("#3D314D"));
        etSearchText.setHeight(50);
        etSearchText.setGravity(Gravity.CENTER_VERTICAL);

        nResId = etStaffMenuSearchText.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = etStaffMenuSearchText.findViewById(nResId);
        // Null-checked because looking a view up by name may find nothing.
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.parseColor("#E4E1E8"));
        }

        nResId = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchMagIcon = (ImageView) etStaffMenuSearchText.findViewById(nResId);

        nResId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView searchCloseBtnIcon = (ImageView) etStaffMenuSearchText.findViewById(nResId);

        imStaffMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do something when the button is clicked
                onBackPressed();
            }
        });

        tvStaffMenuShowPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cmd_TogglePhotos();
            }
        });

        // Opens the manager picker only when more than one manager is available. Picking one
        // clears the group label and reruns the search from page 0 with the new manager filter.
        tvStaffMenuManagementTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ManagerItemsSource != null && ManagerItemsSource.size() > 1) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (Model_spManagerCombo item : ManagerItemsSource) {
                        if (item.managerName != null) {
                            arrayList.add(item.managerName);
                        }
                    }

                    OptionStringPicker picker = new OptionStringPicker(StaffMenu.this, arrayList);

                    // Defaults to the first entry, All Departments when present, if nothing has
                    // been selected yet.
                    int nInitialSelectedIndex = 0;
                    if (SelectedManager != null) {
                        nInitialSelectedIndex = ManagerItemsSource.indexOf(SelectedManager);
                    }

                    picker.setOffset(1);
                    picker.setSelectedIndex(nInitialSelectedIndex);
                    picker.setTextSize(14);
                    picker.setOnOptionPickListener(new OptionStringPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option, int index) {
                            try {
                                SelectedStaffGroupLabel = "";
                                SelectedManager = ManagerItemsSource.get(index);
                                tvStaffMenuManagementTitle.setText(SelectedManager.managerName);
                                cmd_Search();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    DisplayMetrics metrics = ScreenUtils.displayMetrics(StaffMenu.this);
                    int screenWidth = metrics.widthPixels;
                    int screenHeight = metrics.heightPixels; // 手机屏幕的高度

                    // shrink the dialog in landscape
                    if (screenWidth > screenHeight) {
                        // In landscape the picker is sized from the screen height and half of it.
                        // For example, a 1920 x 1080 pixel screen gives setSize(1080, 540).
                        int padding = screenHeight / 2;
                        picker.setSize(screenHeight, padding);
                    }

                    picker.show();
                }
            }
        });


    }

    /**
     * Attaches the debounced query listener to the search view. It is called from the INITLAISE
     * step.
     */
    public void LoadListener() {
        cmd_SearchTextChanged();
    }

    /**
     * Clears and drops the three server lists. Afterwards WaitControDatalsLoaded reports false,
     * and paging sees no results until the lists are loaded again.
     */
    public void CleanupViewModel() {

        if (ExtendedDetailTemplateItemsSource != null) {
            ExtendedDetailTemplateItemsSource.clear();
            ExtendedDetailTemplateItemsSource = null;
        }

        if (ExtDetailSearchResultItemsSource != null) {
            ExtDetailSearchResultItemsSource.clear();
            ExtDetailSearchResultItemsSource = null;
        }

        if (SemanticZoomGroupLabelItemsSource != null) {
            SemanticZoomGroupLabelItemsSource.clear();
            SemanticZoomGroupLabelItemsSource = null;
        }
    }

    // Load Extended Detail Templates
    private void LoadExtendedDetailTemplates() {
        if (Session.ManagerUniqueIDClone0 == null)
            return; // Manager not yet selected

        final UUID guidSelectedManagerUID = Session.ManagerUniqueIDClone0;

        // Requests the EMP templates of the current manager with every filter flag false. The
        // reply becomes ExtendedDetailTemplateItemsSource.
        final String strRequestUri = ApiBase.API_ExtendedDetails_ExtendedDetailTemplateLabelQuery() +
                "strSession=" + Session.SessionID +
                "&strManagerUniqueID=" + guidSelectedManagerUID +
                "&strTemplateType=EMP" +
                "&bDateFieldsOnly=" + false +
                "&bAddBlank=" + false +
                "&bSortAlpha=" + false +
                "&bPayRatesOnly=" + false +
                "&bIsReport=" + false +
                "&clone=" + 1;

        // Show Loading Progress
        progressBarLayout.setProgressText("Loading staff...");
        progressBarLayout.showProgressBar();

        // The task is posted to the main looper, the thread AsyncTask.execute must be called on,
        // and starts after 500 ms.
        Handler jobHandler = new Handler(Looper.getMainLooper());
        jobHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ExtendedDetailTemplateLabelQueryAsync extendedDetailTemplateLabel = new ExtendedDetailTemplateLabelQueryAsync();
                extendedDetailTemplateLabel.execute(strRequestUri);
            }
        }, 500);
    }

    /**
     * Starts a fresh search at page 0 with new empty adapters, so rows from earlier searches are
     * dropped before the request is sent.
     */
    public void cmd_Search() {

        PageNumber = 0;

        SetStaffMenuList(IsStaffGroupLabelZoomedInViewActive);

        ExtDetailSearchQuery();
    }

    public void cmdSearchKeyPressed() {
    }

    /**
     * Builds and sends one page of the staff search. With no search text and the all-fields
     * template, it searches the _LNAME template instead, then _FNAME, and sends nothing when
     * neither exists. Every other case clears the group label. The request goes out 500 ms later
     * and asks for 80 rows.
     */
    public void ExtDetailSearchQuery() {

        // A null selection counts as the all-fields template, the zero UUID.
        UUID guidExtendedDetailTemplateUniqueID;
        if (SelectedExtendedDetailTemplate == null) {
            guidExtendedDetailTemplateUniqueID = new UUID(0, 0);
        } else {
            guidExtendedDetailTemplateUniqueID = SelectedExtendedDetailTemplate.extendedDetailTemplateUniqueID;
        }

        ExtendedDetailTemplateLabel sfTemplate = null;
        // The name fallback needs the template list. Before the templates load, the else branch
        // runs and the zero UUID is sent as it is.
        if ((ExtendedDetailTemplateItemsSource != null) && (SearchText.trim().length() == 0) && guidExtendedDetailTemplateUniqueID.equals(new UUID(0, 0))) {

            for (ExtendedDetailTemplateLabel item : ExtendedDetailTemplateItemsSource) {

                if (item.extendedDetailTemplateInternalName != null && item.extendedDetailTemplateInternalName.equals("_LNAME")) {
                    sfTemplate = item;
                    break;
                }
            }

            if (sfTemplate == null) {
                for (ExtendedDetailTemplateLabel item : ExtendedDetailTemplateItemsSource) {

                    if (item.extendedDetailTemplateInternalName != null && item.extendedDetailTemplateInternalName.equals("_FNAME")) {
                        sfTemplate = item;
                        break;
                    }
                }
            }

            // When neither name field exists, no request is sent and this call does not show the
            // progress bar.
            if (sfTemplate == null) {
                return;
            }

            // SelectedStaffGroupLabel is kept here, so a letter chosen in the popup filters this
            // browse-by-name search.
            guidExtendedDetailTemplateUniqueID = sfTemplate.extendedDetailTemplateUniqueID;
        } else {
            // Search text or a specific field replaces group browsing, so the label is dropped.
            SelectedStaffGroupLabel = "";
        }


        // Show Loading
        progressBarLayout.setProgressText("Loading staff...");
        progressBarLayout.showProgressBar();


        // For example, text "ann" on page 2 sends strSearchText=ann and nPageNumber=2 with
        // nPageSize=80, plus the template UUID and the current group label.
        final String strRequestUri = ApiBase.API_Staff_ExtendedDetailSearchQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strSearchText=" + SearchText.trim() +
                "&strExtendedDetailTemplateUniqueID=" + guidExtendedDetailTemplateUniqueID +
                "&bShowPhotos=" + ShowPhotos +
                "&nPageNumber=" + PageNumber +
                "&nPageSize=" + 80 +
                "&strStaffGroupLabel=" + SelectedStaffGroupLabel +
                "&strPlatform=mobile&strFilter=";


        // The task field is assigned before the delay, so onScroll's status check sees the new
        // task as not finished until its result has arrived.
        final ExtendedDetailSearchQueryAsync searchQueryAsync = new ExtendedDetailSearchQueryAsync();
        ExtendedDetailSearchQueryAsync = searchQueryAsync;
        Handler jobHandler = new Handler(Looper.getMainLooper());
        jobHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchQueryAsync.execute(strRequestUri);
            }
        }, 500);

    }

    /**
     * Adds the row to each adapter that does not already hold it, so a row returned again on a
     * later page is not shown twice. The contains check relies on the result type's equals.
     */
    private void addNewItemToStaffMenuAdapter(ExtDetailSearchResult item) {

        if (staff_menu_adapter != null && staff_menu_adapter.getObjects() != null && !staff_menu_adapter.getObjects().contains(item)) {
            staff_menu_adapter.add(item);
        }

        if (staffMenuAdapterNoHeader != null && staffMenuAdapterNoHeader.getObjects() != null && !staffMenuAdapterNoHeader.getObjects().contains(item)) {
            staffMenuAdapterNoHeader.add(item);
        }


    }

    /**
     * Requests the group labels for the current user role. The reply fills
     * SemanticZoomGroupLabelItemsSource and re-enters RefreshOrder.
     */
    protected void SemanticZoomGroupLabelQuery() {
        final String strRequestUri = ApiBase.API_Staff_StaffSearchGroupLabelQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strUserRole=" + Session.NavigationDetails.strUserRole;

        new StaffSearchGroupLabelQueryAsync().execute(strRequestUri);
    }

    /**
     * Startup gate. It returns true only when the templates and the group labels are both
     * non-null, even if either list is empty.
     */
    protected boolean WaitControDatalsLoaded() {

        if (ExtendedDetailTemplateItemsSource == null) {
            return false;
        }

        if (SemanticZoomGroupLabelItemsSource == null) {
            return false;
        }

        return true;
    }

    /**
     * Makes the tapped employee current. It copies the employee and manager details into the
     * Session clone fields and navigation defaults, finds a real manager when All Departments is
     * chosen, sets the pay frequency and viewing period, then posts the manager to the server.
     * SetSelectedManager continues with ChangePayFrequency and the security profile load, which
     * closes the screen on success.
     */
    protected void OnSelectedMenuItem() {

        if (SelectedExtDetailSearchResult == null) {
            return;
        }

        Session.ManagerUniqueIDClone0 = SelectedExtDetailSearchResult.ManagerUniqueID;
        Session.ManagerNameClone0 = SelectedExtDetailSearchResult.ManagerName;
        Session.ManagerSwitchesClone0 = SelectedExtDetailSearchResult.ManagerSwitches;
        if (SelectedExtDetailSearchResult.ManagerTimeZone != null) {
            Session.ManagerTimeZoneClone0 = SelectedExtDetailSearchResult.ManagerTimeZone;
        }

        Session.EmployeeUniqueIDClone0 = SelectedExtDetailSearchResult.EmployeeUniqueID;
        // Removes the reference suffix from the display name. For example, "X (42)" with reference
        // 42 becomes "X".
        Session.EmployeeNameClone0 = SelectedExtDetailSearchResult.EmployeeName.replace(" (" + SelectedExtDetailSearchResult.EmployeeReferenceNo + ")", "");
        Session.EmployeeReferenceNoClone0 = SelectedExtDetailSearchResult.EmployeeReferenceNo;
        Session.EmployeeEmailAddressClone0 = SelectedExtDetailSearchResult.EmployeeEmailAddress;

        Session.NavigationDetails.guidSelectedManagerUIDDefault = SelectedExtDetailSearchResult.ManagerUniqueID;
        Session.NavigationDetails.strSelectedManagerNameDefault = SelectedExtDetailSearchResult.ManagerName;
        Session.NavigationDetails.strSelectedManagerSwitchesDefault = SelectedExtDetailSearchResult.ManagerSwitches;
        if (SelectedExtDetailSearchResult.ManagerTimeZone != null) {
            Session.NavigationDetails.strSelectedManagerTimeZoneDefault = SelectedExtDetailSearchResult.ManagerTimeZone;
        }

        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = SelectedExtDetailSearchResult.EmployeeUniqueID;
        Session.NavigationDetails.strSelectedEmployeeNameDefault = SelectedExtDetailSearchResult.EmployeeName.replace(" (" + SelectedExtDetailSearchResult.EmployeeReferenceNo + ")", "");
        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = SelectedExtDetailSearchResult.EmployeeReferenceNo;
        Session.NavigationDetails.strEmailAddress = SelectedExtDetailSearchResult.EmployeeEmailAddress;

        if (SelectedManager != null && SelectedManager.managerUniqueID.equals(new UUID(0, 0))) { // All Departments Selected on manager picker
            // Find item has user role
            for (Model_spManagerCombo item : Session.ManagerItemsSource) {
                // Looks up the employee's own manager among the Session managers with a role after
                // "AEU". If none matches, SelectedManager stays the All Departments entry.
                if (item.managerUniqueID.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault) && item.userAccessRole.compareTo("AEU") > 0) {
                    SelectedManager = item;
                    break;
                }
            }
        }

        // Without a manager selection, no pay settings are set and nothing is posted.
        if (SelectedManager == null) {
            return;
        }

        // Set globals
        Session.CustomerStartDOWClone0 = SelectedManager.customerStartDOW;
        Session.NavigationDetails.nCustomerStartDOWDefault = SelectedManager.customerStartDOW;

        // Set Last TimeZone
        if (SelectedManager != null && SelectedManager.managerTimeZone != null) {
            Session.ManagerTimeZoneClone0 = SelectedManager.managerTimeZone;
            Session.NavigationDetails.strSelectedManagerTimeZoneDefault = SelectedManager.managerTimeZone;
        }

        // A null email is stored as an empty string in both places.
        if (Session.EmployeeEmailAddressClone0 == null) {
            Session.NavigationDetails.strEmailAddress = "";
            Session.EmployeeEmailAddressClone0 = "";
        }

        // Pay Frequency
        Session.PayFrequencyClone0 = SelectedManager.payFrequency;
        Session.NavigationDetails.payFrequency = SelectedManager.payFrequency;
        Session.Week1Date = SelectedManager.week1Date;
        Session.NavigationDetails.dtCustomerBaseRosterWeek1 = SelectedManager.week1Date;
        // Fortnightly sets a 14-day viewing period. Weekly leaves both periods as they are, and
        // any other value sets 7.
        if (Session.PayFrequencyClone0.equals("Fortnightly")) {
            Session.ViewingPeriodClone0 = 14;
            Session.NavigationDetails.nViewingPeriodDefault = 14;
        } else if (Session.PayFrequencyClone0.equals("Weekly")) {
        } else {
            Session.ViewingPeriodClone0 = 7;
            Session.NavigationDetails.nViewingPeriodDefault = 7;
        }

        // Default Switches
        if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
            // When the customer switch string contains -TIW-, pay becomes weekly with a 7-day
            // default period, overriding the manager's value.
            Session.NavigationDetails.payFrequency = "Weekly";
            Session.NavigationDetails.nViewingPeriodDefault = 7;
            Session.PayFrequencyClone0 = "Weekly";
        }

        // SetSelectedManager never reads this reply's body; a 200 response alone lets the flow
        // continue.
        final String strRequestUri = ApiBase.API_Navigation_SetSelectedManager() +
                "strSession=" + Session.SessionID +
                "&strUID=" + SelectedManager.uid.toString() +
                "&strManagerUniqueID=" + SelectedManager.managerUniqueID.toString() +
                "&strUserAccessRole=" + SelectedManager.userAccessRole +
                "&clone=" + 1;

        // set SET MANAGER
        new SetSelectedManager().execute(strRequestUri);
    }

    /**
     * Chooses the viewing window for the new manager. If the stored start lies more than one
     * viewing period before now, for example 10 days back with a 7-day period, the window is
     * recomputed from today; otherwise from the stored start. The NavigationDetails values are
     * then copied into the matching Clone0 fields.
     */
    private void ChangePayFrequency(Model_spManagerCombo SelectedManager) {

        // Default Switches
        if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
            Session.NavigationDetails.payFrequency = "Weekly";
            Session.NavigationDetails.nViewingPeriodDefault = 7;
        }

        if (Session.NavigationDetails.dtViewingStartDefault.isBefore(DateTime.now().minusDays(Session.NavigationDetails.nViewingPeriodDefault))) {
            // Reset dates
            Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);

        } else {
            Common.SetClosestViewingDates(Session.NavigationDetails.dtViewingStartDefault, Session.NavigationDetails.nViewingPeriodDefault);
        }

        Session.dtViewingStartClone0 = Session.NavigationDetails.dtViewingStartDefault;
        Session.dtViewingEndClone0 = Session.NavigationDetails.dtViewingEndDefault;

        Session.ViewingPeriodClone0 = Session.NavigationDetails.nViewingPeriodDefault;
        Session.PayFrequencyClone0 = Session.NavigationDetails.payFrequency;
    }

    protected void cmd_Back() {
        onBackPressed();
    }

    // Menu Data Model Listeners
    protected void cmd_SearchTextChanged() {

        // Installs a listener on the search view that debounces typing. Every change or submit
        // stores the text and restarts a 1000 ms timer, and a search runs only when that timer
        // expires.
        if (etStaffMenuSearchText != null) {
            etStaffMenuSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    callSearch(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    callSearch(newText);
                    return true;
                }

                public void callSearch(String query) {
                    SearchText = query;
                    // Removing the pending message first is what restarts the timer. Typing "a"
                    // then "b" within a second sends one search, 1000 ms after "b".
                    handler.removeMessages(TRIGGER_SERACH);
                    handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);

                }

                /**
                 * The search query will be triggered if the following conditions are met:
                 * 1. The user doesn't interact with SearchView for 1000 milliseconds.
                 * ----------------------------------------------
                 * Once the user actioned something the timer will be reset.
                 */

                private final long DELAY = 500; // in ms
                private Handler awaitHandler = new Handler();
                private Handler handler;
                private final int TRIGGER_SERACH = 1;
                private final long SEARCH_TRIGGER_DELAY_IN_MS = (1000);

                {
                    // Built in the listener's initializer on the thread that creates the listener,
                    // here the main thread, so handleMessage runs there and may touch views.
                    handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // A triggered search leaves group browsing and clears the group label,
                            // so the results are not limited to a letter picked earlier.
                            if (msg.what == TRIGGER_SERACH) {
                                IsStaffGroupLabelZoomedInViewActive = false;
                                SetStaffMenuList(IsStaffGroupLabelZoomedInViewActive);
                                ExtDetailSearchResultGroupLetterItemSource = null;
                                SelectedStaffGroupLabel = "";
                                cmd_Search();
                            }
                        }
                    };
                }
            });
        }
    }

    // Menu Data Model Listeners
    protected void cmd_SearchOptionChanged() {

        // Changing the search field clears the text and starts again from page 0.
        SearchText = "";
        cmd_Search();
    }

    protected void cmd_TogglePhotos() {
        // Flips the photo flag and shows the opposite action on the label. It then stores the flag
        // and searches again with the new bShowPhotos value.
        ShowPhotos = !ShowPhotos;
        tvStaffMenuShowPhoto.setText(ShowPhotos ? "Hide Photo" : "Show Photo");

        // Store to SharedPreferences
        SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
        // apply writes the preference in the background. The stored flag is read back only on the
        // next INITLAISE.
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("StaffSearchShowPhotos", ShowPhotos);
        editor.apply();

        cmd_Search();
    }

    /**
     * A null or empty label is ignored. Otherwise the list returns to grouped mode, filtered by
     * that label, from page 0.
     */
    protected void cmd_GroupLabelTapped(final String item) {
        if (item != null && item.length() > 0) {
            SelectedStaffGroupLabel = item;
            IsStaffGroupLabelZoomedInViewActive = true;
            SetStaffMenuList(IsStaffGroupLabelZoomedInViewActive);
            cmd_Search();
        }
    }

    protected void cmd_GroupLabelClicked() {
        IsStaffGroupLabelZoomedInViewActive = false;
    }

    /**
     * Closing the search options resets the field choice to the first template and searches again;
     * once templates are loaded, that is All Staff Detail Fields. Opening the options only flips
     * the flag.
     */
    protected void cmd_SearchOptions() {
        ShowSearchOptions = !ShowSearchOptions;

        // reset when search options false
        if (!ShowSearchOptions) {
            // Set Data
            SelectedExtendedDetailTemplate = ExtendedDetailTemplateItemsSource.get(0);
            cmd_Search();
        }
    }

    /**
     * Creates two fresh empty adapters and reattaches the list listeners. It attaches the
     * header-less adapter when not in group mode and there is query text or a specific field;
     * otherwise it attaches the sticky-header adapter. Replacing the adapters drops any rows
     * already shown.
     */
    public void SetStaffMenuList(boolean bIsStaffGroupLabelZoomedInViewActive) {

        staff_menu_adapter = new StaffMenuAdapter(this, R.layout.staff_menu_item, new ObservableArrayList<ExtDetailSearchResult>());
        staffMenuAdapterNoHeader = new StaffMenuAdapterNoHeader(this, R.layout.staff_menu_item, new ObservableArrayList<ExtDetailSearchResult>());

        StickyListHeadersListView list_view = (StickyListHeadersListView) findViewById(R.id.stickyListViewStaffMenu);
        list_view.setDrawingListUnderStickyHeader(true);
        list_view.setAreHeadersSticky(true);
        // Row taps go through setSelectedExtDetailSearchResult, which decides whether the tap
        // opens the employee.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                ExtDetailSearchResult item = (ExtDetailSearchResult) a.getItemAtPosition(position);
                setSelectedExtDetailSearchResult(item);
            }
        });

        list_view.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, with 70 as the first visible row, 10 rows visible and 80 rows in
                // all, lastInScreen is 80, the end of the list.
                int first = firstVisibleItem;
                int lastInScreen = first + visibleItemCount;

                // wait until the running search has finished
                if (ExtendedDetailSearchQueryAsync != null && ExtendedDetailSearchQueryAsync.getStatus() != AsyncTask.Status.FINISHED)
                    return;

                // last item reached and the page was full, load the next page
                if (lastInScreen == totalItemCount) {
                    // A reply of fewer than 80 raw rows counts as the last page.
                    // ExtDetailSearchQuery adds to the current adapters, because only cmd_Search
                    // replaces them.
                    if (ExtDetailSearchResultItemsSource != null && LastPageRowCount >= 80) {
                        PageNumber++;
                        ExtDetailSearchQuery();
                    }
                }

            }
        });

        if (!bIsStaffGroupLabelZoomedInViewActive && (!etStaffMenuSearchText.getQuery().toString().isEmpty() || isExtendedDetailTemplateUniqueIDValid())) {
            list_view.setAreHeadersSticky(false);
            list_view.setAdapter(staffMenuAdapterNoHeader);
        } else {
            list_view.setAreHeadersSticky(true);
            list_view.setAdapter(staff_menu_adapter);
        }

        // Tapping any header opens the letter popup for jumping to a group.
        list_view.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header,
                                      int itemPosition, long headerId, boolean currentlySticky) {

                initiateStaffMenuGroupLetterPopWindow();
            }
        });
    }

    /**
     * False for a null selection, a null UUID or the zero UUID of the inserted All Staff Detail
     * Fields entry.
     */
    private boolean isExtendedDetailTemplateUniqueIDValid() {
        return SelectedExtendedDetailTemplate != null
                && SelectedExtendedDetailTemplate.extendedDetailTemplateUniqueID != null
                && !SelectedExtendedDetailTemplate.extendedDetailTemplateUniqueID.equals(new UUID(0, 0));
    }

    /**
     * Shows a full-screen, focusable popup with a grid of group labels. Picking a label switches
     * to grouped mode, resets the manager to the first entry when there is a choice, and searches.
     * The label "#" searches with no group filter. Any exception is printed, and the popup is then
     * not shown.
     */
    private void initiateStaffMenuGroupLetterPopWindow() {
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(this.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.staff_menu_group_letter_popwindow,
                    (LinearLayout) findViewById(R.id.lLayoutStaffMenuGroupLetterPopWindow), false);
            // create a full-screen PopupWindow
            staffMenuGroupLetterPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            // With no labels, the popup is created but never shown.
            if (SemanticZoomGroupLabelItemsSource == null || SemanticZoomGroupLabelItemsSource.size() == 0)
                return;

            StaffMenuGroupLetterAdapter adapter = new StaffMenuGroupLetterAdapter(this, R.layout.staff_menu_group_letter_item, SemanticZoomGroupLabelItemsSource);
            gridViewStaffMenuGroupLetter = (GridView) layout.findViewById(R.id.gridViewStaffMenuGroupLetter);
            btnStaffMenuGroupLetterPopWindowBack = (ImageButton) layout.findViewById(R.id.btnStaffMenuGroupLetterPopWindowBack);

            gridViewStaffMenuGroupLetter.setClickable(true);
            gridViewStaffMenuGroupLetter.setAdapter(adapter);

            btnStaffMenuGroupLetterPopWindowBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    staffMenuGroupLetterPopWindow.dismiss();
                }
            });

            // Handle GridView selection event
            gridViewStaffMenuGroupLetter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    staffMenuGroupLetterPopWindow.dismiss();

                    // With more than one manager, index 0 is All Departments, so the letter search
                    // spans every department.
                    if (ManagerItemsSource != null && ManagerItemsSource.size() > 1) {
                        SelectedManager = ManagerItemsSource.get(0);
                        tvStaffMenuManagementTitle.setText(SelectedManager.managerName);
                    }

                    IsStaffGroupLabelZoomedInViewActive = true;
                    SemanticZoomGroupLabel item = (SemanticZoomGroupLabel) parent.getItemAtPosition(position);

                    // A "#" label clears the group filter instead of sending "#" as a label.
                    if (item.groupLabel.equals("#")) {
                        SetStaffMenuList(IsStaffGroupLabelZoomedInViewActive);
                        SelectedStaffGroupLabel = "";
                        cmd_Search();
                    } else {
                        SelectedStaffGroupLabel = item.groupLabel;
                        SetStaffMenuList(IsStaffGroupLabelZoomedInViewActive);
                        cmd_Search();
                    }
                }
            });

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int item_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            // The column count allows 70 dp per cell with integer division. A 1080 px wide screen
            // at density 3 has 210 px cells and gets 5 columns.
            int num_cols = Math.round(width / item_width);
            gridViewStaffMenuGroupLetter.setNumColumns(num_cols);

            //use outside touchable to dismiss drop down menu
            staffMenuGroupLetterPopWindow.setFocusable(true);
            staffMenuGroupLetterPopWindow.setFocusable(true);
            staffMenuGroupLetterPopWindow.setTouchable(true);
            staffMenuGroupLetterPopWindow.setOutsideTouchable(true);
            staffMenuGroupLetterPopWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the field spinner with the loaded templates, index 0 being All Staff Detail Fields.
     * Each pick turns group mode off and searches again. Nothing happens if the list is null or
     * empty.
     */
    public void SetSearchFiledsPicker() {

        if (ExtendedDetailTemplateItemsSource != null && ExtendedDetailTemplateItemsSource.size() > 0) {
            spStaffMenuSearchDetailFields.setItems(ExtendedDetailTemplateItemsSource);
            spStaffMenuSearchDetailFields.setBackgroundResource(R.drawable.control_fog_background_with_corners);
            spStaffMenuSearchDetailFields.setBackgroundColor(Color.parseColor("#EFEDF1"));

            spStaffMenuSearchDetailFields.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<ExtendedDetailTemplateLabel>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, ExtendedDetailTemplateLabel item) {
                    IsStaffGroupLabelZoomedInViewActive = false;
                    SelectedExtendedDetailTemplate = ExtendedDetailTemplateItemsSource.get(position);
                    cmd_Search();
                }
            });
        }
    }

    /**
     * Clears the current access pages, then requests the security profile for the given manager
     * and role. Passing true starts a new retry budget. Retries pass false, so the count keeps
     * rising.
     */
    private void LoadSecurityProfile(boolean bIsSelectedManger, final UUID guidManagerUniqueID, final String strUserRole) {
        if (bIsSelectedManger) {
            _nLoadSecurityProfileFailedCount = 0;
        }

        // Clear Old Security Access Pages
        if (Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.size() > 0)
            Class_Security._ilAccessPages.clear();

        final String strRequestUri = ApiBase.API_Security_SecurityProfileQuery() +
                "strSession=" + Session.SessionID +
                "&strSelectedManagerUID=" + guidManagerUniqueID +
                "&strUserRole=" + strUserRole +
                "&clone=" + 1;

        new SecurityProfileQuery().execute(strRequestUri);
    }

    /**
     * Page name used in onCreate when logging the page view.
     */
    @Override
    public String getPageName() {
        return "pg_staff_menu";
    }

    /**
     * Startup states for RefreshOrder, in order: INITLAISE, then WAITINGCONTROLDATALOADED, then
     * COMPLETED.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        WAITINGCONTROLDATALOADED,
        COMPLETED,
    }

    /**
     * Loads the access pages into Class_Security._ilAccessPages. A 200 reply yields true even when
     * parsing fails. onPostExecute then retries on a bad reply, or on a good one marks the manager
     * changed and closes the screen.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean> {

        private String strSecurityProfileQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... args) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    // DateTime fields go through DateTimeTypeConverter, and byte arrays through
                    // ByteArrayToBase64TypeAdapter.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Add with regard to TypeAdapter
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    // Get Error Object if it is
                    CloudApi_CheckIsErrorObject checkErrorResult = validateErrorObjectExist(reader);
                    final Gson gSonCloudApi = gsonBuilder.create();

                    try {
                        // validateErrorObjectExist splits the body into an error flag and the JSON
                        // text, and the flag decides which type the text is parsed as.
                        if (checkErrorResult.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gSonCloudApi.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert error JSON object
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                // An error body that cannot be parsed becomes a generic message
                                // with status 204.
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                // A parse failure here also sets ExceptionFromCloudApi, so
                                // onPostExecute treats the reply as a failed load.
                                Class_Security._ilAccessPages = gSonCloudApi.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert JSON object
                                ExceptionFromCloudApi = new ErrorCloudApi();
                            }
                        }
                    } catch (Exception ex) {
                        // Unable to convert JSON object
                    }

                    // A 200 reply returns true even when its body fails to parse. onPostExecute
                    // detects that from the error object or a null or error-flagged list instead.
                    return true;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final IOException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final Exception e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached only for a non-200 response.
            strSecurityProfileQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {

                // An error reply, a null list, or a first entry with an error message, counts as a
                // failed load. The list is replaced with an empty one before any retry.
                if (ExceptionFromCloudApi != null || Class_Security._ilAccessPages == null || (Class_Security._ilAccessPages.size() > 0 && Class_Security._ilAccessPages.get(0).errorMessage.length() > 0)) {
                    // Problems fetching the access pages
                    Class_Security._ilAccessPages = new ObservableArrayList<>();

                    // Retry up to 6 times to load the Security Profile
                    if (_nLoadSecurityProfileFailedCount < 6) {
                        // Retry trace: a fresh load starts the count at 0. Failures raise it to 1
                        // through 6 with a retry each time, so up to seven requests are made
                        // before the error dialog.
                        _nLoadSecurityProfileFailedCount++;

                        LoadSecurityProfile(false, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                        return;
                    }

                    // Skips the dialog when the activity can no longer show one.
                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Error!");
                    builder.setMessage("We are unable to load the access, please try later.")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }


                // A good profile marks the manager as changed and leaves this screen.
                Session.IsManagerChanged = true;
                cmd_Back();
            } else {
                // Unable to download security profile

                if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                builder.setTitle("Error!");
                builder.setMessage(strSecurityProfileQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Posts the chosen manager. Only a 200 reply counts as success, and the body is left unread.
     */
    public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {

        private String strLSetSelectedManagerErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... args) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    return true;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final IOException e) {
                e.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final Exception e) {
                e.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strLSetSelectedManagerErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On success the pay window is recomputed before the security profile load, which
            // closes the screen once it succeeds. A false result ends the flow here.
            if (result == true) {

                // Change pay frequency based on selected manager
                ChangePayFrequency(SelectedManager);

                // Load Security Profile for Menus
                LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                // Set as soon as the post succeeds, before the security profile reply arrives.
                Session.IsManagerChanged = true;
            }
        }
    }

    /**
     * Loads the group labels. As in the template loader, a valid reply re-enters RefreshOrder so
     * startup can continue.
     */
    public class StaffSearchGroupLabelQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strStaffSearchGroupLabelQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... args) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // serializeNulls affects only writing JSON, not reading this reply.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gSon = gsonBuilder.create();

                    // Get Error Object if it is
                    CloudApi_CheckIsErrorObject checkErrorResult = validateErrorObjectExist(reader);

                    try {
                        if (checkErrorResult.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gSon.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert error JSON object
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                // Assigned on the background thread. A parse failure leaves the
                                // list as it was, null after INITLAISE, and onPostExecute reports
                                // that.
                                SemanticZoomGroupLabelItemsSource = gSon.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ObservableArrayList<SemanticZoomGroupLabel>>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert JSON object
                            }
                        }
                    } catch (Exception ex) {
                        // Unable to convert JSON object
                    }

                    return true;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
                strStaffSearchGroupLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final IOException e) {
                e.printStackTrace();
                strStaffSearchGroupLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final Exception e) {
                e.printStackTrace();
                strStaffSearchGroupLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strStaffSearchGroupLabelQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // Each failure check below hides the progress bar, shows a dialog and returns
                // without calling RefreshOrder, so startup does not go on.
                if (ExceptionFromCloudApi != null) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                if (SemanticZoomGroupLabelItemsSource == null) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Staff search group label failed")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // A first entry with a non-empty errorMessage marks a server-side error. The check
                // calls errorMessage.length(), so it expects a non-null message.
                if (SemanticZoomGroupLabelItemsSource.size() > 0 && SemanticZoomGroupLabelItemsSource.get(0).errorMessage.length() > 0) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(SemanticZoomGroupLabelItemsSource.get(0).errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // Refresh Page
                RefreshOrder(_nRefreshOrder);
            } else {
                if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strStaffSearchGroupLabelQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Runs one page of the staff search. The background step replaces
     * ExtDetailSearchResultItemsSource with the parsed rows. onPostExecute keeps the first row for
     * each employee, filters by manager, adds to the current adapters and re-enters RefreshOrder.
     */
    public class ExtendedDetailSearchQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strExtendedDetailSearchQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... args) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gSon = gsonBuilder.create();

                    // Get Error Object if it is
                    CloudApi_CheckIsErrorObject checkErrorResult = validateErrorObjectExist(reader);

                    try {
                        if (checkErrorResult.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gSon.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert error JSON object
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                // Written on the background thread; onPostExecute reads it back on
                                // the main thread.
                                ExtDetailSearchResultItemsSource = gSon.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ObservableArrayList<ExtDetailSearchResult>>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert JSON object
                            }
                        }
                    } catch (Exception ex) {
                        // Unable to convert JSON object
                    }

                    return true;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
                strExtendedDetailSearchQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final IOException e) {
                e.printStackTrace();
                strExtendedDetailSearchQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final Exception e) {
                e.printStackTrace();
                strExtendedDetailSearchQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strExtendedDetailSearchQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A reply from an older search is ignored, because a newer search owns the adapters.
            if (this != ExtendedDetailSearchQueryAsync) return;
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                if (ExtDetailSearchResultItemsSource == null) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem searching the staff detail")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // For example, 80 raw rows of which 5 repeat an employee leave 75 rows after
                // deduplication, but 80 is recorded here.
                LastPageRowCount = ExtDetailSearchResultItemsSource.size();

                // Make each employee unique by selecting the first records
                // Create new list
                ObservableArrayList<ExtDetailSearchResult> extDetailNewItemSource = new ObservableArrayList<>();

                // Keeps the first row seen for each employee UUID and skips zero-UUID rows. For
                // example, rows A, A, B and a zero row give A, B.
                for (ExtDetailSearchResult item : ExtDetailSearchResultItemsSource) {

                    // Don't do anything with empty records
                    if (item.EmployeeUniqueID.equals(new UUID(0, 0)))
                        continue;

                    boolean bExistForEmp = false;
                    // Check if already existed in the List
                    for (ExtDetailSearchResult empItem : extDetailNewItemSource) {
                        if (item.EmployeeUniqueID.equals(empItem.EmployeeUniqueID)) {
                            bExistForEmp = true;
                            break;
                        }
                    }

                    // If not exist in the list Add it to the list...
                    if (!bExistForEmp) {
                        if (!extDetailNewItemSource.contains(item)) {
                            extDetailNewItemSource.add(item);
                        }
                    }
                }

                // Later paging checks the row count taken before deduplication, so duplicates
                // removed here do not make a full page look short.
                ExtDetailSearchResultItemsSource = extDetailNewItemSource;

                // Perform processing with the received from WebService
                if (ExtDetailSearchResultItemsSource.size() > 0) {
                    // Every kept row goes to both adapters when no manager or All Departments is
                    // selected. Otherwise only rows whose ManagerUniqueID equals the selected
                    // manager's are added.
                    for (ExtDetailSearchResult item : ExtDetailSearchResultItemsSource) {

                        // Don't do anything with empty records
                        if (item.EmployeeUniqueID.equals(new UUID(0, 0)))
                            continue;

                        // if no manager or all departments is selected, add every item
                        if (SelectedManager == null || SelectedManager.managerUniqueID.equals(new UUID(0, 0))) {
                            addNewItemToStaffMenuAdapter(item);
                            continue;
                        }

                        // if a manager is selected, add only the item if its manager uid equals the selected manager uid
                        if (item.ManagerUniqueID.equals(SelectedManager.managerUniqueID))
                            addNewItemToStaffMenuAdapter(item);
                    }
                }

                // Both adapters are notified, because either one may be attached to the list.
                staff_menu_adapter.notifyDataSetChanged();
                staffMenuAdapterNoHeader.notifyDataSetChanged();
                // By the time any search reply arrives, _nRefreshOrder is already COMPLETED, so
                // this call hides the progress bar.
                RefreshOrder(_nRefreshOrder);


            } else {
                // Hide Loading Progress
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strExtendedDetailSearchQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    }

    /**
     * Loads the detail-field templates. On a valid reply it inserts the All Staff Detail Fields
     * entry with a zero UUID at index 0, selects it and re-enters RefreshOrder.
     */
    public class ExtendedDetailTemplateLabelQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strExtendedDetailTemplateLabelQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... args) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gSon = gsonBuilder.create();

                    // Get Error Object if it is
                    CloudApi_CheckIsErrorObject checkErrorResult = validateErrorObjectExist(reader);

                    try {
                        if (checkErrorResult.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gSon.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert error JSON object
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                ExtendedDetailTemplateItemsSource = gSon.fromJson(checkErrorResult.StrJsonObject, new TypeToken<ObservableArrayList<ExtendedDetailTemplateLabel>>() {
                                }.getType());
                            } catch (Exception ex) {
                                // Unable to convert JSON object
                            }
                        }
                    } catch (Exception ex) {
                        // Unable to convert JSON object
                    }

                    return true;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
                strExtendedDetailTemplateLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final IOException e) {
                e.printStackTrace();
                strExtendedDetailTemplateLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (final Exception e) {
                e.printStackTrace();
                strExtendedDetailTemplateLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strExtendedDetailTemplateLabelQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // Each failure path shows a dialog and returns without calling RefreshOrder, which
                // leaves startup waiting.
                if (ExceptionFromCloudApi != null) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                if (ExtendedDetailTemplateItemsSource == null) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Unable to load the extended detail filter")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                if (ExtendedDetailTemplateItemsSource.size() > 0 && ExtendedDetailTemplateItemsSource.get(0).errorMessage.length() > 0) {
                    // Hide Loading Progress
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(ExtendedDetailTemplateItemsSource.get(0).errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // Add item dummy
                ExtendedDetailTemplateLabel item = new ExtendedDetailTemplateLabel();
                // The zero UUID marks the all-fields choice. ExtDetailSearchQuery replaces it with
                // the name template when there is no search text.
                item.extendedDetailTemplateUniqueID = new UUID(0, 0);
                item.extendedDetailTemplateName = "All Staff Detail Fields";
                item.extendedDetailTemplateConstants = "";
                item.extendedDetailTemplateGroup = "";

                ExtendedDetailTemplateItemsSource.add(0, item);

                // Set Default Selection
                if (ExtendedDetailTemplateItemsSource.size() > 0) {

                    // The selection is set before RefreshOrder, so the first search sees the
                    // all-fields entry.
                    SelectedExtendedDetailTemplate = ExtendedDetailTemplateItemsSource.get(0);
                }

                // Refresh Order
                RefreshOrder(_nRefreshOrder);
            } else {
                // Hide Loading Progress
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(StaffMenu.this)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(StaffMenu.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strExtendedDetailTemplateLabelQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    }


}
