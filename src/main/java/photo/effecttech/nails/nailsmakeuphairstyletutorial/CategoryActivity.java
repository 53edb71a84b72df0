/*
 * Shows the category menu: a native banner ad, a full native ad and three image buttons. Each
 * button builds an intent for its own list screen (makeup, hairstyle or nail art) and passes it to
 * openWithInterstitial instead of starting it directly. openWithInterstitial creates a fresh
 * InterstitialAdLoader on each tap and hands it the intent together with a callback that only logs
 * the ad's lifecycle. The back key is routed to ExitHelper.exit.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import app.ads.loaders.InterstitialAdLoader;
import app.ads.loaders.NativeAdLoader;
import app.ads.loaders.NativeBannerAdLoader;

public class CategoryActivity extends AppCompatActivity {
    public ImageView makeupButton;
    public ImageView hairstyleButton;
    public ImageView nailartButton;
    /**
     * Held in a field, unlike the local banner loader, so the native ad loader stays referenced by
     * the activity after onCreate returns.
     */
    public NativeAdLoader nativeAdHelper;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default back handling never runs here and
        // only ExitHelper.exit reacts to the key.
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Hides the status bar; because the value and mask are the same flag, only that one window
        // flag is changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        NativeAdLayout bannerAdContainer = findViewById(R.id.banner_container);
        NativeBannerAdLoader nativeBannerAdLoader = new NativeBannerAdLoader();
        // The banner loader receives the application context, while the native loader below
        // receives the activity itself.
        nativeBannerAdLoader.load(getApplicationContext(), bannerAdContainer);

        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdHelper = new NativeAdLoader();
        nativeAdHelper.load(this, nativeAdContainer);

        makeupButton = findViewById(R.id.makeup);
        makeupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is only built here, not started; launching it is left to the
                // interstitial loader inside openWithInterstitial.
                openWithInterstitial(new Intent(CategoryActivity.this, MakeupActivity.class));
            }
        });
        hairstyleButton = findViewById(R.id.hairstyle);
        hairstyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithInterstitial(new Intent(CategoryActivity.this, HairstyleActivity.class));
            }
        });
        nailartButton = findViewById(R.id.nailart);
        nailartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithInterstitial(new Intent(CategoryActivity.this, NailartActivity.class));
            }
        });
    }

    /**
     * Each call creates a new InterstitialAdLoader, so no ad state is shared between taps, and
     * this method never calls startActivity itself.
     */
    public void openWithInterstitial(final Intent intent) {
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader();
        // None of the callback methods changes state or navigates; each one only writes to the log
        // under the tag "msg".
        interstitialAdLoader.showInterstitial(this, intent, new InterstitialAdLoader.InterstitialCallback() {
            @Override
            public void onClicked() {
                Log.w("msg", "Interstitial ad clicked!");
            }

            @Override
            public void onImpression() {
                Log.w("msg", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }


            @Override
            public void onDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");

            }

            @Override
            public void onError(int code) {
                // onError logs at error level with the numeric code appended, while onNotReady
                // logs similar text without a code, so the two cases differ in the log only by
                // that suffix.
                Log.e("msg", "Interstitial ad failed to load: " + code);

            }


            @Override
            public void onNotReady() {
                Log.e("msg", "Interstitial ad failed to load!");
            }
        });
    }

}
