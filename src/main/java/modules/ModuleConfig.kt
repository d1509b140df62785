package modules

/** A module's settings, from the remote config's "modules" entry or the module's default. */
interface ModuleConfig {
    val enabled: Boolean
}
