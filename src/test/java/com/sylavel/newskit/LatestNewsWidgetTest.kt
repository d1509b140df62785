package com.sylavel.newskit

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService
import com.sylavel.newskit.ui.widget.LatestNewsWidget
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class LatestNewsWidgetTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anUpdateBindsTheWidgetListToAFactoryThatShowsTheLatestArticlesOfTheCollection() {
        val data = tmp.newFolder("api")
        File(data, "theaters").mkdirs()
        File(data, "theaters/default-collection.json").writeText(
            """{"id":"default-collection","type":"collection","styles":{},"layouts":{},"screens":[
                 {"id":"latest","frames":[{"type":"article","articleId":"a1","title":{"text":"First"}},
                   {"type":"divider","width":2},{"type":"article","articleId":"a2","title":{"text":"Second"}}]},
                 {"id":"other","frames":[{"type":"article","articleId":"x","title":{"text":"Other"}}]}]}"""
        )
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            app.initializeNewsKitApp(app.config(server.baseUrl))

            // The launcher places the widget and the system sends the provider its update broadcast.
            val manager = shadowOf(AppWidgetManager.getInstance(app))
            val id = manager.createWidgets(LatestNewsWidget::class.java, R.layout.latest_news_widget, 1)[0]
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(ComponentName(app, LatestNewsWidget::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("Latest news", manager.getViewFor(id).findViewById<TextView>(R.id.title).text.toString())
            // Only an AppWidgetHostView binds a list's adapter: take the adapter intent from the widget's RemoteViews.
            fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!!
            val views = field((field(manager, "widgetInfos") as Map<*, *>)[id]!!, "lastRemoteViews")
            val setAdapter = (field(views, "mActions") as List<*>).first { it!!.javaClass.simpleName == "SetRemoteViewsAdapterIntent" }!!
            val serviceIntent = field(setAdapter, "mIntent") as Intent
            assertEquals(id, serviceIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

            // The system binds the list's service and drives its factory.
            val service = Robolectric.setupService(LatestNewsRemoteViewService::class.java)
            val factory = service.onGetViewFactory(serviceIntent)
            factory.onCreate()
            factory.onDataSetChanged()
            // The system reads the rows as soon as onDataSetChanged returns: the articles of screen "latest", in order.
            assertEquals(2, factory.count)
            val row = factory.getViewAt(1).apply(app, null)
            assertEquals("Second", row.findViewById<TextView>(R.id.title).text.toString())
        }
    }
}
