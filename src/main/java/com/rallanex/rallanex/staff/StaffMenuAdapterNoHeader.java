package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.model.classes.ExtDetailSearchResult;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Same rows as StaffMenuAdapter, but headers are hidden and the photo is shown as stored, without
 * rounding.
 */
public class StaffMenuAdapterNoHeader extends ArrayAdapter<ExtDetailSearchResult> implements StickyListHeadersAdapter {
    private ArrayList<ExtDetailSearchResult> objects;
    private LayoutInflater inflater;

    public StaffMenuAdapterNoHeader(Context context, int textViewResourceId,
                                    ArrayList<ExtDetailSearchResult> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // assign the view we are converting to a local variable
        View v = convertView;
        // first check to see if the view is null. if so, we have to inflate it.
        // to inflate it basically means to render, or show, the view.
        if (v == null) {
            // The inflater is only set on the first row that has no recycled view; getHeaderView
            // depends on this having happened first.
            inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.staff_menu_item, null);
        }
        /*
         * Recall that the variable position is sent in as an argument to this
         * method. The variable simply refers to the position of the current
         * object in the list. (The ArrayAdapter iterates through the list we
         * sent it)
         *
         * Therefore, i refers to the current Item object.
         */
        ExtDetailSearchResult i = objects.get(position);

        if (i != null) {
            // This is how you obtain a reference to the TextViews.
            // These TextViews are created in the XML files we defined.

            TextView EmployeeReferenceNo = (TextView) v.findViewById(R.id.tvStaffMenuEmployeeReferenceNo);
            TextView EmployeeName = (TextView) v.findViewById(R.id.tvStaffMenuEmployeeName);
            TextView ManagerName = (TextView) v.findViewById(R.id.tvStaffMenuManagerName);
            TextView ExtendedDetailItemValue = (TextView) v.findViewById(R.id.tvStaffMenuExtendedDetailItemValue);
            TextView ExtendedDetailTemplateName = (TextView) v.findViewById(R.id.tvStaffMenuExtendedDetailItemName);
            ImageView imEmployeeImage = (ImageView) v
                    .findViewById(R.id.imStaffMenuEmployeeImage);
            // check to see if each individual textview is null.
            // if not, assign some text!
            if (EmployeeReferenceNo != null) {
                EmployeeReferenceNo.setText(i.EmployeeReferenceNo);
            }
            if (EmployeeName != null) {
                EmployeeName.setText(i.EmployeeName);
            }
            if (ManagerName != null) {
                ManagerName.setText(i.ManagerName);
            }
            if (ExtendedDetailTemplateName != null) {
                ExtendedDetailTemplateName.setText(i.ExtendedDetailTemplateName);
            }
            if (ExtendedDetailItemValue != null) {
                ExtendedDetailItemValue.setText(i.ExtendedDetailItemValue);
            }
            if (imEmployeeImage != null && i.EmployeeImage != null) {
                // The decoded bitmap is shown as-is. If decoding fails, null is passed to
                // setImageBitmap.
                Bitmap imBitmap = BitmapFactory.decodeByteArray(i.EmployeeImage, 0, i.EmployeeImage.length);
                imEmployeeImage.setImageBitmap(imBitmap);
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= 21) {

                        // The placeholder choice is the same as in StaffMenuAdapter: the "ihg"
                        // theme picture, or the desaturated default picture on any other path or
                        // on an exception.
                        SharedPreferences settings = ((Activity) getContext()).getSharedPreferences("RallanexSettings", 0);
                        if (settings != null && settings.contains("AppTheme")) {
                            String appTheme = settings.getString("AppTheme", "");
                            if (appTheme != null && appTheme.toLowerCase().contains("ihg")) {
                                int resID = ((Activity) getContext()).getResources().getIdentifier("@drawable/ihg_profilepic", null, ((Activity) getContext()).getPackageName());
                                imEmployeeImage.setImageDrawable(((Activity) getContext()).getResources().getDrawable(resID));
                            } else {
                                Common.setPictureSaturation(0f, ((Activity) getContext()),imEmployeeImage,R.drawable.profilepic);
                            }
                        } else {
                            Common.setPictureSaturation(0f, ((Activity) getContext()),imEmployeeImage,R.drawable.profilepic);
                        }
                    } else {
                        Common.setPictureSaturation(0f, ((Activity) getContext()),imEmployeeImage,R.drawable.profilepic);
                    }
                }catch(Exception ex){
                    Common.setPictureSaturation(0f, ((Activity) getContext()),imEmployeeImage,R.drawable.profilepic);
                }
            }
        }
        // the view must be returned to our activity
        return v;

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        View headerView = convertView;
        ExtDetailSearchResult item = objects.get(position);
        if (headerView == null) {
            holder = new HeaderViewHolder();

            headerView = inflater.inflate(R.layout.staff_menu_header,
                    parent, false);
            holder.text = (TextView) headerView.findViewById(R.id.tvStaffMenuItemHeaderFirstLetter);
            headerView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) headerView.getTag();
        }

        // set header text as first char in name
        String headerText = "#";
        if (item.EmployeeName != null && !item.EmployeeName.isEmpty()) {
            headerText = item.EmployeeName.substring(0, 1).toUpperCase();
            holder.text.setText(headerText);
        } else {
            holder.text.setText("#");
        }
        // Every header is set to GONE, so the sticky headers do not show, although rows are still
        // grouped by getHeaderId.
        headerView.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    public long getHeaderId(int position) {
        // headers are grouped by the first character of the employee name
        ExtDetailSearchResult item = objects.get(position);
        String headerText = "#";
        if (item.EmployeeName != null && !item.EmployeeName.isEmpty()) {
            headerText = item.EmployeeName.substring(0, 1).toUpperCase();
        }
        return headerText.hashCode();
    }

    public ArrayList<ExtDetailSearchResult> getObjects() {
        return objects;
    }

    class HeaderViewHolder {
        TextView text;
    }

    class ViewHolder {
        TextView text;
    }
}
