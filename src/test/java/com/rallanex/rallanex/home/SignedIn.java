package com.rallanex.rallanex.home;

import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.Model_spManagerCombo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.joda.time.DateTime;

/**
 * The Session state that SignIn_SignIn leaves after a successful sign-in (its navigation details,
 * manager combo and security profile answers, taken from the part's test data), with the
 * stand-in serving that data.
 */
public final class SignedIn {
    private static final Path DATA = Paths.get("src/test/resources/api/main");
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeTypeConverter()).create();

    private SignedIn() {
    }

    /** An employee (kiosk entries only) or a manager (the whole manager list) has signed in. */
    public static void as(boolean manager) throws Exception {
        TestSupport.serve("main");
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000004";
        Session.InRunningMode = "Is running";
        Session.IsChangingCustomer = false;
        Session.IsManagerChanged = false;
        Session.ShowChangeManagerSplash = false;
        Session.ColumnHeaders = null;
        Session.EmployeesItemsSource = null;
        Session.DomainName = "";
        Session.LastRallanexServerUsed = "";
        Model_NavigationDetails nav = read("Authentication/AuthenticationNavigationSessionQuery.json", Model_NavigationDetails.class);
        Session.NavigationDetails = nav;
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
        if (!manager) {
            managers.removeIf(m -> !m.userAccessRole.equals("AEU"));
        }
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
        nav.strUserRole = selected.userAccessRole;
        Common.SetClosestViewingDates(DateTime.now(), nav.nViewingPeriodDefault);

        Class_Security._ilAccessPages = read("Security/SecurityProfileQuery.json", new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {
        }.getType());
        Class_Security._bSecurityHasMultipleCustomers = false;
    }

    private static <T> T read(String file, java.lang.reflect.Type type) throws Exception {
        return GSON.fromJson(Files.readString(DATA.resolve(file)), type);
    }
}
