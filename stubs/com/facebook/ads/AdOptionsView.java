/* Stand-in for Facebook Audience Network, an ad service no registry here serves: see AdSettings. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad's AdChoices corner. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
