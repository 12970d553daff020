/*
 * Attaches the text daydream service as the system does. The test binds the service, gives it a
 * proxy dream manager, and calls attach on the returned binder by reflection. The proxy records
 * the intent for the dream's window activity, which the test then builds itself so that the
 * dream's window exists. Choreographer frames are paused during the test and resumed by the @After
 * method.
 */
package com.telderex.mall.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.dreams.DreamService;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.activitys.test.TextDreamService;
import com.telderex.mallapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/** The scrolling-text daydream, attached the way the system's dream manager attaches it. */
public class DaydreamTest extends AppTest {

    @After
    public void framesAgain() {
        // Runs after every test, including a failing one, so the paused frames never carry over
        // into later tests.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void daydreamShowsTheTextFromSettings() throws Exception {
        // the text animation restarts at each of its ends, so no frame may run or the looper never idles
        ShadowChoreographer.setPaused(true);
        // commit rather than apply, so the text is stored before the service reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_dream_text", "东湖购物中心欢迎您").commit();
        TextDreamService dream = Robolectric.buildService(TextDreamService.class).create().get();

        Intent[] started = new Intent[1];
        Class<?> manager = Class.forName("android.service.dreams.IDreamManager");
        // A dynamic proxy implements the hidden manager interface, answering false to boolean
        // methods and null to all others, and keeps only the intent given to startDreamActivity.
        Object dreamManager = Proxy.newProxyInstance(manager.getClassLoader(), new Class<?>[] {manager}, (p, m, args) -> {
            if (m.getName().equals("startDreamActivity")) {
                started[0] = (Intent) args[0];
            }
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
        // The service's manager field is set directly, as no system dream manager exists here to
        // fill it.
        Field f = DreamService.class.getDeclaredField("mDreamManager");
        f.setAccessible(true);
        f.set(dream, dreamManager);
        Class<?> remoteCallback = Class.forName("android.os.IRemoteCallback");
        Object whenStarted = Proxy.newProxyInstance(remoteCallback.getClassLoader(), new Class<?>[] {remoteCallback},
                (p, m, args) -> null);
        IBinder wrapper = dream.onBind(new Intent(DreamService.SERVICE_INTERFACE));
        // attach is looked up by name on the binder's runtime class; it gets a fresh Binder token,
        // false, false and a callback that does nothing.
        wrapper.getClass().getMethod("attach", IBinder.class, boolean.class, boolean.class, remoteCallback)
                .invoke(wrapper, new android.os.Binder(), false, false, whenStarted);
        // Idling the main looper runs the work that attach posted, and that work is where the
        // dream asks the manager for its window.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the dream asked for its window", started[0]);
        // The activity named in the recorded intent is built and set up with that same intent, in
        // place of the system starting it.
        Activity window = Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class),
                started[0]).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // its window is attached (frames are held, so the host's window callback is called here)
        assertTrue(dream.getWindow() == window.getWindow());
        dream.onAttachedToWindow();

        TextView text = (TextView) dream.findViewById(R.id.dream_text);
        assertEquals("东湖购物中心欢迎您", text.getText().toString());
        assertTrue(dream.isFullscreen());
        assertFalse(dream.isInteractive());
    }
}
