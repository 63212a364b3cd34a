/*
 * Binds single roster kiosk items, one per list row, into the same rosters_rosterkiosk_item
 * layout. getView caches the layout's child views as tags on first inflation and shows the item's
 * date. When the ip flag is true, it also shows all the item's text in one foreground colour on a
 * rounded background tinted from backColour, and inverts that text colour when it is too close to
 * the background. When ip is false, the row shows only the date and an Unpublished label on dark
 * grey.
 */
package com.rallanex.rallanex.rosters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.model.rosters.RosterKioskItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

//rosters_rosterkiosk_item.xml
public final class RosterKioskItemAdapter extends ArrayAdapter<RosterKioskItem> {
    /**
     * This is the same list passed to the ArrayAdapter base; getCount and getItem read it
     * directly.
     */
    private List<RosterKioskItem> objects = new ArrayList<>();
    private LayoutInflater obNavMenuItemInflater;

    public RosterKioskItemAdapter(Context context, int resource, ArrayList<RosterKioskItem> rosterKioskItems) {
        super(context, resource,rosterKioskItems);
        this.objects = rosterKioskItems;
        obNavMenuItemInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount()
    {
        return objects.size();
    }

    @Override
    public RosterKioskItem getItem(int position)
    {
        return objects.get(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        TextView locationReference;
        TextView payRateName;
        TextView publicHolidayName;
        TextView rosterStartDate;
        TextView rosterText;
        TextView rosterTimes;
        TextView roleName;
        //use convertView for recycleable view binding
        if (convertView == null) {
            // Each child view is cached under its own id as a tag; no job field is stored or used
            // by this adapter.
            view = obNavMenuItemInflater.inflate(R.layout.rosters_rosterkiosk_item, parent, false);
            view.setTag(R.id.rosterkiosk_layout, view.findViewById(R.id.rosterkiosk_layout));
            view.setTag(R.id.rosterkiosk_item_layout, view.findViewById(R.id.rosterkiosk_item_layout));

            view.setTag(R.id.rosterkiosk_pay_rate_name, view.findViewById(R.id.rosterkiosk_pay_rate_name));
            view.setTag(R.id.rosterkiosk_location_reference, view.findViewById(R.id.rosterkiosk_location_reference));
            view.setTag(R.id.rosterkiosk_roster_role_name_published, view.findViewById(R.id.rosterkiosk_roster_role_name_published));
            view.setTag(R.id.rosterkiosk_roster_start_date, view.findViewById(R.id.rosterkiosk_roster_start_date));
            view.setTag(R.id.rosterkiosk_roster_text, view.findViewById(R.id.rosterkiosk_roster_text));
            view.setTag(R.id.rosterkiosk_roster_times, view.findViewById(R.id.rosterkiosk_roster_times));
            view.setTag(R.id.rosterkiosk_roster_public_holiday, view.findViewById(R.id.rosterkiosk_roster_public_holiday));
        } else {
            view = convertView;
        }

        FrameLayout obBackColour = (FrameLayout) view.getTag(R.id.rosterkiosk_item_layout);
        payRateName = (TextView) view.getTag(R.id.rosterkiosk_pay_rate_name);
        locationReference = (TextView) view.getTag(R.id.rosterkiosk_location_reference);
        roleName = (TextView) view.getTag(R.id.rosterkiosk_roster_role_name_published);
        rosterStartDate = (TextView) view.getTag(R.id.rosterkiosk_roster_start_date);
        rosterText = (TextView) view.getTag(R.id.rosterkiosk_roster_text);
        rosterTimes = (TextView) view.getTag(R.id.rosterkiosk_roster_times);
        publicHolidayName = (TextView) view.getTag(R.id.rosterkiosk_roster_public_holiday);


        // The item is fetched without a bounds check, and its rosterStartDate and rosterTimes are
        // dereferenced, so both must be non-null.
        RosterKioskItem rosterKioskItem = getItem(position);
        Long mLBackcolour = rosterKioskItem.backColour;
        DateTimeFormatter fmt = DateTimeFormat.forPattern("E dd, MMM");
        rosterStartDate.setText(rosterKioskItem.rosterStartDate.toString(fmt));
        rosterStartDate.setTextColor(-1);
        if (rosterKioskItem.ip) {
                // A zero backColour selects the default blue (103, 135, 187). Unlike the group
                // adapter, "no roster" rows keep this colour and only get a white foreground.
                int mLBColour = mLBackcolour > 0 || mLBackcolour < 0 ? Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()) : Color.argb(255, 103, 135, 187);
            int mLFColour = !rosterKioskItem.rosterTimes.contains("no roster") ? Converters.ClsConColorConverterDefWhite(Long.valueOf(rosterKioskItem.foreColour).intValue(), "") : Color.WHITE;
            // invert the text colour when it is too close to the background
            float difference = (Math.abs(Color.red(mLBColour) - Color.red(mLFColour)) / 255f)
                    + (Math.abs(Color.green(mLBColour) - Color.green(mLFColour)) / 255f)
                    + (Math.abs(Color.blue(mLBColour) - Color.blue(mLFColour)) / 255f);
            // This check is inlined with the same 50% rule as isColorLargeDifferentPercentage.
            // Example: the default blue against white averages 340/765, about 44%, so the text
            // becomes black.
            if (difference / 3f * 100f < 50f)
                mLFColour = Color.rgb(255 - Color.red(mLFColour), 255 - Color.green(mLFColour), 255 - Color.blue(mLFColour));
            rosterStartDate.setTextColor(mLFColour);

            rosterText.setText(rosterKioskItem.rosterText);
            rosterText.setTextColor(mLFColour);

            rosterTimes.setText(rosterKioskItem.rosterTimes);
            rosterTimes.setTextColor(mLFColour);

            roleName.setText(rosterKioskItem.roleName);
            roleName.setTextColor(mLFColour);

            locationReference.setText(rosterKioskItem.locationReference);
            locationReference.setTextColor(mLFColour);

            payRateName.setText(rosterKioskItem.payRateName);
            payRateName.setTextColor(mLFColour);

            publicHolidayName.setText(rosterKioskItem.publicholidayText);
            publicHolidayName.setTextColor(mLFColour);

            // The cast needs control_corners to inflate as a GradientDrawable, whose fill then
            // takes the chosen background colour.
            obBackColour.setBackgroundResource(R.drawable.control_corners);
            ((GradientDrawable) obBackColour.getBackground()).setColor(mLBColour);
        }
        else if(!rosterKioskItem.ip)
        {
            // Unpublished rows blank all item text so that recycled views drop earlier values; the
            // date keeps the white colour set above.
            int mLBColour = Color.argb(255, 44,42,42);

            roleName.setText("Unpublished");
            roleName.setTextColor(Color.parseColor("#A5A5A5"));

            rosterText.setText("");
            rosterTimes.setText("");
            locationReference.setText("");
            payRateName.setText("");

            publicHolidayName.setText("");
            obBackColour.setBackgroundResource(R.drawable.control_corners);
            ((GradientDrawable) obBackColour.getBackground()).setColor(mLBColour);
        }
        return view;
    }
}
