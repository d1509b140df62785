package com.news.screens.ui.misc

import android.graphics.Rect
import java.io.Serializable

/** A Rect that can be written with Java serialization. */
data class SerializableRect(val left: Int, val top: Int, val right: Int, val bottom: Int) : Serializable {
    fun toRect() = Rect(left, top, right, bottom)

    companion object {
        @JvmStatic
        fun from(rect: Rect?): SerializableRect? = rect?.let { SerializableRect(it.left, it.top, it.right, it.bottom) }
    }
}
