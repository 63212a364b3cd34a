package com.rallanex.rallanex.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.GeneralMenuAdapter;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.settings.Devices;
import com.rallanex.rallanex.settings.EmailNotifications;
import com.rallanex.rallanex.settings.ExpenseClaimSettings;
import com.rallanex.rallanex.settings.ExpenseClaimTabs;
import com.rallanex.rallanex.settings.GeneralSettings;
import com.rallanex.rallanex.settings.Superfunds;
import com.rallanex.rallanex.settings.TerminationTypes;
import com.rallanex.rallanex.util.UserRoleHelper;

/**
 * Base of the menu pages: a grid of NavMenuItem tiles, each opening its page. A menu that sets no
 * layout of its own gets the plain menu page, filled by PopulateMenuItems; without an override
 * that is the settings menu.
 */
public class Menu_Base extends RallanexBase {

    // The tiles of the menu.
    public ObservableArrayList<NavMenuItem> NavMenuItemItemsSource;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // An empty content view means the subclass's onCreate set no layout of its own.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content != null && content.getChildCount() == 0) {
            // This runs before super.onPostCreate, so RallanexBase finds content already there and
            // does not replace it with the plain base page.
            setContentView(R.layout.menu_base);
            initializeBasePageHeader();
            // The list must be filled before the adapter is made, because the adapter is given
            // this list object.
            PopulateMenuItems();

            GridView gridView = (GridView) findViewById(R.id.gridViewMenuBase);
            gridView.setAdapter(new GeneralMenuAdapter(this, R.layout.menu_item, NavMenuItemItemsSource));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The cast holds only while the adapter's items are NavMenuItem.
                    OnMenuItemClicked((NavMenuItem) parent.getItemAtPosition(position));
                }
            });
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Fills NavMenuItemItemsSource with the tiles of this menu. The default is the settings
     * menu: each settings page the user may open.
     */
    public void PopulateMenuItems() {
        // A new list is made on each call, so an adapter built from an earlier list does not see
        // these tiles.
        NavMenuItemItemsSource = new ObservableArrayList<NavMenuItem>();
        addSettingsItem("Devices", R.drawable.menu_settings_devices, "/Settings/Devices");
        addSettingsItem("Email Notifications", R.drawable.menu_settings_email_notifications, "/Settings/EmailNotifications");
        addSettingsItem("Expense Claim Settings", R.drawable.menu_settings_expense_claim_settings, "/Settings/ExpenseClaimSettings");
        addSettingsItem("Expense Claim Tabs", R.drawable.menu_settings_expense_claim_tabs, "/Settings/ExpenseClaimTabs");
        addSettingsItem("General Settings", R.drawable.menu_settings_general, "/Settings/GeneralSettings");
        addSettingsItem("Superfunds", R.drawable.menu_settings_superfunds, "/Settings/Superfunds");
        addSettingsItem("Termination Types", R.drawable.menu_settings_termination_types, "/Settings/TerminationTypes");
    }

    // RSU and above see every settings page; the others those their security profile grants.
    private void addSettingsItem(String strMenuName, int nImageId, String strPageLocation) {
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() || Class_Security.SecurityHasAccess(strPageLocation)) {
            // Position is the tile's index among the tiles shown, so hidden pages leave no gaps:
            // 0, 1, 2, and so on.
            NavMenuItemItemsSource.add(new NavMenuItem(strMenuName, "", nImageId, strPageLocation, true, false, 0, false, NavMenuItemItemsSource.size()));
        }
    }

    /**
     * Opens the page of a tile, with the tile's name as the page title.
     */
    protected void OnMenuItemClicked(NavMenuItem item) {
        Class<?> page = null;
        // The cases must match the locations in PopulateMenuItems, and a location with no case
        // opens nothing. A null PageLocation throws NullPointerException in a String switch.
        switch (item.PageLocation) {
            case "/Settings/Devices": page = Devices.class; break;
            case "/Settings/EmailNotifications": page = EmailNotifications.class; break;
            case "/Settings/ExpenseClaimSettings": page = ExpenseClaimSettings.class; break;
            case "/Settings/ExpenseClaimTabs": page = ExpenseClaimTabs.class; break;
            case "/Settings/GeneralSettings": page = GeneralSettings.class; break;
            case "/Settings/Superfunds": page = Superfunds.class; break;
            case "/Settings/TerminationTypes": page = TerminationTypes.class; break;
        }
        if (page == null) return;
        Intent intent = new Intent(this, page);
        // initializeBasePageHeader reads this extra as the page title.
        intent.putExtra(EXTRA_PAGE_TITLE, item.MenuName);
        startActivity(intent);
    }
}
