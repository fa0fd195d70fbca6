package com.google.android.material.internal;

/**
 * Argument of x_2's kind-14 constructor; x_2 reads nothing from it.
 */
public final class w_2 {
}
