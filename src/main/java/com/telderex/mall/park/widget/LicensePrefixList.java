/*
 * Default prefix set for the selector grid: a list filled in its constructor with 32
 * single-character entries, in the fixed order the grid shows them row by row. Every entry has id
 * 0, so they can be told apart only by prefixName or position.
 */
package com.telderex.mall.park.widget;

import com.telderex.mall.park.domain.LicensePrefix;

import java.util.ArrayList;

class LicensePrefixList extends ArrayList<LicensePrefix> {
    /**
     * Owning view, supplied by ParkSelectPrefixView's field initializer; the list itself never
     * reads it.
     */
    final ParkSelectPrefixView prefixView;

    LicensePrefixList(ParkSelectPrefixView prefixView) {
        this.prefixView = prefixView;
        // With the view's default of 8 columns these 32 entries fill exactly four full rows.
        add(new LicensePrefix(0, "京"));
        add(new LicensePrefix(0, "津"));
        add(new LicensePrefix(0, "冀"));
        add(new LicensePrefix(0, "晋"));
        add(new LicensePrefix(0, "蒙"));
        add(new LicensePrefix(0, "辽"));
        add(new LicensePrefix(0, "吉"));
        add(new LicensePrefix(0, "黑"));
        add(new LicensePrefix(0, "沪"));
        add(new LicensePrefix(0, "苏"));
        add(new LicensePrefix(0, "浙"));
        add(new LicensePrefix(0, "皖"));
        add(new LicensePrefix(0, "闽"));
        add(new LicensePrefix(0, "赣"));
        add(new LicensePrefix(0, "鲁"));
        add(new LicensePrefix(0, "豫"));
        add(new LicensePrefix(0, "鄂"));
        add(new LicensePrefix(0, "湘"));
        add(new LicensePrefix(0, "粤"));
        add(new LicensePrefix(0, "桂"));
        add(new LicensePrefix(0, "琼"));
        add(new LicensePrefix(0, "渝"));
        add(new LicensePrefix(0, "川"));
        add(new LicensePrefix(0, "贵"));
        add(new LicensePrefix(0, "云"));
        add(new LicensePrefix(0, "藏"));
        add(new LicensePrefix(0, "陕"));
        add(new LicensePrefix(0, "甘"));
        add(new LicensePrefix(0, "青"));
        add(new LicensePrefix(0, "宁"));
        add(new LicensePrefix(0, "新"));
        add(new LicensePrefix(0, "台"));
    }
}
