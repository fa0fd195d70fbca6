/*
 * Stand-in for the Baidu Push SDK's PushSettings (the SDK is not served by any registry): records
 * the debug-mode switch.
 */
package com.baidu.android.pushservice;

public final class PushSettings {
    private static boolean debugMode;

    private PushSettings() {
    }

    public static void enableDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
