/*
 * Hooks a screen supplies to the shared action bar: title, right-side text and colours, button
 * clicks, and a reload request.
 */
package com.telderex.mall;

import android.view.View;

public interface ActionBarHost {

    public String getActionBarTitle();

    public String getRightText();

    public void onBackBtnClicked(View btn);

    public void onRightBtnClicked(View btn);

    public int getRightTextColor();

    public int getActionBarTitleColor();

    public void reload();
}
