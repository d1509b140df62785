/*
 * Declares factories that build Intents for screens, galleries, players, web views, sharing, files
 * and external apps, plus a check on a built Intent. Default argument values are declared here, so
 * implementations and their callers inherit them without restating them.
 */
package com.news.screens.ui.misc.intent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.FloatRange
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.ImageData
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.styles.ColorStyle
import java.io.File

interface IntentHelper {
    fun createAppSettingsIntent(bundle: Bundle? = null): Intent
    fun createDeepLinkIntent(uri: Uri, colorStyles: Map<String, ColorStyle> = mapOf()): Intent

    /**
     * containerInfo has no default, so callers must pass it, possibly as null, even when they rely
     * on the defaults for index and bundle.
     */
    fun createGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int = 0,
        containerInfo: ContainerInfo?,
        bundle: Bundle? = null
    ): Intent
    fun createHuluPlayerIntent(huluUrl: String, bundle: Bundle? = null): Intent
    fun createImageGalleryIntent(
        imageData: List<ImageData>,
        colorStyles: Map<String, ColorStyle>,
        index: Int = 0,
        containerInfo: ContainerInfo?,
        bundle: Bundle? = null
    ): Intent
    fun createOpenFileIntent(file: File): Intent
    fun createScreenIntent(
        type: String,
        screenIds: List<String> = listOf(),
        colorStyles: Map<String, ColorStyle> = mapOf(),
        screenId: String? = null,
        theaterId: String? = null,
        title: String? = null,
        extras: Bundle? = null
    ): Intent
    /**
     * screenId is required but comes after the defaulted theaterId, so positional callers must
     * also pass theaterId; named arguments avoid that.
     */
    fun createShareQuoteIntent(
        shareQuoteText: String,
        theaterId: String? = null,
        screenId: String,
        colorStyles: Map<String, ColorStyle> = mapOf(),
        extras: Bundle? = null
    ): Intent
    /**
     * When a call gives only type, Kotlin picks this overload over the next one, because it needs
     * no default value. The two-argument form is reached only when componentType is passed.
     */
    fun createTheaterTypeIntent(type: String): Intent
    fun createTheaterTypeIntent(
        type: String,
        componentType: Companion.AndroidComponentType = Companion.AndroidComponentType.Activity
    ): Intent
    fun createTwitterIntent(uri: Uri, bundle: Bundle? = null): Intent
    /**
     * initialVolume is annotated to the range 0.0 to 1.0; null is allowed and is the default.
     */
    fun createVideoIntent(url: String, @FloatRange(from = 0.0, to = 1.0) initialVolume: Float? = null, bundle: Bundle? = null): Intent
    fun createWebViewIntent(
        url: String,
        injectedJsAndroid: List<JavascriptConfig>? = null,
        containerInfo: ContainerInfo? = null,
        isJavascriptEnabled: Boolean = false,
        isMultipleWindowsSupported: Boolean = false,
        isDomStorageEnabled: Boolean = false,
        bundle: Bundle? = null
    ): Intent
    fun createYouTubeCustomIntent(activity: Activity, videoId: String): Intent
    fun createYouTubeIntent(activity: Activity, videoId: String): Intent
    fun isIntentSafe(intent: Intent): Boolean

    /**
     * Because it is declared inside a companion, the enum is referred to as
     * IntentHelper.Companion.AndroidComponentType.
     */
    companion object {
        enum class AndroidComponentType {
            Activity,
            Fragment
        }
    }
}
