/*
 * Typed getters on MediaMetadataCompat and matching setters on its Builder let media items be
 * built and read back under the same keys, including the custom search, flags and extra-metadata
 * keys declared here. The read side and the write side share nothing except these key strings, so
 * a getter finds a value only if a setter or other writer used the identical key. URI getters turn
 * the stored strings into Uri objects. filterSearchCharacters strips text down to characters
 * usable in a search string.
 */
package com.sylavel.newskit.audio.media.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat

inline val MediaMetadataCompat.id get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
/**
 * setFlags widens an Int to Long on write and this narrows it back with toInt, so any Int value
 * round-trips unchanged.
 */
inline val MediaMetadataCompat.flags get() = getLong(METADATA_KEY_CUSTOM_FLAGS).toInt()
/**
 * The four search getters read back what setSearchTitle, setSearchGenre, setSearchArtist and
 * setSearchAlbum stored under the custom keys declared further down.
 */
inline val MediaMetadataCompat.searchTitle get() = getString(METADATA_KEY_SEARCH_TITLE)
inline val MediaMetadataCompat.searchGenre get() = getString(METADATA_KEY_SEARCH_GENRE)
inline val MediaMetadataCompat.searchArtist get() = getString(METADATA_KEY_SEARCH_ARTIST)
inline val MediaMetadataCompat.searchAlbum get() = getString(METADATA_KEY_SEARCH_ALBUM)
inline val MediaMetadataCompat.title get() = getString(MediaMetadataCompat.METADATA_KEY_TITLE)
inline val MediaMetadataCompat.artist get() = getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
inline val MediaMetadataCompat.album get() = getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
inline val MediaMetadataCompat.genre get() = getString(MediaMetadataCompat.METADATA_KEY_GENRE)
/**
 * The stored value is a string and is parsed on every read, so each access builds a new Uri.
 */
inline val MediaMetadataCompat.albumArtUri: Uri
    get() {
        return Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
    }

/**
 * When no string is stored under the media URI key, the let block is skipped and the result is
 * null instead of a parsed Uri.
 */
inline val MediaMetadataCompat.mediaUri: Uri?
    get() {
        return getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.let { Uri.parse(it) }
    }


val MediaMetadataCompat.art: Bitmap
    get() = getBitmap(
        MediaMetadataCompat.METADATA_KEY_ART,
    )

val MediaMetadataCompat.extraMetadata
    get() = getString(METADATA_KEY_EXTRA_METADATA)

// responsible for providing extension for setting metadata keys and values
fun MediaMetadataCompat.Builder.setSearchTitle(value: String?) {
    // The value is nullable, so callers can pass the result of filterSearchCharacters on a null
    // source straight through.
    putString(METADATA_KEY_SEARCH_TITLE, value)
}
fun MediaMetadataCompat.Builder.setSearchGenre(value: String?) {
    putString(METADATA_KEY_SEARCH_GENRE, value)
}
fun MediaMetadataCompat.Builder.setSearchArtist(value: String?) {
    putString(METADATA_KEY_SEARCH_ARTIST, value)
}
fun MediaMetadataCompat.Builder.setSearchAlbum(value: String?) {
    putString(METADATA_KEY_SEARCH_ALBUM, value)
}

// caution: if you choose your own keys,
// make sure their uniqueness using the reverse domain in the naming
const val METADATA_KEY_CUSTOM_FLAGS = "com.reel.preview.remotemedia.METADATA_KEY_CUSTOM_FLAGS"
/**
 * Every custom getter and setter in this file refers to these constants, so changing a string here
 * changes both sides together.
 */
const val METADATA_KEY_SEARCH_TITLE = "com.reel.preview.remotemedia.METADATA_KEY_SEARCH_TITLE"
const val METADATA_KEY_SEARCH_GENRE = "com.reel.preview.remotemedia.METADATA_KEY_SEARCH_GENRE"
const val METADATA_KEY_SEARCH_ARTIST = "com.reel.preview.remotemedia.METADATA_KEY_SEARCH_ARTIST"
const val METADATA_KEY_SEARCH_ALBUM = "com.reel.preview.remotemedia.METADATA_KEY_SEARCH_ALBUM"
const val METADATA_KEY_EXTRA_METADATA = "com.reel.preview.remotemedia.METADATA_KEY_EXTRA_METADATA"

/**
 * Unlike most setters here, setId, setTitle, setMediaUri, setDisplayTitle and setExtraMetadata
 * take non-null values.
 */
fun MediaMetadataCompat.Builder.setId(value: String) {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, value)
}

fun MediaMetadataCompat.Builder.setTitle(value: String) {
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, value)
}

fun MediaMetadataCompat.Builder.setArtist(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, value)
}

fun MediaMetadataCompat.Builder.setAlbum(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, value)
}

fun MediaMetadataCompat.Builder.setAlbumArtUri(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, value)
}

fun MediaMetadataCompat.Builder.setMediaUri(value: String) {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, value)
}

/**
 * Stored as a long because the custom flags share putLong and getLong with other numeric metadata;
 * see the flags getter for the reverse conversion.
 */
fun MediaMetadataCompat.Builder.setFlags(value: Int) {
    putLong(METADATA_KEY_CUSTOM_FLAGS, value.toLong())
}

fun MediaMetadataCompat.Builder.setDisplayTitle(value: String) {
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, value)
}

inline val MediaMetadataCompat.date get() = getString(MediaMetadataCompat.METADATA_KEY_DATE)

fun MediaMetadataCompat.Builder.setDisplaySubtitle(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, value)
}

fun MediaMetadataCompat.Builder.setDisplayIconUri(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, value)
}

fun MediaMetadataCompat.Builder.setDisplayDescription(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, value)
}

fun MediaMetadataCompat.Builder.setGenre(value: String?) {
    putString(MediaMetadataCompat.METADATA_KEY_GENRE, value)
}

fun MediaMetadataCompat.Builder.setExtraMetadata(value: String) {
    putString(METADATA_KEY_EXTRA_METADATA, value)
}

/**
 * Written under the framework's own download-status key as a raw Long, with no conversion.
 */
fun MediaMetadataCompat.Builder.setDownloadStatus(value: Long) {
    putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, value)
}

/**
 * Keeps only letters, digits and whitespace, so "AC/DC: Live!" becomes "ACDC Live"; null stays
 * null and an empty string stays empty.
 */
fun String?.filterSearchCharacters(): String? {
    return this?.filter { c -> c.isLetterOrDigit() || c.isWhitespace() }
}
