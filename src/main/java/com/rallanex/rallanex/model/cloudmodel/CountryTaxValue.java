/*
 * Plain holder pairing a country id with its tax rate and net divider values.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.math.BigDecimal;
import java.util.UUID;

//region Class: CountryTaxValue

public class CountryTaxValue {

    public UUID CountryUniqueID;
    public BigDecimal CountryTaxRate;
    public BigDecimal CountryTaxRateNetDevider;
}

//endregion
