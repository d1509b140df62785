/*
 * Maps podcast frame params to a PodcastUiModel. Title, info and cover are converted from the
 * optional meta, and the actions are filtered down to navigation taps.
 */
package com.wd.mobile.frames.frames.podcast.mapper

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.model.WDNavigationTapAction
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.common.tools.WDPodcastImageLoader
import com.wd.mobile.frames.frames.podcast.model.PodcastUiModel
import com.wd.mobile.frames.frames.podcast.model.WDPodcastFrameParams
import javax.inject.Inject

/**
 * An action becomes a navigation tap action only when its type equals this value and its trigger
 * equals WD_PODCAST_ACTION_TRIGGER.
 */
const val WD_PODCAST_ACTION_TYPE = "navigation"
const val WD_PODCAST_ACTION_TRIGGER = "tap"

class PodcastFrameParamsToUiModelMapper @Inject constructor(
    private val imageLoader: WDPodcastImageLoader
): BaseMapperToPresentation<WDPodcastFrameParams, PodcastUiModel> {
    /**
     * A null actions list becomes an empty list through orEmpty. Null entries and entries with
     * null metadata are dropped by mapNotNull, so the result is never null.
     */
    override fun mapToPresentation(toBeTransformed: WDPodcastFrameParams): PodcastUiModel {

        return PodcastUiModel(
            title = toBeTransformed.meta?.title.convertToWDFrameText(),
            info = toBeTransformed.meta?.info.convertToWDFrameText(),
            cover = toBeTransformed.meta?.cover.convertToWDFrameImage(imageLoader),
            navigationTapActions =
                toBeTransformed.actions
                    ?.mapNotNull { actions ->
                        actions?.metadata?.let { metadata ->
                            when {
                                // Both IDs are required. For example, an action of type
                                // "navigation" with trigger "tap", a theaterID and a null screenID
                                // is skipped. This check also smart-casts both IDs to non-null for
                                // the else branch.
                                metadata.theaterID == null || metadata.screenID == null -> null
                                actions.type != WD_PODCAST_ACTION_TYPE || actions.trigger != WD_PODCAST_ACTION_TRIGGER -> null
                                else -> WDNavigationTapAction(
                                    metadata.theaterID,
                                    metadata.screenID,
                                )
                            }
                        }
                    }.orEmpty()
        )
    }
}
