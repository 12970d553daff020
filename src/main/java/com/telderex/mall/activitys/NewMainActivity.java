/*
 * Hosts the main screen: a DrawerLayout with a SlidingMenuFragment in the side frame and a
 * ShopVideoShowFragment as content. onCreate builds both fragments, a red envelope popup view and
 * its request helper, then starts an update check whose listener can call showUpdateDialog. Each
 * resume queries for a red envelope unless its popup is already showing. Back closes an open
 * drawer first, otherwise it asks to confirm exit. Clicks are passed to both fragments before the
 * activity handles them.
 */
package com.telderex.mall.activitys;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.api.redenvelope.LoadRedEnvelopeRequest;
import com.telderex.mall.fragment.ShopVideoShowFragment;
import com.telderex.mall.fragment.SlidingMenuFragment;
import com.telderex.mall.widget.PopupRedEnvelopeView;
import com.telderex.mallapp.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

@SuppressWarnings("ResourceType")
public class NewMainActivity extends BaseActivity {

    private DrawerLayout    drawerLayout;
    private FrameLayout     contentFrame;
    private FrameLayout     menuFrame;

    private SlidingMenuFragment menuFragment;
    private ShopVideoShowFragment    contentFragment;

    private LoadRedEnvelopeRequest pollHelper;

    PopupRedEnvelopeView redEnvelopeView;

    PopupWindow updatePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        // actionBarIdView is touched only after super.onCreate, so it must exist by then.
        actionBarIdView.setVisibility(View.GONE);
        setContentView(R.layout.activity_new_main);

        stopLocation();

        menuFragment = SlidingMenuFragment.newInstance();
        contentFragment = ShopVideoShowFragment.newInstance();

        // Two separate commits fill the menu and content frames; both ids must be in
        // activity_new_main, set just above.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_menu_frame, menuFragment).commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content_frame, contentFragment).commit();

        redEnvelopeView = new PopupRedEnvelopeView(this);

        pollHelper = new MainRedEnvelopeCallback(this);

        // With auto popup off, update results go to MainUpdateListener, which holds this activity,
        // instead of the library's own dialog.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new MainUpdateListener(this));

        UmengUpdateAgent.update(this);
    }

    void showUpdateDialog(UpdateResponse response) {
        // A null window token means the activity has no attached window, and showing a PopupWindow
        // would fail, so the dialog is skipped.
        if (this.getWindow().getDecorView().getWindowToken() == null ) {
            return;
        }

        View view = this.getLayoutInflater().inflate(R.layout.popup_update_tips,null);
        // Focusable popup, full width and wrapped height, centered over the decor view.
        updatePopup = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        updatePopup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER,0,0);

        TextView detailView = (TextView)view.findViewById(R.id.tv_popup_update_tips_detail);
        detailView.setText(response.updateLog);

        TextView versionView = (TextView)view.findViewById(R.id.tv_popup_update_tips_version);
        // A version of "2.1" makes the heading start with "V2.1".
        versionView.setText(String.format("V%s版更新提示",response.version));

        TextView cancelView = (TextView)view.findViewById(R.id.tv_popup_update_tips_cancel);
        TextView downloadView = (TextView)view.findViewById(R.id.tv_popup_update_tips_download);

        // Lets a long update log scroll inside its text view.
        detailView.setMovementMethod(ScrollingMovementMethod.getInstance());

        cancelView.setOnClickListener(new MainDialogDismissListener(this));

        downloadView.setOnClickListener(new MainUpdateClickListener(this,response));
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .create();
            alertDialog.setMessage("确定要退出吗?");
            // One listener serves both buttons; it is told which button was pressed.
            MainExitClickListener listener = new MainExitClickListener(this);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", listener);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", listener);
            alertDialog.show();
        }

    }

    private void stopLocation() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        contentFrame = (FrameLayout) findViewById(R.id.main_content_frame);
        menuFrame = (FrameLayout) findViewById(R.id.main_menu_frame);
    }

    @Override
    public void onClick(View v) {
        // Every click reaches both fragments first, whatever its id. The avatar id also opens the
        // drawer before BaseActivity handles the click.
        menuFragment.onClick(v);
        contentFragment.onClick(v);
        if (v.getId() == R.id.civ_shop_videoshow_avatar) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        // No title is given, since the action bar view is hidden in onCreate.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null popupWindow also lets the query run, so the first resume checks too; while the
        // popup is showing, nothing is requested.
        if (redEnvelopeView.popupWindow == null ||!redEnvelopeView.popupWindow.isShowing()) {
            //查询是否有红包
            pollHelper.refresh();
        }
    }
}
