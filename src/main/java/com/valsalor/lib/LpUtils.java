/*
 * Keeps only one LpUtils, built on the first getInstance call and returned unchanged on every
 * later call.
 */
package com.valsalor.lib;

public class LpUtils {
    private static LpUtils m_sInstance = null;

    private LpUtils() {
    }

    public static LpUtils getInstance() {
        if (m_sInstance == null) {
            m_sInstance = new LpUtils();
        }
        return m_sInstance;
    }
}
