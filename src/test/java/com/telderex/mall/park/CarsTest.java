/*
 * Tests plate management for the car park: unbinding a plate, binding a new one with a province
 * chosen from a popup, and the refusals for an empty or already bound plate. Each check runs
 * against the server's `userCars` table as well as the screen. Activity results are passed between
 * screens by hand: the bind screen is started from the manager's recorded intent, and its result
 * is delivered back to the manager.
 */
package com.telderex.mall.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telderex.mall.Screens;
import com.telderex.mall.brand.AreaTest;
import com.telderex.mall.park.activitys.BindLicenseActivity;
import com.telderex.mall.park.activitys.ParkManagerActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CarsTest extends AreaTest {

    @Test
    public void unbindingAPlateRemovesItAndAsksTheCallerToReload() {
        Screens.login("13800000000");
        Activity cars = Screens.start(intent(ParkManagerActivity.class, "1001"));
        List<String> texts = Screens.visibleTexts(cars);
        assertTrue(texts.contains("浙A12345") && texts.contains("浙A67890"));

        // The unbind button acts on the first listed plate, 浙A12345, so this checks the server row
        // and the list together.
        click(cars.findViewById(R.id.btn_park_main_unbind_license));
        assertNull(state.find("userCars", "carNo", "浙A12345"));
        assertFalse(Screens.visibleTexts(cars).contains("浙A12345"));

        cars.onBackPressed();
        ShadowActivity shadow = Shadows.shadowOf(cars);
        // Any unbind marks the list as changed; on back the manager returns RESULT_OK with the
        // refresh flag so its caller reloads.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra(ParkManagerActivity.NEED_REFRESH_KEY, false));
    }

    @Test
    public void bindingAPlateWithAChosenProvince() {
        Screens.login("13800000000");
        Activity cars = Screens.start(intent(ParkManagerActivity.class, "1001"));
        click(cars.findViewById(R.id.id_common_actionbar_right));
        ShadowActivity.IntentForResult forBind = Shadows.shadowOf(cars).getNextStartedActivityForResult();
        // Request code 0 is how the manager tells the bind result apart; the bind screen is then
        // started from that same intent.
        assertEquals(0, forBind.requestCode);
        Activity bind = Screens.start(forBind.intent);

        TextView prefix = bind.findViewById(R.id.tv_park_bind_license_plate_prefix);
        click(prefix);
        // The province is chosen from a popup of prefixes; the plate saved is the prefix followed
        // by the typed number, here 浙 + B54321.
        click(withText(popupRoot(), "浙"));
        assertEquals("浙", prefix.getText().toString());
        ((EditText) bind.findViewById(R.id.edit_park_bind_license_plate_license_number)).setText("B54321");
        click(bind.findViewById(R.id.btn_park_bind_license_plate_next));
        assertNotNull(state.find("userCars", "carNo", "浙B54321"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());

        // The manager reloads only when the bind result comes back, and the reload is
        // asynchronous, hence the settle.
        Shadows.shadowOf(cars).receiveResult(forBind.intent, Activity.RESULT_OK, new Intent());
        Screens.settle(1500);
        assertTrue(Screens.visibleTexts(cars).contains("浙B54321"));
    }

    @Test
    public void anEmptyOrTakenPlateIsRefused() {
        Screens.login("13800000000");
        Activity bind = Screens.start(intent(BindLicenseActivity.class, "1001"));
        // With no number typed the check happens on the device: a toast, and no request is sent.
        click(bind.findViewById(R.id.btn_park_bind_license_plate_next));
        assertEquals("请先输入车牌号", ShadowToast.getTextOfLatestToast());

        click(bind.findViewById(R.id.tv_park_bind_license_plate_prefix));
        click(withText(popupRoot(), "浙"));
        ((EditText) bind.findViewById(R.id.edit_park_bind_license_plate_license_number)).setText("A67890");
        click(bind.findViewById(R.id.btn_park_bind_license_plate_next));
        // 浙A67890 is already bound, so the server refuses it; the dialog shows the title and the
        // reason, and the bind screen stays open for another try.
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("绑定失败") && texts.contains("该车牌已被绑定"));
        assertFalse(bind.isFinishing());
    }
}
