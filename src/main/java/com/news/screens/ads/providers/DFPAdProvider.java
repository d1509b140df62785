/*
 * Serves banner views and interstitials for DFPAdUnit through the doubleclick Publisher ad
 * classes. It does not use the AdMob base class, so it has its own request builder and placeholder
 * mapping, and it does not initialise the Mobile Ads SDK itself. loadAd returns a PublisherAdView
 * while the load runs and reports the outcome to the optional AdLoadListener.
 * prepareInterstitialAd loads at once and reloads after every close. The cleanup methods detach
 * the listeners attached here.
 */
package com.news.screens.ads.providers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.news.screens.AppConfig;
import com.news.screens.R;
import com.news.screens.ads.AdLoadListener;
import com.news.screens.ads.GoogleAdUtils;
import com.news.screens.ads.adunits.DFPAdUnit;
import com.news.screens.util.Util;

import timber.log.Timber;

import javax.inject.Inject;

public class DFPAdProvider implements AdProvider<DFPAdUnit> {

    /**
     * Holds the application context. It is used for the device id lookup, the isTestDevice check,
     * resources and interstitial creation.
     */
    @NonNull private final Context context;
    @NonNull private final AppConfig appConfig;

    @Inject
    public DFPAdProvider(@NonNull Application application, @NonNull AppConfig appConfig) {
        this.context = application;
        this.appConfig = appConfig;
    }

    /**
     * Follows the same steps as the AdMob request builder, but reads dev mode from appConfig here
     * instead of taking it as a parameter. With dev mode on, this device's id and a fixed id are
     * added as test devices. A RuntimeException is thrown when the built request does not treat
     * this device as a test device, so every caller can throw, including the reload after an
     * interstitial closes.
     */
    @NonNull
    private PublisherAdRequest createRequest(@Nullable String contentURL) {
        // Note that this will create a new request each time.
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        if (contentURL != null) builder.setContentUrl(contentURL);

        if (appConfig.isDevMode()) {
            Timber.d("Debug Mode - Adding this device as a test device for ad request");
            // The id is Util.md5 of the secure ANDROID_ID, upper-cased.
            final String testDeviceId =
                    Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .toUpperCase();

            builder.addTestDevice(testDeviceId);
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            PublisherAdRequest adRequest = builder.build();

            if (adRequest.isTestDevice(context)) {
                return adRequest;
            } else {
                throw new RuntimeException("Failed to register test device for id " +
                        testDeviceId);
            }
        }
        return builder.build();
    }

    @Override
    public void cleanUpInterstitial( @NonNull Interstitial interstitial) {
        // Removing the listener stops onAdClosed from queueing another load after cleanup. The
        // wrapper is cleared whatever ad type it holds.
        if (interstitial.getAd() instanceof PublisherInterstitialAd) {
            ((PublisherInterstitialAd) interstitial.getAd()).setAdListener(null);
        }
        interstitial.clear();
    }

    @Override
    public void cleanupAd(@NonNull View ad) {
        // Views that are not a PublisherAdView are left alone.
        if (ad instanceof PublisherAdView) {
            ((PublisherAdView) ad).setAdListener(null);
            ((PublisherAdView) ad).destroy();
        }
    }



    @NonNull
    @Override
    public Drawable getPlaceholderResource(@NonNull String wxh) {
        int placeholderResId = R.drawable.placeholder_ad;
        Rect bounds;

        // Each size is accepted by its WxH text or by its name. For example, "300x250" and
        // "medium_rectangle" both yield the medium rectangle drawable bounded to 300 by 250
        // pixels. Unmatched strings keep the generic placeholder_ad with banner-sized 320 by 50
        // bounds.
        switch (wxh) {
            case "320x100":
            case "large_banner":
                placeholderResId = R.drawable.placeholder_ad_large_banner;
                bounds = new Rect(0, 0, 320, 100);
                break;
            case "728x90":
            case "leaderboard":
                placeholderResId = R.drawable.placeholder_ad_leaderboard;
                bounds = new Rect(0, 0, 728, 90);
                break;
            case "468x60":
            case "full_banner":
                placeholderResId = R.drawable.placeholder_ad_full_banner;
                bounds = new Rect(0, 0, 468, 60);
                break;
            case "300x250":
            case "medium_rectangle":
                placeholderResId = R.drawable.placeholder_ad_medium_rectangle;
                bounds = new Rect(0, 0, 300, 250);
                break;
            case "160x600":
            case "wide_skyscraper":
                placeholderResId = R.drawable.placeholder_ad_wide_skyscraper;
                bounds = new Rect(0, 0, 160, 600);
                break;
            case "banner":
            case "320x50":
                placeholderResId = R.drawable.placeholder_ad_banner;
                bounds = new Rect(0, 0, 320, 50);
                break;
            default:
                bounds = new Rect(0, 0, 320, 50);
        }

        Drawable adPlaceholder = context.getResources().getDrawable(placeholderResId);
        adPlaceholder.setBounds(bounds);
        return adPlaceholder;
    }

    @NonNull
    @Override
    public Class<DFPAdUnit> paramClass() {
        return DFPAdUnit.class;
    }

    @NonNull
    @Override
    public View loadAd(@NonNull Activity activity, @NonNull DFPAdUnit adUnit, @Nullable final AdLoadListener listener) {
        // Built on the application context; the activity is only the route to it.
        PublisherAdView adView = new PublisherAdView(activity.getApplicationContext());

        adView.setAdUnitId(adUnit.unitId);
        adView.setAdSizes(GoogleAdUtils.adSizeForAdUnit(adUnit));

        // The request is built before the listener is attached, but nothing is sent until loadAd
        // below, so the listener is in place for every callback.
        final PublisherAdRequest adRequest = createRequest(adUnit.contentURL);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) listener.onError();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) listener.onSuccess();
            }
        });

        // Log the ad unit for debug
        Timber.d("Loading DFP banner ad for ad unit: %s ", adUnit);
        adView.loadAd(adRequest);
        return adView;
    }

    @NonNull
    @Override
    public Interstitial prepareInterstitialAd(@NonNull final DFPAdUnit adUnit, @Nullable final AdLoadListener listener) {
        Timber.d("DFPAdProvider Interstitial ad %s", adUnit);
        final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(adUnit.unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) listener.onError();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading with a new request after each close readies the next ad, and a
                // successful load calls listener.onSuccess again.
                interstitialAd.loadAd(createRequest(adUnit.contentURL));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) listener.onSuccess();
            }
        });
        // Starts the first load before returning, so a later showInterstitialAd may find an ad
        // already loaded.
        interstitialAd.loadAd(createRequest(adUnit.contentURL));
        return new Interstitial<>(interstitialAd);
    }

    @Override
    public void showInterstitialAd(@NonNull Interstitial interstitial, @NonNull DFPAdUnit adUnit) {
        // Wrappers that do not hold a PublisherInterstitialAd are ignored.
        if (interstitial.getAd() instanceof PublisherInterstitialAd) {
            ((PublisherInterstitialAd) interstitial.getAd()).show();
        }
    }
}
