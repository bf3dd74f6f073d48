/*
 * Robolectric tests drive OnetConnectAnimal with the same JSON messages the native side sends
 * through AndroidNDKHelper, then inspect the views added directly to the activity's content frame.
 * Each test except one launches a fresh activity, and send() wraps a method name in a message with
 * an empty params object. The helpers take the banner and the more-games button as the first
 * AdView or Button child of android.R.id.content. Every check relies on the stubbed ad and
 * cocos2d-x classes, which put up plain views and dialogs instead of real ads.
 */
package com.jalrizo.onet.connect.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.valsalor.lib.LpAdsManager;
import com.valsalor.lib.ValsaLor;
import com.valsalor.ndkwrapper.AndroidNDKHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnetConnectAnimalTest {

    private Activity activity;

    private void launch() {
        activity = Robolectric.buildActivity(OnetConnectAnimal.class).setup().get();
    }

    /**
     * Looks only at direct children of the content frame, never nested views; it returns an empty
     * list when nothing matches, and banner() or moreGames() then throw IndexOutOfBoundsException.
     */
    private <T extends View> List<T> content(Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<T> found = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                found.add(type.cast(content.getChildAt(i)));
            }
        }
        return found;
    }

    private AdView banner() {
        return content(AdView.class).get(0);
    }

    private Button moreGames() {
        return content(Button.class).get(0);
    }

    /**
     * The name is inserted without escaping, so it must contain no quote or backslash, or the text
     * is no longer valid JSON.
     */
    private static void send(String method) {
        AndroidNDKHelper.ReceiveNDKMessage("{\"method\":\"" + method + "\",\"params\":{}}");
    }

    @Test
    public void startShowsTheGameWithHiddenAdsOverIt() {
        launch();

        assertEquals(1, content(Cocos2dxGLSurfaceView.class).size());
        AdView banner = banner();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("More Games", moreGames().getText().toString());
        assertEquals(View.GONE, moreGames().getVisibility());
        // ShadowLog resets between tests, so get(0) is the earliest VALSALOR entry of this run,
        // and it must be an error-level "onCreate".
        ShadowLog.LogItem onCreate = ShadowLog.getLogsForTag("VALSALOR").get(0);
        assertEquals(Log.ERROR, onCreate.type);
        assertEquals("onCreate", onCreate.msg);
    }

    @Test
    public void topBannerSpansTheDisplayWidth() {
        // Uses a plain Activity that is handed to ValsaLor by hand, so the banner comes only from
        // LpAdsManager. AdmobBannerPos is set before getInstance because that call adds the banner
        // here.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValsaLor.setActivity(activity);
        LpAdsManager.AdmobBannerPos = "TOP";

        LpAdsManager.getInstance();

        int width = banner().getLayoutParams().width;
        // The width comes from the layout params, not from measurement; a positive value rules out
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2), so an exact pixel width was set.
        assertTrue(width > 0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, width);
    }

    @Test
    public void bannerShowsAndHidesOnTheGamesMessages() {
        launch();

        send("showBanner");
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertTrue(banner().isEnabled());

        // Hiding must also disable the banner, and the third send checks that showing it still
        // works after a hide.
        send("hideBanner");
        assertEquals(View.GONE, banner().getVisibility());
        assertFalse(banner().isEnabled());

        send("showBanner");
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertTrue(banner().isEnabled());
    }

    @Test
    public void recreatedActivityGetsItsOwnBanner() {
        ActivityController<OnetConnectAnimal> controller =
                Robolectric.buildActivity(OnetConnectAnimal.class).setup();
        // recreate() destroys the first activity and builds a new one, and get() returns the new
        // one. The message must therefore reach the new activity's banner, not the old one's.
        controller.recreate();
        activity = controller.get();

        send("showBanner");
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialShowsOnlyOnceAfterALoad() {
        launch();

        // No load has happened yet, so showing must put up no dialog.
        send("showInterstitial");
        assertNull(ShadowDialog.getLatestDialog());

        send("loadInterstitial");
        send("showInterstitial");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        shown.dismiss();
        // The dismissed ad counts as used up, so showing again must add no new dialog, and the
        // latest dialog is still the closed one.
        send("showInterstitial");
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertFalse(shown.isShowing());
    }

    @Test
    public void moreGamesShowsAndHidesOnTheGamesMessages() {
        launch();

        send("showAppnextMoreGame");
        assertEquals(View.VISIBLE, moreGames().getVisibility());

        send("hideAppnextMoreGame");
        assertEquals(View.GONE, moreGames().getVisibility());
    }

    @Test
    public void setUpAgainAddsNoSecondAd() {
        launch();

        // Running setup a second time after launch must leave exactly one AdView and one Button
        // among the content frame's children.
        send("setUpAtsNetworkId");

        assertEquals(1, content(AdView.class).size());
        assertEquals(1, content(Button.class).size());
    }

    @Test
    public void undeliverableMessagesAreLoggedAndDropped() {
        launch();

        // A misspelled name fails getMethod and a bare word fails JSON parsing, so each one is
        // logged once, giving the count of 2. Those logs appear only while ValsaLor.isDebbuged is
        // true.
        send("showBaner");
        AndroidNDKHelper.ReceiveNDKMessage("showBanner");

        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(2, ShadowLog.getLogsForTag("AndroidNDKHelper").size());
    }
}
