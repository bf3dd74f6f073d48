// Stand-in for the Appnext SDK: serves no ads, so no listener is called back; the more-games entry
// is one plain "More Games" button at the right edge of the activity.
package com.appnext.appnextsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class Appnext {
    private final Activity mActivity;
    private Button mMoreGames;

    public Appnext(Context context) {
        mActivity = (Activity) context;
    }

    public void setAdLoadInterface(OnAdLoadInterface listener) {
    }

    public void setNoAdsInterface(NoAdsInterface listener) {
    }

    public void setPopupOpenedInterface(PopupOpenedInterface listener) {
    }

    public void setPopupClosedCallback(PopupClosedInterface listener) {
    }

    public void addMoreGamesRight(String placementId) {
        if (mMoreGames == null) {
            mMoreGames = new Button(mActivity);
            mMoreGames.setText("More Games");
            mActivity.addContentView(mMoreGames, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        }
    }

    public void showMoreGames() {
        mMoreGames.setVisibility(View.VISIBLE);
    }

    public void hideMoreGames() {
        mMoreGames.setVisibility(View.GONE);
    }
}
