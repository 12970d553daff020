// Stand-in, under the code's shrunk name, for the text helpers of the Alipay security SDK (not served by Maven Central).
package com.alipay.security.mobile.module.commonutils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Gzips the text and returns it Base64 encoded; null in, null out. */
    public static String e(String text) {
        if (text == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
