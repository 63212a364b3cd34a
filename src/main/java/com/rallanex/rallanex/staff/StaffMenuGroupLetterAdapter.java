/*
 * Adapts a list of group labels into tiles for a letter-jump grid, using a background drawable and
 * clickability that depend on each label's isEnabled flag. It reads from the list handed to the
 * constructor, so changes to that list appear after the next refresh.
 */
package com.rallanex.rallanex.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.model.classes.SemanticZoomGroupLabel;

import java.util.ArrayList;
import java.util.List;

public final class StaffMenuGroupLetterAdapter extends ArrayAdapter<SemanticZoomGroupLabel> {

    /**
     * The initial empty list is replaced by the constructor's list, which is also passed to the
     * superclass.
     */
    private List<SemanticZoomGroupLabel> lettersObjects = new ArrayList<SemanticZoomGroupLabel>();
    private LayoutInflater obNavMenuItemInflater;

    public StaffMenuGroupLetterAdapter(Context context, int textViewResourceId,
                                       ArrayList<SemanticZoomGroupLabel> objects) {
        super(context, textViewResourceId, objects);
        lettersObjects = objects;
        obNavMenuItemInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lettersObjects.size();
    }

    @Override
    public SemanticZoomGroupLabel getItem(int position) {
        return lettersObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell the labels apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // reuse views
        if (convertView == null) {
            convertView = obNavMenuItemInflater.inflate(
                    R.layout.staff_menu_group_letter_item, parent, false);

            // The letter TextView is stored under its own view id as a tag, so recycled tiles skip
            // findViewById.
            convertView.setTag(R.id.tvStaffMenuLetterGroupLetterValue,
                    convertView
                            .findViewById(R.id.tvStaffMenuLetterGroupLetterValue));

        }
        // fill data
        TextView obLetterTextView = (TextView) convertView
                .getTag(R.id.tvStaffMenuLetterGroupLetterValue);
        obLetterTextView.setText(this.getItem(position).groupLabel);
        // Enabled labels get the main button background and stay non-clickable, which leaves taps
        // to the list's item click handling. Disabled labels are gray and clickable, so the tile
        // takes the tap itself and the list's item click handling does not run for them.
        if(this.getItem(position).isEnabled) {
            obLetterTextView.setBackgroundResource(R.drawable.button_main);
            convertView.setClickable(false);
        }
        else{
            obLetterTextView.setBackgroundResource(R.drawable.control_gray_background_with_corners);
            convertView.setClickable(true);
        }
        return convertView;
    }
}
