/*
 * Event that carries only the string id of an article.
 */
package com.news.screens.events

class ReadArticleEvent(val articleId : String) : Event()
