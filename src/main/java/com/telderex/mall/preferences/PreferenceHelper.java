/*
 * Gives the whole process one shared instance that reads and writes a preferences store. The store
 * comes from PreferenceStore for the context passed to init. init must be called before any getter
 * or setter, because they all use that stored context. Only the first non-null context is kept.
 * Writes use apply, so they are queued rather than written at once.
 */
package com.telderex.mall.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.yang.util.PreferenceStore;

public class PreferenceHelper {
    private static final String TAG = PreferenceHelper.class.getSimpleName();
    private Context context;

    private PreferenceHelper() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so class initialization creates
     * the instance lazily and exactly once.
     */
    private static class SingletonHolder {
        static PreferenceHelper instance = new PreferenceHelper();
    }

    public static PreferenceHelper getInstance() {
        return SingletonHolder.instance;
    }

    /*
     * should call this method first.
     */
    public void init(Context context) {
        // Once a context is stored, later init calls with another context are ignored. A null
        // argument leaves the field null, so a later call can still set it.
        if (this.context == null) {
            synchronized (PreferenceHelper.class) {
                if (this.context == null) {
                    this.context = context;
                }
            }
        }
    }

    public String getString(String k, String defValue) {
        String ret = null;
        // If the read throws, for example a ClassCastException because the key holds a non-string
        // value, ret stays null. The caller then gets null, not defValue, and the removal is
        // committed synchronously.
        try {
            ret = PreferenceStore.getPreferences(context).getString(k, defValue);
        } catch (Exception e) {
            // a value that cannot be read is dropped
            PreferenceStore.getPreferences(context).edit().remove(k).commit();
        }
        return ret;
    }

    public int getInt(String k, int defV) {
        return PreferenceStore.getPreferences(context).getInt(k, defV);
    }

    public long getLong(String k, long defV) {
        return PreferenceStore.getPreferences(context).getLong(k, defV);
    }

    public float getFloat(String k, float defV) {
        return PreferenceStore.getPreferences(context).getFloat(k, defV);
    }

    public boolean getBoolean(String k, boolean defV) {
        return PreferenceStore.getPreferences(context).getBoolean(k, defV);
    }

    // the argument is ignored; the context given to init is used
    public SharedPreferences.Editor edit(Context context) {
        return PreferenceStore.getPreferences(this.context).edit();
    }

    public void putString(String k, String v) {
        // Each put opens its own editor and applies it, so several puts become separate queued
        // writes.
        edit(context).putString(k, v).apply();
    }

    public void putInt(String k, int v) {
        edit(context).putInt(k, v).apply();
    }

    public void putLong(String k, long v) {
        edit(context).putLong(k, v).apply();
    }

    public void putFloat(String k, float v) {
        edit(context).putFloat(k, v).apply();
    }

    public void putBoolean(String k, boolean v) {
        edit(context).putBoolean(k, v).apply();
    }

    public void remove(String k) {
        edit(context).remove(k).apply();
    }

    public void clear(Context context) {
        // As with edit, the argument is ignored. This removes every key in the store.
        edit(this.context).clear().apply();
    }
}
