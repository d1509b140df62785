/*
 * Creates an explicit Intent that addresses the given service class from the given context.
 */
package com.wd.mobile.core.data.player

import android.content.Context
import android.content.Intent
import javax.inject.Inject

class MediaIntentCreator @Inject constructor() {

    fun getMediaIntent(context: Context, audioPlayerService: Class<*>) =
        Intent(context, audioPlayerService)
}
