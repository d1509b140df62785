package com.wd.mobile.frames.common.providers

import android.content.Context
import android.content.Intent
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData

/**
 * Turns a deep link destination into the intents of the pages to open, in back-stack order; the
 * app's DeepLinkPathParser implements it.
 */
interface DeepLinkPathParserProvider {
    fun getDeepLinkDestinationPage(
        destination: DeepLinkDestinationData,
        deepLinkData: DeepLinkData,
        context: Context
    ): List<Intent>
}
