package app.tutorial.ui.helpers;

import android.app.Activity;

/**
 * Logs every outcome of the interstitial shown from the hairstyle grid, as StartInterstitialCallback does.
 */
public class HairstyleInterstitialCallback extends StartInterstitialCallback {
    public HairstyleInterstitialCallback(Activity activity) {
        super(activity);
    }
}
