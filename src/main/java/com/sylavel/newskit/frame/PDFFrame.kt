/*
 * Shows a PDF issue in a frame list as a thumbnail, title, date and a download button, and lets
 * the reader download, remove or open the file. PDFFrame has its FileManager, BookmarkManager and
 * PdfIntentHelper injected when it is built; its ViewHolder reads them lazily through the bound
 * frame. bind() subscribes to the URL's download status stream to keep the button label and
 * progress bar current, while clicks on the button or the thumbnail go to downloadPDF,
 * onDeleteFromCache or openPdf. Factory and ViewHolderFactory link the "pdf" type key and
 * VIEW_TYPE_PDF to this frame and its layout.
 */
package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import com.wd.mobile.core.ext.DebouncedOnClickListener
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.PDFFrameParams
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.file.FileManager
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.pdf.PdfIntentHelper
import com.sylavel.newskit.util.extensions.round

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

@Suppress("LeakingThis")
open class PDFFrame constructor(
    context: Context,
    params: PDFFrameParams
) : Frame<PDFFrameParams>(context, params) {

    /**
     * Declared above the init block so that it already exists when init injects into it, since
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    val pdfFrameInjected: PdfFrameInjected = PdfFrameInjected()

    override val viewType: String = VIEW_TYPE_PDF

    /**
     * The application context must be a NewsKitApplication, otherwise the cast throws and the
     * frame cannot be built.
     */
    init {

        (context.applicationContext as NewsKitApplication)
            .newsKitComponent
            .pdfSubcomponentBuilder()
            .build()
            .inject(pdfFrameInjected)
    }

    /**
     * Serves only VIEW_TYPE_PDF and inflates pdf_frame without attaching it to the parent.
     */
    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_PDF)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            val view = inflater.inflate(R.layout.pdf_frame, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<PDFFrame>(itemView) {

        /**
         * Each view is nullable, so a layout without one of these ids simply skips that part;
         * every use below is null-safe.
         */
        protected val imageView: NCImageView? = itemView.findViewById(R.id.image_thumbnail)
        protected val titleView: TextView? = itemView.findViewById(R.id.text_title)
        protected val dateView: TextView? = itemView.findViewById(R.id.text_date)
        protected val btnDownload: Button? = itemView.findViewById(R.id.btn_download)
        protected val progressBar: ProgressBar? = itemView.findViewById(R.id.progress_bar)

        /**
         * Lazy because frame is null until bind; reading these before the first bind would throw
         * through frame!!.
         */
        protected val fileManager: FileManager by lazy { frame!!.pdfFrameInjected.fileManager }

        protected val bookmarkManager: BookmarkManager by lazy { frame!!.pdfFrameInjected.bookmarkManager }

        protected val intentHelper: PdfIntentHelper by lazy { frame!!.pdfFrameInjected.intentHelper }

        /**
         * Non-null while a download started from this holder is being watched; downloadPDF returns
         * early while it is set, so repeated clicks start no second download.
         */
        protected var downloadDisposable: Disposable? = null
        /**
         * Stops openPdf from issuing a second load while one is still running.
         */
        protected var isFileOpening: Boolean = false

        override fun unbind() {
            super.unbind()
            imageView?.setImageDrawable(null)
            // Only the reference is dropped here, which lets a frame bound later start its own
            // download through downloadPDF.
            downloadDisposable = null
        }

        override fun bind(frame: PDFFrame) {
            super.bind(frame)
            val params = frame.params

            // Each optional field is set to VISIBLE when present and GONE when null, so a recycled
            // holder never keeps the previous frame's visibility.
            imageView?.run {
                params.thumbnail?.let { thumbnail ->
                    visibility = View.VISIBLE
                    val placeholder = ResourcesCompat.getDrawable(itemView.resources, R.drawable.pdf_placeholder, null)
                    frame.imageLoader
                        .loadInto(thumbnail, this, null, placeholder)
                        .also { request -> addImageRequest(request) }
                } ?: run {
                    visibility = View.GONE
                }
            }
            titleView?.run {
                params.title?.let { title ->
                    visibility = View.VISIBLE
                    bindTextView(this, title)
                } ?: run {
                    visibility = View.GONE
                }
            }
            dateView?.run {
                params.date?.let { date ->
                    visibility = View.VISIBLE
                    bindTextView(this, date)
                } ?: run {
                    visibility = View.GONE
                }
            }
            btnDownload?.run {
                // Sets the first label from the file's state on disk before the status stream
                // emits anything.
                val resId = if (fileManager.isDownloaded(params.downloadUrl))
                    R.string.remove else R.string.download

                setText(resId)
            }

            // Every status emission refreshes the progress bar and label. Stream errors are only
            // logged.
            disposable.add(fileManager
                .getDownloadStatus(params.downloadUrl)
                .subscribe({
                    onChangeDownloadStatus(params.downloadUrl, it)
                    // Runs after onChangeDownloadStatus has set "loading", so for a Running status
                    // on a file not yet on disk the label is then replaced by the percentage.
                    when (it) {
                        is DownloadStatus.Running ->
                            if (!fileManager.isDownloaded(params.downloadUrl)) onRunningDownloadStatus(it)
                        else -> Unit
                    }
                }, { error ->
                    Timber.e("DownloadStatus ${params.downloadUrl} failed:${error.message}")
                })
            )
        }

        init {
            // Listeners are set once per holder and read frame when clicked, so they always act on
            // the params of the frame bound at that moment.
            btnDownload?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    onClickDownloadButton(frame!!.params)
                }
            })
            imageView?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    onClickImageView(frame!!.params)
                }
            })
        }

        /**
         * A file already on disk takes precedence over the status: a Running status for a
         * downloaded URL still hides the progress bar and shows "remove".
         */
        protected open fun onChangeDownloadStatus(downloadUrl: String, status: DownloadStatus) {
            val isDownloaded = fileManager.isDownloaded(downloadUrl)

            when {
                isDownloaded -> hideProgressBar()
                status is DownloadStatus.Pending ||
                        status is DownloadStatus.Running -> showProgressBar()
                else -> hideProgressBar()
            }

            val resId = when {
                isDownloaded -> R.string.remove
                status is DownloadStatus.Pending -> R.string.waiting
                status is DownloadStatus.Running -> R.string.loading
                else -> R.string.download
            }

            btnDownload?.setText(resId)
        }

        @SuppressLint("SetTextI18n")
        protected open fun onRunningDownloadStatus(status: DownloadStatus.Running) {
            btnDownload?.let {
                val progress = status.progress.round(1)
                // Shows the progress after round(1) followed by a percent sign, in place of the
                // button's text.
                it.text = "$progress%"
            }
        }

        protected open fun showProgressBar() {
            progressBar?.visibility = View.VISIBLE
        }

        protected open fun hideProgressBar() {
            progressBar?.visibility = View.GONE
        }

        /**
         * The button toggles: it deletes a downloaded file and otherwise downloads it.
         */
        protected open fun onClickDownloadButton(params: PDFFrameParams) {
            val isDownloaded = fileManager.isDownloaded(params.downloadUrl)
            if (isDownloaded) {
                onDeleteFromCache(params)
            } else {
                downloadPDF(params, {
                    onDownloadComplete(params)
                }, { error ->
                    onDownloadFailed(params, error)
                })
            }
        }

        protected open fun onClickImageView(params: PDFFrameParams) {
            // open the PDF file if it has been downloaded before,
            // otherwise download it first and open it afterwards

            val isDownloaded = fileManager.isDownloaded(params.downloadUrl)
            if (isDownloaded) {
                openPdf(params)
            } else {
                // After a successful download the PDF is recorded, then opened straight away.
                downloadPDF(params, {
                    onDownloadComplete(params)
                    openPdf(params)
                }, { error ->
                    onDownloadFailed(params, error)
                })
            }
        }

        /**
         * Starts a download by watching the status stream: an Empty status triggers
         * fileManager.download, and a Finished status dispatches the outcome and ends the watch.
         * Pending and Running are ignored here, since bind's own subscription shows them. When a
         * watch is already active the call returns without calling either callback.
         */
        protected open fun downloadPDF(
            params: PDFFrameParams,
            success: () -> Unit,
            error: (String?) -> Unit
        ) {
            if (downloadDisposable != null) return

            val statusDisposable = fileManager
                .getDownloadStatus(params.downloadUrl)
                .subscribe({ status: DownloadStatus ->
                    when (status) {
                        is DownloadStatus.Empty -> {
                            fileManager.download(params.downloadUrl)
                        }
                        is DownloadStatus.Finished -> {
                            when (status) {
                                is DownloadStatus.Finished.Succeeded -> {
                                    success()
                                }
                                is DownloadStatus.Finished.NotEnoughSpace -> {
                                    // On lack of space, updateWorkName is called on the URL before
                                    // the user is told.
                                    fileManager.updateWorkName(params.downloadUrl)
                                    onNotEnoughSpace(params)
                                }
                                is DownloadStatus.Finished.Failed -> {
                                    error(status.error)
                                }
                                else -> Unit
                            }
                            // Ending the subscription stops any later Finished emission from
                            // running the callbacks again, and clearing the reference allows a
                            // retry.
                            downloadDisposable?.dispose()
                            downloadDisposable = null
                        }
                        else -> Unit
                    }
                }, {
                    // A stream error counts as a failed download and gets the same cleanup, so the
                    // user can try again.
                    Timber.e("Downloading failed: ${it.message}")
                    error(it.message)
                    downloadDisposable?.dispose()
                    downloadDisposable = null
                })
            // Also added to the shared disposable, together with the subscriptions made in bind
            // and the other actions.
            disposable.add(statusDisposable)
            downloadDisposable = statusDisposable
        }

        protected open fun onDownloadComplete(params: PDFFrameParams) {
            // Records the PDF through bookmarkManager, runs the onAddToCache hook, then shows a
            // toast.
            val metadata = metadataFromParams(params)

            bookmarkManager.add(metadata)

            onAddToCache()

            Toast.makeText(
                itemView.context,
                R.string.file_downloaded,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * The issueId becomes the metadata id that onDeleteComplete later passes to
         * bookmarkManager.delete; the download URL is stored as shareUrl and obj is always "pdf".
         */
        protected open fun metadataFromParams(params: PDFFrameParams) = StoredArticleMetadata().apply {
            id = params.issueId
            obj = "pdf"
            shareUrl = params.downloadUrl
            title = params.title?.text
            thumbnailUrl = params.thumbnail?.url
            updatedAt = params.date?.text
        }

        @Suppress("UNUSED_PARAMETER")
        protected open fun onDownloadFailed(params: PDFFrameParams, error: String? = null) {
            Toast.makeText(
                itemView.context,
                R.string.file_download_failed,
                Toast.LENGTH_LONG
            ).show()
        }

        @Suppress("UNUSED_PARAMETER")
        protected open fun onNotEnoughSpace(params: PDFFrameParams) {
            Toast.makeText(
                itemView.context,
                R.string.not_enough_space_for_file,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * A hook that does nothing here, for subclasses to override.
         */
        protected open fun onAddToCache() = Unit

        /**
         * A successful delete goes to onDeleteComplete; an error is logged and passed on to
         * onDeleteFailed.
         */
        protected open fun onDeleteFromCache(params: PDFFrameParams) {
            disposable.add(
                fileManager
                    .delete(params.downloadUrl)
                    .subscribe({
                        onDeleteComplete(params)
                    }, {
                        Timber.e("Deleting ${params.downloadUrl} failed:${it.message}")
                        onDeleteFailed(params, it.message)
                    })
            )
        }

        protected open fun onDeleteComplete(params: PDFFrameParams) {
            val id = params.issueId
            // Without an issueId no bookmark is removed, but the toast and label reset still
            // happen.
            if (id != null) {
                bookmarkManager.delete(id)
            }
            Toast.makeText(
                itemView.context,
                R.string.file_deleted,
                Toast.LENGTH_LONG
            ).show()

            // The label is set back to "download" here directly, after the file has been deleted.
            btnDownload?.setText(R.string.download)
        }

        @Suppress("UNUSED_PARAMETER")
        protected open fun onDeleteFailed(params: PDFFrameParams, error: String? = null) {
            Toast.makeText(
                itemView.context,
                R.string.file_delete_failed,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * Loads the file on the io scheduler and handles the result on the main thread. The viewer
         * is started only when localFile is non-null and exists on disk; otherwise the call ends
         * with no message. isFileOpening is reset on both success and error, so later taps work
         * again.
         */
        protected open fun openPdf(params: PDFFrameParams) {
            if (isFileOpening) return
            isFileOpening = true
            showProgressBar()
            disposable.add(
                fileManager
                    .load(params.downloadUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ file ->
                        hideProgressBar()
                        file.localFile?.let {
                            if (it.exists()) {
                                itemView
                                    .context
                                    .startActivity(
                                        intentHelper.createPdfIntent(
                                            Uri.fromFile(it)
                                        )
                                    )
                            }
                        }
                        isFileOpening = false
                    }, {
                        hideProgressBar()
                        Timber.e("Opening failed:${it.message}")
                        onOpenFailed(params, it.message)
                        isFileOpening = false
                    })
            )
        }

        @Suppress("UNUSED_PARAMETER")
        protected open fun onOpenFailed(params: PDFFrameParams, error: String? = null) {
            Toast.makeText(
                itemView.context,
                R.string.file_open_failed,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * The view type shared by the frame and ViewHolderFactory; the two must match for the
         * holder to be chosen.
         */
        private const val VIEW_TYPE_PDF = "PDFFrame.VIEW_TYPE_PDF"
    }

    /**
     * Only the title and date receive textStyles.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.date, textStyles)
    }

    /**
     * Maps the "pdf" type key and PDFFrameParams to a new PDFFrame for each params object.
     */
    open class Factory : FrameFactory<PDFFrameParams> {

        override fun paramClass(): Class<PDFFrameParams> {
            return PDFFrameParams::class.java
        }

        override fun make(context: Context, params: PDFFrameParams): Frame<*> {
            return PDFFrame(context, params)
        }

        override fun typeKey(): String {
            return "pdf"
        }
    }
}
