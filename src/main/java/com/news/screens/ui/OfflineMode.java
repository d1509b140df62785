package com.news.screens.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.R;
import com.news.screens.ui.misc.BetterViewAnimator;
import com.news.screens.ui.misc.PermanentSnackbarLayout;

import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages Offline Mode
 *
 * @noinspection DeprecatedIsStillUsed
 */
@Deprecated
@Singleton
public class OfflineMode {

	/**
	 * Instances come through injection as a singleton.
	 */
	@Inject
	OfflineMode() {
	}

	/**
	 * If the screen content is displayed, shows a snackbar (unless it is already visible) whose "Show" action
	 * runs the given runnable. Otherwise the runnable is run right away.
	 *
	 * @param snackbarMsg the msg to display in the snackbar
	 * @param action      the runnable to run from the snackbar or right away
	 */
	public void performActionIfContentViewNotPresentElseQueueWithSnackbar(@NonNull PermanentSnackbarLayout offlineSnackbar,
	                                                                      @NonNull BetterViewAnimator animator,
	                                                                      @NonNull String snackbarMsg,
	                                                                      @NonNull Runnable action) {


		/*  if the screen content is displayed,
		 *  queue the runnable behind the snackbar action*/
		if (animator.getDisplayedChildId() == R.id.screen_content) {

			/*  display a snackbar that performs the action when pressed*/
			if (offlineSnackbar.getVisibility() != View.VISIBLE) {
				// While the snackbar is already visible, new calls are dropped: its text and
				// earlier action stay, and this action is not run.
				offlineSnackbar.setText(snackbarMsg);
				// The action runs each time "Show" is pressed, not once.
				offlineSnackbar.setAction("Show", view -> action.run());
				offlineSnackbar.setVisibility(View.VISIBLE);
			}
		} else {
			// With other content shown, the action runs immediately on the caller's thread.
			action.run();
		}

	}


	/**
	 * Will show either a snackbar message or an error view.
	 * <p>
	 * The snackbar is shown when a snackbar layout is given and the animator displays either
	 * R.id.content or R.id.screen_content. In all other cases the animator switches to the error view.
	 *
	 * @param offlineSnackbar the container to display the snack msg in
	 * @param animator        used to check the displayed view, and may be set to [R.id.error]
	 * @param snackbarMsg     the msg to display in the snackbar
	 * @param errorMsg        the error to log
	 * @param errorCaller     the caller, for debugging purposes
	 * @param onRetryListener the action to perform in case we show the retry button
	 */
	public void showOfflineBrowsingMsgOrError(@Nullable PermanentSnackbarLayout offlineSnackbar,
	                                          @NonNull String snackbarMsg,
	                                          @NonNull BetterViewAnimator animator,
	                                          @NonNull Throwable errorMsg,
	                                          @NonNull String errorCaller,
	                                          @NonNull View.OnClickListener onRetryListener) {


		// A null snackbar always leads to the error view. Loaded content (content or
		// screen_content) is kept and only gets the snackbar, rather than being replaced by the
		// error.
		if (offlineSnackbar == null ||
			(!(animator.getDisplayedChildId() == R.id.content ||
				animator.getDisplayedChildId() == R.id.screen_content))) {

			/*  display a friendly error msg & retry button*/
			Timber.e(errorMsg,
				"Error while hitting network, source: %s", errorCaller);
			animator.setDisplayedChildId(R.id.error);
			// The retry listener is replaced on every call, so the latest caller's retry wins.
			animator.findViewById(R.id.retry).setOnClickListener(onRetryListener);
		} else {
			// This path sets no snackbar action and does not use onRetryListener. The text is
			// replaced even when the snackbar is already visible.
			offlineSnackbar.setText(snackbarMsg);
			offlineSnackbar.setVisibility(View.VISIBLE);


			Timber.e(errorMsg,
				"Error while hitting network, but in offline mode, source: %s", errorCaller);
		}
	}

	/**
	 * Variation of {@link OfflineMode#showOfflineBrowsingMsgOrError(PermanentSnackbarLayout, String, BetterViewAnimator, Throwable, String, View.OnClickListener)}
	 * that uses a default message
	 */
	public void showOfflineBrowsingMsgOrError(@Nullable PermanentSnackbarLayout offlineSnackbar,
	                                          @NonNull BetterViewAnimator animator,
	                                          @NonNull Throwable errorMsg,
	                                          @NonNull String errorCaller,
	                                          @NonNull View.OnClickListener onRetryListener) {


		showOfflineBrowsingMsgOrError(offlineSnackbar,
			"You're offline, reconnect for the latest", animator, errorMsg, errorCaller, onRetryListener);
	}

}
