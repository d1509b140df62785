package com.zensario.tsliveen.ui

/**
 * Log tag for this file; private, so other files can declare their own TAG.
 */
private const val TAG = "MainActivity"
