/*
 * Game activity on the Cocos2d-x base activity: it loads the native game library, sets the ad IDs
 * and banner position, hands itself to ValsaLor and supplies the OpenGL view.
 */
package com.jalrizo.onet.connect.animal;

import android.os.Bundle;

import com.valsalor.lib.LpAdsManager;
import com.valsalor.lib.ValsaLor;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class OnetConnectAnimal extends Cocos2dxActivity {

    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // onCreate.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // These must be assigned before ValsaLor.onCreate, because LpAdsManager reads them only when
        // it creates its instance for this activity.
        LpAdsManager.AdmobBannerId = "YOUR_ADMOB_BANNER_ID";
        LpAdsManager.AdmobIntersId = "YOUR_ADMOB_INTERSTITIAL_ID";
        LpAdsManager.AdmobBannerPos = "BOTTOM";
        LpAdsManager.AppnextMoreId = "YOUR_APPNEXT_PLACEMENT_ID";

        // Must come before ValsaLor.onCreate, whose ad setup reads this activity through
        // ValsaLor.getActivity.
        ValsaLor.setActivity(this);
        super.onCreate(savedInstanceState);
        ValsaLor.onCreate(savedInstanceState);

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil buffer.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        return glSurfaceView;
    }
}
