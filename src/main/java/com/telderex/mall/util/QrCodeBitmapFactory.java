/*
 * Builds QR code bitmaps with an optional logo drawn in the centre. createEntityQrCode first wraps
 * JSON data into a url through UrlExtraCodec.buildExtraUrl and takes its size in dp.
 * createQrCodeWithLogo encodes the given text at a size in pixels. Both encode with QrCodeEncoder
 * and then paint the logo onto that same bitmap. An OutOfMemoryError from the logo is swallowed,
 * so the plain code is still returned.
 */
package com.telderex.mall.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.yang.qrcodescanner.QrCodeEncoder;

public class QrCodeBitmapFactory {

    /**
     * 创建商务二维码
     *
     * @param res       资源
     * @param url       url地址
     * @param jsonStr   json数据
     * @param width     宽度(单位dp)
     * @param height    高度(单位dp)
     * @param icResource icon
     */
    public static Bitmap createEntityQrCode(Resources res,
                                            String url,
                                            String jsonStr,
                                            int width,
                                            int height,
                                            int icResource) {
        //根据二维码生成标准内容
        String urlExtra = UrlExtraCodec.buildExtraUrl(url, jsonStr);
        // 宽度换算为像素
        int qrWidth = (int) (width * res.getDisplayMetrics().density);
        //生成主二维码
        Bitmap _QrBitmap = QrCodeEncoder.encode(urlExtra, qrWidth, (int) (height * res.getDisplayMetrics().density));

        //增加品牌小icon
        if (icResource > 0) {
            // Only a positive resource id gets a logo. Running out of memory while decoding or
            // scaling leaves the code without one.
            try {
                Bitmap logoBitmap;
                BitmapFactory.Options aOptions = new BitmapFactory.Options();
                // The decode fills the options with the logo's pixel size, which supplies the
                // aspect ratio below.
                logoBitmap = BitmapFactory.decodeStream(res.openRawResource(icResource), null, aOptions);

                if (logoBitmap != null) {
                    float maxSacle = 1.0f / 4;
                    //icon不能提过二维码的1/4
                    int iconSize = (int) ((qrWidth) * maxSacle);
                    int iconHeight = (int) (qrWidth * maxSacle * aOptions.outHeight / aOptions.outWidth);
                    Bitmap scaledIcon = Bitmap.createScaledBitmap(logoBitmap, iconSize, iconHeight, true);

                    // The Canvas draws onto the code bitmap in place, and that same bitmap is
                    // returned.
                    Canvas canvas = new Canvas(_QrBitmap);
                    Paint paint = new Paint();
                    // The whole logo is drawn into a rectangle the size of the scaled icon,
                    // centred on qrWidth / 2 on both axes. With the numbers above, it spans 150 to
                    // 250 across and 175 to 225 down.
                    canvas.drawBitmap(logoBitmap, new Rect(0, 0, aOptions.outWidth, aOptions.outHeight),
                            new RectF(qrWidth / 2f - scaledIcon.getWidth() / 2f,
                                    qrWidth / 2f - scaledIcon.getHeight() / 2f,
                                    qrWidth / 2f + scaledIcon.getWidth() / 2f,
                                    qrWidth / 2f + scaledIcon.getHeight() / 2f),
                            paint);
                }
            } catch (OutOfMemoryError e) {
            }
        }

        return _QrBitmap;
    }


    /**
     * Same logo handling as createEntityQrCode, but the content is encoded as given, and width and
     * height are already pixels.
     */
    public static Bitmap createQrCodeWithLogo(Resources res,String qrContent,int width,int height,int icResource){
        //生成主二维码
        Bitmap _QrBitmap = QrCodeEncoder.encode(qrContent,width,height);

        //增加品牌小icon
        if (icResource > 0) {
            try {
                Bitmap logoBitmap;
                BitmapFactory.Options aOptions = new BitmapFactory.Options();
                logoBitmap = BitmapFactory.decodeStream(res.openRawResource(icResource), null, aOptions);

                if (logoBitmap != null) {
                    float maxSacle = 1.0f / 4;
                    //icon不能提过二维码的1/4
                    int iconSize = (int) ((width) * maxSacle);
                    int iconHeight = (int) (width * maxSacle * aOptions.outHeight / aOptions.outWidth);
                    Bitmap scaledIcon = Bitmap.createScaledBitmap(logoBitmap, iconSize, iconHeight, true);

                    Canvas canvas = new Canvas(_QrBitmap);
                    Paint paint = new Paint();
                    canvas.drawBitmap(logoBitmap, new Rect(0, 0, aOptions.outWidth, aOptions.outHeight),
                            new RectF(width / 2f - scaledIcon.getWidth() / 2f,
                                    width / 2f - scaledIcon.getHeight() / 2f,
                                    width / 2f + scaledIcon.getWidth() / 2f,
                                    width / 2f + scaledIcon.getHeight() / 2f),
                            paint);
                }
            } catch (OutOfMemoryError e) {
            }
        }

        return _QrBitmap;
    }
}
