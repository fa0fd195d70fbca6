package app.keystore2;

/**
 * 枚举类：定义 Keystore 提供者的名称与对应的 Java 提供者类型。
 * <p>
 * 每个枚举值包含 Keystore 的实际名称（用于使用）以及 Java 使用的提供者类型名称。
 * </p>
 *
 */
public enum KeystoreProvider {
    ANDROID_KEYSTORE("AndroidKeyStore", "AndroidKeyStore"),
    /**
     * Here the two names differ, so callers must choose keystoreName or providerName deliberately.
     */
    HUAWEI_KEYSTORE("HwKeystore", "HwUniversalKeyStoreProvider");

    public final String keystoreName; // 用于加载 KeyStore 的名称
    public final String providerName; // 对应的 Java Provider 名称

    KeystoreProvider(String keystoreName, String providerName) {
        this.keystoreName = keystoreName;
        this.providerName = providerName;
    }
}
