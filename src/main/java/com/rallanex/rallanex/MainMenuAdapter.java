/*
 * Binds MainItem entries to rows showing each item's name and image resource, reusing recycled
 * rows when the list passes one in.
 */
package com.rallanex.rallanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanex.rallanex.classes.MainItem;

import java.util.ArrayList;

public class MainMenuAdapter extends ArrayAdapter<MainItem> {
    private ArrayList<MainItem> objects;

    public MainMenuAdapter(Context context, int textViewResourceId, ArrayList<MainItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's layout parameters are not applied.
            v = vi.inflate(R.layout.main_item, null);
        }

        MainItem o = objects.get(position);
        // A null item leaves a recycled row showing its previous contents.
        if (o != null) {
            TextView tt = (TextView) v.findViewById(R.id.main_item_name);
            ImageView ii = (ImageView) v.findViewById(R.id.main_item_image);


            // Views missing from the layout are skipped rather than bound.
            if (tt != null) {
                tt.setText(o.getItemName());
            }


            if (ii != null) {
                ii.setImageResource(o.getItemImageId());
            }

        }

        return v;
    }
}
