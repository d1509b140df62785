/*
 * Pairs a repository result with its optional etag string.
 */
package com.news.screens.repository

open class RepositoryResponse<out T>(val response: T,
                                val etag: String?)
