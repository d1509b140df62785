/*
 * Builds the Intents the screens library asks for through IntentHelper: video and web players,
 * YouTube playback, image galleries, theater screens, share quotes, file viewing, app settings and
 * external links. Most methods create an explicit Intent on ctx and copy arguments into extras,
 * putting lists and maps into ArrayList and HashMap so they are stored as Serializable values.
 * Target activity classes are open properties, so a subclass can redirect a flow and keep the same
 * extras. Theater intents all pass through createTheaterTypeIntent, and their extras are the ones
 * TheaterFragmentActivity.startActivity reads back.
 */
package com.sylavel.newskit.ui.misc.intent

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.google.android.youtube.player.YouTubeIntents
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.ImageData
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.styles.ColorStyle
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.video.VideoPlayerActivity
import com.news.screens.ui.web.WebViewActivity
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.activity.YoutubeFullscreenActivity
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.sylavel.newskit.ui.share.ShareQuoteTheaterActivity
import com.sylavel.newskit.ui.video.HuluPlayerActivity
import java.io.File

open class IntentHelperImpl(val ctx: Context,
                            val appConfig: NKAppConfig,
                            val videoUriTransformer: VideoUriTransformer) : IntentHelper {
    
    /**
     * Target classes read by the creators below; overriding one changes where that intent goes but
     * not its extras.
     */
    open val videoPlayerActivity: Class<out VideoPlayerActivity> = com.news.screens.ui.video.VideoPlayerActivity::class.java
    
    open val huluPlayerActivity: Class<out HuluPlayerActivity> = com.sylavel.newskit.ui.video.HuluPlayerActivity::class.java
    
    open val imageGalleryActivity: Class<out FullscreenImageGalleryActivity> = FullscreenImageGalleryActivity::class.java
    
    open val galleryActivity: Class<out FullscreenGalleryActivity> = FullscreenGalleryActivity::class.java
    
    open val webViewActivity: Class<out WebViewActivity> = WebViewActivity::class.java
    
    override fun createVideoIntent(videoUrl: String, initialVolume: Float?, containerInfo: Bundle?): Intent {
        // The player receives the transformed URL, not the one passed in.
        val transformedUrl = videoUriTransformer.transform(videoUrl)
        val intent = Intent(ctx, videoPlayerActivity)
        val extras = VideoPlayerActivity.ExtrasBuilder(transformedUrl, containerInfo).apply { this.initialVolume = initialVolume }
        intent.putExtras(extras.build())
        return intent
    }
    
    override fun createHuluPlayerIntent(huluUrl: String, containerInfo: Bundle?): Intent {
        val intent = Intent(ctx, huluPlayerActivity)
        // Container extras go in first, so the URL extra written after them wins if both use the
        // same key.
        if(containerInfo!=null)
            intent.putExtras(containerInfo)
        intent.putExtra(HuluPlayerActivity.INTENT_EXTRA_KEY_HULU_URL, huluUrl)
        return intent
    }
    
    override fun createWebViewIntent(url: String, script: List<JavascriptConfig>?, containerInfo: ContainerInfo?, isJavascriptEnabled: Boolean, isMultipleWindowsSupported: Boolean, isDomStorageEnabled: Boolean, bundle: Bundle?): Intent {
        val intent = Intent(ctx, webViewActivity)
    
        // The caller's bundle is merged first, so the explicit extras below replace any entry with
        // the same key.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
    
        intent.putExtra(WebViewActivity.EXTRA_URL, url)
        if (script != null) {
            // Copied into an ArrayList so the list is stored as a Serializable extra.
            intent.putExtra(WebViewActivity.EXTRA_SCRIPT, ArrayList(script))
        }
        intent.putExtra(WebViewActivity.EXTRA_CONTAINER_INFO, containerInfo)
        intent.putExtra(WebViewActivity.EXTRA_JS_ENABLED, isJavascriptEnabled)
        intent.putExtra(WebViewActivity.EXTRA_MULTI_WINDOW_SUPPORT, isMultipleWindowsSupported)
        intent.putExtra(WebViewActivity.EXTRA_DOM_STORAGE_ENABLED, isDomStorageEnabled)
    
        return intent
    }
    
    override fun createYouTubeIntent(activity: Activity, videoId: String): Intent {
        val youtubeDeveloperKey = appConfig.youtubeDeveloperKey
        val intent: Intent
        // The standalone player is used only when the YouTube app is installed, can resolve a play
        // intent and a developer key is set; otherwise a plain VIEW intent opens the URL built
        // from the youtube_video_url string with videoId filled in.
        if (YouTubeIntents.isYouTubeInstalled(ctx)
                && YouTubeIntents.canResolvePlayVideoIntent(ctx)
                && youtubeDeveloperKey != null) {
            intent = YouTubeStandalonePlayer.createVideoIntent(activity, youtubeDeveloperKey, videoId)
        } else {
            val watchVideo = Uri.parse(ctx.getString(R.string.youtube_video_url, videoId))
            intent = Intent(Intent.ACTION_VIEW, watchVideo)
        }
        return intent
    }
    
    
    override fun createYouTubeCustomIntent(activity: Activity, videoId: String): Intent =
            YoutubeFullscreenActivity.createIntent(activity, videoId)
    
    override fun createGalleryIntent(images: List<ImageData>, colorStyle: Map<String, ColorStyle>, currentIndex: Int, containerInfo: ContainerInfo?, extras: Bundle?): Intent {
        val intent = Intent(ctx, galleryActivity)
        // A bundle supplied by the caller is written into directly rather than copied. This intent
        // targets galleryActivity but uses the key names of FullscreenImageGalleryActivity.
        val extrasBundle = extras ?: Bundle()
        extrasBundle.putSerializable(FullscreenImageGalleryActivity.EXTRA_IMAGE_DATA, ArrayList(images))
        extrasBundle.putSerializable(FullscreenImageGalleryActivity.EXTRA_COLOR_STYLE, HashMap(colorStyle))
        extrasBundle.putInt(FullscreenImageGalleryActivity.EXTRA_CURRENT_INDEX, currentIndex)
        extrasBundle.putSerializable(FullscreenImageGalleryActivity.EXTRA_CONTAINER_INFO, containerInfo)
        intent.putExtras(extrasBundle)
        return intent
    }
    
    override fun createImageGalleryIntent(images: List<ImageData>,
                                          colorStyle: Map<String, ColorStyle>,
                                          currentIndex: Int,
                                          containerInfo: ContainerInfo?,
                                          extras: Bundle?): Intent =
            Intent(ctx, imageGalleryActivity)
                    .apply {
                        val extrasBundle = extras ?: Bundle()
                        extrasBundle.putSerializable(FullscreenImageGalleryActivity.EXTRA_IMAGE_DATA, ArrayList(images))
                        extrasBundle.putSerializable(FullscreenImageGalleryActivity.EXTRA_COLOR_STYLE, HashMap(colorStyle))
                        extrasBundle.putInt(FullscreenImageGalleryActivity.EXTRA_CURRENT_INDEX, currentIndex)
                        extrasBundle.putSerializable(FullscreenImageGalleryActivity.EXTRA_CONTAINER_INFO, containerInfo)
                        this.putExtras(extrasBundle)
                    }
    
    /**
     * Only "article" and "collection" are mapped; any other type throws
     * UnsupportedOperationException, so createScreenIntent and createShareQuoteIntent fail the
     * same way.
     */
    override fun createTheaterTypeIntent(type: String, componentType: IntentHelper.Companion.AndroidComponentType): Intent =
            when (type) {
                "article" -> Intent(ctx, ArticleTheaterActivity::class.java)
                "collection" -> Intent(ctx, CollectionTheaterActivity::class.java)
                else -> throw UnsupportedOperationException("Unsupported theater type `$type`")
            }
    
    override fun createScreenIntent(type: String, screenIds: List<String>, colorStyles: Map<String, ColorStyle>, targetScreenId: String?, theaterId: String?, title: String?, options: Bundle?): Intent =
            createTheaterTypeIntent(type).apply {
                // A null title, target or theater id is still written, as a null value.
                val extras = options ?: Bundle()
                extras.putString(TheaterActivity.TITLE, title)
                extras.putString(TheaterActivity.TARGET_SCREEN_ID, targetScreenId)
                extras.putString(TheaterActivity.THEATER_ID, theaterId)
                extras.putStringArrayList(TheaterActivity.SCREEN_IDS, ArrayList(screenIds))
                extras.putSerializable(TheaterActivity.COLOR_STYLES, HashMap(colorStyles))
                putExtras(extras)
            }
    
    /**
     * Every call throws UnsupportedOperationException.
     */
    override fun createDeepLinkIntent(uri: Uri, colorStyle: Map<String, ColorStyle>): Intent = throw UnsupportedOperationException()
    
    /**
     * Builds a one-screen article theater intent whose target is that same screen, then swaps the
     * component to ShareQuoteTheaterActivity; the extras stay, and the title comes from the
     * share_quote string.
     */
    override fun createShareQuoteIntent(quote: String, theaterId: String?, screenId: String, colorStyles: Map<String, ColorStyle>, extras: Bundle?): Intent =
            createScreenIntent("article",
                    listOf(screenId),
                    colorStyles,
                    screenId,
                    theaterId,
                    ctx.getString(R.string.share_quote),
                    extras).apply {
                putExtra(ShareQuoteTheaterActivity.SHARE_QUOTE_TEXT, quote)
                component = ComponentName(ctx, ShareQuoteTheaterActivity::class.java)
            }
    
    /**
     * content URIs ask the ContentResolver; anything else is looked up by the extension in its
     * URL, lowercased first, e.g. report.PDF gives pdf and so application/pdf. The result is null
     * when no type is known.
     */
    open fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        if ("content" == uri.scheme) {
            val cr = ctx.contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
        }
        return mimeType
    }
    
    override fun createOpenFileIntent(file: File): Intent {
        // The authority is the package name plus .fileprovider, so a FileProvider with that
        // authority must be declared; getUriForFile throws IllegalArgumentException for a file
        // outside its configured paths. The result is a content URI, so getMimeType resolves it
        // through the ContentResolver.
        var uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", file)
        val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
            this.setDataAndType(uri,
                    getMimeType(uri))
            // The read grant lets the receiving app open the content URI; NO_HISTORY keeps the
            // viewer off the back stack once the user leaves it.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        return openFileIntent
    }
    
    override fun createAppSettingsIntent(extras: Bundle?): Intent {
        val appSettingsIntent = Intent()
        appSettingsIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Points the app details settings page at this app's own package.
        appSettingsIntent.data = Uri.fromParts("package", ctx.packageName, null)
        extras?.let { appSettingsIntent.putExtras(it) }
        return appSettingsIntent
    }
    
    override fun createTwitterIntent(uri: Uri, extras: Bundle?): Intent {
        val twitterIntent = Intent(Intent.ACTION_VIEW, uri)
        extras?.let { twitterIntent.putExtras(it) }
        // The intent is first bound to TWITTER_PACKAGE; if no activity there can handle it, the
        // package is cleared so any app that handles the URI can open it. setPackage returns the
        // same intent, so both branches return twitterIntent.
        twitterIntent.setPackage(TWITTER_PACKAGE)
        
        return twitterIntent.takeIf { isIntentSafe(it) } ?: twitterIntent.setPackage(null)
    }
    
    /**
     * MATCH_DEFAULT_ONLY limits the query to activities declaring CATEGORY_DEFAULT, the ones an
     * implicit start can reach; an empty list means no such activity was found.
     */
    override fun isIntentSafe(intent: Intent): Boolean =
            ctx.packageManager
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .isNotEmpty()
    
    /**
     * One-argument form used by createScreenIntent, with the component type set to Activity.
     */
    override fun createTheaterTypeIntent(type: String): Intent =
            createTheaterTypeIntent(type, IntentHelper.Companion.AndroidComponentType.Activity)
    
    companion object {
        const val TWITTER_PACKAGE = "com.twitter.android"
    }
}
