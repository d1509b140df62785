/*
 * Router whose every navigation call throws UnsupportedOperationException. goToArticle and
 * goToCollection reach goToScreen, so they throw too.
 */
package com.news.screens.ui

import android.content.Context
import android.os.Bundle

import com.news.screens.models.styles.ColorStyle

class StubRouter : Router {
    /**
     * Nothing may replace Boolean here because Nothing is a subtype of every type.
     */
    override fun goToScreen(context: Context, screenIds: List<String>, colorStyles: Map<String, ColorStyle>, screenId: String, theaterId: String, type: String, title: String?, extras: Bundle?): Nothing {
        throw UnsupportedOperationException()
    }

    override fun goToTheater(context: Context, theaterId: String, colorStyles: Map<String, ColorStyle>, type: String, title: String?, extras: Bundle?): Nothing {
        throw UnsupportedOperationException()
    }

    override fun goToLinkedArticle(articleId: String, currentActivity: Context, colorStyles: Map<String, ColorStyle>): Nothing {
        throw UnsupportedOperationException()
    }
}
