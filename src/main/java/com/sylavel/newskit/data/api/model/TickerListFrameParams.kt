/*
 * Holds a frame's ticker list and refresh rate, and compares by both on top of the base
 * FrameParams. Each nested Ticker has a required symbol and name, an optional value text style id
 * and an optional ticker text style, and all four fields take part in its equality and hashing.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class TickerListFrameParams : FrameParams {
    var refreshRate = 0
    lateinit var tickers: List<Ticker>

    constructor() : super()
    /**
     * Leaves refreshRate at 0 and runs the base no-argument constructor.
     */
    constructor(tickers: List<Ticker>) {
        this.tickers = tickers
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TickerListFrameParams) return false
        if (!super.equals(other)) return false

        if (refreshRate != other.refreshRate) return false
        // List equality compares the tickers pairwise, in order, using Ticker.equals.
        if (tickers != other.tickers) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(refreshRate, tickers)
    }

    constructor(from: TickerListFrameParams): super(from) {
        this.refreshRate = from.refreshRate
        this.tickers = from.tickers
    }

    open class Ticker : Serializable, Verifiable {
        /**
         * Reading symbol or name before they are set throws, and this includes calls to equals and
         * hashCode.
         */
        lateinit var symbol: String
        lateinit var name: Text
        var valueTextStyleID: String? = null
        var tickerTextStyle: FrameTextStyle? = null

        constructor()
        constructor(symbol: String, name: Text) {
            this.symbol = symbol
            this.name = name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ticker) return false

            if (symbol != other.symbol) return false
            if (name != other.name) return false
            if (valueTextStyleID != other.valueTextStyleID) return false
            if (tickerTextStyle != other.tickerTextStyle) return false

            return true
        }

        /**
         * Hashes the same four fields that equals compares, so equal tickers get equal hashes.
         */
        override fun hashCode(): Int {
            return Objects.hash(symbol, name, valueTextStyleID, tickerTextStyle)
        }
        /**
         * A non-null tickerTextStyle is rebuilt through FrameTextStyle's copy constructor; a null
         * one stays null.
         */
        constructor(from: Ticker) {
            this.symbol = from.symbol
            this.name = from.name
            this.valueTextStyleID = from.valueTextStyleID
            this.tickerTextStyle = if (from.tickerTextStyle != null) FrameTextStyle(from.tickerTextStyle!!) else null
        }
    }
}
