/*
 * serves one page holder per PDF page to a ViewPager. It keeps holders from destroyed pages in a
 * queue so instantiateItem can reuse them instead of inflating a new layout. Every instantiated
 * holder, new or reused, gets loadPage for its position before its view is attached.
 */
package com.sylavel.newskit.ui.pdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.sylavel.newskit.R
import com.sylavel.newskit.ui.pdf.renderer.PdfInfo
import java.util.LinkedList
import java.util.Queue

/**
 * a pager adapter showing one PDF page per item,
 * reusing view holders of destroyed items.
 */
open class PdfViewPagerAdapter(
    protected val pdfInfo: PdfInfo
) : PagerAdapter() {
    @LayoutRes
    protected open val layoutId = R.layout.pdf_page
    /**
     * filled only by destroyItem and drained only by instantiateItem, so it never holds a holder
     * whose view is attached.
     */
    private val viewPool: Queue<PdfPagerVH> = LinkedList<PdfPagerVH>()

    protected open fun createViewHolder(container: ViewGroup): PdfPagerVH {
        val view = LayoutInflater.from(container.context)
            .inflate(layoutId, container, false)
        return PdfPagerVH(view)
    }

    override fun getCount(): Int = pdfInfo.pageCount

    /**
     * the pager's key object is the holder itself, so a view matches only when it is that holder's
     * root view.
     */
    override fun isViewFromObject(
        view: View,
        item: Any
    ): Boolean = view === (item as PdfPagerVH).itemView

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // a reused holder still shows its previous page until the new load replaces it.
        val vh = if (viewPool.peek() != null) {
            viewPool.poll()
        } else {
            createViewHolder(container)
        }
        vh.loadPage(pdfInfo, position)
        container.addView(vh.itemView)
        return vh
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        item: Any
    ) {
        val vh = item as PdfPagerVH
        container.removeView(vh.itemView)
        viewPool.offer(vh)
    }
}
