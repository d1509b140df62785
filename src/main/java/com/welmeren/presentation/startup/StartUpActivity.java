/*
 * Drives the start-up screen. It plays an optional splash video, then signals the view model to
 * begin start-up and reacts to what comes back: errors with an optional retry, a content fragment,
 * a user migration fragment with login and register actions, or the main screen. Signals reach the
 * view model through its created, start-up and proceed subjects, while errors, error messages and
 * messages come back as observed values. After an error, dismissing the dialog or ending the
 * session refresh dialog pushes true on the proceed subject.
 */
package com.welmeren.presentation.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import databinding.StartUpBinding;

import com.welmeren.common.SSApplication;
import com.welmeren.common.auth.AuthDialog;
import com.welmeren.common.auth.AuthType;
import com.welmeren.common.data.models.api.SessionRefreshErrorDialog;
import com.welmeren.common.data.models.api.SsError;
import com.welmeren.common.data.models.api.models.UserMigration;
import com.welmeren.common.data.models.api.models.UserMigrationSuccess;
import com.welmeren.presentation.main.MainActivity;
import com.zensario.tsliveen.R;

import exceptions.GeoBlockedException;
import exceptions.SessionRefreshException;

import images.ImageLoader;

import viewmodel.ViewModelProviders;

import splash.SplashInfo;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import base.BaseActivity;
import base.BaseViewModel;

import startupscreen.ContentFragment;
import startupscreen.StartUpComponent;

import utils.ErrorHelper;

import authdialog.AuthDialogLauncher;

public class StartUpActivity extends BaseActivity implements LiveEventsAdapter.Listener {

    /**
     * Stays null until showContent runs the first time; once it is non-null, later showContent
     * calls do nothing.
     */
    private ContentFragment contentFragment;

    private StartUpBinding binding;

    /**
     * Set once by showMigration, which uses it to avoid adding the fragment twice; the auth flow
     * listeners call onAuthSuccess on it.
     */
    private LiveEventsAdapter migrationFragment;

    private StartUpViewModel viewModel;

    /**
     * Becomes true only after a login or register flow finishes with showMigration set; from then
     * on onRegisterClicked goes straight to the main screen instead of opening the register
     * dialog.
     */
    private boolean authenticated;

