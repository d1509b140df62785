/*
 * Implements IntentHelper with methods that all throw UnsupportedOperationException, so every call
 * fails at runtime instead of returning an Intent or a result. Most overrides declare the return
 * type Nothing, which Kotlin accepts as a subtype of Intent or Boolean. Parameters carry no
 * defaults because overrides inherit them from the interface.
 */
package com.news.screens.ui.misc.intent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.ImageData
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.styles.ColorStyle
import java.io.File

class StubIntentHelper : IntentHelper {

    /**
     * When called through a StubIntentHelper reference, a Nothing return lets the compiler treat
     * code after the call as unreachable. Through IntentHelper, the caller sees Intent.
     */
    override fun createAppSettingsIntent(bundle: Bundle?): Nothing = throw UnsupportedOperationException()

    override fun createDeepLinkIntent(
        uri: Uri,
        colorStyles: Map<String, ColorStyle>
    ): Nothing = throw UnsupportedOperationException()

    override fun createGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int,
        containerInfo: ContainerInfo?,
        bundle: Bundle?
    ): Nothing = throw UnsupportedOperationException()

    override fun createHuluPlayerIntent(huluUrl: String, bundle: Bundle?): Nothing = throw UnsupportedOperationException()

    override fun createImageGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int,
        containerInfo: ContainerInfo?,
        bundle: Bundle?
    ): Nothing = throw UnsupportedOperationException()

    override fun createOpenFileIntent(file: File): Nothing = throw UnsupportedOperationException()

    override fun createScreenIntent(
        type: String,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle>,
        screenId: String?,
        theaterId: String?,
        title: String?,
        extras: Bundle?
    ): Nothing = throw UnsupportedOperationException()

    override fun createShareQuoteIntent(
        shareQuoteText: String,
        theaterId: String?,
        screenId: String,
        colorStyles: Map<String, ColorStyle>,
        extras: Bundle?
    ): Nothing = throw UnsupportedOperationException()

    /**
     * This method and the two YouTube factories declare Intent instead of Nothing. They throw all
     * the same; the declared type only changes what callers typed as StubIntentHelper see.
     */
    override fun createTheaterTypeIntent(type: String): Intent = throw UnsupportedOperationException()

    override fun createTwitterIntent(uri: Uri, bundle: Bundle?): Nothing = throw UnsupportedOperationException()

    /**
     * initialVolume and bundle are ignored like every other argument; nothing is checked before
     * the throw.
     */
    override fun createVideoIntent(
        url: String,
        initialVolume: Float?,
        bundle: Bundle?
    ): Nothing = throw UnsupportedOperationException()

    override fun createWebViewIntent(
        url: String,
        injectedJsAndroid: List<JavascriptConfig>?,
        containerInfo: ContainerInfo?,
        isJavascriptEnabled: Boolean,
        isMultipleWindowsSupported: Boolean,
        isDomStorageEnabled: Boolean,
        bundle: Bundle?
    ): Nothing = throw UnsupportedOperationException()

    override fun createYouTubeCustomIntent(
        activity: Activity,
        videoId: String
    ): Intent = throw UnsupportedOperationException()

    /**
     * Both createTheaterTypeIntent overloads throw, so a call fails whether or not it passes
     * componentType.
     */
    override fun createTheaterTypeIntent(
        type: String,
        componentType: IntentHelper.Companion.AndroidComponentType
    ): Nothing = throw UnsupportedOperationException()

    override fun createYouTubeIntent(
        activity: Activity,
        videoId: String
    ): Intent = throw UnsupportedOperationException()

    /**
     * Returns Nothing instead of Boolean, so even this check throws rather than answering false.
     */
    override fun isIntentSafe(intent: Intent): Nothing = throw UnsupportedOperationException()
}
