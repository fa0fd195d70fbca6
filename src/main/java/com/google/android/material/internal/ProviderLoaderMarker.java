package com.google.android.material.internal;

/**
 * Argument of MultiKindHelper's kind-14 constructor; MultiKindHelper reads nothing from it.
 */
public final class ProviderLoaderMarker {
}
