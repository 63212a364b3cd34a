/*
 * Feeds home menu entries to a list or grid. Each row shows an image, a name and an optional count
 * badge. The constructor keeps the caller's list in objects, and getCount, getItem and getItemId
 * all read from that field. getView inflates the home menu item layout only when no recycled row
 * is given and stores the row's four child views as tags on it. On every call it fetches those
 * children through the tags, then binds the image, the name, a saturation call and the count
 * visibility.
 */
package com.rallanex.rallanex.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.NavMenuItem;

import java.util.ArrayList;
import java.util.List;

public final class HomeMenuAdapter extends ArrayAdapter<NavMenuItem> {

    /**
     * The empty list here is replaced in the constructor, so after construction this field always
     * refers to the caller's list.
     */
    public List<NavMenuItem> objects = new ArrayList<>();
    /**
     * Home menu inflater
     */
    public LayoutInflater obNavMenuItemInflater;

    public HomeMenuAdapter(Context context, int textViewResourceId, ArrayList<NavMenuItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;

        // The inflater is taken from the constructor's context once and then reused for every new
        // row.
        this.obNavMenuItemInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public NavMenuItem getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The image resource id doubles as the row id, so two items with the same image report the
        // same id.
        return objects.get(position).ImageId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            if (convertView == null) {
                // Inflate the layout and cache its child views as tags
                convertView = obNavMenuItemInflater.inflate(R.layout.home_menu_item, parent, false);
                // Each child is stored under its own view id as the tag key, so recycled rows get
                // their children through getTag instead of searching the view tree again.
                convertView.setTag(R.id.home_menu_item_layout, convertView.findViewById(R.id.home_menu_item_layout));
                convertView.setTag(R.id.home_menu_item_image, convertView.findViewById(R.id.home_menu_item_image));
                convertView.setTag(R.id.home_menu_item_name, convertView.findViewById(R.id.home_menu_item_name));
                convertView.setTag(R.id.home_menu_item_counts, convertView.findViewById(R.id.home_menu_item_counts));
            }

            //Set up item elements

            FrameLayout homeMenuItemLayout = (FrameLayout) convertView.getTag(R.id.home_menu_item_layout);
            ImageView homeMenuItemImage = (ImageView) convertView.getTag(R.id.home_menu_item_image);
            TextView homeMenuItemName = (TextView) convertView.getTag(R.id.home_menu_item_name);
            TextView homeMenuItemCounts = (TextView) convertView.getTag(R.id.home_menu_item_counts);

            NavMenuItem item = getItem(position);

            homeMenuItemImage.setImageResource(item.ImageId);
            homeMenuItemName.setText(item.MenuName);

            // Called after setImageResource with a saturation argument of 0.0F and the same image
            // id. What it does to the image is decided in Common.
            Common.setPictureSaturation(0.0F, getContext(), homeMenuItemImage, item.ImageId);

            // Hiding the badge first means a recycled row never keeps a count from its earlier
            // item. It shows again only when HasCount is set and CountTotal is above zero:
            // CountTotal 3 shows "3", and CountTotal 0 stays hidden.
            homeMenuItemCounts.setVisibility(View.GONE);


            if (item.HasCount) {
                if (item.CountTotal > 0) {
                    homeMenuItemCounts.setVisibility(View.VISIBLE);
                    homeMenuItemCounts.setText(String.valueOf(item.CountTotal));
                }
            } else
                homeMenuItemCounts.setVisibility(View.GONE);


        } catch (Exception e) {
            // An exception anywhere in binding is printed and not rethrown. The method still
            // returns convertView, which may be partly bound, or null if inflation itself threw.
            e.printStackTrace();
        }
        return convertView;
    }

}
