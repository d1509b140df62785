/*
 * Optional list of filters for a screen entry, null by default.
 */
package com.news.screens.repository.repositories

data class Modifier(
  val filters: List<FilterItem>? = null
)
