package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: README's start command runs this alone. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheStartScreen() {
        Activity front = Screens.launch();
        System.out.println("In front after the splash: " + front.getClass().getSimpleName());
        assertEquals(StartActivity.class, front.getClass());
        assertNotNull(SplashActivity.interstitialAd);
    }
}
