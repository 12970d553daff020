/*
 * Stateless singleton: the holder class builds the one instance when getInstance first runs.
 */
package com.telderex.mall.brand;

public class BrandSingleton {
    private BrandSingleton() {}

    public static BrandSingleton getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static BrandSingleton instance = new BrandSingleton();
    }
}
