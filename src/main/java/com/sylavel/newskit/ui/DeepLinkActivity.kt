package com.sylavel.newskit.ui

import android.app.Activity
import android.os.Bundle
import com.news.screens.ui.Router
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * Opens the link it is started with as a linked article, then closes.
 */
open class DeepLinkActivity : Activity() {

    @Inject
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        intent?.data?.let { router.goToLinkedArticle(it.toString(), this, emptyMap()) }
        finish()
    }
}
