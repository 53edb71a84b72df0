/*
 * Robolectric tests of the start screen, each reached through Screens.launch, which lets the
 * splash's 3 s pass and returns the screen in front. Ads answer no fill unless a test turns on
 * AdSettings test mode; the checks read the shadows of toasts, dialogs, started intents and the
 * package manager, which install fills with other apps' activities.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private static final String PACKAGE = "photo.effecttech.nails.nailsmakeuphairstyletutorial";
    /**
     * The plain http store page, expected from the rate button and from the exit dialog's
     * fallback.
     */
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=" + PACKAGE;

    /**
     * AdSettings keeps test mode in a static flag, so each test turns it off again.
     */
    @After
    public void noTestAds() {
        AdSettings.setTestMode(false);
    }

    @Test
    public void asksForStoragePermissionsAndToastsADenial() {
        StartActivity start = (StartActivity) Screens.launch();
        String[] permissions = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        // The request uses code 1 for exactly these three permissions, in this order.
        assertEquals(1, shadowOf(start).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET"}, permissions);

        // Denials under another request code must be ignored, and grants under code 1 show no
        // toast; only denials under code 1 do. Here -1 and 0 are Android's PERMISSION_DENIED and
        // PERMISSION_GRANTED.
        start.onRequestPermissionsResult(2, permissions, new int[]{-1, -1, -1});
        start.onRequestPermissionsResult(1, permissions, new int[]{0, 0, 0});
        assertNull(ShadowToast.getTextOfLatestToast());
        start.onRequestPermissionsResult(1, permissions, new int[]{-1, -1, -1});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startShowsTheLoadedInterstitialThenLoadsANewOne() {
        AdSettings.setTestMode(true);
        // With test mode on, the splash's preload has been answered with a loaded ad by the time
        // launch returns.
        StartActivity start = (StartActivity) Screens.launch();
        InterstitialAd preloaded = SplashActivity.interstitialAd;
        assertTrue(preloaded.isAdLoaded());

        start.findViewById(R.id.imgstart).performClick();
        // The click shows a loading dialog labelled Loading AD and starts the category screen at
        // once.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading AD", ((KProgressHUD.ProgressDialog) loading).labelView.getText().toString());
        assertEquals(CategoryActivity.class, Screens.next(start).getClass());

        // Idling runs what the ad posted: display, impression and dismissal, logged under the
        // start screen's class name, then a fresh interstitial's load answer.
        ShadowLooper.idleMainLooper();
        String log = ShadowLog.getLogsForTag("StartActivity").toString();
        assertTrue(log.contains("Interstitial ad displayed.") && log.contains("Interstitial ad dismissed."));
        assertFalse(loading.isShowing());
        // The shown ad is replaced in SplashActivity's static field by a new one, already loaded
        // because test mode is still on.
        assertNotSame(preloaded, SplashActivity.interstitialAd);
        assertTrue(SplashActivity.interstitialAd.isAdLoaded());
    }

    @Test
    public void startWithoutAnAdStillOpensTheCategoryScreen() {
        StartActivity start = (StartActivity) Screens.launch();
        start.findViewById(R.id.imgstart).performClick();
        // Without an ad, the click leaves a dialog that is no longer showing and still opens the
        // category screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(CategoryActivity.class, Screens.next(start).getClass());
    }

    @Test
    public void nativeAdFillsTheStartScreen() {
        AdSettings.setTestMode(true);
        StartActivity start = (StartActivity) Screens.launch();
        NativeAd ad = start.nativeAdHelper.nativeAd;
        View unit = start.findViewById(R.id.native_ad_container);
        // The ad's advertiser name fills the title view, its body text the body view, and its call
        // to action a visible button.
        assertEquals(ad.getAdvertiserName(), ((TextView) unit.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(ad.getAdBodyText(), ((TextView) unit.findViewById(R.id.native_ad_body)).getText().toString());
        TextView callToAction = unit.findViewById(R.id.native_ad_call_to_action);
        assertEquals(ad.getAdCallToAction(), callToAction.getText().toString());
        assertEquals(View.VISIBLE, callToAction.getVisibility());
    }

    @Test
    public void shareSendsTheBannerThroughTheFileProvider() {
        StartActivity start = (StartActivity) Screens.launch();
        // Share writes the banner drawable to image.png in the external cache and sends it through
        // a chooser.
        start.findViewById(R.id.imgShare).performClick();

        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Check out Nails Makeup Hairstyle Tutorial App at:\n\nhttps://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared text points at the https store page, unlike the http WEB_PAGE; the stream is
        // a content URI whose authority is the package name plus .provider, and only the file's
        // width is compared with the banner's.
        assertEquals("content", stream.getScheme());
        assertEquals(PACKAGE + ".provider", stream.getAuthority());
        File image = new File(start.getExternalCacheDir(), "image.png");
        assertEquals(BitmapFactory.decodeResource(start.getResources(), R.drawable.banner).getWidth(),
                BitmapFactory.decodeFile(image.getPath()).getWidth());
    }

    @Test
    public void rateOpensTheStorePage() {
        StartActivity start = (StartActivity) Screens.launch();
        start.findViewById(R.id.imgrate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(WEB_PAGE, rate.getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOnlyWhereTheStoreIsInstalled() {
        StartActivity start = (StartActivity) Screens.launch();
        shadowOf(start).clearNextStartedActivities();
        start.findViewById(R.id.imgmore).performClick();
        // With no store app installed, the more button starts nothing.
        assertNull(shadowOf(start).getNextStartedActivity());

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once the store's launcher activity is installed, the button opens the developer page
        // aimed at that component.
        install(store, launcher);
        start.findViewById(R.id.imgmore).performClick();
        Intent more = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=DemoAppsStudio", more.getDataString());
        assertEquals(store, more.getComponent());
    }

    @Test
    public void exitDialogRatesClosesAndExits() {
        StartActivity start = (StartActivity) Screens.launch();
        start.onBackPressed();
        // Back on the start screen opens an exit dialog instead of closing.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(start).getNextStartedActivity().getDataString());
        // No closes the dialog and keeps the screen; a second back opens a new dialog, whose yes
        // closes it and finishes the screen.
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void exitDialogRateFallsBackToTheWebPageWithoutAStore() {
        StartActivity start = (StartActivity) Screens.launch();
        // Installs only an http browser, and checkActivities(true) makes Robolectric throw
        // ActivityNotFoundException for intents no activity answers; the market: URI then finds no
        // store, and rate falls back to WEB_PAGE.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        install(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertEquals(WEB_PAGE, shadowOf(start).getNextStartedActivity().getDataString());
    }

    /** Installs another app's activity that answers the filter. */
    private static void install(ComponentName activity, IntentFilter filter) {
        // Adds the activity unless already present, then its filter, so intent resolution finds it
        // as if that app were installed.
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, filter);
    }
}
