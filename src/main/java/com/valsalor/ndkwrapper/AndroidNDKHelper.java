/*
 * Keeps the receiver in one static field that every caller shares, so the latest SetNDKReceiver
 * call wins. A message that arrives before any receiver is set fails on null and is dropped.
 */
package com.valsalor.ndkwrapper;

import com.valsalor.lib.LpLog;
import com.valsalor.lib.ValsaLor;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Hands the game's native messages to the receiver. A message is a JSON text such as
 * {"method":"showBanner","params":{}}: it calls the receiver's public method of that name, which
 * takes the "params" object. A message that cannot be delivered is logged and dropped.
 */
public class AndroidNDKHelper {
    private static final String TAG = "AndroidNDKHelper";
    private static Object mReceiver = null;

    public static void SetNDKReceiver(Object receiver) {
        mReceiver = receiver;
    }

    /**
     * Called by the native code through JNI, on its own thread.
     */
    public static void ReceiveNDKMessage(String message) {
        try {
            JSONObject jMessage = new JSONObject(message);
            // getMethod finds only public methods, inherited ones included, whose only parameter
            // is declared as JSONObject; an unknown name or a missing "method" key throws into the
            // catch.
            Method method = mReceiver.getClass().getMethod(jMessage.getString("method"), JSONObject.class);
            if (ValsaLor.isShowNDKFindClass) {
                LpLog.e(TAG, "found " + method);
            }
            // optJSONObject gives null when "params" is missing or is not an object, and the
            // method then receives null; an exception thrown by the method reaches the catch
            // wrapped in InvocationTargetException.
            method.invoke(mReceiver, jMessage.optJSONObject("params"));
        } catch (Exception e) {
            LpLog.e(TAG, "dropped " + message + ": " + e);
        }
    }
}
