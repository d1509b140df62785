/*
 * Feeds a home screen collection widget with a list of the latest articles. The service reads the
 * app, theater, screen and widget id from its intent and builds one factory per request. The
 * factory's onDataSetChanged fetches the screen's collection synchronously, keeps article frames
 * up to a count set in resources, and loads each article's thumbnail into a bitmap array indexed
 * like the article list. getCount and getViewAt then read these two lists to build one row per
 * article, and each row's click intent carries the article id and the theater.
 */
package com.sylavel.newskit.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.models.Image;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.Text;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.config.ConfigProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.ArticleFrameParams;
import com.sylavel.newskit.data.api.model.Collection;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class LatestNewsRemoteViewService extends RemoteViewsService {

    @NonNull
    public static final String EXTRA_APP = "LatestNewsRemoteViewService.App";

    @NonNull
    public static final String EXTRA_THEATER = "LatestNewsRemoteViewService.Theater";

    @NonNull
    public static final String EXTRA_SCREEN = "LatestNewsRemoteViewService.Screen";

    @NonNull
    @Inject
    ImageLoader imageLoader;

    /**
     * Stores the widget id and the three strings as extras, under the keys that onGetViewFactory
     * reads back.
     */
    @NonNull
    public static Intent getIntent(@NonNull final Context context, @Nullable final String app, @Nullable final String theater,
                                   @Nullable final String screen, final int appWidgetId) {
        final Intent intent = new Intent(context, LatestNewsRemoteViewService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(EXTRA_APP, app);
        intent.putExtra(EXTRA_THEATER, theater);
        intent.putExtra(EXTRA_SCREEN, screen);
        return intent;
    }

    /**
     * Injection runs after super.onCreate and needs the application context to implement
     * HasNewsKitComponent; otherwise the cast throws a ClassCastException.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ((HasNewsKitComponent) getApplicationContext()).getNewsKitComponent().inject(this);
    }

    @NonNull
    @Override
    public RemoteViewsFactory onGetViewFactory(@NonNull final Intent intent) {
        // If the extras are missing, the id falls back to INVALID_APPWIDGET_ID and the strings are
        // null.
        final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        final String app = intent.getStringExtra(EXTRA_APP);
        final String theater = intent.getStringExtra(EXTRA_THEATER);
        final String screen = intent.getStringExtra(EXTRA_SCREEN);
        // The factory gets the application context, and its constructor casts it to
        // HasNewsKitComponent to inject itself.
        return new LatestNewsRemoteViewFactory(getApplicationContext(), appWidgetId, app, theater, screen);
    }

    public static class LatestNewsRemoteViewFactory implements RemoteViewsFactory {

        @NonNull
        private final Context context;

        private int widgetId;

        @NonNull
        private String app;

        @NonNull
        private String theater;

        @NonNull
        private String screen;

        @NonNull
        @Inject
        ImageLoader imageLoader;

        @NonNull
        @Inject
        CollectionRepository сollectionRepository;

        @SuppressWarnings("NullableProblems")
        @NonNull
        private Handler handler;

        @NonNull
        private final CompositeDisposable disposable = new CompositeDisposable();
        /**
         * Holds one thumbnail for each entry in articles, at the same index. Articles without an
         * image have a null slot, and the array is null until the first data load.
         */
        @Nullable
        private Bitmap[] bitmaps;

        @Inject
        @NonNull
        NKAppConfig appConfig;

        @Inject
        @NonNull
        ConfigProvider configProvider;

        /**
         * Starts empty, so getCount returns 0 until onDataSetChanged has filled the list.
         */
        @NonNull
        private List<ArticleFrameParams> articles = new ArrayList<>();

        public LatestNewsRemoteViewFactory(@NonNull final Context context, final int widgetId, @NonNull final String app,
                                    @NonNull final String theater, @NonNull final String screen) {
            super();
            this.context = context;
            this.widgetId = widgetId;
            this.app = app;
            this.theater = theater;
            this.screen = screen;
            this.handler = new Handler(Looper.getMainLooper());
            ((HasNewsKitComponent) context).getNewsKitComponent().inject(this);
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDestroy() {
            disposable.clear();
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @NonNull
        @Override
        public RemoteViews getLoadingView() {
            // The placeholder uses the same row layout, with no text or image set.
            return new RemoteViews(context.getPackageName(), R.layout.widget_item);
        }

        @NonNull
        @Override
        public RemoteViews getViewAt(final int position) {
            final RemoteViews item = new RemoteViews(context.getPackageName(), R.layout.widget_item);

            final ArticleFrameParams article = articles.get(position);

            final Text title = article.getTitle();
            if (title != null) {
                item.setTextViewText(R.id.title, title.getText());
            }

            // bitmaps is null before the first load; once built, it has the same length as
            // articles.
            if (bitmaps != null) {
                final Bitmap bitmap = bitmaps[position];
                if (bitmap != null) {
                    item.setImageViewBitmap(R.id.thumbnail, bitmap);
                }
            }

            final Text dateText = article.getDate();
            if (dateText != null && !TextUtils.isEmpty(dateText.getText())) {
                item.setTextViewText(R.id.date, Utils.getRelativeDateString(dateText.getText(), appConfig.getDateFormat()));
            }

            final Bundle extras = new Bundle();
            extras.putString(ArticleTheaterActivity.CURRENT_ARTICLE_ID, article.getArticleId());
            // The id list holds only this article.
            extras.putStringArrayList(ArticleTheaterActivity.ARTICLE_IDS, new ArrayList<>(Collections.singletonList(article.getArticleId())));
            extras.putString(ArticleTheaterActivity.THEATER, theater);
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            // The host merges this fill-in intent into the pending intent template set on the
            // collection view, so each row adds its own article id and theater to the click.
            item.setOnClickFillInIntent(R.id.container, fillInIntent);

            return item;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions and are declared unstable, so the host does not match rows by id
            // across data changes.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public void onDataSetChanged() {

            // Builds the path variables: the app name goes under the app endpoint key and the
            // theater under the theater key. Either value is null if the intent lacked it.
            final Map<String, String> contentUriVars = new HashMap<>();
            contentUriVars.put(configProvider.getAppApiEndpointPathKey(), app);
            contentUriVars.put(configProvider.getTheaterApiEndpointPathKey(), theater);

            // Flattens the frames of each emitted collection, keeps only ArticleFrameParams and
            // stops after widget_article_count of them. For example, frames [article A, video,
            // article B, article C] with a count of 2 give [A, B]. blockingSubscribe waits on this
            // thread for the list; on error it only logs, so articles keeps its previous list.
            сollectionRepository.forceFetch(screen, contentUriVars).map(Collection::getContainer)
                    .map(ContainerParams::getFrames).flatMap(Observable::fromIterable)
                    .filter((frameParams) -> frameParams instanceof ArticleFrameParams).map((articleFrameParams) -> (
                            ArticleFrameParams) articleFrameParams).take(context.getResources().getInteger(R.integer.widget_article_count))
                    .toList().toObservable().blockingSubscribe(this::setArticles, throwable -> Timber.e("error loading articles: %s", throwable.getMessage()));

            // A new array replaces the old thumbnails, and each thumbnail is loaded again, one
            // article at a time, in list order.
            bitmaps = new Bitmap[articles.size()];
            for (int i = 0; i < articles.size(); i++) {
                final ArticleFrameParams frameParams = articles.get(i);

                final Image image = frameParams.getImage();

                // An article with no image, or with an empty image URL, keeps a null slot and
                // shows no thumbnail.
                if (image == null) {
                    continue;
                }

                final String imageUrl = image.getUrl();

                if (!TextUtils.isEmpty(imageUrl)) {
                    final Bitmap bitmap = imageLoader.loadBitmap(context, imageUrl);
                    // Each article writes its own position, so equal articles each get a slot.
                    bitmaps[i] = bitmap;
                }
            }
        }

        /**
         * Called with the fetched list from onDataSetChanged; it stores that list itself as
         * articles.
         */
        public void setArticles(@NonNull List<ArticleFrameParams> articles) {
            this.articles = articles;
        }
    }
}
