package com.valsalor.ndkwrapper;

/**
 * Keeps the receiver of the game's native messages.
 */
public class AndroidNDKHelper {
    private static Object mReceiver = null;

    public static void SetNDKReceiver(Object receiver) {
        mReceiver = receiver;
    }
}
