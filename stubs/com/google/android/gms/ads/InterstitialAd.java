// Stand-in for AdMob's InterstitialAd: a load completes at once; show() puts up a plain full-screen
// dialog, which the back key closes, and uses the loaded ad up.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {
    private final Context mContext;
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Puts up the dialog even when nothing is loaded, unlike AdMob, which only logs a warning and
     * shows nothing in that case.
     */
    public void show() {
        TextView placeholder = new TextView(mContext);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.show();
        mLoaded = false;
    }
}
