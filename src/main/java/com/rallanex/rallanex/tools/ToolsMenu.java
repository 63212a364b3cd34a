/*
 * Builds a tools menu with a single entry, Create Customer, and opens the CreateCustomer page when
 * it is tapped, passing the entry's name as the page title.
 */
package com.rallanex.rallanex.tools;

import android.content.Intent;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.NavMenuItem;

/**
 * Tools menu: the plain Menu_Base grid with the create customer page.
 */
public class ToolsMenu extends Menu_Base {

    @Override
    public void PopulateMenuItems() {
        NavMenuItemItemsSource = new ObservableArrayList<NavMenuItem>();
        // The last argument is the list size before this add, which is 0 here.
        NavMenuItemItemsSource.add(new NavMenuItem("Create Customer", "", R.drawable.menu_tools_create_customer, "/Tools/CreateCustomer", true, false, 0, false, NavMenuItemItemsSource.size()));
    }

    @Override
    protected void OnMenuItemClicked(NavMenuItem item) {
        // Taps are matched on the PageLocation set above; any other location does nothing.
        if (!"/Tools/CreateCustomer".equals(item.PageLocation)) return;
        Intent intent = new Intent(this, CreateCustomer.class);
        intent.putExtra(EXTRA_PAGE_TITLE, item.MenuName);
        startActivity(intent);
    }
}
