/*
 * Renders staff search results as list rows with a round employee photo, grouped under sticky
 * headers by the first letter of the employee name. getView inflates a new row every time and
 * fills it from the shared list. When the result carries image bytes it crops them to a circle;
 * otherwise it picks a default picture based on the saved app theme. getHeaderId and getHeaderView
 * both take the upper-cased first character of EmployeeName, but the header only displays A–Z and
 * shows "#" for anything else. getHeaderView relies on the inflater that getView sets, so rows
 * must be rendered before headers.
 */
package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.model.classes.ExtDetailSearchResult;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StaffMenuAdapter extends ArrayAdapter<ExtDetailSearchResult> implements StickyListHeadersAdapter {
    /**
     * Shared with the superclass and exposed through getObjects, so callers see and change the
     * same list the adapter renders.
     */
    private ArrayList<ExtDetailSearchResult> objects;
    private LayoutInflater inflater;

    public StaffMenuAdapter(Context context, int textViewResourceId,
                            ArrayList<ExtDetailSearchResult> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // assign the view we are converting to a local variable
        View v = convertView;
        // a fresh row is always inflated.
        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a new row is inflated on every call, so no state from an
        // earlier item can carry into this one.
        v = inflater.inflate(R.layout.staff_menu_item, null);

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

            TextView EmployeeReferenceNo = (TextView) v
                    .findViewById(R.id.tvStaffMenuEmployeeReferenceNo);
            TextView EmployeeName = (TextView) v
                    .findViewById(R.id.tvStaffMenuEmployeeName);
            TextView ManagerName = (TextView) v
                    .findViewById(R.id.tvStaffMenuManagerName);
            TextView ExtendedDetailItemValue = (TextView) v
                    .findViewById(R.id.tvStaffMenuExtendedDetailItemValue);
            TextView ExtendedDetailTemplateName = (TextView) v
                    .findViewById(R.id.tvStaffMenuExtendedDetailItemName);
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
            // A null result, either from missing bytes or from data that BitmapFactory cannot
            // decode, sends the row to the default-picture branch below.
            Bitmap imBitmap = (imEmployeeImage != null && i.EmployeeImage != null) ? BitmapFactory.decodeByteArray(i.EmployeeImage, 0, i.EmployeeImage.length) : null;
            if (imBitmap != null) {
                int dimension = Math.min(imBitmap.getWidth(), imBitmap.getHeight());
                // extractThumbnail crops a centred square with a side equal to the shorter edge. A
                // 200×300 photo becomes 200×200, which makes the oval drawn next a circle.
                imBitmap = ThumbnailUtils.extractThumbnail(imBitmap, dimension, dimension);

                // draw the square thumbnail into a round shape
                Bitmap result = Bitmap.createBitmap(imBitmap.getWidth(), imBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);

                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, imBitmap.getWidth(), imBitmap.getHeight());
                RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(Color.RED);

                // The oval is drawn while the paint still has its default fill style. With SRC_IN,
                // the photo drawn next keeps only the pixels inside that oval, and the corners
                // stay transparent from the drawARGB clear.
                canvas.drawOval(rectF, paint);
                paint.setColor(Color.BLUE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(imBitmap, rect, rect, paint);

                Resources resources = this.getContext().getResources();

                RoundedBitmapDrawable output = RoundedBitmapDrawableFactory.create(resources, imBitmap);

                // The ImageView shows the circular bitmap built on the canvas.
                imEmployeeImage.setImageDrawable(new BitmapDrawable(resources, result));
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= 21) {

                        // The fallback casts the context to Activity in several places, so the
                        // adapter needs an Activity as its context. On API 21 and above the saved
                        // AppTheme setting decides which default picture is used.
                        SharedPreferences settings = ((Activity) getContext()).getSharedPreferences("RallanexSettings", 0);
                        if (settings != null && settings.contains("AppTheme")) {
                            String appTheme = settings.getString("AppTheme", "");
                            // A theme name containing "ihg", in any letter case, loads the
                            // ihg_profilepic drawable by name. Every other case uses profilepic
                            // with a saturation argument of 0.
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
                    // If anything in the theme lookup throws, the row still gets the standard
                    // profilepic.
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

            // The inflater comes from getView, so headers can only be built once getView has run
            // at least once.
            headerView = inflater.inflate(R.layout.staff_menu_header,
                    parent, false);
            holder.text = (TextView) headerView.findViewById(R.id.tvStaffMenuItemHeaderFirstLetter);
            headerView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) headerView.getTag();
        }

        // set header text as first char in name
        if (item.EmployeeName != null && !item.EmployeeName.isEmpty()) {
            // Only the 26 plain Latin capitals are shown as a header; a first character such as
            // "É" or "3" shows "#".
            String headerText = item.EmployeeName.substring(0, 1).toUpperCase();
            String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            if (letters.contains(headerText)) {
                holder.text.setText(headerText);
            } else {
                holder.text.setText("#");
            }
        } else {
            holder.text.setText("#");
        }

        return headerView;
    }

    /**
     * The id is the hashCode of the upper-cased first character, with "#" for a null or empty
     * name. Names starting with "anna" and "Anna" therefore share one header. Different non-letter
     * first characters get different ids even though each of their headers reads "#".
     */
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

    /**
     * Returns the live list, not a copy.
     */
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
