package com.zensario.tsliveen.ui.utils

import kotlinx.coroutines.flow.SharingStarted

/** Keeps a UI state flow running for 5 s after its last collector leaves, so a configuration change does not restart it. */
val whileUiSubscribed: SharingStarted = SharingStarted.WhileSubscribed(5_000)
