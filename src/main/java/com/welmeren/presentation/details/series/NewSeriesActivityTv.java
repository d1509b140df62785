/*
 * Shows a series detail screen on TV. It loads one series by the id in the intent, binds artwork,
 * counts, description and action buttons, and lists seasons beside the current season's episodes.
 * Season highlights are pushed into a BehaviorSubject, and a de-duplicated, debounced subscription
 * rebuilds the episode adapter from the stored series. On first load, focus moves to the season
 * and episode of an optional passed-in tile, after which the position fields are set to -1 so
 * later binds leave focus alone. Episode clicks run an access check that plays, offers plans or
 * refuses, and results carrying REQUEST_CODE reload the series.
 */
package com.welmeren.presentation.details.series;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseTvActivity;

import com.welmeren.common.SSApplication;
import com.welmeren.common.auth.AccessRules;
import com.welmeren.common.auth.PlanFlow;
import com.welmeren.common.auth.PlanPickerParams;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.player.ExoPlayerActivityTV;
import com.welmeren.presentation.sections.SectionsRowAdapter;
import com.zensario.tsliveen.R;

import databinding.NewSeriesBinding;

import di.ViewModelHelper;
import di.ViewModelResolver;

import helpers.LiveEventItemSource;
import helpers.PlaybackConfigFactory;
import helpers.TextFormatter;

import image.ImageLoader;
import image.ImageOptions;

import info.InfoActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import plans.PlanDialog;

import seriesdata.SeriesDetails;

import seriespage.NewSeriesComponent;
import seriespage.NewSeriesViewModel;
import seriespage.SeasonsAdapter;

import storage.FeatureFlagDataSource;

import timber.log.Timber;

import viewmodel.ViewModelFactory;

public class NewSeriesActivityTv extends BaseTvActivity implements ViewModelHelper.ComponentProvider {

    /**
     * Passed to the player and trailer launches. onActivityResult reloads the series when a result
     * comes back with this code.
     */
    private static final int REQUEST_CODE = 2031;
    /**
     * Season highlights closer together than this are collapsed, so moving quickly across several
     * seasons rebuilds the episode list only for the last one.
     */
    private static final int DEBOUNCE_MILLISECONDS = 50;

    @Inject
    LiveEventItemSource stringProvider;

    @Inject
    FeatureFlagDataSource featureFlagDataSource;

    private NewSeriesComponent component;
    private NewSeriesViewModel viewModel;

    private String endpoint;
    private String sectionId;
    private NewSeriesBinding binding;
    private TileItemUiModel tile;
    private SeriesDetails seriesData;
    private EpisodesAdapter episodesAdapter;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Carries the position of the highlighted season. As a BehaviorSubject, it replays the latest
     * position to each new subscriber.
     */
    private final io.reactivex.subjects.BehaviorSubject<Integer> sectionSelections =
            io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Season to focus on first load. findPositions may replace it, and -1 means initial section
     * focus is done and must not run again.
     */
    private Integer selectedSectionPosition = 0;
    /**
     * Episode to focus within that season. It becomes -1 once that episode has been focused.
     */
    private Integer selectedEpisodePosition = 0;
    /**
     * Cleared the first time a view focused through requestFocusOn loses focus, after which
     * applyInitialFocus no longer moves focus.
     */
    private boolean awaitingInitialFocus = true;

    public static void launchWithIds(Context context, String endpoint, String sectionId,
                                     String seriesId) {
        Intent intent = new Intent(context, NewSeriesActivityTv.class);
        intent.putExtra("endpointFromResponse", endpoint);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("series_id", seriesId);

        context.startActivity(intent);
    }

    public static void launchById(Context context, String seriesId) {
        // An empty endpoint and section id make startPlayer fall back to the series id as the
        // playback identifier.
        launchWithIds(context, "", "", seriesId);
    }

    public static void launchWithTile(Context context, String endpoint, String sectionId,
                                      String seriesId, TileItemUiModel tile) {
        Intent intent = new Intent(context, NewSeriesActivityTv.class);
        intent.putExtra("endpointFromResponse", endpoint);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("tile_item", tile);

        context.startActivity(intent);
    }

