package app.tutorial.ui.helpers;

import android.app.Activity;

/**
 * Logs every outcome of the interstitial shown from the nail art grid, as StartInterstitialCallback does.
 */
public class NailartInterstitialCallback extends StartInterstitialCallback {
    public NailartInterstitialCallback(Activity activity) {
        super(activity);
    }
}
