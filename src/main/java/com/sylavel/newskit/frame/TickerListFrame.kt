package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.data.api.model.TickerListFrameParams
import com.sylavel.newskit.data.framedata.CacheValuesParser
import com.sylavel.newskit.data.framedata.DataUpdateListener
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * A list of tickers, each its name and its latest value (in the value's colour), refreshed every
 * refreshRate seconds through the "Ticker" [DataUpdater].
 */
open class TickerListFrame(context: Context, params: TickerListFrameParams) : Frame<TickerListFrameParams>(context, params) {

    @Inject
    @field:Named("Ticker")
    lateinit var tickerUpdater: DataUpdater<TickerInfo>

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
    }

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        params.tickers.forEach { applyTextStylesToText(it.name, textStyles) }
    }

    open class Factory : FrameFactory<TickerListFrameParams> {
        override fun typeKey() = "tickerList"
        override fun paramClass() = TickerListFrameParams::class.java
        override fun make(context: Context, params: TickerListFrameParams) = TickerListFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TickerListFrame>(itemView),
        DataUpdateListener<TickerInfo>, CacheValuesParser<TickerInfo> {

        private val rows = itemView as LinearLayout
        private val valueViews = mutableMapOf<String, TextView>()
        private var request: DataUpdater.UpdateRequest<TickerInfo>? = null

        override fun bind(frame: TickerListFrame) {
            super.bind(frame)
            rows.removeAllViews()
            valueViews.clear()
            frame.params.tickers.forEach { ticker ->
                val row = LinearLayout(itemView.context).apply { orientation = LinearLayout.HORIZONTAL }
                val name = TextView(itemView.context)
                bindTextView(name, ticker.name)
                val value = TextView(itemView.context).apply { textAlignment = View.TEXT_ALIGNMENT_VIEW_END }
                row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                row.addView(value, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                rows.addView(row)
                valueViews[ticker.symbol] = value
            }
            request = frame.tickerUpdater.getUpdateRequest(
                itemView, frame.params.tickers.map { it.symbol }, this, frame.params.refreshRate, this
            )
        }

        override fun parseCache(cache: MutableMap<String, TickerInfo>, values: MutableList<TickerInfo>) {
            values.forEach { cache[it.id] = it }
        }

        override fun onDataUpdated(values: MutableList<TickerInfo>) {
            values.forEach { info ->
                valueViews[info.id]?.apply {
                    text = info.value
                    setTextColor(info.color)
                }
            }
        }

        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Ticker update failed")
        }

        override fun unbind() {
            request?.cancel()
            request = null
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "TickerListFrame.VIEW_TYPE_TICKER_LIST"
    }
}