    private void onSeriesLoaded(SeriesDetails series) {
        seriesData = series;
        // Positions are looked up only on the first load. After section focus is applied,
        // selectedSectionPosition is -1 and later loads skip the lookup.
        if (tile != null && selectedSectionPosition != -1) {
            Pair<Integer, Integer> positions = viewModel.findPositions
                    (tile.getSeasonId(), tile.getTileId(), series.getSections());
            selectedSectionPosition = positions.first; // section position
            selectedEpisodePosition = positions.second; // episode position
        }

        bindSeries(series);
    }

    private void onSectionItemsLoadFailed(Throwable throwable) {
        binding.loadingView.setVisibility(View.GONE);
        Toast.makeText(this, "Unable to get some section items", Toast.LENGTH_SHORT).show();
        throwable.printStackTrace();
    }

    private void bindSeries(SeriesDetails series) {
        ImageLoader.with(this)
                .load(series.getImageUrl())
                .g0(new ImageOptions(this))
                .into(binding.seriesImage);

        binding.titleText.setText(series.getTitle());
        // Labels pick singular or plural by count. For example, sections holding 3 and 4 items
        // give "seasons" with 2 and "episodes" with 7, joined by a bullet.
        int seasonsCount = series.getSections().size();
        String seasonsLabel;
        if (seasonsCount == 1) {

            seasonsLabel = stringProvider.formatString(R.string.season, seasonsCount);
        } else {
            seasonsLabel = stringProvider.formatString(R.string.seasons, seasonsCount);
        }

        int episodesCount = 0;
        for (SectionUiModel section : (List<SectionUiModel>) series.getSections()) {
            episodesCount += section.getItems().size();
        }

        String episodesLabel;
        if (episodesCount == 1) {

            episodesLabel = stringProvider.formatString(R.string.episode, episodesCount);
        } else {
            episodesLabel = stringProvider.formatString(R.string.episodes, episodesCount);
        }

        binding.countsText.setText(seasonsLabel + " • " + episodesLabel);

        // With no seasons there is nothing to focus in the lists, so the spinner is hidden here
        // and applyInitialFocus picks a button or the description instead.
        if (series.getSections() != null && series.getSections().isEmpty()) {
            binding.loadingView.setVisibility(View.GONE);
        } else {
            // The adapter exists only once a season was selected after an earlier bind. This extra
            // subscription refreshes its items in place, and because the subject replays, it
            // immediately shows the current season from the new data.
            if (episodesAdapter != null) {
                disposables.add(sectionSelections
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                sectionPosition -> showSectionEpisodes(series, sectionPosition),
                                Throwable::printStackTrace));
            }

            // On a later bind, the adapter set on the first bind is kept and asked to rebind every
            // row rather than being replaced.
            if (binding.sectionsList.getAdapter() != null) {
                binding.sectionsList.getAdapter().notifyItemRangeChanged(0, binding.sectionsList.getAdapter()
                        .getItemCount());
            } else {

                binding.sectionsList.setAdapter(
                        new SeasonsAdapter(series.getSections(),
                                stringProvider,
                                new SectionsRowAdapter.Listener() {
                                    @Override
                                    public void onViewSelected(View view) {
                                    }

                                    @Override
                                    public void onSectionClicked(SectionUiModel section) {

                                    }

                                    @Override
                                    public void onPositionSelected(int position, View view) {
                                        // Every highlight is pushed into the subject, and the
                                        // onCreate pipeline drops repeats and debounces before
                                        // rebuilding episodes.
                                        sectionSelections.onNext(position);
                                    }
                                }));
            }

            scrollToSelectedSection(); // scroll to previous section when appropriate
        }

        if (!TextUtils.isEmpty(series.getSubtitle())) {
            binding.subtitleText.setText(series.getSubtitle());
            binding.subtitleText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(series.getGuidance())) {
            binding.guidanceTitle.setText(stringProvider.getString(R.string.guidance_title));
            binding.guidanceText.setText(series.getGuidance());
            binding.guidanceTitle.setVisibility(View.VISIBLE);
            binding.guidanceText.setVisibility(View.VISIBLE);
            binding.guidanceTitle.setOnClickListener(view -> openGuidance(series, view));
        }

