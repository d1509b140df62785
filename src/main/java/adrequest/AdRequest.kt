/*
 * Turns a set of ad request parameters plus SDK-wide state into an ad server URI. createUriBuilder
 * parses the server string and keeps its query parameters. It then appends consent strings,
 * request fields, location, app version, permission codes, player and session data.
 * buildSynchronizedUri and buildUri add the cached advertising identity and topics on top.
 * buildUri also asks the Wearable API about a reachable watch, sends a urlDecorate event and hands
 * the URI to a callback, while buildSynchronizedUri returns it directly. Both depend on
 * SdkState.applicationContext and ConsentSettings, and both throw when no player id is stored.
 */
package adrequest

import analytics.AnalyticsLifecycle
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri

import androidx.core.content.pm.PackageInfoCompat

import com.ad.core.AdvertisementSettings
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.BuildConfig
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.topics.models.TopicsDataModel
import com.obleno.core.watch.QueryParam
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.Random

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import ccpa.CcpaConfig
import compat.getPackageInfoCompat
import consent.ConsentStore as ConsentSettings
import encoding.base64EncodedString
import eventbus.EventBus as EventDispatcher
import logging.AppLogger as SdkLogger
import androidx.core.content.PermissionChecker
import sdk.SdkState
import sdkpermissions.SdkPermissions
import obleno.core.SessionManager
import app.topics.module.TopicsModule
import topicsapi.TopicsResult
import topicsapi.toDataModel

