/*
 * Implements ConfigStore's KeySource with a DES key held in memory, built either from hex text or
 * freshly generated. Encryption turns UTF-8 bytes into Base64 text without line breaks, and
 * decryption reverses those steps. Both return null instead of throwing when there is no key or
 * the data is bad. Ciphertext written earlier can be read only when the same key is supplied
 * again, for example as the hex text that generateKey returned.
 */
package app.toast;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（DES/ECB/PKCS5Padding），密文为 Base64 文本。密钥以十六进制文本表示。
 */
public class DesCipher implements ConfigStore.KeySource {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * The key stays null until the constructor receives hex text or generateKey runs, and encrypt
     * and decrypt return null while it is null.
     */
    private SecretKey key;

    /**
     * @param hexKey 十六进制表示的 8 字节密钥；为 null 时须先调用 generateKey
     */
    public DesCipher(String hexKey) {
        if (hexKey != null) {
            // Invalid hex throws NumberFormatException, and fewer than 8 bytes makes toKey throw
            // IllegalArgumentException, so a bad key fails here rather than at first use.
            key = toKey(hexToBytes(hexKey));
        }
    }

    /**
     * 生成新的随机密钥并以其加解密。
     *
     * @return 新密钥的十六进制文本
     */
    public String generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
            // The new key replaces any earlier one, so this instance can no longer decrypt data
            // that was encrypted with the old key.
            key = generator.generateKey();
            // getEncoded gives 8 bytes, so the hex text is 16 characters long and can be passed to
            // the constructor later.
            return bytesToHex(key.getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES is not available", e);
        }
    }

    @Override
    public String encrypt(String plainText) {
        if (plainText == null || key == null) {
            return null;
        }
        try {
            // A new Cipher is made on each call. ECB takes no IV, so the same plain text and key
            // always give the same cipher text.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on one line, and decrypt's DEFAULT flag still accepts
            // it.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override
    public String decrypt(String cipherText) {
        if (cipherText == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Malformed Base64 throws IllegalArgumentException, and a wrong key usually ends in
            // BadPaddingException; both make this method return null.
            byte[] data = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SecretKey toKey(byte[] keyBytes) {
        try {
            return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESKeySpec(keyBytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("invalid DES key", e);
        }
    }

    private static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte, so "0f" becomes 15 and "ff" becomes -1 after the byte
        // cast; because the length is halved with rounding down, an odd final digit is left out.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as "ff"
            // rather than a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
