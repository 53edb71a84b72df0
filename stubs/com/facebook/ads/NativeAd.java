/* Stand-in for Facebook Audience Network, an ad service no registry here serves: see AdSettings. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return loaded ? "Test ad body" : null;
    }

    public double getAspectRatio() {
        return loaded ? 1.91 : 0;
    }

    /**
     * Ignores the media and icon views; the real ad fills them.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registerClicks(clickableViews);
    }
}
