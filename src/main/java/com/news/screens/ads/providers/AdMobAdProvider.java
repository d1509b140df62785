/*
 * Shared base for the AdMob providers. It holds the context they were built with, builds ad
 * requests for them, and maps ad size names to sized placeholder drawables. Subclasses pass the
 * dev-mode flag and the ad unit's content URL into createRequest on every load, so each load uses
 * a new request.
 */
package com.news.screens.ads.providers;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.news.screens.R;
import com.news.screens.ads.adunits.AdUnit;
import com.news.screens.util.Util;

import timber.log.Timber;

public abstract class AdMobAdProvider<T extends AdUnit> implements AdProvider<T> {
    @NonNull protected final Context context;

    public AdMobAdProvider(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns a request that carries the content URL when one is given. In dev mode it adds this
     * device and a second fixed id as test devices. It then checks the built request against the
     * context and throws a RuntimeException if this device is still not recognised, so a dev build
     * stops instead of sending a request this device is not a test device for.
     */
    @NonNull
    protected AdRequest createRequest(boolean isDevMode, @Nullable String contentURL) {
        // Note that this will create a new request each time.
        AdRequest.Builder builder = new AdRequest.Builder();

        if (contentURL != null) builder.setContentUrl(contentURL);

        if (isDevMode) {
            Timber.d("Debug Mode - Adding this device as a test device for ad request");
            // The id is Util.md5 of the secure ANDROID_ID setting, upper-cased. The isTestDevice
            // check below is what confirms that it was accepted.
            final String testDeviceId = Util.md5(
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .toUpperCase();

            builder.addTestDevice(testDeviceId);

            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest adRequest = builder.build();

            if (adRequest.isTestDevice(context)) {
                return adRequest;
            } else {
                throw new RuntimeException("Failed to register test device for id " +
                        testDeviceId);
            }
        }
        return builder.build();
    }

    @NonNull
    @Override
    public Drawable getPlaceholderResource(@NonNull String sizeName) {
        // The WxH form and the named form of each size map to the same drawable and pixel bounds.
        // For example, "leaderboard" and "728x90" both give the leaderboard drawable at 728 by 90.
        // Any other name, such as "970x250", keeps the generic placeholder with 320 by 50 bounds.
        int placeholderResId = R.drawable.placeholder_ad;
        Rect bounds;
        switch (sizeName) {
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
                break;
        }
        // Bounds are set on the returned drawable so callers get it already sized to the ad slot.
        Drawable adPlaceholder = context.getResources().getDrawable(placeholderResId);
        adPlaceholder.setBounds(bounds);
        return adPlaceholder;
    }
}