        // When the watchlist is unavailable the button is hidden, which also removes it from the
        // focus choices in applyInitialFocus.
        boolean watchlistEnabled = viewModel.accountManager.canUseWatchlist();
        if (watchlistEnabled) {
            binding.watchlistButton.setText(stringProvider.getString(R.string.my_watchlist));
            binding.watchlistButton.setVisibility(View.VISIBLE);
            binding.watchlistButton.setLoading(false);

            binding.watchlistButton.setIsChecked(series.inWatchlist);
        } else {
            binding.watchlistButton.setVisibility(View.GONE);
        }

        // The buy button is shown only when the series has a purchase id, though its text and
        // click handler are set either way.
        binding.buyButton.setVisibility(TextUtils.isEmpty(series.purchaseId) ? View.GONE : View.VISIBLE);
        binding.buyButton.setText(stringProvider.formatString(R.string.series_buy_button, series.price));
        binding.buyButton.setOnClickListener(view -> onBuyClicked(series, view));
        if (series.hasTrailer) {
            binding.trailerButton.setVisibility(View.VISIBLE);
            binding.trailerButton.setText(stringProvider.getString(R.string.trailer));
            binding.trailerButton.setOnClickListener(view -> onTrailerClicked(series, view));
        } else {
            binding.trailerButton.setVisibility(View.GONE);
        }

