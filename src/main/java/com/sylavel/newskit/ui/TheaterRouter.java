/*
 * Routes theater navigation to two activities: type collection opens CollectionTheaterActivity and
 * type article opens ArticleTheaterActivity. The deprecated goToArticle, goToCollection and
 * goToLinkedArticle entry points inherited from NKRouter are rebuilt here as goToScreen calls.
 * Those calls supply the screen list, target screen and theater id that the theater activities
 * read.
 */
package com.sylavel.newskit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.models.styles.ColorStyle;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;

import timber.log.Timber;

import java.util.Collections;
import java.util.List;

public class TheaterRouter extends NKRouter {

    @Nullable
    @Override
    public Intent getIntentForTheaterType(@NonNull Context context, @Nullable String theaterType) {
        // A switch on a null String throws NullPointerException, so null is answered first. Any
        // other unmatched type, including a different letter case such as Article, also yields
        // null.
        if (theaterType == null) {
            return null;
        }
        switch (theaterType) {
            case "collection":
                return new Intent(context, CollectionTheaterActivity.class);
            case "article":
                return new Intent(context, ArticleTheaterActivity.class);
            default:
                return null;
        }
    }

    @Deprecated
    @Override
    public boolean goToArticle(@NonNull String articleId, @NonNull Context context, @NonNull List<String> sectionIds, @Nullable String domain, @Nullable String sectionId, @Nullable String template) {
        // The sectionId serves as the theater id and the articleId as the target screen, so
        // without a section there is no theater to open.
        if (sectionId == null) {
            Timber.w("goToArticle called with theater as null, returning false.");
            return false;
        }

        return goToScreen(
                context,
                sectionIds,
                Collections.<String, ColorStyle>emptyMap(),
                articleId,
                sectionId,
                "article",
                domain,
                null
        );
    }

    @Deprecated
    @Override
    public boolean goToCollection(@Nullable  String collectionId, @NonNull Context context) {
        if (collectionId == null) {
            Timber.w("goToCollection called with a null collectionId, returning false.");
            return false;
        }

        // Opens the collections theater at collectionId, with no screen list and no color styles.
        return goToScreen(
                context,
                Collections.<String>emptyList(),
                Collections.<String, ColorStyle>emptyMap(),
                collectionId,
                "collections",
                "collection",
                null,
                null
        );
    }

    @Override
    public void goToLinkedArticle(@Nullable String id, @NonNull Context context) {
        if (id == null) {
            Timber.w("goToCollection called with a null articleId, skipping.");
            return;
        }

        // These flags travel in the extras Bundle, which goToScreen fills in place with the title,
        // ids and color styles.
        final Bundle extras = new Bundle();
        extras.putBoolean(ArticleTheaterActivity.DEFAULT_BACK_PRESS, false);
        extras.putBoolean(ArticleTheaterActivity.LINKED_ARTICLE, true);

        goToScreen(
                context,
                Collections.singletonList(id),
                Collections.<String, ColorStyle>emptyMap(),
                id,
                "default-article",
                "article",
                null,
                extras
        );
    }
}
