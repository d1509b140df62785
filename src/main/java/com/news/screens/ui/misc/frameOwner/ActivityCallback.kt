package com.news.screens.ui.misc.frameOwner

import android.content.Intent

/** Receives the result of an activity that a frame started through its [FrameOwner]. */
interface ActivityCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
