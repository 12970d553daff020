/*
 * Holds only the storage key prefix and the default value for a pattern lock, with a private
 * constructor so the class is never instantiated.
 */
package com.yang.util.patternlock;

/**
 * 手势密码在PreferenceStore中的存储键
 */
public class PatternLockConfig {
    /** 手势密码的键前缀，后接用户标识 */
    public static final String KEY_PREF_patternLock = "KEY_PREF_patternLock_";
    /** 未设置手势密码时的默认值 */
    public static final String KEY_PREF_patternLock_Default = "";

    private PatternLockConfig() {
    }
}
