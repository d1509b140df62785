/*
 * Adapts a PDF's pages to thumbnail rows, one per page, with a single highlighted position that
 * setSelectedPosition moves; every inflated row shares the same click listener.
 */
package com.sylavel.newskit.ui.pdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.sylavel.newskit.R
import com.sylavel.newskit.ui.pdf.renderer.PdfInfo

open class PdfGalleryAdapter(

        protected val pdfInfo: PdfInfo,

        protected val onClickListener: View.OnClickListener? = null
) : RecyclerView.Adapter<PdfGalleryVH>() {

    @get:LayoutRes
    protected open val layoutId = R.layout.pdf_gallery_item

    //<editor-fold desc="DATA & LIFE-CYCLE">

    override fun getItemCount() = pdfInfo.pageCount

    private var selectedPosition = 0

    open fun setSelectedPosition(position: Int) {
        // Clamps only from above: with 5 pages, position 7 becomes 4.
        val newPos = position.coerceAtMost(itemCount - 1)
        val lastPos = selectedPosition

        selectedPosition = newPos

        // Both the old and the new row are notified so they rebind, dropping the old highlight and
        // drawing the new one; equal positions notify the same row twice.
        notifyItemChanged(lastPos)
        notifyItemChanged(newPos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfGalleryVH {
        return LayoutInflater
                .from(parent.context)
                .inflate(layoutId, parent, false)
                .also { it.setOnClickListener(onClickListener) }
                .let { PdfGalleryVH(it) }
    }

    override fun onBindViewHolder(holder: PdfGalleryVH, position: Int) {
        holder.bind(pdfInfo, position, position == selectedPosition)
    }

    //</editor-fold>
}
