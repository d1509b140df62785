/*
 * Shows a TV screen of live sections: a grid of rows bound through LiveEventsAdapter, plus a
 * detail panel for the selected row with images, title, a collapsible description, a time range
 * and a progress bar. The view model is created in onCreate, where error and offline observers are
 * also attached. onResume hands the rows endpoint from the arguments to the view model, and
 * onPause releases it. After the view exists, a view-lifecycle observer subscribes to the
 * sections, refreshing the adapter and the detail panel. Tile clicks either launch playback at
 * once or first show an access dialog, whose result rebuilds the grid and re-checks access before
 * launching.
 */
package com.welmeren.presentation.sections;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import injection.ViewModelCreator;
import injection.ViewModelHelper;

import databinding.LiveNowBinding;

import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.player.ExoPlayerActivityTV;
import com.zensario.tsliveen.R;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import data.LiveEventsDataSource;

import java.util.ArrayList;
import java.util.List;

import di.AppComponent;

import com.bumptech.glide.request.RequestOptions;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import mapping.PlaybackMapper;

import content.LiveType;

import ui.ImageTransformations;
import ui.TextFormatter;

/**
 * Create instances through newInstance so that the endpoint arrives under the argument key that
 * onCreate reads.
 */
public class LiveNowFragment extends Fragment {

    /**
     * Assigned in onCreate; every callback and observer below reads it, so none may run before
     * onCreate.
     */
    private LiveEventsViewModel viewModel;

    /**
     * Stays null when there are no arguments or the key is absent, and loadRows then does nothing.
     */
    private String rowsEndpoint;
    /**
     * Set in onCreateView and read by the callbacks and observers, which assume the view exists.
     */
    private LiveNowBinding binding;

    /**
     * Declared before adapter because adapter's initializer passes it in, and Java runs field
     * initializers in textual order. The adapter referenced inside these methods is only read
     * later, when the callbacks fire.
     */
    private LiveEventsAdapter.Callback mCallback = new LiveEventsAdapter.Callback() {
        @Override
        public void onFocusChanged(View itemView) {
            // A truncated description becomes focusable and takes focus, so a press on it reaches
            // onShowMoreClicked. The tile view is marked selected while focus moves away from it.
            if (binding.description.isTruncated()) {
                binding.description.setFocusable(true);
                binding.description.requestFocus();
                itemView.setSelected(true);
            } else {
                binding.description.setFocusable(false);
                itemView.setSelected(false);
            }
        }

        @Override
        public void onTileClicked(final SectionUiModel section) {
            // Like showSection, this uses only the first tile and needs the section to contain at
            // least one item.
            TileItemUiModel tileItemUiModel = section.getItems().get(0);
            // When the supports_login resource is false, every tile counts as signed in,
            // regardless of tiers.
            boolean noLoginRequired = !getResources().getBoolean(R.bool.supports_login);
            boolean signedIn = viewModel.getUser().hasEntitlement(tileItemUiModel.getTierIds()) || noLoginRequired;
            boolean playable = viewModel.isPlayable(tileItemUiModel);

            // The dialog appears only when both flags are false; for example, signedIn false and
            // playable true still launches directly.
            if (!(signedIn || playable)) {
                // Snapshot of the current sections, or an empty list when the LiveData has no
                // value yet; the dialog callback rebuilds the grid from this list.
                final List<SectionUiModel> currentSections = viewModel.getSections().getValue() != null
                        ? viewModel.getSections().getValue()
                        : new ArrayList<>();
                // Ask for access first and only start playback once it is granted
                dialogs.AccessDialog.show(getChildFragmentManager(), tileItemUiModel.getTierIds(), null,
                        (allowed, pin) -> completeAccessCheck(currentSections, tileItemUiModel, section, allowed, pin));
            } else {
                // Copies the tile with the section id attached before mapping it to playback data.
                TileItemUiModel finalTileItemUiModel = TileItemUiModel
                        .newBuilder(tileItemUiModel)
                        .sectionId(section.getId())
                        .build();
                ExoPlayerActivityTV.launchVod(getActivity(), viewModel.resources, PlaybackMapper.fromTile(finalTileItemUiModel), "");
            }
        }

        // Runs after the access dialog reports. It rebuilds the adapter with the dialog result,
        // then launches only if AccessRules grants access; otherwise nothing further happens.
        private void completeAccessCheck(final List<SectionUiModel> currentSections, TileItemUiModel tileItemUiModel, final SectionUiModel section, boolean allowed, @Nullable List<String> pin) {
            // The dialog result goes in at the same argument position that onRowsChanged fills
            // with isSignedIn().
            adapter.setItems(currentSections, allowed,
                    viewModel.getStrings(), viewModel.getUser(),
                    viewModel.getSubscriptions(), viewModel.config);
            // Access is decided again from the user, subscriptions and config, so the dialog's
            // allowed flag only affects the adapter rebuild.
            if (com.welmeren.common.auth.AccessRules.hasAccess(tileItemUiModel.getTierIds(),
                    tileItemUiModel.getLiveType(), viewModel.getUser(), viewModel.getSubscriptions(),
                    viewModel.config)) {
                TileItemUiModel finalTileItemUiModel = TileItemUiModel
                        .newBuilder(tileItemUiModel)
                        .sectionId(section.getId())
                        .build();
                ExoPlayerActivityTV.launchVod(getActivity(),
                        viewModel.resources, PlaybackMapper.fromTile(finalTileItemUiModel), "");
            }
        }

        @Override
        public void onRowSelected(int position, View itemView) {
            // Ignores positions outside the adapter list, such as -1 when nothing is selected.
            if (position >= 0 && position < adapter.getItems().size()) {
                showSection(adapter.getItems().get(position));
            }
        }
    };

