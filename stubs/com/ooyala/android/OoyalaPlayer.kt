// Stand-in for the Ooyala Android player SDK (com.ooyala.android: player, layout, controls, content items), which
// is discontinued and which no served registry has. It renders nothing and reaches no Ooyala server: the player keeps
// its provider code, domain, content item and play state and tells its observers when the content changes. Members
// carry the SDK's public names that the NewsKit Ooyala frame calls.
package com.ooyala.android

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ooyala.android.item.Video
import java.util.Observable

/** The domain the player is embedded for. */
class PlayerDomain(val domain: String)

/** The view the player draws into. */
class OoyalaPlayerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** A player for one provider code; observers hear of each content change. */
open class OoyalaPlayer(val pcode: String, val domain: PlayerDomain) : Observable() {
    private var item: Video? = null
    private var playing = false
    private var suspended = false

    /** Sets the content by its embed code: the item holds the code, with no title or image until its metadata is known. */
    fun setEmbedCode(embedCode: String?): Boolean {
        item = embedCode?.let { Video(it) }
        playing = false
        setChanged()
        notifyObservers()
        return item != null
    }

    /** The current content item, null before any is set. */
    fun getCurrentItem(): Video? = item

    /** Plays the current content. */
    fun play() {
        if (item != null && !suspended) playing = true
    }

    /** Pauses. */
    fun pause() {
        playing = false
    }

    /** Whether the content is playing. */
    fun isPlaying(): Boolean = playing

    /** Whether an ad is showing: this player shows none. */
    fun isShowingAd(): Boolean = false

    /** Resumes after a suspend. */
    fun resume() {
        suspended = false
    }

    /** Suspends: stops playing until resumed. */
    fun suspend() {
        suspended = true
        playing = false
    }

    /** Duration of the content in ms: 0 while its metadata is unknown. */
    fun getDuration(): Int = item?.duration ?: 0
}
