package com.news.screens.util.bitmaps

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

/** Saves a bitmap, or a view drawn as one, to the app's files and returns a shareable URI. */
interface BitmapSaver {
    enum class Type {
        JPG,
        PNG
    }

    suspend fun save(context: Context, bitmap: Bitmap, dirName: String, type: Type): Uri?

    suspend fun saveViewAsBitmap(view: View, dirName: String): Uri?
}
