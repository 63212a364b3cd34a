/*
 * Drives the home screen after sign-in through a staged refresh in RefreshOrder. The refresh posts
 * server details, loads the security profile with limited retries, builds a grid of tiles filtered
 * by access, role and customer switches, and then requests badge counts. Each count runs as an
 * AsyncTask whose onPostExecute adds its positive result to _nTotalMessageNumber and writes the
 * running total onto the My Messages tile. Switching mode or manager blocks touches, loads
 * employees, posts the chosen manager and recreates the activity, so the refresh starts over.
 * Shared state lives in static Session fields, Class_Security._ilAccessPages and the
 * _nRefreshOrder stage.
 */
package com.rallanex.rallanex.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableArrayList;
import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.OptionStringPicker;
import com.rallanex.rallanex.hamburgermenu.MainMenu;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.SpEmployeeCombo;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.statistic.RallanexStatisticEventHelper;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.UUID;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.widget.AdapterView;
import androidx.appcompat.app.AlertDialog;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimList;
import com.rallanex.rallanex.forms.FormCheckList;
import com.rallanex.rallanex.forms.FormCheckListDLG;
import com.rallanex.rallanex.humanresource.CertTrainingHome;
import com.rallanex.rallanex.humanresource.HazardTicketListStaff;
import com.rallanex.rallanex.leave.LeaveActivity;
import com.rallanex.rallanex.leave.LeaveBalances;
import com.rallanex.rallanex.leave.LeaveCalendar;
import com.rallanex.rallanex.payroll.ApplyForPayment;
import com.rallanex.rallanex.payroll.EarningHistory;
import com.rallanex.rallanex.payroll.Payslip;
import com.rallanex.rallanex.rosters.RosterKiosk;
import com.rallanex.rallanex.staff.StaffCurrentlyClockedIn;
import com.rallanex.rallanex.staff.StaffDetails;
import com.rallanex.rallanex.timesheet.JobManagement;
import com.rallanex.rallanex.timesheet.JobManagementModeCosting;
import com.rallanex.rallanex.timesheet.Timesheet;
import com.rallanex.rallanex.timesheet.TimesheetSummary;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.timesheet.CheckInOutHelper;
import com.rallanex.rallanex.timesheet.StaffClockInOut;
import com.rallanex.rallanex.util.PermissionUtil;
import org.joda.time.DateTime;
import android.os.AsyncTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.froms.FormTemplateLabelMenu;
import com.rallanex.rallanex.model.payroll.PaymentTransactionWaitingApproval;
import com.rallanex.rallanex.util.NavigationDetailsHelper;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import javax.net.ssl.HttpsURLConnection;
import java.io.InputStream;
import java.util.Iterator;
import org.json.JSONObject;
import java.net.HttpURLConnection;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.model.classes.SpSetSeverDetails;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.UuidUtil;
import java.lang.reflect.Type;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Inherits progressBarLayout, loadingProgressDialog, NavMenuItemItemsSource and
 * validateErrorObjectExist, none of which are declared in this class. PopulateMenuItems overrides
 * the base version and is called from the LOADHOMEMENU stage. getPageName supplies the page key
 * that the statistics calls in onCreate use.
 */
public class Home_Menu extends Menu_Base implements IStatisticPage {

    /**
     * Retry counter for the security profile query. LoadSecurityProfile(true, ...) sets it to 0,
     * and each failed SecurityProfileQuery result adds one and retries while it is below 6.
     * Starting from 0, retries happen at 0, 1, 2, 3, 4 and 5, so one sign-in makes at most seven
     * profile requests before giving up.
     */
    public int _nLoadSecurityProfileFailedCount = -1;
    /**
     * Running badge total for the My Messages tile. LoadMessageNumber sets it to 0, and each count
     * task adds only positive values as it finishes, in whatever order the server answers. For
     * example, results 3, 0 and 2 arriving in that order show 3, then 3, then 5 on the tile.
     */
    public int _nTotalMessageNumber = -1;
    /**
     * Created by PopulateMenuItems and null before that. The form task and every count task read
     * its objects list to find the My Messages tile, then call notifyDataSetChanged to redraw the
     * grid.
     */
    HomeMenuAdapter homemenu_adapter;
    private GridView gridView;
    static int gridViewSelectedIndex = 0;

    /**
     * Returns the manager chosen in the picker, by a mode switch or in LOADHOMEMENU.
     * LoadEmployees, ChangeManager and SetSelectedManager read the same field.
     */
    public Model_spManagerCombo getSelectedManager() {
        return SelectedManager;
    }
	/**
	 * Stages of the home refresh. RefreshOrder moves from INITLAISE to LOADHOMEMENU to
	 * WAITINGCONTROLDATALOADED to COMPLETED, calling itself again after each stage that can finish
	 * at once. The numbers in the comments are labels only; no ordinal is read anywhere here.
	 */
	public enum REFRESH_ORDER {
		INITLAISE, // =_nRefreshOrder(0)	
		LOADHOMEMENU, //  =_nRefreshOrder(1)
		WAITINGCONTROLDATALOADED, //  =_nRefreshOrder(2)
		COMPLETED             // =_nRefreshOrder(3)
	}

    /**
     * Current refresh stage. It starts at COMPLETED, but onCreate sets INITLAISE at once. Server,
     * profile and sign-in failures put it back to INITLAISE. The server and profile callbacks
     * resume by passing this field back into RefreshOrder.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * True while the slide-out menu is open. The menu button toggles it, and dispatchTouchEvent
     * clears it on any touch that closes the menu.
     */
    public boolean IsHamburgerMenuShowing = false;
    /**
     * Set only when SetServerDetails.onPostExecute accepts a server reply. WaitSetServerToLoad
     * keeps the LOADHOMEMENU stage from running until then, and INITLAISE clears it for each new
     * round trip.
     */
    public boolean IsWaitSetServerFinished = false;

    /**
     * Request code matched in onActivityResult. A RESULT_OK reply carrying this code opens the
     * check-in/out page straight away.
     */
    public static final int REQUEST_CODE_TURN_ON_WIFI_SCAN = 100;
    /**
     * True when the signed-in role is above AEU. OnSwitchMode flips it, PopulateMenuItems uses it
     * for one label, and EmployeeComboGetRecords uses it to decide which employee becomes current.
     */
    public boolean IsManagementMode = false;
    /**
     * Both kiosk flags are copied from Session.NavigationDetails on each refresh or switch.
     * HasStaffKiosk is also forced true when any entry in Session.ManagerItemsSource has the role
     * "AEU".
     */
    public boolean HasManagementKiosk = false;
    public boolean HasStaffKiosk = false;

    private LinearLayout lLayoutHomeMenuMain;
    private ImageView imHomeMenuLoadingImage;
    private ImageButton btnHomeMenuToMainMenu;
    private Button btnHomeMenuManagementMode;
    private TextView tvHomeMenuStaffMode;

    private FrameLayout frmHomeMenuMode;
    private FrameLayout frmHomeMenuTitle;
    private TextView tvHomeMenuManagementTitle;
    private TextView tvHomeMenuStaffKioskTitle;
    /**
     * Slide-out menu view, bound in LOADHOMEMENU and null until then. The button and touch
     * handlers check it before animating.
     */
    private MainMenu mainMenu;

    public Model_spManagerCombo SelectedManager;
    /**
     * Static, so it outlives one activity instance. It holds the managers whose role is not
     * exactly "AEU", is rebuilt in LOADHOMEMENU and is shown in the manager picker. onOptionPicked
     * reads the picked index back from this list.
     */
    public static ObservableArrayList<Model_spManagerCombo> ManagerItemsSource;
    /**
     * Employee rows for SelectedManager, parsed by EmployeeComboGetRecords. They are then replaced
     * by a copy that keeps only rows whose NodeEndDate is still in the future.
     */
    public ObservableArrayList<SpEmployeeCombo> EmployeesItemsSource;


    /**
     * Logs the sign-in events before super.onCreate, then binds the views. Every mode control
     * stays hidden until LOADHOMEMENU decides which to show, and the refresh is started. Any
     * exception is only printed, and the screen stays wherever it got to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Starts this page's performance timer. The COMPLETED stage calls onEnd, so the
            // measured time covers the whole refresh, server round trips included.
            PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();
            // This success event is logged on every onCreate, and onCreate also runs after
            // SetSelectedManager calls recreate().
            EventStatistic.getInstance(this).logRallanexEvent(RallanexStatisticEventHelper.getSigninSuccessEvent());
            // Only two login types add an extra event; any other value adds none.
            if (Session.UserLoginType == Session.LOGIN_TYPE.USERNAME_PASSWORD) {
                EventStatistic.getInstance(this).logRallanexEvent(RallanexStatisticEventHelper.getSigninByUsernamePasswordEvent());
            } else if (Session.UserLoginType == Session.LOGIN_TYPE.SSO) {
                EventStatistic.getInstance(this).logRallanexEvent(RallanexStatisticEventHelper.getSigninBySSOEvent());
            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.home_menu);
            EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());
            loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
            progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
            // The progress layout is initialised against the window's decor view. showProgressBar
            // and hideProgressBar on it are used around tile clicks and server calls throughout
            // this class.
            progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

            frmHomeMenuMode = (FrameLayout) findViewById(R.id.frmHomeMenuMode);
            // INVISIBLE keeps the frame's space in the layout, unlike GONE. LOADHOMEMENU makes it
            // visible only when both a management kiosk and a staff kiosk exist.
            frmHomeMenuMode.setVisibility(View.INVISIBLE);

            tvHomeMenuManagementTitle = (TextView) findViewById(R.id.tvHomeMenuManagementTitle);
            // Both titles start GONE. LOADHOMEMENU shows the management title in management mode
            // and the staff-kiosk title otherwise.
            tvHomeMenuManagementTitle.setVisibility(View.GONE);
            tvHomeMenuStaffKioskTitle = (TextView) findViewById(R.id.tvHomeMenuStaffKioskTitle);
            tvHomeMenuStaffKioskTitle.setVisibility(View.GONE);

            lLayoutHomeMenuMain = (LinearLayout) findViewById(R.id.lLayoutHomeMenuMain);
            imHomeMenuLoadingImage = (ImageView) findViewById(R.id.imHomeMenuLoadingImage);
            btnHomeMenuToMainMenu = (ImageButton) findViewById(R.id.btnHomeMenuToMainMenu);
            btnHomeMenuManagementMode = (Button) findViewById(R.id.btnHomeMenuManagementMode);
            // The two switch controls start hidden. LOADHOMEMENU shows this button to staff users
            // who also have a staff kiosk, and the staff-mode label to managers who have a
            // management kiosk.
            btnHomeMenuManagementMode.setVisibility(View.GONE);
            tvHomeMenuStaffMode = (TextView) findViewById(R.id.tvHomeMenuStaffMode);
            tvHomeMenuStaffMode.setVisibility(View.GONE);
            // Starts the staged refresh. From here on, the work runs through RefreshOrder and the
            // server callbacks that call it again.
            RefreshOrder(REFRESH_ORDER.INITLAISE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs when the user returns from a screen opened by a tile. The badge total is rebuilt from
     * zero, and the progress bar shown before navigation is hidden.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // LoadMessageNumber resets _nTotalMessageNumber first, so returning to this screen
            // does not add the same counts twice.
            LoadMessageNumber();
            if (progressBarLayout != null) {
                progressBarLayout.hideProgressBar();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from LOADHOMEMENU once mainMenu is bound. Each pass through that stage sets the
     * listeners again, and setOnClickListener replaces the earlier ones.
     */
    private void loadListeners() {
        //bind listener to each button
        OnClickSwitchMode();
        OnClickToMainMenu();
    }

