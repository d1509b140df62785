package com.sylavel.newskit.ui.collection

import android.widget.ImageView
import com.news.screens.models.Image
import com.news.screens.ui.tools.ImageLoader
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * Fades the tab bar's background image in when the selected tab brings a new one.
 */
open class TabImageBackgroundAnimator(val imageView: ImageView) {

    @Inject
    lateinit var imageLoader: ImageLoader

    private var request: ImageLoader.ImageRequest? = null

    init {
        (imageView.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
    }

    open fun start(imageUrl: String) {
        cancel()
        imageView.alpha = 0f
        request = imageLoader.loadInto(Image(imageUrl), imageView)
        imageView.animate().alpha(1f).setDuration(FADE_MILLIS).start()
    }

    open fun cancel() {
        request?.cancel()
        request = null
        imageView.animate().cancel()
    }

    companion object {
        const val FADE_MILLIS = 300L
    }
}
