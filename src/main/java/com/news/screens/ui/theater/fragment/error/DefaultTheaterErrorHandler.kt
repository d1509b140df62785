package com.news.screens.ui.theater.fragment.error

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Default implementation of [TheaterErrorHandler] using [DefaultTheaterErrorFragment] /
 * a snackbar to show error messages.
 */
open class DefaultTheaterErrorHandler : TheaterErrorHandler {

    companion object {
        /** Tag for [DefaultTheaterErrorFragment]. */
        const val TAG_THEATER_ERROR_DIALOG_FRAGMENT = "TAG_THEATER_ERROR_DIALOG_FRAGMENT"
    }

    /**
     * Creates a simple error message fragment to show exception in [showAsAlertDialog].
     * Can be overriden.
     */
    open fun createErrorFragment(message: String): DialogFragment =
        DefaultTheaterErrorFragment().withArguments(TheaterErrorFragmentParams.Simple(message))

    /**
     * Creates a simple snackbar to show an error [message] in [showAsSnackbar].
     * Can be overriden.
     */
    open fun createSnackbar(fragment: Fragment, message: String, length: Int = -1): Snackbar =
        Snackbar.make((fragment.requireView()), message, length)

    /**
     * Shows [message] as a snackbar. Can be overriden.
     */
    override fun show(fragment: Fragment, message: String) {
        // The snackbar is the default; showAsAlertDialog is used only when a subclass calls it.
        showAsSnackbar(fragment, message)
    }

    /** Shows [message] as a simple alert dialog. Can be overriden. */
    open fun showAsAlertDialog(
        fragment: Fragment,
        message: String
    ) {
        // showNow commits synchronously, so call it on the main thread before the host fragment's
        // state is saved, or it throws.
        createErrorFragment(message).showNow(
            fragment.childFragmentManager,
            TAG_THEATER_ERROR_DIALOG_FRAGMENT
        )
    }

    /** Shows [message] as a simple snackbar. Can be overriden. */
    open fun showAsSnackbar(fragment: Fragment, message: String, duration: Int = -1) {
        // The default duration of -1 is Snackbar.LENGTH_SHORT, and the fragment must have a view
        // or requireView throws.
        createSnackbar(fragment, message, duration).show()
    }
}
