package app.toast;

/**
 * 解密扫码得到的车辆信息（DES，见 {@link DesCipher}）。<br/>
 * 密钥不在代码中：取自系统属性“roadtrans.qr.key”（十六进制的 8 字节 DES 密钥）。
 */
public class DesDecryptor {

    /** 保存二维码密钥的系统属性名 */
    public static final String KEY_PROPERTY = "roadtrans.qr.key";

    /**
     * @param cipherText Base64 密文
     * @return 明文；密文不能解密时为 null
     * @throws IllegalStateException 没有设置密钥
     */
    public static String decrypt(String cipherText) {
        String hexKey = System.getProperty(KEY_PROPERTY);
        if (hexKey == null || hexKey.length() == 0) {
            throw new IllegalStateException("QR key is not set: " + KEY_PROPERTY);
        }
        return new DesCipher(hexKey).decrypt(cipherText);
    }
}
