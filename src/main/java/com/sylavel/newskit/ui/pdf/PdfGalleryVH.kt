/*
 * Binds one gallery row by picking the selected or normal background, then having Glide load the
 * page bitmap from the PDF URI and page index behind a placeholder.
 */
package com.sylavel.newskit.ui.pdf

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.sylavel.newskit.R
import com.bumptech.glide.Glide
import com.sylavel.newskit.ui.pdf.glide.PdfPageGlideModel
import com.sylavel.newskit.ui.pdf.renderer.PdfInfo

open class PdfGalleryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val image = itemView.findViewById<ImageView?>(R.id.image)

    open fun bind(pdfInfo: PdfInfo, position: Int, isSelected: Boolean) {
        image?.let { image ->
            image.setBackgroundResource(if (isSelected) R.drawable.pdf_page_selected else R.drawable.pdf_page)

            // into() on a recycled row replaces its earlier request, so a bitmap meant for a
            // previous position does not land here.
            Glide.with(itemView)
                    .asBitmap()
                    .load(PdfPageGlideModel(pdfInfo.uri, position))
                    .placeholder(R.drawable.pdf_placeholder)
                    .into(image)
        }
    }
}
