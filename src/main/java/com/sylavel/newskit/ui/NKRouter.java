/*
 * Builds intents for the app's screens (articles, image galleries, Brightcove and Hulu video, web
 * pages and theaters) and opens local files through a content URI. Most entry points either return
 * an Intent for the caller to start or start it on the given context themselves. The Router
 * overrides goToTheater and the three-argument goToLinkedArticle pass their work to goToScreen and
 * to the two-argument goToLinkedArticle. goToScreen asks getIntentForTheaterType for the target
 * activity, and that method returns null here, so theater navigation opens nothing in this class
 * until a subclass maps theater types to activities.
 */
package com.sylavel.newskit.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.annimon.stream.Optional;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.ImageData;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.ui.Router;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.web.WebViewActivity;
import com.sylavel.newskit.data.api.model.AudioFrameParams;
import com.sylavel.newskit.ui.article.ArticleActivity;
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.video.HuluPlayerActivity;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responsible for routing to an Article or a Collection screen.
 */
public class NKRouter implements Router {

    @Deprecated
    @NonNull
    public Intent createVideoIntentWithAdRules(@NonNull Context context, @Nullable String videoId, @Nullable Video video, @Nullable Playlist playlist, @Nullable String[] adTargeting) {
        // Pass-through: every argument reaches BrightcoveFrameActivity unchanged.
        return BrightcoveFrameActivity.createVideoIntentWithAdRules(context, videoId, video, playlist, adTargeting);
    }

    @Deprecated
    @NonNull
    public <T> Intent getGalleryIntent(@NonNull Context context, @NonNull List<ImageData> images, int startPosition, @Nullable T info) {
        // The analytics info reaches the gallery only when it is a ContainerInfo; null or any
        // other type of T is dropped and the gallery gets null.
        if (info != null && info instanceof ContainerInfo) {
            return FullscreenGalleryActivity.createIntent(context, images, startPosition, (ContainerInfo) info);
        }
        return FullscreenGalleryActivity.createIntent(context, images, startPosition, null);
    }

    @NonNull
    public <T> Intent getImageGalleryIntent(@NonNull Context context, @NonNull List<ImageData> images, int startPosition, @Nullable T info) {
        // Same ContainerInfo filtering as getGalleryIntent, applied to the image gallery activity.
        if (info != null && info instanceof ContainerInfo) {
            return FullscreenImageGalleryActivity.createIntent(context, images, startPosition, (ContainerInfo) info);
        }
        return FullscreenImageGalleryActivity.createIntent(context, images, startPosition, null);
    }

    @Nullable
    public String getMimeType(@NonNull Uri uri, @NonNull Context context) {
        String mimeType;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cR = context.getContentResolver();
            mimeType = cR.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    @Nullable
    public PendingIntent getPendingIntentForAudio(@NonNull Context context, @NonNull AudioFrameParams params) {
        // Tapping the returned PendingIntent opens CollectionTheaterActivity, the same target
        // whatever the audio params hold.
        Intent resultIntent = new Intent(context, CollectionTheaterActivity.class);
        return PendingIntent.getActivity(context, 0, resultIntent, 0);
    }

    @Deprecated
    public boolean goToArticle(@NonNull String articleId, @NonNull Context context, @NonNull List<String> sectionIds, @Nullable String domain, @Nullable String sectionId, @Nullable String template) {
        // Stays false unless a navigation happens below, so an id that is neither handled by an
        // ArticleActivity nor listed in sectionIds returns false without starting anything.
        final boolean[] moved = {false};
        // Inside an ArticleActivity the activity pages to the id itself, and the result of its
        // navigateTo becomes the return value.
        if (context instanceof ArticleActivity) {
            final ArticleActivity activity = (ArticleActivity) context;
            moved[0] = activity.navigateTo(articleId);
        } else if (sectionIds.contains(articleId)) { // we don't have a CollectionActivity, verify if we need to start it
            // Starts a new ArticleActivity with default navigation enabled and no bar style;
            // intentForArticle turns a null sectionId into default-article.
            context.startActivity(intentForArticle(articleId, context, Optional.empty(), sectionIds, domain, sectionId, true, template));
            moved[0] = true;
        }

        return moved[0];
    }

    /**
     * Returns false without navigating: the id is null, or the context is not a CollectionActivity
     * (that v1 activity is not in this build).
     */
    @Deprecated
    public boolean goToCollection(@Nullable String collectionId, @NonNull Context context) {
        if (collectionId == null) {
            Timber.i("goToCollection called with a null collectionId, returning false.");
            return false;
        }

        Timber.i("goToCollection called without a CollectionActivity, returning false.");
        return false;
    }

    @Deprecated
    public void goToLinkedArticle(@Nullable String id, @NonNull Context context) {
        if (id == null) {
            Timber.w("goToLinkedArticle called with a null articleId, skipping.");
            return;
        }

        // A linked article opens on its own: its section list holds only its id, its section is
        // default-article, its domain is null and default navigation is off.
        final Intent intent = intentForArticle(id, context, Optional.empty(), Collections.singletonList(id), null, "default-article", false, null);
        intent.putExtra(ArticleActivity.EXTRA_LINKED_ARTICLE, true);

        context.startActivity(intent);
    }

    public void goToWebView(@Nullable String url, @NonNull Context context) {
        // A null url only logs, and no activity starts.
        if (url != null) {
            final Intent intent = new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, url);
            context.startActivity(intent);
        } else {
            Timber.i("goToWebView called with a null url, skipping.");
        }
    }

