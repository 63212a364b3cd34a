/*
 * Renders the extended detail rows of one staff member in a sticky-header list, with a header for
 * each template group. getView fills a row from the shared list, hiding rows whose showCascading
 * is false, marking mandatory items, trimming a trailing UUID from the value and choosing text
 * colours from the theme, edit rights and approval state. getHeaderId and getHeaderView both read
 * extendedDetailTemplateGroup, so rows are grouped and labelled by that one field. getHeaderView
 * uses the inflater that getView creates, so at least one row must be rendered before any header.
 */
package com.rallanex.rallanex.staff;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Converters;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;

import java.util.ArrayList;
import java.util.UUID;

public class StaffDetailsAdapter extends ArrayAdapter<ExtendedDetail> implements StickyListHeadersAdapter {
    /**
     * The same list is handed to the superclass and kept here, and getView writes a trimmed value
     * back into its items.
     */
    public ArrayList<ExtendedDetail> objects;
    /**
     * Only set inside getView when a new row is inflated; getHeaderView reuses it without creating
     * one.
     */
    private LayoutInflater inflater;

    public StaffDetailsAdapter(Context context, int textViewResourceId,
                               ArrayList<ExtendedDetail> objects) {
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
            inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.staff_staff_details_item, null);
        }
        /*
         * Recall that the variable position is sent in as an argument to this
		 * method. The variable simply refers to the position of the current
		 * object in the list. (The ArrayAdapter iterates through the list we
		 * sent it)
		 *
		 * Therefore, i refers to the current Item object.
		 */
        final ExtendedDetail i = objects.get(position);
        if (i != null) {
            // Recycled rows may arrive hidden from an earlier item, so visibility is reset before
            // showCascading is checked.
            v.setVisibility(View.VISIBLE);
            if (!i.showCascading) {
                v.setVisibility(View.GONE);
            }

            // This is how you obtain a reference to the TextViews.
            // These TextViews are created in the XML files we defined.
            ImageView imIsItemMandatory = (ImageView) v
                    .findViewById(R.id.imIsItemMandatory);
            TextView tvStaffDetailsItemExtendedDetailTemplateName = (TextView) v
                    .findViewById(R.id.tvStaffDetailsItemExtendedDetailTemplateName);

            // Hidden by default so a recycled row does not keep the icon of a mandatory item it
            // showed before; the -MAN- check below turns it back on.
            imIsItemMandatory.setVisibility(View.INVISIBLE);
            TextView tvStaffDetailsItemExtendedDetailItemValue = (TextView) v
                    .findViewById(R.id.tvStaffDetailsItemExtendedDetailItemValue);
            tvStaffDetailsItemExtendedDetailItemValue.setVisibility(View.VISIBLE);
            // check to see if each individual textview is null.
            // if not, assign some text!
            if (tvStaffDetailsItemExtendedDetailTemplateName != null) {
                tvStaffDetailsItemExtendedDetailTemplateName.setText(i.extendedDetailTemplateName);
                // The icon appears only when the switches string contains the "-MAN-" token, and
                // only if the name TextView exists.
                if (i.extendedDetailTemplateSwitches != null && i.extendedDetailTemplateSwitches.contains("-MAN-")) {
                    imIsItemMandatory.setVisibility(View.VISIBLE);
                }
            }
            String ExtendedDetailItemValue = i.extendedDetailItemValue;
            if (tvStaffDetailsItemExtendedDetailItemValue != null) {
                // strip a trailing UUID from the value, if there is one
                try{
                    // A standard UUID string is 36 characters, so only values longer than that can
                    // hold one after other text. For "Sales" plus a 36-character UUID, the last 36
                    // characters parse and the row shows "Sales". If they do not parse, the
                    // exception is caught and the value is shown whole; a null value also ends in
                    // the catch.
                    if(ExtendedDetailItemValue.length() > 36) {
                        UUID uuid = UUID.fromString(ExtendedDetailItemValue.substring(ExtendedDetailItemValue.length() - 36));
                        ExtendedDetailItemValue = ExtendedDetailItemValue.substring(0, ExtendedDetailItemValue.length() - 36);
                        // Writing the trimmed text back means later renders of this item see a
                        // value of 36 characters or fewer and skip the trim.
                        i.extendedDetailItemValue = ExtendedDetailItemValue;
                    }
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
                tvStaffDetailsItemExtendedDetailItemValue
                        .setText(ExtendedDetailItemValue);
                // Read-only items show their constants text in the name field. The value is made
                // INVISIBLE rather than GONE, so it still takes up its space.
                if (i.extendedDetailControlType.toLowerCase().equals("text-readonly")) {
                    tvStaffDetailsItemExtendedDetailTemplateName.setText(i.extendedDetailTemplateConstants);
                    tvStaffDetailsItemExtendedDetailItemValue.setVisibility(View.INVISIBLE);
                }
                try{
                    // On API 21 and above both texts take the colour from the theme's
                    // contentheader_textColor attribute, otherwise black. This is the base colour
                    // that the edit and approval checks below may override.
                    if (Build.VERSION.SDK_INT >= 21) {
                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = this.getContext().getTheme();
                        theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                        @ColorInt int color = typedValue.data;
                        tvStaffDetailsItemExtendedDetailItemValue.setTextColor(color);
                        tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(color);
                    } else {
                        tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                        tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.BLACK);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                // Items that cannot be edited show both texts in gray, and no other colour rule
                // applies to them.
                if (i.canEdit == false) {
                    tvStaffDetailsItemExtendedDetailItemValue
                            .setTextColor(Color.GRAY);
                    tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.GRAY);
                } else {
                    // Editable items with a non-empty requiresApproval get an approval colour from
                    // Converters, except in the "Waiting Approval" group. Only the value text is
                    // recoloured here, so the name keeps the base colour set above.
                    if (!i.extendedDetailTemplateGroup.equals("Waiting Approval") && i.requiresApproval.length() > 0) {
                        int colorInt = Converters.ClsConRequiresApprovalTextColor(i.requiresApproval, "");
                        // A result of 0 means no approval colour was returned, so the value falls
                        // back to the theme colour, or black below API 21.
                        if (colorInt != 0) {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorInt);
                        } else {
                            if (Build.VERSION.SDK_INT >= 21) {
                                try {
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = this.getContext().getTheme();
                                    theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                    @ColorInt int color = typedValue.data;
                                    tvStaffDetailsItemExtendedDetailItemValue.setTextColor(color);
                                }
                                catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            } else {
                                tvStaffDetailsItemExtendedDetailItemValue.setTextColor(android.graphics.Color.BLACK);
                            }
                        }
                    } else {
                        // All other editable items, including every item in the "Waiting Approval"
                        // group, get the theme colour on both texts again.
                        if (Build.VERSION.SDK_INT >= 21) {
                            try {
                                TypedValue typedValue = new TypedValue();
                                Resources.Theme theme = this.getContext().getTheme();
                                theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                @ColorInt int color = typedValue.data;
                                tvStaffDetailsItemExtendedDetailItemValue.setTextColor(color);
                                tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(color);
                            }
                            catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(android.graphics.Color.BLACK);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(android.graphics.Color.BLACK);
                        }
                    }
                }
            }
        }
        v.setMinimumHeight(0);
        // the view must be returned to our activity
        return v;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        ExtendedDetail item = objects.get(position);
        View headerView = convertView;
        if (headerView == null) {
            holder = new HeaderViewHolder();

            // Relies on the inflater field that getView sets, so a header can only be built after
            // getView has inflated a row.
            headerView = inflater.inflate(R.layout.staff_staff_details_header,
                    parent, false);
            holder.text = (TextView) headerView.findViewById(R.id.tvStaffDetailsHeader);
            headerView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) headerView.getTag();
        }

        // set header text as the template group name
        String headerText = item.extendedDetailTemplateGroup;
        // Reused header views get their TextView back from the tag set when they were built, so
        // findViewById runs once per header view.
        holder.text.setText(headerText);

        return headerView;
    }

    /**
     * Every row whose group string is equal gets the same id, so the sticky list puts adjacent
     * rows of one group under a single header. The header text in getHeaderView comes from the
     * same field, which keeps the label in line with the grouping.
     */
    @Override
    public long getHeaderId(int position) {
        // headers are grouped by template group
        return objects.get(position).extendedDetailTemplateGroup.hashCode();
    }

    /**
     * Cached in the header view's tag so a recycled header can be refilled without looking up its
     * TextView again.
     */
    class HeaderViewHolder {
        TextView text;
    }

    class ViewHolder {
        TextView text;
    }
}