    /**
     * Starts empty and is filled by onRowsChanged; as a field, it outlives the view and is
     * attached again in onViewCreated.
     */
    private LiveEventsAdapter adapter = new LiveEventsAdapter(new ArrayList<>(), mCallback);
    /**
     * Zero-radius transformations until onViewCreated replaces both with theme-based ones;
     * loadImages reads whichever is current at call time.
     */
    private BitmapTransformation posterPlaceholder = new GranularRoundedCorners(0, 0, 0, 0);
    private BitmapTransformation logoPlaceholder = new GranularRoundedCorners(0, 0, 0, 0);

    /**
     * Runs for each error the view model emits, refilling the texts from resources and showing the
     * error panel.
     */
    private void showOfflineError(Throwable throwable) {
        binding.offlineError.title.setText(viewModel.resources.getString(R.string.offline_error_title));
        binding.offlineError.subtitle.setText(viewModel.resources.getString(R.string.offline_error_subtitle));
        binding.offlineError.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * The Boolean is unboxed, so a null value throws. When offline, the full error panel is hidden
     * in favour of the indicator; when online, only the indicator is hidden.
     */
    private void updateOfflineState(Boolean isOffline) {
        if (isOffline) {
            binding.offlineError.getRoot().setVisibility(View.GONE);
        }
        binding.offlineIndicator.setVisibility(isOffline ? View.VISIBLE : View.GONE);
    }

    /**
     * Any key dismisses the dialog on release rather than on press; returning false leaves the
     * event unconsumed.
     */
    private static boolean dismissOnKeyUp(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return false;
    }

    /**
     * Skipped when the fragment has no context. The logo comes from the tile's image and the
     * poster from the section's image.
     */
    private void loadImages(SectionUiModel section, TileItemUiModel channel) {
        Context context = getContext();
        if (context != null) {
            images.ImageLoader.with(context)
                    .s(channel.getImageUrl())
                    .G0(g5.c_2.j())
                    .a(new RequestOptions().g0(logoPlaceholder))
                    .v0(binding.channelLogo);


            images.ImageLoader.with(context)
                    .s(section.getImageUrl())
                    .G0(g5.c_2.j())
                    .a(new RequestOptions().g0(posterPlaceholder))
                    .v0(binding.posterImage);

        }
    }

    /**
     * The "ROWS_ENDPOINT" key must match the one read in onCreate.
     */
    public static LiveNowFragment newInstance(String rows_endpoint) {
        final LiveNowFragment fragment = new LiveNowFragment();
        final Bundle args = new Bundle();
        args.putString("ROWS_ENDPOINT", rows_endpoint);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registered on the view lifecycle, so each newly created view gets its own observer; nothing
     * is registered without an activity.
     */
    private void registerLifecycleObserver() {
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        getViewLifecycleOwner().getLifecycle().addObserver(
                new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(@NonNull LifecycleOwner owner) {
                        // The view lifecycle delivers onCreate once the view is created, so this
                        // runs shortly after registration in onViewCreated. Observing with the
                        // view lifecycle owner removes the observer when the view is destroyed.
                        viewModel.getSections()
                                .observe(
                                        getViewLifecycleOwner(),
                                        this::onRowsChanged);
                        binding.accessMessage.setText(viewModel.getStrings().getString(R.string.you_are_not_allowed_to_access_content));

                        binding.emptyState.title.setText(viewModel.resources.getString(R.string.empty_section_title));

                        binding.emptyState.subtitle.setText(viewModel.resources.getString(R.string.empty_section_subtitle));
                    }

                    // An empty list swaps the grid for the empty state. Otherwise the adapter is
                    // refreshed with the current sign-in state, and the panel shows the selected
                    // row.
                    private void onRowsChanged(List<SectionUiModel> rows) {
                        if (rows.isEmpty()) {
                            binding.rowsGrid.setVisibility(View.GONE);
                            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.rowsGrid.setVisibility(View.VISIBLE);
                            binding.emptyState.getRoot().setVisibility(View.GONE);
                            adapter.setItems(rows, viewModel.isSignedIn(),
                                    viewModel.getStrings(), viewModel.getUser(),
                                    viewModel.getSubscriptions(), viewModel.config);


                            // -1 means no row is selected yet, so the first row is chosen before
                            // the detail panel is filled.
                            if (binding.rowsGrid.getSelectedPosition() == -1) {
                                binding.rowsGrid.setSelectedPosition(0);
                            }

                            // Bounds check for a shrunken list: with 3 rows and position 5 still
                            // selected, the panel is left unchanged.
                            if (adapter.getItems().size()
                                    > binding.rowsGrid.getSelectedPosition()) {
                                showSection(adapter
                                        .getItems().get(binding.rowsGrid.getSelectedPosition()));
                            }
                        }
                    }
                });
    }

    /**
     * Called from every onResume, so the endpoint is set again after each onPause release.
     */
    private void loadRows(final String rowsEndpoint) {
        if (rowsEndpoint != null && viewModel != null) {
            viewModel.setRowsEndpoint(rowsEndpoint);
        }
    }

    /**
     * findViewById is called only after show(), because the dialog's layout is installed when it
     * is shown; before that, the lookups would find nothing.
     */
    private void showMoreDescription() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.ShowMoreDialog)
                .setView(R.layout.live_channel_more_description)
                .setOnKeyListener((LiveNowFragment::dismissOnKeyUp))
                .create();
        dialog.show();

