@file:JvmName("DefaultTheaterErrorFragmentKt")

package com.news.screens.ui.theater.fragment.error

import androidx.core.os.bundleOf

/**
 * Sets the [TheaterErrorFragmentParams] in the [DefaultTheaterErrorFragment].
 *
 * @return The [DefaultTheaterErrorFragment].
 */
fun DefaultTheaterErrorFragment.withArguments(
    params: TheaterErrorFragmentParams
): DefaultTheaterErrorFragment = this.apply {
    // Replaces any existing arguments; params are stored under ARG_FRAGMENT_PARAMS, which the
    // fragment reads.
    arguments = bundleOf(DefaultTheaterErrorFragment.ARG_FRAGMENT_PARAMS to params)
}
