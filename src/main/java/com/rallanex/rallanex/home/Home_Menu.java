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

public class Home_Menu extends Menu_Base implements IStatisticPage {

    public int _nLoadSecurityProfileFailedCount = -1;
    public int _nTotalMessageNumber = -1;
    HomeMenuAdapter homemenu_adapter;
    private GridView gridView;
    static int gridViewSelectedIndex = 0;

    public Model_spManagerCombo getSelectedManager() {
        return SelectedManager;
    }

    public enum REFRESH_ORDER {
        INITLAISE, LOADHOMEMENU, WAITINGCONTROLDATALOADED, COMPLETED
    }

    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public boolean IsHamburgerMenuShowing = false;
    public boolean IsWaitSetServerFinished = false;

    public static final int REQUEST_CODE_TURN_ON_WIFI_SCAN = 100;
    public boolean IsManagementMode = false;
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
    private MainMenu mainMenu;

    public Model_spManagerCombo SelectedManager;
    public static ObservableArrayList<Model_spManagerCombo> ManagerItemsSource;
    public ObservableArrayList<SpEmployeeCombo> EmployeesItemsSource;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();
            EventStatistic.getInstance(this).logRallanexEvent(RallanexStatisticEventHelper.getSigninSuccessEvent());
            if (Session.UserLoginType == Session.LOGIN_TYPE.USERNAME_PASSWORD) {
                EventStatistic.getInstance(this).logRallanexEvent(RallanexStatisticEventHelper.getSigninByUsernamePasswordEvent());
            } else if (Session.UserLoginType == Session.LOGIN_TYPE.SSO) {
                EventStatistic.getInstance(this).logRallanexEvent(RallanexStatisticEventHelper.getSigninBySSOEvent());
            }
            // The sign-in events are logged before super.onCreate, so they are recorded even if
            // layout inflation throws.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.home_menu);
            EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());
            loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
            progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
            progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

            frmHomeMenuMode = (FrameLayout) findViewById(R.id.frmHomeMenuMode);
            frmHomeMenuMode.setVisibility(View.INVISIBLE);

            tvHomeMenuManagementTitle = (TextView) findViewById(R.id.tvHomeMenuManagementTitle);
            tvHomeMenuManagementTitle.setVisibility(View.GONE);
            tvHomeMenuStaffKioskTitle = (TextView) findViewById(R.id.tvHomeMenuStaffKioskTitle);
            tvHomeMenuStaffKioskTitle.setVisibility(View.GONE);

            lLayoutHomeMenuMain = (LinearLayout) findViewById(R.id.lLayoutHomeMenuMain);
            imHomeMenuLoadingImage = (ImageView) findViewById(R.id.imHomeMenuLoadingImage);
            btnHomeMenuToMainMenu = (ImageButton) findViewById(R.id.btnHomeMenuToMainMenu);
            btnHomeMenuManagementMode = (Button) findViewById(R.id.btnHomeMenuManagementMode);
            btnHomeMenuManagementMode.setVisibility(View.GONE);
            tvHomeMenuStaffMode = (TextView) findViewById(R.id.tvHomeMenuStaffMode);
            tvHomeMenuStaffMode.setVisibility(View.GONE);
            RefreshOrder(REFRESH_ORDER.INITLAISE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // The message count is reloaded on every return to this screen, and any progress bar
            // left open by another screen is hidden.
            LoadMessageNumber();
            if (progressBarLayout != null) {
                progressBarLayout.hideProgressBar();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadListeners() {
        //bind listener to each button
        OnClickSwitchMode();
        OnClickToMainMenu();
    }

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
                if (ManagerItemsSource != null && ManagerItemsSource.size() > 0) {
                    ArrayList<String> fruits = new ArrayList<String>();
                    for (Model_spManagerCombo item : ManagerItemsSource) {
                        // Entries with a null name are skipped, so picker indexes can drift from
                        // ManagerItemsSource indexes when any name is null.
                        if (item.managerName != null) fruits.add(item.managerName);
                    }
                    final OptionStringPicker picker = new OptionStringPicker(Home_Menu.this, fruits);
                    // indexOf returns -1 when SelectedManager is not in the list, and that value
                    // goes straight to the picker.
                    int selectedIndex = SelectedManager != null ? ManagerItemsSource.indexOf(SelectedManager) : 0;
                    picker.setOffset(1);
                    picker.setSelectedIndex(selectedIndex);
                    picker.setTextSize(14);
                    picker.setOnOptionPickListener(new OptionStringPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option, int index) {
                            try {
                                // The picked index is used directly on ManagerItemsSource; a
                                // mismatch caused by skipped names is caught below.
                                SelectedManager = ManagerItemsSource.get(index);
                                OnChangeManager();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    DisplayMetrics dm = ScreenUtils.displayMetrics(Home_Menu.this);
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = dm.heightPixels;
                    // In landscape the picker is sized from the screen height, for example 1080 by
                    // 540 on a 1920x1080 display; in portrait it keeps its default size.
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
                // One dip converted to pixels, so the menu slides to one dip short of its full
                // width.
                float mainMenuWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                if (mainMenu != null) {
                    // A GONE menu is reopened even if the flag still says showing, which recovers
                    // from a close that changed visibility without resetting the flag.
                    if (IsHamburgerMenuShowing == false || mainMenu.getVisibility() == View.GONE) {
                        IsHamburgerMenuShowing = true;
                        mainMenu.setVisibility(View.VISIBLE);
                        mainMenu.setAlpha(0);
                        mainMenu.setFocusableInTouchMode(true);
                        mainMenu.animate().translationX(mainMenu.getWidth() - mainMenuWidth).alpha(1).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                        // The grid is disabled while the menu is open and re-enabled only when the
                        // close animation ends.
                        if (gridView != null) {
                            gridView.setEnabled(false);
                        }
                    } else {
                        IsHamburgerMenuShowing = false;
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
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any action other than down, move or an up inside the menu or its button closes the menu
        boolean IsClickOutSider = true;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float mainMenuWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        // An ACTION_UP inside the menu or its button is passed through unchanged; an up anywhere
        // else closes the menu.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (IsHamburgerMenuShowing == false) {
                return super.dispatchTouchEvent(ev);
            } else {
                int[] mainMenuLocation = new int[2];
                mainMenu.getLocationOnScreen(mainMenuLocation);
                Rect mainMenuRect = new Rect(mainMenuLocation[0], mainMenuLocation[1],
                        mainMenuLocation[0] + mainMenu.getWidth(), mainMenuLocation[1] + mainMenu.getHeight());
                int[] btnLocation = new int[2];
                btnHomeMenuToMainMenu.getLocationOnScreen(btnLocation);
                Rect btnMenuRect = new Rect(btnLocation[0], btnLocation[1],
                        btnLocation[0] + btnHomeMenuToMainMenu.getWidth(), btnLocation[1] + btnHomeMenuToMainMenu.getHeight());
                // getX and getY are compared with screen coordinates, which match only when the
                // window starts at the screen origin.
                if (!mainMenuRect.contains((int) ev.getX(), (int) ev.getY()) && !btnMenuRect.contains((int) ev.getX(), (int) ev.getY()))
                    IsClickOutSider = true;
                else return super.dispatchTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN)
            return super.dispatchTouchEvent(ev);
        else if (ev.getAction() == MotionEvent.ACTION_MOVE)
            return super.dispatchTouchEvent(ev);
        // This point is reached for an outside ACTION_UP and for actions other than down and move,
        // such as cancel, even when the menu is already hidden.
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

        // The event is still dispatched after closing, so the touch also reaches the view beneath.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of finishing this activity, so the home menu
        // stays on the back stack.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //#region Refresh Functionality
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        try {
            // The assignment inside the switch stores the requested stage before branching, so
            // each case sees _nRefreshOrder equal to its own stage and then advances it to the
            // next one.
            switch (_nRefreshOrder = nRefreshOrder) {
                case INITLAISE:
                    _nRefreshOrder = REFRESH_ORDER.LOADHOMEMENU;
                    IsWaitSetServerFinished = false;
                    // With the splash shown, SetServerDetails runs at once behind the loading
                    // image; otherwise the progress bar is shown and the call is delayed by 1000
                    // ms on the main thread.
                    if (Session.ShowChangeManagerSplash) {
                        lLayoutHomeMenuMain.setVisibility(View.GONE);
                        imHomeMenuLoadingImage.setVisibility(View.VISIBLE);
                        lLayoutHomeMenuMain.setAlpha(0);

                        SetServerDetails(true);
                    } else {
                        progressBarLayout.showProgressBar();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SetServerDetails(true);
                            }
                        }, 1000);
                        // This flag is cleared right away in the delayed branch, so COMPLETED
                        // skips the splash fade for this run.
                        Session.ShowChangeManagerSplash = false;
                    }
                    break;
                case LOADHOMEMENU:
                    // If the server setup has not finished, the method returns and leaves the
                    // stage at LOADHOMEMENU, so a later call with that stage can resume from here.
                    if (!WaitSetServerToLoad()) return;
                    _nRefreshOrder = REFRESH_ORDER.WAITINGCONTROLDATALOADED;

                    mainMenu = findViewById(R.id.hamburgerMenuHome);
                    mainMenu.initialize();
                    mainMenu.setProgressLayout(progressBarLayout);
                    loadListeners();

                    // Menu setup and listeners are already bound at this point, so a null
                    // navigation result still leaves a clickable hamburger button but no mode or
                    // manager data.
                    if(Session.NavigationDetails == null){
                        return;
                    }

                    IsManagementMode = UserRoleHelper.isUserRoleGreaterThanAEU();
                    HasManagementKiosk = Session.NavigationDetails.hasManagementKiosk;
                    HasStaffKiosk = Session.NavigationDetails.hasStaffKiosk;
                    // Without a staff kiosk flag, any manager entry with the AEU role still
                    // enables staff kiosk mode.
                    if (!HasStaffKiosk) {
                        for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                            if (manager.userAccessRole.compareTo("AEU") == 0) {
                                HasStaffKiosk = true;
                                break;
                            }
                        }
                    }

                    if (HasManagementKiosk && HasStaffKiosk)
                        frmHomeMenuMode.setVisibility(View.VISIBLE);
                    if (HasStaffKiosk && !IsManagementMode) {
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


                    // The picker list keeps only non-AEU managers, so picker indexes map to this
                    // filtered list, not to Session.ManagerItemsSource.
                    ManagerItemsSource = new ObservableArrayList<>();
                    for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                        if (!manager.userAccessRole.equals("AEU"))
                            ManagerItemsSource.add(manager);
                    }

                    if (IsManagementMode) {
                        for (Model_spManagerCombo manager : ManagerItemsSource) {
                            if (manager.managerUniqueID.equals(Session.ManagerUniqueIDClone0)) {
                                SelectedManager = manager;
                                ChangePayFrequency(manager);
                                break;
                            }
                        }
                    } else {
                        // In staff mode the full session list is searched, because AEU entries
                        // were filtered out of ManagerItemsSource above.
                        for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
                            if (manager.userAccessRole.compareTo("AEU") == 0) {
                                SelectedManager = manager;

                                String strEmptyGuid = new UUID(0L, 0L).toString();
                                String[] listEmployeeUniqueIDs = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
                                // An empty kiosk employee list falls back to the default employee;
                                // if that is null or the all-zero UUID, the method returns before
                                // PopulateMenuItems and the stage stays WAITINGCONTROLDATALOADED.
                                if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
                                    if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                                        return;
                                    } else {
                                        Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
                                    }
                                }
                            }
                        }
                    }


                    PopulateMenuItems();
                    // Recursing with the stage just set to WAITINGCONTROLDATALOADED runs the next
                    // step at once instead of waiting for an outside call.
                    RefreshOrder(_nRefreshOrder);
                    break;
                case WAITINGCONTROLDATALOADED:
                    // While control data is still loading the stage stays
                    // WAITINGCONTROLDATALOADED, and touch input is re-enabled so the screen does
                    // not stay frozen during the wait.
                    if (!WaitControDatalsLoaded()) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        return;
                    }
                    LoadMessageNumber();
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;

                    // Recursing with COMPLETED runs the final step straight away.
                    RefreshOrder(_nRefreshOrder);
                    break;
                case COMPLETED:
                    // The loading image fades out first, and the main layout fades in only after
                    // that animation ends, so the two never overlap.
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

                    progressBarLayout.hideProgressBar();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The flags are reset only after the sequence completes, so a failed stage
                    // that restarts the activity keeps them for the next attempt.
                    Session.ShowChangeManagerSplash = false;
                    Session.IsForcedChanged = false;
                    PerformanceStatistic.getInstance().onEnd();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            this.finish();
            startActivity(this.getIntent());
        }
    }

//#endregion

    public void CleanupViewModel() {
        // The list is both cleared and set to null, so any other holder of the same list also sees
        // it empty.
        if (NavMenuItemItemsSource != null) {
            NavMenuItemItemsSource.clear();
            NavMenuItemItemsSource = null;
        }
    }

}
