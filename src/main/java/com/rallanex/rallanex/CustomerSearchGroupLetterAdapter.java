/*
 * Shows a fixed strip of 27 group letters, "#" then A to Z, and styles each cell by whether its
 * letter is in the list supplied by the caller. The caller's list is only consulted for
 * membership; the count and the items always come from the fixed letter list.
 */
package com.rallanex.rallanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class CustomerSearchGroupLetterAdapter extends ArrayAdapter<String> {



    private List<String> objects=new ArrayList<>();
    /**
     * Reference to the caller's list, checked with contains() for each cell as it is drawn, so
     * later changes to that list affect cells drawn afterwards.
     */
    private List<String> enabledLettersObjects=new ArrayList<>();
    private LayoutInflater obNavMenuItemInflater;

    public CustomerSearchGroupLetterAdapter(Context context, int textViewResourceId,
                                      ArrayList<String> lettersObjects) {
        super(context, textViewResourceId, lettersObjects);



        this.enabledLettersObjects = lettersObjects;

// Hard code here the letters
        for (int i = 0; i < 27; i++) {
            // Index 0 is "#" and indexes 1 to 26 are A to Z, so position 3 shows "C".
            objects.add(String.valueOf("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i)));
        }

        obNavMenuItemInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return objects.size();
    }

    @Override
    public String getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {


            convertView = obNavMenuItemInflater.inflate(R.layout.customer_search_group_letter_item,  parent, false);

            convertView.setTag(R.id.tvCustomerSearchLetterGroupLetterValue, convertView
                    .findViewById(R.id.tvCustomerSearchLetterGroupLetterValue));

        }

        TextView letterName = (TextView) convertView.getTag(R.id.tvCustomerSearchLetterGroupLetterValue);

        String tempLetter=getItem(position);
        letterName.setText(tempLetter);
        // "#" and any letter found in the enabled list get the button_main background and a
        // non-clickable row. Every other letter gets the gray background and is made clickable.
        if(tempLetter.equals("#")){
            letterName.setBackgroundResource(R.drawable.button_main);

            convertView.setClickable(false);
        }
        else
        { if(enabledLettersObjects.contains(getItem(position))) {
            letterName.setBackgroundResource(R.drawable.button_main);

            convertView.setClickable(false);
        }else
        {
            letterName.setBackgroundResource(R.drawable.control_gray_background_with_corners);

            convertView.setClickable(true);
        }}

        return convertView;
    }
}
