/*
 * Pairs a message's title with its text; equality compares both fields.
 */
package com.wd.mobile.core.domain.appmetadata.entity

data class MessageEntity(val title: String, val text: String)
