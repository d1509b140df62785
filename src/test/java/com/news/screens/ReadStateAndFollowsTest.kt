package com.news.screens

import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.util.readstate.Readable
import com.news.screens.util.readstate.ReadStateStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class ReadStateAndFollowsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ScreenKitTestApp

    private fun readable(id: String) = object : Readable { override val id = id }

    @Test
    fun readStateIsStoredAndSurvivesANewStore() {
        val store = app.screenKitComponent.dynamicProvider().providesReadStateStore()
        assertFalse(store.isRead(readable("a1")))
        store.markAsRead(readable("a1"))
        store.markAsRead(readable("a2"))
        store.markAsUnread(readable("a2"))
        assertTrue(store.isRead(readable("a1")))
        assertFalse(store.isRead(readable("a2")))
        // A store opened afresh reads the persisted ids.
        assertTrue(ReadStateStoreImpl(app).isRead(readable("a1")))
    }

    @Test
    fun followsAreStoredNewestFirstByDomainAndSignalled() {
        @Suppress("UNCHECKED_CAST")
        val follows = app.screenKitComponent.followManager() as FollowManager<FollowMetadata>
        val updates = follows.updateEvents().test()
        follows.add(FollowMetadata("t1", "sport"))
        follows.add(FollowMetadata("t2", "news"))
        follows.add(FollowMetadata("t1", "sport"))
        assertEquals(listOf("t2", "t1"), follows.localDataIds())
        assertEquals(listOf("t1"), follows.getFollowingCategoryByDomain("sport"))
        follows.delete("t2")
        assertFalse(follows.isStored("t2"))
        updates.assertValueCount(3)
    }

    @Test
    fun updateEventsFireAfterTheListIsSaved() {
        @Suppress("UNCHECKED_CAST")
        val follows = app.screenKitComponent.followManager() as FollowManager<FollowMetadata>
        val seen = mutableListOf<List<String>>()
        follows.updateEvents().subscribe { seen.add(follows.localDataIds()) }
        follows.add(FollowMetadata("t1", "sport"))
        follows.delete("t1")
        assertEquals(listOf(listOf("t1"), emptyList<String>()), seen)
    }
}
