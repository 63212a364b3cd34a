package com.rallanex.rallanex.model.classes;

/**
 * One tile on the home menu. Which fields a tile gets depends on the constructor used.
 */
public class HomeMessagesMenuItem
{
    public String MenuName;         //The label that displays on the menu tile
    public int MenuImageId;         //Icon image ID (i.e. int cardBatchCalcIconId = R.drawable.ic_card_batch_calc_icon)
    public String NotificationCount;//String that displays in the Notification Badge for the menu. If blank then the Notification Badge is not displayed on the menu tile.
    public String PageLocation;     //The name of the Activity name that is to be opened (i.e. BatchCalcEntry.class.getName())
    public boolean PayrollProcessHasAccess;     //If a CustomerUser has more than one system, it is set to false meaning that menu is not visible so the customerUser.
    public String ContentCode;
    public int BackGroundColour;
    public boolean HRSuperUserHasAccess; //Menu item has a value of true if the menu item should be shown for an HR/Super User only.
    public String MenuURL;         //The URL of the page that needs to be opened using the Web View (Menu item will will load the page using the Web View)

    /**
     * Web or activity tile. ContentCode stays null and BackGroundColour stays 0.
     */
    public HomeMessagesMenuItem(String MenuName, String MenuURL, int MenuImageId, String NotificationCount, String PageLocation, boolean PayrollProcessHasAccess, boolean HRSuperUserHasAccess)
    {
        this.MenuName = MenuName;
        this.MenuImageId = MenuImageId;
        this.NotificationCount = NotificationCount;
        this.PageLocation = PageLocation;
        this.PayrollProcessHasAccess = PayrollProcessHasAccess;
        this.HRSuperUserHasAccess = HRSuperUserHasAccess;
        this.MenuURL = MenuURL;
    }

    /**
     * Coloured tile. PageLocation and MenuURL stay null, so code that opens a tile must handle
     * both being null. ContentCode is set to empty.
     */
    public HomeMessagesMenuItem(String MenuName, int MenuImageId, String NotificationCount, int colour, boolean PayrollProcessHasAccess, boolean HRSuperUserHasAccess)
    {
        this.MenuName = MenuName;
        this.MenuImageId = MenuImageId;
        this.ContentCode = "";
        this.NotificationCount = NotificationCount;
        this.BackGroundColour = colour;
        this.PayrollProcessHasAccess = PayrollProcessHasAccess;
        this.HRSuperUserHasAccess = HRSuperUserHasAccess;
    }

    /**
     * Every string is set to empty and every number and flag to 0 or false, so no field is null.
     */
    public HomeMessagesMenuItem()
    {
        this.MenuName = "";
        this.MenuImageId = 0;
        this.NotificationCount = "";
        this.PageLocation = "";
        this.PayrollProcessHasAccess = false;
        this.ContentCode = "";
        this.BackGroundColour = 0;
        this.HRSuperUserHasAccess = false;
        this.MenuURL = "";
    }

}
