package com.jalrizo.onet.connect.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnetConnectAnimalTest {

    private Activity activity;

    @Before
    public void clearAdsManager() throws Exception {
        // The singleton outlives an activity in one sandbox; without this the ads stay on the earlier one.
        Field instance = LpAdsManager.class.getDeclaredField("m_sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void launch() {
        activity = Robolectric.buildActivity(OnetConnectAnimal.class).setup().get();
    }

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
        ShadowLog.LogItem onCreate = ShadowLog.getLogsForTag("VALSALOR").get(0);
        assertEquals(Log.ERROR, onCreate.type);
        assertEquals("onCreate", onCreate.msg);
    }

    @Test
    public void topBannerSpansTheDisplayWidth() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValsaLor.setActivity(activity);
        LpAdsManager.AdmobBannerPos = "TOP";

        LpAdsManager.getInstance();

        int width = banner().getLayoutParams().width;
        assertTrue(width > 0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, width);
    }
}
