package com.sylavel.newskit.ui

import android.app.Activity
import android.view.Menu
import com.sylavel.newskit.R

/**
 * The share item of an article's menu: shown while there is something to share, hidden otherwise.
 */
open class ArticleShareIcon(val activity: Activity) {
    private var menu: Menu? = null
    private var target: ArticleShareContent? = null

    open fun onCreateOptionsMenu(menu: Menu) {
        this.menu = menu
        updateVisibility()
    }

    open fun setTarget(articleShareContent: ArticleShareContent) {
        target = articleShareContent
        updateVisibility()
    }

    open fun hide() {
        target = null
        updateVisibility()
    }

    open fun startShareActivity() {
        target?.startShare()
    }

    private fun updateVisibility() {
        menu?.findItem(R.id.menu_item_share)?.isVisible = target != null
    }
}
