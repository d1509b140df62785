package com.sylavel.newskit.ui.article

import android.content.Context
import android.content.Intent
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.ImageData

/**
 * The gallery that createGalleryIntent and the legacy router open: the full-screen image gallery,
 * which reads the same extras.
 */
open class FullscreenGalleryActivity : FullscreenImageGalleryActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, images: List<ImageData>, startPosition: Int, containerInfo: ContainerInfo?): Intent =
            Intent(context, FullscreenGalleryActivity::class.java)
                .putExtra(FullscreenImageGalleryActivity.EXTRA_IMAGE_DATA, ArrayList(images))
                .putExtra(FullscreenImageGalleryActivity.EXTRA_CURRENT_INDEX, startPosition)
                .putExtra(FullscreenImageGalleryActivity.EXTRA_CONTAINER_INFO, containerInfo)
    }
}
