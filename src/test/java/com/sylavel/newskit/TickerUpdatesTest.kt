package com.sylavel.newskit

import testsupport.idleMainUntil
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sylavel.newskit.data.framedata.DataService
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.frame.WeatherFrame
import io.reactivex.Observable
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import com.news.screens.repository.config.SchedulersProvider
import com.sylavel.newskit.data.framedata.CacheValuesParser
import com.sylavel.newskit.data.framedata.DataUpdateListener
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.DummyDataService
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TickerUpdatesTest {

    private class Recorder : DataUpdateListener<TickerInfo> {
        val updates = mutableListOf<List<TickerInfo>>()
        override fun onDataUpdated(values: List<TickerInfo>) {
            updates += values
        }

        override fun onError(throwable: Throwable) = throw AssertionError(throwable)
    }

    @Test
    fun tickerValuesArriveAndLaterRequestsStartFromTheCache() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        val schedulers = object : SchedulersProvider {
            override fun lowPriorityScheduler() = Schedulers.trampoline()
            override fun highPriorityScheduler() = Schedulers.trampoline()
        }
        val updater = DataUpdater(DummyDataService(activity), schedulers)
        val parser = CacheValuesParser<TickerInfo> { cache, values -> values.forEach { cache[it.id] = it } }

        val first = Recorder()
        val request = updater.getUpdateRequest(view, listOf("AAPL", "MSFT"), first, 60, parser)
        idleMainUntil("two updates", 5_000) { first.updates.size >= 2 }
        request.cancel()

        assertEquals(emptyList<TickerInfo>(), first.updates[0])
        assertEquals(listOf("AAPL", "MSFT"), first.updates[1].map { it.id })
        assertEquals(activity.getString(R.string.market_placeholder_value), first.updates[1][0].value)

        val second = Recorder()
        updater.getUpdateRequest(view, listOf("MSFT"), second, 60, parser).cancel()
        assertEquals(listOf("MSFT"), second.updates[0].map { it.id })
    }

    @Test
    @Config(application = NewsKitTestApp::class)
    fun aWeatherFrameShowsThePlaceItsWeatherServiceReports() {
        val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
        // The app's weather service, where the dynamic provider takes it.
        app.newsKitComponent.dynamicProvider().defaultWeatherServiceProvider = Provider {
            object : DataService<WeatherInfo> {
                override fun getDataValues(symbols: List<String>) = Observable.just(listOf<WeatherInfo>(object : WeatherInfo("Leeds") {}))
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val holder = app.bindFrame<WeatherFrame>("""{"type":"weather"}""", FrameLayout(activity))
        idleMainUntil("the weather") { (holder.itemView as TextView).text.toString() == "Leeds" }
        holder.unbind()
    }
}
