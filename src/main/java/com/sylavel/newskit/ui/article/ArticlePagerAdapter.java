/*
 * Serves one ArticleView per article id to a ViewPager and keeps the caller's set of live views in
 * step: instantiateItem adds each new page to the set and destroyItem removes it. When the paywall
 * status changes, updateStatus resets every view in that set so each one re-checks its paywall.
 * The hosting ArticleActivity builds the views when there is one; otherwise they are created
 * directly.
 */
package com.sylavel.newskit.ui.article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.paywall.PaywallDisplayer;
import com.news.screens.paywall.PaywallStatusTracker;
import com.sylavel.newskit.NKApp;
import com.sylavel.newskit.data.api.model.Article;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Set;

@Deprecated
public class ArticlePagerAdapter extends PagerAdapter implements PaywallStatusTracker {

    @NonNull private final Context context;
    @NonNull private final Set<ArticleView> articleViews;
    @NonNull private final ArrayList<String> articleIds;
    @NonNull private final Consumer<Throwable> callback;
    @Nullable private final VendorExtensions vendorExtensions;
    @NonNull private final ContainerInfo.SourceInitiation sourceInitiation;
    @Nullable
    private String theater;
    @Nullable
    private String domain;

    public ArticlePagerAdapter(@NonNull Context context,
                               @NonNull Set<ArticleView> articleViews,
                               @NonNull ArrayList<String> articleIds,
                               @NonNull Consumer<Throwable> callback,
                               @Nullable VendorExtensions vendorExtensions,
                               @NonNull ContainerInfo.SourceInitiation sourceInitiation,
                               @Nullable String theater,
                               @Nullable String domain) {
        // The collections are kept by reference: articleViews is changed here and getCount reads
        // articleIds on each call. The constructor ends by injecting through NKApp, so the
        // application must be an NKApp or the cast throws.
        this.context = context;
        this.articleViews = articleViews;
        this.articleIds = articleIds;
        this.callback = callback;
        this.vendorExtensions = vendorExtensions;
        this.sourceInitiation = sourceInitiation;
        this.theater = theater;
        this.domain = domain;

        ((NKApp) context.getApplicationContext()).component().inject(this);
    }

    private ArticleView createArticleView(int position) {
        // Outside an ArticleActivity no load callback is wanted, so a no-op stands in, while
        // errors still go to the adapter's callback.
        final Consumer<Article> successCallback = context instanceof ArticleActivity
                ? ((ArticleActivity) context).getArticleLoadedCallback(position)
                : article -> { };

        // The activity builds the view itself and is not handed the adapter's error callback; the
        // direct path passes no saved state.
        if (context instanceof ArticleActivity) {
            return ((ArticleActivity) context).createArticleViewInstance(articleIds.get(position),
                    successCallback, theater, domain);
        } else {
            return new ArticleView(context, articleIds.get(position),
                    successCallback, callback, theater, domain, null);
        }
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, int position,
                            @NonNull final Object object) {
        Timber.i("destroyed article %s", position);
        container.removeView((View) object);
        // Only ArticleViews are tracked, so only they leave the set and receive willDestroy.
        if (object instanceof ArticleView) {
            articleViews.remove(object);
            ((ArticleView) object).willDestroy();
        }
    }

    @Override
    public int getCount() {
        return articleIds.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        final ArticleView articleView = createArticleView(position);
        articleView.setSourceInitiation(sourceInitiation);
        // The view is tagged with its position and is itself the key object, which
        // isViewFromObject compares by identity.
        articleView.setTag(position);
        container.addView(articleView);
        articleViews.add(articleView);
        return articleView;
    }

    @Override
    public void updateStatus(@NonNull Bundle paywallStatus) {
        // Every live view re-runs its paywall check through updatePaywall. getItemPosition is not
        // overridden, so notifyDataSetChanged keeps the existing pages in place rather than
        // recreating them.
        for (ArticleView view : articleViews) {
            view.updatePaywall();
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void removeDisplayer(@NonNull PaywallDisplayer displayer) {

    }

    @Override
    public void subscribeDisplayer(@NonNull PaywallDisplayer displayer) {

    }
}
