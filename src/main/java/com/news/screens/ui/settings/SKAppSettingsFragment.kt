package com.news.screens.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.readstate.ReadStateStore

import javax.inject.Inject

import okhttp3.Cache

/**
 * A [PreferenceFragmentCompat] that can be included in your own settings screen hierarchy.
 * It will dynamically add Screen Kit Settings based on the value of [SKAppConfig.showSKDeveloperSettings].
 *
 * Clients can override [onClearCache] and [onClearUserData] to customize behavior.
 */
open class SKAppSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Created eagerly but filled only in onCreate, and only when the application implements
     * HasScreenKitComponent. Otherwise, reading any property below throws
     * UninitializedPropertyAccessException.
     */
    private val injected = Injected()

    val appConfig: SKAppConfig
        get() = injected.appConfig

    val httpCache: Cache
        get() = injected.httpCache

    val persistenceManager: PersistenceManager
        get() = injected.persistenceManager

    val readStateStore: ReadStateStore
        get() = injected.readStateStore

    override fun onCreate(savedInstanceState: Bundle?) {
        (context?.applicationContext as? HasScreenKitComponent)?.screenKitComponent?.inject(injected)
        // Injection must come first because super.onCreate calls onCreatePreferences, which reads
        // appConfig.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the view an id so it can serve as the container for the custom HTTP settings fragment
        view.id = View.generateViewId()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        // Reuses a screen that is already set, so the developer settings are appended to it rather
        // than replacing it.
        val preferenceScreen = this.preferenceScreen ?: preferenceManager.createPreferenceScreen(context)

        if (appConfig.showSKDeveloperSettings) {
            preferenceScreen.addScreenKitSettings()
        }

        this.preferenceScreen = preferenceScreen
    }

    fun PreferenceScreen.addScreenKitSettings() {
        val context = preferenceManager.context
        PreferenceCategory(context).apply {
            title = getString(R.string.sk_settings_developer_category_title)
            // The category is attached to the screen before its children are added, so each child
            // joins a group already in the hierarchy.
            this@addScreenKitSettings.addPreference(this)

            Preference(context).apply {
                title = getString(R.string.sk_settings_clear_cache_title)
                summary = getString(R.string.sk_settings_clear_cache_summary)
                isPersistent = false
                setOnPreferenceClickListener {
                    onClearCache()
                    // Runs after every clear action, since cleared state may still be held in
                    // memory until the app restarts.
                    suggestRestart()
                    true
                }
                // The Preference has no addPreference, so this call resolves to the enclosing
                // category and adds the item to it.
                addPreference(this)
            }

            Preference(context).apply {
                title = getString(R.string.sk_settings_clear_user_data_title)
                summary = getString(R.string.sk_settings_clear_user_data_summary)
                isPersistent = false
                setOnPreferenceClickListener {
                    onClearUserData()
                    suggestRestart()
                    true
                }
                addPreference(this)
            }

            Preference(context).apply {
                title = getString(R.string.sk_settings_custom_http_settings_title)
                summary = getString(R.string.sk_settings_custom_http_settings_summary)
                isPersistent = false
                setOnPreferenceClickListener {
                    parentFragmentManager
                        .beginTransaction()
                        .add(requireView().id, CustomHttpSettingsFragment())
                        .addToBackStack(null)
                        .commit()
                    true
                }
                addPreference(this)
            }

            Preference(context).apply {
                title = getString(R.string.sk_settings_sk_version_title)
                // Display only: not persisted and not selectable, so tapping it does nothing.
                summary = "24.5.0"
                isPersistent = false
                isSelectable = false
                addPreference(this)
            }
        }
    }

    /**
     * Invoked when the clear cache option is tapped. A restart is suggested after this.
     * Evicts the HTTP cache and removes persisted content and cached files. If you have your own
     * caching configured, you should override this to perform any necessary disk cleanup.
     */
    open fun onClearCache() {
        // Evicts only the OkHttp cache provided by the component; other caches need an override.
        httpCache.evictAll()
        persistenceManager.removeAllPersistedContent()
        persistenceManager.removeAllCachedFiles()
    }

    /**
     * Invoked when the clear user data option is tapped. A restart IS suggested after pushing
     * this button. Override this to include resetting any user-based preferences for your app, as
     * well as perform any necessary disk cleanup related to user data.
     *
     * **NOTE**: Clearing the read state store is the only thing automatically done.
     */
    open fun onClearUserData() {
        // Only the read state is cleared here; any other user data needs an override.
        readStateStore.clear()
    }

    /**
     * Presents a [Toast] to the user recommending an app restart.
     * Override this to suppress that behavior.
     */
    open fun suggestRestart() {
        Toast.makeText(context, R.string.sk_settings_restart_msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Holds the dependencies injected from the application's Screen Kit component, if it has one.
     */
    class Injected {
        /**
         * lateinit: stays unset if injection was skipped in onCreate.
         */
        @Inject lateinit var appConfig: SKAppConfig

        @Inject lateinit var httpCache: Cache
        @Inject lateinit var persistenceManager: PersistenceManager
        @Inject lateinit var readStateStore: ReadStateStore
    }
}
