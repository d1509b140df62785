/*
 * Resolves feature flags and two string settings from an Optimizely decision made for the brand
 * key, falling back to values cached in private shared preferences and then to brand defaults.
 * initialize() works in a coroutine on the injected dispatcher: it builds the manager, fetches the
 * datafile through the service, decides for a fresh user and writes the decision's variables for
 * every FeatureFlag into preferences. A datafile-update handler repeats that decide-and-cache
 * step. Each getter reads the in-memory decision first, so until initialization finishes it
 * answers from preferences or defaults.
 */
package com.zensario.tsliveen.common

import android.content.Context
import android.content.SharedPreferences
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.optimizelydecision.OptimizelyDecision
import com.zensario.tsliveen.R
import com.wd.mobile.core.data.sharepreferences.putNonNullString
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.api.OptimizelyService
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.ext.logError
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeatureConfigImpl @Inject constructor(
    private val optimizelyService: OptimizelyService,
    private val context: Context,
    private val brandMapper: BrandMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : FeatureConfig {
    /**
     * Written from the background coroutine and read by the getters; null until the first decide
     * succeeds, and it stays null if initialization throws.
     */
    private var decision: OptimizelyDecision? = null
    private var pref: SharedPreferences = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)

    /*********** Init FeatureFlag client ********************/
    override fun initialize() {
        val brandKey = context.getString(R.string.optimiezly_brand_key)
        val optimizelyKey = "OPTIMIZELY_SDK_KEY_PLACEHOLDER"
        // Fire-and-forget: initialize() returns at once, and any throwable inside is caught and
        // only logged.
        CoroutineScope(dispatcher).launch {
            try {
                val optimizelyManager = OptimizelyManager.builder()
                    .withSDKKey(optimizelyKey)
                    .withDatafileDownloadInterval(15, TimeUnit.MINUTES)
                    .build(context)

                // The fetched datafile seeds the client; the manager is set to re-download every
                // 15 minutes.
                val datafile: String = optimizelyService.getFeatureFlags(optimizelyKey)
                val optimizelyClient = optimizelyManager.initialize(context, datafile)

                if (optimizelyClient.isValid) {
                    // A new random user id is made on each call, so decisions are not tied to a
                    // stable user.
                    val user: String = "" + UUID.randomUUID()
                    val userContext = optimizelyClient.createUserContext(user)!!
                    decision = userContext.decide(brandKey)
                    logDebug("FeatureFlags", decision!!.variables.toString())
                    // Persisting lets later launches answer from preferences before any decision
                    // exists.
                    cacheValues(decision!!)
                    // Refresh the cached decision whenever the datafile is updated
                    optimizelyClient.addUpdateConfigNotificationHandler {
                        val d =  userContext.decide(brandKey)
                        logDebug("FeatureFlags", d.variables.toString())
                        cacheValues(d)
                        decision = d
                    }
                }
            } catch (err: Throwable) {
                logError("Error Initializing Optimizely")
            }
        }
    }

    private fun cacheValues(decision: OptimizelyDecision) {
        FeatureFlag.values().forEach {
            // Each variable is read as a String; when getValue returns null, the stored value is
            // left untouched.
            decision.variables.getValue(it.value, String::class.java)?.let { value ->
                pref.putNonNullString(it.value, value)
            }
        }
    }

    override fun getFlag(flag: FeatureFlag): Boolean {
        val default = brandMapper.defaultBooleanValue(flag)
        // Lookup order: the decision's boolean, then the stored string parsed with toBoolean, then
        // the brand default. toBoolean is true only for "true" in any case, so a stored "yes"
        // gives false, not the default.
        return decision?.variables
            ?.getValue(flag.value, Boolean::class.java)
            ?: pref.getString(flag.value, default.toString())?.toBoolean() ?: default
    }

    override fun getForceUpdateDescription(): String {
        val flag = FeatureFlag.FORCE_UPDATE_DESCRIPTION
        val key = flag.value
        // The same chain for a string, where getString already returns the brand default when the
        // key is absent.
        return decision?.variables
            ?.getValue(key, String::class.java)
            ?: brandMapper.defaultStringValue(flag).let { default -> pref.getString(key, default) ?: default }
    }
    /**
     * Uses the same decision, preference and default chain as getForceUpdateDescription.
     */
    override fun getMinSupportVersion(): String {
        val flag = FeatureFlag.MIN_SUPPORT_VERSION
        val key = flag.value
        return decision?.variables
            ?.getValue(key, String::class.java)
            ?: brandMapper.defaultStringValue(flag).let { default -> pref.getString(key, default) ?: default }
    }

    companion object {
        /**
         * Name of the preference file; the keys inside are FeatureFlag values.
         */
        private const val SP_KEY = "FeatureFlags"
    }
}