    /**
     * viewModel is assigned only in injectDependencies, so that must have run before this method
     * reaches the created subject. Without a splash video, start-up is begun at once behind the
     * progress bar. With a video, this branch does not call observeViewModel; onKeyPressed does so
     * when a key skips the video.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StartUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel.getCreatedSubject().onNext(true);

        binding.retryButton.setOnClickListener(this::onRetryClicked);

        viewModel.getShowMessage().observe(this, this::showMessage);

        binding.logoImage.setVisibility(View.GONE);

        if (viewModel.getSplashVideo() == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // The separate logo is shown only when the resource flag says the splash image lacks
            // its own logo.
            if (!getResources().getBoolean(R.bool.has_logo_in_splash_image)) {
                binding.logoImage.setVisibility(View.VISIBLE);
            }
            observeViewModel();
        } else {
            binding.splashVideo.setOnKeyListener(this::onKeyPressed);
            playSplashVideo(binding.splashVideo, viewModel.getSplashVideo());
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    // Any key other than back skips the splash video.
    private boolean onKeyPressed(View view, int i, KeyEvent event) {
        // Returning false for back leaves the key unconsumed, so normal back handling still
        // applies.
        if (i == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // The listener is removed first so a second key press cannot register the observers and
        // push the start-up signal again.
        binding.splashVideo.setOnKeyListener(null);
        observeViewModel();
        return true;
    }

    /**
     * Builds the component from the application component, injects this activity's fields, then
     * obtains the view model through that component for onCreate and getViewModel to use.
     */
    @Override
    public void injectDependencies() {
        StartUpComponent component = StartUpComponentFactory.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();

        component.inject(this);

        viewModel = ViewModelProviders.get(StartUpViewModel.class, component, this);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The error and error message observers are attached before the start-up signal is pushed.
     */
    @Override
    protected void observeViewModel() {
        observeErrors();
        observeErrorMessages();
        markStartUpComplete();
    }

    @Override
    protected void markStartUpComplete() {
        // No signal is sent once the activity is finishing, for example after navigateToMain has
        // called finish.
        if (isFinishing()) {
            return;
        }
        viewModel.getStartUpSubject().onNext(true);
    }

    private void handleErrorMessage(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    private void observeErrorMessages() {
        viewModel.getErrorMessage().observe(this, this::handleErrorMessage);
    }

    private void observeErrors() {
        viewModel.getError().observe(this, this::handleError);
    }

    private void proceedAfterError() {
        // Clearing the error first makes the observer receive null, which handleError ignores, so
        // the old error is not shown again before proceed is pushed.
        viewModel.getError().setValue(null);
        viewModel.getProceedSubject().onNext(Boolean.TRUE);
    }

    private void showErrorDialog(String errorMessage) {
        // The views are looked up only after show(), once the custom layout is installed; any
        // dismissal, including through the OK button, reaches onErrorDialogDismissed.
        final Dialog dialog = new AlertDialog.Builder(this, R.style.ShowMoreDialog)
                .setView(R.layout.startup_error_dialog)
                .setOnDismissListener(this::onErrorDialogDismissed)
                .show();


        AppCompatTextView errorTextView = dialog.findViewById(R.id.startup_dialog_error_message);
        errorTextView.setText(errorMessage);

        Button dismissButton = dialog.findViewById(R.id.startup_dialog_dismiss_button);
        dismissButton.setText(viewModel.getResourceProvider().getString(R.string.dialog_ok_text));
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The same text also appears as a long toast next to the dialog.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        viewModel.getProceedSubject().onNext(true);
    }

    /**
     * The types are tested in order and the first match decides the outcome. Geo blocking and HTTP
     * failures get fixed texts with no retry. SsError shows its own message and leaves the retry
     * button as it is. Session refresh opens a dialog that ends in proceedAfterError. Anything
     * else gets a mapped message, with retry unless ErrorHelper disables it.
     */
    private void handleError(Throwable throwable) {
        if (throwable == null) {
            return;
        }

        // With a video splash, the video is hidden and the logo restored unless the splash image
        // carries its own.
        if (getResources().getBoolean(R.bool.has_video_splash_screen)) {
            binding.splashVideo.setVisibility(View.GONE);
            if (!getResources().getBoolean(R.bool.has_logo_in_splash_image)) {
                binding.logoImage.setVisibility(View.VISIBLE);
            }
        }

        if (throwable instanceof GeoBlockedException) {
            showErrorResource(R.string.geo_check_failed, false);
        } else if (throwable instanceof SsError) {
            showErrorText(((SsError) throwable).error.message);
        } else if (throwable instanceof SessionRefreshException) {
            new SessionRefreshErrorDialog(this, viewModel.getResourceProvider(), this::proceedAfterError).show();
        } else if (throwable instanceof HttpException) {
            showErrorResource(R.string.mm_auth_login_error_message, false);
        } else {
            showErrorResource(ErrorHelper.getErrorMessageRes(this, throwable),
                    !ErrorHelper.isRetryDisabled(this));
        }
    }

    /**
     * Resets the screen to the progress state before asking the view model to retry, so the old
     * error text and labels are not left showing during the new attempt.
     */
    private void onRetryClicked(View view) {
        hideAllMessages();
        viewModel.retry();
    }

    /**
     * launchData is passed on to MainActivity; finish removes this screen so that back does not
     * return to it.
     */
    @Override
    protected void navigateToMain() {
        MainActivity.start(this, launchData);

        finish();
    }

    /**
     * Runs at most once because contentFragment is assigned at the end. It hides the progress bar
     * and logo, dims the background to 60% opacity and adds the fragment as root in the window's
     * content area.
     */
    @Override
    protected void showContent(boolean authenticated) {
        if (contentFragment != null) {
            return;
        }

        binding.progressBar.setVisibility(View.GONE);
        final SplashInfo splashInfo = viewModel.getSplashInfo();
        binding.logoImage.setVisibility(View.GONE);
        binding.backgroundImage.setAlpha(0.6f);
        if (getResources().getBoolean(R.bool.has_video_splash_screen)) {
            binding.splashVideo.setVisibility(View.GONE);
        }

        ImageLoader.with(this)
                .load(splashInfo.getImage())
                .applyDefaults()
                .into(binding.backgroundImage);

        contentFragment = ContentFragment.newInstance(splashInfo);

        androidx.leanback.app.GuidedStepSupportFragment.addAsRoot(this, contentFragment, android.R.id.content);
    }

    /**
     * Uses the same once-only guard as showContent, keyed on migrationFragment; the background
     * comes from the user migration image.
     */
    @Override
    protected void showMigration(boolean authenticated) {
        if (migrationFragment != null) {
            return;
        }

        binding.progressBar.setVisibility(View.GONE);
        final UserMigration userMigration = viewModel.getUserMigration();
        final UserMigrationSuccess userMigrationSuccess = viewModel.getUserMigrationSuccess();
        binding.logoImage.setVisibility(View.GONE);
        binding.backgroundImage.setAlpha(0.6f);

        ImageLoader.with(this)
                .load(userMigration.getImage())
                .applyDefaults()
                .into(binding.backgroundImage);

        // Copies the constraints of the rootV layout and sets tv_copyright's vertical bias to
        // 0.25, a quarter of the way down its constrained space. The result is applied to the
        // parent layout of messageText.
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) findViewById(R.id.rootV));
        set.setVerticalBias(R.id.tv_copyright, .25f);
        set.applyTo((ConstraintLayout) binding.messageText.getParent());

        migrationFragment = LiveEventsAdapter.newInstance(userMigration, userMigrationSuccess);
        androidx.leanback.app.GuidedStepSupportFragment.addAsRoot(this, migrationFragment, android.R.id.content);

    }

