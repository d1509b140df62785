// Stand-in for the Ooyala Android player SDK's content items (com.ooyala.android.item), which is discontinued and
// which no served registry has: an item known by its embed code, with the title, image and duration its metadata gives.
package com.ooyala.android.item

open class ContentItem(val embedCode: String) {
    var title: String? = null
}

class Video(embedCode: String) : ContentItem(embedCode) {
    var duration: Int = 0
    var imageUrl: String? = null

    /** The image URL for the given width and height. */
    fun getPromoImageURL(width: Int, height: Int): String? = imageUrl
}
