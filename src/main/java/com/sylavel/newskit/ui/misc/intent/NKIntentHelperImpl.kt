/*
 * Implements NKIntentHelper by building video intents itself and passing the other SKIntentHelper
 * calls straight to the wrapped skIntentHelper.
 */
package com.sylavel.newskit.ui.misc.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.misc.intent.SKIntentHelper
import com.news.screens.ui.video.VideoPlayerActivity

open class NKIntentHelperImpl(
        protected val ctx: Context,
        protected val videoUriTransformer: VideoUriTransformer,
        protected val skIntentHelper: SKIntentHelper
) : NKIntentHelper, SKIntentHelper {

    override fun createVideoIntent(url: String, bundle: Bundle?): Intent {
        val videoUri = videoUriTransformer.transform(url)

        // The transformed URI goes into the caller's bundle when one is given, so that bundle is
        // changed, or else into a new one; all of its entries then become the extras of the intent
        // for VideoPlayerActivity.
        return Intent(ctx, VideoPlayerActivity::class.java).also {
            (bundle ?: Bundle()).apply {
                putParcelable(VideoPlayerActivity.INTENT_EXTRA_KEY_VIDEO_URI, videoUri)
            }.let { itBundle ->
                it.putExtras(itBundle)
            }
        }
    }

    override fun createAppSettingsIntent(bundle: Bundle?): Intent?
            = skIntentHelper.createAppSettingsIntent(bundle)

    override fun isIntentSafe(intent: Intent): Boolean
            = skIntentHelper.isIntentSafe(intent)

}
