/* Stand-in for Facebook Audience Network, an ad service no registry here serves: see AdSettings. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase extends BaseAd {

    public enum MediaCacheFlag {
        ALL
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }

    public NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Loads with the built config: its listener hears this ad from now on. */
    public void loadAd(NativeAdLoadConfigBuilder config) {
        listener = config.adListener;
        load();
    }

    /**
     * Empty in this stub, so registered views keep their click listeners; in Audience Network the
     * call detaches the ad from the views it was registered with.
     */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return loaded ? "Test Advertiser" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test social context" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install Now" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /** A click on any of these views is a click on the ad. */
    void registerClicks(List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAdBase.this);
                    }
                }
            });
        }
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener adListener;

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoadConfigBuilder build() {
            return this;
        }
    }
}
