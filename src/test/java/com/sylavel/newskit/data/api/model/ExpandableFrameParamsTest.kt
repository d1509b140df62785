package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.Event
import com.news.screens.models.base.FrameParams
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpandableFrameParamsTest {

    @Test
    fun copyKeepsTheParamsTypeAndFieldsOfItsFrames() {
        val params = ExpandableFrameParams().apply {
            topFrame = FollowFrameParams().apply { domain = "topics" }
            collapsibleFrame = FrameParams()
            expandOn = Event(Event.Type.TAP)
        }

        val copy = ExpandableFrameParams(params)

        assertEquals("topics", (copy.topFrame as? FollowFrameParams)?.domain)
    }
}
