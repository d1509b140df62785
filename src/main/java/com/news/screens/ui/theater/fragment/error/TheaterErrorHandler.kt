package com.news.screens.ui.theater.fragment.error

import androidx.fragment.app.Fragment

/** Shows a theater's loading error to the user. */
interface TheaterErrorHandler {
    fun show(fragment: Fragment, message: String)
}
