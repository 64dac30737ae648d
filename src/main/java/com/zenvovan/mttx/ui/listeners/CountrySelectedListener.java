/*
 * Callback that hands the Country the user chose to its listener.
 */
package com.zenvovan.mttx.ui.listeners;

import com.zenvovan.mttx.data.model.Country;

public interface CountrySelectedListener {

    void onCountrySelected(Country country);
}
