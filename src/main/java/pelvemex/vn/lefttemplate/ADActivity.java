/*
 * Loads one StartApp interstitial as soon as the activity is created and shows it once it arrives.
 * It then calls ExitActivity.exitApplication after the ad is hidden, clicked or not displayed, or
 * when loading fails, so only a successful display leaves the activity waiting.
 */
package pelvemex.vn.lefttemplate;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ADActivity extends Activity {

    /**
     * Built when the field is initialized, with this activity as its context, so the same instance
     * serves both the load in onCreate and the later show.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading is asynchronous, and showAd is called only from the success callback, so the ad
        // is never shown before it is ready.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                exitApp();
            }
        });
	}

	private void showAd() {
		startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                exitApp();
            }

            @Override
            public void adClicked(Ad ad) {
                exitApp();
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                exitApp();
            }

            // A successful display alone leaves the activity open; the exit waits for the ad to be
            // hidden or clicked.
            @Override
            public void adDisplayed(Ad ad) {

            }
        });
	}
	
	private void exitApp() {
		ExitActivity.exitApplication(this);
    }
}
