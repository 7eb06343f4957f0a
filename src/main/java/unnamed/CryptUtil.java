/*
 * Encrypts and decrypts strings with AES in CBC mode, using the UTF-8 bytes of the given key and
 * IV texts. Ciphertext travels as Base64 without line breaks, and decrypt takes that Base64 back.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over Base64 text; a key longer than 16 bytes is cut to its first 16.
 * Empty text does not decrypt, so the callers' decrypt-while-empty loops end.
 */
public class CryptUtil {
    private static final CryptUtil INSTANCE = new CryptUtil();

    public static CryptUtil getInstance() {
        return INSTANCE;
    }

    public String encrypt(String text, String key, String iv) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String text, String key, String iv) throws Exception {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        // Checked before the cipher is built, so empty input fails with IllegalArgumentException
        // rather than a cipher error.
        if (data.length == 0) {
            throw new IllegalArgumentException("nothing to decrypt");
        }
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // A 20-byte key keeps bytes 0 to 15, giving AES-128; shorter keys pass through unchanged
        // and must already be a valid AES key length.
        if (keyBytes.length > 16) {
            keyBytes = Arrays.copyOf(keyBytes, 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC needs the IV's UTF-8 bytes to number exactly 16, the AES block size, or init throws.
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