        AppCompatTextView description = dialog.findViewById(R.id.live_channel_more_description);

        description.setText(TextFormatter.format(binding.description.getText().toString()));
        // Only the description is wanted here, so the layout's title and duration views are
        // hidden.
        dialog.findViewById(R.id.live_channel_more_title).setVisibility(View.GONE);
        dialog.findViewById(R.id.live_channel_more_duration).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        binding = LiveNowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is passed as the owner here. The error and offline observers below use the
        // fragment's lifecycle, so they are attached once per instance rather than once per view.
        viewModel = ViewModelCreator.create(LiveEventsViewModel.class,
                ViewModelHelper.getComponent(getActivity(), AppComponent.class),
                this);
        final Bundle args = getArguments();
        if (args != null) {
            rowsEndpoint = args.getString("ROWS_ENDPOINT");
        }

        viewModel.getError().observe(this, this::showOfflineError);
        viewModel.isOffline().observe(this, this::updateOfflineState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with loadRows in onResume, which sets the endpoint on the view model again.
        viewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRows(rowsEndpoint);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rowsGrid.setAdapter(adapter);
        binding.description.setOnClickListener(this::onShowMoreClicked);
        // Assumes the fragment is attached here; images requested after this point use the
        // theme-based corner transformations.
        posterPlaceholder = ImageTransformations.forPoster(getContext().getTheme(),
                getResources().getDisplayMetrics());
        logoPlaceholder = ImageTransformations.forLogo(getContext().getTheme(),
                getResources().getDisplayMetrics());

        registerLifecycleObserver();
    }

