/*
 * Plays a show full screen on TV and routes remote keys. Every static launcher goes through
 * showPlaybackWarning, which runs the start callback at once or only after Accept on a popup. The
 * start helpers put the show, its play-next list, section data and an optional resume timestamp
 * into extras, and onCreate reads those back to create or recover ExoPlayerFragment.
 * dispatchKeyEvent then sends remote keys to the fragment, the back dispatcher or the default
 * dispatch, based on the content's live type and the state the fragment reports. inject() builds
 * the player component that getComponent() returns.
 */
package com.welmeren.presentation.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmeren.common.SSApplication;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.zensario.tsliveen.R;

import base.BaseActivity;
import databinding.PlayerActivityBinding;
import helper.ViewModelHelper;
import source.LiveEventItemSource;
import types.LiveType;

import java.util.ArrayList;

public class ExoPlayerActivityTV extends BaseActivity implements ViewModelHelper.HasComponent {

    private ShowUiModel vod;

    private ExoPlayerFragment playerFragment;

    private PlayerComponent component;

    private String endpoint;
    private String sectionId;
    private String sectionTitle;
    /**
     * onCreate replaces this with the EXTRA_PLAY_NEXT list from the Intent, so the empty list only
     * holds until then.
     */
    private ArrayList playNextItems = new ArrayList<>();

    /**
     * Keys split into two paths: anything that is not a D-pad arrow (media keys, back and the
     * rest), and the four D-pad arrows, which act only on ACTION_UP. A false return leaves the
     * event unconsumed by this activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean isBackKeyPressed = keyCode == KeyEvent.KEYCODE_BACK;

        // Only the LIVE, PROGRAMME and LIVE_EVENT types count as live. Every other type, and the
        // case with no fragment, is treated as non-live, which lets media keys through below.
        boolean isLiveContent = playerFragment != null && (
                playerFragment.getPlaybackItem().getLiveType() == LiveType.LIVE ||
                playerFragment.getPlaybackItem().getLiveType() == LiveType.PROGRAMME ||
                playerFragment.getPlaybackItem().getLiveType() == LiveType.LIVE_EVENT);

        boolean isPlayerControlsDpadKey = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;

        if (!isPlayerControlsDpadKey) {
            // Media keys go to the fragment for non-live content, or for live content when isCurrentNearEnd() holds.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                    event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND ||
                    event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
                    && playerFragment != null && (playerFragment.isCurrentNearEnd() || !isLiveContent)) {
                // Only ACTION_DOWN of a media key is processed. The matching ACTION_UP returns
                // false, so one press acts once.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                boolean handledByPlayer = false;
                if (playerFragment != null) {
                    // When isPlaybackActive() is true the fragment is skipped entirely and
                    // super.dispatchKeyEvent decides.
                    boolean controlsVisible = playerFragment.isPlaybackActive();
                    if (!controlsVisible) {
                        // isBackKeyPressed is false here, because this branch is reached only for
                        // the three media key codes.
                        handledByPlayer = playerFragment.handleKeyEvent(event, isBackKeyPressed);
                    }
                    if (!handledByPlayer && !controlsVisible) {
                        handledByPlayer = playerFragment.dispatchControlsKeyEvent(event);
                    }
                }
                return handledByPlayer || super.dispatchKeyEvent(event);
            }

            // Back consumes both DOWN and UP but navigates only on UP, so one press triggers
            // exactly one back navigation.
            if (isBackKeyPressed) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
                return true;
            }
            // Any other key reaches normal view dispatch only while the fragment's overlay is
            // visible. Otherwise the activity returns false without dispatching it.
            if (playerFragment != null && playerFragment.isOverlayVisible()) {
                return super.dispatchKeyEvent(event);
            }
            return false;
        }

        // D-pad keys are handled on ACTION_UP only
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Let fragment handle the event first
            boolean handledByPlayer = false;
            // Starts false so that, with no fragment, the key falls through to the overlay check
            // and then returns false.
            boolean controlsVisible = false;
            if (playerFragment != null) {
                controlsVisible = playerFragment.isPlaybackActive();
                if (!controlsVisible) {
                    handledByPlayer = playerFragment.handleKeyEvent(event, isBackKeyPressed);
                }
                if (!handledByPlayer && !controlsVisible) {
                    // If the fragment did not consume the key, it is asked to move focus for it.
                    // The event still continues to the checks below.
                    playerFragment.requestFocusForKey(event);
                }
            }

            // A D-pad UP is consumed whenever isPlaybackActive() was true or the fragment handled
            // it.
            if ((controlsVisible && !isBackKeyPressed) || handledByPlayer) {
                return true;
            }

            if (isBackKeyPressed) {
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
            // Otherwise the arrow reaches the views only while the overlay is shown.
            if (playerFragment != null && playerFragment.isOverlayVisible()) {
                return super.dispatchKeyEvent(event);
            }
        }
        // D-pad ACTION_DOWN events and every unhandled case end here unconsumed.
        return false;
    }

    /**
     * Callback for playback warning popup interactions.
     */
    interface WarningAcceptCallback {
        /**
         * Implementations start the player activity. The warning popup calls this only from its
         * Accept button.
         */
        void onAccept();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerActivityBinding binding = PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final Intent intent = getIntent();
        // Read with a version-dependent API in getVodFromIntent.
        vod = getVodFromIntent(intent);
        playNextItems = intent.getParcelableArrayListExtra("EXTRA_PLAY_NEXT");
        endpoint = intent.getStringExtra("ENDPOINT_FROM_RESPONSE");
        sectionId = intent.getStringExtra("SECTION_ID");
        sectionTitle = intent.getStringExtra("SECTION_TITLE");
        // Stays 0 unless the extra is present, and only startForResult writes it. launchVod
        // therefore always starts from 0.
        long resumePlaybackTimestamp = 0L;
        if (intent.hasExtra("RESUME_PLAYBACK_TIMESTAMP")) {
            resumePlaybackTimestamp = intent.getLongExtra("RESUME_PLAYBACK_TIMESTAMP", 0L);
        }

