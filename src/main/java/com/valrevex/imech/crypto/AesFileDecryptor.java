/*
 * Reads a whole file into memory and decrypts it with AES in counter mode, taking both the key and
 * the counter block from the bytes of the given string.
 */
package com.valrevex.imech.crypto;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesFileDecryptor {

    /**
     * The IV is built from the same bytes as the key and must be 16 bytes in CTR mode, so only a
     * 16-byte key string initialises; other lengths throw from init. With NoPadding the result has
     * exactly as many bytes as the file.
     */
    public static byte[] decryptFile(String key, File fileSource) throws GeneralSecurityException, IOException {
        byte[] keyBytes = key.getBytes();
        byte[] initVector = key.getBytes();
        SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        IvParameterSpec iv = new IvParameterSpec(initVector);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        return cipher.doFinal(readFileBytes(fileSource));
    }

    private static byte[] readFileBytes(File file) throws IOException {
        // The buffer is sized from the file length at call time; try-with-resources closes the
        // stream even when read throws.
        byte[] bytesArray = new byte[(int) file.length()];
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
            bis.read(bytesArray, 0, bytesArray.length);
        }
        return bytesArray;
    }
}
