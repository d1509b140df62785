/*
 * Builds a settings page in code with a single entry that, when tapped, opens
 * CustomHttpHeadersFragment as a dialog through this fragment's child fragment manager.
 */
package com.news.screens.ui.settings

import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.news.screens.R

internal class CustomHttpSettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val preferenceScreen = preferenceManager.createPreferenceScreen(context)

        Preference(context).apply {
            title = getString(R.string.sk_settings_custom_headers_title)
            summary = getString(R.string.sk_settings_custom_headers_summary)
            // The entry only acts as a button, so it neither reads nor writes a stored preference
            // value.
            isPersistent = false
            setOnPreferenceClickListener {
                CustomHttpHeadersFragment().show(childFragmentManager, null)
                // Returning true marks the click as handled.
                true
            }
            preferenceScreen.addPreference(this)
        }

        this.preferenceScreen = preferenceScreen
    }
}