        binding.descriptionText.setTextWithMore(TextFormatter.format
                (series.getDescription()), 2, stringProvider.getString(R.string.show_more_label) );
        // Posted so the expandable check runs after this pass has set the text, rather than
        // synchronously inside bindSeries.
        binding.descriptionText.post(() -> applyInitialFocus(series, watchlistEnabled));
    }

    private void applyInitialFocus(SeriesDetails series, boolean watchlistEnabled) {
        // An expandable description becomes clickable to open the full text. When there are also
        // no seasons, it takes first focus.
        if (binding.descriptionText.isExpandable()) {
            binding.descriptionText.setOnClickListener(view -> openSeriesInfo(series, view));

            if (series.getSections() != null && series.getSections().isEmpty()) {
                if (awaitingInitialFocus) {

                    binding.descriptionText.requestFocus();
                }
            }
        } else if (series.getSections() != null && series.getSections().isEmpty()) {
            if (awaitingInitialFocus) {

                // With a non-expandable description and no seasons, focus goes to the first
                // visible action in the order watchlist, trailer, buy. If none applies, focus is
                // left where it is.
                if (watchlistEnabled) {
                    requestFocusOn(binding.watchlistButton);
                } else if (series.hasTrailer) {
                    requestFocusOn(binding.trailerButton);
                } else if (!TextUtils.isEmpty(series.purchaseId)) {
                    requestFocusOn(binding.buyButton);
                }
            }
        }
    }

    /**
     * The listener lets onFocusChanged clear awaitingInitialFocus once the user moves away, so a
     * later bind does not pull focus back.
     */
    private void requestFocusOn(View view) {
        view.requestFocus();
        view.setOnFocusChangeListener(
                (aView, hasFocus) -> onFocusChanged(view, aView, hasFocus));
    }

    private void onFocusChanged(View view, View aView, boolean hasFocus) {
        if (!hasFocus) {
            if (awaitingInitialFocus) {
                awaitingInitialFocus = false;
                // Detaches itself so only the first loss of focus is acted on.
                view.setOnFocusChangeListener(null);
            }
        }
    }

    private void openSeriesInfo(SeriesDetails series, View view) {
        InfoActivity.Companion.start(this,
                stringProvider,
                series.getDescription(),
                "",
                series.getTitle(),
                null,
                series.getGuidance(),
                series.getSubtitle());
    }

    private static void onAddResponse(ResponseBody ignored) { }

    private void addToWatchlist() {
        // The button shows loading until a result arrives. On failure, showAddToWatchlistError
        // clears the loading state and unchecks the button.
        binding.watchlistButton.setLoading(true);

        disposables.add(viewModel.addSeriesToWatchlist(seriesData.getId(), seriesData.getTitle())
                .subscribeOn(se.a_2.b())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(NewSeriesActivityTv::onAddResponse,
                        this::onAddToWatchlistFailed));
    }

    private void showAddToWatchlistError() {
        showErrorToast(viewModel.getStringProvider().getString(R.string.error_add_to_watchlist));
        binding.watchlistButton.setLoading(false);
        binding.watchlistButton.setIsChecked(false);
    }

    private void showErrorToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        try {
            // Restyling needs the toast to have a default view with a message TextView. getView
            // can return null on newer Android targets; the exception is then caught and the plain
            // toast is still shown.
            View view = toast.getView();

            view.setBackground(getResources().getDrawable(R.drawable.toast_error_background));
            TextView textView = view.findViewById(android.R.id.message);
            textView.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        toast.show();
    }

    private void onAddToWatchlistFailed(Throwable throwable) {
        Timber.tag(NewSeriesActivityTv.class.getSimpleName())
                .o("Unable to add to watchlist");
        throwable.printStackTrace();

        // Hops to the main thread before touching the button.
        runOnUiThread(this::showAddToWatchlistError);
    }

    private static void onRemoveResponse(ResponseBody ignored) {
    }

    private void onWatchlistButtonClicked(View view) {
        toggleWatchlist();
    }

    private void toggleWatchlist() {
        // Decides from seriesData.inWatchlist as loaded, so seriesData must be set before the
        // watchlist button is clicked.
        if (seriesData.inWatchlist) {
            disposables.add(
                    viewModel.removeSeriesFromWatchlist(seriesData.getId())
                            .subscribe(
                                    NewSeriesActivityTv::onRemoveResponse,
                                    this::onRemoveFromWatchlistFailed));

            binding.watchlistButton.setLoading(true);
        } else {
            // A restricted account is offered plans first, and onPlanPurchased adds the series
            // only when the dialog reports it should.
            if (viewModel.isWatchlistRestricted()) {
                PlanDialog.showForFeatures(getSupportFragmentManager(),
                        Collections.singletonList("free"),
                        null,
                        this::onPlanPurchased);
            } else {
                addToWatchlist();
            }
        }
    }

    private void showRemoveFromWatchlistError() {
        showErrorToast(viewModel.getStringProvider().getString(R.string.error_remove_from_watchlist));
        binding.watchlistButton.setLoading(false);
        // Restores the checked state, since the series is still in the watchlist after a failed
        // removal.
        binding.watchlistButton.setIsChecked(true);
    }

    private void onRemoveFromWatchlistFailed(Throwable throwable) {
        Timber.tag(NewSeriesActivityTv.class.getSimpleName())
                .o("Unable to remove from watchlist");
        throwable.printStackTrace();

        runOnUiThread(this::showRemoveFromWatchlistError);
    }

    private void onPlanPurchased(boolean shouldAddToWatchlist, List<String> purchasedPlans) {
        // Only the flag decides; the list of purchased plans is not used.
        if (shouldAddToWatchlist) {
            addToWatchlist();
        }
    }

    private void scheduleEpisodeFocus() {
        // Called from focusSectionItem, so episode focus follows section focus after a 100 ms
        // delay.
        binding.episodesList.postDelayed(this::restoreEpisodeFocus, 100L);
    }

    private void focusFirstEpisode(RecyclerView.ViewHolder holder) {
        // Receives the holder at selectedEpisodePosition from scrollToPositionThen. It is marked
        // selected, and the position is set to -1 so episode focus is restored only once.
        EpisodesAdapter.EpisodeViewHolder episodeHolder = (EpisodesAdapter.EpisodeViewHolder) holder;
        episodeHolder.binding.focusTarget.requestFocus();
        episodeHolder.showSelected();
        selectedEpisodePosition = -1;
        binding.loadingView.setVisibility(View.GONE);
        binding.episodesList.setVisibility(View.VISIBLE);
    }

    private void restoreEpisodeFocus() {
        // Both paths end with the spinner hidden and the episode list shown. With no pending
        // position, only that reveal happens.
        if (selectedEpisodePosition != -1) {
            binding.episodesList.scrollToPositionThen(selectedEpisodePosition, this::focusFirstEpisode);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.episodesList.setVisibility(View.VISIBLE);
        }
    }

    private void openGuidance(SeriesDetails series, View view) {
        InfoActivity.Companion.start(this,
                stringProvider,
                series.getGuidance(),
                "",
                "",
                null,
                "",
                "");
    }

    private void onBuyClicked(SeriesDetails series, View view) {
        // Uses the series' own buy plans and purchase id and opens the dialog on the pick-plan
        // step, unlike the per-episode dialog in checkAccessAndPlay, which passes null for both.
        PlanPickerParams params =
                new PlanPickerParams(
                        series.getBuyPlans(),
                        PlanFlow.Step.PICK_PLAN,
                        "series",
                        series.getId(),
                        series.getReference(),
                        series.getTitle(),
                        series.purchaseId,
                        false, series.getRestrictions());

        PlanDialog.show(getSupportFragmentManager(), params, null);
    }

    private void onTrailerClicked(SeriesDetails series, View view) {
        // A trailer always starts from position 0.
        ExoPlayerActivityTV.startTrailer(this,
                stringProvider,
                series.trailer,
                0L,
                REQUEST_CODE);
    }

    private void showSectionEpisodes(SeriesDetails series, int sectionPosition) {
        // Swaps in the items of the given season on the existing adapter instead of building a new
        // one.
        episodesAdapter.updateItems(((SectionUiModel) series.getSections().get(sectionPosition)).getItems());
    }

    private void onSectionSelected(Integer sectionPosition) {
        // Reads seasons from seriesData, which must be set before any selection arrives. Each
        // season change replaces the adapter and recycles the old rows.
        episodesAdapter =
                new EpisodesAdapter(((SectionUiModel) seriesData.getSections().get(sectionPosition)).getItems(),
                        stringProvider,
                        this::checkAccessAndPlay);
        binding.episodesList.swapAdapter(episodesAdapter, true);
    }

    private void startPlayer(TileItemUiModel tile, ShowUiModel show) {
        binding.loadingView.setVisibility(View.GONE);
        String identifier;
        // Playback uses the section id when one was passed and the series id otherwise. For
        // example, launchById passes an empty section id, so the series id is used.
        if (TextUtils.isEmpty(sectionId)) {
            identifier = seriesData.getId();
        } else {
            identifier = sectionId;
        }

        show.playbackConfig = PlaybackConfigFactory.create(
                viewModel.userEntitlements,
                featureFlagDataSource,
                seriesData,
                tile,
                viewModel.appConfig);

        // Resumes from the tile's stored playback position.
        ExoPlayerActivityTV.startShow(this,
                stringProvider,
                endpoint,
                identifier,
                show,
                tile.playbackPosition,
                REQUEST_CODE);
    }

    private void loadShow(TileItemUiModel tile) {
        binding.loadingView.setVisibility(View.VISIBLE);

        // take(1) starts the player at most once, even if fetchShow emits again later.
        disposables.add(viewModel.fetchShow(tile).take(1).subscribe(
                show -> startPlayer(tile, show), this::onShowLoadFailed)
        );
    }

    private void onPlanSelected(TileItemUiModel tile, boolean shouldAddToWatchlist,
                                List<String> purchasedPlans) {
        // Re-checks access after the plan dialog, so playback starts only if the purchase actually
        // granted it. The dialog's flag and plan list are not used.
        if (AccessRules.canWatch(tile.getPlans(), tile.getLiveType(), viewModel.userEntitlements,
                viewModel.accountManager, viewModel.appConfig)) {
            loadShow(tile);
        }
    }

    private void onShowLoadFailed(Throwable throwable) {
        binding.loadingView.setVisibility(View.GONE);
        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();

        throwable.printStackTrace();
    }

    private void checkAccessAndPlay(TileItemUiModel tile) {
        // Series-level plan restrictions take precedence over the episode's own plans when
        // offering a purchase.
        List<String> plansRestriction = seriesData.getPlansRestriction() != null
                ? seriesData.getPlansRestriction() : tile.getPlans();

        // There are three outcomes: play if allowed now, offer a plan dialog if the plans can be
        // bought, otherwise show a not-allowed toast.
        if (AccessRules.canWatch(tile.getPlans(), tile.getLiveType(),
                viewModel.userEntitlements, viewModel.accountManager,
                viewModel.appConfig)) {
            loadShow(tile);
        } else if (AccessRules.canPurchase(plansRestriction, seriesData.getRestrictions(),
                viewModel.getAvailablePlans(), viewModel.accountManager)) {
            PlanPickerParams params = new PlanPickerParams(
                    plansRestriction,
                    null,
                    "series",
                    seriesData.getId(),
                    seriesData.getReference(),
                    seriesData.getTitle(),
                    null,
                    false, seriesData.getRestrictions());

            PlanDialog.show(getSupportFragmentManager(), params,
                    (shouldAddToWatchlist, purchasedPlans) ->
                            onPlanSelected(tile, shouldAddToWatchlist, purchasedPlans));
        } else {
            Toast.makeText(this, viewModel.getStringProvider().getString(R.string.you_are_not_allowed_to_access_content),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void focusSectionItem(RecyclerView.ViewHolder sectionViewHolder) {
        if (!sectionViewHolder.itemView.requestFocus()) {
            // fall back to the first section when the item can't take focus
            sectionSelections.onNext(0);
        }
        // Marks section focus as done whether or not focus was taken, then hands over to episode
        // focus.
        selectedSectionPosition = -1;
        scheduleEpisodeFocus();
    }

    private void focusSelectedSection() {
        binding.sectionsList.moveToPositionThen(
                selectedSectionPosition,
                this::focusSectionItem);
    }

    public void scrollToSelectedSection() {
        // Skipped once section focus has been applied, so later binds do not move focus. Otherwise
        // it waits 100 ms before moving to the saved section.
        if (selectedSectionPosition != -1) {
            binding.sectionsList.postDelayed(this::focusSelectedSection,
                    100L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Runs for any result code once the request code matches.
            viewModel.reloadSeries();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewSeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.watchlistButton.setOnClickListener(this::onWatchlistButtonClicked);

        // This is the only path that creates the episode adapter. Repeats are dropped, highlights
        // are debounced by 50 ms, and the result is handled on the main thread.
        disposables.add(
                sectionSelections
                        .distinctUntilChanged()
                        .debounce(DEBOUNCE_MILLISECONDS, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onSectionSelected,
                                Throwable::printStackTrace));

        if (getIntent().hasExtra("endpointFromResponse")) {
            endpoint =
                    getIntent().getStringExtra("endpointFromResponse");
        }

        if (getIntent().hasExtra("section_id")) {
            sectionId = getIntent().getStringExtra("section_id");
        }

        // Without a series id, nothing is loaded.
        if (getIntent().hasExtra("series_id")) {
            String seriesId =
                    getIntent().getStringExtra("series_id");
            tile = getTileFromIntent();
            binding.loadingView.setVisibility(View.VISIBLE);
            // Loading runs on the se.a_2.b() scheduler, and the 300 ms debounce delivers only the
            // last of any burst of emissions.
            disposables.add(
                    viewModel.loadSeries(seriesId)
                            .subscribeOn(se.a_2.b())
                            .debounce(300L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::onSeriesLoaded,
                                    this::onSectionItemsLoadFailed));
        }
    }

    private TileItemUiModel getTileFromIntent() {
        if (getIntent().hasExtra("tile_item")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                return getIntent().getParcelableExtra("tile_item", TileItemUiModel.class);
            } else {
                return getIntent().getParcelableExtra("tile_item");
            }
        }
        // Null when no tile was passed, which makes onSeriesLoaded skip the position lookup.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels every subscription added here, including the loads and the section
        // pipeline, so none of them delivers to this activity after destroy.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void inject() {

        component =
                com.welmeren.presentation.details.series.DaggerNewSeriesComponent.builder()
                        .appComponent(SSApplication.getAppComponent(this))
                        .build();

        component.injectSeriesActivity(this);

        // The view model is resolved with the object returned by ViewModelHelper.resolveComponent
        // for this activity, which the cast requires to be a ViewModelFactory.
        viewModel = ViewModelResolver.resolve(
                NewSeriesViewModel.class,
                (ViewModelFactory) ViewModelHelper.resolveComponent(this, NewSeriesComponent.class),
                this);
    }

    @Override
    public NewSeriesComponent getComponent() {
        return component;
    }
}
