/*
 * Keeps a toolbar, tab bar background and status bar in step with the pages of a ViewPager.
 * Per-page arrays indexed by page position supply background, status bar and indicator colors,
 * background image URLs, bar styles and titles, so each must have an entry for every position that
 * can be selected. While the user drags, onPageScrolled blends the colors of the current and next
 * page. onPageSelected and setInitialPage apply the full styling for one page: tab text,
 * indicator, animated background image, logo or title, accent color and window colors. The
 * injected appConfig supplies the fallback accent color.
 */
package com.sylavel.newskit.ui.collection;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.google.android.material.tabs.TabLayout;
import com.news.screens.AppConfig;
import com.news.screens.models.Image;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText;
import com.news.screens.ui.theater.TheaterPagerListener;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.color.ColorParserImpl;
import com.sylavel.newskit.NKApp;
import com.sylavel.newskit.R;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * @deprecated
 * This class is deprecated.
 */
@SuppressWarnings("WeakerAccess")
@Deprecated
public class CollectionTabOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
    /**
     * Smallest change in pixel offset between two onPageScrolled calls that triggers a recolor;
     * with 2, a move from 100 to 102 px is skipped and 100 to 103 recolors.
     */
    public static final int TRANSITION_OFFSET = 2;

    @NonNull
    private final Activity context;
    @NonNull
    private final Toolbar toolbar;
    @NonNull
    private final View tabBarColorBackground;
    @NonNull
    private final ImageView tabBarImageBackground;
    @NonNull
    private final TabLayoutStyleableText tabs;
    @NonNull
    private final ViewPager viewPager;
    @NonNull
    private final int[] statusBars;
    @NonNull
    private final int[] indicators;
    @NonNull
    private final int[] backgroundColors;
    @NonNull
    private final String[] backgroundImages;
    @NonNull
    private final BarStyle[] barStyles;
    @NonNull
    private final String[] titles;
    @NonNull
    private final Optional<String> defaultLogo;
    /**
     * Pixel offset reported by the previous onPageScrolled call; reset to 0 whenever a page is
     * selected.
     */
    private int lastPageScrollOffset;
    @NonNull
    private final ImageLoader imageLoader;
    @Nullable
    private TabImageBackgroundAnimator tabImageBackgroundAnimator;
    @Nullable
    private Consumer<Integer> onPageSelectedCallback;
    /**
     * Identity by default, so titles reach the toolbar unchanged until setTitleTransformer
     * replaces it.
     */
    @NonNull
    private TheaterPagerListener.TitleTransformer transformer = title -> title;
    @Inject
    @NonNull
    protected AppConfig appConfig;

    public CollectionTabOnPageChangeListener(
            @NonNull Activity context,
            @NonNull Toolbar toolbar,
            @NonNull View tabBarColorBackground,
            @NonNull ImageView tabBarImageBackground,
            @NonNull TabLayoutStyleableText tabs,
            @NonNull ViewPager viewPager,
            @NonNull int[] statusBars,
            @NonNull int[] indicators,
            @NonNull int[] backgroundColors,
            @NonNull String[] backgroundImages,
            @NonNull BarStyle[] barStyles,
            @NonNull String[] titles,
            @NonNull Optional<String> defaultLogo,
            @NonNull ImageLoader imageLoader) {
        super(tabs);
        this.context = context;
        ((NKApp) context.getApplication()).component().inject(this);
        this.toolbar = toolbar;
        this.tabBarColorBackground = tabBarColorBackground;
        this.tabBarImageBackground = tabBarImageBackground;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.statusBars = statusBars;
        this.indicators = indicators;
        this.backgroundColors = backgroundColors;
        this.backgroundImages = backgroundImages;
        this.titles = titles;
        this.lastPageScrollOffset = 0;
        this.barStyles = barStyles;
        this.defaultLogo = defaultLogo;
        this.imageLoader = imageLoader;
    }

    private Optional<String> getDefaultLogo() {
        return defaultLogo;
    }

    /**
     * BlendColor uses a ratio method of blending the color channels.
     * Allows us to blend color from either direction.
     * @param a first color
     * @param b second color
     * @param position offset
     * @return new color (RGB) value
     */
    private int blendColors(int a, int b, float position) {
        // Weights a by position and b by the rest. For example, red channels 200 and 100 at
        // position 0.25 give 200*0.25 + 100*0.75 = 125. Position 0 returns b and 1 returns a;
        // alpha is dropped because Color.rgb builds an opaque color, and the casts truncate
        // fractions.
        final float inverseRatio = 1f - position;

        final float r = (Color.red(a) * position) + (Color.red(b) * inverseRatio);
        final float g = (Color.green(a) * position) + (Color.green(b) * inverseRatio);
        final float v = (Color.blue(a) * position) + (Color.blue(b) * inverseRatio);

        return Color.rgb((int) r, (int) g, (int) v);
    }

    @SuppressWarnings("WeakerAccess")
    public static void colorizeToolbar(@NonNull Toolbar toolbar, int toolbarIconsColor) {
        // MULTIPLY tints icon pixels by the given color; title and subtitle text get the color
        // directly, since text is not drawn through these drawables.
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(toolbarIconsColor, PorterDuff.Mode.MULTIPLY);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            colorizeToolbarView(toolbar.getChildAt(i), colorFilter);
        }

        toolbar.setTitleTextColor(toolbarIconsColor);
        toolbar.setSubtitleTextColor(toolbarIconsColor);
    }

    /**
     * Recurses through the view tree. An ImageButton gets its icon tinted, a TextView gets its
     * non-null compound drawables tinted, and a ViewGroup passes the filter to each child. Any
     * other view is left as is.
     */
    private static void colorizeToolbarView(@NonNull View view, @NonNull PorterDuffColorFilter colorFilter) {

        if (view instanceof ImageButton) {
            (((ImageButton) view).getDrawable()).setColorFilter(colorFilter);
        } else if (view instanceof TextView) {
            for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                if (null != drawable) {
                    drawable.setColorFilter(colorFilter);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                colorizeToolbarView(((ViewGroup) view).getChildAt(i), colorFilter);
            }
        }
    }

    private void showLogoImage(ImageView logoView, String imageUrl) {
        logoView.setVisibility(View.VISIBLE);
        imageLoader.loadInto(new Image(imageUrl), logoView);
        // Clearing the title leaves the loaded image as the only header content.
        toolbar.setTitle(null);
    }

    private void showTextLogo(ImageView logoView, String logoText) {
        // Drops the previous image and hides the view so no stale logo shows or takes space beside
        // the text title.
        logoView.setImageDrawable(null);
        logoView.setVisibility(View.GONE);
        toolbar.setTitle(transformer.apply(logoText));
    }

    private void applyAccentColor(BarStyle barStyle) {
        // Uses the bar style's accent color when both the style and its accent value exist;
        // otherwise falls back to the app's default accent color.
        @ColorInt final int toolbarIconsColor = Optional.ofNullable(barStyle)
                .map(BarStyle::getAccentColor)
                .map(ColorParserImpl.INSTANCE::parse)
                .orElse(appConfig.getDefaultAccentColor());

        colorizeToolbar(toolbar, toolbarIconsColor);
    }

    private void updateImageBackground(int position) {
        // Make sure to clean up the previous animator (if any) before starting the next one
        if (tabImageBackgroundAnimator != null) {
            tabImageBackgroundAnimator.cancel();
            tabImageBackgroundAnimator = null;
        }

        // A null entry means the page has no background image, so no animator is left running for
        // it.
        String backgroundImage = backgroundImages[position];
        if (backgroundImage != null) {
            tabImageBackgroundAnimator = new TabImageBackgroundAnimator(tabBarImageBackground);
            tabImageBackgroundAnimator.start(backgroundImage);
        }
    }

    /**
     * Registers a callback to be invoked when a {@link ViewPager}'s
     * current item is changed.
     */
    public void addOnPageSelectedCallback(@NonNull Consumer<Integer> onPageSelectedCallback) {
        this.onPageSelectedCallback = onPageSelectedCallback;
    }

    /**
     * Smoothly transition between the background colors of a {@link ViewPager}.
     *
     * @param position             the position of the page that is currently occupying most the screen,
     *                             this position begins at zero.
     * @param positionOffsetPixels the amount by which {@code position} is
     *                             {@code offset} from the left of the screen.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Blending needs a next page, so no recolor happens while dragging from the last page.
        if (position < backgroundColors.length - 1) { // make sure its w/in bounds
            final int toBg = backgroundColors[position + 1];
            final int fromBg = backgroundColors[position];

            final int toStatusBg = statusBars[position + 1];
            final int fromStatusBg = statusBars[position];

            // Only recolor when the pixel offset moved by more than TRANSITION_OFFSET since the last call.
            if (Math.abs(lastPageScrollOffset - positionOffsetPixels) > TRANSITION_OFFSET) {
                // The next page's color is passed first, so an offset of 0 gives the current
                // page's color and an offset near 1 approaches the next page's color; at 0.5 each
                // channel is the midpoint.
                final int blendedBackground = blendColors(toBg, fromBg, positionOffset);
                final int blendedStatusBackground = blendColors(toStatusBg, fromStatusBg, positionOffset);

                setWindowColor(blendedBackground, blendedStatusBackground);
            }
        }
        // Updated on every call, even when recoloring was skipped, so the threshold compares
        // consecutive calls rather than the last recolor.
        lastPageScrollOffset = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        lastPageScrollOffset = 0;

        if (onPageSelectedCallback != null) {
            // Exceptions from the callback are logged and swallowed so the page styling below
            // still runs.
            try {
                onPageSelectedCallback.accept(position);
            } catch (Exception exc) {
                Timber.e(exc);
            }
        }

        tabs.setupTabTextStyle(barStyles, position);
        tabs.setSelectedTabIndicatorColor(indicators[position]);

        updateImageBackground(position);

        BarStyle selectedBarStyle = barStyles[position];
        String title = titles[position];
        updateToolbarLogo(selectedBarStyle, title);

        // Sets the exact colors of the selected page, replacing any blended value left over from
        // scrolling.
        setWindowColor(
            backgroundColors[position],
            statusBars[position]
        );
    }

    /**
     * Moves the pager to the given page and applies the same styling as onPageSelected, without
     * running the selection callback or resetting the scroll offset.
     */
    public void setInitialPage(int position) {
        viewPager.setCurrentItem(position);

        setWindowColor(
            backgroundColors[position],
            statusBars[position]
        );

        tabs.setupTabTextStyle(barStyles, position);
        tabs.setSelectedTabIndicatorColor(indicators[position]);

        updateImageBackground(position);

        BarStyle selectedBarStyle = barStyles[position];
        String title = titles[position];
        updateToolbarLogo(selectedBarStyle, title);
    }

    public void setTitleTransformer(@NonNull TheaterPagerListener.TitleTransformer transformer) {
        this.transformer = transformer;
    }

    public void setWindowColor(int backgroundColor, int statusBackgroundColor) {
        toolbar.setBackgroundColor(backgroundColor);
        tabBarColorBackground.setBackgroundColor(backgroundColor);
        // Window.setStatusBarColor exists only from API 21; on older devices only the toolbar and
        // tab bar change color.
        if (Build.VERSION.SDK_INT >= 21) {
            context.getWindow().setStatusBarColor(statusBackgroundColor);
        }
    }

    /**
     * Takes the logo URL from the bar style, or else from the default logo. If a URL is found the
     * image is shown and the title cleared; otherwise the title is shown as text. Coloring is
     * posted to the toolbar's queue, so it runs on a later main-thread pass after the logo views
     * have been updated.
     */
    public void updateToolbarLogo(@NonNull BarStyle barStyle, @NonNull String title) {
        // Looked up on the activity at each call instead of being kept in a field.
        ImageView logoView = context.findViewById(R.id.logo_header);
        Optional<String> logoUrl = Optional.ofNullable(barStyle)
            .map(BarStyle::getImageUrl)
                .or(this::getDefaultLogo);
        logoUrl.executeIfPresent(logoUrl1 -> showLogoImage(logoView, logoUrl1));
        logoUrl.executeIfAbsent(() -> showTextLogo(logoView, title));
        toolbar.post(() -> applyAccentColor(barStyle));
    }
}
