/*
 * Encrypts or decrypts a file or an input stream into a target file with AES in ECB mode and PKCS5
 * padding, using the key given at construction. Each public method only picks the cipher mode and
 * hands off to processFile or processStream. Those two stream the data through the cipher in 1 KB
 * chunks and finish with doFinal. A new Cipher is made per call, so one instance can be reused
 * across calls, and the key is its only shared state. toBytes is a separate static helper that
 * turns a fixed-width digit string into bytes.
 */
package com.brivivio.starfont.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 파일 암호화와 복호화를 지원하는 클래스
 */
public class FileCoder {

	/**
	 * Used as-is for both directions, so a file decrypts only with the same key that encrypted it.
	 */
	private Key key = null;

	/**
	 * 인스턴스를 생성한다.
	 * 
	 * @param key
	 *            암호화/복호화 용 키
	 */
	public FileCoder(Key key) {
		this.key = key;
	}

	/**
	 * 파일을 암호화한다.
	 * 
	 * @param sourceFile
	 *            평문 파일
	 * @param targetFile
	 *            암호 파일
	 * @throws IOException
	 *             입출력 예외
	 * @throws InvalidKeyException
	 *             키 예외
	 * @throws NoSuchAlgorithmException
	 *             알고리즘 예외
	 * @throws BadPaddingException
	 *             패딩 예외
	 * @throws IllegalBlockSizeException
	 *             블럭 크기 예외
	 * @throws NoSuchPaddingException
	 *             패딩 예외
	 */
	public void encrypt(File sourceFile, File targetFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		processFile(Cipher.ENCRYPT_MODE, sourceFile, targetFile);
	}

	/**
	 * 평문을 암호화한다.
	 * 
	 * @param plainStream
	 *            평문
	 * @param targetFile
	 *            암호 파일
	 * @throws IOException
	 *             입출력 예외
	 * @throws InvalidKeyException
	 *             키 예외
	 * @throws NoSuchAlgorithmException
	 *             알고리즘 예외
	 * @throws BadPaddingException
	 *             패딩 예외
	 * @throws IllegalBlockSizeException
	 *             블럭 크기 예외
	 * @throws NoSuchPaddingException
	 *             패딩 예외
	 */
	public void encrypt(InputStream plainStream, File targetFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		processStream(Cipher.ENCRYPT_MODE, plainStream, targetFile);
	}

	/**
	 * 파일을 복호화한다.
	 * 
	 * @param sourceFile
	 *            암호 파일
	 * @param targetFile
	 *            평문 파일
	 * @throws IOException
	 *             입출력 예외
	 * @throws InvalidKeyException
	 *             키 예외
	 * @throws NoSuchAlgorithmException
	 *             알고리즘 예외
	 * @throws BadPaddingException
	 *             패딩 예외
	 * @throws IllegalBlockSizeException
	 *             블럭 크기 예외
	 * @throws NoSuchPaddingException
	 *             패딩 예외
	 */
	public void decrypt(File sourceFile, File targetFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		processFile(Cipher.DECRYPT_MODE, sourceFile, targetFile);
	}

	/**
	 * 암호 스트림을 복호화한다.
	 * 
	 * @param cryptoStream
	 *            암호 스트림
	 * @param targetFile
	 *            평문 파일
	 * @throws IOException
	 *             입출력 예외
	 * @throws InvalidKeyException
	 *             키 예외
	 * @throws NoSuchAlgorithmException
	 *             알고리즘 예외
	 * @throws BadPaddingException
	 *             패딩 예외
	 * @throws IllegalBlockSizeException
	 *             블럭 크기 예외
	 * @throws NoSuchPaddingException
	 *             패딩 예외
	 */
	public void decrypt(InputStream cryptoStream, File targetFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		processStream(Cipher.DECRYPT_MODE, cryptoStream, targetFile);
	}

