package com.zensario.tsliveen.ui.utils

import android.net.Uri
import com.zensario.login.data.models.AuthConfig

/** A brand id as a title: "zensario" gives "Zensario", "talk_radio" gives "Talk Radio". */
fun String.styleBrandName(): String =
    split('_', '-', ' ').filter { it.isNotEmpty() }.joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }

/** Adds the brand, ILC, visitor id and tracking arguments that the account pages read. */
fun String.appendArgsToUrl(visId: String?, targs: String?, authConfig: AuthConfig): String =
    Uri.parse(this).buildUpon()
        .appendQueryParameter("brand", authConfig.appId)
        .appendQueryParameter("ILC", authConfig.auth0Ilc)
        .appendQueryParameter("vis_id", visId.orEmpty())
        .appendQueryParameter("targs", targs.orEmpty())
        .build().toString()

@JvmName("styleBrandNameOf")
fun styleBrandName(brand: String?): String? = brand?.styleBrandName()
