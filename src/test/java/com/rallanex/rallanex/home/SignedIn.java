package com.rallanex.rallanex.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.databinding.ObservableArrayList;

import cloudapi.CloudApiStub;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.Model_spManagerCombo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The Session state that SignIn_SignIn leaves after a successful sign-in (its navigation details,
 * manager combo and security profile answers, taken from the part's test data), with the
 * stand-in serving that data.
 */
public final class SignedIn {
    /**
     * A relative path resolves against the working directory, so these tests must run from the
     * module root.
     */
    private static final Path DATA = Paths.get("src/test/resources/api/main");
    /**
     * Gson needs the app's DateTime converter to read the Joda dates in these JSON files.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeTypeConverter()).create();

    private SignedIn() {
    }

    /** A user whose manager list holds the kiosk entries and the entries of the given role has signed in. */
    public static void as(String role) throws Exception {
        // Serves the main data before Session is filled, so requests made from the very start are
        // answered.
        TestSupport.serve("main");
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000004";
        Session.InRunningMode = "Is running";
        Session.IsChangingCustomer = false;
        Session.IsManagerChanged = false;
        Session.ShowChangeManagerSplash = false;
        // Cleared so Main has to load these again instead of reusing values an earlier test left.
        Session.ColumnHeaders = null;
        Session.EmployeesItemsSource = null;
        Session.DomainName = "";
        Session.LastRallanexServerUsed = "";
        Model_NavigationDetails nav = read("Authentication/AuthenticationNavigationSessionQuery.json", Model_NavigationDetails.class);
        Session.NavigationDetails = nav;
        // The Clone0 fields copy the navigation defaults, as after a real sign-in.
        Session.dtViewingStartClone0 = nav.dtViewingStartDefault;
        Session.dtViewingEndClone0 = nav.dtViewingEndDefault;
        Session.PayFrequencyClone0 = nav.payFrequency;
        Session.ViewingPeriodClone0 = nav.nViewingPeriodDefault;
        Session.Week1Date = nav.dtCustomerBaseRosterWeek1;
        Session.EmployeeUniqueIDClone0 = nav.guidSelectedEmployeeUIDDefault;
        Session.EmployeeNameClone0 = nav.strSelectedEmployeeNameDefault;
        Session.EmployeeReferenceNoClone0 = nav.strSelectedEmployeeReferenceNoDefault;
        Session.EmployeeEmailAddressClone0 = "";

        ObservableArrayList<Model_spManagerCombo> managers = read("Navigation/ManagerComboGetRecordsPost.json", new TypeToken<ObservableArrayList<Model_spManagerCombo>>() {
        }.getType());
        // Keeps only the AEU entries and those of the given role. For example, as("RSU") keeps the
        // AEU and RSU entries.
        managers.removeIf(m -> !m.userAccessRole.equals("AEU") && !m.userAccessRole.equals(role));
        Session.ManagerItemsSource = managers;
        // The sign-in's choice with no -DEF- entry: the first entry that is not AEU, else the first.
        Model_spManagerCombo selected = managers.stream().filter(m -> !m.userAccessRole.equals("AEU")).findFirst().orElse(managers.get(0));
        Session.ManagerNameClone0 = selected.managerName;
        Session.ManagerUniqueIDClone0 = selected.managerUniqueID;
        Session.ManagerSwitchesClone0 = selected.managerSwitches;
        Session.ManagerTimeZoneClone0 = selected.managerTimeZone;
        Session.CustomerStartDOWClone0 = selected.customerStartDOW;
        nav.strSelectedManagerNameDefault = selected.managerName;
        nav.guidSelectedManagerUIDDefault = selected.managerUniqueID;
        nav.strSelectedManagerSwitchesDefault = selected.managerSwitches;
        nav.strSelectedManagerTimeZoneDefault = selected.managerTimeZone;
        // The role comes from the chosen entry, so if only AEU entries remain the user role is
        // AEU, not the role passed in.
        nav.strUserRole = selected.userAccessRole;
        // Called with the current time, so whatever it sets depends on the day the test runs.
        Common.SetClosestViewingDates(DateTime.now(), nav.nViewingPeriodDefault);

        // Replaces the list object outright, whereas HomeMessageSignIn clears the existing one.
        Class_Security._ilAccessPages = read("Security/SecurityProfileQuery.json", new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {
        }.getType());
        Class_Security._bSecurityHasMultipleCustomers = false;
    }

    /**
     * TestSupport.waitFor, but it looks before it lets the main thread run, so it stops before
     * the step that follows what it waits for (such as a recreate, which Robolectric cannot do
     * while a dialog holds the focus).
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds. Each round checks, then runs the main looper for 50 ms, then
        // sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (NullPointerException e) {
                // the app's recreate came first, which Robolectric cannot do right after a dialog
                if (!java.util.Arrays.toString(e.getStackTrace()).contains("ActivityController.recreate")) {
                    throw e;
                }
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The next activity the app starts. */
    public static Intent startedActivity() throws InterruptedException {
        // getNextStartedActivity removes the intent from the queue, so the one-element array keeps
        // the intent taken on the first non-null call.
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the home menu as Main does, taps the tile of that name and gives the page it starts. */
    public static Intent openTile(String name) throws Exception {
        Home_Menu home = TestSupport.start(Home_Menu.class, new Intent(RuntimeEnvironment.getApplication(), Home_Menu.class));
        GridView tiles = home.findViewById(R.id.gridViewHomeMenu);
        waitFor("the tiles", () -> tiles.getAdapter() != null);
        // The loop does not stop after a match, so tile names must be unique or several tiles get
        // clicked.
        for (int i = 0; i < tiles.getCount(); i++) {
            if (((NavMenuItem) tiles.getItemAtPosition(i)).MenuName.equals(name)) {
                tiles.performItemClick(null, i, 0);
            }
        }
        return startedActivity();
    }

    /** The first request to the path since serve, once it is in. */
    public static CloudApiStub.Request request(String path) throws InterruptedException {
        // Waits until at least one request to the path has been recorded, then returns the
        // earliest one.
        waitFor(path, () -> !CloudApiStub.requests(path).isEmpty());
        return CloudApiStub.requests(path).get(0);
    }

    private static <T> T read(String file, java.lang.reflect.Type type) throws Exception {
        return GSON.fromJson(Files.readString(DATA.resolve(file)), type);
    }
}
