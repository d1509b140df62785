/*
 * Holder whose positioner field is filled by dependency injection for the presenter.
 */
package com.news.screens.ui.theater.persistedscreen

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner

import javax.inject.Inject

class PersistedScreenPresenterInjected {
    @Inject
    lateinit var persistedScreenPositioner: PersistedScreenPositioner
}
