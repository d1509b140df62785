/*
 * Holds a theme's bar styles; the copy constructor builds a new list by passing each entry to
 * BarStyle's constructor.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.BarStyle
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * @property barStyles The [BarStyle]s of this theme.
 */
open class Theme : Serializable, Verifiable {
    /**
     * The no-argument constructor leaves this unset, so reading it before assignment throws,
     * including when copying such a theme.
     */
    lateinit var barStyles : List<BarStyle>

    constructor()

    constructor(barStyles : List<BarStyle>) {
        this.barStyles = barStyles
    }

    constructor(from: Theme) {
        barStyles = from.barStyles.map(::BarStyle)
    }
}
