/*
 * Checks the red-envelope popup and the update tips that the home screen shows. The tests open the
 * home for entity 1001, wait for the envelope's voucher text, reach the popups through private
 * fields and click their buttons. The stub server's state records gains and can be seeded to force
 * a refusal. The update test sets a newer version on the update agent and always clears it
 * afterwards.
 */
package com.telderex.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telderex.mall.Screens;
import com.telderex.mallapp.R;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.MallServer;

public class RedEnvelopeTest extends HomeAppTest {

    private static PopupWindow envelopeOf(Activity home) {
        // Reads the home's private redEnvelopePopup field, then that view's popupWindow.
        return ((com.telderex.mall.widget.PopupRedEnvelopeView) field(home, "redEnvelopePopup")).popupWindow;
    }

    @Test
    public void aRedEnvelopeIsOfferedOnTheHomeAndGainedOnce() {
        Screens.login("13800000000");
        Activity home = start(HomeTest.home(app, "1001", 0));
        waitFor(home, "青木咖啡10元代金券");
        PopupWindow popup = envelopeOf(home);
        assertTrue("red envelope popup shown", popup != null && popup.isShowing());
        TextView get = (TextView) popup.getContentView().findViewById(R.id.tv_popup_redenvelope_getbtn);
        assertEquals("立即领取", get.getText().toString());

        get.performClick();
        // Polls in 200 ms steps, at most 30 times, until the button reads "知道了", because the label
        // changes only after the gain goes through.
        for (int i = 0; i < 30 && !"知道了".equals(get.getText().toString()); i++) {
            settle(200);
        }
        assertEquals("知道了", get.getText().toString());
        // Exactly one gain row shows the click gained the envelope once.
        assertEquals(1, MallServer.state().table("redEnvelopeGains").size());
        get.performClick();
        assertFalse(popup.isShowing());

        // Gained: the next home shows no envelope.
        Activity again = start(HomeTest.home(app, "1001", 0));
        waitFor(again, "青木咖啡10元代金券");
        // envelopeOf(again) must still return a popup; that popup is just not shown.
        assertFalse(envelopeOf(again).isShowing());
    }

    @Test
    public void gainingTwiceIsRefusedByTheServerAndShown() {
        Screens.login("13800000000");
        Activity home = start(HomeTest.home(app, "1001", 0));
        waitFor(home, "青木咖啡10元代金券");
        PopupWindow popup = envelopeOf(home);
        // Gained meanwhile elsewhere: the server refuses and the screen says why.
        synchronized (MallServer.state()) {
            // The row is added while holding the state's monitor, as the other tests also do when
            // editing server state. It pairs user 10001 with marketing id 8001, so the server
            // already counts the offered envelope as gained.
            MallServer.state().table("redEnvelopeGains").add(stubserver.Reply.data("userId", "10001", "marketingId", "8001"));
        }
        popup.getContentView().findViewById(R.id.tv_popup_redenvelope_getbtn).performClick();
        for (int i = 0; i < 30 && !dialogTexts().contains("您已经领取过这个红包了"); i++) {
            settle(200);
        }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("您已经领取过这个红包了"));
        // The close button shows a picture and closes the envelope.
        ImageView close = (ImageView) popup.getContentView().findViewById(R.id.ibtn_popup_redenvelope_close);
        assertNotNull(close.getDrawable());
        close.performClick();
        settle(200);
        assertFalse(popup.isShowing());
    }

    @Test
    public void aNewerVersionIsOfferedOnTheHome() {
        // Version code 9999 is set high so the home offers it, and the name "9.9" must appear as
        // "V9.9版更新提示".
        UmengUpdateAgent.setLatestVersion(9999, "9.9", "修复了一些问题", "https://front.mall.example/app.apk");
        try {
            Activity home = start(HomeTest.home(app, "1001", 0));
            settle(500);
            PopupWindow tips = field(home, "updatePopup");
            assertTrue("update tips shown", tips != null && tips.isShowing());
            TextView version = (TextView) tips.getContentView().findViewById(R.id.tv_popup_update_tips_version);
            assertEquals("V9.9版更新提示", version.getText().toString());
            tips.getContentView().findViewById(R.id.tv_popup_update_tips_cancel).performClick();
            assertFalse(tips.isShowing());
        } finally {
            // Clearing in finally keeps the newer version from reaching later tests even when an
            // assertion fails.
            UmengUpdateAgent.setLatestVersion(0, null, null, null);
        }
    }
}
