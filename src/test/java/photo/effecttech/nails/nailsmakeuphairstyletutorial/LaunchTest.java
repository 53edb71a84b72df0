package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start: README's start command runs this alone. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheStartScreen() {
        // Waits out the splash's 3 s, so the front is the screen the splash started.
        Activity front = Screens.launch();
        System.out.println("In front after the splash: " + front.getClass().getSimpleName());
        assertEquals(StartActivity.class, front.getClass());
        // The static preload is set even when its load fails, as here without test mode.
        assertNotNull(SplashActivity.interstitialAd);
        // the splash's listener heard the preload's answer: no ad network here
        assertTrue(ShadowLog.getLogsForTag("FBLOADADS").toString().contains("Interstitial ad failed to load: No fill"));
    }
}
