/*
 * Lists makeup items in a three-column grid fed by MakeupAdapter, with a native banner ad and a
 * back arrow. A tap builds an intent for DirectBGCoolActivity with "name" set to "big" and the
 * tapped position. Even positions are handed to an interstitial loader with a
 * MakeupInterstitialCallback, and odd positions start directly. The arrow and the system back key
 * both end in ExitHelper.exit.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import app.ads.loaders.InterstitialAdLoader;
import app.ads.loaders.NativeBannerAdLoader;
import app.tutorial.ui.helpers.ItemClickListener;
import app.tutorial.ui.helpers.MakeupAdapter;
import app.tutorial.ui.helpers.MakeupInterstitialCallback;

public class MakeupActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        NativeAdLayout bannerAdContainer = findViewById(R.id.banner_container);
        NativeBannerAdLoader nativeBannerAdLoader = new NativeBannerAdLoader();
        nativeBannerAdLoader.load(this.getApplicationContext(), bannerAdContainer);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow reuses onBackPressed, so it behaves exactly like the system back key.
                MakeupActivity.this.onBackPressed();
            }
        });


        this.recyclerView = findViewById(R.id.rv_cool);
        MakeupAdapter coolAdapter = new MakeupAdapter(getApplicationContext());
        // Three columns: position 4 is the middle cell of the second row, and position 6 starts
        // the third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(coolAdapter);
        // A single item-touch listener on the RecyclerView turns touches into adapter positions;
        // long presses are ignored.
        this.recyclerView.addOnItemTouchListener(new ItemClickListener(getApplicationContext(), this.recyclerView, new ItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MakeupActivity.this, DirectBGCoolActivity.class);
                // The value "big" is what distinguishes this screen's request from the hairstyle
                // ("hbig") and nail art ("nbig") screens, which use the same key.
                intent.putExtra("name", "big");
                intent.putExtra("position", position);
                // every other item shows an interstitial before opening
                if (position % 2 == 0) {
                    // Starting the intent is left to the loader and MakeupInterstitialCallback;
                    // this branch does not call startActivity.
                    new InterstitialAdLoader().showInterstitial(MakeupActivity.this, intent, new MakeupInterstitialCallback(MakeupActivity.this));
                } else {
                    MakeupActivity.this.startActivity(intent);
                }
            }

            // Long presses have no effect.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }
}
