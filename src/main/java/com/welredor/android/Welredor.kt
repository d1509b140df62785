package com.welredor.android

import android.content.Context
import android.os.Build
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welredor.android.db.WelredorDatabase
import com.welredor.android.config.ConfigProvider
import com.welredor.android.debug.DebugActionImpl
import com.welredor.android.debug.DebugActionsProvider
import com.welredor.android.debug.DebugEventListener
import com.welredor.android.debug.Error
import com.welredor.android.debug.EventPublished
import com.welredor.android.debug.EventTracked
import com.welredor.android.debug.Identification
import com.welredor.android.debug.SucceededStatus
import com.welredor.android.common.Repository
import com.welredor.android.engine.EventSyncManager
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.engine.model.segments
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.LatestFetchedEventTimeRepository
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.lookalike.LookalikeProvider
import com.welredor.android.metrics.MetricsTracker
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.identify.AliasExpiryHandler
import app.alias.AliasDao.AliasEntity
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.ErrorRecorder
import com.welredor.android.internal.errorreporting.ErrorReporterImpl
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.logging.Logger
import com.welredor.android.network.WelredorApi
import com.welredor.android.rhinoengine.RhinoEngineFactory
import com.zensario.tsliveen.R
import app.json.adapters.EitherAdapterFactory
import app.json.adapters.OptionAdapterFactory
import app.json.adapters.PairAdapterFactory
import ads.appnexus.AppNexusImpressionTracker
import app.page.PlatformProvider
import com.welredor.android.context.Platform
import com.welredor.android.page.WelredorPageContext
import errors.ErrorReporter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The Welredor SDK entry. On start it fetches the workspace's segments script, which the event
 * sync manager runs in the Rhino engine over the user's stored events; tracked events are stored
 * in Room, fed to the engine by the manager and uploaded. currentSegments are the ids of the
 * script's queries the user is in.
 */
