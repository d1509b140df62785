/*
 * A pager page that loads one article by id through ArticleRepository and renders it as a screens
 * Container. toContainer is the hinge: it records the article, builds the live container from the
 * article's container params, runs frame injection and attaches the analytics ContainerInfo, in
 * that order. The order matters because injectFrames and getContainerInfo read the stored article
 * and skip when it is null. network and networkNoCache pick the repository overload by whether a
 * domain is set, and they send theater-based request params. The paywall answer comes from
 * comparing the user's access level with the article's subscription levels.
 */
package com.sylavel.newskit.ui.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.FrameParams;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.container.Container;
import com.sylavel.newskit.data.api.model.Article;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Deprecated
@SuppressLint("ViewConstructor")
public class ArticleView extends BaseContainerView<Article> {

    @NonNull
    private static final String TAG = "ArticleView";
    @NonNull private final String articleId;

    @Nullable private Article article;

    @Nullable private Container container;

    /**
     * Filled by inject() through the screen subcomponent.
     */
    @Inject
    @NonNull
    ArticleRepository repository;

    @Nullable
    private String theater;

    @Nullable
    private String domain;


    public ArticleView(@NonNull Context context, @NonNull String id, @NonNull Consumer<Article> callback,
                       @NonNull Consumer<Throwable> throwCallback, @Nullable String theater,
                       @Nullable String domain,
                       @Nullable Bundle savedState) {
        super(context, null, TAG, false, callback, throwCallback, savedState);
        this.articleId = id;
        this.theater = theater;
        this.domain = domain;
    }

    /**
     * An article is paywalled only when it lists subscription levels and the user's level is not
     * among them. With levels [2, 3], a user at level 1 gives true and a user at level 3 gives
     * false. A missing article, missing metadata, or a null or empty list all give false.
     */
    private Boolean isPaywalledFor(Integer level) throws Exception {
        if (article == null) {
            return false;
        }

        final ArticleMetadata md = article.getArticleMetadata();

        if (md == null) {
            return false;
        }

        return md.getSubscriptionLevels() != null
                && !md.getSubscriptionLevels().isEmpty()
                && !md.getSubscriptionLevels().contains(level);
    }

    @NonNull
    private Map<String, String> getParams() {
        // Without a theater no request params are built, and the repository gets an empty map.
        if (theater != null) {
            return getInjected().getRequestParamsBuilder().buildParams(theater, null);
        }

        return new HashMap<>();
    }

    @Nullable
    public Article getArticle() {
        return article;
    }

    @NonNull
    public String getArticleId() {
        return articleId;
    }

    @NonNull
    @Override
    protected Optional<Container> getContainer() {
        return Optional.ofNullable(container);
    }

