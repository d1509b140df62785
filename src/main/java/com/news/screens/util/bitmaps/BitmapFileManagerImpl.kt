/*
 * Provides the file pieces for saving a bitmap and sharing it: a folder under the app's internal
 * files directory, a timestamped JPEG file in it, a stream to write that file, and a content URI
 * for it from FileProvider.
 */
package com.news.screens.util.bitmaps

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

class BitmapFileManagerImpl : BitmapFileManager {

    override fun createOutputStream(file: File): FileOutputStream = FileOutputStream(file)

    override fun getDestinationDirectory(context: Context, dirName: String): File {
        val destinationDirectory = File(context.filesDir, dirName)

        // mkdir creates only this one level, which is enough because filesDir is the parent; its
        // boolean result is ignored.
        if (!destinationDirectory.exists()) destinationDirectory.mkdir()

        return destinationDirectory
    }

    /**
     * Two calls in the same millisecond return the same path.
     */
    override fun getImageFile(directory: File): File =
        File(directory, "${System.currentTimeMillis()}.jpg")

    /**
     * The authority is the package name plus ".fileprovider", and it must match a provider
     * declared in the manifest.
     */
    override fun getFileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )

}
