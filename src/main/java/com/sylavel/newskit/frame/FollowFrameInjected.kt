/*
 * Holds a FollowManager that is filled in by injection.
 */
package com.sylavel.newskit.frame

import com.news.screens.repository.local.storage.FollowManager
import javax.inject.Inject

class FollowFrameInjected {
    @Inject
    lateinit var followManager: FollowManager<*>
}
