/*
 * Turns a deep-link destination into an ordered stack of intents by splitting its URI path into
 * segments and dispatching on the segment count. Deeper handlers build on shallower ones, since
 * three levels call the two-level handler, which calls the root handler, so parent screens come
 * before children. An empty path, more than three segments or a first segment matching no valid
 * path all fall back to one listen-live intent.
 */
package com.zensario.tsliveen.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivity
import com.zensario.tsliveen.ui.livegames.LiveGamesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastsActivity
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsActivity
import com.zensario.tsliveen.ui.schedule.SchedulesActivity
import com.zensario.tsliveen.ui.settings.SettingsActivity
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData
import com.wd.mobile.frames.common.providers.DeepLinkPathParserProvider
import java.net.URI

class DeepLinkPathParser : DeepLinkPathParserProvider {
	override fun getDeepLinkDestinationPage(
		destination: DeepLinkDestinationData,
		deepLinkData: DeepLinkData,
		context: Context
	): List<Intent> {
		// URI throws URISyntaxException on spaces, so they are stripped before parsing.
		val deepLinkDestination = destination.deepLinkDestination.replace(" ", "")
		val validPaths = deepLinkData.validPaths
		val validFrames = deepLinkData.deepLinkFrames

		val path = URI(deepLinkDestination).path

		// Dropping empty parts makes /settings/ and settings both give the single segment
		// settings.
		val splitPath = path.split("/").filter { it.isNotEmpty() }


		val size = splitPath.size
		return when (size) {
			0 -> listOf(Intent(context, ListenLiveActivity::class.java))
			1 -> getRootActivity(splitPath[0], validPaths, context)
			2 -> getTwoLevelActivities(splitPath, validPaths, validFrames, context)
			3 -> getThreeLevelActivities(splitPath, validPaths, validFrames, context)
			else -> listOf(Intent(context, ListenLiveActivity::class.java))
		}
	}

	/**
	 * Always returns exactly one intent: known valid segments map to their screen, while a valid
	 * unlisted segment such as listen-live, or an invalid one, falls to listen-live.
	 */
	private fun getRootActivity(
		path: String,
		validPaths: List<String>,
		context: Context
	): List<Intent> {
		val list = mutableListOf<Intent>()
		if (isDestinationValid(path, validPaths)) {
			when (path) {
				LIVE_GAME_PAGE_PATH -> {
					list.add(Intent(context, LiveGamesActivity::class.java))
					return list
				}

				SETTING_PAGE_PATH -> {
					list.add(Intent(context, SettingsActivity::class.java))
					return list
				}

				SCHEDULE_PAGE_PATH -> {
					list.add(Intent(context, SchedulesActivity::class.java))
					return list
				}

				PODCASTS_PAGE_PATH -> {
					list.add(Intent(context, PodcastsActivity::class.java))
					return list
				}

				else -> {
					list.add(Intent(context, ListenLiveActivity::class.java))
				}
			}
		} else {
			list.add(Intent(context, ListenLiveActivity::class.java))
		}
		return list
	}

	/**
	 * Starts with the root intent, then appends a child by root. Listen-live adds frame intents,
	 * so listen-live/x gives a plain listen-live intent followed by one with a frame index.
	 * Settings adds push notifications only for a valid push segment, and podcasts adds an episode
	 * list. Other roots ignore the second segment.
	 */
	private fun getTwoLevelActivities(
		splitPath: List<String>,
		validPaths: List<String>,
		validFrames: List<Pair<String, List<String>>>,
		context: Context
	): List<Intent> {
		val deepLinkActionList = mutableListOf<Intent>()
		if (isDestinationValid(splitPath[0], validPaths)) {
			deepLinkActionList.addAll(
				getRootActivity(
					path = splitPath[0],
					validPaths = validPaths,
					context = context
				)
			)

			when (splitPath[0]) {
				LISTEN_LIVE_PAGE_PATH -> {
					// Each frame entry keyed listen-live adds its own intent, and with none only
					// the root intent remains.
					validFrames.forEach { (path, frames) ->
						if (path == LISTEN_LIVE_PAGE_PATH) {
							deepLinkActionList.add(
								getIntentWithLaunchFrame(
									launchFrame = splitPath[1],
									frames = frames,
									context = context
								)
							)
						}
					}
				}

				SETTING_PAGE_PATH -> {
					if (splitPath[1] == PUSH_NOTIFICATION_PATH && isDestinationValid(
							splitPath[1],
							validPaths
						)
					) {
						deepLinkActionList.add(Intent(context, PushNotificationsActivity::class.java))
					}
				}

				PODCASTS_PAGE_PATH -> {
					deepLinkActionList.add(getEpisodeListIntent(splitPath[1], context))
				}
			}
		} else {
			deepLinkActionList.add(Intent(context, ListenLiveActivity::class.java))
		}
		return deepLinkActionList
	}

