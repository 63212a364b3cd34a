/*
 * Feeds employee search results to a list, one row per item, showing only the employee name.
 * getView reuses a recycled row when one is given and otherwise inflates the quick-search list
 * item layout. It then looks up tvEmployeeName in the row and writes the item's name into it. The
 * constructor's list is passed to ArrayAdapter and also kept in objects, and getView reads rows by
 * position from objects.
 */
package com.rallanex.rallanex.forms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.model.classes.EmployeeSearchItem;

import java.util.ArrayList;

public class QuickSearchEmployeeAdapter extends ArrayAdapter<EmployeeSearchItem> {
    private ArrayList<EmployeeSearchItem> objects;
    private LayoutInflater inflater;

    public QuickSearchEmployeeAdapter(Context context, int textViewResourceId, ArrayList<EmployeeSearchItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // This a new view we inflate the new layout
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so the layout params on the layout's root are
            // not applied to it.
            view = inflater.inflate(R.layout.form_detail_quick_search_list_item, null);

        }

        // A null entry in the list skips binding entirely and returns the row as it is.
        EmployeeSearchItem item = objects.get(position);
        if (item != null) {
            TextView tvEmployeeName = (TextView) view.findViewById(R.id.tvEmployeeName);

            // Text is set only for a non-empty name, and TextUtils.isEmpty counts null as empty,
            // so a null name is skipped too.
            if (tvEmployeeName != null && !(TextUtils.isEmpty(item.EmployeeName))) {
                tvEmployeeName.setText(item.EmployeeName);
            }
        }

        return view;
    }
}
