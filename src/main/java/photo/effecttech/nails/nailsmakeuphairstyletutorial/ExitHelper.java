/*
 * Records whichever activity resumed last in a static field, fed by the lifecycle callbacks that
 * onCreate registers on the application itself, so any code can call exit() to finish that screen.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application: it keeps the screen in front, so that exit() can close it and the one before shows again.
 */
public class ExitHelper extends Application implements Application.ActivityLifecycleCallbacks {
    private static Activity frontActivity;

    public static void exit() {
        if (frontActivity != null) {
            frontActivity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        frontActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only while the destroyed activity is still the recorded one, so an older screen
        // destroyed late cannot erase the newer one in front.
        if (frontActivity == activity) {
            frontActivity = null;
        }
    }
}
