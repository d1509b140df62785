/*
 * Keeps text-to-speech audio as one ".wav" file per name inside a "text_to_speech" folder under
 * the app cache directory. Every operation resolves its path through getFile.
 */
package com.sylavel.newskit.data.repository.repositories

import android.content.Context
import com.news.screens.util.extensions.lazyNotThreadSafe
import timber.log.Timber
import java.io.File

open class TTSCacheFileRepositoryImpl constructor(
    val context: Context
) : TTSCacheFileRepository {

    /**
     * The folder path is computed once, on first access.
     */
    val ttsCacheDir: File by lazyNotThreadSafe {
        File(context.cacheDir, "text_to_speech")
    }

    fun getFile(fileName: String) : File {
        // The folder is recreated on every lookup if it is missing, so all methods keep working
        // after the cache directory is cleared.
        if(!ttsCacheDir.exists()) ttsCacheDir.mkdirs()
        return File(ttsCacheDir, "$fileName.wav")
    }

    override fun create(fileName: String): File {
        // createNewFile leaves an existing file untouched, so the same File is returned either
        // way.
        return getFile(fileName).apply { createNewFile() }
    }

    override fun delete(fileName: String) {
        try {
            // Only SecurityException is caught, and a false result from delete goes unreported.
            getFile(fileName).delete()
        } catch (e: SecurityException) {
            Timber.v("TEXT_TO_SPEECH_FRAME: can't delete file=${fileName},  exception=$e")
        }
    }

    override fun get(fileName: String): File? {
        return if(!getFile(fileName).exists()) null else getFile(fileName)
    }
}