/** Parameters used to build an ad request URL **/
class AdRequest
	/**
	 * Every parameter has a default, so a request made with only a server still builds. For
	 * palNonce, tagsArray, zoneAlias, referrer, companionZones and tcfv2, an empty string is
	 * skipped just like null. duration is sent only when it is positive.
	 */
	constructor(val scheme: String = "",
				val zoneAlias: String? = null,
				val duration: Long? = null,
				val zones: Set<OblenoAdZone>? = null,
				val companionZones: String? = null,
				val tagsArray: String? = null,
				val referrer: String? = null,
				val server: String = "",
				val path: String? = null,
				val palNonce: String? = null,
				val tcfv2: String? = null,
				val useRepoKey: Boolean = false,
				val isPlayingLive: Boolean = false
	)
{
	companion object {
		/**
		 * Read from BuildConfig on each access and sent as SDK_VERSION in every URI.
		 */
		val sdkVersion: String
			get() = BuildConfig.OblenoSdkVersion
	}

	/** Whether a manager built from this request reports a response without ads. */
	var enableEmptyAdsReporting: Boolean = false
	/** How the managers of this request write ad metadata for analytics. */
	var analyticsLifecycle: AnalyticsLifecycle? = null
	var palNonceHandler: Any? = null

	/** Builds an AdRequest for a stream server and the scheme to reach it with. */
	class Builder {
		/**
		 * Either a full URL or a bare host with an optional path; createUriBuilder adds the scheme
		 * only when this does not start with "http".
		 */
		var server: String = ""
		/**
		 * Used only when the server string lacks an http prefix, or when the parsed server URI has
		 * no scheme.
		 */
		var scheme: String = ""
		private var analyticsCustomData: AnalyticsLifecycle.CustomData? = null

		/** The full URL of the ad request (its scheme and server come from it). */
		fun withUrlString(url: String) = apply { server = url }

		/** The integrator's custom data, carried by the analytics lifecycle of the built request. */
		fun withAnalyticsCustomData(customData: AnalyticsLifecycle.CustomData?) = apply { analyticsCustomData = customData }

		/**
		 * Only scheme and server pass through; all other constructor fields keep their defaults.
		 * Each call makes a new AnalyticsLifecycle with a fresh random UUID, so two builds from
		 * one Builder never share an id.
		 */
		fun build() = AdRequest(scheme = scheme, server = server).also {
			it.analyticsLifecycle = AnalyticsLifecycle(java.util.UUID.randomUUID().toString(), analyticsCustomData)
		}
	}

	// Maps a permission check result to one character: denied gives '0', granted '1', 10001 'N',
	// and any other value 'C' (for example PermissionChecker's app-op denial). Several callers
	// pass PERMISSION_GRANTED directly, so their parameters are always '1'.
	private fun calendarPermissionCode(calendarPermission: Int): Char {
		return when (calendarPermission) {
			PackageManager.PERMISSION_DENIED -> '0'
			PackageManager.PERMISSION_GRANTED -> '1'
			// permission not declared
			10001 -> 'N'
			else -> 'C'
		}
	}

	// Status and payload are appended independently; a null in either slot omits that parameter,
	// so (null, null) adds nothing.
	private fun addTopicsResults(builder: Uri.Builder, params: Pair<Int?, String?>) {
		params.let { (topicsStatus, topicsPayload) ->
			topicsStatus?.let {
				builder.appendQueryParameter(QueryParam.TOPICS_STATUS.key, it.toString())
			}
			topicsPayload?.let {
				builder.appendQueryParameter(QueryParam.TOPICS_LIST.key, it)
			}
		}
	}

	// Failure results keep only their status code. For example, ResultRateLimited yields (code,
	// null), so only TOPICS_STATUS is appended. Success serializes the topics as a JSON set, and a
	// null result adds no parameters.
	private fun handleTopicsResults(topicsResult: TopicsResult?): Pair<Int?, String?> =
		when (topicsResult) {
			is TopicsResult.ResultUnknown -> topicsResult.code to null
			TopicsResult.ResultRateLimited,
			TopicsResult.ResultNotAuthorised,
			TopicsResult.ResultUserDisabled,
			TopicsResult.ResultApiUnavailable -> topicsResult.code to null
			is TopicsResult.ResultSuccess -> topicsResult.let {
				// A new Moshi instance is built on every call.
				val moshi = Moshi.Builder().build()
				val topicsType = Types.newParameterizedType(
					MutableSet::class.java,
					TopicsDataModel::class.java
				)
				try {
					val adapter: JsonAdapter<Set<TopicsDataModel>> = moshi.adapter(topicsType)
					// toSet drops data models that compare equal, and a serialization failure
					// below still sends the success code without a list.
					it.code to adapter.toJson(it.topics.map { topic -> topic.toDataModel() }.toSet())
				} catch (e: IOException) {
					it.code to null
				} catch (e: NullPointerException) {
					it.code to null
				}
			}
			null -> null to null
		}

	private fun addIfa(builder: Uri.Builder, ifa: String) {
		builder.appendQueryParameter(QueryParam.IFA.key, ifa)
	}

	private fun addIfaType(builder: Uri.Builder, ifaType: AdvertisementSettings.IfaType) {
		builder.appendQueryParameter(QueryParam.IFA_TYPE.key, ifaType.rawValue)
	}

	private fun addLimitAdTracking(builder: Uri.Builder, isLimitAdTrackingEnabled: Boolean) {
		builder.appendQueryParameter(QueryParam.LIMIT_AD_TRACKING.key, if (isLimitAdTrackingEnabled) "1" else "0")
	}

	private fun addListenerId(builder: Uri.Builder, listenerId: String) {
		builder.appendQueryParameter(QueryParam.LISTENER_ID.key, listenerId)
	}

	// The watch opportunity is always sent; the tap-tap flag is sent only when it is known.
	private fun addWatchCapabilityInfo(builder: Uri.Builder, watchOpportunity: Int, isTapTapCapable: Boolean?) {
		builder.appendQueryParameter(QueryParam.WATCH_OPPORTUNITY.key, watchOpportunity.toString())
		isTapTapCapable?.let {
			builder.appendQueryParameter(QueryParam.TAP_TAP_CAPABILITY_WATCH.key, it.toString())
		}
	}

	/** Builds the final URI, reports it and hands it to the completion block. **/
	private fun completeUriBuild(
		builder: Uri.Builder,
		isLimitAdTrackingEnabled: Boolean,
		advertisingId: String?,
		completionBlock: (uri: Uri) -> Unit
	) {
		// Built only after every parameter is appended. The event is sent before the callback, so
		// listeners see the URI first.
		val uri = builder.build()
		val params = mutableMapOf<String, Any>(
			"uriString" to uri.toString(),
			"isLimitAdTrackingEnabled" to isLimitAdTrackingEnabled
		)
		advertisingId?.let {
			params["advertisingID"] = it
		}
		EventDispatcher.sendEvent(listOf("obleno-data-collector"), "obleno-core", "urlDecorate", params)
		completionBlock(uri)
	}

	/** Converts the AdRequest into a URI, synchronously. **/
	fun buildSynchronizedUri(): Uri {

		val builder = createUriBuilder(server)

		// The cached identifier serves as the listener id and, for AMAZON_DEVICE, also as the IFA.
		val (id: String, limitedAdTracking: Boolean, type: AdvertisementSettings.IfaType) = AdvertisementSettings.getCachedAdvertising()

		builder.appendQueryParameter(QueryParam.LISTENER_ID.key, id)
				.appendQueryParameter(QueryParam.LIMIT_AD_TRACKING.key, if(limitedAdTracking) "1" else "0")
				.appendQueryParameter(QueryParam.IFA_TYPE.key, type.rawValue)
		// Uses cached topics only; nothing is fetched here.
		addTopicsResults(builder, handleTopicsResults(TopicsModule.getCachedTopics()))
		if(type == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
			builder.appendQueryParameter(QueryParam.IFA.key, id)
		}

		// Unlike buildUri, this adds no watch parameters and sends no urlDecorate event.
		return builder.build()
	}

	/** Converts the AdRequest into a URI while performing blocking operations on a background thread.
	 * @param completionBlock
	 */
	fun buildUri(completionBlock: (uri: Uri) -> Unit) {
		// Created on the calling thread, so the missing-player-id error from createUriBuilder
		// reaches the caller directly rather than the exception handler.
		val builder = createUriBuilder(server)
		// Each call makes a new scope that nothing else holds. A failure inside it is only logged,
		// and completionBlock is then never called.
		CoroutineScope(SupervisorJob() + Dispatchers.Default).launch(CoroutineExceptionHandler { _, throwable -> SdkLogger.logCritical(throwable.toString()) }) {
			val (id: String, limitedAdTracking: Boolean, type: AdvertisementSettings.IfaType) = AdvertisementSettings.getCachedAdvertising()
			addListenerId(builder, id)
			addLimitAdTracking(builder, limitedAdTracking)
			addIfaType(builder, type)
			addTopicsResults(builder, handleTopicsResults(TopicsModule.getCachedTopics()))
			if (type == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
				addIfa(builder, id)
			}
			// Suspends on the Wearable capability lookup, which has no timeout of its own here;
			// only the tap-tap query is capped at 500 ms.
			val (watchOpportunity, isTapTapCapable) = watchOpportunityInfo()
			addWatchCapabilityInfo(builder, watchOpportunity, isTapTapCapable)
			completeUriBuild(builder, limitedAdTracking, id, completionBlock)
		}
	}

	/** Creates an Uri.Builder with the server field. All the required parameters are added to the Uri builder. The custom scheme is used only if the server string does not start with http or https, and the path only if the server has no path of its own
	 * @return Uri.Builder
	 */
	private fun createUriBuilder(server: String): Uri.Builder {
		// This only logs; building continues, and every parameter that needs a context is skipped.
		if(SdkState.applicationContext == null) {
			SdkLogger.logCritical("Obleno SDK should be initialized before requesting ads")
		}
		val builder = Uri.Builder()
		val serverUri: Uri =
			if (!server.startsWith("http") && !server.startsWith("https")) {
				val uriStringBuilder = StringBuilder()
				uriStringBuilder.append(scheme)
				uriStringBuilder.append("://")
				uriStringBuilder.append(server)
				Uri.parse(uriStringBuilder.toString())
			} else {
				Uri.parse(server)
			}
		// The new builder starts empty, so every value of a repeated key is copied. This keeps,
		// for example, a=1&a=2 intact when the URI is rebuilt.
		val queryParams = ArrayList<Pair<String, String?>>()
		serverUri.queryParameterNames.forEach { key ->
			// if a query parameter has several values, we should iterate on them
			val queryParameterValues = serverUri.getQueryParameters(key)
			if (queryParameterValues.isNotEmpty()) {
				queryParameterValues.forEach { value ->
					queryParams.add(key to value)
				}
			}
		}
		builder.scheme(serverUri.scheme ?: scheme).encodedAuthority(serverUri.encodedAuthority)
		if (serverUri.encodedFragment != null) {
			builder.encodedFragment(serverUri.encodedFragment)
		}
		// A path in the server string takes precedence over the configured path.
		var configuredPath = serverUri.encodedPath
		if (configuredPath == null) {
			if (path != null) {
				builder.appendEncodedPath(path)
			}
		} else {
			if (configuredPath.isEmpty()) {
				if (path != null) {
					builder.appendEncodedPath(path)
				}
			} else {
				// appendEncodedPath adds its own separator, so a leading slash is stripped first.
				// For example, "/vast" becomes "vast" and the result is not "//vast".
				if (configuredPath.startsWith("/")) {
					configuredPath = configuredPath.substring(1, configuredPath.length)
				}
				builder.appendEncodedPath(configuredPath)
			}
		}
		// The server's own query parameters come before every SDK parameter.
		queryParams.forEach { (key, value) ->
			builder.appendQueryParameter(key, value)
		}
		ConsentSettings.gdprConsent.stringValue()?.let {
			builder.appendQueryParameter(QueryParam.GDPR.key, it)
		}
		palNonce?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.PAL_NONCE.key, it)
		}

		tagsArray?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.TAGS_ARRAY.key, it)
		}

		zoneAlias?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.ZONE_ALIAS.key, it)
		}

		// Companion ads are always requested as "true".
		builder.appendQueryParameter(
					QueryParam.COMPANION_ADS.key,
					true.toString()
		)
		referrer?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.REFERRER.key, it)
		}
		companionZones?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.COMPANION_ZONE.key, it)
		}

		zones?.let {
			val moshi = Moshi.Builder().build()
			val zonesSetType = Types.newParameterizedType(
					MutableSet::class.java,
					OblenoAdZone::class.java)
			try {
				val adapter: JsonAdapter<Set<OblenoAdZone>> = moshi.adapter(zonesSetType)
				adapter.toJson(it).let { jsonString ->
					builder.appendQueryParameter(QueryParam.ZONES.key, jsonString)
				}
			} catch (e: IOException) {
				// zones that cannot be serialized are left out
			} catch (e: NullPointerException) {
				// zones that cannot be serialized are left out
			}
		}

		tcfv2?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.USERCONSENT_V2.key, it)
		}

		ConsentSettings.gppConsent?.takeIf { it.isNotEmpty() }?.let {
			builder.appendQueryParameter(QueryParam.GPP_CONSENT.key, it)
		}
		
		duration?.takeIf { it > 0 }?.let {
			builder.appendQueryParameter(QueryParam.DURATION.key, it.toString())
		}

		// Runs only when fine location is granted. Among the last known locations of the enabled
		// providers, the one with the smallest accuracy radius is sent. If there is no location,
		// both GPS parameters are left out.
		SdkState.applicationContext?.takeIf {
			PermissionChecker.checkSelfPermission(
					it,
					Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		}?.getSystemService(Context.LOCATION_SERVICE)
				?.let { it as LocationManager }
				?.let { locationManager ->
					locationManager.getProviders(true)
							.mapNotNull {
								@Suppress("MissingPermission")
								locationManager.getLastKnownLocation(it)
							}
				}
				?.minByOrNull { it.accuracy }
				?.run {
					builder.appendQueryParameter(QueryParam.GPS_LAT.key, this.latitude.toString())
							.appendQueryParameter(QueryParam.GPS_LONG.key, this.longitude.toString())
				}

		SdkState.applicationContext?.takeIf { it.packageManager != null }?.run {
			try {
				// The value has the form versionName:longVersionCode, for example "2.1:45".
				val packageInfo = packageManager.getPackageInfoCompat(packageName, 0)
				val version = packageInfo.versionName + ":" + PackageInfoCompat.getLongVersionCode(packageInfo)
				builder.appendQueryParameter(QueryParam.APP_VERSION.key, version)
			} catch (nameNotFoundException: PackageManager.NameNotFoundException) {
				nameNotFoundException.printStackTrace()
			}
		}

		// The timestamp is in milliseconds, and the permission string comes from SdkPermissions as
		// is.
		builder.appendQueryParameter(QueryParam.SDK_VERSION.key, sdkVersion)
				.appendQueryParameter(QueryParam.TIMESTAMP.key, Utils.currentTimeMillis.toString())
				.appendQueryParameter(QueryParam.APP_PERMISSIONS.key, SdkPermissions.oblenoPermissionsString)

		SdkState.applicationContext?.run {
			val permissionCalendar = PermissionChecker.checkSelfPermission(
							this,
							Manifest.permission.WRITE_CALENDAR
					)
			builder.appendQueryParameter(QueryParam.CALENDAR_PERMISSION.key, calendarPermissionCode(permissionCalendar).toString())
		}

		// Without a stored player id this throws, and the builder and everything appended so far
		// are discarded.
		ConsentSettings.playerId?.let { playerId -> builder.appendQueryParameter(QueryParam.PLAYER_ID.key, playerId) }
				?: throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_PLAYER_ID)

		// The cache buster is seconds, a dot, then the random long mod 111111. nextLong can be
		// negative, so the suffix ranges from -111110 to 111110. For example, 5000 ms and rand
		// 222223 give "5.1".
		Random().nextLong().let { rand ->
			"${Utils.currentTimeMillis / 1000}.${rand % 111111}"
		}.let {
			builder.appendQueryParameter(QueryParam.CB.key, it)
		}

		builder.appendQueryParameter(QueryParam.SESSION_ID.key, SessionManager.sessionId())
				.appendQueryParameter(QueryParam.APP_STATE.key, if(SdkState.isInForeground) "fg" else "bg")

		// SPEECH is appended only when RECORD_AUDIO is granted, so its value is always '1'.
		SdkState.applicationContext?.run {
			val permissionVoice = PermissionChecker.checkSelfPermission(
							this,
							Manifest.permission.RECORD_AUDIO
					)
			if(permissionVoice == PackageManager.PERMISSION_GRANTED) {
				builder.appendQueryParameter(
								QueryParam.SPEECH.key,
								calendarPermissionCode(permissionVoice).toString()
				)
			}
		}
		// SDKIAD is always '1'.
		builder.appendQueryParameter(QueryParam.SDKIAD.key, calendarPermissionCode(PackageManager.PERMISSION_GRANTED).toString())

		SdkState.applicationContext?.run {
			val permissionStorage = PermissionChecker.checkSelfPermission(
							this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					)
			if(permissionStorage == PackageManager.PERMISSION_GRANTED) {
				builder.appendQueryParameter(QueryParam.PHOTO.key, calendarPermissionCode(permissionStorage).toString())
			}
		}

		// CALL and PASS are both '1' and are added only on devices that report the telephony
		// feature.
		SdkState.applicationContext?.takeIf{
			(it.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
		}?.run {
			builder.appendQueryParameter(QueryParam.CALL.key, calendarPermissionCode(PackageManager.PERMISSION_GRANTED).toString())
			builder.appendQueryParameter(QueryParam.PASS.key, calendarPermissionCode(PackageManager.PERMISSION_GRANTED).toString())
		}

		// This is the same RECORD_AUDIO check as for SPEECH, so MIC and SPEECH always appear
		// together.
		SdkState.applicationContext?.run {
			val permissionMic = PermissionChecker.checkSelfPermission(
					this,
					Manifest.permission.RECORD_AUDIO
			)
			if(permissionMic == PackageManager.PERMISSION_GRANTED)
				builder.appendQueryParameter(
						QueryParam.MIC.key,
						calendarPermissionCode(permissionMic).toString()
				)
		}


		SdkState.applicationContext?.takeIf { it.packageName != null }?.run { builder.appendQueryParameter(QueryParam.BUNDLE_ID.key, packageName) }
		// CCPA is sent only when the stored config differs from a default CcpaConfig's string
		// form.
		if(ConsentSettings.ccpaConfig.stringValue() != CcpaConfig().stringValue()) {
			builder.appendQueryParameter(QueryParam.CCPA.key, ConsentSettings.ccpaConfig.stringValue())
		}
		SdkState.applicationContext?.let {
			builder.appendQueryParameter(QueryParam.TAP_TAP_CAPABILITY.key, Utils.isTapTapCapable(it).toString())
		}

		// The current time in seconds is XORed with a fixed constant, and the decimal result is
		// base64 encoded. The key therefore changes every second.
		if (this.useRepoKey) {
			val now = Date().time / 1000
			val seed = 0xce598f0d
			val preHash = seed xor now
			val secureKey = preHash.toString()

			val finalKey = base64EncodedString(secureKey.encodeToByteArray())
			builder.appendQueryParameter(QueryParam.REPOKEY.key, finalKey)
		}
		// PLAY_LIVE is appended only for live playback and is never sent as "false".
		if(isPlayingLive) {
			builder.appendQueryParameter(QueryParam.PLAY_LIVE.key, "true");
		}
		return builder
	}

	// With no context, no capability info or any exception, this returns (0, null). With no
	// reachable nodes it returns (0, false). Otherwise it returns 1 with the tap-tap result, which
	// is null if that query times out.
	internal suspend fun watchOpportunityInfo(): Pair<Int, Boolean?> {
		val context = SdkState.applicationContext ?: return 0 to null
		val capabilityDeferred = Wearable.getCapabilityClient(context)
				.getCapability("watch_client", CapabilityClient.FILTER_REACHABLE)
				.asDeferred()
		try {
			val capabilityInfo = capabilityDeferred.await() ?: return 0 to null

			return handleWatchCapabilityInfo(context, capabilityInfo)
		} catch (e: Exception) {
			return 0 to null
		}
	}

	private suspend fun handleWatchCapabilityInfo(
		context: Context,
		capabilityInfo: CapabilityInfo
	): Pair<Int, Boolean?> {

		val nodes = capabilityInfo.nodes
		if (nodes.isEmpty()) {
			return 0 to false
		}
		// Only the first reachable node with the "watch_client" capability is consulted.
		val node: Node = nodes.first()

		// The node query runs on the IO dispatcher, so the Default-dispatcher coroutine that
		// called it is not blocked.
		val isTapTapCapable = withContext(Dispatchers.IO) {
			queryWatchTapTapCapability(context, node)
		}
		return 1 to isTapTapCapable
	}

	/** Asks whether the watch node is reachable for tap-tap, giving up after 500 ms. **/
	private suspend fun queryWatchTapTapCapability(context: Context, node: Node): Boolean? =
		withTimeoutOrNull(500L) {
			// True only when the chosen node is among the connected nodes and is nearby; null if
			// this does not finish within 500 ms.
			Wearable.getNodeClient(context).connectedNodes.await().any { it.id == node.id && it.isNearby }
		}
}
