package com.telderex.mall;

import android.app.Application;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Base of the Robolectric tests: the app is created from the manifest for each test, with the
 * stand-in server answering; library state that outlives a test is cleared after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void startApp() {
        Screens.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void clearLibraries() throws Exception {
        // MyApplication sets Glide up once per process; each test creates the application anew.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }
}
