/*
 * Places an AdMob banner, an AdMob interstitial and an Appnext "more games" button on the activity
 * that ValsaLor holds. getInstance builds the three ad objects through the init methods. The
 * public show, hide and load methods first build any object that is still null on the calling
 * thread, then post the view work to the UI thread with runOnUiThread. The ad IDs and the banner
 * position are static strings read while those objects are built, so they must be set before the
 * first getInstance.
 */
package com.valsalor.lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.NoAdsInterface;
import com.appnext.appnextsdk.OnAdLoadInterface;
import com.appnext.appnextsdk.PopupClosedInterface;
import com.appnext.appnextsdk.PopupOpenedInterface;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valsalor.ndkwrapper.AndroidNDKHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that places the AdMob and Appnext ads on the ValsaLor activity. The constructor
 * registers this instance as the receiver for AndroidNDKHelper.
 */
public class LpAdsManager {
    /////////////////////////////////////// GET INSTANCE ///////////////////////////////////////

    private static LpAdsManager m_sInstance = null;
    /**
     * Captured from ValsaLor when the instance is constructed; getInstance compares it with
     * ValsaLor's current activity to decide whether to build a new instance.
     */
    private final Activity mActivity = ValsaLor.getActivity();

    /**
     * Empty by default. initAdmobBanner reads AdmobBannerId and AdmobBannerPos and initAdmobInters
     * reads AdmobIntersId, each only when it builds its object. initAppnext reads AppnextMoreId on
     * every call.
     */
    public static String AdmobBannerId = "";
    public static String AdmobIntersId = "";
    public static String AdmobBannerPos = "";
    public static String AppnextMoreId = "";

    private LpAdsManager() {
        AndroidNDKHelper.SetNDKReceiver(this);
    }

    /**
     * The first call, and the first after ValsaLor's activity changes, builds every ad object, and
     * the banner init calls addContentView. This is not synchronized, so make that call on the UI
     * thread with ValsaLor's activity already set.
     */
    public static LpAdsManager getInstance() {
        // A new instance starts with null ad fields, so the init calls build fresh views on the
        // new activity. Views added by the old instance stay on the old activity.
        if (m_sInstance == null || m_sInstance.mActivity != ValsaLor.getActivity()) {
            m_sInstance = new LpAdsManager();
            m_sInstance.initAdmobBanner();
            m_sInstance.initAdmobInters();
            m_sInstance.initAppnext();
        }
        return m_sInstance;
    }

    /**
     * Re-runs the three inits. The AdMob inits do nothing once their objects exist, but
     * initAppnext sets its listeners and adds the more-games button again on each call.
     */
    public void setUpAtsNetworkId(JSONObject jObj) throws JSONException {
        initAdmobBanner();
        initAdmobInters();
        initAppnext();
    }


    /**
     * The banner and interstitial entry points hand off directly to the AdMob methods below.
     */
    public void showBanner(JSONObject jObj) {
        showAdmobBanner(jObj);
    }

    public void hideBanner(JSONObject jObj) {
        hideAdmobBanner(jObj);
    }

    public void loadInterstitial(JSONObject jObj) {
        loadAdmobInters(jObj);
    }


    public void showInterstitial(JSONObject jObj) {
        showAdmobInters(jObj);
    }

