/*
 * A screen entry: a required id with an optional filter-bearing modifier.
 */
package com.news.screens.repository.repositories

data class ScreenItem(
  val modifier:Modifier? = null,
  val id : String
)
