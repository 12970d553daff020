/*
 * Helpers shared by the pay tests, all working on MallServer.state(). fresh resets that state,
 * keeps the client tokens the app already holds and logs the seed user in. awaitPlacedAndPay waits
 * for the app to place its trade, then marks it paid as the payment service's notice would. The
 * remaining helpers read trades, screens started, the last dialog and whether a view is on screen.
 */
package com.telderex.mall.pay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.MallServer;
import stubserver.MallState;
import stubserver.PayEndpoints;

/** What the tests of this area share: the payment service's part and reading dialogs. */
final class PayTestSupport {

    /**
     * Tests assign this to PayTask.nextResult before an Alipay click when they expect the payment
     * to succeed.
     */
    static final String PAID = "resultStatus={9000};memo={};result={}";

    private PayTestSupport() {
    }

    /** Seed state, the seed user logged in. */
    static MallState fresh() {
        MallState st = MallServer.state();
        // The app keeps its client token in memory from test to test: the server keeps knowing it.
        java.util.Set<String> clients = new java.util.HashSet<>(st.clientTokens);
        st.reset();
        st.clientTokens.addAll(clients);
        // Logging in after the reset ties the session to the fresh seed user.
        com.telderex.mall.Screens.login("13800000000");
        return st;
    }

    static int status(String orderId) {
        // Status is read through Number because the state may hold it as a Long, as in the
        // failed-trade test's 2L, or as an Integer.
        return ((Number) trade(orderId).get("status")).intValue();
    }

    static Map<String, Object> trade(String orderId) {
        return PayEndpoints.trade(MallServer.state(), orderId);
    }

    /**
     * Waits, with the main looper held, until the app has placed the trade (orderId null: the
     * newest trade), then marks it paid as the payment service's notice would. Returns its id.
     */
    static String awaitPlacedAndPay(String orderId, int type) {
        MallState st = MallServer.state();
        // The wait runs on wall-clock time, checking every 20 ms for up to 5 s, because the app
        // places the trade away from the held main looper.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // The trade is read and marked paid under the state's lock, which keeps out other code
            // locking on the same state between the two steps.
            synchronized (st) {
                // With no order id, row 0 of trades is taken as the newest trade.
                Map<String, Object> t = orderId == null ? st.table("trades").get(0) : PayEndpoints.trade(st, orderId);
                if (t.get("placedType") != null) {
                    String id = (String) t.get("order_id");
                    // A false return from paid fails the test here, not in some later check.
                    assertTrue(PayEndpoints.paid(st, id, type));
                    return id;
                }
            }
            sleep(20);
        }
        // After 5 s with no placedType, the test fails and names the order, or null when the
        // newest trade was awaited.
        throw new AssertionError("the app placed no pay order for " + orderId);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of being swallowed.
            Thread.currentThread().interrupt();
        }
    }

    /** The next screen started from anywhere in the app (activity or application context). */
    static Intent nextStarted(Application app) {
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // screen started after it.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next;
    }

    static void assertNext(Activity from, Class<?> expected) {
        // peekNextStartedActivity leaves the intent queued, unlike nextStarted.
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        assertNotNull("a screen was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /** The texts of the dialog shown last (empty when none is showing). */
    static List<String> dialogTexts() {
        return com.telderex.mall.Screens.dialogTexts();
    }


    static boolean visible(Activity a, int id) {
        View v = a.findViewById(id);
        // isShown is false when any parent is hidden, so a button inside a hidden section counts
        // as not visible.
        return v != null && v.isShown();
    }
}
