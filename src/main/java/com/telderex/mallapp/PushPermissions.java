/*
 * Holds the Getui push service permission name, built from this app's package id.
 */
package com.telderex.mallapp;

public final class PushPermissions {

    public static final class GetuiPermission {
        public static final String SERVICE_PERMISSION = "getui.permission.GetuiService.com.telderex.mallapp";
    }
}
