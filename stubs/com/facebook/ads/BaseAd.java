/* Stand-in for Facebook Audience Network, an ad service no registry here serves: see AdSettings. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What both ad kinds share: the listener they report to, and a load answered on the main thread. */
abstract class BaseAd implements Ad {
    final Handler handler = new Handler(Looper.getMainLooper());
    AdListener listener;
    boolean loaded;

    void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = AdSettings.testMode;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(BaseAd.this);
                } else {
                    listener.onError(BaseAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
