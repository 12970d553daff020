/*
 * Drives the app's web and info screens under Robolectric and checks what they show and which
 * screens they start. Each test starts a real activity with start and acts on its views or its web
 * bridge. It then reads the next started intent from the activity's shadow, often starting that
 * intent for real to follow the flow. WebLauncher.openUrl is the shared entry point: its boolean
 * flag decides whether the common query params are appended, and the tests check both the URL it
 * builds and the screen it picks.
 */
package com.telderex.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.AboutActivity;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.FullScreenImageBrowserActivity;
import com.telderex.mall.activitys.GuideActivity;
import com.telderex.mall.activitys.LevelHelpActivity;
import com.telderex.mall.activitys.MyQrCodeActivity;
import com.telderex.mall.activitys.TransparentWebActivity;
import com.telderex.mall.util.TelderexAndroidJSInterface;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.widget.CommonImageGrid;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PagesTest extends HomeAppTest {

    @Test
    public void aWebPageOpensWithTheCommonParamsAndItsBridgeOpensScreens() {
        Activity about = start(new Intent(app, AboutActivity.class));
        HashMap<String, String> extra = new HashMap<>();
        extra.put("entityId", "1001");
        // With the flag true the extras join the common params after a "?". The built URL
        // therefore keeps the page address as its prefix and carries both entityId=1001 and
        // system=android.
        assertTrue(WebLauncher.openUrl(about, "https://front.mall.example/activity/1.html", true, extra));
        Intent next = Shadows.shadowOf(about).getNextStartedActivity();
        String url = next.getStringExtra("WEBURL_WEBACTIVITY_EXTRA");
        assertTrue(url, url.startsWith("https://front.mall.example/activity/1.html?") && url.contains("entityId=1001")
                && url.contains("system=android"));

        // The started intent is replayed for real, so the web screen loads exactly the URL
        // WebLauncher built, as the shadow's last loaded URL proves.
        CommonWebActivity web = (CommonWebActivity) start(next);
        WebView view = (WebView) web.findViewById(R.id.webview_common_activity);
        ShadowWebView shadow = Shadows.shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(Screens.visibleTexts(web).contains("刷新"));

        // The page asks the app to open a mall's home, then to close itself.
        TelderexAndroidJSInterface bridge = (TelderexAndroidJSInterface) shadow.getJavascriptInterface("telderexAndroidJSInterface");
        // The data field is itself a JSON string, hence the double escaping: the bridge receives
        // {"messageType":7,"data":"{\"entityId\":\"1002\"}"}, and the entityId 1002 inside it must
        // reach the started screen's extra.
        bridge.commonOperate("{\"messageType\":7,\"data\":\"{\\\"entityId\\\":\\\"1002\\\"}\"}");
        Intent mall = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(EntityMainPageActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("1002", mall.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        // Message type 20 carries no data and closes the web screen itself.
        bridge.commonOperate("{\"messageType\":20}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aJsAlertIsADialogThatAnswersThePage() {
        CommonWebActivity web = (CommonWebActivity) start(new Intent(app, CommonWebActivity.class)
                .putExtra("WEBURL_WEBACTIVITY_EXTRA", "https://front.mall.example/activity/1.html"));
        WebView view = (WebView) web.findViewById(R.id.webview_common_activity);
        // A one-element array lets the lambda record the completion, since a lambda may only
        // capture effectively final locals.
        final boolean[] confirmed = {false};
        JsResult result = new JsResult(r -> confirmed[0] = true);
        // onJsAlert returning true means the app takes over the alert instead of leaving it to the
        // WebView's default handling.
        assertTrue(Shadows.shadowOf(view).getWebChromeClient().onJsAlert(view, "u", "领取成功", result));
        settle(300);
        // The dialog must show the page's message with both buttons; clicking the positive one has
        // to complete the JsResult, which flips the flag.
        assertTrue(dialogTexts().containsAll(Arrays.asList("领取成功", "确定", "取消")));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertTrue(confirmed[0]);
    }

    @Test
    public void aPopupPageOpensTransparentAndItsCloseButtonLeaves() {
        Activity about = start(new Intent(app, AboutActivity.class));
        // The five-argument form adds a last flag that sends the page to TransparentWebActivity
        // rather than the common web screen, here with the common params off and no extras.
        assertTrue(WebLauncher.openUrl(about, "https://front.mall.example/popup.html", false, null, true));
        Intent next = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(TransparentWebActivity.class.getName(), next.getComponent().getClassName());
        Activity web = start(next);
        // The close button must carry a picture, not only a click handler.
        assertNotNull(((ImageView) web.findViewById(R.id.ibtn_commonwebview_close)).getDrawable());
        web.findViewById(R.id.ibtn_commonwebview_close).performClick();
        assertTrue(web.isFinishing());

        // An empty address opens nothing; extra params without the common ones are refused.
        assertFalse(WebLauncher.openUrl(about, "", false, null));
        // The call is expected to throw; reaching the AssertionError means it returned normally.
        // Even an empty map is refused, so the rule is about passing a map at all, not about its
        // entries.
        try {
            WebLauncher.openUrl(about, "https://front.mall.example/a.html", false, new HashMap<String, String>());
            throw new AssertionError("accepted extra params without common params");
        } catch (IllegalArgumentException expected) {
            assertEquals("不需要拼参数的时候传入额外参数是无效的", expected.getMessage());
        }
    }

    @Test
    public void myQrCodeShowsTheUsersIdAndCode() {
        // Logging in first gives the QR screen a user; "10001" is that user's id as the screen
        // shows it.
        Screens.login("13800000000");
        Activity qr = start(new Intent(app, MyQrCodeActivity.class));
        assertTrue(Screens.visibleTexts(qr).containsAll(Arrays.asList("我的二维码", "10001")));
        ImageView code = (ImageView) qr.findViewById(R.id.iv_myqrcode_qrcode);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        assertEquals(480, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void tappingAGridImageOpensTheBrowserOnAllImages() {
        Activity about = start(new Intent(app, AboutActivity.class));
        CommonImageGrid grid = new CommonImageGrid(about);
        grid.setImages(new ArrayList<>(Arrays.asList("https://img.mall.example/a.jpg", "https://img.mall.example/b.jpg")));
        // The grid is measured at an exact 720 width and a free height before the tagged child is
        // looked up.
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        // The view tagged with index 0 is the first image; tapping it must still open a browser
        // holding both images, so the pager counts 2.
        android.view.View first = findTagged(grid);
        first.performClick();
        Activity browser = followNext(about);
        assertTrue(browser instanceof FullScreenImageBrowserActivity);
        ViewPager pager = (ViewPager) browser.findViewById(R.id.viewpager_fullscreen_imagebrowser);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void guideHelpAndAboutShowTheirPages() {
        Activity guide = start(new Intent(app, GuideActivity.class));
        // getBoolean defaults to true here, so reading false proves the guide screen wrote the
        // flag when it started.
        assertFalse(app.getSharedPreferences("config", 0).getBoolean("isFirstStart", true));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, where the entry button is looked up by its text
        // once the pager has settled.
        pager.setCurrentItem(2);
        settle(500);
        viewWithText(guide.getWindow().getDecorView(), "立即进入").performClick();
        assertTrue(guide.isFinishing());

        Activity help = start(new Intent(app, LevelHelpActivity.class));
        assertTrue(Screens.visibleTexts(help).contains("会员等级说明"));
        Activity about = start(new Intent(app, AboutActivity.class));
        assertTrue(Screens.visibleTexts(about).toString(), Screens.visibleTexts(about).contains("关于我们"));
        // The version line only needs to start with "版本"; the list of texts serves as the failure
        // message.
        assertTrue(Screens.visibleTexts(about).toString(), Screens.visibleTexts(about).stream().anyMatch(t -> t.startsWith("版本")));
    }

    /**
     * Searches the view tree depth-first, parent before children, for the first view whose tag
     * under the key R.integer.tag_common is the Integer 0. Integer.equals returns false on a null
     * or non-Integer tag, so untagged views are skipped without a separate check. Null comes back
     * when no view matches.
     */
    static android.view.View findTagged(android.view.View v) {
        if (Integer.valueOf(0).equals(v.getTag(R.integer.tag_common))) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findTagged(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
