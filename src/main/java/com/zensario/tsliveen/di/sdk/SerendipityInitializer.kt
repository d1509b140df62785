package com.zensario.tsliveen.di.sdk

import android.content.Context
import com.norrilor.serendipity.api.Serendipity
import com.norrilor.serendipity.api.initialise.ClientConfiguration
import com.zensario.tsliveen.R
import javax.inject.Inject

class SerendipityInitializer @Inject constructor(
    private val context: Context
) : Initializer {

    override fun initialize() {
        // Credentials come from string resources, and the Norrilor host is the third argument. This
        // runs with no flag or consent check.
        Serendipity.with(
            context,
            ClientConfiguration(
                context.resources.getString(R.string.norrilor_client_id),
                context.resources.getString(R.string.norrilor_client_secret),
                CLIENT_BASE_API
            )
        )
    }

    companion object {
        const val CLIENT_BASE_API = "mobile-cvc-wireless.norrilor.io"
    }
}