    /**
     * The management-mode button and the staff-mode label both run the same OnSwitchMode, which
     * picks the direction from the current role. The management title opens a picker over
     * ManagerItemsSource instead.
     */
    private void OnClickSwitchMode() {
        btnHomeMenuManagementMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSwitchMode();
            }
        });

        tvHomeMenuStaffMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSwitchMode();
            }
        });

        tvHomeMenuManagementTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No picker appears when the static list is null or empty, so the title tap then
                // does nothing.
                if (ManagerItemsSource != null && ManagerItemsSource.size() > 0) {
                    ArrayList<String> fruits = new ArrayList<String>();
                    // Names are collected in list order, and entries with a null name are left
                    // out.
                    for (Model_spManagerCombo item : ManagerItemsSource) {
                        if (item.managerName != null) fruits.add(item.managerName);
                    }
                    final OptionStringPicker picker = new OptionStringPicker(Home_Menu.this, fruits);
                    // Preselects the current manager's position in the list, or the first row when
                    // no manager is selected yet.
                    int selectedIndex = SelectedManager != null ? ManagerItemsSource.indexOf(SelectedManager) : 0;
                    picker.setOffset(1);
                    picker.setSelectedIndex(selectedIndex);
                    picker.setTextSize(14);
                    picker.setOnOptionPickListener(new OptionStringPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option, int index) {
                            try {
                                // The picked index is read back from ManagerItemsSource. An
                                // out-of-range index throws, and the exception is only printed.
                                SelectedManager = ManagerItemsSource.get(index);
                                // Starts the chain LoadEmployees, then EmployeeComboGetRecords,
                                // then ChangeManager, then SetSelectedManager, which ends in
                                // recreate() on success.
                                OnChangeManager();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    // In landscape the picker is sized from the screen height. A 1920x1080 pixel
                    // screen gives a 1080 by 540 picker. In portrait the picker keeps its default
                    // size.
                    DisplayMetrics dm = ScreenUtils.displayMetrics(Home_Menu.this);
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = dm.heightPixels;
                    if (deviceWidth > deviceHeight) {
                        picker.setSize(deviceHeight, deviceHeight / 2);
                    }
                    picker.show();
                }
            }
        });
    }

    private void OnClickToMainMenu() {
        btnHomeMenuToMainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One dp converted to pixels, kept as a margin when sliding. At density 2.0 it is
                // 2px, so a 600px-wide menu moves to translationX 598 to open and -598 to close.
                float mainMenuWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                if (mainMenu != null) {
                    // Opens when the flag says closed or when the menu is GONE, so a menu hidden
                    // by the outside-touch path still opens on the first tap.
                    if (IsHamburgerMenuShowing == false || mainMenu.getVisibility() == View.GONE) {
                        IsHamburgerMenuShowing = true;
                        mainMenu.setVisibility(View.VISIBLE);
                        // Starts fully transparent, so the slide also fades in to alpha 1.
                        mainMenu.setAlpha(0);
                        mainMenu.setFocusableInTouchMode(true);
                        mainMenu.animate().translationX(mainMenu.getWidth() - mainMenuWidth).alpha(1).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                        // Grid taps are disabled while the menu is open. Only the end listener of
                        // a close animation enables them again.
                        if (gridView != null) {
                            gridView.setEnabled(false);
                        }
                    } else {
                        IsHamburgerMenuShowing = false;
                        mainMenu.setAlpha(1);
                        // Closing fades out while sliding left. Visibility becomes GONE only after
                        // the animation ends, so the menu stays drawn during the slide.
                        mainMenu.animate().translationX(-mainMenu.getWidth() + mainMenuWidth).alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mainMenu.setVisibility(View.GONE);
                                if (gridView != null) {
                                    gridView.setEnabled(true);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Watches every touch on the screen in order to close the slide-out menu. DOWN and MOVE pass
     * straight through. An UP passes through when the menu is closed, or when it lands inside the
     * menu or on its button; in that case the button's own listener does the toggling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any action other than down, move or an up inside the menu or its button closes the menu
        boolean IsClickOutSider = true;
        // Uses the same 1dp margin as the menu button, so opening and closing move by matching
        // distances.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float mainMenuWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (IsHamburgerMenuShowing == false) {
                return super.dispatchTouchEvent(ev);
            } else {
                // Builds the screen rectangles of the menu and its button from getLocationOnScreen
                // plus each view's width and height.
                int[] mainMenuLocation = new int[2];
                mainMenu.getLocationOnScreen(mainMenuLocation);
                Rect mainMenuRect = new Rect(mainMenuLocation[0], mainMenuLocation[1],
                        mainMenuLocation[0] + mainMenu.getWidth(), mainMenuLocation[1] + mainMenu.getHeight());
                int[] btnLocation = new int[2];
                btnHomeMenuToMainMenu.getLocationOnScreen(btnLocation);
                Rect btnMenuRect = new Rect(btnLocation[0], btnLocation[1],
                        btnLocation[0] + btnHomeMenuToMainMenu.getWidth(), btnLocation[1] + btnHomeMenuToMainMenu.getHeight());
                // Touch coordinates are cast to int before the test. Rect.contains counts the left
                // and top edges as inside and the right and bottom edges as outside.
                if (!mainMenuRect.contains((int) ev.getX(), (int) ev.getY()) && !btnMenuRect.contains((int) ev.getX(), (int) ev.getY()))
                    IsClickOutSider = true;
                else return super.dispatchTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN)
            return super.dispatchTouchEvent(ev);
        else if (ev.getAction() == MotionEvent.ACTION_MOVE)
            return super.dispatchTouchEvent(ev);
        // Closes the menu with the same animation as the button. When mainMenu is null, only the
        // flag is cleared.
        if (IsClickOutSider == true) {
            IsHamburgerMenuShowing = false;
            if (mainMenu != null) {
                mainMenu.setAlpha(1);
                mainMenu.animate().translationX(-mainMenu.getWidth() + mainMenuWidth).alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mainMenu.setVisibility(View.GONE);
                        if (gridView != null) {
                            gridView.setEnabled(true);
                        }
                    }
                });
            }
        }

        // The closing touch is still dispatched, so views under it receive it. Grid tiles stay
        // disabled until the close animation finishes.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back does not finish this activity. It starts the device home screen in a new task, which
     * leaves the home menu in place for the next launch.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //#region Refresh Functionality
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        // Stage machine for the refresh. Each stage either returns to wait for a callback, which
        // later calls RefreshOrder(_nRefreshOrder), or moves the field on and calls itself for the
        // next stage. The whole body sits in one try.
        try {
            // The argument is stored in _nRefreshOrder before the switch, so callbacks that pass
            // the field back resume at the stage that was requested.
            switch (_nRefreshOrder = nRefreshOrder) {
                case INITLAISE:
                    // The next stage is set before the server call. SetServerDetails.onPostExecute
                    // and SecurityProfileQuery pass _nRefreshOrder back in, so they continue at
                    // LOADHOMEMENU.
                    _nRefreshOrder = REFRESH_ORDER.LOADHOMEMENU;
                    // Cleared so that LOADHOMEMENU waits for this new server round trip rather
                    // than a previous one.
                    IsWaitSetServerFinished = false;
                    // OnChangeManager sets this flag before recreate(). The main layout is hidden
                    // behind the loading image at alpha 0, and COMPLETED fades it back in.
                    if (Session.ShowChangeManagerSplash) {
                        lLayoutHomeMenuMain.setVisibility(View.GONE);
                        imHomeMenuLoadingImage.setVisibility(View.VISIBLE);
                        lLayoutHomeMenuMain.setAlpha(0);

                        // With the splash, the server call starts at once. The else branch shows
                        // the progress bar and delays the same call by 1000 ms on the main looper.
                        SetServerDetails(true);
                    } else {
                        progressBarLayout.showProgressBar();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SetServerDetails(true);
                            }
                        }, 1000);
                        Session.ShowChangeManagerSplash = false;
                    }
                    break;
                case LOADHOMEMENU:
                    // Returns until SetServerDetails has finished and the security profile is
                    // usable. The next RefreshOrder call from a callback tries this stage again.
                    if (!WaitSetServerToLoad()) return;
                    // The stage moves on before building, so the recursive call at the end of this
                    // case runs WAITINGCONTROLDATALOADED.
                    _nRefreshOrder = REFRESH_ORDER.WAITINGCONTROLDATALOADED;

                    // The slide-out menu is bound and initialised here, after the server details
                    // are in, and is given the same progress layout as this screen.
                    mainMenu = findViewById(R.id.hamburgerMenuHome);
                    mainMenu.initialize();
                    mainMenu.setProgressLayout(progressBarLayout);
                    loadListeners();

                    // Without navigation details the stage stops here, with _nRefreshOrder already
                    // at WAITINGCONTROLDATALOADED and no tiles built.
                    if(Session.NavigationDetails == null){
                        return;
                    }

                    // Uses the same kiosk rules as OnSwitchMode. Management mode means a role
                    // above AEU, and a staff kiosk also counts as present when any manager entry
                    // has the role "AEU".
                    IsManagementMode = UserRoleHelper.isUserRoleGreaterThanAEU();
                    HasManagementKiosk = Session.NavigationDetails.hasManagementKiosk;
                    HasStaffKiosk = Session.NavigationDetails.hasStaffKiosk;
                    if (!HasStaffKiosk) {
                        for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                            if (manager.userAccessRole.compareTo("AEU") == 0) {
                                HasStaffKiosk = true;
                                break;
                            }
                        }
                    }

                    // Visibility traced for two users. A staff user with both kiosks sees the mode
                    // frame, the switch-to-management button and the staff-kiosk title. A manager
                    // with both sees the frame, the staff-mode label and the management title with
                    // the current manager's name.
                    if (HasManagementKiosk && HasStaffKiosk)
                        frmHomeMenuMode.setVisibility(View.VISIBLE);
                    if (HasStaffKiosk && !IsManagementMode) {
                        // The title text is set in staff mode too, although the title itself stays
                        // GONE there.
                        tvHomeMenuManagementTitle.setText(Session.ManagerNameClone0);
                        btnHomeMenuManagementMode.setVisibility(View.VISIBLE);
                    }
                    if (HasManagementKiosk && IsManagementMode)
                        tvHomeMenuStaffMode.setVisibility(View.VISIBLE);

                    if (IsManagementMode) {
                        tvHomeMenuManagementTitle.setText(Session.ManagerNameClone0);
                        tvHomeMenuManagementTitle.setVisibility(View.VISIBLE);
                    } else
                        tvHomeMenuStaffKioskTitle.setVisibility(View.VISIBLE);


                    // Rebuilt on every pass from the session list, keeping entries whose role is
                    // not exactly "AEU". The picker in OnClickSwitchMode reads from this list.
                    ManagerItemsSource = new ObservableArrayList<>();
                    for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                        if (!manager.userAccessRole.equals("AEU"))
                            ManagerItemsSource.add(manager);
                    }

                    // In management mode the current manager is the entry whose id matches
                    // Session.ManagerUniqueIDClone0. ChangePayFrequency then sets the viewing
                    // period and dates for that manager. If nothing matches, SelectedManager keeps
                    // its previous value.
                    if (IsManagementMode) {
                        for (Model_spManagerCombo manager : ManagerItemsSource) {
                            if (manager.managerUniqueID.equals(Session.ManagerUniqueIDClone0)) {
                                SelectedManager = manager;
                                ChangePayFrequency(manager);
                                break;
                            }
                        }
                    } else {
                        // In staff mode the manager comes from the full session list, "AEU"
                        // entries included. The loop does not break, so the last "AEU" entry is
                        // the one kept.
                        for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                            if (manager.userAccessRole.compareTo("AEU") == 0) {
                                SelectedManager = manager;

                                String strEmptyGuid = new UUID(0L, 0L).toString();
                                String[] listEmployeeUniqueIDs = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
                                // An empty kiosk employee list falls back to the default employee;
                                // if that is null or the all-zero UUID, the session employee is
                                // kept, as OnSwitchMode does, and the menu is still populated.
                                if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
                                    if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                                        // no default employee: nothing to change
                                    } else {
                                        Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
                                    }
                                }
                            }
                        }
                    }


                    // PopulateMenuItems fills NavMenuItemItemsSource, which is exactly what
                    // WaitControDatalsLoaded checks, so the recursive call passes the next stage
                    // at once.
                    PopulateMenuItems();
                    RefreshOrder(_nRefreshOrder);
                    break;
                case WAITINGCONTROLDATALOADED:
                    // When no tile list exists the stage stops here, but touch input blocked by
                    // OnSwitchMode is released first.
                    if (!WaitControDatalsLoaded()) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        return;
                    }
                    // Badge counts are requested only after the grid exists, because every count
                    // callback writes into homemenu_adapter.
                    LoadMessageNumber();
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;

                    RefreshOrder(_nRefreshOrder);
                    break;
                case COMPLETED:
                    // Splash finish: the loading image fades to 0 and is removed, and only then
                    // does the main layout fade from 0 to 1.
                    if (Session.ShowChangeManagerSplash) {
                        lLayoutHomeMenuMain.setVisibility(View.VISIBLE);
                        lLayoutHomeMenuMain.setAlpha(0);
                        imHomeMenuLoadingImage.setAlpha(1);
                        imHomeMenuLoadingImage.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                imHomeMenuLoadingImage.setVisibility(View.GONE);
                                lLayoutHomeMenuMain.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                    }
                                });
                            }
                        });
                    }

                    // Final step of every completed refresh. The progress bar goes off, touches
                    // are allowed again, and both change flags are cleared, so a later onCreate
                    // with no manager change takes the non-splash branch.
                    progressBarLayout.hideProgressBar();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Session.ShowChangeManagerSplash = false;
                    Session.IsForcedChanged = false;
                    // Ends the performance timer started in onCreate.
                    PerformanceStatistic.getInstance().onEnd();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Any exception in a stage restarts the screen by finishing and starting the same
            // intent, which runs onCreate and the whole refresh again.
            this.finish();
            startActivity(this.getIntent());
        }
    }

