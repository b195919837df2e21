/*
 * Decrypts a Latin-1 string laid out as 16 key bytes, a 16-byte IV, then AES-CBC ciphertext with
 * PKCS5 padding, and returns the plaintext read as UTF-8.
 */
package com.example.mod;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStringDecryptor {
    private AesStringDecryptor() {
    }

    public static String decrypt(String encryptedText) {
        try {
            // Each character maps to exactly one byte here, so the 16 and 32 offsets below count
            // characters of the input.
            byte[] rawData = encryptedText.getBytes(StandardCharsets.ISO_8859_1); // Latin-1 é crucial aqui

            // Extrai os primeiros 16 bytes da chave antes de recriá-la.
            byte[] encodedKey = new byte[16];
            System.arraycopy(rawData, 0, encodedKey, 0, 16);
            byte[] iv = new byte[16];
            System.arraycopy(rawData, 16, iv, 0, 16);

            // Inputs shorter than 32 characters fail in the array copies above.
            byte[] encrypted = new byte[rawData.length - 32];
            System.arraycopy(rawData, 32, encrypted, 0, encrypted.length);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(encodedKey, "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);

            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as a wrong key or bad padding, surfaces as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
