package com.news.screens.ui.misc.frameOwner

import android.content.Intent
import android.os.Bundle

/** The activity that shows frames and starts activities for them. */
interface FrameOwner {
    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?, callback: ActivityCallback)
}
