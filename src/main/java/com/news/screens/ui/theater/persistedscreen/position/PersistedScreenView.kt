package com.news.screens.ui.theater.persistedscreen.position

import android.view.ViewGroup

/** The views of a theater that a persisted screen is placed between (see PersistedScreenPositioner). */
interface PersistedScreenView {
    val rootLayout: ViewGroup
    val topTabsContainer: ViewGroup?
    val bottomTabsContainer: ViewGroup?
    val persistedScreenContainer: ViewGroup?
    val contentViewGroup: ViewGroup

    /** Told how placing the persisted screen went. */
    fun onPositionPersistedScreenResult(result: PersistedScreenPositioner.Result)
}
