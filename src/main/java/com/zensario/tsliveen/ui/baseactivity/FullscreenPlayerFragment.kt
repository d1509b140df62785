/*
 * Shows a fullscreen player screen chosen by navigation arguments, which are turned into theater
 * params in onAttach. After the data loads, it paints the first frame's background gradient. While
 * the view lives, it sends the screen's analytics again for every available last-played media
 * item, with the media type filled into a placeholder. onDestroyView posts a fragment result under
 * TAG so that a listener can react when the view goes away.
 */
package com.zensario.tsliveen.ui.baseactivity

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.zensario.tsliveen.di.components.WDTheaterSubcomponent
import com.zensario.tsliveen.ui.AnalyticEventTrackActivity
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.data.theatermetadata.model.WDCollectionScreenMetadata
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.flowWithLifecycle
import com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerFrameParams
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase
import com.wd.mobile.media.domain.model.LastPlayedMedia
import javax.inject.Inject

class FullscreenPlayerFragment : WDTheaterFragment() {

    @Inject
    lateinit var getLastPlayedMediaUseCase: GetLastPlayedMediaUseCase

    private val args: FullscreenPlayerFragmentArgs by navArgs()

    override val disableLayoutBackground = true

    override val disableProgress: Boolean = true

    override fun onAttach(context: Context) {
        // The params are set before super.onAttach so they are in place when the base class
        // attaches; a null screenId becomes an empty string in the list, while targetScreenId
        // stays null.
        withArguments(
            TheaterFragmentParams.Simple(
                theaterId = args.theaterId,
                screenIds = arrayListOf(args.screenId.orEmpty()),
                targetScreenId = args.screenId
            )
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs after super.onCreate and needs the host activity to implement
        // HasNewsKitTheaterComponent, or the cast throws.
        super.onCreate(savedInstanceState)
        ((requireActivity() as HasNewsKitTheaterComponent).getTheaterSubcomponent() as WDTheaterSubcomponent).inject(this)
    }

    /**
     * Only the first screen and its first frame are read; if that frame is not a
     * WDFullscreenPlayerFrameParams, the background is left as it is.
     */
    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        super.onDataLoaded(app, theater)
        (theater.screens?.firstOrNull() as Screen<*>?)?.apply {
            (frames.firstOrNull() as? WDFullscreenPlayerFrameParams)?.let {
                view?.background = it.backgroundGradient.toGradient().toGradientDrawable()
            }
            // Collection follows the view lifecycle, and each Available last played media sends the screen
            // analytics again.
            view?.flowWithLifecycle(getLastPlayedMediaUseCase.flow()) { mediaState ->
                // Only events that carry a media item are tracked
                if (mediaState !is LastPlayedMedia.Available) return@flowWithLifecycle
                // this@apply names the Screen explicitly, since the nested lambdas bring their own
                // receivers and parameters.
                val screen = this@apply
                // The tracking map is copied into a new HashMap, so the placeholder replacement
                // never changes the screen's own metadata and every emission starts again from the
                // original values.
                screen.metadata.let { screenAnalyticsMetaData ->
                    if (screenAnalyticsMetaData is WDCollectionScreenMetadata) {
                        (screenAnalyticsMetaData.analytics?.toAnalyticsEntity())?.let { it.copy(trackingInfo = HashMap(it.trackingInfo)) }?.let { analyticsEntry ->
                            analyticsEntry.trackingInfo.forEach {
                                // Only existing keys are written, so the loop changes no
                                // structure; for example, "audio-{MEDIA_TYPE}" with extras type
                                // "podcast" becomes "audio-podcast", and it becomes "audio-" when
                                // no type is present.
                                analyticsEntry.trackingInfo[it.key] = it.value.replace(
                                    MEDIA_TYPE_VARIABLE,
                                    mediaState.media.extras["type"] ?: ""
                                )
                            }
                            (activity as? AnalyticEventTrackActivity)?.analyticsEventTrack(
                                analyticsEntry
                            )
                        }
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        // Listeners registered under TAG receive this bundle when the view is destroyed.
        setFragmentResult(TAG, bundleOf("FullscreenPlayerFragmentOnDestroyView" to true))

        super.onDestroyView()
    }

    companion object{
        private const val MEDIA_TYPE_VARIABLE = "{MEDIA_TYPE}"

        const val THEATER_ID = "fullscreen-player"

        const val TAG = "FullscreenPlayerFragment"
    }
}
