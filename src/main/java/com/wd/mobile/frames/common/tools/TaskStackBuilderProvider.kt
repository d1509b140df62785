/*
 * Wraps TaskStackBuilder.create in an injectable class so the handler's builder comes from a
 * replaceable dependency.
 */
package com.wd.mobile.frames.common.tools

import android.content.Context

import androidx.core.app.TaskStackBuilder

import javax.inject.Inject

class TaskStackBuilderProvider @Inject constructor() {

    fun getTaskStackBuilder(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context)
    }
}
