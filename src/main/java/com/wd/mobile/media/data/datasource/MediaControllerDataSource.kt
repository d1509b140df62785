package com.wd.mobile.media.data.datasource

import android.support.v4.media.session.MediaControllerCompat

interface MediaControllerDataSource {
    suspend fun getMediaController(): MediaControllerCompat
    fun setCallback(callback: MediaControllerCompat.Callback)
    fun disconnect()
}
