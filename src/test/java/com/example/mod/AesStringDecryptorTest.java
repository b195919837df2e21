/*
 * Encrypts a non-ASCII UTF-8 string with AES/CBC/PKCS5 and checks AesStringDecryptor.decrypt
 * recovers it from key, IV and ciphertext packed into one string.
 */
package com.example.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AesStringDecryptorTest {
    @Test
    public void decryptsKeyIvAndCiphertext() throws Exception {
        // Sixteen ISO-8859-1 characters give 16 bytes: an AES-128 key, and one CBC block for the
        // IV.
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        String text = "Olá, ação ✓";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.ISO_8859_1)));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // ISO-8859-1 maps each byte to one char, so the ciphertext bytes survive the
        // concatenation.
        assertEquals(text, AesStringDecryptor.decrypt(key + iv + new String(encrypted, StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void failuresComeOutAsRuntimeException() {
        assertThrows(RuntimeException.class, () -> AesStringDecryptor.decrypt(null));
        // Nine characters cannot even hold the 32-character key and IV prefix.
        assertThrows(RuntimeException.class, () -> AesStringDecryptor.decrypt("too short"));
    }
}
