package com.zensario.tsliveen.ui.common.carousel

/**
 * Short log tag, private to this file.
 */
private const val TAG = "CLM"
