package com.news.screens.ui.common

/**
 * The lifecycle of the older view models (ContainerViewModel): its owner calls these as it is
 * created, resumed, paused and destroyed.
 */
interface ViewModel {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onDestroy()
}
