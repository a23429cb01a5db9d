/*
 * Decrypts Base64 text laid out as a 16-byte IV followed by AES-CBC ciphertext, using the fixed
 * key in KEY, and returns the plaintext decoded as UTF-8.
 */
package com.beldelin.cainiuniu.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String KEY = "REPLACE_WITH_KEY";

    public static String decryptAES(String encryptedData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 解码Base64编码的加密数据
        byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);

        // 提取IV和真正的加密内容
        byte[] ivBytes = new byte[16];
        // The first 16 bytes are the IV; decoded input shorter than 16 bytes makes this copy throw
        // an index exception.
        System.arraycopy(encryptedBytes, 0, ivBytes, 0, ivBytes.length);

        // The rest after the IV is ciphertext, so 48 decoded bytes give 32 bytes to decrypt.
        byte[] encryptedContent = new byte[encryptedBytes.length - ivBytes.length];
        System.arraycopy(encryptedBytes, ivBytes.length, encryptedContent, 0, encryptedContent.length);

        // 使用相同的密钥和IV进行解密
        SecretKey secretKey = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

        // The UTF-8 length of KEY picks the AES key size; any length other than 16, 24 or 32 bytes
        // makes init throw InvalidKeyException.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        // doFinal strips the PKCS5 padding; a wrong key or damaged data usually fails here as
        // BadPaddingException.
        byte[] decryptedBytes = cipher.doFinal(encryptedContent);

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
