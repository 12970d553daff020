/*
 * Callers override onResult for the final outcome; onProgress does nothing unless overridden.
 */
package com.yang.util.httpcache;

abstract public class ResultCallback {
    public void onProgress(int progress, int max) {
    }
    abstract public void onResult(boolean success, String str);
}
