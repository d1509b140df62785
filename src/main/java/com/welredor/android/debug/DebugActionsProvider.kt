package com.welredor.android.debug

import kotlinx.coroutines.flow.Flow

interface DebugActionsProvider {

    /**
     * Exposes debug actions as a Flow of lists, newest first.
     */
    fun getDebugActions(): Flow<List<Timed>>
}
