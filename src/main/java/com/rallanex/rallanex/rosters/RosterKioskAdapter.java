/*
 * Binds groups of roster kiosk items, one group per list row, into the rosters_rosterkiosk_item
 * layout. getView inflates that layout only when no recycled view is offered and caches its child
 * views as tags. It then clears every text field's background so that tints from an earlier
 * binding do not linger. A one-item group fills all fields from that item, tints the rounded row
 * background with the item's colour and picks a text colour that contrasts with it through
 * isColorLargeDifferentPercentage. A group of two or more shows the first date, a tap hint and up
 * to four items' text, each on its own coloured field. A single item whose ip flag is false shows
 * only the date and an Unpublished label.
 */
package com.rallanex.rallanex.rosters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.model.rosters.RosterKioskItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

//rosters_rosterkiosk_item.xml
public final class RosterKioskAdapter extends ArrayAdapter<ObservableArrayList<RosterKioskItem>> {
    /**
     * This is the same list the constructor hands to the ArrayAdapter base, and getCount and
     * getItem read it directly, so rows follow whatever that list holds.
     */
    private List<ObservableArrayList<RosterKioskItem>> objects = new ArrayList<>();
    /**
     * Built from the constructor's context, it inflates the fixed rosters_rosterkiosk_item layout
     * in getView, whatever resource id was passed to the constructor.
     */
    private LayoutInflater obNavMenuItemInflater;

