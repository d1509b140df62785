/*
 * Creates a MercuryEventRecorder on each call. The Mercury endpoint and batch size come from the
 * plugin config, and the database and work manager come from the shared modules.
 */
package com.obleno.mercury.wiring

import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import mercuryevents.MercuryEventRecorder
import mercuryplugin.MercuryModules

class MercuryEventRecorderProvider(
    private val plugin: ConfigMercuryAnalyticsPlugin,
    private val modules: MercuryModules
) : () -> MercuryEventRecorder {

    override operator fun invoke() = MercuryEventRecorder(
        plugin.mercuryEndpoint,
        modules.database.value,
        modules.workManager.value,
        plugin.eventBatchSize
    )
}
