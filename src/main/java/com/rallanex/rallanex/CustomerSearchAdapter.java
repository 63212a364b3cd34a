/*
 * Fills list rows and sticky section headers for customer search results, grouping rows under the
 * upper-cased first letter of each customer name. getView binds a name, a database label and a
 * fixed placeholder photo to each row. getHeaderView and getHeaderId derive the same one-letter
 * header from the name, so rows with the same letter share one header. getView stores the layout
 * inflater that getHeaderView later uses, so a row must be built through getView before any header
 * is inflated.
 */
package com.rallanex.rallanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.model.classes.CustomerSearchItem;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CustomerSearchAdapter extends ArrayAdapter<CustomerSearchItem> implements StickyListHeadersAdapter {
    /**
     * Same list instance given to the superclass; all three methods read it directly by position.
     */
    private ArrayList<CustomerSearchItem> objects;
    private LayoutInflater inflater;

    class ViewHolder {
        TextView text;
    }

    /**
     * Holding the caller's list by reference means getView and the header methods index exactly
     * the rows the superclass counts.
     */
    public CustomerSearchAdapter(Context context, int textViewResourceId, ArrayList<CustomerSearchItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater = vi;
            // Inflated with no parent, so layout parameters from the row's root element are not
            // applied against the list.
            v = vi.inflate(R.layout.customer_search_item, null);

        }

        // Fields left null are shown as empty text, clearing what the recycled row showed before.
        CustomerSearchItem o = objects.get(position);
        // A null item skips binding, so a recycled row keeps whatever it showed before.
        if (o != null) {
            TextView customerName = (TextView) v.findViewById(R.id.tvCustomerSearchItemCustomerName);
            TextView customerDatabase = (TextView) v.findViewById(R.id.tvCustomerSearchItemCustomerDatabase);
            ImageView photo = (ImageView) v.findViewById(R.id.imCustomerSearchItemCustomerPhoto);


            if (customerName != null) {
                if (o.CustomerName != null) {
                    customerName.setText(o.CustomerName);
                } else {
                    customerName.setText("");
                }

            }

            if (customerDatabase != null) {
                if (o.CustomerDatabase != null) {
                    customerDatabase.setText(o.CustomerDatabase);
                } else {
                    customerDatabase.setText("");
                }
            }

            // Every row gets the profilepic drawable with saturation 0f, whatever the customer.
            Common.setPictureSaturation(0f, getContext(), photo, R.drawable.profilepic);


        }

        return v;


    }

    class HeaderViewHolder {
        TextView text;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        CustomerSearchItem o = objects.get(position);

        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.customer_search_header, parent, false);

            holder.text = (TextView) convertView.findViewById(R.id.tvCustomerSearchItemHeaderFirstLetter);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        String headerText = "#";
        // For example "alice" gives "A", while a null or empty name falls back to "#".
        if (o.CustomerName != null && !o.CustomerName.isEmpty()) {
            headerText = o.CustomerName.substring(0, 1).toUpperCase();
        }

        holder.text.setText(headerText);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // return the first character of the customer name as ID because this is what headers are based upon
        CustomerSearchItem o = objects.get(position);
        String headerText = "#";
        if (o.CustomerName != null && !o.CustomerName.isEmpty()) {
            headerText = o.CustomerName.substring(0, 1).toUpperCase();
        }
        // A one-character string hashes to its char code, so "B" gives 66 and "#" gives 35. "Bob"
        // and "bill" therefore both map to 66 and sit under one header.
        return headerText.hashCode();
    }

}
