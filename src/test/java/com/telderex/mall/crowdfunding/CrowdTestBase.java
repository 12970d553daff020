/*
 * Gives the crowdfunding tests a server reset before each test, plus helpers that act on screens
 * the way a person would. resetServer puts the shared MallState back to its seed while keeping the
 * client tokens, logs the app out and lengthens request timeouts. The helpers find views by their
 * exact visible text, click them, start screens with extras, read the intents the screens start
 * and poll until a condition holds.
 */
package com.telderex.mall.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;

import org.junit.Before;
import org.robolectric.Shadows;

import stubserver.MallServer;
import stubserver.MallState;

/** Base of the crowdfunding tests: the stand-in server back at its seed before each test. */
public abstract class CrowdTestBase extends AppTest {

    /**
     * resetServer sets this anew before each test, and subclasses read and change its tables
     * directly.
     */
    protected MallState state;

    /**
     * This is static, so the warm-up request runs once per JVM rather than once per test.
     */
    private static boolean warm;

    @Before
    public void resetServer() throws Exception {
        state = MallServer.state();
        // back to the seed, keeping the client tokens the app may still hold
        java.util.Set<String> tokens = new java.util.HashSet<>(state.clientTokens);
        state.reset();
        state.clientTokens.addAll(tokens);
        // logged out, whatever an earlier test left in the preference store
        com.telderex.mall.preferences.PreferenceHelper.getInstance().remove("KEY_STORAGE_LOGIN_TOKEN");
        // This machine is shared and busy: the app's requests get more time than its 5 s.
        com.telderex.mall.request.PagedRequest.retryPolicy = new com.android.volley.DefaultRetryPolicy(30000, 1, 1f);
        if (!warm) {
            // The first TLS handshake of a cold JVM can outlast the app's 5 s request timeout.
            java.net.URL url = new java.net.URL("https://front.shop.example/v1/client/check.html");
            url.openConnection().getInputStream().close();
            warm = true;
        }
    }

    /** The row of a list (the child of its RecyclerView or ListView) that shows this text. */
    protected static View row(Activity a, String text) {
        View v = textView(a, text);
        // Climbs to the ancestor whose parent is a list, so the whole row is returned; the result
        // is null when no visible view shows the text.
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(app, screen);
        // Extras come as key, value pairs, and i + 1 < length ignores a trailing key that has no
        // value. For example, ("K", "1001", "P", period) puts one string extra and one
        // Serializable extra.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else if (v instanceof java.io.Serializable && !(v instanceof String)) {
                intent.putExtra((String) extras[i], (java.io.Serializable) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        return Screens.start(intent);
    }

    /** The visible view showing exactly this text (the first one), or null. */
    protected static TextView textView(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // This matches the whole trimmed text. The search is depth first and skips hidden
        // subtrees, so the first match in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Lets the screen run until the condition holds (at most 10 s); returns whether it held. */
    protected static boolean waitFor(java.util.function.BooleanSupplier condition) {
        // The loop runs at most 50 rounds of 200 ms, which is 10 s. The final check keeps the
        // returned answer current.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Screens.settle(200);
        }
        return condition.getAsBoolean();
    }

    /** Swipes the list up, as a finger does, until the condition holds (at most eight swipes). */
    protected static void swipeUntil(View list, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 8 && !condition.getAsBoolean(); i++) {
            Screens.swipeUp(list);
            Screens.settle(600);
        }
        // After up to 8 swipes of 600 ms each, this allows up to 10 s more for a page that is
        // still loading.
        waitFor(condition);
    }

    /** Clicks the view (as a person taps it) and lets the screen settle. */
    protected static void click(View v) {
        // Rows of an AdapterView go through performItemClick, so the list's item-click listener
        // runs.
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        Screens.settle(1200);
    }

    /** Starts the screen the given one opened (checking its class) and waits for the text. */
    protected static Activity follow(Activity from, Class<?> expected, String waitText) {
        Intent next = next(from);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = Screens.start(next);
        org.junit.Assert.assertTrue(texts(a), waitFor(() -> texts(a).contains(waitText)));
        return a;
    }

    protected static Intent next(Activity a) {
        // Each call takes the intent off the queue, so a second call returns the next started
        // screen or null.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The texts under a view (e.g. a dialog's window), '|'-joined. */
    protected static String textsOf(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            // Every TextView is included whatever its visibility, each followed by '|'. For
            // example, the texts "a" and "b" give "a|b|".
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(textsOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static String texts(Activity a) {
        return String.join("|", Screens.visibleTexts(a));
    }
}
