/*
 * Receives playback, volume and fullscreen callbacks from a Facebook ads MediaView and writes one
 * info-level line per event to the Android log under the tag "Name". It keeps no state and ignores
 * the view argument, so logged lines don't show which view raised the event.
 */
package app.ads.loaders;

import android.util.Log;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

public final class MediaViewLogger implements MediaViewListener {
    @Override
    public void onPlay(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: Play");
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float v) {
        // The float is concatenated with Java's default formatting, so 0.5 logs "MediaViewEvent:
        // Volume 0.5".
        Log.i("Name", "MediaViewEvent: Volume " + v);
    }

    @Override
    public void onPause(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: Paused");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: Completed");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Log.i("Name", "MediaViewEvent: FullscreenForeground");
    }
}
