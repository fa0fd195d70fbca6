/*
 * Stand-in for the Baidu Push SDK's PushSettings (the SDK is not served by any registry): the
 * stand-in logs nothing, so the debug-mode switch changes nothing.
 */
package com.baidu.android.pushservice;

public final class PushSettings {
    private PushSettings() {
    }

    public static void enableDebugMode(boolean enable) {
    }
}
