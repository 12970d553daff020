/*
 * Stores, checks and clears a per-user pattern hash in PreferenceStore and launches
 * PatternLockActivity in the matching mode. Each user's value lives under KEY_PREF_patternLock
 * plus userTag, so a null tag uses the literal suffix "null". The activity writes with
 * savePatternString and checks with verifyPattern, and the start methods check hasPattern first,
 * so setting runs only when no pattern is stored and verifying or changing only when one is.
 */
package com.yang.util.patternlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.yang.util.PreferenceStore;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

public class PatternLockUtils {
    public static final int CODE_SET = 20150515;
    public static final int CODE_VERIFY = 20150516;
    public static final int CODE_CHANGE = 20150517;
    /**
     * Expects a string already made by PatternUtils.patternToSha1String; any other form would not
     * match what verifyPattern computes.
     */
    static void savePatternString(String pattern,Context context,String userTag){
        PreferenceStore.putString(PatternLockConfig.KEY_PREF_patternLock+userTag, pattern, context);
    }
    /**
     * Hashes the cells itself, storing the same format that savePatternString expects.
     */
    static void savePattern(List<PatternView.Cell> cells,Context context,String userTag){
        PreferenceStore.putString(PatternLockConfig.KEY_PREF_patternLock+userTag,
                PatternUtils.patternToSha1String(cells), context);
    }
    static String loadPattern(Context context,String userTag){
        // Falls back to PatternLockConfig's default when nothing is stored under the key.
        return PreferenceStore.getString(PatternLockConfig.KEY_PREF_patternLock+userTag, PatternLockConfig.KEY_PREF_patternLock_Default, context);
    }

    /**
     * Only static members are used, so no instances are created.
     */
    private PatternLockUtils() {
    }
    public static boolean hasPattern(Context context,String userTag){
        // True when the stored value, or the default used when nothing is stored, is non-empty.
        return !TextUtils.isEmpty(loadPattern(context,userTag));
    }
    static boolean verifyPattern(List<PatternView.Cell> cells,Context context,String userTag){
        // Hashes the drawing and compares the strings; TextUtils.equals also copes with a null
        // stored value.
        return TextUtils.equals(PatternUtils.patternToSha1String(cells),
                loadPattern(context,userTag));
    }
    public static void clearPattern(Context context,String userTag){
        // After removal, hasPattern depends only on the default value.
        PreferenceStore.remove(PatternLockConfig.KEY_PREF_patternLock + userTag, context);
    }
    public static boolean startVerifyPattern(Activity startActivity,int requestCode,String userTag){
        if(hasPattern(startActivity,userTag)){
            Intent intent = new Intent(startActivity,PatternLockActivity.class);
            // Mode 1 is verification in PatternLockActivity; the method returns false without
            // launching when no pattern is stored.
            intent.putExtra("KEY_INTENT_EXTRA_setOrVerify", 1);
            intent.putExtra("KEY_INTENT_EXTRA_userTAg", userTag);
            startActivity.startActivityForResult(intent, requestCode);
            return true;
        }else {
            Log.e("PatternLockUtils", "没有设置过手势密码");
            return false;
        }
    }
    // Returns true when a pattern already exists and nothing was started
    public static boolean startSetPattern(Activity startActivity,int requestCode,String userTag){
        if(!hasPattern(startActivity,userTag)){
            Intent intent = new Intent(startActivity,PatternLockActivity.class);
            intent.putExtra("KEY_INTENT_EXTRA_setOrVerify", 0);
            intent.putExtra("KEY_INTENT_EXTRA_userTAg", userTag);
            startActivity.startActivityForResult(intent, requestCode);
            return false;
        }else {
            Log.e("PatternLockUtils", "已经设置过手势密码");
            return true;
        }
    }
    public static boolean startModifyPattern(Activity startActivity,int requestCode,String userTag){
        if(hasPattern(startActivity,userTag)){
            Intent intent = new Intent(startActivity,PatternLockActivity.class);
            // Mode 2 makes the activity check the old pattern before taking a new one.
            intent.putExtra("KEY_INTENT_EXTRA_setOrVerify", 2);
            intent.putExtra("KEY_INTENT_EXTRA_userTAg", userTag);
            startActivity.startActivityForResult(intent, requestCode);
            return true;
        }else {
            Log.e("PatternLockUtils", "没有设置过手势密码");
            return false;
        }
    }
}
