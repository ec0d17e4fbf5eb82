// Stand-in for the StartApp ad SDK, an ad service that no registry serves. It loads one ad at
// once, and a shown ad is displayed and closed at once; the static calls show nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {

    private Ad ad;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        ad = new Ad();
        listener.onReceiveAd(ad);
    }

    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(ad);
        listener.adHidden(ad);
    }

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }
}
