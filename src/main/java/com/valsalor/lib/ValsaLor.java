/*
 * Keeps the app's activity in a static field and receives lifecycle calls. Only onCreate does real
 * work: it calls getInstance on LpAdsManager, LpUtils and LpLog.
 */
package com.valsalor.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ValsaLor {
    public static String PACKAGE_NAME;
    public static boolean isDebbuged = true;
    /**
     * Static and replaced by each setActivity. LpAdsManager compares its captured activity against
     * this value.
     */
    private static Activity mActivity;
    public static boolean isShowNDKFindClass = true;
    private static String TAG = "ValsaLor";
    /**
     * Must be called before onCreate: with a null activity, initAdmobBanner throws a
     * NullPointerException at getWindow.
     */
    public static void setActivity(Activity activity) {
        mActivity = activity;
    }
    public static Activity getActivity() {
        return mActivity;
    }

    public static void onCreate(Bundle savedInstanceState) {
        LpLog.e("VALSALOR", "onCreate");
        // Builds the ad views on the current activity and registers the manager with
        // AndroidNDKHelper; a later activity change makes the next getInstance rebuild.
        LpAdsManager.getInstance();
        LpUtils.getInstance();
        LpLog.getInstance();
    }

    public static void onStart() {
        LpLog.e("VALSALOR", "onStart");
    }

    public static void onStop() {

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        LpLog.e("VALSALOR", "onActivityResults");
    }

    public static void onResume() {
    }
    public static void onPause() {
    }
    public static void onDestroy() {
    }
    public static void onSaveInstanceState(Bundle outState){
    }

    private static boolean isFirstLoginGP = false;



}
