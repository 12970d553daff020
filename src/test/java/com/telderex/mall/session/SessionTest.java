/*
 * Checks the session flow against the shared MallServer state. The app fetches a client token at
 * start, and phone login by SMS code yields an access token the server holds as a live session. A
 * gate runs an action only for a logged-in user, and the splash swaps an expired token for a new
 * one. Errors about a bad client token or an ended login clear the matching token. Most tests
 * first settle so the startup requests finish before their own.
 */
package com.telderex.mall.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MallServer;
import stubserver.MallState;

public class SessionTest extends AppTest {

    private static final String PHONE = "13800000000";

    /**
     * The state the app's requests reach; tests read it to check the tokens, codes and sessions it
     * issued.
     */
    private MallState server() {
        return MallServer.state();
    }

    @Test
    public void clientTokenIsFetchedAtStartAndIssuedByTheServer() {
        // The client token comes from a request made at startup, so the test polls until it lands
        // before reading it.
        Screens.await(() -> TokenManager.getInstance().getClientToken() != null);
        String token = TokenManager.getInstance().getClientToken();
        assertNotNull(token);
        assertTrue(server().isClientToken(token));
    }

    @Test
    public void loginByPhoneSendsACodeAndLogsInWithIt() {
        Screens.settle(1000);
        LoginByPhone screen = Screens.start(new Intent(app, LoginByPhone.class));
        ((EditText) screen.findViewById(R.id.edit_phonelogin_phonenum)).setText(PHONE);
        Button send = screen.findViewById(R.id.btn_phonelogin_send);
        send.performClick();
        // A disabled send button is the sign the resend countdown started; the code itself is read
        // from the server state, not from the screen.
        assertTrue("the resend countdown runs", Screens.await(() -> !send.isEnabled()));
        String code = server().smsCode(PHONE);
        assertNotNull("the server sent a code", code);
        assertTrue(send.getText().toString().endsWith("秒后重新发送"));

        ((EditText) screen.findViewById(R.id.edit_phonelogin_verifyCode)).setText(code);
        screen.findViewById(R.id.btn_phonelogin_next).performClick();
        Screens.await(() -> TokenManager.getInstance().getAccessToken() != null);

        String access = TokenManager.getInstance().getAccessToken();
        assertNotNull(access);
        assertTrue(server().session(access).isLive());
        assertEquals(server().userByPhone(PHONE).userId, UserInfoManager.getInstance().getUserInfo().getUserId());
        assertTrue(screen.isFinishing());
        // Scans every broadcast sent so far and ORs the matches, so an unrelated broadcast can't
        // hide the login-success one.
        boolean announced = false;
        for (Intent i : Shadows.shadowOf(app).getBroadcastIntents()) {
            announced |= "LocalBroadIntentAction_LoginSuccess".equals(i.getAction());
        }
        assertTrue("open screens are told to reload", announced);
    }