    ///////////////////////////////////////////////// ADMOB /////////////////////////////////////////
    private AdView mAdmobBanner = null;
    public void initAdmobBanner(){
        // Repeated calls do nothing once the banner exists. The body runs on the calling thread,
        // including addContentView.
        if (mAdmobBanner==null){
            Log.d("BANNER ID", AdmobBannerId);
            // Keeps the whole window's screen on, not just the banner, and is set only when the
            // banner is built.
            ValsaLor.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Display width in pixels, used only for the TOP layout. On the reflection path a
            // failure gives a negative x; -1 and -2 equal LayoutParams.MATCH_PARENT and
            // WRAP_CONTENT.
            int outWidth = getDisplaySize(ValsaLor.getActivity().getWindowManager().getDefaultDisplay()).x;

            LinearLayout.LayoutParams topAdParams =
                    new LinearLayout.LayoutParams(outWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

            FrameLayout.LayoutParams bottomAdParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomAdParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

            mAdmobBanner= new AdView(ValsaLor.getActivity());
            mAdmobBanner.setAdSize(AdSize.BANNER);
            mAdmobBanner.setAdUnitId(AdmobBannerId);
            // The emulator and the listed device ID are registered as test devices, so AdMob
            // serves test ads to them.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            mAdmobBanner.loadAd(adRequest);
            mAdmobBanner.setBackgroundColor(Color.BLACK);
            mAdmobBanner.setBackgroundColor(Color.TRANSPARENT);
            // The banner loads while GONE, so it takes no layout space until showAdmobBanner makes
            // it visible.
            mAdmobBanner.setVisibility(View.GONE);

            // Case-sensitive: only exactly "TOP" gives the full-width top layout. Any other value,
            // including "", "top" or "BOTTOM", docks the banner at the bottom centre.
            if(AdmobBannerPos.equals("TOP")){
                ValsaLor.getActivity().addContentView(mAdmobBanner, topAdParams);
            }else{
                ValsaLor.getActivity().addContentView(mAdmobBanner, bottomAdParams);
            }
        }
    }

    public void initAdmobInters() {
        if (mAdmobInterstitial == null) {
            mAdmobInterstitial = new InterstitialAd(ValsaLor.getActivity());
            mAdmobInterstitial.setAdUnitId(AdmobIntersId);
        }
    }

    private InterstitialAd mAdmobInterstitial = null;
    public void loadAdmobInters(JSONObject jObj){
        // Each call sends a new request, even when an ad is already loaded.
        if (mAdmobInterstitial == null) {
            initAdmobInters();
        }
        ValsaLor.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                mAdmobInterstitial.loadAd(adRequest);
            }
        });
    }

    public void showAdmobInters(JSONObject jObj){
        if (mAdmobInterstitial != null) {
            ValsaLor.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs. If no ad has loaded yet, nothing is shown
                    // and nothing is queued. A shown interstitial has to be loaded again through
                    // loadInterstitial before the next show.
                    if (mAdmobInterstitial.isLoaded()) {
                        mAdmobInterstitial.show();
                    }
                }
            });
        }
    }

    public void showAdmobBanner(JSONObject jObj){
        // When the banner does not exist yet, this call only builds it, and it stays GONE. A later
        // call makes it visible.
        if (mAdmobBanner == null){
            initAdmobBanner();
        } else  {
            ValsaLor.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The enabled state is toggled together with visibility: hideAdmobBanner
                    // disables the banner and this re-enables it.
                    if (!mAdmobBanner.isEnabled()) {
                        mAdmobBanner.setEnabled(true);
                    }
                    mAdmobBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void hideAdmobBanner(JSONObject jObj){
        // With no banner there is nothing to hide, so nothing is built.
        if (mAdmobBanner == null){
            return;
        } else {
            ValsaLor.getActivity().runOnUiThread( new  Runnable(){
                public void run() {
                    if (mAdmobBanner.isEnabled()) {
                        mAdmobBanner.setEnabled(false);
                    }
                    mAdmobBanner.setVisibility(View.GONE);
                }
            });
        }
    }

    ///////////////////////////////////////// MOBILE CORE /////////////////////////////////////////////

    public void initMobileCore() {

    }

    public void showMobileCoreInters(JSONObject jObj){

    }

    public void showMobileCoreStickeez(JSONObject jObj){

    }

    public void hideMobileCoreStickeez(JSONObject jObj){

    }
    //////////////////////////////////////// APPNEXT ///////////////////////////////////////////

    private Appnext mAppnext;
    public void initAppnext(){
        // Only the Appnext object is guarded. The listener setup below runs on every call.
        if(mAppnext==null){
            mAppnext = new Appnext(ValsaLor.getActivity());
        }

        // The load, no-ads and popup callbacks only log or do nothing, so ad availability is not
        // reported back to the caller.
        mAppnext.setAdLoadInterface(new OnAdLoadInterface() {
            @Override
            public void adLoaded() {
                // Here the ad is loaded
            }
        });

        mAppnext.setNoAdsInterface(new NoAdsInterface() {
            @Override
            public void noAds() {
            }
        });


        mAppnext.setPopupOpenedInterface(new PopupOpenedInterface() {
            @Override
            public void popupOpened() {
                // Popup was opened, now the user is in appnext zone.
                Log.v("appnext", "popup opened");

            }
        });

        mAppnext.setPopupClosedCallback(new PopupClosedInterface() {
            @Override
            public void popupClosed() {
                // Popup was closed, now the user is back in your app.
                Log.v("appnext", "popup closed");

            }
        });
        // The button is added with the placement ID and hidden right away, so it appears only
        // after showAppnextMoreGame.
        mAppnext.addMoreGamesRight(AppnextMoreId);
        mAppnext.hideMoreGames();
    }

    public void showAppnextMoreGame(JSONObject jObj){
        if(mAppnext==null){
            initAppnext();
        }
        ValsaLor.getActivity().runOnUiThread( new  Runnable(){
            public void run() {
                if(mAppnext!=null)
                {
                    mAppnext.showMoreGames();
                }
            }
        });

    }
    public void hideAppnextMoreGame(JSONObject jObj){
        // Hiding also builds Appnext when it is missing; the new button is already hidden by
        // initAppnext.
        if(mAppnext==null){
            initAppnext();
        }
        ValsaLor.getActivity().runOnUiThread( new  Runnable(){
            public void run() {
                if(mAppnext!=null)
                {
                    mAppnext.hideMoreGames();
                }
            }
        });
    }

    public void showAppnextInters(JSONObject jObj){

    }
    public void loadAppnextInters(JSONObject jObj){

    }
    //////////////////////////////////////// UTIL ///////////////////////////////////////////////

    private Point getDisplaySize(final Display display) {
        // Picks Display.getSize on HONEYCOMB and later, otherwise the reflective
        // getWidth/getHeight path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return getDisplaySizeGE11(display);
        }

        return getDisplaySizeLT11(display);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getDisplaySizeGE11(final Display display) {
        Point size = new Point(0, 0);

        // getSize fills the passed Point in place; the (0, 0) start values are overwritten.
        display.getSize(size);

        return size;
    }

    // Older platforms: read width/height via reflection; negative points mark the failure kind
    private Point getDisplaySizeLT11(final Display display) {
        try {
            Method widthGetter = Display.class.getMethod("getWidth");
            Method heightGetter = Display.class.getMethod("getHeight");

            // invoke returns Object, so each result is cast to Integer and unboxed into the Point
            // constructor.
            return new Point(
                    (Integer)widthGetter.invoke(display),
                    (Integer)heightGetter.invoke(display));
        } catch (NoSuchMethodException e) {
            return new Point(-1, -1);
        } catch (IllegalArgumentException e) {
            return new Point(-2, -2);
        } catch (IllegalAccessException e) {
            return new Point(-3, -3);
        } catch (InvocationTargetException e) {
            return new Point(-4, -4);
        }
    }
}
