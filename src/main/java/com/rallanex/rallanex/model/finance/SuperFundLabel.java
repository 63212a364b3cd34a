/*
 * Slim super-fund reference whose IsModifying flag is an ObservableBoolean, created and set to
 * false in the constructor so it is never null after construction.
 */
package com.rallanex.rallanex.model.finance;

import androidx.databinding.ObservableBoolean;

import java.util.UUID;

public class SuperFundLabel {

    public UUID SuperFundUID;
    public ObservableBoolean IsModifying;
    public String SuperFundName;
    public String ErrorMessage;

    public SuperFundLabel() {
        IsModifying = new ObservableBoolean();
        IsModifying.set(false);
    }

}
