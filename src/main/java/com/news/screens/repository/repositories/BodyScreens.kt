/*
 * Wraps a list of screen entries, each an id with an optional modifier.
 */
package com.news.screens.repository.repositories

data class BodyScreens(
  val screens: List<ScreenItem>
)
