/*
 * Checked exception that always carries the fixed message "unsecure zipfile!".
 */
package app.logging;

/**
 * 恶意压缩包
 */
public final class UnsecureZipException extends Exception {
    public UnsecureZipException() {
        super("unsecure zipfile!");
    }
}
