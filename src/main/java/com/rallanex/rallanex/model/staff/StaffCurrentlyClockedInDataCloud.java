/*
 * Pairs a count with an observable list of clocked-in rows; count is stored on its own and is not
 * derived from the list size.
 */
package com.rallanex.rallanex.model.staff;

import androidx.databinding.ObservableArrayList;

public class StaffCurrentlyClockedInDataCloud {
    public int count;
    public ObservableArrayList<StaffCurrentlyClockedInItemCloud> result;
}
