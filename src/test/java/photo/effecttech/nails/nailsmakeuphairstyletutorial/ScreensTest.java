/*
 * Robolectric tests that drive the category screen, the three picture grids and the picture screen
 * with clicks, synthetic touches and intents, then check what each screen started through its
 * shadow. ShadowDialog tells whether a click passed through a dialog, and idling the main looper
 * lets posted ad answers and long-press timers run.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tutorial.ui.helpers.ItemClickListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The category screen, the three grids, the picture screen, and the way back. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Test mode is a static flag in AdSettings, so each test turns it off again and leaves no
     * filled ads for the next.
     */
    @After
    public void noTestAds() {
        AdSettings.setTestMode(false);
    }

    @Test
    public void categoriesOpenTheirGrids() {
        CategoryActivity category = Robolectric.setupActivity(CategoryActivity.class);
        int[] buttons = {R.id.makeup, R.id.hairstyle, R.id.nailart};
        Class<?>[] grids = {MakeupActivity.class, HairstyleActivity.class, NailartActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            category.findViewById(buttons[i]).performClick();
            // A dialog shown by the click must already be closed here, and the grid is started all
            // the same.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(grids[i], Screens.next(category).getClass());
        }
    }

    @Test
    public void bannerFillsInTestModeAndHidesOnNoFill() {
        NativeAdLayout banner = Robolectric.setupActivity(CategoryActivity.class).findViewById(R.id.banner_container);
        // Runs the load answer the ad posted to the main thread; outside test mode it is no fill,
        // and the banner must be hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());

        // With test ads on, a second screen's banner receives a filled ad and shows its title.
        AdSettings.setTestMode(true);
        banner = Robolectric.setupActivity(CategoryActivity.class).findViewById(R.id.banner_container);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
        TextView title = banner.findViewById(R.id.native_ad_title);
        assertFalse(title.getText().toString().isEmpty());
    }

    @Test
    public void gridsShowTheirPicturesAndOpenThemEvenOnesThroughTheInterstitial() throws Exception {
        Class<?>[] grids = {MakeupActivity.class, HairstyleActivity.class, NailartActivity.class};
        String[] folders = {"big", "hbig", "nbig"};
        for (int i = 0; i < grids.length; i++) {
            Activity grid = Robolectric.setupActivity(grids[i].asSubclass(Activity.class));
            RecyclerView pictures = grid.findViewById(R.id.rv_cool);
            // Three columns, and one cell per file in the grid's asset folder.
            assertEquals(3, ((GridLayoutManager) pictures.getLayoutManager()).getSpanCount());
            assertEquals(grid.getAssets().list(folders[i]).length, pictures.getAdapter().getItemCount());
            // Pictures are numbered from 1 while positions start at 0, so position 1 shows 2.png.
            ImageView second = (ImageView) pictures.findViewHolderForAdapterPosition(1).itemView;
            assertShows(folders[i] + "/2.png", second);

            tap(pictures, 1);
            // Position 1 opens the picture screen with no dialog at all, passing the folder and
            // the tapped position as extras.
            assertNull(ShadowDialog.getLatestDialog());
            Intent odd = shadowOf(grid).getNextStartedActivity();
            assertEquals(DirectBGCoolActivity.class.getName(), odd.getComponent().getClassName());
            assertEquals(folders[i], odd.getStringExtra("name"));
            assertEquals(1, odd.getIntExtra("position", -1));

            // Position 2 goes through a dialog, already closed here, before the picture screen is
            // started with position 2.
            tap(pictures, 2);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("position", -1));
            // Forgets this grid's dialogs so the next grid's no-dialog check at position 1 starts
            // clean.
            ShadowDialog.reset();
        }
    }

    @Test
    public void longPressReachesOnItemLongClickAlone() {
        RecyclerView pictures = Robolectric.setupActivity(MakeupActivity.class).findViewById(R.id.rv_cool);
        final List<String> heard = new ArrayList<>();
        pictures.addOnItemTouchListener(new ItemClickListener(pictures.getContext(), pictures, new ItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                heard.add("click " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                heard.add("long " + position);
            }
        }));
        // Held 100 ms past the long-press timeout, the press must reach onItemLongClick only, with
        // no click on release.
        press(pictures, 3, ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals("[long 3]", heard.toString());
    }

    @Test
    public void pictureScreenShowsThePictureOfItsFolderAndPosition() throws IOException {
        Intent intent = new Intent().putExtra("name", "hbig").putExtra("position", 2);
        Activity picture = Robolectric.buildActivity(DirectBGCoolActivity.class, intent).setup().get();
        // The picture screen's content view is the ImageView itself, the only child of the content
        // frame; position 2 of hbig must show hbig/3.png.
        ImageView shown = (ImageView) ((ViewGroup) picture.findViewById(android.R.id.content)).getChildAt(0);
        assertShows("hbig/3.png", shown);
    }

    private static void assertShows(String picture, ImageView view) throws IOException {
        try (InputStream in = view.getContext().getAssets().open(picture)) {
            // Decodes the asset afresh and compares pixels with sameAs; setImageBitmap wraps the
            // bitmap in a BitmapDrawable, which the cast relies on.
            assertTrue(picture, BitmapFactory.decodeStream(in).sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
        }
    }

    @Test
    public void backClosesOnlyTheScreenInFront() {
        ActivityController<CategoryActivity> category = Robolectric.buildActivity(CategoryActivity.class).setup();
        category.get().findViewById(R.id.makeup).performClick();
        category.pause().stop();
        Activity makeup = Screens.next(category.get());

        // The grid's back button must finish the grid but not the category screen behind it.
        makeup.findViewById(R.id.img_back).performClick();
        assertTrue(makeup.isFinishing());
        assertFalse(category.get().isFinishing());

        category.start().resume();
        // Back on the category screen must finish it at once.
        category.get().onBackPressed();
        assertTrue(category.get().isFinishing());
    }

    private static void tap(RecyclerView recyclerView, int position) {
        // A hold of zero runs only the tasks already due, so the gesture ends as a tap.
        press(recyclerView, position, 0);
    }

    /** A finger down on the item at the position, held for the given time, then lifted. */
    private static void press(RecyclerView recyclerView, int position, long holdMillis) {
        // The item must already be laid out, or findViewHolderForAdapterPosition gives null; getX
        // and getY are relative to the RecyclerView, giving the centre in its coordinates.
        View item = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the paused main looper and its clock by the hold, so the long-press check can
        // fire before the finger lifts; both events share the down time, making one gesture.
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
