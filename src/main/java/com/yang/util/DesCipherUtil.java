/*
 * Encrypts or decrypts with DES in CBC mode with PKCS5 padding, using a key and IV held as class
 * constants, either for a whole file or for a string. Both methods build a fresh Cipher on every
 * call and stream the input through a CipherInputStream into an output in 1024-byte chunks.
 * Failures are printed and swallowed, so callers get back a path or an empty string rather than an
 * exception.
 */
package com.yang.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipherUtil {
	
	private static final String DES_KEY ="";
	private static final String DES_IV = "";

	/**
	 * 加密或解密目录下的文件，结果写入该目录下的 encoder 子目录
	 * 
	 * @param mode
	 *            加密：Cipher.ENCRYPT_MODE 解密：Cipher.DECRYPT_MODE
	 * @return 结果文件路径
	 */
	public static String cryptFile(String dir, String fileName, int mode) {
		// The streams start as null so that the finally block closes only those that were actually
		// opened.
		CipherInputStream cipherInputStream = null;
		OutputStream out = null;
		InputStream inFile = null;
		try {
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成 一个SecretKey对象
			SecureRandom secureRandom = new SecureRandom();
			// Key and IV bytes come from the constants through the platform default charset, so
			// the encrypting and decrypting sides must use the same charset.
			DESKeySpec dks = new DESKeySpec(DES_KEY.getBytes());
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(
					dks);
			IvParameterSpec iv = new IvParameterSpec(DES_IV.getBytes());

			// Cipher对象实际完成加密或解密操作
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

			// 用密匙初始化Cipher对象
			cipher.init(mode, key, iv, secureRandom);

			// mkdir creates only the last level, so the encoder subdirectory appears only if dir
			// itself already exists; otherwise opening the output stream fails and is caught
			// below.
			File path = new File(dir + File.separator + "encoder");
			if (!path.exists()) {
				path.mkdir();
			}

			inFile = new FileInputStream(dir + File.separator + fileName);
			out = new FileOutputStream(dir + File.separator + "encoder" + File.separator + fileName);

			cipherInputStream = new CipherInputStream(inFile, cipher);

			byte[] buffer = new byte[1024];

			int r;

			// The loop copies cipher output until read reports end of stream; padding is checked
			// and removed when the input runs out.
			while ((r = cipherInputStream.read(buffer)) > 0) {
				out.write(buffer, 0, r);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inFile != null)
					inFile.close();
				if (cipherInputStream != null)
					cipherInputStream.close();
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}

		// This path is built after the finally block, so it is returned even when an exception was
		// caught, and the file there may then be missing or incomplete. For example, dir "/data/x"
		// with fileName "a.txt" gives "/data/x/encoder/a.txt".
		return dir + File.separator + "encoder" + File.separator + fileName;
	}

	public static String cryptString(String iString, int cryptMode) {
		// Encryption takes the string's default-charset bytes and returns the cipher text as
		// unwrapped Base64. Decryption expects that Base64 form and decodes the plain bytes with
		// the default charset. On any failure the empty string set here is returned.
		CipherInputStream cipherInputStream = null;
		OutputStream out = null;
		String result = "";
		try {
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成
			// 一个SecretKey对象
			SecureRandom secureRandom = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(DES_KEY.getBytes());
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(
					dks);
			IvParameterSpec iv = new IvParameterSpec(DES_IV.getBytes());

			// Cipher对象实际完成加密或解密操作
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

			// 用密匙初始化Cipher对象
			cipher.init(cryptMode, key, iv, secureRandom);
			// The cipher text travels as Base64: as charset text its bytes would not survive.
			ByteArrayInputStream inStream = new ByteArrayInputStream(cryptMode == Cipher.DECRYPT_MODE
					? Base64.decode(iString, Base64.NO_WRAP) : iString.getBytes());

			cipherInputStream = new CipherInputStream(inStream, cipher);
			out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int r;
			while ((r = cipherInputStream.read(buffer)) > 0) {
				out.write(buffer, 0, r);
			}
			// Only the encrypt direction is Base64-encoded, which mirrors the decode applied to
			// the input when decrypting, so the output of one mode is valid input for the other.
			result = cryptMode == Cipher.ENCRYPT_MODE
					? Base64.encodeToString(((ByteArrayOutputStream) out).toByteArray(), Base64.NO_WRAP) : out.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cipherInputStream != null)
					cipherInputStream.close();
				if (out != null)
					out.close();
			} catch (Exception e2) {
			}
		}
		return result;
	}

	public static void main(String[] args) {
		// Round trip that prints the plain text, then its Base64 cipher text, then the decrypted
		// text, which should equal the first line.
		String sourceString = "aaa";
		System.out.println(sourceString);
		sourceString =DesCipherUtil.cryptString(sourceString, Cipher.ENCRYPT_MODE);
		System.out.println(sourceString);
		sourceString =DesCipherUtil.cryptString(sourceString, Cipher.DECRYPT_MODE);
		System.out.println(sourceString);
	}
}
