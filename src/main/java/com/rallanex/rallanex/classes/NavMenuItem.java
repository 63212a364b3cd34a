package com.rallanex.rallanex.classes;

/**
 * A tile of a menu page: its name, image and the page it opens. MenuURL carries extra data for the
 * page (a form template UID for form tiles). HasCount and CountTotal drive the count badge.
 */
public class NavMenuItem {
    public String MenuName;
    public String MenuURL;
    public int ImageId;
    public String PageLocation;
    public boolean IsEnabled;
    public boolean HasCount;
    /**
     * The constructor does not set this field, so it stays 0 until a count is assigned.
     */
    public int CountTotal = 0;
    public int HomeDrawableId;
    public boolean IsHomeItem;
    /**
     * Stored as given. Menu_Base passes the tile's index in its list.
     */
    public int Position;

    public NavMenuItem(String menuName, String menuURL, int imageId, String pageLocation, boolean isEnabled,
                       boolean hasCount, int homeDrawableId, boolean isHomeItem, int position) {
        this.MenuName = menuName;
        this.MenuURL = menuURL;
        this.ImageId = imageId;
        this.PageLocation = pageLocation;
        this.IsEnabled = isEnabled;
        this.HasCount = hasCount;
        this.HomeDrawableId = homeDrawableId;
        this.IsHomeItem = isHomeItem;
        this.Position = position;
    }
}
