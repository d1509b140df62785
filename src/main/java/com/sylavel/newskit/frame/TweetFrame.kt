/*
 * Shows a tweet inside a screen frame: the factory builds a TweetFrame from its params, the
 * view-holder factory supplies an empty FrameLayout, and the view holder's bind reads style, theme
 * and text styles from the params and then fills that container. Binding turns the tweet id into a
 * Long and wraps a callback-based request in an RxJava Single, subscribed on the frame's
 * high-priority scheduler and observed on the main thread. A successful result becomes a styled
 * tweet view. A missing tweet, a bad or null id, a failed request or an unsupported custom style
 * all end in the shared error layout. Each outcome replaces whatever the container already held.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.TextStyle
import com.news.screens.util.color.ColorParserImpl
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.TweetFrameParams
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.c
import com.twitter.sdk.android.core.l
import com.twitter.sdk.android.core.models.i
import com.twitter.sdk.android.tweetui.m
import com.twitter.sdk.android.tweetui.o
import com.twitter.sdk.android.tweetui.r0
import com.twitter.sdk.android.tweetui.s0
import f.a.a as Timber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

open class TweetFrame(context: Context, params: TweetFrameParams) : Frame<TweetFrameParams>(context, params) {

    /**
     * Chosen per frame from the params, with REGULAR used when unset. REGULAR and COMPACT share
     * their style resources and differ only in the view class built, while CUSTOM needs a subclass
     * of the view holder.
     */
    enum class TweetStyle {
        REGULAR,
        CUSTOM,
        COMPACT
    }

    enum class TweetTheme {
        LIGHT,
        DARK
    }

    open class Factory : FrameFactory<TweetFrameParams> {
        override fun typeKey(): String {
            return "tweet"
        }

        override fun paramClass(): Class<TweetFrameParams> {
            return TweetFrameParams::class.java
        }

        override fun make(context: Context, params: TweetFrameParams): TweetFrame {
            return TweetFrame(context, params)
        }
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_TWEET)
        }

        /**
         * The inflater and view type id go unused: the holder starts as an empty FrameLayout that
         * bind fills with either a tweet view or the error layout.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            return ViewHolder(FrameLayout(parent.context))
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TweetFrame>(itemView) {

        protected val view: ViewGroup = itemView as ViewGroup
        /**
         * Set on every bind before any tweet view is built; addTweetView reads them, so it must
         * not run on a holder that was never bound.
         */
        protected lateinit var style: TweetStyle
        protected lateinit var theme: TweetTheme
        protected var primaryTextStyle: TextStyle? = null
        protected var authorTextStyle: TextStyle? = null
        protected var linkTextStyle: TextStyle? = null
        protected var showActionButtons: Boolean = false

        override fun bind(frame: TweetFrame) {
            super.bind(frame)
            val params = frame.params

            style = params.style ?: TweetStyle.REGULAR
            theme = params.theme ?: TweetTheme.LIGHT
            primaryTextStyle = params.primaryTextStyle
            authorTextStyle = params.authorTextStyle
            linkTextStyle = params.linkTextStyle
            showActionButtons = params.isShowActionButtons

            val tweet: TweetFrameParams.Tweet? = params.tweet

            if (tweet != null) {
                try {
                    // A null id is made to throw the same NumberFormatException as a bad value, so
                    // both take the logging and error-view path below without starting any
                    // request.
                    val tweetId: Long = (tweet.id ?: throw NumberFormatException()).toLong()

                    // The Single settles only through the callback: success hands the result on,
                    // and failure logs and emits the error. The subscription is kept in the
                    // holder's disposable.
                    disposable.add(Single.create<l<i>> { tweetLoadedEmitter ->

                        val callback = object : c<i>() {
                            override fun success(result: l<i>) {
                                tweetLoadedEmitter.onSuccess(result)
                            }

                            override fun failure(exception: TwitterException) {
                                Timber.e(exception, "Failed to load tweet for id: " + tweet.id)
                                tweetLoadedEmitter.onError(exception)
                            }
                        }

                        r0.g(tweetId, callback)

                    }.subscribeOn(frame.getSchedulersProvider().highPriorityScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Consumer<l<i>> { tweetLoadResult ->
                            try {
                                // Runs on the main thread because of observeOn. The catch covers
                                // the default CUSTOM hooks, which throw
                                // UnsupportedOperationException, so an unsubclassed CUSTOM frame
                                // shows the error view instead of crashing.
                                addTweetView(view, tweetLoadResult)
                            } catch (exception: UnsupportedOperationException) {
                                addErrorView(view)
                            }
                        },
                        Consumer<Throwable> {
                            // A failed request has already been logged in the callback's failure
                            // handler before it reaches here.
                            addErrorView(view) })
                    )

                } catch (e: NumberFormatException) {
                    Timber.e(e, "Invalid tweet id: " + tweet.id)
                    addErrorView(view)
                }

            } else {
                Timber.j("Tweet frame had null tweet object")
                addErrorView(view)
            }
        }

        protected open fun addTweetView(viewGroup: ViewGroup, result: l<i>) {
            val context = itemView.context

            // For example, style COMPACT with theme DARK and showActionButtons true gives
            // tw__TweetDarkWithActionsStyle. Any theme other than LIGHT takes the dark branch.
            val styleResId: Int = when (style) {
                TweetStyle.REGULAR,
                TweetStyle.COMPACT ->
                    if (theme == TweetTheme.LIGHT)
                        if (showActionButtons) R.style.tw__TweetLightWithActionsStyle
                        else R.style.tw__TweetLightStyle
                    else
                        if (showActionButtons) R.style.tw__TweetDarkWithActionsStyle
                        else R.style.tw__TweetDarkStyle
                TweetStyle.CUSTOM ->
                    getCustomStyleResId(result.a)
            }

            // The style resource resolved above is passed to the view constructor, so the two when
            // blocks must keep the same style cases.
            val tweetView: m = when (style) {
                TweetStyle.REGULAR ->
                    s0(context, result.a, styleResId)
                TweetStyle.COMPACT ->
                    o(context, result.a, styleResId)
                TweetStyle.CUSTOM ->
                    getCustomTweetView(context, result.a, styleResId)
            }

            applyStyles(tweetView)

            // Clearing first keeps exactly one child in the recycled container, replacing an
            // earlier tweet or error view.
            viewGroup.removeAllViews()
            tweetView.setTag(TWEET_FRAME_TAG)
            viewGroup.addView(tweetView)
        }

        protected open fun addErrorView(viewGroup: ViewGroup) {
            val layoutInflater = LayoutInflater.from(itemView.context)
            val errorView = layoutInflater.inflate(R.layout.tweet_frame_error, viewGroup, false)

            viewGroup.removeAllViews()
            viewGroup.addView(errorView)
        }

        /**
         * Subclasses that use CUSTOM must override this and getCustomTweetView. Both are called
         * from addTweetView, so their exceptions reach the catch in bind.
         */
        protected open fun getCustomStyleResId(tweet: i): Int {
            throw UnsupportedOperationException("Override method for getting 'styleResId' for 'CUSTOM' style")
        }

        protected open fun getCustomTweetView(context: Context, tweet: i, styleResId: Int): m {
            throw UnsupportedOperationException("Override method for getting 'BaseTweetView' for 'CUSTOM' style")
        }

        /**
         * Each style is applied only when its target TextView exists in the tweet view and the
         * style is set. A null getTextScale skips scaling, and the link colour comes from the link
         * style's textColor alone.
         */
        protected open fun applyStyles(tweetView: m) {
            // Text
            val tvPrimaryText: TextView? = tweetView.findViewById(R.id.tw__tweet_text)
            if (tvPrimaryText != null) {
                if (primaryTextStyle != null) {
                    getTextScale()?.subscribe(tvPrimaryText, primaryTextStyle!!)
                }
                if (linkTextStyle != null) {
                    linkTextStyle?.textColor?.let { tvPrimaryText.setLinkTextColor(ColorParserImpl.parse(it)) }
                }
            }

            // AuthorText
            val tvAuthorText: TextView? = tweetView.findViewById(R.id.tw__tweet_author_screen_name)
            if (tvAuthorText != null && authorTextStyle != null) {
                getTextScale()?.subscribe(tvAuthorText, authorTextStyle!!)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_TWEET = "TweetFrame.VIEW_TYPE_TWEET"
        protected const val TWEET_FRAME_TAG = "tweet_frame_tag"
    }

    override fun setFrameTextStyle() {
        // Override base implementation of this method as we
        // pass this in to the underlying Twitter frame
    }

    /**
     * Returns the same constant that the ViewHolderFactory declares as its only view type.
     */
    override val viewType: String
        get() = VIEW_TYPE_TWEET
}
