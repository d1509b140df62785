// Stand-in for the Google IMA SDK's stream player interface, which no served registry has.
package com.google.ads.interactivemedia.v3.api.player

interface VideoStreamPlayer {
    fun loadUrl(url: String, subtitles: List<HashMap<String, String>>?)
}
