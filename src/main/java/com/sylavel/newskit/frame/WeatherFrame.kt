package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.data.api.model.WeatherFrameParams
import com.sylavel.newskit.data.framedata.CacheValuesParser
import com.sylavel.newskit.data.framedata.DataUpdateListener
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The weather for the current place, kept up to date through the "Weather" [DataUpdater]; shows
 * the place the service reports, in the current-place text style.
 */
open class WeatherFrame(context: Context, params: WeatherFrameParams) : Frame<WeatherFrameParams>(context, params) {

    @Inject
    @field:Named("Weather")
    lateinit var weatherUpdater: DataUpdater<WeatherInfo>

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
    }

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        // styles are applied when bound
    }

    open class Factory : FrameFactory<WeatherFrameParams> {
        override fun typeKey() = "weather"
        override fun paramClass() = WeatherFrameParams::class.java
        override fun make(context: Context, params: WeatherFrameParams) = WeatherFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<WeatherFrame>(itemView),
        DataUpdateListener<WeatherInfo>, CacheValuesParser<WeatherInfo> {

        private val placeView = itemView as TextView
        private var request: DataUpdater.UpdateRequest<WeatherInfo>? = null

        override fun bind(frame: WeatherFrame) {
            super.bind(frame)
            frame.params.currentPlaceTextStyle?.let {
                textStyleHelper.applyToTextView(placeView, it, textScale?.currentTextScale ?: 1f, colorStyles)
            }
            request = frame.weatherUpdater.getUpdateRequest(itemView, emptyList(), this, 0, this)
        }

        override fun parseCache(cache: MutableMap<String, WeatherInfo>, values: MutableList<WeatherInfo>) {
            values.forEach { cache[it.id] = it }
        }

        override fun onDataUpdated(values: MutableList<WeatherInfo>) {
            values.firstOrNull()?.let { placeView.text = it.id }
        }

        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Weather update failed")
        }

        override fun unbind() {
            request?.cancel()
            request = null
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "WeatherFrame.VIEW_TYPE_WEATHER"
    }
}
