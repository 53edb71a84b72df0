/*
 * Shows a spinning "Loading AD" progress HUD, starts the target activity, then tries to display
 * the interstitial held in the static SplashActivity.interstitialAd. If that ad reports it is
 * loaded, a listener passes display, impression, click, error and dismiss events to the caller's
 * InterstitialCallback. On dismissal it destroys the shown ad and requests a fresh one into the
 * same static slot. If the ad is not loaded, or anything throws, the caller gets onNotReady and
 * the HUD is closed, and the not-loaded path also swaps in a new request. The progressDialog field
 * is how the listener reaches the HUD after showInterstitial returns.
 */
package app.ads.loaders;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.EnumSet;

import photo.effecttech.nails.nailsmakeuphairstyletutorial.R;
import photo.effecttech.nails.nailsmakeuphairstyletutorial.SplashActivity;

public class InterstitialAdLoader {


    /**
     * Holds the HUD from the most recent showInterstitial call so the listener callbacks, which
     * run later, can dismiss it.
     */
    public KProgressHUD progressDialog;

    /**
     * Shows a loading dialog, starts the given activity and shows the preloaded
     * interstitial if it is ready; otherwise a new interstitial is requested.
     *
     * @param callback Interstitial interface callbacks
     */

    public void showInterstitial(final Activity activity, final Intent intent, final InterstitialCallback callback) {


        // This local shadows the field of the same name; the field is assigned from it only after
        // setup, and the try and catch blocks below use the local.
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.dialog.label = "Loading AD";
        if (progressDialog.dialog.labelView != null) {
            progressDialog.dialog.labelView.setText("Loading AD");
            progressDialog.dialog.labelView.setVisibility(View.VISIBLE);
        }
        // The HUD can be cancelled with back but has no cancel listener, so cancelling only hides
        // it and sends nothing to the callback.
        progressDialog.dialog.setCancelable(true);
        progressDialog.dialog.setOnCancelListener(null);
        progressDialog.animateSpeed = 2;
        progressDialog.dimAmount = 0.5f;

        boolean showing = progressDialog.dialog != null && progressDialog.dialog.isShowing();
        if (!showing) {
            progressDialog.finished = false;
            progressDialog.dialog.show();
        }
        // Must be set before the listener is created, because the listener reads the field, not
        // the local, once this method has returned.
        this.progressDialog = progressDialog;

        // The activity is started before any ad check, so navigation happens whether or not an ad
        // is shown.
        activity.startActivity(intent);


        try {
            // A null static ad makes isAdLoaded throw a NullPointerException, which the catch
            // below turns into onNotReady.
            if (SplashActivity.interstitialAd.isAdLoaded()) {

                InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
                    // onAdsLoaded is sent here on display and again from onAdLoaded, so a caller
                    // may receive it twice for one showing.
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                        callback.onAdsLoaded();
                        Log.e("FBLOADADS", "Interstitial ad displayed.");
                    }


                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e("FBLOADADS", "Interstitial ad dismissed.");
                        if (InterstitialAdLoader.this.progressDialog != null) {
                            InterstitialAdLoader.this.progressDialog.dismiss();
                        }
                        callback.onDismissed();

                        // Destroys the ad just shown and starts a listener-less load into the
                        // static slot, so a later call can find a loaded ad.
                        if (SplashActivity.interstitialAd != null) {
                            SplashActivity.interstitialAd.destroy();
                        }
                        SplashActivity.interstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.INTRESTITIAL_FB_AD));
                        SplashActivity.interstitialAd.loadAd();


                    }


                    @Override
                    public void onInterstitialActivityDestroyed() {
                        // Interstitial activity destroyed callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged callback
                        Log.d("FBLOADADS", "Interstitial ad impression logged!");
                        callback.onImpression();
                    }


                    @Override
                    public void onAdClicked(Ad ad) {
                        // Interstitial ad clicked callback
                        Log.d("FBLOADADS", "Interstitial ad clicked!");
                        callback.onClicked();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        callback.onAdsLoaded();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("FBLOADADS", "Interstitial ad failed to load: " + adError.getErrorMessage());
                        // The SDK error code goes to the caller before the HUD is closed.
                        callback.onError(adError.getErrorCode());

                        if (InterstitialAdLoader.this.progressDialog != null) {
                            InterstitialAdLoader.this.progressDialog.dismiss();
                        }
                    }


                    // The three rewarded hooks are empty bodies that the extended listener
                    // interface requires.
                    @Override
                    public void onRewardedAdServerFailed() {
                        // Rewarded Ad failed to verify
                    }

                    @Override
                    public void onRewardedAdServerSucceeded() {
                        // Rewarded Ad verified
                    }

                    @Override
                    public void onRewardedAdCompleted() {

                    }

                };


                // The loaded ad is loaded again with the listener attached and video caching, then
                // show is called at once without waiting for onAdLoaded.
                SplashActivity.interstitialAd.loadAd(SplashActivity.interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                        .build());

                // Show the ad
                SplashActivity.interstitialAd.show();


            } else {
                // Not-ready path: tell the caller, close the HUD, and replace the static ad with a
                // new request for next time.
                callback.onNotReady();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (SplashActivity.interstitialAd != null) {
                    SplashActivity.interstitialAd.destroy();
                }

                SplashActivity.interstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.INTRESTITIAL_FB_AD));
                SplashActivity.interstitialAd.loadAd();
            }

        } catch (Exception e) {
            // Any exception in the try block ends here, so the caller still gets onNotReady and
            // the HUD does not stay on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            callback.onNotReady();
        }


    }


    /**
     * Events a caller receives from showInterstitial; onAdsLoaded can arrive on load or on
     * display, and onNotReady means no ad was shown.
     */
    public interface InterstitialCallback {

        void onClicked();

        void onError(int code);

        void onNotReady();

        void onImpression();

        void onDismissed();

        void onAdsLoaded();

    }

}
