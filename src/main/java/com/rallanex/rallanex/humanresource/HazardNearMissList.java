/*
 * Shows the hazard and near-miss list screen: onCreate inflates its data-bound layout and hands
 * this activity to the binding so the layout can reach its members.
 */
package com.rallanex.rallanex.humanresource;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.databinding.HumanresourceHazardNearmissListBinding;

public class HazardNearMissList extends StaffBaseTab {

    HumanresourceHazardNearmissListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.humanresource_hazard_nearmiss_list);
        binding.setHarzardnearmisslist(this);
    }
}
