package com.wd.mobile.player.media.library

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

/**
 * A [ContentProvider] that maps remote image URIs to local content URIs and downloads the
 * remote image when the local URI is opened.
 */
class AlbumArtContentProvider : ContentProvider() {

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context ?: return null
        // The cache file is named after the mapped path, so a file downloaded earlier is served
        // without needing an entry in uriMappings.
        var outputFile = File(context.cacheDir, uri.path!!)
        if (!outputFile.exists()) {
            // uriMappings is held only in memory, so a URI not produced by mapUri in this process
            // fails here unless its file is already cached.
            val imageUri = uriMappings[uri] ?: throw FileNotFoundException(uri.path)

            // Blocks the calling thread for up to 30 seconds; a timeout or failed download throws
            // instead of returning.
            val downloadedFile =
                Glide.with(context)
                    .asFile()
                    .load(imageUri)
                    .submit()
                    .get(
                        /* timeout= */ 30,
                        /* unit= */ TimeUnit.SECONDS,
                    )
            // Fall back to the downloaded file if it could not be moved
            if (!downloadedFile.renameTo(outputFile)) {
                outputFile = downloadedFile
            }
        }

        // The file is always opened read-only, whatever mode was requested.
        return ParcelFileDescriptor.open(
            /* file= */ outputFile,
            /* mode= */ ParcelFileDescriptor.MODE_READ_ONLY,
        )
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    companion object {
        private val uriMappings: MutableMap<Uri, Uri> = mutableMapOf()

        /**
         * Generates a content URI for a remote image URI.
         *
         * The URIs take the form: content://<authority>/<path>
         * where <authority> - the authority passed to [mapUri]
         * and <path> - the remote URI path component, slashes replaced with colons, e.g.,
         * https://example.com/icons/2.png becomes 'icons:2.png'.
         */
        fun mapUri(uri: Uri, authority: String): Uri {
            // Drops the leading slash and turns the remaining slashes into colons, so the path is
            // one segment and the cached file sits directly in cacheDir. A URI with no path maps
            // to Uri.EMPTY and is not recorded.
            val path = uri.encodedPath?.substring(1)?.replace('/', ':') ?: return Uri.EMPTY
            val mappedUri = Uri.Builder().scheme("content").authority(authority).path(path).build()
            uriMappings[mappedUri] = uri
            return mappedUri
        }
    }
}
