package app.ads

/** A part of the SDK (a stream manager, the data collector) registered with the modules while it runs. */
interface ModuleConnector
