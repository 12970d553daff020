/*
 * Computes the size of a file or a whole directory tree and returns it either as a number in a
 * chosen unit or as text with a unit picked automatically. Both public entry points use the same
 * recursive byte count, which treats a directory as the sum of every file beneath it. Either
 * result is then passed to a formatter. Any exception during counting shows an alert, and the size
 * falls back to 0.
 */
package com.yang.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import com.yang.util.AlertHelper;

/**
 * 获取文件大小工具类
 */
public class FileSizeUtil {
	
	/**
	 * Unit codes read by toUnitValue's switch. Any other value makes getSize return 0.0.
	 */
	public static final int UNIT_BYTES = 1;
	public static final int UNIT_KB = 2;
	public static final int UNIT_MB = 3;
	public static final int UNIT_GB = 4;
	
	/**
	 * 获取文件指定文件的指定单位的大小
	 * @param path 文件路径
	 * @param unit 要转换到的单位
	 * @return double 转换后的数值
	 */
	public static double getSize(String path, int unit) {
		File file = new File(path);
		long size = 0;
		try {
			if (file.isDirectory()) {
				size = getDirectoryLength(file);
			} else {
				size = getFileLength(file);
			}
		} catch (Exception e) {
			// Any exception, even one deep in the recursion, aborts the whole count, so size keeps
			// its initial 0 rather than a partial sum.
			e.printStackTrace();
			AlertHelper.showAlert("获取文件大小", "获取失败!");
		}
		return toUnitValue(size, unit);
	}
	
	/**
	 * 获取文件指定文件的大小，自动切换单位
	 * @param path
	 * @return
	 */
	public static String getFormattedSize(String path) {
		File file = new File(path);
		long size = 0;
		try {
			if (file.isDirectory()) {
				size = getDirectoryLength(file);
			} else {
				size = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AlertHelper.showAlert("获取文件大小", "获取失败!");
		}
		return formatSize(size);
	}
	
	/**
	 * 获取单个文件的大小，文件不存在时会创建该文件
	 * @param file
	 * @return
	 * @throws Exception
	 */
	private static long getFileLength(File file) throws Exception {
		long fileLength = 0;
		// A missing path is created as an empty file and reported with an alert. Its length then
		// counts as 0.
		if (file.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			try {
				// available() on a freshly opened stream is used as the file's length.
				fileLength = fis.available();
			} finally {
				fis.close();
			}
		} else {
			file.createNewFile();
			AlertHelper.showAlert("获取文件大小", "文件不存在!");
		}
		return fileLength;
	}
	
	/**
	 * 获取文件夹中的所有文件的大小，包括多级子文件夹文件
	 * @param file
	 * @return
	 * @throws Exception
	 */
	private static long getDirectoryLength(File file) throws Exception {
		long length = 0;
		// Subdirectories recurse, and plain files are measured with getFileLength. The total
		// accumulates in a long.
		File list[] = file.listFiles();
		for (int i = 0; i < list.length; i++) {
			if(list[i].isDirectory()) { // 如果是文件夹，递归调用本方法
				length += getDirectoryLength(list[i]);
			} else { // 不是文件夹，统计大小
				length += getFileLength(list[i]);
			}
		}
		return length;
	}
	
	/**
	 * 大小单位转换
	 * @param size
	 * @return
	 */
	private static String formatSize(long size) {
		DecimalFormat format = new DecimalFormat("#.00");
		String fileSize = "0B";
		// Zero short-circuits to "0B". Otherwise the largest unit that keeps the value at 1 or
		// above is chosen, so 1536 becomes 1536/1024.0 = 1.5, which formats as "1.50KB".
		if (size != 0) {
			if (size < 1024L) {
				fileSize = format.format((double) size) + "B";
			} else if (size < 1048576L) {
				fileSize = format.format(size / 1024.0) + "KB";
			} else if (size < 1073741824L) {
				fileSize = format.format(size / 1048576.0) + "MB";
			} else {
				fileSize = format.format(size / 1073741824.0) + "GB";
			}
		}
		return fileSize;
	}
	
	/** 
     * 大小单位转换
     * 
     * @param size Long 大小，单位byte
     * @param unit int 要转换到的单位，1-B | 2-KB | 3-MB | 4-GB
     * @return double 转换后的数值
     */
	private static double toUnitValue(long size, int unit) {
		// Locale.US forces '.' as the decimal separator so that Double.valueOf can parse the
		// formatted text. For example, 1536 with UNIT_KB gives "1.50", which becomes 1.5.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		double value =  0.00;
		switch (unit) {
		case UNIT_BYTES:
			value =  Double.valueOf(df.format((double) size));
			break;
		case UNIT_KB:
			value =  Double.valueOf(df.format(size / 1024.0));
			break;
		case UNIT_MB:
			value =  Double.valueOf(df.format(size / 1048576.0));
			break;
		case UNIT_GB:
			value =  Double.valueOf(df.format(size / 1073741824.0));
			break;
		default:
			break;
		}
		return value;
	}

}
