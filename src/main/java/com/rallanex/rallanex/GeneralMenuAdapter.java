/*
 * Builds menu rows from NavMenuItem entries. Each item's image is drawn through
 * Common.setPictureSaturation at saturation 0f, and its MenuName becomes the title. Child views
 * are found once per inflated row and cached as tags keyed by their own ids, so recycled rows skip
 * repeated lookups.
 */
package com.rallanex.rallanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.NavMenuItem;

import java.util.ArrayList;
import java.util.List;

public final class GeneralMenuAdapter extends ArrayAdapter<NavMenuItem> {

    /**
     * The empty list created here is replaced by the caller's list in the constructor.
     */
    private List<NavMenuItem> objects=new ArrayList<NavMenuItem>();
    private LayoutInflater obNavMenuItemInflater;

    public GeneralMenuAdapter(Context context, int textViewResourceId,
                              ArrayList<NavMenuItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        obNavMenuItemInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return objects.size();
    }

    @Override
    public NavMenuItem getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's ImageId, so two items with the same image report the same id.
        return objects.get(position).ImageId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {


            convertView = obNavMenuItemInflater.inflate(R.layout.menu_item,
                    parent, false);

            // Each tag key is the child's own id, and getView reads the children back with those
            // same keys.
            convertView.setTag(R.id.fLayoutGeneralMenuItem, convertView
                    .findViewById(R.id.fLayoutGeneralMenuItem));
            convertView.setTag(R.id.imgGeneralMenuItem, convertView
                    .findViewById(R.id.imgGeneralMenuItem));
            convertView.setTag(R.id.tvGeneralMenuItemName, convertView
                    .findViewById(R.id.tvGeneralMenuItemName));



        }

        FrameLayout MenuItemHolder = (FrameLayout) convertView
                .getTag(R.id.fLayoutGeneralMenuItem);
        ImageView Image = (ImageView) convertView.getTag(R.id.imgGeneralMenuItem);
        TextView Title = (TextView) convertView.getTag(R.id.tvGeneralMenuItemName);

        NavMenuItem obj = getItem(position);

        // Set again on every bind, since a recycled row may still show another item's image.
        Common.setPictureSaturation(0f, this.getContext(), Image, obj.ImageId);

        Title.setText(obj.MenuName);


        return convertView;
    }
}
