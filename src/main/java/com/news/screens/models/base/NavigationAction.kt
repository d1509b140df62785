/*
 * Opens a screen inside a theater when a frame action fires. execute fetches the App on the
 * frame's high-priority scheduler and takes its first emission on the main thread. It then finds
 * the theater by id and asks the router to show the screen among that theater's screens.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

open class NavigationAction : Action {
    var theaterID: String? = null
    var screenID: String? = null

    @Transient
    private var disposable: Disposable? = null

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        val theaterId = theaterID
        val screenId = screenID
        // Both ids are required, and a null or empty one makes the action a no-op.
        if (theaterId.isNullOrEmpty() || screenId.isNullOrEmpty()) {
            return
        }
        val frame = frameViewHolder.frame ?: return
        // Holding only a weak reference lets a late result skip navigation once the view's context
        // is gone, without keeping that context alive.
        val frameViewHolderCtxWeakRef = WeakReference(frameViewHolder.itemView.context)
        val appId = frame.appConfig.applicationId
        val scheduler = frame.schedulersProvider.highPriorityScheduler()
        // Cancels any lookup still pending, so one instance runs at most one lookup at a time.
        disposable?.dispose()
        disposable = frame.appRepository.get(
            appId,
            emptyMap()
        ).subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .firstElement()
            .subscribe({ app ->
                val context = frameViewHolderCtxWeakRef.get() ?: return@subscribe
                val theater = (app as App<*>).getTheater(theaterId) ?: return@subscribe
                frame.router.goToScreen(
                    context,
                    theater.screensIds,
                    frame.colorStyles,
                    screenId,
                    theaterId,
                    theater.type,
                    null,
                    null
                )
                disposable = null
            }, {
                disposable = null
            })
    }

    constructor() : super()

    // Copy Constructor
    constructor(other: NavigationAction) : super(other) {
        theaterID = other.theaterID
        screenID = other.screenID
    }
}
