// Stand-in for Android Browser Helper's Trusted Web Activity launcher (served only from Google's own repository),
// which the Auth0 SDK's sign-in page links against: only the members the SDK calls. No browser here offers a Trusted
// Web Activity, so a launch takes the fallback it is given; the Custom Tab fallback opens the page as a Custom Tab.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {
    /** How a page opens when no browser can show it as a Trusted Web Activity. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder twaBuilder, @Nullable String providerPackage,
                @Nullable Runnable completionCallback);
    }

    /** Opens the page as a Custom Tab. */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, twaBuilder, providerPackage, completionCallback) -> {
        CustomTabsIntent intent = twaBuilder.buildCustomTabsIntent();
        if (providerPackage != null) intent.intent.setPackage(providerPackage);
        intent.launchUrl(context, twaBuilder.getUri());
        if (completionCallback != null) completionCallback.run();
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder twaBuilder, @Nullable CustomTabsCallback customTabsCallback,
            @Nullable SplashScreenStrategy splashScreenStrategy, @Nullable Runnable completionCallback,
            FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(context, twaBuilder, null, completionCallback);
    }

    /** Nothing is bound, so nothing is released. */
    public void destroy() {
    }
}
