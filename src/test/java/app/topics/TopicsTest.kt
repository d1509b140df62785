package app.topics

import adrequest.AdRequest
import android.app.Application
import androidx.privacysandbox.ads.adservices.topics.Topic
import app.topics.helper.TopicsHelper
import app.topics.module.TopicsModule
import com.obleno.core.merge.MergeMode
import com.obleno.core.topics.models.ConfigTopicsPlugin
import consent.ConsentStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder
import topicsapi.TopicsResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicsTest {
    @After
    fun reset() {
        TopicsModule.uninitialize()
        ConsentStore.playerId = null
    }

    @Test
    fun topicsModuleResultGoesIntoAdRequests() {
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        ConsentStore.playerId = "p"
        TopicsModule.initialize(ConfigTopicsPlugin(), null)
        val deadline = System.currentTimeMillis() + 5000
        while (TopicsModule.getCachedTopics() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // Without the topics permissions the API is not called: status "API not available".
        assertEquals(TopicsResult.ResultApiUnavailable, TopicsModule.getCachedTopics())
        val uri = AdRequest(server = "http://ads.example").buildSynchronizedUri()
        assertEquals("5", uri.getQueryParameter("topics_status"))
    }

    @Test
    fun unionKeepsOldTopicsAndOverrideAndFailuresReplaceThem() {
        val helper = TopicsHelper(ConfigTopicsPlugin(topicsCacheType = MergeMode.UNION))
        val a = Topic(1, 1, 10)
        val b = Topic(1, 1, 20)
        val c = Topic(1, 1, 30)
        val old = TopicsResult.ResultSuccess(listOf(a, b))

        assertEquals(TopicsResult.ResultSuccess(listOf(a, b, c)),
            helper.handleTopicsResults(old, TopicsResult.ResultSuccess(listOf(b, c)), MergeMode.UNION))
        assertEquals(TopicsResult.ResultRateLimited,
            helper.handleTopicsResults(old, TopicsResult.ResultRateLimited, MergeMode.UNION))
        assertEquals(TopicsResult.ResultSuccess(listOf(c)),
            helper.handleTopicsResults(old, TopicsResult.ResultSuccess(listOf(c)), MergeMode.OVERRIDE))
    }
}
