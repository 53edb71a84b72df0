/*
 * Requests a native banner ad for the given NativeAdLayout without checking connectivity first. A
 * load error hides the layout with GONE. A successful load of the current bannerAd inflates
 * native_banner_ad, fills in the title, social context and call to action, and registers the
 * button for clicks with the icon MediaView. The context and bannerAd fields carry state from load
 * to inflateAd.
 */
package app.ads.loaders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import photo.effecttech.nails.nailsmakeuphairstyletutorial.R;

public class NativeBannerAdLoader {
    public Context context;

    public LinearLayout adView;
    public NativeBannerAd bannerAd;

    public void load(final Context context, final NativeAdLayout adLayout) {
        this.context = context;

        // Instantiate a NativeBannerAd object.

        bannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.NATIVE_BANNER_FB));

        NativeBannerAd.NativeAdLoadConfigBuilder loadAdConfig =
                bannerAd.buildLoadAdConfig();

        loadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL);

        loadAdConfig.withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // GONE removes the container from layout, so a failed load takes no space on
                // screen.
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for an ad other than the current one
                if (bannerAd == null || bannerAd != ad) {
                    // Drops callbacks for an ad that a later load call has already replaced in
                    // bannerAd.
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(bannerAd, adLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });

        bannerAd.loadAd(loadAdConfig.build());
    }

    /**
     * Texts are read from the bannerAd field rather than the parameter; both are the same object
     * because onAdLoaded passes only bannerAd.
     */
    private void inflateAd(NativeAdBase nativeAd, NativeAdLayout adLayout) {
        nativeAd.unregisterView();

        // Create native UI using the ad metadata.
        adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner_ad, adLayout, false);
        adLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // removeAllViews then addView at index 0 leaves the options view as the container's only
        // child.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());

        // Only the call-to-action button is clickable.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        // Create native UI using the ad metadata.
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        ImageView nativeAdImageView = adView.findViewById(R.id.image_view_icon_view);
        // The icon is drawn in the MediaView, so the ImageView alternative is hidden.
        nativeAdIconView.setVisibility(View.VISIBLE);
        nativeAdImageView.setVisibility(View.GONE);

        // Register the CTA button for clicks, with the icon view.
        bannerAd.registerViewForInteraction(
                adLayout,
                nativeAdIconView,
                clickableViews);
        // The sponsored label is plain text set after registration, and it is not one of the
        // clickable views.
        sponsoredLabel.setText(R.string.sponsored);
    }
}
