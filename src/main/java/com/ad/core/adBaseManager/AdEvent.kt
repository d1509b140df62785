/*
 * Describes an ad event as an ad, a type and a map of extra data. Event types fall into three
 * sealed families: quartile, lifecycle and playback. Quartile types carry a firing position and
 * each maps to a tracking type. Playback types map to a tracking type only for skip, not-used,
 * pause and resume. Lifecycle types have no tracking mapping here.
 */
package com.ad.core.adBaseManager

import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking

interface AdEvent {

	public val ad: Ad
	val type: AdEventType
	val extraAdData: Map<String, Any>

	/**
	 * Each key carries its string form in rawValue.
	 */
	enum class ExtraAdDataKeys( val rawValue :String)

	{
		EVENT_DELAY_KEY("event_delay"),
		EVENT_VOLUME_KEY("event_volume"),
		EVENT_NO_AD_URL_KEY("event_no_ad_url")
	}

	/**
	 * value is a string label that is not unique across families: AdErrorEvent and
	 * PlaybackErrorEvent both use "error", so compare the objects rather than value when the
	 * family matters.
	 */
	sealed class AdEventType(val value: String) {

		sealed class AdQuartileEvent(value: String) : AdEventType(value) {
			object LoadedEvent : AdQuartileEvent("loaded")

			object StartEvent : AdQuartileEvent("start")

			object FirstQuartileEvent : AdQuartileEvent("first_quartile")

			object MidPointEvent : AdQuartileEvent("mid_point")

			object ThirdQuartileEvent : AdQuartileEvent("third_quartile")

			object CompleteEvent : AdQuartileEvent("complete")


			/**
			 * Because this is a data class, two progress events with the same position are equal.
			 */
			data class ProgressEvent(val position: Double) : AdQuartileEvent("progress") {
				override fun toString(): String {
					return "Progress(position=$position)"
				}
			}

			/**
			 * True for the six fixed quartile objects and false only for ProgressEvent, which
			 * matches the contents of defaultPositions.
			 */
			internal fun isDefault(): Boolean {
				return when (this) {
					is ProgressEvent -> false
					else -> true
				}
			}

			/**
			 * The fixed events fire at quarter steps from 0.0 to 1.0, and LoadedEvent fires at
			 * -1.0, ahead of start. ProgressEvent(0.4) returns its own position, 0.4.
			 */
			internal fun whenToFire(): Double {
				return when (this) {
					is LoadedEvent -> -1.0
					is StartEvent -> 0.0
					is FirstQuartileEvent -> .25
					is CompleteEvent -> 1.0
					is MidPointEvent -> 0.5
					is ThirdQuartileEvent -> .75
					is ProgressEvent -> this.position
				}

			}

			companion object {
				/**
				 * Lists the six fixed events in ascending whenToFire order, from -1.0 through 1.0.
				 * ProgressEvent is left out because its position belongs to each instance.
				 */
				fun defaultPositions(): List<AdQuartileEvent> {
					return listOf(
						LoadedEvent,
						StartEvent,
						FirstQuartileEvent,
						MidPointEvent,
						ThirdQuartileEvent,
						CompleteEvent
					)
				}
			}

			/**
			 * The when has no else branch, so adding a subclass to this sealed family will not
			 * compile until it is given a mapping here.
			 */
			internal fun toTrackingEvent(): Tracking.EventType {
				return when (this) {
					is LoadedEvent -> Tracking.EventType.LOADED
					is StartEvent -> Tracking.EventType.START
					is FirstQuartileEvent -> Tracking.EventType.FIRST_QUARTILE
					is MidPointEvent -> Tracking.EventType.MIDPOINT
					is ThirdQuartileEvent -> Tracking.EventType.THIRD_QUARTILE
					is CompleteEvent -> Tracking.EventType.COMPLETE
					is ProgressEvent -> Tracking.EventType.PROGRESS
				}
			}
		}

		sealed class AdLifecycleEvent(value: String) : AdEventType(value) {
			object PrepareEvent : AdLifecycleEvent("prepare")

			object AdAddedEvent : AdLifecycleEvent("ad_added")

			object AdRemovedEvent : AdLifecycleEvent("ad_removed")

			object VolumeChangedEvent : AdLifecycleEvent("volume_changed")

			object AdErrorEvent : AdLifecycleEvent("error")

			object NoAdEvent : AdLifecycleEvent("no_ad")
		}

		sealed class PlaybackEvent(value: String) : AdEventType(value) {
			object FirstAdWillInitializeEvent : PlaybackEvent("first_ad_will_initialize")

			object InitializedEvent : PlaybackEvent("initialized")

			object UnknownEvent : PlaybackEvent("unknown")

			object PlaybackErrorEvent : PlaybackEvent("error")

			object PreparingForPlayEvent : PlaybackEvent("preparing_for_play")

			object ReadyForPlayEvent : PlaybackEvent("ready_for_play")

			object WillStartBufferingEvent : PlaybackEvent("will_start_buffering")

			object DidFinishBufferingEvent : PlaybackEvent("did_finish_buffering")

			object DidStartPlayingEvent : PlaybackEvent("did_start_playing")

			object DidResumePlayingEvent : PlaybackEvent("did_resume_playing")

			object DidPausePlayingEvent : PlaybackEvent("did_pause_playing")

			object DidFinishPlayingEvent : PlaybackEvent("did_finish_playing")

			object CompletedEvent : PlaybackEvent("completed")

			object AllAdsCompletedEvent : PlaybackEvent("all_ads_completed")

			object DidSkipEvent : PlaybackEvent("did_skip")

			object NotUsedEvent : PlaybackEvent("not_used")

			object AdUpdatedEvent : PlaybackEvent("ad_updated")

			/**
			 * Every other playback type yields null.
			 */
			internal fun toTrackingEvent(): Tracking.EventType? {
				return when (this) {
					is PlaybackEvent.DidSkipEvent -> Tracking.EventType.SKIP
					is PlaybackEvent.NotUsedEvent -> Tracking.EventType.NOT_USED
					is PlaybackEvent.DidPausePlayingEvent -> Tracking.EventType.PAUSE
					is PlaybackEvent.DidResumePlayingEvent -> Tracking.EventType.RESUME
					else -> null

				}
			}
		}


	}


}
