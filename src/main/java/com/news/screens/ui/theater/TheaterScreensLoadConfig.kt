/*
 * Holds an off-screen load limit for theater screens, zero by default.
 */
package com.news.screens.ui.theater

open class TheaterScreensLoadConfig(
  val offScreenLoadLimit: Int = 0
)
