/*
 * Builds an AuthConfig from string resources plus the fixed package name, and because the provider
 * is unscoped, each injection creates a new instance.
 */
package com.zensario.tsliveen.di.modules

import android.content.Context
import com.zensario.login.data.models.AuthConfig
import com.zensario.tsliveen.R
import dagger.Module
import dagger.Provides

@Module
class LoginDependencyModule {

    @Provides
    fun provideAuthConfig(context: Context): AuthConfig {
        val resources = context.resources
        val auth0AppDomain = resources.getString(R.string.com_auth0_app_domain)
        val auth0Domain = resources.getString(R.string.com_auth0_domain)
        val auth0ClientId = resources.getString(R.string.com_auth0_client_id)
        val ilc = resources.getString(R.string.com_auth0_ilc)
        val appId = resources.getString(R.string.app_id)

        // The arguments are positional and all strings, so a swapped order still compiles; keep
        // the order matched to AuthConfig's constructor.
        return AuthConfig(
            auth0AppDomain,
            auth0Domain,
            "com.zensario.tsliveen",
            auth0ClientId,
            ilc,
            appId
        )
    }

}
