package com.zensario.tsliveen.frames

import com.sylavel.newskit.NewsKitTestApp
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.transformer.ImageUriTransformer
import com.zensario.tsliveen.frames.processors.SettingsItemHolderProcessor
import com.zensario.tsliveen.frames.setting.mapper.SettingFrameParamsMapper
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A theater settings row: its params map to the row's ui model, and its style picks what the row does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class SettingsItemFrameTest {

    private val mapper = SettingFrameParamsMapper(WDGlideImageLoader(ImageUriTransformer()))

    private class Recorder : SettingsItemFrame.TSSettingsItemActionListener {
        val calls = mutableListOf<String>()
        override fun bindPreferencesItem() { calls += "preferences" }
        override fun bindPushNotifications() { calls += "push" }
        override fun bindPrivacyOptions() { calls += "privacy" }
        override fun bindSignOutItem() { calls += "signOut" }
        override fun showItem() { calls += "show" }
        override fun hideItem() { calls += "hide" }
    }

    private fun frame(style: String?, chevron: Image? = null, analytics: AnalyticsDto? = null) = SettingsItemFrame(
        RuntimeEnvironment.getApplication(),
        SettingsItemFrameParams(Text("Sign out"), chevron, "settings-sign-out", analytics, style)
    )

    @Test
    fun rowParamsMapToTheUiModel() {
        val model = mapper.mapToPresentation(
            frame("settingsSignOut", Image("https://img.test/chevron.png"), AnalyticsDto(true, "action", "tap", null)).params
        )
        assertEquals("Sign out", (model.text as WDFrameText.Success).text.text)
        assertTrue(model.chevronImage is WDFrameImage.Success)
        assertEquals("settings-sign-out", model.qaId)
        assertTrue(model.analyticsEntity.enabled && model.analyticsEntity.isAction)
        assertEquals("tap", model.analyticsEntity.trigger)

        // missing params fall back to an empty, untracked row
        val empty = mapper.mapToPresentation(null)
        assertEquals(WDFrameText.Empty, empty.text)
        assertEquals(WDFrameImage.Empty, empty.chevronImage)
        assertFalse(empty.analyticsEntity.enabled)
    }

    @Test
    fun styleSelectsTheRowActionAndVisibilityTogglesTheRow() {
        val expected = mapOf(
            "settingsPreferences" to "preferences", "settingsPushNotifications" to "push",
            "settingsPrivacyManager" to "privacy", "settingsSignOut" to "signOut"
        )
        expected.forEach { (style, call) ->
            val recorder = Recorder()
            SettingsItemHolderProcessor(frame(style), null, recorder).bind()
            assertEquals(listOf(call), recorder.calls)
        }

        val recorder = Recorder()
        SettingsItemHolderProcessor(frame("unknown"), null, recorder).apply {
            bind()
            toggleItemVisibility(false)
            toggleItemVisibility(true)
        }
        assertEquals(listOf("hide", "show"), recorder.calls)
    }
}
