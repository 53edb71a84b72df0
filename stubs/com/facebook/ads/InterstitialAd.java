/* Stand-in for Facebook Audience Network, an ad service no registry here serves: see AdSettings. */
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialAd extends BaseAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd() {
        load();
    }

    /** Loads with the built config: its listener hears this ad from now on. */
    public void loadAd(InterstitialAdLoadConfigBuilder config) {
        listener = config.adListener;
        load();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: it is displayed, seen, then closed by the user. */
    public void show() {
        loaded = false;
        // Nothing is shown here: all three callbacks run in one task, where the real ad waits for
        // the user to close it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof InterstitialAdListener) {
                    InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
                    interstitialListener.onInterstitialDisplayed(InterstitialAd.this);
                    interstitialListener.onLoggingImpression(InterstitialAd.this);
                    interstitialListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withCacheFlags(EnumSet<CacheFlag> cacheFlags) {
            return this;
        }

        public InterstitialAdLoadConfigBuilder build() {
            return this;
        }
    }
}
