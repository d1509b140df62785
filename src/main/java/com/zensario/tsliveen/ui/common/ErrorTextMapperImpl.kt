/*
 * Turns a domain error into user-facing text: every network error shares one generic string
 * resource, while local and any other errors give an empty string, so callers need to treat empty
 * text as nothing to show.
 */
package com.zensario.tsliveen.ui.common

import android.content.Context

import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.common.errors.DataError
import com.wd.mobile.core.domain.common.errors.Error
import com.wd.mobile.core.domain.common.errors.ErrorTextMapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorTextMapperImpl @Inject constructor(private val context: Context) : ErrorTextMapper {
    override fun get(e: Error): String =
        when (e) {
            is DataError.Network -> context.getString(R.string.message_overlay_generic_error_title)
            is DataError.Local -> ""
            else -> {
                ""
            }
        }

}
