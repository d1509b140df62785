/*
 * Turns ContainerParams into a view Container, building each frame through the factory registered
 * for its type in the injected FrameRegistry. A frame is dropped when its type has no factory,
 * when its factory returns null, or when its view type is not declared for that factory.
 */
package com.news.screens.ui.transform

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.news.screens.di.HasScreenKitComponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.ui.container.Container

import javax.inject.Inject

import timber.log.Timber

open class DataTransforms(private val context: Context) {

    @Inject lateinit var frameRegistry: FrameRegistry

    /**
     * Injection runs in the constructor, so frameRegistry is set before any method uses it; the
     * application context must implement HasScreenKitComponent or the cast throws.
     */
    init {
        (context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(this)
    }

    @JvmOverloads
    open fun dataContainerToViewContainer(
            containerParams: ContainerParams,
            barStyles: List<BarStyle>,
            diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>? = null): Container {
        return Container(context, containerParams, paramsToFrames(containerParams.frames), barStyles, null, diffUtilItemCallback)
    }

    open fun paramsToFrame(frameParams: FrameParams): Frame<*>? {
        return frameRegistry.factories[frameParams.type]?.let { frameFactoryPair ->
            val factory = frameFactoryPair.first
            @Suppress("UNCHECKED_CAST")
            val frame = (factory as FrameFactory<FrameParams>).make(context, frameParams)

            when (frame) {
                null -> frame
                else -> when {
                    // The frame's viewType must be listed by the registry pair's second value; a
                    // null second value counts as unknown.
                    frameFactoryPair.second?.viewTypes?.contains(frame.viewType) == true -> frame
                    else -> {
                        Timber.w("Unknown viewType: ${frame.viewType} for $frame.")
                        null
                    }
                }
            }
        }
    }

    open fun paramsToFrames(frameParams: List<FrameParams>?): List<Frame<*>> {
        // A null list gives an empty list; kept frames stay in the order of their params.
        return frameParams?.mapNotNull { paramsToFrame(it) } ?: emptyList()
    }
}
