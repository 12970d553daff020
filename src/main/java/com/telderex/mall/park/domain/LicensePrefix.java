/*
 * Pairs a numeric id with the display name of one plate prefix option.
 */
package com.telderex.mall.park.domain;

public class LicensePrefix {
    public int prefixID;
    public String prefixName;

    public LicensePrefix(int prefixID, String prefixName) {
        this.prefixID = prefixID;
        this.prefixName = prefixName;
    }
}
