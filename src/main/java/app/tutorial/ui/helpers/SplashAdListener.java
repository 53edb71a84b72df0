/*
 * Receives the callbacks of the interstitial the splash preloads and logs each under the tag
 * FBLOADADS. Display, dismissal and load errors go at error level; load, click and impression go
 * at debug level. It keeps no state and shows or retries nothing.
 */
package app.tutorial.ui.helpers;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Hears the interstitial that the splash preloads, and logs each outcome.
 */
public class SplashAdListener implements InterstitialAdListener {

    /**
     * The activity is taken but not kept, so the listener holds no reference to it.
     */
    public SplashAdListener(Activity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("FBLOADADS", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("FBLOADADS", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBLOADADS", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("FBLOADADS", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FBLOADADS", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FBLOADADS", "Interstitial ad impression logged!");
    }
}
