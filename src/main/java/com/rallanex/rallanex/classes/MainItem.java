package com.rallanex.rallanex.classes;

/**
 * An entry of the main (hamburger) menu: its name and image.
 */
public class MainItem {
    public String ItemName;
    public int ItemImageId;

    public MainItem(String itemName, int itemImageId) {
        this.ItemName = itemName;
        this.ItemImageId = itemImageId;
    }

    /**
     * The getters read the same public fields, so both routes give the same value.
     */
    public String getItemName() {
        return ItemName;
    }

    public int getItemImageId() {
        return ItemImageId;
    }
}