    /**
     * The language is always looked up; geo location and module only when the view model and its
     * geoLocation exist. Each label is made visible only when its text is non-empty, and none is
     * hidden here; hideAllMessages does that.
     */
    private void showInfoLabels() {
        final String language = ErrorHelper.getLanguageLabel(this, viewModel.getResourceProvider());
        String geoLocation = null;
        String module = null;
        if (viewModel != null && viewModel.geoLocation != null) {
            geoLocation = viewModel.geoLocation.getLocation();
            module = viewModel.getModule();
        }


        if (language != null && !language.isEmpty()) {
            binding.languageText.setText(language);
            binding.languageText.setVisibility(View.VISIBLE);
        }

        if (geoLocation != null && !geoLocation.isEmpty()) {
            binding.geoLocationText.setText(viewModel.getResourceProvider().getFormattedString(R.string.start_up_geo_location, geoLocation));
            binding.geoLocationText.setVisibility(View.VISIBLE);
        }

        if (module != null && !module.isEmpty()) {
            binding.moduleText.setText(module);
            binding.moduleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * errorText is a string resource id. When retry is offered it takes key focus at once; the
     * message is also toasted and the info labels are shown.
     */
    private void showErrorResource(int errorText, boolean showRetry) {
        binding.progressBar.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(viewModel.getResourceProvider().getString(errorText));

        binding.retryButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        if (showRetry) {
            binding.retryButton.requestFocus();
        }

        String message = viewModel.getResourceProvider().getString(errorText);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        showInfoLabels();
    }

    /**
     * Unlike showErrorResource, this leaves the retry button's visibility and focus unchanged and
     * shows no toast.
     */
    private void showErrorText(String errorText) {
        binding.progressBar.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(errorText);
        showInfoLabels();
    }

    /**
     * Returns the screen to its loading state, in which the progress bar is the only one of these
     * views left visible.
     */
    private void hideAllMessages() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        binding.languageText.setVisibility(View.GONE);
        binding.geoLocationText.setVisibility(View.GONE);
        binding.moduleText.setVisibility(View.GONE);
        binding.messageText.setVisibility(View.GONE);
    }

    /**
     * The message text is shown only when non-empty, but the event is consumed either way so it is
     * not handled again.
     */
    private void showMessage(Boolean visible) {
        if (!TextUtils.isEmpty(viewModel.getMessage())) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(viewModel.getMessage());
        }
        viewModel.messageEvent.consume();
    }

    /**
     * Opens the login dialog with the single entry "free". When the flow finishes with
     * showMigration set, the user counts as authenticated and the migration fragment is told of
     * the success.
     */
    @Override
    public void onLoginClicked() {
        AuthDialogLauncher.showAuthDialog(getSupportFragmentManager(),
                Collections.singletonList("free"),
                AuthType.Action.LOGIN,
                new AuthDialog.AuthFlowListener() {
                    @Override
                    public void onFlowFinished(boolean showMigration, List operators) {
                        if (showMigration) {
                            authenticated = true;
                            migrationFragment.onAuthSuccess();
                        }
                    }
                });
    }

    /**
     * After a successful auth flow the register action leads to the main screen; before that, it
     * opens the register dialog with the same completion handling as login.
     */
    @Override
    public void onRegisterClicked() {
        if (authenticated) {
            navigateToMain();
        } else {
            AuthDialogLauncher.showAuthDialog(getSupportFragmentManager(),
                    Collections.singletonList("free"),
                    AuthType.Action.REGISTER,
                    new AuthDialog.AuthFlowListener() {

                        @Override
                        public void onFlowFinished(boolean showMigration, List operators) {
                            if (showMigration) {
                                authenticated = true;
                                migrationFragment.onAuthSuccess();
                            }
                        }
                    });
        }
    }


    /**
     * Any activity result calls showMigration, which does nothing if the migration fragment
     * already exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showMigration(true);
    }
}
