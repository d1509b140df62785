/*
 * Holds the container-level settings and the list of frames a container screen shows, and keeps
 * every frame linked to the container's shared layouts, styles, text styles, actions and analytics
 * info. The constructor fills in layout defaults, builds id-keyed style and layout maps from the
 * params and configures the first frames. updateFrames replaces the list and fetchPage appends a
 * page from a Paginator; both run new frames through processFrames before publishing the same list
 * through an ObservableValue. onDestroy disposes any page fetch still running.
 */
package com.news.screens.ui.container;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.frames.DataSource;
import com.news.screens.frames.Frame;
import com.news.screens.frames.Paginator;
import com.news.screens.frames.ScreenOwner;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.Filter;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FrameLayout;
import com.news.screens.models.styles.FrameStyle;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Margin;
import com.news.screens.models.styles.Style;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.ui.common.ObservableValue;
import com.news.screens.ui.common.ViewModel;
import com.news.screens.ui.transform.DataTransforms;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContainerViewModel implements ViewModel {

    @NonNull
    private final DataTransforms dataTransforms;
    @NonNull
    private final ObservableValue<ContainerParams> containerObservableValue;
    @NonNull
    private final ObservableValue<List<Frame<?>>> framesObservableValue;
    /**
     * The same list instance passed to the constructor; updateFrames and page fetches change it in
     * place, and it is the value pushed through framesObservableValue each time.
     */
    @NonNull
    private final List<Frame<?>> frames;
    @NonNull
    private final Container container;
    @NonNull
    private final SchedulersProvider schedulersProvider;
    /**
     * Layouts keyed by id; initStyles adds to this map and never clears it, so a repeated id keeps
     * the last layout seen.
     */
    @NonNull
    private final Map<String, FrameLayout> frameLayouts = new HashMap<>();
    @NonNull
    private final CompositeDisposable disposable = new CompositeDisposable();
    @NonNull
    private final Map<String, FrameStyle> frameStyles = new HashMap<>();
    @NonNull
    private final Map<String, FrameTextStyle> frameTextStyles = new HashMap<>();
    @NonNull
    private final Map<String, Action> actions = new HashMap<>();
    /**
     * Null until setContainerInfo is called, so frames configured before that call are handed
     * null.
     */
    @Nullable
    private ContainerInfo containerInfo;

    public ContainerViewModel(@NonNull final ContainerParams containerParams,
                              @NonNull final List<Frame<?>> initialFrames,
                              @NonNull final Container container,
                              @NonNull final DataTransforms dataTransforms,
                              @NonNull final SchedulersProvider schedulersProvider) {
        this.dataTransforms = dataTransforms;
        // Defaults are filled first so the params that are published and used for styles always
        // carry portrait and landscape layouts.
        final ContainerParams baseLayoutContainerParams = establishBaseLayouts(containerParams);
        this.containerObservableValue = new ObservableValue<>(baseLayoutContainerParams);
        this.frames = initialFrames;
        this.container = container;
        this.schedulersProvider = schedulersProvider;

        // The maps and actions must be filled before processFrames, because configureFrame hands
        // them to each frame.
        initStyles(baseLayoutContainerParams);
        actions.putAll(baseLayoutContainerParams.getActions());
        processFrames(initialFrames);
        // Created last so the first value observers see holds frames that are already configured.
        this.framesObservableValue = new ObservableValue<>(initialFrames);
    }

    @NonNull
    private ContainerParams establishBaseLayouts(@Nullable final ContainerParams containerParams) {

        // A null argument yields an empty ContainerParams; otherwise a new instance is built from
        // the argument, and only that instance receives the defaults below.
        final ContainerParams base = (containerParams != null) ?
                new ContainerParams(containerParams) : new ContainerParams();
        if (base.getPortraitLayout() == null) {
            base.setPortraitLayout(buildDefaultContainerLayout());
        }

        if (base.getLandscapeLayout() == null) {
            base.setLandscapeLayout(buildDefaultContainerLayout());
        }

        return base;
    }

    @NonNull
    private static ContainerLayout buildDefaultContainerLayout() {
        final Margin defaultMargin = new Margin(0, 0, 0, 0);

        return new ContainerLayout(false, 1, 0, defaultMargin);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Cancels page fetches still in flight so their callbacks no longer touch the frames or
        // the DataSource.
        disposable.dispose();
    }

    /**
     * Converts and configures the new frames first, then clears and refills the shared list in
     * place and republishes it; an empty input still publishes an empty list.
     */
    public void updateFrames(@NonNull final List<FrameParams> newFrames) {
        final List<Frame<?>> theFrames = dataTransforms.paramsToFrames(newFrames);
        processFrames(theFrames);

        frames.clear();
        frames.addAll(theFrames);

        framesObservableValue.setNewValue(frames);
    }

    /**
     * Requests the next page on the high-priority scheduler, converts it before the switch to the
     * main thread, then configures, appends and publishes it there. Failures are logged and
     * reported through dataSource.error() instead of reaching the caller, and the subscription is
     * tracked so onDestroy can cancel it.
     */
    public void fetchPage(@NonNull final Paginator paginator, @NonNull final DataTransforms dataTransforms,
                   @NonNull final DataSource dataSource) {
        this.disposable.add(
                paginator
                        .fetchMore()
                        .subscribeOn(schedulersProvider.highPriorityScheduler())
                        .map(frameParamList -> fetchMoreFrames(dataTransforms, frameParamList))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                frameList -> onFramesFetched(dataSource, frameList),
                                throwable -> {
                                    Timber.e(throwable, "Error fetching page: %s", throwable.getMessage());
                                    dataSource.error();
                                }
                        ));
    }

    /**
     * Converts the page's frames, registers the screen ids of params that implement ScreenOwner
     * and returns only the page; onFramesFetched configures and appends them on the main thread.
     * An element that is not a FrameParams makes the loop throw ClassCastException.
     */
    private List fetchMoreFrames(DataTransforms dataTransforms, List frameParamList) throws
            Exception {
        Timber.d("Paginator fetchMore");
        final List<Frame<?>> frames = dataTransforms.paramsToFrames(frameParamList);
        final List<String> ids = new ArrayList<>();
        for (FrameParams frameParams : (List<FrameParams>) frameParamList) {
            if (frameParams instanceof ScreenOwner) {
                ids.addAll(((ScreenOwner) frameParams).getScreenIds());
            }
        }
        container.addScreenIds(ids);
        return frames;
    }

    private void onFramesFetched(final DataSource dataSource, final List frameList) throws
            Exception {
        processFrames(frameList);
        this.frames.addAll(frameList);
        framesObservableValue.setNewValue(this.frames);
        // The first count is taken after the append: with 10 frames held and 5 fetched this gives
        // FetchInfo(15, 5, true), and an empty page gives FetchInfo(10, 0, false).
        final DataSource.FetchInfo fetchInfo = new DataSource.FetchInfo(frames.size(),
                frameList.size(),
                !frameList.isEmpty());
        dataSource.done(fetchInfo);
    }

    /**
     * @return all the container config data
     */
    @CheckResult
    @NonNull
    public Observable<ContainerParams> getContainerObservable() {
        return containerObservableValue.getObservable();
    }

    /**
     * Returns a new list, in display order, of the frames whose own filter is absent or equal to
     * the given one.
     */
    public List<Frame<?>> getFilteredFrames(@NonNull final Filter filter) {
        return Stream.of(frames).filter(frame -> matchesFilter(filter, frame)).toList();
    }

    private boolean matchesFilter(final Filter filter, final Frame frame) {
        return canFilter(frame, filter);
    }

    private boolean canFilter(@NonNull Frame<?> frame, @NonNull Filter filter) {
        final Filter frameFilter = frame.getParams().getFilter();
        // A frame without a filter passes every filter, so it shows under any selection.
        if (frameFilter == null) {
            return true;
        }
        return frameFilter.equals(filter);
    }

    /**
     * @return list of frames to be displayed
     */
    @CheckResult
    @NonNull
    public Observable<List<Frame<?>>> getFramesObservable() {
        return framesObservableValue.getObservable();
    }

    /**
     * Indexes frame styles by identifier; a null list gives an empty map and a repeated identifier
     * keeps the later style.
     */
    @NonNull
    private HashMap<String, FrameStyle> getFrameStyleMapFromStyle(@NonNull final Style styles) {
        HashMap<String, FrameStyle> frameStyleHashMap = new HashMap<>();
        List<FrameStyle> frameStyleList = styles.getFrameStyles();
        if (frameStyleList != null) {
            for (FrameStyle frameStyle : frameStyleList) {
                frameStyleHashMap.put(frameStyle.getIdentifier(), frameStyle);
            }
        }

        return frameStyleHashMap;
    }

    /**
     * Indexes text styles the same way: a null list gives an empty map and later duplicates win.
     */
    @NonNull
    private HashMap<String, FrameTextStyle> getFrameTextStyleMapFromStyle(@NonNull final Style styles) {

        HashMap<String, FrameTextStyle> frameTextStyleHashMap = new HashMap<>();
        List<FrameTextStyle> frameTextSyleList = styles.getTextStyles();
        if (frameTextSyleList != null) {
            for (FrameTextStyle frameTextStyle : frameTextSyleList) {
                frameTextStyleHashMap.put(frameTextStyle.getIdentifier(), frameTextStyle);
            }
        }

        return frameTextStyleHashMap;
    }

    public void processFrames(@NonNull final List<Frame<?>> frames) {
        // Read-only views rather than snapshots, so later changes to the shared maps stay visible
        // to frames already configured.
        final Map<String, FrameLayout> frameLayoutMap = Collections.unmodifiableMap(frameLayouts);
        final Map<String, FrameStyle> frameStyleMap = Collections.unmodifiableMap(frameStyles);
        final Map<String, FrameTextStyle> textStyleMap =
                Collections.unmodifiableMap(frameTextStyles);

        Stream.of(frames).forEach(frame -> configureFrame(frameLayoutMap,
                frameStyleMap,
                textStyleMap,
                frame));
    }

    @SuppressWarnings("unchecked")
    private void configureFrame(final Map<String, FrameLayout> frameLayoutMap, final Map<String,
            FrameStyle> frameStyleMap, final Map<String, FrameTextStyle> textStyleMap,
                                final Frame<?> frame) {
        frame.setLayouts(frameLayoutMap);
        frame.setStyle(frameStyleMap);
        frame.setTextStyles(textStyleMap);
        frame.setActions(actions);
        frame.setFrameTextStyle();
        frame.setContainer(container);
        // Passes the current containerInfo, which is null until setContainerInfo runs.
        frame.setContainerInfo(containerInfo);
    }

    /**
     * Replaces the style and text-style maps only when the params carry a Style, otherwise leaving
     * them as they are. Frame layouts are added by id on top of existing entries, and the layout
     * list must not be null because it is iterated directly.
     */
    private void initStyles(@NonNull final ContainerParams params) {
        final Style style = params.getStyle();
        if (style != null) {
            frameStyles.clear();
            frameStyles.putAll(getFrameStyleMapFromStyle(style));
            frameTextStyles.clear();
            frameTextStyles.putAll(getFrameTextStyleMapFromStyle(style));
        }

        final List<FrameLayout> frameLayoutList = params.getFrameLayouts();

        for (FrameLayout layout : frameLayoutList) {
            frameLayouts.put(layout.getId(), layout);
        }
    }

    /**
     * Stores the info for frames configured later and pushes it to each frame already in the list,
     * without republishing the list.
     */
    public void setContainerInfo(@Nullable ContainerInfo containerInfo) {
        this.containerInfo = containerInfo;

        Stream.of(frames).forEach(frame -> frame.setContainerInfo(containerInfo));
    }
}
