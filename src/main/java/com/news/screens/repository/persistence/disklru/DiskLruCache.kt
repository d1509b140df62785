package com.news.screens.repository.persistence.disklru

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.bumptech.glide.disklrucache.DiskLruCache as LruCache

/**
 * The disk LRU cache of ScreenKit's storage, on the served disklrucache library: adds the listing
 * of entries ([entryIds], [entryCount]) and stream access to the values.
 */
class DiskLruCache private constructor(private val cache: LruCache) {

    /** The keys of the committed entries. */
    val entryIds: Set<String>
        get() = cache.directory.list()
            ?.filter { it.endsWith(CLEAN_SUFFIX) }
            ?.map { it.removeSuffix(CLEAN_SUFFIX) }
            ?.toSet()
            ?: emptySet()

    val entryCount: Int
        get() = entryIds.size

    @Throws(IOException::class)
    fun edit(key: String): Editor? = cache.edit(key)?.let { Editor(it) }

    @Throws(IOException::class)
    operator fun get(key: String): Snapshot? = cache.get(key)?.let { Snapshot(it) }

    @Throws(IOException::class)
    fun remove(key: String): Boolean = cache.remove(key)

    /** The values of one entry. */
    class Snapshot internal constructor(private val value: LruCache.Value) {
        @Throws(IOException::class)
        fun getString(index: Int): String? = value.getString(index)

        @Throws(IOException::class)
        fun getInputStream(index: Int): InputStream = FileInputStream(value.getFile(index))
    }

    /** Writes the values of one entry; nothing is visible before [commit]. */
    class Editor internal constructor(private val editor: LruCache.Editor) {
        @Throws(IOException::class)
        fun set(index: Int, value: String) = editor.set(index, value)

        @Throws(IOException::class)
        fun newOutputStream(index: Int): OutputStream = FileOutputStream(editor.getFile(index))

        @Throws(IOException::class)
        fun commit() = editor.commit()

        @Throws(IOException::class)
        fun abort() = editor.abort()
    }

    companion object {
        private const val CLEAN_SUFFIX = ".0"

        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File, appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache =
            DiskLruCache(LruCache.open(directory, appVersion, valueCount, maxSize))
    }
}
