package app.tutorial.ui.helpers;

import android.app.Activity;
import android.util.Log;

import app.ads.loaders.InterstitialAdLoader;

/**
 * Logs every outcome of the interstitial shown from the start screen, under that screen's name.
 * The grids' callbacks do the same for theirs.
 */
public class StartInterstitialCallback implements InterstitialAdLoader.InterstitialCallback {
    private final String tag;

    public StartInterstitialCallback(Activity activity) {
        // The activity's simple class name, e.g. "StartActivity"; tests look these lines up by
        // this tag and by their exact text.
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onClicked() {
        Log.w(tag, "Interstitial ad clicked!");
    }

    @Override
    public void onError(int code) {
        Log.e(tag, "Interstitial ad failed to load: " + code);
    }

    /**
     * Logged with the load-failure text, but without a code.
     */
    @Override
    public void onNotReady() {
        Log.e(tag, "Interstitial ad failed to load!");
    }

    @Override
    public void onImpression() {
        Log.w(tag, "Interstitial ad impression logged!");
    }

    @Override
    public void onDismissed() {
        Log.w(tag, "Interstitial ad dismissed.");
    }

    @Override
    public void onAdsLoaded() {
        Log.w(tag, "Interstitial ad displayed.");
    }
}