    @Test
    public void loginIsRefusedWithoutACodeOrWithAWrongOne() {
        Screens.settle(1000);
        LoginByPhone screen = Screens.start(new Intent(app, LoginByPhone.class));
        ((EditText) screen.findViewById(R.id.edit_phonelogin_phonenum)).setText(PHONE);
        EditText codeEdit = screen.findViewById(R.id.edit_phonelogin_verifyCode);
        screen.findViewById(R.id.btn_phonelogin_next).performClick();
        // With an empty code the screen refuses locally, putting the error on the code field
        // without asking the server.
        assertEquals("请输入验证码", String.valueOf(codeEdit.getError()));

        // The old code is kept so the await below waits for a newly sent one, not a leftover from
        // an earlier test.
        String before = server().smsCode(PHONE);
        screen.findViewById(R.id.btn_phonelogin_send).performClick();
        Screens.await(() -> server().smsCode(PHONE) != null && !server().smsCode(PHONE).equals(before));
        String code = server().smsCode(PHONE);
        // Picks a code sure to differ from the real one: if the server sent 000000 it types
        // 111111, otherwise 000000.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btn_phonelogin_next).performClick();
        // The refusal appears in a dialog; its android.R.id.message text must contain the server's
        // message, and no access token may result.
        assertTrue("the server's refusal is shown", Screens.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return dialog != null && dialog.isShowing() && message != null
                    && message.getText().toString().contains("验证码错误");
        }));
        assertNull(TokenManager.getInstance().getAccessToken());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginGateRunsTheActionOnlyWhenLoggedIn() {
        Screens.settle(1000);
        LoginByPhone host = Screens.start(new Intent(app, LoginByPhone.class));
        // A one-element array lets the lambda record that it ran.
        boolean[] ran = {false};
        // While logged out the action does not run, and the gate starts the login screen instead.
        TokenManager.getInstance().ensureLoggedIn(host, () -> ran[0] = true, false);
        assertFalse(ran[0]);
        assertEquals(LoginByPhone.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Screens.login(PHONE);
        TokenManager.getInstance().ensureLoggedIn(host, () -> ran[0] = true, false);
        assertTrue(ran[0]);
    }

    @Test
    public void splashRefreshesAnExpiredTokenAndFetchesTheUser() {
        // A lifetime of -1 makes the login's token expire at once; the default is restored so the
        // refreshed token stays live.
        server().tokenLifetimeMs = -1;
        MallState.Session old = Screens.login(PHONE);
        server().tokenLifetimeMs = MallState.DEFAULT_TOKEN_LIFETIME_MS;
        // Clearing the user forces the splash to fetch it again, which the await below waits for.
        UserInfoManager.getInstance().clearUserInfo();
        Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.await(() -> TokenManager.getInstance().getAccessToken() != null
                && UserInfoManager.getInstance().getUserInfo() != null);
        String access = TokenManager.getInstance().getAccessToken();
        assertNotEquals(old.accessToken, access);
        assertTrue(server().session(access).isLive());
        assertFalse("the old session ended", server().session(old.accessToken).isLive());
        assertEquals(server().userByPhone(PHONE).userId, UserInfoManager.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void aBadClientTokenIsReplacedAndAnEndedLoginIsCleared() {
        Screens.settle(1000);
        // Stores a client token the server never issued, under the key the app reads.
        com.telderex.mall.preferences.PreferenceHelper.getInstance()
                .putString("KEY_STORAGE_CLIENT_TOKEN", "not-issued");
        MallState.Session session = Screens.login(PHONE);
        // Ends the login on the server side only; the app still holds its token.
        server().logout(session.accessToken);
        // This fetch makes the server reject the unissued client token, and the app clears it; the
        // second fetch then obtains a new one, and the ended login is cleared too.
        UserInfoManager.getInstance().fetchUserInfo(null);
        assertTrue("the bad client token is cleared",
                Screens.await(() -> TokenManager.getInstance().getClientToken() == null));
        UserInfoManager.getInstance().fetchUserInfo(null);
        assertTrue("a new client token was fetched", Screens.await(() -> {
            String token = TokenManager.getInstance().getClientToken();
            return token != null && server().isClientToken(token);
        }));
        assertTrue("the gone login is cleared",
                Screens.await(() -> TokenManager.getInstance().getLoginToken() == null));
    }

    @Test
    public void aScreenSendsAGoneLoginToTheLoginScreenAndDropsABadClientToken() {
        Screens.settle(1000);
        LoginByPhone host = Screens.start(new Intent(app, LoginByPhone.class));
        // handleError returns true for an error it handled; code 2010 sends the user to the login
        // screen.
        assertTrue(host.handleError(new BaseNetError(2010, "登录已失效")));
        assertEquals(LoginByPhone.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(TokenManager.getInstance().getClientToken());
        // Code 2005, even with an empty message, makes the screen drop the client token.
        assertTrue(host.handleError(new BaseNetError(2005, "")));
        assertNull(TokenManager.getInstance().getClientToken());
    }
}
