/*
 * Shows a full-screen, focusable popup whose layout hosts a brand-selection fragment. The
 * constructor inflates the layout, wraps it in a PopupWindow, attaches a dismiss listener that
 * writes the package-visible dismissed flag, and commits the fragment into the layout's container.
 * show() then centres the popup over the activity's decor view.
 */
package com.telderex.mall.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telderex.mall.fragment.SelectBrandFragment;
import com.telderex.mallapp.R;

public class AllEntityPopup {
    private AppCompatActivity activity;
    private SelectBrandFragment allEntityFragment;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Written by PopupDismissListener each time the window closes.
     */
    boolean dismissed;

    public AllEntityPopup(AppCompatActivity ctx) {
        this.activity = ctx;
        this.contentView = LayoutInflater.from(this.activity).inflate(R.layout.activity_all_entity, null);
        // Both -1 values are MATCH_PARENT for width and height, and true makes the popup
        // focusable.
        this.popupWindow = new PopupWindow(this.contentView, -1, -1, true);
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
        this.allEntityFragment = SelectBrandFragment.newInstance();
        ctx.getSupportFragmentManager().beginTransaction().replace(R.id.ll_all_entity, this.allEntityFragment).commit();
    }

    public void show() {
        // The guard keeps repeated calls from showing the same window a second time.
        if (!this.popupWindow.isShowing()) {
            this.popupWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

}
