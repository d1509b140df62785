package com.welredor.android.engine

import arrow.core.Tuple7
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
import com.welredor.android.event.UserIdAndSessionId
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
import errorreporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class EventSyncManager(
    private val moshi: Moshi,
    private val queryStatesSubject: io.reactivex.subjects.a_2<Pair<String, Map<String, QueryState.EventSyncQueryState>>>,
    private val sessionIdProvider: SessionIdProvider,
    private val scriptProvider: ScriptProvider,
    private val configProvider: ConfigProvider,
    private val eventFetcher: EventFetcher,
    private val eventProcessor: EventProcessor,
    private val segmentEventProcessor: SegmentEventProcessor,
    private val lookalikeProvider: LookalikeProvider,
    private val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    private val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    private val eventDao: EventDao,
    private val aliasPublisher: AliasPublisher,
    private val repository: Repository,
    private val latestFetchedEventTimeRepository: LatestFetchedEventTimeRepository,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val metricTracker: MetricsTracker,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineFactory: EngineFactory
) : EngineManager {

    /**
     * hide() stops callers from casting back to the subject and emitting into it.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState.EventSyncQueryState>>> =
        queryStatesSubject.hide()

    // Creates a fresh engine for each subscription and closes it when the subscription ends
    fun createEngine(): Single<RhinoEventSyncEngine> =
        Single.using(
            { RhinoEventSyncEngine(moshi, engineFactory, errorReporter, logger) },
            { Single.just(it) },
            EventSyncQueryEngine::close
        )

    /**
     * Each session emission gets its own engine, initialised with the user's events and any query
     * states stored for that user.
     */
    private fun initializeEngine(): ObservableTransformer<UserIdAndSessionId, RhinoEventSyncEngine> =
        ObservableTransformer { upstream ->
            upstream.flatMapSingle { userIdAndSessionId ->
                createEngine()
                    .flatMap { engine ->
                        getEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                            .map { (events, queryStates) ->
                                engine.initialise(userIdAndSessionId, events, queryStates)
                                engine
                            }
                    }
            }
        }

    /**
     * Every query states emission is written to the repository on the io scheduler.
     */
    private fun serializeQueryStates(queryStatesProvider: QueryStatesProvider): Completable =
        queryStatesProvider
            .queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext {
                repository.store(it)
                // This runs after the store, so the size measured is the value just written.
                trackQueryStateSize()
            }
            .ignoreElements()

    private fun trackQueryStateSize() {
        // A missing raw value counts as 0 bytes.
        metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(repository.raw?.length ?: 0))
    }

    /**
     * The reset to an empty map for this user is stored when this function is called, not when the
     * returned Single is subscribed. A missing stored pair, or one stored for another user, takes
     * the new-user path.
     */
    private fun getEventsAndQueryStatesForUser(currentUserId: String) =
        repository.get().toOption()
            .filter { it.first == currentUserId }
            .fold(
                {
                    // No stored state for this user, so reset it and fetch their events
                    repository.store(currentUserId to emptyMap())
                    eventFetcher.fetchEventsForNewUser(currentUserId, false)
                        .map { it to emptyMap<String, QueryState.EventSyncQueryState>() }
                },
                { (_, existingQueryState) ->
                    // Stored state belongs to this user, so keep it alongside their events
                    eventFetcher.fetchEventsForExistingUser(currentUserId, false)
                        .map { latestEvents -> latestEvents to existingQueryState }
                }
            )

    /**
     * Nothing starts until one second after subscription, and all of the work is subscribed on the
     * io scheduler. An error in any branch below ends the whole run.
     */
    override fun run(): Completable =
        Observable.timer(1, TimeUnit.SECONDS)
            .flatMapCompletable {
                // Only the session id branch emits an item, so exactly one engine is built per
                // run. The alias and processor branches are Completables that add no items, but
                // their errors still fail the merged stream.
                Observable
                    .merge(
                        aliasPublisher.publishAliases().toObservable<UserIdAndSessionId>(),
                        Single.timer(1, TimeUnit.SECONDS)
                            .flatMap { sessionIdProvider.sessionIdObservable().firstOrError() }
                            .toObservable(),
                        Single.timer(1, TimeUnit.SECONDS)
                            .flatMapCompletable {
                                // Both processors run at the same time, and this completes only
                                // when both have completed.
                                Completable.mergeArray(
                                    eventProcessor.process(),
                                    thirdPartyDataEventProcessor.process()
                                )
                            }
                            .toObservable()
                    )
                    .doOnNext { trackQueryStateSize() }
                    .compose(initializeEngine())
                    .doOnNext { metricTracker.trackMemory() }
                    .flatMapCompletable { engine ->
                        Singles.zip(
                            thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                            lookalikeProvider.lookalikeData().firstOrError(),
                            segmentEventProcessor.segmentStateObservable().firstOrError()
                        ).flatMapCompletable { (thirdPartyData, lookalikeData, segments) ->
                            Completable.mergeArray(
                                serializeQueryStates(engine),
                                handleQueryStatesChange(engine),
                                handleDataChange(engine, engine, thirdPartyData, lookalikeData, segments),
                                handleScriptChanges(engine, engine)
                            )
                        }
                    }
            }
            .subscribeOn(Schedulers.io())

    /**
     * combineLatest emits nothing until each of the three sources has emitted at least once.
     * Updates are applied on the engine's own scheduler.
     */
    private fun handleDataChange(
        engine: EventSyncEngineState,
        engineScheduler: EngineScheduler,
        thirdPartyData: Map<String, List<String>>,
        lookalikeData: LookalikeData,
        segments: Pair<String, List<Int>>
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
            .doOnNext { (latestThirdPartyData, latestLookalikeData, latestSegments) ->
                engine.updateData(latestThirdPartyData, latestLookalikeData, latestSegments)
            }
            .ignoreElements()

    /**
     * Every query states emission from the engine is forwarded to the shared subject.
     */
    private fun handleQueryStatesChange(queryStatesProvider: QueryStatesProvider): Completable =
        queryStatesProvider
            .queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext { queryStatesSubject.onNext(it) }
            .ignoreElements()

    /**
     * The first script emission is skipped, so only later scripts rebuild the engine.
     * switchMapSingle drops the gathering for an older script when a newer one arrives. Each input
     * is read as its current first value.
     */
    private fun handleScriptChanges(engine: EventSyncEngineState, engineScheduler: EngineScheduler): Completable =
        scriptProvider.getScript()
            .skip(1)
            .switchMapSingle { script ->
                Singles.zip(
                    sessionIdProvider.sessionIdObservable().firstOrError()
                        .flatMap { userIdAndSessionId ->
                            eventFetcher.fetchEventsForExistingUser(userIdAndSessionId.userId, false)
                                .map { events -> userIdAndSessionId to events }
                        },
                    thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    lookalikeProvider.lookalikeData().firstOrError(),
                    networkConnectivityProvider.observable
                        .map { it.isOnline() }
                        .firstOrError(),
                    configProvider.configuration.map { it.eventsCacheSizeLimit }.firstOrError()
                ) { (userIdAndSessionId, events), thirdPartyData, lookalikeData, isOnline, sizeLimit ->
                    Tuple7(script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, sizeLimit)
                }
            }
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, sizeLimit) ->
                metricTracker.trackTime(
                    {
                        // The time taken by the script update is reported as a script change
                        // metric.
                        engine.updateScript(
                            userIdAndSessionId,
                            script,
                            events,
                            thirdPartyData,
                            lookalikeData,
                            sizeLimit
                        )
                    },
                    { Metric.scriptChangeTime(it) }
                )

                // The online flag is the one read while the inputs for this script were gathered.
                metricTracker.trackMetric(Metric.initialisation(isOnline))
                metricTracker.trackMemory()
            }
            .ignoreElements()

    companion object
}
