/*
 * A serializable navigation action that, when executed, injects a fresh holder through the
 * application component and asks the frame's router to open one screen. The mapper turns the
 * theater ID into the navigation type.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.NavigationAction
import com.zensario.tsliveen.ui.navigation.TheaterIdToNavigationTypeMapper
import com.wd.mobile.frames.application.WDNewsKitApplication

import java.io.Serializable

class WDNavigationAction : NavigationAction(), Serializable {

    // Non-serializable class. Has to be transient.
    @Transient
    private var injectable: NavigationActionInjectable? = null


    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val context = frameViewHolder.itemView.context

        // Rebuilt on every execute because the transient field is null after deserialisation; the
        // cast throws if the application is not a WDNewsKitApplication.
        injectable = NavigationActionInjectable()
        (context.applicationContext as WDNewsKitApplication).appComponent.inject(injectable!!)


        val theaterIdToNavigationTypeMapper: TheaterIdToNavigationTypeMapper = injectable!!.theaterIdToNavigationTypeMapper

        // If either ID is null, or the frame or its router is null, nothing happens; otherwise the
        // screen list holds only the target screen and no color styles are passed.
        if (theaterID != null && screenID != null) {
            frameViewHolder.frame?.router?.goToScreen(
                    context = context,
                    screenIds = listOf(screenID!!),
                    colorStyles = emptyMap(),
                    screenId = screenID!!,
                    theaterId = theaterID!!,
                    type = theaterIdToNavigationTypeMapper.mapTheaterIdToType(theaterID!!)
            )
        }
    }

    companion object {
        const val ACTION_TYPE = "navigation"
    }
}
