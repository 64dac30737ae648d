/*
 * Serializable country record pairing a name with a phone-number string, ordered by name.
 */
package com.zenvovan.mttx.data.model;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class Country implements Serializable, Comparable<Country> {

    String countryName;
    String countryPhoneNumber;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryPhoneNumber() {
        return countryPhoneNumber;
    }

    public void setCountryPhoneNumber(String countryPhoneNumber) {
        this.countryPhoneNumber = countryPhoneNumber;
    }

    public Country(String countryName, String countryPhoneNumber) {
        this.countryName = countryName;
        this.countryPhoneNumber = countryPhoneNumber;
    }

    public Country() {
    }

    @Override
    public int compareTo(@NonNull Country country) {
        // String.compareTo makes the order case-sensitive by character code: "Zambia" sorts before
        // "albania" because 'Z' is 90 and 'a' is 97. A null name on either object throws
        // NullPointerException.
        return getCountryName().compareTo(country.getCountryName());
    }
}
