/*
 * Encodes text into a BitMatrix with zxing's QRCodeWriter, then copies each module into an
 * ARGB_8888 bitmap as black or white.
 */
package com.yang.qrcodescanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成：把文本编码为黑白二维码图片（基于zxing的QRCodeWriter）
 */
public class QrCodeEncoder {

    private QrCodeEncoder() {}

    /**
     * 生成二维码图片，图片可修改（调用方会在中间画图标，所以使用最高纠错级别）
     *
     * @param content 二维码内容
     * @param width   宽度(像素)
     * @param height  高度(像素)
     * @return 二维码图片，内容无法编码时返回null
     */
    public static Bitmap encode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module instead of zxing's default four leaves more of the image for
        // the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The size is read from the matrix, not from the arguments, because QRCodeWriter may
        // return a larger matrix when the requested size is too small for the code.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Row-major layout: with w = 3, pixel x = 1, y = 2 lands at index 7, matching the
            // stride w given to setPixels.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 生成二维码图片，同{@link #encode(String, int, int)}
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        return encode(content, width, height);
    }
}
