/*
 * Shows news articles as RecyclerView rows, each with a title and an image loaded through Glide.
 * The ListAdapter diffs each submitted list with NewsArticlesComparator, inflates a fresh binding
 * per view holder, and binds each holder to its article. Binding sets the text, the image, the
 * screen reader announcement and a click listener that passes the article to onClick.
 */
package com.zensario.tsliveen.ui.newssection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.NewsArticleItemBinding
import com.wd.mobile.core.domain.news.NewsArticle

class NewsSectionAdapter(
    private val onClick: (NewsArticle) -> Unit
) : ListAdapter<NewsArticle, NewsSectionAdapter.NewsSectionViewHolder>(NewsArticlesComparator) {

    override fun onBindViewHolder(holder: NewsSectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsSectionViewHolder {
        return NewsSectionViewHolder(
            NewsArticleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    object NewsArticlesComparator : DiffUtil.ItemCallback<NewsArticle>() {
        /**
         * Identity is the title alone, so two articles are matched as the same row whenever their
         * titles are equal.
         */
        override fun areItemsTheSame(
            oldItem: NewsArticle,
            newItem: NewsArticle,
        ): Boolean = oldItem.title == newItem.title

        /**
         * Uses data equality, so a changed image URL with an unchanged title rebinds the existing
         * row.
         */
        override fun areContentsTheSame(
            oldItem: NewsArticle,
            newItem: NewsArticle,
        ): Boolean = oldItem == newItem
    }

    inner class NewsSectionViewHolder(
        private val binding: NewsArticleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaces the view's accessibility delegate, so screen readers offer label as the click
         * action's name and read description as the view's content.
         */
        private fun setAccessibility(view: View, label: String, description: String) {
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                label,
                            ),
                        )
                        info.contentDescription = description
                    }
                }
            )
        }

        /**
         * Called again each time a holder is recycled, so every step here overwrites what the
         * previous article set.
         */
        fun bind(item: NewsArticle) = with(binding) {
            title.text = item.title
            Glide.with(root.context)
                .load(item.imageUrl)
                .into(newsImage)

            setAccessibility(
                root,
                root.context.getString(R.string.news_action_accessibility),
                item.title,
            )

            // Captures this article, so a recycled row always reports the article it currently
            // shows.
            root.setOnClickListener { onClick(item) }
        }
    }
}
