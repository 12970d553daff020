/*
 * Shared setup for the brand and parking tests. seed resets the server before each test but first
 * copies out the client tokens and sessions and puts them back afterwards. It then logs the app
 * out. After each test, the support LocalBroadcastManager singleton is dropped through reflection.
 * The helpers build entity intents, click and settle, and search view trees for texts.
 */
package com.telderex.mall.brand;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.MallServer;
import stubserver.MallState;

/** Base of the brand and parking tests: the server back at its seed, and what a person sees. */
public abstract class AreaTest extends AppTest {

    /**
     * The same object as MallServer.state(), fetched again before each test; subclasses query its
     * tables.
     */
    protected MallState state;

    @Before
    public void seed() {
        state = MallServer.state();
        // The app's token holder outlives a test, so the tokens the server issued stay valid.
        java.util.Set<String> clients = new java.util.HashSet<>(state.clientTokens);
        java.util.Map<String, MallState.Session> sessions = new java.util.HashMap<>(state.sessionsByAccess);
        java.util.Map<String, MallState.Session> refreshes = new java.util.HashMap<>(state.sessionsByRefresh);
        state.reset();
        state.clientTokens.addAll(clients);
        state.sessionsByAccess.putAll(sessions);
        state.sessionsByRefresh.putAll(refreshes);
        // Each test starts logged out, as the app's stored login outlives a test too.
        com.telderex.mall.auth.TokenManager.getInstance().logout(null);
        // Lets the work the logout posts run before the test starts.
        com.telderex.mall.Screens.settle(600);
    }

    @After
    public void newLocalBroadcasts() throws Exception {
        // The local broadcast manager outlives a test; a new one keeps no receivers of its screens.
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Sets the static field to null, so the next getInstance builds a new manager.
        instance.set(null, null);
    }

    protected Intent intent(Class<? extends Activity> screen, String entityId) {
        // The extra key the screens read the entity id from.
        return new Intent(app, screen).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
    }

    /** Clicks the view and lets the screen and the stand-in answer. */
    protected static void click(View view) {
        view.performClick();
        // 1.2 s gives the screen time to send its request and handle the reply.
        Screens.settle(1200);
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    protected static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Unlike Screens.collect, this ignores visibility and keeps texts untrimmed, so hidden
        // views and padded texts are listed too.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            texts.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The content of the popup window shown last. */
    protected static View popupRoot() {
        String[] names = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        // Takes the last registered root as the newest window. With no windows the array is empty
        // and the indexing throws.
        return android.view.WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** The first view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        // Matches the exact text without trimming. The search goes depth-first, so the first match
        // in child order wins.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
