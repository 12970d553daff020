/*
 * Tests the mine screen and the settings screen for a logged-in seed user. Each test starts a
 * screen, reads its visible texts or clicks an entry, and checks the next started screen with
 * nextScreen. nextScreen consumes one start per call, so each click is matched to its own start.
 * Server state is changed directly to end the session, and the settings flows are checked on both
 * the server and the local token and user stores.
 */
package com.telderex.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.AboutActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.MineActivity;
import com.telderex.mall.activitys.MyLiulianBillActivity;
import com.telderex.mall.activitys.SettingActivity;
import com.telderex.mall.activitys.UserInfoEditActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.MallServer;

/** Mine (user, coins, cards, config grid) and the settings screen it opens. */
public class MineTest extends MineAppTest {

    @Test
    public void mineShowsUserCoinsCardsAndConfigsAndItsEntriesOpenTheirScreens() {
        MineActivity mine = Screens.start(new Intent(app, MineActivity.class));
        List<String> texts = Screens.visibleTexts(mine);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的", "测试用户", "13800000000", "70", "150")));
        // Three configs in the seed: the screen drops the first, then two member cards follow.
        RecyclerView grid = mine.findViewById(R.id.listview_common_list);
        assertEquals(2 + 2, grid.getAdapter().getItemCount());
        assertTrue(texts.contains("收货地址"));

        ViewGroup bar = (ViewGroup) mine.actionBarIdView;
        // The settings entry is the last child of the action bar's view, not found by id.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(mine));
        mine.findViewById(R.id.rl_mine_userinfo).performClick();
        assertEquals(UserInfoEditActivity.class.getName(), nextScreen(mine));
        mine.findViewById(R.id.rl_mine_liulianbill).performClick();
        assertEquals(MyLiulianBillActivity.class.getName(), nextScreen(mine));
        // Grid position 1 opens the address list, matching the 收货地址 entry among the texts.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SelectAddressActivity.class.getName(), nextScreen(mine));
    }

    @Test
    public void mineAsksForALoginWhenTheServerEndedTheSession() {
        // The session ends on the server before the screen starts. The screen must then drop the
        // stored access token, hide the user and start the phone login.
        MallServer.state().logout(session.accessToken);
        MineActivity mine = Screens.start(new Intent(app, MineActivity.class));
        assertFalse(Screens.visibleTexts(mine).contains("测试用户"));
        assertNull(TokenManager.getInstance().getAccessToken());
        assertEquals(LoginByPhone.class.getName(), nextScreen(mine));
    }

    @Test
    public void settingsShowAndClearTheImageCache() throws Exception {
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // A 2048-byte file in the image cache folder gives the settings label a size to show.
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.0"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Screens.start(new Intent(app, SettingActivity.class));
        TextView size = setting.findViewById(R.id.tv_setting_clearcache);
        String before = size.getText().toString();
        // The size check is loose: the label must start with "清除缓存(" and contain a 2.
        assertTrue(before, before.startsWith("清除缓存(") && before.contains("2"));

        setting.findViewById(R.id.rl_setting_clearcache).performClick();
        Screens.settle(500);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The folder itself stays and only its files go, so listFiles returns an empty array, not
        // null.
        assertEquals(0, cache.listFiles().length);
        System.out.println(before + " -> " + size.getText());
        // The label must change after clearing; its exact text is printed, not asserted.
        assertFalse(before.equals(size.getText().toString()));
    }

    @Test
    public void settingsAboutUpdateAndFeedback() {
        SettingActivity setting = Screens.start(new Intent(app, SettingActivity.class));
        assertTrue(Screens.visibleTexts(setting).containsAll(List.of("手势密码", "关于", "检查更新", "意见反馈")));
        // The size label sits inside the row that takes the click.
        assertEquals(setting.findViewById(R.id.rl_setting_clearcache), setting.findViewById(R.id.tv_setting_clearcache).getParent());
        setting.findViewById(R.id.rl_setting_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextScreen(setting));
        setting.findViewById(R.id.rl_setting_checkupdate).performClick();
        Screens.settle(300);
        // No newer version is set, as RedEnvelopeTest's finally block leaves the update agent, so
        // the check reports none.
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.rl_setting_feedback).performClick();
        assertEquals("意见反馈暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSessionAndGoesHome() {
        SettingActivity setting = Screens.start(new Intent(app, SettingActivity.class));
        View logout = setting.findViewById(R.id.btn_infoedit_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        Screens.settle(1500);
        // The server's session is no longer live, and both local stores are empty afterwards.
        assertFalse(MallServer.state().session(session.accessToken).isLive());
        assertNull(TokenManager.getInstance().getAccessToken());
        assertNull(UserInfoManager.getInstance().getUserInfo());
        assertEquals(EntityMainPageActivity.class.getName(), nextScreen(setting));
        assertTrue(setting.isFinishing());

        // Logged out, the settings screen hides the button.
        SettingActivity again = Screens.start(new Intent(app, SettingActivity.class));
        // INVISIBLE rather than GONE: the hidden button keeps its place in the layout.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn_infoedit_logout).getVisibility());
    }
}
