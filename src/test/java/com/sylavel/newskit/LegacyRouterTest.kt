package com.sylavel.newskit

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.newskit.data.api.model.AudioFrameParams
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.audio.AudioFrame
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.sylavel.newskit.ui.NKRouter
import com.sylavel.newskit.ui.TheaterRouter
import com.sylavel.newskit.ui.article.ArticleActivity
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class LegacyRouterTest {
    private val app get() = RuntimeEnvironment.getApplication() as NewsKitTestApp
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun theTheaterRouterOpensArticleAndCollectionTheatersByType() {
        val router = TheaterRouter()
        assertTrue(router.goToArticle("a2", activity, listOf("a1", "a2"), null, "news", null))
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleTheaterActivity::class.java.name, article.component!!.className)
        assertEquals(listOf("a1", "a2"), article.getStringArrayListExtra(TheaterActivity.SCREEN_IDS))
        assertEquals("a2", article.getStringExtra(TheaterActivity.TARGET_SCREEN_ID))
        assertEquals("news", article.getStringExtra(TheaterActivity.THEATER_ID))

        assertTrue(router.goToCollection("sport", activity))
        assertEquals(CollectionTheaterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Without a theater, or for a type that no activity shows, nothing starts.
        assertFalse(router.goToArticle("a2", activity, listOf("a2"), null, null, null))
        assertFalse(router.goToTheater(activity, "t", emptyMap(), "unknown", null, null))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theV1RouterOpensALinkedArticleInTheArticleActivity() {
        NKRouter().goToLinkedArticle("a9", activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent)
        controller.get().setTheme(R.style.NewsKitTheme)
        val opened = controller.create().get()
        assertTrue(opened.isLinkedArticle)
        assertEquals(listOf("a9"), opened.screenIds)
        assertEquals("default-article", opened.theaterId)
        // Inside the article activity, the v1 router moves to an article of the section instead of starting one.
        assertTrue(NKRouter().goToArticle("a9", opened, listOf("a9"), null, "default-article", null))
        assertFalse(NKRouter().goToArticle("b1", opened, listOf("a9"), null, "default-article", null))
    }

    @Test
    fun theLegacyAudioFrameIsInjectedAndItsPlayButtonStartsTheAudioPlayerService() {
        val params = AudioFrameParams().apply { media = Media().apply { contentUrl = "http://127.0.0.1:9/bulletin.mp3" } }
        val frame = AudioFrame.Factory().make(activity, params)
        assertNotNull(frame.audioPlayerServiceManager)

        val holder = AudioFrame.ViewHolderFactory().makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity), frame.viewType)
        holder.bind(frame)
        holder.itemView.findViewById<ImageView>(R.id.btn_play).performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, started.component!!.className)
        assertEquals(params.media, started.getSerializableExtra(AudioPlayerService.MEDIA))
    }
}
