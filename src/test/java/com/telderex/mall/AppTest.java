/*
 * Base class for the app's Robolectric tests. Before each test it starts the server and waits
 * until the application created for the test holds a client token. After each test it finishes the
 * screens and resets Glide, the server, the payment SDK test fields and the app's singletons, so
 * that no state carries over to the next test. Singletons are reset in place by copying a newly
 * built instance's fields into the existing object, so code already holding a reference sees the
 * new state.
 */
package com.telderex.mall;

import android.app.Application;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.MallServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Base of the Robolectric tests: the app is created from the manifest for each test, with the
 * stand-in server answering; library state that outlives a test is cleared after it.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /**
     * The application Robolectric created for the current test.
     */
    protected Application app;

    @Before
    public void startApp() {
        Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        // The application asks for a client token as it starts; tests begin once it has one.
        Screens.await(() -> com.telderex.mall.auth.TokenManager.getInstance().getClientToken() != null);
    }

    @After
    public void clearLibraries() throws Exception {
        Screens.finishAll();
        // MyApplication sets Glide up once per process; each test creates the application anew.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        MallServer.state().reset();
        // The payment stand-ins answer unpaid again.
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPayErrCode = null;
        com.alipay.sdk.app.PayTask.nextResult = null;
        // The app's singletons live as long as the process; each test starts a new one.
        for (Object singleton : new Object[] {
                com.telderex.mall.auth.LoginManager.getInstance(),
                com.telderex.mall.auth.TokenManager.getInstance(),
                com.telderex.mall.auth.UserInfoManager.getInstance(),
                com.telderex.mall.config.CommonParams.getInstance(),
                com.telderex.mall.cache.EntityCache.getInstance(),
                com.telderex.mall.brand.BrandCache.getInstance(),
                com.telderex.mall.util.location.LocationManager.getInstance(),
                com.telderex.mall.preferences.PreferenceHelper.getInstance()}) {
            // Each listed class needs a declared no-argument constructor; without one,
            // getDeclaredConstructor throws and the teardown fails.
            renew(singleton);
        }
    }

    /** Parts made by the new one's constructor (its requests) are pointed back at the old one. */
    private static void pointAt(Object part, Object from, Object to) throws Exception {
        // Only the app's own classes, matched by package prefix, are walked; null values and
        // library objects are left as they are.
        if (part == null || !part.getClass().getName().startsWith("com.telderex")) {
            return;
        }
        // Superclass fields are checked as well, but only one level deep: objects nested inside
        // the part are not searched.
        for (Class<?> c = part.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.get(part) == from) {
                        field.set(part, to);
                    }
                }
            }
        }
    }

    /** Gives the object the field values of a newly made one. */
    private static void renew(Object singleton) throws Exception {
        Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
        constructor.setAccessible(true);
        // The constructor runs in full, with everything it does at construction, reached through
        // setAccessible even when it is private.
        Object fresh = constructor.newInstance();
        for (Class<?> c = singleton.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(fresh);
                    field.set(singleton, value);
                    // A copied value that pointed at the throwaway instance is pointed at the kept
                    // singleton instead.
                    pointAt(value, fresh, singleton);
                }
            }
        }
    }
}
