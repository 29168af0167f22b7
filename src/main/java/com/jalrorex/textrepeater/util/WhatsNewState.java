/*
 * A static flag shared app-wide that is true again on every process start.
 */
package com.jalrorex.textrepeater.util;

/**
 * Whether the what's-new screen still has to be read; its close button clears it.
 */
public abstract class WhatsNewState {

    public static boolean isNew = true;
}
