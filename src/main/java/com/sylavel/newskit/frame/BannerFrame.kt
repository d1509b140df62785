/*
 * Shows a banner image for a "banner" frame and turns taps on it into navigation. The factory
 * builds the frame from BannerFrameParams, the view-holder factory inflates a layout whose root is
 * the image view, and the holder's bind loads the image and sets up a debounced tap handler. A tap
 * routes on the target type. Embedded targets open a web view intent. File targets are fetched
 * through the injected file repository and then opened with an open-file intent. Any other type
 * goes to an external ACTION_VIEW intent. unbind disposes pending file fetches and clears the
 * image.
 */
package com.sylavel.newskit.frame

import android.content.Context
import com.wd.mobile.core.ext.DebouncedOnClickListener
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.news.screens.util.Util
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.BannerFrameParams
import com.sylavel.newskit.data.api.model.SavedFile
import com.news.screens.models.base.TargetType
import com.sylavel.newskit.data.repository.repositories.FileRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

open class BannerFrame(context: Context, params: BannerFrameParams) :
    Frame<BannerFrameParams>(context, params) {

    override val viewType = VIEW_TYPE_BANNER

    override fun setFrameTextStyle() = Unit

    private val bannerFrameInjected = Injected()

    /**
     * Fills the injected holder from the application's component, so the application context must
     * be a NewsKitApplication or this cast throws.
     */
    init {
        (context.applicationContext as NewsKitApplication).newsKitComponent.inject(bannerFrameInjected)
    }

    /**
     * Holder for the injected field; openFile reads fileRepository from it, so injection in init
     * must have run before any tap on a file target.
     */
    open class Injected {
        @Inject
        @Named("media_repository")
        lateinit var fileRepository: FileRepository
    }

    open class Factory : FrameFactory<BannerFrameParams> {
        override fun typeKey() = "banner"
        override fun paramClass() = BannerFrameParams::class.java
        override fun make(context: Context, params: BannerFrameParams): Frame<*> = BannerFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(
            VIEW_TYPE_BANNER
        )

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val view = inflater.inflate(R.layout.banner_frame, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BannerFrame>(itemView) {

        /**
         * The inflated layout's root must itself be an NCImageView, otherwise this cast throws
         * when the holder is created.
         */
        open val imageView = itemView as NCImageView

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "image" to assignAccessibility(imageView)
        )

        override fun bind(frame: BannerFrame) {
            super.bind(frame)

            val params = frame.params

            imageView.adjustViewBounds = true
            imageView.applyImageParams(params.image)

            // The listener is set before the image check below, so taps still navigate when
            // params.image is null. A null target, or a URL that URLUtil rejects, is logged and
            // ignored.
            imageView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View) {
                    val target = params.target
                    if (target == null) {
                        Timber.w("onDebouncedClickcalled with a null target, skipping.")
                        return
                    }

                    val targetUrl = target.url
                    val targetType = target.type

                    if (targetUrl == null || !URLUtil.isValidUrl(targetUrl)) {
                        Timber.e("Invalid URL: %s", targetUrl)
                        return
                    }
                    // A null type falls to the else branch, so it opens externally just like an
                    // unrecognised type.
                    when (targetType) {
                        TargetType.EMBEDDED ->
                            launchEmbeddedIntent(frame, targetUrl)
                        TargetType.FILE ->
                            openFile(frame, targetUrl, view)
                        else ->
                            launchUrlIntent(targetUrl)
                    }
                }
            })

            val image = params.image
            if (image == null) {
                Timber.w("image is null, skipping addImageRequest.")
                return
            }

            val imageRequest = frame.imageLoader.loadInto(
                image,
                imageView,
                {
                    Timber.v("Successfully loaded image: %s", image.url)
                },
                {
                    Timber.e("Failed to load image: %s", image.url)
                }
            )

            addImageRequest(imageRequest)
        }

        override fun unbind() {
            super.unbind()
            // Disposing drops any file fetch still in flight, so a recycled holder does not open a
            // file for a frame it no longer shows. Clearing the drawable stops the old image from
            // showing until the next bind loads one.
            disposable.dispose()
            imageView.setImageDrawable(null)
        }

        open fun openFile(frame: BannerFrame, mediaUrl: String, view: View) {
            // Fetches on the provider's high-priority scheduler and hands each result to
            // openAvailableFile on the main thread, because that starts an activity or shows a
            // toast. The error is logged in doOnError, and the empty error handler in subscribe
            // ends the stream there instead of letting the error surface as unhandled.
            this.disposable.add(
                frame.bannerFrameInjected.fileRepository
                    .get(mediaUrl, hashMapOf<String, String>())
                    .subscribeOn(frame.schedulersProvider?.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { savedFile ->
                        openAvailableFile(savedFile, frame, view)
                    }
                    .doOnError { throwable: Throwable ->
                        Timber.e(throwable, "Failed to open file " + mediaUrl)
                    }
                    .subscribe({ }, { })
            )
        }

        /**
         * A saved file with no local copy is logged, and nothing opens.
         */
        open fun openAvailableFile(savedFile: SavedFile, frame: BannerFrame, view: View) {
            val localFile = savedFile.localFile
            if (localFile == null) {
                Timber.w("localFile is null, skipping.")
                return
            }
            openFileIntent(frame, localFile, view)
        }

        /**
         * When the helper returns no intent, the user sees a short toast naming the file instead
         * of an activity launch.
         */
        open fun openFileIntent(frame: BannerFrame, localFile: File, view: View) {
            val createOpenFileIntent = frame.intentHelper.createOpenFileIntent(localFile)
            if (createOpenFileIntent == null) {
                Toast.makeText(
                    view.context,
                    view.context.getString(R.string.nk_error_cant_open_file, localFile.name),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                view.context.startActivity(createOpenFileIntent)
            }
        }

        open fun launchEmbeddedIntent(frame: BannerFrame, targetUrl: String) {
            // Only the URL is passed; every other argument is null or false.
            val intent = frame.intentHelper.createWebViewIntent(
                targetUrl,
                null,
                null,
                false,
                false,
                false,
                null
            )
            imageView.context.startActivity(intent)
        }

        open fun launchUrlIntent(targetUrl: String?) {
            val uri = Uri.parse(targetUrl)
            val urlIntent = Intent(Intent.ACTION_VIEW, uri)
            // EXTRA_APPLICATION_ID tells the browser which app sent the link, so it can reuse one
            // window for links from this app.
            urlIntent.putExtra(Browser.EXTRA_APPLICATION_ID, imageView.context.packageName)
            // The activity starts only when Util.isIntentSafe passes; otherwise nothing opens and
            // the case is only logged.
            if (Util.isIntentSafe(urlIntent, imageView.context)) {
                imageView.context.startActivity(urlIntent)
            } else {
                Timber.e("No activity available to handle this intent")
            }
        }
    }

    companion object {
        /**
         * Shared by viewType and getViewTypes, which pairs frames of this class with this view
         * holder.
         */
        private const val VIEW_TYPE_BANNER = "BannerFrame.VIEW_TYPE_BANNER"
    }
}
