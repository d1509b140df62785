/*
 * Shows a details panel for a selected guide entry: title, synopsis, a start and end time range,
 * an entitlement notice, a channel logo and a thumbnail. The layout is inflated into this view
 * once during construction. After that, either bindEpgEvent fills the views from a live event, or
 * bindProgramme fills them from a programme and its channel. clearText empties only the three text
 * fields and leaves the images and the notice as they were.
 */
package com.welmeren.presentation.tvguide

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import databinding.TvGuideDetailsBinding
import epg.LiveEventsAdapter
import com.bumptech.glide.Glide
import com.welmeren.common.data.models.tvguide.Channel
import com.welmeren.common.data.models.tvguide.Programme
import com.zensario.tsliveen.R
import e5.h0_2
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import image.ImageLoader
import util.LiveEventItemSource
import util.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

class TVGuideDetailsView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Formats times as 24-hour hours and minutes. A programme from 9:05 to 14:30 therefore shows
     * as "09:05 - 14:30". Both bind methods use this formatter.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat(
        "HH:mm",
        Locale.getDefault()
    )

    /**
     * binding has no initializer, so declaring it below this block does not overwrite the value
     * assigned here.
     */
    init {
        inflateBinding()
    }

    private lateinit var binding: TvGuideDetailsBinding

    /**
     * Fills the panel from a live event. The notice is hidden only when the event is entitled, but
     * its text is set in both cases.
     */
    fun bindEpgEvent(epgEvent: LiveEventsAdapter, resourceProvider: LiveEventItemSource) {
        binding.titleText.text = epgEvent.title()
        binding.synopsisText.text = epgEvent.description()
        binding.timeText.text = timeFormat.format(epgEvent.startTime().toDate()) + " - " + timeFormat.format(epgEvent.endTime().toDate())
        binding.notAllowedText.visibility = if (epgEvent.isEntitled) View.GONE else View.VISIBLE
        binding.notAllowedText.text = resourceProvider.getString(R.string.you_are_not_allowed_to_access_content)
        // The logo and thumbnail are loaded only when their URLs are non-empty. Otherwise the
        // image views keep whatever an earlier bind put in them.
        if (!TextUtils.isEmpty(epgEvent.logoUrl()))
            ImageLoader.with(binding.channelLogo)
                .c()
                .load(epgEvent.logoUrl())
                .g0(u4.g_2(h0_2(5)))
                .G0(BitmapTransitionOptions.withCrossFade())
                .into(o5.b_2(binding.channelLogo))
                .k()

        if (!TextUtils.isEmpty(epgEvent.thumbnailUrl())) {
            Glide.with(binding.thumbnail).asBitmap().load(epgEvent.thumbnailUrl())
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(o5.b_2(binding.thumbnail)).k()
        }
    }

    /**
     * Fills the panel from a programme and its channel, any of which may be null. When programme
     * is null, the title and synopsis go through StringUtils.orEmpty and the time text keeps its
     * previous value. A null isEntitledToWatch is treated as not entitled, so the notice is shown.
     */
    fun bindProgramme(programme: Programme?, channel: Channel?, isEntitledToWatch:Boolean?, resourceProvider: LiveEventItemSource) {
        binding.titleText.text = StringUtils.orEmpty(programme?.title)
        binding.synopsisText.text = StringUtils.orEmpty(programme?.synopsis)
        if (programme != null) {
            binding.timeText.text = timeFormat.format(programme.startDateTime().toDate()) + " - " + timeFormat.format(programme.endDateTime().toDate())
        }
        binding.notAllowedText.visibility = if (isEntitledToWatch == true) View.GONE else View.VISIBLE
        binding.notAllowedText.text = resourceProvider.getString(R.string.you_are_not_allowed_to_access_content)

        // Unlike in bindEpgEvent, the logo and thumbnail loads run even when the logo or thumbnail
        // value is null or empty.
        ImageLoader.with(binding.channelLogo)
            .c()
            .load(channel?.getLogo())
            .g0(u4.g_2(h0_2(5)))
            .G0(BitmapTransitionOptions.withCrossFade())
            .into(o5.b_2(binding.channelLogo))
            .k()

        // The tile label and tile title are shown together only when the programme's tile model
        // has a non-empty display title. A null programme or a null tile model hides both.
        if (!TextUtils.isEmpty(programme?.getTileItemUiModel()?.displayTitle)) {
            binding.tileLabel.visibility = View.VISIBLE
            binding.tileTitleText.visibility = View.VISIBLE
            binding.tileTitleText.text = programme?.getTileItemUiModel()?.displayTitle
        } else {
            binding.tileLabel.visibility = View.GONE
            binding.tileTitleText.visibility = View.GONE
        }

        Glide.with(binding.thumbnail).asBitmap().load(programme?.getThumbnail())
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(o5.b_2(binding.thumbnail)).k()
    }

    fun clearText() {
        binding.titleText.text = null
        binding.synopsisText.text = null
        binding.timeText.text = null
    }

    private fun inflateBinding() {
        binding = TvGuideDetailsBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
