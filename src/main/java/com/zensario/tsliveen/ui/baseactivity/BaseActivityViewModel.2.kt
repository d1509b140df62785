package com.zensario.tsliveen.ui.baseactivity

/**
 * Log tag for this file; private, so other files can declare their own TAG.
 */
private const val TAG = "BaseActivityViewModel"
