package com.news.screens.util.bitmaps

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/** The files that saved bitmaps go to. */
interface BitmapFileManager {
    fun createOutputStream(file: File): FileOutputStream
    fun getDestinationDirectory(context: Context, dirName: String): File
    fun getImageFile(directory: File): File
    fun getFileUri(context: Context, file: File): Uri
}