        // On first creation a new fragment is created and added. After recreation the
        // FragmentManager has already restored the fragment, so it is looked up by container id
        // instead of adding a second player.
        if (savedInstanceState == null) {
            playerFragment = ExoPlayerFragment.newInstance(vod, playNextItems, resumePlaybackTimestamp, endpoint, sectionId, sectionTitle);
            getSupportFragmentManager()
                    .p()
                    .p(R.id.fragments_container, playerFragment)
                    .h();
        } else {
            playerFragment = (ExoPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.fragments_container);
        }
    }

    private ShowUiModel getVodFromIntent(Intent intent) {
        // API 33 added the typed getParcelableExtra overload; older releases only offer the
        // untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra("EXTRA_VOD", ShowUiModel.class);
        } else {
            return intent.getParcelableExtra("EXTRA_VOD");
        }
    }

    @Override
    public void inject() {
        component = DaggerPlayerComponent.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();
        component.inject(this);
    }

    /**
     * Launches the player for a VOD (Video On Demand) stream.
     * If the stream has a playback warning, shows a popup before starting.
     *
     * @param context             Context for showing the popup
     * @param vod                 The ShowUiModel representing the VOD stream
     */
    public static void launchVod(Context context, LiveEventItemSource liveEventItemSource, ShowUiModel vod, String sectionTitle) {
        // Only the show, its play-next list and the section title are passed. In onCreate the
        // endpoint and section id are null and the resume timestamp is 0.
        showPlaybackWarning(context, liveEventItemSource, vod.getPlaybackWarning(), () -> startWithVod(context, vod, sectionTitle));
    }

    /**
     * Convenience wrapper for launchForResult with empty section parameters.
     */
    public static void launchWithResume(Activity activity, LiveEventItemSource liveEventItemSource, ShowUiModel vod, long resumePlaybackTimestamp, int requestCode) {
        // Empty strings stand for the endpoint and section id. Unlike launchVod, no section title
        // is sent, so SECTION_TITLE is null.
        launchForResult(activity, liveEventItemSource, "", "", vod, resumePlaybackTimestamp, requestCode);
    }

    /**
     * Launches the player for resume functionality with an existing VOD object.
     * If the stream has a playback warning, shows a popup before starting.
     *
     * @param activity                Activity context
     * @param vod                     The ShowUiModel representing the VOD stream
     * @param resumePlaybackTimestamp Timestamp to resume from
     * @param requestCode             Request code for onActivityResult callback
     */
    public static void launchForResult(Activity activity, LiveEventItemSource liveEventItemSource, String endpoint, String sectionId, ShowUiModel vod, long resumePlaybackTimestamp, int requestCode) {
        // Needs an Activity rather than a Context because the result goes back through
        // startActivityForResult.
        showPlaybackWarning(activity, liveEventItemSource, vod.getPlaybackWarning(), () -> {
            startForResult(activity, endpoint, sectionId, vod, resumePlaybackTimestamp, requestCode);
        });
    }

    private static void startWithVod(Context context, ShowUiModel vod, String sectionTitle) {
        Intent intent = new Intent(context, ExoPlayerActivityTV.class);
        intent.putExtra("EXTRA_VOD", vod);
        // The play-next list comes from the show's own playNext field.
        intent.putParcelableArrayListExtra("EXTRA_PLAY_NEXT", vod.playNext);
        intent.putExtra("SECTION_TITLE", sectionTitle);
        context.startActivity(intent);
    }

    private static void startForResult(Activity activity, String endpointFromResponse, String sectionId, ShowUiModel vod, long resumePlaybackTimestamp, int requestCode) {
        final Intent intent = new Intent(activity, ExoPlayerActivityTV.class);
        intent.putExtra("ENDPOINT_FROM_RESPONSE", endpointFromResponse);
        intent.putExtra("SECTION_ID", sectionId);
        intent.putExtra("EXTRA_VOD", vod);
        intent.putExtra("RESUME_PLAYBACK_TIMESTAMP", resumePlaybackTimestamp);
        intent.putParcelableArrayListExtra("EXTRA_PLAY_NEXT", vod.playNext);
        // When the player finishes, the result reaches the caller's onActivityResult with
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the playback warning popup if the stream has a warning.
     *
     * @param context  Context for showing the popup
     * @param warningHtml The warning text
     * @param onAccept Callback executed when Accept is clicked
     */
    private static void showPlaybackWarning(Context context, LiveEventItemSource liveEventItemSource, String warningHtml, WarningAcceptCallback onAccept) {
        // A null or empty warning skips the popup and starts playback immediately.
        if (TextUtils.isEmpty(warningHtml)) {
            onAccept.onAccept();
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.GuidanceAlertDialog)
                .setView(R.layout.playback_warning_popup)
                .create();
        // The dialog is shown before its views are looked up, so the popup layout is in place when
        // findViewById runs.
        dialog.show();

        AppCompatTextView title = dialog.findViewById(R.id.playback_warning_title);
        AppCompatTextView message = dialog.findViewById(R.id.playback_warning_message);
        AppCompatButton acceptButton = dialog.findViewById(R.id.playback_warning_accept);
        AppCompatButton closeButton = dialog.findViewById(R.id.playback_warning_close);

        // Labels come from liveEventItemSource rather than from the context's resources.
        title.setText(liveEventItemSource.getString(R.string.playback_warning_popup_title));
        // The warning string is set as given; a plain String passed to setText is shown as literal
        // text.
        message.setText(warningHtml);
        acceptButton.setText(liveEventItemSource.getString(R.string.playback_warning_popup_button_accept));
        closeButton.setText(liveEventItemSource.getString(R.string.playback_warning_popup_button_tv_cancel));

        acceptButton.setOnClickListener(v -> onAcceptClicked(onAccept, dialog, v));
        closeButton.setOnClickListener(v -> onCloseClicked(dialog, v));

        // Accept gets initial focus, so the remote's centre key confirms straight away.
        acceptButton.requestFocus();
    }

    @Override
    public PlayerComponent getComponent() {
        return component;
    }

    private static void onAcceptClicked(WarningAcceptCallback onAccept, AlertDialog dialog, View v) {
        // The start callback runs before the dialog is dismissed.
        onAccept.onAccept();
        dialog.dismiss();
    }

    private static void onCloseClicked(AlertDialog dialog, View v) {
        // Close only dismisses, so the callback never runs and playback does not start.
        dialog.dismiss();
    }
}
