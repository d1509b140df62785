package com.welredor.android.engine

/** A script evaluation failed; the message names the evaluated call. */
class EngineExecutionThrowable(script: String, cause: Throwable) :
    RuntimeException("Engine failed evaluating: ${script.take(200)}", cause)
