/*
 * Shared setup for the coupon and group-buy tests. Before each test it resets the stub server
 * state to its seed, renews the client token and the login, and gives the seed user 250 points.
 * The helpers tap list rows and dialog buttons and then settle, so a caller can assert right after
 * a single call.
 */
package com.telderex.mall.coupon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.auth.TokenManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.CouponEndpoints;
import stubserver.MallServer;
import stubserver.MallState;

/** Coupon and group-buy tests: the server back at its seed, the seed user logged in with 250 points. */
public abstract class CouponTestBase extends AppTest {

    protected MallState state;

    @Before
    public void loggedInAtSeed() {
        // Screens of earlier tests are never destroyed: their pay-result receivers must not hear
        // this test's broadcasts (the manager is one per process).
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        state = MallServer.state();
        state.reset();
        // The reset forgot the client tokens it had issued: the app asks for a new one.
        TokenManager.getInstance().clearClientToken();
        Screens.login("13800000000");
        // Points are kept per user 10001 and entity 1001, and every points figure the tests expect
        // counts down from this 250.
        CouponEndpoints.points(state, "10001", "1001").put("score", 250L);
    }

    /** Taps row position of the list as a person would. */
    protected static void tapRow(ListView list, int position) {
        // The row view comes from the adapter, as the list would draw it, so click handlers that
        // read the view get a real row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.settle(1500);
    }

    /** The texts of the dialog on top, or an empty list when none shows. */
    protected static List<String> dialogTexts() {
        return Screens.dialogTexts();
    }

    protected static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Screens.settle(1500);
    }

    protected static void confirmDialog() {
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }


    protected long points() {
        // Reads the score as a Number, so whatever numeric type the stub stores comes out as the
        // same long.
        return ((Number) CouponEndpoints.points(state, "10001", "1001").get("score")).longValue();
    }

    /**
     * Tests treat a null result as "no such row".
     */
    protected Map<String, Object> row(String table, String field, Object value) {
        return state.find(table, field, value);
    }
}
