package com.sylavel.newskit.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.news.screens.analytics.models.ContainerInfo

/**
 * What is shared of an article: a subject, a text and an image, through the system share sheet.
 */
open class ArticleShareContent protected constructor(
    val context: Context,
    val article: ContainerInfo,
    val title: String?,
    val text: String?,
    val thumbnailUrl: String?,
    val imageUri: Uri?
) {

    open fun createShareIntent(): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            // Without a text the thumbnail's url is shared, so the target still gets a link.
            (text ?: thumbnailUrl)?.let { putExtra(Intent.EXTRA_TEXT, it) }
            if (imageUri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
        }
        return Intent.createChooser(send, title)
    }

    open fun startShare() {
        val intent = createShareIntent()
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The component's injection target for this type; it carries no bindings of its own.
     */
    class Injected

    open class Builder(val context: Context, val article: ContainerInfo) {
        private var title: String? = null
        private var text: String? = null
        private var thumbnailUrl: String? = null
        private var imageUri: Uri? = null

        open fun setTitle(title: String?) = apply { this.title = title }
        open fun setText(message: String?) = apply { this.text = message }
        open fun setThumbnailUrl(url: String?) = apply { this.thumbnailUrl = url }
        open fun setImageUri(uri: Uri?) = apply { this.imageUri = uri }

        open fun create() = ArticleShareContent(context, article, title, text, thumbnailUrl, imageUri)
    }
}
