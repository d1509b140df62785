/*
 * Shows a PDF as a swipeable page pager with an optional horizontal thumbnail strip, both fed by
 * one PdfInfo from the injected renderer. onCreate injects, reads two required extras and loads
 * PdfInfo, finishing with a toast on failure, before it inflates the layout and sets up toolbar,
 * pager and strip. The pager and strip listeners keep each other's selection in step, and the
 * current page survives recreation through saved state.
 */
package com.sylavel.newskit.ui.pdf

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.sylavel.newskit.R
import com.sylavel.newskit.di.HasNewsKitComponent
import com.wd.mobile.core.ext.DebouncedOnClickListener
import com.sylavel.newskit.ui.pdf.renderer.PdfInfo
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer

import javax.inject.Inject

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
open class PdfActivity : AppCompatActivity() {

    protected lateinit var pdfUri: Uri
        private set

    protected open val toolbar by lazy { findViewById<Toolbar?>(R.id.toolbar) }
    protected open val viewPager by lazy { findViewById<ViewPager?>(R.id.view_pager) }
    protected open val recyclerView by lazy { findViewById<RecyclerView?>(R.id.recycler_view) }

    protected open val navigationOnClickListener: View.OnClickListener
            = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            onBackPressed()
        }
    }

    protected open val onPageChangeListener: ViewPager.OnPageChangeListener
            = object : ViewPager.SimpleOnPageChangeListener() {
        // Mirrors a pager swipe into the strip by scrolling to the page and moving the highlight,
        // but only with the gallery enabled, since otherwise the strip is hidden and has no
        // adapter.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (!isGalleryEnabled) return

            recyclerView?.let {
                it.smoothScrollToPosition(position)
                (it.adapter as? PdfGalleryAdapter)?.setSelectedPosition(position)
            }
        }
    }

    protected open val galleryOnItemClickListener: View.OnClickListener
            = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            // Highlights the tapped thumbnail and shows that page; when the page changes,
            // setCurrentItem also fires onPageSelected, which selects the same position again.
            recyclerView?.let { recyclerView ->
                val position = recyclerView.getChildAdapterPosition(v)
                (recyclerView.adapter as PdfGalleryAdapter)
                        .setSelectedPosition(position)
                viewPager?.setCurrentItem(position)
            }
        }
    }

    /**
     * Set only from the intent in onCreate; it decides the strip's visibility, the preview menu
     * item and whether page changes reach the strip.
     */
    protected var isGalleryEnabled: Boolean = false
        private set
    protected lateinit var pdfInfo: PdfInfo
        private set

    protected open fun makeViewPagerAdapter() = PdfViewPagerAdapter(pdfInfo)
    protected open fun makeRecyclerViewAdapter() = PdfGalleryAdapter(pdfInfo, galleryOnItemClickListener)

    @get:LayoutRes
    protected open val layoutId = R.layout.activity_pdf

    @Inject protected lateinit var pdfPageRenderer: PdfPageRenderer

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as HasNewsKitComponent).newsKitComponent
                .pdfSubcomponentBuilder()
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)

        intent!!.run {
            // A missing or null URI extra throws a NullPointerException here, before any layout is
            // set.
            pdfUri = getParcelableExtra<Uri>(EXTRA_URI)!!

            // The gallery flag must be present, true or false; when it is absent creation fails,
            // so the false default on the next line never decides the value.
            if (!hasExtra(EXTRA_IS_GALLERY_ENABLED))
                throw IllegalArgumentException()

            isGalleryEnabled = getBooleanExtra(EXTRA_IS_GALLERY_ENABLED, isGalleryEnabled)
        }

        // If the renderer returns null, onErrorOpeningPdf shows a toast and finishes, and the
        // elvis return skips layout and setup, leaving pdfInfo unset; otherwise pdfInfo is
        // assigned.
        pdfInfo = pdfPageRenderer.getPdfInfo(pdfUri)
                .also { pdfInfo ->
                    if (pdfInfo != null)
                        this@PdfActivity.pdfInfo = pdfInfo
                    else
                        onErrorOpeningPdf()
                } ?: return

        setContentView(layoutId)

        setupToolbar()
        setupViewPager()
        setupRecyclerView()

        // Restores the page saved in onSaveInstanceState, or page 0 when none was stored.
        if (savedInstanceState != null) {
            viewPager?.apply {
                setCurrentItem(savedInstanceState.getInt(STATE_SELECTED, 0))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return item.itemId.let { itemId ->
            if (itemId == R.id.menu_item_preview && isGalleryEnabled) {
                toggleGallery(); true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
    }

    protected open fun onErrorOpeningPdf() {
        Toast.makeText(this, R.string.pdf_error_cant_open, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_menu, menu)

        menu.findItem(R.id.menu_item_preview)?.isVisible = isGalleryEnabled

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a pager nothing is saved, and restoring then falls back to page 0.
        outState.putInt(STATE_SELECTED, viewPager?.currentItem ?: return)
    }

    protected open fun setupToolbar() {
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener(navigationOnClickListener)
        }

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.title = null
        }
    }

    protected open fun setupRecyclerView() {
        // With the gallery off the strip is hidden and left without an adapter.
        if (!isGalleryEnabled) {
            recyclerView?.visibility = View.GONE
            return
        }

        recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = makeRecyclerViewAdapter()
        }
    }

    protected open fun setupViewPager() {
        viewPager?.let { viewPager ->
            viewPager.adapter = makeViewPagerAdapter()
            viewPager.addOnPageChangeListener(onPageChangeListener)
        }
    }

    protected open fun toggleGallery() {
        recyclerView?.let {
            // Flips between VISIBLE and GONE; a strip that is INVISIBLE also becomes VISIBLE.
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    companion object {
        protected const val STATE_SELECTED = "page_select"

        const val EXTRA_IS_GALLERY_ENABLED = "isGalleryEnabled"
        const val EXTRA_URI = "uri"
    }
}