	/**
	 * The segment serves as both the target screen id and the sole screen id, under the
	 * podcast-details theater id.
	 */
	private fun getEpisodeListIntent(screenId: String, context: Context): Intent {
		return Intent(context, PodcastEpisodesActivity::class.java).apply {
			putExtras(Bundle().apply {
				putString(TheaterActivity.TARGET_SCREEN_ID, screenId)
				putStringArrayList(TheaterActivity.SCREEN_IDS, ArrayList(listOf(screenId)))
				putString(TheaterActivity.THEATER_ID, THEATRE_PODCASTS_DETAILS_ACTIVITY)
			})
		}
	}

	/**
	 * Only podcasts is handled at this depth, giving three intents: podcasts, episode list and
	 * episode details. Any other root collapses to one listen-live intent.
	 */
	private fun getThreeLevelActivities(
		splitPath: List<String>,
		validPaths: List<String>,
		validFrames: List<Pair<String, List<String>>>,
		context: Context
	): List<Intent> {
		val deepLinkActivityList: MutableList<Intent> = mutableListOf()

		if (isDestinationValid(splitPath[0], validPaths)) {
			if (splitPath[0] == PODCASTS_PAGE_PATH) {
				deepLinkActivityList.addAll(
					getTwoLevelActivities(
						splitPath,
						validPaths,
						validFrames,
						context
					)
				)
				deepLinkActivityList.add(
					getEpisodeDetailsIntentList(
						splitPath,
						context
					)
				)
			} else {
				deepLinkActivityList.addAll(
					listOf(
						Intent(
							context,
							ListenLiveActivity::class.java
						)
					)
				)
			}
		} else {
			deepLinkActivityList.addAll(
				listOf(
					Intent(
						context,
						ListenLiveActivity::class.java
					)
				)
			)
		}
		return deepLinkActivityList
	}

	/**
	 * indexOf yields -1 when the frame is not in the list, and that -1 is stored as the extra.
	 */
	private fun getIntentWithLaunchFrame(
		launchFrame: String,
		frames: List<String>,
		context: Context
	): Intent {
		return Intent(context, ListenLiveActivity::class.java).apply {
			putExtra(LAUNCH_FRAME_INDEX, frames.indexOf(launchFrame))
		}
	}

	private fun getEpisodeDetailsIntentList(splitPath: List<String>, context: Context): Intent {
		return Intent(context, PodcastEpisodeDetailsActivity::class.java).apply {
			putExtras(Bundle().apply {
				putString(TheaterActivity.TARGET_SCREEN_ID, getEpisodeDetailsScreenId(splitPath))
				putStringArrayList(
					TheaterActivity.SCREEN_IDS,
					ArrayList(listOf(getEpisodeDetailsScreenId(splitPath)))
				)
				putString(TheaterActivity.THEATER_ID, THEATRE_EPISODE_DETAILS_ACTIVITY)
			})
		}
	}

	/**
	 * Joins the second and third segments, so podcasts/abc/def gives abc:def.
	 */
	private fun getEpisodeDetailsScreenId(splitPath: List<String>): String {
		return splitPath[1] + ":" + splitPath[2]
	}

	/**
	 * Matches by substring, so with the valid path live the segment listen-live passes. An empty
	 * list rejects every segment.
	 */
	private fun isDestinationValid(destination: String, validPath: List<String>): Boolean {
		return validPath.any { destination.contains(it) }
	}

	companion object {
		private const val LISTEN_LIVE_PAGE_PATH = "listen-live"
		private const val SCHEDULE_PAGE_PATH = "schedule"
		private const val LIVE_GAME_PAGE_PATH = "live-games"
		private const val SETTING_PAGE_PATH = "settings"
		private const val PODCASTS_PAGE_PATH = "podcasts"
		private const val PUSH_NOTIFICATION_PATH = "push"
		private const val THEATRE_PODCASTS_DETAILS_ACTIVITY = "podcast-details"
		private const val THEATRE_EPISODE_DETAILS_ACTIVITY = "podcast-episode-details"
		/**
		 * The only public constant; it names the extra holding the frame index.
		 */
		const val LAUNCH_FRAME_INDEX = "launch_frame_index"
	}
}
