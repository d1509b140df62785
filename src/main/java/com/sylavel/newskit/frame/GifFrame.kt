/*
 * Shows a GIF that either plays on its own, once or looping, or waits for a tap. Factory creates
 * GifFrame for the "gif" type key, and ViewHolderFactory inflates the gif_frame layout for
 * VIEW_TYPE_GIF. On bind, ViewHolder sets up click listeners and has GifObservable download the
 * file through Glide on a background scheduler. Back on the main thread, it wraps the file in a
 * GifDrawable and starts or stops it according to the params. The stoppedPlaying flag lets
 * visibility changes resume only a GIF that was not stopped on purpose, and unbind releases the
 * drawable and cancels pending loads.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.CheckResult
import com.bumptech.glide.Glide
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.GifFrameParams
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import timber.log.Timber

open class GifFrame(
        context: Context,
        params: GifFrameParams
) : Frame<GifFrameParams>(context, params) {

    /**
     * This must equal the type returned by ViewHolderFactory.getViewTypes so that the registry
     * pairs this frame with ViewHolder.
     */
    override val viewType = VIEW_TYPE_GIF

    override fun setFrameTextStyle() {}

    open class Factory : FrameFactory<GifFrameParams> {
        override fun typeKey(): String = "gif"
        override fun paramClass(): Class<GifFrameParams> = GifFrameParams::class.java
        override fun make(context: Context, params: GifFrameParams): Frame<*> {
            return GifFrame(context, params)
        }
    }

    class ViewHolderFactory: FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_GIF)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val inflatedView = inflater.inflate(R.layout.gif_frame, parent, false)
            return ViewHolder(inflatedView)
        }
    }

    class ViewHolder(itemView: View)
        : FrameViewHolderRegistry.FrameViewHolder<GifFrame>(itemView), AnimationListener {
        /**
         * The cast assumes the root of gif_frame is a RelativeLayout; any other root type throws
         * ClassCastException when the holder is built.
         */
        private val viewGroup: ViewGroup = itemView as RelativeLayout
        /**
         * Both views are nullable because the layout may lack these ids, and every later use
         * checks for null first.
         */
        private var playButton: ImageView? = itemView.findViewById<View>(R.id.btn_play) as ImageView?
        private var imageView: ImageView? = itemView.findViewById<View>(R.id.gif_frame_view) as ImageView?
        private var gifDrawable: GifDrawable? = null
        /**
         * This is set by stop() and cleared by start(), while pause() leaves it unchanged. That is
         * how onVisibilityChange tells a GIF paused by scrolling apart from one the user or the
         * end of the animation stopped.
         */
        private var stoppedPlaying: Boolean = false

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
                "image" to assignAccessibility(imageView),
                "playButton" to assignAccessibility(playButton)
        )

        override fun bind(frame: GifFrame) {
            super.bind(frame)

            // Tapping play removes this holder as listener and sets loopCount 0, so playback
            // started by hand keeps looping. It is not stopped by onAnimationCompleted, even for a
            // non-looping frame.
            if (playButton != null) {
                playButton!!.setOnClickListener {
                    if (gifDrawable == null) {
                        Timber.w("Click triggered but the gif drawable is null, skipping.")
                        return@setOnClickListener
                    }
                    gifDrawable?.removeAnimationListener(this)
                    gifDrawable?.loopCount = 0
                    start()
                }
            }

            if (imageView != null) {
                imageView!!.setOnClickListener { stop() }
            }

            // The load runs on highPriorityScheduler and delivers on the main thread. Adding the
            // subscription to disposable lets unbind cancel a download that is still in flight.
            val gifSubscriber = GifSubscriber()
            GifObservable.instance.call(frame, itemView)
                    .subscribeOn(frame.schedulersProvider.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ gif -> gifSubscriber.onSuccess(gif) }, { error -> gifSubscriber.onError(error) })
                    .also { disposable.add(it) }
        }

        /**
         * The drawable is stored and shown before the frame check, so the image appears even when
         * no frame is bound. With autoplay and looping, loopCount 0 repeats playback; without
         * looping, loopCount 1 plus the listener stops playback after one pass and shows the play
         * button.
         */
        private fun onGifReady(gifDrawable: GifDrawable) {
            this.gifDrawable = gifDrawable
            imageView?.setImageDrawable(gifDrawable)
            val frame = this.frame
            if (frame == null) {
                Timber.w("onGifReady called but frame is null, skipping.")
                return
            }
            if (this.gifDrawable == null) {
                Timber.w("onGifReady called but gifDrawable is null, skipping.")
                return
            }

            val params = frame.params
            if (params.isAutoPlay) {
                val drawable = this.gifDrawable
                drawable?.apply {
                    if (params.isLooping) {
                        loopCount = 0
                    } else {
                        loopCount = 1
                        addAnimationListener(this@ViewHolder)
                    }
                }
                start()
            } else {
                stop()
            }
        }

        override fun needsLifeCycle() = true

        override fun needsVisibleObserver(): Boolean = true

        /**
         * Pausing keeps stoppedPlaying as it was, so a GIF paused by going off screen resumes when
         * it becomes visible again.
         */
        private fun pause() {
            if (gifDrawable != null) {
                gifDrawable!!.pause()
            } else {
                Timber.w("pause called but gifDrawable is null, not pausing.")
            }
            viewGroup.findViewById<View>(R.id.btn_play)?.apply { visibility = View.VISIBLE }
        }

        /**
         * Starting clears stoppedPlaying and hides the play button.
         */
        private fun start() {
            stoppedPlaying = false
            if (gifDrawable != null) {
                gifDrawable!!.start()
            } else {
                Timber.w("start called but gifDrawable is null, not starting.")
            }
            viewGroup.findViewById<View>(R.id.btn_play)?.apply { visibility = View.GONE }
            viewGroup.isFocusable = false
        }

        private fun stop() {
            stoppedPlaying = true
            if (gifDrawable != null) {
                gifDrawable!!.stop()
            } else {
                Timber.w("stop called but gifDrawable is null, not stopping.")
            }
            viewGroup.findViewById<View>(R.id.btn_play)?.apply { visibility = View.VISIBLE }
        }

        /**
         * This is only reached for one-pass autoplay or after the listener was added. Looping
         * frames ignore it.
         */
        override fun onAnimationCompleted(loopNumber: Int) {
            this.frame?.let {
                if (!it.params.isLooping) {
                    stop()
                }
            }
        }

        /**
         * Example: an autoplaying GIF scrolled off screen is paused, and when it scrolls back
         * start() runs because stoppedPlaying is false. If the user had tapped the image to stop
         * it, the GIF stays stopped.
         */
        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)
            if (gifDrawable == null) {
                Timber.w("onVisibilityChange called but gifDrawable is null, skipping.")
                return
            }
            if (visible) {
                if (!stoppedPlaying) {
                    start()
                }
            } else {
                pause()
            }
        }

        /**
         * The drawable is detached from the image view before it is stopped and recycled, and
         * dispose cancels any load that has not finished.
         */
        override fun unbind() {
            super.unbind()
            imageView?.setImageDrawable(null)
            gifDrawable?.stop()
            gifDrawable?.recycle()
            gifDrawable = null
            disposable.dispose()
        }

        /**
         * Results are forwarded to onGifReady. onSubscribe does nothing because cancellation goes
         * through the Disposable returned by subscribe in bind.
         */
        inner class GifSubscriber : SingleObserver<GifDrawable> {

            override fun onSubscribe(disposable: Disposable) {}

            override fun onSuccess(gif: GifDrawable) {
                onGifReady(gif)
                requestLayout()
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error loading gif")
            }
        }

        class GifObservable {

            @CheckResult
            fun call(frame: GifFrame, itemView: View): Single<GifDrawable> {
                // The block runs on each subscription, on the subscribeOn scheduler. The URI is
                // null when params.image or its url is null.
                return Single.create { singleEmitter ->
                    val uri: Uri? = frame.params.image?.url?.let {
                        frame.imageUriTransformer.transform(it)
                    }

                    val target = Glide.with(itemView)
                            .asFile()
                            .load(uri)
                            .submit()
                    // target.get() blocks the worker thread until Glide has the file. A failure
                    // throws, which Single.create reports as onError, and the finally block clears
                    // the Glide target on both paths.
                    try {
                        val gifFile = target.get()

                        // Emission is skipped when the subscription was disposed during the
                        // download, for example by unbind.
                        if (!singleEmitter.isDisposed) {
                            singleEmitter.onSuccess(GifDrawable(gifFile))
                        }
                    } finally {
                        Glide.with(itemView).clear(target)
                    }
                }
            }

            companion object {
                /**
                 * One shared instance is used because GifObservable keeps no state.
                 */
                val instance = GifObservable()
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_GIF = "GifFrame.VIEW_TYPE_GIF"
    }
}
