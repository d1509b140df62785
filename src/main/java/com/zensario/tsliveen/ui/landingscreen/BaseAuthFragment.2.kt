package com.zensario.tsliveen.ui.landingscreen

/**
 * Only the string value is seen at runtime; the constant's name never is.
 */
const val NEARLY_THERE = "missing-profile-error"
