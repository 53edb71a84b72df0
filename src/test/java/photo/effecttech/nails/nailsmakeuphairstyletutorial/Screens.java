package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Joins the screens as the phone does: the activity a screen starts is created and comes to the front. */
final class Screens {

    /** Starts the activity the manifest's launcher intent names and lets the splash's 3 s pass. */
    static Activity launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName));
        // Robolectric's main looper is paused: idling 3 s runs the splash's delayed start; a
        // shorter wait leaves no started intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity front = next(splash);
        assertTrue("the splash finishes", splash.isFinishing());
        return front;
    }

    /** The screen that the given one started last. */
    static Activity next(Activity from) {
        // Consumes the intent; with none started it is null and open throws NullPointerException.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        try {
            // Only explicit intents open: the class comes from the component name.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
