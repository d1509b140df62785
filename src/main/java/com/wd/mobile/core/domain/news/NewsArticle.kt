/*
 * Domain model of a news article: its title, image link and article link.
 */
package com.wd.mobile.core.domain.news

data class NewsArticle(val title: String, val imageUrl: String, val articleUrl: String)
