/*
 * Shows a splash screen, starts loading an interstitial ad into a static field, and after a fixed
 * 3000 ms delay opens StartActivity and finishes itself. The switch happens on the timer whether
 * or not the ad has loaded. onDestroy clears the pending delayed runnable.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;

import app.tutorial.ui.helpers.SplashAdListener;

import java.util.EnumSet;

public class SplashActivity extends Activity {
    /**
     * Because the field is static, the ad object stays reachable as SplashActivity.interstitialAd
     * after this activity finishes.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Created during instantiation on the main thread, so the delayed runnable runs on the main
     * looper.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.INTRESTITIAL_FB_AD));
        // The load events go to a SplashAdListener bound to this activity, and CacheFlag.VIDEO
        // asks the SDK to cache video assets as well.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new SplashAdListener(SplashActivity.this)).withCacheFlags(EnumSet.of(CacheFlag.VIDEO)).build());

        // Navigation depends only on time, not on the ad listener. Finishing after starting
        // StartActivity removes the splash from the back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, StartActivity.class));
                SplashActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so StartActivity is not opened
        // after the splash is destroyed, for example when the user leaves within the 3000 ms.
        handler.removeCallbacksAndMessages(null);
    }
}