    public RosterKioskAdapter(Context context, int resource, ArrayList<ObservableArrayList<RosterKioskItem>> rosterKioskItemGroups) {
        super(context, resource,rosterKioskItemGroups);
        this.objects = rosterKioskItemGroups;
        obNavMenuItemInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount()
    {
        return objects.size();
    }

    /**
     * Returns the group at the position without a bounds check, so a position outside the list
     * throws IndexOutOfBoundsException.
     */
    @Override
    public ObservableArrayList<RosterKioskItem> getItem(int position)
    {
        return objects.get(position);
    }
    /**
     * Each branch writes text and colours into a view that may be recycled from another position,
     * so any field a branch leaves alone keeps what the previous binding put there.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView locationReference;
        TextView jobText;
        TextView payRateName;
        TextView publicholidayText;
        TextView rosterStartDate;
        TextView rosterText;
        TextView rosterTimes;
        TextView roleName;
        //use convertView for recycleable view binding
        if (convertView == null) {
            // A fresh row stores each child view as a tag keyed by its own id. A recycled
            // convertView already carries those tags, so the getTag lookups below work on both
            // paths without repeated findViewById.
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

            view.setTag(R.id.rosterkiosk_job, view.findViewById(R.id.rosterkiosk_job));
        } else {
            view = convertView;
        }
        // These casts rely on the layout: the item layout must be a FrameLayout and the other
        // tagged views TextViews, or a ClassCastException is thrown.
        FrameLayout obBackColour = (FrameLayout) view.getTag(R.id.rosterkiosk_item_layout);
        payRateName = (TextView) view.getTag(R.id.rosterkiosk_pay_rate_name);
        locationReference = (TextView) view.getTag(R.id.rosterkiosk_location_reference);
        roleName = (TextView) view.getTag(R.id.rosterkiosk_roster_role_name_published);
        rosterStartDate = (TextView) view.getTag(R.id.rosterkiosk_roster_start_date);
        rosterText = (TextView) view.getTag(R.id.rosterkiosk_roster_text);
        rosterTimes = (TextView) view.getTag(R.id.rosterkiosk_roster_times);
        publicholidayText = (TextView) view.getTag(R.id.rosterkiosk_roster_public_holiday);
        jobText = (TextView) view.getTag(R.id.rosterkiosk_job);

        // Colour 0 is fully transparent, which wipes the per-field tints that multi-item rows set,
        // so a recycled view shows no stale coloured boxes.
        payRateName.setBackgroundColor(0);
        locationReference.setBackgroundColor(0);
        roleName.setBackgroundColor(0);
        rosterStartDate.setBackgroundColor(0);
        rosterText.setBackgroundColor(0);
        rosterTimes.setBackgroundColor(0);
        publicholidayText.setBackgroundColor(0);
        jobText.setBackgroundColor(0);

        // A group with no items reaches neither branch below, so only the background reset above
        // applies and any earlier text stays in place.
        ObservableArrayList<RosterKioskItem> rosterKioskItems = getItem(position);
        if (rosterKioskItems.size() == 1)
        {
            Long mLBackcolour = rosterKioskItems.get(0).backColour;
            // The Joda pattern gives an abbreviated weekday, a two-digit day of month, a comma and
            // an abbreviated month name. As a colour int, -1 is opaque white.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("E dd, MMM");
            rosterStartDate.setText(rosterKioskItems.get(0).rosterStartDate.toString(fmt));
            rosterStartDate.setTextColor(-1);

            // When the single item's ip flag is true, every field of the item is shown; the else
            // branch below covers a false flag.
            if (rosterKioskItems.get(0).ip) {
                // A non-zero backColour is built into an opaque colour from its value shifted
                // right by 16 bits, by 8 bits and unshifted. Zero, and only zero, selects the
                // default blue (103, 135, 187).
                int mLBColour = mLBackcolour > 0 || mLBackcolour < 0 ? Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()) : Color.argb(255, 103, 135, 187);
                // If rosterTimes contains "no roster", the item colour is replaced by the
                // whiteLilac resource, and on Lollipop or later by the theme's
                // content_cardBackground attribute. If resolving throws, the stack trace is
                // printed and whiteLilac stays. If the attribute is absent, resolveAttribute
                // returns false and typedValue.data stays 0, which is transparent.
                if (rosterKioskItems.get(0).rosterTimes.contains("no roster"))
                {
                    mLBColour = getContext().getResources().getColor(R.color.whiteLilac);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = this.getContext().getTheme();
                            theme.resolveAttribute(R.attr.content_cardBackground, typedValue, true);
                            mLBColour = typedValue.data;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                // Ordinary rows take their text colour from Converters applied to foreColour, and
                // "no roster" rows take plain white.
                int mLFColour = !rosterKioskItems.get(0).rosterTimes.contains("no roster") ? Converters.ClsConColorConverterDefWhite(Long.valueOf(rosterKioskItems.get(0).foreColour).intValue(), "") : Color.WHITE;
                // invert the text colour when it is too close to the background
                if (!isColorLargeDifferentPercentage(mLBColour, mLFColour, 50))
                    mLFColour = Color.rgb(255 - Color.red(mLFColour), 255 - Color.green(mLFColour), 255 - Color.blue(mLFColour));
                // Worked example of the contrast check: the default blue (103, 135, 187) against
                // white differs by 152+120+68 = 340 of 765, about 44%, which is under 50, so the
                // text becomes black. Black differs from that blue by 425 of 765, about 56%.
                rosterStartDate.setTextColor(mLFColour);

                // Every field gets the same adjusted text colour, so one contrast decision covers
                // the whole row.
                rosterText.setText(rosterKioskItems.get(0).rosterText);
                rosterText.setTextColor(mLFColour);

                rosterTimes.setText(rosterKioskItems.get(0).rosterTimes);
                rosterTimes.setTextColor(mLFColour);

                roleName.setText(rosterKioskItems.get(0).roleName);
                roleName.setTextColor(mLFColour);

                locationReference.setText(rosterKioskItems.get(0).locationReference);
                locationReference.setTextColor(mLFColour);

                jobText.setText(rosterKioskItems.get(0).jobText);
                jobText.setTextColor(mLFColour);

                payRateName.setText(rosterKioskItems.get(0).payRateName);
                payRateName.setTextColor(mLFColour);

                publicholidayText.setText(rosterKioskItems.get(0).publicholidayText);
                publicholidayText.setTextColor(mLFColour);

                // The cast requires control_corners to inflate as a GradientDrawable, that is a
                // shape drawable; setColor then fills the rounded shape with the chosen background
                // colour.
                obBackColour.setBackgroundResource(R.drawable.control_corners);
                ((GradientDrawable) obBackColour.getBackground()).setColor(mLBColour);
            }
            //Unpublished
            else if (!rosterKioskItems.get(0).ip)
            {
                // Unpublished rows use a fixed dark grey background and blank every item field,
                // which also clears text a recycled view carried from a published row. The text
                // colours of the blanked fields are left unchanged, but those fields show nothing.
                int mLBColour = Color.argb(255, 44, 42, 42);
                rosterStartDate.setTextColor(Color.WHITE);

                roleName.setText("Unpublished");
                roleName.setTextColor(Color.parseColor("#A5A5A5"));

                rosterText.setText("");
                rosterTimes.setText("");
                locationReference.setText("");
                jobText.setText("");
                payRateName.setText("");

                publicholidayText.setText("");
                obBackColour.setBackgroundResource(R.drawable.control_corners);
                ((GradientDrawable) obBackColour.getBackground()).setColor(mLBColour);
            }

        }

        else if (rosterKioskItems.size() > 1){

            // For two or more items, the row shows the first item's date, puts the tap hint in the
            // public holiday field and places each shown item's rosterText in its own tinted
            // field. Every text colour is set explicitly, because a recycled row may still carry
            // one item's foreground colour.
            int count = rosterKioskItems.size();

            DateTimeFormatter fmt = DateTimeFormat.forPattern("E dd, MMM");
            rosterStartDate.setTextColor(-1);
            rosterStartDate.setText(rosterKioskItems.get(0).rosterStartDate.toString(fmt));
            publicholidayText.setText("(tap for details)");
            publicholidayText.setTextColor(-1);

            // The button_main background is set here without any tint, unlike the single-item
            // path.
            obBackColour.setBackgroundResource(R.drawable.button_main);
            Long mLBackcolour;

            // Cases 2, 3 and 4 match those counts exactly. Default, although written before case
            // 4, handles only five or more items, since count is at least 2 here.
            switch (count) {
                case 2:
                    rosterText.setText(rosterKioskItems.get(0).rosterText);
                    rosterText.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(0).backColour;
                    // The field tint comes from this item's backColour: zero gives the default
                    // blue (103, 135, 187), and any other value gives the same shifted-value
                    // colour as the single-item path.
                    rosterText.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    // White text switches to black when white differs from the colour built from
                    // backColour by under 50%. For a zero backColour that built colour is opaque
                    // black, which is 100% away from white, so the text stays white.
                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterText.setTextColor(Color.BLACK);

                    rosterTimes.setText(rosterKioskItems.get(1).rosterText);
                    rosterTimes.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(1).backColour;
                    rosterTimes.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterTimes.setTextColor(Color.BLACK);

                    // Two items use only the first two text fields; the other fields are blanked
                    // and left transparent.
                    roleName.setText("");
                    roleName.setBackgroundColor(0);
                    locationReference.setText("");
                    locationReference.setBackgroundColor(0);
                    jobText.setText("");
                    jobText.setBackgroundColor(0);
                    payRateName.setText("");
                    payRateName.setBackgroundColor(0);

                    break;

                // With five or more items, the first four fill the rosterText, rosterTimes,
                // roleName and payRateName fields, and the location field shows "..." because
                // items after the fourth are not displayed.
                default:
                    rosterText.setText(rosterKioskItems.get(0).rosterText);
                    rosterText.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(0).backColour;
                    rosterText.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterText.setTextColor(Color.BLACK);

                    rosterTimes.setText(rosterKioskItems.get(1).rosterText);
                    rosterTimes.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(1).backColour;
                    rosterTimes.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterTimes.setTextColor(Color.BLACK);

                    roleName.setText(rosterKioskItems.get(2).rosterText);
                    roleName.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(2).backColour;
                    roleName.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));


                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        roleName.setTextColor(Color.BLACK);

                    // The "..." keeps the location field's transparent background from the reset
                    // at the top, with white text.
                    locationReference.setText("...");
                    locationReference.setTextColor(-1);
                    jobText.setText("");
                    jobText.setBackgroundColor(0);
                    payRateName.setText(rosterKioskItems.get(3).rosterText);
                    payRateName.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(3).backColour;
                    payRateName.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        payRateName.setTextColor(Color.BLACK);

                    break;

                // Four items fill the same four fields as the default case, with no "..." marker.
                case 4:
                    rosterText.setText(rosterKioskItems.get(0).rosterText);
                    rosterText.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(0).backColour;
                    rosterText.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));


                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterText.setTextColor(Color.BLACK);

                    rosterTimes.setText(rosterKioskItems.get(1).rosterText);
                    rosterTimes.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(1).backColour;
                    rosterTimes.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterTimes.setTextColor(Color.BLACK);

                    roleName.setText(rosterKioskItems.get(2).rosterText);
                    roleName.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(2).backColour;
                    roleName.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        roleName.setTextColor(Color.BLACK);

                    payRateName.setText(rosterKioskItems.get(3).rosterText);
                    payRateName.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(3).backColour;
                    payRateName.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        payRateName.setTextColor(Color.BLACK);

                    // With exactly four items, location and job are blanked, since every item
                    // already has a field.
                    locationReference.setText("");
                    locationReference.setBackgroundColor(0);
                    jobText.setText("");
                    jobText.setBackgroundColor(0);

                    break;

                // Three items fill rosterText, rosterTimes and roleName.
                case 3:
                    rosterText.setText(rosterKioskItems.get(0).rosterText);
                    rosterText.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(0).backColour;
                    rosterText.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterText.setTextColor(Color.BLACK);

                    rosterTimes.setText(rosterKioskItems.get(1).rosterText);
                    rosterTimes.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(1).backColour;
                    rosterTimes.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        rosterTimes.setTextColor(Color.BLACK);

                    roleName.setText(rosterKioskItems.get(2).rosterText);
                    roleName.setTextColor(-1);
                    mLBackcolour = rosterKioskItems.get(2).backColour;
                    roleName.setBackgroundColor(mLBackcolour == 0 ? Color.argb(255, 103, 135, 187) :
                            Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()));

                    if (!isColorLargeDifferentPercentage(-1, Color.argb(255, mLBackcolour.intValue() >> 16, mLBackcolour.intValue() >> 8, mLBackcolour.intValue()), 50))
                        roleName.setTextColor(Color.BLACK);

                    // Three items leave location, job and pay rate empty and transparent.
                    locationReference.setText("");
                    locationReference.setBackgroundColor(0);
                    jobText.setText("");
                    jobText.setBackgroundColor(0);
                    payRateName.setText("");
                    payRateName.setBackgroundColor(0);

                    break;
                }



            }

        // Returns the inflated or recycled view, now bound to this position's group.
        return view;

    }

    /**
     * Measures colour distance as the mean of the absolute red, green and blue differences, each
     * scaled to 0–1, so the result runs from 0 to 100 percent; alpha is ignored. Returns true when
     * that mean reaches percent. Example: white against (200, 200, 200) gives 55/255, about 21.6%,
     * so the result is false at 50. White against black gives 100%, so the result is true.
     */
    public boolean isColorLargeDifferentPercentage(int backColor, int foreColor, int percent) {
        float brightness = (Math.abs(Color.red(backColor) - Color.red(foreColor)) / 255f)
                + (Math.abs(Color.green(backColor) - Color.green(foreColor)) / 255f)
                + (Math.abs(Color.blue(backColor) - Color.blue(foreColor)) / 255f);
        brightness /= 3f;
        return brightness * 100f >=percent;
    }
}
