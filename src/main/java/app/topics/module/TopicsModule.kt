/*
 * Plugs the topics feature into the module system. It holds the active configuration and, when the
 * feature is enabled, creates a TopicsHelper and fetches topics once in a background coroutine;
 * uninitialize tears both down. The optional timeSupplier callback is invoked once initialization
 * finishes, fails or is skipped. validatedConfiguration normalizes the session lifetime, and the
 * two topic accessors delegate to the helper, returning null whenever it does not exist.
 */
package app.topics.module

import app.topics.helper.TopicsHelper
import com.obleno.common.log.LogType
import com.obleno.core.topics.models.ConfigTopicsPlugin
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import modules.Module
import topicsapi.TopicsResult

object TopicsModule : Module<ConfigTopicsPlugin> {

    override val moduleId: String = "topics"

    override val configClass: KClass<ConfigTopicsPlugin>
        get() = ConfigTopicsPlugin::class

    /**
     * Starts as a default configuration; initialize replaces it only with a non-null config, and
     * uninitialize resets it.
     */
    internal var currentConfiguration = ConfigTopicsPlugin()

    /**
     * Null until the init coroutine runs and again after uninitialize, so the accessors can return
     * null right after initialize.
     */
    internal var topicsHelper: TopicsHelper? = null

    private var initJob: Job? = null

    override fun initialize(
        config: ConfigTopicsPlugin?,
        timeSupplier: (() -> Unit)?
    ) {

        // A null config keeps whatever configuration is already held.
        if (config != null) {
            this.currentConfiguration = config
        }

        if (currentConfiguration.enabled) {

            // The helper is built inside the coroutine, and timeSupplier runs only after the first
            // fetch returns.
            val topicsInitBlock: suspend () -> Unit = {
                topicsHelper = TopicsHelper(
                    configuration = currentConfiguration
                )
                topicsHelper?.getCurrentTopics()
                timeSupplier?.invoke()
            }

            // A new scope is created on each call; SupervisorJob keeps a failure from spreading to
            // other children, and the handler below receives it.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

            initJob = scope.launch(
                context = CoroutineExceptionHandler { _, throwable ->
                    AppLogger.log(
                        LogType.d,
                        "TopicsAPI",
                        "Topics API initialise failed: ${throwable.message}"
                    )
                    // A failed fetch still invokes timeSupplier; a cancellation from uninitialize
                    // is not passed to this handler, so nothing is invoked in that case.
                    timeSupplier?.invoke()
                },
                block = {
                    topicsInitBlock()
                }
            )
        } else {
            timeSupplier?.invoke()
        }
    }

    override fun uninitialize() {

        AppLogger.log(
            LogType.d,
            "TopicsAPI",
            "Topics API uninitialise"
        )

        // Cancels a first fetch that is still running before the helper and configuration are
        // dropped.
        initJob?.cancel()
        initJob = null
        // We also reset the current configuration.
        currentConfiguration = ConfigTopicsPlugin()
        // We set back to null the topics helper.
        topicsHelper = null
    }

    /**
     * Returns the held configuration rather than a new default, so it reflects the last
     * initialize.
     */
    override fun defaultConfiguration(): ConfigTopicsPlugin {

        AppLogger.log(
            LogType.d,
            "TopicsAPI",
            "Topics API, default configuration enabled is ${currentConfiguration.enabled}"
        )

        return currentConfiguration
    }

    /**
     * A positive sessionLifetimeInterval is kept between [3600, 604800].
     */
    override fun validatedConfiguration(config: Any): ConfigTopicsPlugin {

        // Zero or negative lifetimes become 0, which the helper treats as never expiring. Positive
        // values are clamped, so 60 becomes 3600 and 1_000_000 becomes 604800. Anything that is
        // not a ConfigTopicsPlugin yields the held configuration.
        val topicsPluginConfiguration = if (config is ConfigTopicsPlugin) config.run {
            copy(
                sessionLifetimeInterval = when {
                    sessionLifetimeInterval > 0L -> {
                        sessionLifetimeInterval.coerceIn(SESSION_LIFETIME_INTERVAL_MIN, SESSION_LIFETIME_INTERVAL_MAX)
                    }

                    else -> {
                        SESSION_LIFETIME_INTERVAL_INFINITE
                    }
                }
            )
        } else {
            currentConfiguration
        }

        AppLogger.log(
            LogType.d,
            "TopicsAPI",
            "Topics API, validate configuration enabled is ${topicsPluginConfiguration.enabled}"
        )

        return topicsPluginConfiguration
    }

    internal suspend fun getCurrentTopics(): TopicsResult? {

        return topicsHelper?.getCurrentTopics()
    }

    internal fun getCachedTopics(): TopicsResult? {

        return topicsHelper?.getCachedTopics()
    }

    /**
     * Bounds are in the unit that the helper multiplies by 1000 before comparing with timestamps.
     */
    const val SESSION_LIFETIME_INTERVAL_MIN = 3600L
    const val SESSION_LIFETIME_INTERVAL_MAX = 604800L

    const val SESSION_LIFETIME_INTERVAL_INFINITE = 0L
}
