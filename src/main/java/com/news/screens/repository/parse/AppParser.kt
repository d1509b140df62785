/*
 * Restricts BaseParser to App subtypes; subclasses still supply the type property.
 */
package com.news.screens.repository.parse

import com.google.gson.Gson

abstract class AppParser<T : com.news.screens.models.base.App<*>>(gson: Gson) : BaseParser<T>(gson)
