package app.tutorial.ui.helpers;

import android.app.Activity;

/**
 * Logs every outcome of the interstitial shown from the makeup grid, as StartInterstitialCallback does.
 */
public class MakeupInterstitialCallback extends StartInterstitialCallback {
    public MakeupInterstitialCallback(Activity activity) {
        super(activity);
    }
}
