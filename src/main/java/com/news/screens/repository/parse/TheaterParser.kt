/*
 * Restricts BaseParser to Theater subtypes; subclasses still supply the type property.
 */
package com.news.screens.repository.parse

import com.google.gson.Gson

abstract class TheaterParser<T : com.news.screens.models.base.Theater<*, *>>(gson: Gson) : BaseParser<T>(gson)
