package com.zensario.tsliveen.di.sdk

import android.app.Application
import android.content.SharedPreferences
import com.tealium.library.Tealium
import com.zensario.tsliveen.R
import javax.inject.Inject

/**
 * Creates the named Tealium instance from the account, profile and environment in resources.
 */
class TealiumInitializer @Inject constructor(
    private val context: Application,
    @Suppress("UNUSED_PARAMETER") sharedPreferences: SharedPreferences
) : Initializer {

    override fun initialize() {
        val config = Tealium.Config.create(
            context,
            context.getString(R.string.tealium_account),
            context.getString(R.string.tealium_profile),
            context.getString(R.string.tealium_environment)
        )
        Tealium.createInstance(context.getString(R.string.tealium_instance), config)
    }
}