//#endregion

    public void CleanupViewModel() {
        // Drops the tile list. WaitControDatalsLoaded reports false until PopulateMenuItems builds
        // a new one.
        if (NavMenuItemItemsSource != null) {
            NavMenuItemItemsSource.clear();
            NavMenuItemItemsSource = null;
        }
    }



	/**
	 * Builds the tile list. Each tile is added only when its access check, role test or switch
	 * test passes, then the list is sorted by name and My Messages is put first. The grid then
	 * gets its adapter, click handler and column count, and the menu-item and form-template
	 * requests start; forms may add tiles later.
	 */
	@Override
    public void PopulateMenuItems(){
		final ObservableArrayList menuItems = new ObservableArrayList();
        NavMenuItem item;
		// Switch string of the selected manager. Tokens such as "-SFR-" are found by substring
		// search.
		String strZ = Session.ManagerSwitchesClone0;

			// Most tiles follow one pattern: a SecurityHasAccess check on a page path, then a
			// NavMenuItem whose PageLocation later selects the branch in the click handler.
			if (Class_Security.SecurityHasAccess("/Staff/StaffDetails")){
                item = new NavMenuItem("Staff Details","", getPopulateMenuItemsDrawableId("menu_staff_details"), "/Staff/StaffDetails", true,true, 0, false,0);
                menuItems.add(item);
			}
			if (Class_Security.SecurityHasAccess("/Timesheets/Timesheets")){
				item = new NavMenuItem("Timesheets","",getPopulateMenuItemsDrawableId("menu_timesheets"),"/Timesheets/Timesheets", true,true, 0, false, 0);
                menuItems.add(item);
			}
			// Timesheet Summary needs both a role above AEU and access to its page.
			if (UserRoleHelper.isUserRoleGreaterThanAEU()){
				if (Class_Security.SecurityHasAccess("/Timesheets/TimesheetSummary")){
					item = new NavMenuItem("Timesheet Summary","",getPopulateMenuItemsDrawableId("menu_timesheet_summary"),"/Timesheets/TimesheetSummary", true,true, 0, false, 0);
					menuItems.add(item);
				}
			}
			if (Class_Security.SecurityHasAccess("/Payroll/Payslips")){
                item = new NavMenuItem("Payslips","",getPopulateMenuItemsDrawableId("menu_payslips"),"/Payroll/Payslips",true,false, 0, false, 0);
                menuItems.add(item);
			}
			// Expense Claims appears only on API 21 (Android 5.0) and later. Even then it needs a
			// payroll processor, an HR superuser or access to its page.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
				if(Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityHasAccess("/ExpenseClaims/ExpenseClaims")) {
					item = new NavMenuItem("Expense Claims","",getPopulateMenuItemsDrawableId("menu_expense_claims"),"/ExpenseClaims/ExpenseClaimList", true,false, 0, false, 0);
                    menuItems.add(item);
				}
			}
			if (Class_Security.SecurityHasAccess("/Leave/LeaveCalendar")){
                item = new NavMenuItem("Leave Calendar","",getPopulateMenuItemsDrawableId("menu_leave_calendar"), "/Leave/LeaveCalendar",true,true, 0, false, 0);
                menuItems.add(item);
			}
			if (Class_Security.SecurityHasAccess("/Leave/LeaveLedger")){
                item = new NavMenuItem("Leave Balances","",getPopulateMenuItemsDrawableId("menu_leave_balance"),"/Leave/LeaveLedger", true,true,0, false, 0);
                menuItems.add(item);
			}
			if (Class_Security.SecurityHasAccess("/Leave/LeaveActivity")){
                // Same page with two labels: "Leave" in management mode and "Apply for Leave"
                // otherwise. The label also decides where the tile lands in the sorted grid.
                item = new NavMenuItem(IsManagementMode ? "Leave" : "Apply for Leave", "", getPopulateMenuItemsDrawableId("menu_leave_activity"), "/Leave/LeaveActivity", true,true, 0, false, 0);
                menuItems.add(item);
			}

			// Roster needs all of: access to the roster grid page, one of the two role tests or
			// the "-SFR-" switch, and a user role of exactly "AEU". The tile opens RosterKiosk
			// rather than the grid page.
			if (Class_Security.SecurityHasAccess("/Roster/RosterGrid")){
                if (
                        UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() ||
                        UserRoleHelper.isUserRoleEqualAEU() ||
                        strZ.contains("-SFR-")
                ) {
                    if (Session.NavigationDetails.strUserRole.equals("AEU")){
                        item = new NavMenuItem("Roster", "", getPopulateMenuItemsDrawableId("menu_roster"), "/Roster/RosterKiosk", true, false, 0, false, 0);
                        menuItems.add(item);
                    }
                }
				
			}

			// Payroll processors get Earnings History even without explicit access to its page.
			if (Class_Security.SecurityIsPayrollProcessor() || Class_Security.SecurityHasAccess("/Payroll/EarningsHistory")){
                item = new NavMenuItem("Earnings History","",getPopulateMenuItemsDrawableId("menu_earnings_history"),"/Payroll/EarningsHistory",true,false, 0, false, 0);
                menuItems.add(item);
			}

			// Every role above AEU gets this tile, and other roles get it with access to the page.
			if (UserRoleHelper.isUserRoleGreaterThanAEU() || Class_Security.SecurityHasAccess("/Tools/StaffCurrentlyClockedIn")) {
                item = new NavMenuItem("Currently Checked In","", getPopulateMenuItemsDrawableId("menu_staff_currently_clocked_in"), "/Tools/StaffCurrentlyClockedIn",true, true, 0, false, 0);
                menuItems.add(item);
			}

			// Roles of RSU and above only. The two tiles in this block have page locations with no
			// branch in the click handler, so tapping either one shows the Stay Tuned dialog.
			if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
				if (UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU() || Class_Security.SecurityHasAccess("/HumanResource/ClientDatabase")){
                    item = new NavMenuItem("Client Database","",getPopulateMenuItemsDrawableId("menu_client_database"),"/HumanResource/ClientDatabase", false,false, 0, false, 0);
                    menuItems.add(item);
				}

                if (UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()){
                    // Telephone Deductions also needs the lower-cased customer name to contain one
                    // of two fixed strings.
                    if (Session.NavigationDetails.strCustomerName.toLowerCase().contains("emirates")||
                            Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")){
                        item = new NavMenuItem("Telephone Deductions","",getPopulateMenuItemsDrawableId("menu_phone_deductions"),"/Payroll/PayDedDis/DeductionTelephone", false,false, 0, false, 0);
                        menuItems.add(item);
                    }
                }
			}

			// && binds before ||, so the test reads (role "AEU" and switch "-CK-") or access to
			// "/CheckInOut". An AEU user without the switch still gets the tile when the access
			// check passes.
			if (Session.NavigationDetails.strUserRole.equals("AEU") && Session.ManagerSwitchesClone0.contains("-CK-") || Class_Security.SecurityHasAccess("/CheckInOut")){
                item = new NavMenuItem("Check In / Out", "", getPopulateMenuItemsDrawableId("menu_clock_in_out"),  "/Timesheet/StaffClockInOut", false, false, 0, false, 0);
                menuItems.add(item);
			}

            // The hazard register tile is limited to the "AEU" user role, plus access to its page.
            if (Session.NavigationDetails.strUserRole.equals("AEU")){
                if (Class_Security.SecurityHasAccess("/HumanResource/HazardRegister")) {
                    item = new NavMenuItem("Hazard  Risk Register", "", getPopulateMenuItemsDrawableId("menu_hazard_register"), "/HumanResource/HazardTicketListStaff", false, false, 0, false, 0);
                    menuItems.add(item);
                }
            }

            // HR superusers and payroll processors always get Forms/Checklist. Other users need a
            // role of at least AEU and the access check.
            if (Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor() || (UserRoleHelper.isUserRoleGreaterThanOrEqualToAEU() && Class_Security.SecurityHasAccess("Forms/Checklist"))){
                item = new NavMenuItem("Forms/Checklist","", getPopulateMenuItemsDrawableId("menu_form_checklist"), "/Forms/FormCheckList", false, false, 0, false, 0);
                menuItems.add(item);
            }

            // The demo customer name adds this tile without an access check. The label depends on
            // whether the role is above AEU.
            if (Class_Security.SecurityHasAccess("/Payroll/PaymentApplyFor") ||
                    Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")){
                // This tile and the next three use drawable ids directly, so the themed lookup in
                // getPopulateMenuItemsDrawableId does not apply to them.
                item = new NavMenuItem(UserRoleHelper.isUserRoleGreaterThanAEU() ? "Payment Requests" : "Apply For Payment", "", R.drawable.menu_apply_for_payment , "/Payroll/PaymentApplyFor", true, false, 0, false, 0);
                menuItems.add(item);
            }

            // Job Costing is open to RSU and above, to users with page access and to the demo
            // customer name.
            if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() ||
                    Class_Security.SecurityHasAccess("/Timesheets/JobManagementModeCosting") ||
                    Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")){
                item = new NavMenuItem("Job Costing", "", R.drawable.menu_job_management, "/Timesheets/JobManagementModeCosting", true, false, 0, false, 0);
                menuItems.add(item);
            }

            if (Class_Security.SecurityHasAccess("/Timesheets/JobManagement")){
                item = new NavMenuItem("Job Management", "", R.drawable.menu_job_management, "/Timesheets/JobManagement", true, false, 0, false, 0);
                menuItems.add(item);
            }

            // Certification & Training again needs API 21 or later, plus page access or the demo
            // customer name.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                if (Class_Security.SecurityHasAccess("/Training/TrainingAndCertification") ||
                        Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)")) {
                    item = new NavMenuItem("Certification & Training", "", R.drawable.menu_trainingmaps, "/HumanResources/CertificationAndTraining", true, false, 0, false, 0);
                    menuItems.add(item);
                }
            }

            // Copies the untyped working list into the inherited NavMenuItemItemsSource, replacing
            // any earlier list.
            NavMenuItemItemsSource = new ObservableArrayList();
            for (Object o: menuItems) {
                NavMenuItemItemsSource.add((NavMenuItem)o);
            }

            // Compares by MenuName with String.compareTo, so the sort is ascending and
            // case-sensitive. "Check In / Out" comes before "Client Database", and every
            // upper-case initial sorts before any lower-case one.
            Comparator <NavMenuItem> sortByName = new Comparator<NavMenuItem>() {
                @Override
                public int compare(NavMenuItem n2, NavMenuItem n1) {
                    return n2.MenuName.compareTo(n1.MenuName);
                }
            };

            Collections.sort(NavMenuItemItemsSource, sortByName);

            // My Messages is inserted at index 0 after the sort, so it is always the first tile.
            // The count tasks find it by its "/Home/HomeMessages" location.
            int firstPos = 0;
            int homeDrawableId = 7624592;
            boolean firstItemIsHome = true;

        try {

            NavMenuItemItemsSource.add(firstPos ,new NavMenuItem("My Messages","",getPopulateMenuItemsDrawableId("menu_messages"),"/Home/HomeMessages",true,true,homeDrawableId,firstItemIsHome, firstPos));

            // The adapter gets the sorted list. The count tasks and the form task change tiles
            // through homemenu_adapter.objects and then call notifyDataSetChanged.
            homemenu_adapter = new HomeMenuAdapter(Home_Menu.this, R.layout.home_menu_item, NavMenuItemItemsSource);
            gridView = findViewById(R.id.gridViewHomeMenu);
            // Tiles are dispatched by PageLocation, except three that match on MenuName. A
            // location with no branch falls through to the Stay Tuned dialog.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    NavMenuItem selectedMenuItem = (NavMenuItem)parent.getItemAtPosition(position);

                    // The roster branch sets a message, shows the progress bar, and starts the
                    // screen 500 ms later from a java.util.Timer thread. Every branch below
                    // repeats this pattern with its own text and activity, and onRestart hides the
                    // bar when the user comes back.
                    if (selectedMenuItem.PageLocation.equals("/Roster/RosterKiosk")) {
                        progressBarLayout.setProgressText("loading the roster...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                            Intent intent = new Intent(getApplicationContext(), RosterKiosk.class);
                            startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.MenuName.equals("Payslips")) {
                        // Payslips, Staff Details and Timesheets match on MenuName rather than
                        // PageLocation, so renaming those tiles in PopulateMenuItems changes which
                        // branch runs.
                        progressBarLayout.setProgressText("loading payslips...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), Payslip.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }else if(selectedMenuItem.MenuName.equals("Staff Details")) {
                        progressBarLayout.setProgressText("loading staff details...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), StaffDetails.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }else if(selectedMenuItem.MenuName.equals("Timesheets")) {
                        progressBarLayout.setProgressText("loading timesheets...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), Timesheet.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }else if (selectedMenuItem.PageLocation.equals("/Tools/StaffCurrentlyClockedIn") ) {
                        progressBarLayout.setProgressText("loading currently checked in staff...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), StaffCurrentlyClockedIn.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Leave/LeaveActivity") ) {
                        progressBarLayout.setProgressText("loading leave...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), LeaveActivity.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }
                    else if (selectedMenuItem.PageLocation.equals("/Timesheet/StaffClockInOut") ) {
                        // Check In / Out does not open directly. It first passes through the
                        // permission and Wi-Fi scan checks.
                        onCheckInOutGridItemClicked();
                    }
                    else if (selectedMenuItem.PageLocation.equals("/Payroll/EarningsHistory") ) {
                        progressBarLayout.setProgressText("loading earnings history...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), EarningHistory.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Leave/LeaveLedger")) {
                        progressBarLayout.setProgressText("loading leave balances...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), LeaveBalances.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Home/HomeMessages")) {
                        // The pinned My Messages tile opens HomeMessages.
                        progressBarLayout.setProgressText("loading home messages...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HomeMessages.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Timesheets/TimesheetSummary")) {
                        progressBarLayout.setProgressText("loading the timesheet summary...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), TimesheetSummary.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Leave/LeaveCalendar")) {
                        progressBarLayout.setProgressText("loading the leave calendar...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), LeaveCalendar.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/HumanResource/HazardTicketListStaff")) {
                        progressBarLayout.setProgressText("loading the hazards...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), HazardTicketListStaff.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Payroll/PaymentApplyFor")) {
                        progressBarLayout.setProgressText("loading the apply for payment...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), ApplyForPayment.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Timesheets/JobManagement")) {
                        progressBarLayout.setProgressText("loading the job management...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), JobManagement.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/HumanResources/CertificationAndTraining")) {
                        progressBarLayout.setProgressText("loading the certification and traning...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), CertTrainingHome.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if (selectedMenuItem.PageLocation.equals("/Timesheets/JobManagementModeCosting")) {
                        progressBarLayout.setProgressText("loading the job costings...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), JobManagementModeCosting.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }  else if(selectedMenuItem.PageLocation.equals("/ExpenseClaims/ExpenseClaimList")) {
                        progressBarLayout.setProgressText("loading the expense claims...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), ExpenseClaimList.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Forms/FormCheckList")) {
                        progressBarLayout.setProgressText("loading the forms...");
                        progressBarLayout.showProgressBar();
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), FormCheckList.class);
                                startActivity(intent);
                            }
                        }, 500);
                    } else if(selectedMenuItem.PageLocation.equals("/Forms/FormCheckListDLG")) {
                        progressBarLayout.setProgressText("loading the forms...");
                        progressBarLayout.showProgressBar();

                        // Form tiles added by FormTemplateHomeMenuQuery carry their template id in
                        // MenuURL. The id is captured as a final local so the timer task can use
                        // it.
                        final String strFormTemplateUID = selectedMenuItem.MenuURL;

                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                Bundle bdl = new Bundle();
                                bdl.putString("formUID",new UUID(0,0).toString()); //generate empty uid
                                bdl.putString("formTemplateUID",strFormTemplateUID);
                                bdl.putBoolean("isWithinRallanex",true);

                                Intent intent = new Intent(getApplicationContext(), FormCheckListDLG.class);
                                intent.putExtras(bdl);

                                startActivity(intent);
                            }
                        }, 500);
                    } else {
                        // Any tile whose location has no branch above shows this notice, and the
                        // dialog can only be closed with OK.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Home_Menu.this);
                        builder.setTitle("Stay Tuned");
                        builder.setMessage("Sorry this feature is not quite ready. \nPlease check back soon...")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });

            // The column count is chosen from the display width in pixels, compared with dp
            // thresholds converted at the current density.
            gridView.setAdapter(homemenu_adapter);

            // Get a reference to the Resources object
            Resources r = this.getResources();
            // Display.getSize gives the window size in pixels, so the column choice follows the
            // current orientation.
            Display display = this.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            int viewWidth = outSize.x;
            int viewHeight = outSize.y;

            Float smallScreens = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180,
                    r.getDisplayMetrics()
            );

            // Each threshold is converted from dp to pixels at the current density. At density
            // 2.0, 200dp is 400px, 370dp is 740px and 1300dp is 2600px.
            Float singleColumn = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200,
                    r.getDisplayMetrics()
            );

            Float doubleColumn = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    370,
                    r.getDisplayMetrics()
            );

            Float tobigSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1300,
                r.getDisplayMetrics()
            );

            // Choose the column count from the screen width
            if (viewWidth > 0) {
                // Traced at density 2.0: a width of 400px gives 1 column, 720 gives 2, 1080 gives
                // AUTO_FIT and 2800 gives 7. A zero width leaves the layout's own setting.
                if (viewWidth <= singleColumn.intValue()) {
                    gridView.setNumColumns(1);
                } else if (viewWidth <= doubleColumn.intValue() && viewWidth > singleColumn.intValue()  ) {
                    gridView.setNumColumns(2);
                } else if (viewWidth <= tobigSize.intValue() && viewWidth > doubleColumn.intValue()) {
                    gridView.setNumColumns(GridView.AUTO_FIT);
                } else {
                    gridView.setNumColumns(7);
                }
            }
        } catch (Exception ex){
            // Grid setup failures are only printed. LoadMenuItems and loadForms below still run.
            ex.printStackTrace();
        }


		
		// These requests start only after the grid and adapter exist, because the loadForms
		// callback appends tiles to homemenu_adapter.
		LoadMenuItems();
        loadForms();

    }
	/**
	 * Requests the missing permissions when any is absent. Otherwise it goes on to the Wi-Fi scan
	 * check.
	 */
	private void onCheckInOutGridItemClicked( ){
		if (!CheckInOutHelper.isAllNeededPemissionGranted(this)) {
			CheckInOutHelper.requestPermissions(this);
		} else {
			onPermissionCheckPassed();
		}
	}

	/**
	 * Only request code 17 is handled here. A full grant continues the check-in path; anything
	 * else shows the needs-permission dialog.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		if (requestCode==17) {
			if (PermissionUtil.isGrantedAccordingToGrantResults(grantResults)) {
				onPermissionCheckPassed();
			} else {
				PermissionUtil.showNeedPermissionsDialog(this);
			}
		}
	}
	/**
	 * When Wi-Fi scanning is available the check-in page opens. Otherwise the helper's
	 * turn-on-Wi-Fi dialog is shown instead.
	 */
	private void onPermissionCheckPassed(){
		if(CheckInOutHelper.isWifeScanAvailable(this)){
			goToCheckInOutPage();
		}else{
			CheckInOutHelper.showTurnOnWifiDialog(this);
		}
	}
	/**
	 * Shows the progress bar, then starts StaffClockInOut from a Timer thread with no delay. A
	 * failed start is only printed.
	 */
	private void goToCheckInOutPage(){
		progressBarLayout.setProgressText("loading check in/out details...");
		progressBarLayout.showProgressBar();
		Timer timer = new Timer();
		//use a timer task to show progress bar
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Intent intent = new Intent(Home_Menu.this.getApplicationContext(),StaffClockInOut.class);
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}}, 0);


	}

	/**
	 * Handles only REQUEST_CODE_TURN_ON_WIFI_SCAN with RESULT_OK. Every other result is ignored,
	 * and super is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE_TURN_ON_WIFI_SCAN){
			goToCheckInOutPage();
		}
	}
	/**
	 * Resolves a drawable by name with getIdentifier, which returns 0 when no such resource
	 * exists. On API 21 and later, a saved AppTheme value containing a fixed theme token makes it
	 * look up the same name with that token and an underscore as prefix. An error reading the
	 * preference falls back to the plain name.
	 */
	public int getPopulateMenuItemsDrawableId(String DrawableName){
		String ls_DrawableName = "@drawable/" + DrawableName;
		// The plain lookup is computed first and returned whenever no theme override applies,
		// including on API levels below 21.
		final int imageId = this.getResources().getIdentifier(ls_DrawableName, null, this.getPackageName());
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			try {
				SharedPreferences sp = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
				if (sp != null && sp.contains("AppTheme")) {
					String appTheme = sp.getString("AppTheme", "");
					if (appTheme != null && appTheme.toLowerCase().contains("ihg")) {
						ls_DrawableName = "@drawable/ihg_" + DrawableName;
						return this.getResources().getIdentifier(ls_DrawableName, null, this.getPackageName());
					}
				}
			} catch (Exception ex) {
				//reset DrawableName
				ls_DrawableName = "@drawable/" + DrawableName;
				return this.getResources().getIdentifier(ls_DrawableName, null, this.getPackageName());
			}
		}
		return imageId;
	}
	

	/**
	 * The WAITINGCONTROLDATALOADED stage passes once PopulateMenuItems has created the tile list.
	 */
	protected boolean WaitControDatalsLoaded() {
		return this.NavMenuItemItemsSource != null;
	}
	protected void OnSwitchMode() {
		// Touches are blocked until the switch ends; every early return clears this flag again,
		// OnChangeManager clears it when no manager is selected, and the employee load and the
		// manager call clear it on each error they show.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		// Recomputes the same mode and kiosk flags as LOADHOMEMENU, so the switch direction always
		// follows the current role and navigation details.
		IsManagementMode = UserRoleHelper.isUserRoleGreaterThanAEU();
		HasManagementKiosk = Session.NavigationDetails.hasManagementKiosk;
		HasStaffKiosk = Session.NavigationDetails.hasStaffKiosk ;
		if (!HasStaffKiosk)
		{
			for(Model_spManagerCombo manager : Session.ManagerItemsSource){
				if (manager.userAccessRole.compareTo("AEU") == 0 )
				{
					HasStaffKiosk = true;
					break;
				}
			}
		}
		
		// A switch happens only when the target kiosk exists. A manager with a staff kiosk goes to
		// staff mode, and a staff user with a management kiosk goes to management mode.
		// IsManagementMode is flipped first and flipped back on failure.
		if ((HasStaffKiosk && IsManagementMode) || (HasManagementKiosk && !IsManagementMode) )
		{
			IsManagementMode = !IsManagementMode;
			Model_spManagerCombo kioskManager=null;
			//find kiosk manager
			if(!IsManagementMode){
				// There is no break, so when several entries have the role "AEU" the last one
				// becomes the kiosk manager.
				for( Model_spManagerCombo item : Session.ManagerItemsSource)
				{
					if (item.userAccessRole.equals("AEU") )
					{
						kioskManager = item;
					}
				}
				// No "AEU" entry was found: the mode flag is restored, an error is shown and touch
				// input is released.
				if (kioskManager == null )
				{
					IsManagementMode = !IsManagementMode;
					AlertDialog.Builder builder = new AlertDialog.Builder( this);
					builder.setTitle("Unable to change modes");
					builder.setMessage("Unable to change to your staff kiosk. Please try again." )
					.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					return;
				}
				String[] ls_KioskEmployees = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
				if (kioskManager.managerName != null)
				{
					// Removes the "(Kiosk)" marker from the shared manager object itself, so later
					// reads see the stripped name. For example, "(Kiosk) Front Desk" becomes
					// "Front Desk".
					if (kioskManager.managerName.startsWith( "(Kiosk)" ))
					{
						kioskManager.managerName = kioskManager.managerName.replace("(Kiosk)", "").trim();
					}
				}
				Session.NavigationDetails.strSelectedEmployeeNameDefault = kioskManager.managerName;
				Session.EmployeeNameClone0 = kioskManager.managerName;				
				// Only the first non-empty id in the ';' list is considered. If it is the zero
				// UUID nothing changes, and the loop stops either way. For example, ";id1;id2"
				// splits into "", "id1" and "id2", and id1 becomes the current employee.
				if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() != 0)
				{
					for(String str : ls_KioskEmployees)
					{
						if (str != null && !str.isEmpty())
						{
							UUID tmp = new UUID(0,0);
							if (!str.equals(tmp.toString()))
							{
								Session.EmployeeUniqueIDClone0 = UUID.fromString(str);
								Session.NavigationDetails.guidSelectedEmployeeUIDDefault = UUID.fromString(str);
							}
							break;
						}
					}
				}
				else if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null && 
					!Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0))){
					// With no kiosk id list, a non-zero default employee becomes current instead.
					Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
				}				
			}
			else{
				// Going to management mode: the default employee is restored first, then the
				// manager id that OnChangeManager last saved is looked up.
				SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
				if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null && 
                    !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0))){
					Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
					Session.EmployeeNameClone0 = Session.NavigationDetails.strSelectedEmployeeNameDefault;
				}		
				if (settings != null)
				{
					if (settings.contains("ManagerUniqueID"))					
					{
						// The saved text is parsed back into a UUID. Only a non-zero id matching
						// an entry whose role sorts after "AEU" as a string is accepted; "CSU"
						// qualifies because 'C' follows 'A'.
						UUID manageruniid = UUID.fromString(settings.getString("ManagerUniqueID", ""));
						if (manageruniid != null && !manageruniid.equals(new UUID(0,0)))
						{
							for (Model_spManagerCombo item : Session.ManagerItemsSource)
							{
								if (item.managerUniqueID.equals( manageruniid ) && item.userAccessRole.compareTo("AEU") > 0 )
								{
									kioskManager = item;
								}
							}
						}
					}
				}
				// Fallback: the first session entry, or the second when the first is "AEU" and the
				// second is not. When both are "AEU", the first is taken anyway.
				if (kioskManager == null && Session.ManagerItemsSource.size() > 0)
				{
					if (!Session.ManagerItemsSource.get(0).userAccessRole.equals( "AEU" ))
					{
						kioskManager = Session.ManagerItemsSource.get(0);
					}
					else if (Session.ManagerItemsSource.size() > 1 && !Session.ManagerItemsSource.get(1).userAccessRole.equals("AEU"))
					{
						kioskManager = Session.ManagerItemsSource.get(1);
					}
					else{
						kioskManager = Session.ManagerItemsSource.get(0);
					}
				}
				// Reached only when the session manager list is empty, since the fallback above
				// always assigns otherwise.
				if (kioskManager == null )
				{
					IsManagementMode = !IsManagementMode;
					AlertDialog.Builder builder = new AlertDialog.Builder( this);
					builder.setTitle("Unable to change modes");
					builder.setMessage("Unable to change to management mode. Please try again." )
					.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					return;
				}
			}
			
			// Both directions end the same way: the chosen manager becomes SelectedManager and the
			// employee load starts.
			SelectedManager = kioskManager;
			OnChangeManager();
		}				
	}
	/**
	 * Builds the employee combo query for SelectedManager and runs EmployeeComboGetRecords. The
	 * employee id sent is the zero UUID unless the manager entry has the role "AEU". In that case
	 * the default employee id is sent, as the text "null" when unset, because String.valueOf is
	 * used.
	 */
	private void LoadEmployees(){
		String strSelectedEmployeeID = new UUID(0,0).toString();
		if (EmployeesItemsSource != null && EmployeesItemsSource.size() > 0)
		{
			EmployeesItemsSource.clear();
		}
		if (SelectedManager.userAccessRole.compareTo("AEU") == 0 )
		{
			strSelectedEmployeeID =  String.valueOf(Session.NavigationDetails.guidSelectedEmployeeUIDDefault);
		}
		String urlStr = ApiBase.API_Navigation_EmployeeComboGetRecords();
		urlStr += "strSession=" + Session.SessionID;
		urlStr += "&clone=" + "1";
		urlStr += "&strManagerUniqueID=" + SelectedManager.managerUniqueID;
		urlStr += "&bAddAll=" + "False";
		urlStr += "&strEmployeeUniqueID=" + strSelectedEmployeeID;
		// The "-PFWT-" customer switch is sent as "True"; without it the value is "False".
		urlStr += "&bPostFixWorkerType=" + (Session.NavigationDetails.strCustomerSwitches.contains( "-PFWT-" )?"True":"False");
	
		new Home_Menu.EmployeeComboGetRecords().execute(urlStr);		
	}
	/**
	 * Starts a manager change. Without a selected manager it only releases touch input. Otherwise
	 * it sets the splash and manager-changed flags for the recreated screen. For roles that sort
	 * after "AEU", it also saves the manager id that OnSwitchMode reads back later.
	 */
	protected void OnChangeManager(){
		if (this.SelectedManager == null)
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			return;
		}
		
		Session.ShowChangeManagerSplash = true;
		Session.IsManagerChanged = true;

		if (this.SelectedManager.userAccessRole.compareTo("AEU") > 0 )
		{
			SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ManagerUniqueID", this.SelectedManager.managerUniqueID.toString());
			editor.apply();
		}
		LoadEmployees();
	}
	
	/**
	 * Copies the manager into the Session clone fields and the NavigationDetails defaults, then
	 * posts the choice to the server with SetSelectedManager. This runs from
	 * EmployeeComboGetRecords after the current employee has been chosen.
	 */
	protected void ChangeManager(Model_spManagerCombo manager){
		Session.ManagerNameClone0 = manager.managerName;
		Session.ManagerUniqueIDClone0 = manager.managerUniqueID;
		Session.ManagerSwitchesClone0 = manager.managerSwitches;
		Session.ManagerTimeZoneClone0 = manager.managerTimeZone;
		Session.CustomerStartDOWClone0 = manager.customerStartDOW;
		
		Session.CustomerStartDOWClone0 = manager.customerStartDOW;
		Session.Week1Date = manager.week1Date;
		
		//setting navigation details
		Session.NavigationDetails.strSelectedManagerNameDefault = manager.managerName;
		Session.NavigationDetails.guidSelectedManagerUIDDefault = manager.managerUniqueID;
		Session.NavigationDetails.strSelectedManagerSwitchesDefault =  manager.managerSwitches;
		Session.NavigationDetails.strSelectedManagerTimeZoneDefault =  manager.managerTimeZone;
		Session.NavigationDetails.strUserRole =  manager.userAccessRole;
		
		Session.NavigationDetails.nCustomerStartDOWDefault = manager.customerStartDOW;
		Session.NavigationDetails.dtCustomerBaseRosterWeek1 = manager.week1Date;

		// For roles that sort before "AEU" as strings, the manager entry also becomes the default
		// employee, with an empty reference number and email.
		if(manager.userAccessRole.compareTo("AEU") < 0) {
			Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = "";
			Session.NavigationDetails.strSelectedEmployeeNameDefault = manager.managerName;
			Session.NavigationDetails.strSelectedEmployeeEmailAddressDefault = "";
			Session.NavigationDetails.guidSelectedEmployeeUIDDefault = manager.managerUniqueID;
		}
		// The query carries the entry's uid, manager id and role. SetSelectedManager checks only
		// for HTTP 200.
		String urlStr = ApiBase.API_Navigation_SetSelectedManager();
		urlStr += "strSession=" + Session.SessionID;
		urlStr += "&strUID=" + manager.uid.toString();
		urlStr += "&strManagerUniqueID=" + manager.managerUniqueID.toString();
		urlStr += "&strUserAccessRole=" + manager.userAccessRole;
		urlStr += "&clone=" + "1";
		new Home_Menu.SetSelectedManager().execute(urlStr);
	}
	/**
	 * Sets the viewing period from the pay frequency, moves the viewing window, and copies the
	 * result into the Session clone fields. Traced: "Fortnightly" gives 14, "Weekly" leaves the
	 * period as it was, and anything else gives 7. The "-TIW-" customer switch then forces
	 * "Weekly" and 7 in NavigationDetails.
	 */
	private void ChangePayFrequency(Model_spManagerCombo manager){
		// Surrounding spaces are trimmed so the comparisons below match.
		manager.payFrequency = manager.payFrequency.trim();
		Session.PayFrequencyClone0 = manager.payFrequency;
		Session.NavigationDetails.payFrequency = manager.payFrequency;
		
		if (Session.PayFrequencyClone0.equals("Fortnightly"))
		{
			Session.ViewingPeriodClone0 = 14;
			Session.NavigationDetails.nViewingPeriodDefault = 14;
		
		}
		else if (!Session.PayFrequencyClone0.equals("Weekly"))
		{
			Session.ViewingPeriodClone0 = 7;
			Session.NavigationDetails.nViewingPeriodDefault = 7;
	
			//Error, or not configured.  Force weekly
		}
		if(Session.NavigationDetails.strCustomerSwitches.contains("-TIW-"))
		{
			Session.NavigationDetails.payFrequency = "Weekly";
			Session.NavigationDetails.nViewingPeriodDefault = 7;
	
			
			Session.PayFrequencyClone0 = "Weekly";
		}
		// If the saved start is more than one period old, the window is rebuilt around today;
		// otherwise around the saved start. With period 14 and a start 30 days back, the start is
		// before now minus 14 days, so Common.SetClosestViewingDates receives now.
		if (Session.NavigationDetails.dtViewingStartDefault.isBefore( DateTime.now().minusDays( Session.NavigationDetails.nViewingPeriodDefault ) )){
			Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);
		}
		else{
			Common.SetClosestViewingDates( Session.NavigationDetails.dtViewingStartDefault, Session.NavigationDetails.nViewingPeriodDefault);
		}
		
		// The clones are copied from NavigationDetails only after SetClosestViewingDates runs. The
		// pay frequency clone takes the NavigationDetails value, which is "Weekly" under "-TIW-".
		Session.dtViewingStartClone0 = Session.NavigationDetails.dtViewingStartDefault;
		Session.dtViewingEndClone0 = Session.NavigationDetails.dtViewingEndDefault;
		Session.ViewingPeriodClone0 = Session.NavigationDetails.nViewingPeriodDefault;
		Session.PayFrequencyClone0 = Session.NavigationDetails.payFrequency;
	}


	/**
	 * Posts the session's manager, employee, sign-in user and access switches to the server.
	 * SetServerDetails.onPostExecute then sets IsWaitSetServerFinished and moves the refresh on.
	 * Missing navigation details or a missing sign-in user stop here with an error dialog.
	 */
	public void SetServerDetails(final boolean bNavigateOnCompletion){
		if (Session.NavigationDetails == null || Session.NavigationDetails.guidSignInUserUniqueID == null)
		{
			progressBarLayout.hideProgressBar();
			AlertDialog.Builder builder = new AlertDialog.Builder( this);
			builder.setTitle("Error!");
			builder.setMessage("There was a problem signing you in, please try again." )
			.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// OK overwrites Session.SessionID with a fixed value, blanks the
							// stored password, returns to sign-in with CLEAR_TOP and SINGLE_TOP,
							// and puts the refresh back to INITLAISE.
							Session.SessionID = "00000000-0000-0000-0000-00000000000";

							SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();
							editor.putString("Password",  "");
							editor.apply();
							Intent intent = new Intent(Home_Menu.this.getApplicationContext(),SignIn_SignIn.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Home_Menu.this.startActivity(intent);
							_nRefreshOrder = REFRESH_ORDER.INITLAISE;
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
			return;
		}
		
		String urlStr = ApiBase.API_Navigation_SetServerDetails();
		urlStr += "strSession=" + Session.SessionID.toString();
		urlStr += "&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault;
		urlStr += "&strEmployeeUID=" + Session.EmployeeUniqueIDClone0;
		urlStr += "&strSignInUserUniqueID=" + Session.NavigationDetails.guidSignInUserUniqueID.toString();
		urlStr += "&strAccessSwitches=" + Session.NavigationDetails.strAccessSwitches;

		// The second argument carries bNavigateOnCompletion as "true" or "false". doInBackground
		// parses it into bAuthenticateOnError, which decides whether a bad reply sends the user
		// back to sign-in.
		new SetServerDetails().execute(urlStr, String.valueOf(bNavigateOnCompletion));		
	}

	/**
	 * True once the server reply is in, the access list exists and navigation details exist. An
	 * empty access list is accepted only for roles not below AEU. So an AEU user with zero access
	 * pages passes, while a role below AEU with zero pages keeps waiting.
	 */
	public boolean WaitSetServerToLoad() {
		return IsWaitSetServerFinished && Class_Security._ilAccessPages != null && Session.NavigationDetails != null 
		      	&& (Class_Security._ilAccessPages.size() != 0 || !UserRoleHelper.isUserRoleLessThanAEU());
	}

	/**
	 * Starts the security profile query for the given manager and role. A sign-in call resets the
	 * retry counter. The shared access list is emptied first, so only the new reply can fill it.
	 */
	private void LoadSecurityProfile(final boolean bSignIn, UUID strSelectedManagerUID, String strUserRole){
		if(bSignIn)
		{
			_nLoadSecurityProfileFailedCount = 0;
		}
		if (Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.size() > 0 )
		{
			Class_Security._ilAccessPages.clear();
		}

		String urlStr = ApiBase.API_Security_SecurityProfileQuery();
		urlStr += "strSession=" + Session.SessionID;
		urlStr += "&strSelectedManagerUID=" + strSelectedManagerUID;
		urlStr += "&strUserRole=" + strUserRole;
		urlStr += "&clone=" + "1";
		new SecurityProfileQuery().execute(urlStr);
	}
	/**
	 * Resets the badge total and fires the count queries for the current role; each callback adds
	 * to the total on its own. In the first group AEU users ask only for message recipients. Other
	 * roles ask for several approval and request counts, and the payment count is asked only above
	 * AEU.
	 */
	public void LoadMessageNumber()
	{
		_nTotalMessageNumber = 0;
		
		if (UserRoleHelper.isUserRoleEqualAEU())
		{
			LoadMessageRecipientsCount();
		}
		else
		{
			if (UserRoleHelper.isUserRoleGreaterThanAEU() )
			{
				LoadApplyForPaymentWaitingApprobalMenuTag();
			}
			LoadLeaveSpecialCount();
			LoadMessageRecipientsCount();   
			LoadPendingLeaveCount();
			LoadUnknownLocationCount();
			LoadStaffDetailWaitingApprovalCount();
			LoadPayElementsWaitingApprovalCount(true);
			LoadExpenseClaimsApprovalCount();
		}
		// These run for every role, though some return early for AEU themselves. Exit surveys also
		// need the "-EES-" customer switch.
		LoadPolicyDocumentCount();
		if(Session.NavigationDetails.strCustomerSwitches.contains("-EES-"))
		{
			LoadExitSurveyCount();
		}
		LoadMeetingAttendCount();

		LoadTrainingCourseStaffCount();
		LoadAccidentActionsRequiredCount();
		LoadComplaintsComplimentsCount();
	}
	/**
	 * Queries payment transactions waiting for approval, with the zero UUID as employee id, page 0
	 * and page size 20. The request starts 500 ms after the progress bar is shown, posted on the
	 * main looper.
	 */
	public void LoadApplyForPaymentWaitingApprobalMenuTag(){		

		String urlStr = ApiBase.API_Payroll_PayrollTransactionsPaymentQuery() + "strSession=" + Session.SessionID + 
				"&strEmployeeUniqueID=00000000-0000-0000-0000-000000000000&bShowDeleted=False&bShowHistory=False&nPageNumber=0&nPageSize=20&clone=1&strFilter=";
		progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();

		final String finalUrlStr = urlStr;
		final Handler handler1 = new Handler(Looper.getMainLooper());
		handler1.postDelayed(new Runnable() {
			@Override
			public void run() {
				new PayrollWaitingApproveApplyForPaymentQuery().execute(finalUrlStr);
			}
		}, 500);
	}
	/**
	 * Skipped unless the user is a payroll processor. The reply holds three ';'-separated counts,
	 * which PayElementsWaitingApprovalQuery adds up.
	 */
	protected void LoadPayElementsWaitingApprovalCount(final boolean bcomputermessagecount)
	{
		// Only run for payroll pocessors
		if (!Class_Security.SecurityIsPayrollProcessor())
		{
			return;
		}

		String urlstr = ApiBase.API_Payroll_PayElementsWaitingApprovalQuery() + "strSession=" + Session.SessionID + "&clone=1";
		new PayElementsWaitingApprovalQuery().execute(urlstr);		
	}
	public void LoadStaffDetailWaitingApprovalCount()
	{
		// Only run for payroll processors and HR superusers
		if (!Class_Security.SecurityIsPayrollProcessor() && !Class_Security.SecurityIsHRSuperuser())
		{
			return;
		}
		// Besides being a payroll processor or HR superuser, the user also needs a role of at
		// least CSU.
		if (!UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU())		
		{
			return;
		}

		String urlstr = ApiBase.API_Staff_StaffDetailWaitingApprovalQuery() + "strSession=" + Session.SessionID + "&clone=1";
		new StaffDetailWaitingApprovalQueryAsync().execute(urlstr);		
	}
	/**
	 * Skipped for AEU users. LeaveSpecialRequestsQueryAsync adds the single count it returns.
	 */
	public void LoadLeaveSpecialCount()
	{
		if (UserRoleHelper.isUserRoleEqualAEU())		
		{
			return;
		}

		String urlstr = ApiBase.API_Leave_LeaveSpecialRequestsQuery() + "strSession=" + Session.SessionID + "&clone=1";
		new LeaveSpecialRequestsQueryAsync().execute(urlstr);		
	}
	/**
	 * Chooses which employee's message recipients to count. With no kiosk id list, the non-zero
	 * default employee is used, or no request is made at all. With a list, the first non-empty,
	 * non-zero id wins and zero UUID entries are passed over. A choice that is still zero falls
	 * back to the default employee or stops.
	 */
	public void LoadMessageRecipientsCount()
	{
		String strSelectedEmployeeID = new UUID(0,0).toString();

		String[] ls_KioskEmployees = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
		if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0)
		{
			if(Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null 
				&& !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0)) )
			{
				strSelectedEmployeeID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
			}
			else {
				return;
			}
		}
		else
		{
			for(String str : ls_KioskEmployees)
			{
				if (str != null && !str.isEmpty())
				{
					UUID tmp = new UUID(0,0);
					if (!str.equals(tmp.toString()))
					{
						strSelectedEmployeeID = str;
						break;
					}	
					else
					{
						strSelectedEmployeeID = str;	
					}
				}
			}				
		}
		if (strSelectedEmployeeID.equals( new UUID(0,0).toString() ))
		{
			if(Session.NavigationDetails.guidSelectedEmployeeUIDDefault != null 
					&& !Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0,0)) )
			{
				strSelectedEmployeeID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();				
			}
			else return;
		}

		String urlstr = ApiBase.API_Staff_MessageRecipientsQuery();
		urlstr += "strSession=" + Session.SessionID;
		urlstr += "&clone=" + "1";
		// Only AEU users send the chosen employee; every other role sends the zero UUID. For those
		// roles the choice above only decides whether the request is made.
		urlstr += "&strEmployeeUniqueID=" + ((!UserRoleHelper.isUserRoleEqualAEU())?new UUID(0,0).toString():strSelectedEmployeeID);
		// bShowAll is always sent as "true".
		urlstr += "&bShowAll=" + (true ? "true" : "false");		
		new MessageRecipientsQueryAsync().execute(urlstr);		
	} //the main adapter of the home page

    /*
    Override Methods
     */
    protected void OnNavigateToToMainMenu() {


    }


    @Override
    public String getPageName() {
        return "pg_menu";
    }


    /*
    Load Menu Items
    */
    protected void LoadMenuItems() {
        // Requests the items of the Home menu group for this session through MenuItemQuery.
        String strURL = "";
        String strParam = "";

        strURL = ApiBase.API_Security_MenuItemQuery();
        strParam = "strSession=" + Session.SessionID + "&MenuGroup=Home"
                + "&clone=1";
        strURL += strParam;

        new MenuItemQuery().execute(strURL);
    }

    /*
    Implement Communication with Cloud
     */

    public class MenuItemQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Response flow shared by the tasks below. HTTP 200 returns true whether the body is data
         * or a server error object. A non-200 code falls out of the try and returns false with a
         * connection message, and exceptions return false with their own message. The connection
         * is disconnected in finally whenever it was opened.
         */
        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    // validateErrorObjectExist reads the body and reports through IsErrorObject
                    // whether it is a server error, handing the JSON text back in StrJsonObject
                    // for parsing.
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                // An error body that cannot be parsed becomes a generic
                                // ErrorCloudApi with status 204, so onPostExecute still sees an
                                // error.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            return true;
                        }
                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
                    }

                    return true;
                }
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

            // Reached only for non-200 replies, because every other path has already returned.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {
            }
        }
    }

    /**
     * Asks for the current manager's form templates, with checklists excluded, so they can be
     * shown as extra Home tiles.
     */
    protected void loadForms() {
        String strURL = ApiBase.API_Forms_FormTemplateHomeMenuQuery();
        String strParam = "strSession=" + Session.SessionID + "&bShowAll=false" +
                "&clone=1&bIsChecklist=false" +
                "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0;

        strURL += strParam;

        new Home_Menu.FormTemplateHomeMenuQuery().execute(strURL);
    }

    public class FormTemplateHomeMenuQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Parsed template list. It stays null on an error object or an unreadable body.
         */
        public ArrayList<FormTemplateLabelMenu> FormMenuItemsSource = null;

        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            return true;
                        }

                        //At this point it is like a normal flow
                        FormMenuItemsSource = gson.fromJson(myResult.StrJsonObject, new TypeToken<ArrayList<FormTemplateLabelMenu>>() {
                        }.getType());

                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
                    }

                    return true;
                }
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

            strErrorMessage = "There was a problem connecting to the server.";
            return false;

        }

        /**
         * Appends one tile per template after My Messages and the sorted tiles, each with location
         * "/Forms/FormCheckListDLG" and the template id as second argument. The click handler
         * passes that tile's MenuURL on as formTemplateUID.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {
                //load menus
                if (FormMenuItemsSource != null && FormMenuItemsSource.size() > 0) {

                    if (homemenu_adapter != null && homemenu_adapter.objects != null) {

                        for (FormTemplateLabelMenu mItem : FormMenuItemsSource) {
                            homemenu_adapter.objects.add(new NavMenuItem(mItem.FormTemplateName,mItem.FormTemplateUID.toString(), getPopulateMenuItemsDrawableId("menu_form_checklist"), "/Forms/FormCheckListDLG", false, false, 0, false, 0));
                        }
                    }
                }
                ////* Notify the Data Changed
                homemenu_adapter.notifyDataSetChanged();
            }
        }
    }


    /*
    Count/Badge menu
     */
    public void LoadPendingLeaveCount() {

        // Skipped for AEU users. LeaveRequestsQueryAsync adds the pending count it returns.
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        String strURL = ApiBase.API_Leave_LeaveRequestsQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.LeaveRequestsQueryAsync().execute(strURL);
    }

    /**
     * Skipped for AEU users. UnknownGPSLocationsCountQuery adds the count of unknown GPS
     * locations.
     */
    public void LoadUnknownLocationCount() {
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        String strURL = ApiBase.API_Timesheets_UnknownGPSLocationsCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.UnknownGPSLocationsCountQuery().execute(strURL);
    }

    /**
     * Requests the count of timesheets waiting for approval, which
     * TimesheetsWaitingApprovalQueryAsync adds to the badge.
     */
    public void LoadTimesheetsWaitingApprovalCount(boolean bFetchPlacedTimesheetCount) {
        String strURL = ApiBase.API_Timesheets_TimesheetsWaitingApprovalQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";

        strURL += strParam;

        new Home_Menu.TimesheetsWaitingApprovalQueryAsync().execute(strURL);
    }

    /**
     * Skipped for AEU users and when the selected manager name starts with the kiosk marker.
     * bIsFinanceApprover is sent as the text of a boolean, "true" or "false".
     */
    public void LoadExpenseClaimsApprovalCount() {
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        if (NavigationDetailsHelper.isSelectedManagerNameStartWithKiosk())
            return;

        String strURL = ApiBase.API_ExpenseClaims_ExpenseClaimsWaitingApprovalQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1" + "&bIsFinanceApprover=" + Class_Security.SecurityHasRoleFullAccess("Expense Claims (Finance Checker)");
        strURL += strParam;

        new Home_Menu.ExpenseClaimsWaitingApprovalQueryAsync().execute(strURL);
    }

    //============================Database Query Class==========================================
    public class DataPayrollWaitingApproveApplyForPaymentQuery {
        /**
         * Gson target for the payment query. count is added to the badge, and result holds the
         * transactions themselves.
         */
        public int count;
        public ObservableArrayList<PaymentTransactionWaitingApproval> result; // payment transactions waiting for approval
    }

    /*
    Policy Documents
     */
    public void LoadPolicyDocumentCount() {
        // Counts policy documents whether read or unread, with the HR superuser flag sent as
        // "true" or "false".
        String strURL = ApiBase.API_HumanResources_PolicyDocumentCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1"
                + "&bIncludeOnlyUnread=false" + "&bIsHRSuperUser=" + Class_Security.SecurityIsHRSuperuser();
        strURL += strParam;

        new Home_Menu.PolicyDocumentCountQueryAsync().execute(strURL);
    }

    /*
    Exit Survey
     */
    public void LoadExitSurveyCount() {

        // AEU users send the default employee id, which becomes the text "null" if unset. Every
        // other role sends the zero UUID.
        String strURL = ApiBase.API_HumanResources_ExitSurveyMenuBadgeQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=" + 1
                + "&bIsHRSuperUser=" + Class_Security.SecurityIsHRSuperuser()
                + "&strEmployeeUniqueID=" + (UserRoleHelper.isUserRoleEqualAEU() ? Session.NavigationDetails.guidSelectedEmployeeUIDDefault : new UUID(0, 0));
        strURL += strParam;

        new Home_Menu.ExitSurveyCountQuery().execute(strURL);
    }

    /*
    Complaints and Compliments
     */
    public void LoadComplaintsComplimentsCount() {

        // Skipped for AEU users, and only unread items are counted.
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        String strURL = ApiBase.API_HumanResources_ComplaintsComplimentsCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1&bIncludeOnlyUnread=true";
        strURL += strParam;

        new Home_Menu.ComplaintsComplimentsCountQueryAsync().execute(strURL);
    }

    /*
    Meeting Attend
     */
    public void LoadMeetingAttendCount() {
        // Requested for every role. MeetingAttendCountQueryAsync adds the single count it returns.
        String strURL = ApiBase.API_HumanResources_MeetingAttendCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.MeetingAttendCountQueryAsync().execute(strURL);
    }

    /*
    Training Course Staff
     */
    public void LoadTrainingCourseStaffCount() {
        // Requested for every role. TrainingCourseStaffCountQueryAsync adds the count to the
        // badge.
        String strURL = ApiBase.API_HumanResources_TrainingCourseStaffCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.TrainingCourseStaffCountQueryAsync().execute(strURL);
    }

    /*
    accident management
     */
    public void LoadAccidentActionsRequiredCount() {
        // Requested for every role. AccidentActionsRequiredCountQueryAsync adds the count to the
        // badge.
        String strURL = ApiBase.API_HumanResources_AccidentActionsRequiredCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.AccidentActionsRequiredCountQueryAsync().execute(strURL);
    }


    /**
     * Fetches one count returned as text in CloudApi_spGeneric.resultText. The same single-count
     * handling repeats in most tasks below; only the endpoint differs.
     */
    public class TrainingCourseStaffCountQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Stays null when the reply is an error object or cannot be parsed, and onPostExecute then
         * changes nothing.
         */
        private CloudApi_spGeneric spGeneric;

        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            // An error object still returns true; the error is kept in
                            // ExceptionFromCloudApi and onPostExecute checks for it first.
                            return true;
                        }

                        //At this point it is like a normal flow
                        spGeneric = gson.fromJson(myResult.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
                    }

                    // A parse failure above is swallowed, and the task still returns true with
                    // spGeneric left null.
                    return true;
                }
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

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {


                // Each guard leaves the badge as it was: an error object, no data, or a non-empty
                // errorMessage in the data.
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                if (spGeneric.errorMessage.length() > 0)
                    return;


                try {
                    // parseInt throws on text such as "" or "n/a"; the catch below prints it and
                    // the total stays unchanged. Zero or negative counts are not added, but the
                    // tile is still marked HasCount with the current total.
                    int nCount = Integer.parseInt(spGeneric.resultText);

                    if (nCount > 0) {
                        _nTotalMessageNumber += nCount;
                    }

                    // Only the first tile with the messages location is updated.
                    // notifyDataSetChanged then redraws the grid.
                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem mItem : homemenu_adapter.objects) {
                            if (mItem.PageLocation.equals("/Home/HomeMessages")) {
                                mItem.HasCount = true;
                                mItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }


                    ////* Notify the Data Changed
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Same single-count flow as TrainingCourseStaffCountQueryAsync, for accident actions.
     */
    public class AccidentActionsRequiredCountQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        private CloudApi_spGeneric spGeneric;

        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            return true;
                        }

                        //At this point it is like a normal flow
                        spGeneric = gson.fromJson(myResult.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
                    }

                    return true;
                }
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

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {


                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                if (spGeneric.errorMessage.length() > 0)
                    return;


                try {
                    // For example, resultText "4" arriving when 3 has already been gathered makes
                    // the tile show 7.
                    int nCount = Integer.parseInt(spGeneric.resultText);

                    if (nCount > 0) {
                        _nTotalMessageNumber += nCount;
                    }

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem mItem : homemenu_adapter.objects) {
                            if (mItem.PageLocation.equals("/Home/HomeMessages")) {
                                mItem.HasCount = true;
                                mItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }


    /* ---------------------------------------------------------------------
    CLOUD
    --------------------------------------------------------------------- */
    //Cloud------Get the meeting attendance count and add it to the messages badge
    public class MeetingAttendCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            // Same request flow as the tasks above, written with 200 in place of HTTP_OK and with
            // the stream wrapped before reading.
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        // An error body is parsed into ErrorCloudApi, and any other body into
                        // spGeneric; both cases end by returning true.
                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
                }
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
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            // Same guards and counting as the other single-count tasks, here adding the meeting
            // attendance count.
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                try {
                    // A value of "0" leaves the total alone but still marks the messages tile with
                    // the current total.
                    int nTotalMessageNumber = Integer.parseInt(spGeneric.resultText);
                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    //Cloud------Get the number of complaints and compliments awaiting approval
    public class ComplaintsComplimentsCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                // Same request flow as MeetingAttendCountQueryAsync, against the complaints and
                // compliments count endpoint.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
                }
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
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                try {
                    // Only unread items were requested, so this adds the unread complaints and
                    // compliments count; parse failures are printed.
                    int nTotalMessageNumber = Integer.parseInt(spGeneric.resultText);
                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

//Cloud------Get the number of Policy documents awaiting signing / signed
    public class PolicyDocumentCountQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                // Same request flow as the other count tasks, against the policy document count
                // endpoint.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
                }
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
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                try {
                    // Adds the policy document count under the same rules: positive values only,
                    // tile marked either way.
                    int nTotalMessageNumber = Integer.parseInt(spGeneric.resultText);
                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    //Cloud------Get Number of Exit Surveys
    public class ExitSurveyCountQuery extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private JSONObject data;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                // Same request flow, except the data body is read with org.json rather than Gson.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            // A parse failure leaves data null, and onPostExecute then throws
                            // inside its try and prints, leaving the badge as it was.
                            data = new JSONObject(innerException.StrJsonObject);
                        } catch (Exception ex) {
                        }
                        return true;
                    }
                }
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
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                try {
                    int nTotalMessageNumber = 0;
                    // menuBadge is read as a string: empty means 0, otherwise Integer.valueOf
                    // parses it, so "2" adds 2.
                    if(data.getString("menuBadge").length() > 0)
                        nTotalMessageNumber = Integer.valueOf(data.getString("menuBadge"));

                    if (nTotalMessageNumber > 0)
                        _nTotalMessageNumber += nTotalMessageNumber;

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem d : homemenu_adapter.objects) {
                            if (d.PageLocation.equals("/Home/HomeMessages")) {
                                d.HasCount = true;
                                d.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    // Get the expense claim counters (four ';'-separated values) waiting for approval
    public class ExpenseClaimsWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {
        // Error message
        private String strErrorMessage = "";

        // Data returned
        private CloudApi_spGeneric spGeneric;

        // Exception
        private ErrorCloudApi ExceptionFromCloudApi = null;

        // NOTE: This is java method that run in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            HttpsURLConnection urlConnection = null;
            try {
                // Same request flow; the reply's resultText holds four ';'-separated counters.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(args[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    // Read the Stream that coming back
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    if (in != null) {
                        BufferedReader buffReader = new BufferedReader(new InputStreamReader(in));

                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.serializeNulls();
                        gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        Gson gson = gsonb.create();

                        CloudApi_CheckIsErrorObject innerException = validateErrorObjectExist(buffReader);

                        try {
                            if (innerException.IsErrorObject) {
                                try {
                                    ExceptionFromCloudApi = gson.fromJson(innerException.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }
                                return true; //it is error object!!!!!!!!!!!
                            }

                            spGeneric = gson.fromJson(innerException.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        } catch (Exception ex) {
                        }
                        return true;
                    }
                }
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
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccessful) {
            if (isSuccessful) {
                // check if this not error object
                if (ExceptionFromCloudApi != null)
                    return;

                if (spGeneric == null)
                    return;

                // if query result contain error message return
                if (spGeneric.errorMessage.length() > 0)
                    return;

                // The reply must hold at least four ';'-separated counts; fewer leaves the badge
                // alone.
                String[] splitRows = spGeneric.resultText.split(";");

                if (splitRows.length >= 4) {
                    try {

                        int nLeaveRequestsManagerWaits = Integer.parseInt(splitRows[0]);
                        int nOvertimeManagerWaits = Integer.parseInt(splitRows[1]);
                        int nTasksGroupWaitingAssign = Integer.parseInt(splitRows[2]);
                        int nLeaveRequestsGroupWaitingAssign = Integer.parseInt(splitRows[3]);

                        // Each positive value is added on its own, so "2;0;1;3" adds 6 and
                        // "-1;0;0;2" adds 2.
                        if (nLeaveRequestsManagerWaits > 0) _nTotalMessageNumber += nLeaveRequestsManagerWaits;
                        if (nOvertimeManagerWaits > 0) _nTotalMessageNumber += nOvertimeManagerWaits;
                        if (nTasksGroupWaitingAssign > 0) _nTotalMessageNumber += nTasksGroupWaitingAssign;
                        if (nLeaveRequestsGroupWaitingAssign > 0) _nTotalMessageNumber += nLeaveRequestsGroupWaitingAssign;

                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem d : homemenu_adapter.objects) {
                                if (d.PageLocation.equals("/Home/HomeMessages")) {
                                    d.HasCount = true;
                                    d.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    // count messages,leave requests, and time sheets
    public class TimesheetsWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean>
    {

        /**
         * Holds the parsed count. It stays null for error objects and unreadable bodies.
         */
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

                // Same request flow as the other count tasks, reading the response code into a
                // local before comparing it with 200.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            // The data body is parsed only when the reply is not an error object;
                            // a failure is swallowed and leaves spGeneric null.
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }

        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {

                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                if (spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        // Adds the waiting-timesheet count when positive and updates the messages
                        // tile. Text that is not a number is printed and changes nothing.
                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }

                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();


                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Fetches the unknown GPS location count for the badge, using the single-count flow.
     */
    public class UnknownGPSLocationsCountQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);

                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();

                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;

                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }


        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {

                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        // The repeated null test in the guard above is already settled by the
                        // earlier return, so this parse always has data.
                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }
                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();

                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Fetches the pending leave request count for the badge, using the single-count flow.
     */
    public class LeaveRequestsQueryAsync extends AsyncTask<String, Void, Boolean>
    {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }

        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {

                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {


                    return;
                }
                else
                {
                    try {

                        // Adds the pending leave count when positive; zero still marks the tile
                        // with the running total.
                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }

                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();

                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Fetches the message recipient count for the employee chosen in LoadMessageRecipientsCount.
     */
    public class MessageRecipientsQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

               urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }



        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                // Here the null-data check runs before the error check. An error object also
                // leaves spGeneric null, so both orders stop at the same point.
                if (spGeneric == null)
                {

                    return;
                }

                if (ExceptionFromCloudApi != null)
                {
                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }
                        // if there is a number to display, show the number
                        if (homemenu_adapter != null && homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();
                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }


    /**
     * Fetches the special leave request count for non-AEU users, using the single-count flow.
     */
    public class LeaveSpecialRequestsQueryAsync extends AsyncTask<String, Void, Boolean>
    {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //
        // The background processing of the asynchronous task
        //
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;

            try
            {

               urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();

                int nResponseCode = urlConnection.getResponseCode();


                if (nResponseCode == 200) {

                    InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject mCloudApi_CheckIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (mCloudApi_CheckIsErrorObject.IsErrorObject) {

                            try	{

                                ExceptionFromCloudApi = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());

                            }
                            catch (Exception exerr)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpURLConnection.HTTP_NO_CONTENT;

                                exerr.printStackTrace();

                            }

                            return true;

                        } else {
                            spGeneric = gson.fromJson(mCloudApi_CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }
                    catch (Exception exParse) {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            } catch (IOException e) {

                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            catch (Exception e)
            {
                e.printStackTrace();

                strErrorMessage = "ERROR: " + e.getMessage();

                return false;

            }
            finally
            {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            strErrorMessage = "There was a problem connecting to the server.";

            return false;

        }



        //
        //  when the async task finish
        //
        @Override
        protected void onPostExecute(Boolean result) {

            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {
                    return;
                }

                if (spGeneric == null)
                {

                    return;
                }

                if (spGeneric != null && spGeneric.errorMessage.length() > 0)
                {

                    return;
                }
                else
                {
                    try {

                        // Adds the special leave request count when positive and updates the
                        // messages tile.
                        int nCount = Integer.parseInt(spGeneric.resultText);

                        if (nCount > 0) {
                            _nTotalMessageNumber += nCount;
                        }

                        // if there is a number to display, show the number
                        if (homemenu_adapter.objects != null) {
                            for (NavMenuItem item: homemenu_adapter.objects) {
                                if (item.PageLocation.equals("/Home/HomeMessages")) {
                                    item.HasCount = true;
                                    item.CountTotal = _nTotalMessageNumber;
                                    break;
                                }
                            }
                        }
                        homemenu_adapter.notifyDataSetChanged();

                    }
                    catch (Exception eParse) {
                        eParse.printStackTrace();
                    }

                }
            }


        }

    }

    //=========================Async Task  [ payroll waiting apply for payment approval counter ]=======================================

    /**
     * Async Task for query from the server and returning as a DataPayrollWaitingApproveApplyForPaymentQuery object
     */
    public class PayrollWaitingApproveApplyForPaymentQuery extends AsyncTask<String, Void, Boolean> {

        /**
         * Parsed reply holding count and result. It stays null on error objects and parse
         * failures.
         */
        public DataPayrollWaitingApproveApplyForPaymentQuery DataPayrollWaitingApproveApplyForPaymentQuery;
        private String strErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Boolean doInBackground(String... params) {

            // Cleared at the start of each run, so a reused result from before cannot be mistaken
            // for a new error.
            ExceptionFromCloudApi = null;
            HttpsURLConnection urlConnection = null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Byte arrays in the reply are read from Base64 text through
                    // ByteArrayToBase64TypeAdapter.
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    //validate if error message exist
                    Gson gson = builder.create();
                    new Gson();
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            // A non-error body is parsed straight into the count-and-list holder.
                            DataPayrollWaitingApproveApplyForPaymentQuery = gson.fromJson(cinspect.StrJsonObject, new TypeToken<DataPayrollWaitingApproveApplyForPaymentQuery>() {}.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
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
            strErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                // An error object hides the progress bar that
                // LoadApplyForPaymentWaitingApprobalMenuTag showed before the request.
                if(ExceptionFromCloudApi!=null) { //if not null then exception or error
                    progressBarLayout.hideProgressBar();
                    return;
                }
                //nothing parsed from the response
                if(DataPayrollWaitingApproveApplyForPaymentQuery == null) {
                    return;
                }
                // Only a positive count is added; the tile is marked even when the count is 0.
                if(DataPayrollWaitingApproveApplyForPaymentQuery.count>0) {
                    _nTotalMessageNumber += DataPayrollWaitingApproveApplyForPaymentQuery.count;
                }

                //change the total of NavMenuItem PageLocation="/Home/HomeMessages;
                if(homemenu_adapter!=null && homemenu_adapter.objects!=null) {
                    for (NavMenuItem NavItem : homemenu_adapter.objects) {
                        if (NavItem.PageLocation.equals("/Home/HomeMessages")) { //Main Message Tile
                            NavItem.HasCount = true;
                            NavItem.CountTotal = _nTotalMessageNumber;
                            break;
                        }
                    }
                }
                if(homemenu_adapter!=null)
                    homemenu_adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Async Task for query from the server returning a single int value as string in resultText
     */
    public class StaffDetailWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {

        /**
         * Single count of staff detail changes waiting for approval. It stays null on errors.
         */
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls(); //allows nulls
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = builder.create();
                    //validate if error message exist
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(cinspect.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }catch(Exception e) {
                        //parsing failure leaves the result null
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                if(ExceptionFromCloudApi!=null) { //if not null then exception or error
                    return;
                }
                if(spGeneric == null) {
                    return;
                }
                //stop if an error message is populated
                if( spGeneric!=null && spGeneric.errorMessage.length() > 0){
                    return;
                }

                //Get data out
                try {
                    // Adds the waiting staff-detail count when positive; text that is not a number
                    // is printed and the method returns.
                    int nTotalMessageTemp = Integer.parseInt(spGeneric.resultText);

                    if(nTotalMessageTemp>0) {
                        _nTotalMessageNumber+= nTotalMessageTemp;
                    }

                    if(homemenu_adapter.objects!=null) {
                        for (NavMenuItem NavItem : homemenu_adapter.objects) {
                            if (NavItem.PageLocation.equals("/Home/HomeMessages")) {
                                NavItem.HasCount = true;
                                NavItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }

        }

    }

//=========================Async Task  [ Arrears waiting for approval visibility counter ]=======================================

    /**
     * Async Task for query from the server returning three ; separated int values as string in resultText
     */
    public class PayElementsWaitingApprovalQuery extends AsyncTask<String, Void, Boolean> {

        /**
         * Holds three ';'-separated counts in resultText. It stays null on errors.
         */
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls(); //allows nulls
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = builder.create();
                    //validate if error message exist
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(cinspect.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }catch(Exception e) {
                        //parsing failure leaves the result null
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage="There was a problem connecting to the server.";
            return false;

        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                if(ExceptionFromCloudApi!=null) { //if not null then exception or error
                    return;
                }
                if(spGeneric == null) {
                    return;
                }
                //stop if an error message is populated
                if( spGeneric!=null && spGeneric.errorMessage.length() > 0){
                    return;
                }

                //Get data out
                String[] rgstrSplit = spGeneric.resultText.split(";"); //Split by delimiter

                try {

                    // Fewer than three parts throw here; the error is printed and nothing is
                    // added.
                    int Arrears         = Integer.parseInt(rgstrSplit[0]);
                    int HoursBand       = Integer.parseInt(rgstrSplit[1]);
                    int Bonus           = Integer.parseInt(rgstrSplit[2]);

                    int nTotalMessageTemp = 0;
                    // The sum is taken when any part is positive, and negatives then count too.
                    // "2;-1;0" adds 1, while "0;0;0" adds nothing.
                    if(Arrears>0 || HoursBand>0 || Bonus>0) {
                        nTotalMessageTemp = Arrears + HoursBand + Bonus;
                    }
                    if(nTotalMessageTemp>0) {
                        _nTotalMessageNumber += nTotalMessageTemp;
                    }

                    if(homemenu_adapter.objects!=null) {
                        for (NavMenuItem NavItem : homemenu_adapter.objects) {
                            if (NavItem.PageLocation.equals("/Home/HomeMessages")) {
                                NavItem.HasCount = true;
                                NavItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }

        }

    }

    /**
     * Loads the access pages straight into the static Class_Security._ilAccessPages from the
     * background thread. onPostExecute then chooses between retrying, an error dialog and
     * continuing the refresh.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean>
    {
        private String strSecurityProfileQueryErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi=null;
        //Async task
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi=null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class,new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    //validate if error message exist
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);

                    Gson gson = builder.create();
                    new Gson();
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            // Parsed into an ObservableArrayList; an error object leaves the list
                            // as LoadSecurityProfile emptied it.
                            Class_Security._ilAccessPages = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {}.getType());
                        }
                    }catch (Exception e){
                        //parsing failure leaves the access pages unchanged
                    }
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strSecurityProfileQueryErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                //Security profiles are held in the Class_Security class.
                if(Class_Security._ilAccessPages ==null || Class_Security._ilAccessPages.size() > 0 && Class_Security._ilAccessPages.get(0).errorMessage.length() > 0 )
                {
                    // A null list becomes an empty one; an error entry is kept for the dialog below
                    // (LoadSecurityProfile clears the list before each retry).
                    if (Class_Security._ilAccessPages == null) Class_Security._ilAccessPages = new ObservableArrayList<>();

                    //retry loading the security profile a limited number of times
                    if(_nLoadSecurityProfileFailedCount<6) { //try keep going until load ...
                        // Each retry keeps the same manager and role and passes false, so the
                        // counter keeps climbing rather than resetting.
                        _nLoadSecurityProfileFailedCount++;  //keep increment by 1 each time call loadsecurityprofile
                        LoadSecurityProfile(false, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole );
                        return;
                    }

                    _nRefreshOrder = REFRESH_ORDER.INITLAISE;
                    if(Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.size()<= 0){ //empty
                        UserRoleHelper.isUserRoleLessThanRSU();
                    }
                    // The kept error entry is shown here to roles below RSU, and the retries end.
                    if( UserRoleHelper.isUserRoleLessThanRSU() && Class_Security._ilAccessPages.toArray().length>0 && Class_Security._ilAccessPages.get(0).errorMessage.length()>0 ) { //there is an error
                        // The dialog shows the first entry's errorMessage, and the refresh stops
                        // here until something calls RefreshOrder again.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Home_Menu.this);
                        dialog.setTitle("There is a problem loading the Security Profile");
                        dialog.setMessage(Class_Security._ilAccessPages.get(0).errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { }
                        });// OK button
                        //creating alert dialog and show it
                        AlertDialog alertDialog = dialog.create();
                        DialogUtils.showDialog(alertDialog);
                        return;
                    }
                    else{
                        // The security profile did not load after the retries, but the refresh
                        // still goes ahead with the INITLAISE order; the kept error entry stops
                        // SetServerDetails from loading the profile (and resetting the counter)
                        // again.
                        RefreshOrder(_nRefreshOrder);
                    }  //end element has no error
                }else {
                    // Reached by a non-empty list whose first entry has no error, and also by an
                    // empty list. It resumes the stored stage, normally LOADHOMEMENU, where
                    // WaitSetServerToLoad accepts an empty list only for roles not below AEU.
                    RefreshOrder(_nRefreshOrder);  //refresh order to complete if success
                }
            }//end if result is success
            else{//error if failed - ie no connection
                // False means no usable HTTP 200 reply. The message set in doInBackground is
                // shown, and the refresh does not move on.
                AlertDialog.Builder dialog = new AlertDialog.Builder(Home_Menu.this);
                dialog.setTitle("Error!");
                dialog.setMessage(strSecurityProfileQueryErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { }
                });// OK button
                //creating alert dialog and show it
                AlertDialog alertDialog = dialog.create();
                DialogUtils.showDialog(alertDialog);
            }

        }
    }

    /**
     * Posts server details and reads a SpSetSeverDetails reply. Its onPostExecute either sends the
     * user back to sign-in, reports an error, or stores the viewing window and continues the
     * refresh.
     */
    public class SetServerDetails extends AsyncTask<String, Void, Boolean> {

        private String strSetServerDetailsErrorMessage = "";
        private SpSetSeverDetails spSetSeverDetails = null;
        /**
         * Defaults to true. It takes the caller's flag only when an HTTP 200 body was read and was
         * not an error object.
         */
        private boolean bAuthenticateOnError = true;
        private Exception exception;

        private com.rallanex.rallanex.model.classes.ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... strCallingAuthenticateOnError) {

            boolean bResult = false;
            InputStream inputStream;
            HttpsURLConnection httpsURLConnection = null;
            ExceptionFromCloudApi = null;

            try
            {
                httpsURLConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strCallingAuthenticateOnError[0]);
                httpsURLConnection.connect();

                if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK)
                {
                    inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(rd);

                    Gson gson = builder.create();
                    Gson gson2 = new Gson();

                    try
                    {
                        if (checkIsErrorObject.IsErrorObject)
                        {
                            try
                            {
                                Type type = new TypeToken<com.rallanex.rallanex.model.classes.ErrorCloudApi>()
                                {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            } catch (Exception exInner) {
                                ExceptionFromCloudApi = new com.rallanex.rallanex.model.classes.ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exInner.printStackTrace();
                            }
                            return true;
                        }
                        else
                        {
                            Type type = new TypeToken<SpSetSeverDetails>() {
                            }.getType();
                            spSetSeverDetails = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                        }
                    }
                    catch (Exception exInner)
                    {
                    }


                    // The second execute argument is parsed here, so an error object, which
                    // returned earlier, keeps the default true.
                    bAuthenticateOnError = Boolean.valueOf(strCallingAuthenticateOnError[1]);
                    bResult = true;
                }
                else
                {
                    strSetServerDetailsErrorMessage = "There was a problem connecting to the server.";
                }
            }
            catch (MalformedURLException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (IOException exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + exInner.getMessage();
            }
            catch (Exception exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + exInner.getMessage();
            }
            finally
            {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return bResult;
        } // doInBackground

        protected void onPostExecute(Boolean bResult) {

            if (bResult) {

                // A server error object hides the bar and shows its message, unless the activity
                // is already unavailable.
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(Home_Menu.this))
                    {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(Home_Menu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

					                //Do nothing
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                // No parsed reply, or a reply carrying an error message, is treated as a failed
                // setup.
                if (spSetSeverDetails == null || spSetSeverDetails.errorMessage.length() > 0) {

                    if (bAuthenticateOnError) {

                        if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                            Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                        }

                        // Strips every "!" from the user name and stores a "!"-prefixed copy in
                        // Session._strUserNameOrig. For example, "!user" becomes "user", and
                        // "!user" is kept.
                        Session.NavigationDetails.strUserName = Session.NavigationDetails.strUserName.replace("!", "");
                        Session._strFullNameOrig = Session.NavigationDetails.strFullName;
                        Session._strUserNameOrig = "!" + Session.NavigationDetails.strUserName;

                        // Returns to sign-in with CLEAR_TOP and SINGLE_TOP, and marks the refresh
                        // to start again at INITLAISE.
                        Intent signInIntent = new Intent(getApplicationContext(), SignIn_SignIn.class);
                        signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(signInIntent);

                        _nRefreshOrder = REFRESH_ORDER.INITLAISE;  // For control item source on Home screen
                        return;
                    }

                    if (spSetSeverDetails == null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                        alertDialogBuilder.setTitle("Oh no!");
                        alertDialogBuilder
                                .setMessage("There is a problem setting your details")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        DialogUtils.showDialog(alertDialog);
                    }

                    else if (spSetSeverDetails != null && spSetSeverDetails.errorMessage.length() > 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                        alertDialogBuilder.setTitle("There is a problem loading the Security Profile");
                        alertDialogBuilder
                                .setMessage(spSetSeverDetails.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

					                            //Do nothing
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        DialogUtils.showDialog(alertDialog);
                    }

                    // Without re-authentication the dialog is shown and the refresh is put back to
                    // INITLAISE.
                    _nRefreshOrder = REFRESH_ORDER.INITLAISE;  // For control item source on Home screen
                    return;
                }

                if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                    Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                }

                // Roles up to CSU take their access switches from the server reply.
                if (UserRoleHelper.isUserRoleLessThanOrEqualToCSU())
                    Session.NavigationDetails.strAccessSwitches = spSetSeverDetails.accessSwitches;

                // Server pay-summary dates replace the viewing window only when both of them are
                // present.
                if (spSetSeverDetails.maxPaySummaryExportStartDate != null && spSetSeverDetails.maxPaySummaryExportEndDate != null) {


                    Session.NavigationDetails.dtViewingStartDefault = spSetSeverDetails.maxPaySummaryExportStartDate;
                    Session.NavigationDetails.dtViewingEndDefault = spSetSeverDetails.maxPaySummaryExportEndDate;

                    Session.dtViewingStartClone0 = spSetSeverDetails.maxPaySummaryExportStartDate;
                    Session.dtViewingEndClone0 = spSetSeverDetails.maxPaySummaryExportEndDate;
                    if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
                        Session.ViewingPeriodClone0 = 7;  // default weekly period
                        Session.NavigationDetails.nViewingPeriodDefault = 7; // default weekly period
                    }

                    /// 0 based
                    Session.ViewingPeriodClone0 = (int) (long) (Days.daysBetween(Session.dtViewingStartClone0, Session.dtViewingEndClone0)).getDays();
                    // The day count is computed first: a start at midnight and an end six days
                    // later give 6, then 7 here. The frequency checks below then replace it with
                    // 14, 15 or 7.
                    Session.ViewingPeriodClone0 = Session.ViewingPeriodClone0 + 1;  // now 1 based

                    if (Session.PayFrequencyClone0.equals("Fortnightly")) {
                        Session.ViewingPeriodClone0 = 14;  // Over-ride - Set fortnightly period
                        Session.NavigationDetails.nViewingPeriodDefault = 14; // default fortnightly period
                    }

                    if (Session.PayFrequencyClone0.equals("Bi-Monthly")) {
                        Session.ViewingPeriodClone0 = 15;  // Over-ride 15 days bi-monthly period
                        Session.NavigationDetails.nViewingPeriodDefault = 15; // default period
                    }

                    if (!Session.PayFrequencyClone0.equals("Fortnightly") && !Session.PayFrequencyClone0.equals("Bi-Monthly"))
                    {
                        Session.ViewingPeriodClone0 = 7;  // default weekly period
                        Session.NavigationDetails.nViewingPeriodDefault = 7; // default weekly period
                    }

                    if (Session.ViewingPeriodClone0 < 7) {

                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                        DateTime strVPSD = Session.dtViewingStartClone0;
                        DateTime strVPED = Session.dtViewingEndClone0;
                    }

                    // The end is recomputed as the start plus the period minus one second. With 7
                    // days from a midnight start, it lands on the last second of the sixth day
                    // after the start.
                    Session.dtViewingEndClone0 = Session.dtViewingStartClone0.plusDays(Session.ViewingPeriodClone0).minusSeconds(1);

                    // Set the viewing period closest to the current date
                    Common.SetClosestViewingDates(DateTime.now(),Session.NavigationDetails.nViewingPeriodDefault);

                } else {
                    // Without those dates the period defaults to 7, and the dates are left as they
                    // were.
                    Session.ViewingPeriodClone0 = 7;  // default weekly period
                    Session.NavigationDetails.nViewingPeriodDefault = 7; // default weekly period
                }

                // Clone sets 1 and 2 copy the start, period and pay frequency of set 0.
                Session.dtViewingStartClone1 = Session.dtViewingStartClone0;
                Session.ViewingPeriodClone1 = Session.ViewingPeriodClone0;
                Session.PayFrequencyClone1  = Session.PayFrequencyClone0;

                Session.dtViewingStartClone2 = Session.dtViewingStartClone0;
                Session.ViewingPeriodClone2 = Session.ViewingPeriodClone0;
                Session.PayFrequencyClone2  = Session.PayFrequencyClone0;

                // Lets WaitSetServerToLoad pass from now on.
                IsWaitSetServerFinished = true;

                // An empty or missing access list triggers a fresh security profile load with the
                // retry counter reset. Otherwise the refresh continues at the stored stage.
                if (Class_Security._ilAccessPages == null || Class_Security._ilAccessPages.size() == 0) {
                    LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                }
                else
                {
                    RefreshOrder(_nRefreshOrder);  // For control item source on Home screen
                }

            } else {

                // Connection failures and non-200 codes end here with a dialog, and the refresh
                // stays where it was.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                alertDialogBuilder.setTitle("Oh no!");
                alertDialogBuilder
                        .setMessage(strSetServerDetailsErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

					            //Do nothing
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        } //onPostExecute
    }

    /**
     * Posts the chosen manager to the server. Success needs only HTTP 200; the body is not parsed.
     */
    public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {

        private String strLSetSelectedManagerErrorMessage = "";

        private com.rallanex.rallanex.model.classes.ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... strCallingUrl) {

            boolean bResult = false;
            InputStream inputStream;
            HttpsURLConnection httpsURLConnection = null;
            ExceptionFromCloudApi = null;

            try
            {
                httpsURLConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strCallingUrl[0]);
                httpsURLConnection.connect();

                if (httpsURLConnection.getResponseCode() == 200)
                {
                    inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
                    bResult = true;
                }
                else
                {
                    strLSetSelectedManagerErrorMessage = "There was a problem connecting to the server.";
                }
            }
            catch (MalformedURLException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (IOException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (Exception exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + exInner.getMessage();
            }
            finally
            {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return bResult;
        } // doInBackground

        protected void onPostExecute(Boolean bResult) {

            if (bResult) {

                // Success recomputes the viewing period for the new manager, empties the access
                // list and recreates the activity. The recreated screen's SetServerDetails
                // callback sees the empty list and reloads the profile, and onCreate runs with the
                // splash flag set by OnChangeManager.
                ChangePayFrequency(SelectedManager);

                //reload new set of securities
                Class_Security._ilAccessPages = new ObservableArrayList<>();

                Session.IsManagerChanged = true;

                recreate();

            } else {
                // Failure releases the touch block set by OnSwitchMode and shows the error
                // message.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder
                        .setMessage(strLSetSelectedManagerErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                //Do nothing
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        } //onPostExecute
    }

    /**
     * Loads the employee combo for SelectedManager into EmployeesItemsSource. onPostExecute then
     * picks the current employee and continues with ChangeManager.
     */
    public class EmployeeComboGetRecords extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... strCallingUrl) {

            boolean bResult = false;
            InputStream inputStream;
            HttpsURLConnection httpsURLConnection = null;

            try
            {
                httpsURLConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strCallingUrl[0]);
                httpsURLConnection.connect();

                if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK)
                {
                    inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(rd);

                    try
                    {

                        if (checkIsErrorObject.IsErrorObject)
                        {
                            try
                            {
                                Type type = new TypeToken<com.rallanex.rallanex.model.classes.ErrorCloudApi>()
                                {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            }
                            catch (Exception exInner)
                            {
                                ExceptionFromCloudApi = new com.rallanex.rallanex.model.classes.ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exInner.printStackTrace();
                            }
                        }
                        else
                        {
                            Type EmployeesItemsSourceType = new TypeToken<ObservableArrayList<SpEmployeeCombo>>() {
                            }.getType();
                            // A non-error body replaces EmployeesItemsSource directly from the
                            // background thread.
                            EmployeesItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, EmployeesItemsSourceType);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    // True even when parsing failed. onPostExecute tells the cases apart by
                    // ExceptionFromCloudApi and a null list.
                    bResult = true;
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";
                }
            }
            catch (MalformedURLException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (IOException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (Exception exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strErrorMessage = "ERROR: " + exInner.getMessage();
            }
            finally
            {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return bResult;
        } // doInBackground

        protected void onPostExecute(Boolean bResult) {

            if (bResult) {

                // A server error object hides the bar, releases the touch block and shows the
                // message. The manager change stops here.
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(Home_Menu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    //Do nothing
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                // No parsed list also releases the touch block and stops with an error dialog.
                if (EmployeesItemsSource == null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder
                            .setMessage("There is a problem loading the employee combo")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                ObservableArrayList<SpEmployeeCombo> _EmployeesItemsSource = new ObservableArrayList<SpEmployeeCombo>();

                if (EmployeesItemsSource.size() > 0) {
                    for (SpEmployeeCombo row : EmployeesItemsSource) {
                        // Keeps only rows whose NodeEndDate is after now.
                        if (row.NodeEndDate.isAfter(DateTime.now())) {
                            _EmployeesItemsSource.add(row);
                        }
                    }
                }
                EmployeesItemsSource = _EmployeesItemsSource;

                // Management mode starts with the first employee; otherwise keep the default one
                if (EmployeesItemsSource.size() > 0) {
                    // Staff mode keeps the default employee only if it is still in the filtered
                    // list, and refreshes its name, reference and email. The name drops its "
                    // (reference)" suffix, so "Name (E12)" becomes "Name".
                    if (!IsManagementMode) {
                        for (SpEmployeeCombo row : EmployeesItemsSource) {
                            if (row.EmployeeUniqueID.equals(Session.NavigationDetails.guidSelectedEmployeeUIDDefault)) {
                                Session.EmployeeUniqueIDClone0 = row.EmployeeUniqueID;
                                Session.EmployeeNameClone0 = row.EmployeeName.replace(" (" + row.EmployeeReferenceNo + ")", "");
                                Session.EmployeeReferenceNoClone0 = row.EmployeeReferenceNo;
                                Session.EmployeeEmailAddressClone0 = row.EmployeeEmailAddress;

                                Session.NavigationDetails.guidSelectedEmployeeUIDDefault = row.EmployeeUniqueID;
                                Session.NavigationDetails.strSelectedEmployeeNameDefault = row.EmployeeName.replace(" (" + row.EmployeeReferenceNo + ")", "");
                                Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = row.EmployeeReferenceNo;
                                Session.NavigationDetails.strEmailAddress = row.EmployeeEmailAddress;
                            }
                        }
                    } else {
                        // Management mode makes the first filtered row the current employee.
                        Session.EmployeeUniqueIDClone0 = EmployeesItemsSource.get(0).EmployeeUniqueID;
                        Session.EmployeeNameClone0 = EmployeesItemsSource.get(0).EmployeeName.replace(" (" + EmployeesItemsSource.get(0).EmployeeReferenceNo + ")", "");
                        Session.EmployeeReferenceNoClone0 = EmployeesItemsSource.get(0).EmployeeReferenceNo;
                        Session.EmployeeEmailAddressClone0 = EmployeesItemsSource.get(0).EmployeeEmailAddress;

                        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = EmployeesItemsSource.get(0).EmployeeUniqueID;
                        Session.NavigationDetails.strSelectedEmployeeNameDefault = EmployeesItemsSource.get(0).EmployeeName.replace(" (" + EmployeesItemsSource.get(0).EmployeeReferenceNo + ")", "");
                        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = EmployeesItemsSource.get(0).EmployeeReferenceNo;
                        Session.NavigationDetails.strEmailAddress = EmployeesItemsSource.get(0).EmployeeEmailAddress;
                    }
                } else {

                    // An empty list clears the current employee only in management mode; staff
                    // mode keeps the existing one.
                    if (IsManagementMode)
                    {
                        Session.EmployeeUniqueIDClone0 = UuidUtil.createEmpty();
                        Session.EmployeeNameClone0 = "";
                        Session.EmployeeReferenceNoClone0 = "";
                        Session.EmployeeEmailAddressClone0 = "";

                        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = UuidUtil.createEmpty();
                        Session.NavigationDetails.strSelectedEmployeeNameDefault = "";
                        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = "";
                        Session.NavigationDetails.strEmailAddress = "";
                    }
                }

                // The manager change continues whatever the employee outcome, posting the choice
                // through SetSelectedManager.
                ChangeManager(SelectedManager);

            } else {
                // Connection failures release the touch block and show the stored error message.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder
                        .setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

					//Do nothing
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        } //onPostExecute
    }
}
