/*
 * Puts every "mine" test on a fresh stub server with the seed user logged in, and lets subclasses
 * read which screen was started next.
 */
package com.telderex.mall.mine;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.preferences.PreferenceHelper;

import org.junit.Before;
import org.robolectric.Shadows;

import stubserver.MallServer;
import stubserver.MallState;

/**
 * Base of the "mine" tests: the server back at its seed and the seed user logged in, holding the
 * client token that the app fetched at its start (a phone login needs one).
 */
abstract class MineAppTest extends AppTest {

    protected MallState.Session session;
    protected MallState.User user;

    @Before
    public void logIn() {
        MallServer.state().reset();
        // The client token is issued after the reset so it belongs to the fresh state, and it is
        // stored before the login because a phone login needs one.
        PreferenceHelper.getInstance().putString("KEY_STORAGE_CLIENT_TOKEN", MallServer.state().issueClientToken());
        session = Screens.login("13800000000");
        user = MallServer.state().userByPhone("13800000000");
    }

    /** The class name of the next screen the given one started, or null. */
    protected static String nextScreen(Activity from) {
        // Each call removes the start it returns, so successive calls see successive starts.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
