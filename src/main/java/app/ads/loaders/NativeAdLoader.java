/*
 * Loads one native ad, but only when the device reports an active or connecting network. Once the
 * ad arrives it inflates native_ad_unit into the given NativeAdLayout, fills in the ad texts, and
 * registers the icon, media and call-to-action views for clicks. load stores the context and the
 * current NativeAd in fields. The listener's onAdLoaded checks that the delivered ad is still that
 * field before calling inflateAd, which inflates views with the stored context. A load error is
 * only logged and leaves the layout untouched.
 */
package app.ads.loaders;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import photo.effecttech.nails.nailsmakeuphairstyletutorial.R;

public class NativeAdLoader {
    public MediaView mediaView;
    public LinearLayout adView;
    public Context context;
    public NativeAd nativeAd;

    public void load(final AppCompatActivity activity, final NativeAdLayout adLayout) {

        context = activity;

        // getActiveNetworkInfo returns null with no network, which makes connected false; then no
        // ad is requested and the layout is left as it was.
        ConnectivityManager cManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        boolean connected = nInfo != null && nInfo.isConnectedOrConnecting();

        // Only request an ad while a network is available
        if (connected) {

            // Instantiate a NativeAd object.

            nativeAd = new NativeAd(context, context.getResources().getString(R.string.NATIVE_FB_AD));

            NativeAd.NativeAdLoadConfigBuilder loadAdConfig =
                    nativeAd.buildLoadAdConfig();

            // MediaCacheFlag.ALL asks the SDK to cache the ad's media along with it.
            loadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL);

            loadAdConfig.withAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("error", adError.getErrorMessage() + "::");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore callbacks for an ad other than the current one
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    Log.e("load", "::");
                    // Inflate Native Ad into Container
                    adLayout.setVisibility(View.VISIBLE);
                    // The layout is made visible before views are added to it.
                    inflateAd(nativeAd, adLayout);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            nativeAd.loadAd(loadAdConfig.build());
        }


    }


    private void inflateAd(NativeAd nativeAd, NativeAdLayout adLayout) {

        // Clears any click registration this ad already holds before registering the new views
        // below.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_ad_unit, adLayout, false);
        adLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // removeAllViews then addView at index 0 keeps the options view as the only child of the
        // choices container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        double aspectRatio = nativeAd.getAspectRatio();
        Log.d("Name", "Aspect ratio of ad: " + aspectRatio);


        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // The media view is kept in a field as well as used below for rendering and click
        // registration.
        mediaView = adView.findViewById(R.id.native_ad_media);
        mediaView.setListener(new MediaViewLogger());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, not GONE, keeps the button's space in the layout when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        sponsoredLabel.setText(R.string.sponsored);

        // Only the icon, media and call-to-action views take clicks; title, body and social text
        // do not.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(mediaView);
        clickableViews.add(nativeAdCallToAction);


        // Binds the ad to the container and names the views that render its main media and its
        // icon.
        nativeAd.registerViewForInteraction(
                adLayout, mediaView, nativeAdIcon, clickableViews);

        // Tags each view with its ad component role; these calls come after registration.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);


    }
}
