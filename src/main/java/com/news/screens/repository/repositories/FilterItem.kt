/*
 * One property-and-value pair, used as a filter inside a Modifier.
 */
package com.news.screens.repository.repositories

data class FilterItem(
  val property: String,
  val value: String
)
