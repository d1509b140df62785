package com.news.screens.analytics

import com.news.screens.analytics.models.PhoneInfo
import com.news.screens.events.Event
import com.news.screens.events.EventBus
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Listens to the [EventBus] for analytics (screens loaded, frame events, ...); apps subclass it to
 * send them to their analytics service. This default logs them.
 */
open class AnalyticsManager(eventBus: EventBus) {

    var phoneInfo: PhoneInfo? = null
        private set

    private val subscription: Disposable = eventBus.observable().subscribe({ onEvent(it) }, { Timber.e(it) })

    open fun setPhoneInfo(phoneInfo: PhoneInfo) {
        this.phoneInfo = phoneInfo
    }

    open fun onEvent(event: Event) {
        Timber.d("Analytics event: %s", event.javaClass.simpleName)
    }
}
