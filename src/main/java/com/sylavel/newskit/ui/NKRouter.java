package com.sylavel.newskit.ui;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.ImageData;
import com.news.screens.models.base.MenuItem;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.ui.Router;
import com.news.screens.ui.web.WebViewActivity;
import com.sylavel.newskit.data.api.model.AudioFrameParams;
import com.sylavel.newskit.ui.article.ArticleActivity;
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.collection.CollectionActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.video.HuluPlayerActivity;

import timber.log.Timber;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Responsible for routing to an Article or a Collection screen.
 */
public class NKRouter extends Router {

    /**
     * Deprecated; the intent comes straight from
     * BrightcoveFrameActivity.createVideoIntentWithAdRules with the same arguments.
     */
    @Deprecated
    @NonNull
    public Intent createVideoIntentWithAdRules(@NonNull Context context, @Nullable String videoId, @Nullable Video video, @Nullable Playlist playlist, @Nullable String[] adTargeting) {
        return BrightcoveFrameActivity.createVideoIntentWithAdRules(context, videoId, video, playlist, adTargeting);
    }

    @Deprecated
    @NonNull
    @Override
    public <T> Intent getGalleryIntent(@NonNull Context context, @NonNull List<ImageData> images, int startPosition, @Nullable T info) {
        // Only a ContainerInfo is forwarded; any other info type, or null, opens the gallery
        // without container info.
        if (info != null && info instanceof ContainerInfo) {
            return FullscreenGalleryActivity.createIntent(context, images, startPosition, (ContainerInfo) info);
        }
        return FullscreenGalleryActivity.createIntent(context, images, startPosition, null);
    }

    @NonNull
    @Override
    public <T> Intent getImageGalleryIntent(@NonNull Context context, @NonNull List<ImageData> images, int startPosition, @Nullable T info) {
        // Only a ContainerInfo is forwarded; any other info type, or null, opens the gallery
        // without container info.
        if (info != null && info instanceof ContainerInfo) {
            return FullscreenImageGalleryActivity.createIntent(context, images, startPosition, (ContainerInfo) info);
        }
        return FullscreenImageGalleryActivity.createIntent(context, images, startPosition, null);
    }