    /**
     * Opens the activity that getIntentForTheaterType gives for the type, with the screen list,
     * target screen, theater, title and colour styles that TheaterActivity reads; false when the
     * type has no activity.
     */
    @Override
    public boolean goToScreen(@NonNull Context context, @NonNull List<String> screenIds, @NonNull Map<String, ? extends ColorStyle> colorStyles, @Nullable String screenId, @NonNull String theaterId, @NonNull String type, @Nullable String title, @Nullable Bundle extras) {
        final Intent intent = getIntentForTheaterType(context, type);
        if (intent == null) {
            Timber.w("No activity for theater type %s, skipping.", type);
            return false;
        }
        // When the caller passes extras, that same Bundle is filled and sent, so the caller's
        // Bundle gains these keys, and the keys below overwrite any the caller set under the same
        // names.
        final Bundle options = extras == null ? new Bundle() : extras;
        options.putString(TheaterActivity.TITLE, title);
        options.putString(TheaterActivity.TARGET_SCREEN_ID, screenId);
        options.putString(TheaterActivity.THEATER_ID, theaterId);
        // Copies are needed because Bundle takes an ArrayList for string lists and a Serializable
        // for the styles; HashMap is Serializable whatever Map type was passed in.
        options.putStringArrayList(TheaterActivity.SCREEN_IDS, new ArrayList<>(screenIds));
        options.putSerializable(TheaterActivity.COLOR_STYLES, new HashMap<>(colorStyles));
        intent.putExtras(options);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean goToTheater(@NonNull Context context, @NonNull String theaterId, @NonNull Map<String, ? extends ColorStyle> colorStyles, @NonNull String type, @Nullable String title, @Nullable Bundle extras) {
        // Opens a theater with no target screen: the screen list is empty and screenId is null.
        return goToScreen(context, Collections.<String>emptyList(), colorStyles, null, theaterId, type, title, extras);
    }

    @Override
    public void goToLinkedArticle(@NonNull String articleId, @NonNull Context currentActivity, @NonNull Map<String, ? extends ColorStyle> colorStyles) {
        // The color styles are ignored. The call dispatches to the two-argument overload, so a
        // subclass override such as TheaterRouter's is the one that runs.
        goToLinkedArticle(articleId, currentActivity);
    }

    @NonNull
    public Intent intentForArticle(@NonNull String articleId, @NonNull Context context, @NonNull Optional<BarStyle> barStyle, @NonNull List<String> sectionIds, @Nullable String domain, @Nullable String sectionId, boolean defaultNavigationEnabled, @Nullable String template) {
        // A null sectionId becomes default-article, the same section that linked articles use.
        return ArticleActivity.createIntent(context, sectionIds, articleId, barStyle, domain, sectionId == null ? "default-article" : sectionId, template, defaultNavigationEnabled);
    }

    @NonNull
    public Intent intentForHuluVideo(@NonNull Context context, @NonNull String videoId) {
        return HuluPlayerActivity.createIntent(context, videoId);
    }

    public void openFile(@NonNull Context context, @NonNull File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority, package name plus .fileprovider, must match a FileProvider declared in
        // the manifest, and the file must lie under a path that provider exposes; otherwise
        // getUriForFile throws IllegalArgumentException.
        final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        final String mimeType = getMimeType(fileUri, context);
        intent.setDataAndType(fileUri, mimeType);
        // setFlags replaces any earlier flags. The viewer gets read access to this URI only, and
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Checking for a handler first avoids ActivityNotFoundException; when there is none, the
        // user sees a short toast naming the file.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Timber.d("Can't handle file %s", mimeType);
            Toast.makeText(context.getApplicationContext(), "Can't open file " + file.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    public Intent getIntentForTheaterType(@NonNull Context context, @Nullable String theaterType) {
        // No theater type maps to an activity here, so goToScreen in this class returns false;
        // subclasses override this method to supply intents.
        return null;
    }
}
