/*
 * Base view holder for frames that binds text, images and playback time, hiding a view whenever
 * its model is null or Empty. Accessibility works in two steps. The callback from
 * assignAccessibility passes the item and the R.id.textViewAccessibility id to
 * assignAccessibilityHandle. bindTextView later reads the tag with that id to set the content
 * description, so the callback must run before text is bound. Frame visibility can follow a
 * feature flag whose config is fetched through the injected use case and cached in featureFlags.
 */
package com.wd.mobile.frames.common.tools

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.accessibility.assignAccessibilityHandle
import com.wd.mobile.core.data.accessibility.removeAccessibilityFromUnusedViews
import com.wd.mobile.core.data.accessibility.setTextViewAccessibilityContentDescription
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.ext.formatTime
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.model.WDFrameText

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class WDFrameViewHolder<P : WDFrameParams, F : Frame<P>>(itemView: View): FrameViewHolderRegistry.FrameViewHolder<F>(itemView) {

    @Inject
    lateinit var getAppMetaDataUseCase: GetAppMetaDataUseCase

    override fun assignAccessibility(view: View?, vararg replacements: String?): ((accessibilityElement: AccessibilityItem?) -> Unit) {
        return { element ->
            element?.let {
                view.assignAccessibilityHandle(it,R.id.textViewAccessibility)
            }
        }
    }

    /**
     * Cached per holder, so after the first load later binds reuse it instead of calling the use
     * case again.
     */
    var featureFlags : FeatureConfig? = null
    override fun bind(frame: F) {
        super.bind(frame)
        itemView.removeAccessibilityFromUnusedViews(frame.params.accessibilityConfig)
    }

    fun load(image: Image?, imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        imageView.isVisible = image != null
        if (image != null) {
            addImageRequest(frame?.imageLoader?.loadInto(image, imageView))
        }
    }

    /**
     * With no frame or no style under styleId, the view is left untouched rather than hidden.
     * Otherwise a new Text carrying str and that style is bound.
     */
    fun TextView.bindStringWithStyle(str: String, styleId: String) = frame?.let {
        val textStyle = it.textStyles[styleId]
        textStyle?.let {
            bindNullableText(this, Text().apply {
                this.textStyleID = styleId
                text = str
                setFrameTextStyle(textStyle)
            })
        }
    }

    fun bindNullableText(textView: TextView?, text: Text?) {
        textView?.isVisible = text != null
        if (text != null && textView != null) bindTextView(textView, text)
    }

    /**
     * The content description is set only when the tag holds an AccessibilityItem, and it is built
     * from the text just bound.
     */
    override fun bindTextView(textView: TextView, text: Text) {
        super.bindTextView(textView, text)
        textView.getTag(R.id.textViewAccessibility)?.let { item ->
            (item as? AccessibilityItem)?.also {
                textView.setTextViewAccessibilityContentDescription(it,text)
            }
        }
    }

    fun TextView.bindWDFrameText(frameText: WDFrameText) {
        if (frameText is WDFrameText.Success) {
            this.isVisible = true
            bindTextView(this, frameText.text)
        } else this.isVisible = false
    }

    /**
     * The extension and this function compile to the same JVM signature, since the receiver
     * becomes the first parameter, so this one gets its own JVM name.
     */
    @JvmName("bindWDFrameTextOf")
    fun bindWDFrameText(textView: TextView, frameText: WDFrameText) = textView.bindWDFrameText(frameText)

    /**
     * Duration 60000 and position 15000 pass 45000 to formatTime; at or past the end the text
     * reads Played. The template's Text is changed in place, so it keeps the last value.
     */
    fun DefaultTimeBar.updatePlaybackProgress(position: Long, duration: Long, timeTextView: TextView?, textTemplate: WDFrameText) {
        setPosition(position)
        var remainingTimeText = "Played"
        if (position < duration) {
            remainingTimeText = (duration - position).formatTime()
        }
        if (textTemplate is WDFrameText.Success) {
            textTemplate.text.text = remainingTimeText
            timeTextView?.bindWDFrameText(textTemplate)
        } else {
            timeTextView?.text = remainingTimeText
        }
        isVisible = true
        timeTextView?.isVisible = true
    }


    override fun unbind() {
        super.unbind()
    }

    /**
     * With no filter the item is shown, and a filter whose flag is missing or null hides it. While
     * the config loads, visibility stays as it was, and a failed load is only logged.
     */
    fun setFrameVisibilityEqualsToCorrespondingFeatureFlag() {
        if (featureFlags == null) {
            // Loads the feature flags first, then applies the visibility again
            launch {
                runCatching {
                    getAppMetaDataUseCase.obtain()
                }
                    .onSuccess {
                        featureFlags = it.featureFlags
                        setFrameVisibilityEqualsToCorrespondingFeatureFlag()
                    }
                    .onFailure { Timber.e(it) }
            }
        } else {
            frame?.params?.featureFlagFilter?.let {
                val isVisible = featureFlags?.getFeatureFlag(it) ?: false
                itemView.isVisible = isVisible
            } ?: run {
                itemView.isVisible = true
            }
        }
    }
}