    /**
     * Returns null when the content resolver or the extension table has no type for the uri.
     */
    @Nullable
    public String getMimeType(@NonNull Uri uri, @NonNull Context context) {
        String mimeType;
        // Content uris, such as the FileProvider uri built in openFile, are typed by their
        // provider; any other scheme falls back to the extension in the uri string.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cR = context.getContentResolver();
            mimeType = cR.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // Lowercased so an upper-case extension in the uri still looks up the same table
            // entry.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    @Nullable
    public PendingIntent getPendingIntentForAudio(@NonNull Context context, @NonNull AudioFrameParams params) {
        Intent resultIntent = new Intent(context, CollectionTheaterActivity.class);
        return PendingIntent.getActivity(context, 0, resultIntent, 0);
    }

    /**
     * Returns true only when a screen was started or the open article screen reported a move;
     * false means nothing happened.
     */
    @Deprecated
    public boolean goToArticle(@NonNull String articleId, @NonNull Context context, @NonNull List<String> sectionIds, @Nullable String domain, @Nullable String sectionId, @Nullable String template) {
        final boolean[] moved = {false};
        // A CollectionActivity context never falls through to the last branch, so an article
        // outside sectionIds returns false here.
        if (context instanceof CollectionActivity) { // we're inside a CollectionActivity
            final CollectionActivity activity = (CollectionActivity) context;
            if (sectionIds.contains(articleId)) {    // the section is part of the container
                // The bar style comes from the collection screen for the given sectionId.
                context.startActivity(intentForArticle(articleId, context, activity.getBarStyle(sectionId), sectionIds, domain, sectionId, true, template));
                moved[0] = true;
            }
        } else if (context instanceof ArticleActivity) {
            final ArticleActivity activity = (ArticleActivity) context;
            // The result is whatever the open article screen reports for the move.
            moved[0] = activity.navigateTo(articleId);
        } else if (sectionIds.contains(articleId)) { // we don't have a CollectionActivity, verify if we need to start it
            // Outside either screen there is no bar style to carry over, so an empty one is
            // passed.
            context.startActivity(intentForArticle(articleId, context, Optional.empty(), sectionIds, domain, sectionId, true, template));
            moved[0] = true;
        }

        return moved[0];
    }

    /**
     * Returns false without navigating when the id is null, the context is not a
     * CollectionActivity, or that activity has no collections.
     */
    @Deprecated
    public boolean goToCollection(@Nullable String collectionId, @NonNull Context context) {
        if (collectionId == null) {
            Timber.i("goToCollection called with a null collectionId, returning false.");
            return false;
        }

        if (!(context instanceof CollectionActivity)) {
            Timber.i("goToCollection called without a CollectionActivity, returning false.");
            return false;
        }

        final CollectionActivity activity = (CollectionActivity) context;
        final List<MenuItem> collections = activity.collections();

        if (collections == null || collections.isEmpty()) {
            Timber.i("goToCollection called with a null/empty collection: %s, returning false.", collections);
            return false;
        }

        // navigateTo runs only when the stream check yields true, because && short-circuits.
        return Stream.of(collections).map(MenuItem::getId).filter(collectionId::equals).findFirst().isPresent() && activity.navigateTo(collectionId);

    }

    /**
     * Opens the article on its own: the section list holds only its id, the theater is
     * "default-article", default navigation is off, and the linked_article extra marks it.
     */
    @Deprecated
    public void goToLinkedArticle(@Nullable String id, @NonNull Context context) {
        if (id == null) {
            Timber.w("goToLinkedArticle called with a null articleId, skipping.");
            return;
        }

        final Intent intent = intentForArticle(id, context, Optional.empty(), Collections.singletonList(id), null, "default-article", false, null);
        intent.putExtra("linked_article", true);

        context.startActivity(intent);
    }

    @Override
    public void goToWebView(@Nullable String url, @NonNull Context context) {
        if (url != null) {
            final Intent intent = WebViewActivity.getIntent(context, url);
            context.startActivity(intent);
        } else {
            Timber.i("goToWebView called with a null url, skipping.");
        }
    }

    @NonNull
    public Intent intentForArticle(@NonNull String articleId, @NonNull Context context, @NonNull Optional<BarStyle> barStyle, @NonNull List<String> sectionIds, @Nullable String domain, @Nullable String sectionId, boolean defaultNavigationEnabled, @Nullable String template) {
        // A null sectionId falls back to "default-article".
        return ArticleActivity.createIntent(context, sectionIds, articleId, barStyle, domain, sectionId == null ? "default-article" : sectionId, template, defaultNavigationEnabled);
    }

    @NonNull
    public Intent intentForHuluVideo(@NonNull Context context, @NonNull String videoId) {
        return HuluPlayerActivity.createIntent(context, videoId);
    }

    @Override
    public void openFile(@NonNull Context context, @NonNull File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must equal the package name plus ".fileprovider";
        // FileProvider.getUriForFile throws for a file outside that provider's configured paths.
        final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // mimeType may be null, leaving the intent typed by the uri alone.
        final String mimeType = getMimeType(fileUri, context);
        intent.setDataAndType(fileUri, mimeType);
        // The read grant lets the viewing app open the content uri; NO_HISTORY keeps the viewer
        // out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Checking first avoids ActivityNotFoundException when no installed app handles this type;
        // the user gets a toast instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Timber.d("Can't handle file %s", mimeType);
            Toast.makeText(context.getApplicationContext(), "Can't open file " + file.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The base router knows no theater types and always returns null; TheaterRouter overrides
     * this.
     */
    @Nullable
    @Override
    public Intent getIntentForTheaterType(@NonNull Context context, @Nullable String theaterType) {
        return null;
    }
}
