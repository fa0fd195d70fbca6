package app.keystore2;

/**
 * 枚举类：定义密钥的使用用途（Purpose）。
 * <p>
 * 该枚举用于标识密钥的使用场景，如签名、加密等。
 * </p>
 *
 */
public enum KeyPurpose {
    PURPOSE_CRYPTO(3),      // 使用场景：加密
    PURPOSE_SIGN(12),       // 使用场景：签名验签
    /**
     * 15 equals 3 | 12, the union of the other two masks.
     */
    PURPOSE_ALL(15);        // 使用场景：所有操作

    public final int bitmask; // 用途位掩码

    KeyPurpose(int bitmask) {
        this.bitmask = bitmask;
    }
}
