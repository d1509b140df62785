/*
 * Serves AdMob banners and AdMob interstitials for AdMobBannerAdUnit. loadAd returns an AdView at
 * once and reports the later load result through the optional AdLoadListener.
 * prepareInterstitialAd loads an interstitial up front and reloads it after every close, while
 * showInterstitialAd only shows it. Requests come from the base createRequest with the app's
 * dev-mode flag, and cleanupAd and cleanUpInterstitial detach the listeners this class attaches.
 */
package com.news.screens.ads.providers;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.news.screens.AppConfig;
import com.news.screens.ads.AdLoadListener;
import com.news.screens.ads.GoogleAdUtils;
import com.news.screens.ads.adunits.AdMobBannerAdUnit;

import timber.log.Timber;

import javax.inject.Inject;

public class AdMobBannerAdProvider extends AdMobAdProvider<AdMobBannerAdUnit> {

    @NonNull private final AppConfig appConfig;

    @Inject
    public AdMobBannerAdProvider(@NonNull Application application, @NonNull AppConfig appConfig) {
        super(application);
        this.appConfig = appConfig;
        // Each construction initialises the Mobile Ads SDK with the configured app id, or with
        // null when none is configured.
        MobileAds.initialize(application, appConfig.getAdMobAppId().orElse(null));
    }

    @Override
    public void cleanUpInterstitial(@NonNull Interstitial interstitial) {
        // Because of the instanceof check, a wrapper holding some other ad type is only cleared.
        // Removing the listener first stops the close handler from reloading the ad.
        if (interstitial.getAd() instanceof InterstitialAd) {
            ((InterstitialAd) interstitial.getAd()).setAdListener(null);
        }
        interstitial.clear();
    }

    @Override
    public void cleanupAd(@NonNull View ad) {
        // Views of other types are ignored.
        if (ad instanceof AdView) {
            ((AdView) ad).setAdListener(null);
            ((AdView) ad).destroy();
        }
    }

    @NonNull
    @Override
    public Class<AdMobBannerAdUnit> paramClass() {
        return AdMobBannerAdUnit.class;
    }

    @NonNull
    @Override
    public View loadAd(@NonNull Activity activity, @NonNull AdMobBannerAdUnit adUnit, @Nullable final AdLoadListener listener) {
        // The view is built on the application context rather than the activity, which is used
        // only to reach it.
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdUnitId(adUnit.unitId);
        adView.setAdSize(GoogleAdUtils.adSizeForAdUnit(adUnit));

        // Each listener callback is forwarded to the optional AdLoadListener. A null listener just
        // means the result is not reported.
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

        Timber.d("Loading AdMob Banner Ad");
        AdRequest adRequest = createRequest(appConfig.isDevMode(), adUnit.contentURL);

        adView.loadAd(adRequest);
        return adView;
    }

    @NonNull
    @Override
    public Interstitial prepareInterstitialAd(@NonNull final AdMobBannerAdUnit adUnit, @Nullable final AdLoadListener listener) {
        Timber.d("AdMobBannerAdProvider %s", adUnit);
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnit.unitId);
        // Because onAdClosed reloads with a new request, one interstitial can be shown repeatedly.
        // onAdLoaded, and so listener.onSuccess, fires again after each close once the next ad
        // arrives.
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
        final AdRequest adRequest = createRequest(appConfig.isDevMode(), adUnit.contentURL);
        interstitialAd.loadAd(adRequest);
        return new Interstitial<>(interstitialAd);
    }

    @Override
    public void showInterstitialAd(@NonNull Interstitial interstitial, @NonNull AdMobBannerAdUnit adUnit) {
        // Wrappers holding another ad type are ignored.
        if (interstitial.getAd() instanceof InterstitialAd) {
            ((InterstitialAd) interstitial.getAd()).show();
        }
    }
}
