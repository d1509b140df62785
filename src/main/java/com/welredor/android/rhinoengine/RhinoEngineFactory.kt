package com.welredor.android.rhinoengine

import com.welredor.android.engine.Engine
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.EngineTracker
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlin.random.Random

internal class RhinoEngineFactory(
    private val moshi: Moshi,
    engineTracker: EngineTracker? = null
) : EngineFactory {

    // Engines are created with the tracker passed to the constructor.
    override val engineTracker: EngineTracker? = engineTracker

    /**
     * The thread is built on the first scheduler() call, and every engine from this factory shares
     * it.
     */
    private val schedulerLazy = lazy {
        // Single engine thread; Rhino parses and interprets recursively and overflows a 64 KiB stack
        Schedulers.from(Executors.newSingleThreadExecutor { Thread(null, it, "Engine", 1024 * 1024L) })
    }

    override fun scheduler(): Scheduler = schedulerLazy.value

    /**
     * The draw is in 0 until 99. A rollout of 0 or less always gives RhinoEngineImplementation;
     * with 30, draws 0 to 29 pick the optimised engine.
     */
    override fun create(rolloutPercentage: Int): Engine = if (Random.nextInt(0, 99) < rolloutPercentage)
        OptimisedRhinoEngineImplementation(engineTracker)
    else
        RhinoEngineImplementation(engineTracker, moshi)

    companion object
}
