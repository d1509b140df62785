/*
 * Runs event sync for the current user and keeps a query engine fed with fresh data. The run
 * method waits, then starts alias publishing, event processing and engine setup side by side; the
 * engine branch builds one engine, initialises it for the session's user, and hands it to the sync
 * streams. The step objects built with this manager do the work of each stage. Query states leave
 * the engine two ways: they are pushed into the shared BehaviorSubject that observers read, and
 * they are written to the repository with a size metric.
 */
package com.welredor.android.engine

import arrow.core.toOption
import com.welredor.android.common.Repository
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.LatestFetchedEventTimeRepository
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeProvider
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricsTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.squareup.moshi.Moshi
import errors.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Every dependency is an internal val, so the step objects built with this manager can reach them
 * within the module.
 */
internal class EventSyncManager(
    internal val moshi: Moshi,
    internal val queryStatesSubject: BehaviorSubject<Pair<String, Map<String, QueryState.EventSyncQueryState>>>,
    internal val sessionIdProvider: SessionIdProvider,
    internal val scriptProvider: ScriptProvider,
    internal val configProvider: ConfigProvider,
    internal val eventFetcher: EventFetcher,
    internal val eventProcessor: EventProcessor,
    internal val segmentEventProcessor: SegmentEventProcessor,
    internal val lookalikeProvider: LookalikeProvider,
    internal val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    internal val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    internal val eventDao: EventDao,
    internal val aliasPublisher: AliasPublisher,
    internal val repository: Repository,
    internal val latestFetchedEventTimeRepository: LatestFetchedEventTimeRepository,
    internal val networkConnectivityProvider: NetworkConnectivityProvider,
    internal val metricTracker: MetricsTracker,
    internal val errorReporter: ErrorReporter,
    internal val logger: Logger,
    internal val engineFactory: EngineFactory
) : EngineManager {

    /**
     * hide() stops subscribers from pushing values into the subject. Because it is a
     * BehaviorSubject, a new subscriber gets the latest user-and-states pair at once, if one has
     * been emitted.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState.EventSyncQueryState>>> =
        queryStatesSubject.hide()

    // Creates a fresh engine for each subscription; the engine stays open after it is emitted
    fun createEngine(): Single<QueryEngine> =
        Single.fromCallable<QueryEngine> {
            // fromCallable defers construction until subscription, so building the Single alone
            // creates no engine.
            RhinoEventSyncEngine(moshi, engineFactory, errorReporter, logger)
        }

    /**
     * Stores every query-state emission from the engine on the io scheduler. The Completable ends
     * only when the engine's stream ends, and an error there, or in store, fails it.
     */
    internal fun serializeQueryStates(queryStatesProvider: QueryEngine): Completable =
        queryStatesProvider
            .queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext {
                repository.store(it)
                // This runs after the store call, so it reads whatever repository.raw holds after
                // this write.
                trackQueryStateSize()
            }
            .ignoreElements()

    internal fun trackQueryStateSize() {
        // A null raw value is reported as 0 bytes.
        metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(repository.raw?.length ?: 0))
    }

    /**
     * Example: with ("u1", states) stored and currentUserId "u2", the filter yields an empty
     * Option. The first branch then replaces the stored entry with ("u2", emptyMap()) and fetches
     * events as for a new user. A null from repository.get() takes the same branch.
     */
    internal fun getEventsAndQueryStatesForUser(currentUserId: String) =
        repository.get().toOption()
            .filter { it.first == currentUserId }
            .fold(
                {
                    // No stored state for this user, so reset it and fetch their events
                    repository.store(currentUserId to emptyMap())
                    // The reset store above runs as soon as this method is called, not when the
                    // returned stream is subscribed.
                    eventFetcher.fetchEventsForNewUser(currentUserId, false)
                        .map(EmptyQueryStatesPair)
                },
                { (_, existingQueryState) ->
                    // Stored state belongs to this user, so keep it alongside their events
                    eventFetcher.fetchEventsForExistingUser(currentUserId, false)
                        .map(QueryStatesPair(existingQueryState))
                }
            )

    /**
     * The outer timer and each inner timer add one second each, so event processing and engine
     * creation start about two seconds after subscription. mergeArray completes only after all
     * three branches complete.
     */
    override fun run(): Completable =
        Observable.timer(1, TimeUnit.SECONDS)
            .flatMapCompletable {
                // Only the engine branch builds an engine, so exactly one engine is built per run:
                // it is created, initialised for the first session's user, then every sync stream
                // runs on it. The alias and processor branches are Completables, but their errors
                // still fail the merged stream.
                Completable.mergeArray(
                    aliasPublisher.publishAliases(),
                    Single.timer(1, TimeUnit.SECONDS).flatMapCompletable(ProcessEventsStep(this)),
                    Single.timer(1, TimeUnit.SECONDS)
                        .flatMap(CreateEngineStep(this))
                        .doOnSuccess(EngineCreatedLogger(this))
                        .flatMap(SessionEngineInitializer(this))
                        .doOnSuccess(EngineInitializedLogger(this))
                        .flatMapCompletable(EventSyncStreams(this))
                )
            }
            .subscribeOn(Schedulers.io())

    /**
     * Example: if the first combined triple equals the seed, distinctUntilChanged drops it and
     * skip(1) drops the seed, so the engine gets nothing until a value really differs.
     * combineLatest emits nothing until all three sources have emitted.
     */
    internal fun handleDataChange(
        engine: QueryEngine,
        engineScheduler: EngineScheduler,
        thirdPartyData: Map<String, List<String>>,
        lookalikeData: LookalikeData,
        segments: Pair<String, Set<String>>
    ): Completable =
        Observables.combineLatest(
            thirdPartyDataProcessor.thirdPartyDataObservable(),
            lookalikeProvider.lookalikeData(),
            segmentEventProcessor.segmentStateObservable()
        )
            // Seeded with the values the engine started with, so only later changes reach it
            .startWith(Triple(thirdPartyData, lookalikeData, segments))
            .distinctUntilChanged()
            .skip(1)
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext(DataChangeUpdater(engine))
            .ignoreElements()

    /**
     * Only pushes into queryStatesSubject and never completes it, so queryStatesObservable stays
     * open after this Completable ends.
     */
    internal fun handleQueryStatesChange(queryStatesProvider: QueryEngine): Completable =
        queryStatesProvider
            .queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext { queryStatesSubject.onNext(it) }
            .ignoreElements()

    /**
     * switchMapSingle drops a gather still in progress when a newer script arrives, so only the
     * latest script reaches the engine. If any source ends without a value, firstOrError fails the
     * chain, and a null size limit makes requireNotNull throw.
     */
    internal fun handleScriptChanges(engine: QueryEngine, engineScheduler: EngineScheduler): Completable =
        scriptProvider.script
            .skip(1)
            .switchMapSingle { script ->
                Single.zip(
                    sessionIdProvider.sessionIdObservable().firstOrError().flatMap(ProcessedEventsLoader(this)),
                    thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    lookalikeProvider.lookalikeData().firstOrError(),
                    networkConnectivityProvider.observable
                        .map(IsConnectedStatus)
                        .firstOrError(),
                    configProvider.configuration.map(EventsCacheSizeLimitSelector).firstOrError(),
                    StateCombiner(script)
                )
            }
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, sizeLimit) ->
                metricTracker.trackTime(
                    ScriptUpdate(engine, userIdAndSessionId, script, this, events, thirdPartyData, lookalikeData, requireNotNull(sizeLimit)),
                    { Metric.scriptChangeTime(it) }
                )

                // isOnline is the connectivity value captured when the zip ran, not the state
                // after the script update.
                metricTracker.trackMetric(Metric.initialisation(isOnline))
                metricTracker.trackMemory()
            }
            .ignoreElements()

    companion object
}
