package com.sylavel.newskit.data.framedata.dto

/**
 * One ticker value: the text shown for the symbol [id], in [color].
 */
abstract class TickerInfo(val value: String, val id: String, val color: Int)
