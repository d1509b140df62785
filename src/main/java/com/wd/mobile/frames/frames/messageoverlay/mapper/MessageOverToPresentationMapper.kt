/*
 * Maps app metadata to the message overlay view state, choosing either a deep link state or the
 * default one.
 */
package com.wd.mobile.frames.frames.messageoverlay.mapper

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.frames.frames.messageoverlay.model.MessageOverlayViewState
import javax.inject.Inject

class MessageOverToPresentationMapper
    @Inject
    constructor() {
        fun mapToPresentation(toBeTransformed: AppMetaDataEntity): MessageOverlayViewState =
            if (toBeTransformed.deeplinkDestination.deepLinkDestination.isNotEmpty()) {
                MessageOverlayViewState.DeepLink(
                    toBeTransformed.deeplinkDestination,
                    toBeTransformed.deepLinkData
                )
            } else {
                MessageOverlayViewState.Default
            }
    }
