/*
 * Declares the contract for moving the persisted screen container above or below the top or bottom
 * tabs, along with the Result and exception types that report outcomes. The presenter calls init
 * once with the view, then calls doTopTabsPositioning or doBottomTabsPositioning with a position
 * and mode. The other position and reset methods are declared alongside. Failures wrap one of the
 * nested exception classes, whose default messages come from Result's constants.
 */
package com.news.screens.ui.theater.persistedscreen.position

import android.view.View
import android.view.ViewGroup

import com.news.screens.models.base.Theater

interface PersistedScreenPositioner {

    val contentViewGroup: ViewGroup
    val topAnchorView: View

    /**
     * Called by the presenter while it is being constructed, before either positioning call.
     */
    fun init(persistedScreenView: PersistedScreenView)

    fun positionAboveBottomTabs(
        persistedScreenMode: Theater.PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    fun positionAboveTopTab(
        persistedScreenMode: Theater.PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    fun positionBelowBottomTabs(
        persistedScreenMode: Theater.PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    fun positionBelowTopTab(
        persistedScreenMode: Theater.PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): Result

    fun resetTopTabs(topTabsViewGroup: ViewGroup)

    fun resetBottomTabs(bottomTabsViewGroup: ViewGroup)

    /**
     * The presenter calls this only for AboveBottomTab or BelowBottomTab, with a non-null
     * container.
     */
    fun doBottomTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: Theater.PersistedScreenPosition,
        persistedScreenMode: Theater.PersistedScreenMode
    ): Result

    fun doTopTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: Theater.PersistedScreenPosition,
        persistedScreenMode: Theater.PersistedScreenMode
    ): Result

    /**
     * Both fields are mutable; the presenter overwrites message on success. Success always has a
     * null throwable.
     */
    sealed class Result(var message: String?, var throwable: Throwable?) {
        class Success(message: String = "Success!") : Result(message, null)
        /**
         * Message comes from the exception, so it is null when the exception has no message.
         */
        class Failure(exception: Throwable) : Result(exception.message, exception)

        /**
         * Default messages for the exception classes below.
         */
        companion object {
            const val PERSISTED_SCREEN_CONTAINER_NOT_FOUND =
                "Can't place Persisted Screen. The ViewGroup containing the Persisted Screen could not be found"
            const val CONFIG_NOT_SUPPORTED = "Configuration not supported"
            const val BOTTOM_TABS_NOT_FOUND = "Could not find bottom tabs containing ViewGroup"
            const val TOP_TABS_NOT_FOUND = "Could not find top tabs containing ViewGroup"
        }
    }

    /**
     * Each of these extends Throwable directly and uses its Result constant as the message unless
     * one is passed.
     */
    class PersistedScreenContainerNotFoundException(message: String = Result.PERSISTED_SCREEN_CONTAINER_NOT_FOUND) : Throwable(message)

    class ConfigurationNotSupportedException(message: String = Result.CONFIG_NOT_SUPPORTED) : Throwable(message)

    class BottomTabsNotFoundException(message: String = Result.BOTTOM_TABS_NOT_FOUND) : Throwable(message)

    class TopTabsNotFoundException(message: String = Result.TOP_TABS_NOT_FOUND) : Throwable(message)
}
