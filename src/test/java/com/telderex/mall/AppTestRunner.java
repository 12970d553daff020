/*
 * Runs tests the way RobolectricTestRunner does, except that the stubserver package is kept out of
 * Robolectric's instrumenting class loader.
 */
package com.telderex.mall;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the stand-in server's classes loaded once for the JVM: a test drawn
 * in another graphics mode runs in a sandbox of its own, and finds the same server and state there.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage leaves stubserver classes to the parent class loader instead of
        // loading them again in each sandbox, so their static fields exist once per JVM.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
