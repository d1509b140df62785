/*
 * Contract for creating, deleting and looking up cached text-to-speech files by name.
 */
package com.sylavel.newskit.data.repository.repositories

import java.io.File

interface TTSCacheFileRepository {
    fun create(fileName: String): File
    fun delete(fileName: String)
    fun get(fileName: String): File?
}
