package com.news.screens.ui.theater.fragment.error

import java.io.Serializable

/** Arguments shown by a [DefaultTheaterErrorFragment]. */
sealed class TheaterErrorFragmentParams : Serializable {
    /**
     * @property message The message to display.
     */
    open class Simple(val message: String) : TheaterErrorFragmentParams()

    /**
     * Carries no data; showing it throws unless createCustomDialog is overridden.
     */
    open class Custom : TheaterErrorFragmentParams()
}
