package com.obleno.mercury.plugin.config

import modules.ModuleConfig

data class ConfigMercuryAnalyticsPlugin(
    override val enabled: Boolean = true
) : ModuleConfig
