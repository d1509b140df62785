/*
 * Configures a tweet frame: the tweet to show, its style and theme, three text styles and whether
 * action buttons appear. Copying builds new Tweet and TextStyle objects but assigns style and
 * theme as the same values.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.TextStyle
import com.sylavel.newskit.frame.TweetFrame

import java.io.Serializable

open class TweetFrameParams : FrameParams {

    var tweet: Tweet? = null
    var style: TweetFrame.TweetStyle? = null
    var theme: TweetFrame.TweetTheme? = null

    var primaryTextStyle: TextStyle? = null
    var linkTextStyle: TextStyle? = null
    var authorTextStyle: TextStyle? = null

    /**
     * Gson maps the JSON key "showActionButtons" onto this field.
     */
    @SerializedName("showActionButtons")
    var isShowActionButtons: Boolean = false

    constructor() : super()

    constructor(from: TweetFrameParams) : super(from) {
        tweet = from.tweet?.let { Tweet(it) }
        style = from.style
        theme = from.theme
        primaryTextStyle = from.primaryTextStyle?.let { TextStyle(it) }
        linkTextStyle = from.linkTextStyle?.let { TextStyle(it) }
        authorTextStyle = from.authorTextStyle?.let { TextStyle(it) }
        isShowActionButtons = from.isShowActionButtons
    }

    /**
     * Serializable holder of just the tweet id; its copying constructor takes the id from the
     * given Tweet.
     */
    open class Tweet : Serializable {
        var id: String? = null

        constructor()

        constructor(from: Tweet) {
            this.id = from.id
        }
    }
}