    @Override
    @Nullable
    public ContainerInfo getContainerInfo() {
        // early sanity check
        if (article == null) {
            Timber.w("getContainerInfo called with a null article, returning null.");
            return null;
        }

        final String id = article.getId();
        // another sanity check
        if (id == null) {
            Timber.w("getContainerInfo called with a null id, returning null.");
            return null;
        }

        // Type and template start as article and default-article; the template is then overwritten
        // below with getTemplate().
        final ContainerInfo info = new ContainerInfo(
                "article",
                id,
                "default-article");

        info.label = article.getLabel();
        // The first entry of labels wins over getLabel(): labels [Sport, AFL] give Sport, while a
        // null or empty list keeps getLabel().
        final List<String> labels = article.getLabels();
        if (labels != null && !labels.isEmpty()) {
            info.label = labels.get(0);
        }

        info.domain = domain;

        info.publishDate = article.getCreatedAt();
        info.sourceInitiation = getSourceInitiation();
        info.shareUrl = article.getShareUrl();
        info.title = article.getTitle();
        info.template = getTemplate();
        info.authors = article.getAuthors();
        info.tags = article.getTags();
        return info;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    @Nullable
    public String getTheater() {
        return theater;
    }

    @Override
    protected void inject() {
        ((NewsKitScreenSubcomponent) getScreenSubcomponent()).inject(this);
    }

    @Override
    public void injectFrames() {
        // early sanity check
        if (article == null) {
            Timber.w("injectFrames called with a null article. Skipping.");
            return;
        }

        // another sanity check to make sure nothing crash
        final ContainerParams container = article.getContainer();
        // This local container is the article's ContainerParams, not the live Container field; the
        // live one is reached through this.container below.
        if (container == null) {
            Timber.w("injectFrames called with a null container. Skipping.");
            return;
        }

        final List<FrameParams> originalFrames = container.getFrames();
        if (originalFrames == null || originalFrames.size() == 0) {
            Timber.w("injectFrames called without frames. Skipping.");
            return;
        }

        final String id = article.getId();
        if (id == null) {
            Timber.w("injectFrames called with a null id. Skipping.");
            return;
        }

        final int offset = 0;
        final List<FrameParams> newFrames = getInjected().getFrameInjector().inject(offset, id, originalFrames, article.getVendorExtensions());

        // set the new frames to the container
        container.setFrames(newFrames);

        // Any change in the frames, including a replaced or reordered frame, pushes the new frames
        // into the live container; an unchanged result stays on the params alone.
        if (!originalFrames.equals(newFrames)) {
            // changing the live container if there's a change in the frames.
            final Container currentContainer = this.container;

            // toContainer builds the live container from the params before injection runs, so this
            // branch is what gives it the injected frames; the container's adapter is then
            // notified so the change shows.
            if (currentContainer != null) {
                currentContainer.updateFrames(newFrames);
                currentContainer.getAdapter().notifyDataSetChanged();
            } else {
                Timber.w("injectFrames called with a null container, skipping update.");
            }
        } else {
            Timber.i("injectFrames called without changing the frames. currently %d frames, skipping.", originalFrames.size());
        }
    }

    @NonNull
    @Override
    @CheckResult
    protected Observable<Article> network() {
        // A domain selects the three-argument overload; both overloads send the request params
        // from getParams.
        if (domain == null) {
            return repository.get(articleId, getParams());
        }

        return repository.get(articleId, getParams(), domain);
    }

    @NonNull
    @Override
    @CheckResult
    protected Observable<Article> networkNoCache() {
        // Same overload choice as network, made with forceFetch.
        if (domain == null) {
            return repository.forceFetch(articleId, getParams());
        }

        return repository.forceFetch(articleId, getParams(), domain);
    }

    @NonNull
    @Override
    @CheckResult
    public Single<Boolean> shouldDisplayPaywall() {
        // The user's access level is passed to p with isPaywalledFor. The result is a Single, so
        // @CheckResult flags callers that drop it without subscribing.
        return getInjected().getUserManager()
                .getUserAccessLevel()
                .p(this::isPaywalledFor);
    }

    @Override
    public void updatePaywall() {
        // if we need to re-draw the content, we should call reset
        reset();
    }

    @NonNull
    @Override
    protected Container toContainer(@NonNull Article article) {
        // Stored first so that injectFrames and getContainerInfo, which skip on a null article,
        // see this one.
        this.article = article;
        final ContainerParams containerParams = article.getContainer();
        // Missing container params throw IllegalStateException instead of yielding a container.
        if (containerParams == null) {
            throw new IllegalStateException("toContainer called with a null container.");
        }

        container = getDataTransforms().dataContainerToViewContainer(containerParams);

        injectFrames();

        final ContainerInfo containerInfo = getContainerInfo();
        // A null info, which comes from a missing article id, leaves the container without
        // analytics info, but the container is still returned.
        if (containerInfo == null) {
            Timber.w("toContainer called with a null containerInfo, skipping setContainerInfo.");
        } else {
            this.container.setContainerInfo(containerInfo);
        }

        return container;
    }

}
