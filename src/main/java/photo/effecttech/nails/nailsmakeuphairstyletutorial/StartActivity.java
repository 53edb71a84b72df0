/*
 * Home screen with a native ad and four image buttons: start opens CategoryActivity through an
 * interstitial, share writes a bundled drawable to a PNG and sends it with store link text, rate
 * opens the store page, and more opens the store's developer listing. Start, share and rate go
 * through the shared onClick, while more has its own listener. onCreate requests permissions under
 * request code 1, which is the only code onRequestPermissionsResult handles. Back shows an exit
 * dialog with its own native ad and rate, cancel and exit choices.
 */
package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import app.ads.loaders.InterstitialAdLoader;
import app.ads.loaders.NativeAdLoader;
import app.tutorial.ui.helpers.StartInterstitialCallback;

import java.io.File;
import java.io.FileOutputStream;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced in onBackPressed each time the exit dialog is built, so it refers to the most
     * recent loader.
     */
    public NativeAdLoader nativeAdHelper;


    public ImageView startButton;

    public ImageView shareButton;

    public ImageView rateButton;

    public ImageView moreButton;

    /**
     * Overwritten by every share tap with the URI of the image just written.
     */
    public Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_layout);

        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdHelper = new NativeAdLoader();
        nativeAdHelper.load(this, nativeAdContainer);

        // Order matters: index 0, READ_EXTERNAL_STORAGE, is the only result checked in
        // onRequestPermissionsResult.
        String[] permissionArrays = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.INTERNET"};

        // From API 23 the activity's own requestPermissions is called; older versions go through
        // ActivityCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // validate the request code before asking for the permissions
            validateRequestPermissionsRequestCode(1);
            requestPermissions(permissionArrays, 1);
        } else {
            ActivityCompat.requestPermissions(this, permissionArrays, 1);
        }

        startButton = findViewById(R.id.imgstart);
        shareButton = findViewById(R.id.imgShare);
        rateButton = findViewById(R.id.imgrate);
        startButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        moreButton = findViewById(R.id.imgmore);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns null when the store app package is not installed, in which case the tap
                // does nothing.
                Intent intent = StartActivity.this.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                if (intent != null) {
                    // The store's launch intent is reused as a VIEW of the developer page, so it
                    // keeps the store package as its target.
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=DemoAppsStudio"));
                    StartActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the share id gets past this block; rate and start return after their work, and any
        // other id returns at default.
        if (id != R.id.imgShare) {
            switch (id) {
                case R.id.imgrate:
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                    return;
                case R.id.imgstart:
                    Intent categoryIntent = new Intent(StartActivity.this, CategoryActivity.class);
                    // Unlike rate, navigation here is handed to the interstitial loader together
                    // with a StartInterstitialCallback.
                    new InterstitialAdLoader().showInterstitial(StartActivity.this, categoryIntent, new StartInterstitialCallback(StartActivity.this));
                    return;
                default:
                    return;
            }
        }
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
        // Every share writes to the same file name, so each tap overwrites the previous image in
        // the external cache directory.
        File imageFile = new File(getExternalCacheDir() + "/" + "image.png");
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                icon.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.TEXT", "Check out " + getResources().getString(R.string.app_name) + " App at:\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 a content URI from FileProvider is used; its authority is the
                // package name plus ".provider" and must match a provider declared for the app.
                this.uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            } else {
                // Below API 23 a plain file URI pointing at the same cache file is shared.
                this.uri = Uri.fromFile(imageFile);
            }
            shareIntent.putExtra("android.intent.extra.STREAM", this.uri);
            startActivity(Intent.createChooser(shareIntent, "Share Image using"));
        } catch (Exception e) {
            // Any failure while writing the file or starting the share is rethrown as an unchecked
            // exception, so it leaves the click handler instead of being swallowed.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog and a new native ad loader are created on every back press.
        final Dialog finalDialog = new Dialog(StartActivity.this);
        finalDialog.setContentView(R.layout.namemean_popular_exit_dialog);
        finalDialog.setTitle("Custom Dialog");
        // A touch outside the dialog does not close it; the cancel button dismisses it.
        finalDialog.setCanceledOnTouchOutside(false);
        NativeAdLayout nativeAdContainer = finalDialog.findViewById(R.id.facebook_native_lay);
        nativeAdHelper = new NativeAdLoader();
        nativeAdHelper.load(StartActivity.this, nativeAdContainer);

        RelativeLayout rateExitDialog = finalDialog.findViewById(R.id.rate);
        RelativeLayout cancelExitDialog = finalDialog.findViewById(R.id.no);
        RelativeLayout yesExitDialog = finalDialog.findViewById(R.id.yes);
        rateExitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + StartActivity.this.getPackageName());
                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store screen out of the history, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    StartActivity.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the web page
                    StartActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName())));
                }
            }
        });
        cancelExitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        yesExitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first so its window is not left attached to an activity
                // that is finishing.
                finalDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity; finish then closes this one as well.
                StartActivity.this.finishAffinity();
                StartActivity.this.finish();
            }
        });
        finalDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode != 1) {
            return;
        }
        // Only the first result is checked; an empty result array, as happens when the request is
        // interrupted, is treated as a denial and shows the toast.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_LONG).show();
        }
    }
}