    private void onShowMoreClicked(View v) {
        showMoreDescription();
    }

    private void showSection(SectionUiModel section) {
        // A null or empty section leaves the panel showing its previous content.
        if (section == null || section.getItems().size() <= 0) {
            return;
        }
        TileItemUiModel channel = section.getItems().get(0);
        if (channel == null) {
            return;
        }

        loadImages(section, channel);
        updateProgress(channel);
        // Collapses to 4 lines with the show-more label; the callback's isTruncated check depends
        // on this.
        binding.description.setCollapsedText(TextFormatter.format(channel.getDescription()), 4,
                viewModel.resources.getString(R.string.show_more_label));
        binding.title.setText(TextFormatter.format(channel.getTitle()));

        // The upgrade message is only considered for signed-out users; being signed in always
        // hides it.
        boolean upgradeVisible = false;
        if (!viewModel.isSignedIn()) {
            List<String> tierIds = channel.getTierIds();
            LiveType type = channel.getLiveType();
            account.UserAccount user = viewModel.getUser();

            // Subscriptions and config are read as fields through the data source type of the view
            // model.
            LiveEventsDataSource source = viewModel;

            upgradeVisible = !com.welmeren.common.auth.AccessRules.hasAccess(tierIds, type, user, source.subscriptions, source.config);
        }
        binding.accessMessage.setVisibility(upgradeVisible ? View.VISIBLE : View.GONE);
    }

    private void updateProgress(TileItemUiModel channel) {
        // Without both times, the time range and progress bar keep whatever the previous channel
        // set.
        if (channel.getStartTime() == null || channel.getEndTime() == null) {
            return;
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm");

        String from = dtf.print(channel.getStartTime());
        String to = dtf.print(channel.getEndTime());
        binding.timeRange.setText(String.format("%s - %s", from, to));

        // Example: start 10:00, end 11:00 gives 3,600,000 ms; at 10:15, 900,000 * 100 / 3,600,000
        // = 25. The arithmetic stays in long until the int cast, and the value falls below 0
        // before the start and above 100 after the end.
        long totalDuration = channel.getEndTime().getMillis() - channel.getStartTime().getMillis();

        binding.progressBar.setVisibility(View.VISIBLE);

        // A zero or negative duration skips the animation, but the bar stays visible.
        if (totalDuration > 0) {
            int progress = (int) ((System.currentTimeMillis() - channel.getStartTime().getMillis())
                    * 100
                    / totalDuration);

            ObjectAnimator animation = ObjectAnimator
                    .ofInt(binding.progressBar, "progress", progress);
            animation.setDuration(300);
            // Auto-cancel stops a running animator on the same bar and property, so quick
            // selection changes do not pile up.
            animation.setAutoCancel(true);
            animation.start();
        }
    }
}
