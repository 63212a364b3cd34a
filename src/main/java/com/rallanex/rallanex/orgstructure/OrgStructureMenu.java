/*
 * Lists the two organisation-structure log pages in the Menu_Base grid. A click opens the page
 * that matches the item's PageLocation and passes the menu name as the page title.
 */
package com.rallanex.rallanex.orgstructure;

import android.content.Intent;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.NavMenuItem;

/**
 * Organisation structure menu: the plain Menu_Base grid with the email logs and sign-in logs pages.
 */
public class OrgStructureMenu extends Menu_Base {

    @Override
    public void PopulateMenuItems() {
        // Builds a new list on every call, so repopulating does not add the entries twice.
        NavMenuItemItemsSource = new ObservableArrayList<NavMenuItem>();
        // The last argument is the list size before the add, so the two entries get 0 and 1 in the
        // order they are added.
        NavMenuItemItemsSource.add(new NavMenuItem("Email Logs", "", R.drawable.menu_org_email_logs, "/OrgStructure/EmailLogs", true, false, 0, false, NavMenuItemItemsSource.size()));
        NavMenuItemItemsSource.add(new NavMenuItem("Sign In Logs", "", R.drawable.menu_org_sign_in_logs, "/OrgStructure/SignInLogs", true, false, 0, false, NavMenuItemItemsSource.size()));
    }

    @Override
    protected void OnMenuItemClicked(NavMenuItem item) {
        Class<?> page = null;
        switch (item.PageLocation) {
            case "/OrgStructure/EmailLogs": page = EmailLogs.class; break;
            case "/OrgStructure/SignInLogs": page = SignInLogs.class; break;
        }
        // A PageLocation that matches neither case opens nothing.
        if (page == null) return;
        Intent intent = new Intent(this, page);
        intent.putExtra(EXTRA_PAGE_TITLE, item.MenuName);
        startActivity(intent);
    }
}
