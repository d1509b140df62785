/*
 * Holds the dependencies that the screen kit component injects for a frame. Frame creates one
 * instance, passes it to the component's inject call in its constructor, and then reads each field
 * through its own getters. Every field is lateinit, so reading one before injection throws
 * UninitializedPropertyAccessException.
 */
package com.news.screens.frames

import com.news.screens.SKAppConfig
import com.news.screens.events.EventBus
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.DeviceManager
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient

open class FrameInjected {
    @Inject
    lateinit var appRepository: AppRepository
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var deviceManager: DeviceManager
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var imageUriTransformer: ImageUriTransformer
    @Inject
    lateinit var stateManager: RuntimeFrameStateManager
    @Inject
    lateinit var intentHelper: IntentHelper
    @Inject
    lateinit var appConfig: SKAppConfig
    /**
     * The named qualifier selects which OkHttpClient binding is injected. Frame copies this client
     * into its own httpClient during construction.
     */
    @Inject
    @Named("FrameHttpClient")
    lateinit var httpClient: OkHttpClient
}
