package com.wd.mobile.core.domain.androidauto

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import androidx.car.app.connection.CarConnection
import com.zensario.tsliveen.ui.AppScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** The app's page views tell whether the phone is projecting to a car, as the Android Auto host reports it. */
class AndroidAutoConnectionTest : AppScreenTest() {

    /** The Android Auto host's connection provider while the phone projects to a car. */
    class ProjectingHost : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf("CarConnectionState")).apply { addRow(arrayOf(CarConnection.CONNECTION_TYPE_PROJECTION)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun whileProjectingToACarThePageViewSaysSo() {
        Robolectric.buildContentProvider(ProjectingHost::class.java).create("androidx.car.app.connection")
        start()
        fun views() = ShadowLog.getLogsForTag("Tealium").map { it.msg }.filter { it.startsWith("view ") }
        waitFor("the landing page view") { views().isNotEmpty() }
        assertTrue(views().first(), views().first().contains("auto_connection=true"))
    }
}
