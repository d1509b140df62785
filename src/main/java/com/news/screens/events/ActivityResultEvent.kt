package com.news.screens.events

import android.content.Intent

/** An activity result that a theater hands on to its frames and helpers. */
class ActivityResultEvent(val requestCode: Int, val resultCode: Int, @Transient val data: Intent?) : Event()
