/*
 * Logging goes through the static e(), which needs no instance; getInstance only builds one LpLog
 * on its first call and returns that same one afterwards.
 */
package com.valsalor.lib;

import android.util.Log;

/**
 * Error-level logging for the ValsaLor library; it writes only while ValsaLor.isDebbuged holds.
 */
public class LpLog {
    private static LpLog m_sInstance = null;

    private LpLog() {
    }

    public static LpLog getInstance() {
        if (m_sInstance == null) {
            m_sInstance = new LpLog();
        }
        return m_sInstance;
    }

    public static void e(String tag, String msg) {
        if (ValsaLor.isDebbuged) {
            Log.e(tag, msg);
        }
    }
}
