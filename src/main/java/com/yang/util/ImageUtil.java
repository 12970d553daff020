/*
 * Bitmap helpers with no shared state. One picks a power-of-two sample size for decoding, one
 * writes a bitmap to a file whose format follows the path's extension, and one draws a bitmap into
 * a desaturated copy.
 */
package com.yang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtil {

	private ImageUtil() {}

	/**
	 * 计算缩放解码的inSampleSize（2的幂），使解码后的尺寸不小于reqSize
	 *
	 * @param options 已用inJustDecodeBounds读出宽高的Options
	 * @param reqSize 需要的尺寸
	 * @param byWidth true时按宽度计算，false时按宽高中较大的一边计算
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize, boolean byWidth) {
		int size = byWidth ? options.outWidth : Math.max(options.outWidth, options.outHeight);
		int inSampleSize = 1;
		if (reqSize > 0) {
			// The sample size doubles while the halved size still reaches reqSize. For width 4000
			// and reqSize 1000: 2000 passes, so 2; 1000 passes, so 4; 500 fails, so 4, which
			// decodes to 1000. A reqSize of 0 or less returns 1.
			while (size / (inSampleSize * 2) >= reqSize) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 保存图片到文件，路径以.png结尾时存为PNG，否则存为JPEG
	 *
	 * @return 是否保存成功
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		if (bitmap == null || path == null) return false;
		File file = new File(path);
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// Quality 90 affects only JPEG; PNG is lossless and ignores the quality value.
			bitmap.compress(format, 90, fos);
			fos.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 转为灰度图
	 */
	public static Bitmap toGray(Bitmap bitmap) {
		// The source bitmap is left untouched; the result is a new ARGB_8888 bitmap of the same
		// size that keeps the source's alpha.
		Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 replaces every color with its luminance.
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(gray).drawBitmap(bitmap, 0, 0, paint);
		return gray;
	}

}
