/*
 * Serves AdMob native express ads as views, and AdMob interstitials, for AdMobNativeAdUnit. loadAd
 * builds a NativeExpressAdView sized from the unit, starts the load and returns the view at once,
 * passing the outcome to the optional AdLoadListener. The interstitial is loaded when prepared,
 * reloaded after each close and shown on request. The cleanup methods detach the listeners set
 * here.
 */
package com.news.screens.ads.providers;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.news.screens.AppConfig;
import com.news.screens.ads.AdLoadListener;
import com.news.screens.ads.GoogleAdUtils;
import com.news.screens.ads.adunits.AdMobNativeAdUnit;

import timber.log.Timber;

import javax.inject.Inject;

public class AdMobNativeAdProvider extends AdMobAdProvider<AdMobNativeAdUnit> {
    @NonNull private final AppConfig appConfig;

    @Inject
    public AdMobNativeAdProvider(@NonNull Application application, @NonNull AppConfig appConfig) {
        super(application);
        this.appConfig = appConfig;
        // Every instance calls MobileAds.initialize with the configured app id, or with null if
        // there is none.
        MobileAds.initialize(application, appConfig.getAdMobAppId().orElse(null));
    }

    @Override
    public void cleanUpInterstitial(@NonNull Interstitial interstitial) {
        // Detaching the listener first means a close after cleanup no longer triggers a reload.
        // The wrapper is cleared even when it holds another ad type.
        if (interstitial.getAd() instanceof InterstitialAd) {
            ((InterstitialAd) interstitial.getAd()).setAdListener(null);
        }
        interstitial.clear();
    }

    @Override
    public void cleanupAd(@NonNull View ad) {
        // Only NativeExpressAdView instances are destroyed; other views pass through untouched.
        if (ad instanceof NativeExpressAdView) {
            ((NativeExpressAdView) ad).setAdListener(null);
            ((NativeExpressAdView) ad).destroy();
        }
    }

    @NonNull
    @Override
    public Class<AdMobNativeAdUnit> paramClass() {
        return AdMobNativeAdUnit.class;
    }

    @NonNull
    @Override
    public View loadAd(@NonNull Activity activity, @NonNull AdMobNativeAdUnit adUnit, @Nullable final AdLoadListener listener) {
        // Built on the application context; the activity is only a way to reach it.
        NativeExpressAdView adView = new NativeExpressAdView(activity.getApplicationContext());
        adView.setAdUnitId(adUnit.unitId);
        adView.setAdSize(GoogleAdUtils.adSizeForAdUnit(adUnit));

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

        Timber.d("Loading AdMob Native Ad");
        // A new request is created for each load. It carries the content URL and, in dev mode, the
        // test-device setup, which can throw.
        final AdRequest adRequest = createRequest(appConfig.isDevMode(), adUnit.contentURL);
        adView.loadAd(adRequest);

        return adView;
    }

    @NonNull
    @Override
    public Interstitial prepareInterstitialAd(@NonNull final AdMobNativeAdUnit adUnit, @Nullable final AdLoadListener listener) {
        Timber.d("AdMobNativeAdProvider %s", adUnit);
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnit.unitId);
        // onAdClosed immediately loads a fresh request into the same InterstitialAd. After every
        // close a new ad is fetched, and a successful fetch calls listener.onSuccess again.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) listener.onError();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                final AdRequest adRequest = createRequest(appConfig.isDevMode(), adUnit.contentURL);
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) listener.onSuccess();
            }
        });

        // The first load starts here, before the wrapper is returned, so the ad may already be
        // loading or ready by the time it is shown.
        final AdRequest adRequest = createRequest(appConfig.isDevMode(), adUnit.contentURL);
        interstitialAd.loadAd(adRequest);
        return new Interstitial<>(interstitialAd);
    }

    @Override
    public void showInterstitialAd(@NonNull Interstitial interstitial, @NonNull AdMobNativeAdUnit adUnit) {
        if (interstitial.getAd() instanceof InterstitialAd) {
            ((InterstitialAd) interstitial.getAd()).show();
        }
    }
}