class Welredor(context: Context, workspaceId: UUID, apiKey: UUID) : ContextualEventTracker, DebugActionsProvider {
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val moshi = Moshi.Builder()
        .add(EitherAdapterFactory)
        .add(OptionAdapterFactory)
        .add(PairAdapterFactory)
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
    private val logger = Logger()
    private val baseUrl = prefs.getString(API_URL, null) ?: appContext.getString(R.string.welredor_api_url)
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header(WelredorApi.API_KEY_HEADER, apiKey.toString()).build())
    }.build()
    private val api = WelredorApi(baseUrl, workspaceId, moshi, client)
    private val database = WelredorDatabase.create(appContext)
    private val eventDao: EventDao = database.eventDao()
    private val scriptProvider = ScriptProvider()
    private val configProvider = ConfigProvider()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val platformProvider = PlatformProvider { Platform.current() }
    private val appVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName.orEmpty()

    /** Stores SDK errors (within the configured quota) for upload to the workspace's errors endpoint. */
    private val errorReporter: ErrorReporter = ErrorReporterImpl(
        ErrorRecorder(database.errorDao(), configProvider, System::currentTimeMillis),
        { currentUserId() },
        scriptProvider,
        platformProvider,
        appContext.packageName,
        appVersion,
        Build.MANUFACTURER,
        Build.VERSION.RELEASE,
        logger,
        scope,
        currentTimeFunc = System::currentTimeMillis
    )
    private val worker = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, "Welredor") })
    /** The last query states of a user, stored as [userId, states]. */
    private val statesAdapter = moshi.adapter<Pair<String, Map<String, EventSyncQueryState>>>(
        Types.newParameterizedType(
            Pair::class.java,
            String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, EventSyncQueryState::class.java)
        )
    )
    private val sessionId = UUID.randomUUID().toString()
    private val userIds = BehaviorSubject.createDefault(currentUserId())
    private val sessionIdProvider = SessionIdProvider(userIds, sessionId)

    /** Set once aliases have been published in this run, so the start's publication of stored aliases is not repeated. */
    @Volatile
    private var identityPublished = false
    private val manager = EventSyncManager(
        moshi, BehaviorSubject.create(), sessionIdProvider, scriptProvider, configProvider,
        EventFetcher(eventDao, sessionIdProvider, configProvider), EventProcessor(eventDao, sessionIdProvider),
        SegmentEventProcessor(), LookalikeProvider(), ThirdPartyDataProcessor(), ThirdPartyDataEventProcessor(), eventDao,
        AliasPublisher(database.aliasDao()) { stored -> work { if (!identityPublished) publishIdentity(stored) } },
        Repository(prefs, statesAdapter), LatestFetchedEventTimeRepository(prefs), NetworkConnectivityProvider(appContext),
        MetricsTracker(logger), errorReporter, logger, RhinoEngineFactory(moshi)
    )
    private val debugActions = DebugActionImpl(true, System::currentTimeMillis)
    private val segments = BehaviorSubject.createDefault(emptyList<Int>())

    @Volatile
    private var started = false

    /** The view shown now; trackPage sets its view id. */
    internal val pageContext = WelredorPageContext(platformProvider, appContext.packageName, appVersion)

    /** Sends AppNexus ad impressions as server-side events of the current view. */
    internal val appNexusImpressionTracker = AppNexusImpressionTracker(this, pageContext, errorReporter)

    /** Ids of the segments the current user is in; empty until the script has run. */
    val currentSegments: List<Int>
        get() = segments.value.orEmpty()

    init {
        manager.queryStatesObservable.map { (userId, states) -> userId to states.segments() }.subscribe { (userId, ids) ->
            if (userId == currentUserId() && ids != segments.value) {
                segments.onNext(ids)
                debug { onCohortsUpdated(ids.map(Int::toString)) }
            }
        }
        manager.run().subscribe({}, { errorReporter.report("Welredor engine stopped", it) })
        // Events the manager has processed are ready to publish.
        eventDao.countUnpublishedEvents().filter { it > 0 }.subscribe { work { } }
        work { }
        val errorsApi = Retrofit.Builder()
            .baseUrl(api.workspaceUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ErrorsApi::class.java)
        AliasExpiryHandler(database.aliasDao(), logger, System::currentTimeMillis).run()
            .subscribe({}, { errorReporter.report("Alias expiry stopped", it) })
        scope.launch { ErrorPublisher(database.errorDao(), errorsApi, NetworkErrorHandler(NetworkConnectivityProvider(appContext)), logger).publish() }
    }

    @Synchronized
    fun currentUserId(): String = prefs.getString(USER_ID, null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString(USER_ID, it).apply() }

    /** What the SDK did, newest first: events tracked and published, identities, segment changes. */
    override fun getDebugActions() = debugActions.getDebugActions()

    fun setDeveloperMode(enabled: Boolean) {
        logger.enabled = enabled
    }

    /**
     * Stores the aliases (empty values left out) beside those set before and not expired, and
     * resolves them all to a user id; a new user gets its own segments.
     */
    fun setIdentity(aliases: List<Alias>) = work {
        val aliasDao = database.aliasDao()
        val (expired, valid) = aliases.filter { it.value.isNotEmpty() }
            .partition { it.expiry?.let { expiry -> expiry.time <= System.currentTimeMillis() } == true }
        aliasDao.upsert(valid.map { AliasEntity(it.name, it.value, it.expiry) })
        debug {
            expired.forEach { onIdentification(it.name, it.value, null, it.expiry, Identification.InsertionResult.AlreadyExpired) }
            valid.forEach { onIdentification(it.name, it.value, null, it.expiry, Identification.InsertionResult.Success) }
        }
        publishIdentity(aliasDao.aliases().blockingFirst())
    }

    /** Resolves the aliases to a user id; a new user gets its own segments. */
    private fun publishIdentity(known: List<AliasEntity>) {
        identityPublished = true
        val previous = currentUserId()
        val userId = try {
            api.identify(previous, known.map { mapOf("name" to it.name, "value" to it.value) })
        } catch (e: java.io.IOException) {
            debug { known.forEach { onIdentityPublished(it.name, it.value, null, Error(null, e.message.orEmpty())) } }
            throw e
        }
        debug { known.forEach { onIdentityPublished(it.name, it.value, null, SucceededStatus.INSTANCE) } }
        if (userId != previous) {
            synchronized(this) { prefs.edit().putString(USER_ID, userId).apply() }
            segments.onNext(emptyList())
            userIds.onNext(userId)
        }
    }

    /** Tracks a page view and returns the tracker of that page. */
    fun trackPage(properties: EventProperties = EventProperties.Builder().build()): PageTracker {
        val viewId = UUID.randomUUID().toString()
        pageContext.setViewId(viewId)
        store(PAGE_VIEW, properties, viewId)
        return object : PageTracker {
            override fun pause() = store(PAGE_PAUSE, EventProperties.Builder().build(), viewId)
            override fun resume() = store(PAGE_RESUME, EventProperties.Builder().build(), viewId)
        }
    }

    override fun track(name: String, properties: EventProperties, clientInfo: ClientInfo, viewId: String, eventType: EventType) {
        when (eventType) {
            EventType.CLIENT_SIDE -> store(name, properties, viewId)
            EventType.SERVER_SIDE -> work {
                val event = properties.toMap() + mapOf(
                    "client" to mapOf(
                        "os" to clientInfo.platform.os,
                        "os_version" to clientInfo.platform.osVersion,
                        "model" to clientInfo.platform.model,
                        "app_id" to clientInfo.appId,
                        "app_version" to clientInfo.appVersion
                    )
                )
                api.publishEvents(currentUserId(), listOf(toJson(name, event, Date(), viewId)))
            }
        }
    }

    private fun store(name: String, properties: EventProperties, viewId: String) {
        @Suppress("UNCHECKED_CAST")
        val entity = EventEntity(
            0, null, name, Date(), sessionId, viewId, null,
            properties.toMap().filterValues { it != null } as Map<String, Any>, EventEntity.UNPUBLISHED
        )
        work {
            val id = eventDao.insertEvents(MAX_EVENTS, entity).single()
            debug { onEventsTracked(listOf(EventTracked.from(entity.copy(id = id)))) }
        }
    }

    /**
     * Runs [block] on the SDK thread after trying to load the script if it is not loaded; then uploads the events
     * the engine has processed and not published. A failure is reported and the work is tried again
     * with the next call.
     */
    private fun work(block: () -> Unit) {
        worker.scheduleDirect {
            try {
                if (!started) start()
            } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
                errorReporter.report("Welredor start failed", e)
            }
            try {
                block()
                publishPending()
            } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
                errorReporter.report("Welredor work failed", e)
            }
        }
    }

    private fun start() {
        scriptProvider.update(api.script())
        started = true
    }

    private fun publishPending() {
        eventDao.unpublishedEvents().blockingGet().groupBy { it.userId!! }.forEach { (userId, events) ->
            val ids = api.publishEvents(userId, events.map { toJson(it.name.orEmpty(), it.properties.orEmpty(), it.time, it.visitId) })
            events.zip(ids).forEach { (event, id) -> eventDao.setWelredorIdAndTime(event.id, event.time ?: Date(), id) }
            debug { onEventsPublished(events.map { EventPublished.from(it, SucceededStatus.INSTANCE) }) }
        }
    }

    private fun toJson(name: String, properties: Map<String, Any?>, time: Date?, viewId: String?) = mapOf(
        "name" to name,
        "time" to time?.time,
        "session_id" to sessionId,
        "view_id" to viewId,
        "properties" to properties
    )

    /** The debug channel drops the oldest lists when full, so these calls never wait. */
    private fun debug(block: suspend DebugEventListener.() -> Unit) = runBlocking { debugActions.block() }

    companion object {
        /** SharedPreferences file of the SDK; its key [API_URL] overrides R.string.welredor_api_url. */
        const val PREFS = "welredor"
        const val API_URL = "api_url"
        private const val USER_ID = "user_id"
        private const val PAGE_VIEW = "page_view"
        private const val PAGE_PAUSE = "page_pause"
        private const val PAGE_RESUME = "page_resume"
        private const val MAX_EVENTS = 1000
    }
}