	/**
	 * 파일을 처리한다.
	 * 
	 * @param opmode
	 *            동작 모드
	 * @param sourceFile
	 *            원본 파일
	 * @param targetFile
	 *            목적지 파일
	 * @throws IOException
	 *             입출력 예외
	 * @throws InvalidKeyException
	 *             키 예외
	 * @throws NoSuchAlgorithmException
	 *             알고리즘 예외
	 * @throws BadPaddingException
	 *             패딩 예외
	 * @throws IllegalBlockSizeException
	 *             블럭 크기 예외
	 * @throws NoSuchPaddingException
	 *             패딩 예외
	 */
	private void processFile(int opmode, File sourceFile, File targetFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// Created and initialised per call because a Cipher holds state between update and
		// doFinal, and sharing one across calls would mix their data.
		Cipher ecipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		ecipher.init(opmode, key);

		InputStream is = null;
		OutputStream os = null;
		try {
			is = new BufferedInputStream(new FileInputStream(sourceFile));
			os = new BufferedOutputStream(new FileOutputStream(targetFile));

			// Reads up to 1024 bytes at a time. update returns only whole 16-byte blocks and holds
			// back the remainder, so the output for a chunk may be shorter than count.
			byte[] buffer = new byte[1024];
			while (true) {

				int count = is.read(buffer);
				if (count == -1) {
					break;
				}

				byte[] fin = ecipher.update(buffer, 0, count);
				os.write(fin);
			}

			// doFinal flushes the held bytes. On encrypt it pads to a full block, so a 1000-byte
			// file becomes 1008 bytes and a 1024-byte one becomes 1040. On decrypt it strips the
			// padding and throws BadPaddingException if the padding is malformed, for example
			// after a wrong key.
			os.write(ecipher.doFinal());
		} finally {
			// Output is closed first so the buffered cipher text is flushed. Close failures are
			// ignored, and an exception thrown earlier leaves a partly written target file.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 스트림을 처리한다.
	 * 
	 * @param opmode
	 *            동작 모드
	 * @param sourceStream
	 *            원본 스트림
	 * @param targetFile
	 *            목적지 파일
	 * @throws IOException
	 *             입출력 예외
	 * @throws InvalidKeyException
	 *             키 예외
	 * @throws NoSuchAlgorithmException
	 *             알고리즘 예외
	 * @throws BadPaddingException
	 *             패딩 예외
	 * @throws IllegalBlockSizeException
	 *             블럭 크기 예외
	 * @throws NoSuchPaddingException
	 *             패딩 예외
	 */
	private void processStream(int opmode, InputStream sourceStream, File targetFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		Cipher ecipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		ecipher.init(opmode, key);

		InputStream is = null;
		OutputStream os = null;
		try {
			is = new BufferedInputStream(sourceStream);
			os = new BufferedOutputStream(new FileOutputStream(targetFile));

			byte[] buffer = new byte[1024];
			while (true) {

				int count = is.read(buffer);
				if (count == -1) {
					break;
				}

				byte[] fin = ecipher.update(buffer, 0, count);
				os.write(fin);
			}

			os.write(ecipher.doFinal());
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 헥사 문자열을 바이트 배열로 전환한다.<br>
	 * Byte.parseByte 사용시 -127~127 이상이면 오류 발생
	 * 
	 * @param in
	 *            헥사 문자열
	 * @param radix
	 *            진수
	 * @return 바이트 배열
	 */
	public static byte[] toBytes(String in, int radix) {
		if (in == null) {
			return null;
		}

		// Each byte takes a fixed number of characters: two hex digits, or three decimal or octal
		// digits (decimal 255 and octal 377 both fit in three).
		int length = 3;
		if (radix == 16) {
			length = 2;
		} else if (radix == 10) {
			length = 3; // 255
		} else if (radix == 8) {
			length = 3;
		} else {
			throw new IllegalArgumentException("For input radix: \"" + radix + "\"");
		}

		int len = in.length();
		// A length that leaves one spare character, such as "abc" in hex, is rejected here.
		if (len % length == 1) {
			throw new IllegalArgumentException("For input string: \"" + in + "\"");
		}

		byte result[] = new byte[len / length];
		for (int n = 0; n < len / length; n++) {
			int pos = n * length;
			// Each slice is parsed as a short and then narrowed, so "ff" becomes 255 and then byte
			// -1. Values up to 255 keep their bit pattern, which parsing as a byte would refuse
			// above 127.
			result[n] = (byte) Short.parseShort(in.substring(pos, pos + length), radix);
		}

		return result;
	}
}
