/*
 * Uses Gson to parse JSON from input streams, decoding the bytes as UTF-8 and targeting the class
 * the subclass returns from type.
 */
package com.news.screens.repository.parse

import com.google.gson.Gson
import com.news.screens.util.extensions.parseList
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Base implementation that uses Gson to parse JSON content.
 */
abstract class BaseParser<T>(val gson: Gson) : Parser<T> {

    override fun parse(input: InputStream): T {
        // The reader wraps the caller's stream and is not closed here, so the caller keeps
        // ownership of the input.
        return gson.fromJson(InputStreamReader(input, StandardCharsets.UTF_8), type)
    }

    override fun parseList(input: InputStream): List<T> {
        // Builds the list through the project's parseList extension on Gson, using the same
        // element type.
        return gson.parseList(InputStreamReader(input, StandardCharsets.UTF_8), type)
    }
}
